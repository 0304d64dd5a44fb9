package com.valnetra.sports.user.data;

import android.text.TextUtils;

import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * List response whose items are MessageBean entries.
 */
public class MessageInfo extends ResponseListBean<MessageInfo.MessageBean> implements Serializable {

  public static class MessageBean {

    /**
     * headImgUrl : string 头像
     * nickName : string 昵称
     * id : string
     * replyId : string 回复/评论 id
     * meReply : string 我回复的内容
     * replyMe : string 回复我的内容
     * isCommentOrReply : 0 是回复还是评论
     * mediaType : 0
     * createTime : string
     * type : 0
     * parentId： 父级的id
     */

    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    /**
     * Markup is stripped only when the title contains "<p". The lazy match removes one tag at a
     * time, and "." does not cross a newline, so a tag split over lines stays. Only &nbsp; is
     * decoded: "<p>Hi&nbsp;you</p>" becomes "Hi you", while entities such as &amp; are left as
     * they are.
     */
    public String getTitle() {
      if (!TextUtils.isEmpty(title) && title.contains("<p")){
        return title.replaceAll("<.*?>","").replaceAll("&nbsp;"," ");
      }
      return title;
    }

    @SerializedName("replyId")
    private String replyId;
    @SerializedName("meReply")
    private String meReply;
    @SerializedName("replyMe")
    private String replyMe;
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("isLike")
    private boolean  isLike;

    public boolean isLike() {
      return isLike;
    }

    public void setLike(boolean like) {
      isLike = like;
    }

    @SerializedName("userId")
    private String userId;

    /**
     * A null or empty id reads as "0", so callers never get null here.
     */
    public String getUserId() {
      if (TextUtils.isEmpty(userId)){
        return "0";
      }
      return userId;
    }

    @SerializedName("type")
    private int type;
    @SerializedName("parentId")
    private int parentId;

    public int getParentId() {
      return parentId;
    }

    public void setParentId(int parentId) {
      this.parentId = parentId;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getHeadImgUrl() {
      return headImgUrl;
    }

    public String getId() {
      return id;
    }

    public int getIsCommentOrReply() {
      return isCommentOrReply;
    }

    public String getMeReply() {
      return meReply;
    }

    public int getMediaType() {
      return mediaType;
    }

    public String getNickName() {
      return nickName;
    }

    public String getReplyId() {
      return replyId;
    }

    /**
     * Null and empty both come back as "", so this never returns null.
     */
    public String getReplyMe() {
      return replyMe==null||TextUtils.isEmpty(replyMe)? "" : replyMe;
    }

    public int getType() {
      return type;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setHeadImgUrl(String headImgUrl) {
      this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setIsCommentOrReply(int isCommentOrReply) {
      this.isCommentOrReply = isCommentOrReply;
    }

    public void setMeReply(String meReply) {
      this.meReply = meReply;
    }

    public void setMediaType(int mediaType) {
      this.mediaType = mediaType;
    }

    public void setNickName(String nickName) {
      this.nickName = nickName;
    }

    public void setReplyId(String replyId) {
      this.replyId = replyId;
    }

    public void setReplyMe(String replyMe) {
      this.replyMe = replyMe;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setType(int type) {
      this.type = type;
    }

    private int isCommentOrReply;

  }
}
