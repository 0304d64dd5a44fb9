/*
 * Shows a centered, full-width dialog that cannot be dismissed by touching outside, with a tip
 * text, cancel and confirm buttons and an SVGA animation loaded from the app's assets. onCreate
 * sets the content and window, then initViews wires the buttons to a RegisterListener and starts
 * the animation load through the shared parser. Neither button dismisses the dialog itself, so the
 * listener decides what happens next.
 */
package com.valnetra.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports7.svgalib.SVGAImageView;
import com.valnetra.sports7.svgalib.SVGADrawable;
import com.valnetra.sports7.svgalib.SVGAParser;
import com.valnetra.sports7.svgalib.SVGAVideoEntity;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import resources.StyleIds;

import appcontext.AppContextHolder;

public class AnchorRegisterDialog extends Dialog {


    private RegisterListener listener;
    private View cancelButton;
    private View confirmButton;
    private SVGAImageView svgaImage;
    private SVGAParser svgaParser;

    private void initViews() {
        cancelButton = findViewById(ViewIds.btn_cancel);
        confirmButton = findViewById(ViewIds.btn_confirm);
        svgaImage = findViewById(ViewIds.svga_image);

        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        ((TextView) findViewById(ViewIds.tv_register_tip)).setText(ApiConstants.ANCHOR_REGISTER_TIP);


        // The shared parser is initialized with the application context before loadGiftAnimation
        // uses it.
        svgaParser = SVGAParser.Companion.shareParser();
        SVGAParser.Companion.shareParser().init(AppContextHolder.get());

        loadGiftAnimation();

    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }


    /**
     * Decoding finishes through the callback; on success the drawable is set and played, and on
     * error nothing happens, leaving the image view empty while the buttons still work.
     */
    private void loadGiftAnimation() {

        if (svgaParser == null) {

            return;
        }
        try {
            svgaParser.decodeFromAssets("gpl.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoItem) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoItem);
                    // Guards the image view in case decoding completes with no view found.
                    if (svgaImage == null) {
                        return;
                    }
                    svgaImage.setImageDrawable(drawable);
                    svgaImage.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.dialog_anchor_register);
        // Any exception in window setup or view wiring is printed and not rethrown.
        try {
            setCanceledOnTouchOutside(false);
            Window mWindow = getWindow();
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public AnchorRegisterDialog(@NonNull Context context) {
        super(context, StyleIds.common_dialog);
    }

    /**
     * Handlers read the field on each tap, so it can be set at any time; with none set, the
     * buttons do nothing.
     */
    public void setListener(RegisterListener listener) {
        this.listener = listener;
    }

    public interface RegisterListener {

        public void onConfirm();

        public void cancel();
    }
}
