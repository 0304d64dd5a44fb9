/*
 * Full-screen image preview: a ViewPager shows a list of image URLs passed in the "image_list"
 * extra and opens at the "position" extra. initView builds the PhotoListAdapter with the top and
 * bottom bars and attaches it to the pager. initData then reads the extras and calls showImages,
 * which does nothing until the adapter exists, so initView must run before initData. The back icon
 * closes the page.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.base.user.photopreview.PhotoListAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;

import app.dialog.DialogIdRes;
import dialog.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class FollowKVCenterActivity extends SystemBarActivity {
    private ViewPager imagePager;
    private PhotoListAdapter adapter;
    /**
     * Taken from the "image_list" extra and handed to the adapter as it is.
     */
    private ArrayList<String> imageList;
    private int position = 0;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_photo_preview;
    }

    /**
     * This does nothing until initView has created the adapter. Passing false jumps straight to
     * the page with no scroll animation; for example, pos 3 opens the fourth image directly.
     */
    public void showImages(List<String> list, int pos) {
        if (this.adapter != null) {
            this.adapter.setData(list);
            this.imagePager.setCurrentItem(pos, false);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing "position" extra gives 0, so the first image is shown.
        this.position = intent.getIntExtra("position", 0);
        this.imageList = intent.getStringArrayListExtra("image_list");
        showImages(this.imageList, this.position);
    }

    @Override
    protected void initView() {
        LinearLayout ok = findViewById(DialogIdRes.ll_top);
        LinearLayout ok2 = findViewById(DialogIdRes.ll_bottom);
        findViewById(DialogIdRes.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowKVCenterActivity.this.finish();
            }
        });
        this.imagePager = findViewById(DialogIdRes.view_pager);
        // The top and bottom bar layouts are handed to the adapter together with the images.
        this.adapter = new PhotoListAdapter(ok, ok2);
        this.imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        // The adapter is attached after the page listener is registered, so the listener is in
        // place when pages are first laid out.
        this.imagePager.setAdapter(this.adapter);
        this.imagePager.setOnClickListener(FollowKVCenterActivity::onPagerClick);
    }

    @Override
    protected boolean beforeSetContentView(@Nullable Bundle savedInstanceState) {
        super.beforeSetContentView(savedInstanceState);
        // The full-screen flag is set on the window before the content view is inflated. This
        // method returns false no matter what the base method returned.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return false;
    }


    @Override
    protected int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    protected void initSystemBar() {
        super.initSystemBar();
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListener() {
    }

    private static void onPagerClick(View view) {
    }
}
