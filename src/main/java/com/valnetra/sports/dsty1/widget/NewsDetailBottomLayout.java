/*
 * Builds the bottom action bar of a news detail screen: a comment hint, a collect button, a share
 * button and a show-comments button. Callers first pass in the comment target and status, which
 * decide both the hint text from setWriteComment and what a tap on the hint does. They then
 * register listeners, which the click handlers forward to. Taps check the login state and the
 * view's enabled flag, and share falls back to a built-in share action when no listener is set.
 * setVisibilityMode switches which actions are shown.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.ui.home.bean.CollectBottomBean;

import app.imageloader.Navigator;

import app.resources3.DrawableRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

import listener.ClickListener;

import toast.ToastUtils;

import share.ShareContent;

public class NewsDetailBottomLayout extends LinearLayout {
    private ImageView shareIcon;
    private TextView hintView;
    private RelativeLayout commentLayout;
    private ImageView collectIcon;
    private RelativeLayout shareLayout;
    private String targetTitle;
    private String targetUrl;
    private int resourceType;
    private boolean commentEnabled;
    private ShareContent shareParam;
    private View showCommentsView;
    private OnCollectClickListener collectListener;
    private OnShareClickListener shareListener;
    private OnShowCommentsClickListener showCommentsListener;
    private OnInputListener commentListener;
    /**
     * Host activity taken from the constructor's context and used to start login and sharing; the
     * context must be an AppCompatActivity, or construction throws ClassCastException.
     */
    private AppCompatActivity activity;
    /**
     * Stays Integer.MIN_VALUE until setType is called; it is only read back by getType.
     */
    private int type = Integer.MIN_VALUE;
    /**
     * The values 0, 1 and 2 pick the hint text and toasts; any other value gets the default hint
     * and no toast.
     */
    private int commentStatus=0;
    private String extraInfo = "";

    public NewsDetailBottomLayout(Context context) {
        super(context);
        activity = (AppCompatActivity) context;
        initViews();
    }

    public NewsDetailBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (AppCompatActivity) context;
        initViews();
    }


    /**
     * Inflates without attaching and then adds the view, so the bar is a single vertical child.
     * The listeners are wired once here and read the fields at tap time.
     */
    private void initViews() {

        this.setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(LayoutRes.news_detail_bottom, this, false);

        addView(view);

        shareIcon = view.findViewById(IdRes.share_icon);
        hintView = view.findViewById(IdRes.hint_text);
        commentLayout = view.findViewById(IdRes.comment_layout);
        collectIcon = view.findViewById(IdRes.collect_icon);
        shareLayout = view.findViewById(IdRes.share_layout);
        showCommentsView = view.findViewById(IdRes.show_comments);

        hintView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!isEnabled()) {
                    return;
                }
                // Logged-out users are sent to login and nothing else happens.
                if(UserManager.getUserInfo() == null){
                    // not logged in
                    Navigator.startLogin(activity);
                }else{
                    // Type 1 hands the title, url and extra info to the input listener, and for
                    // other types the status below picks a toast. For example, type 2 with status
                    // 0 shows the cannot-comment toast, type 2 with status 1 shows the banned
                    // toast, and type 1 never shows a toast.
                    if (1 == resourceType) {
                        if (commentListener != null) {
                            commentListener.onInputSubmit(targetTitle, targetUrl, extraInfo);
                        }
                    }
                    if(commentStatus==0){
                        if(1 != resourceType){
                            ToastUtils.show("该资讯不可评论");
                        }
                    }else if(1 == commentStatus||2 == commentStatus){
                        if (1 != resourceType) {
                            ToastUtils.show("您已被禁止回复");
                        }
                    }
                }
            }
        });

        // Taps on this layout go to the collect listener.
        commentLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!isEnabled()) {
                    return;
                }

                if(collectListener != null){
                    collectListener.onCollectClick(v);
                }
            }
        });

        shareLayout.setOnClickListener(this::onShareClick);
        showCommentsView.setOnClickListener(this::onShowCommentsClick);
    }

    /**
     * Does nothing while disabled or before setShareSdkParamBean has been called, even when a
     * custom listener is set; without a listener it shares the stored content through Navigator.
     */
    private void onShareClick(View v){
        if (!isEnabled()) {
            return;
        }
        if(shareParam == null){
            return;
        }
        if(this.shareListener != null){
            this.shareListener.onShareClick(v);
        }else {
            Navigator.share(v, activity, shareParam);
        }
    }

    /**
     * Runs even when the view is disabled, and ignores taps when no listener is set.
     */
    private void onShowCommentsClick(View v){
        if(showCommentsListener != null){
            showCommentsListener.onShowCommentsClick();
        }
    }

    private void hideShowComments(){
        if(showCommentsView != null){
            showCommentsView.setVisibility(GONE);
        }
    }

    private void showAllActions(){
        if(commentLayout !=null){
            commentLayout.setVisibility(VISIBLE);
        }
        if(shareLayout != null){
            shareLayout.setVisibility(VISIBLE);
        }
        if(hintView != null){
            hintView.setVisibility(VISIBLE);
        }
        if(showCommentsView !=null){
            showCommentsView.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides collect and share and shows the hint, but leaves the show-comments button as it was.
     */
    private void showCommentOnly(){

        if(commentLayout !=null){
            commentLayout.setVisibility(GONE);
        }
        if(shareLayout != null){
            shareLayout.setVisibility(GONE);
        }
        if(hintView != null){
            hintView.setVisibility(VISIBLE);
        }

    }

    /**
     * Looks up the collect icon inside the given view instead of using the field, so it works on
     * any view holding that id; the bean must not be null.
     */
    public void updateCollectIcon(View view, CollectBottomBean bean){
        ImageView img = view.findViewById(IdRes.collect_icon);
        if(bean.isCollect()){
            img.setImageResource(DrawableRes.ic_collected);
        }else{
            img.setImageResource(DrawableRes.ic_uncollected);
        }
    }

    /**
     * Must be called before setWriteComment, which reads the status and type set here; extra info
     * is left unchanged.
     */
    public void setCommentParams(int resourceType,String targetTitle,String targetUrl,int commentStatus){

        this.resourceType = resourceType;
        this.targetTitle = targetTitle;
        this.targetUrl = targetUrl;
        this.commentStatus = commentStatus;

    }

    /**
     * Makes the share icon visible, then starts from the default hint and replaces it only for
     * status 0, 1 or 2. Items that are not type 1 get a blocked message, and type 1 gets one of
     * two prompts chosen by isAgreement. Any exception is printed and swallowed, leaving the hint
     * as it was.
     */
    public void setWriteComment(boolean isAgreement){
        try{
            shareIcon.setVisibility(View.VISIBLE);
            String comment="我也来说几句";
            if(commentStatus==0){
                if(1 != resourceType){
                    comment="该资讯不可评论！";
                }else{
                    comment=isAgreement?"我也来说几句":"我要写评论";
                }
            }else if(1 == commentStatus||2 == commentStatus){
                if(1 != resourceType){
                    comment="您已被禁止回复！";
                }else{
                    comment=isAgreement?"我也来说几句":"我要写评论";
                }
            }
            hintView.setHint(comment);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sets the fields the hint tap sends to the input listener, including extraInfo; commentStatus
     * keeps its earlier value.
     */
    public void setShareCommentParams(int resourceType,String targetTitle,String targetUrl,boolean commentEnabled,String extraInfo){

        this.resourceType = resourceType;
        this.targetTitle = targetTitle;
        this.targetUrl = targetUrl;
        this.commentEnabled = commentEnabled;
        this.extraInfo = extraInfo;
    }

    /**
     * Mode 1 shows only the hint, mode 2 hides just the show-comments button, and any other value
     * shows everything. Modes 1 and 2 don't undo each other, so going from 1 to 2 leaves collect
     * and share hidden.
     */
    public void setVisibilityMode(int mode){

        if(1 == mode){
            showCommentOnly();
        }else if(2 == mode){
            hideShowComments();
        }else{
            showAllActions();
        }


    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets this bar's own collect icon from the bean's collected flag.
     */
    public void setCollectInfo(@NonNull CollectBottomBean collectBottomBean) {
        if(collectBottomBean.isCollect()){
            collectIcon.setImageResource(DrawableRes.ic_collected);
        }else{
            collectIcon.setImageResource(DrawableRes.ic_uncollected);
        }
    }

    public void setOnCollectClickListener(OnCollectClickListener collectListener) {
        this.collectListener = collectListener;
    }
    public void setOnInputListener(OnInputListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setOnShareClickListener(OnShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setOnShowCommentsClickListener(OnShowCommentsClickListener showCommentsListener) {
        this.showCommentsListener = showCommentsListener;
    }

    public void setShareSdkParamBean(ShareContent bean) {
        shareParam = bean;
    }

    public interface OnShowCommentsClickListener{
        void onShowCommentsClick();
    }

    public interface OnShareClickListener{
        void onShareClick(View v);
    }

    public interface OnCollectClickListener{
        void onCollectClick(View v);
    }

    /**
     * Receives the comment target when a logged-in user taps the hint on a type 1 item.
     */
    public interface OnInputListener{
        void onInputSubmit(String targetTitle, String targetUrl, String extraInfo);
    }

}
