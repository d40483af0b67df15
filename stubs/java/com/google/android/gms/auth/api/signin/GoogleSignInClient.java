// Stand-in for Google Sign-In (Play services): the sign-in intent (answered by SignInHubActivity with the device's
// account) and the silent sign-in, which succeeds only once that account has signed in through the intent.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Carries the account the device's picker gives; SignInHubActivity hands these extras back as its result. */
    public Intent getSignInIntent() {
        GoogleSignInAccount account = GoogleSignIn.DEVICE_ACCOUNT;
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(GoogleSignIn.EXTRA_ID, account.getId());
        intent.putExtra(GoogleSignIn.EXTRA_NAME, account.getDisplayName());
        if (options.email) intent.putExtra(GoogleSignIn.EXTRA_EMAIL, account.getEmail());
        if (options.serverClientId != null) intent.putExtra(GoogleSignIn.EXTRA_ID_TOKEN, account.getIdToken());
        return intent;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.signedIn;
        if (account == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        return Tasks.forResult(account);
    }
}
