/*
 * Shows the member's tasks: pending tasks grouped by category tabs above a list of at most three
 * completed tasks. loadData starts two separate view-model loads, and each result arrives through
 * its own observer in either order. The pending-task observer rebuilds taskMap in a fixed category
 * order, then rebuilds the tabs through getTabItems. That call also shows the first non-null
 * category's tasks. A tab click looks up its list in taskMap by the tab title. The changeTask
 * argument makes each pending-task update jump to the second tab.
 */
package com.valnetra.sports.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.common.base.BaseRefreshIntervalFragment;
import com.valnetra.sports.common.widget.TabSelector;
import com.valnetra.sports.user.databinding.FragmentMyMemberTaskBinding;
import com.valnetra.sports.user.ui.member.adapter.DoneTaskAdapter;
import com.valnetra.sports.user.ui.member.adapter.UnDoTaskAdapter;
import com.valnetra.sports.user.ui.member.bean.MemberDoneTaskBean;
import com.valnetra.sports.user.ui.member.bean.MemberUnDoneTaskBean;
import com.valnetra.sports.user.ui.member.vm.MemberVM;

import app.callback.RouterHelper;

import resource.Resource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tab.TabAdapter;

import app.drawables.DrawableIds;

import skin.ResourceHelper;

/**
 * 会员任务页
 */
public class MyMemberTaskFragment extends BaseRefreshIntervalFragment {

    private FragmentMyMemberTaskBinding binding;
    private MemberVM memberVM;

    private UnDoTaskAdapter unDoAdapter;
    private DoneTaskAdapter doneAdapter;
    private TabAdapter tabAdapter;
    /**
     * Records the last clicked tab position.
     */
    private int selectedTab = 0;
    /**
     * LinkedHashMap keeps insertion order, so tabs appear in the order the observer puts the
     * categories. Values may be null when the response lacks a category.
     */
    LinkedHashMap<String, List<MemberUnDoneTaskBean.DailyTaskDetailListBean>> taskMap = new LinkedHashMap<>();
    /**
     * Read from the "chage_task" argument in findViews. When true, the second tab is selected
     * after each pending-task update.
     */
    private boolean changeTask;

    /**
     * Builds one tab for each non-null category in map order and marks the first one selected.
     * Empty but non-null lists still get a tab. For example, if the newcomer list is null and the
     * daily list is present, the first tab is 每日任务: it is selected and its tasks fill unDoAdapter.
     */
    private List<TabAdapter.TabItem> getTabItems() {
        List<TabAdapter.TabItem> res = new ArrayList<>();
        dataLoaded5 = false;
        for (Map.Entry<String, List<MemberUnDoneTaskBean.DailyTaskDetailListBean>> entry : taskMap.entrySet()) {
            if (entry.getValue() != null) {
                res.add(new TabAdapter.TabItem(entry.getKey(), false));
                // Runs once per call, so every result shows the list of the first tab.
                if (!dataLoaded5) {
                    unDoAdapter.setNewData(entry.getValue());
                    dataLoaded5 = true;
                }
            }
        }
        // With no non-null categories the result is empty and nothing is selected.
        if (res.size() > 0) {
            res.get(0).selected = true;
        }
        return res;
    }

