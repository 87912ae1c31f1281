// Stand-in for com.baidaojuhe.library.baidaolibrary.entity.Answer (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.entity;

/**
 * One option of a choice list: an id and the text shown for it.
 */
public class Answer {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content;
    }
}
