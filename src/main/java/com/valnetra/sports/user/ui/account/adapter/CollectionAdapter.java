/*
 * Binds a mixed favorites or footprint list in which each row is a news item, a community post or
 * a short video, chosen by the entity class and its item type. The constructor maps item types to
 * layouts and computes a half-screen cell width once from the activity. convert then fills each
 * row, with type 0 rows showing only a date heading plus weekday. Taps either call the public
 * itemClickListener with the id and type, or go through ARouter to a news, post or video screen;
 * the video route also carries the public pageNum and pageSize values read at tap time.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.dialog.ResourceIds;
import dialog.ViewIds;
import drawables.DimenRes;
import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.widget.multiview.NineGridAdapter;
import com.valnetra.sports.common.widget.multiview.NineGridImageInfo;
import com.valnetra.sports.common.widget.multiview.NineGridView;
import com.valnetra.sports.user.entity.CollectionNewsList;
import com.valnetra.sports.user.entity.CommunityPostList;
import com.valnetra.sports.user.entity.MicroVideoList;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.jvm.functions.Function2;

import utils.CountFormatUtils;
import util.DateUtils;
import util.ImageLoader;
import screen.ScreenUtils;

import router.ARouterHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CollectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Width in pixels of one video cell, fixed at construction; video rows scale their cover
     * height to it.
     */
    private int itemWidth;
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Receives the id and item type when the qwe view of a news or post row is tapped; its Integer
     * result is ignored, and a null listener makes the tap do nothing.
     */
    public Function2<String, Integer, Integer> itemClickListener;
    /**
     * Placeholder drawables; randomIcon picks one on each video bind, so a recycled cell can show
     * a different placeholder each time.
     */
    private final int[] icons = {DrawableIds.hx, DrawableIds.hi, DrawableIds.hf, DrawableIds.h2, DrawableIds.h7};

    public CollectionAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        // Types 1 and 4 share one layout, as do 2 and 5; in convert the later types differ only by
        // having the qwe view hidden. Types 11 and 12 get layouts but no data binding.
        addItemType(0, LayoutRes.go0);
        addItemType(1, LayoutRes.goj);
        addItemType(2, LayoutRes.gor);
        addItemType(3, LayoutRes.goc);
        addItemType(4, LayoutRes.goj);
        addItemType(5, LayoutRes.gor);
        addItemType(11, LayoutRes.gos);
        addItemType(12, LayoutRes.gob);
        // Half the screen width minus dp_17 in pixels; e.g. a 1080 px screen with dp_17 at 51 px
        // gives 540 - 51 = 489.
        itemWidth = (int) (ScreenUtils.getScreenWidth(activity) * 1.0f / 2 - activity.getResources().getDimension(DimenRes.dp_17));
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Types 11 and 12 are static rows, so binding stops before any entity cast.
        if (item.getItemType() == 11 || item.getItemType() == 12) return;
        if (item instanceof CollectionNewsList) {
            CollectionNewsList news = (CollectionNewsList) item;
            // Type 0 is a date heading: the footprint date is preferred, and the created date is
            // used when it is null or empty.
            if (item.getItemType() == 0) {
                if (!TextUtils.isEmpty(news.getFootprintDate())) {
                    ((TextView) helper.getView(IdRes.qw9)).setText(formatDateWithWeekday(news.getFootprintDate()));
                } else
                    ((TextView) helper.getView(IdRes.qw9)).setText(formatDateWithWeekday(news.getCreatedDate()));
                return;
            } else {
                ((TextView) helper.getView(IdRes.qwl)).setText(news.getTitle());
                // The listener is set on every bind; for types 4 and 5 the view is hidden right
                // after, so taps cannot reach it.
                helper.getView(IdRes.qwe).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) itemClickListener.invoke(news.getId(), item.getItemType());
                    }
                });
                if (item.getItemType() == 4 || item.getItemType() == 5) {
                    helper.getView(IdRes.qwe).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(IdRes.qw5)).setText("" + news.getCommentCount());
                // The cover picture is preferred, and the image URL is used when the cover is null
                // or empty.
                String mUrl = "";
                if (!TextUtils.isEmpty(news.getCoverPicture())) {
                    mUrl = news.getCoverPicture();
                } else mUrl = news.getImgUrl();
                ImageLoader.loadImage(mContext, mUrl, (ImageView) helper.getView(IdRes.qw3));
                // Tapping the title opens the news screen, separately from itemClickListener.
                helper.getView(IdRes.qwl).setOnClickListener(v -> openFavorite(news, v));
            }
        }
        if (item instanceof CommunityPostList) {
            CommunityPostList post = (CommunityPostList) item;
            // Post date headings use only the created date.
            if (item.getItemType() == 0) {
                ((TextView) helper.getView(IdRes.qw9)).setText(formatDateWithWeekday(post.getCreatedDate()));
                return;
            } else {
                ImageLoader.loadImage(mContext, post.getHeadImgUrl(), (ImageView) helper.getView(IdRes.qw3));
                ((TextView) helper.getView(IdRes.qwl)).setText(post.getContent());
                helper.getView(IdRes.qwe).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) itemClickListener.invoke(post.getId(), item.getItemType());
                    }
                });
                if (item.getItemType() == 4 || item.getItemType() == 5) {
                    helper.getView(IdRes.qwe).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(IdRes.qdu)).setText("" + post.getNickname());
                ((TextView) helper.getView(IdRes.n)).setText(DateUtils.formatDate(post.getCreatedDate()));
                ((TextView) helper.getView(IdRes.qw5)).setText("" + post.getSonNum());
                ((TextView) helper.getView(IdRes.qwq)).setText("" + post.getLikeCount());

                CardView cardView = helper.getView(IdRes.ic);
                NewsPrepareView newsVideo = helper.getView(IdRes.iw);
                NineGridView nineGridView = helper.getView(IdRes.ok);
                // Three media cases: a non-empty video URL shows the video card, a null or empty
                // image list shows neither view, and otherwise the images fill the nine-grid. The
                // visible view gets a dp_5 top margin and each hidden one 0, so a recycled row
                // does not keep the previous case's layout.
                if (!TextUtils.isEmpty(post.videoUrl)) {//视频
                    ImageView imageView = newsVideo.findViewById(ViewIds.za);
                    newsVideo.setThumbURL(post.getImgUrl());
                    // Both paths use ImageLoader.loadThumb: the callback for thumbnails the
                    // prepare view requests, the direct call for the za image now.
                    newsVideo.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                        @Override
                        public void onLoadThumb(ImageView thumbView, final String thumbUrl) {
                            ImageLoader.loadThumb(mContext, thumbUrl, thumbView);
                        }
                    });
                    ImageLoader.loadThumb(mContext, post.getImgUrl(), imageView);
                    setViewVisibility(cardView, View.VISIBLE, (int) mContext.getResources().getDimension(DimenRes.dp_5));
                    setViewVisibility(nineGridView, View.GONE, 0);
                } else if (post.getPostImgLists() == null || post.getPostImgLists().isEmpty()) {
                    setViewVisibility(nineGridView, View.GONE, 0);
                    setViewVisibility(cardView, View.GONE, 0);
                } else {
                    // Each image URL becomes the thumbnail of one NineGridImageInfo, in list
                    // order; a new grid adapter is set on every bind.
                    List<NineGridImageInfo> mPhotoList = new ArrayList<>();
                    for (int i = 0; i < post.getPostImgLists().size(); i++) {
                        NineGridImageInfo gridImgInfo = new NineGridImageInfo();
                        gridImgInfo.thumbnailUrl = (post.getPostImgLists().get(i));
                        mPhotoList.add(gridImgInfo);
                    }
                    nineGridView.setAdapter(new NineGridAdapter(mContext, mPhotoList));
                    setViewVisibility(cardView, View.GONE, 0);
                    setViewVisibility(nineGridView, View.VISIBLE, (int) mContext.getResources().getDimension(DimenRes.dp_5));
                }
                helper.getView(IdRes.qwl).setOnClickListener(v -> openGroupTopic(post, v));
            }
        }
        // Video rows are bound whatever their item type.
        if (item instanceof MicroVideoList) {
            MicroVideoList video = (MicroVideoList) item;
            ImageView imageView = helper.getView(IdRes.rt4);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            int width = video.getWidth();
            int high = video.getHigh();
            // Height keeps the video's aspect ratio at itemWidth; e.g. 720 wide by 1280 high with
            // itemWidth 489 gives 1280 / 720 * 489 = 869 px. A zero or negative dimension falls
            // back to dp_217.
            if (width > 0 && high > 0)
                params.height = (int) (high * 1.0f / width * itemWidth);
            else params.height = (int) (helper.itemView.getResources().getDimension(DimenRes.dp_217));
            imageView.setLayoutParams(params);
            helper.setText(IdRes.u, video.getTitle());
            // Like and view counts are parsed to numbers and shortened by
            // CountFormatUtils.formatCount for display.
            helper.setText(IdRes.rte, CountFormatUtils.formatCount(NumberUtils.parseNumber(video.getLikeCount())));
            helper.setText(IdRes.rtl, CountFormatUtils.formatCount(NumberUtils.parseNumber(video.getPageViews())));
            // The cover load is sized to the cell width and computed height, with a randomly
            // chosen placeholder.
            ImageLoader.loadImageWithSize(mContext, video.getCoverPicture(), imageView, randomIcon(), itemWidth, params.height);
            // position is the adapter position at bind time and is passed on to the video detail
            // route.
            imageView.setOnClickListener(v -> openVideoDetail(video, position, v));
        }
    }

    /**
     * Returns the date followed by " / 今天" when it equals today's yyyy-MM-dd, otherwise followed
     * by " / " and the weekday name from getDayOfWeek, e.g. 1 gives 星期一. A null date is treated as
     * empty; an empty or unparsable date makes getDayOfWeek throw, which is caught and leaves the
     * weekday blank.
     */
    private String formatDateWithWeekday(String dateStr) {
        if (dateStr == null) dateStr = "";
        if (isToday(dateStr)) {
            return dateStr + " / 今天";
        } else {
            String splitWeek = "";
            try {
                switch (getDayOfWeek(dateStr)) {
                    case 1:
                        splitWeek = "星期一";
                        break;
                    case 2:
                        splitWeek = "星期二";
                        break;
                    case 3:
                        splitWeek = "星期三";
                        break;
                    case 4:
                        splitWeek = "星期四";
                        break;
                    case 5:
                        splitWeek = "星期五";
                        break;
                    case 6:
                        splitWeek = "星期六";
                        break;
                    case 7:
                        splitWeek = "星期日";
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dateStr + " / " + splitWeek;
        }
    }

    /**
     * 周一为1，周日为7
     */
    public int getDayOfWeek(String splitDate) throws Exception {
        // Calendar numbers Sunday 1 through Saturday 7; subtracting 1 gives Monday 1 to Saturday
        // 6, and Sunday is mapped to 7, e.g. a Wednesday (4) returns 3. Text that cannot be parsed
        // as yyyy-MM-dd throws ParseException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(sdf.parse(splitDate));
        if (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            return c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return 7;
    }

    /**
     * Compares against today's date formatted as yyyy-MM-dd in the default time zone, so only that
     * exact text matches; a string with a time part never counts as today.
     */
    private boolean isToday(String dateStr) {
        if (dateStr == null) dateStr = "";
        Date date = new Date();
        SimpleDateFormat foPat = new SimpleDateFormat("yyyy-MM-dd");
        String today = foPat.format(date);
        if (dateStr.equals(today)) {
            return true;
        } else
            return false;
    }

    /**
     * Picks one of the five icons uniformly; any exception falls back to ResourceIds.hf.
     */
    private int randomIcon() {
        try {
            Random random = new Random();
            return icons[random.nextInt(icons.length)];
        } catch (Exception e) {
            e.printStackTrace();
            return ResourceIds.hf;
        }
    }

    /**
     * 打开图文新闻页
     */
    private void openFavorite(CollectionNewsList news, View v) {
        // Routes to the favorite news screen with the news id, NEWS_TYPE true and IS_REVIEW "2";
        // the tapped view is not used.
        ARouterHelper.getInstance()
                .build("/INFORMATION/MyFavoriteActivity")
                .withString("NEWS_ID", news.getId())
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW", "2")
                .navigation(mContext);
    }

    /**
     * 跳转帖子
     */
    private void openGroupTopic(CommunityPostList post, View v) {
        // Opens the post route keyed by topicId, the post id.
        ARouterHelper.getInstance().build("/INFORMATION/GroupMiddleDialogActivity")
                .withString("topicId", post.getId())
                .navigation(mContext);
    }

    /**
     * 跳转小视频
     */
    private void openVideoDetail(MicroVideoList video, int position, View view) {
        // Every value is sent as a string in one serializable map; authorId is the video's user
        // id, pageNum and pageSize come from the public fields at tap time, and position from bind
        // time.
        HashMap<String, String> map = new HashMap<>();
        map.put("frome", "2");
        map.put("authorId", video.getUserId());
        map.put("type", "3");
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("isEnableLoadMore", "true");
        map.put("isReset", "false");
        map.put("position", "" + position);
        ARouterHelper.getInstance().build("/INFORMATION/UserVedioDetail")
                .withSerializable("params", map)
                .navigation(mContext);
    }

    /**
     * 设置显示状态及topMargin
     */
    private void setViewVisibility(View view, int visibility, int topMargin) {
        // Visibility is set before the margin, so it still applies when the layout params are not
        // LinearLayout params; the cast then throws, the exception is caught and the margin stays
        // unchanged.
        view.setVisibility(visibility);
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = topMargin;
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
