/*
 * Binds news rows of mixed kinds in a RecyclerView list from data given at construction. The
 * constructor maps item types to layouts: 1 uses the no-shadow layout, 2–4 share the article
 * layout and 5–6 share the video layout. convert skips MyTempView placeholder rows, dispatches on
 * the item's own type, binds click routing to the fragment, user page, login route, share sheet or
 * image preview, and then hides the row divider. Image lists for the share preview are built in a
 * BackgroundTask run through AsyncRunner, and the preview opens in its onPostExecute. setFragment
 * must be called before clicks can reach onNewsClick.
 */
package com.valnetra.sports.dsty1.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MyTempView;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.data.InfoNewsImags;
import com.valnetra.sports.dsty1.data.InformationItemData;
import com.valnetra.sports.dsty1.ui.home.view.BaseInfoListFragment;
import com.valnetra.sports.dsty1.ui.home.widget.InfoNoSpecialView;
import com.valnetra.sports.dsty1.widget.InfoListItemView;
import com.valnetra.sports.dsty1.widget.InfoVideoListItemView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;

import logging.Logger;

import listener.ClickListener;

import app.imageloader.Navigator;

import share.ShareContent;

import async.AsyncRunner;

import task.BackgroundTask;

import app.resources3.Ids;
import app.resources3.Layouts;

import util.DensityUtils;

import u9.FunctionClickListener;
import u9.OnUserClickListener;

import router.ARouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners capture the bind-time position, so rows should be rebound after the data shifts.
 */
public class InfoNewsListAdapter extends BaseMultiItemQuickAdapter2<InfoNews, BaseViewHolder> {

    /**
     * Set from the constructor's show argument.
     */
    private int layoutMode;
    private BaseInfoListFragment fragment;
    /**
     * Gets follow clicks from logged-in users; null means those clicks are dropped.
     */
    private OnInfoNewsListItemChildClickListener infoNewsListItemChildClickListener;
    /**
     * Starts as null, so play clicks only pass a thumbnail on once this holds a view.
     */
    private NewsPrepareView newsPrepareView = null;
    private OnPlayItemClickListener playItemClickListener;
    private int itemSpacing;


    /**
     * Each item type must be registered here before a row of that type can be created.
     */
    public InfoNewsListAdapter(List<InfoNews> data, int show) {
        super(data);
        this.layoutMode = show;
        this.itemSpacing = DensityUtils.dpToPx(2);
        // Type 1 is the only type with its own layout; the article types share one layout.
        addItemType(1, Layouts.no_special_item_view_without_shadow);
        addItemType(2, Layouts.info_pure_item_view);
        addItemType(3, Layouts.info_pure_item_view);
        addItemType(4, Layouts.info_pure_item_view);
        // Types 6 and 5 share one video layout; the two only differ in whether the author is
        // shown.
        addItemType(6, Layouts.info_video_item);
        addItemType(5, Layouts.info_video_item);
    }

    /**
     * 绑定帖子
     * @param data 帖子数据
     */
    private void bindNoSpecialItem(BaseViewHolder holder, InfoNews data, int position) {
        // Gives the whole news item to the view to render, then wires the face click to open it.
        InfoNoSpecialView infoNoSpecialView = holder.getView(Ids.record_item_view);
        infoNoSpecialView.setDetailData(data);
        infoNoSpecialView.setOnFaceClickListener(() -> forwardFromFace(data, position));
    }

