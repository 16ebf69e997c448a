/*
 * Holds one library entry, an id with a title and brief, fixed in the constructor and read through
 * getters; nothing changes them afterwards.
 */
package com.example.tangpoetry.model;

public class LibraryBean {
    private int id;
    private String title;
    private String brief;

    public LibraryBean(int id, String title, String brief) {
        this.id = id;
        this.title = title;
        this.brief = brief;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }
}
