/*
 * String keys naming the stored entries for an expiry time and a login credential.
 */
package com.example.tangpoetry.net;

public interface SPKeys {
    //失效时间
    String DATE = "date";
    //登陆凭证
    String COOKIE = "cookie";

}
