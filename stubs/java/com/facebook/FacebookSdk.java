// Stand-in for the Facebook SDK: initialization (nothing to set up for the stand-in's one device account).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    @Deprecated
    public static void sdkInitialize(Context context) {
    }
}
