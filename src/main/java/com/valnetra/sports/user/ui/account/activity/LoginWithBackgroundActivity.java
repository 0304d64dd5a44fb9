/*
 * Shows the signed-in user's account settings screen and sends each settings row to its own
 * editing screen. User data comes from UserManager's cache or, when the cache is empty, from
 * UserRepository. showUserInfo both draws that data and writes it back to the cache, so later
 * resumes read the cache. An avatar change goes from gallery or camera to a crop, then a file
 * upload, then a profile update, then a LiveEventBus broadcast that this screen's own
 * KEY_UpdateUserInfo observer also receives. Account cancellation is confirmed in a dialog and
 * clears the local user, while switching accounts first waits for a server check.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.event.PhotoCameraUserIconBean;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.PhotoPicker;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.dialog.RecyclerViewDialog;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.SuperTextView;
import com.valnetra.sports.user.data.FileDataBean;
import com.valnetra.sports.user.data.LiveDetailEntityV2;
import com.valnetra.sports.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.drawables.DrawableIds;
import res.LayoutIds;
import app.drawables.StringIds;
import res.ViewIds;

import callback.ApiCallback;

import logging.LogUtils;

import repository.UserRepository;

import toast.ToastUtils;

import util.ImageLoader;
import utils.NetworkUtils;
import util.PhoneMaskUtils;

public class LoginWithBackgroundActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private RelativeLayout avatarLayout;
    private ImageView avatarImage;
    private SuperTextView logoutButton;
    private SuperTextView nicknameItem;
    private SuperTextView personalDescItem;
    private SuperTextView phoneItem;
    private SuperTextView passwordItem;
    private SuperTextView templateItem;
    private SuperTextView anchorNoticeItem;
    /**
     * Set only by showUserInfo and the update observer. While it is null, onViewClick ignores
     * every click, so the rows do nothing until user data has been shown.
     */
    private UserInfo userInfo;
    /**
     * Password flag copied from the user info. "1" means a password exists and switches the
     * password row to its modify label; anything else, including null, shows the set-password
     * label.
     */
    private String modifyPwd;
    private CompositeDisposable disposables = new CompositeDisposable();
    private UserRepository userApi = new UserRepository();
    /**
     * Output path returned by the crop helper. The crop result (request 2002) turns it into
     * photoFile and uploads it only if that file exists.
     */
    private String imagePath = "";
    /**
     * Shared between the camera case, which reads its path, and the crop case, which replaces it.
     * After an upload it is preferred over the URL for showing the avatar.
     */
    private File photoFile = null;
    /**
     * Receives the current uid each time loadUserInfo runs from the cache.
     */
    List<String> uidList = new ArrayList<>();
    RecyclerViewDialog recyclerDialog = null;

    @Override
    public int getLayoutId() {
        return LayoutIds.user_activity_login_with_background;
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener for these rows, while the cancel-account row below
        // is wired straight to onViewClick.
        this.avatarLayout.setOnClickListener(this);
        this.logoutButton.setOnClickListener(this);
        this.nicknameItem.setOnClickListener(this);
        this.personalDescItem.setOnClickListener(this);
        this.phoneItem.setOnClickListener(this);
        this.passwordItem.setOnClickListener(this);
        this.templateItem.setOnClickListener(this);
        this.anchorNoticeItem.setOnClickListener(this);
        
        // Set cancel account item click listener
        findViewById(ViewIds.cancel_account_item).setOnClickListener(this::onViewClick);
        // Tied to this activity's lifecycle through observe(this, ...). It re-reads the user from
        // the cache rather than from the event, so it also redraws when broadcastAvatarUpdate
        // posts type 4. Type 6 marks the password as set and relabels the row before the rest is
        // redrawn.
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, new Observer<UpdateUserInfo>() {
            @Override
            public void onChanged(UpdateUserInfo data) {
                userInfo = UserManager.getUserInfo();
                // If the cache holds no user, nothing is redrawn.
                if (userInfo == null){
                    return;
                }
                if(data.getType() == 6){
                    userInfo.setModifyPwd("1");
                    modifyPwd = "1";
                    passwordItem.setLeftString(ResourceUtils.getString(StringIds.modify_password));
                }
                showUserInfo(userInfo);
            }
        });
        
        // Add subscription for anchor notice updates
        LiveEventBus.get("KEY_ANCHOR_NOTICE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String notice) {
                if (notice != null) {
                    anchorNoticeItem.setRightString(notice);
                    if (anchorNoticeItem.getRightTextView() != null) {
                        anchorNoticeItem.getRightTextView().setSingleLine(true);
                        anchorNoticeItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                    }
                    roomDesc = notice;
                }
            }
        });
    }

    @Override
    protected void initView() {
        this.titleBar = findViewById(ViewIds.title);
        this.titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int position, String title) {
                // Only position 2 closes the screen; other title bar positions do nothing.
                if(position == 2){
                    finish();
                }
            }
        });
        
        this.avatarLayout = findViewById(ViewIds.avatar_layout);
        this.logoutButton = findViewById(ViewIds.logout_item);
        this.nicknameItem = findViewById(ViewIds.nickname_item);
        this.personalDescItem = findViewById(ViewIds.personal_desc_item);
        this.phoneItem = findViewById(ViewIds.phone_item);
        this.passwordItem = findViewById(ViewIds.password_item);
        this.templateItem = findViewById(ViewIds.template_item);
        this.avatarImage = findViewById(ViewIds.avatar_image);
        this.anchorNoticeItem = findViewById(ViewIds.anchor_notice_item);
        
        // A local variable, so the userInfo field stays null until showUserInfo runs. Only the
        // password label is set here; the rest of the UI waits for onResume, which calls
        // loadUserInfo.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            modifyPwd = userInfo.getModifyPwd();
        }
        //判断是否设置过密码
        this.passwordItem.setLeftString(ResourceUtils.getString("1".equals(this.modifyPwd) ? StringIds.modify_password : StringIds.set_password));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewClick(View view) {
        if (this.userInfo == null) {
            return;
        }
        // Both the logout row and the avatar area start the account switch check; neither opens a
        // photo picker from here.
        if (view.getId() == ViewIds.logout_item || view.getId() == ViewIds.avatar_layout) {
            switchAccount();
        } else if (view.getId() == ViewIds.nickname_item) {
            UploadSchedulerTestActivity.start(this, this.userInfo);
        } else if (view.getId() == ViewIds.personal_desc_item) {
            AlphaEmptyPlayerActivity.launch(this, this.userInfo);
        } else if (view.getId() == ViewIds.phone_item) {
            LiveMultiScreenShellActivity.start(this, this.userInfo);
        } else if (view.getId() == ViewIds.password_item) {
            // Passes maskedMobile, which maskMobile built during showUserInfo, rather than the raw
            // number.
            ImageCropActivity.start(this, this.userInfo, this.maskedMobile, this.modifyPwd); // Use the masked mobile value
        } else if (view.getId() == ViewIds.cancel_account_item) {
            showLogoutConfirm();
        } else if (view.getId() == ViewIds.anchor_notice_item) {
            // roomDesc can still be null if no notice came from the intent, the live detail
            // request or the event.
            MusicPageActivity.start(this, this.userInfo, this.roomDesc);
        } else if (view.getId() == ViewIds.template_item) {
            Intent intent = new Intent(LoginWithBackgroundActivity.this, TemplateDetailActivity.class);
            startActivity(intent);
        }
    }

    private String maskedMobile;
    private String roomDesc;


    @Override
    public void onBackPressed() {
        finish();
    }
	@Override
    protected CommonTitleBar getTitleBar() {
        return  titleBar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes map to picker types: 2001 (gallery) becomes 1, 2000 (camera) becomes 2,
        // and 2002 (finished crop) becomes 3. Any exception while resolving, cropping or uploading
        // is only printed, so the avatar flow silently stops.
        try {
            //选择照片
            if (requestCode == 2001) {
                // A gallery result without data ends here without starting a crop.
                if (data == null) {
                    return;
                }
                Uri selectedPicUri = data.getData();
                String picPath = PhotoPicker.helper.getPath(this, selectedPicUri);
                handlePickResult(new PhotoCameraUserIconBean(1,selectedPicUri,picPath));
                //拍照
            } else if (requestCode == 2000) {
                handlePickResult(new PhotoCameraUserIconBean(2,null,""));
            } else  if (requestCode == 2002) {
                handlePickResult(new PhotoCameraUserIconBean(3, null,""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a pick result into the next step. Types 1 and 2 start a crop that returns under
     * request 2002 and store its output path in imagePath; type 3 uploads the file at that path.
     */
    void handlePickResult(PhotoCameraUserIconBean iconBean) {
        switch (iconBean.photo_or_camera) {
            case 1:
                imagePath = PhotoPicker.helper.startCrop(this, iconBean.pathStr, 2002);
                break;
            case 2:
                // Needs photoFile to already point at the captured photo. A null photoFile throws
                // here, and the exception is caught in onActivityResult.
                String photoPath = photoFile.getAbsolutePath();
                imagePath = PhotoPicker.helper.startCrop(this, photoPath, 2002);
                break;
            case 3:
                // Replaces photoFile with the crop output so uploadAvatarUrl can show the local
                // file. A crop that wrote nothing is skipped by the exists check.
                photoFile = new File(imagePath);
                if (photoFile.exists()) {
                    uploadAvatarFile(photoFile);
                }
                break;
            default:
                break;
        }
    }

    /**
     * First step of the two-step avatar save: the file is uploaded, then uploadAvatarUrl writes
     * the returned image URL to the profile.
     */
    private void uploadAvatarFile(File f) {
        if (!NetworkUtils.isNetworkAvailable() ){
            ToastUtils.show(StringIds.network_unavailable);
            return;
        }
        showLoading(ResourceUtils.getString(StringIds.uploading));
        // The loading indicator is already showing, so it is hidden before returning when nobody
        // is logged in.
        if (!UserManager.isLogin()) {
            //未登录
            hideLoading();
            return;
        }
        userApi.uploadFile(f, "1", new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean result) {
                // Callbacks that arrive after finish touch no views and leave the loading
                // indicator alone.
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                uploadAvatarUrl(result.getImgUrl());
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * The update map carries only the headImg key, holding the URL returned by the upload.
     */
    void uploadAvatarUrl(String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("headImg", url);
        userApi.updateUserInfo(hashMap, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                // Shows the local cropped file when it still exists, which avoids a download;
                // otherwise the avatar is loaded from the new URL.
                if (photoFile != null && photoFile.exists()) {
                    //显示头像
                    ImageLoader.loadFile(context, photoFile, avatarImage, DrawableIds.default_avatar);
                } else {
                    ImageLoader.loadUrl(context, url, avatarImage);
                }
                //刷新缓存中的头像数据
                if (userInfo != null) {
                    // Writes the URL into the cached user so that later cache reads in
                    // loadUserInfo show the new avatar.
                    userInfo.setImg(url);
                    UserManager.saveUserInfo(userInfo);
                }
                LoginWithBackgroundActivity.this.showToast(LoginWithBackgroundActivity.this.getString(StringIds.avatar_modified));
                broadcastAvatarUpdate(url);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                showToast(msg);
            }
        });
    }
    /**
     * Posts type 4 with the URL in the fifth constructor slot on KEY_UpdateUserInfo, and the bare
     * URL on KEY_UserUpdateAvatar, so listeners of either key learn of the new avatar.
     */
    void broadcastAvatarUpdate(String url) {
        LiveEventBus.get("KEY_UpdateUserInfo")
                .post(new UpdateUserInfo(4, "", "", "", url, ""));
        LiveEventBus.get("KEY_UserUpdateAvatar").post(url);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns, so changes made in the editing screens show up
        // without extra wiring.
        this.loadUserInfo();
    }
    
    /**
     * A cached user is drawn at once, and then the anchor notice row is set up. Otherwise the user
     * is fetched and drawn, but the method returns before the anchor setup. That setup then waits
     * for a later resume, by which time showUserInfo has filled the cache.
     */
    private void loadUserInfo() {
        //查询数据有无登录
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            showUserInfo(userInfo);
            loadAvatar(userInfo);
        } else {
            showLoading(ResourceUtils.getString(StringIds.loading_user_info));
            userApi.getUserInfo(new ApiCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo result) {
                    if (isFinishing()) {
                        return;
                    }
                    LoginWithBackgroundActivity.this.hideLoading();
                    showUserInfo(result);
                    loadAvatar(result);
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    LoginWithBackgroundActivity.this.hideLoading();
                    LoginWithBackgroundActivity.this.showToast(msg);
                }
            });
            return;
        }
        // Runs only on the cached path, so uidList gains one entry per such resume.
        uidList.add(String.valueOf(userInfo.getUid()));

        // The intent extras decide the anchor row. If isAnchor is false the row is hidden; a
        // non-empty roomDesc extra is shown directly; an empty one triggers a live detail fetch by
        // anchorId and uid.
        String intentAnchorId = getIntent().getStringExtra("anchorId");
        boolean isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        String intentRoomDesc = getIntent().getStringExtra("roomDesc");
        if (isAnchor) {
            anchorNoticeItem.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(intentRoomDesc)) {
                loadLiveDetail(intentAnchorId, userInfo.getUid());
            } else {
                // 直接显示Intent传递的直播介绍
                roomDesc = intentRoomDesc;
                anchorNoticeItem.setRightString(intentRoomDesc);
                if (anchorNoticeItem.getRightTextView() != null) {
                    anchorNoticeItem.getRightTextView().setSingleLine(true);
                    anchorNoticeItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        } else {
            anchorNoticeItem.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the outer digits and stars the middle while keeping the total length. For 11 digits,
     * subLength is 3 and flag is 1, so the odd branch gives 3 digits, five stars and 3 digits. For
     * 10 digits the result is 3 digits, four stars and 3 digits. Numbers shorter than 8 stay
     * unmasked. Needs userInfo and its mobile to be non-null.
     */
    private void maskMobile() {
        int length = userInfo.getMobile().length();
        int subLength = length - 4;
        int flag = subLength % 2;
        subLength = subLength / 2;
        this.maskedMobile = userInfo.getMobile(); // Initialize with the original for fallback
        if (length >= 8) {
            this.maskedMobile = userInfo.getMobile().substring(0, subLength)
                    + "****"
                    + userInfo.getMobile().substring(length - subLength, length);
            // With an odd remainder the first result is one character short, so it is rebuilt with
            // five stars. For example, 9 digits becomes 2 digits, five stars and 2 digits.
            if (flag != 0) {
                subLength = (length - 5) / 2;
                this.maskedMobile = userInfo.getMobile().substring(0, subLength)
                        + "*****"
                        + userInfo.getMobile().substring(length - subLength, length);
            }
        }
    }

    /**
     * 显示用户信息到UI
     * @param userInfo 用户信息
     */
    public void showUserInfo(UserInfo userInfo) {
        // Sets the field first, which unlocks onViewClick and gives maskMobile its input. Saving
        // to the cache makes the next loadUserInfo take the cached path.
        this.userInfo = userInfo;
        UserManager.saveUserInfo(userInfo);
        this.nicknameItem.setRightString(userInfo.getNickName());

        // 设置手机号，确保已脱敏且设置到UI
        String mobile = userInfo.getMobile();
        // The displayed number is masked by PhoneMaskUtils, while maskMobile separately builds the
        // value handed to the password screen.
        this.phoneItem.setRightString(PhoneMaskUtils.mask(mobile));
        
        // 限制昵称只显示一行
        nicknameItem.getRightTextView().setSingleLine(true);
        nicknameItem.getRightTextView().setEllipsize(android.text.TextUtils.TruncateAt.END);
        
        //设置个人简介
        if (!TextUtils.isEmpty(userInfo.getPersonalDesc())) {
            this.personalDescItem.setRightString(userInfo.getPersonalDesc());
            
            // 限制个人简介只显示一行
            if (personalDescItem.getRightTextView() != null) {
                personalDescItem.getRightTextView().setSingleLine(true);
                personalDescItem.getRightTextView().setEllipsize(android.text.TextUtils.TruncateAt.END);
            }
        } else {
            this.personalDescItem.setRightString(ResourceUtils.getString(StringIds.no_personal_desc));
        }
        
        // 保存脱敏手机号，用于后续操作
        maskMobile();
    }
    
    /**
     * A null user draws nothing; the image loader gets the stored URL as it is.
     */
    public void loadAvatar(UserInfo userInfo) {
        if (userInfo != null) {
            ImageLoader.loadUrl(this.context, userInfo.getImg(), this.avatarImage);
        }
    }
    
    /**
     * Confirm dismisses the dialog and then cancels the account; cancel only dismisses it.
     */
    private void showLogoutConfirm() {
        CommonDialog editMyAddressDialog = new CommonDialog(LoginWithBackgroundActivity.this,"", ResourceUtils.getString(StringIds.cancel_account_tip));
        editMyAddressDialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (editMyAddressDialog != null) {
                    editMyAddressDialog.dismiss();
                    cancelAccount();
                }
            }

            @Override
            public void cancel() {
                if (editMyAddressDialog != null) {
                    editMyAddressDialog.dismiss();
                }
            }
        });
        editMyAddressDialog.show();
        editMyAddressDialog.setConfirmText(ResourceUtils.getString(StringIds.confirm_cancel));
    }
    
    /**
     * 注销账户，清除缓存数据并关闭页面
     */
    void cancelAccount() {
        // 执行注销API
        disposables.add(userApi.cancelAccount(new ApiCallback<UserInfo>(this) {
            // Both callbacks are empty. The local logout below runs right after the request is
            // sent, without waiting for its result, so the screen closes whatever the server
            // answers.
            @Override
            public void onSuccess(UserInfo data) {
                // 注销成功
            }

            @Override
            public void onFailed(int code, String msg) {
                // 注销失败，但仍然清除缓存数据
            }
        }));
        // 清除本地用户数据
        logout();
    }
    
    /**
     * Disables the logout button until the server check answers, so repeated taps cannot start
     * parallel checks. Success opens the next screen; failure shows the server message, or a
     * generic message when that is empty.
     */
    private void switchAccount() {
        logoutButton.setEnabled(false);
        userApi.checkSwitchAccount(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                logoutButton.setEnabled(true);
                ShopCategoryVisionActivity.start(LoginWithBackgroundActivity.this);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.request_failed) : msg);
                logoutButton.setEnabled(true);
            }
        });
    }
    
    /**
     * Clears the cached user, logging the uid when one is set, then notifies other screens on two
     * LiveEventBus keys before closing this one.
     */
    private void logout() {
        if (UserManager.getUid() != 0) {
            LogUtils.d(UserManager.getUid() + "");
            UserManager.clearUser();
        }
        
        // Clear all user data
        UserManager.clearUser();
        
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        
        // Notify logout event
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        
        finish();
    }

    /**
     * Fills the anchor notice from the live detail's system description. An empty description or a
     * failed request leaves the row and roomDesc unchanged.
     */
    private void loadLiveDetail(String anchorId, long uid) {
        userApi.getLiveDetail(anchorId, uid, new ApiCallback<LiveDetailEntityV2>(LoginWithBackgroundActivity.this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 data) {
                if (data != null) {
                    String desc = data.getSystemDesc();
                    if (!TextUtils.isEmpty(desc)) {
                        roomDesc = desc;
                        anchorNoticeItem.setRightString(desc);
                        if (anchorNoticeItem.getRightTextView() != null) {
                            anchorNoticeItem.getRightTextView().setSingleLine(true);
                            anchorNoticeItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                }
            }
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
}
