/*
 * Models a purchase record read from JSON with Gson. It holds a barcode, its packages, a
 * reference, a total, and dates as strings, plus optional LocalDate fields that have no JSON name.
 * The mixed-package check and the ticket counts walk the packages list again each time they are
 * read. The companion merges a whole purchase history into one package list, and each nested
 * Package works out its own money total from its integer prices and quantities.
 */
package com.melveto.zoo.entities

import com.google.gson.annotations.SerializedName
import com.melveto.zoo.util.getNumberFormatted
import org.joda.time.LocalDate

data class Purchase(

        @SerializedName("barcode")
        val barcode: String,
        @SerializedName("packages")
        val packages: List<Package>,
        @SerializedName("purchase_date")
        val purchaseDate: String,

        var purchaseLocalDate: LocalDate?,

        @SerializedName("ref")
        val ref: String,
        @SerializedName("total")
        val total: Int,
        @SerializedName("valid_date")
        val validDate: String,

        var validLocalDate: LocalDate?
) {

    /**
     * Compares each package name with the first one and returns true at the first mismatch;
     * packages must not be empty, or the index access throws.
     */
    fun hasDifferentPackages():Boolean {
        val packageName = packages[0].name
        for (p in packages) {
            if (packageName != p.name)  {
                return true
            }
        }
        return false
    }

    /**
     * Sums qtyAdult over every package on each read, so an empty list gives 0; totalKidTickets
     * does the same with qtyKid.
     */
    val totalAdultTickets: Int get() {
        var qty = 0
        for (p in packages) {
            qty += p.qtyAdult
        }
        return qty
    }

    val totalKidTickets: Int get() {
        var qty = 0
        for (p in packages) {
            qty += p.qtyKid
        }
        return qty
    }

    companion object {
        /**
         * Keeps purchase order, then each purchase's package order, and keeps duplicates.
         */
        fun getPackagesInPurchaseHistory(purchaseHistory: List<Purchase>): List<Package>{
            val packageHistory = mutableListOf<Package>()

            for (purchase in purchaseHistory) {
                for (p in purchase.packages) {
                    packageHistory.add(p)
                }
            }
            return packageHistory
        }
    }

    data class Package(
        @SerializedName("background_img")
        val backgroundImg: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("price_adult")
        val priceAdult: Int = 0,
        @SerializedName("qty_adult")
        val qtyAdult: Int = 0,
        @SerializedName("price_kid")
        val priceKid: Int = 0,
        @SerializedName("qty_kid")
        val qtyKid: Int = 0,

        var purchaseDate: LocalDate?,
        var validDate: LocalDate?
    )
    {
        fun getTotal(): Double {
            // Multiplies and adds in Int, then divides by 100.0; for example adult 1500 x 2 plus
            // kid 800 x 1 gives 3800, which becomes 38.0.
            return ((priceAdult * qtyAdult) + (priceKid * qtyKid))/100.0
        }

        val totalFormatted: String?
            get() = getNumberFormatted(getTotal())
    }

}
