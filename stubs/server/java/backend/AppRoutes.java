// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * App-wide endpoints of the start-up path and the main screen: update check, channel report,
 * task points, pay switch, customer-service links, IM tokens, uploads, and the images and pages
 * the seed's links point at.
 */
final class AppRoutes {

    static final String P = "/app";

    /** A 1x1 PNG, served for every /img/ link of the seed. */
    private static final byte[] PIXEL_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    private final StubBackend backend;
    private final Store store;

    AppRoutes(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    void register() {
        // appupdate.UpdateChecker (main screen, 1.5 s after the tabs): GET type, versionCode -> UpdateInfo
        backend.route(P + "-usercenter/app/version/latest", this::latestVersion);
        // channel.ChannelReporter (main screen, install and sign-up channel): POST JSON channel, type -> String
        backend.route(P + "-usercenter/app/channel/report", this::channelReport);
        // app.callback.PointReporter (main screen, task points): POST JSON type -> body text
        backend.route(P + "-usercenter/userExpTask/report", this::taskReport);
        // ApiClient.APP_GET_PAY_SWITH_INFO: GET -> whether recharge is open (always closed here)
        backend.route(P + "-usercenter/get/user/recharge/open", r -> Json.bool(store.config("pay"), "rechargeOpen"));
        // ApiClient.getEchatUrl (app.callback.AppConfig.load): GET -> EchatUrlBean {url}
        backend.route(P + "-support/get/echat/url", this::echatUrl);
        // ApiClient.getEchatUrl2: POST form -> body text whose "data" is ChannelInfoBean {url, channel}
        backend.route("/live-product/anonymous/v1/get/channel/info", this::channelInfo);
        // common.im.ImApi.fetchRongToken (LiveRoomService, started by the splash): POST form userId, isLogin -> String
        backend.route(P + "-usercenter/getRongCloud/token", r -> store.imToken(imId(r)));
        // common.im.ImApi.fetchNimAccid: POST form deviceId, isLogin -> String
        backend.route(P + "-usercenter/getNim/accid", r -> "accid" + Math.abs(imId(r)));
        // ApiClient.getUpBaseUrl() ("<base>/upload"): multipart file, uid, type -> FileDataBean {imgUrl}
        backend.route("/upload", this::upload);
        backend.openPrefix("/files/", this::file);
        backend.openPrefix("/img/", r -> new StubBackend.Raw(200, "image/png", PIXEL_PNG));
        backend.openPrefix("/h5/", this::page);
    }

    private Object latestVersion(StubRequest r) {
        JsonObject latest = store.config("appVersion");
        long clientCode = r.longParam("versionCode", 0);
        latest.addProperty("hasUpdate", Json.longOf(latest, "versionCode", 0) > clientCode);
        return latest;
    }

    private Object channelReport(StubRequest r) {
        String channel = r.param("channel");
        if (channel == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "channel is required");
        }
        JsonObject report = new JsonObject();
        report.addProperty("channel", channel);
        report.addProperty("type", r.param("type", "install"));
        Long uid = backend.currentUid(r);
        if (uid != null) {
            report.addProperty("uid", uid);
        }
        report.addProperty("deviceId", r.header("deviceId"));
        report.addProperty("appChannel", r.header("channel"));
        store.addChannelReport(report);
        return "ok";
    }

    private Object taskReport(StubRequest r) {
        long uid = backend.requireUid(r);
        String type = r.param("type");
        if (type == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "type is required");
        }
        return store.addTaskReport(uid, (int) r.longParam("type", 0));
    }

    private Object echatUrl(StubRequest r) {
        JsonObject o = new JsonObject();
        o.addProperty("url", Json.str(store.config("echat"), "url", store.baseUrl() + "/h5/echat"));
        return o;
    }

    private Object channelInfo(StubRequest r) {
        JsonObject o = new JsonObject();
        JsonObject cfg = store.config("echat");
        String channel = r.firstParam("channel");
        if (channel == null) {
            channel = r.header("channel");
        }
        o.addProperty("url", Json.str(cfg, "channelUrl", store.baseUrl() + "/h5/echat"));
        o.addProperty("channel", channel == null || channel.isEmpty() ? Json.str(cfg, "defaultChannel", "") : channel);
        return o;
    }

    /** The id an IM token belongs to: the signed-in user, or a guest id made from the device id. */
    private long imId(StubRequest r) {
        boolean login = "1".equals(r.param("isLogin"));
        if (login) {
            return backend.requireUid(r);
        }
        Long uid = backend.currentUid(r);
        if (uid != null) {
            return uid;
        }
        String device = r.firstParam("userId", "deviceId");
        if (device == null) {
            device = r.header("deviceId");
        }
        return -Math.abs((long) (device == null ? 0 : device.hashCode()) + 1);
    }

    private Object upload(StubRequest r) {
        long uid = backend.requireUid(r);
        StubRequest.FilePart part = r.files().get("file");
        if (part == null && !r.files().isEmpty()) {
            part = r.files().values().iterator().next();
        }
        if (part == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "file is required");
        }
        Store.Upload u = store.saveUpload(uid, r.param("type", ""), part.fileName, part.contentType, part.bytes);
        JsonObject o = new JsonObject();
        String url = store.baseUrl() + "/files/" + u.id;
        o.addProperty("imgUrl", url);
        o.addProperty("url", url);
        o.addProperty("fileName", u.fileName);
        o.addProperty("size", u.bytes.length);
        return o;
    }

    private Object file(StubRequest r) {
        String id = r.path().substring("/files/".length());
        Store.Upload u = store.upload(id);
        if (u == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No file " + id, 404);
        }
        return new StubBackend.Raw(200, u.contentType == null ? "application/octet-stream" : u.contentType, u.bytes);
    }

    private Object page(StubRequest r) {
        String name = r.path().substring("/h5/".length());
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(name)
                + "</title></head><body><h1>" + escape(name) + "</h1></body></html>";
        return new StubBackend.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
