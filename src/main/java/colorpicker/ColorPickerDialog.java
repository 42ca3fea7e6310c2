/*
 * Builds a four-column grid of twelve square swatches in the constructor and sets it as the
 * dialog's view, so the dialog is complete before it is shown. Each swatch's click listener
 * captures its own colour, reports it to the listener, then closes the dialog.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * A palette of colour swatches. The swatch of the starting colour is selected and full size, the
 * others smaller; a tap hands that swatch's colour to the listener and closes the dialog. Each
 * swatch's tag is its colour.
 */
public class ColorPickerDialog extends AlertDialog {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    static final int[] PALETTE = {
            Color.WHITE, Color.LTGRAY, Color.GRAY, Color.DKGRAY, Color.BLACK, Color.RED,
            Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, 0xFFFF9800,
    };

    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        super(context);
        GridLayout palette = new GridLayout(context);
        palette.setColumnCount(4);
        // 48 dp in pixels: at density 2.0 that is 96 px, and the margin below is 96 / 8 = 12 px on
        // each side.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int color : PALETTE) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            // An exact int match: if initialColor is not in PALETTE, no swatch is selected and all
            // twelve are drawn at 75%.
            swatch.setSelected(color == initialColor);
            if (color != initialColor) {
                swatch.setScaleX(0.75f);
                swatch.setScaleY(0.75f);
            }
            swatch.setOnClickListener(v -> {
                listener.onColorSelected(color);
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            palette.addView(swatch, params);
        }
        setView(palette);
    }
}
