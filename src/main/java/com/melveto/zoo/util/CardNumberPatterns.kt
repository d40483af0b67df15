/*
 * The KIND patterns accept a card prefix followed by one or more digits, so the kind can be
 * detected while the user types. The other patterns need full lengths; for example, Visa needs 13
 * to 16 digits.
 */
package com.melveto.zoo.util

object CardNumberPatterns {

    val VISA_KIND_PATTERN = Regex("^4[0-9]{1,15}\$")
    val MASTERCARD_KIND_PATTERN = Regex("^5[1-5][0-9]{1,14}\$")
    val AMERICAN_EXPRESS_KIND_PATTERN = Regex("^3[47][0-9]{1,13}\$")
    val VISA_PATTERN = Regex("^4[0-9]{12,15}\$")
    val MASTERCARD_PATTERN = Regex("^5[1-5][0-9]{14}\$")
    val AMERICAN_EXPRESS_PATTERN = Regex("^3[47][0-9]{13}\$")
}
