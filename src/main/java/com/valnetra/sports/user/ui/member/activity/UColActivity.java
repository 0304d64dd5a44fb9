/*
 * Shows the member level screen: initData asks MemberVM for level and privilege data, and LiveData
 * observers turn the responses into a looping gallery of level cards, a benefits list and a level
 * badge. The privilege observer builds galleryItems and levelBenefitsMap, then calls initGallery,
 * updateBenefits and updateLevelProgress in that order, and all of them read and write the shared
 * currentLevel field. Scrolling the gallery changes currentLevel and refreshes the benefits and
 * badge for the chosen level. initView places a daily-task fragment in the container.
 */
package com.valnetra.sports.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.user.databinding.ActivityMyMemberBinding;
import com.valnetra.sports.user.ui.member.adapter.MemberBenefisAdapter;
import com.valnetra.sports.user.ui.member.adapter.MemberGllayLoopAdapter;
import com.valnetra.sports.user.ui.member.bean.GallyBean;
import com.valnetra.sports.user.ui.member.bean.MemberLevelBean;
import com.valnetra.sports.user.ui.member.bean.MemberQuanYiBean;
import com.valnetra.sports.user.ui.member.fragment.MyMemberTaskFragment;
import com.valnetra.sports.user.ui.member.vm.MemberVM;
import com.valnetra.sports.user.ui.member.weight.gally.GalleryItemTransformer;
import com.valnetra.sports.user.ui.member.weight.gally.GalleryLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.RouterHelper;

import resource.Resource;

import app.dialog.ColorRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import skin.SkinManager;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;

@Route(path = "/USER/MyMemberActivity")
public class UColActivity extends BaseRefreshActivity {
    private MemberVM memberVM;
    private ActivityMyMemberBinding binding;
    /**
     * Filled from the "ischangeDailyTask" intent extra, defaulting to false, and handed to
     * MyMemberTaskFragment in initView.
     */
    @Autowired
    public boolean changeDailyTask = false;
    private MemberBenefisAdapter benefitsAdapter;

    /**
     * Badge images for V0 to V9, indexed directly by currentLevel, so currentLevel must stay
     * within 0..9; the privilege list is capped at ten entries to match.
     */
    private int[] levelIcons = new int[]{
            DrawableIds.icLevelV0, DrawableIds.icLevelV1, DrawableIds.icLevelV2, DrawableIds.icLevelV3,
            DrawableIds.icLevelV4, DrawableIds.icLevelV5, DrawableIds.icLevelV6, DrawableIds.icLevelV7,
            DrawableIds.icLevelV8, DrawableIds.icLevelV9
    };
    /**
     * Shared by both observers, the gallery listener and the update methods; whichever writes last
     * decides which level's benefits, badge and card are shown.
     */
    private int currentLevel = 0;
    private MemberGllayLoopAdapter loopAdapter;
    private List<GallyBean> galleryItems;
    private List<MemberQuanYiBean.PrivilegeDetailsBean> privilegeDetails;
    /**
     * Maps a level number from the response to its benefit rows; each response overwrites entries
     * per level but never removes any.
     */
    HashMap<Integer, List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean>> levelBenefitsMap = new HashMap<>();
    /**
     * Starts false and is never reset, so if initGallery runs again its first callback is treated
     * like a user scroll.
     */
    private boolean hasSelectedOnce = false;

