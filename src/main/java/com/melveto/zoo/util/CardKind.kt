package com.melveto.zoo.util

/**
 * Card kinds that CreditCardNumberTextWatcher can detect from the leading digits.
 */
enum class CardKind {
    Visa,
    MasterCard,
    AmericanExpress
}
