// Stand-in for FirebaseUI Auth: builds the intent of the sign-in picker (AuthMethodPickerActivity) with its
// layout, theme and providers.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AuthUI {
    static final String EXTRA_LAYOUT = "authui.layout";
    static final String EXTRA_GOOGLE_BUTTON = "authui.googleButton";
    static final String EXTRA_FACEBOOK_BUTTON = "authui.facebookButton";
    static final String EXTRA_THEME = "authui.theme";
    static final String EXTRA_PROVIDERS = "authui.providers";

    private static AuthUI instance;

    private AuthUI() {
    }

    public static synchronized AuthUI getInstance() {
        if (instance == null) instance = new AuthUI();
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {
        final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public static final class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }

        public static final class FacebookBuilder {
            public IdpConfig build() {
                return new IdpConfig("facebook.com");
            }
        }
    }

    public final class SignInIntentBuilder {
        private AuthMethodPickerLayout layout;
        private int theme;
        private final ArrayList<String> providers = new ArrayList<>();

        public SignInIntentBuilder setAuthMethodPickerLayout(AuthMethodPickerLayout layout) {
            this.layout = layout;
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * A provider listed twice is kept twice here, where FirebaseUI rejects the duplicate with
         * an IllegalArgumentException.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            for (IdpConfig config : idpConfigs) providers.add(config.providerId);
            return this;
        }

        /** The picker activity is set as the target by FirebaseAuthUIActivityResultContract, which has a Context. */
        public Intent build() {
            // Reads the layout's fields directly, so this throws NullPointerException unless
            // setAuthMethodPickerLayout was called first, while in FirebaseUI the custom picker
            // layout is optional.
            return new Intent()
                    .putExtra(EXTRA_LAYOUT, layout.layout)
                    .putExtra(EXTRA_GOOGLE_BUTTON, layout.googleButtonId)
                    .putExtra(EXTRA_FACEBOOK_BUTTON, layout.facebookButtonId)
                    .putExtra(EXTRA_THEME, theme)
                    .putStringArrayListExtra(EXTRA_PROVIDERS, providers);
        }
    }
}
