/*
 * Defines the string keys that parts of the app use to name events and messages; the class has no
 * behaviour of its own. A sender and a receiver agree on an event only when they use the same
 * string value, so the value, not the field name, decides a match. Most keys are plain literals.
 * CHANGE_MAIN_TAB is built from APP_FLAG, while many KEY_ values spell the same leading text out
 * by hand. Two fields near the end are not final, so they can be reassigned at run time.
 */
package com.valnetra.sports.baselib.data;

/**
 * Every member is static, so callers read the fields through the class name; an instance would
 * carry no state.
 */
public class EventConstant {
    /**
     * A static final String set to a literal is a compile-time constant, so its value is copied
     * into each class that reads it when that class is compiled; changing it means recompiling
     * those readers too.
     */
    public static final String APP_FLAG = "ESPORT";//app标识
    /**
     * Joining two constants is itself a constant expression, so this value is fixed at compile
     * time as "ESPORTCHANGE_MAIN_TAB", with no separator between the two parts.
     */
    public static final String CHANGE_MAIN_TAB    =  APP_FLAG + "CHANGE_MAIN_TAB";//切换首页tab

    /**
     * Unlike CHANGE_MAIN_TAB, this key and the COMMON_, MATCH_ and MAIN_ keys below carry no
     * prefix, so each value is exactly its field name.
     */
    public static final String MATCH_DETAIL_PAGE_SELECT           = "MATCH_DETAIL_PAGE_SELECT";//赛事详情，切换tab页面

    //region 用于首页不同tab之间跳转
    public static final String COMMON_JUMP_BATTLE_HOME            = "COMMON_JUMP_BATTLE_HOME";//跳转到战队首页
    public static final String COMMON_JUMP_INTEGRAL_HOME          = "COMMON_JUMP_INTEGRAL_HOME";//跳转到积分排行首页
    public static final String COMMON_JUMP_LIVE_HOME               = "COMMON_JUMP_LIVE_HOME";//跳转到直播首页
    public static final String COMMON_JUMP_SCORE_HOME             = "COMMON_JUMP_SCORE_HOME";//跳转到赛程首页
    public static final String COMMON_JUMP_LOL                    = "COMMON_JUMP_LOL";//跳转到赛事首页，LOL子项目
    public static final String COMMON_JUMP_KOG                    = "COMMON_JUMP_KOG";//跳转到赛事首页，KOG子项目
    public static final String COMMON_JUMP_CS                     = "COMMON_JUMP_CS";//跳转到赛事首页，CS子项目
    public static final String COMMON_JUMP_DOTA                   = "COMMON_JUMP_DOTA";//跳转到赛事首页，DOTA子项目
    public static final String COMMON_JUMP_ADV                    = "COMMON_JUMP_ADV";//跳转到赛事首页，ADV子项目
    //endregion

    //region 推送指令
    public static final String COMMON_PUSH_DELETE_MSG             = "COMMON_PUSH_DELETE_MSG";//推送，删除一条msg消息
    public static final String COMMON_PUSH_KICK_OUT               = "COMMON_PUSH_KICK_OUT";//推送，退出登录
    //endregion

    //region 定时器指令
    public static final String COMMON_TIMER_POST_20               = "COMMON_TIMER_POST_20";//20秒执行类型
    public static final String COMMON_TIMER_POST_30               = "COMMON_TIMER_POST_30";//30秒执行类型
    //endregion

    //region 用于不同tab之间跳转
    public static final String COMMON_MAIN_TAB_BATTLE            = "COMMON_MAIN_TAB_BATTLE";//跳转到战队首页
    public static final String COMMON_MAIN_TAB_INTEGRAL          = "COMMON_MAIN_TAB_INTEGRAL";
    public static final String COMMON_MAIN_TAB_LIVE               = "COMMON_MAIN_TAB_LIVE";//跳转到直播首页
    //endregion



