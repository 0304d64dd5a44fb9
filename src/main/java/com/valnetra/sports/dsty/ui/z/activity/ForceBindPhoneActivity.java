/*
 * Screen for managing a followed list of match libraries. A header holds a draggable five-column
 * grid of followed items, a sport tab row, a region tab row and three entry buttons, and below it
 * an expandable list shows library groups for the chosen sport and region. MatchLibVM does the
 * loading and saving. Its LiveData results are observed here and fed into two adapters,
 * dragAdapter for the grid and expandAdapter for the groups. The view model's syncFollowState
 * keeps the follow flags in the groups in line with the grid. Edit mode is shared by the toggle,
 * both adapters and the save dialog, and every change to it goes through applyEditMode. Grid edits
 * stay local until the user confirms saving.
 */
package com.valnetra.sports.dsty.ui.z.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.TemplateNavigator;
import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import screen.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.valnetra.sports.baselib.api.MatchLibVM;
import com.valnetra.sports.baselib.api.data.LeagueAttentionEvent;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.entity.MatchLib;
import com.valnetra.sports.baselib.entity.MatchLibGroup;
import com.valnetra.sports.baselib.widget.StickyExpandListview;
import com.valnetra.sports.baselib.widget.drag.ItemDragHelperCallback;
import com.valnetra.sports.baselib.widget.drag.MatchDragAdapter;
import com.valnetra.sports.baselib.widget.drag.MatchLibExpandAdapter;
import com.valnetra.sports.baselib.widget.drag.OnDragAdapterListener;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.TabSelector;

import app.adapter.TabAdapter;
import com.valnetra.sports.common.widget.dialog.ChoiceDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import resource.Resource;
import cache.MatchLibCache;
import router.ARouterHelper;

@Route(path = "/SCORE/ForceBindPhoneActivity")
public class ForceBindPhoneActivity extends BaseRefreshActivity {
    private CommonTitleBar titleBar;          // 顶部标题栏
    private StickyExpandListview expandList;   // 列表
    private View headerView;            // 列表头部
    private PlaceholderView errorPlaceholder;   // 整页错误视图
    private TextView editToggle;           // 编辑开关
    private PlaceholderView listPlaceholder;    // 列表错误、空视图
    /**
     * Region tabs, seven items; the selected position is passed to loadLibGroups as the region
     * argument.
     */
    private TabSelector<String> topTabs;
    /**
     * Sport tabs, two items; the selected position is passed to loadLibGroups first.
     */
    private TabSelector<String> subTabs;
    private RecyclerView followedGrid;
    private MatchLibExpandAdapter expandAdapter;
    private MatchDragAdapter dragAdapter;
    private ChoiceDialog saveDialog;//保存对话框
    private MatchLibVM viewModel;//数据
    private ItemTouchHelper itemTouchHelper;
    /**
     * Stays 1 unless the launching intent supplies "sportType"; only the value 2 changes which
     * tabs start selected.
     */
    private int sportType = 1;
    private ViewGroup firstTypeContainer;//第一个类型入口
    private ViewGroup secondTypeContainer;
    private ViewGroup thirdTypeContainer;

    @Override
    protected void readIntentExtras() {
        // A missing intent or a missing extra both keep the default of 1.
        super.readIntentExtras();
        Intent intent = getIntent();
        if (intent != null) {
            sportType = intent.getIntExtra("sportType", 1);
        }
    }

    @Override
    protected void refreshData() {
        showPageLoading();
        viewModel.loadFollowedLibs();
        viewModel.loadLibGroups(subTabs.getCurrentSelected(), topTabs.getCurrentSelected());

    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes.title_bar);
        expandList = findViewById(IdRes.expand_list);
        headerView = LayoutInflater.from(this).inflate(LayoutRes.layout_match_lib_header, expandList, false);
        errorPlaceholder = findViewById(IdRes.placeholder_page);

