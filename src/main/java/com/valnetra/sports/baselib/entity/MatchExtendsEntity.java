package com.valnetra.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "match_extends")
public class MatchExtendsEntity {
    /**
     * Boxed Long, so a null id lets autoGenerate assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;
    
    /**
     * Not the primary key and not declared unique, so several rows can share one matchId.
     */
    @ColumnInfo(name = "matchId")
    public int matchId;//比赛id
    
    @ColumnInfo(name = "hasAnchor")
    public int hasAnchor = 0;//是否有主播
    
    @ColumnInfo(name = "anchorId")
    public String anchorId;//主播id
    
    @ColumnInfo(name = "anchorImg")
    public String anchorImg;//赛事主播图
    
    @ColumnInfo(name = "hasNews")
    public int hasNews = 0;//是否有新闻
    
    @ColumnInfo(name = "hasTips")
    public int hasTips = 0;//是否有攻略
    
    @ColumnInfo(name = "hasHot")
    public int hasHot = 0;//有热点

    @ColumnInfo(name = "hasLive")
    public int hasLive = 0;

    @ColumnInfo(name = "hasVid")
    public int hasVid = 0;//是否有视频

    @ColumnInfo(name = "jcRound")
    public String jcRound;//竞彩轮次数据
    
    /**
     * When Room loads a row, this default is replaced by the stored column value.
     */
    @ColumnInfo(name = "lastTime")
    public long lastTime = System.currentTimeMillis();
    /**
     * Exposed under two accessor pairs, getHotValue/setHotValue and getHot/setHot, which both read
     * and write this one field.
     */
    @ColumnInfo(name = "hotValue")
    public int hotValue;

    public MatchExtendsEntity() {
    }

    @Ignore
    public MatchExtendsEntity(int matchId, int hasAnchor, String anchorId, String anchorImg, int hasNews, int hasTips, int hasHot, int hasLive, int hasVid, String jcRound, int hot) {
        this.matchId = matchId;
        this.hasAnchor = hasAnchor;
        this.anchorId = anchorId;
        this.anchorImg = anchorImg;
        this.hasNews = hasNews;
        this.hasTips = hasTips;
        this.hasHot = hasHot;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.jcRound = jcRound;
        this.lastTime = System.currentTimeMillis();
        this.hotValue = hot;
    }

    @Ignore
    public MatchExtendsEntity(Long id, int matchId, int hasAnchor, String anchorId, String anchorImg, int hasNews, int hasTips, int hasHot, int hasLive, int hasVid, String jcRound, long lastTime, int hot) {
        this.id = id;
        this.matchId = matchId;
        this.hasAnchor = hasAnchor;
        this.anchorId = anchorId;
        this.anchorImg = anchorImg;
        this.hasNews = hasNews;
        this.hasTips = hasTips;
        this.hasHot = hasHot;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.jcRound = jcRound;
        this.lastTime = lastTime;
        this.hotValue = hot;
    }

    // Getters
    public Long getId() { 
        return id; 
    }
    
    public int getMatchId() { 
        return matchId; 
    }
    
    public int getHasAnchor() { 
        return hasAnchor; 
    }
    
    public String getAnchorId() { 
        return anchorId; 
    }
    
    public String getAnchorImg() { 
        return anchorImg; 
    }
    
    public int getHasNews() { 
        return hasNews; 
    }
    
    public int getHasTips() { 
        return hasTips; 
    }
    
    public int getHasHot() { 
        return hasHot; 
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getHasVid() {
        return hasVid;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getJcRound() {
        return jcRound;
    }

    public int getHotValue() {
        return hotValue;
    }

    /**
     * Alias of getHotValue.
     */
    public int getHot() {
        return hotValue;
    }

    // Setters
    public void setId(Long id) { 
        this.id = id; 
    }
    
    public void setMatchId(int matchId) { 
        this.matchId = matchId; 
    }
    
    public void setHasAnchor(int hasAnchor) { 
        this.hasAnchor = hasAnchor; 
    }
    
    public void setAnchorId(String anchorId) { 
        this.anchorId = anchorId; 
    }
    
    public void setAnchorImg(String anchorImg) { 
        this.anchorImg = anchorImg; 
    }
    
    public void setHasNews(int hasNews) { 
        this.hasNews = hasNews; 
    }
    
    public void setHasTips(int hasTips) { 
        this.hasTips = hasTips; 
    }
    
    public void setHasHot(int hasHot) { 
        this.hasHot = hasHot; 
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public void setHasVid(int hasVid) {
        this.hasVid = hasVid;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    /**
     * Alias of setHotValue.
     */
    public void setHot(int hot) {
        this.hotValue = hot;
    }
}
