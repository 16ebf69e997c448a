package com.example.tangpoetry.model;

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

        /**
         * A result carries the same parts as a poem's detail.
         */
        public static class ListBean extends TangshiDetailBean {
        }
    }
}
