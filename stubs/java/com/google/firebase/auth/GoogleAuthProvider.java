// Stand-in for the Firebase Auth SDK: Google credentials, built from the ID token of the Google Sign-In stand-in.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", null, idToken);
    }
}
