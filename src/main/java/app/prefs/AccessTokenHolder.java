/*
 * Holds one AccessToken, set once in the constructor and never reassigned.
 */
package app.prefs;

import com.facebook.AccessToken;

public final class AccessTokenHolder {
    public final AccessToken token;

    public AccessTokenHolder(AccessToken token) {
        this.token = token;
    }
}
