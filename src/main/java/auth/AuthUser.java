package auth;

/**
 * Payload of a successful auth reply: the access token and the encrypted user record.
 */
public class AuthUser {

    private final String accToken;
    private final String encUser;

    public AuthUser(String accToken, String encUser) {
        this.accToken = accToken;
        this.encUser = encUser;
    }

    public String getAccToken() {
        return accToken;
    }

    public String getEncUser() {
        return encUser;
    }
}
