/*
 * Holds the text of a new comment and an optional RequestReply. The constructor sets only the
 * content, so reply stays null until setReplay is called.
 */
package com.pririnix.cgs.entity;

public class AddCommentRequestBean {
    private String content;
    private RequestReply reply;

    public AddCommentRequestBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public RequestReply getReply() {
        return reply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores into the reply field, the one getReply returns.
     */
    public void setReplay(RequestReply replay) {
        this.reply = replay;
    }
}
