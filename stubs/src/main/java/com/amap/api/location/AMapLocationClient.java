/*
 * Stand-in for the AMap location SDK's client (com.amap.api:location). The real client reads the
 * device's GPS, Wi-Fi and cell towers and asks AMap's positioning service, none of which exists
 * here. This one is the device: it reports the position that was set with setDevicePosition (a
 * test sets it), or, when none is set, a failure. A started client reports once right away and
 * again each time the device position changes, on the main thread, until it is stopped.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    /** The error code reported while the device has no position (the SDK's "location failed"). */
    public static final int ERROR_NO_POSITION = 12;

    private static final List<AMapLocationClient> started = new ArrayList<>();
    private static double[] devicePosition;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    /**
     * The context is not used here; the SDK's client uses it to reach the device's location
     * sources.
     */
    public AMapLocationClient(Context context) {
    }

    /** Where the device is now; null: it has no position. Started clients report it. */
    public static synchronized void setDevicePosition(double[] latitudeLongitude) {
        devicePosition = latitudeLongitude == null ? null : latitudeLongitude.clone();
        for (AMapLocationClient client : new ArrayList<>(started)) {
            client.report();
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        synchronized (AMapLocationClient.class) {
            if (!started.contains(this)) {
                started.add(this);
            }
        }
        report();
    }

    public void stopLocation() {
        synchronized (AMapLocationClient.class) {
            started.remove(this);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean isStarted() {
        synchronized (AMapLocationClient.class) {
            return started.contains(this);
        }
    }

    private void report() {
        // The provider is picked from the mode alone, but the SDK names the source of each fix, so
        // in Hight_Accuracy mode it can also report gps.
        final AMapLocation location = new AMapLocation(option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors ? "gps" : "lbs");
        double[] position;
        synchronized (AMapLocationClient.class) {
            position = devicePosition;
        }
        if (position == null) {
            location.setErrorCode(ERROR_NO_POSITION);
            location.setErrorInfo("the device has no position");
        } else {
            location.setLatitude(position[0]);
            location.setLongitude(position[1]);
            location.setTime(System.currentTimeMillis());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                AMapLocationListener l = listener;
                if (l != null && isStarted()) {
                    l.onLocationChanged(location);
                }
            }
        });
    }
}
