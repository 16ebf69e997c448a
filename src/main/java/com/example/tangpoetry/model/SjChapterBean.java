/*
 * Describes one chapter as a name plus its entries, each a name with a detailid; the entries are
 * Serializable so they can travel in Intent extras, while the chapter itself is not.
 */
package com.example.tangpoetry.model;

import java.io.Serializable;
import java.util.List;

public class SjChapterBean {
    private String chaptername;
    private List<ListBean> list;

    public String getChaptername() {
        return chaptername;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String name;
        private String detailid;

        public String getName() {
            return name;
        }

        public String getDetailid() {
            return detailid;
        }
    }
}
