/*
 * Shows a two-button dialog with a message from the caller, where accept and cancel each call
 * their optional listener and then dismiss. newInstance stores the message and listeners in fields
 * that onCreateView later binds, and onStart sizes the window to most of the display.
 */
package com.melveto.zoo.ui

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melveto.zoo.databinding.DialogPackageRestrictionBinding

class DialogPackageRestriction : DialogFragment() {

    interface Listener {
        fun onClick()
    }

    private var message: String? = null
    private var acceptListener : Listener? = null
    private var cancelListener : Listener? = null

    private lateinit var binding: DialogPackageRestrictionBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DialogPackageRestrictionBinding
                .inflate(inflater, container, false)

        // Without a prior setMessage, the binding's message is left unset.
        message?.let {
            binding.message = it
        }

        // Both buttons dismiss even when no listener was given.
        binding.acceptButton.setOnClickListener {
            acceptListener?.run { onClick() }
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            cancelListener?.run { onClick() }
            dismiss()
        }

        return binding.root
    }


    override fun onStart() {
        super.onStart()

        // The window is sized to 90% of the display width and 80% of its height; a 1080×1920
        // display gives a centered window of 972×1536.
        dialog!!.window!!.apply {
            val size = Point()
            windowManager.defaultDisplay.getSize(size)

            setLayout((size.x * 0.9).toInt(), (size.y * 0.8).toInt())
            setGravity(Gravity.CENTER)
        }
    }

    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * Null is accepted and means the button only dismisses.
     */
    fun setAcceptListener(acceptListener: Listener?) {
        this.acceptListener = acceptListener
    }

    fun setCancelListener(cancelListener: Listener?) {
        this.cancelListener = cancelListener
    }

    companion object {

        fun newInstance(message: String, acceptListener: Listener?, cancelListener: Listener?) =
                DialogPackageRestriction().apply {
                    setMessage(message)
                    setAcceptListener(acceptListener)
                    setCancelListener(cancelListener)
                }
    }
}
