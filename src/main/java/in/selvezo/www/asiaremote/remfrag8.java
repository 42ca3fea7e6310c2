/*
 * Shows a remote-control layout and sends a fixed infrared code for each button through the
 * device's consumer IR service. onCreate loads the saved vibration and background-color settings,
 * wires the floating menu buttons and loads an image with Glide. It then gives every button an
 * IrButtonListener holding an IrCode built once by parseIrCode. On a tap the listener vibrates if
 * enabled and then transmits, or shows NoIrEmitterDialog when no emitter exists. The options menu
 * toggles vibration, picks and saves a background color and opens other screens, and onPause saves
 * this activity's class name in preferences.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import colorpicker.ColorPickerDialog;
import common.AppUtils;
import common.NoIrEmitterDialog;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag8 extends AppCompatActivity {
    /**
     * Fetched once in onCreate and null on devices without the IR service, which IrButtonListener
     * checks before every transmit.
     */
    public ConsumerIrManager irManager;

    /**
     * Shared with ActionBarClickListener, which flips it on each click of the secondary button; it
     * starts false, so the first click hides the bar.
     */
    public boolean actionBarHidden;
    /**
     * Shared with FabClickListener, which reads and flips it; it starts false, so the first click
     * on the main button opens the menu.
     */
    public boolean menuOpen;
    /**
     * Set in onCreateOptionsMenu, where its check mark is taken from vibrateEnabled.
     */
    public MenuItem toggleItem;
    public Vibrator vibrator;
    /**
     * Read at every button click by IrButtonListener, so a change made through the menu toggle
     * applies at once to buttons wired long before. Loaded in onCreate and true when nothing has
     * been saved.
     */
    public boolean vibrateEnabled;
    /**
     * Current background of rootLayout. It is also the starting color handed to the color picker
     * and the value written back to preferences when a new color is chosen.
     */
    public int backgroundColor;
    public ImageView imageView;
    /**
     * Passed through AppUtils.resolveImageUrl before Glide loads it in onCreate.
     */
    public final String imageUrl = StringDecoder.decode(-1123653140771948L);
    public ConstraintLayout rootLayout;

    /**
     * Fallback background used until a color has been saved.
     */
    public static final int DEFAULT_COLOR = Color.WHITE;

    static {
        // Decoded at class load; the results are not used.
        StringDecoder.decode(-1192243768489068L);
        StringDecoder.decode(-1193789956715628L);
        StringDecoder.decode(-1195336144942188L);
        StringDecoder.decode(-1196882333168748L);
        StringDecoder.decode(-1198428521395308L);
        StringDecoder.decode(-1199974709621868L);
        StringDecoder.decode(-1201520897848428L);
        StringDecoder.decode(-1203067086074988L);
        StringDecoder.decode(-1204613274301548L);
        StringDecoder.decode(-1206159462528108L);
        StringDecoder.decode(-1207705650754668L);
        StringDecoder.decode(-1209251838981228L);
        StringDecoder.decode(-1210798027207788L);
        StringDecoder.decode(-1212344215434348L);
        StringDecoder.decode(-1213890403660908L);
        StringDecoder.decode(-1215436591887468L);
        StringDecoder.decode(-1216982780114028L);
        StringDecoder.decode(-1218528968340588L);
        StringDecoder.decode(-1220075156567148L);
        StringDecoder.decode(-1221621344793708L);
        StringDecoder.decode(-1223167533020268L);
        StringDecoder.decode(-1224713721246828L);
        StringDecoder.decode(-1226259909473388L);
        StringDecoder.decode(-1227806097699948L);
        StringDecoder.decode(-1229352285926508L);
        StringDecoder.decode(-1230898474153068L);
        StringDecoder.decode(-1232444662379628L);
        StringDecoder.decode(-1233990850606188L);
        StringDecoder.decode(-1235537038832748L);
        StringDecoder.decode(-1237083227059308L);
        StringDecoder.decode(-1238629415285868L);
        StringDecoder.decode(-1240175603512428L);
        StringDecoder.decode(-1241721791738988L);
        StringDecoder.decode(-1243267979965548L);
        StringDecoder.decode(-1244814168192108L);
        StringDecoder.decode(-1246360356418668L);
        StringDecoder.decode(-1247906544645228L);
        StringDecoder.decode(-1249452732871788L);
        StringDecoder.decode(-1250998921098348L);
        StringDecoder.decode(-1252545109324908L);
        StringDecoder.decode(-1254091297551468L);
        StringDecoder.decode(-1255637485778028L);
        StringDecoder.decode(-1257183674004588L);
        StringDecoder.decode(-1258729862231148L);
        StringDecoder.decode(-1260276050457708L);
        StringDecoder.decode(-1260310410196076L);
    }

    /**
     * Runs every time the activity leaves the foreground and records getClass().getName(), the
     * runtime class, under a fixed key. apply() updates the in-memory preferences at once and
     * writes to disk in the background, so this callback does not wait on storage.
     */
    public void onPause() {
        super.onPause();

        SharedPreferences mPrefs = getSharedPreferences(StringDecoder.decode(-1192179343979628L), MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        String activityName = this.getClass().getName();

        prefsEditor.putString(StringDecoder.decode(-1192187933914220L), activityName);
        prefsEditor.apply();

    }

    public void onResume() {
        super.onResume();


    }

    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds the screen in one pass. Preferences come first, so vibrateEnabled and backgroundColor
     * hold their saved values before any listener can read them. The menu buttons, the image and
     * the IR service follow, then one listener per remote button.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          // FLAG_SECURE keeps this window's content out of screenshots and off non-secure
          // displays.
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remote_ir);

        // The theme must supply an action bar, because the result is used without a null check
        // here and again by ActionBarClickListener.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator) getSystemService(StringDecoder.decode(-1123704680379500L));

        SharedPreferences vibratorOnOff = getSharedPreferences(StringDecoder.decode(-1123743335085164L), Context.MODE_PRIVATE);
        vibrateEnabled = vibratorOnOff.getBoolean(StringDecoder.decode(-1123794874692716L), true);

        // Set the initial background color
        rootLayout = findViewById(R.id.root_layout);
        SharedPreferences themeChanger = getSharedPreferences(StringDecoder.decode(-1123829234431084L), Context.MODE_PRIVATE);
        // The file name and key read here must match those written by the color picker callback,
        // or the chosen color is not restored on the next launch.
        backgroundColor = themeChanger.getInt(StringDecoder.decode(-1123850709267564L), DEFAULT_COLOR);
        rootLayout.setBackgroundColor(backgroundColor);

        FloatingActionButton mainFab = findViewById(R.id.main_menu);
        FloatingActionButton secondaryFab = findViewById(R.id.side_action);
        // Only the main button gets a listener here; the secondary button receives its listener
        // the first time the menu is opened.
        mainFab.setOnClickListener(new FabClickListener(this, mainFab, secondaryFab));


        imageView = findViewById(R.id.image_view);
        // R.drawable.ads stays in imageView until the load completes.
        Glide.with(this)
                .load(AppUtils.resolveImageUrl(imageUrl))
                .placeholder(R.drawable.ads)
                .into(imageView);


        // Set before onCreate returns, so it is in place before any click can be delivered to an
        // IrButtonListener.
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(-1123872184104044L));


        View skyOnButton = findViewById(R.id.sky_on_button);
        // Each button gets its own listener holding a code parsed once, here during onCreate. A
        // string parseIrCode cannot handle throws and aborts onCreate, so every code below must be
        // well formed. Every view ID must exist in activity_remote_ir, since the lookups are used
        // without null checks.
        skyOnButton.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1123923723711596L))));


        View skyOffButton = findViewById(R.id.sky_off_button);
        skyOffButton.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1125469911938156L))));



        View skySwitch = findViewById(R.id.play_pause);
        skySwitch.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1127016100164716L))));


        View skyMenu = findViewById(R.id.sky_menu);
        skyMenu.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1128562288391276L))));


        View skyTv = findViewById(R.id.sky_tv);
        skyTv.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1130108476617836L))));


        View skyChs = findViewById(R.id.sky_chs);
        skyChs.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1131654664844396L))));


        View skyTvGuide = findViewById(R.id.sky_tv_guide);
        skyTvGuide.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1133200853070956L))));


        View skySearch = findViewById(R.id.sky_search);
        skySearch.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1134747041297516L))));


        View skyBox = findViewById(R.id.sky_box);
        skyBox.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1136293229524076L))));


        // The digit buttons follow the same pattern; each ID is paired with its code string only
        // by sitting in the same statement.
        View btn_0 = findViewById(R.id.button_0);
        btn_0.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1137839417750636L))));
        View btn_1 = findViewById(R.id.button_1);
        btn_1.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1139385605977196L))));
        View btn_2 = findViewById(R.id.button_2);
        btn_2.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1140931794203756L))));
        View btn_3 = findViewById(R.id.button_3);
        btn_3.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1142477982430316L))));
        View btn_4 = findViewById(R.id.button_4);
        btn_4.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1144024170656876L))));
        View btn_5 = findViewById(R.id.button_5);
        btn_5.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1145570358883436L))));
        View btn_6 = findViewById(R.id.button_6);
        btn_6.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1147116547109996L))));

        View btn_7 = findViewById(R.id.button_7);
        btn_7.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1148662735336556L))));

        View btn_8 = findViewById(R.id.button_8);
        btn_8.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1150208923563116L))));

        View btn_9 = findViewById(R.id.button_9);
        btn_9.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1151755111789676L))));

        View btn_c = findViewById(R.id.button_clear);
        btn_c.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1153301300016236L))));

        View btn_interactive = findViewById(R.id.button_interactive);
        btn_interactive.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1154847488242796L))));

        View btn_minus = findViewById(R.id.button_minus);
        btn_minus.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1156393676469356L))));

        View btn_p = findViewById(R.id.button_plus);
        btn_p.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1157939864695916L))));

        View btn_fast_forward = findViewById(R.id.button_fast_forward);
        btn_fast_forward.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1159486052922476L))));

        View btn_rewind = findViewById(R.id.button_rewind);
        btn_rewind.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1161032241149036L))));

        View btn_up = findViewById(R.id.button_up);
        btn_up.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1162578429375596L))));

        View btn_down = findViewById(R.id.button_down);
        btn_down.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1164124617602156L))));

        View btn_back = findViewById(R.id.button_back);
        btn_back.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1165670805828716L))));

        View btn_left = findViewById(R.id.button_left);
        btn_left.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1167216994055276L))));

        View btn_center = findViewById(R.id.button_middle);
        btn_center.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1168763182281836L))));

        View btn_right = findViewById(R.id.button_right);
        btn_right.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1170309370508396L))));

        // The four colored buttons are wired the same way, each with its own separately parsed
        // code.
        View btn_interactive_red = findViewById(R.id.button_interactive_red);
        btn_interactive_red.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1171855558734956L))));

        View btn_interactive_green = findViewById(R.id.button_interactive_green);
        btn_interactive_green.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1173401746961516L))));

        View btn_interactive_blue = findViewById(R.id.button_interactive_blue);
        btn_interactive_blue.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1174947935188076L))));

        View btn_interactive_yellow = findViewById(R.id.button_interactive_yellow);
        btn_interactive_yellow.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1176494123414636L))));

        View btn_sky = findViewById(R.id.button_sky);
        btn_sky.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1178040311641196L))));

        View btn_skybox = findViewById(R.id.button_skybox);
        btn_skybox.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1179586499867756L))));

        View btn_now = findViewById(R.id.button_now);
        btn_now.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1181132688094316L))));

        View btn_box_office = findViewById(R.id.button_box_office);
        btn_box_office.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1182678876320876L))));

        View btn_search = findViewById(R.id.button_search);
        btn_search.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1184225064547436L))));

        View btn_tv_guide = findViewById(R.id.button_tv_guide);
        btn_tv_guide.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1185771252773996L))));

        View btn_theme = findViewById(R.id.button_theme);
        btn_theme.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1187317441000556L))));

        View btn_favourite = findViewById(R.id.button_favourite);
        btn_favourite.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1188863629227116L))));

        View btn_vol_up = findViewById(R.id.button_vol_up);
        btn_vol_up.setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(-1190409817453676L))));
    }

    /**
     * Runs after onCreate, so vibrateEnabled is already loaded when the toggle's check mark is set
     * from it. setOptionalIconsVisible is reached only when the menu is an AppCompat MenuBuilder,
     * and it makes overflow items show their icons.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ir, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        // menu_ir must contain toggle_switch, because findItem's result is used without a null
        // check.
        toggleItem = menu.findItem(R.id.toggle_switch);
        toggleItem.setChecked(vibrateEnabled);
        return true;
    }

    /**
     * Each handled item returns true to consume the event. Any other item, including the up arrow
     * enabled in onCreate, falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            case R.id.rate_us:
                AppUtils.openUrl(this, StringDecoder.decode(-1192076264764524L));
                return true;
            case R.id.about:
                AppUtils.showRateDialog(getSupportFragmentManager());
                return true;
            case R.id.exit:
                this.finish();
                return true;
            case R.id.toggle_switch:
                // This file name and key must name the same preference that onCreate reads, or the
                // choice is lost on restart.
                SharedPreferences vibratorOnOff = getSharedPreferences(StringDecoder.decode(-1191956005680236L), Context.MODE_PRIVATE);
                SharedPreferences.Editor vibrateToggle = vibratorOnOff.edit();
                // The branch follows the item's own check mark, which onCreateOptionsMenu took
                // from vibrateEnabled. Each branch updates the mark, the field and the saved value
                // together so the three stay in agreement. Example: a checked item becomes
                // unchecked, vibrateEnabled becomes false and false is saved.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    vibrateToggle.putBoolean(StringDecoder.decode(-1192007545287788L), false);
                    vibrateToggle.apply();
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    vibrateToggle.putBoolean(StringDecoder.decode(-1192041905026156L), true);
                    vibrateToggle.apply();
                }
                return true;
            case R.id.tv_theme_changer:
                // The picker opens on the current backgroundColor. The callback runs only when a
                // color is chosen, and then it updates the field, repaints rootLayout, saves the
                // value and logs an event.
                ColorPickerDialog dialog = new ColorPickerDialog(remfrag8.this, backgroundColor, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {

                        backgroundColor = color;
                        rootLayout.setBackgroundColor(backgroundColor);

                        // Saved here and read back in onCreate; the two file-and-key pairs must
                        // match for the color to return on the next launch.
                        SharedPreferences preferences = getSharedPreferences(StringDecoder.decode(-841315415148L), MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();

                        editor.putInt(StringDecoder.decode(-862790251628L), backgroundColor);
                        editor.apply();
                        AppUtils.logEvent(StringDecoder.decode(-884265088108L));
                    }
                });
                dialog.show();
                return true;
            case R.id.switch_to_dth:
                // Started without finish(), so this activity stays on the back stack beneath the
                // new screen; the same holds for the next case.
                startActivity(new Intent(this, remfragtv.class));
                return true;
            case R.id.dth_to_tv:
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case R.id.manage_subscription:
                com.zipoapps.premiumhelper.d_2.a_2.a(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called each time the menu is about to be shown. For premium users the rate item is removed,
     * so its case in onOptionsItemSelected cannot be reached for them.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (AppUtils.isPremium())
            menu.removeItem(R.id.rate_us);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Turns a code string into a carrier frequency and a pulse pattern. The string is split into
     * hex fields; the first, third and fourth are dropped, the second sets the frequency, and
     * every field after the fourth becomes one pattern entry. Fewer than four fields makes
     * remove(0) throw IndexOutOfBoundsException, and a non-hex field throws NumberFormatException.
     */
    public static IrCode parseIrCode(String rawData) {
        // Copied into an ArrayList because the fixed-size list from Arrays.asList would reject the
        // remove calls below.
        List<String> dataValues = new ArrayList<>(Arrays.asList(rawData.split(StringDecoder.decode(-1192110624502892L))));

        dataValues.remove(0); // Remove the first value
        int frequencyCode = Integer.parseInt(dataValues.remove(0), 16);
        dataValues.remove(0); // Remove the third value

        dataValues.remove(0); // Remove the fourth value

        // Calculate frequency in Hz
        int frequency = (int) (1000000d / (frequencyCode * 0.241246d));
        // One carrier period in whole microseconds, rounded down by integer division: 1000000 /
        // 38028 = 26. A field above 4145146 gives a frequency under 1 Hz, which truncates to 0,
        // and this division then throws ArithmeticException. A zero field gives time 0, so every
        // pattern entry becomes 0.
        int time = 1000000 / frequency;

        int[] pattern = new int[dataValues.size()];
        for (int i = 0; i < dataValues.size(); i++) {
            // Each field counts carrier periods; for example, hex 20 is 32, and 32 × 26 gives 832
            // µs. ConsumerIrManager.transmit reads the entries as alternating on and off
            // durations, starting with on.
            pattern[i] = Integer.parseInt(dataValues.get(i), 16) * time;
        }

        return new IrCode(frequency, pattern);
    }

    /**
     * Holds the pair that is passed to ConsumerIrManager.transmit. The constructor keeps the given
     * array itself rather than a copy, and nothing shown modifies it after parseIrCode returns.
     */
    public static final class IrCode {
        public final int frequency;
        public final int[] pattern; // in µs

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * An inner class, so each click reads the activity's current vibrateEnabled, vibrator and
     * irManager instead of values captured at construction. The vibration step runs before the
     * transmit attempt, so feedback is given even when no emitter is present.
     */
    public final class IrButtonListener implements View.OnClickListener {
        public final IrCode code;

        public IrButtonListener(IrCode code) {
            this.code = code;
        }

        @Override
        public void onClick(View v) {
            if (vibrateEnabled) {
                vibrator.vibrate(50); // Vibrate with a duration of 50ms
            } else {
                vibrator.cancel(); // Cancel any ongoing vibration
            }

            // The null check covers devices without the IR service; hasIrEmitter then decides
            // between sending the code and showing NoIrEmitterDialog.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(code.frequency, code.pattern);
            } else {
                // Show the no IR emitter dialog
                new NoIrEmitterDialog().show(getSupportFragmentManager(), StringDecoder.decode(-1192119214437484L));
            }
        }
    }
}
