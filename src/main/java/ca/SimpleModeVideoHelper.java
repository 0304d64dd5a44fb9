/*
 * Extends the list video helper with a compact in-list mode. It adds a simple-mode view to the
 * controller, follows a shared mute flag, and turns taps on the player into the adapter's own item
 * click for the playing row. A PositionListener is told the data index each time a row starts
 * playing, and getPlayPosition reports the current playback offset.
 */
package ca;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.community.bean.PlayInfo;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.news.NewsSimpleModeView;

public class SimpleModeVideoHelper extends RecyclerVideoHelper{


    public SimpleModeVideoHelper(PlayInfo mInfo2){
        super(mInfo2);
    }


    private PositionListener positionListener;

    /**
     * Forwards a tap to the adapter's item click listener with a null view, so that listener must
     * not need the view argument. A negative position, such as -1 when nothing plays, is ignored.
     */
    private void clickItem(int position) {
        if (position  < 0){
            return;
        }
        if (recyclerView == null || recyclerView.getAdapter() == null){
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof BaseQuickAdapter)){
            return;
        }
        BaseQuickAdapter<?,?> baseQuickAdapter = (BaseQuickAdapter<?, ?>) adapter;
        BaseQuickAdapter.OnItemClickListener onItemClickListener = baseQuickAdapter.getOnItemClickListener();
        if (onItemClickListener == null){
            return;
        }
        onItemClickListener.onItemClick(baseQuickAdapter,null,position);
    }

    @Override
    protected void onControllerCreated(NewsVideoController controller){
        super.onControllerCreated(controller);
        if (controller==null){
            return;
        }
        NewsSimpleModeView simpleModeView = new NewsSimpleModeView(activity);
        simpleModeView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playingPosition is read when the tap happens, so the click goes to whichever row
                // is playing at that moment.
                clickItem(playingPosition);
            }
        });
        controller.addControlComponent(simpleModeView);
        // Overrides the false set in the base initVideoView, which calls this hook afterwards.
        controller.setSimplePortraitMode(true);
    }

    @Override
    protected void applyMuteState(){
        if (videoView!=null){
            // Reads the mute flag held statically on NewsVideoController, so every player
            // following that flag shares one mute state.
            videoView.setMute(NewsVideoController.isMute);
        }

    }

    @Override
    protected void onItemPlayStarted(BaseViewHolder itemHolder, Object item, int layoutPosition){
        super.onItemPlayStarted(itemHolder, item, layoutPosition);
        if (prepareView!=null){
            prepareView.setOnSimpleModeClickListener(new android.view.View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Uses the index captured when this row started, not the value of
                    // playingPosition at tap time.
                    clickItem(layoutPosition);
                }
            });
        }
        if (positionListener!=null){
            positionListener.onPositionChanged(layoutPosition);
        }
    }

    public long getPlayPosition(){
        if (videoView!=null){
            return videoView.getCurrentPosition();
        }
        // Returns 0 when no player view has been built.
        return 0;
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public interface PositionListener{
        public void onPositionChanged(int position);
    }
}
