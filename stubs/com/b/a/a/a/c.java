// Stand-in for the billing library's BillingProcessor. There is no store: nothing is owned and a
// purchase fails, unless a test's own call (approveNextPurchase) lets the next purchase go through.
// Owned products are kept in the app's preferences. Answers come on the main looper.
package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class c {
    public interface b {
        void a();

        void a(int errorCode, Throwable error);

        void a(String productId, h details);

        void b();
    }

    private static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SharedPreferences preferences;
    private final b billingHandler;
    private boolean initialized;

    private c(Context context, b billingHandler) {
        this.preferences = preferences(context);
        this.billingHandler = billingHandler;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
    }

    public static boolean a(Context context) {
        return true;
    }

    public static c a(Context context, String licenseKey, b billingHandler) {
        return new c(context, billingHandler);
    }

    /** Lets the next purchase go through. Only tests call this. */
    public static void approveNextPurchase(Context context) {
        preferences(context).edit().putBoolean("approve_next", true).commit();
    }

    public void c() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                billingHandler.b();
            }
        });
    }

    public boolean g() {
        return initialized;
    }

    public boolean f() {
        return true;
    }

    public boolean a(String productId) {
        return preferences.getBoolean("owned_" + productId, false);
    }

    public boolean a(Activity activity, final String productId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (preferences.getBoolean("approve_next", false)) {
                    preferences.edit().remove("approve_next").putBoolean("owned_" + productId, true).commit();
                    billingHandler.a(productId, new h(productId));
                } else {
                    billingHandler.a(BILLING_RESPONSE_RESULT_ERROR, null);
                }
            }
        });
        return true;
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void d() {
        initialized = false;
    }
}
