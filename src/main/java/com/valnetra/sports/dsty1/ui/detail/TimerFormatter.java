package com.valnetra.sports.dsty1.ui.detail;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.widget.TimerTextView;

import u6.CountFormatter;

/**
 * Formats a remaining-seconds count for TimerTextView by passing it, with the context from
 * ResourceUtils, to CountFormatter.
 */
public class TimerFormatter  implements TimerTextView.Formatter {
    @Override
    public String format(long sec) {
        return CountFormatter.format(sec, ResourceUtils.getContext());
    }
}
