package com.melveto.zoo.entities

/**
 * A tip card: its title and the items shown numbered below it.
 */
data class Tip(
    var title: String? = "",
    var items: ArrayList<String>? = null
)
