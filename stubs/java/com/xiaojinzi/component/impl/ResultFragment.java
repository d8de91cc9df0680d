/* Part of the stand-in for the router library com.xiaojinzi.component (not served): a headless
 * fragment added to the starting FragmentActivity; it starts the page for a result and hands the
 * result to the listener registered for its request code. Retained, so a rotation keeps the
 * listeners. */
package com.xiaojinzi.component.impl;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.xiaojinzi.component.bean.ActivityResult;

import java.util.HashMap;
import java.util.Map;

public final class ResultFragment extends Fragment {

    private static final String TAG = "com.xiaojinzi.component.impl.ResultFragment";

    interface Listener {
        void onResult(ActivityResult result);
    }

    private final Map<Integer, Listener> listeners = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    static ResultFragment of(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof ResultFragment) {
            return (ResultFragment) found;
        }
        ResultFragment fragment = new ResultFragment();
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    void start(Intent intent, int requestCode, Listener listener) {
        listeners.put(requestCode, listener);
        try {
            startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listeners.remove(requestCode);
            throw e;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Listener listener = listeners.remove(requestCode);
        if (listener != null) {
            listener.onResult(new ActivityResult(requestCode, resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
