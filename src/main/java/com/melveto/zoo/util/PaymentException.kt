package com.melveto.zoo.util

/**
 * Custom Payment exception
 */
class PaymentException(message: String): Exception(message)
