package helper;

import android.view.View;

import com.valnetra.sports.baselib.data.live.HornBean;
import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.dsty2.view.widget.TopicChatLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the horn (broadcast message) state of a chat room's input bar: the horns the user owns,
 * the one picked for sending, and the text / colour typed in the bound {@link TopicChatLayout}.
 */
public class HornManager {

    /** Colour of plain chat text; it means "no colour chosen". */
    private static final String DEFAULT_COLOR = "#505B71";

    private TopicChatLayout layout;
    private final List<HornBean> hornList = new ArrayList<>();
    private HornBean selectedHorn;
    private View.OnClickListener clickListener;
    private View[] barButtons = new View[0];

    /** The room bar's buttons (VIP, horn, media request); they get the click listener too. */
    public void bindButtons(View... buttons) {
        barButtons = buttons;
        setClickListener(clickListener);
    }

    public void bind(TopicChatLayout layout) {
        this.layout = layout;
        if (layout != null && clickListener != null) {
            layout.setOnSendListener(clickListener);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        if (layout != null) {
            layout.setOnSendListener(listener);
        }
        for (View button : barButtons) {
            button.setOnClickListener(listener);
        }
    }

    public int getInputType() {
        return layout == null ? 0 : layout.getInputType();
    }

    public String getInputText() {
        return layout == null ? "" : String.valueOf(layout.getInputContent());
    }

    public String getInputColor() {
        String color = layout == null ? null : layout.getSelectChatColor();
        return color == null || color.isEmpty() ? DEFAULT_COLOR : color;
    }

    public void setTextColors(List<ChatTxtColor.ColorList> colors) {
        if (layout != null) {
            layout.setTextColors(colors);
        }
    }

    public void setHornList(List<HornBean> list) {
        hornList.clear();
        if (list != null) {
            hornList.addAll(list);
        }
        if (layout != null) {
            layout.setHornCount(hornList.size());
        }
    }

    /** Number of horns the user owns. */
    public int getCount() {
        return hornList.size();
    }

    public void setSelectedHorn(HornBean horn) {
        this.selectedHorn = horn;
    }

    /** Index of the horn picked for sending (in the owned list), as the request expects it; "" for none. */
    public String getHornId() {
        int index = selectedHorn == null ? -1 : hornList.indexOf(selectedHorn);
        return index < 0 ? "" : String.valueOf(index);
    }

    public void clearInput() {
        if (layout != null) {
            layout.clearInput();
        }
    }

    /** Back to plain chat input. */
    public void resetState() {
        selectedHorn = null;
        if (layout != null) {
            layout.resetInput();
        }
    }
}
