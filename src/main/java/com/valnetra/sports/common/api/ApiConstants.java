/*
 * A static holder with no state. It contains string constants, a few methods that return fixed
 * text, and initApi. SERVICE_PREFIX and its five aliases share one value, so URLs built with any
 * of them agree. CircleVM and CircleSelectVM build their URLs as the base URL, then the prefix,
 * then a service path. HALF_LABEL, PERIOD_LABEL, SCORE_LABEL and RECORD_STATUS_PREFIX hold text
 * other than their own name, and playTypeHandicap and playTypeTotal point at two of those. initApi
 * is the only member that changes anything outside this class.
 */
package com.valnetra.sports.common.api;

/**
 * API path prefixes and the label texts the screens put together (odds terms, tab titles,
 * hints). Every request path is one of the prefixes followed by "-service/...", joined to the
 * API base URL. The label texts are placeholders named after the constant; the guess panel's play
 * types (SCORE_LABEL, HALF_LABEL, PERIOD_LABEL) are the words its bets are tagged and sent with.
 */
public class ApiConstants {

    /** Path prefix of every backend service ("/app" + "-news/...", "-usercenter/...", ...). */
    public static final String SERVICE_PREFIX = "/app";
    /**
     * API_PREFIX, PATH_PREFIX, ROOM_API_PREFIX, apiPrefix and scoreHost all copy SERVICE_PREFIX.
     * Because they are compile-time constants, callers compile the value into their own code, so a
     * change here needs those callers rebuilt.
     */
    public static final String API_PREFIX = SERVICE_PREFIX;
    public static final String PATH_PREFIX = SERVICE_PREFIX;
    public static final String ROOM_API_PREFIX = SERVICE_PREFIX;
    public static final String apiPrefix = SERVICE_PREFIX;
    /**
     * Despite its name, this holds only the path prefix and no host. A full URL still needs
     * ApiClient.getBaseUrl() in front of it.
     */
    public static final String scoreHost = SERVICE_PREFIX;
    public static final String ADVICE_SUBJECT = "ADVICE_SUBJECT";
    public static final String AI_FEATURE_NAME = "AI_FEATURE_NAME";
    public static final String ALL_PLAY_TYPES = "ALL_PLAY_TYPES";
    public static final String AMOUNT_RANGE_TIP = "AMOUNT_RANGE_TIP";
    public static final String AMOUNT_ZERO_TIP = "AMOUNT_ZERO_TIP";
    public static final String ANALYSIS_SECTION_TITLE = "ANALYSIS_SECTION_TITLE";
    public static final String ANCHOR_REGISTER_TIP = "ANCHOR_REGISTER_TIP";
    public static final String ASIA_LOSE_LABEL = "ASIA_LOSE_LABEL";
    public static final String ASIA_RESULT_LOSE = "ASIA_RESULT_LOSE";
    public static final String ASIA_RESULT_WIN = "ASIA_RESULT_WIN";
    public static final String ASIA_WIN_LABEL = "ASIA_WIN_LABEL";
    public static final String AWAY_WIN = "AWAY_WIN";
    public static final String BANK_CARD_HINT = "BANK_CARD_HINT";
    public static final String BASKETBALL_ADH_LABEL = "BASKETBALL_ADH_LABEL";
    public static final String BASKETBALL_LEFT_HEADER = "BASKETBALL_LEFT_HEADER";
    public static final String BASKET_RANG_QIU = "BASKET_RANG_QIU";
    public static final String BATTLE_HEADER_TITLE = "BATTLE_HEADER_TITLE";
    public static final String BI_FEN = "BI_FEN";
    public static final String CONTINUOUS_RED_SUFFIX = "CONTINUOUS_RED_SUFFIX";
    public static final String CORNERS_TITLE = "CORNERS_TITLE";
    public static final String CURRENCY_NAME = "CURRENCY_NAME";
    public static final String CUSTOM_AMOUNT_HINT = "CUSTOM_AMOUNT_HINT";
    public static final String DAN = "DAN";
    public static final String DATA_HEADER_LABEL = "DATA_HEADER_LABEL";
    public static final String DATA_SECTION_TITLE = "DATA_SECTION_TITLE";
    public static final String DA_XIAO_QIU = "DA_XIAO_QIU";
    public static final String DEFAULT_FILTER_NAME = "DEFAULT_FILTER_NAME";
    public static final String DEFAULT_INDEX_PREFIX = "DEFAULT_INDEX_PREFIX";
    public static final String DEFAULT_ODD_COMPANY_NAME = "DEFAULT_ODD_COMPANY_NAME";
    public static final String DOUBLE_PLAY = "DOUBLE_PLAY";
    public static final String DRAW = "DRAW";
    public static final String DRAW_LABEL = "DRAW_LABEL";
    public static final String DRAW_SUFFIX = "DRAW_SUFFIX";
    public static final String DX_DEFAULT_TEXT = "DX_DEFAULT_TEXT";
    public static final String EARNINGS = "EARNINGS";
    public static final String EMPHASIS_KEYWORD = "EMPHASIS_KEYWORD";
    public static final String EXCHANGE_ACTION = "EXCHANGE_ACTION";
    public static final String EXCHANGE_LABEL = "EXCHANGE_LABEL";
    public static final String EXCHANGE_TEXT = "EXCHANGE_TEXT";
    public static final String EXPERT_TYPE_ONE_NAME = "EXPERT_TYPE_ONE_NAME";
    public static final String EXPERT_TYPE_THREE_NAME = "EXPERT_TYPE_THREE_NAME";
    public static final String EXPERT_TYPE_TWO_NAME = "EXPERT_TYPE_TWO_NAME";
    public static final String FIRST_SINGLE_PLAY = "FIRST_SINGLE_PLAY";
    public static final String FLOW_LABEL = "FLOW_LABEL";
    public static final String FOOTBALL_ADH_LABEL = "FOOTBALL_ADH_LABEL";
    public static final String FOOTBALL_LEFT_HEADER = "FOOTBALL_LEFT_HEADER";
    public static final String FOOTBALL_MID_HEADER = "FOOTBALL_MID_HEADER";
    /**
     * HALF_LABEL is one of the three play-type words that bets are tagged with. playTypeTotal
     * copies it, so changing this text changes both, and every check that compares against either
     * one.
     */
    public static final String HALF_LABEL = "大小";
    public static final String HANDICAP = "HANDICAP";
    public static final String HANDICAP_DRAW = "HANDICAP_DRAW";
    public static final String HANDICAP_LOSE = "HANDICAP_LOSE";
    public static final String HANDICAP_WIN = "HANDICAP_WIN";
    public static final String HEADER_COL_1 = "HEADER_COL_1";
    public static final String HEADER_COL_2 = "HEADER_COL_2";
    public static final String HEADER_COL_3 = "HEADER_COL_3";
    public static final String HIGHLIGHT_KEYWORD = "HIGHLIGHT_KEYWORD";
    public static final String HINT_MIDDLE_TEXT = "HINT_MIDDLE_TEXT";
    public static final String HINT_OWNER_NAME = "HINT_OWNER_NAME";
    public static final String HIT_ROW_LABEL = "HIT_ROW_LABEL";
    public static final String HOME_WIN = "HOME_WIN";
    public static final String HONOR_HEADER_TEXT = "HONOR_HEADER_TEXT";
    public static final String INDEX_NAME = "INDEX_NAME";
    public static final String INDEX_REGION_ONE = "INDEX_REGION_ONE";
    public static final String INDEX_REGION_THREE = "INDEX_REGION_THREE";
    public static final String INDEX_SUFFIX = "INDEX_SUFFIX";
    public static final String INDEX_TAB_TITLE = "INDEX_TAB_TITLE";
    public static final String INDEX_TITLE = "INDEX_TITLE";
    public static final String INFO_TAB_TITLE = "INFO_TAB_TITLE";
    public static final String LEAGUE_TABLE_NOTE = "LEAGUE_TABLE_NOTE";
    public static final String LOSE = "LOSE";
    public static final String LOSS_SUFFIX = "LOSS_SUFFIX";
    public static final String MARK = "MARK";
    public static final String MARKET_SUFFIX = "MARKET_SUFFIX";
    public static final String MATERIAL_SELECT_DESCRIPTION = "MATERIAL_SELECT_DESCRIPTION";
    public static final String MATERIAL_SELECT_NOTICE = "MATERIAL_SELECT_NOTICE";
    public static final String MATERIAL_SELECT_RULE = "MATERIAL_SELECT_RULE";
    public static final String MATERIAL_SELECT_TIP = "MATERIAL_SELECT_TIP";
    public static final String MATERIAL_SELECT_TITLE = "MATERIAL_SELECT_TITLE";
    public static final String MSG_RELOAD_MATCHES = "MSG_RELOAD_MATCHES";
    public static final String ODDS = "ODDS";
    public static final String ODDS_ALL = "ODDS_ALL";
    public static final String ODDS_CHART_TITLE = "ODDS_CHART_TITLE";
    public static final String ODDS_DX = "ODDS_DX";
    public static final String ODDS_LABEL = "ODDS_LABEL";
    public static final String ODDS_RQ = "ODDS_RQ";
    public static final String ODD_TIP_SUBJECT = "ODD_TIP_SUBJECT";
    public static final String ODD_TIP_SUFFIX = "ODD_TIP_SUFFIX";
    public static final String OPERATION_NAME = "OPERATION_NAME";
    public static final String OVER_UNDER = "OVER_UNDER";
    public static final String PAYMENT_NAME = "PAYMENT_NAME";
    public static final String PAY_TYPE_TITLE = "PAY_TYPE_TITLE";
    /**
     * PERIOD_LABEL is the third play-type word. Its text differs from WIN_DRAW_LOSE and the other
     * result constants, so it cannot stand in for them.
     */
    public static final String PERIOD_LABEL = "胜负平";
    public static final String PLACEHOLDER_TEXT = "PLACEHOLDER_TEXT";
    public static final String PLAY_CHART_TITLE = "PLAY_CHART_TITLE";
    public static final String PLAY_TYPE_1_NAME = "PLAY_TYPE_1_NAME";
    public static final String PLAY_TYPE_2_NAME = "PLAY_TYPE_2_NAME";
    public static final String PLAY_TYPE_3_NAME = "PLAY_TYPE_3_NAME";
    public static final String PLAY_TYPE_4_NAME = "PLAY_TYPE_4_NAME";
    public static final String PREFIX = "PREFIX";
    public static final String PRICE_TITLE = "PRICE_TITLE";
    public static final String PRIMARY_ORDER = "PRIMARY_ORDER";
    public static final String PT_LABEL = "PT_LABEL";
    public static final String PUBLISH_TIP_NOTE = "PUBLISH_TIP_NOTE";
    public static final String PURCHASE_INFIX = "PURCHASE_INFIX";
    public static final String QR_CODE_NAME = "QR_CODE_NAME";
    public static final String QZ_PAIR_PRICE_HINT = "QZ_PAIR_PRICE_HINT";
    public static final String RANG_QIU = "RANG_QIU";
    public static final String RANK_TAB_FOURTH = "RANK_TAB_FOURTH";
    public static final String RANK_TAB_SECOND = "RANK_TAB_SECOND";
    public static final String RANK_TAB_THIRD = "RANK_TAB_THIRD";
    public static final String RATE_TITLE = "RATE_TITLE";
    public static final String RECHARGE_ARG = "RECHARGE_ARG";
    /**
     * Unlike the constants around it, this holds a short lowercase word instead of its own name.
     * Code that joins or matches it gets that word.
     */
    public static final String RECORD_STATUS_PREFIX = "bet";
    public static final String RECORD_TITLE = "RECORD_TITLE";
    public static final String RECORD_TITLE_PREFIX = "RECORD_TITLE_PREFIX";
    public static final String RED_ENVELOPE_PAY = "RED_ENVELOPE_PAY";
    public static final String RESPONSE_RATE_LABEL = "RESPONSE_RATE_LABEL";
    public static final String RESPONSE_RATE_NAME = "RESPONSE_RATE_NAME";
    public static final String RESPONSE_TITLE = "RESPONSE_TITLE";
    public static final String RESULT_DRAW = "RESULT_DRAW";
    public static final String RESULT_LABEL_1 = "RESULT_LABEL_1";
    public static final String RESULT_LABEL_2 = "RESULT_LABEL_2";
    public static final String RESULT_LABEL_3 = "RESULT_LABEL_3";
    public static final String RESULT_LABEL_4 = "RESULT_LABEL_4";
    /**
     * RESULT_WIN, RESULT_DRAW and RESULT_LOSE hold different text from WIN, DRAW and LOSE. A value
     * matched against one set never matches the other.
     */
    public static final String RESULT_LOSE = "RESULT_LOSE";
    public static final String RESULT_TITLE = "RESULT_TITLE";
    public static final String RESULT_WIN = "RESULT_WIN";
    public static final String RETURN_RATE = "RETURN_RATE";
    public static final String RQ_LABEL = "RQ_LABEL";
    /**
     * playTypeHandicap copies this value, so the two always compare equal.
     */
    public static final String SCORE_LABEL = "让球";
    public static final String SEARCH_NAME = "SEARCH_NAME";
    public static final String SECONDARY_ORDER = "SECONDARY_ORDER";
    public static final String SECOND_SINGLE_PLAY = "SECOND_SINGLE_PLAY";
    public static final String SECTION_TITLE = "SECTION_TITLE";
    public static final String SHARE_TITLE_SUFFIX = "SHARE_TITLE_SUFFIX";
    public static final String SIDE_TITLE_SUFFIX = "SIDE_TITLE_SUFFIX";
    public static final String SOURCE_PT_RECORD = "SOURCE_PT_RECORD";
    public static final String SPREAD = "SPREAD";
    public static final String STREAK_NAME = "STREAK_NAME";
    public static final String STREAK_UNIT = "STREAK_UNIT";
    public static final String TAB_ODDS = "TAB_ODDS";
    public static final String TAB_SUFFIX = "TAB_SUFFIX";
    public static final String TIP_SELECT_ODD = "TIP_SELECT_ODD";
    public static final String TITLE_ASIAN = "TITLE_ASIAN";
    public static final String TITLE_EUROPEAN = "TITLE_EUROPEAN";
    public static final String TITLE_HANDICAP = "TITLE_HANDICAP";
    public static final String TITLE_OVER_UNDER = "TITLE_OVER_UNDER";
    public static final String TYPE2_MARKET_LABEL = "TYPE2_MARKET_LABEL";
    public static final String UNIT_SUFFIX = "UNIT_SUFFIX";
    public static final String WIN = "WIN";
    public static final String WIN_DRAW_LOSE = "WIN_DRAW_LOSE";
    public static final String WIN_MARK = "WIN_MARK";
    public static final String WIN_RATE_LABEL = "WIN_RATE_LABEL";
    public static final String WIN_RATE_NAME = "WIN_RATE_NAME";
    public static final String WIN_RATE_TITLE = "WIN_RATE_TITLE";
    public static final String WIN_SUFFIX = "WIN_SUFFIX";
    public static final String WITHDRAW_RECORD_TITLE = "WITHDRAW_RECORD_TITLE";
    public static final String WITHDRAW_TEXT = "WITHDRAW_TEXT";
    public static final String YPAN_TITLE = "YPAN_TITLE";
    /**
     * The camel-case constants from here on sit beside upper-case ones with similar names, such as
     * drawLabel and DRAW_LABEL, but they hold different text. The two sets are not
     * interchangeable.
     */
    public static final String awayTeamLabel = "awayTeamLabel";
    public static final String basketballIndexType1Label = "basketballIndexType1Label";
    public static final String betLabel = "betLabel";
    public static final String continuousRedSuffix = "continuousRedSuffix";
    public static final String currencyName = "currencyName";
    public static final String drawLabel = "drawLabel";
    public static final String drawSuffix = "drawSuffix";
    public static final String expectedIncomeLabel = "expectedIncomeLabel";
    public static final String footballIndexType1Label = "footballIndexType1Label";
    public static final String footballIndexType2Label = "footballIndexType2Label";
    public static final String footballIndexType3Label = "footballIndexType3Label";
    public static final String homeTeamLabel = "homeTeamLabel";
    public static final String incomeLabel = "incomeLabel";
    public static final String indexLabelSuffix = "indexLabelSuffix";
    public static final String loseSuffix = "loseSuffix";
    public static final String oddsLabel = "oddsLabel";
    public static final String overLabel = "overLabel";
    /**
     * These alias SCORE_LABEL and HALF_LABEL. Both sides are compile-time constants, so they are
     * the same interned string and both equals and == hold between them.
     */
    public static final String playTypeHandicap = SCORE_LABEL;
    public static final String playTypeTotal = HALF_LABEL;
    public static final String rewardSlogan = "rewardSlogan";
    public static final String rqName = "rqName";
    public static final String sportCode = "sportCode";
    public static final String statusPrefix = "statusPrefix";
    public static final String titlePrefix = "titlePrefix";
    public static final String underLabel = "underLabel";
    public static final String winSuffix = "winSuffix";
    public static final String withdrawName = "withdrawName";

