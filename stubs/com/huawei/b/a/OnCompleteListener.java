// Replacement for the task library's OnCompleteListener.
package com.huawei.b.a;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
