/*
 * Returns the panorama property bound to the given fragment instance.
 */
package com.melveto.zoo

internal fun panoramaPropertyOf(fragment: FragmentMapContainer) = fragment::panorama
