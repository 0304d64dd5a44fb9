/*
 * Runs the settings screen: cache size display and clearing, switches for push, recording, touch
 * sound, vibration, float window and skin, entries to service, security, account deletion, chat
 * room and two web lists, and logout. computeCacheSize runs on an IO thread and also stores
 * cacheFile. The result goes into cacheSize, which gates the clear dialog, and clearCache later
 * deletes cacheFile. Float-window permission is rechecked on resume by a Handler-posted runnable.
 * onDestroy disposes pending subscriptions and drops the handler so nothing further is scheduled.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import async.AsyncRunner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import callback.ApiCallback;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.AppEnv;
import com.valnetra.sports.baselib.utils.CacheUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.ServiceHelper;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.common.api.AgreementUrls;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.manager.levitation.FloatWindowManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.ui.login.LoginActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.schedulers.Schedulers;

import defaults.AppDefaults;

import io.reactivex.disposables.CompositeDisposable;

import feature.FeatureChecker;
import feature.FeatureKeys;

import feedback.MethodCallback;

import files.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

import push.PushHelper;

import repository.UserRepository;

import res.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import skin.SkinInfo;
import skin.SkinManager;

import task.BackgroundTask;

import toast.ToastUtils;

import toggle.ToggleHelper;

import util.OnMultiClickListener;
import util.SharedPrefs;
import storage.SpHelper;

import viewstyle.ViewHelper;

import webcache.WebCache;

public class AlphaEventsWebActivity extends SystemBarActivity  {
  private View clearCacheView;
  private TextView cacheSizeText;
  private View securityView;
  private View accountDeleteView;
  private CheckBox recordCheckBox;
  private CheckBox pushCheckBox;
  private View loadingView;
  private CheckBox floatWindowCheckBox;
  private CheckBox settingCheckBox;
  private FrameLayout adContainer;
  private TextView descText;
  private LinearLayout floatWindowLayout;
  private TextView floatWindowEntry;
  private UserRepository presenter = new UserRepository();
  private CompositeDisposable disposables = new CompositeDisposable();
  private CommonTitleBar titleBar;
  private CheckBox soundCheckBox;
  private CheckBox shockCheckBox;

  private int checkCount = 0;
  private Handler handler = new Handler();
  /**
   * Reposts itself while checkCount is below 4, so one resume gives runs at about 800, 1300, 1800,
   * 2300 and 2800 ms. checkCount is never reset, so after that each later resume gets a single
   * check.
   */
  private Runnable checkRunnable = new Runnable() {
    @Override
    public void run() {
      updateFloatWindowVisibility();
      if ( handler != null && checkCount < 4 ) {
        handler.postDelayed(this, 500);
      }
      checkCount++;
    }
  };

  /*销毁阶段*/
  @Override
  protected void onDestroy() {
    // Disposing cancels a cache-size computation or logout subscription still held here. Nulling
    // the handler makes the null checks in the runnable and in onResume stop any further posting.
    disposables.dispose();
    if (handler != null) {
      handler.removeCallbacks(checkRunnable);
      handler = null;
    }
    super.onDestroy();
  }

  private void performLogout() {
    // Push unbinding and the user-info reset happen only when a user ID is set; clearUser and both
    // events always run.
    if (UserManager.getUid() != 0) {
      PushHelper.unbindUser(UserManager.getUid() + "");
      //退出完成后，清除用户信息
      UserManager.saveUserInfo(null);
    }
    UserManager.clearUser();
    LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
    LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    updateFloatWindowVisibility();

    // The polling runs only when permission is still missing, for example after returning from the
    // system permission screen; pending runs are removed first so they do not stack.
    if ( null != handler && ! FloatWindowManager.getInstance().hasPermission(getBaseContext()) ) {
      handler.removeCallbacks(checkRunnable);
      handler.postDelayed(checkRunnable, 800);
    }

  }

  private void updateFloatWindowVisibility() {
    if (FloatWindowManager.getInstance().hasPermission(getBaseContext())) {
      floatWindowLayout.setVisibility(View.GONE);
    } else {
      floatWindowLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Only shows a tip toast; the switch state is not stored here.
   */
  private static void onPushSwitchChanged( CompoundButton buttonView, boolean isChecked ) {
    ToastUtils.show(ResourceUtils.getString(StringIds.switch_tip));
  }

  /**
   * The sum is computed on the IO scheduler and delivered on the main thread, where it updates
   * both the label and cacheSize.
   */
  private void loadCacheSize() {
      disposables.add(computeCacheSize().subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long size) throws Exception {
            cacheSize = size;
            cacheSizeText.setText(CacheUtils.instance.formatSize(size));
          }
        })
      );
  }

  private void loadAgreementInfo(){
    SkinInfo skinInfo = SkinManager.getInstance().getSkinInfo();
    // Only a skin with a non-empty id replaces the ad area with its description and enabled state.
    if (skinInfo!=null && !TextUtils.isEmpty(skinInfo.id )){
      adContainer.setVisibility(View.GONE);
      descText.setText(skinInfo.desc);
      settingCheckBox.setChecked(skinInfo.enabled);
    }
  }

  private void onFloatWindowClick( View view) {
    if (!FloatWindowManager.getInstance().hasPermission(getBaseContext())) {
      FloatWindowManager.getInstance().requestPermission(this);
    } else {
      floatWindowLayout.setVisibility(View.GONE);
    }
  }

  private void onFloatSwitchClick( View view) {
    // The stored value is read back in initViews with a default of true.
    SpHelper.putBoolean("SP_FLOAT_WINDOW_SWITCH", floatWindowCheckBox.isChecked());
    if (!floatWindowCheckBox.isChecked()) {
      // Turning the switch off hides and destroys the window only if it is currently showing.
      if ( FloatWindowManager.getInstance().isShowing() ) {
        FloatWindowManager.getInstance().hide();
        FloatWindowManager.getInstance().destroy();
      }
    }
  }

  private static void onSettingSwitched( CompoundButton buttonView, boolean isChecked) {
    SkinManager.getInstance().setEnabled(isChecked);
    // Unchecking both disables the skin and clears it.
    if (! isChecked) {
      SkinManager.getInstance().clear();
    }
  }

  /*clear*/
  private File cacheFile = null;
  private long cacheSize = 0;

  private void showClearCacheDialog() {
    // A size of 0 shows the already-cleared toast, and this also happens before the first size
    // computation has delivered.
    if (cacheSize <= 0) {
      ToastUtils.show(getString(StringIds.cache_cleared));
      return;
    }

    // The message appends the size label as currently displayed.
    final CommonDialog commonDialog = new CommonDialog(this,getString(StringIds.clear_cache_title) ,getString(StringIds.clear_cache_message) + cacheSizeText.getText());
    commonDialog.setButtonListener(new CommonDialog.ButtonListener() {
      @Override
      public void onConfirm() {
        if (null != commonDialog) {
          commonDialog.dismiss();
        }
        clearCache();
      }

      @Override
      public void cancel() {
        if (null != commonDialog) {
          commonDialog.dismiss();
        }
      }
    });
    commonDialog.show();
    commonDialog.setConfirmText(ResourceUtils.getString(StringIds.clear_cache_confirm));
  }

  private void clearCache() {
      // Runs off the main thread. The inner try lets WebCache.clear still run if clearing the
      // external cache directory throws, and the outer try catches any other failure.
      AsyncRunner.execute(new BackgroundTask<String, Void>("") {
        @Override
        public Void doInBackground(String param) {

          try {
            // cacheFile is only set once computeCacheSize has run, so before that this step is
            // skipped.
            if (cacheFile != null) {
              CacheUtils.instance.clearFiles(cacheFile);
            }
            CacheUtils.instance.setCachePath(AppEnv.getInstance().getDataPath());
            try {
              CacheUtils.instance.clearFiles(getExternalCacheDir());
            } catch (Exception e) {
              e.printStackTrace();
            }
            WebCache.clear();
          } catch (Exception e) {
            e.printStackTrace();
          }
          return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
          // No views are touched once the activity is finishing or destroyed.
          if (isFinishing() || isDestroyed() ) {
            return;
          }
          // The label and cacheSize are reset directly rather than recomputed, so a second tap
          // hits the zero-size branch.
          cacheSizeText.setText("0.00K");
          cacheSize = 0;
          ToastUtils.show(getString(StringIds.cache_cleared));
        }
      });
  }

  @Override
  protected void initData() {
    //清除缓存
    clearCacheView.setOnClickListener(this);
    //账号安全
    securityView.setOnClickListener(this);
    accountDeleteView.setOnClickListener(this);

    // Service and toggle items are routed to onViewClicked via method references.
    findViewById(IdRes.item_service).setOnClickListener(this::onViewClicked);
    findViewById(IdRes.item_toggle).setOnClickListener(this::onViewClicked);
    titleBar.setListener(new CommonTitleBar.TitleBarListener() {
      @Override
      public void onClicked(View view, int direction, String extra) {
        if (direction == 2) {
          finish();
        }
      }
    });
    findViewById(IdRes.item_chat_room).setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Logged-out users are sent to login instead of the chat room.
        if(!UserManager.isLogin()){
          startActivity(new Intent(getActivityContext(), LoginActivity.class));
          return;
        }
        ChatRoomActivity.start(AlphaEventsWebActivity.this);
      }
    });

    pushCheckBox.setOnCheckedChangeListener(( buttonView,  isChecked) -> onPushSwitchChanged( buttonView, isChecked));
    recordCheckBox.setOnCheckedChangeListener(( buttonView, isChecked) -> onRecordSwitchChanged( buttonView, isChecked));

    floatWindowEntry.setOnClickListener( view -> onFloatWindowClick( view ) );

    floatWindowCheckBox.setOnClickListener( view -> onFloatSwitchClick( view ) );

    settingCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSettingSwitched( buttonView, isChecked ));

    findViewById(IdRes.btn_logout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showLogoutDialog();
      }
    });

    // This replaces the listener set on accountDeleteView earlier in this method, so
    // account-delete clicks go to onAccountDeleteClick rather than onViewClicked.
    accountDeleteView.setOnClickListener(( view) -> onAccountDeleteClick( view ));
    ViewHelper.applyButtonStyle(findViewById(IdRes.btn_logout));
  }

  /**
   * Like the push switch, this only shows a tip toast.
   */
  private static void onRecordSwitchChanged( CompoundButton buttonView, boolean isChecked) {
    ToastUtils.show(ResourceUtils.getString(StringIds.switch_tip));
  }

  private void onAccountDeleteClick( View view ) {
    BaSpDeActivity.Launcher.start(this);
  }

  private Observable<Long> computeCacheSize() {
    return Observable.create(new ObservableOnSubscribe<Long>() {
      @Override
      public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
        // Side effect: stores the file that clearCache later deletes.
        cacheFile = FileUtils.getCacheFile(AlphaEventsWebActivity.this);
        long cache = CacheUtils.instance.getFileSize(cacheFile);
        cache += CacheUtils.instance.getDirSize(AppEnv.getInstance().getDataPath());

        // Emits a single total, the cache file size plus the data-path directory size.
        emitter.onNext(cache);
      }
    });
  }

  @Override
  protected void initListeners() {
    updateFloatWindowVisibility();
    // The chat-room container and its entry are shown only when the feature flag is enabled.
    if (!FeatureChecker.isEnabled(FeatureKeys.getFeatureKey())){
      findView(IdRes.chat_room_container).setVisibility(View.GONE);
      findView(IdRes.item_chat_room).setVisibility(View.GONE);
    }else{
      findView(IdRes.chat_room_container).setVisibility(View.VISIBLE);
      findView(IdRes.item_chat_room).setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void initViews() {
    titleBar = findViewById(IdRes.title_bar);
    clearCacheView = findViewById( IdRes.item_clear_cache );
    cacheSizeText = findViewById( IdRes.tv_cache_size );
    securityView = findViewById( IdRes.item_security );
    loadingView = findViewById( IdRes.loading );
    recordCheckBox = findViewById(IdRes.cb_record);
    pushCheckBox = findViewById(IdRes.cb_push);
    recordCheckBox.setChecked(AppDefaults.recordEnabled);
    pushCheckBox.setChecked(true);
    adContainer = findView(IdRes.fl_ad_container);
    descText = findView(IdRes.tv_desc);
    settingCheckBox = findView(IdRes.cb_setting);
    floatWindowCheckBox = findView(IdRes.cb_float_window);
    floatWindowEntry = findView(IdRes.tv_float_window);
    floatWindowLayout = findView(IdRes.ll_float_window);
    accountDeleteView = findView(IdRes.item_account_delete);

    floatWindowCheckBox.setChecked(SpHelper.getBoolean("SP_FLOAT_WINDOW_SWITCH", true));
    soundCheckBox = findViewById(IdRes.cb_touch_sound);
    shockCheckBox = findViewById(IdRes.cb_touch_shock);
    // The logout button is visible only for a logged-in user.
    int logoutSize = UserManager.isLogin() ? View.VISIBLE : View.GONE;
    findViewById(IdRes.btn_logout).setVisibility(logoutSize);
    // Touch sound and vibration are mutually exclusive: checking one unchecks the other through
    // these listeners.
    soundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPrefs.putBoolean("KEY_TOUCH_SOUND", isChecked);
        if (isChecked) {
          shockCheckBox.setChecked(false);
        }
      }
    });
    shockCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodCallback.INSTANCE.setShockEnabled(isChecked);
        if (isChecked) {
          soundCheckBox.setChecked(false);
        }
      }
    });
    // The listeners are attached before the saved states are restored, and vibration is restored
    // first. If both were stored as true, checking vibration unchecks sound, which writes false to
    // KEY_TOUCH_SOUND, so the next line then reads false.
    shockCheckBox.setChecked(SharedPrefs.getBoolean("KEY_TOUCH_SHOCK", false));
    soundCheckBox.setChecked(SharedPrefs.getBoolean("KEY_TOUCH_SOUND", false));


    ViewHelper.applySwitchStyle(soundCheckBox);
    ViewHelper.applySwitchStyle(shockCheckBox);
    ViewHelper.applySwitchStyle(floatWindowCheckBox);
    ViewHelper.applySwitchStyle(settingCheckBox);
    // Both calls need the views bound above.
    loadCacheSize();
    loadAgreementInfo();

    findView(IdRes.item_personal_info_list).setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        WebActivity.openWeb(getActivityContext(), AgreementUrls.getPersonalCollectUrl(), "个人信息收集清单", true, 0);
      }
    });

    findView(IdRes.item_third_party_list).setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        WebActivity.openWeb(getActivityContext(), AgreementUrls.getThirdPartyUrl(), "第三方信息共享清单", true, 0);
      }
    });

  }
  private void showLogoutDialog(){
    final CommonDialog commonDialog = new CommonDialog(this, "", ResourceUtils.getString(StringIds.logout_message));

    commonDialog.setButtonListener(new CommonDialog.ButtonListener() {
      @Override
      public void onConfirm() {
        if (null != commonDialog) {
          commonDialog.dismiss();
          // Logout runs only on confirm; cancel just closes the dialog.
          requestLogout();
        }
      }

      @Override
      public void cancel() {
        if (null != commonDialog) {
          commonDialog.dismiss();
        }
      }
    });
    commonDialog.show();
    commonDialog.setConfirmText(ResourceUtils.getString(StringIds.logout_confirm));
  }

  void requestLogout(){
    // The request's callbacks are empty, and performLogout runs right after the request is issued,
    // without waiting for the response.
    disposables.add(presenter.logout(new ApiCallback<UserInfo>(this) {
      @Override
      public void onSuccess(UserInfo entity) {
      }

      @Override
      public void onFailed(int code, String desc) {
      }

    }));
    performLogout();
  }


  /*view onClick*/
  @Override
  protected void onViewClicked(View view) {
    if (IdRes.item_service == view.getId()) {
      ServiceHelper.open(this);
    }else if (IdRes.item_clear_cache == view.getId()) {
      //清除缓存
      showClearCacheDialog();
    }
    else if (IdRes.item_security == view.getId()) {
      //账户安全监控跳转
      SecurityCenterActivity.start(this);
    }
    else if (IdRes.item_toggle == view.getId()) {
      // The toggle item stays disabled and the loading view stays visible until the callback.
      // Every branch hides the loading view and re-enables the item, and the success toast appears
      // only when the result is true.
      view.setEnabled(false);
      loadingView.setVisibility(View.VISIBLE);
      ToggleHelper.getInstance().toggle(0, new ApiCallback<Boolean>(this) {
        @Override
        public void onSuccess(Boolean entity) {
          if (entity != null && entity) {
            loadingView.setVisibility(View.GONE);
            ToastUtils.showToast(getApplicationContext(), ResourceUtils.getString(StringIds.toggle_success), 0);
            view.setEnabled(true);
          } else {
            loadingView.setVisibility(View.GONE);
            view.setEnabled(true);
          }
        }

        @Override
        public void onFailed(int code, String desc) {
          loadingView.setVisibility(View.GONE);
          ToastUtils.showToast(getApplicationContext(), ResourceUtils.getString(StringIds.toggle_failed), 0);
          view.setEnabled(true);
        }
      });
    }
  }

  @Override
  public CommonTitleBar getTitleBar() {
    return titleBar;
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.activity_events_web;
  }
}
