/*
 * Replacement for Connect SDK's ConnectableDevice (the SDK is not served). The device is a stand-in
 * TV built from the connectsdk.tv setting (see DiscoveryManager): connect() reports it ready or asks
 * for the pairing the setting names, the TV checks the pairing key it is sent, and it records (in
 * receivedKeys) and logs each key it receives while ready. It offers every capability interface;
 * hasCapability and getServiceByName answer from the names the setting lists.
 */
package com.connectsdk.device;

import android.util.Log;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.DeviceService.PairingType;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;

/**
 * getCapability below answers with the device itself, whereas in Connect SDK a capability comes
 * from one of the device's connected services.
 */
public class ConnectableDevice implements KeyControl, TextInputControl, ExternalInputControl, Launcher,
        MediaControl, TVControl, VolumeControl, MouseControl, PowerControl {
    private static final String TAG = "StandInTv";

    private final String id;
    private final String friendlyName;
    private final PairingType pairingType;
    private final String pairingKey;
    private final List<String> capabilities;
    private final List<String> services;
    private final List<ConnectableDeviceListener> listeners = new ArrayList<>();
    private boolean connected;
    private boolean pairing;
    private boolean ready;

    /** The keys the TV has received, in order. */
    public final List<String> receivedKeys = new ArrayList<>();

    public ConnectableDevice(String id, String friendlyName, PairingType pairingType, String pairingKey,
                             List<String> capabilities, List<String> services) {
        this.id = id;
        this.friendlyName = friendlyName;
        this.pairingType = pairingType;
        this.pairingKey = pairingKey;
        this.capabilities = capabilities;
        this.services = services;
    }

    public String getId() {
        return id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** The picker lists devices by name. */
    @Override
    public String toString() {
        return friendlyName;
    }

    public void addListener(ConnectableDeviceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** Opens the connection: ready at once, or a pairing request of the TV's type. */
    public void connect() {
        connected = true;
        Log.i(TAG, friendlyName + ": connect, pairing " + pairingType);
        if (pairingType == PairingType.NONE) {
            becomeReady();
            return;
        }
        pairing = true;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onPairingRequired(this, new DeviceService(), pairingType);
        }
    }

    /** The key typed on the phone: the right one makes the TV ready, any other fails the connection. */
    public void sendPairingKey(String key) {
        if (!pairing) {
            return;
        }
        pairing = false;
        if (pairingKey.equals(key)) {
            becomeReady();
            return;
        }
        Log.i(TAG, friendlyName + ": pairing key rejected");
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onConnectionFailed(this, new ServiceCommandError("pairing key rejected"));
        }
    }

    /** The TV's own user accepts the pairing prompt on the TV's screen. */
    public void acceptPairing() {
        if (pairing) {
            pairing = false;
            becomeReady();
        }
    }

    private void becomeReady() {
        ready = true;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onDeviceReady(this);
        }
    }

    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = pairing = ready = false;
        Log.i(TAG, friendlyName + ": disconnected");
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            listener.onDeviceDisconnected(this);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Unlike Connect SDK, where the capability comes from a service of the device and is null when
     * no service offers it, this returns the device for every interface it implements, whatever
     * hasCapability says for that name and whether or not connect() has run.
     */
    public <T> T getCapability(Class<T> capability) {
        return capability.isInstance(this) ? capability.cast(this) : null;
    }

    public boolean hasCapability(String capability) {
        return capabilities.contains(capability);
    }

    public DeviceService getServiceByName(String name) {
        return services.contains(name) ? new DeviceService() : null;
    }

    private void receive(String key) {
        if (ready) {
            receivedKeys.add(key);
            Log.i(TAG, friendlyName + " received " + key);
        }
    }

    @Override public void up() { receive("UP"); }
    @Override public void down() { receive("DOWN"); }
    @Override public void left() { receive("LEFT"); }
    @Override public void right() { receive("RIGHT"); }
    @Override public void ok() { receive("OK"); }
    @Override public void back() { receive("BACK"); }
    @Override public void home() { receive("HOME"); }
    @Override public void menu() { receive("MENU"); }
    @Override public void sendText(String text) { receive("TEXT " + text); }
    @Override public void launchInputPicker() { receive("INPUT_PICKER"); }
}
