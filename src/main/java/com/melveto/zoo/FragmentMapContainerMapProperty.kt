/*
 * Returns the map property bound to the given fragment, readable and assignable.
 */
package com.melveto.zoo

internal fun mapPropertyOf(fragment: FragmentMapContainer) = fragment::map
