package app.imageloader;

import com.valnetra.sports.dsty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.OutSideLableGroupBean;

import java.util.List;

import util.TagListHelper;

/**
 * Turns a tag group answer into index sections: every list of tags in the answer becomes one
 * section titled with the list's key (for example its letter), in answer order.
 */
public final class TagGroupConverter {

    private TagGroupConverter() {
    }

    public static List<OutSideIndexListLableLetterBean> toIndexList(OutSideLableGroupBean group) {
        return TagListHelper.sectionsOf(group);
    }
}
