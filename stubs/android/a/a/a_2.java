// Stand-in for the device's IAware service core (a device service, not rebuilt): reads the event from the
// request, logs it, and answers 0 when the event is the code asked for, -1 otherwise.
package android.a.a;

import android.os.Parcel;
import android.util.Log;

public class a_2 {
    public static int a(int resourceType, Parcel request, Parcel reply, int code) {
        request.setDataPosition(0);
        int event = request.readInt();
        long time = request.readLong();
        String data = request.readString();
        Log.i("IAwareSdkCore", "type " + resourceType + " code " + code + ": " + event + " " + time + " " + data);
        return event == code ? 0 : -1;
    }
}
