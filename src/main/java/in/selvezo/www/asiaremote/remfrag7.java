/*
 * Shows an infrared remote screen: on creation it reads saved vibration and background-color
 * settings, turns one hex-coded IR string per button into a carrier frequency and microsecond
 * timings, and gives each button a listener that vibrates and sends that pattern through the
 * platform ConsumerIrManager. The options menu toggles vibration, opens a color picker for the
 * background and starts other screens, writing choices back to SharedPreferences. Two floating
 * action buttons form a small expandable menu; its state lives in the activity fields fabExpanded
 * and actionBarHidden, which the nested listeners read and flip. Each pause records this
 * activity's class name in preferences.
 */
package in.selvezo.www.asiaremote;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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

public class remfrag7 extends AppCompatActivity {
    /**
     * Fallback background color when no color has been saved; the static block below assigns it
     * Color.WHITE.
     */
    public static final int DEFAULT_COLOR;
    /**
     * Passed through AppUtils.resolveImageUrl before Glide loads it into the header image.
     */
    public final String imageUrl = StringDecoder.decode(-1323167256573036L);
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Read by IrClickListener at every press and mirrored in the vibrate menu item's check state.
     */
    public boolean vibrateEnabled;
    public MenuItem vibrateMenuItem;
    public ConstraintLayout rootLayout;
    public ImageView headerImage;
    /**
     * Current background color; it also seeds the color picker, so the picker always opens on what
     * is showing.
     */
    public int backgroundColor;
    /**
     * Starts false, so the first press on the main floating button expands the menu.
     */
    public boolean fabExpanded;
    /**
     * Starts false; only ActionBarToggleListener flips it, and collapsing the floating menu leaves
     * it unchanged.
     */
    public boolean actionBarHidden;

    static {
        StringDecoder.decode(-1370798443885676L);
        StringDecoder.decode(-1372344632112236L);
        StringDecoder.decode(-1373847870665836L);
        StringDecoder.decode(-1374749813797996L);
        StringDecoder.decode(-1375522907911276L);
        StringDecoder.decode(-1376424851043436L);
        StringDecoder.decode(-1377584492213356L);
        StringDecoder.decode(-1378658234037356L);
        StringDecoder.decode(-1379817875207276L);
        StringDecoder.decode(-1380977516377196L);
        StringDecoder.decode(-1382137157547116L);
        StringDecoder.decode(-1383253849044076L);
        StringDecoder.decode(-1384413490213996L);
        StringDecoder.decode(-1385659030729836L);
        StringDecoder.decode(-1386775722226796L);
        StringDecoder.decode(-1387892413723756L);
        StringDecoder.decode(-1388923205874796L);
        StringDecoder.decode(-1389911048352876L);
        StringDecoder.decode(-1390941840503916L);
        StringDecoder.decode(-1391929682981996L);
        StringDecoder.decode(-1392960475133036L);
        StringDecoder.decode(-1394034216957036L);
        StringDecoder.decode(-1395022059435116L);
        StringDecoder.decode(-1396052851586156L);
        StringDecoder.decode(-1397126593410156L);
        StringDecoder.decode(-1398157385561196L);
        StringDecoder.decode(-1399145228039276L);
        StringDecoder.decode(-1400176020190316L);
        StringDecoder.decode(-1401206812341356L);
        StringDecoder.decode(-1402237604492396L);
        StringDecoder.decode(-1403311346316396L);
        StringDecoder.decode(-1404342138467436L);
        StringDecoder.decode(-1405372930618476L);
        StringDecoder.decode(-1406403722769516L);
        StringDecoder.decode(-1407391565247596L);
        StringDecoder.decode(-1408465307071596L);
        StringDecoder.decode(-1409453149549676L);
        StringDecoder.decode(-1410483941700716L);
        StringDecoder.decode(-1411514733851756L);
        StringDecoder.decode(-1412502576329836L);
        StringDecoder.decode(-1413576318153836L);
        StringDecoder.decode(-1414693009650796L);
        StringDecoder.decode(-1415766751474796L);
        StringDecoder.decode(-1416797543625836L);
        StringDecoder.decode(-1417871285449836L);
        StringDecoder.decode(-1417905645188204L);
        DEFAULT_COLOR = Color.WHITE;
    }

