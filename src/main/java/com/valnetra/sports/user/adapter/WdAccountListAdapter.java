/*
 * Renders saved withdrawal accounts as cards, choosing between an Alipay layout and a bank-card
 * layout for each item. Each bind first hides the optional views, then shows the set for the
 * item's type, masks the name and account through StringUtils, and sets the background and logo.
 * Taps on the account_action view are passed to the adapter's child-click listener and are not
 * handled here.
 */
package com.valnetra.sports.user.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.user.data.WdAccount;

import java.util.ArrayList;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import bank.BankResMapper;

import font.FontManager;

import util.StringUtils;

public class WdAccountListAdapter extends BaseQuickAdapter<WdAccount, BaseViewHolder> {
  public WdAccountListAdapter() {
    // Starts from a fresh empty list, so rows appear only after data is set or added.
    super(LayoutRes.item_wd_account, new ArrayList<WdAccount>());
  }

  @Override
  protected void  convert(BaseViewHolder helper, WdAccount item, int position) {
      ViewGroup ll = helper.getView(IdRes.ll_account);
      ImageView back_iv = helper.getView(IdRes.iv_bank_logo);
      ViewGroup llCompany = helper.getView(IdRes.ll_company);
      TextView back_name = helper.getView(IdRes.tv_bank_name);
      TextView tvName = helper.getView(IdRes.tv_holder_name);
      TextView tvBankCode = helper.getView(IdRes.tv_bank_code);
      // The custom typeface is applied only to the card number view.
      Typeface typeface = FontManager.getTypeface();
      tvBankCode.setTypeface(typeface);
      TextView tvAlipayCode = helper.getView(IdRes.tv_alipay_code);
      TextView tvAlipayName = helper.getView(IdRes.tv_alipay_name);
      helper.addOnClickListener(IdRes.account_action);

//      bankType 1 为支付宝账号，其余按银行卡显示
      llCompany.setVisibility(View.GONE);
      // Together with llCompany above, every optional view starts hidden on each bind because rows
      // are recycled; without this, views shown for the previous item would stay visible.
      tvBankCode.setVisibility(View.GONE);
      tvAlipayCode.setVisibility(View.GONE);
      tvAlipayName.setVisibility(View.GONE);
      String bankType = item.getBankType();
      String name = StringUtils.maskName(item.getName());
      // The constant-first equals sends a null bankType to the bank-card branch instead of
      // throwing.
      if ("1".equals(bankType)) {
        tvAlipayCode.setVisibility(View.VISIBLE);
        tvAlipayName.setVisibility(View.VISIBLE);
        String account = item.getAccount();
        tvAlipayCode.setText(ResourceUtils.getString(StringIds.alipay_account_prefix) + StringUtils.maskAccount(account));
        tvAlipayName.setText(ResourceUtils.getString(StringIds.alipay_name_prefix) + name);
        ll.setBackgroundResource(DrawableIds.bg_alipay_card);
        back_iv.setImageResource(DrawableIds.ic_alipay);
      } else {
        llCompany.setVisibility(View.VISIBLE);
        tvBankCode.setVisibility(View.VISIBLE);
        back_name.setText(item.getBankName());
        tvName.setText(name);
        tvBankCode.setText(StringUtils.maskCardNumber(item.getAccount(), true, 4, 4, 4));
        // Both the card background and the logo are looked up from the bank name through
        // BankResMapper.
        ll.setBackgroundResource(BankResMapper.getBankBackground(item.getBankName()));
        back_iv.setImageResource(BankResMapper.getBankIcon(item.getBankName()));
      }
  }
}
