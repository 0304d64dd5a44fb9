/*
 * Screen where a user writes and publishes a free or paid material post for one or two matches,
 * passed in as a MaterialPublishParams extra. bindViews reads the params, and loadData turns them
 * into match ids and asks the presenter for the match data and the publish rule. The LiveData
 * observers then fill the match views and the price selector. On submit, collectAndSubmit checks
 * the selected odds, title, reason and price, and dispatchSubmit runs keyword inspection on the
 * title and then the reason before presenter.publish sends the request. The publish result either
 * closes the page and opens a result popup, or triggers a match reload.
 */
package com.valnetra.sports.dsty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.baselib.utils.KeyboardUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.data.bean.InspectionType;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.dsty1.ui.home.widget.ComInfoDialog;
import com.valnetra.sports.dsty2.model.entity.MatchInfoBean;
import com.valnetra.sports.dsty2.model.entity.MaterialOddViewModel;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishMatch;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishMatchViewModel;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishParams;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishReqBody;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishReqMatch;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishReqMatchOdd;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishRule;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishSuccessEvent;
import com.valnetra.sports.dsty2.model.entity.OddInfoBean;
import com.valnetra.sports.dsty2.model.vm.MaterialPublishPresenterVM;
import com.valnetra.sports.dsty2.view.ui.dialog.MaterialToastDialog;
import com.valnetra.sports.dsty2.view.widget.MaterialPriceSelectorView;
import com.valnetra.sports.dsty2.view.widget.MaterialPublishMatchView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import resource.Resource;

import toast.ToastUtils;

import fastclick.FastClickUtils;

import app.content.KeywordSearcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import util.DateUtils;

public class UserSearchActivity extends BaseRefreshActivity {

    private PlaceholderView placeholderView;
    private ImageView backButton;
    private TextView submitButton;
    private MaterialPublishMatchView firstMatchView;
    private MaterialPublishMatchView secondMatchView;
    private View secondMatchDivider;
    private EditText titleEditText;
    private EditText reasonEditText;
    private MaterialPriceSelectorView priceSelector;

    /**
     * Set in bindViews only when the "params" extra is a MaterialPublishParams, otherwise null;
     * loadData checks for null before reading it.
     */
    private MaterialPublishParams params;
    private MaterialPublishPresenterVM presenter;
    /**
     * Match ids in the same order as params' match list, filled by loadData and reused by the
     * error retry and by reloadMatchList.
     */
    private List<String> matchIds = new ArrayList<>();

    /**
     * Not reassigned in this class, so dispatchSubmit always takes the inspection path.
     */
    private boolean needsInspection = true;
    // Set when the title inspection returned highlighted text, which blocks the submit after the reason check
    private boolean contentRewritten = false;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_material_publish;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected boolean isPageEventEnabled() {
        return false;
    }

    @Override
    public void initViewModel() {
        presenter = obtainViewModel(MaterialPublishPresenterVM.class);
    }

