// Stand-in for FirebaseUI Auth: the provider a picker sign-in went through, carried in the picker's result intent.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    private static final String EXTRA_PROVIDER = "idp.provider";
    private static final String EXTRA_EMAIL = "idp.email";

    private final String providerType;
    private final String email;

    IdpResponse(String providerType, String email) {
        this.providerType = providerType;
        this.email = email;
    }

    /** Null when the picker was left without a sign-in. */
    public static IdpResponse fromResultIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_PROVIDER) == null) return null;
        return new IdpResponse(intent.getStringExtra(EXTRA_PROVIDER), intent.getStringExtra(EXTRA_EMAIL));
    }

    Intent toIntent() {
        return new Intent().putExtra(EXTRA_PROVIDER, providerType).putExtra(EXTRA_EMAIL, email);
    }
}
