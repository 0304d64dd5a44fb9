/*
 * Fetches member data from the server and publishes each result on its own LiveDataWrap for pages
 * to observe. Every public method builds a params map, issues one request through the shared api
 * client, and on success sets the data or on failure sets the error code and message on the
 * matching wrapper. Each subscription goes to the base class's addDisposable. The methods share no
 * state besides the client and need no call order. Only loadHistory and exchangeTickets send
 * parameters.
 */
package com.valnetra.sports.user.ui.member.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.ui.member.bean.MemberDoneTaskBean;
import com.valnetra.sports.user.ui.member.bean.MemberLevelBean;
import com.valnetra.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;
import com.valnetra.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanQuanyiBean;
import com.valnetra.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanResultiBean;
import com.valnetra.sports.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.valnetra.sports.user.ui.member.bean.MemberQuanYiBean;
import com.valnetra.sports.user.ui.member.bean.MemberUnDoneTaskBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Membership: level and privileges, tasks, rules, ticket-to-diamond exchange and its history.
 */
public class MemberVM extends BaseViewModel {
    static final String LOAD_EXCHANGE_INFO_PATH = "/app/member/exchange/info";
    static final String EXCHANGE_TICKETS_PATH = "/app/member/exchange";
    /**
     * Same path as LOAD_MEMBER_LEVEL_PATH below, so requestLevel and loadMemberLevel make the same
     * request and differ only in the wrapper they fill.
     */
    static final String REQUEST_LEVEL_PATH = "/app/member/level";
    static final String REQUEST_PRIVILEGE_PATH = "/app/member/privilege";
    static final String LOAD_UN_DO_TASKS_PATH = "/app/member/task/undo";
    static final String LOAD_RULES_PATH = "/app/member/rules";
    static final String LOAD_HISTORY_PATH = "/app/member/exchange/history";
    static final String LOAD_MEMBER_LEVEL_PATH = "/app/member/level";

    /**
     * One client serves every request of this view model.
     */
    private final ApiClient api = new ApiClient();
    /**
     * Each wrapper is fed by a single loader; exchangeResultData, for one, is set only by
     * exchangeTickets.
     */
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanQuanyiBean> exchangeInfoData = new LiveDataWrap<>();
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanResultiBean> exchangeResultData = new LiveDataWrap<>();
    /**
     * doneTaskData and doneTasksData below both receive every result of loadDoneTasks.
     */
    public LiveDataWrap<List<MemberDoneTaskBean>> doneTaskData = new LiveDataWrap<>();
    public LiveDataWrap<MemberLevelBean> levelData = new LiveDataWrap<>();
    public LiveDataWrap<MemberQuanYiBean> privilegeData = new LiveDataWrap<>();
    public LiveDataWrap<MemberUnDoneTaskBean> undoTasksData = new LiveDataWrap<>();
    public LiveDataWrap<List<MemberDoneTaskBean>> doneTasksData = new LiveDataWrap<>();
    public LiveDataWrap<List<MemberQuanRuleAndShuomingBean>> rulesData = new LiveDataWrap<>();
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanHistoryiBean> historyData = new LiveDataWrap<>();
    public LiveDataWrap<MemberLevelBean> memberLevelData = new LiveDataWrap<>();

    public MemberVM(@NonNull Application application) {
        super(application);
    }

    public void loadExchangeInfo() {
        Map<String, Object> params = new HashMap<>();
        // Sends no parameters. The cast to ErrorConsumer gives the error lambda that target type,
        // which is what exposes getErrorCode and getErrorMsg.
        addDisposable(api.queryEntity(true, params, LOAD_EXCHANGE_INFO_PATH, MemberQiupiaoChangeQiuzuanQuanyiBean.class)
                .subscribe(data -> exchangeInfoData.setData(data),
                        (ErrorConsumer) error -> exchangeInfoData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * ticket and rate are sent as given, with no check here; the result or error lands on
     * exchangeResultData.
     */
    public void exchangeTickets(int ticket, int rate) {
        Map<String, Object> params = new HashMap<>();
        params.put("ticket", ticket);
        params.put("rate", rate);
        // The only call in this class that passes false as the first argument to queryEntity.
        addDisposable(api.queryEntity(false, params, EXCHANGE_TICKETS_PATH, MemberQiupiaoChangeQiuzuanResultiBean.class)
                .subscribe(data -> exchangeResultData.setData(data),
                        (ErrorConsumer) error -> exchangeResultData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void requestLevel() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, REQUEST_LEVEL_PATH, MemberLevelBean.class)
                .subscribe(data -> levelData.setData(data),
                        (ErrorConsumer) error -> levelData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Publishes the whole privilege tree, levels and their pairs, as one MemberQuanYiBean.
     */
    public void requestPrivilege() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, REQUEST_PRIVILEGE_PATH, MemberQuanYiBean.class)
                .subscribe(data -> privilegeData.setData(data),
                        (ErrorConsumer) error -> privilegeData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * The whole response, all five task lists, is published as one object.
     */
    public void loadUnDoTasks() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, LOAD_UN_DO_TASKS_PATH, MemberUnDoneTaskBean.class)
                .subscribe(data -> undoTasksData.setData(data),
                        (ErrorConsumer) error -> undoTasksData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadRules() {
        Map<String, Object> params = new HashMap<>();
        // Uses queryEntityList rather than queryEntity, so rulesData receives a list of rights.
        addDisposable(api.queryEntityList(true, params, LOAD_RULES_PATH, MemberQuanRuleAndShuomingBean.class)
                .subscribe(data -> rulesData.setData(data),
                        (ErrorConsumer) error -> rulesData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * pageNum is sent unchecked; historyData receives one page per response, carrying its own
     * totalPage.
     */
    public void loadHistory(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        addDisposable(api.queryEntity(true, params, LOAD_HISTORY_PATH, MemberQiupiaoChangeQiuzuanHistoryiBean.class)
                .subscribe(data -> historyData.setData(data),
                        (ErrorConsumer) error -> historyData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadMemberLevel() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, LOAD_MEMBER_LEVEL_PATH, MemberLevelBean.class)
                .subscribe(data -> memberLevelData.setData(data),
                        (ErrorConsumer) error -> memberLevelData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Done tasks, published on both doneTaskData and doneTasksData (two pages read them). */
    public void loadDoneTasks() {
        // Fetched once and set on both wrappers, so either page sees the same list; an error is
        // also set on both.
        addDisposable(api.queryEntityList(true, new HashMap<>(), DONE_TASKS_PATH, MemberDoneTaskBean.class)
                .subscribe(data -> {
                            doneTaskData.setData(data);
                            doneTasksData.setData(data);
                        },
                        (ErrorConsumer) error -> {
                            doneTaskData.setError(error.getErrorCode(), error.getErrorMsg());
                            doneTasksData.setError(error.getErrorCode(), error.getErrorMsg());
                        }));
    }

    /**
     * Declared after its only user but set during class initialization, before loadDoneTasks can
     * run.
     */
    static final String DONE_TASKS_PATH = "/app/member/task/done";
}
