/*
 * Stand-in server paths of the login part (api.UserApi): codes sent by SMS or e-mail, log-in with phone and code,
 * phone or e-mail and password (MD5, as the app sends it), the last account, third-party accounts with binding a
 * phone, and finding the password again.
 * Users are State users; a user's e-mail is json "email", the third-party accounts are rows of "bindings"
 * (uid, account_type, union_id). Tables: codes (target = phone or e-mail, code, expires = epoch millis; one code per
 * target, used once; the user part's phone change uses them too), account_tokens (token, uid: what the account side answers, exchanged once for the app user
 * by user/login/indirectLogin), reset_checks (target: a code for a new password was checked).
 */
package standin.routes;

import com.google.gson.JsonObject;
import com.norberex.constant.app.URLPath;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import standin.ForumServer;
import standin.ForumServer.Failure;
import standin.State;

public class LoginRoutes {

    /** How long a code stays valid. */
    public static final long CODE_MILLIS = 5 * 60 * 1000;

    /** Seeded account (the shared first user): phone, e-mail and password (the app sends its MD5). */
    public static final String PHONE = "13800000001";
    public static final String EMAIL = "lin@forum.example";
    public static final String PASSWORD = "secret123";

    private static final Random RANDOM = new Random();

    public static void register(ForumServer server) {
        State state = server.state;
        seed(state);

        // Codes: login and binding by SMS, finding the password by SMS or e-mail.
        server.on(URLPath.URL_LOGIN_SEND_CODE, call -> {
            sendCode(state, call.required("mobile"));
            JsonObject data = new JsonObject();
            data.addProperty("captcha", "sent");
            return data;
        });
        server.on(URLPath.URL_LOGIN_FIND_SEND_CODE, call -> {
            // Two screens ask here: finding the password (mobile, area_code, type), and the phone change of the
            // settings, which a logged-in user makes (type_bind and sms_type besides).
            String phone = call.required("mobile");
            if (call.param("type_bind") != null) {
                call.login();
                sendCode(state, phone);
                return new JsonObject();
            }
            if (state.userByPhone(phone) == null) {
                throw new Failure(404, "this phone has no account");
            }
            sendCode(state, phone);
            return new JsonObject();
        });
        server.on(URLPath.URL_LOGIN_SEND_EMAIL_CODE, call -> {
            String email = call.required("email");
            if (userByEmail(state, email) == null) {
                throw new Failure(404, "this e-mail has no account");
            }
            sendCode(state, email);
            return new JsonObject();
        });

        // The account side: a checked phone code or password gives a one-time token for the app user.
        server.on(URLPath.URL_LOGIN_PHONE_LOGIN, call -> {
            String phone = call.required("phone");
            checkCode(state, phone, call.required("code"));
            State.User user = state.userByPhone(phone);
            if (user == null) {
                user = state.addUser(phone, "User " + phone.substring(phone.length() - 4));
            }
            return accountToken(state, user);
        });
        server.on(URLPath.URL_LOGIN_PHONE_CHECK, call -> {
            State.User user = state.userByPhone(call.required("phone"));
            if (user == null || !call.required("password").equals(user.password)) {
                throw new Failure(403, "wrong phone or password");
            }
            return accountToken(state, user);
        });
        server.on(URLPath.URL_LOGIN_EMAIL_CHECK, call -> {
            State.User user = userByEmail(state, call.required("email"));
            if (user == null || !call.required("password").equals(user.password)) {
                throw new Failure(403, "wrong e-mail or password");
            }
            return accountToken(state, user);
        });
        server.on(URLPath.URL_LOGIN_INDIRECT, call -> {
            String token = call.required("token");
            List<JsonObject> found = state.table("account_tokens").where(row -> token.equals(row.get("token").getAsString()));
            if (found.isEmpty()) {
                throw new Failure(403, "login expired, please log in again");
            }
            state.table("account_tokens").remove(found.get(0).get("id").getAsInt());
            return logIn(state, state.user(found.get(0).get("uid").getAsInt()));
        });
        // The last account again: its stored token and the MD5 of its uid.
        server.on(URLPath.URL_LOGIN_SMS_PHONE, call -> {
            State.User user = state.userByToken(call.required("mobile"));
            if (user == null || !md5(String.valueOf(user.id)).equals(call.required("code"))) {
                throw new Failure(403, "login expired, please log in again");
            }
            return logIn(state, user);
        });

        // Third-party accounts.
        server.on(URLPath.URL_LOGIN_AUTH_BIND_FLAG, call -> {
            JsonObject binding = binding(state, call.required("account_type"), call.required("access_token"));
            JsonObject data = new JsonObject();
            data.addProperty("uid", binding == null ? "0" : binding.get("uid").getAsString());
            return data;
        });
        server.on(URLPath.URL_LOGIN_CREATE_VISITOR, call -> {
            String type = call.required("account_type");
            String unionId = call.required("union_id");
            JsonObject binding = binding(state, type, unionId);
            if (binding != null) {
                return logIn(state, state.user(binding.get("uid").getAsInt()));
            }
            // Not bound yet: the phone checked by auth/locallogin (its token in "code") gets the account.
            String code = call.param("code");
            if (code == null || code.isEmpty()) {
                throw new Failure(400, "please bind a phone first");
            }
            List<JsonObject> found = state.table("account_tokens").where(row -> code.equals(row.get("token").getAsString()));
            if (found.isEmpty()) {
                throw new Failure(403, "phone check expired, please get a new code");
            }
            State.User user = state.user(found.get(0).get("uid").getAsInt());
            if (!state.table("bindings").where(row -> row.get("uid").getAsInt() == user.id
                    && type.equals(row.get("account_type").getAsString())).isEmpty()) {
                throw new Failure(409, "this phone is already bound to another account");
            }
            state.table("account_tokens").remove(found.get(0).get("id").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("uid", user.id);
            row.addProperty("account_type", type);
            row.addProperty("union_id", unionId);
            state.table("bindings").insert(row);
            return logIn(state, user);
        });

        // Finding the password: first the code is checked, then the new password set.
        server.on(URLPath.URL_LOGIN_RESET_PASSWORD, call -> {
            String phone = call.required("phone");
            return resetStep(state, state.userByPhone(phone), phone, call);
        });
        server.on(URLPath.URL_LOGIN_EMAIL_FIND, call -> {
            String email = call.required("email");
            return resetStep(state, userByEmail(state, email), email, call);
        });
    }

    private static Object resetStep(State state, State.User user, String target, ForumServer.Call call) throws Failure {
        if (user == null) {
            throw new Failure(404, "no such account");
        }
        String password = call.param("password");
        if (password == null || password.isEmpty()) {
            checkCode(state, target, call.required("code"));
            JsonObject check = new JsonObject();
            check.addProperty("target", target);
            state.table("reset_checks").insert(check);
            return new JsonObject();
        }
        List<JsonObject> checks = state.table("reset_checks").where(row -> target.equals(row.get("target").getAsString()));
        if (checks.isEmpty()) {
            throw new Failure(403, "please check the code first");
        }
        for (JsonObject check : checks) {
            state.table("reset_checks").remove(check.get("id").getAsInt());
        }
        user.password = password;
        return new JsonObject();
    }

    /** A new code for the phone or e-mail, replacing the one it had. */
    static String sendCode(State state, String target) {
        for (JsonObject old : state.table("codes").where(row -> target.equals(row.get("target").getAsString()))) {
            state.table("codes").remove(old.get("id").getAsInt());
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject row = new JsonObject();
        row.addProperty("target", target);
        row.addProperty("code", code);
        row.addProperty("expires", System.currentTimeMillis() + CODE_MILLIS);
        state.table("codes").insert(row);
        return code;
    }

    /** The code the server sent to the phone or e-mail and keeps, or null. */
    public static String codeOf(State state, String target) {
        List<JsonObject> rows = state.table("codes").where(row -> target.equals(row.get("target").getAsString()));
        return rows.isEmpty() ? null : rows.get(0).get("code").getAsString();
    }

    /** Checks the code sent to the target and uses it up; also the user part's check of a phone change. */
    public static void checkCode(State state, String target, String code) throws Failure {
        List<JsonObject> rows = state.table("codes").where(row -> target.equals(row.get("target").getAsString()));
        if (rows.isEmpty() || !rows.get(0).get("code").getAsString().equals(code)) {
            throw new Failure(403, "wrong verification code");
        }
        if (rows.get(0).get("expires").getAsLong() < System.currentTimeMillis()) {
            throw new Failure(403, "the verification code has expired");
        }
        state.table("codes").remove(rows.get(0).get("id").getAsInt());
    }

    private static JsonObject accountToken(State state, State.User user) {
        JsonObject row = new JsonObject();
        row.addProperty("token", UUID.randomUUID().toString());
        row.addProperty("uid", user.id);
        state.table("account_tokens").insert(row);
        JsonObject data = new JsonObject();
        data.addProperty("token", row.get("token").getAsString());
        return data;
    }

    /** Gives the user a new token and answers the app user (RespLoginVisitor). */
    static JsonObject logIn(State state, State.User user) {
        String token = state.logIn(user);
        JsonObject visitor = new JsonObject();
        visitor.addProperty("uid", String.valueOf(user.id));
        visitor.addProperty("nickname", user.name());
        visitor.addProperty("mobile", user.phone);
        visitor.addProperty("token", token);
        visitor.addProperty("profile_image", user.json.get("avatar").getAsString());
        visitor.addProperty("org_token", "org-" + token);
        return visitor;
    }

    private static JsonObject binding(State state, String type, String unionId) {
        List<JsonObject> rows = state.table("bindings").where(row -> type.equals(row.get("account_type").getAsString())
                && unionId.equals(row.get("union_id").getAsString()));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static State.User userByEmail(State state, String email) {
        for (State.User user : state.users()) {
            if (user.json.has("email") && email.equalsIgnoreCase(user.json.get("email").getAsString())) {
                return user;
            }
        }
        return null;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account of PHONE (the first user the parts share) gets a password and an e-mail address. */
    private static void seed(State state) {
        State.User user = state.userByPhone(PHONE);
        if (user == null) {
            user = state.addUser(PHONE, "Lin");
        }
        user.password = md5(PASSWORD);
        if (!user.json.has("email")) {
            user.json.addProperty("email", EMAIL);
        }
    }
}
