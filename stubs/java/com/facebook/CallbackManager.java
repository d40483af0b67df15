// Stand-in for the Facebook SDK: the app hands activity results to it. Logins of this stand-in deliver their
// result at once (LoginManager), so no activity result is Facebook's and none is consumed.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
