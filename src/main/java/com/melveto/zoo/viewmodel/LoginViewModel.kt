package com.melveto.zoo.viewmodel

import okhttp3.OkHttpClient

const val EMAIL_PERMISSION = "email"
const val PUBLIC_PROFILE_PERMISSION = "public_profile"
/**
 * Private to this file; the constants above are public at top level.
 */
private var client = OkHttpClient.Builder().build()
