package com.melveto.zoo

import android.view.View
import com.melveto.zoo.ui.DialogPaths

/**
 * Listener principal para el botón de rutas para [FragmentMapContainer].
 *
 * @param fragment Instancia del [FragmentMapContainer] para poder modificar sus datos
 */
internal class FragmentMapContainerInitPathsDrawerListener(internal val fragment: FragmentMapContainer) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The button toggles: with no route drawn it opens the paths dialog, and with one drawn it
        // erases it.
        if (fragment.currentPath == null) DialogPaths(FragmentMapContainerInitPathsDrawerCallback(this)).show(
            fragment.childFragmentManager,
            "Dialog_Paths"
        )
        else {
            fragment.currentPath?.remove()
            // Resetting to null lets the next click open the dialog again.
            fragment.currentPath = null
        }
    }
}
