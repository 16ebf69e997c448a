/*
 * Read-only record of name, author, content and detailid strings. The getters return the fields,
 * which are null if never set.
 */
package com.example.tangpoetry.model;

public class HomeAuthorBean {
    private String name;
    private String author;
    private String content;
    private String detailid;

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getDetailid() {
        return detailid;
    }
}
