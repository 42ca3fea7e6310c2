/*
 * Runs an infrared remote screen with two buttons, each sending a fixed pattern through
 * ConsumerIrManager. onCreate restores vibration and background color from shared preferences,
 * loads a logo with Glide, and builds each button's IrButtonListener from a decoded hex string via
 * parsePattern. A press vibrates if enabled, then transmits or shows NoIrEmitterDialog when there
 * is no emitter. FabToggleListener and ActionBarToggleListener share the fabExpanded and
 * actionBarHidden flags to show a second button that hides or shows the action bar. The menu
 * handles color, vibration and navigation, and onPause stores this class's name.
 */
package in.selvezo.www.asiaremote;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import colorpicker.ColorPickerDialog;
import common.AppUtils;
import common.NoIrEmitterDialog;
import prefs.PrefsUtils;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;

public class remfrag6 extends AppCompatActivity {

    /**
     * Run through AppUtils.resolveImageUrl before Glide loads it into logoView.
     */
    public final String imageUrl = StringDecoder.decode(-1554133417882732L);
    /**
     * Null when the platform has no IR service; the button listener checks for that before
     * transmitting.
     */
    public ConsumerIrManager irManager;
    /**
     * Starts from preferences (white when unset), is replaced by the picker, and seeds the
     * picker's starting color.
     */
    public int backgroundColor;
    public static final int defaultColor = Color.WHITE;
    public ConstraintLayout rootLayout;
    public MenuItem vibrateItem;
    /**
     * Read on each press, so toggling it in the menu affects both buttons immediately.
     */
    public boolean vibrateEnabled;
    public Vibrator vibrator;
    /**
     * Both start false and must track what is on screen, since each toggle listener chooses its
     * branch from them.
     */
    public boolean actionBarHidden;
    public boolean fabExpanded;
    public ImageView logoView;

    // Decoded once on class load; the results are not kept.
    static {
        StringDecoder.decode(-1557955938776172L);
        StringDecoder.decode(-1559588026348652L);
        StringDecoder.decode(-1561220113921132L);
        StringDecoder.decode(-1561254473659500L);
        StringDecoder.decode(-1561306013267052L);
    }

    /**
     * Carrier frequency in hertz plus on/off durations; the array reference is kept as given.
     */
    public static final class IrPattern {
        public final int carrierFrequency;
        public final int[] timings;

        public IrPattern(int carrierFrequency, int[] timings) {
            this.carrierFrequency = carrierFrequency;
            this.timings = timings;
        }
    }

