/*
 * Shows a report dialog for a target and sends the chosen reason through ReportApi. attachActivity
 * must come first: it builds the dialog, routes reason clicks to submitReport and loads the reason
 * list. showDialog then records the target id and type that the click handler reads. After
 * onDestroy clears the activity and dialog, showDialog does nothing.
 */
package ca;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;
import com.valnetra.sports.dsty1.widget.TipOffDialog;

import b7.OnItemClickListener;

import toast.ToastUtils;

import app.util.AppUtils;

import app.imageloader.Navigator;

import java.util.List;

import ke.IReportProvider;

import http.HttpResponse;

import app.resources3.StringRes;
import app.resources3.StyleRes;

import callback.ApiCallback;

import app.news.api.ReportApi;

@Route(path = "/INFORMATION/ireport_provider")
public class ReportProvider implements IReportProvider {
    private Activity activity;
    private TipOffDialog reportDialog;
    private String targetId;
    private int targetType;
    private ReportApi reportApi = new ReportApi();
    private void loadReasons(){
        // Requests are made only when the activity is a LifecycleOwner, because the callback is
        // bound to it; otherwise the dialog gets no reasons.
        if (reportApi != null&&activity!=null&&activity instanceof LifecycleOwner){
            reportApi.getAuthorReportReasons(new ApiCallback<List<ReportAuthorReason>>((LifecycleOwner) activity) {
                @Override
                public void onSuccess(List<ReportAuthorReason> data) {
                    // A null or empty list, or a dialog that has already been destroyed, leaves
                    // the current reasons unchanged. A failed request is ignored as well.
                    if (data == null){
                        return;
                    }
                    if (data.size() == 0){
                        return;
                    }
                    if (reportDialog == null){
                        return;
                    }
                    reportDialog.setReasons(data);
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
    }

    public void submitReport(ReportAuthorReason reason,String targetId,int type){
        if (reportApi != null&&activity!=null&&activity instanceof LifecycleOwner){
            // The reason's text and id are sent together with the target id and type.
            reportApi.reportContent(reason.getReason(), targetId, reason.getId(), type, new ApiCallback<HttpResponse>((LifecycleOwner) activity) {
                @Override
                public void onSuccess(HttpResponse data) {
                    // Success is shown for code 200, and for type 7 whatever the code.
                    if (data.getCode() == 200||type == 7){
                        ToastUtils.show(ResourceUtils.getString(StringRes.reportSuccess));
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(ResourceUtils.getString(StringRes.requestFailed));
                }
            });
        }
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void attachActivity(Activity activity) {
        if (activity == null){
            return;
        }
        this.activity = activity;
        // A positive theme type uses the dialog's default style; otherwise the common dialog style
        // is applied.
        if (AppUtils.getThemeType()>0){
            reportDialog = new TipOffDialog(activity);
        }else{
            reportDialog = new TipOffDialog(activity,StyleRes.common_dialog);
        }

        reportDialog.setOnReasonClickListener(new OnItemClickListener<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason reason,int position) {
                try{
                    // The dialog closes before the login check, so a logged-out user is sent to
                    // login and the chosen reason is dropped.
                    reportDialog.dismiss();
                    if (UserManager.getUserInfo() == null){
                        Navigator.startLogin(activity);
                        return;
                    }

                    // targetId and targetType are the values stored by the last showDialog call
                    // that got as far as opening the dialog.
                    submitReport(reason,targetId,targetType);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        loadReasons();
    }

    @Override
    public void showDialog(String targetId, int targetType) {
        try{
            if (reportDialog == null){
                return;
            }
            if (TextUtils.isEmpty(targetId)){
                return;
            }
            // If the reasons never loaded, a failure toast is shown and loading restarts. The
            // dialog opens only on a later call, once reasons have arrived.
            if (reportDialog.getReasons() == null || reportDialog.getReasons().isEmpty()){
                ToastUtils.show(ResourceUtils.getString(StringRes.requestFailed));
                loadReasons();
                return;
            }
            this.targetId = targetId;
            this.targetType = targetType;
            reportDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        // With the activity null, loadReasons and submitReport skip their requests.
        activity = null;
        if (reportDialog!=null){
            reportDialog.dismiss();
            reportDialog = null;
        }
    }
}
