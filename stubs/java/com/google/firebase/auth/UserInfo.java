// Stand-in for the Firebase Auth SDK: what one sign-in provider (password, google.com, facebook.com) knows of an account.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();

    String getUid();

    String getDisplayName();

    String getEmail();

    String getPhoneNumber();
}
