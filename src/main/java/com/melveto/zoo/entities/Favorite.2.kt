package com.melveto.zoo.entities

/**
 * Implementers need only expose a string identifier.
 */
interface Favorite {
    val identifier : String
}
