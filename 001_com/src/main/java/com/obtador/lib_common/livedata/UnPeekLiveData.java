package com.obtador.lib_common.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An event bus LiveData: an observer gets only the values set after it started observing, never
 * the one that was already there when it registered (no "peek" at old events).
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {
    private final AtomicInteger version = new AtomicInteger(0);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void setValue(T value) {
        version.incrementAndGet();
        super.setValue(value);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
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
