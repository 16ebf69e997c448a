/*
 * Adapts RxJava's Observer callbacks to two abstract outcomes: onNext goes through doOnNext to
 * onSuccess, and onError through doOnError to onError(String), while the subscribe and complete
 * hooks do nothing unless a subclass overrides them.
 */
package com.example.tangpoetry.net.retrofit.observer;

import com.example.tangpoetry.net.retrofit.interfaces.ISubscriber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Ends each request in onSuccess with the value or onError with the error's message.
 */
public abstract class CommonObserver<T> implements Observer<T>, ISubscriber<T> {

    protected abstract void onSuccess(T t);

    protected abstract void onError(String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is passed on, and getMessage can be null for an error built without
        // one.
        doOnError(e.getMessage());
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    @Override
    public void doOnSubscribe(Disposable d) {
    }

    @Override
    public void doOnNext(T data) {
        onSuccess(data);
    }

    @Override
    public void doOnError(String errorMessage) {
        onError(errorMessage);
    }

    @Override
    public void doOnCompleted() {
    }
}
