/*
 * Callback contract for a subscription whose items arrive wrapped in BaseBean, with errors
 * delivered as message strings rather than Throwables.
 */
package com.example.tangpoetry.net.retrofit.interfaces;

import com.example.tangpoetry.model.BaseBean;

import io.reactivex.disposables.Disposable;

public interface IDataSubscriber<T> {
    void doOnSubscribe(Disposable d);

    void doOnNext(BaseBean<T> data);

    void doOnError(String errorMessage);

    void doOnCompleted();
}
