/*
 * Holds one entry of a list read from JSON, filled by Gson through the @SerializedName keys, and
 * tells the multi-type list adapter which row layout to use. Most values arrive and are stored as
 * strings. The String getters pass each one through ListUtils.d, while four count getters turn the
 * text into an int through parInteger, which yields 0 for text that is not a whole number. The
 * boolean flags and the prophecy-author string decide the row type in getItemType, which works it
 * out again on every call. AttentionResponseData carries a list of these entries and defines the
 * type constants.
 */
package com.valnetra.sports.user.data;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AttentionItemData implements MultiItemEntity {

    /**
     * Row type handed to the list adapter. It starts as IS_NONE (1) and may be set from the
     * itemType key or from setItemType, but getItemType overwrites it from the flags each time it
     * is read.
     */
    @SerializedName("itemType")
    private int itemType = AttentionResponseData.IS_NONE;

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("articleCount")
    private String articleCount;
    @SerializedName("background")
    private String background;
    @SerializedName("commentCount")
    private String commentCount;
    /**
     * Kept as the text that arrives from JSON. getContinuousRed turns it into an int, so a missing
     * or non-numeric value reads as 0.
     */
    @SerializedName("continuousRed")
    private String continuousRed;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("dynamicCount")
    private String dynamicCount;
    @SerializedName("fansCount")
    private String fansCount;
    @SerializedName("favoriteCount")
    private String favoriteCount;
    @SerializedName("focusCount")
    private String focusCount;
    @SerializedName("focusUserId")
    private String focusUserId;
    @SerializedName("footprintCount")
    private String footprintCount;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("informationCount")
    private String informationCount;
    /**
     * This flag and the role flags on the next lines are real booleans, so an absent key leaves
     * them false. isEditor, isNewsAdmin and isProphecyAuthor below are strings instead.
     */
    @SerializedName("isAnchor")
    private boolean isAnchor;
    @SerializedName("isAttention")
    private boolean isAttention;
    @SerializedName("isAuthor")
    private boolean isAuthor;
    @SerializedName("isEditor")
    private String isEditor;
    @SerializedName("isFans")
    private boolean isFans;
    @SerializedName("isMutualConcern")
    private boolean isMutualConcern;
    @SerializedName("isNewsAdmin")
    private String isNewsAdmin;
    /**
     * getItemType compares this with the exact text "1". Any other text, including null, does not
     * make the entry an expert row.
     */
    @SerializedName("isProphecyAuthor")
    private String isProphecyAuthor;
    @SerializedName("level")
    private String level;
    @SerializedName("levelImg")
    private String levelImg;
    @SerializedName("levelLabel")
    private String levelLabel;
    @SerializedName("liveStatus")
    private String liveStatus;
    @SerializedName("monthResponseRate")
    private String monthResponseRate;
    @SerializedName("negativeNumber")
    private String negativeNumber;
    @SerializedName("newCount")
    private String newCount;
    @SerializedName("newsCommentCount")
    private String newsCommentCount;
    @SerializedName("newsFavoriteCount")
    private String newsFavoriteCount;
    @SerializedName("newsFootprintCount")
    private String newsFootprintCount;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("numberOfLivePlaybacks")
    private String numberOfLivePlaybacks;
    @SerializedName("personalDesc")
    private String personalDesc;
    @SerializedName("platformLabel")
    private String platformLabel;
    @SerializedName("playBackQuantity")
    private String playBackQuantity;
    @SerializedName("postCount")
    private String postCount;
    @SerializedName("quarterResponseRate")
    private String quarterResponseRate;
    @SerializedName("redNumber")
    private String redNumber;
    @SerializedName("sex")
    private String sex;
    @SerializedName("userId")
    private String userId;
    @SerializedName("videoCount")
    private String videoCount;
    @SerializedName("weekCount")
    private String weekCount;
    @SerializedName("weekResponseRate")
    private String weekResponseRate;
    @SerializedName("weekWinCount")
    private String weekWinCount;

    /**
     * Turns a stored count string into an int, falling back to 0. Integer.parseInt throws
     * NumberFormatException for null, empty or non-numeric text; the catch prints the trace and
     * strRx stays 0. Examples: "12" gives 12, "-3" gives -3, "" gives 0, " 7" gives 0 because
     * parseInt does not trim, "3.5" gives 0, and "2147483648" gives 0 because it is beyond int
     * range. Callers cannot tell a real 0 from a failed parse.
     */
    private int parInteger(String strLength) {
        int strRx = 0;
        try {
            strRx = Integer.parseInt(strLength);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strRx;
    }

    /**
     * Chooses the row type by a fixed priority: anchor first, then author, then prophecy author,
     * else none. An entry with isAnchor and isAuthor both true becomes IS_LIVER (2), not IS_WRITER
     * (4). With isAuthor false and isProphecyAuthor "1" the result is IS_EXPERT (3), while
     * isProphecyAuthor "true" falls through to IS_NONE (1). The result is written back into
     * itemType on every call, so a value from setItemType or from JSON is replaced here.
     * Reordering the branches changes which layout an entry with several flags gets.
     */
    @Override
    public int getItemType() {
        if (isIsAnchor() ) {
            itemType = AttentionResponseData.IS_LIVER;
        } else if(isIsAuthor()) {//只有作者
            itemType = AttentionResponseData.IS_WRITER;
        }else if("1".equals(getIsProphecyAuthor())) {
            itemType = AttentionResponseData.IS_EXPERT;
        } else {
            itemType = AttentionResponseData.IS_NONE;
        }

        return itemType;
    }


    /**
     * Like the other String getters, this returns the field passed through ListUtils.d rather than
     * the raw field. Callers therefore see whatever that call makes of null or empty text.
     */
    public String getAnchorId() {
        return ListUtils.d(anchorId);
    }

    public String getArticleCount() {
        return ListUtils.d(articleCount);
    }

    public String getBackground() {
        return ListUtils.d(background);
    }

    public String getCommentCount() {
        return ListUtils.d(commentCount);
    }

    /**
     * One of four getters that return int rather than String. The JSON text goes through
     * parInteger, so "5" reads as 5 and a missing key reads as 0.
     */
    public int getContinuousRed() {
        return parInteger(continuousRed);
    }

    public String getCreateTime() {
        return ListUtils.d(createTime);
    }

    public String getDynamicCount() {
        return ListUtils.d(dynamicCount);
    }

    public String getFansCount() {
        return ListUtils.d(fansCount);
    }

    public String getFavoriteCount() {
        return ListUtils.d(favoriteCount);
    }

    public String getFocusCount() {
        return ListUtils.d(focusCount);
    }

    public String getFocusUserId() {
        return ListUtils.d(focusUserId);
    }

    public String getFootprintCount() {
        return ListUtils.d(footprintCount);
    }

    public String getHeadImgUrl() {
        return ListUtils.d(headImgUrl);
    }

    public String getId() {
        return ListUtils.d(id);
    }

    public String getInformationCount() {
        return ListUtils.d(informationCount);
    }

    /**
     * Boolean flags are returned as stored, without the ListUtils.d step the String getters use.
     * getItemType reads this flag first.
     */
    public boolean isIsAnchor() {
        return isAnchor;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public boolean isIsAuthor() {
        return isAuthor;
    }

    public String getIsEditor() {
        return ListUtils.d(isEditor);
    }

    public boolean isIsFans() {
        return isFans;
    }

    public boolean isIsMutualConcern() {
        return isMutualConcern;
    }

    public String getIsNewsAdmin() {
        return ListUtils.d(isNewsAdmin);
    }

    /**
     * getItemType compares this result with "1", so the comparison sees the value after the
     * ListUtils.d step, not the raw field.
     */
    public String getIsProphecyAuthor() {
        return ListUtils.d(isProphecyAuthor);
    }

    public String getLevel() {
        return ListUtils.d(level);
    }

    public String getLevelImg() {
        return ListUtils.d(levelImg);
    }

    public String getLevelLabel() {
        return ListUtils.d(levelLabel);
    }

    public String getLiveStatus() {
        return ListUtils.d(liveStatus);
    }

    public String getMonthResponseRate() {
        return ListUtils.d(monthResponseRate);
    }

    public String getNegativeNumber() {
        return ListUtils.d(negativeNumber);
    }

    /**
     * Parsed the same way as getContinuousRed. A count sent as "12" reads as 12, and one sent as
     * "12.0" reads as 0.
     */
    public int getNewCount() {
        return parInteger(newCount);
    }

    public String getNewsCommentCount() {
        return ListUtils.d(newsCommentCount);
    }

    public String getNewsFavoriteCount() {
        return ListUtils.d(newsFavoriteCount);
    }

    public String getNewsFootprintCount() {
        return ListUtils.d(newsFootprintCount);
    }

    public String getNickname() {
        return ListUtils.d(nickname);
    }

    public String getNumberOfLivePlaybacks() {
        return ListUtils.d(numberOfLivePlaybacks);
    }

    public String getPersonalDesc() {
        return ListUtils.d(personalDesc);
    }

    public String getPlatformLabel() {
        return ListUtils.d(platformLabel);
    }

    public String getPlayBackQuantity() {
        return ListUtils.d(playBackQuantity);
    }

    public String getPostCount() {
        return ListUtils.d(postCount);
    }

    public String getQuarterResponseRate() {
        return ListUtils.d(quarterResponseRate);
    }

    public String getRedNumber() {
        return ListUtils.d(redNumber);
    }

    public String getSex() {
        return ListUtils.d(sex);
    }

    public String getUserId() {
        return ListUtils.d(userId);
    }

    public String getVideoCount() {
        return ListUtils.d(videoCount);
    }

    public int getWeekCount() {
        return parInteger(weekCount);
    }

    public String getWeekResponseRate() {
        return ListUtils.d(weekResponseRate);
    }

    public int getWeekWinCount() {
        return parInteger(weekWinCount);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * The setters for the counts read as int still take a String. A value set here is parsed only
     * when the getter runs, so a bad value shows up as 0 there and raises no error here.
     */
    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDynamicCount(String dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    public void setFocusUserId(String focusUserId) {
        this.focusUserId = focusUserId;
    }

    public void setFootprintCount(String footprintCount) {
        this.footprintCount = footprintCount;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformationCount(String informationCount) {
        this.informationCount = informationCount;
    }

    /**
     * A change to this flag or to the author flags takes effect on the next getItemType call,
     * because that method works out the type again each time.
     */
    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setIsEditor(String isEditor) {
        this.isEditor = isEditor;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }

    public void setIsMutualConcern(boolean isMutualConcern) {
        this.isMutualConcern = isMutualConcern;
    }

    public void setIsNewsAdmin(String isNewsAdmin) {
        this.isNewsAdmin = isNewsAdmin;
    }

    /**
     * Only the text "1" here makes getItemType report IS_EXPERT, and only when isAnchor and
     * isAuthor are both false.
     */
    public void setIsProphecyAuthor(String isProphecyAuthor) {
        this.isProphecyAuthor = isProphecyAuthor;
    }

    /**
     * The stored value lasts only until getItemType runs, which replaces it from the flags.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMonthResponseRate(String monthResponseRate) {
        this.monthResponseRate = monthResponseRate;
    }

    public void setNegativeNumber(String negativeNumber) {
        this.negativeNumber = negativeNumber;
    }

    public void setNewCount(String newCount) {
        this.newCount = newCount;
    }

    public void setNewsCommentCount(String newsCommentCount) {
        this.newsCommentCount = newsCommentCount;
    }

    public void setNewsFavoriteCount(String newsFavoriteCount) {
        this.newsFavoriteCount = newsFavoriteCount;
    }

    public void setNewsFootprintCount(String newsFootprintCount) {
        this.newsFootprintCount = newsFootprintCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumberOfLivePlaybacks(String numberOfLivePlaybacks) {
        this.numberOfLivePlaybacks = numberOfLivePlaybacks;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setPlatformLabel(String platformLabel) {
        this.platformLabel = platformLabel;
    }

    public void setPlayBackQuantity(String playBackQuantity) {
        this.playBackQuantity = playBackQuantity;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }

    public void setQuarterResponseRate(String quarterResponseRate) {
        this.quarterResponseRate = quarterResponseRate;
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setWeekCount(String weekCount) {
        this.weekCount = weekCount;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }

    /**
     * Stores text that getWeekWinCount parses on read, so "7" reads back as 7 and "seven" reads
     * back as 0.
     */
    public void setWeekWinCount(String weekWinCount) {
        this.weekWinCount = weekWinCount;
    }
}
