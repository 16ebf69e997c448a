/*
 * Read-only holder for content, commentary, translation and appreciation strings; each getter
 * returns its field, which is null if never set.
 */
package com.example.tangpoetry.model;

public class DetailBean {
    private String content;
    private String commentary;
    private String translation;
    private String appreciation;

    public String getContent() {
        return content;
    }

    public String getCommentary() {
        return commentary;
    }

    public String getTranslation() {
        return translation;
    }

    public String getAppreciation() {
        return appreciation;
    }
}
