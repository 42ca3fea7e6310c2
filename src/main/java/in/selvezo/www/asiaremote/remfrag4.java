/*
 * Drives an on-screen infrared remote. At creation, parseSignal turns each button's hex code into
 * a carrier frequency and a microsecond on/off pattern, and the button gets an IrClickListener
 * that vibrates (if enabled) and sends that pattern through ConsumerIrManager, or shows a dialog
 * when there is no emitter. The background colour and vibration flag are read from
 * SharedPreferences in onCreate and written back when changed from the options menu, and onPause
 * stores the class name. Two floating buttons form a small state machine whose flags, fabExpanded
 * and actionBarHidden, live on the activity and are flipped by FabToggleListener and
 * ActionBarToggleListener.
 */
package in.selvezo.www.asiaremote;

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
import java.util.List;

public class remfrag4 extends AppCompatActivity  {
    public final String imageUrl = StringDecoder.decode(-1594153923146860L);
    /**
     * Current background colour as an ARGB int. It is seeded from preferences in onCreate,
     * replaced by the colour picker, and handed back to the picker as its starting colour.
     */
    public int backgroundColor;
    /**
     * Blank final, assigned in the static initialiser and used as the preferences default; -1 as
     * an ARGB int is opaque white, so with no saved colour the background is white.
     */
    public static final int NO_COLOR;
    /**
     * Passed, with touchInterval, to RepeatTouchListener for the power and volume-up buttons.
     */
    public final int touchDelay = 400;
    public final int touchInterval = 200;

    /**
     * Assigned in onCreateOptionsMenu, so it is null until the menu has been created.
     */
    public MenuItem toggleItem;
    /**
     * May be null if the system service is unavailable; IrClickListener checks for that before
     * transmitting.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Read by each IrClickListener at click time, so toggling it from the menu changes feedback
     * without rebinding any button.
     */
    public boolean vibrateEnabled;
    public ConstraintLayout rootLayout;

    public ImageView previewImage;

    /**
     * Both flags start false and are flipped only by the nested toggle listeners; they live on the
     * activity so those listeners share them.
     */
    public boolean fabExpanded;
    public boolean actionBarHidden;

