// Replacement for the task library's OnSuccessListener.
package com.huawei.b.a;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
