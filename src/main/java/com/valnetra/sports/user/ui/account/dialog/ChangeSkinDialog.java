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
 * Skin picker of the account tab: the available skins, the current one marked; a tap switches to
 * the tapped skin and closes the dialog.
 */
public class ChangeSkinDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        SkinListAdapter adapter = new SkinListAdapter();
        List<SkinInfo> skins = SkinManager.getInstance().getSkinListData().getSkinList();
        adapter.setNewData(skins == null ? new ArrayList<>() : new ArrayList<>(skins));
        adapter.setOnItemClickListener((a, view, position) -> {
            SkinInfo skin = adapter.getItem(position);
            if (skin != null && skin.enabled) {
                SkinManager.getInstance().changeSkin(skin, true);
            }
            dismiss();
        });
        list.setAdapter(adapter);
        return list;
    }
}
