/*
 * Lists the member privileges passed in the "quanyi_lsit" argument as pairs of rows: a numbered
 * name row, then a description row. Nothing is fetched. findViews reads the argument, and loadData
 * turns it into rows, or calls clearError when the list is missing or empty.
 */
package com.valnetra.sports.user.ui.member.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.user.databinding.FragmentRightsBinding;
import com.valnetra.sports.user.ui.member.adapter.MemberRightsAdapter;
import com.valnetra.sports.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.valnetra.sports.user.ui.member.bean.MemberRightsBean;

import java.util.ArrayList;
import java.util.List;

public class RightsFragment extends BaseRefreshFragment {

    private FragmentRightsBinding binding;
    private MemberRightsAdapter adapter;
    private ArrayList<MemberQuanRuleAndShuomingBean> privilegeList;

    @Override
    public View createEmptyView() {
        binding = FragmentRightsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        // Numbering starts at 1, so the rows read "1.name", description, "2.name", description,
        // and so on.
        int index = 1;
        List<MemberRightsBean> temp = new ArrayList<>();
        if (privilegeList != null && privilegeList.size() > 0) {
            for (MemberQuanRuleAndShuomingBean bean : privilegeList) {
                MemberRightsBean nameRow = new MemberRightsBean();
                nameRow.setItemType(1);
                nameRow.setName(index + "." + bean.getPrivilegeName());
                temp.add(nameRow);

                MemberRightsBean descRow = new MemberRightsBean();
                descRow.setItemType(2);
                descRow.setName(bean.getPrivilegeDesc());
                temp.add(descRow);

                // The adapter is handed the same growing list on every loop pass, so after the
                // last privilege it holds all the pairs.
                adapter.setNewData(temp);
                index++;
            }
        } else {
            clearError(); // 清除错误
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void findViews() {
        // This requires arguments carrying the "quanyi_lsit" key with that exact spelling. Without
        // arguments, getArguments() is null and this line throws.
        privilegeList = getArguments().getParcelableArrayList("quanyi_lsit");
        binding.listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MemberRightsAdapter(new ArrayList<>());
        binding.listView.setAdapter(adapter);
    }

    protected void initView(View view) {
    }
}
