/*
 * Process-wide mutable holder for the current user's data; it stays null until some code assigns
 * it.
 */
package com.example.tangpoetry.global;

import com.zalrotia.adcommon.login.UserModel;

public class GlobalUserData {
    public static UserModel.DataBean userData;
}
