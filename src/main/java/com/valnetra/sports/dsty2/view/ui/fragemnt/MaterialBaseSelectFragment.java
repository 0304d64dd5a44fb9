/*
 * Base for refresh fragments; each subclass applies its own selection when applySelection is
 * called.
 */
package com.valnetra.sports.dsty2.view.ui.fragemnt;

import com.valnetra.sports.common.base.BaseRefreshFragment;

public abstract class MaterialBaseSelectFragment extends BaseRefreshFragment {


    /**
     *应用选择
     */
    public abstract void applySelection();
}
