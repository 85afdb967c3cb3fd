package stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the running activities, oldest first, so a screen can go back to one further down the
 * stack. Registered with the application as its activity lifecycle callbacks.
 */
public class ActivityStackUtils implements Application.ActivityLifecycleCallbacks {

    public static final ActivityStackUtils CALLBACKS = new ActivityStackUtils();

    /**
     * The list is static, so every caller shares it, and it holds each activity until that
     * activity is destroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Finishes every activity above the newest one whose class has this simple name; when none
     * is running, nothing is finished.
     */
    public static void returnTo(String simpleName) {
        // Searches from the newest entry so that the topmost matching instance wins.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getSimpleName().equals(simpleName)) {
                // Copied first, so the loop never walks the live list that onActivityDestroyed
                // removes entries from.
                for (Activity activity : new ArrayList<>(activities.subList(i + 1, activities.size()))) {
                    activity.finish();
                }
                return;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Entries are added on creation, so the order follows creation, not resumes.
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
