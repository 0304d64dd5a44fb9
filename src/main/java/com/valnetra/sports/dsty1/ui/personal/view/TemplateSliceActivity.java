/*
 * Opens a user's space by id, loads it through InfoPersonalVM and builds the zone pager from the
 * first successful result. initData reads the "userId" and "tab" extras and chooses the self or
 * peer load by comparing the id with the signed-in uid. Both loads feed onSpaceLoaded, which
 * ignores everything once a space is held. Until then the follow button stays hidden and
 * toggleFollow does nothing.
 */
package com.valnetra.sports.dsty1.ui.personal.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.ui.personal.view.anchor.AnchorZoneFragment;
import com.valnetra.sports.dsty1.ui.personal.view.community.CommunityZoneFragment;
import com.valnetra.sports.dsty1.ui.personal.view.info.InfoZoneFragment;
import com.valnetra.sports.dsty1.ui.personal.vm.InfoPersonalVM;
import com.valnetra.sports.dsty2.view.ui.fragemnt.MaterialZoneFragment;
import com.valnetra.sports.micro_video.fragment.MicroVideoZoneFragment;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.Navigator;
import callback.ResultCallback;
import resource.Resource;
import toast.ToastUtils;
import util.ImageLoader;

/**
 * A user's space opened from the news, community, video, material and anchor parts: the user's
 * name, avatar and follow button over the zones of the user's content (news, community, video,
 * material and, for an anchor, the anchor zone), each built from the space InfoPersonalVM loads;
 * "tab" picks the zone of the part it was opened from (0 news, 1 community, 2 video, 3 material,
 * 4 anchor).
 */
public class TemplateSliceActivity extends SystemBarActivity {
    private String userId;
    private int tab;
    private PersonalInfo personalInfo;
    private InfoPersonalVM viewModel;
    private ImageView avatarView;
    private TextView nameView;
    private TextView followView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * A null context is ignored. A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK,
     * which Android requires to start an activity from outside an activity task.
     */
    public static void start(Context context, String userId, int tab) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TemplateSliceActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("tab", tab);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, long userId, int tab) {
        start(context, String.valueOf(userId), tab);
    }

    public static void launch(Context context, String userId, int tab) {
        start(context, userId, tab);
    }

    public static void openUserPage(Context context, String userId, int tab) {
        start(context, userId, tab);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty1_template_slice;
    }

    /**
     * It is the user's own space only when someone is signed in (uid not 0) and the uid's decimal
     * string equals the extra. For example, uid 42 matches "42" but not "042".
     */
    private boolean isOwnSpace() {
        return UserManager.getUid() != 0 && String.valueOf(UserManager.getUid()).equals(userId);
    }

    @Override
    protected void initViews() {
        avatarView = findViewById(R.id.dsty1_slice_avatar);
        nameView = findViewById(R.id.dsty1_slice_name);
        followView = findViewById(R.id.dsty1_slice_follow);
        tabLayout = findViewById(R.id.dsty1_slice_tabs);
        viewPager = findViewById(R.id.dsty1_slice_pager);
        findViewById(R.id.dsty1_slice_back).setOnClickListener(v -> finish());
        followView.setOnClickListener(v -> toggleFollow());
        // The button stays hidden until a space loads, so it never shows before there is a
        // PersonalInfo to act on.
        followView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        tab = getIntent().getIntExtra("tab", 0);
        viewModel = obtainViewModel(InfoPersonalVM.class);
        // The two loads post to different LiveData, so only the matching one is observed, tied to
        // this activity's lifecycle.
        if (isOwnSpace()) {
            viewModel.infoLiveData.observe(this, this::onSpaceLoaded);
            viewModel.loadSelfInfo(userId);
        } else {
            viewModel.peerInfoLiveData.observe(this, this::onSpaceLoaded);
            viewModel.loadUserInfo(userId);
        }
    }

    private void onSpaceLoaded(Resource<PersonalInfo> resource) {
        // Once a space is stored, later emissions are dropped, so the pager and tabs are built
        // only once.
        if (resource == null || personalInfo != null) {
            return;
        }
        if (!resource.isSuccess() || resource.getData() == null) {
            // A failed load shows the message in place of the name and builds no pager; a later
            // successful emission can still build it.
            nameView.setText(resource.getMessage());
            return;
        }
        personalInfo = resource.getData();
        nameView.setText(personalInfo.getNickname());
        ImageLoader.load(this, personalInfo.getHeadImgUrl(), avatarView);
        followView.setVisibility(isOwnSpace() ? View.GONE : View.VISIBLE);
        showFollow();

        List<Fragment> zones = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        zones.add(InfoZoneFragment.newInstance(personalInfo));
        titles.add(getString(R.string.dsty1_zone_news));
        zones.add(CommunityZoneFragment.newInstance(personalInfo));
        titles.add(getString(R.string.dsty1_zone_community));
        zones.add(MicroVideoZoneFragment.newInstance(personalInfo));
        titles.add(getString(R.string.dsty1_zone_video));
        zones.add(MaterialZoneFragment.newInstance(personalInfo));
        titles.add(getString(R.string.dsty1_zone_material));
        // The anchor zone is added last, so tab 4 exists only for anchors; for other users it
        // falls back to 0 below.
        if (personalInfo.isAnchor()) {
            zones.add(AnchorZoneFragment.newInstance(personalInfo, personalInfo.getAnchorId()));
            titles.add(getString(R.string.dsty1_zone_anchor));
        }
        viewPager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), zones, titles));
        viewPager.setOffscreenPageLimit(zones.size());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        // An out-of-range tab opens the first zone. For example, tab 4 with four zones opens the
        // news zone.
        viewPager.setCurrentItem(tab >= 0 && tab < zones.size() ? tab : 0);
    }

    private void showFollow() {
        followView.setText(personalInfo.isAttention() ? R.string.dsty1_followed : R.string.dsty1_follow);
    }

    private void toggleFollow() {
        if (personalInfo == null) {
            return;
        }
        // A user who is not signed in is sent to log in instead of calling the server.
        if (UserManager.getUserInfo() == null) {
            Navigator.openLogin(this);
            return;
        }
        // The target state is computed first but applied only in onSuccess, so a failure leaves
        // the flag and the button text unchanged.
        final boolean follow = !personalInfo.isAttention();
        // userId must parse as an int here; a non-numeric or out-of-range id makes parseInt throw.
        viewModel.toggleFollow(Integer.parseInt(userId), follow, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                personalInfo.setAttention(follow);
                showFollow();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
