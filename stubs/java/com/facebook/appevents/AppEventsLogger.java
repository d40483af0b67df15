// Stand-in for the Facebook SDK's app events: activation is accepted and nothing is sent anywhere.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
