package com.melveto.zoo.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain view placed in layouts (fragment_detail_product) to mask the picture behind it with its
 * background.
 */
class MaskableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
