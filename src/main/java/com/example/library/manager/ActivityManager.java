/*
 * Keeps a static list of live activities so all of them can be finished at once; AppExit finishes
 * every registered activity, clears the list, then ends the process.
 */
package com.example.library.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    public static final List<Activity> appList = new ArrayList<>();

    public static void registerInManager(Activity activity){
        // Destroyed activities are skipped, since finishing them later would do nothing.
        if (activity == null||activity.isDestroyed()){
            return;
        }
        appList.add(activity);
    }
    public static void unRegisterInManager(Activity activity){
        if (activity == null){
            return;
        }
        appList.remove(activity);
    }
    public static void AppExit(){
        try {
            killAllAcitity();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void killAllAcitity(){
        int size = appList.size();
        for (int i = 0; i < size; i++){
            if (appList.get(i) != null){
                appList.get(i).finish();
            }
        }
        // The list is cleared after the loop, not inside it, so indices stay valid while
        // finishing.
        appList.clear();
    }

}
