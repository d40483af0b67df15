// Stand-in for the Facebook SDK: an access token issued by FacebookAccount.logIn.
package com.facebook;

public class AccessToken {
    private final String token;

    AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
