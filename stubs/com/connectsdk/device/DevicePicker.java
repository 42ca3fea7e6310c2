/*
 * Replacement for Connect SDK's DevicePicker (the SDK is not served): a dialog listing the TVs the
 * DiscoveryManager has found so far, kept up to date as more are found.
 */
package com.connectsdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;

public class DevicePicker {
    private final Activity activity;
    private final ArrayAdapter<ConnectableDevice> adapter;

    public DevicePicker(Activity activity) {
        this.activity = activity;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        DiscoveryManager.getInstance().addListener(new DiscoveryManagerListener() {
            @Override
            public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
                adapter.add(device);
            }

            @Override
            public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) { }

            @Override
            public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
                adapter.remove(device);
            }

            @Override
            public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) { }
        });
    }

    /** The picked device reaches the listener as the list's item. */
    public AlertDialog getPickerDialog(String title, AdapterView.OnItemClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setAdapter(adapter, null).create();
        dialog.getListView().setOnItemClickListener(listener);
        return dialog;
    }
}
