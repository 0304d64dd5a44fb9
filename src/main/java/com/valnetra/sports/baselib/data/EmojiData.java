package com.valnetra.sports.baselib.data;

import java.util.List;

/** One page of the emoji panel (the emoji strings; "" is the delete key). */
public class EmojiData {

    private final List<String> emojis;

    public EmojiData(List<String> emojis) {
        this.emojis = emojis;
    }

    public List<String> getEmojis() {
        return emojis;
    }
}
