/*
 * Pairs each social sign-in provider with its id and display name, both taken from Constants.
 */
package com.melveto.zoo.util

enum class Provider(
    val providerId: String, val providerName: String
) {
    GOOGLE(Constants.PROVIDER_ID_GOOGLE, Constants.PROVIDER_GOOGLE),
    FACEBOOK(Constants.PROVIDER_ID_FACEBOOK, Constants.PROVIDER_FACEBOOK);
}