    public static final String MATCH_FILTER_CHANGE                = "MATCH_FILTER_CHANGE";//赛程和赛事列表筛选状态改变
    public static final String MATCH_MATCH_FILTER                = "MATCH_MATCH_FILTER";
    public static final String MATCH_TIME_REFRESH                = "MATCH_TIME_REFRESH";
    public static final String MATCH_NOTICE_CONFIG                = "MATCH_NOTICE_CONFIG";//切换开赛通知
    public static final String MATCH_PUSH_SCORE                   = "MATCH_PUSH_SCORE";//切换推送分数


    public static final String MATCH_TAB_COLLECTION                = "MATCH_TAB_COLLECTION";//切换到赛事tab，并定位到collection页面
    public static final String MATCH_COLLECTION_ADD_CHANGE         = "MATCH_COLLECTION_ADD_CHANGE";//赛事列表添加collection
    public static final String MATCH_COLLECTION_NUM_CHANGE         = "MATCH_COLLECTION_NUM_CHANGE";//collection数量改变

    public static final String MATCH_LIST_CHANGE                  = "MATCH_LIST_CHANGE";//赛程和赛事列表 切换
    public static final String MATCH_LIST_SCROLL                  = "MATCH_LIST_SCROLL";//赛程和赛事列表 滚动
    public static final String MAIN_SELECT_MATCH_TAB                = "MAIN_SELECT_MATCH_TAB";//首页切换赛程或赛事列表tab
    public static final String MAIN_TOAST_TIP                     = "MAIN_TOAST_TIP";//toast文本


    public static final String MATCH_LIST_SELECT_DATE              = "MATCH_LIST_SELECT_DATE";
    public static final String MATCH_DETAIL_ACTIVITY_LAUNCH        = "MATCH_DETAIL_ACTIVITY_LAUNCH";

    /**
     * The USER_ keys and KEY_UPDATE_LOG also use their bare field names as values, without the
     * ESPORT text.
     */
    public static final String USER_LOGOUT                         = "USER_LOGOUT";
    public static final String USER_LOGIN_SUCCESS                  = "USER_LOGIN_SUCCESS";
    public static final String USER_REGISTER_SUCCESS               = "USER_REGISTER_SUCCESS";
    public static final String USER_MODIFY_NICKNAME                = "USER_MODIFY_NICKNAME";
    public static final String USER_MODIFY_SIGN                    = "USER_MODIFY_SIGN";
    public static final String KEY_UPDATE_LOG                      = "KEY_UPDATE_LOG";
    /**
     * The value ends in FOLLOWING_REFRESH rather than the TAB_REFRESH in the field name, so
     * searching raw strings or logs for the field's wording will not find it; refer to the field
     * instead of retyping the text.
     */
    public static final String KEY_PLAZA_MINE_TAB_REFRESH          = "ESPORTKEY_PLAZA_MINE_FOLLOWING_REFRESH";
    /**
     * From here on, most KEY_ values start with the text ESPORT written out by hand rather than
     * built from APP_FLAG, so they keep that text even if APP_FLAG changes.
     */
    public static final String KEY_FOLLOW_RESULT                   = "ESPORTKEY_FOLLOW_RESULT";
    public static final String KEY_COMMENT_DETAIL_EVENT_LIKE       = "ESPORTKEY_COMMENT_DETAIL_EVENT_LIKE";//点赞

    public static final String KEY_POST_EVENT_FAVORITE   = "ESPORTKEY_POST_EVENT_FAVORITE";
    public static final String KEY_POST_EVENT_LIKE       = "ESPORTKEY_POST_EVENT_LIKE";

    public static final String KEY_SWITCH_SELECT_DYNAMIC_TYPE   = "ESPORTKEY_SWITCH_SELECT_DYNAMIC_TYPE";//切换动态标签选择项
    public static final String KEY_SWITCH_SELECT_PLAZA_TYPE     = "ESPORTKEY_SWITCH_SELECT_PLAZA_TYPE";//切换广场标签选择项
    public static final String KEY_SWITCH_SELECT_AV_TYPE        = "ESPORTKEY_SWITCH_SELECT_AV_TYPE";//切换视频标签选择项
    public static final String KEY_SWITCH_SELECT_PLAZA_SPORTS_TYPE    = "ESPORTKEY_SWITCH_SELECT_PLAZA_SPORTS_TYPE";//切换广场赛事选择项

