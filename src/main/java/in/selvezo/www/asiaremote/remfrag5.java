/*
 * Runs an infrared remote screen whose buttons each send a fixed pattern through the device's
 * ConsumerIrManager. onCreate reads the vibration setting and background color from shared
 * preferences, loads a logo with Glide, and gives every key an IrButtonListener built by
 * parsePattern from a decoded hex string. Each press vibrates if enabled, then either transmits or
 * shows NoIrEmitterDialog when no emitter is present. Two floating buttons share the fabExpanded
 * and actionBarHidden flags to reveal a second button that hides or shows the action bar. The
 * options menu changes the color, the vibration setting and the screen, and onPause stores this
 * class's name.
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
import common.RepeatTouchListener;
import prefs.PrefsUtils;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;

public class remfrag5 extends AppCompatActivity {

    /**
     * Passed through AppUtils.resolveImageUrl before Glide loads it into logoView.
     */
    public final String imageUrl = StringDecoder.decode(-1260361949803628L);
    /**
     * Stays null if getSystemService returns no IR service, which is why IrButtonListener checks
     * it before each transmit.
     */
    public ConsumerIrManager irManager;
    /**
     * Current background color: read from preferences in onCreate (white when unset), replaced by
     * the color picker, and given back to the picker as its starting color.
     */
    public int backgroundColor;
    public static final int defaultColor = Color.WHITE;
    public ConstraintLayout rootLayout;
    public MenuItem vibrateItem;
    /**
     * Read on every button press, so a menu change takes effect on all existing buttons at once;
     * starts as true when nothing is stored.
     */
    public boolean vibrateEnabled;
    public Vibrator vibrator;
    /**
     * Both flags start false; fabExpanded is flipped only by FabToggleListener and actionBarHidden
     * only by ActionBarToggleListener, so each must match what is on screen for the toggles to
     * take the right branch.
     */
    public boolean actionBarHidden;
    public boolean fabExpanded;
    public ImageView logoView;
    /**
     * Passed, with repeatInterval, as the first two arguments of every RepeatTouchListener set up
     * in onCreate.
     */
    public final int initialRepeatDelay = 400;
    public final int repeatInterval = 200;

    // Decoded once on class load; the results are not kept.
    static {
        StringDecoder.decode(-1295194134574188L);
        StringDecoder.decode(-1296826222146668L);
        StringDecoder.decode(-1298458309719148L);
        StringDecoder.decode(-1300090397291628L);
        StringDecoder.decode(-1301722484864108L);
        StringDecoder.decode(-1303354572436588L);
        StringDecoder.decode(-1304986660009068L);
        StringDecoder.decode(-1306618747581548L);
        StringDecoder.decode(-1308250835154028L);
        StringDecoder.decode(-1309882922726508L);
        StringDecoder.decode(-1311515010298988L);
        StringDecoder.decode(-1313147097871468L);
        StringDecoder.decode(-1314779185443948L);
        StringDecoder.decode(-1316411273016428L);
        StringDecoder.decode(-1318043360588908L);
        StringDecoder.decode(-1319675448161388L);
        StringDecoder.decode(-1321307535733868L);
        StringDecoder.decode(-1322939623306348L);
        StringDecoder.decode(-1322973983044716L);
        StringDecoder.decode(-1323025522652268L);
    }

    /**
     * Pairs a carrier frequency in hertz with on/off durations for ConsumerIrManager.transmit; the
     * array reference is stored as given, not copied.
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
     * Inner rather than static so that vibrateEnabled, vibrator and irManager are read from the
     * activity at click time, not fixed when the listener is built.
     */
    public final class IrButtonListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrButtonListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // 50 ms buzz as press feedback; when vibration is off, cancel stops any vibration
            // still running.
            if(vibrateEnabled) vibrator.vibrate(50);
            else vibrator.cancel();
            // The null check covers devices with no IR service at all; hasIrEmitter covers those
            // that have the service but no emitter hardware.
            if (irManager != null && irManager.hasIrEmitter()) {
                // transmit takes the carrier in hertz and alternating on and off durations in
                // microseconds, starting with on.
                irManager.transmit(pattern.carrierFrequency, pattern.timings);
            } else {
                // Each press without an emitter builds and shows a new dialog under the decoded
                // tag.
                NoIrEmitterDialog dialogFragment = new NoIrEmitterDialog();
                dialogFragment.show(getSupportFragmentManager(), StringDecoder.decode(-1295069580522604L));

            }
        }
    }

    /**
     * Turns a hex code string into an IrPattern. It splits on the decoded separator, drops the
     * first token, reads the second in hex as the carrier word, drops the next two and keeps the
     * rest as durations. The word times 0.241246 is the period in microseconds. Example: word 006D
     * is 109, so the period is 26.296, frequency (int)(1000000/26.296) = 38029 Hz, timeBase
     * 1000000/38029 = 26, and a token 0040 (64) becomes 1664. Fewer than four tokens throw
     * IndexOutOfBoundsException; non-hex tokens throw NumberFormatException.
     */
    public static IrPattern parsePattern(String pattern) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
        // remove would throw UnsupportedOperationException.
        ArrayList<String> tokens = new ArrayList<>(Arrays.asList(pattern.split(StringDecoder.decode(-1295060990588012L))));
        tokens.remove(0);
        int carrierHex = Integer.parseInt(tokens.remove(0), 16);
        tokens.remove(0);
        tokens.remove(0);
        double period = carrierHex * 0.241246;
        int carrierFrequency = (int) (1000000 / period);
        // Integer division drops the fraction of a period: at 38029 Hz, 26.296 becomes 26, so
        // every duration comes out as a whole multiple of 26.
        int timeBase = 1000000 / carrierFrequency;
        int[] timingsArray = new int[tokens.size()];
        for (int i = 0; i < tokens.size(); i++) {
            // Each token counts carrier cycles; multiplying by timeBase turns it into microseconds
            // for transmit.
            timingsArray[i] = Integer.parseInt(tokens.get(i), 16) * timeBase;
        }
        return new IrPattern(carrierFrequency, timingsArray);
    }

    /**
     * Keeps the activity and both buttons so that the ActionBarToggleListener it creates can reach
     * them through this object.
     */
    private class FabToggleListener implements View.OnClickListener {
        private final remfrag5 activity;
        private final FloatingActionButton toggleButton;
        private final FloatingActionButton secondaryButton;

        FabToggleListener(remfrag5 activity, FloatingActionButton toggleButton, FloatingActionButton secondaryButton) {
            this.activity = activity;
            this.toggleButton = toggleButton;
            this.secondaryButton = secondaryButton;
        }

        @Override
        public void onClick(View v) {
            // Collapsing hides the secondary button and swaps the icon; expanding reverses that
            // and attaches a new ActionBarToggleListener, replacing the one set on the previous
            // expansion.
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
     * Reaches the activity and the secondary button through the FabToggleListener that created it,
     * and flips actionBarHidden so the next tap takes the other branch.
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
                // The icon shows the action the next tap will take: show after hiding, hide after
                // showing.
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
     * setContentView must run before any findViewById, and rootLayout must be found before the
     * stored color is applied to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_samsung_two);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator) getSystemService(StringDecoder.decode(-1260413489411180L));
        SharedPreferences vibratePrefs = getSharedPreferences(StringDecoder.decode(-1260452144116844L), MODE_PRIVATE);
        // Vibration defaults to on when no value is stored.
        vibrateEnabled = vibratePrefs.getBoolean(StringDecoder.decode(-1260503683724396L), true);
        rootLayout = findViewById(R.id.root_layout);
        SharedPreferences colorPrefs = getSharedPreferences(StringDecoder.decode(-1260538043462764L), MODE_PRIVATE);
        backgroundColor = colorPrefs.getInt(StringDecoder.decode(-1260559518299244L), defaultColor);

        rootLayout.setBackgroundColor(backgroundColor);
        FloatingActionButton fabToggle = findViewById(R.id.fab_toggle);
        FloatingActionButton fabHide = findViewById(R.id.fab_hide);
        // fab_hide starts without a click listener and gets one only when fab_toggle first
        // expands.
        fabToggle.setOnClickListener(new FabToggleListener(this, fabToggle, fabHide));
        // Set up the image view with Glide
        logoView = findViewById(R.id.logoimage);
        // The placeholder shows while the resolved URL loads.
        Glide.with(this)
                .load(AppUtils.resolveImageUrl(imageUrl))
                .placeholder(R.drawable.place_holder_round)
                .into(logoView);
        // Assigned after the FAB setup but before any key listener can fire, and the listeners
        // read it only when pressed.
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(-1260580993135724L));

        // These four keys get a RepeatTouchListener around its own IrButtonListener and pattern,
        // with 400 and 200 as its timing arguments; the same keys also get separate click
        // listeners below with different decoded patterns.
        findViewById(R.id.key_12).setOnTouchListener(new RepeatTouchListener(initialRepeatDelay, repeatInterval, new IrButtonListener(parsePattern(StringDecoder.decode(-1260632532743276L)))));
        findViewById(R.id.key_19).setOnTouchListener(new RepeatTouchListener(initialRepeatDelay, repeatInterval, new IrButtonListener(parsePattern(StringDecoder.decode(-1262264620315756L)))));
        findViewById(R.id.key_14).setOnTouchListener(new RepeatTouchListener(initialRepeatDelay, repeatInterval, new IrButtonListener(parsePattern(StringDecoder.decode(-1263896707888236L)))));
        findViewById(R.id.key_31).setOnTouchListener(new RepeatTouchListener(initialRepeatDelay, repeatInterval, new IrButtonListener(parsePattern(StringDecoder.decode(-1265528795460716L)))));

        // The remaining keys get only click listeners. Each pattern is parsed once here, so a
        // malformed string throws during onCreate rather than on a press.
        findViewById(R.id.key_12).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1267160883033196L))));
        findViewById(R.id.key_19).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1268792970605676L))));
        findViewById(R.id.key_21).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1270425058178156L))));
        findViewById(R.id.key_14).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1272057145750636L))));
        findViewById(R.id.key_31).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1273689233323116L))));
        findViewById(R.id.key_33).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1275321320895596L))));
        findViewById(R.id.key_22).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1276953408468076L))));
        findViewById(R.id.key_30).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1278585496040556L))));
        findViewById(R.id.key_18).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1280217583613036L))));
        findViewById(R.id.key_27).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1281849671185516L))));
        findViewById(R.id.key_26).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1283481758757996L))));
        findViewById(R.id.key_09).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1285113846330476L))));
        findViewById(R.id.key_08).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1286745933902956L))));
        findViewById(R.id.key_24).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1288378021475436L))));
        findViewById(R.id.key_23).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1290010109047916L))));
        findViewById(R.id.key_05).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1291642196620396L))));
        findViewById(R.id.key_15).setOnClickListener(new IrButtonListener(parsePattern(StringDecoder.decode(-1293274284192876L))));
    }


    /**
     * setOptionalIconsVisible lets icons show in the overflow list; it exists only on the support
     * MenuBuilder, hence the instanceof check. The vibrate check mark is synced from
     * vibrateEnabled each time the menu is built.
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
     * Each handled item returns true to consume the selection; any other id goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.home:
                // Starts MainActivity on top of this screen without finishing it, unlike the back
                // item below.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            case R.id.action_change_color:
                // The picker opens at the current color; a selection updates the field, the layout
                // and the stored preference together, then logs an event.
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, backgroundColor, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);
                        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(-733941232748L), MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(StringDecoder.decode(-755416069228L), backgroundColor);
                        // apply writes in the background, so saving does not block the UI thread.
                        editor.apply();
                        AppUtils.logEvent(StringDecoder.decode(-776890905708L));
                    }
                });
                colorPickerDialog.show();
                return true;
            case R.id.privacy_policy:
                AppUtils.openUrl(this, StringDecoder.decode(-1295026630849644L));
                return true;

            case R.id.rate_us:
                AppUtils.showRateDialog(getSupportFragmentManager());
                return true;
            case R.id.vibrate:
                SharedPreferences vibratePrefs = getSharedPreferences(StringDecoder.decode(-1294906371765356L), MODE_PRIVATE);
                SharedPreferences.Editor editor = vibratePrefs.edit();
                // The item's current check state decides the direction: the check mark and field
                // flip, and the editor is handed to PrefsUtils.putBoolean with the new value.
                if(item.isChecked()){
                    item.setChecked(false);
                    vibrateEnabled=false;
                    PrefsUtils.putBoolean(-1294957911372908L, editor, false);
                }
                else{
                    item.setChecked(true);
                    vibrateEnabled=true;
                    PrefsUtils.putBoolean(-1294992271111276L, editor, true);
                }
                return true;
            case R.id.change_remote:
                intent = new Intent(this, remfragtv.class);
                startActivity(intent);
                return true;
            case R.id.back:
                // finish closes only this screen and returns to whatever started it.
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
     * Runs on every pause, so the stored value always holds the class name of the remote screen
     * last left; getClass keeps it correct for subclasses too.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Save the current activity in SharedPreferences
        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(-1295129710064748L), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StringDecoder.decode(-1295138299999340L), getClass().getName());
        editor.apply();
    }


}
