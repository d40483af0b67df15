// Stand-in for the Conekta Android SDK (io.conekta.conektasdk): keeps the public key; the
// device-fingerprint web view of collectDevice is not rebuilt (there is no Conekta server here).
package io.conekta.conektasdk;

import android.app.Activity;

public final class Conekta {
    private static String publicKey = "";

    private Conekta() {}

    public static void setPublicKey(String key) {
        publicKey = key;
    }

    public static String getPublicKey() {
        return publicKey;
    }

    public static void collectDevice(Activity activity) {
        if (publicKey == null || publicKey.isEmpty()) {
            throw new RuntimeException("Falta la llave pública de Conekta");
        }
    }
}
