/*
 * Builds a two-tab screen (subscriptions and purchases) for the user ID passed in the launching
 * intent. onPreInit reads the ID, and initViews binds the title bar, tab strip and pager.
 * initListeners creates two router-built fragments that share one MaterialParams carrying that ID,
 * then hands them to a pager adapter and tab strip. initData attaches the title-bar listener, so
 * initViews must run before initListeners and initData, which both dereference the bound views.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.flyco.tablayout.SlidingTabLayout;

import feedback.MethodCallback;

import res.IdRes;
import app.drawables.LayoutRes;

import router.ARouterHelper;

import java.util.ArrayList;
import java.util.List;

public class AlphaCommunalManageActivity extends SystemBarActivity {
  private SlidingTabLayout tabLayout;
  private ViewPager viewPager;
  private CommonTitleBar titleBar;
  private long userId;
  @Override
  protected void onPreInit() {
    super.onPreInit();
    // Falls back to 0 when the extra is absent; the value reaches both tabs as a string, so a
    // missing ID becomes "0".
    userId = getIntent().getLongExtra("user_id",0);
  }

  @Override
  protected void initListeners() {
    List<String> title = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    // Titles and fragments are appended in the same order, so page 0 pairs the subscribe title
    // with the subscribe fragment and page 1 pairs the purchase title with the consume fragment.
    title.add("订阅");
    title.add("购买");
    MaterialParams params = new MaterialParams();
    params.setUserId(String.valueOf(userId));
    // The router result is cast to Fragment, and both fragments receive the same params instance
    // under the "params" key.
    Fragment subscribeFragment = (Fragment) ARouterHelper.getInstance().build("/INFORMATION/MaterialSubscribeFragment").withSerializable("params", params).navigation();
    Fragment consumeFragment = (Fragment) ARouterHelper.getInstance().build("/INFORMATION/MaterialConsumeFragment").withSerializable("params", params).navigation();
    mFragments.add(subscribeFragment);
    mFragments.add(consumeFragment);
    CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), mFragments, title);
    viewPager.setAdapter(adapter);
    // The limit equals the page count (2), so neither page is destroyed when swiping between them.
    viewPager.setOffscreenPageLimit(mFragments.size());
    tabLayout.setViewPager(viewPager, title.toArray(new String[0]));
    MethodCallback.INSTANCE.applyTo(tabLayout);
  }

  @Override
  protected void initViews() {
    titleBar = findViewById(IdRes.title_bar);
    tabLayout = findViewById(IdRes.tab_layout);
    viewPager = findViewById(IdRes.view_pager);
    afterBindViews();
  }


  @Override
  protected void onViewClicked(View view) {

  }

  private void onTitleBarAction(View view, int direction, String extra) {
    // Directions 2 and 1 both close the screen; any other direction is ignored.
    if (direction == 2) {
      finish();
    } else if (direction == 1) {
      finish();
    }
  }

  @Override
  public CommonTitleBar getTitleBar() {
    return titleBar;
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.activity_communal_manage;
  }

  @Override
  protected void initData() {
    titleBar.setListener((view, direction, extra) -> onTitleBarAction(view, direction, extra));
  }

  private void afterBindViews() {

  }




  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }



}
