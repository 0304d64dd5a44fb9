/*
 * Publishes a comment or post from an activity. checkAndPublish runs a keyword check on non-empty
 * text, then validateAndPublish applies the length and emptiness rules. sendComment then fills one
 * reusable request bean and picks a paired media upload, an image upload, or a text-only publish
 * on the view model. Results come back through two LiveData streams observed from the constructor.
 * Each success or error handler dismisses the loading dialog and clears isSending, so another
 * publish can start, and successes reach an optional listener with result code 1001.
 */
package app.comment;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.dialog.LoadingDialog;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.home.bean.InfoPublishImgBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentReqBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentResBean;
import com.valnetra.sports.dsty1.ui.home.vm.PublishCommentVM;
import com.valnetra.sports.dsty1.ui.home.vm.TopicPublishCommentVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.content.KeywordSearcher;
import app.resources3.StringRes;
import logging.Logger;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishCommentPresenter {

    private int requestCode;
    private final PublishCommentVM viewModel;

    private final PublishCommentReqBean subCommentReqBean;
    private PublishResultListener resultListener;

    private String id;
    private String commentType;
    private String createdBy;
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String likeCount;
    private String mainCommentId;
    private String nickName;
    private String userId;

    private String newsId;
    private String replyId;
    private String type;

    private final List<InfoPublishImgBean> mListPhotoData = new ArrayList<>();
    private final List<File> mListFile = new ArrayList<>();

    private final int targetType;
    private boolean isSending = false;
    private LoadingDialog loadingDialog;

    private final AppCompatActivity ctxt ;
    /**
     * targetType 1 selects PublishCommentVM, and any other value selects TopicPublishCommentVM
     * through the base type. Observers are attached at once, tied to the activity's lifecycle.
     */
    public PublishCommentPresenter(AppCompatActivity ctxt,int targetType) {
        this.ctxt=ctxt;
        this.targetType = targetType;
        if (targetType== 1){
            viewModel = createViewModel(PublishCommentVM.class);
        }else{
            viewModel = createViewModel(TopicPublishCommentVM.class);
        }
        subCommentReqBean = new PublishCommentReqBean();
        observeResults();
    }

    private void validateAndPublish(String content) {
        // isSending blocks a second publish while one is in flight. It is set just before
        // sendComment and cleared in onPublishError, onPostSuccess and onCommentSuccess.
        if (isSending) return;
        int tempCount = mListPhotoData.size();

        // Text over 5000 characters is rejected with a toast. Empty text is still sent, as an
        // empty string, when photos or files are attached.
        if (!TextUtils.isEmpty(content)) {
            if (content.length() > 5000) {
                ToastUtils.show(ctxt.getString(StringRes.content_too_long));
            }
            else {
                isSending = true;
                sendComment(content);
            }
        }
        else if (tempCount > 0 || mListFile.size()> 0){
            isSending = true;
            sendComment("");
        }else {
            ToastUtils.show(ResourceUtils.getString(StringRes.content_empty));
        }

    }

    /**
     * Copies the presenter's current fields onto the shared request bean before every send,
     * overwriting whatever the previous send put there.
     */
    private void sendComment(String content) {
        subCommentReqBean.setId(id);
        subCommentReqBean.setCommentType(commentType);
        subCommentReqBean.setContent(content);
        subCommentReqBean.setCreatedBy(createdBy);
        subCommentReqBean.setCreatedDate(createdDate);
        subCommentReqBean.setLastModifiedBy(lastModifiedBy);
        subCommentReqBean.setLastModifiedDate(lastModifiedDate);
        subCommentReqBean.setLikeCount(likeCount);
        subCommentReqBean.setMainCommentId(mainCommentId);
        subCommentReqBean.setNickName(nickName);
        subCommentReqBean.setUserId(userId);
        subCommentReqBean.setNewsId(newsId);//新闻评论、回复有此参数
        subCommentReqBean.setReplyId(replyId);//新闻评论回复有此参数
        subCommentReqBean.setType(type);//主题评论回复有此参数


        viewModel.setRequest(subCommentReqBean);

        // With two or more files, the first two are uploaded as a pair. Only the second is checked
        // against 52,428,800 bytes (50 × 1024 × 1024), and an oversize file stops here with a
        // toast before any dialog is shown.
        if (mListFile.size() > 1) {

            File thumbFile = mListFile.get(1);
            if (thumbFile != null && thumbFile.exists() && thumbFile.length() > 52428800L) {
                ToastUtils.show(ctxt.getString(StringRes.file_too_large));
                return;
            } else {

                showLoading();
                //有图片、视频。进行上传
                viewModel.uploadMedia(mListFile.get(0),mListFile.get(1),"image");
            }
        } else if (mListPhotoData.size() > 0){

            // Photo beans with an empty path are skipped; if none has a path, nothing is uploaded.
            List<File> listPhotoPath = new ArrayList<>();
            for (InfoPublishImgBean bean : mListPhotoData) {
                String path = bean.getPath();
                if (!TextUtils.isEmpty(path)) {
                    listPhotoPath.add(new File(path));
                }
            }
            if (listPhotoPath.size() == 0) return;

            showLoading();
            viewModel.uploadImages(listPhotoPath,"image");


        }
        else {


            // 没有图片、视频。仅发布文字
            showLoading();
            viewModel.publishComment(subCommentReqBean,null);
        }
        // Reached after every branch that did not return early, logging each photo path at error
        // level.
        if (mListPhotoData.size() != 0) {
            for(InfoPublishImgBean item : mListPhotoData){
                Logger.e("===z","mListPhotoData path = "+item.getPath());
            }
        }
    }


    /**
     * Both streams share one error handler, but only comment results go through onCommentSuccess,
     * which also posts on the event bus.
     */
    protected void observeResults() {
        viewModel.commentResult.observe(ctxt, new LiveDataObserver<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean response) {
                onCommentSuccess(response);
            }

            @Override
            public void onError(int code, String message) {
                onPublishError(code, message);

            }
        });


        viewModel.postResult.observe(ctxt, new LiveDataObserver<CommunityPost>() {
            @Override
            public void onSuccess(CommunityPost response) {
                onPostSuccess(response);
            }

            @Override
            public void onError(int code, String message) {
                onPublishError(code, message);
            }
        });
    }


    /**
     * The activity is the owner, so each view model class is created once per activity and
     * survives configuration changes.
     */
    protected <T extends ViewModel> T createViewModel(Class<T> modelClz) {
        return new ViewModelProvider(ctxt, new ViewModelProvider.AndroidViewModelFactory(ctxt.getApplication())).get(modelClz);
    }


    /**
     * Does nothing if no dialog was ever created. dismissAllowingStateLoss avoids an exception
     * when the activity has already saved its state.
     */
    public void dismissLoading() {

        if (null != loadingDialog) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }


    /**
     * Code 0 shows the server's message and code 1 a network error. Any other code only dismisses
     * the dialog and re-enables sending, with no toast.
     */
    public void onPublishError(int code, String message) {
        dismissLoading();
        isSending = false;
            switch (code){
                case 0:

                    ToastUtils.show(message);
                    break;
                case 1:
                    ToastUtils.show(ctxt.getString(StringRes.network_error));
                    break;
            }
    }

    /**
     * The listener gets a CommunityPost here but a PublishCommentResBean from onCommentSuccess,
     * both with resultCode 1001, so it must check the data's type.
     */
    public void onPostSuccess(CommunityPost response) {
        dismissLoading();
        isSending = false;
        ToastUtils.show(ctxt.getString(StringRes.publish_success));

        if (null != resultListener) {
            resultListener.onResult(requestCode, 1001, response);
        }

    }

    /**
     * Posts newsId on the KEY_NEWS_COLLECTION channel before the usual cleanup; it is whatever
     * setNewsId last stored, possibly null.
     */
    public void onCommentSuccess(PublishCommentResBean response) {
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).post(newsId);
        dismissLoading();
        isSending = false;
        ToastUtils.show(ctxt.getString(StringRes.publish_success));
        if (null != resultListener) {
            resultListener.onResult(requestCode, 1001, response);
        }

    }

    /**
     * Empty text skips the keyword check and goes straight to validation, where it passes only
     * with attachments.
     */
    public void checkAndPublish(String content) {

        if (!TextUtils.isEmpty(content)) {


            viewModel.checkContent(targetType, content, ctxt, new KeywordSearcher.SpannedResultListener() {
                @Override
                public void onSuccess2(SpannableString result) {
                }

                @Override
                public void onFailed2(int type) {
                    // Only type 200 leads on to validation. Any other type shows a warning that
                    // the content looks like advertising, and nothing is sent.
                    try{
                        if (type == 200) {
                            validateAndPublish(content);
                        }else {

                            ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                        }
                    }catch (Exception e){
                        Log.e("publishComment","onEmpty: ",e);
                    }

                }
            });


        } else {
            validateAndPublish(content);
        }

    }

    /**
     * Creates the dialog once and reuses it, with touches outside disabled; the message and icon
     * are set again on every show.
     */
    protected void showLoadingWithMessage(String dispMessage,@DrawableRes int resId) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setCancelOutside(false);
        }
        loadingDialog.setMessage(dispMessage).setIconRes(resId).showDialog(ctxt.getSupportFragmentManager());
    }

    public void showLoading() {
        showDefaultLoading();
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void showDefaultLoading(){
        // An empty message and resource id 0, the usual "no resource" value, give the plain
        // loading look.
        showLoadingWithMessage("", 0);
    }


    public void setOnPublishResultListener(PublishResultListener listener) {
        this.resultListener = listener;
    }


    public interface PublishResultListener {

        void onResult(int requestCode, int resultCode,Object data);
    }

}
