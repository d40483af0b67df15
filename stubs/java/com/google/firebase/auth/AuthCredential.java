// Stand-in for the Firebase Auth SDK: a credential of one provider (email/password, Google ID token or
// Facebook access token), checked by AuthAccounts when it is used.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String email;
    final String secret;

    AuthCredential(String provider, String email, String secret) {
        this.provider = provider;
        this.email = email;
        this.secret = secret;
    }
}
