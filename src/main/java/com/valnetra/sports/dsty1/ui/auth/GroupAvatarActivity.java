/*
 * Runs an identity verification screen that first loads the user's existing review record and then
 * shows either a status panel or an editable form. loadData asks the view model for the record,
 * and the reviewInfo observer routes a non-null record to showReviewStatus and a null record to
 * showEmptyForm. The form collects a name, an ID number, an ID photo, up to nine extra images, an
 * area code, a phone number and an SMS code, and submitAuth sends local files and field values
 * through viewModel.submit. The imgBeans grid list, idCardImgBean, currentAreaCode and
 * accountPhone are shared by picking, prefilling, code requests and submission. initAreaPicker
 * must run before any review result arrives, because both form-filling paths read the picker's
 * area list.
 */
package com.valnetra.sports.dsty1.ui.auth;

import picker.AreaPickerDialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import captcha.CaptchaVerifier;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.UserAreaNo;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.PhoneUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty1.ui.auth.adapter.AuthImgAdapter;
import com.valnetra.sports.dsty1.ui.auth.data.AuthImgBean;
import com.valnetra.sports.dsty1.ui.auth.data.PhoneCodeGetEvent;
import com.valnetra.sports.dsty1.ui.auth.data.SpecialAuthSubmitBean;
import com.valnetra.sports.dsty1.ui.auth.data.SpecialReviewBean;
import com.valnetra.sports.dsty1.ui.auth.widget.SpecialSamplePhotoDialog;
import com.valnetra.sports.dsty1.widget.GridSpacingItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.internal.entity.Item;

import toast.ToastUtils;

import util.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import picker.ImagePickCallback;
import picker.ImagePicker;

import app.resources3.ColorRes;
import app.resources3.ResourceIds;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import utils.NetworkUtils;
import util.StringUtils;
import util.IdCardValidator;
import util.ImageLoader;

import app.smscode.PhoneMasker;
import app.smscode.VerifyCodeButton;

/**
 * Overrides the BaseRefreshActivity hooks (view model, views, listeners, data, refresh layout and
 * placeholder); the base class decides when each hook runs.
 */
public class GroupAvatarActivity extends BaseRefreshActivity {
    private TextView tvTitle;
    private CommonEditText etName;
    private CommonEditText etIdCard;
    private CommonEditText etExtra;
    private ImageView ivIdPhoto;
    private RecyclerView recyclerView;
    private TextView tvAreaName;
    private TextView tvAreaCode;
    private CommonEditText etPhoneNum;
    private TextView tvGetCode;
    private Button btnSubmit;
    private TextView tvNameError;
    private TextView tvIdPhotoTip;
    private TextView tvPhoneError;
    private TextView tvSample;
    private CommonEditText etCode;
    private TextView tvNotice;

    /**
     * Starts as "save" and becomes "update" once a loaded record shows status 1 or 2; submitAuth
     * sends it with the bean and attaches the record id only for "update".
     */
    private String submitType = "save";

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    /**
     * Rebuilt on every submitAuth: the local ID photo file comes first when there is one, followed
     * by each grid image that has a local path.
     */
    private List<File> submitFiles = new ArrayList<>();
    private List<File> otherFiles = new ArrayList<>();

    private RelativeLayout layoutStatus;
    private ImageView ivStatus;
    private TextView tvStatusTitle;
    private TextView tvStatusDesc;
    private Button btnAction;

    private InfoSpecialVM viewModel;

    /**
     * Replaced by the picker's selection in onImagesPicked; onImageItemRemove drops the entry
     * whose content URI matches the removed image.
     */
    private List<Item> selectedItems = new ArrayList<>();
    private AuthImgAdapter imgAdapter = new AuthImgAdapter();
    /**
     * Backs the image grid with at most nine images, plus one trailing empty bean ("" path, null
     * URI) as the add slot while fewer than nine are shown. A URI that starts with "http" marks an
     * image that is already on the server; a non-empty path marks a local pick.
     */
    private List<AuthImgBean> imgBeans = new ArrayList<>();
    /**
     * Gets a local path when a photo is picked and a server URI in fillForm; submitAuth rejects
     * the form only when both are missing.
     */
    private AuthImgBean idCardImgBean = new AuthImgBean("", null);

