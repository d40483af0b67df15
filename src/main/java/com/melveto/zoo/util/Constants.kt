/*
 * Holds shared strings and numbers: sign-in provider names and ids, HTTP header values, relative
 * API paths that Api joins to the base URL, collection names, request codes and defaults.
 */
package com.melveto.zoo.util

object Constants {
    /**
     * These provider names are separate values from the PROVIDER_ID_ constants below, which use a
     * domain form.
     */
    const val PROVIDER_GOOGLE = "google"
    const val PROVIDER_FACEBOOK = "facebook"
    const val PROVIDER_USER = "user"
    const val PROVIDER_ANONYMOUS = "anonymous"

    const val HTTP_CONTENT_TYPE_JSON = "application/json"
    const val HTTP_CONTENT_TYPE_HTML_FORM = "application/x-www-form-urlencoded"

    const val API_ROOT = "api/"
    const val API_USER = "user"
    const val API_CART = "user/cart"
    const val API_DEVICE_TOKEN = "user/devices"
    const val API_FAVORITE_ANIMALS = "user/animals"
    const val API_FAVORITE_ATTRACTIONS = "user/attractions"
    const val API_CONNECTION = "Connection"
    const val API_CLOSE_CONNECTION = "close"
    const val API_AUTHORIZATION = "authorization"
    /**
     * Unlike HTTP_CONTENT_TYPE_JSON, this value also names the UTF-8 charset.
     */
    const val API_CONTENT_TYPE = "application/json; charset=utf-8"
    /**
     * Ends with a space, so a token can be appended directly to form the authorization value.
     */
    const val API_AUTHORIZATION_METHOD = "Bearer "
    const val API_ANONYMOUS_LOGIN = "user/anonymous"
    const val API_COPY_CONTENT_EMAIL = "user/anonymous"
    const val API_MAKE_PURCHASE = "order"
    const val API_PING_SERVER = "ping"
    /**
     * Because of the trailing slash, any text appended to this path becomes a further path
     * segment.
     */
    const val API_PURCHASES = "purchases/"

    const val PROVIDER_ID_GOOGLE = "google.com"
    const val PROVIDER_ID_FACEBOOK = "facebook.com"
    /**
     * These are declared as Long, so they can be passed where a Long is expected without
     * conversion.
     */
    const val MAX_TRANSACTION_VALUE_DEFAULT = 300000L
    const val MAX_VALID_DAYS_DEFAULT = 180L

    const val FIXED_BEARER_TOKEN = "YOUR_BEARER_TOKEN"
    const val JSON_RESPONSE_FIELD_TOKEN = "token"

    const val PREFIX_ANONYMOUS_EMAIL = "anon_email_"
    const val POSTFIX_ANONYMOUS_EMAIL = "@unknown.com"
    const val SEND_EMAIL_VERIFICATION = "Verificación de correos enviado!"
    const val PREFIX_AUTH_TOKEN_FACEBOOK = "fb_"
    const val PREFIX_AUTH_TOKEN_GOOGLE = "gl_"
    const val PREFIX_AUTH_TOKEN_USER = "user_"

    const val TAG = "FacebookLogin"

    const val STATIC_PHONE_NUMBER = "3300000000"

    const val TERMS_AND_CONDITIONS = "https://parksite.example/terminos-y-condiciones"

    const val PRIVACY_POLICY = "https://www.parksite.example/privacidad"

    const val COLLECTION_USERS = "users"
    const val COLLECTION_PRODUCTS = "products"
    const val COLLECTION_ANIMALS = "animals"
    const val COLLECTION_ATTRACTIONS = "attractions"
    const val COLLECTION_MARKERS = "markers"
    const val COLLECTION_TIPS = "tips"
    const val COLLECTION_CONFIGURATION = "configuration"
    const val DOCUMENT_WEB = "web"
    const val DOCUMENT_MOBILE = "mobile"
    const val FIELD_VALID_TICKET_DAYS = "ticket_valid_days"

    const val TOTAL_AMOUNT = "total"

    const val PURCHASE_COMPLETED_ID = 99

    /**
     * The two request codes have different values, so their results can be told apart when they
     * come back.
     */
    const val FINE_LOCATION_REQUEST_CODE = 1
    const val PAYMENT_REQUEST_CODE = 2300

    const val NOTIFICATION_ID = 123
}
