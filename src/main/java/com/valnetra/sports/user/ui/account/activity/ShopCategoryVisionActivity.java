/*
 * Lets the user pick a new avatar from a server-supplied list and save it. initListeners shows the
 * current avatar from UserManager and loads the list, flagging the entry equal to that avatar.
 * Tapping an entry moves the single selection flag, shows the chosen image and enables the save
 * button. selectedAvatarUrl, set by every showAvatar call, is what both the preview tap and the
 * save button use. Saving sends it as headImg; on success the stored user info is updated, two
 * LiveEventBus events carry the new URL and the screen closes.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.STCircleImageView;
import com.valnetra.sports.user.data.UpdateUserInfo;
import com.valnetra.sports.user.data.UserIconData;
import com.valnetra.sports.user.ui.account.adapter.UserIconListAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import skin.SkinManager;

import app.drawables.ColorIds;
import app.drawables.DimenIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import repository.UserRepository;

import util.ImageLoader;

import router.ARouterHelper;

import callback.ApiCallback;

public class ShopCategoryVisionActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView saveButton;
    private STCircleImageView avatarView;

    /**
     * The list request and the profile update each use their own repository instance.
     */
    private UserRepository listPresenter = new UserRepository();
    private UserIconListAdapter iconAdapter = new UserIconListAdapter(new ArrayList<>());
    /**
     * Position in iconList of the flagged entry, or -1 while none is flagged. The click handler
     * reads it to clear the old flag, so at most one entry stays marked.
     */
    private int selectedIndex = -1;
    /**
     * The click handler indexes this list with adapter positions, so it must keep the same order
     * as the data given to setNewData.
     */
    private List<UserIconData> iconList = new ArrayList<>();

    private UserRepository updatePresenter = new UserRepository();
    private String originalAvatarUrl;

    /**
     * Also records the URL as the current choice, so the avatar loaded at start already counts as
     * selected for preview and save before any list tap. The image is sized to the 98dp dimension
     * in both directions.
     */
    private void showAvatar(String url) {
        selectedAvatarUrl = url;
        ImageLoader.loadImage(hostContext, url, avatarView, (int) ResourceUtils.getDimension(DimenIds.dp_98), (int) ResourceUtils.getDimension(DimenIds.dp_98));
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, ShopCategoryVisionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the image viewer route with share hidden. The ArrayList cast holds because the only
     * caller builds an ArrayList.
     */
    private void previewImages(Context context, List<String> urls, int index) {
        ARouterHelper.getInstance().build("/INFORMATION/NotifySecondActivity").withStringArrayList("IMG_ARRAY", (ArrayList<String>) urls)
                .withInt("IMG_INDEX", index).withBoolean("HIDDEN_SHARE", true).navigation(context);
    }

    @Override
    protected void initData() {
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until a context exists and an avatar URL has been shown.
                if (hostContext == null) {
                    return;
                }
                if (TextUtils.isEmpty(selectedAvatarUrl)) {
                    return;
                }

                List<String> imageList = new ArrayList<>();
                imageList.add(selectedAvatarUrl);
                previewImages(hostContext, imageList, 0);
            }
        });

        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int buttonType, String title) {
                if (buttonType == 2) {
                    finish();
                }
            }
        });

        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The first pick enables saving; later picks find the button already enabled.
                if (!saveButton.isEnabled()) {
                    saveButton.setEnabled(true);
                }

                // Clears the old flag only when that index still fits the adapter's data. With -1,
                // or an index at or past the data size, the step is skipped.
                if (selectedIndex != -1 && adapter.getData().size() > selectedIndex) {
                    iconList.get(selectedIndex).setClick(false);
                }
                selectedIndex = position;
                iconList.get(selectedIndex).setClick(true);
                // Redraws every row so both the old and the new entry show their flags.
                adapter.notifyDataSetChanged();

                showAvatar(iconList.get(selectedIndex).getStrImage());
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button sends whatever showAvatar last recorded, including the starting
                // avatar.
                if (TextUtils.isEmpty(selectedAvatarUrl)) {
                    return;
                }
                updateAvatar(selectedAvatarUrl);
            }
        });
    }

    private String selectedAvatarUrl;

    @Override
    protected void onContentReady() {
        // Makes the status bar transparent with dark icons and pushes the title bar view down
        // below it.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .titleBarMarginTop(getTitleBarView())
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    protected void initListeners() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            originalAvatarUrl = userInfo.getImg();
            showAvatar(originalAvatarUrl);
        }
        listPresenter.getAvatarList(new ApiCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> urls) {

                // Rebuilds the list from scratch. If the URL equals the current avatar, that entry
                // is flagged and its index stored; with an empty current avatar, nothing is
                // flagged and selectedIndex keeps its earlier value. A URL listed twice flags both
                // entries, and selectedIndex keeps the later one.
                iconList.clear();

                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    UserIconData data = new UserIconData();
                    if (!TextUtils.isEmpty(originalAvatarUrl) && originalAvatarUrl.equals(url)) {
                        data.setClick(true);
                        selectedIndex = i;
                    } else {
                        data.setClick(false);
                    }

                    data.setStrImage(url);
                    iconList.add(data);
                }
                iconAdapter.setNewData(iconList);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Falls back to the generic request-failed text, and skips the toast when the
                // screen is finishing.
                String temp = msg;
                if (TextUtils.isEmpty(temp)) {
                    temp = ResourceUtils.getString(StringIds.request_failed);
                }
                if(isFinishing()) return;
                showToastLong(temp);
            }
        });
    }

    /**
     * Sends a single-field update map with headImg set to the chosen URL.
     */
    private void updateAvatar(String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("headImg", url);
        updatePresenter.updateUserInfo(map, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                // When the screen is already finishing, this returns before anything below runs.
                // The stored user info is then left as is and no events are posted.
                if(isFinishing()) return;
                dismissLoadingDialog();
                UserInfo userInfo = UserManager.getUserInfo();
                if (userInfo != null) {
                    userInfo.setImg(url);
                    UserManager.saveUserInfo(userInfo);
                }
                showToastLong(getString(StringIds.avatar_update_success));

                // Posts the URL twice: as the fifth argument of UpdateUserInfo with type 4 on
                // KEY_UpdateUserInfo, and on its own on KEY_UserUpdateAvatar, for any observers of
                // those keys.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", url, ""));
                LiveEventBus.get("KEY_UserUpdateAvatar").post(url);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                String showMsg = msg;
                if (TextUtils.isEmpty(msg)) {
                    showMsg = ResourceUtils.getString(StringIds.request_failed);
                }
                if(isFinishing()) return;
                dismissLoadingDialog();
                showToastLong(showMsg);
            }
        });
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes.title_bar);
        // With skins enabled, the back button uses the skin's back icon.
        if(SkinManager.getInstance().isSkinEnabled()){
            titleBar.setLeftImageResource(ContextCompat.getDrawable(this, DrawableIds.skin_back_icon));
        }

        avatarView = findViewById(IdRes.avatar_image);
        ((RecyclerView) findViewById(IdRes.icon_list)).setAdapter(iconAdapter);

        saveButton = findViewById(IdRes.save_button);
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_shop_category_vision;
    }
}
