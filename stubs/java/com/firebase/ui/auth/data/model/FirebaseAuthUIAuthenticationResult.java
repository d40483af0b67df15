// Stand-in for FirebaseUI Auth: the result of the sign-in picker.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.IdpResponse;

/**
 * Unlike the public class, equality here is identity.
 */
public class FirebaseAuthUIAuthenticationResult {
    private final int resultCode;
    private final IdpResponse idpResponse;

    public FirebaseAuthUIAuthenticationResult(int resultCode, IdpResponse idpResponse) {
        this.resultCode = resultCode;
        this.idpResponse = idpResponse;
    }

    public int getResultCode() {
        return resultCode;
    }

    public IdpResponse getIdpResponse() {
        return idpResponse;
    }
}
