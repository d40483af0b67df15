package com.melveto.zoo.util

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation

/**
 * Crossfades views. The visibility changes at once, so callers can read it right after the call;
 * a view being hidden is still drawn while it fades out.
 */
class ViewsUtilities(context: Context) {

    private val duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

    fun showView(view: View) {
        view.visibility = View.VISIBLE
        view.startAnimation(AlphaAnimation(0f, 1f).also { it.duration = duration })
    }

    fun hideView(view: View) {
        view.startAnimation(AlphaAnimation(1f, 0f).also { it.duration = duration })
        view.visibility = View.GONE
    }
}
