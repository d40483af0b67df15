/*
 * Wraps one private SharedPreferences file that holds the user's identity, sign-in provider,
 * push-token state, onboarding and verification flags, and a transaction limit. Each property
 * reads its key on every get and writes it with its own apply() on every set. Nothing is cached in
 * the object, so any two Prefs instances see the same values. Setting several properties makes
 * several separate edits, not one batch.
 */
package com.melveto.zoo.util

import android.content.Context
import android.content.SharedPreferences

class Prefs(context: Context) {

    /**
     * The key strings below are names inside this file. Renaming one makes values already saved
     * under the old name unreadable, and the getters then fall back to their defaults.
     */
    val PREFS_FILENAME = "com.alphaws.zoogdl.prefs"

    val ID = "user_social_network_id"
    val EMAIL = "user_email"
    val NAME = "user_name"
    val TOKEN = "user_social_network_token"
    val FIREBASE_AUTH_UID = "firebase_authentication_id"
    val ONBOARDING_PASSED = "onboarding_passed"
    val DEVICE_ID = "device_id"
    val FCM_TOKEN = "fcm_token"
    val FCM_UPDATED = "fcm_updated"
    val IS_ANONYMOUS = "is_anonymous"
    val USER_PASSWORD = "user_password"
    val AUTH_PROVIDER = "auth_provider"
    val ANONYMOUS_EMAIL = "anonymous_email"
    val EMAIL_VERIFICATION_SEND = "email_verification_send"
    val MAX_TRANSACTION_VALUE = "max_transaction_value"

    /**
     * Only this app can read the file.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)

    /**
     * Returns "" rather than null when the key was never written. Passing null to a setter removes
     * the key, so a later get returns "" again. apply() updates memory at once and writes to disk
     * in the background, so a get right after a set sees the new value.
     */
    var id: String?
        get() = prefs.getString(ID, "")
        set(value) = prefs.edit().putString(ID, value).apply()

    var email: String?
        get() = prefs.getString(EMAIL, "")
        set(value) = prefs.edit().putString(EMAIL, value).apply()

    var name: String?
        get() = prefs.getString(NAME, "")
        set(value) = prefs.edit().putString(NAME, value).apply()

    var token: String?
        get() = prefs.getString(TOKEN, "")
        set(value) = prefs.edit().putString(TOKEN, value).apply()

    var firebase_uid: String?
        get() = prefs.getString(FIREBASE_AUTH_UID, "")
        set(value) = prefs.edit().putString(FIREBASE_AUTH_UID, value).apply()

    var onboardingPassed: Boolean
        get() = prefs.getBoolean(ONBOARDING_PASSED, false)
        set(value) = prefs.edit().putBoolean(ONBOARDING_PASSED, value).apply()

    /**
     * Unlike the nullable String properties, the device id and the FCM token are exposed as
     * non-null. The "" default covers a missing key, and these setters accept only non-null
     * values, so they cannot remove the key.
     */
    fun getDeviceID(): String {
        return prefs.getString(DEVICE_ID, "")!!
    }

    fun setDeviceID(value: String) {
        prefs.edit().putString(DEVICE_ID, value).apply()
    }

    var fcm_token: String
        get() = prefs.getString(FCM_TOKEN, "")!!
        set(value) = prefs.edit().putString(FCM_TOKEN, value).apply()

    var fcm_updated: Boolean
        get() = prefs.getBoolean(FCM_UPDATED, false)
        set(value) = prefs.edit().putBoolean(FCM_UPDATED, value).apply()

    /**
     * This is the only Boolean here that defaults to true. A user with nothing saved yet counts as
     * anonymous until the flag is set to false.
     */
    var is_anonymous: Boolean
        get() = prefs.getBoolean(IS_ANONYMOUS, true)
        set(value) = prefs.edit().putBoolean(IS_ANONYMOUS, value).apply()

    var user_password: String?
        get() = prefs.getString(USER_PASSWORD, "")
        set(value) = prefs.edit().putString(USER_PASSWORD, value).apply()

    var auth_provider: String?
        get() = prefs.getString(AUTH_PROVIDER, "")
        set(value) = prefs.edit().putString(AUTH_PROVIDER, value).apply()

    var anonymous_email: String?
        get() = prefs.getString(ANONYMOUS_EMAIL, "")
        set(value) = prefs.edit().putString(ANONYMOUS_EMAIL, value).apply()

    var email_verification_send: Boolean
        get() = prefs.getBoolean(EMAIL_VERIFICATION_SEND, false)
        set(value) = prefs.edit().putBoolean(EMAIL_VERIFICATION_SEND, value).apply()

    /**
     * Falls back to Constants.MAX_TRANSACTION_VALUE_DEFAULT until the key is first written. The
     * value is stored as a Long.
     */
    var max_transaction_value: Long
        get() = prefs.getLong(MAX_TRANSACTION_VALUE, Constants.MAX_TRANSACTION_VALUE_DEFAULT)
        set(value) = prefs.edit().putLong(MAX_TRANSACTION_VALUE, value).apply()

}
