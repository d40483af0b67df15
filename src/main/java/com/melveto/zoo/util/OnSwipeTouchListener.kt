/*
 * Turns touch events on a view into swipe callbacks. onTouch passes each event to a
 * GestureDetector, whose listener sorts a fling by its larger axis. A fling counts only when its
 * distance on that axis exceeds SWIPE_THRESHOLD (pixels) and its speed exceeds
 * SWIPE_VELOCITY_THRESHOLD (pixels per second).
 */
package com.melveto.zoo.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

const val SWIPE_THRESHOLD = 100
const val SWIPE_VELOCITY_THRESHOLD = 100

/**
 * OnSwipeTouchListener to handle user swipes.
 */
open class OnSwipeTouchListener(ctx: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // For a ViewGroup, asks its parents not to intercept the rest of the gesture, so a
        // scrolling parent does not take the swipe; other views skip this.
        if (v is ViewGroup) v.requestDisallowInterceptTouchEvent(true)

        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Declared inner so it can call the enclosing listener's onSwipe methods.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Taking ACTION_DOWN makes the view receive the rest of the gesture, so the fling is seen
         * even on a view that is not clickable.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                // If e1 is null, the !! throws; the catch below logs it and the fling is reported
                // as not handled.
                val diffY: Float = e2.getY() - e1!!.getY()
                val diffX: Float = e2.getX() - e1.getX()
                // Example: diffX = -150, diffY = 40, velocityX = -800 is horizontal; it passes
                // both thresholds of 100 and, being negative, calls onSwipeLeft. When the
                // magnitudes are equal, the vertical branch is used.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return result
        }
    }

    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}
    fun onSwipeTop() {}
    fun onSwipeBottom() {}

    init {
        // The detector gets the inner GestureListener, so its callbacks reach this instance's
        // swipe methods.
        gestureDetector = GestureDetector(ctx, GestureListener())
    }
}
