/*
 * Activity that turns on-screen buttons into infrared remote keys. onCreate binds each key view to
 * a listener holding a pattern that parsePattern builds from a string of hex words. A tap vibrates
 * if enabled, then sends that pattern through ConsumerIrManager, or shows NoIrEmitterDialog when
 * there is no emitter. The vibration setting and background colour are read from SharedPreferences
 * at creation, changed from the options menu and written back. Two floating buttons form a small
 * expandable menu whose second button hides and shows the action bar, with the state kept in the
 * activity's fabExpanded and actionBarHidden fields.
 */
package in.selvezo.www.asiaremote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class remfrag3 extends AppCompatActivity {
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    public MenuItem vibrateItem;
    public ConstraintLayout backgroundLayout;

    /**
     * Read by IrTransmitListener on every tap and flipped by the vibrate menu item, so a change
     * applies from the next tap without rebinding any listener.
     */
    public boolean vibrateEnabled;
    /**
     * Both start false and are flipped only by FabToggleListener and ActionBarToggleListener,
     * which reach them through their activity reference.
     */
    public boolean fabExpanded;
    public boolean actionBarHidden;
    public int backgroundColor;
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, so with no saved colour the background falls back to
     * opaque white.
     */
    public static final int NO_COLOR = -1;

    public final String imageUrl = StringDecoder.decode(-1418223472768108L);

    /**
     * Set once in the constructor to 400 and 200 and passed as the first two arguments of each
     * RepeatTouchListener made in onCreate.
     */
    public final int touchDelay, touchInterval;
    public ImageView previewImage;

    static {
        StringDecoder.decode(-1456319832683628L);
        StringDecoder.decode(-1457951920256108L);
        StringDecoder.decode(-1459584007828588L);
        StringDecoder.decode(-1461216095401068L);
        StringDecoder.decode(-1462848182973548L);
        StringDecoder.decode(-1464480270546028L);
        StringDecoder.decode(-1466112358118508L);
        StringDecoder.decode(-1467744445690988L);
        StringDecoder.decode(-1469376533263468L);
        StringDecoder.decode(-1471008620835948L);
        StringDecoder.decode(-1472640708408428L);
        StringDecoder.decode(-1474272795980908L);
        StringDecoder.decode(-1475904883553388L);
        StringDecoder.decode(-1477536971125868L);
        StringDecoder.decode(-1479169058698348L);
        StringDecoder.decode(-1480801146270828L);
        StringDecoder.decode(-1482433233843308L);
        StringDecoder.decode(-1484065321415788L);
        StringDecoder.decode(-1485697408988268L);
        StringDecoder.decode(-1487329496560748L);
        StringDecoder.decode(-1488961584133228L);
        StringDecoder.decode(-1490593671705708L);
        StringDecoder.decode(-1490628031444076L);
    }

    public remfrag3() {
        touchDelay = 400;
        touchInterval = 200;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE marks the window as secure, so the system blocks screenshots of it and its
        // display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.fragment_asia_preview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator) getSystemService(StringDecoder.decode(-1418275012375660L));

        // Defaults to true when nothing has been saved, so vibration is on at first run;
        // onCreateOptionsMenu copies this value into the menu check box.
        vibrateEnabled = getSharedPreferences(StringDecoder.decode(-1418313667081324L), Context.MODE_PRIVATE)
                .getBoolean(StringDecoder.decode(-1418365206688876L), true);

        backgroundLayout = findViewById(R.id.backgroundLayout);
        backgroundColor = getSharedPreferences(StringDecoder.decode(-1418399566427244L), Context.MODE_PRIVATE)
                .getInt(StringDecoder.decode(-1418421041263724L), NO_COLOR);
        // Applied even when no colour was saved, in which case NO_COLOR paints the layout white.
        backgroundLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton fabToggle = findViewById(R.id.fab_asia);
        FloatingActionButton fabActionBar = findViewById(R.id.fab_actionbar_asia);
        // Only the main button gets a listener here; the second button gets its listener the first
        // time the main one expands.
        fabToggle.setOnClickListener(new FabToggleListener(this, fabToggle, fabActionBar));

        previewImage = findViewById(R.id.preview_image);
        // The loading drawable is shown in previewImage until Glide finishes loading the resolved
        // URL.
        Glide.with(this).load(AppUtils.resolveImageUrl(imageUrl)).placeholder(R.drawable.loading)
                .into(previewImage);

        // May be null; IrTransmitListener checks for that before each transmit.
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(-1418442516100204L));

        // Every pattern is parsed once here at creation, so a malformed string throws out of
        // onCreate. These two keys repeat while held, and further down they also get click
        // listeners with different patterns.
        findViewById(R.id.key_31).setOnTouchListener(new RepeatTouchListener(touchDelay, touchInterval, new IrTransmitListener(parsePattern(StringDecoder.decode(-1418494055707756L)))));
        findViewById(R.id.key_07).setOnTouchListener(new RepeatTouchListener(touchDelay, touchInterval, new IrTransmitListener(parsePattern(StringDecoder.decode(-1420126143280236L)))));

        // The remaining keys send their pattern once per click.
        findViewById(R.id.key_20).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1421758230852716L))));
        findViewById(R.id.key_12).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1423390318425196L))));

        findViewById(R.id.key_13).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1425022405997676L))));
        findViewById(R.id.key_19).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1426654493570156L))));
        findViewById(R.id.key_21).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1428286581142636L))));

        findViewById(R.id.key_14).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1429918668715116L))));

        // From here key_07, and key_31 two lines down, carry both the repeating touch listener set
        // above and a click listener, each with its own pattern.
        findViewById(R.id.key_07).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1431550756287596L))));

        findViewById(R.id.key_31).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1433182843860076L))));
        findViewById(R.id.key_32).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1434814931432556L))));
        findViewById(R.id.key_33).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1436447019005036L))));
        findViewById(R.id.key_22).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1438079106577516L))));
        findViewById(R.id.key_30).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1439711194149996L))));
        findViewById(R.id.key_18).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1441343281722476L))));
        findViewById(R.id.key_27).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1442975369294956L))));
        findViewById(R.id.key_26).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1444607456867436L))));
        findViewById(R.id.key_09).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1446239544439916L))));
        findViewById(R.id.key_08).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1447871632012396L))));
        findViewById(R.id.key_24).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1449503719584876L))));
        findViewById(R.id.key_23).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1451135807157356L))));
        findViewById(R.id.key_05).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1452767894729836L))));
        findViewById(R.id.key_15).setOnClickListener(new IrTransmitListener(parsePattern(StringDecoder.decode(-1454399982302316L))));
    }

    /**
     * Holds the carrier frequency in Hz and the on/off durations in microseconds, in the form
     * ConsumerIrManager.transmit takes them; the array is stored as given.
     */
    public static final class IrPattern {
        public final int carrierFrequency;
        public final int[] timings;

        public IrPattern(int carrierFrequency, int[] timings) {
            this.carrierFrequency=carrierFrequency;
            this.timings = timings;
        }
    }

    /**
     * Splits the string into words, skips a first header word, reads the second as the hex carrier
     * code and skips two more. It turns the code into a frequency and a whole-microsecond cycle
     * length, then multiplies each remaining hex word by that cycle length to get one timing per
     * word.
     */
    public static IrPattern parsePattern(String samples) {
        //chunk delimiter
        String delimiter = StringDecoder.decode(-1456186688697452L);

        // String.split drops trailing empty strings. With fewer than four words, one of the
        // removes below throws IndexOutOfBoundsException. A word that is not hex throws
        // NumberFormatException.
        String[] originalParts = samples.split(delimiter);
        ArrayList<String> parts = new ArrayList<>(Arrays.asList(originalParts));

        //drop the first header word, then read the carrier code
        parts.remove(0);
        int frequencyCode = Integer.parseInt(parts.remove(0), 16);

        //drop the next two header words
        parts.remove(0);
        parts.remove(0);

        // carrier frequency in Hz and the length of one carrier cycle in microseconds
        int frequency = (int) (1E06 / (frequencyCode * 0.241246));
        // With a carrier code of 0x6D (109): 109 × 0.241246 ≈ 26.296, 1E06 / 26.296 ≈ 38029 Hz
        // after the cast, and 1000000 / 38029 = 26 by integer division. Each cycle therefore
        // counts as 26 µs, and the fractional 0.296 µs is dropped.
        int cycleMicros = 1000000 / frequency;

        //get timings
        int[] timings = new int[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            // Each word counts carrier cycles, so 0x0016 (22) at 26 µs per cycle becomes 572 µs.
            // The order is kept, because transmit reads the array as alternating on and off
            // periods starting with on.
            timings[i] = Integer.parseInt(parts.get(i), 16) * cycleMicros;
        }

        //create IR pattern
        return new IrPattern(frequency, timings);
    }

    /**
     * A non-static inner class, so it reads the activity's vibrateEnabled, vibrator and irManager
     * at click time rather than copying them.
     */
    public final class IrTransmitListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrTransmitListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public final void onClick(View v) {
            // When vibration is off, cancel stops any vibration still running instead of starting
            // a new one.
            if (vibrateEnabled) {
                vibrator.vibrate(50L);
            } else {
                vibrator.cancel();
            }
            // The null check covers getSystemService returning no IR manager; either way the user
            // gets the dialog instead of a transmit.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.carrierFrequency, pattern.timings);
            } else {
                new NoIrEmitterDialog().show(getSupportFragmentManager(), StringDecoder.decode(-1456195278632044L));
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_asia, menu);
        // On a MenuBuilder this makes icons show for items in the overflow menu as well.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        vibrateItem = menu.findItem(R.id.vibrateItem);
        // Keeps the check mark in step with the preference loaded in onCreate.
        vibrateItem.setChecked(vibrateEnabled);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.aboutItem:
                AppUtils.showRateDialog(getSupportFragmentManager());
                return true;
            case R.id.colorPickerItem:
                // The callback updates the field, repaints the layout, stores the colour and logs
                // an event. apply writes the preference in the background, so nothing waits for
                // disk.
                new ColorPickerDialog(this, backgroundColor, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public final void onColorSelected(int color) {
                        remfrag3.this.backgroundColor = color;
                        backgroundLayout.setBackgroundColor(color);
                        SharedPreferences prefs = remfrag3.this.getSharedPreferences(StringDecoder.decode(-1554004568863852L), Context.MODE_PRIVATE);
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        prefsEditor.putInt(StringDecoder.decode(-1554026043700332L), remfrag3.this.backgroundColor);
                        prefsEditor.apply();
                        AppUtils.logEvent(StringDecoder.decode(-1554047518536812L));
                    }
                }).show();
                return true;
            case R.id.vibrateItem:
                SharedPreferences prefs = remfrag3.this.getSharedPreferences(StringDecoder.decode(-1456032069874796L), Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = prefs.edit();
                // The current check state decides the direction. The item, the field and the
                // stored value are all set in the same branch so that they stay in agreement.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    PrefsUtils.putBoolean(-1456083609482348L, prefsEditor, false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    PrefsUtils.putBoolean(-1456117969220716L, prefsEditor, true);
                }
                return true;
            case R.id.exitItem:
                finish();
                return true;
            case R.id.showAdsItem:
                AppUtils.openUrl(this,StringDecoder.decode(-1456152328959084L));
                return true;
            case R.id.sonyItem:
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case R.id.tvItem:
                startActivity(new Intent(this, remfragtv.class));
                return true;
            case R.id.globalBookmarksItem:
                com.zipoapps.premiumhelper.d_2.a_2.a(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs before the menu is shown, so premium users never see the ads
        // item.
        if (AppUtils.isPremium()) {
            menu.removeItem(R.id.showAdsItem);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onPause() {
        super.onPause();
        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(-1456255408174188L), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(StringDecoder.decode(-1456263998108780L), remfrag3.this.getClass().getName());
        prefsEditor.apply();
    }

    /**
     * Static, so it holds the activity and both buttons explicitly. ActionBarToggleListener
     * reaches the activity and the second button through it.
     */
    public static final class FabToggleListener implements View.OnClickListener {
        public final remfrag3 activity;
        public final FloatingActionButton mainFab;
        public final FloatingActionButton subFab;

        public FabToggleListener(remfrag3 activity, FloatingActionButton mainFab, FloatingActionButton subFab) {
            this.activity = activity;
            this.mainFab = mainFab;
            this.subFab = subFab;
        }

        @Override
        public final void onClick(View v) {
            if (!activity.fabExpanded) {
                mainFab.setImageResource(R.drawable.ic_chevron_right_white_24dp);
                subFab.setVisibility(View.VISIBLE);
                // Each expand installs a fresh ActionBarToggleListener on the second button in
                // place of the previous one. Its state lives in the activity, so nothing is lost.
                subFab.setOnClickListener(new ActionBarToggleListener(this));
                activity.fabExpanded = true;
            } else {
                // Collapsing only hides the second button; the action bar keeps whatever
                // visibility it has.
                subFab.setVisibility(View.GONE);
                mainFab.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                activity.fabExpanded = false;
            }
        }
    }

    /**
     * Toggles the action bar from the second floating button, using the activity's actionBarHidden
     * flag to decide whether to hide or show.
     */
    public static final class ActionBarToggleListener implements View.OnClickListener {
        public final FabToggleListener parent;

        public ActionBarToggleListener(FabToggleListener parent) {
            this.parent = parent;
        }

        @Override
        public final void onClick(View v) {
            // Each branch swaps the icon, so while the bar is hidden the button shows the
            // exit-fullscreen icon, and the plain fullscreen icon otherwise.
            if(!parent.activity.actionBarHidden) {
                parent.activity.getSupportActionBar().hide();
                parent.subFab.setImageResource(R.drawable.ic_fullscreen_exit_white_24dp);
                parent.activity.actionBarHidden = true;
            } else{
                parent.activity.getSupportActionBar().show();
                parent.subFab.setImageResource(R.drawable.ic_fullscreen_white_24dp);
                parent.activity.actionBarHidden = false;
            }
        }
    }
}
