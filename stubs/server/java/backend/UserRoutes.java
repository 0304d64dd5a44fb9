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
        registerAccount();
        registerMessages();
        registerWallet();
        registerMember();
    }

    /** Wallet, recharge orders, records, exchange, withdrawal and its accounts, invites. */
    private void registerWallet() {
        // LiveEndActivity and its recharge tab (WalletVM): balance, channels, order; the pay SDKs answer unpaid
        backend.route("/app/wallet/amount", this::amount);
        backend.route("/app/wallet/recharge/channels", r -> store.table("rechargeChannels"));
        backend.route("/app/wallet/recharge/create", this::createRecharge);
        // exchange tab: POST amount (hundredths) -> message; GET -> WdInfoBean (this month's counts and quotas)
        backend.route("/app/wallet/exchange", this::exchange);
        backend.route("/app/wallet/withdraw/info", this::withdrawInfo);
        // AVLiveEndPageActivity tabs: GET page -> {records}
        backend.route("/app/wallet/recharge/records", this::rechargeRecords);
        backend.route("/app/wallet/spend/records", r -> records(Json.slice(spends(r), r, 20)));
        backend.route("/app/wallet/withdraw/records", this::withdrawRecords);
        // ui.task.WdListFragment (datasource.ListDataSource): GET page -> page of {actualAmount, createTime, status}
        backend.route(AppRoutes.P + "-usercenter/app/withdraw/list", this::withdrawList);
        // AlphaEnterRoomDebugActivity (BallTkBuyVM): GET payOrderId -> OrderEntity; POST cancel / refund -> OrderCloseEntity
        backend.route(U + "/order", this::order);
        backend.route(U + "/order/cancel", r -> closeOrder(r, 4));
        backend.route(U + "/order/refund", r -> closeOrder(r, 3));
        // AIGCGeneratorNoteActivity (WdVM): bound accounts, purse, whether the purse counts in diamonds
        backend.route("/app/wd/queryAliPayStatus", r -> !accounts(backend.requireUid(r), "1").isEmpty());
        backend.route("/app/wd/queryBankStatus", r -> !accounts(backend.requireUid(r), "2").isEmpty());
        backend.route("/app/wd/queryPurse", r -> purse(me(r)));
        backend.route("/app/wd/queryDiamondMode", r -> Json.bool(store.config("pay"), "diamondMode"));
        // ItemRedirectActivity (WdConsumerPurseVM): purse, code to the own phone, withdraw
        backend.route("/app/wdConsumerPurse/loadPurse", r -> purse(me(r)));
        backend.route("/app/wdConsumerPurse/sendSmsCode", r -> sendOwnCode(r, "5"));
        backend.route("/app/wdConsumerPurse/withdraw", this::withdraw);
        // CommentMediaBrowserActivity (AliPayAccountListVM): GET bindType -> [WdAccount]; POST WdAccountReqBody -> unbind
        backend.route("/app/aliPayAccountList/loadAccounts", r -> accounts(backend.requireUid(r), r.param("bindType", "1")));
        backend.route("/app/aliPayAccountList/unbind", this::unbindAccount);
        // DianDianSettingActivity (AliPayBindVM) and AdGyrosEasterEggActivity (BindBankCardVM): code, bank list, bind
        backend.route("/app/aliPayBind/sendCode", r -> sendOwnCode(r, "5"));
        backend.route("/app/aliPayBind/bind", this::bindAccount);
        backend.route("/app/bindBankCard/sendCode", r -> sendOwnCode(r, "5"));
        backend.route("/app/bindBankCard/loadBankList", r -> strings(store.table("banks"), "name"));
        backend.route("/app/bindBankCard/bindBankCard", this::bindAccount);
        // ShortVideoFeedActivity (InviteRecordVM): GET pageIndex -> VisitorRecord; MPubActivityNew: records, invite info
        backend.route("/app/inviteRecord/loadRecords", this::inviteRecords);
        backend.route(U + "/remittance/records", this::remittanceRecords);
        backend.route(U + "/invite/info", this::inviteInfo);
    }

    /** Membership: privileges of the levels, tasks, rules, ball-ticket exchange. */
    private void registerMember() {
        // UColActivity, MyMemberTaskFragment, GroupThresholdActivity, ColumnFloatPanelActivity (MemberVM)
        backend.route("/app/member/privilege", this::privilege);
        backend.route("/app/member/task/undo", this::undoneTasks);
        backend.route("/app/member/task/done", r -> doneTasks(backend.requireUid(r)));
        backend.route("/app/member/rules", r -> store.table("memberRules"));
        // DVCameraActivity, GroupChatAddAdminActivity (MemberVM): exchange info, exchange, history
        backend.route("/app/member/exchange/info", r -> exchangeInfo(me(r)));
        backend.route("/app/member/exchange", this::exchangeTickets);
        backend.route("/app/member/exchange/history", this::exchangeHistory);
    }

    /** Messages, follows and favourites of the user. */
    private void registerMessages() {
        // MyMessageFragment (MyMessageVM): GET type (0 likes, 1 comments and replies), userId, page -> [MessageBean]
        backend.route("/app/user/messages", this::messages);
        // MySystemMessageFragment: GET -> whole reply, data [MySystemMessageInfo {content, createdDate}]
        backend.route(U + "/message/system", this::systemMessages);
        // MessageTabSearchMoreActivity: GET userId -> whole reply, data [UserMessageListBeen] (one row a type);
        // SBaseBSetPsActivity: GET type, userId -> [MesTypeListBeen]; read by type (the types list sends
        // its row's type as id) and delete by id (whole reply)
        backend.route(U + "/message/list", this::noticeList);
        backend.route(U + "/message/page", r -> records(Json.slice(rowsOf("userNotices", backend.requireUid(r)), r, 20)));
        backend.route(U + "/message/read", this::noticeRead);
        backend.route(U + "/message/delete", r -> noticeChange(r, "deleted"));
        // MyAnchorAttentionListFragment, AttentionListFragment (AttentionVM): GET type, userId, page -> page of AttentionItemData
        backend.route("/app/user/attention/list", this::attentionList);
        backend.route("/app/user/attention/follow", this::attentionFollow);
        // PicAndVideoPreviewPageActivity (MyAnchorVM): GET -> AttentionLivingEntity {list: followed anchors on air}
        backend.route("/app/myAnchor/loadAnchors", this::liveAnchors);
        // UserCollectionFrament: GET kind (1 news, 2 posts, 3 micro videos favourites; 4 news, 5 posts history), userId, page
        backend.route("/app/user/collection/news", this::collectedNews);
        backend.route("/app/user/collection/posts", this::collectedPosts);
        backend.route("/app/user/collection/cancel", this::cancelCollection);
    }

    /** Third-party login, passwords, profile edits, settings and configs of the user part. */
    private void registerAccount() {
        // UserLoginPresenter.loginWithThirdParty: POST openId, accessToken, thirdType -> ThirdLoginData
        backend.open(U + "/login/third", this::thirdLogin);
        // UserLoginPresenter.loginWithThirdData (a bound account): POST ThirdLoginData fields -> UserInfo
        backend.open(U + "/login/third/data", this::thirdLoginData);
        // ThirdBindPhoneVM.bindThirdPhone (FeaturedActivity): POST phone, code, ThirdLoginData fields -> UserInfo
        backend.open(U + "/phone/bind/third", this::bindThirdPhone);
        // UserRegisterPresenter (EditDescriptionActivity): POST phone, code, areaNo -> UserTk {registTk}
        backend.open(U + "/register/code/verify", this::verifyRegisterCode);
        // SearchUsersActivity, ImageCropActivity: GET -> UserInfo {tk}; then password set / change
        backend.route(U + "/ticket", this::ticket);
        backend.route(U + "/password/set", this::setPassword);
        backend.route(U + "/password/change", this::changePassword);
        // ChatRoomActivity (SendPwVM): whether a withdraw password exists, code, new password (MD5), help page
        backend.route("/app/user/password/exists", r -> Json.str(me(r), "withdrawPassword") != null);
        backend.route("/app/user/password/sendCode", r -> sendOwnCode(r, "3"));
        backend.route("/app/user/password/modify", this::modifyPassword);
        backend.route("/app/user/password/help", r -> webInfo("password"));
        // HalfLandPopupActivity (PersonHomePageVM), SplashDynamicActivity (MyPublishVM): GET userId -> PersonalInfo
        backend.route("/app/user/personal/info", this::personalInfo);
        // LoginWithBackgroundActivity: GET -> "ok" when the account may be switched
        backend.route(U + "/switch/check", this::switchCheck);
        // UploadSchedulerTestActivity: GET -> UserNameAlterData {updatedNickname, updateNicknamePrompt}
        backend.route(U + "/nickname/alter/info", this::nicknameAlterInfo);
        // MusicPageActivity: POST notice
        backend.route(U + "/anchor/notice", this::anchorNotice);
        // HalfLandPopupActivity, LoginWithBackgroundActivity: GET anchorId, userId -> LiveDetailEntityV2 {systemDesc}
        backend.route(U + "/live/detail", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("systemDesc", Json.str(store.user(r.longParam("userId", 0)), "anchorNotice"));
            return o;
        });
        // ShopCategoryVisionActivity: GET -> [avatar url]
        backend.route(U + "/avatar/list", r -> strings(store.table("avatars"), "url"));
        // AlphaEventsWebActivity (toggle.ToggleHelper): POST type -> Boolean
        backend.route(U + "/toggle", this::toggle);
        // UserRepository.getConfig (about page, order detail, live agreement, app.callback.AppConfig): GET type -> [ConfigData]
        backend.route(U + "/config", this::configs);
        // TemplateDetailActivity (UnregisterVM): POST mobile, areaNo; POST code
        backend.route("/app/user/unregister/sendCode", r -> sendOwnCode(r, "4"));
        backend.route("/app/user/unregister", r -> unregister(r, true));
        // LoginWithBackgroundActivity (注销账号 confirm): POST, no code -> ends the account as unregister does
        backend.route(U + "/cancel", r -> unregister(r, false));
        // PoiPreviewImageActivity (ActiveCenterVM): GET -> [CommonBannerInfo]
        backend.route("/app/activity/banners", r -> store.table("activityBanners"));
        // ProblemFragment (MySubActivity type 1): GET -> [ProblemData {problemTitle, itemData [{title, desc}]}]
        backend.route("/app/help/problems", r -> store.table("helpProblems"));
        // ReportFragment (MySubActivity other types): GET -> CatalogListBean; POST SendReportBean fields
        backend.route(U + "/feedback/catalog", this::feedbackCatalog);
        backend.route(U + "/feedback/send", this::feedbackSend);
        // GroupChatRemoveAdminActivity: POST userIds -> whole reply, data [admin uid]
        backend.route(U + "/group/admins", this::groupAdmins);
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
            o.addProperty("isRes", "0");
            o.addProperty("tk", Json.str(u, "tk", ""));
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
        return loggedIn(user, false);
    }

    /**
     * A new session for the user; "isRes" is "1" when this login signed the user up. An
     * unregistered account gets none, by any route.
     */
    private JsonObject loggedIn(JsonObject user, boolean registered) {
        if (Json.bool(user, "unregistered")) {
            throw new ApiError(ApiError.BAD_REQUEST, "Wrong account or password");
        }
        long uid = Json.longOf(user, "id", 0);
        String token = store.issueToken(uid);
        JsonObject changes = new JsonObject();
        changes.addProperty("lastLoginMillis", System.currentTimeMillis());
        store.updateUser(uid, changes);
        JsonObject view = userView(store.user(uid), token, true);
        view.addProperty("isRes", registered ? "1" : "0");
        return view;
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
        JsonObject ticket = null;
        for (JsonObject t : store.table("registerTickets")) {
            if (phone.equals(Json.str(t, "phone")) && Json.str(t, "tk", "").equals(r.param("registTk"))) {
                ticket = t;
            }
        }
        if (ticket == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Please verify the phone first");
        }
        store.removeRow("registerTickets", Json.longOf(ticket, "id", 0));
        JsonObject user = store.createUser(Json.str(ticket, "areaNo", areaNo), phone, password,
                r.firstParam("nickName", "nickname"));
        return loggedIn(user, true);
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
        boolean registered = user == null;
        if (registered) {
            user = store.createUser(areaNo, phone, null, null);
        }
        return loggedIn(user, registered);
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
        if (self && Json.str(user, "tk") == null) {
            // the user's own info carries the ticket that password changes send back
            return ticket(r);
        }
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
                case "headImg":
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
        if (changes.has("nickName")) {
            if (!Json.bool(nicknameAlterInfo(r), "updatedNickname")) {
                throw new ApiError(ApiError.CONFLICT, "The nickname can be changed once in 30 days");
            }
            changes.addProperty("nicknameChangedMillis", System.currentTimeMillis());
        }
        store.updateUser(uid, changes);
        return "ok";
    }

    private Object personalInfo(StubRequest r) {
        Long caller = backend.currentUid(r);
        long uid = r.longParam("uid", r.longParam("userId", caller == null ? 0 : caller));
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
        // user.data.Amount reads the balance in hundredths
        o.addProperty("balance", Math.round(Json.doubleOf(u, "balance", 0) * 100));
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

    // ---------------------------------------------------------------- helpers of the user part

    private JsonObject me(StubRequest r) {
        return store.user(backend.requireUid(r));
    }

    /** Seed rows of a table that belong to the user ("uid"), newest first. */
    private List<JsonObject> rowsOf(String table, long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.table(table)) {
            if (Json.longOf(o, "uid", -1) == uid) {
                out.add(o);
            }
        }
        return Json.newestFirst(withTimes(out));
    }

    /** Gives seed rows a "createdMillis" from their "minutesAgo". */
    private List<JsonObject> withTimes(List<JsonObject> rows) {
        for (JsonObject o : rows) {
            if (!o.has("createdMillis") || o.has("minutesAgo")) {
                o.addProperty("createdMillis", store.loadedAt() - Json.longOf(o, "minutesAgo", 0) * 60_000L);
            }
        }
        return rows;
    }

    private static String date(JsonObject o) {
        return Json.time(Json.longOf(o, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss");
    }

    private static JsonArray strings(List<JsonObject> rows, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            out.add(Json.str(o, key, ""));
        }
        return out;
    }

    private static JsonObject records(List<JsonObject> page) {
        JsonObject o = new JsonObject();
        o.add("records", Json.array(page));
        return o;
    }

    private JsonObject webInfo(String page) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "1");
        o.addProperty("url", store.baseUrl() + "/h5/" + page);
        return o;
    }

    /** Sends an SMS code to the signed-in user's own phone (or the phone given). */
    private Object sendOwnCode(StubRequest r, String type) {
        JsonObject u = me(r);
        String phone = r.firstParam("phone", "mobile", "phoneNum");
        store.sendSmsCode(Json.str(u, "areaNo"), phone == null ? Json.str(u, "mobile") : phone, type);
        return "sent";
    }

    private void requireCode(JsonObject u, String phone, String code) {
        if (!store.consumeSmsCode(Json.str(u, "areaNo"), phone == null ? Json.str(u, "mobile") : phone, code)) {
            throw new ApiError(ApiError.BAD_REQUEST, "Wrong or expired code");
        }
    }

    private void setField(long uid, String key, JsonElement value) {
        JsonObject changes = new JsonObject();
        changes.add(key, value);
        store.updateUser(uid, changes);
    }

    private void setField(long uid, String key, String value) {
        setField(uid, key, value == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(value));
    }

    // ---------------------------------------------------------------- third-party login, passwords

    private JsonObject userByThird(String thirdType, String openId) {
        for (JsonObject u : store.users()) {
            if (openId != null && openId.equals(Json.str(Json.obj(u, "thirdAccounts"), thirdType))) {
                return u;
            }
        }
        return null;
    }

    private Object thirdLogin(StubRequest r) {
        String openId = r.param("openId");
        String thirdType = r.param("thirdType");
        if (openId == null || thirdType == null || r.param("accessToken") == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Sign-in is not complete");
        }
        JsonObject o = new JsonObject();
        o.addProperty("isBind", userByThird(thirdType, openId) != null);
        o.addProperty("openId", openId);
        o.addProperty("thirdType", thirdType);
        return o;
    }

    private Object thirdLoginData(StubRequest r) {
        JsonObject user = userByThird(r.param("thirdType"), r.param("openId"));
        if (user == null) {
            throw new ApiError(ApiError.NOT_FOUND, "The account is not bound to a phone");
        }
        return loggedIn(user);
    }

    /** Binds a third-party account to a phone (the code sent to it), signing the phone up when new. */
    private Object bindThirdPhone(StubRequest r) {
        String phone = r.param("phone");
        String thirdType = r.param("thirdType");
        String openId = r.param("openId");
        String areaNo = r.param("phoneToken", "86");
        if (phone == null || thirdType == null || openId == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Phone and sign-in are required");
        }
        if (!store.consumeSmsCode(areaNo, phone, r.param("code"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "Wrong or expired code");
        }
        JsonObject user = store.userByPhone(areaNo, phone);
        boolean registered = user == null;
        if (registered) {
            user = store.createUser(areaNo, phone, null, r.param("nickName"));
        }
        JsonObject accounts = Json.obj(user, "thirdAccounts");
        accounts.addProperty(thirdType, openId);
        setField(Json.longOf(user, "id", 0), "thirdAccounts", accounts);
        return loggedIn(user, registered);
    }

    private Object verifyRegisterCode(StubRequest r) {
        String phone = r.param("phone");
        String areaNo = r.param("areaNo", "86");
        if (phone == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Phone is required");
        }
        if (store.userByPhone(areaNo, phone) != null) {
            throw new ApiError(ApiError.CONFLICT, "Phone already registered");
        }
        if (!store.consumeSmsCode(areaNo, phone, r.param("code"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "Wrong or expired code");
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("phone", phone);
        ticket.addProperty("areaNo", areaNo);
        ticket.addProperty("tk", "rt" + java.util.UUID.randomUUID().toString().replace("-", ""));
        JsonObject o = new JsonObject();
        o.addProperty("registTk", Json.str(store.addRow("registerTickets", ticket), "tk"));
        return o;
    }

    /** A new ticket for the signed-in user, which password changes must carry. */
    private Object ticket(StubRequest r) {
        long uid = backend.requireUid(r);
        setField(uid, "tk", "tk" + java.util.UUID.randomUUID().toString().replace("-", ""));
        return userView(store.user(uid), null, true);
    }

    private JsonObject withTicket(StubRequest r) {
        JsonObject u = me(r);
        String tk = Json.str(u, "tk");
        if (tk == null || tk.isEmpty() || !tk.equals(r.param("tk"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "Ticket is not valid, please try again");
        }
        return u;
    }

    private String newPassword(StubRequest r) {
        String password = r.param("password");
        if (password == null || password.length() < 6) {
            throw new ApiError(ApiError.BAD_REQUEST, "Password must have 6 to 12 characters");
        }
        return password;
    }

    private Object setPassword(StubRequest r) {
        JsonObject u = withTicket(r);
        setField(Json.longOf(u, "id", 0), "password", newPassword(r));
        return "ok";
    }

    private Object changePassword(StubRequest r) {
        JsonObject u = withTicket(r);
        String password = newPassword(r);
        requireCode(u, r.param("phone"), r.param("authCode"));
        setField(Json.longOf(u, "id", 0), "password", password);
        return "ok";
    }

    /** Sets the withdraw password; the app sends its MD5. */
    private Object modifyPassword(StubRequest r) {
        JsonObject u = me(r);
        String password = r.param("password");
        if (password == null || password.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "Password is required");
        }
        requireCode(u, null, r.param("code"));
        setField(Json.longOf(u, "id", 0), "withdrawPassword", password);
        return true;
    }

    // ---------------------------------------------------------------- profile and settings

    private Object switchCheck(StubRequest r) {
        if (Json.bool(me(r), "frozen")) {
            throw new ApiError(ApiError.CONFLICT, "Account is frozen");
        }
        return "ok";
    }

    /** A nickname may change once in 30 days. */
    private JsonObject nicknameAlterInfo(StubRequest r) {
        long changed = Json.longOf(me(r), "nicknameChangedMillis", 0);
        boolean allowed = System.currentTimeMillis() - changed > 30L * 24 * 60 * 60 * 1000;
        JsonObject o = new JsonObject();
        o.addProperty("updatedNickname", allowed);
        o.addProperty("updateNicknamePrompt", allowed ? "" : "The nickname can be changed once in 30 days");
        return o;
    }

    private Object anchorNotice(StubRequest r) {
        JsonObject u = me(r);
        String notice = r.param("notice");
        if (Json.str(u, "anchorId") == null) {
            throw new ApiError(ApiError.CONFLICT, "Only anchors have a room notice");
        }
        if (notice == null || notice.length() < 2 || notice.length() > 50) {
            throw new ApiError(ApiError.BAD_REQUEST, "The notice has 2 to 50 characters");
        }
        setField(Json.longOf(u, "id", 0), "anchorNotice", notice);
        return "ok";
    }

    /** Flips the user's setting of the type; answers true. */
    private Object toggle(StubRequest r) {
        long uid = backend.requireUid(r);
        String key = "toggle" + r.param("type", "0");
        JsonObject values = new JsonObject();
        values.addProperty(key, !Json.bool(store.settings(uid), key));
        store.putSettings(uid, values);
        return true;
    }

    private Object configs(StubRequest r) {
        String type = r.param("type");
        JsonArray out = new JsonArray();
        for (JsonObject c : store.table("userConfigs")) {
            if (type == null || type.equals(Json.str(c, "type"))) {
                JsonObject o = new JsonObject();
                o.addProperty("key", Json.str(c, "key"));
                o.addProperty("value", Json.str(c, "value"));
                out.add(o);
            }
        }
        return out;
    }

    /** Ends the account (with the code sent to its phone where byCode); its sessions end too. */
    private Object unregister(StubRequest r, boolean byCode) {
        JsonObject u = me(r);
        if (byCode) {
            requireCode(u, null, r.param("code"));
        }
        long uid = Json.longOf(u, "id", 0);
        for (String token : store.tokensOf(uid)) {
            store.revokeToken(token);
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("unregistered", true);
        changes.add("mobile", com.google.gson.JsonNull.INSTANCE);
        store.updateUser(uid, changes);
        return "ok";
    }


    private Object feedbackCatalog(StubRequest r) {
        List<JsonObject> rows = store.table("feedbackCatalogs");
        rows.sort((a, b) -> Integer.compare(Json.intOf(a, "sort", 0), Json.intOf(b, "sort", 0)));
        return records(rows);
    }

    private Object feedbackSend(StubRequest r) {
        long uid = backend.requireUid(r);
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "Please describe the problem");
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("content", content);
        o.add("reasonIds", r.jsonParam("reasonIds"));
        o.add("images", r.jsonParam("images"));
        store.addRow("feedback", o);
        return "ok";
    }

    private Object groupAdmins(StubRequest r) {
        backend.requireUid(r);
        JsonArray out = new JsonArray();
        String ids = r.param("userIds", "");
        for (JsonObject a : store.table("groupAdmins")) {
            if (ids.contains("\"" + Json.str(a, "uid") + "\"")) {
                out.add(Json.str(a, "uid"));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- messages

    private Object messages(StubRequest r) {
        long uid = r.longParam("userId", backend.requireUid(r));
        int type = r.intParam("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : rowsOf("userMessages", uid)) {
            if (Json.intOf(m, "type", 0) == type) {
                JsonObject from = store.user(Json.longOf(m, "fromUid", 0));
                m.addProperty("userId", Json.str(from, "id", ""));
                m.addProperty("nickName", Json.str(from, "nickName", ""));
                m.addProperty("headImgUrl", Json.str(from, "img", ""));
                m.addProperty("createTime", date(m));
                rows.add(m);
            }
        }
        return Json.slice(rows, r, 20);
    }

    private Object systemMessages(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonArray out = new JsonArray();
        for (JsonObject m : withTimes(store.table("systemMessages"))) {
            if (Json.longOf(m, "uid", 0) == 0 || Json.longOf(m, "uid", 0) == uid) {
                JsonObject o = new JsonObject();
                o.addProperty("content", Json.str(m, "content", ""));
                o.addProperty("createdDate", date(m));
                out.add(o);
            }
        }
        return out;
    }

    /** The user's notices (not deleted); one row a type, or those of one type. */
    private Object noticeList(StubRequest r) {
        long uid = backend.requireUid(r);
        String type = r.param("type");
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject n : rowsOf("userNotices", uid)) {
            if (!Json.bool(n, "deleted")) {
                notices.add(n);
            }
        }
        JsonArray out = new JsonArray();
        if (type != null) {
            for (JsonObject n : notices) {
                if (type.equals(Json.str(n, "type"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", Json.intOf(n, "type", 0));
                    o.addProperty("title", Json.str(n, "title", ""));
                    o.addProperty("content", Json.str(n, "content", ""));
                    o.addProperty("senderUserId", Json.str(n, "senderUserId", ""));
                    o.addProperty("status", Json.bool(n, "read") ? 1 : 0);
                    o.addProperty("createdDate", date(n));
                    o.addProperty("createDataStamp", Json.longOf(n, "createdMillis", 0));
                    out.add(o);
                }
            }
            return out;
        }
        Map<String, JsonObject> byType = new java.util.LinkedHashMap<>();
        for (JsonObject n : notices) {
            String t = Json.str(n, "type");
            JsonObject row = byType.get(t);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", Json.longOf(n, "id", 0));
                row.addProperty("type", Json.intOf(n, "type", 0));
                row.addProperty("title", Json.str(n, "typeName", Json.str(n, "title", "")));
                row.addProperty("content", Json.str(n, "content", ""));
                row.addProperty("senderUserId", Json.longOf(n, "senderUserId", 0));
                row.addProperty("differText", date(n));
                row.addProperty("unreadCount", 0);
                byType.put(t, row);
            }
            if (!Json.bool(n, "read")) {
                row.addProperty("unreadCount", Json.intOf(row, "unreadCount", 0) + 1);
                row.addProperty("unReadNumText", String.valueOf(Json.intOf(row, "unreadCount", 0)));
            }
        }
        return Json.array(byType.values());
    }

    /** Marks read the caller's notices of the type sent as id. */
    private Object noticeRead(StubRequest r) {
        long uid = backend.requireUid(r);
        int type = r.intParam("id", 0);
        JsonObject changes = new JsonObject();
        changes.addProperty("read", true);
        int marked = 0;
        for (JsonObject n : rowsOf("userNotices", uid)) {
            if (Json.intOf(n, "type", 0) == type) {
                store.updateRow("userNotices", Json.longOf(n, "id", 0), changes);
                marked++;
            }
        }
        if (marked == 0) {
            throw new ApiError(ApiError.NOT_FOUND, "No messages of type " + type);
        }
        return "ok";
    }

    private Object noticeChange(StubRequest r, String flag) {
        long uid = backend.requireUid(r);
        long id = r.longParam("id", 0);
        JsonObject n = store.row("userNotices", id);
        if (n == null || Json.longOf(n, "uid", -1) != uid) {
            throw new ApiError(ApiError.NOT_FOUND, "No message " + id);
        }
        JsonObject changes = new JsonObject();
        changes.addProperty(flag, true);
        store.updateRow("userNotices", id, changes);
        return "ok";
    }

    // ---------------------------------------------------------------- follows and favourites

    /** Followed users of a kind: 2 users (anchors first), 3 experts (editors), 4 others. */
    private Object attentionList(StubRequest r) {
        Long caller = backend.currentUid(r);
        long uid = r.longParam("userId", caller == null ? 0 : caller);
        int type = r.intParam("type", 2);
        List<JsonObject> rows = new ArrayList<>();
        for (long other : store.followedUserIds(uid)) {
            JsonObject u = store.user(other);
            boolean expert = Json.intOf(u, "isEditor", 0) == 1 || Json.intOf(u, "isProphecyAuthor", 0) == 1;
            if (u == null || (type == 3 && !expert) || (type == 4 && Json.str(u, "anchorId") != null)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(other));
            o.addProperty("userId", String.valueOf(other));
            o.addProperty("focusUserId", String.valueOf(other));
            o.addProperty("nickname", Json.str(u, "nickName"));
            o.addProperty("headImgUrl", Json.str(u, "img"));
            o.addProperty("personalDesc", Json.str(u, "personalDesc", ""));
            o.addProperty("anchorId", Json.str(u, "anchorId"));
            o.addProperty("isAnchor", Json.str(u, "anchorId") != null);
            o.addProperty("liveStatus", isLive(other) ? "1" : "0");
            o.addProperty("isAttention", caller != null && store.followedUserIds(caller).contains(other));
            o.addProperty("fansCount", String.valueOf(store.fansOf(other)));
            o.addProperty("focusCount", String.valueOf(store.followedUserIds(other).size()));
            o.addProperty("isEditor", String.valueOf(Json.intOf(u, "isEditor", 0)));
            // expert figures (AttentionExpertAdapter reads them as numbers)
            for (String key : new String[]{"weekCount", "weekWinCount", "redNumber", "negativeNumber", "continuousRed", "newCount"}) {
                o.addProperty(key, Json.str(u, key, "0"));
            }
            rows.add(o);
        }
        return Json.page(rows, r, 15);
    }

    private Object attentionFollow(StubRequest r) {
        long uid = backend.requireUid(r);
        long other = r.longParam("attentionId", 0);
        if (Boolean.parseBoolean(r.param("follow", "true"))) {
            store.followUser(uid, other);
        } else {
            store.unfollowUser(uid, other);
        }
        JsonObject o = new JsonObject();
        o.addProperty("isAttention", store.followedUserIds(uid).contains(other));
        return o;
    }

    /** Whether the user is an anchor on air (listed by a live match with a live room). */
    private boolean isLive(long uid) {
        for (JsonObject m : store.matches()) {
            if (MatchRoutes.status(m) == MatchRoutes.LIVE && Json.bool(m, "hasLive")
                    && Json.arr(m, "anchorUids").contains(new com.google.gson.JsonPrimitive(uid))) {
                return true;
            }
        }
        return false;
    }

    private Object liveAnchors(StubRequest r) {
        JsonArray list = new JsonArray();
        for (long other : store.followedUserIds(backend.requireUid(r))) {
            JsonObject u = store.user(other);
            if (u != null && Json.str(u, "anchorId") != null && isLive(other)) {
                JsonObject o = new JsonObject();
                o.addProperty("anchorId", Json.str(u, "anchorId").replaceAll("\\D", ""));
                o.addProperty("nickName", Json.str(u, "nickName"));
                o.addProperty("headImageUrl", Json.str(u, "img"));
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private List<JsonObject> collections(StubRequest r) {
        Long caller = backend.currentUid(r);
        long uid = r.longParam("userId", caller == null ? 0 : caller);
        int kind = r.intParam("kind", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rowsOf("userCollections", uid)) {
            if (Json.intOf(c, "kind", 0) == kind) {
                out.add(c);
            }
        }
        return out;
    }

    private Object collectedNews(StubRequest r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : collections(r)) {
            long id = Json.longOf(c, "targetId", 0);
            JsonObject n = Json.intOf(c, "kind", 1) == 3 ? store.row("microVideos", id) : store.newsItem(id);
            if (n == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(id));
            o.addProperty("title", Json.str(n, "title", ""));
            o.addProperty("mediaType", Json.intOf(n, "mediaType", 0));
            o.addProperty("coverPicture", Json.str(n, "coverPicture", Json.str(n, "imgUrl", "")));
            o.addProperty("imgUrl", Json.str(n, "imgUrl", Json.str(n, "coverPicture", "")));
            o.addProperty("playUrl", Json.str(n, "playUrl", ""));
            o.addProperty("likeCount", Json.intOf(n, "likeCount", 0));
            o.addProperty("commentCount", Json.intOf(n, "commentCount", 0));
            o.addProperty("pageViews", Json.intOf(n, "pageViews", 0));
            o.addProperty("createdDate", date(withTimes(new ArrayList<>(List.of(n))).get(0)));
            o.addProperty("footprintDate", date(c));
            o.addProperty("isFavorite", Json.intOf(c, "kind", 1) <= 3);
            rows.add(o);
        }
        return Json.page(rows, r, 10);
    }

    private Object collectedPosts(StubRequest r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : collections(r)) {
            JsonObject p = store.post(Json.longOf(c, "targetId", 0));
            if (p == null) {
                continue;
            }
            JsonObject author = store.user(Json.longOf(p, "uid", 0));
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.str(p, "id"));
            o.addProperty("postId", Json.str(p, "id"));
            o.addProperty("userId", Json.str(p, "uid"));
            o.addProperty("nickname", Json.str(author, "nickName", ""));
            o.addProperty("headImgUrl", Json.str(author, "img", ""));
            o.addProperty("title", Json.str(p, "title", ""));
            o.addProperty("content", Json.str(p, "content", ""));
            o.addProperty("likeCount", Json.intOf(p, "likeCount", 0));
            o.addProperty("sonNum", Json.intOf(p, "commentCount", 0));
            o.addProperty("circleId", Json.longOf(p, "circleId", 0));
            o.add("postImgLists", Json.arr(p, "images"));
            o.addProperty("createdDate", date(p));
            o.addProperty("isFavorites", Json.intOf(c, "kind", 2) == 2);
            rows.add(o);
        }
        return Json.page(rows, r, 10);
    }

    private Object cancelCollection(StubRequest r) {
        long uid = backend.requireUid(r);
        int kind = r.intParam("kind", 1);
        String id = r.param("id", "");
        for (JsonObject c : rowsOf("userCollections", uid)) {
            if (Json.intOf(c, "kind", 0) == kind && id.equals(Json.str(c, "targetId"))) {
                store.removeRow("userCollections", Json.longOf(c, "id", 0));
                return "ok";
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "Not in the list");
    }

    // ---------------------------------------------------------------- wallet

    private static final java.util.Locale ROOT = java.util.Locale.ROOT;

    private long fen(double yuan) {
        return Math.round(yuan * 100);
    }

    private void addBalance(long uid, long deltaFen) {
        JsonObject u = store.user(uid);
        setField(uid, "balance", new com.google.gson.JsonPrimitive((fen(Json.doubleOf(u, "balance", 0)) + deltaFen) / 100d));
    }

    /** A recharge order, unpaid until the pay provider says otherwise (the stand-in pay SDKs never do). */
    private Object createRecharge(StubRequest r) {
        long uid = backend.requireUid(r);
        String channelId = r.param("channelId");
        JsonObject channel = null;
        for (JsonObject c : store.table("rechargeChannels")) {
            if (Json.str(c, "channelId", "").equals(channelId)) {
                channel = c;
            }
        }
        if (channel == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "No such pay channel");
        }
        int amount = r.intParam("amount", 0);
        if (amount <= 0 || amount > Json.intOf(channel, "maxAmount", Integer.MAX_VALUE)) {
            throw new ApiError(ApiError.BAD_REQUEST, "Amount out of range");
        }
        JsonObject order = new JsonObject();
        order.addProperty("uid", uid);
        order.addProperty("channelId", channelId);
        order.addProperty("amount", amount);
        order.addProperty("status", 0);
        order = store.addRow("rechargeOrders", order);
        String payOrderId = "P" + Json.longOf(order, "id", 0);
        JsonObject changes = new JsonObject();
        changes.addProperty("payOrderId", payOrderId);
        store.updateRow("rechargeOrders", Json.longOf(order, "id", 0), changes);
        // The prepay parameters are fixed or echoed values in this stub. appId and partnerId are
        // constants, prepayId and nonceStr both repeat payOrderId, and sign is the constant
        // "unsigned". Parameters from a real pay provider instead carry a signature computed over
        // the other fields.
        JsonObject params = new JsonObject();
        params.addProperty("appId", "stub-app");
        params.addProperty("partnerId", "stub-partner");
        params.addProperty("prepayId", payOrderId);
        params.addProperty("nonceStr", payOrderId);
        params.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.addProperty("sign", "unsigned");
        JsonObject urls = new JsonObject();
        urls.addProperty("payUrl", store.baseUrl() + "/h5/pay/" + payOrderId);
        urls.addProperty("pay_url", store.baseUrl() + "/h5/pay/" + payOrderId);
        JsonObject o = new JsonObject();
        o.addProperty("payOrderId", payOrderId);
        o.addProperty("payParams", params.toString());
        o.addProperty("retCode", "SUCCESS");
        o.add("data", urls);
        return o;
    }

    private List<JsonObject> orders(long uid) {
        List<JsonObject> out = rowsOf("rechargeOrders", uid);
        for (JsonObject o : out) {
            if (!o.has("payOrderId")) {
                o.addProperty("payOrderId", "P" + Json.longOf(o, "id", 0));
            }
        }
        return out;
    }

    private String channelName(String channelId) {
        for (JsonObject c : store.table("rechargeChannels")) {
            if (Json.str(c, "channelId", "").equals(channelId)) {
                return Json.str(c, "showName", channelId);
            }
        }
        return channelId;
    }

    private Object rechargeRecords(StubRequest r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(backend.requireUid(r))) {
            JsonObject row = new JsonObject();
            row.addProperty("payOrderId", Json.str(o, "payOrderId"));
            row.addProperty("amount", Json.str(o, "amount"));
            row.addProperty("businessName", channelName(Json.str(o, "channelId")));
            row.addProperty("payType", Json.str(o, "channelId"));
            row.addProperty("createTime", Json.longOf(o, "createdMillis", 0));
            row.addProperty("status", Json.intOf(o, "status", 0));
            rows.add(row);
        }
        return records(Json.slice(rows, r, 20));
    }

    private List<JsonObject> spends(StubRequest r) {
        String type = r.param("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rowsOf("spendRecords", backend.requireUid(r))) {
            if (type == null || "0".equals(type) || type.equals(Json.str(o, "type"))) {
                o.addProperty("createTime", date(o));
                out.add(o);
            }
        }
        return out;
    }

    private Object withdrawRecords(StubRequest r) {
        List<JsonObject> rows = rowsOf("withdrawRecords", backend.requireUid(r));
        for (JsonObject o : rows) {
            o.addProperty("orderNo", Json.str(o, "orderNo", "W" + Json.longOf(o, "id", 0)));
            o.addProperty("createTime", date(o));
        }
        return records(Json.slice(rows, r, 20));
    }

    private Object withdrawList(StubRequest r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : rowsOf("withdrawRecords", backend.requireUid(r))) {
            JsonObject o = new JsonObject();
            o.addProperty("actualAmount", money(Json.longOf(w, "amount", 0) / 100d));
            o.addProperty("createTime", date(w));
            // the store keeps 钱包记录's codes (2 done, 3 refused); this list reads 1 done, 0 pending, else failed
            int status = Json.intOf(w, "status", 0);
            o.addProperty("status", status == 2 ? "1" : status == 3 ? "2" : "0");
            rows.add(o);
        }
        return Json.page(rows, r, 20);
    }

    private JsonObject orderOf(StubRequest r) {
        long uid = backend.requireUid(r);
        for (JsonObject o : orders(uid)) {
            if (Json.str(o, "payOrderId", "").equals(r.param("payOrderId"))) {
                return o;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No order " + r.param("payOrderId"));
    }

    private Object order(StubRequest r) {
        JsonObject o = orderOf(r);
        JsonObject result = new JsonObject();
        result.addProperty("payOrderId", Json.str(o, "payOrderId"));
        result.addProperty("amount", String.valueOf(Json.longOf(o, "amount", 0) * 100));
        result.addProperty("channelId", Json.str(o, "channelId"));
        result.addProperty("status", Json.str(o, "status"));
        result.addProperty("createTime", String.valueOf(Json.longOf(o, "createdMillis", 0)));
        result.addProperty("body", "Recharge " + Json.str(o, "amount"));
        result.addProperty("subject", "Recharge");
        JsonObject out = new JsonObject();
        out.addProperty("retCode", "SUCCESS");
        out.add("result", result);
        return out;
    }

    /** Closes an unpaid order (4) or asks a refund (3). */
    private Object closeOrder(StubRequest r, int status) {
        JsonObject o = orderOf(r);
        if (Json.intOf(o, "status", 0) != 0 && status == 4) {
            throw new ApiError(ApiError.CONFLICT, "The order can no longer be cancelled");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", status);
        store.updateRow("rechargeOrders", Json.longOf(o, "id", 0), changes);
        JsonObject out = new JsonObject();
        out.addProperty("retCode", "SUCCESS");
        out.addProperty("resCode", "SUCCESS");
        return out;
    }

    /** This month's exchanges and withdrawals of the user (amounts in hundredths). */
    private JsonObject withdrawMonth(long uid) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        long from = c.getTimeInMillis();
        int times = 0;
        long sum = 0;
        for (JsonObject w : rowsOf("withdrawRecords", uid)) {
            if (Json.longOf(w, "createdMillis", 0) >= from) {
                times++;
                sum += Json.longOf(w, "amount", 0);
            }
        }
        JsonObject pay = store.config("pay");
        JsonObject o = new JsonObject();
        o.addProperty("drawTimesMonth", String.valueOf(times));
        o.addProperty("adWNum", Math.max(0, Json.intOf(pay, "withdrawTimesMonth", 5) - times));
        o.addProperty("drawQuotaMonth", String.valueOf(sum));
        o.addProperty("adWAmount", String.valueOf(Math.max(0, Json.longOf(pay, "withdrawQuotaMonth", 1_000_000) - sum)));
        return o;
    }

    private Object withdrawInfo(StubRequest r) {
        return withdrawMonth(backend.requireUid(r));
    }

    /** Takes money (hundredths) out of the balance as a withdrawal record, within the month's limits. */
    private JsonObject takeOut(long uid, long amountFen, String remark, String account) {
        JsonObject month = withdrawMonth(uid);
        if (amountFen <= 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "Invalid amount");
        }
        if (amountFen > fen(Json.doubleOf(store.user(uid), "balance", 0))) {
            throw new ApiError(ApiError.BAD_REQUEST, "Amount exceeds the balance");
        }
        if (Json.intOf(month, "adWNum", 0) <= 0 || amountFen > Json.longOf(month, "adWAmount", 0)) {
            throw new ApiError(ApiError.CONFLICT, "This month's limit is reached");
        }
        addBalance(uid, -amountFen);
        JsonObject w = new JsonObject();
        w.addProperty("uid", uid);
        w.addProperty("amount", amountFen);
        w.addProperty("status", 0);
        w.addProperty("remark", remark);
        if (account != null) {
            w.addProperty("account", account);
        }
        return store.addRow("withdrawRecords", w);
    }

    private Object exchange(StubRequest r) {
        takeOut(backend.requireUid(r), r.longParam("amount", 0), "Exchange", null);
        return "Exchange submitted";
    }

    private List<JsonObject> accounts(long uid, String bindType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rowsOf("withdrawAccounts", uid)) {
            if (bindType.equals(Json.str(a, "bankType"))) {
                a.addProperty("id", Json.str(a, "id"));
                out.add(a);
            }
        }
        return out;
    }

    private Object bindAccount(StubRequest r) {
        JsonObject u = me(r);
        String type = r.param("bankType", "1");
        String account = r.param("account");
        String name = r.param("name");
        if (account == null || account.isEmpty() || name == null || name.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "Account and name are required");
        }
        if ("2".equals(type) && (r.param("bankName") == null || r.param("idCard") == null)) {
            throw new ApiError(ApiError.BAD_REQUEST, "Bank and ID number are required");
        }
        requireCode(u, null, r.param("code"));
        JsonObject a = new JsonObject();
        a.addProperty("uid", Json.longOf(u, "id", 0));
        a.addProperty("bankType", type);
        a.addProperty("account", account);
        a.addProperty("name", name);
        a.addProperty("bankName", r.param("bankName", ""));
        a.addProperty("idCard", r.param("idCard", ""));
        store.addRow("withdrawAccounts", a);
        return "ok";
    }

    private Object unbindAccount(StubRequest r) {
        long uid = backend.requireUid(r);
        long id = r.longParam("id", 0);
        JsonObject a = store.row("withdrawAccounts", id);
        if (a == null || Json.longOf(a, "uid", -1) != uid) {
            throw new ApiError(ApiError.NOT_FOUND, "No account " + id);
        }
        store.removeRow("withdrawAccounts", id);
        return "ok";
    }

    /** The purse as the withdraw screens read it; "password" is the withdraw password's MD5. */
    private JsonObject purse(JsonObject u) {
        String balance = money(Json.doubleOf(u, "balance", 0));
        String password = Json.str(u, "withdrawPassword");
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(u, "id"));
        o.addProperty("userId", Json.str(u, "id"));
        o.addProperty("balance", balance);
        o.addProperty("walletBalance", balance);
        o.addProperty("adWThreshold", Json.str(store.config("pay"), "withdrawThreshold", "10"));
        o.addProperty("password", password == null ? "" : password);
        return o;
    }

    private Object withdraw(StubRequest r) {
        JsonObject u = me(r);
        String password = Json.str(u, "withdrawPassword");
        if (password == null || !password.equals(r.param("encrypted"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "Wrong withdraw password");
        }
        if (r.intParam("bindType", -1) != 0) { // the wallet withdraw (bindType 0) shows no code field
            requireCode(u, null, r.param("verifyCode"));
        }
        long uid = Json.longOf(u, "id", 0);
        long amount = r.longParam("amountFen", 0);
        if (amount < Math.round(Json.doubleOf(store.config("pay"), "withdrawThreshold", 10) * 100)) {
            throw new ApiError(ApiError.BAD_REQUEST, "Below the least amount");
        }
        takeOut(uid, amount, "Withdraw", r.param("account"));
        JsonObject o = new JsonObject();
        o.addProperty("leftAmount", money(Json.doubleOf(store.user(uid), "balance", 0)));
        return o;
    }

    // ---------------------------------------------------------------- invites

    private Object inviteRecords(StubRequest r) {
        long uid = backend.requireUid(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : rowsOf("inviteRecords", uid)) {
            JsonObject invitee = store.user(Json.longOf(i, "inviteeUid", 0));
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.str(i, "id"));
            o.addProperty("nickname", Json.str(invitee, "nickName", Json.str(i, "nickname", "")));
            o.addProperty("username", Json.str(invitee, "userName", ""));
            o.addProperty("mobile", Json.str(i, "mobile", ""));
            o.addProperty("createTsStr", date(i));
            o.addProperty("status", Json.intOf(i, "status", 1));
            rows.add(o);
        }
        int size = Json.pageSize(r, 20);
        JsonObject o = new JsonObject();
        o.add("records", Json.array(Json.slice(rows, r, 20)));
        o.addProperty("total", String.valueOf(rows.size()));
        o.addProperty("size", String.valueOf(size));
        o.addProperty("current", String.valueOf(Math.max(1, Json.pageNum(r))));
        o.addProperty("pages", String.valueOf((rows.size() + size - 1) / size));
        return o;
    }

    private Object remittanceRecords(StubRequest r) {
        List<JsonObject> rows = rowsOf("remittanceRecords", backend.requireUid(r));
        for (JsonObject o : rows) {
            o.addProperty("createTime", date(o));
        }
        int size = Json.pageSize(r, 10);
        JsonObject o = new JsonObject();
        o.add("records", Json.array(Json.slice(rows, r, 10)));
        o.addProperty("pages", String.valueOf((rows.size() + size - 1) / size));
        return o;
    }

    private Object inviteInfo(StubRequest r) {
        JsonObject u = me(r);
        long uid = Json.longOf(u, "id", 0);
        int total = 0;
        int paid = 0;
        for (JsonObject m : rowsOf("remittanceRecords", uid)) {
            total += Json.intOf(m, "money", 0);
            if (Json.intOf(m, "status", 0) == 1) {
                paid += Json.intOf(m, "money", 0);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", rowsOf("inviteRecords", uid).size());
        o.addProperty("totalMoney", total);
        o.addProperty("alreadyMoney", paid);
        o.addProperty("inviteUrl", Json.str(u, "inviteUrl", ""));
        return o;
    }

    // ---------------------------------------------------------------- membership

    private Object privilege(StubRequest r) {
        JsonObject u = me(r);
        int level = Json.intOf(u, "memberLevel", 0);
        long points = Json.longOf(u, "experience", 0);
        JsonArray details = new JsonArray();
        long min = 0;
        long next = 0;
        for (JsonObject l : store.table("memberLevels")) {
            int lv = Json.intOf(l, "level", 0);
            if (lv == level) {
                min = Json.longOf(l, "minValue", 0);
            } else if (lv == level + 1) {
                next = Json.longOf(l, "minValue", 0);
            }
            JsonObject d = new JsonObject();
            d.addProperty("level", lv);
            d.addProperty("levelMinValue", Json.str(l, "minValue"));
            d.add("privilegeNameToValues", Json.arr(l, "privileges"));
            details.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("currentLevel", level);
        o.addProperty("currentLevelValue", points);
        o.addProperty("currentLevelMinValue", min);
        o.addProperty("nextLevelMinValue", next);
        o.addProperty("remainValue", Math.max(0, next - points));
        o.add("privilegeDetails", details);
        return o;
    }

    private Object doneTasks(long uid) {
        JsonArray out = new JsonArray();
        for (JsonObject d : rowsOf("memberDoneTasks", uid)) {
            JsonObject t = store.row("memberTasks", Json.longOf(d, "taskId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("taskId", Json.longOf(d, "taskId", 0));
            o.addProperty("taskName", Json.str(t, "taskName", ""));
            o.addProperty("taskType", Json.str(t, "period", ""));
            o.addProperty("value", "+" + Json.str(t, "rewardValue", "0"));
            o.addProperty("finishedDate", date(d));
            out.add(o);
        }
        return out;
    }

    private Object undoneTasks(StubRequest r) {
        long uid = backend.requireUid(r);
        java.util.Set<Long> done = new java.util.HashSet<>();
        for (JsonObject d : rowsOf("memberDoneTasks", uid)) {
            done.add(Json.longOf(d, "taskId", 0));
        }
        String[][] lists = {{"daily", "dailyTaskDetailList"}, {"first", "firstTaskDetailList"},
                {"weekly", "weeklyTaskDetailList"}, {"monthly", "onthlyTaskDetailList"}, {"times", "timesTaskDetailList"}};
        JsonObject o = new JsonObject();
        for (String[] l : lists) {
            JsonArray tasks = new JsonArray();
            for (JsonObject t : store.table("memberTasks")) {
                if (l[0].equals(Json.str(t, "period"))) {
                    JsonObject task = new JsonObject();
                    task.addProperty("taskName", Json.str(t, "taskName", ""));
                    task.addProperty("taskDesc", Json.str(t, "taskDesc", ""));
                    task.addProperty("rewardValue", Json.str(t, "rewardValue", "0"));
                    task.addProperty("finished", done.contains(Json.longOf(t, "id", 0)));
                    tasks.add(task);
                }
            }
            o.add(l[1], tasks);
        }
        return o;
    }

    private JsonObject exchangeInfo(JsonObject u) {
        JsonObject member = store.config("member");
        long uid = Json.longOf(u, "id", 0);
        int times = Json.intOf(member, "exchangeTimes", 3);
        double wallet = Json.doubleOf(member, "exchangeWalletAmount", 500);
        double gained = 0;
        int used = 0;
        for (JsonObject h : rowsOf("ticketExchanges", uid)) {
            if (Json.longOf(h, "createdMillis", 0) > System.currentTimeMillis() - 24L * 60 * 60 * 1000) {
                used++;
                gained += Json.doubleOf(h, "gainAmount", 0);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("exchangeRate", Json.intOf(member, "exchangeRate", 10));
        o.addProperty("limitFlow", Json.intOf(member, "exchangeLimitFlow", 1000));
        o.addProperty("effectFlow", Json.intOf(u, "effectFlow", 0));
        o.addProperty("allowedTimes", String.valueOf(times));
        o.addProperty("remainTimes", Math.max(0, times - used));
        o.addProperty("allowedWalletAmount", wallet);
        o.addProperty("remainWalletAmount", Math.max(0, wallet - gained));
        return o;
    }

    /** Ball tickets (the user's points) for diamonds (balance) at the day's rate and limits. */
    private Object exchangeTickets(StubRequest r) {
        JsonObject u = me(r);
        long uid = Json.longOf(u, "id", 0);
        JsonObject info = exchangeInfo(u);
        int ticket = r.intParam("ticket", 0);
        int rate = Json.intOf(info, "exchangeRate", 10);
        if (ticket < 10 || ticket % 10 != 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "The number must be a multiple of 10");
        }
        if (ticket > Json.longOf(u, "integral", 0)) {
            throw new ApiError(ApiError.BAD_REQUEST, "Not enough tickets");
        }
        double gain = (double) ticket / rate;
        if (Json.intOf(info, "remainTimes", 0) <= 0 || Json.intOf(info, "effectFlow", 0) < Json.intOf(info, "limitFlow", 0)
                || gain > Json.doubleOf(info, "remainWalletAmount", 0)) {
            throw new ApiError(ApiError.CONFLICT, "Exchange is not possible now");
        }
        setField(uid, "integral", new com.google.gson.JsonPrimitive(Json.longOf(u, "integral", 0) - ticket));
        addBalance(uid, fen(gain));
        JsonObject h = new JsonObject();
        h.addProperty("uid", uid);
        h.addProperty("exchangeAmount", String.valueOf(ticket));
        h.addProperty("gainAmount", String.format(ROOT, "%.2f", gain));
        h.addProperty("status", 1);
        store.addRow("ticketExchanges", h);
        return new JsonObject();
    }

    private Object exchangeHistory(StubRequest r) {
        List<JsonObject> rows = rowsOf("ticketExchanges", backend.requireUid(r));
        for (JsonObject h : rows) {
            h.addProperty("createTime", date(h));
        }
        int size = Json.pageSize(r, 20);
        JsonObject o = new JsonObject();
        o.add("list", Json.array(Json.slice(rows, r, 20)));
        o.addProperty("totalPage", (rows.size() + size - 1) / size);
        return o;
    }
}