    public static final String KEY_SWITCH_SELECT_BT_PLAN_TYPE = "ESPORTKEY_SWITCH_SELECT_BT_PLAN_TYPE";//切换数据选择项

    public static final String KEY_SUCCESS_RESET_PWD      = "ESPORTKEY_SUCCESS_RESET_PWD";//密码重置成功
    public static final String KEY_USER_BANK_BIND_SUCCESS      = "ESPORTKEY_USER_BANK_BIND_SUCCESS";//绑定银行卡成功

    public static final String KEY_COMPETE_INFO_REFRESH      = "ESPORTKEY_COMPETE_INFO_REFRESH";
    public static final String KEY_COMPETE_FIGHT_ROOM_FINISH      = "ESPORTKEY_COMPETE_FIGHT_ROOM_FINISH";//对战完成
    public static final String KEY_REFRESH_USERINFO      = "ESPORTKEY_REFRESH_USERINFO";
    public static final String KEY_REQUEST_WN_INFO      = "ESPORTKEY_REQUEST_WN_INFO";
    public static final String KEY_BIND_PHONE_EMAIL_RESULT      = "ESPORTKEY_BIND_PHONE_EMAIL_RESULT";//绑定手机邮箱结果
    /**
     * The value keeps the mixed-case "Success" of the field name, and string comparison is
     * case-sensitive, so the exact capitalisation has to match.
     */
    public static final String KEY_BIND_PHONE_Success      = "ESPORTKEY_BIND_PHONE_Success";//绑定手机邮箱成功
    public static final String KEY_COMPETE_MATCH_SET_CHANGE      = "ESPORTKEY_COMPETE_MATCH_SET_CHANGE";//赛事设置改变
    public static final String KEY_COMPETE_APPEAL_POST_SUCCESS      = "ESPORTKEY_COMPETE_APPEAL_POST_SUCCESS";//发起申诉
    public static final String KEY_GS_LIVE_BT_QUIZ_STATUS      = "ESPORTKEY_GS_LIVE_BT_QUIZ_STATUS";//竞猜状态
    public static final String KEY_GS_LIVE_BT_QUIZ_START      = "ESPORTKEY_GS_LIVE_BT_QUIZ_START";//竞猜开始
    public static final String KEY_GS_LIVE_BT_QUIZ_END      = "ESPORTKEY_GS_LIVE_BT_QUIZ_END";//竞猜结束

    /**
     * These IM keys and the KEY_NIM_ keys below have no ESPORT text, and their values repeat the
     * mixed-case spelling of their names.
     */
    public static final String KEY_IMLoginCompleteObserver      = "KEY_IMLoginCompleteObserver";//IM登录成功后操作
    public static final String KEY_IMReceiveChatMessageObserver      = "KEY_IMReceiveChatMessageObserver";//IM接受消息
    public static final String KEY_IMRejoinChatRoomObserver      = "KEY_IMRejoinChatRoomObserver";//IM重新进入聊天室
    public static final String KEY_IMDeleteMqttMessageObserver      = "KEY_IMDeleteMqttMessageObserver";//删除某条消息

    public  static final String KEY_IMStatusChangeObserver      = "KEY_IMStatusChangeObserver";//IM状态改变
    public  static final String KEY_NIM_PUSH_MSG_COMPETE_APPEAL      = "KEY_NIM_PUSH_MSG_COMPETE_APPEAL";//IM-申诉状态推送
    public  static final String KEY_NIM_PUSH_MSG_IM_CHAT_TYPE_CHANGED      = "KEY_NIM_PUSH_MSG_IM_CHAT_TYPE_CHANGED";//IM聊天室状态改变推送

