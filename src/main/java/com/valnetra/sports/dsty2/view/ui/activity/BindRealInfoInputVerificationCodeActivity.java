/*
 * Collects a user's real-name details (name, ID number, ID photo, up to nine extra images, bank
 * fields, and a phone number with an SMS code) and submits them through MaterialAuthVM. On start
 * it asks the view model for existing review info. A non-null result switches the screen to the
 * result panel through showReviewStatus, and a null result shows the form prefilled from the
 * logged-in user; the two panels share the screen and are toggled by visibility. The image grid is
 * driven by imageBeans, which holds local picks, remote http URIs from an earlier submission and a
 * trailing empty bean used as the add tile, and the adapter is refreshed with setNewData after
 * each change. Sending a code goes through a CaptchaVerifier first when one exists, and code-send,
 * review and submit results all come back through LiveData observers registered in initListener.
 */
package com.valnetra.sports.dsty2.view.ui.activity;

import picker.AreaPickerDialog;

import android.content.Context;
import android.content.Intent;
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

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.UserAreaNo;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.PhoneUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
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
import com.valnetra.sports.dsty2.model.entity.MaterialMatchSelectParams;
import com.valnetra.sports.dsty2.model.vm.MaterialAuthVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.internal.entity.Item;

import app.callback.ClickTracker;

import toast.ToastUtils;

import util.DensityUtils;

import java.io.File;
import java.util.ArrayList;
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

import captcha.CaptchaVerifier;

@Route(path = "/INFORMATION/BindRealInfoInputVerificationCodeActivity")
public class BindRealInfoInputVerificationCodeActivity extends BaseRefreshActivity {

    private ImageView titleRightIcon;
    private TextView titleRightText;
    private TextView titleText;
    private CommonTitleBar titleBar;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Form inputs; phoneInput may show a masked number whose full value lives in accountPhone.
     */
    private CommonEditText nameInput, idCardInput, bankCardInput, bankNameInput,
                           extraInput, phoneInput, codeInput;
    private ImageView idPhotoView;
    private RecyclerView imageRecycler;
    private TextView areaNameText, areaCodeText;
    private TextView sendCodeButton, tipText;
    private TextView nameError, idPhotoHint, phoneError, samplePhotoLink;
    private Button submitButton;

    /**
     * Result panel views, shown instead of refreshLayout once a review status is known.
     */
    private RelativeLayout resultLayout;
    private ImageView statusIcon;
    private TextView statusText, hintText;
    private Button actionButton;

    private MaterialAuthVM viewModel;
    private CaptchaVerifier captchaVerifier;
    private AreaPickerDialog areaPicker = null;
    /**
     * Bound to sendCodeButton and phoneInput just before a code request; cancelCountdown in
     * onVerifyCodeFailed undoes it.
     */
    private VerifyCodeButton verifyButton = new VerifyCodeButton();

    /**
     * Matisse items from the latest multi-pick; replaced by onImagesSelected and trimmed by
     * removeImage.
     */
    private List<Item> selectedItems = new ArrayList<>();
    private AuthImgAdapter imageAdapter = new AuthImgAdapter();
    private List<AuthImgBean> imageBeans = new ArrayList<>();
    /**
     * Starts with an empty path and a null URI, which submit treats as no ID photo chosen.
     */
    private AuthImgBean idPhotoBean = new AuthImgBean("", null);

    /**
     * Rebuilt on each submit with the local ID photo file followed by every local grid image file,
     * and uploaded with the request.
     */
    private List<File> idPhotoFiles = new ArrayList<>();
    private List<File> extraFiles = new ArrayList<>();

    /**
     * Number captured by sendVerifyCode and read later by the captcha success callback, so it must
     * be set before verify() runs.
     */
    private String phoneForVerify;
    private String accountPhone;
    /**
     * Stays "save" until showReviewStatus sees status 1 or 2; "update" makes submit attach the
     * existing review id.
     */
    private String submitType = "save";

