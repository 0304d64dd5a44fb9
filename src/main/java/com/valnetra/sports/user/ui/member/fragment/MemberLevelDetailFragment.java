/*
 * Shows the member level table as two side-by-side lists: a fixed left column of level labels and
 * a horizontally scrolling right list filled with rule entries that MemberVM loads. prepareData
 * fetches the view model and createEmptyView inflates the binding; findViews, initListeners and
 * loadData all use both, so those two must run first. loadData shows the loading dialog and
 * requests the rules. The rulesData observer keeps the result in levelRules, fills both adapters,
 * and falls back to clearError when the data is empty or unreadable. Tapping the image opens
 * another screen with the last loaded rules.
 */
package com.valnetra.sports.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshIntervalFragment;
import com.valnetra.sports.user.databinding.FragmentMemberLevelDetailBinding;
import com.valnetra.sports.user.ui.member.adapter.MemberLevelDetailLeftAdapter;
import com.valnetra.sports.user.ui.member.adapter.MemberLevelDetailRightAdapter;
import com.valnetra.sports.user.ui.member.bean.MemberLevelDetailBean;
import com.valnetra.sports.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.valnetra.sports.user.ui.member.vm.MemberVM;

import app.callback.RouterHelper;

import resource.Resource;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.drawables.ColorIds;

import skin.ResourceHelper;

public class MemberLevelDetailFragment extends BaseRefreshIntervalFragment {

    private FragmentMemberLevelDetailBinding binding;
    private MemberVM memberVM;

    public static MemberLevelDetailFragment newInstance() {
        MemberLevelDetailFragment fragment = new MemberLevelDetailFragment();
        // The fragment takes no arguments, so none are set.
        fragment.setArguments(null);
        return fragment;
    }

    @Override
    public View createEmptyView() {
        binding = FragmentMemberLevelDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Holds the most recent rules list from the observer. It stays null until the first update
     * arrives, and the image click passes whatever it holds at that moment.
     */
    private ArrayList<MemberQuanRuleAndShuomingBean> levelRules;

    @Override
    protected void initListeners() {
        // Retry from the error placeholder repeats the full load, including the loading dialog.
        binding.placeholder.setPageErrorRetryListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefaultLoadingDialog();  // 显示加载动画
                loadData();
            }
        });
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The list is passed under the "list_data" key. It may be null if no rules have
                // arrived yet.
                bundle.putParcelableArrayList("list_data", levelRules);
                RouterHelper.navigateWithBundle(getActivity(), bundle, "/USER/InGalActivity");
            }
        });
        memberVM.rulesData.observe(this, new Observer<Resource<List<MemberQuanRuleAndShuomingBean>>>() {
            @Override
            public void onChanged(Resource<List<MemberQuanRuleAndShuomingBean>> resource) {
                showPlaceholderContent(); // 移除加载框
                dismissLoadingDialog(); // 清除loading框
                try {
                    // The cast works only when the view model delivers an ArrayList. Any other
                    // List type throws ClassCastException, which the catch below turns into
                    // clearError.
                    levelRules = (ArrayList<MemberQuanRuleAndShuomingBean>) resource.getData(); // 列表数据
                    // A null or empty rules list counts as "no data", not as content.
                    if (levelRules != null && levelRules.size() > 0) {
                        showLevelData(levelRules); // 展示等级数据
                    } else {
                        clearError(); // 清除错误
                    }
                } catch (Exception e) {
                    clearError(); // 清除错误
                    e.printStackTrace();
                }
            }
        });
    }

    MemberLevelDetailLeftAdapter leftAdapter;
    MemberLevelDetailRightAdapter rightAdapter;

    /**
     * The left column always gets 11 rows, however many rules arrive: one header row of type 1,
     * then level rows of type 2. The rules list goes to the right adapter unchanged.
     */
    void showLevelData(List<MemberQuanRuleAndShuomingBean> rightList) {
        // 第一个标题
        List<MemberLevelDetailBean> levelList = new LinkedList<>();
        MemberLevelDetailBean firstItem = new MemberLevelDetailBean();
        firstItem.setItemType(1);
        firstItem.setName("会员等级");
        levelList.add(firstItem);
        // With i running from 0 to 9, the labels are "Lv0" through "Lv9".
        for (int i = 0; i < 10; i++) {
            MemberLevelDetailBean tempBean = new MemberLevelDetailBean();
            tempBean.setItemType(2);
            tempBean.setName("Lv" + i);
            levelList.add(tempBean);
        }
        leftAdapter.setNewData(levelList);
        rightAdapter.setNewData(rightList);
    }

    @Override
    protected void loadData() {
        showDefaultLoadingDialog();  // 显示加载动画
        memberVM.loadRules();
    }

    @Override
    public boolean isLazyLoad() {
        // Not lazy, so loading does not wait for the fragment to become visible.
        return false;
    }

    @Override
    protected int getLayoutId() {
        // No layout resource id is used; the view comes from the binding inflated in
        // createEmptyView.
        return 0;
    }

    @Override
    protected void findViews() {
        // The background colour is resolved through the skin helper, so it follows the active
        // skin.
        binding.firstList.setBackgroundColor(ResourceHelper.getColor(context, ColorIds.skin_f5fbfbfb_0AFFFFFF));
        leftAdapter = new MemberLevelDetailLeftAdapter(new ArrayList<>());
        binding.firstList.setAdapter(leftAdapter);
        // Only the right list gets a horizontal LinearLayoutManager here, so the rule columns
        // scroll sideways.
        rightAdapter = new MemberLevelDetailRightAdapter();
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 设置为横向滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.secondList.setLayoutManager(layoutManager);
        binding.secondList.setAdapter(rightAdapter);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholder;
    }

    @Override
    public void prepareData() {
        memberVM = getViewModel(MemberVM.class);
    }
}
