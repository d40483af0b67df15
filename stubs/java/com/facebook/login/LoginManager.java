// Stand-in for the Facebook SDK's login: a login logs the device's Facebook account in (FacebookAccount) and
// delivers the result, on the main thread, to the callback registered last; no Facebook screen is shown.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookAccount;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        LoginResult result = new LoginResult(FacebookAccount.logIn());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) target.onSuccess(result);
        });
    }

    /** Nothing is kept on the device between logins: each login issues a new token. */
    public void logOut() {
    }
}
