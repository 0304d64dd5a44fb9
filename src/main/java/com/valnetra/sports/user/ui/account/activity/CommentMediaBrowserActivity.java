/*
 * Lists saved withdrawal accounts of one bind type (intent extra "bindType", default 1), loaded
 * through AliPayAccountListVM. Tapping a row opens ItemRedirectActivity for its account. Tapping
 * the account_action child asks for confirmation, unbinds and removes the row on success. The
 * action button opens one of two bind pages, and two LiveEventBus bind-success events trigger a
 * reload. The position field carries the tapped row index from the child click to the unbind
 * result.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.adapter.WdAccountListAdapter;
import com.valnetra.sports.user.data.WdAccount;
import com.valnetra.sports.user.data.WdAccountReqBody;
import com.valnetra.sports.user.ui.account.activity.vm.AliPayAccountListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import toast.ToastUtils;

import java.util.List;

public class CommentMediaBrowserActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private PlaceholderView placeholderView;
    private Button actionButton;

    private WdAccountListAdapter adapter;
    private AliPayAccountListVM viewModel;
    /**
     * Type 1 selects the gpe title, the g4x button text and DianDianSettingActivity as the bind
     * page; any other value selects the alternatives.
     */
    private int bindType = 1;
    /**
     * -1 until an account_action tap; the unbind observer removes the row at this index.
     */
    private int position = -1;

    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying re-runs initData, which hides the placeholder and reloads the list.
                initData();
            }
        });
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                onTitleAction(v, action, extra);
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBindPage();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positionCp) {
                // Any exception while reading the item is printed and the tap is ignored.
                try {
                    int viewId = view.getId();
                    WdAccount account = CommentMediaBrowserActivity.this.adapter.getItem(positionCp);
                    if (account == null) {
                        return;
                    }
                    // Only the account_action child (the one the adapter registers) starts an
                    // unbind, and its index is stored before the dialog opens.
                    if (viewId == IdRes.account_action) {
                        position = positionCp;
                        showUnbindDialog(account);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up by index in the adapter's data and passes its account string
                // with the current bindType.
                ItemRedirectActivity.launch(CommentMediaBrowserActivity.this, bindType, CommentMediaBrowserActivity.this.adapter.getData().get(position).getAccount());
            }
        });
        // A null result is ignored. A null or empty list shows an empty placeholder message, and a
        // failure shows the error placeholder. Only a non-empty list replaces the adapter data.
        viewModel.accountList.observe(this, new Observer<Resource<List<WdAccount>>>() {
            @Override
            public void onChanged(Resource<List<WdAccount>> res) {
                hideLoadingView();
                if(res != null) {
                    if(res.isSuccess()) {
                        List<WdAccount> datas = res.getData();
                        if(datas == null || datas.isEmpty()) {
                            showPlaceholderMessage("");
                        } else {
                            adapter.setNewData(datas);
                        }
                    } else {
                        showPlaceholderError("");
                    }
                }
            }
        });
        // Dismisses the loading dialog started by unbindAccount. On success it toasts and removes
        // the row saved in position; on failure it shows the server message.
        viewModel.unbindResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                dismissLoadingDialog();
                if(stringResource != null) {
                    if(stringResource.isSuccess()) {
                        ToastUtils.show(ResourceUtils.getString(StringIds.g40));
                        adapter.remove(position);
                    } else {
                        ToastUtils.show(stringResource.getMessage());
                    }
                }
                
            }
        });
        
        // Either bind-success event reloads accounts of this screen's bindType. The observers
        // follow this activity's lifecycle.
        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).observe(CommentMediaBrowserActivity.this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                viewModel.loadAccounts(bindType);
            }
        });
        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).observe(CommentMediaBrowserActivity.this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                viewModel.loadAccounts(bindType);
            }
        });
    }

    private void onTitleAction(View v, int position, String title) {
        if (position == 2) {
            finish();
        }
    }

    @Override
    protected void initData() {
        hidePlaceholder();
        viewModel.loadAccounts(bindType);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ga4;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void initViews() {
        // bindType is read from the intent before the title and button text are set, so both
        // labels match the extra.
        titleBar = findView(IdRes.qxv);
        placeholderView = findView(IdRes.rc);
        actionButton = findView(IdRes.qfq);
        RecyclerView recyclerView = findView(IdRes.pj);
        adapter = new WdAccountListAdapter();
        recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        if (intent != null) {
            bindType = intent.getIntExtra("bindType", 1);
        }
        titleBar.setCenterTitle(bindType == 1 ? ResourceUtils.getString(StringIds.gpe) : ResourceUtils.getString(StringIds.g4i));
        actionButton.setText(bindType == 1 ? ResourceUtils.getString(StringIds.g4x) : ResourceUtils.getString(StringIds.g4f));
    }



    private void openBindPage() {
        // bindType 1 opens DianDianSettingActivity; any other value opens AdGyrosEasterEggActivity
        // with false.
        if(1 == bindType) {
            DianDianSettingActivity.start(CommentMediaBrowserActivity.this.getActivityContext());
        } else {
            AdGyrosEasterEggActivity.start(CommentMediaBrowserActivity.this, false);
        }
        
    }

    /**
     * Confirm dismisses the dialog and then unbinds; cancel only dismisses. The confirm text is
     * set after show().
     */
    private void showUnbindDialog(WdAccount account) {
        CommonDialog commonDialog = new CommonDialog(this, "", ResourceUtils.getString(StringIds.g4j));
        commonDialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                Dialog dialog = commonDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                unbindAccount(account);
            }

            @Override
            public void cancel() {
                Dialog dialog = commonDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText(ResourceUtils.getString(StringIds.gk8));
    }

    /**
     * Puts bindType in the intent that initViews reads when the screen is built.
     */
    public static void start(Context context, int bindType) {
        Intent intent = new Intent(context, CommentMediaBrowserActivity.class);
        intent.putExtra("bindType", bindType);
        context.startActivity(intent);
    }

    /**
     * Copies the account's fields into the request with an empty code. It then shows the loading
     * dialog that the unbindResult observer dismisses.
     */
    private void unbindAccount(WdAccount account) {
        WdAccountReqBody wdAccountReqBody = new WdAccountReqBody();
        wdAccountReqBody.setAccount(account.getAccount());
        wdAccountReqBody.setBankName(account.getBankName());
        wdAccountReqBody.setBankType(account.getBankType());
        wdAccountReqBody.setCode("");
        wdAccountReqBody.setId(account.getId());
        wdAccountReqBody.setIdCard(account.getIdCard());
        wdAccountReqBody.setName(account.getName());
        showDefaultLoading();
        viewModel.unbind(wdAccountReqBody);
    }

    @Override
    public void initViewModel() {
        viewModel = obtainViewModel(AliPayAccountListVM.class);
    }
}
