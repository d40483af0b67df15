/*
 * Robolectric tests of Purchase, Package and Cart. history() parses a fixed JSON purchase list
 * with Gson. The tests check the derived ticket counts and totals, the flattening of a history
 * into its packages, and that a Cart survives a Parcel round trip as an equal object.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    private val json = """[
        {"barcode": "tickets/qr.png", "ref": "A1", "total": 38000,
         "purchase_date": "2026-12-01", "valid_date": "2026-12-31",
         "packages": [
            {"background_img": "products/safari.png", "name": "Safari", "price_adult": 15000, "qty_adult": 2, "price_kid": 8000, "qty_kid": 1},
            {"background_img": "products/acuario.png", "name": "Acuario", "price_adult": 10000, "qty_adult": 3}
         ]},
        {"barcode": "tickets/qr.png", "ref": "A2", "total": 10000,
         "purchase_date": "2026-12-02", "valid_date": "2027-01-01",
         "packages": [{"background_img": "products/safari.png", "name": "Safari", "price_adult": 10000, "qty_adult": 1}]}
    ]"""

    private fun history(): List<Purchase> =
        Gson().fromJson(json, object : TypeToken<List<Purchase>>() {}.type)

    @Test
    fun ticketCountsAddUpOverThePackages() {
        val first = history()[0]
        // 2 Safari adults plus 3 Acuario adults give 5; only Safari lists qty_kid, so the missing
        // one on Acuario adds nothing and kids total 1.
        assertEquals(5, first.totalAdultTickets)
        assertEquals(1, first.totalKidTickets)
        // Two differently named packages count as different; the second purchase holds a single
        // package.
        assertTrue(first.hasDifferentPackages())
        assertFalse(history()[1].hasDifferentPackages())
    }

    @Test
    fun packageTotalsAreCentsTurnedIntoUnits() {
        Locale.setDefault(Locale.US)
        val safari = history()[0].packages[0]
        // Safari's 2 × 15000 + 1 × 8000 = 38000 is read as cents, giving 380.0; under the US
        // locale it formats with a dot and two decimals.
        assertEquals(380.0, safari.getTotal(), 0.0)
        assertEquals("380.00", safari.totalFormatted)
    }

    @Test
    fun historyIsFlattenedInOrderKeepingRepeats() {
        val names = Purchase.getPackagesInPurchaseHistory(history()).map { it.name }
        assertEquals(listOf("Safari", "Acuario", "Safari"), names)
        assertTrue(Purchase.getPackagesInPurchaseHistory(emptyList()).isEmpty())
    }

    @Test
    fun cartSurvivesTheParcelToThePaymentScreen() {
        // Acuario's null second argument is part of the check: equality after the round trip needs
        // the null to come back as null.
        val cart = Cart(arrayListOf(Package(2, 1, "Safari"), Package(1, null, "Acuario")))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(cart, 0)
        // Writing leaves the position at the end, so the parcel is rewound to 0 before it is read
        // back.
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<Cart>(Cart::class.java.classLoader)
        parcel.recycle()
        assertEquals(cart, copy)
    }
}
