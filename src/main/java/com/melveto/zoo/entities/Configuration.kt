package com.melveto.zoo.entities

/**
 * The contact data of configuration/mobile. opening_hours holds the values that replace the
 * placeholders of opening_text (and of opening_text_en for other languages). It is Serializable so
 * that the contact dialog keeps it in its saved state.
 */
data class Configuration(
    var contact_phone: String? = "",
    var contact_email: String? = "",
    var opening_hours: List<String>? = null,
    var opening_text: String? = "",
    var opening_text_en: String? = ""
) : java.io.Serializable