    /**
     * These are methods rather than constants, so callers read the fixed text at run time instead
     * of compiling it into their own code. Each one returns a fixed text with no lookup or state.
     */
    public static String getBlockKeyword() {
        return "getBlockKeyword";
    }

    /**
     * CircleVM.preparePosts drops every post whose circle name contains this text, so it works as
     * a substring match, not an exact one.
     */
    public static String getBlockedCircleName() {
        return "getBlockedCircleName";
    }

    public static String getBlockedKeyword() {
        return "getBlockedKeyword";
    }

    public static String getEventSuffix() {
        return "getEventSuffix";
    }

    public static String getFilterKeyword() {
        return "getFilterKeyword";
    }

    public static String getHiddenCircleName() {
        return "getHiddenCircleName";
    }

    public static String getJcName() {
        return "getJcName";
    }

    public static String getPlayType5Name() {
        return "getPlayType5Name";
    }

    public static String getSingleMatch() {
        return "getSingleMatch";
    }

    public static String secondSinglePlayPrefix() {
        return "secondSinglePlayPrefix";
    }

    public static String ticketRuleSuffix() {
        return "ticketRuleSuffix";
    }

    public static String type3MarketLabel() {
        return "type3MarketLabel";
    }

    /**
     * Called once start-up is done, before the main screen: drops the cached API domain list so
     * that it is rebuilt from the current environment and stored domain.
     */
    public static void initApi() {
        // Clears the list returned by ApiConfig.getDomainList() in place. Nothing in this method
        // refills it.
        ApiConfig.getDomainList().clear();
    }
}
