// Stand-in for the Firebase Auth SDK: an ID token of a signed-in account (AuthAccounts maps it back to the account).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
