// Stand-in for the payment service: it answers unpaid; only a test's own call to setPaid makes it pay.
package standin;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PayService {

    public interface PayCallBack {
        void onResult(boolean paid);
    }

    private static boolean paid;

    public static void setPaid(boolean paid) {
        PayService.paid = paid;
    }

    /**
     * A paid order makes the account VIP of that level for a year.
     */
    public static void pay(Context context, String mobile, int level, PayCallBack callBack) {
        if (paid) {
            Calendar expire = Calendar.getInstance();
            expire.add(Calendar.YEAR, 1);
            AccountServer.setVip(context, mobile, level,
                    new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(expire.getTime()));
        }
        callBack.onResult(paid);
    }
}
