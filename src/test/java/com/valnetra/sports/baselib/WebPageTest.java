/*
 * Drives the in-app web screen, WebActivity, and WebNavFragment2 in a plain AppCompatActivity,
 * against a StubBackend started once for the whole class. Tests find the WebView, then use its
 * Robolectric shadow to read the last loaded URL, reload and back counts, and the JavaScript
 * interfaces registered on it. They call those interfaces by reflection, as page script would.
 * WebViewClient callbacks are called directly with hand-built WebResourceRequest and
 * WebResourceError objects, so each case sets main frame versus sub-resource and the error text
 * itself. AppBoot.endTest runs after each test, and the backend stops only after the last one.
 */
package com.valnetra.sports.baselib;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.baselib.web.WebNavFragment2;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.manager.UserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

import backend.StubBackend;

/**
 * In-app web page: WebActivity hosting WebNavFragment (JS bridges, placeholder states, login
 * refresh, links and back key), and the second web fragment (WebNavFragment2).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * Created in startBackend and stopped in stopBackend, so every test in the class shares it;
     * here tests only build page URLs from its base URL.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void consentLinkOpensThePolicyPageWhoseScriptCanRetitleAndClose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The consent dialog's privacy-policy link is found by the same string resource that
        // becomes the web page's title below.
        Dialog consent = AppBoot.launcherConsent();
        String policy = app.getString(R.string.projcore_privacy_policy);
        AppBoot.withText(consent.getWindow().getDecorView(), policy).get(0).performClick();

        // nextStarted gives back the intent the click started; Robolectric records started
        // activities without running them, so the test launches it itself.
        Intent open = AppBoot.nextStarted();
        assertNotNull("the policy link opens a screen", open);
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        // resolveActivity checks that the manifest declares WebActivity, which launching the
        // intent directly would not prove.
        assertNotNull("the web screen is registered", app.getPackageManager().resolveActivity(open, 0));
        Activity page = AppBoot.launch(open);
        AppBoot.settle(300);

        WebView web = AppBoot.find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull("the page shows a WebView", web);
        // The policy page is a bundled asset, so this test does not depend on the backend.
        assertEquals("file:///android_asset/html/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(policy, String.valueOf(page.getTitle()));

        Object bridge = shadowOf(web).getJavascriptInterface("WebJs");
        assertNotNull("the page's script reaches the app through WebJs", bridge);
        // Bridge methods run off the main thread in a real WebView, so settle gives any UI work
        // they post a chance to run before the title is checked.
        call(bridge, "setTitle", "from script");
        AppBoot.settle(200);
        assertEquals("from script", String.valueOf(page.getTitle()));
        // The script's close call must finish the whole screen, not just leave the page.
        call(bridge, "close");
        AppBoot.settle(200);
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeTypesAddTheCommonBridgeAndTheProvidersFoundByRoute() throws Exception {
        AppBoot.start();
        // With no signed-in user, the wallet bridge's isLogin below must answer false.
        UserManager.clearUser();
        Intent intent = pageIntent(backend.baseUrl() + "/h5/wallet.html");
        // An explicit array of bridge type codes is passed; the assertions below show it yields
        // CommonJs and three other interfaces, and no default WebJs.
        intent.putExtra("KEY_WEB_JS_TYPE", new int[]{205, 206, 207, 204});
        Activity page = AppBoot.launch(intent);
        WebView web = AppBoot.find(page.getWindow().getDecorView(), WebView.class);

        assertNull("explicit bridge types replace the default bridge", shadowOf(web).getJavascriptInterface("WebJs"));
        assertNotNull(shadowOf(web).getJavascriptInterface("CommonJs"));
        assertNotNull(shadowOf(web).getJavascriptInterface("RegisterActivitiesJs"));
        assertNotNull(shadowOf(web).getJavascriptInterface("AnchorApplyJs"));
        Object wallet = shadowOf(web).getJavascriptInterface("WalletJs");
        assertNotNull("/USER/WalletJsInterface is found by its route", wallet);
        // The reflective call returns the method's boxed result, so it is compared with
        // Boolean.FALSE.
        assertEquals(Boolean.FALSE, call(wallet, "isLogin"));

        // CommonJs also offers close, and it finishes the screen just as WebJs's close does.
        call(shadowOf(web).getJavascriptInterface("CommonJs"), "close");
        AppBoot.settle(200);
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedPageShowsTheErrorAndRetryShowsLoadingUntilThePageFinishes() throws Exception {
        String url = backend.baseUrl() + "/h5/news.html";
        Activity page = AppBoot.launch(pageIntent(url));
        WebView web = AppBoot.find(page.getWindow().getDecorView(), WebView.class);
        PlaceholderView error = page.findViewById(R.id.error_view);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Each round replays a load in the WebView's own order, started, then error, then
        // finished, so the placeholder state checked next is the one left when a load ends.
        client.onPageStarted(web, url, null);
        // A failed sub-resource has isForMainFrame false, and the error view must stay hidden even
        // after the page finishes.
        client.onReceivedError(web, request(url, false), error("sub-resource failed"));
        client.onPageFinished(web, url);
        assertEquals("a failed image or script does not replace the page", View.GONE, error.getVisibility());

        client.onPageStarted(web, url, null);
        // A main-frame failure shows its description in the placeholder, and onPageFinished must
        // not hide it again.
        client.onReceivedError(web, request(url, true), error("net::ERR_CONNECTION_REFUSED"));
        client.onPageFinished(web, url);
        assertEquals("the failed page's error stays after it finishes", View.VISIBLE, error.getVisibility());
        assertEquals(1, AppBoot.withText(error, "net::ERR_CONNECTION_REFUSED").size());

        // Sets up the shadow so the next loadUrl, the one retry triggers, runs the started and
        // finished callbacks as a successful load would.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks(); // the next load succeeds
        // The retry button is found by its text inside the error view.
        AppBoot.withText(error, page.getString(R.string.projcore_placeholder_retry)).get(0).performClick();
        // Right after the click the placeholder is still visible but now shows its progress bar,
        // and the WebView has loaded the same URL again.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("retry shows loading", View.VISIBLE, AppBoot.find(error, ProgressBar.class).getVisibility());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Once the armed load's finished callback has run, the placeholder is gone.
        AppBoot.settle(100);
        assertEquals("the loaded page hides the placeholder", View.GONE, error.getVisibility());
    }

    @Test
    public void signingInElsewhereReloadsTheOpenPage() throws Exception {
        Activity page = AppBoot.launch(pageIntent(backend.baseUrl() + "/h5/task.html"));
        WebView web = AppBoot.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(0, shadowOf(web).getReloadInvocations());

        // The page listens on the KEY_UserLoginSuccess key; any post there, even an empty
        // UserInfo, must make it reload exactly once.
        LiveEventBus.get("KEY_UserLoginSuccess").post(new UserInfo());
        AppBoot.settle(200);
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void linksStayInThePageOrLeaveForPayAndApkAndBackGoesBackBeforeClosing() throws Exception {
        Activity page = AppBoot.launch(pageIntent(backend.baseUrl() + "/h5/a.html"));
        WebView web = AppBoot.find(page.getWindow().getDecorView(), WebView.class);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Takes any intent already recorded, so later nextStarted calls see only intents started
        // by the links below.
        AppBoot.nextStarted();

        String next = backend.baseUrl() + "/h5/b.html";
        // A link on the same host is loaded in place: override returns true, the WebView loads it,
        // and no screen is started.
        assertTrue(client.shouldOverrideUrlLoading(web, request(next, true)));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        assertNull(AppBoot.nextStarted());

        // A payment-scheme link goes to the system as an ACTION_VIEW intent whose data is the link
        // itself.
        assertTrue(client.shouldOverrideUrlLoading(web, request("weixin://wap/pay?prepayid=1", true)));
        Intent pay = AppBoot.nextStarted();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", pay.getDataString());

        // An .apk link is not downloaded in the page but opened as a browsable ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(web, request(backend.baseUrl() + "/app.apk", true)));
        Intent apk = AppBoot.nextStarted();
        assertEquals(Intent.ACTION_VIEW, apk.getAction());
        assertTrue(apk.hasCategory(Intent.CATEGORY_BROWSABLE));

        // Returning false tells the WebView to handle the URL itself.
        assertFalse("other schemes are left to the WebView", client.shouldOverrideUrlLoading(web, request("mailto:a@b.c", true)));

        // A link to another host goes to the browser; the WebView's last URL stays the same-host
        // page loaded earlier.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://partner.example/promo", true)));
        assertEquals("another site is not loaded beside the page's bridge", next, shadowOf(web).getLastLoadedUrl());
        Intent browser = AppBoot.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://partner.example/promo", browser.getDataString());

        // The framework hands the back key to the WebView's key listener (Robolectric's WebView does not).
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        shadowOf(web).setCanGoBack(true);
        // Key down is not consumed and only key up acts, so one press moves back once.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // With history present, key up goes back inside the WebView and the screen stays open.
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        // With no history, the same key up finishes the activity.
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue("back on the first page closes the screen", page.isFinishing());
    }

    @Test
    public void payAndApkLinksWithNoAppToOpenThemLeaveThePageOpen() throws Exception {
        Activity page = AppBoot.launch(pageIntent(backend.baseUrl() + "/h5/a.html"));
        WebView web = AppBoot.find(page.getWindow().getDecorView(), WebView.class);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // With checkActivities on, startActivity throws when nothing resolves the intent; both
        // links must still return true and the page must stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no pay app, no browser

        assertTrue(client.shouldOverrideUrlLoading(web, request("weixin://wap/pay?prepayid=1", true)));
        assertTrue(client.shouldOverrideUrlLoading(web, request(backend.baseUrl() + "/app.apk", true)));
        assertFalse(page.isFinishing());
    }

    @Test
    public void secondWebFragmentWithoutUrlShowsTheEmptyState() throws Exception {
        // An empty URL argument makes the fragment show its empty state instead of loading
        // anything.
        AppCompatActivity host = host(args(""));
        PlaceholderView placeholder = host.findViewById(R.id.nav_fragment_placeholder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(1, AppBoot.withText(placeholder, host.getString(R.string.empty_url)).size());
        WebView web = AppBoot.find(host.getWindow().getDecorView(), WebView.class);
        // With nothing loaded, the shadow reports no last URL.
        assertNull(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void secondWebFragmentLoadsThePageWithTitleBridgeAndFileChooser() throws Exception {
        AppBoot.start();
        String url = backend.baseUrl() + "/h5/upload.html";
        android.os.Bundle args = args(url);
        args.putString("KEY_WEB_TITLE", "Upload");
        // Here the bridge type is a single int, not the int array WebActivity took; the WalletJs
        // check below shows which interface it adds.
        args.putInt("KEY_WEB_JS_TYPE", 206);
        AppCompatActivity host = host(args);
        WebView web = AppBoot.find(host.getWindow().getDecorView(), WebView.class);

        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("Upload", ((TextView) host.findViewById(R.id.tv_nav_fragment_title)).getText().toString());
        assertNotNull(shadowOf(web).getJavascriptInterface("WalletJs"));

        Uri[][] picked = new Uri[1][];
        // Records the Uri array the fragment hands back for the page's file input.
        ValueCallback<Uri[]> callback = value -> picked[0] = value;
        // Returning true means the fragment accepted the request and promises to call the callback
        // later.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null));
        ShadowActivity.IntentForResult chooser = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the page's file input opens a chooser", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/1");
        // A single picked image comes back as the result's data; the fragment must turn it into a
        // one-element array for the callback.
        shadowOf(host).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertNotNull(picked[0]);
        assertEquals(image, picked[0][0]);

        // The fragment's own back button finishes its host activity.
        host.findViewById(R.id.iv_nav_back).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void secondWebFragmentKeepsItsOwnPagesAndSendsOtherSitesToTheBrowser() throws Exception {
        AppBoot.start();
        android.os.Bundle args = args(backend.baseUrl() + "/h5/upload.html");
        args.putInt("KEY_WEB_JS_TYPE", 206);
        AppCompatActivity host = host(args);
        WebView web = AppBoot.find(host.getWindow().getDecorView(), WebView.class);
        WebViewClient client = shadowOf(web).getWebViewClient();

        String next = backend.baseUrl() + "/h5/b.html";
        // As in WebActivity, a same-host link is loaded in place.
        assertTrue(client.shouldOverrideUrlLoading(web, request(next, true)));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        // Another host's link opens in the browser, so the WebView's last URL does not change.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://partner.example/promo", true)));
        assertEquals("another site is not loaded beside the wallet bridge", next, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertNotNull("another site opens in the browser", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://partner.example/promo", browser.getDataString());
    }

    // ---------------------------------------------------------------- helpers

    private static Intent pageIntent(String url) {
        // Carries the extras WebActivity reads: the page URL, an empty title and the flag for the
        // back button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_TITLE", "");
        intent.putExtra("KEY_WEB_SHOW_BACK", true);
        return intent;
    }

    private static android.os.Bundle args(String url) {
        // Only the URL is set here; tests add the title and bridge type when they need them.
        android.os.Bundle args = new android.os.Bundle();
        args.putString("KEY_WEB_URL", url);
        return args;
    }

    /** A screen holding WebNavFragment2 with these arguments (nothing in the app hosts it yet). */
    private static AppCompatActivity host(android.os.Bundle args) throws Exception {
        // setup takes the host through create, start and resume, so the fragment added next
        // attaches to a resumed activity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebNavFragment2 fragment = new WebNavFragment2();
        fragment.setArguments(args);
        // commitNow adds the fragment at once, so its views exist before settle and the lookups
        // that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppBoot.settle(200);
        return host;
    }

    private static Object call(Object target, String name, Object... args) throws Exception {
        // Takes the first public method with a matching name and parameter count; argument types
        // are not compared.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                return m.invoke(target, args);
            }
        }
        // An AssertionError reports a missing bridge method as a test failure instead of an error.
        throw new AssertionError("no method " + name + " on " + target.getClass());
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        // Only the URL and main-frame flag vary; every request is otherwise a user-initiated GET
        // with no headers.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static WebResourceError error(String description) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                // The code is always a connection error; tests vary only the description, which is
                // the text the placeholder shows.
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return description;
            }
        };
    }
}
