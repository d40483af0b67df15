/*
 * Shows a dialog with a close button and two buttons that share a message followed by the store
 * base URL and this build's application ID. The general share sends plain text through the system
 * chooser. The email share marks the intent as message/rfc822 and starts it directly, with no
 * chooser. At view creation, if the dialog and its window exist, the window gets a white
 * background and no title.
 */
package com.melveto.zoo.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melveto.zoo.BuildConfig
import com.melveto.zoo.R
import com.melveto.zoo.databinding.DialogRecommendBinding

/**
 * Recommend Application Dialog
 */
class DialogRecommend  : DialogFragment() {

    private lateinit var binding: DialogRecommendBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRecommendBinding.inflate(inflater, container, false)


        // requestFeature must come before the window's content is set, and DialogFragment places
        // the returned view into the dialog only after onCreateView, so this is done here.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            requireDialog().window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.generalShare.setOnClickListener {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // The message, base URL and APPLICATION_ID are joined with no separator, so the ID
                // ends the link; EXTRA_TITLE carries only the message.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + getString(R.string.google_play_store_base_url) + BuildConfig.APPLICATION_ID)
                putExtra(Intent.EXTRA_TITLE, getString(R.string.share_message))
                type = "text/plain"
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }

        binding.emailShare.setOnClickListener {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + getString(R.string.google_play_store_base_url) + BuildConfig.APPLICATION_ID)
                putExtra(Intent.EXTRA_TITLE, getString(R.string.share_message))
                type = "message/rfc822"
            }
            startActivity(shareIntent)
        }

        return binding.root
    }
}
