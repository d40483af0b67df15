/*
 * Shows a non-cancelable error dialog whose title, message and icon come either from strings the
 * caller passes or from an ErrorKind that maps to string and drawable resources. The companion
 * factories store these values in fields through the setters, and onCreateView later reads the
 * fields to fill the binding, so the setters must run before the view is created. When a kind is
 * set, it replaces any title and message the caller stored. The OK and optional buttons call their
 * listeners and then dismiss, except that OK leaves a NoConnection dialog open.
 */
package com.melveto.zoo.ui

import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.melveto.zoo.R
import com.melveto.zoo.databinding.DialogGenericErrorBinding

class DialogGenericError : DialogFragment() {

    /**
     * Picks the icon and, through getErrorKindData, the resource title and message; NoConnection
     * also changes what the OK button does after its listener runs.
     */
    enum class ErrorKind {
        NoConnection,
        General
    }

    interface Listener {
        fun onClick()
    }

    /**
     * Title and message pair built from string resources by getErrorKindData.
     */
    data class Data(
        var title: String,
        var message: String
    )

    private var listener: Listener? = null
    private var optionalListener: Listener? = null

    private var optionalButtonMsg: String? = null
    private var message: String? = null
    private var title: String? = null
    private var kind: ErrorKind? = null

    private lateinit var binding: DialogGenericErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGenericErrorBinding.inflate(inflater, container, false)

        // The window is only touched when the dialog and its window exist, and FEATURE_NO_TITLE is
        // requested before the view returned below becomes the dialog's content.
        if(dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }

        isCancelable = false
        // Default icon, which the kind branch below overwrites when a kind has been set.
        setErrorIcon(ErrorKind.General)

        // A kind wins over setTitle and setMessage, because its resource strings replace whatever
        // the caller stored before the binding is filled.
        kind?.let {
            val data = getErrorKindData(it)
            title = data.title
            message = data.message

            setErrorIcon(it)
        }

        title?.let {
            binding.title = it
        }

        message?.let {
            binding.message = it
        }

        // The listener runs first, and dismissal then depends on the kind: no kind or General
        // dismisses, while NoConnection keeps the dialog shown.
        binding.okButton.setOnClickListener {
            listener?.run { onClick() }

            kind?.let {
                if (kind == ErrorKind.General) {
                    dismiss()
                }
            } ?: dismiss()
        }

        // The optional button is made visible only when setOptionalButton supplied a label.
        optionalButtonMsg?.let {
            binding.optionalButtonText = it
            binding.optionalButton.visibility = View.VISIBLE
        }

        binding.optionalButton.setOnClickListener {
            optionalListener?.run { onClick() }
            dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Width is 80% of the display width and height wraps the content; for example, a display
        // 1080 pixels wide gives a dialog 864 pixels wide, centered.
        val window = dialog!!.window!!
        val size = Point()

        window.windowManager.defaultDisplay.getSize(size)

        window.setLayout((size.x * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setKind(kind: ErrorKind) {
        this.kind = kind
    }

    fun setOptionalButton(message: String, listener: Listener) {
        optionalButtonMsg = message
        optionalListener = listener
    }

    private fun setErrorIcon(kind: ErrorKind) {
        when (kind) {
            ErrorKind.NoConnection -> {
                binding.iconImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_no_connection, null))
            }
            ErrorKind.General -> {
                binding.iconImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_generic_error, null))
            }
        }
    }

    /**
     * Uses getString, so it needs the fragment attached; it is only called from onCreateView.
     */
    private fun getErrorKindData(kind: ErrorKind) : Data {
        return when (kind) {
            ErrorKind.NoConnection -> Data(
                getString(R.string.no_connection_title),
                getString(R.string.no_connection_message))
            ErrorKind.General -> Data(
                getString(R.string.generic_error_title),
                getString(R.string.generic_error_message))
        }
    }

    companion object {

        /**
         * Each overload only sets fields on a new instance, and the caller still has to show the
         * returned fragment.
         */
        fun newInstance(title : String, message : String) = DialogGenericError().apply {
            setTitle(title)
            setMessage(message)
        }

        fun newInstance(
            title: String,
            message: String,
            listener: Listener
        ) =
            DialogGenericError().apply {
                setTitle(title)
                setMessage(message)
                setListener(listener)
            }

        fun newInstance(kind: ErrorKind) = DialogGenericError().apply {
            setKind(kind)
        }

        fun newInstance(kind: ErrorKind, listener: Listener) =
            DialogGenericError().apply {
                setKind(kind)
                setListener(listener)
            }
    }

}
