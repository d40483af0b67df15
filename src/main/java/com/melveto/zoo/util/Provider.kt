package com.melveto.zoo.util

/**
 * Each entry pairs an id string with a short name; comparisons must use the matching field.
 */
enum class Provider(
    val providerId: String, val providerName: String
) {
    GOOGLE("google.com", "google"),
    FACEBOOK("facebook.com", "facebook");
}
