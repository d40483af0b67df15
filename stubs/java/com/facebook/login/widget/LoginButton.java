// Stand-in for the Facebook SDK's login button: a plain button with its Spanish label that keeps the read
// permissions it is given (logins go through LoginManager).
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Arrays;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = Arrays.asList("public_profile");

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) setText("Continuar con Facebook");
    }

    public void setPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }
}
