// Stand-in for the Firebase Auth SDK: Facebook credentials, built from an access token of the Facebook SDK stand-in.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", null, accessToken);
    }
}
