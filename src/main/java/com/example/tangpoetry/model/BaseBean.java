/*
 * Generic holder for a status code, a message and a typed result. Its three fields are only
 * readable through getters, since it has no setters or constructor.
 */
package com.example.tangpoetry.model;

/**
 * Envelope of every API answer: status 0 means success and result holds the data.
 */
public class BaseBean<T> {
    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
