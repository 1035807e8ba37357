/*
 * Finishes every activity held in the public static activityList, empties the list, and also
 * finishes the given context when it is an Activity.
 */
package com.authentication.activity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出登录时关闭已打开的界面
 */
public class CloseActivityClass {

    public static List<Activity> activityList = new ArrayList<Activity>();

    public static void exitClient(Context context) {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
