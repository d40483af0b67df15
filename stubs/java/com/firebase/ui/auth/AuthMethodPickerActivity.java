// Stand-in for FirebaseUI Auth's sign-in picker screen: shows the app's picker layout in the given theme; its
// Google or Facebook button signs in to Firebase through the Google Sign-In or Facebook stand-in, then the screen
// finishes with RESULT_OK and the IdpResponse (RESULT_CANCELED if the sign-in fails or the screen is left).
// Must be declared in the app's manifest.
package com.firebase.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookAccount;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.List;

public class AuthMethodPickerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(AuthUI.EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(intent.getIntExtra(AuthUI.EXTRA_LAYOUT, 0));
        List<String> providers = intent.getStringArrayListExtra(AuthUI.EXTRA_PROVIDERS);
        if (providers.contains("google.com")) {
            onClick(intent.getIntExtra(AuthUI.EXTRA_GOOGLE_BUTTON, 0), v -> signInWithGoogle());
        }
        if (providers.contains("facebook.com")) {
            onClick(intent.getIntExtra(AuthUI.EXTRA_FACEBOOK_BUTTON, 0), v -> signInWithFacebook());
        }
    }

    private void onClick(int buttonId, View.OnClickListener listener) {
        View button = buttonId == 0 ? null : findViewById(buttonId);
        if (button != null) button.setOnClickListener(listener);
    }

    private void signInWithGoogle() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("firebaseui").requestEmail().build();
        Intent result = GoogleSignIn.getClient(this, options).getSignInIntent();
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result).getResult();
        signIn(GoogleAuthProvider.getCredential(account.getIdToken(), null), "google.com");
    }

    private void signInWithFacebook() {
        AccessToken token = FacebookAccount.logIn();
        signIn(FacebookAuthProvider.getCredential(token.getToken()), "facebook.com");
    }

    private void signIn(AuthCredential credential, String provider) {
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                setResult(RESULT_OK, new IdpResponse(provider, task.getResult().getUser().getEmail()).toIntent());
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        });
    }
}
