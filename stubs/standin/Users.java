package standin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's server (which cannot be had): the accounts of the stand-in server,
 * shared by every area (buyers, sellers and couriers are all accounts).
 */
public class Users {

    private final StandInServer server;
    private final Map<Long, User> byId = new ConcurrentHashMap<>();
    private final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();

    Users(StandInServer server) {
        this.server = server;
    }

    /** A new account, or null when the phone number already has one. */
    public synchronized User register(String phone, String password) {
        if (phone == null || byPhone.containsKey(phone)) {
            return null;
        }
        User user = new User(server.nextId(), phone, password);
        byId.put(user.id, user);
        byPhone.put(phone, user);
        return user;
    }

    public User byPhone(String phone) {
        return phone == null ? null : byPhone.get(phone);
    }

    public User byId(long id) {
        return byId.get(id);
    }

    /** The account whose id is the given text, or null (also for text that is not a number). */
    public User byId(String id) {
        try {
            return id == null ? null : byId.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** Gives the account a new login token (the old one stops working) and returns it. */
    public synchronized String login(User user) {
        if (user.token != null) {
            byToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return user.token;
    }

    public synchronized void logout(User user) {
        if (user.token != null) {
            byToken.remove(user.token);
            user.token = null;
        }
    }
}
