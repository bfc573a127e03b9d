/*
 * Android service that asks SophixManager for a new hot-fix patch at most once every two hours.
 * startServiceHot sends an intent tagged "hot", and onStartCommand dispatches on that tag to
 * hot(). hot() compares the current time with "hottime" in the "APP" preferences and queries when
 * the gap is larger or nothing is stored. Binding is not supported.
 */
package com.taldatec.newhkhshop.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.taobao.sophix.SophixManager;

import java.util.Date;

public class UnUiDataService  extends Service {

    public static void startServiceHot(Context context) {
        Intent intent = new Intent(context, UnUiDataService.class);
        intent.putExtra("tag", "hot");
        context.startService(intent);
    }

    public static void stopService(Context context) {
        Intent intent = new Intent(context, UnUiDataService.class);
        context.stopService(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The system may redeliver a null intent on restart. It is passed straight to the
        // superclass.
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        String temp = intent.getStringExtra("tag");
        // A non-null intent without a "tag" extra yields null here and equals then throws, so
        // every start must carry the tag.
        if (temp.equals("hot")) {
            hot();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 2 hours = 7,200,000 ms.
     */
    private final long twoHourMin = 1000 * 60 * 60 * 2;

    // 距上次查询超过两小时时，查询并加载新补丁
    private void hot() {
        SharedPreferences sp = getSharedPreferences("APP", MODE_PRIVATE);
        long nowTime = new Date().getTime();
        long ltime = sp.getLong("hottime", 0);
        // Example: last query at t and now t + 7,000,000 ms skips; t + 7,300,000 ms queries. The
        // time is stored when the query is issued, whatever its outcome.
        if (ltime == 0 || (nowTime - ltime) > twoHourMin) {
            SophixManager.getInstance().queryAndLoadNewPatch();
            sp.edit().putLong("hottime", nowTime).commit();
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
