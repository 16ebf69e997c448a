/*
 * Serializable holder that carries one list of SjChapterBean.ListBean items, so the whole list can
 * travel as a single object.
 */
package com.example.tangpoetry.model;

import java.io.Serializable;
import java.util.List;

public class ListDeliverBean implements Serializable {
    List<SjChapterBean.ListBean> listBeans;

    public List<SjChapterBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<SjChapterBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }
}
