/*
 * Runs one infrared remote screen. In onCreate, parseSignal turns a decoded string into an
 * IrSignal for each of ten keys, and each key gets an IrButtonListener that sends its signal
 * through ConsumerIrManager. The activity and its listeners share state through fields: onCreate
 * loads vibrateEnabled, the options menu shows and toggles it, and the two nested floating-button
 * listeners flip fabExpanded and actionBarHidden. The options menu also picks and stores a
 * background colour, opens other screens or finishes the activity, and onPause records this
 * class's name in preferences.
 */
package in.selvezo.www.asiaremote;

import android.content.Context;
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
import java.util.List;

public class remfrag10 extends AppCompatActivity {

    /**
     * Background used when no colour has been stored yet; onCreate passes it as the default to
     * getInt.
     */
    public static final int DEFAULT_COLOR = Color.WHITE;

    // Decoded once when the class loads; the results are not kept.
    static {
        StringDecoder.decode(-1578339853562988L);
        StringDecoder.decode(-1579886041789548L);
        StringDecoder.decode(-1581432230016108L);
        StringDecoder.decode(-1582978418242668L);
        StringDecoder.decode(-1584524606469228L);
        StringDecoder.decode(-1586070794695788L);
        StringDecoder.decode(-1587616982922348L);
        StringDecoder.decode(-1589163171148908L);
        StringDecoder.decode(-1590709359375468L);
        StringDecoder.decode(-1592255547602028L);
        StringDecoder.decode(-1593801735828588L);
        StringDecoder.decode(-1593836095566956L);
    }

    public final String imageUrl = StringDecoder.decode(-1562311035614316L);

    public ImageView imageView;

    /**
     * Null when the platform offers no IR service, which is why IrButtonListener checks it before
     * transmitting.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;

    /**
     * Loaded in onCreate, mirrored by the menu check box, toggled in onOptionsItemSelected and
     * read by IrButtonListener on every press.
     */
    public boolean vibrateEnabled;
    public MenuItem vibrateItem;
    public ConstraintLayout rootLayout;
    public int backgroundColor;
    /**
     * Starts false, so the first tap on the main button expands the menu.
     */
    public boolean fabExpanded;
    /**
     * Starts false, so the first tap on the action button hides the bar.
     */
    public boolean actionBarHidden;


    /**
     * Reads four leading tokens: it drops the first, parses the second as a hex carrier code and
     * drops the next two. Every remaining token is a hex count of carrier periods. Throws if there
     * are fewer than four tokens or if a token is not hex. Example: carrier 006D = 109 gives
     * 1000000 / (109 × 0.241246) ≈ 38029 Hz, then a period of 1000000 / 38029 = 26 by integer
     * division, and a token 0010 = 16 becomes 416.
     */
    public static IrSignal parseSignal(final String signal) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and its
        // remove throws UnsupportedOperationException.
        final List<String> args = new ArrayList<>(Arrays.asList(signal.split(StringDecoder.decode(-1578206709576812L))));

        args.remove(0);
        final int carrierCode = Integer.parseInt(args.remove(0), 16);

        args.remove(0);
        args.remove(0);

        // The cast truncates to whole hertz, because transmit takes the carrier frequency as an
        // int.
        final int frequency = (int) (1000000 / (carrierCode * 0.241246));
        // Integer division rounds the period in microseconds down, and every timing inherits that
        // rounding; transmit reads the timings as alternating on and off microseconds.
        final int period = 1000000 / frequency;

        final int[] timings = new int[args.size()];
        for (int i = 0; i < args.size(); i++) {
            timings[i] = Integer.parseInt(args.get(i), 16) * period;
        }

