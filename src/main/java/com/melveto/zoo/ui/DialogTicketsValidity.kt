/*
 * Shows a centered confirmation dialog about ticket validity, in which agree calls the Listener
 * and then dismisses, and cancel only dismisses. The factory methods set the listener and the
 * optional day count before the dialog is shown, and onCreateView reads both when it builds the
 * view.
 */
package com.melveto.zoo.ui

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.melveto.zoo.databinding.DialogTicketsValidityBinding

class DialogTicketsValidity : DialogFragment() {
    private lateinit var binding: DialogTicketsValidityBinding
    private var listener: Listener? = null
    /**
     * When set, it replaces every "X" in the layout's message text; for example, 3 turns "valid X
     * days" into "valid 3 days".
     */
    private var days: Long? = null

    interface Listener {
        fun onAgree()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTicketsValidityBinding.inflate(inflater, container, false)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.agreeButton.setOnClickListener {
            // With no listener, agree only dismisses the dialog.
            listener?.onAgree()
            dismiss()
        }
        if (days != null) {
            binding.message.text = binding.message.text.toString().replace("X", days.toString())
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val size = Point()
        window.windowManager.defaultDisplay.getSize(size)
        // The width is 90% of the display width, so a 1080 pixel display gives 972, and the height
        // wraps the content.
        window.setLayout((size.x * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    companion object {
        fun newInstance(listener: Listener): DialogTicketsValidity {
            val instance = DialogTicketsValidity()
            instance.listener = listener
            return instance
        }

        fun newInstance(minDays: Long?, listener: Listener?): DialogTicketsValidity {
            val instance = DialogTicketsValidity()
            instance.days = minDays
            instance.listener = listener
            return instance
        }
    }
}
