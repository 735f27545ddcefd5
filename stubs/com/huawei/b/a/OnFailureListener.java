// Replacement for the task library's OnFailureListener.
package com.huawei.b.a;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
