/*
 * Checked exception carrying only a message, passed unchanged to Exception.
 */
package com.example.tangpoetry.net.retrofit;

public class ServerException extends Exception {
    public ServerException(String error){
        super(error);
    }
}
