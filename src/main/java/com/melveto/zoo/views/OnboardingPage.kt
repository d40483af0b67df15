/*
 * Lists three onboarding pages, each pairing a title string, a content string and a background
 * drawable as resource ids that callers resolve when showing that page.
 */
package com.melveto.zoo.views

import com.melveto.zoo.R

enum class OnboardingPage(val titleResource: Int, val contentResource: Int,
                          val backgroundResource: Int){

    FIRST_PAGE(R.string.first_onboarding_title, R.string.first_onboarding_content,
            R.drawable.degraded_bg_1),
    SECOND_PAGE(R.string.second_onboarding_title, R.string.second_onboarding_content,
            R.drawable.degraded_bg_2),
    THIRD_PAGE(R.string.third_onboarding_title, R.string.third_onboarding_content,
            R.drawable.degraded_bg_3),
}
