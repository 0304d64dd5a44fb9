/*
 * Binds news rows of mixed kinds in a RecyclerView list and lays each row out by its shadow type
 * and position. convert picks a binder from the holder's view type: type 1 and unknown types use
 * the InfoNoSpecialView binder, 2–4 use the article binder with share type 0–2, and 5–6 use the
 * video binder. It then always runs applyItemLayout, which sets margins, background, padding and
 * divider visibility. Row clicks lead to the fragment's onNewsClick, the user page, the login
 * route, a share sheet or the image preview. Focus clicks and player clicks go to listeners the
 * host registers through the setters.
 */
package com.valnetra.sports.dsty1.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.data.InfoNewsImags;
import com.valnetra.sports.dsty1.data.InformationItemData;
import com.valnetra.sports.dsty1.ui.home.view.InfoHotListFragment;
import com.valnetra.sports.dsty1.ui.home.widget.InfoNoSpecialView;
import com.valnetra.sports.dsty1.widget.InfoListItemView;
import com.valnetra.sports.dsty1.widget.InfoVideoListItemView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;

import logging.Logger;

import listener.ClickListener;

import app.imageloader.Navigator;

import share.ShareContent;

import app.resources3.Drawables;
import app.resources3.Ids;

import util.DensityUtils;

import u9.FunctionClickListener;
import u9.OnUserClickListener;

import router.ARouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every listener set here captures the position passed to convert, so a row that moves without
 * being rebound reports the position it had when it was bound.
 */
public class InfoHotListAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {

    /**
     * When this is 2, applyItemLayout gives the first row a top margin of -4dp instead of +4dp.
     */
    private int layoutMode;
    /**
     * Receives onNewsClick for like, comment, face and simple-mode clicks; each of those calls is
     * skipped while this is null.
     */
    private InfoHotListFragment fragment;
    private OnInfoHotItemChildClickListener infoHotItemChildClickListener;
    /**
     * Shared by all video rows: a play click on any row passes its thumbnail URL here, and nothing
     * happens while this is null.
     */
    private NewsPrepareView newsPrepareView;
    /**
     * Notified with the row position when a video row's player container is clicked; null means
     * those clicks are ignored.
     */
    private OnPlayItemClickListener playItemClickListener;

    /**
     * 帖子分享
     * */
    private void shareNews(Context context, int shareType, InfoNews info, int index) {
        // Builds the URL list for the image preview, which starts at the given index. With no
        // detail pictures, only share type 0 opens a preview, and that preview shows just the
        // cover image; other share types do nothing. With pictures, every URL is added in list
        // order. For example, three pictures and index 1 open a three-image preview at the second
        // picture.
        List<InfoNewsImags> imagList = info.getDetailPictureHds();
        ArrayList<String> imgArray = new ArrayList<>();
        if (imagList == null || imagList.size() == 0) {
            if (shareType == 0) {
                imgArray.add(info.getImgUrl());
                String newsTitle = info.getTitle();
                String shortLink = info.getWebShareUrl();
                String newsId = info.getId();
                String depctiveSuffix = info.getPreview();
                // The web share URL is passed in two argument slots, both as the link and again
                // later in the argument list.
                Navigator.openImagePreview(context, imgArray, index, newsTitle, shortLink, depctiveSuffix, shortLink, newsId, "1");
            }
        } else {
            for (InfoNewsImags i : imagList) {
                imgArray.add(i.getImgUrl());
            }
            String newsTitle = info.getTitle();
            String shortLink = info.getWebShareUrl();
            String newsId = info.getId();
            String depctiveSuffix = info.getPreview();
            Navigator.openImagePreview(context, imgArray, index, newsTitle, shortLink, depctiveSuffix, shortLink, newsId, "1");
        }
    }

    /**
     * Only the face click is wired here; it forwards the item and its position to the fragment. No
     * data is pushed into the view.
     */
    private void bindNoSpecialItem(BaseViewHolder holder, InfoNews item, int position) {
        InfoNoSpecialView infoNoSpecialView = holder.getView(Ids.record_item_view);
        infoNoSpecialView.setOnFaceClickListener(() -> forwardFromFace(item, position));
    }
    
