package com.melveto.zoo.entities

interface Favorite {
    /**
     * May be null. Animal returns its id here.
     */
    val identifier: String?
}
