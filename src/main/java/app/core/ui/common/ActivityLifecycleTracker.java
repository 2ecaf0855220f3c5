/*
 * Keeps a most-recent-first list of activities and a count of started activities by listening to
 * application lifecycle callbacks, and derives a background flag from that count. When the list is
 * empty, getActivityList fills it through reflection: it reads a map of records from the object
 * returned by getStaticInstance and puts the first record whose flag field is false at the front.
 * The callbacks move an activity to the front on create, on start while not in background, and on
 * resume, and remove it on destroy. Stops during a configuration change are counted apart from
 * other stops, so a rotation does not set the background flag.
 */
package app.core.ui.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import outside.trigger.core.StringDecoder;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "";
    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    /**
     * Holds each activity at most once, most recent first, because pushActivity moves an existing
     * entry instead of adding it again.
     */
    public final LinkedList<Activity> activities = new LinkedList<>();
    public final List<OnAppStatusChangedListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Rises on each start that does not follow a configuration-change stop and falls on each other
     * stop; when it reaches zero or less, isInBackground is set.
     */
    public int startedCount = 0;
    /**
     * Goes to -1 when an activity stops while changing configurations, and the next start brings
     * it back to 0 instead of raising startedCount.
     */
    public int configChangingCount = 0;
    /**
     * Set in onActivityStopped when startedCount drops to zero or below, and cleared again in
     * onActivityResumed.
     */
    public boolean isInBackground = false;

    public final void dispatchLifecycle(Activity activity, Lifecycle.Event event) {
    }

    /**
     * 获取全部的Activity
     *
     * @return Activity链表
     */
    public List<Activity> getActivityList() {
        // Returns the live list itself, not a copy, once it has entries, so later callbacks change
        // what callers hold.
        if (!activities.isEmpty()) {
            return activities;
        }
        final LinkedList<Activity> resList = new LinkedList<>();
        Activity topActivity = null;

        // Any reflection failure, including a null host from getStaticInstance, lands in the catch
        // block; it is logged and whatever was collected before the failure is kept.
        try {
            final Object host = getStaticInstance();
            final Field recordsField = host.getClass().getDeclaredField(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            recordsField.setAccessible(true);
            final Object recordMap = recordsField.get(host);

            // The instanceof test is also false for null, so an absent map gives an empty result
            // and nothing is cached.
            if (!(recordMap instanceof Map)) {
                return resList;
            }

            final Map<?, ?> records = (Map<?, ?>) recordMap;
            for (final Object record : records.values()) {
                final Class<?> recordClass = record.getClass();
                final Field activityField = recordClass.getDeclaredField(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                activityField.setAccessible(true);
                final Activity activity = (Activity) activityField.get(record);
                // Only the first record whose flag is false becomes the top entry, and later
                // records keep map order; for example, records A (true), B (false), C (false) give
                // [B, A, C].
                if (topActivity == null) {
                    final Field flagField = recordClass.getDeclaredField(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                    flagField.setAccessible(true);
                    if (!flagField.getBoolean(record)) {
                        topActivity = activity;
                    } else {
                        resList.add(activity);
                    }
                } else {
                    resList.add(activity);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        if (topActivity != null) {
            resList.addFirst(topActivity);
        }
        // Caches the result so that later calls take the fast path; if nothing was found, the list
        // stays empty and the next call tries reflection again.
        activities.addAll(resList);
        return resList;
    }

    /**
     * Returns the value of a static field of the reflected class, or else
     * the result of its static no-argument method.
     *
     * @return the static instance, or null if neither lookup succeeds
     */
    public Object getStaticInstance() {
        // Looks up the same decoded class name twice: first a static field, and then, if that
        // fails or the field holds null, a public static no-argument method; returns null if both
        // fail.
        String className = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        try {
            Class<?> targetClass = Class.forName(className);
            Field instanceField = targetClass.getDeclaredField(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            instanceField.setAccessible(true);
            Object instance = instanceField.get(null);
            if (instance != null) return instance;
        } catch (Exception e) {
            Log.e(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        Object instance = null;
        try {
            Class<?> targetClass = Class.forName(className);
            instance = targetClass.getMethod(StringDecoder.decodeString(new byte[]{}, new byte[]{})).invoke(null);
        } catch (Exception e) {
            Log.e(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return instance;
    }

    public final void pushActivity(Activity activity) {
        computeTag();
        getTag();
        // A new activity goes to the front, one already present but not first is moved to the
        // front, and one already first is left in place; for example, pushing B onto [A, B] gives
        // [B, A].
        if (!activities.contains(activity)) {
            activities.addFirst(activity);
        } else if (!activities.getFirst().equals(activity)) {
            resolveTag();
            computeTag();
            activities.remove(activity);
            spinShort();
            buildTag();
            resolveTag();
            resolveTag();
            activities.addFirst(activity);
            computeTag();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        pushActivity(activity);
        dispatchLifecycle(activity, Lifecycle.Event.ON_CREATE);
        resolveTag();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        computeTag();
        spinLong();
        getTag();
        getTag();
        Log.e(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{0}));
        spinShort();
        // While the app is marked as in background, start does not reorder the list; the following
        // onActivityResumed pushes the activity and clears the flag.
        if (!isInBackground) {
            resolveTag();
            pushActivity(activity);
            settle();
        }
        spinShort();
        // A negative value means this start follows a configuration-change stop. For example, on a
        // rotation the stop sets it to -1 and this start sets it back to 0, leaving startedCount
        // unchanged.
        if (configChangingCount < 0) {
            spinShort();
            ++configChangingCount;
            getTag();
            spinShort();
            resolveTag();
            settle();
        } else {
            buildTag();
            ++startedCount;
            settle();
        }
        resolveTag();
        dispatchLifecycle(activity, Lifecycle.Event.ON_START);
        spinLong();
        settle();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        spinLong();
        settle();
        spinLong();
        spinShort();
        spinShort();
        computeTag();
        spinLong();
        getTag();
        spinLong();
        getTag();
        resolveTag();
        Log.e(TAG, StringDecoder.decodeString(new byte[]{2, 8, 42, 12, 26, 14, 28, 4, 18, 18, 61, 11, 20, 31, 0, 3, 15, 65, 64, 73, 68, 67, 72}, new byte[]{0}));
        spinShort();
        spinShort();
        pushActivity(activity);
        spinLong();
        resolveTag();
        settle();
        // Resuming any activity ends the background state set by onActivityStopped.
        if (isInBackground) {
            isInBackground = false;
            buildTag();
        }
        resolveTag();
        dispatchLifecycle(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        dispatchLifecycle(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        settle();
        computeTag();
        spinLong();
        resolveTag();
        buildTag();
        computeTag();
        spinLong();
        Log.e(TAG, StringDecoder.decodeString(new byte[]{2, 8, 42, 12, 26, 14, 28, 4, 18, 18, 60, 26, 8, 26, 29, 3, 15, 65, 64, 73, 68, 67, 72}, new byte[]{0}));
        // A stop caused by a configuration change does not lower startedCount, so the recreated
        // activity's start does not count as a return from background.
        if (activity.isChangingConfigurations()) {
            getTag();
            spinLong();
            spinLong();
            computeTag();
            settle();
            --configChangingCount;
            resolveTag();
        } else {
            buildTag();
            --startedCount;
            buildTag();
            computeTag();
            // Uses <= rather than == so that a count that has gone below zero still marks the app
            // as in background.
            if (startedCount <= 0) {
                getTag();
                isInBackground = true;
                buildTag();
            }
        }
        dispatchLifecycle(activity, Lifecycle.Event.ON_STOP);
        resolveTag();
        settle();
        spinLong();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        spinShort();
        // Removal uses equals and does nothing if the activity was never pushed.
        activities.remove(activity);
        spinShort();
        resolveTag();
        computeTag();
        dispatchLifecycle(activity, Lifecycle.Event.ON_DESTROY);
        settle();
    }

    /**
     * This helper and the three after it each return the simple class name written twice, or an
     * empty string; computeTag calls resolveTag, which calls buildTag, which calls getTag.
     */
    private String getTag() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private String computeTag() {
        resolveTag();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private String resolveTag() {
        buildTag();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String buildTag() {
        getTag();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void settle() {
        for (int i = 0; i < 6; i++) {
        }
        buildTag();
    }

    private void spinShort() {
        for (int i = 0; i < 8; i++) {
        }
    }

    private void spinLong() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public interface OnAppStatusChangedListener {
    }
}
