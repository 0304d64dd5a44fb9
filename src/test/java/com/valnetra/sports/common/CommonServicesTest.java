/*
 * Boots the app under Robolectric against a stub HTTP backend and checks the common part's pieces
 * end to end. It covers the IM service's guest and member token requests, the signature filter on
 * incoming chat and the replay service's rescheduling job. It also covers the score-refresh
 * ticker, the session store and its token, connectivity and screen broadcasts, the chat content
 * check, and the main screen's cached labels and agreement links. The backend starts once for the
 * class. Each test begins with the user cleared, the backend reset and the app started, and ends
 * with the user cleared and AppBoot.endTest run. Assertions mostly read the backend's request log
 * and stored tables, waiting on conditions with AppBoot.until and its millisecond limits.
 */
package com.valnetra.sports.common;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.common.activity.NetDiagnoseActivityV2;
import com.valnetra.sports.common.api.AgreementUrls;
import com.valnetra.sports.common.api.LabelCache;
import com.valnetra.sports.common.api.bean.NewLableBean;
import com.valnetra.sports.common.im.ImApi;
import com.valnetra.sports.common.im.entity.MsgCheckResult;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.receiver.NetWorkStateReceiver;
import com.valnetra.sports.common.service.TimeToRefreshService;
import com.valnetra.sports.common.vm.CommonVM;
import com.valnetra.sports1.app.service.LiveReplayService;
import com.valnetra.sports1.app.service.LiveRoomService;
import com.valnetra.sports1.app.service.ScheduleService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TreeMap;

import a6.ChatMsgDispatcher;
import app.callback.ListenerRegistry;
import backend.RequestLog;
import backend.StubBackend;
import callback.ApiCallback2;

