// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * User-centre endpoints: sign-up, login and logout, SMS codes, token refresh, the user's state and
 * profile, and what the account tab shows (anchor, wealth, balance, banners, unread questions,
 * member level). Paths are those of repository.UserRepository, remote.ApiService and
 * user.ui.member.vm.MemberVM.
 */
final class UserRoutes {

    private static final String U = AppRoutes.P + "-usercenter/app/user";

    private final StubBackend backend;
    private final Store store;

    UserRoutes(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    void register() {
        // repository.UserRepository (login screens of the user tab)
        backend.open(U + "/login/password", this::loginPassword);
        backend.open(U + "/login/username", this::loginUsername);
        backend.open(U + "/logout", this::logout);
        backend.open(U + "/register", this::registerUser);
        backend.open(U + "/sms/code", this::sendCode);
        backend.open(U + "/sms/code/verify", this::loginWithCode);
        // app.background.LoginHelper.fetchToken -> UserRepository.wrapCallback (9527-9529 handling of the main screen)
        backend.open(U + "/token/refresh", this::refreshToken);
        // remote.ApiService.requestUserState (main screen start and login changes)
        backend.route(U + "/state", r -> userView(store.user(backend.requireUid(r)), r.bearerToken(), true));
        // user tab (user.ui.account.AccountFragment through UserRepository)
        backend.route(U + "/info", this::info);
        backend.route(U + "/info/update", this::updateInfo);
        backend.route(U + "/personal/info", this::personalInfo);
        backend.route(U + "/anchor", this::anchor);
        backend.route(U + "/wealth", this::wealth);
        backend.route(U + "/amount", this::amount);
        backend.route(U + "/banner/list", this::banners);
        // banner.BannerRepository.getBanners (news hot list: position 2): GET position -> [CommonBannerInfo]
        backend.route(AppRoutes.P + "-support/app/banner/list", this::banners);
        backend.route(U + "/question/unread", r -> Json.intOf(store.user(backend.requireUid(r)), "unreadQuestions", 0));
        backend.route(U + "/question/unread/clear", this::clearUnread);
        // user.ui.member.vm.MemberVM.loadMemberLevel / requestLevel (AccountFragment)
        backend.route("/app/member/level", this::memberLevel);
    }

    // ---------------------------------------------------------------- views

    /**
     * A user as com.valnetra.sports.baselib.data.UserInfo reads it. The phone and the token are
     * only in the user's own view.
     */
    static JsonObject userView(JsonObject u, String token, boolean self) {
        JsonObject o = new JsonObject();
        long uid = Json.longOf(u, "id", 0);
        o.addProperty("uid", uid);
        o.addProperty("userName", Json.str(u, "userName"));
        o.addProperty("nickName", Json.str(u, "nickName"));
        o.addProperty("img", Json.str(u, "img"));
        o.addProperty("areaNo", Json.str(u, "areaNo"));
        o.addProperty("personalDesc", Json.str(u, "personalDesc", ""));
        o.addProperty("isNewUser", Json.intOf(u, "isNewUser", 0));
        o.addProperty("experienceLevel", Json.intOf(u, "experienceLevel", 0));
        if (self) {
            o.addProperty("mobile", Json.str(u, "mobile"));
            if (token != null) {
                o.addProperty("token", token);
            }
            o.addProperty("modifyPwd", Json.str(u, "password") == null ? "0" : "1");
            o.addProperty("isRes", Json.str(u, "mobile") == null ? "0" : "1");
            o.addProperty("inviteUrl", Json.str(u, "inviteUrl", ""));
            o.addProperty("balance", money(Json.doubleOf(u, "balance", 0)));
            o.addProperty("validBalance", money(Json.doubleOf(u, "balance", 0)));
            o.addProperty("integralAmount", String.valueOf(Json.longOf(u, "integral", 0)));
        }
        return o;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private JsonObject loggedIn(JsonObject user) {
        long uid = Json.longOf(user, "id", 0);
        String token = store.issueToken(uid);
        JsonObject changes = new JsonObject();
        changes.addProperty("lastLoginMillis", System.currentTimeMillis());
        store.updateUser(uid, changes);
        return userView(store.user(uid), token, true);
    }

    // ---------------------------------------------------------------- login and sign-up

    private Object loginPassword(StubRequest r) {
        String phone = r.firstParam("phone", "mobile");
        String password = r.param("password");
        if (phone == null || password == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Phone and password are required");
        }
        JsonObject user = store.userByPhone(r.param("areaNo"), phone);
        if (user == null) {
            user = store.userByLogin(phone);
        }
        return checkPassword(user, password);
    }

    private Object loginUsername(StubRequest r) {
        String name = r.firstParam("username", "userName");
        String password = r.param("password");
        if (name == null || password == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "User name and password are required");
        }
        return checkPassword(store.userByLogin(name), password);
    }

    private Object checkPassword(JsonObject user, String password) {
        if (user == null || !password.equals(Json.str(user, "password"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "Wrong account or password");
        }
        if (Json.bool(user, "frozen")) {
            throw new ApiError(ApiError.CONFLICT, "Account is frozen");
        }
        return loggedIn(user);
    }

    private Object logout(StubRequest r) {
        String token = r.bearerToken();
        Store.Session s = store.session(token);
        if (s == null) {
            return new JsonObject();
        }
        store.revokeToken(token);
        return userView(store.user(s.uid), null, true);
    }

    private Object registerUser(StubRequest r) {
        String phone = r.firstParam("phone", "mobile");
        String password = r.param("password");
        String areaNo = r.param("areaNo", "86");
        if (phone == null || password == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Phone and password are required");
        }
        if (store.userByPhone(areaNo, phone) != null) {
            throw new ApiError(ApiError.CONFLICT, "Phone already registered");
        }
        if (!store.consumeSmsCode(areaNo, phone, r.param("code"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "Wrong or expired code");
        }
        JsonObject user = store.createUser(areaNo, phone, password, r.firstParam("nickName", "nickname"));
        return loggedIn(user);
    }

    private Object sendCode(StubRequest r) {
        String phone = r.firstParam("phone", "mobile");
        if (phone == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Phone is required");
        }
        String type = r.param("type", "1");
        String areaNo = r.param("areaNo", "86");
        if ("2".equals(type) && store.userByPhone(areaNo, phone) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "Phone is not registered");
        }
        store.sendSmsCode(areaNo, phone, type);
        return "sent";
    }

    /** Login with an SMS code; an unknown phone is signed up on the way. */
    private Object loginWithCode(StubRequest r) {
        String phone = r.firstParam("phone", "mobile");
        String areaNo = r.param("areaNo", "86");
        if (phone == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Phone is required");
        }
        if (!store.consumeSmsCode(areaNo, phone, r.param("code"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "Wrong or expired code");
        }
        JsonObject user = store.userByPhone(areaNo, phone);
        if (user == null) {
            user = store.createUser(areaNo, phone, null, null);
        }
        return loggedIn(user);
    }

    /** A new token for a known session, even an expired one; the old token ends. */
    private Object refreshToken(StubRequest r) {
        String token = r.bearerToken();
        Store.Session s = store.session(token);
        if (s == null || s.revoked) {
            throw new ApiError(ApiError.TOKEN_INVALID, "Login is no longer valid, please log in again");
        }
        store.revokeToken(token);
        return store.issueToken(s.uid);
    }

    // ---------------------------------------------------------------- profile

    private Object info(StubRequest r) {
        Long caller = backend.currentUid(r);
        long uid = r.longParam("uid", caller == null ? 0 : caller);
        if (uid == 0) {
            throw new ApiError(ApiError.LOGIN_REQUIRED, "Please log in first");
        }
        JsonObject user = store.user(uid);
        if (user == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + uid);
        }
        boolean self = caller != null && caller == uid;
        return userView(user, self ? r.bearerToken() : null, self);
    }

    private Object updateInfo(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonObject changes = new JsonObject();
        JsonObject body = r.body();
        for (Map.Entry<String, String> e : r.params().entrySet()) {
            String key = e.getKey();
            if ("uid".equals(key) || "id".equals(key) || "password".equals(key) || "mobile".equals(key)) {
                continue;
            }
            JsonElement value = body.has(key) ? body.get(key) : new com.google.gson.JsonPrimitive(e.getValue());
            switch (key) {
                case "nickname":
                    changes.add("nickName", value);
                    break;
                case "headImgUrl":
                case "avatar":
                case "imgUrl":
                    changes.add("img", value);
                    break;
                case "desc":
                case "signature":
                    changes.add("personalDesc", value);
                    break;
                default:
                    changes.add(key, value);
            }
        }
        if (changes.size() == 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "Nothing to update");
        }
        store.updateUser(uid, changes);
        return "ok";
    }

    private Object personalInfo(StubRequest r) {
        Long caller = backend.currentUid(r);
        long uid = r.longParam("uid", caller == null ? 0 : caller);
        JsonObject u = store.user(uid);
        if (u == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + uid);
        }
        int posts = 0;
        int videos = 0;
        for (JsonObject p : store.posts()) {
            if (Json.longOf(p, "uid", -1) == uid) {
                posts++;
            }
        }
        int articles = 0;
        for (JsonObject n : store.news()) {
            if (Json.longOf(n, "uid", -1) == uid) {
                articles++;
                if (Json.intOf(n, "mediaType", 0) == 1) {
                    videos++;
                }
            }
        }
        int comments = 0;
        for (JsonObject c : allComments()) {
            if (Json.longOf(c, "uid", -1) == uid) {
                comments++;
            }
        }
        JsonObject o = new JsonObject();
        String anchorId = Json.str(u, "anchorId");
        o.addProperty("id", String.valueOf(uid));
        o.addProperty("userId", String.valueOf(uid));
        o.addProperty("nickname", Json.str(u, "nickName"));
        o.addProperty("headImgUrl", Json.str(u, "img"));
        o.addProperty("anchor", anchorId != null);
        o.addProperty("anchorId", anchorId);
        o.addProperty("attention", caller != null && store.followedUserIds(caller).contains(uid));
        o.addProperty("fansCount", String.valueOf(store.fansOf(uid)));
        o.addProperty("focusCount", String.valueOf(store.followedUserIds(uid).size()));
        o.addProperty("postCount", posts);
        o.addProperty("dynamicCount", posts);
        o.addProperty("articleCount", articles);
        o.addProperty("informationCount", articles);
        o.addProperty("videoCount", videos);
        o.addProperty("commentCount", comments);
        o.addProperty("commentAndReplyCount", comments);
        o.addProperty("newsCommentCount", comments);
        o.addProperty("favoriteCount", 0);
        o.addProperty("newsFavoriteCount", 0);
        o.addProperty("footprintCount", 0);
        o.addProperty("newsFootprintCount", 0);
        o.addProperty("isEditor", Json.intOf(u, "isEditor", 0));
        o.addProperty("isProphecyAuthor", Json.intOf(u, "isProphecyAuthor", 0));
        o.addProperty("wealthLevelImg", wealthImg(u));
        o.addProperty("nobiliyImg", Json.str(u, "nobilityImg", ""));
        return o;
    }