        return new IrSignal(frequency, timings);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps the window content off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remote);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vibrator = (Vibrator) getSystemService(StringDecoder.decode(-1562366870189164L));
        SharedPreferences pref = getSharedPreferences(StringDecoder.decode(-1562405524894828L), MODE_PRIVATE);
        // Defaults to true when nothing is saved, so vibration is on for a first run.
        this.vibrateEnabled = pref.getBoolean(StringDecoder.decode(-1562457064502380L), true);

        rootLayout = findViewById(R.id.root_layout);
        SharedPreferences preferences = getSharedPreferences(StringDecoder.decode(-1562491424240748L), Context.MODE_PRIVATE);
        backgroundColor = preferences.getInt(StringDecoder.decode(-1562512899077228L), DEFAULT_COLOR);
        rootLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton fab = this.findViewById(R.id.fab);
        FloatingActionButton actionFab = this.findViewById(R.id.action_fab);

        // The listener receives both buttons so it can swap the main icon and show or hide the
        // second one.
        fab.setOnClickListener(new FabToggleListener(this,fab,actionFab));

        imageView = findViewById(R.id.logo); // Initialize the ImageView
        // The spinner drawable shows until Glide finishes loading the resolved URL.
        Glide.with(this)
                .load(AppUtils.resolveImageUrl(imageUrl))
                .placeholder(R.drawable.spinner)
                .into(imageView);

        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(-1562534373913708L));

        // Each signal is parsed once per onCreate, so a malformed string fails when the screen
        // opens rather than on a key press.
        findViewById(R.id.key_17).setOnClickListener(
                new IrButtonListener(parseSignal(StringDecoder.decode(-1562585913521260L)))
        );

        findViewById(R.id.key_16).setOnClickListener(
                new IrButtonListener(parseSignal(StringDecoder.decode(-1564132101747820L)))
        );
        findViewById(R.id.key_28).setOnClickListener(
                new IrButtonListener(parseSignal(StringDecoder.decode(-1565678289974380L)))
        );


        findViewById(R.id.key_10).setOnClickListener(
                new IrButtonListener(parseSignal(StringDecoder.decode(-1567224478200940L)))
        );
        findViewById(R.id.key_25).setOnClickListener(
                new IrButtonListener(parseSignal(StringDecoder.decode(-1568770666427500L)))
        );
        findViewById(R.id.key_06).setOnClickListener(
                new IrButtonListener(parseSignal(StringDecoder.decode(-1570316854654060L)))
        );


        findViewById(R.id.key_03).setOnClickListener(
                new IrButtonListener(parseSignal(StringDecoder.decode(-1571863042880620L)))
        );

        findViewById(R.id.key_11).setOnClickListener(
                new IrButtonListener(parseSignal(StringDecoder.decode(-1573409231107180L)))
        );

        findViewById(R.id.key_04).setOnClickListener(
                new IrButtonListener(parseSignal(StringDecoder.decode(-1574955419333740L)))
        );

        findViewById(R.id.key_29).setOnClickListener(
                new IrButtonListener(parseSignal(StringDecoder.decode(-1576501607560300L)))
        );
    }

    /**
     * Non-static so it reads the activity's vibrateEnabled, vibrator and irManager at click time;
     * the signal is fixed when the listener is built.
     */
    public final class IrButtonListener implements View.OnClickListener {

        public final IrSignal signal;

        public IrButtonListener(final IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(final View v) {
            // Gives 50 ms of haptic feedback; when feedback is disabled, it cancels any vibration
            // still running.
            if (vibrateEnabled) {
                vibrator.vibrate(50L);
            } else {
                vibrator.cancel();
            }

            // Checks for null before hasIrEmitter, since the IR service may be absent; without an
            // emitter the user sees NoIrEmitterDialog rather than nothing.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.timings);
            } else {
                new NoIrEmitterDialog().show(
                        getSupportFragmentManager(),
                        StringDecoder.decode(-1578215299511404L)
                );
            }
        }
    }

    /**
     * Two-state toggle on activity.fabExpanded. Expanding shows the close icon and reveals
     * actionFab; collapsing hides actionFab with GONE, so it takes no layout space, and restores
     * the menu icon.
     */
    public final class FabToggleListener implements View.OnClickListener {
        private final remfrag10 activity;
        private final FloatingActionButton fab;
        private final FloatingActionButton actionFab;

        public FabToggleListener(remfrag10 activity, FloatingActionButton fab, FloatingActionButton actionFab) {
            this.activity = activity;
            this.fab = fab;
            this.actionFab = actionFab;
        }

        @Override
        public void onClick(View v) {
            if (!activity.fabExpanded) {
                fab.setImageResource(R.drawable.ic_close);
                actionFab.setVisibility(View.VISIBLE);
                // A new listener replaces the old one each time the menu expands. Nothing is lost,
                // because the hidden state lives in activity.actionBarHidden.
                actionFab.setOnClickListener(new ActionBarToggleListener(this));
                activity.fabExpanded = true;
            } else {
                actionFab.setVisibility(View.GONE);
                fab.setImageResource(R.drawable.ic_menu);
                activity.fabExpanded = false;
            }
        }

        /**
         * Keyed on activity.actionBarHidden, it hides or shows the support action bar and swaps
         * the actionFab icon to match, reaching actionFab through the enclosing listener.
         */
        public final class ActionBarToggleListener implements View.OnClickListener {
            private final FabToggleListener fabListener;

            public ActionBarToggleListener(FabToggleListener fabListener) {
                this.fabListener = fabListener;
            }

            @Override
            public void onClick(View v) {
                if (!activity.actionBarHidden) {
                    activity.getSupportActionBar().hide();
                    fabListener.actionFab.setImageResource(R.drawable.ic_hide);
                    activity.actionBarHidden = true;
                } else {
                    activity.getSupportActionBar().show();
                    fabListener.actionFab.setImageResource(R.drawable.ic_show);
                    activity.actionBarHidden = false;
                }
            }
        }
    }

    /**
     * Holds the two arguments ConsumerIrManager.transmit takes: frequency in hertz and the on/off
     * pattern in microseconds. The array reference is kept exactly as passed in.
     */
    public static final class IrSignal {

        public final int frequency;
        public final int[] timings;

        public IrSignal(final int frequency, final int[] timings) {
            this.frequency = frequency;
            this.timings = timings;
        }
    }


    /**
     * Saves getClass().getName() under a preference key each time the screen pauses; apply()
     * writes in the background, so onPause does not wait on storage.
     */
    @Override
    public final void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getSharedPreferences(
                StringDecoder.decode(-1578275429053548L),
                MODE_PRIVATE
        ).edit();
        editor.putString(StringDecoder.decode(-1578284018988140L), getClass().getName());
        editor.apply();
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remote, menu);
        // setOptionalIconsVisible exists only on AppCompat's MenuBuilder, hence the type check; it
        // makes item icons appear in the overflow list.
        if(menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // vibrateEnabled is already loaded, because onCreate runs before the menu is created.
        vibrateItem = menu.findItem(R.id.menu_vibrate);
        vibrateItem.setChecked(vibrateEnabled);
        return true;
    }


    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is about to show, so the pro item disappears as soon as
        // AppUtils.isPremium returns true.
        if (AppUtils.isPremium()) {
            menu.removeItem(R.id.pro);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final Intent intent;
        switch (item.getItemId()) {
            case R.id.toolbar_premium:
                com.zipoapps.premiumhelper.d_2.a_2.a(this);
                return true;

            case R.id.main:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;

            case R.id.nettv:
                intent = new Intent(this, remfragtv.class);
                startActivity(intent);
                return true;

            // The item's current check state decides the direction: checked turns vibration off,
            // unchecked turns it on, and the field, check box and stored value change together.
            case R.id.menu_vibrate:
                SharedPreferences.Editor editor = getSharedPreferences(StringDecoder.decode(-1578047795786860L), MODE_PRIVATE).edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    this.vibrateEnabled = false;

                    PrefsUtils.putBoolean(-1578099335394412L, editor, false);
                } else {
                    item.setChecked(true);
                    this.vibrateEnabled = true;

                    PrefsUtils.putBoolean(-1578133695132780L, editor, true);
                }
                return true;

            case R.id.color_picker:
                // The picker opens on the current backgroundColor. Its callback updates the field,
                // repaints the root layout and saves the colour, so the next time the picker opens
                // it starts from that colour.
                ColorPickerDialog dialog = new ColorPickerDialog(
                        this, backgroundColor, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        // Update the background color
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);

                        // Store the selected color in SharedPreferences
                        SharedPreferences preferences = getSharedPreferences(StringDecoder.decode(-1163437962348L), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt(StringDecoder.decode(-1184912798828L), backgroundColor);
                        editor.apply();
                        AppUtils.logEvent(StringDecoder.decode(-1206387635308L));
                    }
                }
                );
                dialog.show();
                return true;
            case R.id.rateus:
                AppUtils.showRateDialog(getSupportFragmentManager());
                return true;

            case R.id.pro:
                AppUtils.openUrl(this, StringDecoder.decode(-1578168054871148L));
                return true;
            case R.id.exit:
                finish();
                return true;

            default:
                // Items not handled here, such as the up button enabled in onCreate, go to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}