/** The common part's services, receivers, session store and server-backed view models, as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class CommonServicesTest {
    /**
     * Shared by every test of the class; started once in startBackend and reset in startApp before
     * each test.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Set before StubBackend.start, so the property is already in place when the backend comes
        // up.
        System.setProperty("sports.stub.verbose", "true");
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void startApp() throws Exception {
        // Sends the android.util.Log output that Robolectric captures to standard out, so app logs
        // appear beside the test's own output.
        ShadowLog.stream = System.out;
        // The user is cleared before the reset and the app start, so the app boots as a guest; the
        // IM test relies on this for its first token request carrying isLogin 0.
        UserManager.clearUser();
        backend.reset();
        AppBoot.startApp();
    }

    @After
    public void logOut() {
        UserManager.clearUser();
    }

    /**
     * Pops started-service intents off the application's shadow queue until one names the given
     * class, and returns null when the queue runs out. Every intent popped on the way is consumed,
     * matching or not, so a second call for the same class finds only a later start; the replay
     * test depends on this to see the job's new start.
     */
    private static Intent startedService(Class<?> type) {
        Intent i;
        while ((i = shadowOf(AppBoot.app()).getNextStartedService()) != null) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void matchSurveyIsAskedForTheMatchAfterTheUsersVote() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        com.valnetra.sports.common.vm.CommonMatchVM vm = new com.valnetra.sports.common.vm.CommonMatchVM(AppBoot.app());
        // typeData is awaited non-null with getValue, then getData reads the payload, which must
        // be the 2 that was submitted.
        vm.submitType("50001", 2);
        assertTrue(AppBoot.until(3000, () -> vm.typeData.getValue() != null));
        assertEquals("the type sent is published", Integer.valueOf(2), vm.typeData.getData());
        // The survey request for 50001 must both succeed and reach the backend with matchId 50001.
        vm.fetchMatchSurvey("50001");
        assertTrue(AppBoot.until(3000, () -> vm.matchSurveyData.getValue() != null));
        assertTrue(vm.matchSurveyData.getValue().isSuccess());
        assertEquals("50001", backend.log().last("/app-score/openai/matches/survey").param("matchId"));

        // The same LiveData is reused, so the wait is for the value to turn unsuccessful; it is
        // already non-null from the first fetch.
        vm.fetchMatchSurvey("99999");
        assertTrue("an unknown match is an error", AppBoot.until(3000, () -> !vm.matchSurveyData.getValue().isSuccess()));
    }

    @Test
    public void imServiceLogsInAsGuestThenAgainAsTheUserWhoLogsIn() throws Exception {
        // The launcher's own intent is reused, so the service is built as the app started it.
        Intent started = startedService(LiveRoomService.class);
        assertNotNull("the launcher starts the IM service", started);
        List<Object> received = new ArrayList<>();
        Observer<Object> observer = received::add;
        // The observer is attached before the service starts so a chat dispatched once connected
        // is not missed; it is removed after the first message arrives.
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver").observeForever(observer);
        Robolectric.buildService(LiveRoomService.class, started).create().startCommand(0, 1);
        // Waits up to 5000 ms for the logged token request made while still a guest.
        RequestLog.Entry guest = backend.log().await("/app-usercenter/getRongCloud/token", 5000);
        assertEquals("0", guest.param("isLogin"));
        // AppBoot.state(backend) is the failure message, so a timeout reports the backend's state
        // alongside it.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> com.valnetra.sports.common.im.ry.RyImClient.getInstance().isConnected()));
        ChatMsgBody hello = new ChatMsgBody();
        hello.setContent("hello");
        // Dispatching through ChatMsgDispatcher stands for an incoming IM message, which must then
        // reach the app's LiveEventBus key.
        ChatMsgDispatcher.getInstance().dispatch(hello);
        assertTrue("once logged in to IM, incoming chat reaches the app", AppBoot.until(3000, () -> !received.isEmpty()));
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver").removeObserver(observer);

        // Clearing the log leaves only requests made after login, so the count below sees just the
        // member's token request.
        backend.log().clear();
        UserInfo user = AppBoot.login("tester", "test1234");
        assertTrue(AppBoot.state(backend), AppBoot.until(8000, () -> backend.log().count("/app-usercenter/getRongCloud/token") > 0));
        RequestLog.Entry member = backend.log().last("/app-usercenter/getRongCloud/token");
        assertEquals("1", member.param("isLogin"));
        // The member request carries the logged-in uid as userId, tying the IM login to the
        // session.
        assertEquals(String.valueOf(user.getUid()), member.param("userId"));
    }

    @Test
    public void incomingChatPassesOnlyWithAFreshValidServerSignature() throws Exception {
        // A fresh RSA pair for this run: only its public half goes into the stored filter config,
        // and the private half signs the test messages.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        JsonObject config = new JsonObject();
        config.addProperty("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        // With expireTime 60000, a pushTime 120000 ms in the past falls outside the window, which
        // is what makes the stale message fail.
        config.addProperty("expireTime", 60_000);
        // commit writes synchronously, so the config is stored before the service below is
        // created.
        AppBoot.app().getSharedPreferences("chat_filter", Context.MODE_PRIVATE).edit()
                .putString("KEY_CHAT_FILTER_CONFIG", config.toString()).commit();
        ChatMsgDispatcher.getInstance().reset(); // a service an earlier test made is still registered
        // Built without an intent and only created, not started; the wait below shows creation
        // alone is enough for the IM client to connect.
        Robolectric.buildService(LiveRoomService.class).create();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> com.valnetra.sports.common.im.ry.RyImClient.getInstance().isConnected()));
        List<ChatMsgBody> shown = new ArrayList<>();
        Observer<Object> observer = o -> shown.add((ChatMsgBody) o);
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver").observeForever(observer);

        // One timestamp for good and forged, so the two differ only in content.
        long now = System.currentTimeMillis();
        ChatMsgBody good = message("Nice goal", now, keys);
        // forged is signed over "Nice goal" and only then given new content, so its signature no
        // longer matches its fields.
        ChatMsgBody forged = message("Nice goal", now, keys);
        forged.setContent("Buy now");
        ChatMsgBody stale = message("Old news", now - 120_000, keys);
        for (ChatMsgBody m : new ChatMsgBody[] {good, forged, stale}) {
            ChatMsgDispatcher.getInstance().dispatch(m);
        }
        // Waits only for the first shown message; the size check after the observer is removed is
        // what shows forged and stale were dropped.
        assertTrue(AppBoot.until(3000, () -> !shown.isEmpty()));
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver").removeObserver(observer);
        assertEquals(1, shown.size());
        assertEquals("Nice goal", shown.get(0).getContent());
    }

    /** A chat message signed as the server signs it: SHA1withRSA over the MD5 hex of the sorted fields. */
    private static ChatMsgBody message(String content, long pushTime, KeyPair keys) throws Exception {
        ChatMsgBody m = new ChatMsgBody();
        // msgType is set on the body but is not among the signed fields.
        m.setMsgType(0);
        m.setContent(content);
        m.setUserId("10002");
        m.setNickName("Amy Live");
        m.setPushTime(String.valueOf(pushTime));
        // The TreeMap orders the keys, so the signed text reads
        // content=…&nickname=…&pushTime=…&userId=…, in that order.
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put("content", content);
        fields.put("userId", "10002");
        // The key is "nickname" in lower case even though the setter is setNickName; the signed
        // text must use the key exactly as written here.
        fields.put("nickname", "Amy Live");
        fields.put("pushTime", String.valueOf(pushTime));
        StringBuilder text = new StringBuilder();
        for (String k : fields.keySet()) {
            // Joins k=v pairs with &, and the first pair gets no separator because text is still
            // empty when it is added.
            text.append(text.length() > 0 ? "&" : "").append(k).append('=').append(fields.get(k));
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
            // Two lower-case hex digits per byte, so the 16-byte MD5 becomes 32 characters; RSA
            // signs these hex characters, not the raw digest.
            md5.append(String.format("%02x", b));
        }
        Signature s = Signature.getInstance("SHA1withRSA");
        s.initSign(keys.getPrivate());
        s.update(md5.toString().getBytes("UTF-8"));
        // The Base64 signature goes in the sign field, beside body fields that hold the same
        // values that were signed.
        m.setSign(Base64.getEncoder().encodeToString(s.sign()));
        return m;
    }

    @Test
    public void replayServiceSchedulesTheJobThatStartsItAgain() throws Exception {
        // Consumes the replay service's start from the queue, so the lookup after the job only
        // succeeds on a new start.
        Intent replay = startedService(LiveReplayService.class);
        assertNotNull("the launcher starts the replay service", replay);
        Robolectric.buildService(LiveReplayService.class, replay).create();
        JobScheduler scheduler = (JobScheduler) AppBoot.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // get(0) throws if creating the service scheduled nothing; the first pending job must be
        // the periodic one for ScheduleService.
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(ScheduleService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());

        ScheduleService jobService = Robolectric.buildService(ScheduleService.class).create().get();
        // onStartJob is called with null parameters, so the job must start the replay service
        // without reading them.
        jobService.onStartJob(null);
        AppBoot.settle(500);
        assertNotNull("the job starts the replay service", startedService(LiveReplayService.class));
    }

    @Test
    public void scoreTickerPostsARefreshWhileTheAppIsInFront() throws Exception {
        TimeToRefreshService service = Robolectric.buildService(TimeToRefreshService.class).create().get();
        // the service's minute tick, run now instead of after a minute
        java.lang.reflect.Field f = TimeToRefreshService.class.getDeclaredField("refreshTask");
        // If the field is renamed, getDeclaredField throws NoSuchFieldException and this test
        // fails before any tick.
        f.setAccessible(true);
        Runnable tick = (Runnable) f.get(service);
        List<Object> refreshes = new ArrayList<>();
        Observer<Object> observer = refreshes::add;
        LiveEventBus.get("KEY_TimeToRefreshScoreData").observeForever(observer);
        // A screen is launched before the tick so the app is in front when it runs.
        AppBoot.launch(NetDiagnoseActivityV2.class, new Intent(AppBoot.app(), NetDiagnoseActivityV2.class));
        tick.run();
        AppBoot.settle(300);
        LiveEventBus.get("KEY_TimeToRefreshScoreData").removeObserver(observer);
        // Exactly one refresh: one manual tick run while a screen is in front.
        assertEquals(1, refreshes.size());
    }

    @Test
    public void sessionStoreKeepsTheUserWhoseTokenGoesWithEveryRequest() throws Exception {
        // The @Before clearUser makes the test start logged out.
        assertFalse(UserManager.isLogin());
        UserInfo user = AppBoot.login("tester", "test1234");
        assertTrue(UserManager.isLogin());
        assertEquals(user.getUid().longValue(), UserManager.getUid());
        assertEquals(user.getToken(), UserManager.getToken());

        CommonVM vm = new CommonVM(AppBoot.app());
        // The stored row's uid shows which session the app-open request carried.
        vm.commitAppOpen();
        backend.log().await("/uc/api/finish/open/app", 5000);
        assertEquals(String.valueOf(user.getUid()), backend.store().table("appOpens").get(0).get("uid").getAsString());

        UserManager.clearUser();
        assertFalse(UserManager.isLogin());
        assertEquals("", UserManager.getToken());
        // The same view model reports again after logout; the second row, at index 1, must lack
        // uid.
        vm.commitAppOpen();
        // Waits on the row count rather than the request log, because the log was not cleared and
        // already holds the first open request.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.store().table("appOpens").size() == 2));
        assertFalse("a guest reports without a user", backend.store().table("appOpens").get(1).has("uid"));
    }

    @Test
    public void aSessionWithARevokedTokenIsRefused() throws Exception {
        UserInfo user = AppBoot.login("tester", "test1234");
        // Revoked only in the backend's store, so the app still holds the token and sends it.
        backend.store().revokeToken(user.getToken());
        CommonVM vm = new CommonVM(AppBoot.app());
        vm.commitAppOpen();
        RequestLog.Entry e = backend.log().await("/uc/api/finish/open/app", 5000);
        // The refused request is logged with code 9527, and nothing is written to appOpens.
        assertEquals(9527, e.code);
        assertTrue(backend.store().table("appOpens").isEmpty());
    }

    @Test
    public void screenNetworkReceiverTellsTheScreenWhenConnectivityChanges() throws Exception {
        // Launching the screen registers its receivers on the application; the loop keeps the last
        // NetWorkStateReceiver it finds.
        Activity screen = AppBoot.launch(NetDiagnoseActivityV2.class, new Intent(AppBoot.app(), NetDiagnoseActivityV2.class));
        NetWorkStateReceiver receiver = null;
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(AppBoot.app()).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof NetWorkStateReceiver) {
                receiver = (NetWorkStateReceiver) w.broadcastReceiver;
            }
        }
        assertNotNull("a BaseActivity registers the network receiver", receiver);
        List<Boolean> states = new ArrayList<>();
        NetWorkStateReceiver.NetworkStateListener listener = states::add;
        receiver.addListener(listener);
        ConnectivityManager cm = (ConnectivityManager) AppBoot.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is heard as false; the connected wifi NetworkInfo set next is
        // heard as true.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppBoot.settle(100);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppBoot.settle(100);
        // Order matters: false for the null network first, then true for the connected one.
        assertEquals(List.of(false, true), states);

        receiver.removeListener(listener);
        // A third broadcast with wifi still active; the removed listener leaves the list at two
        // entries.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppBoot.settle(100);
        assertEquals("a removed listener hears nothing", 2, states.size());
    }

    @Test
    public void screenOnOffBroadcastsDriveTheLifecycleRegistry() throws Exception {
        List<String> calls = new ArrayList<>();
        ListenerRegistry.LifecycleListener listener = new ListenerRegistry.LifecycleListener() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onStop() {
                calls.add("stop");
            }

            @Override
            public void onDestroy() {
                calls.add("destroy");
            }
        };
        ListenerRegistry.getInstance().registerListener(listener);
        // try/finally unregisters the listener from the singleton even if a broadcast throws, so
        // it cannot record calls in later tests.
        try {
            AppBoot.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            AppBoot.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            AppBoot.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            AppBoot.settle(200);
        } finally {
            ListenerRegistry.getInstance().unRegisterListener(listener);
        }
        // The expected calls line up one for one with the broadcasts in the order sent: screen
        // off, screen on, user present.
        assertEquals(List.of("destroy", "start", "stop"), calls);
    }

    @Test
    public void chatCheckAcceptsCleanTextAndRefusesBlockedWordsLongTextAndGuests() throws Exception {
        List<MsgCheckResult> results = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        // Results and failures are kept apart: a refusal by the check comes back through onSuccess
        // with isSuccess false, while onFailed would mean the call itself failed, which must never
        // happen here.
        ApiCallback2<MsgCheckResult> cb = new ApiCallback2<MsgCheckResult>() {
            @Override
            public void onSuccess(MsgCheckResult data) {
                results.add(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                failures.add(code + msg);
            }
        };
        ImApi api = new ImApi();
        // This first check runs before any login.
        api.checkMsgLength("hello", 0, "CHAT", "room-1", cb);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> results.size() == 1));
        assertFalse("guests may not chat", results.get(0).isSuccess());

        AppBoot.login("tester", "test1234");
        api.checkMsgLength("hello all", 0, "CHAT", "room-1", cb);
        api.checkMsgLength("this is spamword here", 0, "CHAT", "room-1", cb);
        // Thirty-one repeated characters stand for the over-long text.
        api.checkMsgLength("x".repeat(31), 0, "CHAT", "room-1", cb);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> results.size() == 4));
        assertTrue(failures.toString(), failures.isEmpty());
        // Of the three member checks exactly one passes, and it must be the clean text carrying
        // the tester's id 10001. Responses may come back in any order, so the loop counts passes
        // instead of reading positions.
        int accepted = 0;
        for (MsgCheckResult r : results.subList(1, 4)) {
            if (r.isSuccess()) {
                accepted++;
                assertEquals("hello all", r.getContent());
                assertEquals("10001", r.getUserId());
            }
        }
        assertEquals(1, accepted);
    }

    @Test
    public void mainScreenKeepsTheNewsLabelsAndAgreementLinksPointAtServedPages() throws Exception {
        // startApp runs again here after the @Before call, and what it returns is launched so the
        // main screen makes its label request.
        AppBoot.launch(AppBoot.startApp());
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> LabelCache.getInstance().getLabels() != null
                && LabelCache.getInstance().getLabels().size() == 2));
        List<NewLableBean> labels = LabelCache.getInstance().getLabels();
        assertNotNull(labels);
        assertEquals("Highlights", labels.get(0).getLableName());
        assertEquals(2, labels.size());

        // The two agreement pages served by the stub must sit under its base URL and answer 200 to
        // a plain GET.
        for (String url : new String[] {AgreementUrls.getLiveContentManagementUrl(), AgreementUrls.getPersonalCollectUrl()}) {
            assertTrue(url, url.startsWith(backend.baseUrl()));
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertEquals(url, 200, c.getResponseCode());
        }
        for (String asset : new String[] {AgreementUrls.getUserAgreementUrl(), AgreementUrls.getPrivacyPolicyUrl()}) {
            assertNotNull(AppBoot.app().getAssets().open(asset.substring("file:///android_asset/".length())));
        }
    }
}
