/*
 * Bottom-sheet dialog that lists odds companies in a RecyclerView, with the caller's selected row
 * marked and scrolled into view. A row click goes through onCompanySelected to selectCompany.
 * selectCompany reports the company name and position to the optional PairCallback, shows a toast,
 * stores the company id under "f_odd_company_id", passes the id to ApiCallback and posts a
 * SettingEvent on the football settings channel. The dialog then closes. The close button only
 * dismisses, and dismiss drops this dialog's reference to the company list.
 */
package com.valnetra.sports.dsty.ui.z.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.SkinAttrIds;
import app.resources.StringIds;

import com.valnetra.sports.dsty.data.QueryOdsBookBeen;
import com.valnetra.sports.dsty.ui.z.adapter.ScoreFootballSetOddCompanyAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;

import toast.ToastUtils;

import java.util.List;

import settings.ApiCallback;

import callback.PairCallback;

import storage.SpHelper;

public class ScoreFootballSetOddCompanyDialog extends Dialog {

    /**
     * selIndex is used both as the adapter's selected row and as the initial scroll target, so it
     * is expected to be a position inside data.
     */
    public ScoreFootballSetOddCompanyDialog(@NonNull Context context, List<QueryOdsBookBeen> data, PairCallback<String, Integer> callback, int selIndex) {
        super(context, SkinAttrIds.common_dialog);
        this.context = context;
        this.companies = data;
        this.callback = callback;
        this.selectedIndex = selIndex;
    }

    private Context context;

    private List<QueryOdsBookBeen> companies;

    /**
     * May be null; selectCompany skips the call in that case.
     */
    private PairCallback<String, Integer> callback;

    private int selectedIndex;

    ScoreFootballSetOddCompanyAdapter adapter;
    private RecyclerView recyclerView;

    private void initViews() {
        recyclerView = findViewById(IdRes.rv_odd_company);
        // The adapter is built from the list passed to the constructor, so initViews must run
        // before dismiss clears that field.
        adapter = new ScoreFootballSetOddCompanyAdapter(this.companies);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.selIndex = selectedIndex;
        recyclerView.scrollToPosition(selectedIndex);
        // The adapter hands back the clicked company and its position, which become the name and
        // index reported to the callback.
        adapter.setClickListenre((been, integer) -> {
            onCompanySelected(been, integer);
        });
        findViewById(IdRes.tv_close).setOnClickListener(view -> this.onCloseClick(view));
    }

    /**
     * Saves first and closes afterwards, so the callback and the event are sent while the dialog
     * is still showing.
     */
    private void onCompanySelected(QueryOdsBookBeen company, Integer p) {
        selectCompany(company, p);
        this.dismiss();
    }

    /**
     * 选择盘口公司。
     */
    public void selectCompany(QueryOdsBookBeen company, int position) {
        // The callback gets the company name and its list position; the id goes only to the
        // preference, ApiCallback and the event.
        if (callback != null) {
            callback.call(company.getName(), position);
        }
        ToastUtils.show(StringIds.setting_success);
        // Later reads of "f_odd_company_id" get this id, not the list position or the name.
        SpHelper.putInt("f_odd_company_id", company.getId());
        ApiCallback.INSTANCE.updateOddCompany(company.getId());
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_odd_company_id", 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_football_set_odd_company);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setWindowAnimations(SkinAttrIds.dialog_bottom);
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops this dialog's own reference to the company list after the window closes; the
        // adapter was given the list separately in initViews.
        this.companies = null;
    }

    /**
     * Bound to the tv_close view. It closes without selecting, so no preference, callback or event
     * changes.
     */
    private void onCloseClick(View v) {
        dismiss();
    }


}
