// Replacement for the task library's Task: ends once, with a result or an exception, and calls each listener
// once on the main thread.
package com.huawei.b.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<Runnable> calls = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception exception;

    /** A task that ends later on the main thread, as a service's answer does. */
    public static <T> Task<T> endLater(T result, Exception exception) {
        Task<T> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> task.end(result, exception));
        return task;
    }

    private void end(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        done = true;
        for (Runnable call : calls) {
            call.run();
        }
        calls.clear();
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        return add(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return add(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return add(() -> listener.onComplete(this));
    }

    private Task<T> add(Runnable call) {
        if (done) {
            new Handler(Looper.getMainLooper()).post(call);
        } else {
            calls.add(call);
        }
        return this;
    }
}
