/*
 * Turns a stream of BaseBean answers into a stream of their results, with the status check and the
 * thread switch packed into one reusable step for compose.
 */
package com.example.tangpoetry.net.interceptor;

import com.example.tangpoetry.model.BaseBean;
import com.example.tangpoetry.net.retrofit.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class Transformer {
    /**
     * Requests run on the io thread and answer on the main thread. Status 0 gives the result; any
     * other status fails with ServerException carrying the answer's msg.
     */
    public static <T> ObservableTransformer<BaseBean<T>, T> switchSchedulers() {
        return new ObservableTransformer<BaseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
                // subscribeOn puts both the request and the flatMap on an io thread; observeOn
                // comes last so that the result and the ServerException both reach the subscriber
                // on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(BaseBean<T> bean) {
                                if (bean.getStatus() == 0) {
                                    // RxJava 2 refuses null items, so a status-0 answer without a
                                    // result ends in onError with a NullPointerException rather
                                    // than delivering a value.
                                    return Observable.just(bean.getResult());
                                }
                                return Observable.error(new ServerException(bean.getMsg()));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
