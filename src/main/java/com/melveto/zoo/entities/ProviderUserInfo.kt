package com.melveto.zoo.entities

import com.google.firebase.auth.UserInfo

/**
 * A signed-in account's data as one identity provider gives it, with that provider's name.
 */
data class ProviderUserInfo(
    val userInfo: UserInfo,
    val providerName: String
)
