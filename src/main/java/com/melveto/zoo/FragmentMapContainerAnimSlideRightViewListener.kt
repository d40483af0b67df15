package com.melveto.zoo

import android.view.View
import android.view.animation.Animation

/**
 * Listener para la animación de deslizamiento a la derecha de un view en [FragmentMapContainer].
 *
 * @param view View al cual se le asignará invisible
 */
internal class FragmentMapContainerAnimSlideRightViewListener(private val view: View) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        // INVISIBLE rather than GONE keeps the view's layout space, and the view hides only once
        // the slide has finished.
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
