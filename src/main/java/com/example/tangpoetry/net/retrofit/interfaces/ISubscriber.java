/*
 * Generic four-callback subscription contract where each item arrives unwrapped as T and errors
 * arrive as text.
 */
package com.example.tangpoetry.net.retrofit.interfaces;

import io.reactivex.disposables.Disposable;

public interface ISubscriber<T> {
    void doOnSubscribe(Disposable d);

    void doOnNext(T data);

    void doOnError(String errorMessage);

    void doOnCompleted();
}
