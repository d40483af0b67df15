/*
 * Wraps an OkHttp client to send authenticated requests asynchronously. The POST, PUT and DELETE
 * methods serialize the payload to JSON with Gson; every method sets the Authorization header from
 * the token and a Connection header. Each method then enqueues the call and returns the Call so
 * the caller can cancel it. Results arrive only through the supplied Callback, on OkHttp's worker
 * threads. The client is built once per instance in init, so all calls from one instance share its
 * timeouts and connection pool.
 */
package com.melveto.zoo.networking

import com.google.gson.GsonBuilder

import com.melveto.zoo.util.Constants
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class OkHttpRequest constructor(client: OkHttpClient) {

    /**
     * Assigned only in init, and every request method sends through it.
     */
    private var client: OkHttpClient

    // The passed client is not used; a fresh one with fixed timeouts is built instead.
    init {
        // Each timeout is 60 seconds, and callTimeout caps the whole call, including connecting
        // and reading. No response cache is used.
        val builder = OkHttpClient.Builder()
            .cache(null)
            .callTimeout(60000, TimeUnit.MILLISECONDS)
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
        this.client = builder.build()
    }

    /**
     * Joins the method prefix and the token directly, adding no separator here, so any space must
     * already be part of the constant.
     */
    private fun getAuthorizationHeader(token: String) : String {
        return Constants.API_AUTHORIZATION_METHOD + token
    }

    /**
     * The body's media type comes from JSON, which may be null. The returned Call is already
     * enqueued, so calling execute on it would throw.
     */
    fun POST(
        url: String,
        authorization: String,
        payload: Any,
        callback: Callback
    ) : Call {
        val json = GsonBuilder().create().toJson(payload)
        val body = json.toRequestBody(JSON)
        val request = Request.Builder()
            .header(Constants.API_AUTHORIZATION, getAuthorizationHeader(authorization))
            .header(Constants.API_CONNECTION, Constants.API_CLOSE_CONNECTION)
            .url(url)
            .post(body)
            .build()
        val call: Call = client.newCall(request)
        call.enqueue(callback)
        return call
    }

    /**
     * Variant for endpoints that need a content type other than JSON. An unparsable contentType
     * gives a body with no media type, though the explicit header is still set.
     */
    fun POST(
        url: String,
        contentType: String,
        authorization: String,
        payload: Any,
        callback: Callback
    ) : Call {
        val json = GsonBuilder().create().toJson(payload)
        // The body carries the requested type, since OkHttp sends the body's type over the header.
        val body = json.toRequestBody(contentType.toMediaTypeOrNull())
        val request = Request.Builder()
            .header("Content-Type", contentType)
            .header(Constants.API_AUTHORIZATION, getAuthorizationHeader(authorization))
            .header(Constants.API_CONNECTION, Constants.API_CLOSE_CONNECTION)
            .url(url)
            .post(body)
            .build()
        val call: Call = client.newCall(request)
        call.enqueue(callback)
        return call
    }

    /**
     * Sends the serialized payload as a DELETE body, which OkHttp allows.
     */
    fun DELETE(
        url: String,
        authorization: String,
        payload: Any,
        callback: Callback
    ) : Call {
        val json = GsonBuilder().create().toJson(payload)
        val body = json.toRequestBody(JSON)
        val request = Request.Builder()
            .header(Constants.API_AUTHORIZATION, getAuthorizationHeader(authorization))
            .header(Constants.API_CONNECTION, Constants.API_CLOSE_CONNECTION)
            .url(url)
            .delete(body)
            .build()
        val call: Call = client.newCall(request)
        call.enqueue(callback)
        return call
    }

    fun PUT(
        url: String,
        authorization: String,
        payload: Any,
        callback: Callback
    ) : Call {
        val json = GsonBuilder().create().toJson(payload)
        val body = json.toRequestBody(JSON)
        val request = Request.Builder()
            .header(Constants.API_AUTHORIZATION, getAuthorizationHeader(authorization))
            .header(Constants.API_CONNECTION, Constants.API_CLOSE_CONNECTION)
            .url(url)
            .put(body)
            .build()
        val call = client.newCall(request)
        call.enqueue(callback)
        return call
    }

    /**
     * Takes no payload, since OkHttp rejects a body on GET.
     */
    fun GET(
        url: String,
        authorization: String,
        callback: Callback
    ) : Call {
        val request: Request = Request.Builder()
            .header(Constants.API_AUTHORIZATION, getAuthorizationHeader(authorization))
            .header(Constants.API_CONNECTION, Constants.API_CLOSE_CONNECTION)
            .url(url)
            .build()
        val call = client.newCall(request)
        call.enqueue(callback)
        return call
    }

    companion object {
        /**
         * Shared media type for the JSON request methods; it is null if the constant is not a
         * valid media type.
         */
        val JSON = Constants.API_CONTENT_TYPE.toMediaTypeOrNull()
    }
}
