@file:JvmName("PurchaseRepositoryKt")

package com.melveto.zoo.repositories

/**
 * Top-level log tag, so PurchaseRepository refers to it as TAG without a companion object.
 */
const val TAG = "PurchaseRepository"