    /**
     * Inner class so the activity's vibrator, vibrateEnabled and irManager are read at click time.
     */
    public final class IrButtonListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrButtonListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // 50 ms feedback buzz; cancel stops any running vibration when the setting is off.
            if(vibrateEnabled) vibrator.vibrate(50);
            else vibrator.cancel();
            // Checks both for a missing IR service and for a service without emitter hardware;
            // either case shows the dialog instead.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.carrierFrequency, pattern.timings);
            } else {
                NoIrEmitterDialog dialogFragment = new NoIrEmitterDialog();
                dialogFragment.show(getSupportFragmentManager(), StringDecoder.decode(-1557831384724588L));
            }
        }
    }

    /**
     * Splits on the decoded separator, drops the first token, reads the second as a hex carrier
     * word and drops two more, leaving durations. Example: word 006D (109) gives period 109 ×
     * 0.241246 = 26.296 µs, frequency 38029 Hz, timeBase 26, so token 0040 (64) becomes 1664 µs.
     * Short input throws IndexOutOfBoundsException; non-hex tokens throw NumberFormatException.
     */
    public static IrPattern parsePattern(String pattern) {
        // Wrapped in an ArrayList because remove on the fixed-size Arrays.asList view would throw.
        ArrayList<String> tokens = new ArrayList<>(Arrays.asList(pattern.split(StringDecoder.decode(-1557822794789996L))));
        tokens.remove(0);
        int carrierHex = Integer.parseInt(tokens.remove(0), 16);
        tokens.remove(0);
        tokens.remove(0);
        double period = carrierHex * 0.241246;
        int carrierFrequency = (int) (1000000 / period);
        // Integer division truncates the period, 26.296 to 26 at 38029 Hz, so all durations are
        // whole multiples of it.
        int timeBase = 1000000 / carrierFrequency;
        int[] timingsArray = new int[tokens.size()];
        for (int i = 0; i < tokens.size(); i++) {
            // Each token is a count of carrier cycles, turned into microseconds here.
            timingsArray[i] = Integer.parseInt(tokens.get(i), 16) * timeBase;
        }
        return new IrPattern(carrierFrequency, timingsArray);
    }

    /**
     * Holds the activity and both buttons, which ActionBarToggleListener reaches through this
     * object.
     */
    private class FabToggleListener implements View.OnClickListener {
        private final remfrag6 activity;
        private final FloatingActionButton toggleButton;
        private final FloatingActionButton secondaryButton;

        FabToggleListener(remfrag6 activity, FloatingActionButton toggleButton, FloatingActionButton secondaryButton) {
            this.activity = activity;
            this.toggleButton = toggleButton;
            this.secondaryButton = secondaryButton;
        }

        @Override
        public void onClick(View v) {
            // Expanding attaches a fresh ActionBarToggleListener each time; collapsing only hides
            // the secondary button and leaves its listener in place.
            if(activity.fabExpanded){
                secondaryButton.setVisibility(View.GONE);
                toggleButton.setImageResource(R.drawable.ic_expand_more);
                activity.fabExpanded=false;
            }
            else{
                toggleButton.setImageResource(R.drawable.ic_expand_less);
                secondaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setOnClickListener(new ActionBarToggleListener(this));
                activity.fabExpanded=true;
            }

        }
    }
    /**
     * Flips the action bar through the activity held by its FabToggleListener, setting an icon
     * that names what the next tap will do.
     */
    private class ActionBarToggleListener implements View.OnClickListener {
        private final FabToggleListener fabListener;

        ActionBarToggleListener(FabToggleListener fabListener) {
            this.fabListener = fabListener;
        }

        @Override
        public void onClick(View v) {
            if(!fabListener.activity.actionBarHidden){
                fabListener.activity.getSupportActionBar().hide();
                fabListener.secondaryButton.setImageResource(R.drawable.ic_show_bar);
                fabListener.activity.actionBarHidden =true;
            }
            else{
                fabListener.activity.getSupportActionBar().show();
                fabListener.secondaryButton.setImageResource(R.drawable.ic_hide_bar);
                fabListener.activity.actionBarHidden = false;
            }
        }
    }


    /**
     * Layout is set before any findViewById, and rootLayout is found before the saved color is
     * applied.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_samsung_three);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator) getSystemService(StringDecoder.decode(-1554184957490284L));
        SharedPreferences vibratePrefs = getSharedPreferences(StringDecoder.decode(-1554223612195948L), MODE_PRIVATE);
        // Defaults to true when nothing is stored.
        vibrateEnabled = vibratePrefs.getBoolean(StringDecoder.decode(-1554275151803500L), true);

        rootLayout = findViewById(R.id.root_layout);
        SharedPreferences colorPrefs = getSharedPreferences(StringDecoder.decode(-1554309511541868L), MODE_PRIVATE);
        // Falls back to white when no color has been saved.
        backgroundColor = colorPrefs.getInt(StringDecoder.decode(-1554330986378348L), defaultColor);
        rootLayout.setBackgroundColor(backgroundColor);
        FloatingActionButton fabToggle = findViewById(R.id.fab_toggle);
        FloatingActionButton fabHide = findViewById(R.id.fab_hide);
        // fab_hide has no click listener until fab_toggle expands for the first time.
        fabToggle.setOnClickListener(new FabToggleListener(this, fabToggle, fabHide));

        logoView = findViewById(R.id.logoimage);
        Glide.with(this)
                .load(AppUtils.resolveImageUrl(imageUrl))
                .placeholder(R.drawable.rem6_placeholder)
                .into(logoView);
        // The listeners read this only when pressed, so its place in onCreate does not matter to
        // them.
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(-1554352461214828L));

        // Patterns are parsed here at startup, so a malformed string fails in onCreate, not on
        // press.
        findViewById(R.id.key_01).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1554404000822380L))));
        findViewById(R.id.key_02).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1556036088394860L))));
    }


    /**
     * Shows overflow icons through the support MenuBuilder and sets the vibrate check mark from
     * vibrateEnabled on every rebuild.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        vibrateItem = menu.findItem(R.id.vibrate);
        vibrateItem.setChecked(vibrateEnabled);
        return true;
    }

    /**
     * Handled items return true; any other id falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.home:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            case R.id.action_change_color:
                // A selection updates the field, the layout and the stored preference, then logs
                // an event.
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, backgroundColor, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);
                        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(-304444503148L), MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(StringDecoder.decode(-325919339628L), backgroundColor);
                        // apply saves in the background without blocking the UI thread.
                        editor.apply();
                        AppUtils.logEvent(StringDecoder.decode(-347394176108L));
                    }
                });
                colorPickerDialog.show();
                return true;
            case R.id.privacy_policy:
                AppUtils.openUrl(this, StringDecoder.decode(-1557788435051628L));
                return true;

            case R.id.rate_us:
                AppUtils.showRateDialog(getSupportFragmentManager());
                return true;
            case R.id.vibrate:
                SharedPreferences vibratePrefs = getSharedPreferences(StringDecoder.decode(-1557668175967340L), MODE_PRIVATE);
                SharedPreferences.Editor editor = vibratePrefs.edit();
                // The current check state decides the new value; the field and check mark flip,
                // and PrefsUtils.putBoolean receives the editor and that value.
                if(item.isChecked()){
                    item.setChecked(false);
                    vibrateEnabled=false;
                    PrefsUtils.putBoolean(-1557719715574892L, editor, false);
                }
                else{
                    item.setChecked(true);
                    vibrateEnabled=true;
                    PrefsUtils.putBoolean(-1557754075313260L, editor, true);
                }
                return true;
            case R.id.change_remote:
                intent = new Intent(this, remfragtv.class);
                startActivity(intent);
                return true;
            case R.id.back:
                // Closes this screen only; the home item instead starts a new MainActivity.
                finish();
                return true;
            case R.id.premium:
                com.zipoapps.premiumhelper.d_2.a_2.a(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Stores this activity's class name on every pause, so the saved value names the remote screen
     * last left.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Save the current activity in SharedPreferences
        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(-1557891514266732L), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StringDecoder.decode(-1557900104201324L), getClass().getName());
        editor.apply();
    }
}
