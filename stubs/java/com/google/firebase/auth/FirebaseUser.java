// Stand-in for the Firebase Auth SDK: one account kept in memory by AuthAccounts (uid, email, name, linked
// providers, verification state, ID token).
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Its Tasks come back already complete, unlike Firebase, whose token, reload and verification
 * calls finish later after a server round trip.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    String displayName;
    String password;
    boolean emailVerified;
    boolean verificationSent;
    String idToken;
    final List<UserInfo> providerData = new ArrayList<>();

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        synchronized (AuthAccounts.class) {
            return displayName;
        }
    }

    /** No provider of these stand-ins has a profile photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    public boolean isEmailVerified() {
        synchronized (AuthAccounts.class) {
            return emailVerified;
        }
    }

    public List<? extends UserInfo> getProviderData() {
        synchronized (AuthAccounts.class) {
            return new ArrayList<>(providerData);
        }
    }

    /** A verification email sent earlier counts as followed from the next reload. */
    public Task<Void> reload() {
        synchronized (AuthAccounts.class) {
            if (verificationSent) emailVerified = true;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification() {
        synchronized (AuthAccounts.class) {
            // This only sets a flag and no email is sent, whereas Firebase mails a link the user
            // must open before a reload shows the email as verified.
            verificationSent = true;
        }
        return Tasks.forResult(null);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(AuthAccounts.idToken(this, forceRefresh)));
    }

    public Task<AuthResult> reauthenticateAndRetrieveData(AuthCredential credential) {
        try {
            if (AuthAccounts.signIn(credential) != this) {
                throw new FirebaseAuthException("ERROR_USER_MISMATCH", "La credencial pertenece a otra cuenta.");
            }
            return Tasks.forResult(new AuthResult(this));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    static final class ProviderInfo implements UserInfo {
        private final String providerId;
        private final String uid;
        private final String displayName;
        private final String email;

        ProviderInfo(String providerId, String uid, String displayName, String email) {
            this.providerId = providerId;
            this.uid = uid;
            this.displayName = displayName;
            this.email = email;
        }

        @Override public String getProviderId() { return providerId; }
        @Override public String getUid() { return uid; }
        @Override public String getDisplayName() { return displayName; }
        @Override public String getEmail() { return email; }
        @Override public String getPhoneNumber() { return null; }
    }
}
