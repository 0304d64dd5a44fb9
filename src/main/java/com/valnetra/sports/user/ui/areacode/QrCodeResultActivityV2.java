/*
 * Shows every loaded area code in a vertical list beside an index view, and smooth-scrolls to an
 * index letter's first entry when that letter is picked. initViews loads the codes once and builds
 * both the index list and the row items from them, so the letters and rows come from the same
 * data. initListeners then routes index picks to scrollToArea. scrollToArea reads areaCodes, which
 * initViews must already have filled.
 */
package com.valnetra.sports.user.ui.areacode;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.data.UserAreaNo;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.user.widget.IndexView;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import area.AreaCodeItem;
import area.AreaCodeUtils;

public class QrCodeResultActivityV2 extends SystemBarActivity {

    private RecyclerView recyclerView;
    private IndexView indexView;
    private List<AreaCodeItem> areaCodes;

    @Override
    protected void initData() {

    }

    /**
     * Searches linearly and takes the first item whose getLetter equals the picked index. If no
     * item matches, the list stays where it is.
     */
    private void scrollToArea(String area) {
        int position = -1;
        for (int i = 0; i < areaCodes.size(); i++) {
            if (areaCodes.get(i).getLetter().equals(area)) {
                position = i;
                break;
            }
        }
        if (-1 == position) {
            return;
        }
        // This goes through LinearLayoutManagerWithSmoothScroller's fast snap-to-start scroller. A
        // plain scrollToPosition would do nothing with that manager.
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(IdRes.rv_list);
        indexView = findViewById(IdRes.index_view);
        LinearLayoutManager manager = new LinearLayoutManagerWithSmoothScroller(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        List<UserAreaNo> codes = AreaCodeUtils.loadAreaNos(this);
        indexView.setIndexList(AreaCodeUtils.getIndexList(codes));
        areaCodes = AreaCodeUtils.toItems(codes);
        AreaCodeAdapter areaCodeAdapter = new AreaCodeAdapter(areaCodes);
        recyclerView.setAdapter(areaCodeAdapter);
    }

    @Override
    protected void initListeners() {
        indexView.setOnSelectedListener(new IndexView.IndexSelectionListener() {
            @Override
            public void onIndexSelected(String index) {
                scrollToArea(index);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_qrcode_result_v2;
    }

    @Override
    protected void onViewClick(View v) {

    }
}
