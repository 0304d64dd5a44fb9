/*
 * Reads the image URLs and the start index from the intent and builds one BigImageFragment per
 * URL, with the URL under "imgUrl". The fragments go into a ViewPager through
 * BaseFragmentStateAdapter. The index label is set once for the start page and again on each page
 * change. The share entry builds a ShareContent from the SHARE_* extras plus the current page's
 * image URL and shows it in an InfoShareDialog.
 */
package com.valnetra.sports.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.sharesdk.InfoShareDialog;
import com.valnetra.sports.common.ui.fragment.BigImageFragment;

import java.util.ArrayList;
import java.util.List;

import share.ShareContent;

/**
 * Full-screen preview of the images of "IMG_ARRAY", one BigImageFragment a page, opened at
 * "IMG_INDEX" with the page number over it. Unless "HIDDEN_SHARE" is set, a share entry shares
 * the content named by the SHARE_* extras.
 */
@Route(path = "/INFORMATION/NotifySecondActivity")
public class NotifySecondActivity extends BaseActivity {

    private ViewPager pager;
    private TextView indexView;
    private List<String> images;

    @Override
    public int getLayoutResId() {
        return R.layout.core_activity_image_preview;
    }

    @Override
    protected void initViews() {
        pager = findViewById(R.id.core_preview_pager);
        indexView = findViewById(R.id.core_preview_index);
        View share = findViewById(R.id.core_preview_share);
        // The entry shows unless HIDDEN_SHARE is true. A missing extra counts as false.
        share.setVisibility(getIntent().getBooleanExtra("HIDDEN_SHARE", false) ? View.GONE : View.VISIBLE);
        share.setOnClickListener(v -> share());
    }

    @Override
    protected void initData() {
        images = getIntent().getStringArrayListExtra("IMG_ARRAY");
        // A missing list becomes an empty one, so the pager, the index label and share need no
        // null checks.
        if (images == null) {
            images = new ArrayList<>();
        }
        List<Fragment> pages = new ArrayList<>();
        for (String url : images) {
            Bundle args = new Bundle();
            args.putString("imgUrl", url);
            BigImageFragment page = new BigImageFragment();
            page.setArguments(args);
            pages.add(page);
        }
        pager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), pages));
        // The index is clamped to the range 0 to size minus 1. With 7 images, 9 becomes 6 and -2
        // becomes 0. With no images the upper bound is -1, and max brings the result back to 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("IMG_INDEX", 0), images.size() - 1));
        pager.setCurrentItem(index, false);
        showIndex(index);
    }

    @Override
    protected void initListeners() {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Shows the one-based position over the count, so position 2 of 5 images reads "3/5". The
        // label is blank when there are no images.
        indexView.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private void share() {
        // With no images there is no page to read from, so a null image is shared.
        String image = images.isEmpty() ? null : images.get(pager.getCurrentItem());
        String url = getIntent().getStringExtra("SHARE_URL");
        // SHARE_URL fills two of the ShareContent arguments. Any missing SHARE_* extra is passed
        // as null.
        new InfoShareDialog(this, new ShareContent(getIntent().getStringExtra("SHARE_TITLE"), url,
                getIntent().getStringExtra("SHARE_DESC"), image, url,
                getIntent().getStringExtra("SHARE_ID"), getIntent().getStringExtra("SHARE_TYPE"))).show();
    }
}
