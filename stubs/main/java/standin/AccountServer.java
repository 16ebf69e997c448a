// Stand-in for the maker's account server: accounts live in a preferences file of its own.
package standin;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrotia.adcommon.login.UserModel;

/**
 * A phone's first login registers it with that password; later logins must give the same one.
 */
public class AccountServer {
    public static final int WRONG_PASSWORD = 1;
    public static final int NO_USER = 2;

    /**
     * Accounts live in this app's local preferences, so unlike a remote account server they exist
     * only on this device and install.
     */
    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("account_server", Context.MODE_PRIVATE);
    }

    public static UserModel login(Context context, String mobile, String password) {
        SharedPreferences sp = store(context);
        String saved = sp.getString("pwd_" + mobile, null);
        if (saved == null) {
            sp.edit().putString("pwd_" + mobile, password).apply();
        } else if (!saved.equals(password)) {
            return new UserModel(WRONG_PASSWORD, "密码错误", null);
        }
        return userInfo(context, mobile);
    }

    public static UserModel userInfo(Context context, String mobile) {
        SharedPreferences sp = store(context);
        if (!sp.contains("pwd_" + mobile)) {
            return new UserModel(NO_USER, "用户不存在", null);
        }
        return new UserModel(0, "ok", new UserModel.DataBean(mobile, sp.getInt("level_" + mobile, 0),
                sp.getString("expire_" + mobile, "")));
    }

    public static void setVip(Context context, String mobile, int level, String expireDate) {
        if (store(context).contains("pwd_" + mobile)) {
            store(context).edit().putInt("level_" + mobile, level).putString("expire_" + mobile, expireDate).apply();
        }
    }

    /**
     * Keeps every feedback text, one per line, under "feedback".
     */
    public static void feedback(Context context, String text) {
        SharedPreferences sp = store(context);
        String old = sp.getString("feedback", "");
        sp.edit().putString("feedback", old.isEmpty() ? text : old + "\n" + text).apply();
    }
}
