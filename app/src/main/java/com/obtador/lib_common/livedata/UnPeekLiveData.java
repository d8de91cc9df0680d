/*
 * Wraps each observer in a version-checking observer, so a value set before registration is never
 * delivered. A shared counter rises on every setValue. Each wrapper remembers the count at its
 * creation and passes a value on only when the count has grown since then. The map keeps one
 * wrapper per observer, so observing twice, and removing, act on the same wrapper.
 */
package com.obtador.lib_common.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An event bus LiveData: an observer gets only the values set after it started observing, never
 * the one that was already there when it registered (no "peek" at old events).
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {
    /**
     * Counts setValue calls; postValue ends in setValue on the main thread, so posted values are
     * counted too.
     */
    private final AtomicInteger version = new AtomicInteger(0);
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrapperFor(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrapperFor(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // LiveData removes a destroyed owner's observer by passing the wrapper itself, which is a
        // map value rather than a key; the second branch drops that entry.
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Observer<T> wrapperFor(Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.get(observer);
        if (wrapper == null) {
            wrapper = wrap(observer);
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }

    @Override
    public void setValue(T value) {
        version.incrementAndGet();
        super.setValue(value);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        // For example, after two values seen is 2. The replay of the current value on start finds
        // 2 > 2 false and is skipped. The next setValue makes the count 3, and that value is
        // delivered.
        final int seen = version.get();
        return new Observer<T>() {
            private int last = seen;

            @Override
            public void onChanged(T t) {
                int current = version.get();
                if (current > last) {
                    last = current;
                    observer.onChanged(t);
                }
            }
        };
    }
}
