package com.melveto.zoo

import android.view.View
import com.melveto.zoo.entities.Animal

/**
 * Listener para el click en el banner de un animal en [FragmentMapContainer].
 */
internal class FragmentMapContainerInitViewModelAnimalClickListener(
    private val observer: FragmentMapContainerInitViewModelAnimalObserver, private val animal: Animal
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The fragment must be attached to an ActivityMain; a null or different activity makes
        // this cast throw.
        val fragment = FragmentDetailAnimal.newInstance(animal)
        (observer.fragment.activity as ActivityMain).openFragment(fragment)
    }
}