    // Parses a Pronto hex code into a carrier frequency and pulse timings in microseconds.
    public static IrPattern parsePattern(String s) {
        // The first four words are header words, of which only the second, the frequency code, is
        // kept; input with fewer than four words makes remove(0) throw IndexOutOfBoundsException.
        ArrayList<String> words = new ArrayList<>(Arrays.asList(s.split(StringDecoder.decode(-1370665299899500L))));
        words.remove(0);
        // Every word is read as base 16, so a non-hex word throws NumberFormatException.
        int frequencyCode = Integer.parseInt(words.remove(0), 16);
        words.remove(0);
        words.remove(0);

        // The code gives the carrier period in units of 0.241246 microseconds; for code 0x006D
        // (109) this is 1E6 / 26.2958, truncated to 38029 Hz. A code of 0 yields an infinite
        // quotient, which the int cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1E6 / (frequencyCode * 0.241246));
        // One carrier cycle in whole microseconds, truncated: 1000000 / 38029 = 26. With the
        // Integer.MAX_VALUE case above this becomes 0, and so does every timing.
        int pulseLength = 1000000 / frequency;
        int[] timings = new int[words.size()];

        for (int i = 0; i < words.size(); ++i) {
            // Each remaining word counts carrier cycles; with 26 µs cycles, word 0x0156 (342)
            // becomes 8892 µs. Because the cycle length was truncated, results run a little
            // shorter than the exact value, which for 342 cycles at 38029 Hz is about 8993 µs.
            timings[i] = Integer.parseInt(words.get(i), 16) * pulseLength;
        }

        return new IrPattern(frequency, timings);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remote);
        // The up arrow's item id matches no case in onOptionsItemSelected, so its handling falls
        // to the superclass.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vibrator = (Vibrator) getSystemService(StringDecoder.decode(-1323218796180588L));
        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(-1323257450886252L), MODE_PRIVATE);
        // Vibration feedback defaults to on until the menu toggle saves a value.
        vibrateEnabled = prefs.getBoolean(StringDecoder.decode(-1323308990493804L), true);
        rootLayout = findViewById(R.id.layout_remote);
        SharedPreferences colorPrefs = getSharedPreferences(StringDecoder.decode(-1323343350232172L), MODE_PRIVATE);
        // Until the color picker saves a color, the background is white.
        this.backgroundColor = colorPrefs.getInt(StringDecoder.decode(-1323364825068652L), DEFAULT_COLOR);
        rootLayout.setBackgroundColor(this.backgroundColor);

        FloatingActionButton mainButton = findViewById(R.id.fab_button_menu_main);
        FloatingActionButton subButton = findViewById(R.id.fab_button_action_bar_toggle);
        // Only the main button gets a listener here; FabToggleListener attaches the sub button's
        // listener each time the menu expands.
        mainButton.setOnClickListener(new FabToggleListener(this, mainButton, subButton));
        headerImage = findViewById(R.id.image_header);

        // The launcher icon is shown until Glide finishes loading the resolved image.
        Glide.with(this).load(AppUtils.resolveImageUrl(imageUrl)).placeholder(R.drawable.ic_launcher_round).into(headerImage);

        // Looked up once and stored; null and emitter checks happen on each press in
        // IrClickListener, so devices without IR still open this screen.
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(-1323386299905132L));
        // Each pattern is parsed once, here, and held by its listener; a malformed code throws out
        // of onCreate while the screen is still being set up.
        findViewById(R.id.button_blue).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1323437839512684L))));
        findViewById(R.id.button_green).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1324984027739244L))));
        findViewById(R.id.button_red).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1326487266292844L))));
        findViewById(R.id.button_yellow).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1327389209425004L))));
        findViewById(R.id.button_power).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1328162303538284L))));
        findViewById(R.id.button_volume_up).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1329064246670444L))));
        findViewById(R.id.button_volume_down).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1330223887840364L))));
        findViewById(R.id.button_channel_up).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1331297629664364L))));
        findViewById(R.id.button_channel_down).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1332457270834284L))));
        findViewById(R.id.button_num_1).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1333616912004204L))));
        findViewById(R.id.button_num_2).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1334776553174124L))));
        findViewById(R.id.button_num_3).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1335893244671084L))));
        findViewById(R.id.button_num_4).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1337052885841004L))));
        findViewById(R.id.button_num_5).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1338298426356844L))));
        findViewById(R.id.button_num_6).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1339415117853804L))));
        findViewById(R.id.button_num_7).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1340531809350764L))));
        findViewById(R.id.button_num_8).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1341562601501804L))));
        findViewById(R.id.button_num_9).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1342550443979884L))));
        findViewById(R.id.button_num_0).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1343581236130924L))));
        findViewById(R.id.button_back).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1344569078609004L))));
        findViewById(R.id.button_exit).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1345599870760044L))));
        findViewById(R.id.button_info).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1346673612584044L))));
        findViewById(R.id.button_menu).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1347661455062124L))));
        findViewById(R.id.button_equal).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1348692247213164L))));
        findViewById(R.id.button_settings).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1349765989037164L))));
        findViewById(R.id.button_mute).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1350796781188204L))));
        findViewById(R.id.button_volume_house).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1351784623666284L))));
        findViewById(R.id.button_piller).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1352815415817324L))));
        findViewById(R.id.button_play).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1353846207968364L))));
        findViewById(R.id.button_pause).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1354877000119404L))));
        findViewById(R.id.button_stop).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1355950741943404L))));
        findViewById(R.id.button_skip_backward).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1356981534094444L))));
        findViewById(R.id.button_skip_forward).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1358012326245484L))));
        findViewById(R.id.button_fast_backward).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1359043118396524L))));
        findViewById(R.id.button_fast_forward).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1360030960874604L))));
        findViewById(R.id.button_record).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1361104702698604L))));
        findViewById(R.id.button_note).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1362092545176684L))));
        findViewById(R.id.button_favorite).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1363123337327724L))));
        findViewById(R.id.button_cloud).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1364154129478764L))));
        findViewById(R.id.button_music).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1365141971956844L))));
        findViewById(R.id.button_repeat).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1366215713780844L))));
        findViewById(R.id.button_repeat_mode).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1367332405277804L))));
        findViewById(R.id.button_bottom_mode).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1368406147101804L))));
        findViewById(R.id.button_plus_one).setOnClickListener(new IrClickListener(parsePattern(StringDecoder.decode(-1369436939252844L))));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_remote, menu);
        // MenuBuilder is the AppCompat menu implementation, and enabling optional icons makes
        // overflow items show their icons.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // The item is kept and its check state seeded from the saved flag, so the checkbox matches
        // the preference when the menu first appears.
        this.vibrateMenuItem = menu.findItem(R.id.action_vibrate);
        this.vibrateMenuItem.setChecked(this.vibrateEnabled);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs whenever the menu is prepared, so once AppUtils reports premium the remove-ads item
        // is gone the next time the menu shows.
        if (AppUtils.isPremium()) {
            menu.removeItem(R.id.action_remove_ads);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_exit:
                this.finish();
                return true;
            case R.id.action_vibrate:

                Editor editor = this.getSharedPreferences(StringDecoder.decode(-1370510681076844L), MODE_PRIVATE).edit();
                // The item's current check state sets the direction: checked means vibration was
                // on, so it is switched off, and the reverse. The field changes at once so the
                // very next button press uses the new value, while the stored value goes through
                // PrefsUtils.putBoolean with this editor.
                if (item.isChecked()) {
                    item.setChecked(false);
                    this.vibrateEnabled = false;
                    PrefsUtils.putBoolean(-1370562220684396L, editor, false);
                } else {
                    item.setChecked(true);
                    this.vibrateEnabled = true;
                    PrefsUtils.putBoolean(-1370596580422764L, editor, true);

                }

                return true;
            case R.id.action_feedback:

                AppUtils.showRateDialog(this.getSupportFragmentManager());
                return true;
            case R.id.action_remove_ads:
                AppUtils.openUrl(this, StringDecoder.decode(-1370630940161132L));
                return true;
            case R.id.action_share:
                com.zipoapps.premiumhelper.d_2.a_2.a(this);
                return true;
            case R.id.action_background:
                (new ColorPickerDialog(this, this.backgroundColor, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public final void onColorSelected(int color) {
                        // Updating the field as well as the layout makes the next picker open on
                        // the chosen color; apply() writes asynchronously, and an analytics event
                        // is logged after the save is queued.
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);
                        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(-1742059711919212L), MODE_PRIVATE);
                        Editor editor = prefs.edit();
                        editor.putInt(StringDecoder.decode(-1742081186755692L), backgroundColor);
                        editor.apply();
                        AppUtils.logEvent(StringDecoder.decode(-1742102661592172L));
                    }
                })).show();
                return true;
            case R.id.action_tv_remote:
                // Starts the other remote screen on top of this one without finishing this
                // activity.
                intent = new Intent(this, remfragtv.class);
                this.startActivity(intent);
                return true;
            case R.id.action_main:
                intent = new Intent(this, MainActivity.class);
                this.startActivity(intent);
                return true;
            default:
                // Unmatched ids, including the up arrow, go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Each time the screen leaves the foreground its fully qualified class name is stored;
        // apply() queues the write without blocking the pause.
        SharedPreferences prefs = this.getSharedPreferences(StringDecoder.decode(-1370734019376236L), MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(StringDecoder.decode(-1370742609310828L), this.getClass().getName());
        editor.apply();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inner, not static, so it reads vibrateEnabled, vibrator and irManager from the enclosing
     * activity at click time; a menu toggle therefore affects every button from the next press on.
     */
    public final class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        @Override
        public final void onClick(View v) {
            if (vibrateEnabled) {
                // A 50 ms pulse per press when enabled; otherwise any running vibration is
                // cancelled.
                vibrator.vibrate(50L);
            } else {
                vibrator.cancel();
            }
            // Transmission is attempted only when the IR service exists and reports an emitter;
            // otherwise a NoIrEmitterDialog is shown on each press.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.frequency, pattern.timings);
            } else {
                NoIrEmitterDialog dialog = new NoIrEmitterDialog();
                dialog.show(getSupportFragmentManager(), StringDecoder.decode(-1370673889834092L));
            }
        }

        public IrClickListener(IrPattern irPattern) {
            pattern = irPattern;
        }
    }

    /**
     * Holds one button's carrier frequency in hertz and its alternating on/off durations in
     * microseconds, the two arguments ConsumerIrManager.transmit takes; the array reference passed
     * in is stored and later handed to transmit as it is.
     */
    public static final class IrPattern {
        public final int frequency;
        public final int[] timings;

        public IrPattern(int frequency, int[] timings) {
            this.frequency = frequency;
            this.timings = timings;
        }
    }

    /**
     * Static nested class that reaches the activity through an explicit field; expansion state is
     * kept in activity.fabExpanded so ActionBarToggleListener can reach the same activity through
     * this listener.
     */
    public static final class FabToggleListener implements View.OnClickListener {
        public final remfrag7 activity;
        public final FloatingActionButton mainButton;
        public final FloatingActionButton subButton;

        @Override
        public final void onClick(View v) {
            if (!activity.fabExpanded) {
                mainButton.setImageResource(R.drawable.close_selector);
                subButton.setVisibility(View.VISIBLE);
                // A new ActionBarToggleListener replaces the previous one on every expand; each
                // keeps this listener to reach the activity and the sub button.
                subButton.setOnClickListener(new ActionBarToggleListener(this));

                activity.fabExpanded = true;
            } else {
                // GONE rather than INVISIBLE, so the collapsed sub button takes no layout space.
                subButton.setVisibility(View.GONE);
                mainButton.setImageResource(R.drawable.more_selector);
                activity.fabExpanded = false;
            }
        }

        public FabToggleListener(remfrag7 activity, FloatingActionButton mainButton, FloatingActionButton subButton) {
            this.activity = activity;
            this.mainButton = mainButton;
            this.subButton = subButton;
        }
    }

    /**
     * Switches the action bar between shown and hidden, tracking the state in
     * activity.actionBarHidden. Nothing resets the bar or the icon on collapse, so after the menu
     * is closed and reopened the sub button still shows the icon from the last toggle, and a
     * hidden bar stays hidden.
     */
    public static final class ActionBarToggleListener implements View.OnClickListener {
        public final FabToggleListener fabListener;

        public ActionBarToggleListener(FabToggleListener fabListener) {
            this.fabListener = fabListener;
        }

        @Override
        public final void onClick(View v) {
            // Toggle
            androidx.appcompat.app.ActionBar actionBar = fabListener.activity.getSupportActionBar();
            if (!fabListener.activity.actionBarHidden) {
                actionBar.hide();
                // Flip the icon
                fabListener.subButton.setImageResource(R.drawable.eye_selector);
                // Update the state
                fabListener.activity.actionBarHidden = true;
            } else {
                actionBar.show();
                // Flip the icon
                fabListener.subButton.setImageResource(R.drawable.eye_selector_on);
                // Update the state
                fabListener.activity.actionBarHidden = false;
            }
        }
    }
}
