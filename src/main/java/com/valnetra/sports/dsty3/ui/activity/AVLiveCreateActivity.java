/*
 * Explains one of two notification features, chosen by the "type" intent extra: in-app event tips
 * when type is 1 (also the default) and match push otherwise. The status bar is made transparent
 * with light icons. A placeholder view is sized to the status-bar height and the shadow view is
 * hidden. The toolbar title, tip text and animated GIF are then picked to match the type. No
 * listeners are set and no data is loaded.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.view.View;
import android.widget.TextView;

import skin.ResourceHelper;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.gyf.immersionbar.ImmersionBar;

import statusbar.StatusBarUtils;

import app.resource.ColorRes;
import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import pl.droidsonroids.gif.GifImageView;

public class AVLiveCreateActivity extends SystemBarActivity{

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_av_live_create;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setupStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(getBarColor())
                .statusBarDarkFont(false)
                .init();
    }
    @Override
    protected void initView() {
        final View viewStatusBar=findViewById(IdRes.view_status_bar);
        View view_shadow= findView(IdRes.view_shadow);
        view_shadow.setVisibility(View.GONE);
        // The height is written into the existing layout params during initView, before the first
        // layout pass, so the placeholder exactly covers the transparent status bar.
        viewStatusBar.getLayoutParams().height= StatusBarUtils.getStatusBarHeight(this);
        viewStatusBar.setVisibility(View.VISIBLE);
        GifImageView gif_view=findView(IdRes.gif_view);
        TextView tv_title=findView(IdRes.tv_tip);
        // A missing "type" extra falls back to 1, so the goal-tip variant is shown by default.
        int type=getIntent().getIntExtra("type",1);
        int sportType=getIntent().getIntExtra("sportType",-1);
        if (type==1){
            ((TextView)findView(IdRes.tv_toolbar_title)).setText("进球提示");
            tv_title.setText("开启APP内事件提示，您将会在对应位置收到以下提示，不再错过比赛精彩瞬间。");
            // Only sportType 2 uses the alternate goal GIF; the default of -1 and any other value
            // get the standard one.
            if (sportType==2){
                gif_view.setImageDrawable(ResourceHelper.getDrawable(this,DrawableIds.gif_goal_tip_alt));
            }
            else {
                gif_view.setImageDrawable(ResourceHelper.getDrawable(this,DrawableIds.gif_goal_tip));
            }
        }
        else {
            ((TextView)findView(IdRes.tv_toolbar_title)).setText("比赛推送");
            tv_title.setText("开启推送之后，我们将根据设置，第一时间为您呈现所关注比赛进程，您可在手机通知栏及时查阅。");
            gif_view.setImageResource(DrawableIds.gif_match_push);
        }
        view_shadow.setVisibility(View.GONE);
    }
    @Override
    protected void loadData() {

    }
}
