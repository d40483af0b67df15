/*
 * Feeds CreditCardNumberTextWatcher directly through afterTextChanged on a SpannableStringBuilder.
 * A listener logs each reported card kind and number into kinds. type() returns the Editable after
 * the watcher has rewritten it, so the grouping can be compared as plain text. The last test
 * checks the full-length regexes in CardNumberPatterns.
 */
package com.melveto.zoo.util

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardNumberTest {

    private val kinds = mutableListOf<String>()
    private val watcher = CreditCardNumberTextWatcher(" ", object : CreditCardNumberTextWatcher.OnCardKindSet {
        override fun onVisa(number: String) { kinds.add("visa:$number") }
        override fun onMasterCard(number: String) { kinds.add("mastercard:$number") }
        override fun onAmericanExpress(number: String) { kinds.add("amex:$number") }
        override fun onNone() { kinds.add("none") }
    })

    private fun type(text: String): String {
        val editable = SpannableStringBuilder(text)
        watcher.afterTextChanged(editable)
        return editable.toString()
    }

    @Test
    fun groupsTheDigitsAndReportsTheKind() {
        assertEquals("4111 1111 1111 1111", type("4111111111111111"))
        assertEquals("visa:4111111111111111", kinds.last())
        assertEquals("5105 1051 0510 5100", type("5105105105105100"))
        assertEquals("mastercard:5105105105105100", kinds.last())
        // American Express is grouped 4-6-5, not in fours: its 15 digits become 3714 496353 98431.
        assertEquals("3714 496353 98431", type("371449635398431"))
        assertEquals("amex:371449635398431", kinds.last())
    }

    @Test
    fun keepsAnUnknownNumberAndReportsNone() {
        // A number matching none of the three kinds keeps its digits ungrouped and reports onNone.
        assertEquals("6011000990139424", type("6011000990139424"))
        assertEquals("none", kinds.last())
    }

    @Test
    fun retypingTheSameDigitsWithDividersIsIgnored() {
        type("4111")
        kinds.clear()
        // kinds is cleared first, so only this call's reports count. The digits equal the previous
        // call's, so the text stays as typed and no kind is reported.
        assertEquals("4111 ", type("4111 "))
        assertTrue(kinds.isEmpty())
    }

    @Test
    fun fullNumberPatternsNeedTheWholeLength() {
        // Visa takes 13 digits but not 12; MasterCard passes with second digit 5 but fails with 6;
        // Amex takes 15 digits but not 14.
        assertTrue(CardNumberPatterns.VISA_PATTERN.matches("4111111111111"))
        assertFalse(CardNumberPatterns.VISA_PATTERN.matches("411111111111"))
        assertTrue(CardNumberPatterns.MASTERCARD_PATTERN.matches("5555555555554444"))
        assertFalse(CardNumberPatterns.MASTERCARD_PATTERN.matches("5655555555554444"))
        assertTrue(CardNumberPatterns.AMERICAN_EXPRESS_PATTERN.matches("378282246310005"))
        assertFalse(CardNumberPatterns.AMERICAN_EXPRESS_PATTERN.matches("37828224631000"))
    }
}