    /**
     * Registers all UI listeners and then the ViewModel observers, so the observers are attached
     * once per activity instance.
     */
    @Override
    protected void initListeners() {
        // Retry reloads the matches only when ids were collected; with no ids the tap does
        // nothing.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchIds != null && !matchIds.isEmpty()) {
                    showLoading();
                    presenter.loadMatches(matchIds);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so one submit gesture cannot start two validation and
                // publish chains.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                collectAndSubmit();
            }
        });
        ClickTracker.holder.track(submitButton);
        // Each watcher reads both fields, so the button state is correct whichever field changes
        // last.
        titleEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String title = s.toString().trim();
                    String reason = reasonEditText.getText().toString().trim();
                    updateSubmitState(title, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        reasonEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String title = titleEditText.getText().toString().trim();
                    String reason = s.toString().trim();
                    updateSubmitState(title, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        observeViewModel();
    }

    @Override
    protected void setupStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .titleBarMarginTop(getTitleBarView())
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Collects the non-null match ids and loads them behind a loading view. Example: a params list
     * [A, null, B] yields ids [A, B]. The publish rule is requested even when params is null or
     * has no matches.
     */
    @Override
    protected void loadData() {
        if (params != null) {
            List<MaterialPublishMatch> publishMatches = params.getMatchList();
            if (publishMatches != null && !publishMatches.isEmpty()) {
                for (int i = 0, size = publishMatches.size(); i < size; i++) {
                    MaterialPublishMatch item = publishMatches.get(i);
                    if (item != null) {
                        matchIds.add(item.getMatchId());
                    }
                }
                if (!matchIds.isEmpty()) {
                    showLoading();
                    presenter.loadMatches(matchIds);
                }
            }
        }
        presenter.loadPublishRule();
    }

    /**
     * Besides finding views, stores the intent params that loadData later reads. Refresh is
     * initialised, but load-more is turned off because the page has no paging.
     */
    @Override
    protected void bindViews() {
        placeholderView = UserSearchActivity.this.findView(IdRes.placeholder_view);
        initRefresh();
        setAutoLoadMoreEnabled(false);
        setLoadMoreEnabled(false);
        backButton = findView(IdRes.iv_back);
        submitButton = findView(IdRes.tv_submit);
        firstMatchView = findView(IdRes.match_view_first);
        secondMatchView = findView(IdRes.match_view_second);
        secondMatchDivider = findView(IdRes.match_divider);
        titleEditText = findView(IdRes.et_title);
        reasonEditText = findView(IdRes.et_reason);
        priceSelector = findView(IdRes.price_selector);
        Intent intent = UserSearchActivity.this.getIntent();
        Serializable serializable;
        if (intent != null) {
            serializable = intent.getSerializableExtra("params");
            if (serializable instanceof MaterialPublishParams) {
                params = ((MaterialPublishParams) serializable);
            }
        }
    }

    /**
     * On each ACTION_DOWN outside the focused EditText the soft keyboard is hidden. The event is
     * still passed to super, so the tapped view gets its touch as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideView(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        finishPage();
        super.onBackPressed();
    }

    @Override
    protected void onContentViewCreated(View contentView) {
    }

    /**
     * The blocking dialog shown here is hidden by the publishLiveData observer when the result
     * arrives.
     */
    private void submitRequest(MaterialPublishReqBody body) {
        showLoadingDialog();
        presenter.publish(body);
    }

    private void finishPage() {
        UserSearchActivity.this.finish();
    }

    /**
     * The result comes back on reloadedMatchesLiveData, which only rebinds the existing views
     * through refreshMatches.
     */
    private void reloadMatchList() {
        presenter.reloadMatches(matchIds);
    }

    /**
     * Enabled only when both trimmed texts are non-empty, so a field holding only spaces keeps the
     * button off. The selected state mirrors enabled so the button style follows it.
     */
    private void updateSubmitState(String title, String reason) {
        boolean enable = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(reason);
        submitButton.setEnabled(enable);
        submitButton.setSelected(enable);
    }

    // True when the focused view is an EditText and the touch lies outside its bounds
    private boolean isTouchOutsideView(View view, MotionEvent event) {
        // Bounds use window coordinates, and the comparisons are strict, so a touch exactly on an
        // edge counts as outside. Example: an EditText at (40, 300) sized 200x50 keeps the
        // keyboard for 40 < x < 240 and 300 < y < 350.
        if ((view != null) && (view instanceof EditText)) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    // Checks the title first, then the reason; the request is sent only if neither was flagged
    private void inspectTitle(final MaterialPublishReqBody body) {
        // Title check uses request id 1. A highlighted result replaces the title text and sets
        // contentRewritten, but the reason is still checked so both fields can show their
        // highlights. In onFailed2, code 200 goes on to the reason, and any other code shows a
        // warning and ends the chain.
        KeywordSearcher.getInstance()
                .searchHighlighted(1, body.getTitle(), InspectionType.MATERIAL_COMMENT,
                        UserSearchActivity.this, new KeywordSearcher.SpannedResultListener() {
                            @Override
                            public void onSuccess2(SpannableString highlighted) {
                                setTextSafely(titleEditText, highlighted);
                                contentRewritten = true;
                                inspectReason(body);
                            }

                            @Override
                            public void onFailed2(int errorCode) {
                                contentRewritten = false;
                                if (errorCode == 200) {
                                    inspectReason(body);
                                } else {
                                    ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                                }
                            }
                        });
    }

    /**
     * The only place the inspection path calls submitRequest: the reason check must end in
     * onFailed2 with code 200 while contentRewritten is false. A highlighted reason only updates
     * the field, so the user has to edit and submit again. contentRewritten is rewritten by every
     * title check, so a flag from an earlier attempt does not carry over.
     */
    private void inspectReason(final MaterialPublishReqBody body) {
        KeywordSearcher.getInstance()
                .searchHighlighted(2, body.getReason(), InspectionType.MATERIAL_COMMENT,
                        UserSearchActivity.this, new KeywordSearcher.SpannedResultListener() {
                            @Override
                            public void onSuccess2(SpannableString highlighted) {
                                setTextSafely(reasonEditText, highlighted);
                            }

                            @Override
                            public void onFailed2(int errorCode) {
                                if (errorCode != 200) {
                                    ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                                } else if (!contentRewritten) {
                                    submitRequest(body);
                                }
                            }
                        });
    }

    /**
     * Null views are ignored, and exceptions from setText are printed and swallowed so an
     * inspection callback cannot crash the page.
     */
    private void setTextSafely(EditText view, SpannableString text) {
        if (view == null) {
            return;
        }
        try {
            view.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request step by step and stops at the first failed check, showing a dialog:
     * selected odds on each visible match, at least one match, title, reason, then price. Title
     * length must be 10 to 50 after trimming, so 9 characters is too short and 51 too long. Reason
     * length must be 30 to 1000.
     */
    private void collectAndSubmit() {
        MaterialPublishReqBody body = new MaterialPublishReqBody();
        List<MaterialPublishReqMatch> publishMatches = new ArrayList<>();
        // Only visible match views are read. A view that is visible but has null data is skipped
        // without a message.
        if (firstMatchView.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel mainVm = firstMatchView.getData();
            if (mainVm != null) {
                List<MaterialOddViewModel> selectOdds = mainVm.getSelectOdd();
                if (selectOdds == null || selectOdds.isEmpty()) {
                    showToast(ApiConstants.TIP_SELECT_ODD);
                    return;
                }
                MaterialPublishReqMatch reqMatch = buildReqMatch(mainVm);
                publishMatches.add(reqMatch);
            }
        }
        if (secondMatchView.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel subVm = secondMatchView.getData();
            if (subVm != null) {
                List<MaterialOddViewModel> selectOdds = subVm.getSelectOdd();
                if (selectOdds == null || selectOdds.isEmpty()) {
                    showToast(ApiConstants.TIP_SELECT_ODD);
                    return;
                }
                MaterialPublishReqMatch reqMatch = buildReqMatch(subVm);
                publishMatches.add(reqMatch);
            }
        }
        // Level label and author name are always sent as empty strings.
        body.setLevelLabel("");
        body.setAuthorName("");

        // Reached when neither view was visible with data, so nothing was added.
        if (publishMatches.isEmpty()) {
            showToast(ApiConstants.TIP_SELECT_ODD);
            return;
        }

        body.setMatchList(publishMatches);
        String title = titleEditText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast(getString(StringRes.material_title_empty));
            return;
        } else {
            if (title.length() < 10) {
                showToast(getString(StringRes.material_title_too_short));
                return;
            }
            if (title.length() > 50) {
                showToast(getString(StringRes.material_title_too_long));
                return;
            }
        }
        body.setTitle(title);

        String reason = reasonEditText.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showToast(getString(StringRes.material_reason_empty));
            return;
        } else {
            if (reason.length() < 30) {
                showToast(getString(StringRes.material_reason_too_short));
                return;
            }
            if (reason.length() > 1000) {
                showToast(getString(StringRes.material_reason_too_long));
                return;
            }
        }
        body.setReason(reason);
        // An empty price asks the user to confirm a free post; a price of "0" is sent as free
        // without asking; any other price is sent with the selector's pay type.
        String price = getPrice();
        String payType = priceSelector.getPayType();
        if (TextUtils.isEmpty(price)) {
            // No price chosen: ask whether to publish for free
            final CommonDialog dialog = new CommonDialog(UserSearchActivity.this,
                    getString(StringRes.material_free_confirm_title), getString(StringRes.material_free_confirm_message));
            dialog.show();
            dialog.setPositiveText(getString(StringRes.material_free_confirm_button));
            dialog.setButtonListener(new CommonDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // Confirming a free post sets price and pay type to "0" and then follows the
                    // same dispatch path as a priced post.
                    body.setPrice("0");
                    body.setPayType("0");
                    dispatchSubmit(body);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
        } else {
            if (!"0".equals(price)) {
                body.setPrice(price);
                body.setPayType(payType);
            } else {
                body.setPrice("0");
                body.setPayType("0");
            }
            dispatchSubmit(body);
        }
    }

    /**
     * Chooses between keyword inspection, which may end in submitRequest, and a direct submit.
     */
    private void dispatchSubmit(MaterialPublishReqBody body) {
        if (needsInspection) {
            inspectTitle(body);
        } else {
            submitRequest(body);
        }
    }

    private String getPrice() {
        return priceSelector.getPrice();
    }

    /**
     * Caller must already have checked that the selected odds list is non-empty, because index 0
     * is read without a check. The first odd fills ods and ptResult, and an optional second one
     * fills bothOds and bothPtResult. When the match is null, only the odds values are set.
     */
    private MaterialPublishReqMatch buildReqMatch(MaterialPublishMatchViewModel vm) {
        MaterialPublishReqMatch reqMatch = new MaterialPublishReqMatch();
        List<MaterialOddViewModel> selectOdds = vm.getSelectOdd();
        MatchInfoBean match = vm.getMatch();
        MaterialOddViewModel firstOdd = selectOdds.get(0);
        if (firstOdd != null) {
            reqMatch.setOds(firstOdd.getValue());
            if (match != null) reqMatch.setPtResult(firstOdd.getPtsResult(match.getSportType()));
        }
        if (selectOdds.size() > 1) {
            MaterialOddViewModel secondOdd = selectOdds.get(1);
            if (secondOdd != null) {
                reqMatch.setBothOds(secondOdd.getValue());
                if (match != null) reqMatch.setBothPtResult(secondOdd.getPtsResult(match.getSportType()));
            }
        }
        if (match != null) {
            String pt = vm.getPlayType();
            reqMatch.setGuestTeamName(match.getGuestTeamName());
            reqMatch.setHostTeamName(match.getHostTeamName());
            reqMatch.setLabels(match.getLabels());
            reqMatch.setLeagueId(match.getLeagueId());
            reqMatch.setLeagueName(match.getLeagueName());
            reqMatch.setMatchId(match.getMatchId());
            reqMatch.setMatchStatus(match.getStatus());
            // Match time is parsed as a long and sent in the "yyyy-MM-dd HH:mm:ss" format.
            reqMatch.setMatchTime(DateUtils.formatTime(NumberUtils.parseLong(match.getMatchTime()), "yyyy-MM-dd HH:mm:ss"));
            reqMatch.setPlayType(pt);
            reqMatch.setSportId(match.getSportType());
            OddInfoBean odd = vm.getPlayOdd();
            // Without a play odd the request keeps the match fields but has no hp and no matchOdd.
            if (odd == null) return reqMatch;
            // Play types 1, 3 and 5 carry a handicap value
            boolean isHp = "1".equals(pt) || "3".equals(pt) || "5".equals(pt);
            reqMatch.setHp(isHp ? odd.getOvalueNum() : "");
            MaterialPublishReqMatchOdd matchOdd = new MaterialPublishReqMatchOdd();
            matchOdd.setWin(odd.getValueForType1());
            // Draw value by play type: "2" or "5" use the X value, "1" uses ovalue, "3" uses
            // ovalueNum, and any other type uses ovalue. Example: play type "5" gets hp =
            // ovalueNum and draw = valueForTypeX.
            if ("2".equals(pt) || "5".equals(pt)) {
                matchOdd.setDraw(odd.getValueForTypeX());
            } else if ("1".equals(pt)) {
                matchOdd.setDraw(odd.getOvalue());
            } else {
                if ("3".equals(pt)) {
                    matchOdd.setDraw(odd.getOvalueNum());
                } else {
                    matchOdd.setDraw(odd.getOvalue());
                }
            }
            matchOdd.setLose(odd.getValueForType2());
            matchOdd.setPlayType(odd.getTypeId());
            matchOdd.setHp(isHp ? odd.getOvalueNum() : "");
            reqMatch.setMatchOdd(matchOdd);
        }
        return reqMatch;
    }

    /**
     * Team ranks come from params' match list at the same index as the loaded item, so the loaded
     * order must match params order. Showing or hiding the second view and its divider also
     * decides whether collectAndSubmit includes a second match.
     */
    private void bindMatches(List<MaterialPublishMatchViewModel> items) {
        boolean isDouble = items.size() > 1;
        MaterialPublishMatchViewModel firstVm = items.get(0);
        MaterialPublishMatch match = params.getMatchList().get(0);
        String hostRank = match.getHostTeamRank();
        String guestRank = match.getGuestTeamRank();
        firstMatchView.bindWithRank(firstVm, isDouble, hostRank, guestRank);
        if (isDouble) {
            MaterialPublishMatchViewModel secondVm = items.get(1);
            MaterialPublishMatch match1 = params.getMatchList().get(1);
            String hostRank1 = match1.getHostTeamRank();
            String guestRank1 = match1.getGuestTeamRank();
            secondMatchView.bindWithRank(secondVm, isDouble, hostRank1, guestRank1);
            secondMatchView.setVisibility(View.VISIBLE);
            secondMatchDivider.setVisibility(View.VISIBLE);
        } else {
            secondMatchView.setVisibility(View.GONE);
            secondMatchDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds the data after a reload without ranks and without changing visibility, so the layout
     * chosen by bindMatches stays in place.
     */
    private void refreshMatches(List<MaterialPublishMatchViewModel> items) {
        boolean isDouble = items.size() > 1;
        MaterialPublishMatchViewModel firstVm = items.get(0);
        firstMatchView.bind(firstVm, isDouble);
        if (isDouble) {
            MaterialPublishMatchViewModel secondVm = items.get(1);
            secondMatchView.bind(secondVm, isDouble);
        }
    }

    private void observeViewModel() {
        presenter.matchesLiveData.observe(UserSearchActivity.this, new Observer<Resource<List<MaterialPublishMatchViewModel>>>() {
            @Override
            public void onChanged(Resource<List<MaterialPublishMatchViewModel>> listResource) {
                // Loading is cleared first, so every outcome leaves the page out of the loading
                // state. Empty or missing data shows the error message and hides the submit
                // button, so nothing can be published without matches.
                hideLoading();
                if (listResource != null) {
                    List<MaterialPublishMatchViewModel> data = listResource.getData();
                    if (data != null && !data.isEmpty()) {
                        submitButton.setVisibility(View.VISIBLE);
                        bindMatches(data);
                    } else {
                        String message = listResource.getMessage();
                        showMessage(TextUtils.isEmpty(message) ? getString(StringRes.common_error_tip) : message);
                        submitButton.setVisibility(View.GONE);
                    }
                } else {
                    showMessage(getString(StringRes.common_error_tip));
                    submitButton.setVisibility(View.GONE);
                }
            }
        });
        presenter.reloadedMatchesLiveData.observe(UserSearchActivity.this, new Observer<Resource<List<MaterialPublishMatchViewModel>>>() {
            @Override
            public void onChanged(Resource<List<MaterialPublishMatchViewModel>> listResource) {
                if (listResource != null) {
                    List<MaterialPublishMatchViewModel> data = listResource.getData();
                    if (data != null && !data.isEmpty()) {
                        refreshMatches(data);
                    } else {
                        String message = listResource.getMessage();
                        ToastUtils.show(TextUtils.isEmpty(message) ? getString(StringRes.common_error_tip) : message);
                    }
                } else {
                    ToastUtils.show(getString(StringRes.common_error_tip));
                }
            }
        });
        // Pairs with submitRequest by hiding its dialog first. On success it broadcasts the
        // publish event, opens the result popup with the returned data and params' source flag,
        // and closes this page.
        presenter.publishLiveData.observe(UserSearchActivity.this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> listResource) {
                hideLoadingDialog();
                if (listResource != null) {
                    if (listResource.isSuccess()) {
                        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class)
                                .post(new MaterialPublishSuccessEvent());
                        FullScreenPopupActivity.launch(UserSearchActivity.this, listResource.getData(), params.isFromMatchSelect());
                        UserSearchActivity.this.finish();
                    } else {
                        String msg = listResource.getMessage();
                        // This code or message means the matches must be reloaded before publishing again
                        if (80037 == listResource.getCode() || ApiConstants.MSG_RELOAD_MATCHES.equals(msg)) {
                            reloadMatchList();
                            ToastUtils.show(ApiConstants.MSG_RELOAD_MATCHES);
                        } else {
                            ToastUtils.show(TextUtils.isEmpty(msg) ? getString(StringRes.common_error_tip) : msg);
                        }
                    }
                } else {
                    ToastUtils.show(getString(StringRes.common_error_tip));
                }
            }
        });
        // A failed or empty rule result is ignored, so the price selector keeps whatever state it
        // already had.
        presenter.publishRuleLiveData.observe(UserSearchActivity.this, new Observer<Resource<MaterialPublishRule>>() {
            @Override
            public void onChanged(Resource<MaterialPublishRule> listResource) {
                hideLoadingDialog();
                if (listResource != null && listResource.isSuccess()) {
                    MaterialPublishRule rule = listResource.getData();
                    if (rule != null) {
                        priceSelector.setPublishRule(rule);
                    }
                }
            }
        });
    }

    /**
     * Shows the message as a modal dialog that closes when the user confirms; cancel does nothing.
     */
    public void showToast(String msg) {
        MaterialToastDialog dialog = new MaterialToastDialog(this, msg, false);
        dialog.show();
        dialog.setListener(new ComInfoDialog.ComInfoListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Puts the params under the "params" key that bindViews reads. A Fragment owner uses its host
     * activity as the intent context, and a null owner or any other owner type launches nothing.
     */
    public static void start(LifecycleOwner owner, MaterialPublishParams params) {
        if (owner == null) {
            return;
        } else if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), UserSearchActivity.class);
            intent.putExtra("params", params);
            fragment.startActivity(intent);
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, UserSearchActivity.class);
            intent.putExtra("params", params);
            activity.startActivity(intent);
        }
    }

}
