/*
 * Replacement for Connect SDK's DiscoveryManager (the SDK is not served). Nothing is searched on a
 * network: start() finds the stand-in TVs that the system property connectsdk.tv names, and none
 * unless it is set. Format: TVs separated by ';', each
 *     id|name|pairing|key|capability,capability,...|service,service,...
 * where pairing is a DeviceService.PairingType name (empty means NONE) and key is the pairing key
 * the TV accepts. Found TVs are reported to the listeners on the main thread once the search time
 * has passed, as a search on a network takes a moment.
 */
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService.PairingType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    public static final String SETTING = "connectsdk.tv";
    public static final long SEARCH_MILLIS = 1000;

    private static DiscoveryManager instance;

    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized void init(Context context) {
        instance = new DiscoveryManager();
    }

    /**
     * Connect SDK throws an Error here when init has not been called; this stub returns null
     * instead, so a caller sees a NullPointerException later.
     */
    public static synchronized DiscoveryManager getInstance() {
        return instance;
    }

    /** With OFF, TVs that ask for pairing are left out. */
    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** Ends the search: TVs not yet reported are not reported. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void start() {
        final List<ConnectableDevice> found = new ArrayList<>();
        for (String tv : System.getProperty(SETTING, "").split(";")) {
            if (tv.isEmpty()) {
                continue;
            }
            String[] f = (tv + "|||||").split("\\|", -1);
            PairingType pairing = f[2].isEmpty() ? PairingType.NONE : PairingType.valueOf(f[2]);
            if (pairing == PairingType.NONE || pairingLevel == PairingLevel.ON) {
                found.add(new ConnectableDevice(f[0], f[1], pairing, f[3], names(f[4]), names(f[5])));
            }
        }
        handler.postDelayed(() -> {
            for (ConnectableDevice device : found) {
                for (DiscoveryManagerListener listener : new ArrayList<>(listeners)) {
                    listener.onDeviceAdded(this, device);
                }
            }
        }, SEARCH_MILLIS);
    }

    private static List<String> names(String list) {
        return list.isEmpty() ? Collections.emptyList() : Arrays.asList(list.split(","));
    }
}
