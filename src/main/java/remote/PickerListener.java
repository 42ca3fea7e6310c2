/*
 * Dismisses the picker, then stores the adapter's item as the activity's device, registers
 * deviceListener and connects.
 */
package remote;

import android.view.View;
import android.widget.AdapterView;

import com.connectsdk.device.ConnectableDevice;

import in.selvezo.www.asiaremote.remfragtv;

/**
 * A TV picked in the device picker becomes the activity's device and is connected, its callbacks
 * going to deviceListener, which reads the device field.
 */
public final class PickerListener implements AdapterView.OnItemClickListener {
    public final remfragtv activity;

    public PickerListener(remfragtv activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.pickerDialog.dismiss();
        // The field is set before connect so deviceListener reads the new device, and the listener
        // is added first so no connect callback is missed; the cast needs ConnectableDevice items.
        activity.device = (ConnectableDevice) parent.getItemAtPosition(position);
        activity.device.addListener(activity.deviceListener);
        activity.device.connect();
    }
}
