package standin;

import com.google.gson.JsonObject;

/**
 * Stands in for the app's server (which cannot be had): one account on the stand-in server. Areas
 * keep the account's other fields (name, avatar, roles, ...) in {@link #data}.
 */
public class User {

    public final long id;
    public final String phone;
    public volatile String password;
    /** The login token of the last login (null before the first login). */
    public volatile String token;
    public final JsonObject data = new JsonObject();

    public User(long id, String phone, String password) {
        this.id = id;
        this.phone = phone;
        this.password = password;
    }
}