    /**
     * The share type (0, 1 or 2 for view types 2, 3 and 4) is used only by the face click, where
     * it decides whether a cover-only preview may open. The item is converted once, and the user
     * listener reads the author id from that converted model.
     */
    private void bindInfoListItem(int shareType, BaseViewHolder holder, InfoNews item, int position) {
        InfoListItemView newsBaseItem = holder.getView(Ids.record_item_view);
        InformationItemData infoModel = item.toInformationItemData();
        newsBaseItem.setUserClickListener(new OnUserClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Either the avatar or the name opens the author's page.
                if(id == Ids.infoItemUserIcon || id == Ids.infoItemUserName) {
                    Navigator.openUserPage(mContext, infoModel.userInfoData.getId());
                }
            }
        });
        newsBaseItem.setOnFunctionClickListener(new FunctionClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // The like check is its own if statement, so it runs separately from the
                // focus/share/comment chain below.
                if (Ids.newsLikeLayout == id) {
                    forwardToFragment(mContext, item, position);
                }
                if (Ids.item_head_focus_layout == id) {
                    // Following needs a logged-in user: with no user info the login screen opens;
                    // otherwise the click goes to the host listener, if one is set.
                    if (UserManager.getUserInfo() == null) {
                        ARouterHelper.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation(v.getContext());
                    } else {
                        if (getInfoHotItemChildClickListener() != null) {
                            getInfoHotItemChildClickListener().onItemChildClick(InfoHotListAdapter.this, v, position);
                        }
                    }
                } else if (Ids.newsShareLayout == id) {
                    // The share sheet needs an Activity, so clicks from views whose context is not
                    // an Activity are ignored.
                    if (v.getContext() != null && v.getContext() instanceof Activity) {
                        ShareHelper.share((Activity) v.getContext(),
                                new ShareContent(item.getTitle(), item.getWebShareUrl(),
                                        item.getPreview(), item.getImgUrl(), item.getWebShareUrl(), item.getId(), "1"));
                    }
                } else if (Ids.newsCommentLayout == id) {
                    // Does what forwardToFragment does, but any exception thrown is printed and
                    // swallowed, so the click cannot crash the list.
                    try {
                        String id1 = item.getId();
                        int mediaType = item.getMediaType();
                        if (fragment != null) {
                            fragment.onNewsClick(id1, mediaType, position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The face view reports which image was selected, and that index becomes the preview's
        // starting index.
        newsBaseItem.setOnFaceClickListener(select -> shareFromFace(shareType, item, select));
        newsBaseItem.setData(infoModel);
    }

    /**
     * 绑定帖子视频
     * @param data 帖子数据
     */
    private void bindVideoItem(int shareType, BaseViewHolder holder, InfoNews
            data,int position) {
        // Here the share type only decides whether the author is shown: view type 6 passes 0 and
        // shows the author, view type 5 passes 1 and hides them. The function listener has no
        // comment branch.
        InfoVideoListItemView newsBaseItem = holder.getView(Ids.videoItem);
        InformationItemData infoModel = data.toInformationItemData();
        if (shareType == 0) {
            infoModel.showUser = true;
        }else {
            infoModel.showUser = false;
        }
        newsBaseItem.setUserClickListener(new OnUserClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if(id == Ids.infoItemUserIcon || id == Ids.infoItemUserName) {
                    Navigator.openUserPage(mContext, infoModel.userInfoData.getId());
                }
            }
        });
        newsBaseItem.setOnFunctionClickListener(new FunctionClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (Ids.newsLikeLayout == id) {
                    forwardToFragment(mContext, data, position);
                }
                if (Ids.item_head_focus_layout == id) {
                    if (UserManager.getUserInfo() == null) {
                        ARouterHelper.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation(v.getContext());
                    } else {
                        if (getInfoHotItemChildClickListener() != null) {
                            getInfoHotItemChildClickListener().onItemChildClick(InfoHotListAdapter.this, v,position);
                        }
                    }
                }else if (Ids.newsShareLayout == id) {
                    if (v.getContext() != null && v.getContext() instanceof Activity) {
                        ShareHelper.share((Activity) v.getContext(),
                                new ShareContent(data.getTitle(), data.getWebShareUrl(),
                                        data.getPreview(), data.getImgUrl(), data.getWebShareUrl(), data.getId(), "1"));
                    }
                }
            }
        });
        // The prepare view is optional. When present, a play click hands its thumbnail to the
        // adapter-wide prepare view, and a simple-mode click opens the news item.
        if (newsBaseItem.getNewsPrepareView() != null) {
            newsBaseItem.getNewsPrepareView()
                    .setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
                        @Override
                        public void onClickPlay(ImageView imageView, String thumbUrl) {
                            if (newsPrepareView != null) {
                                newsPrepareView.setThumbURL(thumbUrl);
                            }
                        }
                    });
            newsBaseItem.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forwardToFragment(v.getContext(), data, position);
                }
            });
        }

        // Only the position is reported, so the host must look up the item itself.
        if (newsBaseItem.getPlayerContainer() != null) {
            newsBaseItem.getPlayerContainer().setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (playItemClickListener != null) {
                        playItemClickListener.onPlayItemClick(position);
                    }
                }
            });
        }
        newsBaseItem.setData(infoModel);
        // Stores the holder on the root view so code that has only the item view can get the
        // holder back.
        holder.itemView.setTag(holder);
    }
    
    /**
     * Margins are chosen by position and shadow type. The last row is checked before the shadow
     * type, so its margins ignore the per-type rules; for example, a last row with shadow type 3
     * gets top 0dp and bottom 2dp. The layout params are cast to RecyclerView.LayoutParams, so the
     * item view must already be attached under a RecyclerView.
     */
    private void applyItemLayout(BaseViewHolder holder, InfoNews data, int position) {
        View itemView = holder.itemView;
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Last row: top 6dp and bottom 2dp, which leaves space below the end of the list.
        if (position == getItemCount() - 1) {
            layoutParams.setMargins(DensityUtils.dpToPx(1), DensityUtils.dpToPx(6), DensityUtils.dpToPx(1), DensityUtils.dip2px(2));
            if(data.getShadowType() == 3) {
                layoutParams.setMargins(DensityUtils.dpToPx(1), DensityUtils.dpToPx(0), DensityUtils.dpToPx(1), DensityUtils.dip2px(2));
            }
        } else {
            // Shadow type 1: the first row gets a 4dp top margin (-4dp when layoutMode is 2).
            // Later rows get -10dp, which pulls each row up under the one above it.
            if(data.getShadowType() == 1) {
                if (position == 0) {
                    // 设置上下左右间距
                    int margin = 4;
                    layoutParams.setMargins(DensityUtils.dpToPx(1), layoutMode == 2 ? DensityUtils.dpToPx(-4) : DensityUtils.dip2px(margin), DensityUtils.dpToPx(1), 0);
                } else {
                    layoutParams.setMargins(DensityUtils.dpToPx(1), DensityUtils.dpToPx(-10), DensityUtils.dpToPx(1), 0);
                }
            } else if(data.getShadowType() == 2){
                if (position == 0) {
                    // 设置上下左右间距
                    int margin = 3;
                    layoutParams.setMargins(DensityUtils.dpToPx(1), DensityUtils.dpToPx(margin), DensityUtils.dpToPx(1), 0);
                } else {
                    layoutParams.setMargins(DensityUtils.dpToPx(1), DensityUtils.dpToPx(0), DensityUtils.dpToPx(1), 0);
                }
            } else if (data.getShadowType() == 3) {
                if (position == 0) {
                    // 设置上下左右间距
                    int margin = 3;
                    layoutParams.setMargins(DensityUtils.dpToPx(1), DensityUtils.dpToPx(margin), DensityUtils.dpToPx(1), DensityUtils.dip2px(0));
                } else {
                    layoutParams.setMargins(DensityUtils.dpToPx(1), DensityUtils.dpToPx(0), DensityUtils.dpToPx(1), -DensityUtils.dip2px(0));
                }
            } else {
                // Any other shadow type takes the type 1 numbers.
                if (position == 0) {
                    // 设置上下左右间距
                    int margin = 4;
                    layoutParams.setMargins(DensityUtils.dpToPx(1), layoutMode == 2 ? DensityUtils.dpToPx(-4) : DensityUtils.dip2px(margin), DensityUtils.dpToPx(1), -DensityUtils.dip2px(0));
                } else {
                    layoutParams.setMargins(DensityUtils.dpToPx(1), DensityUtils.dpToPx(-10), DensityUtils.dpToPx(1), -DensityUtils.dip2px(0));
                }
            }
        }



        // Article rows hold record_item_view and video rows hold videoItem, so the lookup falls
        // back to the second when the first is missing.
        View itemContainer = holder.getView(Ids.record_item_view);
        if (itemContainer == null) {
            itemContainer = holder.getView(Ids.videoItem);
        }

        int shadowType = data.getShadowType();
        if (itemContainer != null) {
            // The background and padding pair up per type: type 1 has 8dp top padding, type 2 has
            // none, and type 3 has 16dp bottom padding.
            if (shadowType == 1) {
                itemContainer.setBackgroundResource(Drawables.information_corner_bottom_white_bg);
                itemContainer.setPadding(DensityUtils.dpToPx(10),DensityUtils.dpToPx(8),DensityUtils.dpToPx(10), 0);
            } else if (shadowType == 2) {
                itemContainer.setBackgroundResource(Drawables.information_reveal_bg);
                itemContainer.setPadding(DensityUtils.dpToPx(10),0,DensityUtils.dpToPx(10), 0);
            } else if (shadowType == 3) {
                itemContainer.setBackgroundResource(Drawables.information_corner_bottom_bg);
                itemContainer.setPadding(DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10), DensityUtils.dpToPx(16));
            } else {
                // For shadow types other than 1 to 3 this overwrites the margins chosen above,
                // except on the last row. Such rows end with 4dp (or -4dp) on the first row and -10dp
                // elsewhere. This happens only when a container view exists.
                itemContainer.setBackgroundResource(Drawables.info_item_bg);
                itemContainer.setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(5), DensityUtils.dpToPx(10), DensityUtils.dpToPx(16));
                if (position == getItemCount() - 1) {
                    // The last row keeps the margins chosen above.
                } else if (position == 0) {
                    // 设置上下左右间距
                    int margin = 4;
                    layoutParams.setMargins(DensityUtils.dpToPx(1), layoutMode == 2 ? DensityUtils.dpToPx(-4) : DensityUtils.dip2px(margin), DensityUtils.dpToPx(1), -DensityUtils.dip2px(0));
                } else {
                    layoutParams.setMargins(DensityUtils.dpToPx(1), DensityUtils.dpToPx(-10), DensityUtils.dpToPx(1), -DensityUtils.dip2px(0));
                }
            }
        }

        // Runs after both passes, so margin changes made in the container branch are also applied.
        itemView.setLayoutParams(layoutParams);

        // The divider is shown only for shadow types 1 and 2.
        View divider = holder.getView(Ids.item_divider_line);
        if (divider != null) {
            divider.setVisibility(shadowType == 1 || shadowType == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sends the id, media type and position to the fragment; does nothing when no fragment is
     * held.
     */
    private void forwardToFragment(Context context, InfoNews item, int position) {
        String newsId = item.getId();
        int newsType = item.getMediaType();
        if (fragment != null) {
            fragment.onNewsClick(newsId, newsType, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoNews item, int position) {
        // The binder is chosen from the holder's view type, not from the item.
        int viewItemType = holder.getItemViewType();
        Logger.e("===z","热门列表中的itemType = "+viewItemType);
        switch (viewItemType) {
            case 1:
                bindNoSpecialItem(holder, item, position);
                break;
            case 2:
                bindInfoListItem(0, holder, item, position);
                break;
            case 3:
                bindInfoListItem(1, holder, item, position);
                break;
            case 4:
                bindInfoListItem(2, holder, item, position);
                break;
            case 5:
                bindVideoItem(1, holder, item, position);
                break;
            case 6:
                bindVideoItem(0, holder, item, position);
                break;
            default:
                bindNoSpecialItem(holder, item, position);
                break;
        }
        // Runs for every row type after binding.
        applyItemLayout(holder, item, position);
    }

    public void setOnInfoHotItemChildClickListener(OnInfoHotItemChildClickListener infoHotItemChildClickListener) {
        this.infoHotItemChildClickListener = infoHotItemChildClickListener;
    }

    /**
     * The data list starts as null; no item types are registered here.
     */
    protected InfoHotListAdapter() {
        super(null);
    }
    /**
     * Face-click entry used by bindNoSpecialItem; it opens the news item using the adapter's own
     * context.
     */
    private void forwardFromFace(InfoNews newsInfo, int position) {
        forwardToFragment(mContext, newsInfo, position);
    }
    /**
     * Face-click entry for article rows; it opens the image preview at the selected index.
     */
    private void shareFromFace(int shareType, InfoNews newsInfo, int select) {
        shareNews(mContext, shareType, newsInfo, select);
    }

    /**
     * Lets the host handle follow clicks; it is called only when a user is logged in.
     */
    public interface OnInfoHotItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnPlayItemClickListener {
        void onPlayItemClick(int position);
    }

    public void setOnPlayItemChildClickListener(OnPlayItemClickListener playItemClickListener) {
        this.playItemClickListener = playItemClickListener;
    }

    /**
     * The click handlers read the listener through this getter each time, so a listener set after
     * binding still takes effect.
     */
    public OnInfoHotItemChildClickListener getInfoHotItemChildClickListener() {
        return infoHotItemChildClickListener;
    }
}
