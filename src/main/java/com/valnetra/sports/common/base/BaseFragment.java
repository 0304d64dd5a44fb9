/*
 * Base for fragments that inflate getLayoutId() and run a fixed initialization sequence in
 * initViewData: onPreInit, prepareData, findViews, initListeners, onViewsReady, onDataPrepared,
 * loadData, then startLoader. Without lazy loading, that sequence runs from onViewCreated. With
 * isLazyLoad() true, it waits until the view exists and onResume has run, and every flag tracking
 * this is reset in onDestroyView. A connectivity receiver is registered in onCreate and removed in
 * onDestroy, with this fragment as its listener. The remaining members are helpers that forward to
 * an optional PlaceholderView, a weakly held LoadingDialog, toasts and ViewModelProvider.
 */
package com.valnetra.sports.common.base;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.screen.ScreenStateListener;
import app.screen.ScreenStateMonitor;

import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.dialog.LoadingDialog;
import com.valnetra.sports.common.receiver.NetWorkStateReceiver;

import logging.Logger;

import toast.ToastUtils;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment implements View.OnClickListener
        , com.valnetra.sports.common.receiver.NetWorkStateReceiver.NetworkStateListener, ScreenStateListener {
    /**
     * Set in onAttach, together with the resources and inflater derived from it; null before
     * attach.
     */
    public Context context;
    protected LayoutInflater layoutInflater;
    protected View rootView;
    /**
     * Set true in onCreateView and again in initViewData, false in onDestroyView; read through
     * isViewReady.
     */
    protected boolean viewReady = false;
    private boolean viewCreated = false;
    private boolean inflated = false;
    private boolean dataLoaded = false;
    private boolean visibleToUser = false;// 当前Fragment是否对用户可见
    private boolean resumed = false;// Fragment生命周期是否已执行到onResume()
    private boolean visibleHintSet = false;// setUserVisibleHint是否被调用
    protected Resources resources;
    /** The host activity, set when the fragment is attached. */
    protected FragmentActivity activity;
    private NetWorkStateReceiver networkReceiver;

    /**
     * 重写该方法并返回true，则延迟到onResume之后再初始化数据
     *
     * @return true为启用延迟加载，false为关闭延迟加载
     */
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * 懒加载接口
     */
    protected void lazyLoad() {
    }

    /**
     * 应该重写该方法返回layout id
     */
    protected abstract int getLayoutId();

    /**
     * 重写该方法加载数据
     */
    protected abstract void loadData();

    /**
     * 延迟加载时，在View已创建且已执行onResume后初始化一次
     */
    private void tryLoadData() {
        if (!isLazyLoad()) {
            // 不延迟加载时数据已在onViewCreated中初始化，首次onResume后记为已加载
            dataLoaded = viewCreated && resumed;
            return;
        }
        // Lazy path: the view must exist and onResume must have run, and dataLoaded prevents a
        // second initViewData in the same view lifetime. Example: onViewCreated then onResume
        // gives one load; a later onHiddenChanged or onResume finds dataLoaded true and skips it.
        if (viewCreated && !dataLoaded && resumed) {
            initViewData();
            dataLoaded = true;
        }
    }

    /**
     * Created anew on each startLoader with this fragment as its ScreenStateListener; stopped in
     * onDestroyView.
     */
    private ScreenStateMonitor loadingHelper;

    private void stopLoader() {
        if (loadingHelper != null) loadingHelper.stop();
    }

    /**
     * Held weakly; showLoadingDialog creates a new dialog whenever the reference no longer
     * resolves.
     */
    private WeakReference<LoadingDialog> loadingDialogRef;

    protected void startLoader() {
        try {
            // Failures in creating or starting the monitor are only printed, so initViewData still
            // reaches its end.
            loadingHelper = new ScreenStateMonitor(getContext());
            loadingHelper.setListener(this);
            loadingHelper.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected <E extends View> E findViewById2(@IdRes int id) {
        if (rootView == null) {
            return null;
        } else {
            return rootView.findViewById(id);
        }
    }

    /** The view with this id in the fragment's root view, or null. */
    protected <E extends View> E findView(@IdRes int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * This and the next three methods only delegate to findView.
     */
    protected <E extends View> E findRootViewById(@IdRes int id) {
        return findView(id);
    }

    protected <E extends View> E findBaseView(@IdRes int id) {
        return findView(id);
    }

    protected <E extends View> E findViewByResId(@IdRes int id) {
        return findView(id);
    }

    protected <E extends View> E findViewInRoot(@IdRes int id) {
        return findView(id);
    }

    /** The view with this id, or null when the layout has none. */
    protected <E extends View> E findOptionalView(@IdRes int id) {
        return findView(id);
    }

    /**
     * Returns null until onCreateView has inflated a layout; onCreateView does not set rootView
     * when getLayoutId() is 0.
     */
    protected <E extends View> E findViewById(@IdRes int id) {
        if (rootView == null) {
            return null;
        } else {
            return rootView.findViewById(id);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view that uses this fragment as its listener go to the onViewClick hook.
        onViewClick(v);
    }

    /**
     * 子类重写该方法处理onClick事件
     */
    protected void onViewClick(View v) {
    }

    /**
     * 只需重写 findViews(), initListeners(), onViewsReady(), onDataPrepared()
     * 保证在合适的时机初始化相应的内容
     */
    public void initViewData() {
        try {
            // The view is marked ready before the hooks run, so isViewReady() is already true
            // inside them.
            viewReady = true;
            onPreInit();
            prepareData();
            findViews();
            initListeners();
            onViewsReady();
            onDataPrepared();
            loadData();
            startLoader();
        } catch (Exception e) {
            Logger.d(e.toString());
            if (!EnvironmentChecker.isRelease())
                Log.e(BaseFragment.class.getSimpleName(), "initViewData: ",e );
        }
    }

    /**
     * 记录可见状态并尝试延迟加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleHintSet makes onResume keep this value instead of deriving visibility from
        // isHidden().
        visibleToUser = isVisibleToUser;
        visibleHintSet = true;
        // Visibility does not gate loading: tryLoadData checks only viewCreated, resumed and
        // dataLoaded.
        tryLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibleToUser = !hidden;
        tryLoadData();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        Logger.log(this.getClass().getSimpleName() + "");
        resumed = true;
        // 若setUserVisibleHint未被调用，则以isHidden()为准
        if (!visibleHintSet) {
            visibleToUser = !isHidden();
        }
        // Checked before tryLoadData so that the first resume, which performs or records the
        // initial load, does not also refresh. Example without lazy loading: the first onResume
        // sees dataLoaded false and tryLoadData then sets it true; the second onResume calls
        // refreshOnResume.
        if (dataLoaded) {
            refreshOnResume();
        }
        tryLoadData();
    }

    /**
     * 不采用延迟加载时初始化数据，否则调用lazyLoad()
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Lazy fragments only get the lazyLoad hook here; their initViewData waits for tryLoadData
        // on resume.
        if (!isLazyLoad()) {
            initViewData();
        } else {
            lazyLoad();
        }
    }

    /**
     * 控件初始化完成后调用
     */

    protected void onViewsReady() {
    }

    /**
     * 初始化流程开始时调用
     */

    protected void onPreInit() {
    }

    /**
     * 准备数据 初始化data 在prepareData()方法中初始化
     */
    protected void prepareData() {

    }

    /**
     * 控件与监听初始化之后的初始化操作
     */

    protected void onDataPrepared() {
    }

    /**
     * 寻找并初始化View，初始化变量
     */
    protected abstract void findViews();


    /**
     * 初始化监听事件，绑定数据到View
     */
    protected abstract void initListeners();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The inflater is built from the attach context, not from the inflater later passed to
        // onCreateView.
        this.activity = getActivity();
        this.context = context;
        this.resources = context.getResources();
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The receiver is created once per instance. Any failure while registering is printed
            // and leaves the fragment without network callbacks.
            if (networkReceiver == null) {
                networkReceiver = new NetWorkStateReceiver();
            }
            networkReceiver.addListener(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(networkReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {


        // When getLayoutId() is 0, createEmptyView supplies a plain view and rootView is not
        // assigned, so the find helpers return null.
        inflated = true;
        viewReady = true;
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // A clickable root consumes touches that no child handles, so they do not fall through
            // to views beneath this fragment.
            if (isRootClickable()) {
                rootView.setClickable(true);
            }
            return rootView;
        } else {
            return createEmptyView();
        }
    }

    @Override
    public void onNetworkStateChanged(boolean isNetWorkAvailable) {

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reapplied after view state restoration, for the same reason as in onCreateView.
        if (rootView != null && isRootClickable()) {
            rootView.setClickable(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Resetting every flag lets a recreated view, such as one returning from the back
            // stack, go through initialization and lazy loading again.
            viewReady = false;
            viewCreated = false;
            inflated = false;
            dataLoaded = false;
            visibleToUser = false;
            visibleHintSet = false;
            resumed = false;
            // The screen monitor and the loading dialog belong to the view's lifetime, so they are
            // stopped and dropped with it.
            stopLoader();
            dismissLoadingDialog();
            loadingDialogRef = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在onCreate中注册，故在此注销：onDestroyView可能多次执行
        try {
            if (networkReceiver != null) {
                networkReceiver.removeListener(this);
                getContext().unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 是否可点击
     */
    protected boolean isRootClickable() {
        return true;
    }

    /**
     * getLayoutId()返回0时使用的空view，有需要的子类重写
     */
    public View createEmptyView() {
        return new View(getActivity());
    }

    /**
     * 数据已加载后，每次onResume时调用
     */
    protected void refreshOnResume() {
        // 可以重写该方法
    }

    protected void showDefaultLoadingDialog(){
        // An empty message and icon id 0 are passed on to LoadingDialog.
        showLoadingDialog("",0);
    }

    protected void showLoadingDialogWithMessage(String msg){
        showLoadingDialog(msg,0);
    }

    /**
     * 显示加载loading弹窗
     */
    protected void showLoadingDialog(String msg, @DrawableRes int iconRes){
        try{
            // Reuses the dialog while the weak reference still resolves; a new one is created and
            // set not to dim the screen behind it.
            if(loadingDialogRef==null||loadingDialogRef.get()==null){
                loadingDialogRef = new WeakReference<>(new LoadingDialog());
                loadingDialogRef.get().setDimBehind(false);
            }
            // Message and icon are updated on every call, and the dialog is shown through the
            // child fragment manager, so it belongs to this fragment. Any throwable is logged and
            // not rethrown.
            loadingDialogRef.get().setMessage(msg).setIconRes(iconRes).showDialog(getChildFragmentManager());
        }catch (Throwable e){
            Logger.d(getClass().getName() + " showDialogLoading crash:" + e.getMessage());
        }
    }

    public void showToast(String msg) {
        // showToast always uses the long duration.
        showLongToast(msg);
    }

    /**
     * 显示短时间的Toast
     *
     * @param msg the message
     */
    public void showShortToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 显示长时间的toast
     *
     * @param msg
     */
    public void showLongToast(String msg) {
        ToastUtils.showLong(msg);
    }


    /**
     * 显示加载中
     */
    public void showLoading() {
        if (getPlaceholderView() != null) getPlaceholderView().showLoading();
    }

    /** Ends the placeholder's loading state. */
    public void hideLoading() {
        if (getPlaceholderView() != null) getPlaceholderView().hideLoading();
    }

    protected void showEmptyView(String msg) {
        showEmpty(msg);
    }

    public void showErrorMessage(String msg) {
        showError(msg);
    }

    /**
     * Returns null here, so showLoading, hideLoading, showEmpty, showError, showPlaceholderContent
     * and hidePlaceholder do nothing until a subclass returns a view.
     */
    public PlaceholderView getPlaceholderView() {
        return null;
    }

    /**
     * 显示空页面
     */
    public void showEmpty(String msg) {
        if (getPlaceholderView() != null) getPlaceholderView().showEmpty(msg);
    }

    /**
     * 显示错误页面
     */
    public void showError(String msg) {
        if (getPlaceholderView() != null) getPlaceholderView().showError(msg);
    }

    public void clearError() {
        // Clears by showing the error state with an empty message, not by switching back to
        // content.
        showError("");
    }

    /**
     * 显示内容
     */
    public void showPlaceholderContent() {
        if (getPlaceholderView() != null) getPlaceholderView().showContent();
    }

    /**
     * 隐藏占位视图
     */
    public void hidePlaceholder() {
        if (getPlaceholderView() != null) getPlaceholderView().setVisibility(View.GONE);
    }

    public void hideView(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public void showView(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    /**
     * 重新加载数据
     */
    public void reloadData() {
        // Runs prepareData and loadData again, without view lookup or listener setup.
        prepareData();
        loadData();
    }

    /**
     * 关闭dialog
     */
    protected void dismissLoadingDialog() {
        try {
            // dismissAllowingStateLoss lets this run from onDestroyView after state has been
            // saved, without throwing.
            if (loadingDialogRef != null && loadingDialogRef.get() != null)
                loadingDialogRef.get().dismissAllowingStateLoss();
        } catch (Throwable e) {
            Logger.d(getClass().getName() + " hideDialogLoading crash:" + e.getMessage());
        }
    }

    public int getStatusBarHeight(){
        return com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this);
    }

    protected <T extends ViewModel> T obtainViewModel(Class<T> cls) {
        return getViewModel(cls);
    }

    protected <T extends ViewModel> T getViewModel(Class<T> cls) {
        // Scoped to this fragment. The fragment must be attached, since getActivity() supplies the
        // application for the factory.
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(cls);
    }
    protected <T extends ViewModel> T getActivityViewModel(Class<T> cls,FragmentActivity fragmentActivity) {
        // Scoped to the given activity, so that activity's fragments share one instance per class;
        // the factory still takes its application from this fragment's own activity.
        return new ViewModelProvider(fragmentActivity, new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(cls);
    }

    public WeakReference<LoadingDialog> getLoadingDialogRef() {
        return loadingDialogRef;
    }

    @Override
    public void onUserPresent() {

    }

    @Override
    public void onScreenOn() {

    }

    @Override
    public void onScreenOff() {

    }

    protected boolean isViewReady(){
        return viewReady;
    }

    /**
     * 当前fragment已经初始化完毕
     */
    protected boolean isDataLoaded(){
        return dataLoaded;
    }

    public boolean shouldRefreshOnResume(){
        return false;
    }
}
