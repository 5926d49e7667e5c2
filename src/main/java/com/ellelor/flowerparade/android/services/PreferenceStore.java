/*
 * Stores the game's integers in the activity's own SharedPreferences, obtained with mode 0. attach
 * binds the activity once. Until then getInt returns 0, contains returns false, and writes and
 * flush do nothing. Each write uses commit, so it finishes on the calling thread before returning.
 * flush removes every stored key rather than saving pending values.
 */
package com.ellelor.flowerparade.android.services;

import android.app.Activity;
import android.content.SharedPreferences;

import com.ellelor.flowerparade.ProgressTracker;

import java.util.Set;

public class PreferenceStore implements ProgressTracker.PreferenceStore {
    private boolean initialized;
    private Activity activity;
    private boolean attached;

    public PreferenceStore() {
        initialized = false;
        activity = null;
        attached = false;
    }

    @Override
    public int getInt(String key) {
        if (activity != null) {
            SharedPreferences storage = activity.getPreferences(0);
            if (storage != null) {
                // A missing key reads as 0, so a stored 0 and an absent key look the same;
                // contains tells them apart.
                return storage.getInt(key, 0);
            }
        }
        return 0;
    }

    public void attach(Activity launcher) {
        // Later calls are ignored, so the first activity passed in is kept.
        if (!initialized) {
            activity = launcher;
            attached = true;
            initialized = true;
        }
    }

    @Override
    public void putInt(String key, int value) {
        if (activity != null) {
            SharedPreferences storage = activity.getPreferences(0);
            if (storage != null) {
                SharedPreferences.Editor writer = storage.edit();
                if (writer != null) {
                    writer.putInt(key, value);
                    // commit writes synchronously, blocking the caller until the value is stored.
                    writer.commit();
                }
            }
        }
    }

    @Override
    public boolean isLoaded() {
        // True only after attach has run.
        return attached;
    }

    @Override
    public void flush() {
        if (activity != null) {
            SharedPreferences storage = activity.getPreferences(0);
            if (storage != null) {
                SharedPreferences.Editor writer = storage.edit();
                if (writer != null) {
                    // The key set is read before any removal, and all removals go out in one
                    // commit, which leaves the store empty.
                    Set<String> keys = storage.getAll().keySet();
                    for (String key : keys) {
                        writer.remove(key);
                    }
                    writer.commit();
                }
            }
        }
    }

    @Override
    public boolean contains(String field) {
        if (activity != null) {
            SharedPreferences storage = activity.getPreferences(0);
            if (storage != null) {
                return storage.contains(field);
            }
        }
        return false;
    }

}