    private final String chinaCode = "86";
    private final String philippinesCode = "63";
    private final String cambodiaCode = "855";
    private final String malaysiaCode = "60";
    private final String hongKongCode = "852";
    List<String> pendingPhotos = new ArrayList<>();
    /**
     * Current dialling code as a string, starting at "86"; replaced by the user's stored code or a
     * picker choice and sent with every code request.
     */
    private String areaCode = "86";

    /**
     * Set only from a non-null reviewInfo result; fillReviewData and the action button read it.
     */
    private SpecialReviewBean reviewBean;

    /**
     * Drops the tapped image from the grid and from selectedItems. If nine images filled the grid
     * with no add tile, removal leaves eight whose last still has a URI, so an empty add tile is
     * appended to let the user pick again.
     */
    private void removeImage(List<AuthImgBean> list, int pos) {
        Uri uri = list.get(pos).getUri();
        int idx = -1;
        for (int j = 0; j < selectedItems.size(); j++) {
            // The first selected item whose f() equals the tapped bean's URI is removed; if none
            // matches, selectedItems stays as it was.
            if (selectedItems.get(j).f().equals(uri)) {
                idx = j;
                break;
            }
        }
        if (idx > -1) {
            selectedItems.remove(idx);
        }

        AuthImgBean removed = list.get(pos);
        // Removal is by object from imageBeans, so it works even when list is the adapter's own
        // copy.
        imageBeans.remove(removed);

        if (imageBeans.size() == 8 && imageBeans.get(7).getUri() != null) {
            imageBeans.add(new AuthImgBean("", null));
        }

        imageAdapter.setNewData(imageBeans);
    }

    // Review status
    private void fetchReviewStatus() {
        // The page loader stays up until the reviewInfo observer calls hideLoading on success or
        // error; onLoadMore and the error retry also come here.
        showPageLoading();
        viewModel.fetchReviewInfo(2);
    }

