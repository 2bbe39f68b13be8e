/*
 * The stand-in server's in-memory data: tables of JSON rows with generated ids, and the users with their tokens.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class State {

    /** Rows of one kind (posts, comments ...), newest last, each with an "id". */
    public static class Table {
        private final List<JsonObject> rows = new CopyOnWriteArrayList<>();
        private int nextId = 1;

        public synchronized JsonObject insert(JsonObject row) {
            if (!row.has("id")) {
                row.addProperty("id", nextId);
            }
            nextId = Math.max(nextId, row.get("id").getAsInt()) + 1;
            rows.add(row);
            return row;
        }

        public JsonObject find(int id) {
            for (JsonObject row : rows) {
                if (row.get("id").getAsInt() == id) {
                    return row;
                }
            }
            return null;
        }

        public List<JsonObject> where(Predicate<JsonObject> test) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : rows) {
                if (test.test(row)) {
                    found.add(row);
                }
            }
            return found;
        }

        public boolean remove(int id) {
            return rows.removeIf(row -> row.get("id").getAsInt() == id);
        }

        public List<JsonObject> all() {
            return new ArrayList<>(rows);
        }
    }

    /** A registered user; {@link #json} is what the profile answers carry. */
    public static class User {
        public final int id;
        public final JsonObject json = new JsonObject();
        public String phone;
        public String password;
        public String token;

        User(int id) {
            this.id = id;
        }

        public String name() {
            JsonElement name = json.get("nickname");
            return name == null ? "" : name.getAsString();
        }
    }

    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    private final List<User> users = new CopyOnWriteArrayList<>();

    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    public synchronized User addUser(String phone, String nickname) {
        User user = new User(users.size() + 1);
        user.phone = phone;
        user.json.addProperty("uid", user.id);
        user.json.addProperty("nickname", nickname);
        user.json.addProperty("avatar", "");
        users.add(user);
        return user;
    }

    public User user(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User user : users) {
            if (phone != null && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        for (User user : users) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public List<User> users() {
        return new ArrayList<>(users);
    }

    /** Gives the user a new token, which later requests carry in their "accesstoken" header. */
    public String logIn(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }
}
