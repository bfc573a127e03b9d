package com.taldatec.newhkhshop.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open activities so that all of them can be finished together when the app exits.
 */
public class AppManager {

    private static final List<Activity> activityList = new ArrayList<>();

    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static void addActivity(Activity activity) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity existing = iterator.next();
            if (existing == null || existing.isFinishing() || existing.isDestroyed()) {
                iterator.remove();
            }
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activityList.add(activity);
    }

    /**
     * Finishes every registered activity, empties the list and ends the process.
     */
    public static void AppExit() {
        try {
            for (Activity activity : activityList) {
                if (activity != null) {
                    activity.finish();
                }
            }
            activityList.clear();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
