// Stands in for the app's backend: its in-memory data, loaded from /backend/seed.json and kept as JSON trees.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Each top-level array of the seed is a table of JSON objects with a string "id"; other top-level
 * values (e.g. "version") are plain settings. Tokens and SMS codes live beside the tables.
 */
public class Store {

    final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Random random = new Random();
    private int seq = 100000;

    public Store(JsonObject db) {
        this.db = db;
    }

    public static Store fromSeed() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(in).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
    }

    // ---- tables

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public JsonObject setting(String name) {
        return db.getAsJsonObject(name);
    }

    public List<JsonObject> all(String table) {
        return where(table, o -> true);
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject first(String table, Predicate<JsonObject> test) {
        List<JsonObject> l = where(table, test);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject get(String table, String id) {
        return id == null ? null : first(table, o -> id.equals(s(o, "id")));
    }

    /** Adds the row, giving it a fresh "id" and "createTime" when it has none. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId());
        if (!row.has("createTime")) row.addProperty("createTime", now());
        table(table).add(row);
        return row;
    }

    public int remove(String table, Predicate<JsonObject> test) {
        int n = 0;
        for (Iterator<JsonElement> it = table(table).iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public String nextId() {
        return String.valueOf(++seq);
    }

    // ---- users, tokens, SMS codes

    public JsonObject userByToken(String token) {
        return token == null ? null : get("users", tokens.get(token));
    }

    public JsonObject userByPhone(String phone) {
        return phone == null ? null : first("users", u -> phone.equals(s(u, "loginName")) || phone.equals(s(u, "mobile")));
    }

    /** Hands out a new token (the user's "ticket"); older tokens of the user stay valid until logout. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "id"));
        user.addProperty("ticket", token);
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    /** Makes every token of the user invalid (as after a password change). */
    public void logoutAll(JsonObject user) {
        tokens.values().removeIf(id -> id.equals(s(user, "id")));
    }

    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        return code;
    }

    public String lastSms(String phone) {
        return sms.get(phone);
    }

    /** Checks and uses up the code last sent to the phone. */
    public void checkSms(String phone, String code) {
        if (phone == null || code == null || !code.equals(sms.get(phone))) {
            throw new BackendServer.Fail(1000, "验证码错误");
        }
        sms.remove(phone);
    }

    // ---- JSON helpers

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    public static double d(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    public static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    /** Builds an object from name/value pairs; values may be String, Number, Boolean, JsonElement or null. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], json(kv[n + 1]));
        return o;
    }

    public static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    public static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** Copies only the named fields. */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k));
        return out;
    }

    public static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        int from = Math.min(all.size(), (pageNumber - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** A page in the backend's paging shape {records,total,size,current,pages}. */
    public static JsonObject pageObj(List<JsonObject> all, int pageNumber, int pageSize) {
        return obj("records", arr(page(all, pageNumber, pageSize)), "total", all.size(), "size", pageSize,
                "current", pageNumber, "pages", (all.size() + pageSize - 1) / pageSize);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Formats an amount without a trailing ".0". */
    public static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }
}
