/*
 * Launched through a static helper that packs type, tab and userId into the intent. When the page
 * is set up, it fills pp_container with an AttentionFragment built from the userId and tab extras.
 * The data, listener and click hooks of BaseActivity are left empty.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.user.ui.account.fragment.AttentionFragment;

/**
 * Follow page of a user (type 1 the users they follow, 2 their fans): hosts the follow tabs of
 * {@link AttentionFragment} for the user id.
 */
public class XhsReactTranslucentActivity extends BaseActivity {

    /**
     * A Context that is not an Activity has no task to launch into, so the intent gets
     * FLAG_ACTIVITY_NEW_TASK; when started from an Activity, the page joins the caller's task.
     */
    public static void start(Context context, int type, int tab, String userId) {
        Intent intent = new Intent(context, XhsReactTranslucentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tab", tab);
        intent.putExtra("userId", userId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same behaviour as start with the same arguments.
     */
    public static void openFollowList(Context context, int type, int tab, String userId) {
        start(context, type, tab, userId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pp_fragment_container;
    }

    @Override
    protected void initViews() {
        // tab defaults to 0 and userId has no default, so an intent without userId passes null to
        // the fragment. replace, unlike add, leaves only one fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pp_container, AttentionFragment.newInstance(getIntent().getStringExtra("userId"),
                        getIntent().getIntExtra("tab", 0)))
                .commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View v) {
    }
}
