// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in backend's data: what the seed file holds (leagues, teams, players, matches with
 * scores and odds, users, posts, news, labels, banners, app settings) plus what the app sends
 * (sign-ups, logins and their tokens, SMS codes, follows, settings, posts, comments, channel and
 * task reports, uploads). Records are JSON objects with the seed's field names; every getter
 * hands out copies. All methods are synchronized, so request threads and tests may share it.
 * Seed times are relative ("startsInMinutes", "minutesAgo") and are turned into clock times
 * when the seed is loaded, so the data always sits around "now".
 */
public final class Store {

    /** A login session: the token the app sends as "Authorization: Bearer ...". */
    public static final class Session {
        public final String token;
        public final long uid;
        public final long issuedAt;
        public long expiresAt;
        public boolean revoked;

        Session(String token, long uid, long issuedAt, long expiresAt) {
            this.token = token;
            this.uid = uid;
            this.issuedAt = issuedAt;
            this.expiresAt = expiresAt;
        }

        public boolean isExpired(long now) {
            return now >= expiresAt;
        }
    }

    /** A stored upload. */
    public static final class Upload {
        public final String id;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;
        public final long uid;
        public final String type;

        Upload(String id, String fileName, String contentType, byte[] bytes, long uid, String type) {
            this.id = id;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
            this.uid = uid;
            this.type = type;
        }
    }

    public static final long DEFAULT_TOKEN_TTL_MS = 7L * 24 * 60 * 60 * 1000;

    private final String seedText;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();

    private long loadedAt;
    private long tokenTtlMs = DEFAULT_TOKEN_TTL_MS;
    private long nextId;

    private JsonObject config;
    private final Map<Long, JsonObject> leagues = new LinkedHashMap<>();
    private final Map<Long, JsonObject> teams = new LinkedHashMap<>();
    private final Map<Long, JsonObject> players = new LinkedHashMap<>();
    private final Map<Long, JsonObject> matches = new LinkedHashMap<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<Long, JsonObject> posts = new LinkedHashMap<>();
    private final Map<Long, JsonObject> comments = new LinkedHashMap<>();
    private final Map<Long, JsonObject> news = new LinkedHashMap<>();
    private final List<JsonObject> newsLabels = new ArrayList<>();
    private final List<JsonObject> newsTabs = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<JsonObject> channelReports = new ArrayList<>();
    private final List<JsonObject> taskReports = new ArrayList<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final Map<Long, String> imTokens = new HashMap<>();
    /** Other seed arrays by key (circles, micro videos, ...), plus rows the app added to them. */
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /**
     * Builds the store from seed text; "{base}" in the text becomes the server's base URL, so
     * image and page links point back at this server.
     */
    public Store(String seedText, String baseUrl) {
        this.seedText = seedText;
        this.baseUrl = baseUrl;
        reset();
    }

    // ---------------------------------------------------------------- seed

