/*
 * Read-only record of name, author and detailid strings, with getters but no setters.
 */
package com.example.tangpoetry.model;

public class LaoZiBean {
    private String name;
    private String author;
    private String detailid;

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getDetailid() {
        return detailid;
    }
}
