// Stand-in for Facebook's side of a sign-in (not part of the SDK): the one Facebook account of this device (made
// up) and the access tokens issued to it. The Firebase Auth stand-in checks Facebook credentials here.
package com.facebook;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class FacebookAccount {
    static final FacebookAccount DEVICE = new FacebookAccount("10218465093127746", "Mateo Álvarez Quintana",
            "mateo.alvarez@example.com");

    private final String id;
    private final String name;
    private final String email;
    private final Set<String> tokens = new HashSet<>();

    private FacebookAccount(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /** Logs the device account in: a new access token for it. */
    public static AccessToken logIn() {
        String token = "EAAG" + UUID.randomUUID().toString().replace("-", "");
        synchronized (DEVICE) {
            DEVICE.tokens.add(token);
        }
        return new AccessToken(token);
    }

    /** The account an access token was issued to, or null. */
    public static FacebookAccount forToken(String token) {
        synchronized (DEVICE) {
            return DEVICE.tokens.contains(token) ? DEVICE : null;
        }
    }
}