    /**
     * Inner, non-static class so each click can read the activity's vibrator, vibrateEnabled and
     * irManager. One instance is built per button, with its signal already parsed.
     */
    public final class IrClickListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrClickListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public final void onClick(View view) {
            // A 50 ms pulse when enabled; otherwise any vibration already running is cancelled.
            if (vibrateEnabled) vibrator.vibrate(50L);
            else vibrator.cancel();
            // ConsumerIrManager.transmit takes the carrier in hertz and alternating on/off
            // durations in microseconds, which is the shape parseSignal produces.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            } else {
                (new NoIrEmitterDialog()).show(getSupportFragmentManager(), StringDecoder.decode(-1632125729010796L));
            }
        }
    }

    /**
     * Immutable pair of carrier frequency and pattern; the constructor stores the array it is
     * given without copying it.
     */
    public static final class IrSignal {
        public final int[] pattern;
        public final int frequency;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;

            this.pattern = pattern;
        }
    }

    static {
        String[] enc = {
                StringDecoder.decode(-1632250283062380L),
                StringDecoder.decode(-1633882370634860L),
                StringDecoder.decode(-1635514458207340L),
                StringDecoder.decode(-1637146545779820L),
                StringDecoder.decode(-1638778633352300L),
                StringDecoder.decode(-1640410720924780L),
                StringDecoder.decode(-1642042808497260L),
                StringDecoder.decode(-1643674896069740L),
                StringDecoder.decode(-1645306983642220L),
                StringDecoder.decode(-1646939071214700L),
                StringDecoder.decode(-1648571158787180L),
                StringDecoder.decode(-1650203246359660L),
                StringDecoder.decode(-1651835333932140L),
                StringDecoder.decode(-1653467421504620L),
                StringDecoder.decode(-1655099509077100L),
                StringDecoder.decode(-1656731596649580L),
                StringDecoder.decode(-1658363684222060L),
                StringDecoder.decode(-1659995771794540L),
                StringDecoder.decode(-1661627859367020L),
                StringDecoder.decode(-1663259946939500L),
                StringDecoder.decode(-1664892034511980L),
                StringDecoder.decode(-1666524122084460L),
                StringDecoder.decode(-1666558481822828L)
        };

        NO_COLOR = -1;
    }

    // Parses a hex IR code: the second word gives the carrier period, words from the fifth on
    // are burst lengths in carrier cycles, converted here to microseconds.
    public static IrSignal parseSignal(String code) {
        String[] parts = code.split(StringDecoder.decode(-1632117139076204L));
        List<String> words = new ArrayList<>(Arrays.asList(parts));
        // The first word is dropped, the second is parsed as the period word, and the third and
        // fourth are dropped. A code with fewer than four words makes remove(0) throw
        // IndexOutOfBoundsException, and a word that is not hex throws NumberFormatException.
        words.remove(0);
        int periodWord = Integer.parseInt(words.remove(0), 16);
        words.remove(0);
        words.remove(0);
        // Example: a period word 006D is 109; 109 * 0.241246 = 26.2958, and 1000000 / 26.2958
        // truncates to a frequency of 38028.
        int frequency = (int) (1000000 / (periodWord * 0.241246));
        // Integer division truncates this, so 1000000 / 38028 gives 26, and a burst word 0010 (16)
        // becomes 416 microseconds. A period word of 0 makes frequency Integer.MAX_VALUE and
        // cycleLength 0. A period word large enough to push frequency to 0 makes this line throw
        // ArithmeticException.
        int cycleLength = 1000000 / frequency;

        int[] pattern = new int[words.size()];

        // Every word left after the four header words becomes one duration, in order, so the
        // pattern length equals that word count.
        for (int index = 0; index < words.size(); index++) {
            pattern[index] = cycleLength * Integer.parseInt(words.get(index), 16);
        }
        return new IrSignal(frequency, pattern);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remfrag4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both system services are fetched once here and shared by all IrClickListener instances.
        vibrator = (Vibrator) getSystemService(StringDecoder.decode(-1594205462754412L));
        // Vibration defaults to on when nothing has been saved.
        vibrateEnabled = getSharedPreferences(StringDecoder.decode(-1594244117460076L), MODE_PRIVATE).getBoolean(StringDecoder.decode(-1594295657067628L), true);
        rootLayout = findViewById(R.id.rem4_root);

        SharedPreferences colorPrefs = getSharedPreferences(StringDecoder.decode(-1594330016805996L), MODE_PRIVATE);
        backgroundColor = colorPrefs.getInt(StringDecoder.decode(-1594351491642476L), NO_COLOR);
        // Applied before any listener is bound, so the saved colour shows at once.
        rootLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton primaryFab = findViewById(R.id.fab_primary);
        FloatingActionButton secondaryFab = findViewById(R.id.fab_secondary);

        // The secondary button gets its own listener only when the primary one is expanded.
        primaryFab.setOnClickListener(new FabToggleListener(this, primaryFab, secondaryFab));

        previewImage = findViewById(R.id.previewImage);

        // Glide loads the resolved URL asynchronously and shows black_screen until the image
        // arrives.
        Glide.with(this)
                .load(AppUtils.resolveImageUrl(imageUrl))
                .placeholder(R.drawable.black_screen)
                .into(previewImage);

        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(-1594372966478956L));

        // Each signal is parsed once here, so a malformed code fails during onCreate rather than
        // on a click. Power and volume-up get a RepeatTouchListener built from touchDelay and
        // touchInterval, and each also gets a click listener further down.
        findViewById(R.id.power).setOnTouchListener(new RepeatTouchListener(touchDelay, touchInterval, new IrClickListener(parseSignal(StringDecoder.decode(-1594424506086508L)))));
        findViewById(R.id.vol_up).setOnTouchListener(new RepeatTouchListener(touchDelay, touchInterval, new IrClickListener(parseSignal(StringDecoder.decode(-1596056593658988L)))));
        findViewById(R.id.vol_down).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1597688681231468L))));
        findViewById(R.id.power).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1599320768803948L))));
        findViewById(R.id.mute).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1600952856376428L))));
        findViewById(R.id.ahead).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1602584943948908L))));
        findViewById(R.id.back).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1604217031521388L))));
        findViewById(R.id.home).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1605849119093868L))));
        findViewById(R.id.menu).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1607481206666348L))));
        findViewById(R.id.vol_up).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1609113294238828L))));
        findViewById(R.id.center).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1610745381811308L))));
        findViewById(R.id.down).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1612377469383788L))));
        findViewById(R.id.exit_key).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1614009556956268L))));
        findViewById(R.id.more).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1615641644528748L))));
        findViewById(R.id.last).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1617273732101228L))));
        findViewById(R.id.zoom_app).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1618905819673708L))));
        findViewById(R.id.netflix).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1620537907246188L))));
        findViewById(R.id.keypad).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1622169994818668L))));
        findViewById(R.id.key0).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1623802082391148L))));
        findViewById(R.id.key9).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1625434169963628L))));
        findViewById(R.id.key8).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1627066257536108L))));
        findViewById(R.id.arrowup).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1628698345108588L))));
        findViewById(R.id.ok).setOnClickListener(new IrClickListener(parseSignal(StringDecoder.decode(-1630330432681068L))));
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Runs on every pause. apply() writes in the background and overwrites any earlier value
        // stored under this key.
        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(-1632185858552940L), MODE_PRIVATE);
        prefs.edit()
                .putString(StringDecoder.decode(-1632194448487532L), getClass().getName())
                .apply();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);

        // setOptionalIconsVisible exists only on the AppCompat MenuBuilder, so the cast is
        // guarded; it shows icons next to overflow items.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        // The check mark mirrors the flag loaded in onCreate.
        toggleItem = menu.findItem(R.id.vibrate);
        toggleItem.setChecked(vibrateEnabled);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sample:
                startActivity(new Intent(remfrag4.this, remfragtv.class));
                return true;

            case R.id.bgcolor:
                // The picker opens at the current colour. The callback updates the field as well
                // as the view, so a later reopen starts from the newly chosen colour.
                new ColorPickerDialog(this, backgroundColor, color -> {
                    backgroundColor = color;
                    rootLayout.setBackgroundColor(color);

                    // save color to preferences
                    getSharedPreferences(StringDecoder.decode(-1491173492290668L), MODE_PRIVATE)
                            .edit()
                            .putInt(StringDecoder.decode(-1491194967127148L), backgroundColor)
                            .apply();

                    AppUtils.logEvent(StringDecoder.decode(-1491216441963628L));
                }).show();
                return true;

            case R.id.premium:
                AppUtils.openUrl(this, StringDecoder.decode(-1632082779337836L));
                return true;

            case R.id.settings:
                com.zipoapps.premiumhelper.d_2.a_2.a(this);
                return true;

            case R.id.main:
                startActivity(new Intent(remfrag4.this, MainActivity.class));
                return true;

            case R.id.other_apps:
                AppUtils.showRateDialog(getSupportFragmentManager());
                return true;

            case R.id.vibrate:
                SharedPreferences prefs =
                        getSharedPreferences(StringDecoder.decode(-1631962520253548L), MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                // The item's checked state decides the new value. The item, the field and the
                // saved value are flipped together, so the next IrClickListener click uses the new
                // setting.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    PrefsUtils.putBoolean(-1632014059861100L, editor, false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    PrefsUtils.putBoolean(-1632048419599468L, editor, true);
                }
                return true;

            case R.id.exit:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is about to be shown, so the premium entry is removed once
        // AppUtils.isPremium() reports true.
        if (AppUtils.isPremium()) {
            menu.removeItem(R.id.premium);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Static nested class holding an explicit activity reference, through which it and
     * ActionBarToggleListener read and write the shared flags.
     */
    public static final class FabToggleListener implements View.OnClickListener {
        public final remfrag4 activity;
        public final FloatingActionButton primaryButton;
        public final FloatingActionButton secondaryButton;

        public FabToggleListener(remfrag4 activity,
                          FloatingActionButton primaryButton,
                          FloatingActionButton secondaryButton) {
            this.activity = activity;
            this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
        }

        // Shows or hides the secondary button that toggles the action bar.
        @Override
        public final void onClick(View view) {
            // Expanding swaps the primary icon to a clear mark, reveals the secondary button and
            // installs a new ActionBarToggleListener on each expansion. Collapsing hides the
            // secondary button and restores the settings icon.
            if(!activity.fabExpanded) {
                primaryButton.setImageResource(R.drawable.ic_clear_white_24px);
                secondaryButton.setVisibility(View.VISIBLE);

                secondaryButton.setOnClickListener(new ActionBarToggleListener(this));

                activity.fabExpanded = true;
            }
            else {
                secondaryButton.setVisibility(View.GONE);

                primaryButton.setImageResource(R.drawable.baseline_settings_white_24dp);
                activity.fabExpanded = false;
            }
        }

    }

    public static final class ActionBarToggleListener implements View.OnClickListener {
        public final FabToggleListener fabListener;

        public ActionBarToggleListener(FabToggleListener fabListener) {
            this.fabListener = fabListener;
        }

        @Override
        public final void onClick(View view) {
            // The activity is reached through the FAB listener, so this listener keeps no
            // reference of its own.
            remfrag4 activity = fabListener.activity;
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();

            // The flag and icon change together: a hidden bar pairs with the fullscreen icon, and
            // a shown bar pairs with the fullscreen-exit icon.
            if (!activity.actionBarHidden) {
                actionBar.hide();

                fabListener.secondaryButton.setImageResource(R.drawable.baseline_fullscreen_white_24dp);
                activity.actionBarHidden = true;
            } else {
                actionBar.show();

                fabListener.secondaryButton.setImageResource(R.drawable.baseline_fullscreen_exit_white_24dp);

                activity.actionBarHidden = false;
            }

        }

    }
}
