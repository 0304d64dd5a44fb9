/*
 * Lists area numbers mixed with index title rows and returns the tapped row's area code and name
 * to the caller. initData builds one combined list, wires the index bar, a plain
 * LinearLayoutManager and a scroll listener, then attaches the adapter. It uses views that
 * initViews looks up, so initViews must run first. Index-bar jumps go through
 * scrollToPositionSafely. When the target starts below the screen, targetPosition and
 * pendingScroll carry the jump into the scroll listener, which finishes it.
 */
package com.valnetra.sports.user.ui.areano;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.ui.account.activity.LiveMultiScreenShellActivity;
import com.valnetra.sports.user.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import area.AreaNoItem;

import areadata.AreaNoSource;
import areadata.AreaNoUtils;

public class ScheduleAllActivity extends SystemBarActivity {

    private List<AreaNoItem> areaNoList;
    private List<AreaNoItem> rawAreaNos;
    private AreaNoAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The row last chosen from the index bar, read by the scroll listener to finish a pending
     * jump.
     */
    private int targetPosition;
    private TextView letterView;
    private IndexBar indexBar;
    private LinearLayoutManager layoutManager;
    /**
     * Set when scrollToPosition could only bring the target to the bottom edge. The next
     * onScrolled call clears it and aligns the row.
     */
    private boolean pendingScroll;
    private PopupWindow popupWindow;

    @Override
    protected void initData() {
        rawAreaNos = new ArrayList<>();
        areaNoList = new ArrayList<>();
        // This replaces the empty list assigned two lines above.
        rawAreaNos = AreaNoSource.load(this);
        // Title rows and data rows go into the same list, which is then sorted. The index
        // listener, the adapter and the click handler all index this one list, so their positions
        // match.
        AreaNoUtils.addIndexTitles(areaNoList, rawAreaNos);
        areaNoList.addAll(rawAreaNos);
        AreaNoUtils.sort(areaNoList);
        indexBar.setLetterChangeListener(new IndexBar.IndexLetterListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Finds the first row whose name equals the letter. If no row matches, nothing
                // scrolls.
                for (int i = 0; i < areaNoList.size(); i++) {
                    String areai = areaNoList.get(i).getName();
                    if (letter.equals(areai)) {
                        targetPosition = i;
                        scrollToPositionSafely(i);
                        break;
                    }
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Finish a jump to a position that was below the visible range
                if (pendingScroll) {
                    pendingScroll = false;
                    // n is the target's index among attached children. For example, with first
                    // visible 10 and target 14, n is 4, and scrolling by child 4's top brings it
                    // to the top. The range check skips the step if the row is not laid out.
                    int n = targetPosition - layoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });
        popupWindow = new PopupWindow(getLayoutInflater().inflate(LayoutRes.pop_search_area_no, null),
                300, 100, true);
        popupWindow.setOutsideTouchable(true);

        adapter = new AreaNoAdapter(areaNoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int posi) {
                // posi indexes areaNoList directly. There is no type check, so tapping a title row
                // also returns a result.
                AreaNoItem item = areaNoList.get(posi);
                Intent intent = new Intent();
                intent.putExtra(LiveMultiScreenShellActivity.areaCodeExtra, item.getAreaCode());
                intent.putExtra(LiveMultiScreenShellActivity.areaCountryExtra, item.getName());
                setResult(RESULT_OK, intent);
                ScheduleAllActivity.this.finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void scrollToPositionSafely(int position) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // If the target is at or above the first visible row, scrollToPosition alone puts it at
        // the top. If it is visible, the list scrolls by its child's top: with first 5 and target
        // 8, child 3 at top 240 scrolls up 240 px. If it is below, the jump finishes in
        // onScrolled.
        if (position <= firstVisibleItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            int top = recyclerView.getChildAt(position - firstVisibleItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            pendingScroll = true;
        }
    }


    @Override
    protected void initViews() {
        letterView = findViewById(IdRes.tv_letter);
        indexBar = findViewById(IdRes.ib_list);
        recyclerView = findViewById(IdRes.rv_area_no);
        indexBar.setLetterView(letterView);
        CommonTitleBar titleBar = findViewById(IdRes.ctb_title);
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_schedule_all;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListeners() {

    }
}
