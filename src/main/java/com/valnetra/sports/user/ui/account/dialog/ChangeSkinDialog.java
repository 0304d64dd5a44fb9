package com.valnetra.sports.user.ui.account.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.user.ui.account.adapter.SkinListAdapter;

import java.util.ArrayList;
import java.util.List;

import skin.SkinInfo;
import skin.SkinManager;

/**
 * Skin picker of the account tab: the day skins, the current one marked; a tap switches to the
 * tapped skin (its night variant in night mode) and closes the dialog.
 */
public class ChangeSkinDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        SkinListAdapter adapter = new SkinListAdapter();
        List<SkinInfo> skins = SkinManager.getInstance().getSkinListData().getSkinList();
        List<SkinInfo> days = new ArrayList<>();
        SkinInfo current = SkinManager.getInstance().getSkinInfo();
        String currentName = current == null ? "高贵-典雅蓝" : current.showName.replace("黑夜", "");
        for (SkinInfo skin : skins == null ? new ArrayList<SkinInfo>() : skins) {
            if (skin.showName != null && !skin.showName.contains("黑夜")) {
                skin.selected = skin.showName.contains(currentName);
                days.add(skin);
            }
        }
        adapter.setNewData(days);
        adapter.setOnItemClickListener((a, view, position) -> {
            SkinInfo skin = adapter.getItem(position);
            if (skin != null && skin.enabled) {
                SkinManager.getInstance().changeSkin(variant(skins, skin), true);
            }
            dismiss();
        });
        list.setAdapter(adapter);
        return list;
    }

    /** As the skin screen does: the night variant of the picked skin in night mode, else the skin itself. */
    private SkinInfo variant(List<SkinInfo> skins, SkinInfo day) {
        if (SkinManager.getInstance().isNightMode(getContext())) {
            for (SkinInfo skin : skins) {
                if (skin.showName != null && skin.showName.contains(day.showName) && skin.showName.contains("黑夜")) {
                    return skin;
                }
            }
            return SkinManager.getInstance().getDefaultNightSkin();
        }
        return day;
    }
}
