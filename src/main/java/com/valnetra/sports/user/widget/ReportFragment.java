/*
 * Builds a feedback form: the user toggles one or more problem categories from a fetched catalog
 * grid, writes up to 400 characters and may attach photos. loadData requests the catalog through
 * UserRepository and sets up the photo grid. Category taps update selectedIds, and
 * updateSubmitState enables the button only while there is both text and a category. On submit,
 * checkInput validates the form, then submit(true) uploads every picked photo at once.
 * onUploadFinished counts the replies in fields shared by all upload callbacks, and only when
 * every upload succeeds does it call submit(false). That sends the report with the returned URLs,
 * and on success resetForm clears the form.
 */
package com.valnetra.sports.user.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.data.CatalogListBean;
import com.valnetra.sports.user.data.FileDataBean;
import com.valnetra.sports.user.data.ReportPhotoBean;
import com.valnetra.sports.user.data.SendReportBean;
import com.valnetra.sports.user.ui.account.adapter.ReportPhotoAdapter;
import com.valnetra.sports.user.ui.report.ReportTypeAdapter;
import com.zhihu.matisse.internal.entity.Item;

import toast.ToastUtils;

import h4.TextLengthFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.ImagePickCallback;
import picker.ImagePicker;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import re.ImageLoader;

import repository.UserRepository;

import callback.ApiCallback;

import utils.LayoutManagers;

public class ReportFragment extends BaseRefreshFragment implements ImageLoader.Listener {

    private RelativeLayout titleBar;

    private TextView titleView;

    private TextView counterView;

    private EditText contentEdit;

    private UserRepository presenter = new UserRepository();

    /**
     * Grid items for the photo list; the last entry is the add tile, with an empty path and no
     * Uri, and any picked photos come before it.
     */
    private List<ReportPhotoBean> photoBeans = new ArrayList<>();

    /**
     * Image URLs returned by successful uploads; they are sent in SendReportBean, and each
     * submit(true) clears them before a new upload round.
     */
    private List<String> photoPaths = new ArrayList<>();

    private LinearLayout contentLayout;

    private PlaceholderView placeholderView;

    private ReportTypeAdapter reportTypeAdapter = new ReportTypeAdapter();

    private ScrollView scrollView;

    private Button submitButton;

    private ReportPhotoAdapter photoAdapter = new ReportPhotoAdapter();

    private RecyclerView photoRecycler;

    private ImageLoader imageLoader;
    private RecyclerView catalogRecycler;

    private boolean hasChecked = false;

    /**
     * Ids of the categories currently toggled on; a non-empty list is required by both checkInput
     * and updateSubmitState.
     */
    private List<Long> selectedIds = new ArrayList<>();
    private ViewGroup emptyTipLayout;

    /**
     * uploadCount counts finished uploads, uploadSuccessCount the successful ones, and
     * uploadErrorMessage holds the latest failure text. All three are reset before and after each
     * upload round.
     */
    private int uploadCount;
    private String uploadErrorMessage = "";
    private int uploadSuccessCount;
    private int pendingCount;
    private Handler handler = new Handler();
    /**
     * The picker's last selection, passed to the photo adapter along with photoBeans.
     */
    private List<Item> selectedItems = new ArrayList<>();


    /**
     * 输入验证
     */
    private boolean checkInput() {
        // Checks run in order: a category first, then non-blank trimmed text, then at most 400
        // characters, so only the first failing check shows a toast.
        if (selectedIds.size() == 0) {
            showLongToast("请选择问题类型");
            return false;
        }
        if (contentEdit == null || contentEdit.getText() == null || TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            showLongToast("请填写反馈内容");
            return false;
        }
        if (contentEdit == null || contentEdit.getText().length() > 400) {
            showLongToast("反馈内容过长");
            return false;
        }
        return true;
    }


    /**
     * 清空数据
     */
    private void resetForm() {
        if (photoPaths != null) {
            photoPaths.clear();
        }
        if (photoBeans != null) {
            photoBeans.clear();
            // Puts back the add tile so the grid shows only the add slot again.
            photoBeans.add(new ReportPhotoBean("", null, false));
            photoAdapter.setDataAndSelection(photoBeans, selectedItems);
        }
        // Category selection is cleared only once the catalog has been loaded into the adapter.
        if (reportTypeAdapter.getData() != null && reportTypeAdapter.getData().size() > 0) {
            reportTypeAdapter.clearSelection();
            selectedIds.clear();
            updateSubmitState();
        }
        contentEdit.setText("");
        uploadCount = 0;
        uploadErrorMessage = "";
        uploadSuccessCount = 0;
    }

