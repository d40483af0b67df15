/*
 * Feeds a ViewPager with page views that already exist. setData swaps the list and asks the pager
 * to re-query its pages. Each page view is both the key object and the child view, so
 * instantiateItem adds it to the container and destroyItem removes it.
 */
package com.melveto.zoo.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.melveto.zoo.views.OnboardingPageView

/**
 * Pages the onboarding through ready-made page views, one per OnboardingPage.
 */
class OnboardingAdapter : PagerAdapter() {

    private var pages: List<OnboardingPageView> = emptyList()

    fun setData(pages: List<OnboardingPageView>) {
        this.pages = pages
        // Without this the pager keeps the old count and pages.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = pages.size

    /**
     * The key returned by instantiateItem is the page view itself, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        // Each position always has the same view instance, so it must have been removed in
        // destroyItem before it is added again.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
