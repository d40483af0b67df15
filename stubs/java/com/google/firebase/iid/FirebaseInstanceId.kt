// Stand-in for Firebase Instance ID: one random token per install, kept for the process.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstanceId private constructor() {
    private val result = object : InstanceIdResult {
        override val token = UUID.randomUUID().toString().replace("-", "")
    }

    val instanceId: Task<InstanceIdResult> get() = Tasks.forResult(result)

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}

interface InstanceIdResult {
    val token: String
}
