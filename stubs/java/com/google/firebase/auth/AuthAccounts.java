// Stand-in for the Firebase Auth servers (not part of the SDK): the accounts of this run, kept in memory.
// FirebaseAuth and FirebaseUser sign in against it; the app's backend stand-in creates accounts here and maps the
// tokens it is sent back to their account.
package com.google.firebase.auth;

import com.facebook.FacebookAccount;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Every check runs locally under the AuthAccounts class lock and returns at once, unlike the
 * Firebase Auth servers, which the SDK reaches over the network.
 */
public final class AuthAccounts {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final List<FirebaseUser> users = new ArrayList<>();
    private static final Map<String, FirebaseUser> idTokens = new HashMap<>();

    private AuthAccounts() {
    }

    /** Creates an email/password account. */
    public static synchronized FirebaseUser createUser(String email, String password) throws FirebaseAuthException {
        checkEmail(email);
        if (password == null || password.length() < 6) {
            throw new FirebaseAuthException("ERROR_WEAK_PASSWORD", "La contraseña debe tener al menos 6 caracteres.");
        }
        if (byEmail(email) != null) {
            throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "El correo ya está registrado en otra cuenta.");
        }
        FirebaseUser user = add(email);
        user.password = password;
        user.providerData.add(new FirebaseUser.ProviderInfo("password", email, null, email));
        return user;
    }

    /** The account whose ID token (FirebaseUser.getIdToken) this is, or null. */
    public static synchronized FirebaseUser userForIdToken(String idToken) {
        return idTokens.get(idToken);
    }

    /** The account signed in with the Facebook account that owns this access token, or null. */
    public static synchronized FirebaseUser userForFacebookToken(String accessToken) {
        FacebookAccount account = FacebookAccount.forToken(accessToken);
        return account == null ? null : byProvider("facebook.com", account.getId());
    }

    /** The account a credential signs in to; a first Google or Facebook sign-in creates or links it. */
    static synchronized FirebaseUser signIn(AuthCredential credential) throws FirebaseAuthException {
        switch (credential.provider) {
            case "password": {
                checkEmail(credential.email);
                FirebaseUser user = byEmail(credential.email);
                if (user == null) {
                    throw new FirebaseAuthException("ERROR_USER_NOT_FOUND", "No existe una cuenta con ese correo.");
                }
                if (user.password == null || !user.password.equals(credential.secret)) {
                    throw new FirebaseAuthException("ERROR_WRONG_PASSWORD", "La contraseña no es correcta.");
                }
                return user;
            }
            case "google.com": {
                GoogleSignInAccount account = GoogleSignIn.accountForIdToken(credential.secret);
                if (account != null) {
                    return linked("google.com", account.getId(), account.getDisplayName(), account.getEmail(), true);
                }
                break;
            }
            case "facebook.com": {
                FacebookAccount account = FacebookAccount.forToken(credential.secret);
                if (account != null) {
                    return linked("facebook.com", account.getId(), account.getName(), account.getEmail(), false);
                }
                break;
            }
        }
        throw new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "La credencial no es válida o ya expiró.");
    }

    static synchronized String idToken(FirebaseUser user, boolean refresh) {
        if (refresh || user.idToken == null) {
            // The token is 64 random hex characters that never expire, unlike Firebase ID tokens,
            // which are signed JWTs valid for one hour; a refreshed token also leaves the old one
            // mapped in idTokens.
            user.idToken = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            idTokens.put(user.idToken, user);
        }
        return user.idToken;
    }

    private static FirebaseUser linked(String providerId, String providerUid, String name, String email, boolean verified) {
        FirebaseUser user = byProvider(providerId, providerUid);
        if (user == null) {
            // A Facebook sign-in whose email already belongs to another account is linked to it
            // here, whereas Firebase by default rejects it with
            // ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL.
            user = byEmail(email);
            if (user == null) user = add(email);
            user.providerData.add(new FirebaseUser.ProviderInfo(providerId, providerUid, name, email));
        }
        if (user.displayName == null) user.displayName = name;
        if (verified) user.emailVerified = true;
        return user;
    }

    private static FirebaseUser add(String email) {
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), email);
        users.add(user);
        return user;
    }

    private static FirebaseUser byEmail(String email) {
        for (FirebaseUser user : users) {
            if (user.getEmail() != null && user.getEmail().equalsIgnoreCase(email)) return user;
        }
        return null;
    }

    private static FirebaseUser byProvider(String providerId, String providerUid) {
        for (FirebaseUser user : users) {
            for (UserInfo info : user.providerData) {
                if (info.getProviderId().equals(providerId) && info.getUid().equals(providerUid)) return user;
            }
        }
        return null;
    }

    private static void checkEmail(String email) throws FirebaseAuthException {
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw new FirebaseAuthException("ERROR_INVALID_EMAIL", "El correo no tiene un formato válido.");
        }
    }
}
