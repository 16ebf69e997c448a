/*
 * Wraps one search string, which is set only by the constructor.
 */
package com.example.tangpoetry.model;

public class HotBean {
    private String search;

    public HotBean(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
