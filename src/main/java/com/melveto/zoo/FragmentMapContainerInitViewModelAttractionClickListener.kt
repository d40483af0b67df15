package com.melveto.zoo

import android.view.View
import com.melveto.zoo.entities.Attraction

/**
 * Listener para el click en el banner de una atracción en [FragmentMapContainer].
 */
internal class FragmentMapContainerInitViewModelAttractionClickListener(
    private val observer: FragmentMapContainerInitViewModelAttractionObserver,
    private val attraction: Attraction
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The fragment must be attached to an ActivityMain; a null or different activity makes
        // this cast throw.
        val fragment = FragmentDetailAttraction.newInstance(attraction)
        (observer.fragment.activity as ActivityMain).openFragment(fragment)
    }
}
