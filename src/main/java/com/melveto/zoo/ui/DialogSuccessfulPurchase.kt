/*
 * Shows a purchase confirmation dialog whose title and message can be replaced, and tells a
 * listener when OK is tapped. The newInstance factories write header, msg and listener straight
 * into the fields of a fresh instance, and onCreateView reads them from there. A null header or
 * message leaves the text that the layout defines. onStart sets the width to 90% of the screen and
 * centers the dialog.
 */
package com.melveto.zoo.ui

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melveto.zoo.databinding.DialogSuccesfulPurchaseBinding

/**
 * Dialog Successful Purchase
 */
class DialogSuccessfulPurchase : DialogFragment() {

    interface Listener {
        fun onOK()
    }

    companion object {
        fun newInstance(title: String?, message: String?, listener: Listener?): DialogSuccessfulPurchase {
            val dialogSuccessfulPurchase = DialogSuccessfulPurchase()
            dialogSuccessfulPurchase.header = title
            dialogSuccessfulPurchase.msg = message
            dialogSuccessfulPurchase.listener = listener
            return dialogSuccessfulPurchase
        }

        /**
         * Listener-only factory: header and msg stay null, so the layout's own title and message
         * are shown.
         */
        fun newInstance(listener: Listener): DialogSuccessfulPurchase {
            val dialogSuccessfulPurchase = DialogSuccessfulPurchase()
            dialogSuccessfulPurchase.listener = listener
            return dialogSuccessfulPurchase
        }
    }

    private var header: String? = null
    private lateinit var binding: DialogSuccesfulPurchaseBinding
    private var msg: String? = null
    private var listener: Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSuccesfulPurchaseBinding.inflate(inflater, container, false)

        // The listener is called before dismiss; with a null listener the tap only closes the
        // dialog.
        binding.okButton.setOnClickListener {
            listener?.onOK()
            dismiss()
        }

        // Each text is set only when its field is non-null, so the two factories can share this
        // code.
        header?.let { binding.title.text = header }
        msg?.let { binding.message.text = msg }
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val size = Point()
        // Store dimensions of the screen in `size`
        window!!.windowManager.defaultDisplay.getSize(size)
        // Set the width of the dialog proportional to 90% of the screen width
        window.setLayout((size.x * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }
}
