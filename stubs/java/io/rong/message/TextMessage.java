// Stand-in for RongCloud IM model classes (io.rong.message), not served by any registry.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * A text message body.
 */
public class TextMessage extends MessageContent {

    private String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
