/*
 * Abstract refresh-fragment base that declares no members of its own.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import com.valnetra.sports.common.base.BaseRefreshFragment;

public abstract class MatchDataBaseFragment extends BaseRefreshFragment {
}
