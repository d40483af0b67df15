// Stand-in for Google Sign-In (Play services). The device has one Google account (made up); its ID token is
// what the Firebase Auth stand-in accepts as a Google credential. No account is signed in until a sign-in
// intent's result has been read with getSignedInAccountFromIntent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class GoogleSignIn {
    static final String EXTRA_ID = "googleSignInAccount.id";
    static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";
    static final String EXTRA_EMAIL = "googleSignInAccount.email";
    static final String EXTRA_NAME = "googleSignInAccount.displayName";
    private static final int SIGN_IN_CANCELLED = 12501;

    static final GoogleSignInAccount DEVICE_ACCOUNT = new GoogleSignInAccount("104928375610293847561",
            UUID.randomUUID().toString().replace("-", ""), "lucia.montenegro@example.com", "Lucía Montenegro Ibarra");
    static volatile GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_NAME));
        signedIn = account;
        return Tasks.forResult(account);
    }

    /** For the Firebase Auth stand-in (Google's side of a credential check): the device account owning this ID token. */
    public static GoogleSignInAccount accountForIdToken(String idToken) {
        return DEVICE_ACCOUNT.getIdToken().equals(idToken) ? DEVICE_ACCOUNT : null;
    }
}
