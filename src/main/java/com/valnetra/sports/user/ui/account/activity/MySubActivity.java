/*
 * Hosts one of two single-page screens chosen by the type extra. Type 1 shows ProblemFragment
 * under the common-questions title, and any other value shows ReportFragment under the feedback
 * title. initParams reads the type, initView uses it for the title and initData uses it to build
 * the pager adapter. Because of that, initParams has to run before both of them.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.drawables.ColorIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import com.valnetra.sports.common.base.BaseFragmentAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.widget.ProblemFragment;
import com.valnetra.sports.user.widget.ReportFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MySubActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    /**
     * Defaults to 1, and getIntExtra falls back to 1 as well, so a missing extra opens the problem
     * page.
     */
    private int type = 1;// 标题1常见问题 2意见反馈
    private ViewPager viewPager;

    /**
     * ans is stored as the type extra: 1 picks the problem page, and anything else picks the
     * feedback page.
     */
    public static void start(FragmentActivity context, int ans) {
        Intent intent = new Intent();
        intent.putExtra("type", ans);
        intent.setClass(context, MySubActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        if (type == 1) {
            titleList.add("常见问题");
            fragmentList.add(new ProblemFragment());
        } else {
            titleList.add("意见反馈");
            fragmentList.add(new ReportFragment());
        }
        // Titles and fragments are parallel lists of one item each, so the pager has a single
        // page.
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(baseFragmentAdapter);
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with light icons, so the content shows through behind it.
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(getNavigationBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The type is read only when an intent exists; otherwise it keeps its default of 1.
        if (getIntent()!=null){
            type = getIntent().getIntExtra("type",1);
        }
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(IdRes.title_bar);
        titleBar.setCenterTitle(type==1?"常见问题":"意见反馈");
        viewPager = findViewById(IdRes.view_pager);
    }

    @Override
    protected void initListener() {
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Actions 1 and 2 both close the screen.
                switch (action) {
                    case 2:
                    case 1:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_my_sub;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
