/*
 * Shapes the search answer for JSON decoding: the BaseBean envelope carries a ResultBean whose
 * list holds hits shaped exactly like TangshiDetailBean.
 */
package com.example.tangpoetry.model;

import java.util.List;

/**
 * The search answer. The search call returns it bare, not inside a further BaseBean envelope.
 */
public class SearchBean extends BaseBean<SearchBean.ResultBean> {

    public static class ResultBean {
        /**
         * Has no initializer or setter, so it stays null when the answer has no list field.
         */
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
