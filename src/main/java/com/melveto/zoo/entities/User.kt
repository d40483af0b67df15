package com.melveto.zoo.entities

import com.google.firebase.firestore.DocumentReference

/**
 * Every parameter has a default, so a no-argument constructor exists for Firestore mapping. Sent
 * as the JSON body of the user calls, where null fields are left out.
 */
data class User(
    var email: String? = null,
    var id: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var token: String? = null,
    var provider: String? = null,
    var password: String? = null,
    var firebase_uid: String? = null,
    var cart: Cart? = null,
    var animals_fav: List<DocumentReference>? = null,
    var attractions_fav: List<DocumentReference>? = null
)
