/*
 * Builds its whole layout in code: a scrolling column with a title, one line for the user's
 * nobility and balance, and a column of tier rows. On create it gets the activity's VipHomeVM,
 * hands it the VipHomeParam from the intent or an empty one, observes the user info and the tier
 * list, then calls fetchVipList. The user line and the tier rows are rebuilt each time their
 * LiveData delivers. The two static startVipHome helpers open the activity for a result.
 */
package com.valnetra.sports.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.live.UserVipInfo;
import com.valnetra.sports.baselib.data.live.data.entity.VipData;
import com.valnetra.sports.baselib.data.live.data.entity.VipHomeParam;
import com.valnetra.sports.common.vm.VipHomeVM;

/**
 * The nobility (VIP) home page of a live room: the user's current nobility and balance, and the
 * tiers with their perks. Opened for a result from the chat room. Built in code.
 */
public class PoiActivityV2 extends AppCompatActivity {

    /**
     * The param stored under this key is read back with getSerializableExtra and cast to
     * VipHomeParam.
     */
    private static final String EXTRA_PARAM = "KEY_VIP_HOME_PARAM";

    private VipHomeVM viewModel;
    private TextView userText;
    private LinearLayout tierLayout;

    public static void startVipHome(Activity activity, int requestCode, VipHomeParam param) {
        // A null activity makes the call do nothing.
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, PoiActivityV2.class).putExtra(EXTRA_PARAM, param), requestCode);
    }

    public static void startVipHome(Fragment fragment, int requestCode, VipHomeParam param) {
        // The call also does nothing when the fragment has no context, because the intent is built
        // from that context.
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        fragment.startActivityForResult(new Intent(fragment.getContext(), PoiActivityV2.class).putExtra(EXTRA_PARAM, param), requestCode);
    }

    /**
     * Converts dp to whole pixels by truncation. For example, 10 dp at density 2.625 is 26.25,
     * which becomes 26 px.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(16), dp(16), dp(16));
        TextView title = new TextView(this);
        title.setText(R.string.projcore_vip_title);
        title.setTextSize(18);
        root.addView(title);
        userText = new TextView(this);
        userText.setPadding(0, dp(8), 0, dp(8));
        root.addView(userText);
        tierLayout = new LinearLayout(this);
        tierLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(tierLayout);
        scroll.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);

        // The ViewModel is scoped to this activity, so it survives a configuration change and the
        // same VipHomeVM comes back.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(VipHomeVM.class);
        VipHomeParam param = (VipHomeParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        // Falls back to an empty param when the extra is missing, so setVipParam is never passed
        // null.
        viewModel.setVipParam(param != null ? param : new VipHomeParam());
        // A null response is passed on as null, and showUser then blanks the line.
        viewModel.userVipInfoData.observe(this, res -> showUser(res == null ? null : res.getData()));
        viewModel.vipListData.observe(this, res -> {
            // The rows are cleared on every delivery, so they never pile up across updates.
            tierLayout.removeAllViews();
            if (res != null && res.isSuccess() && res.getData() != null) {
                for (VipData data : res.getData()) {
                    tierLayout.addView(tierView(data));
                }
            } else {
                // A failed response, or one with null data, is shown as a single line with the
                // response message. A null response shows a blank line.
                TextView empty = new TextView(this);
                empty.setText(res == null ? "" : res.getMessage());
                tierLayout.addView(empty);
            }
        });
        viewModel.fetchVipList();
    }

    private void showUser(UserVipInfo info) {
        if (info == null) {
            userText.setText("");
            return;
        }
        // For a user without VIP the nobility part is empty, so only the balance carries
        // information in the formatted line.
        String nobility = info.isVip() ? info.getName() + " " + info.getExpireDate() : "";
        userText.setText(getString(R.string.projcore_vip_user, nobility, info.getBalance()));
    }

    private TextView tierView(VipData data) {
        TextView tv = new TextView(this);
        tv.setPadding(0, dp(10), 0, dp(10));
        StringBuilder sb = new StringBuilder();
        sb.append(data.getName());
        // The discount and each perk are added only when they are not null. Perks go one per line,
        // in the order noble, mount, talk, seat, broadcast. Example: a tier with a name, a
        // discount, a mount and a seat gives three lines: the name with the discount, then the
        // mount, then the seat.
        if (data.getDiscount() != null) {
            sb.append("  ").append(data.getDiscount());
        }
        for (String perk : new String[]{data.getNoble(), data.getMount(), data.getTalk(), data.getSeat(), data.getBroadCast()}) {
            if (perk != null) {
                sb.append('\n').append(perk);
            }
        }
        tv.setText(sb.toString());
        return tv;
    }
}
