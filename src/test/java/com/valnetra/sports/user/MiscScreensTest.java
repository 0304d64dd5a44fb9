package com.valnetra.sports.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.data.SystemMessagerBean;
import com.valnetra.sports.user.ui.account.activity.ChooseGoodsActivity;
import com.valnetra.sports.user.ui.account.activity.CreateAlbumActivity;
import com.valnetra.sports.user.ui.account.activity.DoTActivity;
import com.valnetra.sports.user.ui.account.activity.FollowKVCenterActivity;
import com.valnetra.sports.user.ui.areacode.QrCodeResultActivityV2;
import com.valnetra.sports.user.ui.areano.ScheduleAllActivity;
import com.valnetra.sports.user.ui.login.EditDescriptionActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Screens of the part that need no server: rules, a message detail, a photo pager, terms, area codes. */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {

    private static backend.StubBackend server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = backend.StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void reset() throws Exception {
        UserManager.clearUser();
        AppBoot.start();
        AppBoot.started();
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) throws InterruptedException {
        T a = AppBoot.launch(type, intent);
        AppBoot.settle(300);
        return a;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(AppBoot.app(), type);
    }

    @Test
    public void danmakuRulesNameTheAppInTheirRules() throws Exception {
        Activity rules = launch(CreateAlbumActivity.class, intent(CreateAlbumActivity.class));
        String text = ((TextView) rules.findViewById(R.id.tv_rules)).getText().toString();
        String appName = com.valnetra.sports.baselib.utils.ResourceUtils.getAppName();
        assertTrue(text, !appName.isEmpty() && text.contains("6、严禁假冒" + appName + "官方工作人员发送弹幕；"));
        assertTrue(text, text.contains("8、严禁通过弹幕传播"));
    }

    @Test
    public void systemMessageDetailShowsTitleTimeAndContent() throws Exception {
        SystemMessagerBean info = new com.google.gson.Gson().fromJson(
                "{\"title\":\"Maintenance\",\"createTs\":\"2026-12-01 03:00\",\"content\":\"Servers restart at 3:00\"}", SystemMessagerBean.class);
        Activity detail = launch(ChooseGoodsActivity.class, intent(ChooseGoodsActivity.class).putExtra("info", info));
        String all = AppBoot.allText(detail.getWindow().getDecorView());
        assertTrue(all, all.contains("Maintenance") && all.contains("2026-12-01 03:00") && all.contains("Servers restart at 3:00"));
    }

    @Test
    public void photoPagerPagesThroughTheImages() throws Exception {
        ArrayList<String> images = new ArrayList<>(List.of("http://127.0.0.1/img/a.png", "http://127.0.0.1/img/b.png"));
        Activity pager = launch(FollowKVCenterActivity.class, intent(FollowKVCenterActivity.class).putStringArrayListExtra("image_list", images));
        ViewPager pages = AppBoot.find(pager.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void termsOpenFromTheRegistrationScreen() throws Exception {
        Activity reg = launch(EditDescriptionActivity.class, intent(EditDescriptionActivity.class));
        reg.findViewById(R.id.tv_agreement).performClick();
        Intent terms = AppBoot.startedFor(DoTActivity.class);
        assertNotNull(terms);
        Activity shown = launch(DoTActivity.class, terms);
        assertNotNull(AppBoot.textContaining(shown.getWindow().getDecorView(), shown.getString(R.string.user_login_pass_server_content)));
    }

    @Test
    public void areaCodeListShowsCodesWithTheirNumbers() throws Exception {
        Activity list = launch(QrCodeResultActivityV2.class, intent(QrCodeResultActivityV2.class));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertTrue(rows.getAdapter().getItemCount() > 10);
        assertNotNull(AppBoot.textContaining(rows, "+"));
    }

    @Test
    public void areaPickerReturnsThePickedCode() throws Exception {
        Activity picker = launch(ScheduleAllActivity.class, intent(ScheduleAllActivity.class));
        RecyclerView rows = AppBoot.find(picker.getWindow().getDecorView(), RecyclerView.class);
        TextView country = AppBoot.textContaining(rows, "澳门");
        assertNotNull(country);
        AppBoot.clickable(country).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("853", Shadows.shadowOf(picker).getResultIntent().getStringExtra("AREA_CODE"));
    }
}
