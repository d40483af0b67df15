/*
 * Shows one onboarding page: setPageData fills the title and text views and sets the background of
 * the layout inflated at construction from the page's resource ids.
 */
package com.melveto.zoo.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.melveto.zoo.R

/**
 * One onboarding page: its title and text over its background.
 */
class OnboardingPageView(context: Context) : FrameLayout(context) {

    /**
     * With attachToRoot false, inflate returns the layout's own root, which addView then puts in
     * this frame; that root is what gets the background.
     */
    private val pageRoot = LayoutInflater.from(context).inflate(R.layout.onboarding_page, this, false).also { addView(it) }

    fun setPageData(page: OnboardingPage) {
        findViewById<TextView>(R.id.onboarding_page_title)!!.setText(page.titleResource)
        findViewById<TextView>(R.id.onboarding_page_content)!!.setText(page.contentResource)
        pageRoot.setBackgroundResource(page.backgroundResource)
    }
}
