package com.melveto.zoo.util

/**
 * Util class pairing a card regex with its [CardKind].
 * Used to determine the enum type of a card
 */
class Pattern (val regex: Regex, val type: CardKind)
