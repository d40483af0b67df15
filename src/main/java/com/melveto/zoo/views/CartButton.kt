/*
 * Wraps a floating action button and an indicator view, inflated from one layout, in a frame, and
 * scales the indicator up and down to show or hide it. The hasItems setter and the
 * showIndicator/hideIndicator pair run the same animations, but only the setter records the state.
 * onSaveInstanceState stores that state in a SavedState parcel, and onRestoreInstanceState replays
 * it through the setter. Click listeners set on the frame are attached to the inner button.
 */
package com.melveto.zoo.views

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melveto.zoo.R

class CartButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot is true, so the layout's views become children of this frame and the
        // indicator lookup below finds them here.
        LayoutInflater.from(context).inflate(R.layout.cart, this, true)
    }

    /**
     * Init blocks and property initializers run in declaration order, so the layout has already
     * been inflated when this lookup runs; moving the init block below this line would make the
     * lookup fail.
     */
    private val indicator: View = findViewById<View>(R.id.indicator)!!

    var hasItems: Boolean = false
        set(value) {
            field = value
            if (value) {
                indicator.visibility = View.VISIBLE
                // When detached, the indicator is shown but not animated.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && indicator.isAttachedToWindow) {
                    // The indicator grows to 2.5x over 1500 ms, then returns to 1x over another
                    // 1500 ms, so one pulse lasts 3000 ms. The chained animation starts on its own
                    // without a start call.
                    indicator.animate()
                        .scaleX(2.5f)
                        .scaleY(2.5f)
                        .setDuration(1500)
                        .setInterpolator(AccelerateInterpolator())
                        .withEndAction {
                            indicator.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(1500)
                        }
                        .start()

                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The indicator grows to 1.5x, then shrinks to 0 (1500 ms each), and only then
                    // turns INVISIBLE, so it stays visible for the full 3000 ms.
                    indicator.animate()
                        .scaleX(1.5f)
                        .scaleY(1.5f)
                        .setDuration(1500)
                        .setInterpolator(AccelerateInterpolator())
                        .withEndAction {
                            indicator.animate()
                                .scaleX(0f)
                                .scaleY(0f)
                                .setDuration(1500)
                                .withEndAction {
                                    indicator.visibility = View.INVISIBLE
                                }
                        }
                        .start()
                } else {
                    indicator.visibility = View.INVISIBLE
                }
            }
        }

    /**
     * Runs the same pulse as setting hasItems to true, but leaves hasItems unchanged, so this
     * change is not saved with the instance state.
     */
    fun showIndicator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && indicator.isAttachedToWindow) {
            indicator.visibility = View.VISIBLE
            indicator.animate()
                .scaleX(2.5f)
                .scaleY(2.5f)
                .setDuration(1500)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    indicator.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(1500)
                }
                .start()
        } else {
            indicator.visibility = View.VISIBLE
        }
    }

    /**
     * Runs the same shrink as setting hasItems to false, without updating hasItems.
     */
    fun hideIndicator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            indicator.animate()
                .scaleX(1.5f)
                .scaleY(1.5f)
                .setDuration(1500)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    indicator.animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(1500)
                        .withEndAction {
                            indicator.visibility = View.INVISIBLE
                        }
                }
                .start()
        } else {
            indicator.visibility = View.INVISIBLE
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The view passed to the listener is the button, not this frame. A null listener still
        // installs a lambda, which then ignores clicks.
        findViewById<FloatingActionButton>(R.id.cartButton).setOnClickListener { l?.onClick(it) }
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        // Only hasItems is added on top of the superclass state.
        savedState.hasItems = hasItems

        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the object built by onSaveInstanceState; any other Parcelable type throws
        // ClassCastException here.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)

        // Going through the setter updates the indicator as well, animating it when the required
        // conditions hold.
        hasItems = savedState.hasItems
    }

    companion object {
        private const val SELECTED_ITEM = "SELECTED_ITEM"

        internal class SavedState : BaseSavedState {
            var hasItems = false

            constructor(superState: Parcelable?) : super(superState)

            // Reads back what writeToParcel wrote, in the same order.
            constructor(source: Parcel) : super(source) {
                hasItems = source.readInt() == 1
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                // The boolean is written as an int (1 or 0) after the superclass data; the Parcel
                // constructor must read it back in that position.
                out.writeInt(if (hasItems) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel) = SavedState(source)
                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
            }
        }
    }
}