    /** Reads the seed file: system property sports.stub.seed, stubs/server/seed.json, or the class path. */
    public static String readSeed() throws IOException {
        String configured = System.getProperty(StubBackend.SEED_PROPERTY);
        if (configured != null && !configured.isEmpty()) {
            return new String(Files.readAllBytes(new File(configured).toPath()), StandardCharsets.UTF_8);
        }
        File dir = new File(System.getProperty("user.dir", ".")).getAbsoluteFile();
        for (int i = 0; i < 5 && dir != null; i++, dir = dir.getParentFile()) {
            for (String rel : new String[]{"stubs/server/seed.json", "main/stubs/server/seed.json"}) {
                File f = new File(dir, rel);
                if (f.isFile()) {
                    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                }
            }
        }
        for (String res : new String[]{"/seed.json", "/backend/seed.json"}) {
            try (InputStream in = Store.class.getResourceAsStream(res)) {
                if (in != null) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        throw new IOException("seed.json not found (set -D" + StubBackend.SEED_PROPERTY + "=<path>)");
    }

    /** Drops everything the app sent and loads the seed again, with times relative to now. */
    public synchronized void reset() {
        JsonObject seed = JsonParser.parseString(seedText.replace("{base}", baseUrl)).getAsJsonObject();
        loadedAt = System.currentTimeMillis();
        nextId = 900000;
        config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        fill(leagues, seed, "leagues");
        fill(teams, seed, "teams");
        fill(players, seed, "players");
        fill(matches, seed, "matches");
        fill(users, seed, "users");
        fill(posts, seed, "posts");
        fill(comments, seed, "comments");
        fill(news, seed, "news");
        fillList(newsLabels, seed, "newsLabels");
        fillList(newsTabs, seed, "newsTabs");
        fillList(banners, seed, "banners");
        for (JsonObject m : matches.values()) {
            m.addProperty("matchTimeMillis", loadedAt + Json.longOf(m, "startsInMinutes", 0) * 60_000L);
        }
        for (Map<Long, JsonObject> timed : List.of(posts, comments, news)) {
            for (JsonObject o : timed.values()) {
                o.addProperty("createdMillis", loadedAt - Json.longOf(o, "minutesAgo", 0) * 60_000L);
            }
        }
        for (JsonObject u : users.values()) {
            ensureArray(u, "followMatchIds");
            ensureArray(u, "followUserIds");
            if (!u.has("settings")) {
                u.add("settings", new JsonObject());
            }
        }
        sessions.clear();
        smsCodes.clear();
        channelReports.clear();
        taskReports.clear();
        uploads.clear();
        imTokens.clear();
        tables.clear();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !KNOWN_KEYS.contains(e.getKey())) {
                List<JsonObject> rows = new ArrayList<>();
                fillList(rows, seed, e.getKey());
                for (JsonObject o : rows) {
                    if (o.has("minutesAgo")) {
                        o.addProperty("createdMillis", loadedAt - Json.longOf(o, "minutesAgo", 0) * 60_000L);
                    }
                }
                tables.put(e.getKey(), rows);
            }
        }
    }

    private static final Set<String> KNOWN_KEYS = Set.of("leagues", "teams", "players", "matches", "users",
            "posts", "comments", "news", "newsLabels", "newsTabs", "banners");

    // ---------------------------------------------------------------- other tables

    /** The rows of another seed array (e.g. "circles"), copies; empty when the seed has none. */
    public synchronized List<JsonObject> table(String name) {
        return copies(tables.getOrDefault(name, new ArrayList<>()));
    }

    /** The row of a table with this "id", a copy, or null. */
    public synchronized JsonObject row(String name, long id) {
        for (JsonObject o : tables.getOrDefault(name, new ArrayList<>())) {
            if (Json.longOf(o, "id", Long.MIN_VALUE) == id) {
                return o.deepCopy();
            }
        }
        return null;
    }

    /** Adds a row (given a new "id" and "createdMillis" when it has none); returns a copy. */
    public synchronized JsonObject addRow(String name, JsonObject row) {
        JsonObject o = row.deepCopy();
        if (!o.has("id")) {
            o.addProperty("id", newId());
        }
        if (!o.has("createdMillis")) {
            o.addProperty("createdMillis", System.currentTimeMillis());
        }
        tables.computeIfAbsent(name, k -> new ArrayList<>()).add(o);
        return o.deepCopy();
    }

    /** Sets the given fields on the row with this "id"; returns the updated copy, or null. */
    public synchronized JsonObject updateRow(String name, long id, JsonObject changes) {
        for (JsonObject o : tables.getOrDefault(name, new ArrayList<>())) {
            if (Json.longOf(o, "id", Long.MIN_VALUE) == id) {
                setFields(o, changes);
                return o.deepCopy();
            }
        }
        return null;
    }

    /** Removes the row with this "id"; false when there is none. */
    public synchronized boolean removeRow(String name, long id) {
        return tables.getOrDefault(name, new ArrayList<>()).removeIf(o -> Json.longOf(o, "id", Long.MIN_VALUE) == id);
    }

