@file:JvmName("OnboardingViewKt")

package com.melveto.zoo.views

/**
 * Page constants are ViewPager positions.
 */
const val FIRST_PAGE = 0
const val SECOND_PAGE = 1
const val THIRD_PAGE = 2
/**
 * Directions are the new position minus the previous position.
 */
const val DIRECTION_TO_LEFT = -1
const val DIRECTION_TO_RIGHT = 1
