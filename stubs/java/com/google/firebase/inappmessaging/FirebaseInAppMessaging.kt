// Stand-in for Firebase In-App Messaging: no campaigns are shown; the triggered events are kept.
package com.google.firebase.inappmessaging

import java.util.Collections

class FirebaseInAppMessaging private constructor() {
    /** Every event name given to triggerEvent, in order. */
    val triggeredEvents: MutableList<String> = Collections.synchronizedList(ArrayList())

    fun triggerEvent(eventName: String) {
        triggeredEvents.add(eventName)
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