        int dp14 = (int) getResources().getDimension(DimenRes.dp_14);
        // The right padding is 80% of the others. For example, dp14 = 14 px gives (int) 11.2 = 11
        // px on the right.
        titleBar.getRightImageButton().setPadding(dp14, dp14, (int) (dp14 * 0.8f), dp14);
        setupBindViews();

        // The header is added before setAdapter is called on the list, an order older ListView
        // versions require.
        expandList.addHeaderView(headerView);
        //悬浮分组头
        expandList.setHeaderView(LayoutInflater.from(this).inflate(LayoutRes.layout_sticky_group_header, expandList, false));

        expandAdapter = new MatchLibExpandAdapter(expandList);
        expandList.setAdapter(expandAdapter);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_force_bind_phone;
    }

    /**
     * Looks up the header views, wires drag support into the followed grid, fills both tab rows,
     * and picks the initial tabs from sportType.
     */
    private void setupBindViews() {
        //编辑按钮
        editToggle = headerView.findViewById(IdRes.tv_edit);
        //列表占位视图
        listPlaceholder = headerView.findViewById(IdRes.placeholder_list);
        ViewGroup.LayoutParams layoutParams = listPlaceholder.getLayoutParams();
        // Multiplying before dividing keeps the integer math exact enough. For example, a 1920 px
        // screen gives 1280 px, so the empty or error message sits well inside the header.
        layoutParams.height = ScreenUtils.getScreenHeight(this) * 2 / 3;
        listPlaceholder.setLayoutParams(layoutParams);

        editToggle.setSelected(false);

        followedGrid = headerView.findViewById(IdRes.rv_followed);
        topTabs = headerView.findViewById(IdRes.tab_top);
        subTabs = headerView.findViewById(IdRes.tab_sub);
        firstTypeContainer = headerView.findViewById(IdRes.layout_first_type);
        secondTypeContainer = headerView.findViewById(IdRes.layout_second_type);
        thirdTypeContainer = headerView.findViewById(IdRes.layout_third_type);
        followedGrid.setLayoutManager(new GridLayoutManager(this, 5));
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        itemTouchHelper = new ItemTouchHelper(callback);
        // Dragging is started by hand from the adapter listener below; itemTouchHelper only moves
        // the rows once startDrag is called.
        itemTouchHelper.attachToRecyclerView(followedGrid);
        dragAdapter = new MatchDragAdapter(getBaseContext());
        // This is always false here, because editToggle was deselected just above.
        dragAdapter.setEditMode(editToggle.isSelected());
        dragAdapter.setDragAdapterListener(new OnDragAdapterListener() {
            @Override
            public void onLongPress(BaseViewHolder viewHolder, int position) {
                // A long press both switches the whole screen into edit mode and starts dragging
                // the pressed item.
                applyEditMode(true);
                if (itemTouchHelper != null && viewHolder != null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onPress(BaseViewHolder viewHolder, int position) {
                // A plain press starts a drag without changing the mode.
                if (itemTouchHelper != null && viewHolder != null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }
        });
        followedGrid.setAdapter(dragAdapter);
        TabAdapter sportTabAdapter = new TabAdapter();
        sportTabAdapter.setItems(Arrays.asList("足球", "篮球"));
        subTabs.setAdapter(sportTabAdapter);
        TabAdapter regionTabAdapter = new TabAdapter();
        regionTabAdapter.setItems(Arrays.asList("洲际", "欧洲", "亚洲", "南美", "北美", "非洲", "大洋"));
        topTabs.setAdapter(regionTabAdapter);
        // sportType 2 selects the second sport tab and region 3; any other value selects the first
        // sport tab and region 1. This is the same mapping the subTabs listener applies on a user
        // click.
        if (sportType == 2) {
            subTabs.setSelectItem(1);
        } else {
            subTabs.setSelectItem(0);
        }
        if (sportType == 2) {
            topTabs.setSelectItem(3);
        } else {
            topTabs.setSelectItem(1);
        }
    }

    /**
     * 展示保存编辑对话框
     */
    private void showSaveEditDialog() {
        // With no changes the screen leaves edit mode quietly and no dialog appears.
        boolean shouldSave = viewModel.isDataChanged(dragAdapter.getData());
        if (!shouldSave) {
            applyEditMode(false);
            return;
        }
        // The dialog is created once and reused. The listener is set again on each call, and a
        // call while it is already showing does nothing.
        if (saveDialog == null) {
            saveDialog = new ChoiceDialog(getActivity(), "是否保存此次编辑效果？");
        }
        if (saveDialog.isShowing()) {
            return;
        }
        saveDialog.setListener(new ChoiceDialog.ChoiceDialogListener() {
            @Override
            public void confirm() {
                saveDialog.dismiss();
                showLoadingDialog();
                // Edit mode is not left here; the saveResult observer leaves it only after the
                // save succeeds.
                viewModel.saveFollowedLibs(dragAdapter.getData());
            }

            @Override
            public void cancel() {
                saveDialog.dismiss();
                applyEditMode(false);
                // cancelEdit runs after leaving edit mode; what it restores is up to the view
                // model.
                viewModel.cancelEdit();
            }
        });
        saveDialog.show();
    }

    private void applyEditMode(boolean edit) {
        // The toggle, the grid and the group list must always agree on the mode, so callers should
        // use this method instead of setting any one of them alone.
        editToggle.setSelected(edit);
        dragAdapter.setEditMode(edit);
        expandAdapter.setEditMode(edit);
    }

    @Override
    protected void initListeners() {
        //重试按钮
        errorPlaceholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int position, String s) {
                // Title bar position 2 closes the screen and position 4 opens
                // SimpleSearchActivity; other positions are ignored.
                if (position == 2) {
                    finish();
                } else if (position == 4) {
                    startActivity(new Intent(ForceBindPhoneActivity.this, SimpleSearchActivity.class));
                }
            }
        });

        editToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's selected state is the current mode: if it is on, the click tries to
                // save; if it is off, the click enters edit mode.
                if (v.isSelected()) {
                    showSaveEditDialog();
                } else {
                    applyEditMode(true);
                }
            }
        });
        firstTypeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three entry containers open the same route and differ only in the "type"
                // value from PassportNfcReadActivity.RankType.
                ARouterHelper.getInstance().build("/SCORE/PassportNfcReadActivity")
                        .withInt("type", PassportNfcReadActivity.RankType.fifa)
                        .navigation(activity);
            }
        });
        secondTypeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterHelper.getInstance().build("/SCORE/PassportNfcReadActivity")
                        .withInt("type", PassportNfcReadActivity.RankType.worldFootball)
                        .navigation(activity);
            }
        });
        thirdTypeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterHelper.getInstance().build("/SCORE/PassportNfcReadActivity")
                        .withInt("type", PassportNfcReadActivity.RankType.fiba)
                        .navigation(activity);
            }
        });
        viewModel.followedLibsResult.observe(this, new Observer<Resource<List<MatchLib>>>() {
            @Override
            public void onChanged(Resource<List<MatchLib>> resource) {
                //加载中的状态
                hidePageLoading();
                // On failure the grid keeps its old items and the page error shows the message.
                if (resource.isSuccess()) {
                    dragAdapter.setNewData(resource.getData());
                } else {
                    showPageError(resource.getMessage());
                }
                // The sync still runs after a failure, against whatever the grid currently holds;
                // the list is redrawn only when the call reports a change.
                if (viewModel.syncFollowState(expandAdapter.getData(), dragAdapter.getData())) {
                    expandAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.saveResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                //加载中的状态
                dismissLoadingDialog();
                // On success the new order is pushed to the view model and also written to
                // MatchLibCache. On failure the screen stays in edit mode so the user can try
                // again.
                if (resource.isSuccess()) {
                    applyEditMode(false);
                    showToast("操作成功");
                    viewModel.updateLocalFollowed(dragAdapter.getData());
                    MatchLibCache.save(dragAdapter.getData());
                } else {
                    showToast("操作失败");
                }
            }
        });
        subTabs.setOnItemClickListener(new TabSelector.TabSelectListener<String>() {
            @Override
            public void onSelected(String item, int position) {
                //处理toptabs
                if (position == 0) {
                    topTabs.setSelectItem(1);
                } else if (position == 1) {
                    topTabs.setSelectItem(3);
                }
            }
        });
        topTabs.setOnItemClickListener(new TabSelector.TabSelectListener<String>() {
            @Override
            public void onSelected(String item, int position) {
                //显示加载
                showLoadingDialog();
                for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
                    if (expandList.isGroupExpanded(i)) {
                        expandList.collapseGroup(i);
                    }
                }
                // The clicked position is passed directly, together with the current sport tab.
                viewModel.loadLibGroups(subTabs.getCurrentSelected(), position);
            }

            @Override
            public void onReselected(String item, int position) {
                // Tapping the selected region again reloads it the same way.
                onSelected(item, position);
            }
        });

        viewModel.libGroupsResult.observe(this, new Observer<Resource<List<MatchLibGroup>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibGroup>> resource) {
                //加载中的状态
                dismissLoadingDialog();
                // The placeholder is reset first, so an earlier empty or error image does not
                // carry over into the next state.
                listPlaceholder.reset();
                if (resource.isSuccess()) {
                    // A null list and an empty list are both treated as empty, and both clear the
                    // list.
                    if (resource.getData() == null || resource.getData().isEmpty()) {
                        expandAdapter.setNewData(new ArrayList<>());
                        listPlaceholder.setVisibility(View.VISIBLE);
                        listPlaceholder.setEmptyImage(DrawableIds.ic_empty);
                        listPlaceholder.showMessage("暂无数据");
                    } else {
                        listPlaceholder.setVisibility(View.GONE);
                        // Follow flags are synced into the new groups before they reach the
                        // adapter, so the check icons match the grid on the first draw.
                        viewModel.syncFollowState(resource.getData(), dragAdapter.getData());
                        expandAdapter.setNewData(resource.getData());
                    }
                } else {
                    expandAdapter.setNewData(new ArrayList<>());
                    listPlaceholder.setVisibility(View.VISIBLE);
                    listPlaceholder.setEmptyImage(DrawableIds.ic_error);
                    listPlaceholder.showMessage(resource.getMessage());
                }
            }
        });
        dragAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem may return null for a bad position, so a null result opens nothing.
                MatchLib matchLib = dragAdapter.getItem(position);
                if (matchLib != null) {
                    TemplateNavigator.openTemplateDetail(
                            ForceBindPhoneActivity.this
                            , new MatchLibDetailParams(matchLib.getSportType(),
                                    String.valueOf(matchLib.getTournamentId()), String.valueOf(matchLib.getSeasonId())));
                }
            }
        });
        dragAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == IdRes.iv_delete) {
                    MatchLib matchLib = dragAdapter.getItem(position);
                    if (matchLib != null) {
                        // The flag is cleared first and the groups are synced while the item is
                        // still in the grid list; only after that is it removed from the grid.
                        matchLib.setFollow(false);
                        //同步分组中的关注状态
                        if (viewModel.syncFollowState(expandAdapter.getData(), dragAdapter.getData())) {
                            expandAdapter.notifyDataSetChanged();
                        }
                        dragAdapter.remove(position);
                    }
                }
            }
        });
        //分组点击
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // v can be null, in which case the group still toggles but no arrow is rotated.
                View indicator = null;
                if (v != null) {
                    indicator = v.findViewById(IdRes.iv_indicator);
                }
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                    if (indicator != null) {
                        indicator.setRotation(0);
                    }
                } else {
                    parent.expandGroup(groupPosition);
                    if (indicator != null) {
                        indicator.setRotation(180);
                    }
                    // Scrolls the group that was just expanded into view.
                    parent.setSelectedGroup(groupPosition);
                }
                // Returning true consumes the click, so the list's own expand and collapse does
                // not run on top of this toggle.
                return true;
            }
        });
        expandAdapter.setOnChildSelectClickListener(new MatchLibExpandAdapter.OnChildSelectClickListener() {
            @Override
            public void onClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Handles the select icon in four cases: add, already followed, unfollow, and a
                // locked item that is silently kept.
                MatchLib matchLib = (MatchLib) expandAdapter.getChild(groupPosition, childPosition);
                if (matchLib != null) {
                    int searchIndex = viewModel.indexOfTournament(dragAdapter.getData(), matchLib.getTournamentId());
                    if (!matchLib.isFollow()) {
                        if (searchIndex < 0) {
                            // With 29 items the 30th is still added; with 30 or more the click
                            // only shows the limit toast.
                            if (dragAdapter.getItemCount() > 29) {
                                showToast("已达可添加上限（" + 30 + "）");
                            } else {
                                matchLib.setFollow(!matchLib.isFollow());
                                if (v != null) {
                                    View iconView = v.findViewById(IdRes.iv_select);
                                    iconView.setSelected(matchLib.isFollow());
                                }
                                // The grid gets its own copy, so later changes to a grid item do
                                // not change the group row object directly.
                                MatchLib lib = new MatchLib();
                                lib.setTournamentId(matchLib.getTournamentId());
                                lib.setCnAlias(matchLib.getCnAlias());
                                lib.setCnName(matchLib.getCnName());
                                lib.setLogo(matchLib.getLogo());
                                lib.setFollow(matchLib.isFollow());
                                lib.setSeasonId(matchLib.getSeasonId());
                                lib.setSportType(matchLib.getSportType());
                                lib.setLogoUrl(matchLib.getLogoUrl());
                                lib.setType(matchLib.getType());
                                // For sportType 1, leagues the view model reports as fixed get
                                // isEdit 0 and all others get 1; every other sport gets 1.
                                if (1 == matchLib.getSportType()) {
                                    lib.setIsEdit(!viewModel.isFixedLeague(matchLib.getCnAlias()) ? 1 : 0);
                                } else {
                                    lib.setIsEdit(1);
                                }
                                dragAdapter.addData(lib);
                            }
                        } else {
                            // The row is unfollowed but the grid already holds this tournament, so
                            // nothing changes apart from the toast.
                            showToast("该赛事已关注");
                        }
                    } else {
                        // Fixed leagues of sportType 1 cannot be unfollowed from the list; the
                        // click is ignored.
                        if (1 == matchLib.getSportType()
                                && viewModel.isFixedLeague(matchLib.getCnAlias())) {
                            return;//不能取消关注特殊赛事
                        }
                        // If the followed row has no match in the grid, nothing changes and the
                        // row stays followed.
                        if (searchIndex >= 0) {
                            matchLib.setFollow(!matchLib.isFollow());
                            if (v != null) {
                                View iconView = v.findViewById(IdRes.iv_select);
                                iconView.setSelected(matchLib.isFollow());
                            }
                            dragAdapter.remove(searchIndex);
                        }
                    }
                }
            }
        });
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                MatchLib matchLib = (MatchLib) expandAdapter.getChild(groupPosition, childPosition);
                if (matchLib != null) {
                    TemplateNavigator.openTemplateDetail(ForceBindPhoneActivity.this
                            , new MatchLibDetailParams(matchLib.getSportType(),
                                    String.valueOf(matchLib.getTournamentId()), String.valueOf(matchLib.getSeasonId())));
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        // Login, logout and league-attention events each leave edit mode and reload, dropping
        // unsaved grid edits without asking.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                applyEditMode(false);
                refreshData();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                applyEditMode(false);
                refreshData();
            }
        });
        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class)
                .observe(this, new Observer<LeagueAttentionEvent>() {
                    @Override
                    public void onChanged(LeagueAttentionEvent leagueAttentionEvent) {
                        applyEditMode(false);
                        refreshData();
                    }
                });
    }

    @Override
    protected void onInflatedView(View inflatedView) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return errorPlaceholder;
    }

    @Override
    public void initViewModel() {
        // Every other method uses viewModel, so this has to run before initListeners and
        // refreshData.
        viewModel = getViewModel(MatchLibVM.class);
    }
}
