/*
 * Bottom sheet that shows a four-column grid of share targets. Each tapped target shows a toast
 * chosen by its id. onCreate sets the content view and places the window at the bottom at full
 * width. It then calls initViews, which builds the list, sets up the adapter and finally wires
 * both listeners. Tapping the close text or outside the dialog dismisses it.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.ui.home.adapter.InfoShareAdapter;
import com.valnetra.sports.dsty1.ui.home.bean.InfoShareBean;

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;
import app.resources3.StyleRes;

import toast.ToastUtils;

/**
 * @Description: 分享弹窗
 */
public class InfoShareDialog extends Dialog {

    /**
     * Created in initViews; bindListeners relies on it already being set.
     */
    private InfoShareAdapter adapter;
    private TextView closeButton;
    private Context context;

    /**
     * Must run after initViews has assigned both adapter and closeButton.
     */
    private void bindListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Builds five entries with ids 1 to 5. In the four-column grid that makes one full row plus
     * one item on a second row.
     */
    private List<InfoShareBean> buildShareList() {
        List<InfoShareBean> list = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            InfoShareBean model = new InfoShareBean();
            model.setId(i);
            list.add(model);
        }
        return list;
    }

    private void initViews() {
        RecyclerView rv = this.findViewById(IdRes.rv_share);
        closeButton = this.findViewById(IdRes.tv_close);
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        List<InfoShareBean> list = buildShareList();
        adapter = new InfoShareAdapter(list);
        rv.setAdapter(adapter);
        bindListeners();
    }

    /**
     * Reacts only to clicks on the view with id layout_share_item, and only when the item at that
     * position is an InfoShareBean.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == IdRes.layout_share_item) {
            Object item = adapter.getItem(position);
            if (item instanceof InfoShareBean) {
                int plat = ((InfoShareBean) item).getId();
                // Ids 1 to 4 each have their own message. Any other id, including the fifth entry
                // with id 5, shows the share_item_other message.
                switch (plat) {
                    case 1:
                        ToastUtils.show(context, ResourceUtils.getString(StringRes.share_item_first), 0);
                        break;
                    case 2:
                        ToastUtils.show(context, ResourceUtils.getString(StringRes.share_item_second), 0);
                        break;
                    case 3:
                        ToastUtils.show(context, ResourceUtils.getString(StringRes.share_item_third), 0);
                        break;
                    case 4:
                        ToastUtils.show(context, ResourceUtils.getString(StringRes.share_item_fourth), 0);
                        break;
                    default:
                        ToastUtils.show(context, ResourceUtils.getString(StringRes.share_item_other), 0);
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initViews, because its findViewById calls search
        // this layout.
        setContentView(LayoutRes.dialog_info_share);
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setWindowAnimations(StyleRes.dialog_bottom);
            // If an earlier step throws, the stack trace is printed and initViews is skipped, so
            // the grid and listeners are never set up.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public InfoShareDialog(Context context) {
        super(context);
        this.context = context;
    }
}
