/*
 * The licence server's answer to a code: a success flag, a message, an email and the playlist
 * sources it offers.
 */
package quarelia.gvision.lite.v3.model;

import java.util.ArrayList;

/**
 * The licence server's answer to a code.
 */
public final class LoginResponse {
    public boolean success;
    public String message;
    public String email;
    public ArrayList<HomeSpinner> sources;

    public LoginResponse() {
    }

    public final String getMessage() {
        return this.message;
    }
}
