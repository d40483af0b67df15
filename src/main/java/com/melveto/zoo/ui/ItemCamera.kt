/*
 * A compound view that inflates the camera item layout into itself and redraws its background,
 * label and icon whenever itemState is assigned. Click and touch listeners are passed on to the
 * inner container, so that view receives the taps rather than this outer layout. Every constructor
 * runs the same inflation. That inflation must finish before itemState is set, because updateView
 * uses the views found there.
 */
package com.melveto.zoo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melveto.zoo.R

class ItemCamera : FrameLayout {
    private lateinit var icon: ImageView
    private lateinit var message: TextView
    private lateinit var container: FrameLayout

    enum class ItemState {
        OPEN, CLOSE
    }

    /**
     * Any assignment calls updateView, even one that repeats the current value, and null is drawn
     * the same way as CLOSE.
     */
    var itemState: ItemState? = null
        set(value) {
            field = value
            updateView()
        }

    constructor(context: Context) : super(context) {
        initializeUi(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeUi(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initializeUi(context)
    }

    private fun initializeUi(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.item_camera, this, true)
        container = findViewById<FrameLayout>(R.id.container)
        message = findViewById<TextView>(R.id.message)
        icon = findViewById<ImageView>(R.id.icon)
    }

    /**
     * These overrides depend on container already being found, which every constructor does
     * through initializeUi.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        container.setOnTouchListener(l)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        container.setOnClickListener(l)
    }

    private fun setContainerBackgroundColor(color: Int) {
        container.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    private fun setMessage(msg: String?) {
        message.text = msg
    }

    private fun setMessageColor(color: Int) {
        message.setTextColor(ContextCompat.getColor(context, color))
    }

    private fun setIcon(drawable: Int) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, drawable))
    }

    /**
     * Only OPEN shows "Open camera" with the right arrow, while CLOSE and null both show "Close
     * camera" with the close icon. The colour values are resource ids resolved through
     * ContextCompat.
     */
    private fun updateView() {
        when {
            itemState === ItemState.OPEN -> {
                setContainerBackgroundColor(R.color.white1)
                setMessage("Open camera")
                setMessageColor(R.color.brown1)
                setIcon(R.drawable.ic_arrow_right)
            }
            else -> {
                setContainerBackgroundColor(R.color.white1)
                setMessage("Close camera")
                setMessageColor(R.color.brown1)
                setIcon(R.drawable.ic_close)
            }
        }
    }
}
