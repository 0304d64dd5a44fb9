/*
 * Full-screen image viewer. findViews binds a PhotoView, a zoomable image view, and loadData reads
 * the "imgUrl" argument and passes it to ImageLoader to draw into that view. A tap on the photo
 * finishes the hosting activity.
 */
package com.valnetra.sports.common.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.valnetra.sports.common.base.BaseFragment;
import com.github.chrisbanes.photoview.PhotoView;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;

import com.github.chrisbanes.photoview.OnPhotoTapListener;

import util.ImageLoader;

public class BigImageFragment extends BaseFragment {
    PhotoView photoView;

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragmentBigImage;
    }

    @Override
    protected void findViews() {
        photoView = (PhotoView) findViewById2(DialogIdRes.photoView);
    }

    @Override
    protected void initListeners() {
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // Finishing the activity, rather than popping the fragment, closes the whole
                // viewer screen with one tap on the image.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // When there are no arguments, or the fragment is no longer attached to an activity,
        // nothing is loaded and the PhotoView stays empty.
        if (getArguments() == null) {
            return;
        }
        String imgUrl = getArguments().getString("imgUrl");
        if (getActivity() == null) {
            return;
        }
        ImageLoader.load(getActivity(), imgUrl, photoView);
    }

    @Override
    protected void onViewClick(View v) {

    }
}
