/*
 * Keeps one string setting in a private SharedPreferences file.
 */
package com.quatetix.eyyakanabud.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared_Setting {
    private SharedPreferences sharedPreferences;
    public static String PAY_SHARED_PREF_NAME = "pay_share_perf";

    private static String KEY_Pay = "KEY_Pay";


    public Shared_Setting(Context context) {
        sharedPreferences = context.getSharedPreferences(PAY_SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }


    public String getPay() {

        // Returns "no" until setPay has stored a value.
        return sharedPreferences.getString(KEY_Pay, "no");
    }
    public void setPay(String pay) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_Pay, pay);
        // apply writes to disk in the background, but getPay sees the new value right away.
        editor.apply();
    }

}
