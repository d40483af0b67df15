/*
 * A round menu button that inflates its layout into itself and lets callers swap its icon and
 * background by resource id. Both setters do nothing if their view was not found in that layout.
 */
package com.melveto.zoo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.melveto.zoo.R

class MapMenuItem : FrameLayout {
    private var icon: ImageView? = null
    private var container: FrameLayout? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.map_menu_item, this, true)
        icon = findViewById(R.id.icon)
        container = findViewById(R.id.container)
    }

    fun setIcon(resId: Int) {
        icon?.setImageResource(resId)
    }

    /**
     * The background goes on the inner container, not on this outer view.
     */
    fun setFabBackground(resId: Int) {
        container?.setBackgroundResource(resId)
    }
}
