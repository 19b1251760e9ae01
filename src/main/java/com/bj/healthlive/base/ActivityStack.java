package com.bj.healthlive.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前存活的页面栈。BaseActivity pushes itself in onCreate and pops itself in onDestroy, so the
 * stack holds every BaseActivity that is created and not yet destroyed, oldest first.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        activities.add(activity);
    }

    public synchronized void pop(Activity activity) {
        activities.remove(activity);
    }

    /**
     * True if an activity of exactly this class is alive.
     */
    public synchronized boolean containsActivity(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isStackEmpty() {
        return activities.isEmpty();
    }
}