    // Camera & image picking
    private void pickIdPhoto() {
        // Single-image pick (limit 1); only the first returned path is used.
        ImagePicker.pick(this, 1, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                onPhotoPicked(paths);
            }

            @Override
            public void cancel() {}
        });
    }

    private void onPhotoPicked(ArrayList<String> paths) {
        // An empty or null result leaves the current ID photo unchanged.
        if (paths == null || paths.size() == 0) return;
        String path = paths.get(0);
        File file = new File(path);
        // Only the path is set, not the URI, so after editing a rejected submission the bean may
        // hold both a remote URI and a local path; submit then uploads the file and skips
        // setIdUrl.
        if (file.exists()) {
            idPhotoBean.setPath(path);
            idPhotoHint.setVisibility(View.GONE);
            ImageLoader.load(this, path, idPhotoView);
        }
    }

    private void pickImages() {
        boolean hasAdd = false;
        if (imageBeans != null) {
            for (AuthImgBean b : imageBeans) {
                if (TextUtils.isEmpty(b.getPath()) && b.getUri() == null) {
                    hasAdd = true;
                    break;
                }
            }
            if (hasAdd) {
                int count = imageBeans.size();
            }
        }

        // Multi-pick capped at nine to match the grid's nine-image limit.
        ImagePicker.pick(this, 9, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                onImagesSelected(paths, uris, items);
            }

            @Override
            public void cancel() {}
        });
    }

    private void onImagesSelected(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
        // Assigned before the empty check, so even an empty result replaces the previous
        // selection.
        selectedItems = items;
        if (uris == null || uris.size() == 0 || paths == null || paths.size() == 0) return;

        // Removes the first empty add tile so it is not kept between images; a new one is appended
        // at the end if room remains.
        AuthImgBean toRemove = null;
        if (imageBeans != null) {
            for (AuthImgBean b : imageBeans) {
                if (TextUtils.isEmpty(b.getPath()) && b.getUri() == null) {
                    toRemove = b;
                    break;
                }
            }
        }
        if (toRemove != null && imageBeans != null) {
            imageBeans.remove(toRemove);
        }

        // Keep only network images, remove local ones
        List<AuthImgBean> remotes = new ArrayList<>();
        if (!imageBeans.isEmpty()) {
            for (int i = 0; i < imageBeans.size(); i++) {
                AuthImgBean b = imageBeans.get(i);
                Uri uri = b.getUri();
                // The "http" prefix separates server images from local content URIs; it also
                // matches "https".
                if (uri != null && uri.toString().startsWith("http")) {
                    remotes.add(b);
                }
            }
        }
        imageBeans = remotes;

        for (int i = 0; i < uris.size(); i++) {
            // Picks beyond the ninth slot are silently ignored.
            if (imageBeans.size() < 9) {
                imageBeans.add(new AuthImgBean(paths.get(i), uris.get(i)));
            }
        }
        if (imageBeans.size() < 9) {
            imageBeans.add(new AuthImgBean("", null));
        }

        imageAdapter.setNewData(imageBeans);
    }

    private void showSamplePhoto() {
        new SpecialSamplePhotoDialog(this).show();
    }

    // Validation & submit
    private void submit() {
        // Checks run in this order and each failure shows a toast and returns before any network
        // call: name, ID number presence and format, ID photo, phone, code presence and format.
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.tip_name_empty));
            return;
        }

        String idCard = idCardInput.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.tip_id_card_empty));
            return;
        }
        if (!PhoneUtils.isValidIdCard(idCard)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.tip_id_card_invalid));
            return;
        }

        // An ID photo counts as present if it has either a local path (fresh pick) or a URI
        // (loaded from an earlier submission).
        if (TextUtils.isEmpty(idPhotoBean.getPath()) && idPhotoBean.getUri() == null) {
            ToastUtils.show(ResourceUtils.getString(StringRes.tip_id_photo_empty));
            return;
        }

        // Cleared each time so repeated submits do not pile up files; an early return below leaves
        // the list filled, but the next call clears it again.
        idPhotoFiles.clear();
        String idPath = idPhotoBean.getPath();
        if (!TextUtils.isEmpty(idPath)) {
            idPhotoFiles.add(new File(idPath));
        }

        // Remote grid URLs are joined with a trailing comma, e.g. two URLs give "a,b,";
        // fillReviewData later splits this format back apart.
        StringBuilder imgUrls = new StringBuilder();
        if (!imageBeans.isEmpty()) {
            for (int i = 0; i < imageBeans.size(); i++) {
                AuthImgBean b = imageBeans.get(i);
                if (!TextUtils.isEmpty(b.getPath())) {
                    idPhotoFiles.add(new File(b.getPath()));
                }
                Uri uri = b.getUri();
                if (uri != null && uri.toString().startsWith("http")) {
                    imgUrls.append(uri.toString()).append(",");
                }
            }
        }

        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.tip_phone_empty));
            return;
        }

        String smsCode = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.tip_code_empty));
            return;
        }
        // A code that fails the format check is also wiped from the field so the user re-enters
        // it.
        if (!IdCardValidator.isValidCode(smsCode)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.tip_code_invalid));
            codeInput.setText("");
            return;
        }

        SpecialReviewBean submitBean = new SpecialReviewBean();
        // With no local path, the earlier check guarantees a URI, which can only come from
        // fillReviewData, so the remote ID photo URL is sent instead of a file.
        if (TextUtils.isEmpty(idPath)) {
            submitBean.setIdUrl(idPhotoBean.getUri().toString());
        }
        submitBean.setImgUrl(imgUrls.toString());

        // Only an update carries the existing record id; a "save" creates a new one.
        if ("update".equals(submitType) && reviewBean != null) {
            submitBean.setId(reviewBean.getId());
        }
        submitBean.setSubmitType(submitType);
        // Name and ID number are sent as typed, untrimmed, unlike the bank fields below.
        submitBean.setName(nameInput.getText().toString());
        submitBean.setIdCard(idCardInput.getText().toString());
        submitBean.setBankCard(bankCardInput.getText().toString().trim());
        submitBean.setBankName(bankNameInput.getText().toString().trim());
        // The type value 2 matches the one passed to fetchReviewInfo, so the review fetched on
        // start belongs to the same kind of submission.
        submitBean.setType(2);

        String phoneToSubmit = phoneInput.getText().toString().trim().replace(" ", "");
        if (!TextUtils.isEmpty(phoneToSubmit) && phoneToSubmit.contains("*")) {
            // The field shows a masked number when it was prefilled from the user's account. In
            // that case the full number kept in accountPhone is sent instead of the asterisks.
            phoneToSubmit = accountPhone;
        }
        submitBean.setPhoneNum(phoneToSubmit);
        submitBean.setCode(codeInput.getText().toString());

        // The dialog is dismissed by hideLoading in the submitResult observer on either outcome.
        showLoadingDialog();
        viewModel.submit(idPhotoFiles, submitBean);
    }

    // Verification code
    private void sendVerifyCode() {
        // Without a connection nothing is sent and the countdown never starts.
        if (!NetworkUtils.isConnected()) {
            showNetworkTip(ResourceUtils.getString(StringRes.tip_network_unavailable));
            return;
        }

        phoneError.setText("");
        // Spaces are stripped; a masked prefill (containing "*") is swapped for the full account
        // number before validation.
        phoneForVerify = phoneInput.getText().toString().replace(" ", "");
        if (!TextUtils.isEmpty(phoneForVerify) && phoneForVerify.contains("*")) {
            phoneForVerify = accountPhone;
        }

        // Validation depends on the current areaCode, so changing area in the picker changes which
        // numbers pass.
        if (IdCardValidator.isValidPhone(areaCode, phoneForVerify)) {
            if (captchaVerifier != null) {
                // The code request is deferred to the captcha success callback set up in initView,
                // which sends phoneForVerify with the areaCode current at that time.
                captchaVerifier.verify();
            } else {
                verifyButton.bind(sendCodeButton, phoneInput, getResources());
                viewModel.sendPhoneCode(phoneForVerify, areaCode);
            }
        } else {
            ToastUtils.show(ResourceUtils.getString(StringRes.tip_phone_invalid));
        }
    }

    /**
     * Handles both a state of -1 and a network error from the code request: clears the code field,
     * re-enables the button only when a phone number is present, restores its label and stops the
     * countdown started by bind.
     */
    public void onVerifyCodeFailed(String msg) {
        ToastUtils.show(TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes.tip_code_send_failed) : msg);
        codeInput.setText("");
        if (!StringUtils.isEmpty(phoneInput.getText().toString().trim())) {
            setCodeButtonEnabled(true);
        }
        sendCodeButton.setText(ResourceUtils.getString(StringRes.send_code));
        verifyButton.cancelCountdown();
    }

    /**
     * Enabled and disabled states differ in both clickability and text colour.
     */
    private void setCodeButtonEnabled(boolean enabled) {
        if (enabled) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(ContextCompat.getColor(this, ColorRes.color_67B6FF));
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(ContextCompat.getColor(this, ColorRes.grey_66));
        }
    }

    // Image grid setup
    private void initImageGrid() {
        // Three columns with 2dp spacing, which fits nine images in three rows.
        imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(2.0f), false));
        imageRecycler.setAdapter(imageAdapter);
        // Seeds the grid with one empty add tile so the user has something to tap before any pick.
        imageBeans.add(new AuthImgBean("", null));
        imageAdapter.setNewData(imageBeans);

        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        // Tapping an image's own click target removes it; tapping the cell is handled by
        // onImageItemClick.
        imageAdapter.setOnImageClickListener((list, pos) -> removeImage(list, pos));
    }

    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the last cell opens the picker, and only while it is the add tile with a null URI;
        // picked images always carry a URI.
        if (position == imageBeans.size() - 1 && imageBeans.get(position).getUri() == null) {
            onAddImageClick();
        }
    }

    private void onAddImageClick() {
        pickImages();
    }

    // Review status display
    private void showReviewStatus(int status) {
        // Switches from the form to the result panel and sets the title, icon, text and action
        // button for the status.
        titleText.setText(ResourceUtils.getString(StringRes.title_review_status));
        resultLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        // Status 0 hides the action button; 1 and 2 show it with different labels and move
        // submitType to "update". Any other value leaves the icon and text as they were.
        switch (status) {
            case 0:
                statusIcon.setImageResource(ResourceIds.ic_review_pending);
                statusText.setText(ResourceUtils.getString(StringRes.review_pending));
                hintText.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                break;
            case 1:
                submitType = "update";
                statusIcon.setImageResource(ResourceIds.ic_review_passed);
                statusText.setText(ResourceUtils.getString(StringRes.review_passed));
                hintText.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(ResourceUtils.getString(StringRes.go_publish));
                break;
            case 2:
                submitType = "update";
                statusIcon.setImageResource(ResourceIds.ic_review_rejected);
                statusText.setText(ResourceUtils.getString(StringRes.review_rejected));
                hintText.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(ResourceUtils.getString(StringRes.resubmit));
                break;
        }
    }

    /**
     * Reopens the form with a previous submission, reached from the action button when the status
     * is not 1; reviewBean is set at that point.
     */
    private void fillReviewData() {
        titleText.setText(ResourceUtils.getString(StringRes.title_fill_info));
        nameInput.setText(reviewBean.getName());
        idCardInput.setText(reviewBean.getIdCard());
        bankCardInput.setText(reviewBean.getBankCard());
        bankNameInput.setText(reviewBean.getBankName());

        ImageLoader.load(this, reviewBean.getIdUrl(), idPhotoView);
        // Sets only the URI and leaves any local path as it was, so submit sends this URL unless a
        // new photo is picked.
        idPhotoBean.setUri(Uri.parse(reviewBean.getIdUrl()));

        String imgUrl = reviewBean.getImgUrl();
        // The grid is rebuilt only when the stored string contains a comma. Example: "a,b," splits
        // into two entries because Java's split drops trailing empty strings, giving two remote
        // beans plus an add tile.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(",")) {
            String[] parts = imgUrl.split(",");
            int len = parts.length;
            // Capped at nine entries to match the grid limit; a full nine leaves no add tile.
            if (len > 9) len = 9;
            if (len > 0) {
                imageBeans.clear();
                for (int i = 0; i < len; i++) {
                    String part = parts[i];
                    AuthImgBean b = new AuthImgBean("", Uri.parse(part));
                    imageBeans.add(b);
                }
                if (imageBeans.size() < 9) {
                    imageBeans.add(new AuthImgBean("", null));
                }
                imageAdapter.setNewData(imageBeans);
            }
        }

        // Same area lookup as fillUserInfo; the area labels and length filter change only when the
        // user's code is found in the picker list, although areaCode itself is updated either way.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            areaCode = UserManager.getAreaCode();
            // areaPicker is built in initView, so this relies on initView having run before.
            List<UserAreaNo> areas = areaPicker.getAreaList();

            int found = -1;
            for (int j = 0; j < areas.size(); j++) {
                UserAreaNo area = areas.get(j);
                if (areaCode.equals(String.valueOf(area.getStateCode()))) {
                    found = j;
                    break;
                }
            }

            if (found > -1) {
                UserAreaNo area = areas.get(found);
                String name = area.getZhName();
                int code = area.getStateCode();
                areaNameText.setText(name);
                areaCodeText.setText("+" + code);
                updatePhoneFilter("" + code);
            }
        }

        // The stored number is shown unmasked, so submit and sendVerifyCode use it as typed.
        phoneInput.setText(reviewBean.getPhoneNum());
    }

    /**
     * Shows the form for a first submission, with area and masked phone taken from the logged-in
     * user when available.
     */
    private void fillUserInfo() {
        refreshLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);

        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            // areaCode takes the user's code even when the lookup below fails, leaving the default
            // labels next to a different code.
            areaCode = UserManager.getAreaCode();
            List<UserAreaNo> areas = areaPicker.getAreaList();

            int found = -1;
            for (int j = 0; j < areas.size(); j++) {
                UserAreaNo area = areas.get(j);
                if (areaCode.equals(String.valueOf(area.getStateCode()))) {
                    found = j;
                    break;
                }
            }

            if (found > -1) {
                UserAreaNo area = areas.get(found);
                String name = area.getZhName();
                int code = area.getStateCode();
                // The phone field is filled only when the user's area code is found in the picker
                // list. It shows the masked form, and the full number stays in accountPhone.
                accountPhone = userInfo.getMobile();
                phoneInput.setText(PhoneMasker.mask(accountPhone));
                areaNameText.setText(name);
                areaCodeText.setText("+" + code);
                updatePhoneFilter("" + code);
            }
        }
    }

    private void chooseIdPhoto() {
        // The list is cleared first, so the ID photo picker opens on every call.
        pendingPhotos.clear();
        if (pendingPhotos.size() <= 0) {
            pickIdPhoto();
        }
    }

    // Limits the phone input length by area code
    private void updatePhoneFilter(String areaCode) {
        // Replaces every filter on phoneInput with one max-length filter: "63", "852" and "855"
        // allow 10 characters, "86" 11, "60" 12, and any other code 22. The parameter shadows the
        // field of the same name.
        switch (areaCode) {
            case "63":
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "86":
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case "852":
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "855":
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "60":
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    /**
     * Closes all three loading indicators together, so callers need not know which one was shown.
     */
    public void hideLoading() {
        dismissLoadingDialog();
        hidePageLoading();
        finishRefresh();
    }

    /**
     * Built once; its list of areas is also read by fillUserInfo and fillReviewData to look up the
     * user's code.
     */
    private void initAreaPicker() {
        areaPicker = new AreaPickerDialog.Builder(this, new AreaPickerDialog.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(UserAreaNo areaCodeNo) {
                // Choosing an area resets the length filter and clears both phone and code, which
                // also discards a masked prefill so accountPhone is no longer used.
                areaCode = "" + areaCodeNo.getStateCode();
                updatePhoneFilter(areaCode);
                areaNameText.setText(areaCodeNo.getZhName());
                areaCodeText.setText("+" + areaCode);
                phoneInput.setText("");
                codeInput.setText("");
            }
        }).setNormalColor(ContextCompat.getColor(this, ColorRes.grey_99))
          .setSelectedColor(ContextCompat.getColor(this, ColorRes.color_ff3683FF))
          .setTitle(getString(StringRes.area_picker_title))
          .setConfirmText(getString(StringRes.area_picker_confirm))
          .setCancelable(false)
          .build();
    }

    // BaseActivity overrides
    @Override
    protected CommonTitleBar getTitleBar() {
        // titleBar is assigned in initListener, so this returns null before that runs.
        return titleBar;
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
        return LayoutRes.activity_bind_real_info_input_verification_code;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initViewModel() {
        // Must run before initListener, which observes LiveData fields on this view model.
        viewModel = createViewModel(MaterialAuthVM.class);
    }

    @Override
    protected void initListener() {
        // Each of these views routes to onViewClick through the activity's own click handling.
        titleRightIcon.setOnClickListener(this);
        titleRightText.setOnClickListener(this);
        areaCodeText.setOnClickListener(this);
        areaNameText.setOnClickListener(this);
        idPhotoView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        samplePhotoLink.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        setCodeButtonEnabled(true);
        findViewById(IdRes.btn_submit).setOnClickListener(this);

        // The title bar is found here rather than in initView, and titleText is read from it for
        // showReviewStatus and fillReviewData.
        titleBar = findViewById(IdRes.title_bar);
        titleText = titleBar.getCenterTextView();
        ((CommonTitleBar) findViewById(IdRes.title_bar)).setListener((view, action, extra) -> onTitleBarAction(view, action, extra));

        placeholderView.setPageErrorRetryListener(view -> onPageRetry(view));

        // A non-null review goes to the result panel; null means nothing has been submitted, so
        // the form is shown with the user's data.
        viewModel.reviewInfo.observe(this, new LiveDataObserver<SpecialReviewBean>() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(SpecialReviewBean data) {
                hideLoading();
                if (data != null) {
                    reviewBean = data;
                    showReviewStatus(data.getReviewStatus());
                } else {
                    fillUserInfo();
                }
            }
        });

        // A successful submit shows status 0 without refetching, leaving reviewBean as it was.
        viewModel.submitResult.observe(this, new LiveDataObserver<SpecialAuthSubmitBean>() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(SpecialAuthSubmitBean data) {
                hideLoading();
                showReviewStatus(0);
            }
        });

        // Hides nameError when the field was empty just before the edit, i.e. on the first typed
        // character.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    nameError.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        idCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    nameError.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        bankCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        bankNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Hides phoneError when the field was empty just before the edit.
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    phoneError.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    phoneError.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // State 0 confirms the send and -1 is treated as a failure; any other state is ignored.
        viewModel.phoneCodeEvent.observe(this, new LiveDataObserver<PhoneCodeGetEvent>() {
            @Override
            public void onSuccess(PhoneCodeGetEvent data) {
                if (data != null) {
                    int state = data.getState();
                    if (state == 0) {
                        ToastUtils.show(ResourceUtils.getString(StringRes.tip_code_sent));
                    } else if (-1 == state) {
                        onVerifyCodeFailed(data.getErrMsg());
                    }
                }
            }
            @Override
            public void onError(int code, String msg) {
                onVerifyCodeFailed(msg);
            }
        });
    }

    @Override
    protected void initData() {
        // The grid and its add tile are set up before the fetch, so fillReviewData can replace
        // imageBeans and refresh the adapter.
        initImageGrid();
        fetchReviewStatus();
    }

    @Override
    protected void initView() {
        titleRightIcon = findView(IdRes.title_right_icon);
        titleRightText = findView(IdRes.title_right_text);
        nameInput = findViewById(IdRes.et_name);
        idCardInput = findViewById(IdRes.et_id_card);
        bankCardInput = findViewById(IdRes.et_bank_card);
        // The bank card hint comes from a shared constant rather than the layout.
        bankCardInput.setHint(ApiConstants.BANK_CARD_HINT);
        bankNameInput = findViewById(IdRes.et_bank_name);
        extraInput = findViewById(IdRes.et_extra);
        idPhotoView = findViewById(IdRes.iv_id_photo);
        imageRecycler = findViewById(IdRes.rv_images);
        areaNameText = findViewById(IdRes.tv_area_name);
        areaCodeText = findViewById(IdRes.tv_area_code);
        phoneInput = findViewById(IdRes.et_phone);
        sendCodeButton = findViewById(IdRes.tv_send_code);
        codeInput = findViewById(IdRes.et_code);
        tipText = findViewById(IdRes.tv_tip);
        submitButton = findViewById(IdRes.btn_submit);
        nameError = findViewById(IdRes.tv_name_error);
        idPhotoHint = findViewById(IdRes.tv_id_photo_hint);
        phoneError = findViewById(IdRes.tv_phone_error);
        samplePhotoLink = findViewById(IdRes.tv_sample_photo);
        resultLayout = findViewById(IdRes.rl_result);
        statusIcon = findViewById(IdRes.iv_status);
        statusText = findViewById(IdRes.tv_status);
        hintText = findViewById(IdRes.tv_hint);
        actionButton = findViewById(IdRes.btn_action);

        // Manual load-more is disabled while auto load-more is on, and onLoadMore refetches the
        // review status instead of paging.
        refreshLayout = findViewById(IdRes.refresh_layout);
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setRefreshHeader(createHeader());
        initRefresh();
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);

        placeholderView = findViewById(IdRes.placeholder_view);
        // Must be built before any review result arrives, since both fill methods read its area
        // list.
        initAreaPicker();

        // Created once per activity; its success callback performs the bind and code request that
        // sendVerifyCode defers.
        if (captchaVerifier == null) {
            captchaVerifier = new CaptchaVerifier(this, new CaptchaVerifier.VerifyCallback() {
                @Override
                public void onSuccess() {
                    verifyButton.bind(sendCodeButton, phoneInput, getResources());
                    viewModel.sendPhoneCode(phoneForVerify, areaCode);
                }
                @Override
                public void onFailed(int code, String msg) {}
            });
        }
    }

    @Override
    protected void onViewClick(View item) {
        // Submit and ID photo are checked first; the two area views open the picker through the
        // final else, and every other id is dispatched inside the middle branch.
        int id = item.getId();
        if (IdRes.btn_submit == id) {
            ClickTracker.holder.trackClick();
            submit();
        } else if (IdRes.iv_id_photo == id) {
            chooseIdPhoto();
        } else if (id != IdRes.tv_area_code && id != IdRes.tv_area_name) {
            if (id == IdRes.tv_send_code) {
                ClickTracker.holder.trackClick();
                sendVerifyCode();
            } else if (id == IdRes.tv_sample_photo) {
                showSamplePhoto();
            } else if (id == IdRes.btn_action) {
                // The action button is visible only after status 1 or 2, which is shown only from
                // a non-null reviewInfo result, so reviewBean is set here.
                if (1 == reviewBean.getReviewStatus()) {
                    MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                    params.setPublish(true);
                    // Status 1 opens MyUserActivity in publish mode and closes this screen.
                    MyUserActivity.start(this, params);
                    finish();
                } else {
                    resultLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    fillReviewData();
                }
            } else if (id == IdRes.title_right_icon) {
                MaterialSelectActivity.start(this);
            } else if (id == IdRes.title_right_text) {
                MaterialSelectActivity.start(this);
            }
        } else {
            areaPicker.show();
        }
    }

    @Override
    protected void onLoadMore() {
        // Used as a reload of the review status.
        fetchReviewStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwarded so the captcha view can adjust to the new configuration.
        super.onConfigurationChanged(newConfig);
        if (captchaVerifier != null) {
            captchaVerifier.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (captchaVerifier != null) {
            // Releases the captcha resources after the base teardown.
            captchaVerifier.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any grant result of -1 (PERMISSION_DENIED) shows a tip and stops; an empty result array
        // counts as granted. Code 1001 continues to the grid picker and 1002 to the ID photo
        // picker.
        if (requestCode == 1001) {
            boolean denied = false;
            for (int g : grantResults) {
                if (g == -1) {
                    denied = true;
                    break;
                }
            }
            if (denied) {
                showPermissionTip(ResourceUtils.getString(StringRes.tip_permission_denied));
                return;
            }
            pickImages();
        } else if (requestCode == 1002) {
            boolean denied = false;
            for (int g : grantResults) {
                if (g == -1) {
                    denied = true;
                    break;
                }
            }
            if (denied) {
                showPermissionTip(ResourceUtils.getString(StringRes.tip_permission_denied));
                return;
            }
            pickIdPhoto();
        }
    }

    // Callbacks
    private void onTitleBarAction(View view, int action, String extra) {
        // Only action code 2 closes the screen; other title bar actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    /**
     * Retrying from the error placeholder repeats the start-up fetch.
     */
    private void onPageRetry(View view) {
        fetchReviewStatus();
    }

    public static void start(Context context) {
        // Plain start with no extras; the screen loads everything it needs itself.
        context.startActivity(new Intent(context, BindRealInfoInputVerificationCodeActivity.class));
    }
}
