/*
 * Wraps one PackageCart in a single read-only data property.
 */
package com.melveto.zoo.entities

data class PackageCartRequest(
    val data: PackageCart
)
