/*
 * Robolectric tests for the eight IR remote screens, remfrag2 through remfrag10. Each test opens a
 * screen from MainActivity's list the way a user would, expects its onCreate to throw
 * IndexOutOfBoundsException from a parse method, and then works on that half-built activity: IR
 * button listeners, the floating buttons, options menu items, the colour picker and onPause. The
 * per-screen ids live in the SCREENS table, so every test loops over the same eight screens.
 * Transmissions are recorded in the static fields of ShadowIrManager, which are cleared before
 * each test, and the purchase flag is reset to unpaid after each test.
 */
package in.selvezo.www.asiaremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zipoapps.premiumhelper.e_2;

import colorpicker.ColorPickerDialog;
import common.NoIrEmitterDialog;
import common.RepeatTouchListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import strings.StringDecoder;

/**
 * The eight IR screens, each opened as the launcher opens it. Their IR codes are hidden strings, which
 * the stand-in decoder can't give, so each onCreate stops at its first code; what it set up before
 * stays, and the tests drive the screens from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IrScreensTest.ShadowIrManager.class)
public class IrScreensTest {

    /** An IR emitter that records what it is asked to send. */
    @Implements(ConsumerIrManager.class)
    public static class ShadowIrManager {
        /**
         * Static so that every ConsumerIrManager instance writes to one record: frequency keeps
         * only the carrier of the last transmit, and sent keeps every pattern in call order.
         */
        static int frequency;
        static final List<int[]> sent = new ArrayList<>();

        @Implementation
        protected boolean hasIrEmitter() {
            // Always reports an emitter, so the no-emitter path is reached by setting the
            // activity's irManager field to null instead.
            return true;
        }

        @Implementation
        protected void transmit(int carrierFrequency, int[] pattern) {
            frequency = carrierFrequency;
            sent.add(pattern);
        }
    }

    /** Ids from each screen's code: views, menu items, and the hidden-string ids of its settings. */
    static final class Screen {
        final Class<? extends AppCompatActivity> type;
        final int root, mainFab, subFab;
        // vibrate, colour, MainActivity, remfragtv, exit, rating, premium offer, web page
        final int[] items;
        final long pageUrl;
        /**
         * Whether onPrepareOptionsMenu removes items[7] once the user has paid.
         */
        final boolean pageRemovedForPremium;
        // vibration: file, key when off, key when on; colour: file, key; pause: file, key
        final long[] vibrate, colour, pause;
        /**
         * Id of the string that separates words in an IR code, decoded by code().
         */
        final long separator;
        /**
         * Builds the screen's own inner listener class from a code string; parsing happens inside
         * this lambda, so malformed codes throw from apply, before any click.
         */
        final BiFunction<Activity, String, View.OnClickListener> irListener;

        Screen(Class<? extends AppCompatActivity> type, int root, int mainFab, int subFab, int[] items,
               long pageUrl, boolean pageRemovedForPremium, long[] vibrate, long[] colour, long[] pause,
               long separator, BiFunction<Activity, String, View.OnClickListener> irListener) {
            this.type = type;
            this.root = root;
            this.mainFab = mainFab;
            this.subFab = subFab;
            this.items = items;
            this.pageUrl = pageUrl;
            this.pageRemovedForPremium = pageRemovedForPremium;
            this.vibrate = vibrate;
            this.colour = colour;
            this.pause = pause;
            this.separator = separator;
            this.irListener = irListener;
        }
    }

    /**
     * One row per screen. remfrag2 gives its view and menu ids as plain numbers, while the others
     * use R.id fields, and remfrag5 and remfrag6 share the same view and item ids. Each lambda
     * casts the activity to its screen class and uses that class's own parse method.
     */
    static final Screen[] SCREENS = {
            new Screen(remfrag2.class, 2131362289, 2131362200, 2131362207,
                    new int[]{2131362888, 2131361988, 2131362227, 2131362876, 2131362158, 2131362553, 2131362632, 2131362536},
                    -35935493190764L, false,
                    new long[]{-35815234106476L, -35866773714028L, -35901133452396L},
                    new long[]{-1594046548964460L, -1594068023800940L},
                    new long[]{-36038572405868L, -36047162340460L}, -35969852929132L,
                    (a, code) -> ((remfrag2) a).new IrButtonClickListener(remfrag2.parseIrCode(code))),
            new Screen(remfrag3.class, R.id.backgroundLayout, R.id.fab_asia, R.id.fab_actionbar_asia,
                    new int[]{R.id.vibrateItem, R.id.colorPickerItem, R.id.sonyItem, R.id.tvItem, R.id.exitItem,
                            R.id.aboutItem, R.id.globalBookmarksItem, R.id.showAdsItem},
                    -1456152328959084L, true,
                    new long[]{-1456032069874796L, -1456083609482348L, -1456117969220716L},
                    new long[]{-1554004568863852L, -1554026043700332L},
                    new long[]{-1456255408174188L, -1456263998108780L}, -1456186688697452L,
                    (a, code) -> ((remfrag3) a).new IrTransmitListener(remfrag3.parsePattern(code))),
            new Screen(remfrag4.class, R.id.rem4_root, R.id.fab_primary, R.id.fab_secondary,
                    new int[]{R.id.vibrate, R.id.bgcolor, R.id.main, R.id.sample, R.id.exit, R.id.other_apps,
                            R.id.settings, R.id.premium},
                    -1632082779337836L, true,
                    new long[]{-1631962520253548L, -1632014059861100L, -1632048419599468L},
                    new long[]{-1491173492290668L, -1491194967127148L},
                    new long[]{-1632185858552940L, -1632194448487532L}, -1632117139076204L,
                    (a, code) -> ((remfrag4) a).new IrClickListener(remfrag4.parseSignal(code))),
            new Screen(remfrag5.class, R.id.root_layout, R.id.fab_toggle, R.id.fab_hide,
                    new int[]{R.id.vibrate, R.id.action_change_color, R.id.home, R.id.change_remote, R.id.back,
                            R.id.rate_us, R.id.premium, R.id.privacy_policy},
                    -1295026630849644L, false,
                    new long[]{-1294906371765356L, -1294957911372908L, -1294992271111276L},
                    new long[]{-733941232748L, -755416069228L},
                    new long[]{-1295129710064748L, -1295138299999340L}, -1295060990588012L,
                    (a, code) -> ((remfrag5) a).new IrButtonListener(remfrag5.parsePattern(code))),
            new Screen(remfrag6.class, R.id.root_layout, R.id.fab_toggle, R.id.fab_hide,
                    new int[]{R.id.vibrate, R.id.action_change_color, R.id.home, R.id.change_remote, R.id.back,
                            R.id.rate_us, R.id.premium, R.id.privacy_policy},
                    -1557788435051628L, false,
                    new long[]{-1557668175967340L, -1557719715574892L, -1557754075313260L},
                    new long[]{-304444503148L, -325919339628L},
                    new long[]{-1557891514266732L, -1557900104201324L}, -1557822794789996L,
                    (a, code) -> ((remfrag6) a).new IrButtonListener(remfrag6.parsePattern(code))),
            new Screen(remfrag7.class, R.id.layout_remote, R.id.fab_button_menu_main, R.id.fab_button_action_bar_toggle,
                    new int[]{R.id.action_vibrate, R.id.action_background, R.id.action_main, R.id.action_tv_remote,
                            R.id.action_exit, R.id.action_feedback, R.id.action_share, R.id.action_remove_ads},
                    -1370630940161132L, true,
                    new long[]{-1370510681076844L, -1370562220684396L, -1370596580422764L},
                    new long[]{-1742059711919212L, -1742081186755692L},
                    new long[]{-1370734019376236L, -1370742609310828L}, -1370665299899500L,
                    (a, code) -> ((remfrag7) a).new IrClickListener(remfrag7.parsePattern(code))),
            new Screen(remfrag8.class, R.id.root_layout, R.id.main_menu, R.id.side_action,
                    new int[]{R.id.toggle_switch, R.id.tv_theme_changer, R.id.dth_to_tv, R.id.switch_to_dth, R.id.exit,
                            R.id.about, R.id.manage_subscription, R.id.rate_us},
                    -1192076264764524L, true,
                    new long[]{-1191956005680236L, -1192007545287788L, -1192041905026156L},
                    new long[]{-841315415148L, -862790251628L},
                    new long[]{-1192179343979628L, -1192187933914220L}, -1192110624502892L,
                    (a, code) -> ((remfrag8) a).new IrButtonListener(remfrag8.parseIrCode(code))),
            new Screen(remfrag10.class, R.id.root_layout, R.id.fab, R.id.action_fab,
                    new int[]{R.id.menu_vibrate, R.id.color_picker, R.id.main, R.id.nettv, R.id.exit, R.id.rateus,
                            R.id.toolbar_premium, R.id.pro},
                    -1578168054871148L, true,
                    new long[]{-1578047795786860L, -1578099335394412L, -1578133695132780L},
                    new long[]{-1163437962348L, -1184912798828L},
                    new long[]{-1578275429053548L, -1578284018988140L}, -1578206709576812L,
                    (a, code) -> ((remfrag10) a).new IrButtonListener(remfrag10.parseSignal(code))),
    };

    /**
     * Preferences are read through the application context, which gives the same app-wide
     * SharedPreferences files the activities write to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetEmitter() {
        // The recorder is static, so without this reset the patterns and frequency from earlier
        // tests would still be present and the index-based checks would read the wrong entry.
        ShadowIrManager.sent.clear();
        ShadowIrManager.frequency = 0;
    }

    @After
    public void unpaid() {
        // The purchase flag lives in a shared singleton; resetting it after every test keeps a
        // paid state from leaking into the next test's menu checks.
        e_2.a_2.a().setPurchased(false);
    }

    /** Opens the screen as the launcher does; its onCreate stops at the first hidden IR code. */
    private AppCompatActivity open(Screen screen) {
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.screen_list);
        // The list shows MainActivity.SCREENS in order, so a class's index in that array is also
        // its row position, and clicking that row goes through the real item click handler.
        int position = java.util.Arrays.asList(MainActivity.SCREENS).indexOf(screen.type);
        list.performItemClick(list, position, position);
        // The launcher's own intent is reused, so the screen receives exactly the extras the
        // launcher sends.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.type.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<? extends AppCompatActivity> controller =
                Robolectric.buildActivity(screen.type, intent);
        // Robolectric wraps the exception thrown from onCreate, so the cause chain is followed
        // down to its root.
        Throwable stop = assertThrows(RuntimeException.class, controller::create);
        while (stop.getCause() != null) {
            stop = stop.getCause();
        }
        assertTrue(screen.type.getSimpleName() + ": " + stop, stop instanceof IndexOutOfBoundsException);
        StackTraceElement parser = null;
        // The first stack frame belonging to the screen class must be inside a parse method; this
        // proves onCreate stopped while parsing a code and not somewhere earlier.
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (frame.getClassName().equals(screen.type.getName()) && parser == null) {
                parser = frame;
            }
        }
        assertTrue(parser.getMethodName().startsWith("parse"));
        // The controller still holds the activity, with everything onCreate set up before the
        // throw.
        return controller.get();
    }

    private static Object field(Object activity, String name) throws Exception {
        // getField only finds public fields, so vibrateEnabled, irManager and the other names used
        // must be public on every screen class.
        return activity.getClass().getField(name).get(activity);
    }

    private static void set(Object activity, String name, Object value) throws Exception {
        activity.getClass().getField(name).set(activity, value);
    }

    private SharedPreferences prefs(long fileId) {
        // The file name is decoded from its id, the same way the screen itself gets it.
        return context.getSharedPreferences(StringDecoder.decode(fileId), Context.MODE_PRIVATE);
    }

    private static Menu menu(Activity activity) {
        // A fresh menu filled by the activity's own onCreateOptionsMenu, so check marks start as
        // the activity set them during creation.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private static String code(Screen screen, String... words) {
        // Joins the hex words with the screen's decoded separator, producing a code in the same
        // form the screen parses.
        return String.join(StringDecoder.decode(screen.separator), words);
    }

    /** Gives the screen the emitter and vibrator that the hidden service names leave null. */
    private Vibrator equip(Activity activity) throws Exception {
        // The Robolectric Vibrator records the duration of each vibrate call and whether cancel
        // was called.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        set(activity, "vibrator", vibrator);
        set(activity, "irManager", Shadow.newInstanceOf(ConsumerIrManager.class));
        return vibrator;
    }

    @Test
    public void eachScreenOpensFromTheLauncherAndSetsUpUntilItsFirstHiddenCode() throws Exception {
        for (Screen screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            String name = screen.type.getSimpleName();
            // Every screen has already set the secure window flag, the up arrow, vibration on, a
            // white root background and the main floating button's listener before the first code
            // throws.
            assertTrue(name, (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
            assertTrue(name, (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertEquals(name, true, field(activity, "vibrateEnabled"));
            assertEquals(name, Color.WHITE, ((ColorDrawable) activity.findViewById(screen.root).getBackground()).getColor());
            assertTrue(name, activity.findViewById(screen.mainFab).hasOnClickListeners());
            // irManager is still null after onCreate, which is why the IR tests call equip before
            // tapping.
            assertNull(name, field(activity, "irManager"));
        }
        AppCompatActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = launcher.findViewById(R.id.screen_list);
        // The launcher lists nine rows: the eight screens in SCREENS plus remfragtv in row 8,
        // which is checked separately here.
        assertEquals(9, list.getCount());
        list.performItemClick(list, 8, 8);
        assertEquals(remfragtv.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void irTapVibratesAndTransmitsOrShowsTheNoEmitterDialog() throws Exception {
        for (Screen screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            Vibrator vibrator = equip(activity);
            // The second word sets the carrier: 0x6D is 109, and 109 × 0.241246 us ≈ 26.3 us,
            // which gives 38028 Hz. The pattern words 0x10 = 16 and 0x20 = 32 are counted in whole
            // 26 us periods, giving 416 and 832.
            View.OnClickListener listener = screen.irListener.apply(activity, code(screen, "0000", "006D", "0000", "0001", "0010", "0020"));
            // Cleared after the listener is built, so sent.get(0) is the pattern from this tap and
            // nothing earlier.
            ShadowIrManager.sent.clear();

            listener.onClick(null);
            // With vibration on, a tap vibrates for 50 ms before transmitting.
            assertEquals(50, shadowOf(vibrator).getMilliseconds());
            assertEquals(38028, ShadowIrManager.frequency);
            assertArrayEquals(new int[]{416, 832}, ShadowIrManager.sent.get(0));

            set(activity, "vibrateEnabled", false);
            // With vibration off, the tap cancels the vibrator instead, but it still transmits,
            // which the count of 2 below confirms.
            listener.onClick(null);
            assertTrue(shadowOf(vibrator).isCancelled());

            set(activity, "irManager", null);
            // With no emitter the tap sends nothing and adds a NoIrEmitterDialog fragment; pending
            // transactions are run so the fragment is present before it is looked up.
            listener.onClick(null);
            FragmentManager fragments = activity.getSupportFragmentManager();
            fragments.executePendingTransactions();
            assertEquals(2, ShadowIrManager.sent.size());
            assertTrue(fragments.getFragments().stream().anyMatch(f -> f instanceof NoIrEmitterDialog));
        }
    }

    @Test
    public void irCodeParsing() throws Exception {
        for (Screen screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            equip(activity);
            // The carrier comes from the second word alone: 0x48 periods of 0.241246 us give 57571 Hz,
            // so one period is 17 us and a word counts whole periods.
            screen.irListener.apply(activity, code(screen, "FFFF", "0048", "0001", "0002", "0003")).onClick(null);
            assertEquals(57571, ShadowIrManager.frequency);
            // 0x0003 × 17 us gives 51. In both codes only the words after the fourth become
            // pattern entries, so the four-word code gives an empty pattern.
            assertArrayEquals(new int[]{51}, ShadowIrManager.sent.get(0));
            screen.irListener.apply(activity, code(screen, "0000", "006D", "0000", "0000")).onClick(null);
            assertEquals(0, ShadowIrManager.sent.get(1).length);
            ShadowIrManager.sent.clear();

            // At least four words are required, and every word is parsed as hex, so "00G1" fails
            // with NumberFormatException while the listener is being built.
            assertThrows(IndexOutOfBoundsException.class, () -> screen.irListener.apply(activity, code(screen, "0000", "006D", "0000")));
            assertThrows(NumberFormatException.class, () -> screen.irListener.apply(activity, code(screen, "0000", "006D", "0000", "0000", "00G1")));
        }
    }

    @Test
    public void heldButtonRepeatsUntilReleased() throws Exception {
        // Only remfrag2 is used, because its holdDelay and holdInterval fields supply the timing
        // for RepeatTouchListener.
        remfrag2 activity = (remfrag2) open(SCREENS[0]);
        equip(activity);
        View button = activity.findViewById(2131362777);
        RepeatTouchListener hold = new RepeatTouchListener(activity.holdDelay, activity.holdInterval,
                SCREENS[0].irListener.apply(activity, code(SCREENS[0], "0000", "006D", "0000", "0001", "0010", "0020")));

        hold.onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(1, ShadowIrManager.sent.size());
        // Clicks at once, again after 400 ms, then every 200 ms while held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, ShadowIrManager.sent.size());
        // At 500 ms the click scheduled for 400 ms has fired, making 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, ShadowIrManager.sent.size());
        // At 700 ms the next click, 200 ms after that one, has fired, making 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, ShadowIrManager.sent.size());
        // Releasing the button cancels the repeats, so a further 1000 ms adds no transmissions.
        hold.onTouch(button, MotionEvent.obtain(0, 700, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3, ShadowIrManager.sent.size());
    }

    @Test
    public void floatingButtonOpensTheSecondWhichHidesAndShowsTheActionBar() throws Exception {
        for (Screen screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            View main = activity.findViewById(screen.mainFab);
            View second = activity.findViewById(screen.subFab);
            String name = screen.type.getSimpleName();

            // The main floating button toggles whether the second button is shown, and the second
            // button toggles the action bar, keeping actionBarHidden in step with it.
            main.performClick();
            assertEquals(name, View.VISIBLE, second.getVisibility());
            second.performClick();
            assertFalse(name, activity.getSupportActionBar().isShowing());
            assertEquals(name, true, field(activity, "actionBarHidden"));
            main.performClick();
            assertEquals(name, View.GONE, second.getVisibility());
            // The second button has to be shown again first, and its next click brings the action
            // bar back.
            main.performClick();
            second.performClick();
            assertTrue(name, activity.getSupportActionBar().isShowing());
            assertEquals(name, false, field(activity, "actionBarHidden"));
        }
    }

    @Test
    public void vibrationItemFlipsCheckMarkFieldAndSavedValue() throws Exception {
        for (Screen screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            // items[0] starts checked because vibrateEnabled is true when the screen is created.
            MenuItem item = menu(activity).findItem(screen.items[0]);
            assertTrue(item.isChecked());

            activity.onOptionsItemSelected(item);
            assertFalse(item.isChecked());
            assertEquals(false, field(activity, "vibrateEnabled"));
            // Turning vibration off saves false under vibrate[1], and turning it on saves true
            // under a separate key, vibrate[2]. Each read uses the opposite value as its default,
            // so a key that was never written fails the assertion.
            assertFalse(prefs(screen.vibrate[0]).getBoolean(StringDecoder.decode(screen.vibrate[1]), true));

            activity.onOptionsItemSelected(item);
            assertTrue(item.isChecked());
            assertEquals(true, field(activity, "vibrateEnabled"));
            assertTrue(prefs(screen.vibrate[0]).getBoolean(StringDecoder.decode(screen.vibrate[2]), false));
        }
    }

    @Test
    public void colourItemAppliesAndSavesThePickedColour() throws Exception {
        for (Screen screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            // items[1] opens the ColorPickerDialog with the current white swatch selected; swatch
            // views are tagged with their colour ints.
            activity.onOptionsItemSelected(menu(activity).findItem(screen.items[1]));
            ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
            assertTrue(picker.getWindow().getDecorView().findViewWithTag(Color.WHITE).isSelected());

            // Tapping a swatch closes the picker and applies the colour to the root background,
            // the backgroundColor field and the saved preference; the default of 0 cannot pass as
            // red.
            picker.getWindow().getDecorView().findViewWithTag(Color.RED).performClick();
            assertFalse(picker.isShowing());
            assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(screen.root).getBackground()).getColor());
            assertEquals(Color.RED, field(activity, "backgroundColor"));
            assertEquals(Color.RED, prefs(screen.colour[0]).getInt(StringDecoder.decode(screen.colour[1]), 0));
        }
    }

    @Test
    public void menuOpensTheLauncherAndTheTvScreenAndExits() throws Exception {
        for (Screen screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            Menu menu = menu(activity);
            // items[2] and items[3] start MainActivity and remfragtv without finishing this
            // screen; only items[4] finishes it.
            activity.onOptionsItemSelected(menu.findItem(screen.items[2]));
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            activity.onOptionsItemSelected(menu.findItem(screen.items[3]));
            assertEquals(remfragtv.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(activity.isFinishing());
            activity.onOptionsItemSelected(menu.findItem(screen.items[4]));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void ratingPremiumAndPageItemsReachTheirStandIns() throws Exception {
        for (Screen screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            Menu menu = menu(activity);
            // The rating item adds a RateDialog fragment tagged "rate"; pending transactions are
            // run so findFragmentByTag can see it.
            activity.onOptionsItemSelected(menu.findItem(screen.items[5]));
            activity.getSupportFragmentManager().executePendingTransactions();
            Fragment rate = activity.getSupportFragmentManager().findFragmentByTag("rate");
            assertTrue(rate instanceof e_2.RateDialog);

            // The toast record is reset first, so a non-null text proves that items[6] itself
            // showed a toast.
            ShadowToast.reset();
            activity.onOptionsItemSelected(menu.findItem(screen.items[6]));
            assertNotNull(ShadowToast.getTextOfLatestToast());

            activity.onOptionsItemSelected(menu.findItem(screen.items[7]));
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // items[7] opens the page as an ACTION_VIEW intent whose data is the decoded pageUrl.
            assertEquals(StringDecoder.decode(screen.pageUrl), page.getDataString());
        }
    }

    @Test
    public void upgradeItemIsRemovedOnlyWhenPremium() throws Exception {
        for (Screen screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            Menu menu = menu(activity);
            // The same menu is prepared twice: items[7] stays while unpaid, and after payment it
            // is removed only where pageRemovedForPremium is true; remfrag2, remfrag5 and remfrag6
            // keep it.
            activity.onPrepareOptionsMenu(menu);
            assertNotNull(menu.findItem(screen.items[7]));
            e_2.a_2.a().setPurchased(true);
            activity.onPrepareOptionsMenu(menu);
            assertEquals(screen.pageRemovedForPremium, menu.findItem(screen.items[7]) == null);
            // Reset inside the loop so that the next screen starts unpaid; the After method covers
            // a failure partway through.
            e_2.a_2.a().setPurchased(false);
        }
    }

    @Test
    public void pauseSavesTheScreenName() {
        for (Screen screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            // Going through the instrumentation runs the activity's onPause, which saves the
            // screen's full class name under the pause key.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            assertEquals(screen.type.getName(), prefs(screen.pause[0]).getString(StringDecoder.decode(screen.pause[1]), null));
        }
    }
}
