package com.melveto.zoo

/**
 * Key shared by newInstance and onCreate for the animal argument.
 */
internal const val ARG_ANIMAL = "animal"
