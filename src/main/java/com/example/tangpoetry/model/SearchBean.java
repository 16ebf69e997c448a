package com.example.tangpoetry.model;

import java.io.Serializable;
import java.util.List;

/**
 * The search answer, which carries status and msg itself instead of a BaseBean envelope.
 */
public class SearchBean {
    private int status;
    private String msg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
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
    }
}
