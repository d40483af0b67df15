/*
 * Holds a dialog and its tag while DialogFragmentPresenter queues it.
 */
package com.melveto.zoo.util

import androidx.fragment.app.DialogFragment

data class DialogFragmentPresentation(
    val dialog: DialogFragment,
    val tag: String
)