    public static MyMemberTaskFragment newInstance(boolean changeTask) {
        MyMemberTaskFragment fragment = new MyMemberTaskFragment();
        Bundle args = new Bundle();
        // The key spelling must match the one read in findViews.
        args.putBoolean("chage_task", changeTask);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createEmptyView() {
        binding = FragmentMyMemberTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Scratch flag used only inside getTabItems, which resets it on each call.
     */
    private boolean dataLoaded5 = false;

    @Override
    protected void initListeners() {
        memberVM.undoTasksData.observe(this, new Observer<Resource<MemberUnDoneTaskBean>>() {
            @Override
            public void onChanged(Resource<MemberUnDoneTaskBean> resource) {
                try {
                    MemberUnDoneTaskBean bean = resource.getData();
                    // A null bean leaves the previous tabs and lists as they were.
                    if (bean == null) { //信息为空
                    } else {
                        // Re-putting an existing key in a LinkedHashMap keeps its old position.
                        // Clearing first makes the order follow the puts below.
                        taskMap.clear();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> daily = bean.getDailyTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> first = bean.getFirstTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> weekly = bean.getWeeklyTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> times = bean.getTimesTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> month = bean.getOnthlyTaskDetailList();
                        taskMap.put("新手任务", first);
                        taskMap.put("每日任务", daily);
                        taskMap.put("每周任务", weekly);
                        taskMap.put("每月任务", month);
                        taskMap.put("日常任务", times);
                        // 刷新tab
                        tabAdapter.setTabItems(getTabItems());
                        // The adapter is attached only after its items are set, so the selector
                        // builds from the fresh tabs.
                        binding.tabSelector.setAdapter(tabAdapter);
                        if (changeTask) {
                            // Index 1 is the second tab. That is 每日任务 only when the newcomer list
                            // was non-null; otherwise it is whichever category comes next.
                            binding.tabSelector.setSelectItem(1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        memberVM.doneTasksData.observe(this, new Observer<Resource<List<MemberDoneTaskBean>>>() {
            @Override
            public void onChanged(Resource<List<MemberDoneTaskBean>> resource) {
                // Only the completed-task response removes the page placeholder. The pending-task
                // response does not.
                showPlaceholderContent(); // 移除加载框
                try {
                    List<MemberDoneTaskBean> doneList = resource.getData();
                    List<TabAdapter.TabItem> tabs = new ArrayList<>();
                    if (doneList != null && doneList.size() > 0) {
                        // Longer lists are cut to their first three entries; five tasks show
                        // indices 0 to 2. subList returns a view backed by the original list.
                        if (doneList.size() > 3) {
                            tabs.clear();
                            doneList = doneList.subList(0, 3); // 只展示三个
                        } else {
                            tabs.clear();
                        }
                        doneAdapter.setNewData(doneList); // 展示已完成任务
                    } else {
                        // A null or empty completed list goes to clearError.
                        clearError(); // 清除错误
                    }
                } catch (Exception e) {
                    clearError(); // 清除错误
                    e.printStackTrace();
                }
            }
        });

        binding.tabSelector.setOnItemClickListener(new TabSelector.TabSelectListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // The title decides the list because tab titles are the taskMap keys. Any title
                // not matched falls to the default branch and shows an empty list.
                tabAdapter.setSelectedPosition(position);
                selectedTab = position;
                String title = ((TabAdapter.TabItem) item).title;
                List<MemberUnDoneTaskBean.DailyTaskDetailListBean> temp = null;
                switch (title) {
                    case "每日任务":
                        temp = taskMap.get("每日任务");
                        break;
                    case "每周任务":
                        temp = taskMap.get("每周任务");
                        break;
                    case "每月任务":
                        temp = taskMap.get("每月任务");
                        break;
                    case "日常任务":
                        temp = taskMap.get("日常任务");
                        break;
                    case "新手任务":
                        temp = taskMap.get("新手任务");
                        break;
                    default:
                        temp = new ArrayList<>();
                        break;
                }
                unDoAdapter.setNewData(temp);
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.navigate(getActivity(), "/USER/GroupThresholdActivity");
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();

        // Both requests run independently; their results reach the two observers above in whatever
        // order they return.
        memberVM.loadUnDoTasks();
        memberVM.loadDoneTasks();
    }

    @Override
    protected void findViews() {
        // getArguments() must be non-null, as newInstance ensures; otherwise this line throws.
        changeTask = getArguments().getBoolean("chage_task");
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(context));
        unDoAdapter = new UnDoTaskAdapter(new ArrayList<>(), getContext());
        binding.secondaryList.setAdapter(unDoAdapter);

        binding.primaryList.setLayoutManager(new LinearLayoutManager(context));
        doneAdapter = new DoneTaskAdapter(new ArrayList<>(), getContext());
        binding.primaryList.setAdapter(doneAdapter);

        binding.scrollView.setBackground(ResourceHelper.getDrawable(binding.scrollView.getContext(), DrawableIds.v4));


        // The tab adapter is created here but attached to the selector only when pending-task data
        // arrives.
        tabAdapter = new TabAdapter();
        // The task lists are not paged, so load-more is turned off.
        setLoadMoreEnabled(false);
        setAutoLoadMoreEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void prepareData() {
        memberVM = getViewModel(MemberVM.class);
    }

}
