/*
 * Maps each server endpoint to its full URL, which is getApiBaseURL() followed by a relative path
 * from Constants. The entries are built once, when the enum is first used, so each URL stays fixed
 * after that.
 */
package com.melveto.zoo.util

enum class Api(val url: String) {
    USER(getApiBaseURL() + Constants.API_USER),
    CART(getApiBaseURL() + Constants.API_CART),
    DEVICE_TOKEN(getApiBaseURL() + Constants.API_DEVICE_TOKEN),
    FAV_ANIMALS(getApiBaseURL()+ Constants.API_FAVORITE_ANIMALS),
    FAV_ATTRACTION(getApiBaseURL()+ Constants.API_FAVORITE_ATTRACTIONS),
    ANONYMOUS_LOGIN(getApiBaseURL()+ Constants.API_ANONYMOUS_LOGIN),
    COPY_CONTENT_EMAIL(getApiBaseURL()+ Constants.API_COPY_CONTENT_EMAIL),
    MAKE_PURCHASE(getApiBaseURL()+ Constants.API_MAKE_PURCHASE),
    GET_PURCHASES(getApiBaseURL()+ Constants.API_PURCHASES),
    PING_SERVER(getApiBaseURL()+ Constants.API_PING_SERVER);
}
