/*
 * Retrofit endpoint declarations resolved against BASE_URL, each returning an RxJava Observable
 * for a GET request. Query parameters come from an ArrayMap passed on each call, and every
 * response except search is wrapped in BaseBean.
 */
package com.example.tangpoetry.net;

import android.util.ArrayMap;

import com.example.tangpoetry.model.BaseBean;
import com.example.tangpoetry.model.DetailBean;
import com.example.tangpoetry.model.HomeAuthorBean;
import com.example.tangpoetry.model.LaoZiBean;
import com.example.tangpoetry.model.SearchBean;
import com.example.tangpoetry.model.SjChapterBean;
import com.example.tangpoetry.model.TangshiDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * The trailing slash is needed because Retrofit joins relative paths onto a base URL that ends
     * in '/'.
     */
    String BASE_URL ="https://api.jisuapi.com/";//所有http请求的基础地址


    @GET("tangshi/chapter")
    Observable<BaseBean<List<HomeAuthorBean>>> chapter(@QueryMap ArrayMap<String, Object> maps);

    /**
     * The url argument fills the first path segment, so one declaration serves several
     * collections; lz_chapter and sj_chapter share this URL pattern and differ only in the parsed
     * body type.
     */
    @GET("{path}/chapter")
    Observable<BaseBean<List<LaoZiBean>>> lz_chapter(@Path("path") String url, @QueryMap ArrayMap<String, Object> maps);

    @GET("{path}/chapter")
    Observable<BaseBean<List<SjChapterBean>>> sj_chapter(@Path("path") String url, @QueryMap ArrayMap<String, Object> maps);

    @GET("{path}/detail")
    Observable<BaseBean<TangshiDetailBean>> detail(@Path("path") String url, @QueryMap ArrayMap<String, Object> maps);

    /**
     * Same URL pattern as detail; only the parsing target DetailBean differs.
     */
    @GET("{path}/detail")
    Observable<BaseBean<DetailBean>> details(@Path("path") String url, @QueryMap ArrayMap<String, Object> maps);

    /**
     * The body is parsed directly into SearchBean, without the BaseBean wrapper.
     */
    @GET("tangshi/search")
    Observable<SearchBean> search(@QueryMap ArrayMap<String, Object> map);
}
