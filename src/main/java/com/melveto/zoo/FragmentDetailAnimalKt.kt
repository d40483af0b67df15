package com.melveto.zoo

/**
 * Key shared by newInstance and onCreate for the animal argument.
 */
private const val ARG_ANIMAL = "animal"
