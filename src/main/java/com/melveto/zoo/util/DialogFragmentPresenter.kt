/*
 * Shows dialogs only while the observed lifecycle is resumed. Between ON_RESUME and ON_PAUSE,
 * showDialog shows a dialog at once; at other times it queues the dialog. onResume shows the
 * queued dialogs in request order, and onDestroy discards them. These callbacks run only after
 * this object is added as an observer to a lifecycle.
 */
package com.melveto.zoo.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DialogFragmentPresenter(val context: FragmentActivity): LifecycleObserver {

    private val pendingDialogs = mutableListOf<DialogFragmentPresentation>()
    /**
     * Starts as false, so any dialog requested before the first resume is queued.
     */
    private var canShowDialog = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        canShowDialog = true
        pendingDialogs.forEach {
            it.dialog.show(context.supportFragmentManager, it.tag)
        }
        pendingDialogs.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        canShowDialog = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        pendingDialogs.clear()
    }

    fun showDialog(dialog: DialogFragment, tag: String){
        if (canShowDialog){
            dialog.show(context.supportFragmentManager, tag)
        }
        else {
            pendingDialogs.add(DialogFragmentPresentation(dialog,tag))
        }
    }


}
