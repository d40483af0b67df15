package com.melveto.zoo.util

import com.melveto.zoo.App
import com.melveto.zoo.R
import java.text.DecimalFormat

fun price(price: Double?): String {
    // Input is in pesos, as the cart reads the same field: 123.45 gives "123.45". A null price
    // throws. The decimal separator follows the default locale.
    return String.format("%.2f", price!!)
}

fun getTipsString(items: ArrayList<String>): String {
    var tipsString = ""
    for ((index, value) in items.withIndex()) {
        // Numbered from 1: ["a","b"] gives "1. a\n2. b\n"; an empty list gives "".
        tipsString += "${index + 1}. $value" + "\n"
    }
    return tipsString
}

fun getApiBaseURL(): String? {
    // base_url must end with "/". App.appContext must be set before this is called.
    return App.appContext!!.getString(R.string.base_url) + Constants.API_ROOT
}

fun getNumberFormatted(number: Double): String? {
    // 1234.5 gives "1,234.50"; 0.5 gives ".50", with no leading zero. Separators follow the
    // default locale.
    return DecimalFormat("#,###.00").format(number)
}

/** The amount is given in cents. */
fun getNumberFormatted(number: Int): String? {
    // 123456 cents gives "1,234.56".
    return DecimalFormat("#,###.00").format(number / 100.0)
}
