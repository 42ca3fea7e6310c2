/*
 * Builds its AlertDialog in onCreateDialog, so the fragment manager recreates it after rotation;
 * OK has no listener and only closes the dialog. requireContext throws if the fragment is not
 * attached.
 */
package common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import in.selvezo.www.asiaremote.R;

/** Tells the user that this phone has no IR emitter, so nothing was sent. */
public class NoIrEmitterDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.no_ir_emitter_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
