/*
 * A skinnable frame that inflates a label layout made of a background image and a text, then fills
 * both from a MaterialLabel. The two child views are looked up once during construction, so
 * setLabel can be called repeatedly to restyle the same label.
 */
package com.valnetra.sports.dsty2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import skin.ResourceHelper;

import com.valnetra.sports.dsty2.entity.MaterialLabel;
import com.github.skin.supportappcompat.widget.SkinCompatFrameLayout;

import app.dialog.DialogIdRes;
import appres.LayoutRes;

public class MaterialLabelView extends SkinCompatFrameLayout {
    public MaterialLabelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private TextView nameView;
    private ImageView iconView;


    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the layout's children become children of this frame,
        // which is where the following findViewById calls search.
        inflater.inflate(LayoutRes.material_label_view, this, true);
        nameView = findViewById(DialogIdRes.label_name);
        iconView = findViewById(DialogIdRes.label_bg);
    }

    public void setLabel(MaterialLabel materialLabel) {
        // A null label leaves the current look unchanged. Exceptions are caught and printed, so a
        // failure partway through can leave the image updated while the text colour and text keep
        // their old values.
        if (materialLabel != null) {
            try {
                // The background id is resolved through ResourceHelper using the image view's own
                // context.
                iconView.setImageDrawable(ResourceHelper.getDrawable(iconView.getContext(), materialLabel.getBgResId()));
                nameView.setTextColor(materialLabel.getColor());
                nameView.setText(materialLabel.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
