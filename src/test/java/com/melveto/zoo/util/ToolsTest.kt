/*
 * Plain JUnit tests of the util formatters and DateUtil under a US locale. The before and after
 * methods set that locale and then restore the one found at construction, so later tests keep the
 * default.
 */
package com.melveto.zoo.util

import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

class ToolsTest {
    private val defaultLocale = Locale.getDefault()

    @Before
    fun useUsLocale() = Locale.setDefault(Locale.US)

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun productPricesArePesosAndHistoryAmountsCents() {
        assertEquals("123.45", price(123.45))
        // The Int overload reads cents, so 123456 gives 1,234.56, while price takes a Double
        // already in whole units.
        assertEquals("1,234.56", getNumberFormatted(123456))
    }

    @Test
    fun numbersAreGroupedWithTwoDecimals() {
        assertEquals("1,234.50", getNumberFormatted(1234.5))
        // Values below 1 lose their leading zero: 0.5 formats as .50.
        assertEquals(".50", getNumberFormatted(0.5))
    }

    @Test
    fun tipsAreNumberedFromOne() {
        assertEquals("1. a\n2. b\n", getTipsString(arrayListOf("a", "b")))
        assertEquals("", getTipsString(arrayListOf()))
    }

    @Test
    fun serverDatesAreShownAsDayMonthYear() {
        val date = DateUtil.stringToDate("2026-12-07")
        assertEquals(LocalDate(2026, 12, 7), date)
        assertEquals("07/12/26", DateUtil.dateToString(date))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aDateInAnotherFormatIsRefused() {
        DateUtil.stringToDate("07/12/2026")
    }
}
