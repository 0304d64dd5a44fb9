/*
 * Binds one benefit row for the member screen: the privilege name, its value and an icon chosen by
 * privilege id. UColActivity fills it through setNewData with the rows for the selected level.
 */
package com.valnetra.sports.user.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.ui.member.bean.MemberQuanYiBean;

import java.util.List;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import font.FontManager;

public class MemberBenefisAdapter extends BaseQuickAdapter<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean, BaseViewHolder> {
    private Context context;

    public MemberBenefisAdapter(List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean> data, Context context) {
        super(LayoutRes.itemMemberBenefit);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean privilege, int position) {
        TextView privilege_value = viewHolder.getView(IdRes.tvPrivilegeValue);
        privilege_value.setTypeface(FontManager.getTypeface());
        viewHolder.setText(IdRes.tvName, privilege.getPrivilegeName());
        String value = privilege.getPrivilegeValue();
        // An empty or null value is shown as "0" so the value never reads blank.
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        // Names containing "汇率" (exchange rate) get a ratio suffix: value "5" shows "5:1", and an
        // empty value shows "0:1".
        if (privilege.getPrivilegeName().contains("汇率")) {
            viewHolder.setText(IdRes.tvPrivilegeValue, value + ":1");
        } else {
            viewHolder.setText(IdRes.tvPrivilegeValue, "" + value);
        }
        // Ids 1 to 6 each have their own icon; every other id, including 0 or negatives, falls
        // back to the default icon, so each row always sets an image.
        switch (privilege.getPrivilegeId()) {
            case 1:
                ((ImageView) viewHolder.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icPrivilege1);
                break;
            case 2:
                ((ImageView) viewHolder.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icPrivilege2);
                break;
            case 3:
                ((ImageView) viewHolder.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icPrivilege3);
                break;
            case 4:
                ((ImageView) viewHolder.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icPrivilege4);
                break;
            case 5:
                ((ImageView) viewHolder.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icPrivilege5);
                break;
            case 6:
                ((ImageView) viewHolder.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icPrivilege6);
                break;
            default:
                ((ImageView) viewHolder.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icPrivilegeDefault);
                break;
        }
    }
}
