/*
 * Reports one game data string through a system event call: it prefixes the data with 1, the
 * package name and the process id, joined by "&&", writes it into a Parcel after the event code
 * 3005 and a zero long, hands the Parcel over, logs the int result and recycles the Parcel.
 */
package com.huawei.hms.support.api.game.c;

import android.os.Parcel;

import com.huawei.hms.support.log.HMSLog;

public class b {
    private static int b = 1;

    private int cachedPid = 0;

    public void a(String data, String packageName) {
        HMSLog.i("IAwareGameSdkAdapter", "reportData package:" + packageName);
        Parcel reqParcel = Parcel.obtain();

        // 如果本地没有保存PID，则获取一次PID
        if (cachedPid == 0) {
            // 0 marks "not fetched yet", so the process id is read once per instance and reused
            // afterwards.
            cachedPid = android.os.Process.myPid();
        }

        // 数据保存的是1&&pkgName&&pid&&data
        String pid = String.valueOf(cachedPid);
        data = String.valueOf(1) + "&&" + packageName + "&&" + pid + "&&" + data;
        reqParcel.writeInt(3005);
        reqParcel.writeLong(0);
        reqParcel.writeString(data);
        int result = android.a.a.a_2.a(b, reqParcel, null, 3005);
        HMSLog.i("IAwareGameSdkAdapter", "IAwareSdkCore.handleEvent result is :" + result);
        reqParcel.recycle();
    }
}
