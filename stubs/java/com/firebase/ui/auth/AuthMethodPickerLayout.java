// Stand-in for FirebaseUI Auth: the app's own layout for the sign-in picker and the ids of its provider buttons.
package com.firebase.ui.auth;

/**
 * Keeps only Google and Facebook button ids; the public builder also sets email, phone and others.
 */
public class AuthMethodPickerLayout {
    final int layout;
    final int googleButtonId;
    final int facebookButtonId;

    private AuthMethodPickerLayout(int layout, int googleButtonId, int facebookButtonId) {
        this.layout = layout;
        this.googleButtonId = googleButtonId;
        this.facebookButtonId = facebookButtonId;
    }

    public static class Builder {
        private final int layout;
        private int googleButtonId;
        private int facebookButtonId;

        public Builder(int layout) {
            this.layout = layout;
        }

        public Builder setGoogleButtonId(int id) {
            googleButtonId = id;
            return this;
        }

        public Builder setFacebookButtonId(int id) {
            facebookButtonId = id;
            return this;
        }

        public AuthMethodPickerLayout build() {
            return new AuthMethodPickerLayout(layout, googleButtonId, facebookButtonId);
        }
    }
}
