/*
 * Enum with two constants; Adult has ordinal 0, Kid ordinal 1.
 */
package com.melveto.zoo.entities

enum class Kind{Adult,Kid}