    private List<JsonObject> allComments() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.news()) {
            out.addAll(store.comments("news", Json.longOf(n, "id", 0)));
        }
        for (JsonObject p : store.posts()) {
            out.addAll(store.comments("post", Json.longOf(p, "id", 0)));
        }
        return out;
    }

    private String wealthImg(JsonObject u) {
        int level = Json.intOf(u, "wealthLevel", 0);
        return level <= 0 ? "" : store.baseUrl() + "/img/wealth-" + level + ".png";
    }

    private Object anchor(StubRequest r) {
        JsonObject u = store.user(backend.requireUid(r));
        JsonObject o = new JsonObject();
        String anchorId = Json.str(u, "anchorId");
        if (anchorId != null) {
            o.addProperty("anchorId", anchorId);
        }
        return o;
    }

    private Object wealth(StubRequest r) {
        JsonObject u = store.user(backend.requireUid(r));
        JsonObject o = new JsonObject();
        o.addProperty("wealthLevel", Json.intOf(u, "wealthLevel", 0));
        o.addProperty("wealthLevelImg", wealthImg(u));
        return o;
    }

    private Object amount(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonObject u = store.user(uid);
        JsonObject o = new JsonObject();
        o.addProperty("balance", Json.doubleOf(u, "balance", 0));
        o.addProperty("integral", Json.longOf(u, "integral", 0));
        o.addProperty("userId", uid);
        o.addProperty("description", Json.str(store.config("pay"), "balanceDescription", ""));
        return o;
    }

    /** Banners of a position ("position") and client ("client"), in their order. */
    private Object banners(StubRequest r) {
        String position = r.param("position");
        String client = r.param("client");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject b : store.banners()) {
            if (position != null && !position.equals(Json.str(b, "position"))) {
                continue;
            }
            if (client != null && Json.str(b, "client") != null && !client.contains(Json.str(b, "client"))) {
                continue;
            }
            chosen.add(b);
        }
        chosen.sort((a, b) -> Integer.compare(Json.intOf(a, "sort", 0), Json.intOf(b, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject b : Json.slice(chosen, r, 20)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.longOf(b, "id", 0));
            o.addProperty("imgUrl", Json.str(b, "imgUrl"));
            o.addProperty("link", Json.str(b, "link"));
            o.addProperty("title", Json.str(b, "title", ""));
            out.add(o);
        }
        return out;
    }

    private Object clearUnread(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonObject changes = new JsonObject();
        changes.addProperty("unreadQuestions", 0);
        store.updateUser(uid, changes);
        return "ok";
    }

    private Object memberLevel(StubRequest r) {
        JsonObject u = store.user(backend.requireUid(r));
        int level = Json.intOf(u, "memberLevel", 0);
        JsonArray names = Json.arr(store.config("member"), "levelNames");
        JsonObject o = new JsonObject();
        o.addProperty("currentLevel", level);
        o.addProperty("currentLevelValue", level < names.size() ? names.get(level).getAsString() : "V" + level);
        return o;
    }
}
