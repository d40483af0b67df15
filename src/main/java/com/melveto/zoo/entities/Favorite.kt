/*
 * Contract for records that can be marked favourite, keyed by identifier.
 */
package com.melveto.zoo.entities

interface Favorite {
    val identifier: String?
}