    /**
     * Example: three files, two succeed and one fails. The third reply brings uploadCount to 3,
     * but uploadSuccessCount is only 2, so the last error is shown, the dialog is closed and
     * nothing is sent. If all three succeed, submit(false) sends the report without uploading
     * again.
     */
    private void onUploadFinished(int total, boolean success) {
        uploadCount++;
        if (success) uploadSuccessCount++;
        if (uploadCount >= total) {// 传完一轮，开始按结果处理后续事务
            if (uploadSuccessCount >= total) {
                this.submit(false);
            } else {
                ToastUtils.show(uploadErrorMessage);
                dismissLoadingDialog();
            }
            uploadCount = 0;
            uploadErrorMessage = "";
            uploadSuccessCount = 0;
        }

    }

    private void submitReport() {
        // Sends the trimmed text and the uploaded image URLs gathered by the upload callbacks.
        SendReportBean sendReportBean = new SendReportBean(UserManager.getUid(), selectedIds, contentEdit.getText().toString().trim(), getPhotoPaths());
        sendReport(sendReportBean);
    }

    private void loadCatalog() {
        placeholderView.showLoading();
        presenter.fetchCatalog(new ApiCallback<CatalogListBean>(this) {
            @Override
            public void onSuccess(CatalogListBean data) {
                dismissLoadingDialog();
                showCatalog(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                dismissLoadingDialog();
                showLoadError(errCode, errMsg);
            }
        });
    }

    private void showLoadError(int errCode, String errMsg) {
        // Codes 200 and 100200 show an empty placeholder rather than an error message.
        if (errCode == 200 || errCode == 100200) {
            placeholderView.showEmpty("");
        } else {
            placeholderView.showError(errMsg);
        }
    }

    /**
     * 初始化保存图片的列表
     */
    private void initPhotoList() {
        photoRecycler.setLayoutManager(LayoutManagers.grid(getContext(), 3));
        photoRecycler.setAdapter(photoAdapter);
        photoBeans.add(new ReportPhotoBean("", null, false));
        photoAdapter.setDataAndSelection(photoBeans, selectedItems);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last tile (the add slot) opens the picker, and only while there are
                // fewer than 6 tiles, which means at most 5 photos plus the add slot.
                if (position != photoBeans.size() - 1 || photoBeans.size() >= 6) {
                    return;
                }
                ImagePicker.pick(getActivity(), 5, new ImagePickCallback() {
                    @Override
                    public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> selectedItems) {
                        onPhotosSelected(paths, uris, selectedItems);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }

    /**
     * Replaces the whole photo list with the new pick instead of appending, then adds the add tile
     * back at the end. It loops over uris and reads paths by the same index.
     */
    private void onPhotosSelected(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
        selectedItems = items;

        photoBeans.clear();
        for (int i = 0; i < uris.size(); i++) {
            photoBeans.add(new ReportPhotoBean(paths.get(i), uris.get(i), false));
        }
        photoBeans.add(new ReportPhotoBean("", null, false));
        photoAdapter.setDataAndSelection(photoBeans, items);
    }


    @Override
    protected void initListeners() {
        contentEdit.setFilters(new InputFilter[]{new TextLengthFilter(400, 200)});
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeholderView.showLoading();
                loadCatalog();
            }
        });

        // The fragment itself is the click listener, and onViewClick reacts to the submit id.
        submitButton.setOnClickListener(this);
        imageLoader = ImageLoader.create(getActivity());
        imageLoader.setListener(this);

        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on the input, the parent is told not to intercept
                // touches, so the text field can scroll its own content instead of the ScrollView.
                // UP and CANCEL give interception back. Returning false still lets the EditText
                // handle the event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) //EditText被点击以后，让父控件不要对Touch事件进行拦截
                {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    v.getParent().requestDisallowInterceptTouchEvent(false);

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        loadCatalog();
        initPhotoList();
    }

    @Override
    protected void findViews() {

        scrollView = findViewById(IdRes.reportScroll);
        contentLayout = findViewById(IdRes.reportContent);
        placeholderView = findViewById(IdRes.reportPlaceholder);
        catalogRecycler = findViewById(IdRes.reportTypeList);
        submitButton = findViewById(IdRes.reportSubmit);
        photoRecycler = findViewById(IdRes.reportPhotoList);
        contentEdit = findViewById(IdRes.reportInput);
        titleView = findViewById(IdRes.reportTitle);
        titleBar = findViewById(IdRes.reportTitleBar);
        counterView = findViewById(IdRes.reportCounter);
        emptyTipLayout = findViewById(IdRes.reportHint);
        contentEdit.setFilters(new InputFilter[]{new TextLengthFilter(400, 200)});
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable e = contentEdit.getText();
                // The hint layout is shown only while the input is empty.
                if (e == null || TextUtils.isEmpty(e.toString())) {
                    emptyTipLayout.setVisibility(View.VISIBLE);

                } else {
                    emptyTipLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

    }

    /**
     * 更新提交按钮的状态
     */
    public void updateSubmitState() {

        // Whitespace-only text still enables the button; checkInput rejects it on submit.
        if (TextUtils.isEmpty(contentEdit.getText().toString()) || selectedIds.size() == 0) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragmentReport;
    }

    @Override
    public void onKeyboardChanged(boolean isVisible, int keyboardHeight) {

        adjustPadding(isVisible, keyboardHeight);
    }

    /**
     * 调整上下边距
     */
    private void adjustPadding(boolean isVisible, int height) {

        // Only a hidden keyboard resets the padding; the height is not used.
        if (!isVisible) {
            scrollView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImageLoader that initListeners created.
        imageLoader.release();
    }

    /**
     * 点击事件
     */
    @Override
    protected void onViewClick(View v) {

        if (v.getId() == IdRes.reportSubmit) {
            if (!checkInput()) {
                return;
            }
            submit(true);
        }
    }

    /**
     * 提交反馈
     */
    private void submit(boolean isNeedUploadPic) {
        showLoadingDialogWithMessage("提交中…");
        // Two or more tiles means at least one real photo besides the add tile. Clearing
        // photoPaths first keeps URLs from an earlier failed round out of this report.
        if (isNeedUploadPic && photoBeans.size() >= 2) {
            //图片路径
            getPhotoPaths().clear();
            List<File> photoFiles = new ArrayList<>();
            for (ReportPhotoBean bean : photoBeans) {
                // The add tile has an empty path, so it is skipped here.
                if (!TextUtils.isEmpty(bean.getReportPhotoPaths())) {
                    photoFiles.add(new File(bean.getReportPhotoPaths()));
                }
            }
            if (photoFiles.size() > 0) {
                uploadImages(photoFiles);
            } else {
                submitReport();
            }
        } else {
            submitReport();
        }
    }

    protected void showCatalog(CatalogListBean catalogBean) {
        try {
            // A null or empty catalog is shown as an error, and the form stays hidden.
            if (catalogBean == null || catalogBean.getRecords() == null || catalogBean.getRecords().size() == 0) {
                placeholderView.showError("数据请求异常");
                return;
            }
            contentLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            catalogRecycler.setLayoutManager(LayoutManagers.grid(getContext(), 3));
            catalogRecycler.setAdapter(reportTypeAdapter);
            reportTypeAdapter.addData(catalogBean.getRecords());
            reportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Toggles the bean in catalogBean's records at the tapped position, so adapter
                    // positions must match the order of the records.
                    CatalogListBean.CatalogListItemBean bean = catalogBean.getRecords().get(position);
                    bean.setStatus(!bean.isStatus());
                    if (bean.isStatus()) {
                        // 当前是未选择，需要变成选中状态
                        selectedIds.add(Long.valueOf(bean.getId()));
                    } else {
                        // Long.valueOf makes this remove(Object), which removes the id by value;
                        // an int argument would instead remove by index.
                        selectedIds.remove(Long.valueOf(bean.getId()));
                    }
                    reportTypeAdapter.notifyItemChanged(position);
                    updateSubmitState();
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Starts one upload per file, all at once. total is captured so every callback reports against
     * the same count, whatever order the replies arrive in.
     */
    void uploadImages(List<File> photoFiles) {
        uploadCount = 0;

        uploadErrorMessage = "";
        uploadSuccessCount = 0;
        final int total = photoFiles.size();
        for (File f : photoFiles) {
            presenter.uploadFile(f, "image", new ApiCallback<FileDataBean>(this) {
                @Override
                public void onSuccess(FileDataBean data) {
                    ReportFragment.this.photoPaths.add(data.getImgUrl());
                    onUploadFinished(total, true);
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    // Falls back to a generic message when the server sends none; onUploadFinished
                    // shows this text if the round fails.
                    uploadErrorMessage = TextUtils.isEmpty(errMsg) ? "请求服务失败" : errMsg;
                    onUploadFinished(total, false);
                    showLongToast(uploadErrorMessage);

                }
            });
        }
    }

    private List<String> getPhotoPaths() {
        return photoPaths;
    }


    /**
     * 提交
     */
    private void sendReport(SendReportBean sendReportBean) {
        presenter.sendReport(sendReportBean, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                dismissLoadingDialog();
                showLongToast(getString(StringIds.submitSuccess));
                // The form is reset only after the server accepts the report; a failure keeps what
                // the user entered.
                resetForm();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingDialog();
                if (TextUtils.isEmpty(msg)) {
                    showLongToast(getString(StringIds.submitFailed));
                } else {
                    showLongToast(msg);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
