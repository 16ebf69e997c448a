/*
 * The same four callbacks as the other subscriber contracts, with each item delivered as a raw
 * String.
 */
package com.example.tangpoetry.net.retrofit.interfaces;

import io.reactivex.disposables.Disposable;

public interface IStringSubscriber {

    void doOnSubscribe(Disposable d);

    void doOnNext(String data);

    void doOnError(String errorMessage);

    void doOnCompleted();
}