    /**
     * 绑定帖子
     */
    private void bindInfoListItem(int shareType, BaseViewHolder holder, InfoNews item, int position) {
        // The share type (0, 1 or 2 from item types 2, 3 and 4) only reaches the face click's
        // image preview.
        InfoListItemView newsBaseItem = holder.getView(Ids.record_item_view);
        InformationItemData infoModel = item.toInformationItemData();
        newsBaseItem.setUserClickListener(new OnUserClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Opens the author's page using the id from the converted model, not from the raw
                // item.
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
                    forwardToFragment(mContext, item, position);
                }
                // No user info means not logged in, so the click opens the login route instead of
                // calling the listener.
                if (Ids.item_head_focus_layout == id) {
                    if (UserManager.getUserInfo() == null) {
                        ARouterHelper.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation(v.getContext());
                    } else {
                        if (getInfoNewsListItemChildClickListener() != null) {
                            getInfoNewsListItemChildClickListener().onItemChildClick(InfoNewsListAdapter.this, v, position);
                        }
                    }
                } else if (Ids.newsShareLayout == id) {
                    // Sharing needs an Activity context; if the view's context is anything else,
                    // the click is ignored.
                    if (v.getContext() != null && v.getContext() instanceof Activity) {
                        ShareHelper.share((Activity) v.getContext(),
                                new ShareContent(item.getTitle(), item.getWebShareUrl(),
                                        item.getPreview(), item.getImgUrl(), item.getWebShareUrl(), item.getId(), "1"));
                    }
                } else if (Ids.newsCommentLayout == id) {
                    // Exceptions from reading the item or calling the fragment are printed and
                    // swallowed here.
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

        // The selected index from the face view becomes the preview's starting image.
        newsBaseItem.setOnFaceClickListener(select -> shareFromFace(shareType, item, select));
        newsBaseItem.setData(infoModel);
    }

    /**
     * 绑定帖子视频
     * @param data 帖子数据
     */
    private void bindVideoItem(int shareType, BaseViewHolder holder, InfoNews data,int position) {
        // Share type 0 (item type 6) shows the author and 1 (item type 5) hides them; this value
        // is used for nothing else in this binder.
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
                        if (getInfoNewsListItemChildClickListener() != null) {
                            getInfoNewsListItemChildClickListener().onItemChildClick(InfoNewsListAdapter.this, v,position);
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
        // Views without a prepare view skip both the thumbnail and simple-mode wiring.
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

        // The player container reports the row position to the host's play listener, if one is
        // set.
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
        // Tags the root with its holder so the holder can be recovered from the item view.
        holder.itemView.setTag(holder);
    }
    /**
     * Hides the divider on every bound row whose layout contains one; rows without a divider are
     * left unchanged.
     */
    private void hideDivider(BaseViewHolder holder, InfoNews news, int position) {
        View itemView = holder.itemView;
        View divider = holder.getView(Ids.item_divider_line);
        if(divider != null) {
            divider.setVisibility(View.GONE);
        }
    }
    /**
     * Does nothing until setFragment has provided a fragment.
     */
    private void forwardToFragment(Context context, InfoNews item, int position) {
        String newsId = item.getId();
        int newsType = item.getMediaType();
        if (fragment != null) {
            fragment.onNewsClick(newsId, newsType, position);
        }
    }

    /**
     * 绑定点赞状态
     * @param view
     * @param item
     */
    public void bindLikeState(View view,
            InfoNews item) {
        // Looks up the like image and count inside the given view; either one may be missing and
        // is then skipped. For example, an item with likeCount 12 that the user liked shows "12",
        // and both views are selected.
        ImageView likeImg = view.findViewById(Ids.newsVoteImg);
        TextView likeTv = view.findViewById(Ids.newsVoteTv);
        if(likeImg != null){
            likeImg.setSelected(item.isLike());
        }
        if(likeTv != null){
            likeTv.setText(String.valueOf((item.getLikeCount())));
            likeTv.setSelected(item.isLike());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoNews item, int position) {
        // Placeholder rows get no binding and no divider change.
        if(holder.itemView instanceof MyTempView) {
            return;
        }
        // Unlike a holder-based dispatch, this reads the type from the item itself.
        int viewItemType = item.getItemType();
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
        // Runs after every binder, including the default case.
        hideDivider(holder, item, position);
    }
    /**
     * 帖子分享
     * */
    private void shareNews(Context context, int shareType, InfoNews item, int index) {
        // The image list is built in doInBackground: detail picture URLs in order, or only the
        // cover image when there are none and the share type is 0. Otherwise the list stays empty.
        // onPostExecute then opens the preview with that list, starting at index.
        AsyncRunner.run(new BackgroundTask<InfoNews, ArrayList<String>>(item) {
            @Override
            public ArrayList<String> doInBackground(InfoNews input) {
                List<InfoNewsImags> imagList = input.getDetailPictureHds();
                ArrayList<String> imgArray = new ArrayList<>();
                if (imagList == null || imagList.size() == 0) {
                    if (shareType == 0) {
                        imgArray.add(input.getImgUrl());
                    }
                } else {
                    for (InfoNewsImags i : imagList) {
                        imgArray.add(i.getImgUrl());
                    }
                }
                return imgArray;
            }

            @Override
            public void onPostExecute(ArrayList<String> output) {
                String newsTitle = item.getTitle();
                String shortLink = item.getWebShareUrl();
                String depctiveSuffix = item.getPreview();
                String newsId = item.getId();
                Navigator.openImagePreview(context, output, index, newsTitle, shortLink, depctiveSuffix, shortLink, newsId, "1");
            }
        });
    }

    private void forwardFromFace(InfoNews newsInfo, int position) {
        forwardToFragment(mContext, newsInfo, position);
    }

    private void shareFromFace(int shareType, InfoNews newsInfo, int select) {
        shareNews(mContext, shareType, newsInfo, select);
    }

    public void setOnInfoNewsListItemChildClickListener(OnInfoNewsListItemChildClickListener infoNewsListItemChildClickListener) {
        this.infoNewsListItemChildClickListener = infoNewsListItemChildClickListener;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemClickListener playItemClickListener) {
        this.playItemClickListener = playItemClickListener;
    }

    public OnInfoNewsListItemChildClickListener getInfoNewsListItemChildClickListener() {
        return infoNewsListItemChildClickListener;
    }

    /**
     * Without this call, every fragment-bound click is dropped.
     */
    public void setFragment(BaseInfoListFragment fragment) {
        this.fragment = fragment;
    }

    public interface OnInfoNewsListItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
    public interface OnPlayItemClickListener {
        void onPlayItemClick(int position);
    }
}