    /**
     * Created once in initView; after a successful check, its callback starts the countdown and
     * sends the code request.
     */
    private CaptchaVerifier captchaVerifier;

    /**
     * Built in initAreaPicker; showEmptyForm and fillForm search its area list to restore the
     * user's area.
     */
    private AreaPickerDialog areaPicker = null;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GroupAvatarActivity.class));
    }

    /**
     * Bound to the get-code label just before each send so that it can run a countdown;
     * onVerifyCodeError cancels the countdown.
     */
    private VerifyCodeButton verifyCodeButton = VerifyCodeButton.Factory.create();

    /**
     * Set by requestVerifyCode before the captcha opens, and read later by the captcha success
     * callback, so it holds the number as it was when the user tapped.
     */
    private String phoneToVerify;

    /**
     * These are final fields with literal values, so they are constant variables and can serve as
     * case labels in updateInputFilter's switch.
     */
    private final String areaCode86 = "86";
    private final String areaCode63 = "63";
    private final String areaCode855 = "855";
    private final String areaCode60 = "60";
    private final String areaCode852 = "852";

    @Override
    protected void initViewModel() {
        super.initViewModel();

        viewModel = getViewModel(InfoSpecialVM.class);
    }

    @Override
    protected void initView() {
        etName = findViewById(IdRes.et_name);
        etIdCard = findViewById(IdRes.et_id_card);
        etExtra = findViewById(IdRes.et_extra);
        ivIdPhoto = findViewById(IdRes.iv_id_photo);
        recyclerView = findViewById(IdRes.rv_images);
        tvAreaName = findViewById(IdRes.tv_area_name);
        tvAreaCode = findViewById(IdRes.tv_area_code);
        etPhoneNum = findViewById(IdRes.et_phone);
        tvGetCode = findViewById(IdRes.tv_get_code);
        etCode = findViewById(IdRes.et_code);
        tvNotice = findViewById(IdRes.tv_notice);
        btnSubmit = findViewById(IdRes.btn_submit);
        tvNameError = findViewById(IdRes.tv_name_error);
        tvIdPhotoTip = findViewById(IdRes.tv_id_photo_tip);
        tvPhoneError = findViewById(IdRes.tv_phone_error);
        tvSample = findViewById(IdRes.tv_sample);

        layoutStatus = findViewById(IdRes.layout_status);
        ivStatus = findViewById(IdRes.iv_status);
        tvStatusTitle = findViewById(IdRes.tv_status_title);
        tvStatusDesc = findViewById(IdRes.tv_status_desc);
        btnAction = findViewById(IdRes.btn_action);
        refreshLayout = findViewById(IdRes.refresh_layout);
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setRefreshHeader(createHeader());
        initRefresh();
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        placeholderView = findViewById(IdRes.placeholder_view);

        // Builds the picker before any review result can arrive, because showEmptyForm and
        // fillForm call areaPicker.getAreaList().
        initAreaPicker();

        // The null check keeps the verifier from being created twice if initView runs again.
        // onFailed does nothing, so a failed captcha sends no code and starts no countdown.
        if (captchaVerifier == null) {
            captchaVerifier = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
                @Override
                public void onSuccess() {
                    // Uses phoneToVerify and currentAreaCode as they stand when the check
                    // completes.
                    verifyCodeButton.bind(tvGetCode, etPhoneNum, getResources());
                    viewModel.sendPhoneCode(phoneToVerify, currentAreaCode);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                }
            });
        }
    }

    @Override
    protected void initListener() {
        // The activity itself is the click listener, and onViewClick dispatches each tap by view
        // id.
        tvAreaCode.setOnClickListener(this);
        tvAreaName.setOnClickListener(this);
        ivIdPhoto.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvSample.setOnClickListener(this);
        btnAction.setOnClickListener(this);

        setVerifyCodeEnabled(true);

        findViewById(IdRes.btn_submit).setOnClickListener(this);
        // The title bar's centre text view is kept so that showReviewStatus and fillForm can
        // change the page title later; title bar action 2 leaves the page through
        // finishWithResult.
        tvTitle = ((CommonTitleBar) findViewById(IdRes.title_bar)).getCenterTextView();
        ((CommonTitleBar) findViewById(IdRes.title_bar)).setListener(this::onTitleBarAction);

        placeholderView.setPageErrorRetryListener(this::onRetryClicked);

        // A null bean means no record exists yet, so the blank form is shown. A non-null bean is
        // stored in reviewBean first, because fillForm reads it when the user later taps the
        // action button.
        viewModel.reviewInfo.observe(this, new LiveDataObserver<SpecialReviewBean>() {
            @Override
            public void onError(int errCode, String errMsg) {
                finishLoading();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onSuccess(SpecialReviewBean bean) {
                finishLoading();
                if (bean != null) {
                    reviewBean = bean;
                    int status = bean.getReviewStatus();
                    showReviewStatus(status);
                } else {
                    showEmptyForm();
                }
            }
        });

        // On success the page switches straight to the reviewing panel (status 0) without
        // reloading the record.
        viewModel.submitResult.observe(this, new LiveDataObserver<SpecialAuthSubmitBean>() {
            @Override
            public void onError(int errCode, String errMsg) {
                finishLoading();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onSuccess(SpecialAuthSubmitBean bean) {
                finishLoading();
                showReviewStatus(0);
            }
        });

        // beforeTextChanged receives the text as it was before the edit, so the error label hides
        // when the user starts typing into a field that was empty; the phone and code watchers
        // below apply the same rule to the phone error label.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    tvNameError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    tvNameError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    tvPhoneError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    tvPhoneError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // State 0 confirms that the code was sent, and state -1 resets the code input and the
        // countdown through onVerifyCodeError; any other state is ignored.
        viewModel.codeResult.observe(this, new LiveDataObserver<PhoneCodeGetEvent>() {
            @Override
            public void onSuccess(PhoneCodeGetEvent event) {
                if (event != null) {
                    int state = event.getState();
                    if (state == 0) {
                        ToastUtils.show(ResourceUtils.getString(StringRes.verify_code_sent));
                    } else if (-1 == state) {
                        onVerifyCodeError(event.getErrMsg());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                onVerifyCodeError(msg);
            }
        });
    }

    @Override
    protected void initData() {
        initImgRecycler();
    }

    /**
     * Both the area code and area name views fall through to the final else branch and open the
     * area picker. The action button hides the status panel and prefills the form from reviewBean.
     */
    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        if (IdRes.btn_submit == id) {
            submitAuth();
        } else if (IdRes.iv_id_photo == id) {
            onIdPhotoClicked();
        } else if (id != IdRes.tv_area_code && id != IdRes.tv_area_name) {
            if (id == IdRes.tv_get_code) {
                requestVerifyCode();
            } else if (id == IdRes.tv_sample) {
                showSamplePhoto();
            } else if (id == IdRes.btn_action) {
                layoutStatus.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                fillForm();
            }
        } else {
            areaPicker.show();
        }
    }

    /**
     * Only action 2 is handled; any other title bar action is ignored.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finishWithResult();
        }
    }

    private void onRetryClicked(View v) {
        loadData();
    }

    @Override
    protected RefreshHeader createHeader() {
        return super.createHeader();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_group_avatar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onLoadMore() {
        loadData();
    }

    /**
     * Shows the page loading state; each observer calls finishLoading to clear it, whether the
     * request succeeds or fails.
     */
    @Override
    protected void loadData() {
        showPageLoading();
        viewModel.loadReviewInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * selectedPaths is emptied just before the size check, so every click opens the single-image
     * picker.
     */
    private void onIdPhotoClicked() {
        selectedPaths.clear();
        if (selectedPaths.size() <= 0) {
            pickIdPhoto();
        }
    }

    private void pickIdPhoto() {
        // Asks for at most one image; cancelling leaves the current ID photo as it is.
        ImagePicker.pick(this, 1, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> pathList, ArrayList<Uri> uriList, List<Item> selectedItems) {
                onIdPhotoPicked(pathList);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * An empty result or a path whose file does not exist is ignored, and the previous photo and
     * tip stay as they were. Only the path is set here, so a server URI left by fillForm stays on
     * the bean.
     */
    private void onIdPhotoPicked(List<String> pathList) {
        if (pathList == null || pathList.size() == 0) return;
        String path = pathList.get(0);
        File file = new File(path);
        if (!file.exists()) return;
        idCardImgBean.setPath(path);
        tvIdPhotoTip.setVisibility(View.GONE);
        ImageLoader.load(this, path, ivIdPhoto);
    }

    private void onAddImageClicked() {
        pickMultipleImages();
    }

    /**
     * Example: with three images the list holds four beans, so only position 3 (the empty bean)
     * opens the picker, and taps on real images do nothing here.
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // the last slot without an image is the "add" placeholder
        if (position == imgBeans.size() - 1 && imgBeans.get(position).getUri() == null) {
            onAddImageClicked();
        }
    }

    /**
     * Items uploaded earlier have http URIs that match no picker content URI, so st stays -1 for
     * them and only the grid entry is removed. When the grid was full, nine images with no add
     * slot, removing one leaves eight beans whose last one has a URI, so an add slot is appended
     * again. If an add slot was already there, it stays at the end.
     */
    private void onImageItemRemove(List list, int position) {
        Uri uri = ((AuthImgBean) list.get(position)).getUri();
        int st = -1;
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getContentUri().equals(uri)) {
                st = i;
                break;
            }
        }
        if (st > -1) {
            selectedItems.remove(st);
        }
        AuthImgBean remove = (AuthImgBean) list.get(position);
        imgBeans.remove(remove);
        if (imgBeans.size() == 8 && imgBeans.get(7).getUri() != null) {
            imgBeans.add(new AuthImgBean("", null));
        }
        imgAdapter.setNewData(imgBeans);
    }

    /**
     * The empty-slot scan does not change what happens next; the picker is always opened with a
     * limit of nine.
     */
    private void pickMultipleImages() {
        if (imgBeans != null) {
            boolean hasEmpty = false;
            for (AuthImgBean item : imgBeans) {
                if (TextUtils.isEmpty(item.getPath()) && item.getUri() == null) {
                    hasEmpty = true;
                    break;
                }
            }
            if (hasEmpty) {
                int size = imgBeans.size();
            }
        }

        ImagePicker.pick(this, 9, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> pathList, ArrayList<Uri> uriList, List<Item> selectedItems) {
                onImagesPicked(pathList, uriList, selectedItems);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * selectedItems is replaced before the empty-result checks, so even an empty pick overwrites
     * the earlier selection. pathList must be at least as long as uriList, because each URI index
     * also reads pathList.
     */
    private void onImagesPicked(List<String> pathList, List<Uri> uriList, List<Item> selectedItems) {
        this.selectedItems = selectedItems;

        if (uriList == null || uriList.size() == 0) return;
        if (pathList == null || pathList.size() == 0) return;
        AuthImgBean removeEmpty = null;
        if (imgBeans != null) {
            for (AuthImgBean item : imgBeans) {
                if (TextUtils.isEmpty(item.getPath()) && item.getUri() == null) {
                    removeEmpty = item;
                    break;
                }
            }
        }
        // Drops the add slot so that it can be appended again at the end after the new images.
        if (removeEmpty != null && imgBeans != null) {
            imgBeans.remove(removeEmpty);
        }

        // keep only the images already uploaded; local picks are replaced by the new selection
        List<AuthImgBean> tmp = new ArrayList<>();
        if (!imgBeans.isEmpty()) {
            for (int i = 0; i < imgBeans.size(); i++) {
                AuthImgBean item = imgBeans.get(i);
                Uri uri = item.getUri();
                if (uri != null && uri.toString().startsWith("http")) {
                    tmp.add(item);
                }
            }
        }
        imgBeans = tmp;

        // Fills up to nine in total. Example: with 2 uploaded images and 8 new picks, only the
        // first 7 picks are added, so the grid holds 9 images and no add slot.
        for (int i = 0; i < uriList.size(); i++) {
            if (imgBeans.size() < 9) {
                imgBeans.add(new AuthImgBean(
                        pathList.get(i),
                        uriList.get(i)
                ));
            }
        }
        if (imgBeans.size() < 9) {
            imgBeans.add(new AuthImgBean("", null));
        }
        imgAdapter.setNewData(imgBeans);
    }

    /**
     * Only onIdPhotoClicked reads this list, and it clears it first.
     */
    List<String> selectedPaths = new ArrayList<>();

    /**
     * Three-column grid with 2dp spacing that starts with just the add slot, so a fresh form shows
     * one tappable cell.
     */
    private void initImgRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(2.0F), false));
        recyclerView.setAdapter(imgAdapter);
        imgBeans.add(new AuthImgBean("", null));
        imgAdapter.setNewData(imgBeans);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        imgAdapter.setOnImageClickListener((list, position) -> onImageItemRemove(list, position));
    }

    /**
     * Hides the form and shows the status panel. Status 0 (reviewing) hides the action button; 1
     * (approved) offers a modify action and posts the auth success event; 2 (failed) offers a
     * resubmit action. Both 1 and 2 switch submitType to "update". Any other value shows the panel
     * with whatever icon and text it last held.
     */
    private void showReviewStatus(final int status) {
        tvTitle.setText(ResourceUtils.getString(StringRes.auth_status_title));
        layoutStatus.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        switch (status) {
            case 0:
                ivStatus.setImageResource(ResourceIds.ic_auth_reviewing);
                tvStatusTitle.setText(ResourceUtils.getString(StringRes.auth_status_reviewing));
                tvStatusDesc.setVisibility(View.VISIBLE);
                btnAction.setVisibility(View.GONE);
                break;
            case 1:
                submitType = "update";
                ivStatus.setImageResource(ResourceIds.ic_auth_approved);
                tvStatusTitle.setText(ResourceUtils.getString(StringRes.auth_status_approved));
                tvStatusDesc.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(ResourceUtils.getString(StringRes.auth_modify));
                LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class).post(new Intent());
                break;
            case 2:
                submitType = "update";
                ivStatus.setImageResource(ResourceIds.ic_auth_failed);
                tvStatusTitle.setText(ResourceUtils.getString(StringRes.auth_status_failed));
                tvStatusDesc.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(ResourceUtils.getString(StringRes.auth_resubmit));
                break;
        }
    }

    /**
     * The action button is visible only for statuses 1 and 2, which are reached only through the
     * reviewInfo observer after this field is set, so fillForm can read it.
     */
    private SpecialReviewBean reviewBean;

    /**
     * Prefills the form from the loaded record, using server URLs as the URIs for the ID photo and
     * the grid images.
     */
    private void fillForm() {
        tvTitle.setText(ResourceUtils.getString(StringRes.auth_edit_title));
        etName.setText(reviewBean.getName());
        etIdCard.setText(reviewBean.getIdCard());

        ImageLoader.load(this, reviewBean.getIdUrl(), ivIdPhoto);
        idCardImgBean.setUri(Uri.parse(reviewBean.getIdUrl()));

        String imgUrl = reviewBean.getImgUrl();
        // Grid images load only when imgUrl contains a comma. Example: "a,b," splits into two
        // URLs, since split drops trailing empty strings, giving two beans plus an add slot, while
        // a lone "a" leaves the grid unchanged. More than nine URLs are cut to the first nine,
        // with no add slot.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(",")) {
            String[] urlArr = imgUrl.split(",");
            int total = urlArr.length;
            if (total > 9) total = 9;
            if (total > 0) {
                imgBeans.clear();
                int i = 0;
                for (String url : urlArr) {
                    if (i++ >= total) break;
                    AuthImgBean bean = new AuthImgBean("", Uri.parse(url));
                    imgBeans.add(bean);
                }
                if (imgBeans.size() < 9) {
                    imgBeans.add(new AuthImgBean("", null));
                }
                imgAdapter.setNewData(imgBeans);
            }
        }
        // Restores the area label, the code and the length filter from the stored area code, but
        // only when that code is found in the picker's list. Unlike showEmptyForm, the phone comes
        // from the record unmasked, and accountPhone is not set here.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            currentAreaCode = UserManager.getAreaCode();
            List<UserAreaNo> temp = areaPicker.getAreaList();
            int pos = -1;
            for (int i = 0; i < temp.size(); i++) {
                UserAreaNo userAreaNo = temp.get(i);
                if (currentAreaCode.equals(String.valueOf(userAreaNo.getStateCode()))) {
                    pos = i;
                    break;
                }
            }
            if (pos > -1) {
                UserAreaNo userAreaNo = temp.get(pos);
                String areaName = userAreaNo.getZhName();
                int stateCode = userAreaNo.getStateCode();
                tvAreaName.setText(areaName);
                tvAreaCode.setText("+" + stateCode);
                updateInputFilter(stateCode + "");
            }
        }
        etPhoneNum.setText(reviewBean.getPhoneNum());
    }

    /**
     * Checks the fields in this order: name, ID number, ID format, ID photo, phone, code. The
     * first failure shows a toast and stops. Files and uploaded URLs are gathered before the phone
     * and code checks, so a later failure leaves submitFiles filled but sends nothing.
     */
    private void submitAuth() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getString(StringRes.auth_name_empty));
            return;
        }
        String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show(getString(StringRes.auth_id_card_empty));
            return;
        }
        if (!PhoneUtils.isValidIdCard(etIdCard.getText().toString().trim())) {
            ToastUtils.show(getString(StringRes.auth_id_card_invalid));
            return;
        }
        if (TextUtils.isEmpty(idCardImgBean.getPath()) && idCardImgBean.getUri() == null) {
            ToastUtils.show(getString(StringRes.auth_id_photo_empty));
            return;
        }
        submitFiles.clear();

        String idCardFilePath = idCardImgBean.getPath();
        if (!TextUtils.isEmpty(idCardFilePath)) {
            File idCardFile = new File(idCardFilePath);
            submitFiles.add(idCardFile);
        }

        // Collects the uploaded image URLs as a comma-separated list with a trailing comma.
        // Example: two server images give "u1,u2,"; local picks appear only in submitFiles.
        StringBuilder urlStr = new StringBuilder();

        if (!imgBeans.isEmpty()) {
            for (AuthImgBean item : imgBeans) {
                if (!TextUtils.isEmpty(item.getPath())) {
                    File file = new File(item.getPath());
                    submitFiles.add(file);
                }
                Uri uri = item.getUri();
                if (uri != null && uri.toString().startsWith("http")) {
                    urlStr.append(uri.toString());
                    urlStr.append(",");
                }
            }
        }

        String phoneNum = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(getString(StringRes.auth_phone_empty));

            return;
        }
        String verifyCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(getString(StringRes.auth_code_empty));

            return;
        }
        // An invalid code clears the code field so that the user types it again.
        if (!IdCardValidator.isValidCode(verifyCode)) {
            ToastUtils.show(getString(StringRes.auth_code_invalid));

            etCode.setText("");
            return;
        }

        SpecialReviewBean bean = new SpecialReviewBean();

        // The ID photo URL is sent only when no local file was picked; otherwise the file goes as
        // the first entry of submitFiles. getUri is non-null here, because the photo check above
        // passed with an empty path.
        if (TextUtils.isEmpty(idCardFilePath)) {
            bean.setIdUrl(idCardImgBean.getUri().toString());
        }
        bean.setImgUrl(urlStr.toString());
        if ("update".equals(submitType) && reviewBean != null) {
            bean.setId(reviewBean.getId());
        }
        bean.setSubmitType(submitType);
        bean.setName(etName.getText().toString());
        bean.setIdCard(etIdCard.getText().toString());
        // Spaces are removed, and a number still showing mask characters is swapped for the stored
        // account number, so the user can submit the prefilled phone without typing it again.
        String phone = etPhoneNum.getText().toString().trim().replace(" ", "");
        // a masked number is the one prefilled from the account; send the stored original
        if (!TextUtils.isEmpty(phone) && phone.contains("*")) {
            phone = accountPhone;
        }
        bean.setPhoneNum(phone);
        bean.setCode(etCode.getText().toString());

        showLoadingDialog();
        viewModel.submit(submitFiles, bean);
    }

    /**
     * Defaults to "86" and is replaced by the area picker, or by the account's stored area code in
     * showEmptyForm and fillForm; it decides which phone format is checked and which length filter
     * applies. accountPhone is set only in showEmptyForm, to the unmasked number behind the masked
     * text.
     */
    private String currentAreaCode = "86";
    private String accountPhone;

    /**
     * Nothing is sent while offline. The number is taken without spaces, and a masked number falls
     * back to accountPhone before it is checked against the current area code.
     */
    private void requestVerifyCode() {
        if (!NetworkUtils.isConnected()) {
            showErrorTip(getString(StringRes.network_unavailable));
            return;
        }
        tvPhoneError.setText("");
        phoneToVerify = etPhoneNum.getText().toString().replace(" ", "");
        if (!TextUtils.isEmpty(phoneToVerify) && phoneToVerify.contains("*")) {
            phoneToVerify = accountPhone;
        }
        if (IdCardValidator.isValidPhone(currentAreaCode, phoneToVerify)) {
            // captchaVerifier is created in initView, so normally the captcha opens and its
            // success callback sends the code; the direct send below runs only when no verifier
            // exists.
            if (captchaVerifier != null) {
                captchaVerifier.show();
                return;
            }
            verifyCodeButton.bind(tvGetCode, etPhoneNum, getResources());
            viewModel.sendPhoneCode(phoneToVerify, currentAreaCode);
        } else {
            ToastUtils.show(getString(StringRes.auth_phone_invalid));
        }
    }

    /**
     * Posts the same event that an approved status posts before it closes the page, so the
     * listeners hear about it whenever the user leaves by the title bar or the back key.
     */
    private void finishWithResult() {
        LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class).post(new Intent());
        finish();
    }

    private void showSamplePhoto() {
        new SpecialSamplePhotoDialog(this).show();
    }

    /**
     * The enabled state and the text colour change together, so the label's look matches whether
     * it can be tapped.
     */
    private void setVerifyCodeEnabled(boolean enable) {
        if (enable) {
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(ContextCompat.getColor(this, ColorRes.login_server_info_color));
        } else {
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(ContextCompat.getColor(this, ColorRes.grey_66));
        }
    }

    /**
     * Shows the blank form and prefills the area and the masked account phone. Nothing is
     * prefilled when there is no user info, or when the stored area code is not in the picker's
     * list.
     */
    private void showEmptyForm() {
        refreshLayout.setVisibility(View.VISIBLE);
        layoutStatus.setVisibility(View.GONE);

        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            currentAreaCode = UserManager.getAreaCode();

            List<UserAreaNo> temp = areaPicker.getAreaList();
            int pos = -1;
            for (int i = 0; i < temp.size(); i++) {
                UserAreaNo userAreaNo = temp.get(i);
                if (currentAreaCode.equals(String.valueOf(userAreaNo.getStateCode()))) {
                    pos = i;
                    break;
                }
            }
            if (pos > -1) {
                UserAreaNo userAreaNo = temp.get(pos);
                String areaName = userAreaNo.getZhName();
                int stateCode = userAreaNo.getStateCode();

                // The real number is kept in accountPhone, while the field shows the masked form;
                // submitAuth and requestVerifyCode switch back to accountPhone whenever the text
                // contains "*".
                String phoneNum = userInfo.getMobile();
                accountPhone = phoneNum;
                etPhoneNum.setText(PhoneMasker.mask(phoneNum));
                tvAreaName.setText(areaName);
                tvAreaCode.setText("+" + stateCode);
                updateInputFilter(stateCode + "");
            }
        }
    }

    /**
     * Sets the maximum phone length per area code: 86 gives 11, 63, 855 and 852 give 10, 60 gives
     * 12, and any other code gives 22. setFilters replaces every filter already on the field.
     * Example: choosing +60 lets 12 characters be typed.
     */
    private void updateInputFilter(String areaCode) {
        switch (areaCode) {
            case areaCode86:
                etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case areaCode63:
                etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case areaCode855:
            case areaCode852:
                etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case areaCode60:
                etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    /**
     * Request 1001 continues to the multi-image picker and 1002 to the ID photo picker once every
     * permission is granted. Any denial shows a warning and stops. An empty result array counts as
     * no denial, so the picker still opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            boolean hasDenied = false;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    hasDenied = true;
                    break;
                }
            }
            if (hasDenied) {
                showWarningTip(getString(StringRes.permission_denied));
                return;
            }
            pickMultipleImages();
        } else if (requestCode == 1002) {
            boolean hasDenied = false;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    hasDenied = true;
                    break;
                }
            }
            if (hasDenied) {
                showWarningTip(getString(StringRes.permission_denied));
                return;
            }
            pickIdPhoto();
        }
    }

    /**
     * Clears the loading dialog, the page loading state, the refresh and the load-more state
     * together, so each observer can call it no matter which of them started.
     */
    private void finishLoading() {
        hideLoading();
        hidePageLoading();
        finishRefresh();
        finishLoadingMore();
    }

    /**
     * Choosing an area updates the code, the length filter and both labels. It also clears the
     * phone and code fields, since the old number may not fit the new length or format. The dialog
     * is not cancelable.
     */
    private void initAreaPicker() {
        areaPicker = new AreaPickerDialog.Builder(this, new AreaPickerDialog.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(UserAreaNo area) {
                currentAreaCode = area.getStateCode() + "";
                updateInputFilter(currentAreaCode);
                tvAreaName.setText(area.getZhName());
                tvAreaCode.setText("+" + currentAreaCode);
                etPhoneNum.setText("");
                etCode.setText("");
            }
        })
                .setTextColor(ContextCompat.getColor(this, ColorRes.grey_99))
                .setSelectedColor(ContextCompat.getColor(this, ColorRes.color_ff3683FF))
                .setTitle(getString(StringRes.area_picker_title))
                .setConfirmText(getString(StringRes.area_picker_confirm))
                .setCancelable(false)
                .build();
    }

    /**
     * Releases the captcha verifier after the base class has torn down the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (captchaVerifier != null) captchaVerifier.destroy();
    }

    /**
     * Falls back to a default message when msg is empty. The get-code label is enabled again only
     * when a phone number is present, and its text and countdown are reset so that the user can
     * ask again.
     */
    public void onVerifyCodeError(String msg) {
        String errorMsg = TextUtils.isEmpty(msg) ? getString(StringRes.verify_code_failed) : msg;
        ToastUtils.show(errorMsg);
        etCode.setText("");
        if (!StringUtils.isEmpty(etPhoneNum.getText().toString().trim())) {
            setVerifyCodeEnabled(true);
        }
        tvGetCode.setText(getString(StringRes.get_verify_code));
        verifyCodeButton.cancelCountdown();
    }

    /**
     * Passes configuration changes to the captcha verifier so that its dialog can adjust.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (captchaVerifier != null) {
            captchaVerifier.onConfigurationChanged(newConfig);
        }
    }
}