    private void initGallery(MemberQuanYiBean quanyiBean) {
        if (quanyiBean != null) {
            currentLevel = quanyiBean.getCurrentLevel();
        }
        // Start position is size × 1000 plus currentLevel, and the listener maps positions back
        // with position % size; e.g. ten levels and currentLevel 3 give 10003, and 10003 % 10 = 3
        // selects entry 3. With no details the start is just currentLevel.
        int customTimes = 0;
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);
        if (privilegeDetails != null) {
            customTimes = privilegeDetails.size() * 1000;
        }
        layoutManager.attach(binding.rvGallery, customTimes + currentLevel);
        layoutManager.setItemTransformer(new GalleryItemTransformer());
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                if (privilegeDetails != null) {
                    // currentLevel becomes that entry's level number, not its list index.
                    MemberQuanYiBean.PrivilegeDetailsBean memberQuanYiBean = privilegeDetails.get(position % privilegeDetails.size());
                    if (memberQuanYiBean != null) {
                        currentLevel = memberQuanYiBean.getLevel();
                    }
                }
                // the first selection comes from the initial layout, later ones from the user
                if (hasSelectedOnce) {
                    // With null, both methods keep the currentLevel just set here;
                    // updateLevelProgress then only swaps the badge, because rebuilding the cards
                    // needs the full bean.
                    updateBenefits(null);
                    updateLevelProgress(null);
                }
                hasSelectedOnce = true;
            }
        });
        loopAdapter = new MemberGllayLoopAdapter(mContext, galleryItems);
        binding.rvGallery.setAdapter(loopAdapter);
    }

    private void initBenefitsList() {
        binding.rvBenefits.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; rows appear once updateBenefits supplies the list for the current level.
        benefitsAdapter = new MemberBenefisAdapter(new ArrayList<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean>(), this);
        binding.rvBenefits.setAdapter(benefitsAdapter);
    }

    /**
     * Uses the bean's current level when given, otherwise the one picked in the gallery; a level
     * with no map entry leaves the list as it was.
     */
    private void updateBenefits(MemberQuanYiBean quanYiBean) {
        if (quanYiBean != null) {
            currentLevel = quanYiBean.getCurrentLevel();
        }
        List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean> benefitList = levelBenefitsMap.get(currentLevel);
        if (benefitList != null) {
            benefitsAdapter.setNewData(benefitList);
        }
    }

    /**
     * With a bean, resets currentLevel from it, sets the badge and rebuilds every card's state;
     * with null, only the badge changes.
     */
    private void updateLevelProgress(MemberQuanYiBean quanyiBean) {
        if (quanyiBean != null) {
            currentLevel = quanyiBean.getCurrentLevel();
        }
        binding.ivLevel.setImageResource(levelIcons[currentLevel]);
        if (quanyiBean != null) {
            // Cards up to and including currentLevel are marked reached (state 2, full bar), later
            // ones unreached (state 1, empty bar); currentLevel is compared with list positions
            // and used as an index below, so it must be a valid position in galleryItems.
            for (int position = 0; position < galleryItems.size(); position++) {
                if (position <= currentLevel) {
                    galleryItems.get(position).setGetThisLevel(2);
                    galleryItems.get(position).setCurrentProgress(100);

                } else {
                    galleryItems.get(position).setGetThisLevel(1);
                    galleryItems.get(position).setCurrentProgress(0);
                }
            }
            //进度
            int progress = 100;
            // Progress is the share of the current band already earned: value 150, band minimum
            // 100 and next minimum 300 give (150 − 100) / (300 − 100) × 100 = 25. An exception
            // here leaves the default of 100.
            try {
                int currentLevelValue = quanyiBean.getCurrentLevelValue();
                int currentLevelMinValue = quanyiBean.getCurrentLevelMinValue();
                int nextLevelMinValue = quanyiBean.getNextLevelMinValue();
                progress = (int) ((float) (currentLevelValue - currentLevelMinValue) / (nextLevelMinValue - currentLevelMinValue) * 100);
            } catch (Exception e) {
            }
            // The current card then gets its own bar, the remaining points and state 0, overriding
            // the loop's values.
            galleryItems.get(currentLevel).setCurrentProgress(progress);

            galleryItems.get(currentLevel).setToNextVlue(quanyiBean.getRemainValue());
            galleryItems.get(currentLevel).setGetThisLevel(0);
            // The last card is the top level, so it gets a full bar and a message saying the
            // member is already at the highest level; others say how many points remain to move
            // up.
            if (currentLevel == galleryItems.size() - 1) {
                galleryItems.get(currentLevel).setDwonString("您已是最高等级会员啦！！");
                galleryItems.get(currentLevel).setCurrentProgress(100);
            } else {
                galleryItems.get(currentLevel).setDwonString("加油! 还有" + quanyiBean.getRemainValue() + "分升为更高级会员");
            }
            binding.rvGallery.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public View getContentView() {
        binding = ActivityMyMemberBinding.inflate(getInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViewModel() {
        memberVM = createViewModel(MemberVM.class);
    }

    @Override
    protected void initView() {
        // Runs before the next line reads changeDailyTask, so any injected extra is already in
        // place.
        RouterHelper.INSTANCE.inject(this);
        getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, MyMemberTaskFragment.newInstance(changeDailyTask)).commitAllowingStateLoss();
        initBenefitsList();
    }

    @Override
    protected void initListener() {
        memberVM.levelData.observe(this, new Observer<Resource<MemberLevelBean>>() {
            @Override
            public void onChanged(Resource<MemberLevelBean> memberLevelBeanResource) {
                try {
                    if (memberLevelBeanResource != null) {
                        MemberLevelBean memberCurrLevelBean = memberLevelBeanResource.getData();
                        if (memberCurrLevelBean != null) {
                            // Only the shown level value and currentLevel change here; if this
                            // arrives after the privilege response, cards and benefits are not
                            // redrawn for the new level.
                            currentLevel = memberCurrLevelBean.getCurrentLevel();
                            binding.tvLevelValue.setText(memberCurrLevelBean.getCurrentLevelValue() + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        memberVM.privilegeData.observe(this, new Observer<Resource<MemberQuanYiBean>>() {
            @Override
            public void onChanged(Resource<MemberQuanYiBean> memberQuanYiBeanResource) {
                try {
                    // Replaced before the data is checked, so a response without details leaves it
                    // empty while the gallery keeps its previous adapter; a null resource throws
                    // here and is caught below.
                    galleryItems = new ArrayList<>();
                    MemberQuanYiBean quanYiBean = memberQuanYiBeanResource.getData();
                    if (quanYiBean != null) {
                        List<MemberQuanYiBean.PrivilegeDetailsBean> details = quanYiBean.getPrivilegeDetails();
                        if (details != null && details.size() > 0) {
                            // Only the first ten levels are kept, matching the ten badge images in
                            // levelIcons.
                            if (details.size() > 10) {
                                privilegeDetails = details.subList(0, 10);
                            } else {
                                privilegeDetails = details;
                            }
                            for (MemberQuanYiBean.PrivilegeDetailsBean privilegeDetail : privilegeDetails) {
                                levelBenefitsMap.put(privilegeDetail.getLevel(), privilegeDetail.getPrivilegeNameToValues());
                                GallyBean gallyBean = new GallyBean();
                                gallyBean.setLevel("V" + privilegeDetail.getLevel());
                                gallyBean.setCurrentProgress(0);
                                gallyBean.setNeedValue(privilegeDetail.getLevelMinValue());
                                gallyBean.setGetThisLevel(1);
                                galleryItems.add(gallyBean);
                            }
                            // initGallery must come first because it sets rvGallery's adapter,
                            // which updateLevelProgress later notifies; each of the three calls
                            // also resets currentLevel from the bean.
                            initGallery(quanYiBean);
                            updateBenefits(quanYiBean);
                            updateLevelProgress(quanYiBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //点击返回
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击提示，弹出悬浮
        binding.tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.navigate(UColActivity.this,"/USER/ColumnFloatPanelActivity");
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // In night mode the status bar uses light text; both branches end with transparent status
        // and navigation bars.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).statusBarColor(ColorIds.transparent).navigationBarColor(ColorRes.transparent).init();
        } else {
            ImmersionBar.with(this).statusBarColor(getStatusBarColor()).statusBarColor(ColorIds.transparent).navigationBarColor(ColorRes.transparent).init();
        }
    }

    @Override
    protected void initData() {
        // Results arrive through the levelData and privilegeData observers registered in
        // initListener.
        memberVM.requestLevel();
        memberVM.requestPrivilege();

    }
}
