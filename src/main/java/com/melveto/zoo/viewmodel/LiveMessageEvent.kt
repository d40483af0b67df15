/*
 * A one-shot event whose payload is a lambda with receiver T; the observer registered by
 * setEventReceiver runs each sent lambda against the given receiver.
 */
package com.melveto.zoo.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.melveto.zoo.util.SingleLiveEvent

class LiveMessageEvent<T> : SingleLiveEvent<T.() -> Unit>() {
    fun setEventReceiver(owner: LifecycleOwner, receiver: T) {
        observe(owner, Observer<T.() -> Unit> { it?.invoke(receiver) })
    }
    fun sendEvent(event: T.() -> Unit) = setValue(event)
}