    public  static final String KEY_GS_LIVE_CHAT_INPUT_STATUS_CHANGED      = "ESPORTKEY_GS_LIVE_CHAT_INPUT_STATUS_CHANGED";//聊天室输入状态切换
    /**
     * This value follows neither the bare-name pattern nor the ESPORT-plus-name pattern, so it
     * cannot be rebuilt from the field name; use the field rather than a retyped literal.
     */
    public  static final String KEY_SEND_ANCHOR_MSG      = "KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent";


    public  static final String KEY_MESSAGE_CENTER_HIDE_DOT      = "ESPORTKEY_MESSAGE_CENTER_HIDE_DOT";
    public  static final String KEY_MESSAGE_CENTER_SHOW_DOT      = "ESPORTKEY_MESSAGE_CENTER_SHOW_DOT";
    //积分商城
    public  static final String INTEGRAL_COMMODITY_PAGE      = "INTEGRAL_COMMODITY_PAGE";
    public  static final String INTEGRAL_COMMODITY_DETAIL_REFRESH      = "INTEGRAL_COMMODITY_DETAIL_REFRESH";

    public static final String KEY_REFRESH_GAME_BALANCE = "ESPORTKEY_REFRESH_GAME_BALANCE";
    //积分兑换成功
    public static final String INTEGRAL_EXCHANGE_SUCCESS = "INTEGRAL_EXCHANGE_SUCCESS";
    //用户踢出
    public static final String COMPETE_KICK_OUT = "COMPETE_KICK_OUT";
    //KOG用户踢出
    public static final String COMPETE_JPUSH_EVENT_KOG = "COMPETE_JPUSH_EVENT_KOG";

    public static final String USER_TOKEN_INVALID = "USER_TOKEN_INVALID";//token失效
    public static final String USER_FINISH_INTEGRAL_TASK = "USER_FINISH_INTEGRAL_TASK";//完成积分任务

    public static final String KEY_HOMEPAGE_DYNAMIC_REFRESH         = "ESPORTKEY_HOMEPAGE_DYNAMIC_REFRESH";
    public static final String KEY_HOMEPAGE_DYNAMIC_TITLE_REFRESH         = "ESPORTKEY_HOMEPAGE_DYNAMIC_TITLE_REFRESH";
    public static final String KEY_HOMEPAGE_AV_REFRESH         = "ESPORTKEY_HOMEPAGE_AV_REFRESH";
    public static final String KEY_HOMEPAGE_AV_TITLE_REFRESH         = "ESPORTKEY_HOMEPAGE_AV_TITLE_REFRESH";
    /**
     * Because this field is not final, it is not a compile-time constant. Readers get its current
     * value at run time, any code that can see the class can change it, and it cannot be used as a
     * case label in a switch.
     */
    public static String KEY_SmartRefreshLayout_Refresh         = "ESPORTKEY_SmartRefreshLayout_Refresh";
    /**
     * This field is also not final. The value ends in the mixed-case "finishRefrsh" while the
     * field name is all upper case, so matching depends on the value's own spelling.
     */
    public static String KEY_SMARTREFRESHLAYOUT_FINISHREFRSH = "ESPORTKEY_SMARTREFRESHLAYOUT_finishRefrsh";
    public static final String KEY_SHOW_HOME_AVOD = "ESPORTKEY_SHOW_HOME_AVOD";
    public static final String KEY_HOMEPAGE_TOP = "ESPORTKEY_HOMEPAGE_TOP";
    public static final String KEY_HOMEPAGE_TOP_REFRESH         = "ESPORTKEY_HOMEPAGE_TOP_REFRESH";
    public static final String KEY_HOMEPAGE_FINISH_REFRESH         = "ESPORTKEY_HOMEPAGE_FINISH_REFRESH";
    public static final String KEY_PUBLISH_POST_DATA         = "ESPORTKEY_PUBLISH_POST_DATA";
    public static final String KEY_Update_Attention         = "ESPORTKEY_Update_Attention";
    public static final String KEY_Update_PersanalInfo         = "ESPORTKEY_Update_PersanalInfo";
    public static final String KEY_POST_EVENT_COMMENT_COUNT   = "ESPORTKEY_POST_EVENT_COMMENT_COUNT";
}