    private static void fill(Map<Long, JsonObject> into, JsonObject seed, String key) {
        into.clear();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                into.put(o.get("id").getAsLong(), o);
            }
        }
    }

    private static void fillList(List<JsonObject> into, JsonObject seed, String key) {
        into.clear();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                into.add(e.getAsJsonObject());
            }
        }
    }

    private static void ensureArray(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** When the seed was last loaded (the "now" its relative times count from). */
    public synchronized long loadedAt() {
        return loadedAt;
    }

    private long newId() {
        return ++nextId;
    }

    private static List<JsonObject> copies(Iterable<JsonObject> source) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : source) {
            out.add(o.deepCopy());
        }
        return out;
    }

    private static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    // ---------------------------------------------------------------- app settings

    /** A section of the seed's "config" object (e.g. "appVersion", "echat"), or an empty object. */
    public synchronized JsonObject config(String section) {
        JsonElement e = config.get(section);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** Replaces a config section (tests use it, e.g. to publish a newer app version). */
    public synchronized void putConfig(String section, JsonObject value) {
        config.add(section, value.deepCopy());
    }

    // ---------------------------------------------------------------- sports data

    public synchronized List<JsonObject> leagues() {
        return copies(leagues.values());
    }

    public synchronized JsonObject league(long id) {
        return copy(leagues.get(id));
    }

    public synchronized List<JsonObject> teams() {
        return copies(teams.values());
    }

    public synchronized JsonObject team(long id) {
        return copy(teams.get(id));
    }

    public synchronized List<JsonObject> players() {
        return copies(players.values());
    }

    public synchronized List<JsonObject> matches() {
        return copies(matches.values());
    }

    public synchronized JsonObject match(long id) {
        return copy(matches.get(id));
    }

    /** Changes fields of a match (tests use it to move a score or a status on). */
    public synchronized void updateMatch(long id, JsonObject changes) {
        JsonObject m = matches.get(id);
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No match " + id);
        }
        setFields(m, changes);
    }

    // ---------------------------------------------------------------- users

    public synchronized List<JsonObject> users() {
        return copies(users.values());
    }

    public synchronized JsonObject user(long uid) {
        return copy(users.get(uid));
    }

    /** The user with this phone (area number ignored when null), or null. */
    public synchronized JsonObject userByPhone(String areaNo, String phone) {
        if (phone == null) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (phone.equals(Json.str(u, "mobile"))
                    && (areaNo == null || areaNo.equals(Json.str(u, "areaNo")) || Json.str(u, "areaNo") == null)) {
                return u.deepCopy();
            }
        }
        return null;
    }

    /** The user with this user name, phone or e-mail, or null. */
    public synchronized JsonObject userByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (login.equals(Json.str(u, "userName")) || login.equals(Json.str(u, "mobile"))
                    || login.equals(Json.str(u, "email"))) {
                return u.deepCopy();
            }
        }
        return null;
    }

    /** Registers a new user; a phone that is already taken is refused. */
    public synchronized JsonObject createUser(String areaNo, String phone, String password, String nickName) {
        if (userByPhone(areaNo, phone) != null) {
            throw new ApiError(ApiError.CONFLICT, "Phone already registered");
        }
        long uid = newId();
        JsonObject u = new JsonObject();
        u.addProperty("id", uid);
        u.addProperty("userName", "u" + uid);
        u.addProperty("nickName", nickName == null || nickName.isEmpty() ? "User" + uid : nickName);
        u.addProperty("mobile", phone);
        u.addProperty("areaNo", areaNo == null ? "86" : areaNo);
        u.addProperty("password", password);
        u.addProperty("img", baseUrl + "/img/avatar-default.png");
        u.addProperty("isNewUser", 1);
        u.addProperty("experienceLevel", 0);
        u.addProperty("balance", 0);
        u.addProperty("integral", 0);
        u.addProperty("wealthLevel", 0);
        u.addProperty("memberLevel", 0);
        u.addProperty("createdMillis", System.currentTimeMillis());
        u.add("followMatchIds", new JsonArray());
        u.add("followUserIds", new JsonArray());
        u.add("settings", new JsonObject());
        users.put(uid, u);
        return u.deepCopy();
    }

    /** Sets the given fields of a user (profile edits, password changes). */
    public synchronized JsonObject updateUser(long uid, JsonObject changes) {
        JsonObject u = requireUser(uid);
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!"id".equals(e.getKey())) {
                u.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return u.deepCopy();
    }

    private JsonObject requireUser(long uid) {
        JsonObject u = users.get(uid);
        if (u == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + uid);
        }
        return u;
    }

    /** A user's stored settings (key to value), as the app last sent them. */
    public synchronized JsonObject settings(long uid) {
        return requireUser(uid).getAsJsonObject("settings").deepCopy();
    }

    public synchronized void putSettings(long uid, JsonObject values) {
        JsonObject s = requireUser(uid).getAsJsonObject("settings");
        setFields(s, values);
    }

    // ---------------------------------------------------------------- sessions

    /** Starts a session for the user and returns its token. */
    public synchronized String issueToken(long uid) {
        requireUser(uid);
        String token = "tk" + UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        sessions.put(token, new Session(token, uid, now, now + tokenTtlMs));
        return token;
    }

    /** The session of a token, or null when the token was never issued. */
    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends a session (logout). */
    public synchronized void revokeToken(String token) {
        Session s = sessions.get(token);
        if (s != null) {
            s.revoked = true;
        }
    }

    /** Makes a token expired at once (tests use it for the refresh path). */
    public synchronized void expireToken(String token) {
        Session s = sessions.get(token);
        if (s != null) {
            s.expiresAt = System.currentTimeMillis() - 1;
        }
    }

    /** Lifetime of tokens issued from now on. */
    public synchronized void setTokenTtlMs(long ttlMs) {
        this.tokenTtlMs = ttlMs;
    }

    /** The live tokens of a user, oldest first. */
    public synchronized List<String> tokensOf(long uid) {
        List<String> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Session s : sessions.values()) {
            if (s.uid == uid && !s.revoked && !s.isExpired(now)) {
                out.add(s.token);
            }
        }
        return out;
    }

    /** The IM token of a user or guest (one per id, made on first request). */
    public synchronized String imToken(long id) {
        String t = imTokens.get(id);
        if (t == null) {
            t = "im" + UUID.randomUUID().toString().replace("-", "");
            imTokens.put(id, t);
        }
        return t;
    }

    // ---------------------------------------------------------------- SMS codes

    /** Makes and keeps a 6-digit code for the phone; it is printed on stdout like a sent SMS. */
    public synchronized String sendSmsCode(String areaNo, String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(key(areaNo, phone), code);
        System.out.println("[stub-backend] SMS code for +" + (areaNo == null ? "" : areaNo) + " " + phone
                + " (type " + type + "): " + code);
        return code;
    }

    /** The latest code sent to the phone (any area number), or null. */
    public synchronized String lastSmsCode(String phone) {
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (e.getKey().endsWith("|" + phone)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** True when the code is the one sent to the phone; a matching code is used up. */
    public synchronized boolean consumeSmsCode(String areaNo, String phone, String code) {
        if (code == null) {
            return false;
        }
        String k = key(areaNo, phone);
        String expected = smsCodes.get(k);
        if (expected == null) {
            for (Map.Entry<String, String> e : smsCodes.entrySet()) {
                if (e.getKey().endsWith("|" + phone)) {
                    k = e.getKey();
                    expected = e.getValue();
                }
            }
        }
        if (code.equals(expected)) {
            smsCodes.remove(k);
            return true;
        }
        return false;
    }

    private static String key(String areaNo, String phone) {
        return (areaNo == null ? "" : areaNo) + "|" + phone;
    }

    // ---------------------------------------------------------------- follows

    public synchronized Set<Long> followedMatchIds(long uid) {
        Set<Long> out = new LinkedHashSet<>();
        for (JsonElement e : requireUser(uid).getAsJsonArray("followMatchIds")) {
            out.add(e.getAsLong());
        }
        return out;
    }

    /** Adds a followed match; false when it was already followed. */
    public synchronized boolean followMatch(long uid, long matchId) {
        if (!matches.containsKey(matchId)) {
            throw new ApiError(ApiError.NOT_FOUND, "No match " + matchId);
        }
        JsonArray ids = requireUser(uid).getAsJsonArray("followMatchIds");
        if (ids.contains(new JsonPrimitive(matchId))) {
            return false;
        }
        ids.add(matchId);
        return true;
    }

    /** Removes a followed match; false when it was not followed. */
    public synchronized boolean unfollowMatch(long uid, long matchId) {
        return requireUser(uid).getAsJsonArray("followMatchIds").remove(new JsonPrimitive(matchId));
    }

    public synchronized Set<Long> followedUserIds(long uid) {
        Set<Long> out = new LinkedHashSet<>();
        for (JsonElement e : requireUser(uid).getAsJsonArray("followUserIds")) {
            out.add(e.getAsLong());
        }
        return out;
    }

    public synchronized boolean followUser(long uid, long otherUid) {
        requireUser(otherUid);
        JsonArray ids = requireUser(uid).getAsJsonArray("followUserIds");
        if (uid == otherUid || ids.contains(new JsonPrimitive(otherUid))) {
            return false;
        }
        ids.add(otherUid);
        return true;
    }

    public synchronized boolean unfollowUser(long uid, long otherUid) {
        return requireUser(uid).getAsJsonArray("followUserIds").remove(new JsonPrimitive(otherUid));
    }

    /** Number of users following the given user. */
    public synchronized int fansOf(long uid) {
        int n = 0;
        JsonPrimitive id = new JsonPrimitive(uid);
        for (JsonObject u : users.values()) {
            if (u.getAsJsonArray("followUserIds").contains(id)) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- posts, comments, news

    /** Posts, newest first. */
    public synchronized List<JsonObject> posts() {
        return Json.newestFirst(copies(posts.values()));
    }

    public synchronized JsonObject post(long id) {
        return copy(posts.get(id));
    }

    /** Sets the given fields of a post (likes, votes); returns the updated copy, or null. */
    public synchronized JsonObject updatePost(long id, JsonObject changes) {
        JsonObject p = posts.get(id);
        if (p == null) {
            return null;
        }
        setFields(p, changes);
        return p.deepCopy();
    }

    /** Counts the user's like on a post once; returns the post's like count. */
    public synchronized int likePost(long id, long uid) {
        JsonObject p = posts.get(id);
        JsonArray likedBy = Json.arr(p, "likedBy");
        for (JsonElement e : likedBy) {
            if (e.getAsLong() == uid) {
                return Json.intOf(p, "likeCount", 0);
            }
        }
        likedBy.add(uid);
        p.add("likedBy", likedBy);
        p.addProperty("likeCount", Json.intOf(p, "likeCount", 0) + 1);
        return Json.intOf(p, "likeCount", 0);
    }

    /** Puts on a comment's answer its likeCount with the likes sent for it (news/commentlike, table "commentLikes") and whether the caller's is one (like). */
    public synchronized void addCommentLikes(JsonObject o, JsonObject c, Long caller) {
        int likes = Json.intOf(c, "likeCount", 0);
        boolean liked = false;
        for (JsonObject m : table("commentLikes")) {
            if (Json.longOf(m, "commentId", -1) == Json.longOf(c, "id", 0)) {
                likes++;
                liked |= caller != null && Json.longOf(m, "uid", -1) == caller;
            }
        }
        o.addProperty("likeCount", likes);
        o.addProperty("like", liked);
    }

    /** Deletes a post (by its author or a moderator); false when there is none. */
    public synchronized boolean removePost(long id) {
        return posts.remove(id) != null;
    }

    /** Stores a post the app sent; returns it with its new id. */
    public synchronized JsonObject addPost(long uid, JsonObject fields) {
        requireUser(uid);
        JsonObject p = fields.deepCopy();
        long id = newId();
        p.addProperty("id", id);
        p.addProperty("uid", uid);
        p.addProperty("createdMillis", System.currentTimeMillis());
        if (!p.has("likeCount")) {
            p.addProperty("likeCount", 0);
        }
        p.addProperty("commentCount", 0);
        posts.put(id, p);
        return p.deepCopy();
    }

    /** Comments on a target ("news" or "post" and its id), oldest first. */
    public synchronized List<JsonObject> comments(String targetType, long targetId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments.values()) {
            if (targetType.equals(Json.str(c, "targetType")) && Json.longOf(c, "targetId", -1) == targetId) {
                out.add(c.deepCopy());
            }
        }
        return out;
    }

    /** Stores a comment the app sent and counts it on its target. */
    public synchronized JsonObject addComment(long uid, String targetType, long targetId, String content, Long parentId) {
        requireUser(uid);
        Map<Long, JsonObject> targets = "news".equals(targetType) ? news : posts;
        JsonObject target = targets.get(targetId);
        if (target == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No " + targetType + " " + targetId);
        }
        JsonObject c = new JsonObject();
        long id = newId();
        c.addProperty("id", id);
        c.addProperty("uid", uid);
        c.addProperty("targetType", targetType);
        c.addProperty("targetId", targetId);
        c.addProperty("content", content);
        if (parentId != null) {
            c.addProperty("parentId", parentId);
        }
        c.addProperty("likeCount", 0);
        c.addProperty("createdMillis", System.currentTimeMillis());
        comments.put(id, c);
        target.addProperty("commentCount", Json.longOf(target, "commentCount", 0) + 1);
        return c.deepCopy();
    }

    /** News articles, newest first. */
    public synchronized List<JsonObject> news() {
        return Json.newestFirst(copies(news.values()));
    }

    public synchronized JsonObject newsItem(long id) {
        return copy(news.get(id));
    }

    /** Sets the given fields of an article (tests use it to give it another row type). */
    public synchronized void updateNews(long id, JsonObject changes) {
        setFields(news.get(id), changes);
    }

    /** Copies each field of changes onto o. */
    private static void setFields(JsonObject o, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    public synchronized List<JsonObject> newsLabels() {
        return copies(newsLabels);
    }

    public synchronized List<JsonObject> newsTabs() {
        return copies(newsTabs);
    }

    public synchronized List<JsonObject> banners() {
        return copies(banners);
    }

    // ---------------------------------------------------------------- reports and uploads

    /** Keeps an install/registration channel report. */
    public synchronized void addChannelReport(JsonObject report) {
        JsonObject r = report.deepCopy();
        r.addProperty("time", System.currentTimeMillis());
        channelReports.add(r);
    }

    public synchronized List<JsonObject> channelReports() {
        return copies(channelReports);
    }

    /**
     * Counts a finished task of the user (watch time, sign-in...) and adds its experience points;
     * returns the report with the user's new total.
     */
    public synchronized JsonObject addTaskReport(long uid, int type) {
        JsonObject u = requireUser(uid);
        JsonObject points = config("taskPoints");
        long gained = Json.longOf(points, String.valueOf(type), 0);
        long total = Json.longOf(u, "experience", 0) + gained;
        u.addProperty("experience", total);
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("type", type);
        r.addProperty("gained", gained);
        r.addProperty("total", total);
        r.addProperty("time", System.currentTimeMillis());
        taskReports.add(r);
        return r.deepCopy();
    }

    public synchronized List<JsonObject> taskReports() {
        return copies(taskReports);
    }

    /** Keeps uploaded bytes; the returned id is served at /files/&lt;id&gt;. */
    public synchronized Upload saveUpload(long uid, String type, String fileName, String contentType, byte[] bytes) {
        String id = Long.toString(newId(), 36) + "-" + (fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        Upload u = new Upload(id, fileName, contentType, bytes.clone(), uid, type);
        uploads.put(id, u);
        return u;
    }

    public synchronized Upload upload(String id) {
        return uploads.get(id);
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads.values());
    }
}
