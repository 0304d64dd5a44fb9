/*
 * Shows a drop-down list of report reasons under an anchor view and submits the chosen reason
 * against a target id. The constructor starts an async load into the shared reasons list, choosing
 * the endpoint by reportType, and adds a trailing entry that closes the list without reporting.
 * showReportPopup needs that list filled: while it is empty it retries the load and shows a
 * message instead. The popup moves upward when there is too little room below the anchor, and the
 * background is darkened either with the caller's mask views or with window alpha, undone on
 * dismiss.
 */
package app.community.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.FeedbackUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.ui.personal.adapter.TipOffAdapter;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;

import app.imageloader.Navigator;

import java.util.ArrayList;
import java.util.List;

import http.HttpResponse;

import app.resources3.DimenRes;
import app.resources3.DrawableRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import callback.ApiCallback;
import callback.ResultCallback;

import app.news.api.NewsPersonalApi;

import toast.ToastUtils;

import screen.ScreenUtils;

public class ReportAuthorPopup {

    /**
     * Host for inflating views, login navigation and feedback; showReportPopup ignores calls while
     * it is null.
     */
    private Activity activity;
    private LifecycleOwner owner;
    /**
     * Chooses the reason endpoint (3 loads the information reasons, any other value the post
     * reasons) and is sent with every report.
     */
    private int reportType;

    private NewsPersonalApi reportApi = new NewsPersonalApi();
    /**
     * Filled by the loadReasons callbacks and read by the adapter and the click handler; stays
     * empty until a load succeeds.
     */
    private List<ReportAuthorReason> reasons = new ArrayList<>();

    public ReportAuthorPopup(Activity activity, LifecycleOwner owner, int reportType) {
        this.activity = activity;
        this.owner = owner;
        this.reportType = reportType;
        loadReasons();
    }

