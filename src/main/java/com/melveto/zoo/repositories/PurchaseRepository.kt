/*
 * Fetches a user's purchase history over HTTP with OkHttp, sending the token saved in prefs.
 * getPurchaseHistory parses the JSON body with Gson into Purchase objects and turns their date
 * strings into dates through DateUtil. It then copies those dates onto each purchase's packages
 * before handing the list to the callback.
 */
package com.melveto.zoo.repositories

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melveto.zoo.entities.Purchase
import com.melveto.zoo.networking.OkHttpRequest
import com.melveto.zoo.prefs
import com.melveto.zoo.util.Api
import com.melveto.zoo.util.DateUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

const val TAG = "PurchaseRepository"

class PurchaseRepository {

    /**
     * Each PurchaseRepository builds its own OkHttpClient and request helper.
     */
    private var client = OkHttpClient()
    private val request = OkHttpRequest(client)

    interface OnPurchaseHistoryCallback {
        fun onPurchaseHistoryLoaded(purchaseHistory: List<Purchase>)
    }

    /**
     * Gets the purchase history for an User using his/her email.
     *
     * @param email The current User's email.
     * @param onPurchaseHistoryCallback Interface used to notify the result of the get purchase history request.
     */
    fun getPurchaseHistory(email: String, onPurchaseHistoryCallback: OnPurchaseHistoryCallback) {
        // The email forms the last part of the URL as given.
        val url = Api.GET_PURCHASES.url + email
        request.GET(url, prefs.token!!, object : Callback {

            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                // An OkHttp body can be read only once, so it is kept here for both logging and
                // parsing.
                val jsonData = response.body?.string()
                Log.d(TAG, jsonData!!)
                // Only 2xx responses reach the callback; other statuses and network failures
                // produce no call.
                if (response.isSuccessful) {

                    // The TypeToken keeps the element type, so Gson builds Purchase objects rather
                    // than maps.
                    val listType = object : TypeToken<List<Purchase>>() {}.type
                    val purchaseHistory: MutableList<Purchase> = Gson().fromJson(jsonData, listType)
                    // map is used only for its side effects: entries are changed in place and the
                    // same list is passed on.
                    purchaseHistory.map { purchase ->

                        val purchaseDate = DateUtil.stringToDate(purchase.purchaseDate!!)
                        purchase.purchaseLocalDate = purchaseDate

                        val validDate = DateUtil.stringToDate(purchase.validDate!!)
                        purchase.validLocalDate = validDate

                        // Every package gets its parent purchase's parsed dates.
                        purchase.packages.map {
                            it.validDate = validDate
                            it.purchaseDate = purchaseDate
                        }
                    }
                    onPurchaseHistoryCallback.onPurchaseHistoryLoaded(purchaseHistory)
                }
            }

        })
    }

}
