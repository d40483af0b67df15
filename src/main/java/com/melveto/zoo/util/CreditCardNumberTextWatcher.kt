/*
 * Formats a card-number field while the user types and reports which card kind the digits match.
 * afterTextChanged strips the divider and tests the digits against the prefix patterns. On the
 * first match, it rewrites the field through formatNumber and calls the matching OnCardKindSet
 * method; if nothing matches, it calls onNone. realCardNumber carries the digits from one call to
 * the next.
 */
package com.melveto.zoo.util

import android.text.Editable
import android.text.TextWatcher

class CreditCardNumberTextWatcher(
    private val divider: String,
    private val onCardKindSet: OnCardKindSet?
) : TextWatcher {

    /**
     * The patterns are tested in insertion order, and the first match wins. The prefixes 4, 51-55
     * and 34/37 do not overlap, so the order does not change the result.
     */
    private val listOfPattern: ArrayList<Pattern> = ArrayList()

    private var realCardNumber = ""

    init {
        listOfPattern.add(
            Pattern(
                CardNumberPatterns.VISA_KIND_PATTERN,
                CardKind.Visa
            )
        )
        listOfPattern.add(
            Pattern(CardNumberPatterns.MASTERCARD_KIND_PATTERN, CardKind.MasterCard)
        )
        listOfPattern.add(
            Pattern(
                CardNumberPatterns.AMERICAN_EXPRESS_KIND_PATTERN,
                CardKind.AmericanExpress
            )
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // The s.replace call below runs this watcher again. The reformatted text strips back to
        // realCardNumber, so that second call returns here instead of looping.
        if (realCardNumber == s.toString().replace(
                divider,
                ""
            )
        ) {
            return
        }

        realCardNumber = s.toString().replace(
            divider, ""
        )

        // No KIND pattern matches empty text, a lone leading digit such as "4", or a Visa number
        // longer than 16 digits, so in those cases the field is left unformatted.
        listOfPattern.forEach {
            if (it.regex.matches(realCardNumber)) {
                // Rewrites the whole text, so the cursor position is not preserved. The kind is
                // reported after that edit, which would hide an error set before it.
                s!!.replace(0, s.length, formatNumber(it.type, realCardNumber))
                when (it.type) {
                    CardKind.Visa -> onCardKindSet?.onVisa(realCardNumber)
                    CardKind.MasterCard -> onCardKindSet?.onMasterCard(realCardNumber)
                    CardKind.AmericanExpress -> onCardKindSet?.onAmericanExpress(realCardNumber)
                }
                return
            }
        }
        // Reported once, only when no pattern matched.
        onCardKindSet?.onNone()
    }

    /**
     * Visa and MasterCard numbers get a divider before every fourth digit. American Express
     * numbers use 4-6-5 groups; for example, 341234567890123 with a space divider becomes 3412
     * 345678 90123.
     */
    private fun formatNumber(patternType: CardKind, number: String): String {
        val formatted: String
        when (patternType) {
            CardKind.Visa -> {
                formatted = StringBuilder().also {
                    number.indices.forEach { i ->
                        if (i % 4 == 0 && i > 0) {
                            it.append(divider)
                        }
                        it.append(number[i])
                    }
                }.toString()
            }
            CardKind.MasterCard -> {
                formatted = StringBuilder().also {
                    number.indices.forEach { i ->
                        if (i % 4 == 0 && i > 0) {
                            it.append(divider)
                        }
                        it.append(number[i])
                    }
                }.toString()
            }

            CardKind.AmericanExpress -> {
                formatted = StringBuilder().also {
                    number.indices.forEach { i ->
                        if (i == 4 || i == 10) {
                            it.append(divider)
                        }
                        it.append(number[i])
                    }
                }.toString()
            }
        }
        return formatted
    }

    /**
     * Each callback receives the digits without dividers.
     */
    interface OnCardKindSet {
        fun onVisa(number: String)
        fun onMasterCard(number: String)
        fun onAmericanExpress(number: String)
        fun onNone()
    }
}
