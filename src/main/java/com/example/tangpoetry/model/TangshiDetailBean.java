/*
 * Holds a poem's title, author, content, explanation and appreciation, filled by JSON decoding and
 * only read back; being Serializable lets it pass whole in an Intent extra, as the detail test
 * does with a search hit.
 */
package com.example.tangpoetry.model;

import java.io.Serializable;

public class TangshiDetailBean implements Serializable {
    private String title;
    private String author;
    private String content;
    private String explanation;
    private String appreciation;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getAppreciation() {
        return appreciation;
    }
}