    private void setWindowAlpha(Activity activity, float alpha) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A signed-out user is sent to login instead of reporting, though only when an activity
     * exists. The report carries the reason text, target id, reason id and reportType.
     */
    private void submitReport(String targetId, ReportAuthorReason selected) {
        if (UserManager.getUserInfo() == null && activity != null) {
            Navigator.toLogin(activity);
            return;
        }
        if (owner != null && selected != null) {
            reportApi.reportContent(selected.getReason(), targetId, selected.getId(), reportType, new ApiCallback<HttpResponse>(owner) {
                @Override
                public void onSuccess(HttpResponse response) {
                    // Only code 200 shows feedback; any other code ends silently.
                    if (response.getCode() == 200) {
                        FeedbackUtils.show(activity, 1);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Every failure shows the same fixed message, ignoring the server's text.
                    ToastUtils.show(ResourceUtils.getString(StringRes.m7));
                }
            });
        }
    }

    private void loadReasons() {
        if (reportType == 3) {
            reportApi.getInformationReportReasons(new ResultCallback<List<ReportAuthorReason>>() {
                @Override
                public void onSuccess(List<ReportAuthorReason> result) {
                    // Clearing first stops repeated loads from adding duplicate entries.
                    reasons.clear();
                    reasons.addAll(result);
                    // 追加末尾选项（点击时不提交举报）
                    ReportAuthorReason other = new ReportAuthorReason();
                    other.setReason(ResourceUtils.getString(StringRes.n5));
                    reasons.add(other);
                }

                // A failed load leaves the list as it was, so the popup keeps retrying while the
                // list stays empty.
                @Override
                public void onFailed(int code, String msg) {
                }
            });
        } else {
            reportApi.getPostReportReasons(new ResultCallback<List<ReportAuthorReason>>() {
                @Override
                public void onSuccess(List<ReportAuthorReason> result) {
                    reasons.clear();
                    reasons.addAll(result);
                    ReportAuthorReason other = new ReportAuthorReason();
                    other.setReason(ResourceUtils.getString(StringRes.n5));
                    reasons.add(other);
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    /**
     * Submits unless the clicked entry's text matches the trailing entry's text, then always
     * dismisses; positions past the end of the list are ignored.
     */
    private void onReasonClicked(String targetId, PopupWindow popupWindow, BaseQuickAdapter adapter, View view, int position) {
        if (reasons.size() > position) {
            ReportAuthorReason selected = reasons.get(position);
            if (!selected.getReason().equals(ResourceUtils.getString(StringRes.n5))) {
                submitReport(targetId, selected);
            }
        }
        popupWindow.dismiss();
    }

    /**
     * Undoes whichever dimming showReportPopup applied: the mask path needs both views non-null,
     * otherwise the window alpha goes back to 1.0.
     */
    private void onPopupDismissed(View darkMsk, View coverView) {
        if (darkMsk != null && coverView != null) {
            darkMsk.setBackgroundColor(Color.parseColor("#aa000000"));
            coverView.setVisibility(View.GONE);
        } else {
            setWindowAlpha(activity, 1.0f);
        }
    }

    /**
     * @param darkMsk     暗化背景（null则使用window alpha方式）
     * @param coverView   遮罩层（null则使用window alpha方式）
     * @param anchorView  下拉锚点
     * @param targetId    被举报目标ID
     */
    public void showReportPopup(final View darkMsk, final View coverView, View anchorView, String targetId) {
        if (activity == null) return;

        final PopupWindow popupWindow = new PopupWindow(activity);
        View contentView = LayoutInflater.from(activity).inflate(LayoutRes.g96, null);
        RecyclerView manageList = contentView.findViewById(IdRes.riu);
        FrameLayout listLayout = contentView.findViewById(IdRes.riy);

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // An empty list means no load has succeeded yet, so a reload starts, a message shows, and
        // the popup is not displayed.
        if (reasons.isEmpty()) {
            loadReasons();
            ToastUtils.show(ResourceUtils.getString(StringRes.m7));
            return;
        }

        BaseQuickAdapter adapter = new TipOffAdapter(reasons);
        manageList.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, v, position) -> onReasonClicked(targetId, popupWindow, quickAdapter, v, position));
        popupWindow.setOnDismissListener(() -> onPopupDismissed(darkMsk, coverView));

        // 测量弹窗高度，判断显示在上方还是下方
        contentView.measure(makeMeasureSpec(popupWindow.getWidth()), makeMeasureSpec(popupWindow.getHeight()));
        // Content is measured at full width with its natural height, to compare with the space
        // below the anchor.
        int measuredHeight = popupWindow.getContentView().getMeasuredHeight();
        anchorView.measure(makeMeasureSpec(anchorView.getWidth()), makeMeasureSpec(anchorView.getHeight()));
        int anchorHeight = anchorView.getMeasuredHeight();

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // The anchor's top on screen; screenHeight minus this value is the room checked against
        // the popup height.
        int initY = location[1];
        int screenHeight = ScreenUtils.getScreenHeight(activity);

        int padding_18 = (int) activity.getResources().getDimension(DimenRes.dp_18);
        int padding_17 = (int) activity.getResources().getDimension(DimenRes.dp_17);
        int padding_7 = (int) activity.getResources().getDimension(DimenRes.dp_7);

        int anim = 0;
        // With too little room, the popup moves up by its height minus the anchor height and gets
        // the other background, with bottom padding instead of top. Example: screen 2000, anchor
        // top 1700, anchor height 60, popup 500; 500 > 300, so the y offset is -(500 - 60) = -440
        // and the popup spans 1320 to 1820.
        if (measuredHeight > screenHeight - initY) {
            anim = anchorHeight;
            listLayout.setBackground(ResourceHelper.getDrawable(activity, DrawableRes.g2t));
            manageList.setPadding(padding_18, 0, padding_17, padding_7);
            measuredHeight = popupWindow.getContentView().getMeasuredHeight();
            anim = measuredHeight - anim;
        } else {
            listLayout.setBackground(ResourceHelper.getDrawable(activity, DrawableRes.g28));
            manageList.setPadding(padding_18, padding_7, padding_17, 0);
        }

        // Right edges are aligned; anim stays 0 when the popup fits below the anchor.
        PopupWindowCompat.showAsDropDown(popupWindow, anchorView, 0, -anim, Gravity.RIGHT);

        // Mask views win only when both are present, which matches the check made on dismiss.
        if (darkMsk != null && coverView != null) {
            darkMsk.setBackgroundColor(Color.parseColor("#cc000000"));
            coverView.setVisibility(View.VISIBLE);
        } else {
            setWindowAlpha(activity, 0.6f);
        }
    }

    /**
     * Turns a size or LayoutParams constant into a measure spec: WRAP_CONTENT becomes UNSPECIFIED
     * and any other value EXACTLY, with the size taken from the value's low bits.
     */
    private int makeMeasureSpec(int spec) {
        int mode;
        if (spec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), mode);
    }
}
