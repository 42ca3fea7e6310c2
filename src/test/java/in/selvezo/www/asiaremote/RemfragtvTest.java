/*
 * Drives the remfragtv screen under Robolectric through start, TV discovery, connection, pairing,
 * key sending, menu items and teardown. A test describes the TVs by writing the
 * DiscoveryManager.SETTING system property through tv, may save a TV id into shared preferences,
 * and then starts the screen. start runs setup and advances the main looper by
 * DiscoveryManager.SEARCH_MILLIS so the search ends inside the test. reset runs before and after
 * every test, so no test sees a previous test's TV or flag. Paths that end in showDevicePicker are
 * checked with stopsAtConnectivity.
 */
package in.selvezo.www.asiaremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.SpeechRecognizer;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.view.menu.MenuBuilder;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.zipoapps.premiumhelper.e_2;

import colorpicker.ColorPickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import strings.StringDecoder;

/**
 * The TV screen, started as the program starts it. TVs are the Connect SDK replacement's stand-in
 * TVs, named in its setting; capability and service names are the stand-in decoder's output for the
 * hidden ids remfragtv asks about. The vibrator, connectivity and input method services are asked for
 * by hidden names and stay null: tests set the public field vibrator where a tap needs it.
 */
@RunWith(RobolectricTestRunner.class)
public class RemfragtvTest {
    // Every capability and service name remfragtv's onDeviceReady asks about.
    private static final long[] CAPABILITIES = {-71772700308588L, -71828534883436L, -71905844294764L,
            -71983153706092L, -72060463117420L, -72124887626860L, -72185017169004L, -72253736645740L,
            -72322456122476L, -72395470566508L, -72459895075948L, -72541499454572L, -72610218931308L,
            -72696118277228L, -72782017623148L, -72867916969068L};
    /**
     * The service names, joined into the sixth field of a full TV's setting.
     */
    private static final long[] SERVICES = {-72520024618092L, -72674643440748L, -72760542786668L,
            -72846442132588L, -72932341478508L};
    // The eleven key buttons and the key each sends once a full TV is ready.
    private static final int[] BUTTONS = {R.id.up, R.id.left, R.id.right, R.id.back_third, R.id.down, R.id.bottom,
            R.id.select_ok, R.id.ok_select, R.id.center, R.id.h_btn_1, R.id.h_btn_home};
    /**
     * Paired with BUTTONS by index: the button at position i sends KEYS[i]. So down and bottom
     * both send DOWN, and select_ok, ok_select and center all send OK. The ready-TV test compares
     * the whole list in this order.
     */
    private static final List<String> KEYS = Arrays.asList("UP", "LEFT", "RIGHT", "BACK", "DOWN", "DOWN",
            "OK", "OK", "OK", "MENU", "HOME");

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        System.clearProperty(DiscoveryManager.SETTING);
        e_2.a_2.a().n.h_3 = false;
    }

    /** Names one stand-in TV; a full one has every capability and service remfragtv asks about. */
    private static void tv(String id, String pairing, String key, boolean full) {
        // Builds one record of six fields joined by |: id, friendly name, pairing type, pairing
        // key, capabilities and services. For example, tv("tv1", "PIN_CODE", "4821", false) gives
        // "tv1|TV tv1|PIN_CODE|4821||". Each call replaces the property, so only one TV is
        // described at a time.
        System.setProperty(DiscoveryManager.SETTING, id + "|TV " + id + "|" + pairing + "|" + key + "|"
                + (full ? names(CAPABILITIES) : "") + "|" + (full ? names(SERVICES) : ""));
    }

    private static String names(long[] ids) {
        // Decodes each id in array order and joins the names with bare commas, with no spaces.
        return Arrays.stream(ids).mapToObj(StringDecoder::decode).collect(Collectors.joining(","));
    }

    private SharedPreferences prefs(long fileId) {
        // The file name is the decoded fileId, opened on the application context in private mode.
        return context.getSharedPreferences(StringDecoder.decode(fileId), Context.MODE_PRIVATE);
    }

    /** Starts the screen as the program does and lets the stand-in search for TVs end. */
    private static ActivityController<remfragtv> start() {
        // setup takes the activity through create, start, resume and visible, but the search it
        // begins only ends once the paused looper clock is advanced.
        ActivityController<remfragtv> controller = Robolectric.buildActivity(remfragtv.class).setup();
        idle(DiscoveryManager.SEARCH_MILLIS);
        return controller;
    }

    private static remfragtv open() {
        return start().get();
    }

    private void saveTvId(String id) {
        // Tests call this before opening the screen, so onCreate finds the id. The ready-TV test
        // saves "tv1" and gets the TV whose id is "TV1", so the match ignores case.
        prefs(-70823512536172L).edit().putString(StringDecoder.decode(-70883642078316L), id).commit();
    }

    private Vibrator vibrator(remfragtv activity) {
        // The screen's own lookup leaves the field null, so the Robolectric vibrator is put into
        // the public field. The vibrator is returned for shadowOf checks; call this after the
        // screen opens and before the tap it should observe.
        activity.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return activity.vibrator;
    }

    private static Throwable root(Throwable t) {
        // Exceptions from setup and from idled looper tasks arrive wrapped, so the chain is
        // followed down to the innermost cause, where the failure happened.
        while (t.getCause() != null) {
            t = t.getCause();
        }
        return t;
    }

    /** Asserts that the call stops where showDevicePicker asks for the connectivity service. */
    private static void stopsAtConnectivity(Throwable thrown) {
        Throwable stop = root(thrown);
        assertTrue(stop.toString(), stop instanceof NullPointerException);
        // Frames are read from the top, so only the first remfragtv frame counts: the remfragtv
        // method that threw, or the nearest one that called the throwing code.
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (frame.getClassName().equals(remfragtv.class.getName())) {
                assertEquals("showDevicePicker", frame.getMethodName());
                return;
            }
        }
        // When no remfragtv frame appears, the null came from other code and the test fails with
        // that exception attached.
        throw new AssertionError("not in remfragtv", stop);
    }

    /**
     * Searches depth first and returns the first EditText, or null when there is none. The tests
     * use it to reach the PIN field inside the PIN dialog's decor view.
     */
    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        // The event is at (0,0) with down and event time 0. It goes through dispatchTouchEvent, so
        // an OnTouchListener on the button sees it before any click handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private static void idle(long millis) {
        // Runs every main-looper task due within millis of the paused clock; idle(0) runs only
        // tasks that are already due, such as posted callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void opensOnEntryZeroWithTheUnavailableListenerOnEveryButton() {
        remfragtv activity = open();

        // With nothing saved, the spinner starts on entry 0 and the screen stores that position.
        // The read uses -1 as its default, so a missing value fails the check.
        assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(0, prefs(-70690368549996L).getInt(StringDecoder.decode(-73232989189228L), -1));
        // No TV and no IR entry are ready yet, so every key button must carry
        // remfragtv.IrUnavailableClickListener.
        for (int id : BUTTONS) {
            assertTrue(shadowOf((View) activity.findViewById(id)).getOnClickListener() instanceof remfragtv.IrUnavailableClickListener);
        }
        assertTrue(activity.vibrateEnabled);
        assertEquals(Color.WHITE, ((ColorDrawable) activity.rootLayout.getBackground()).getColor());
        assertNull(activity.device);
        assertNull(activity.irManager);

        View fab = activity.findViewById(R.id.fab);
        View fabHome = activity.findViewById(R.id.fab_home);
        // Each click on fab flips fab_home between visible and gone.
        fab.performClick();
        assertEquals(View.VISIBLE, fabHome.getVisibility());
        fab.performClick();
        assertEquals(View.GONE, fabHome.getVisibility());
    }

    @Test
    public void unavailableTapVibratesAndOpensTheConfirmDialogWhoseOkGoesToThePicker() {
        remfragtv activity = open();
        Vibrator vibrator = vibrator(activity);

        // center is still on the unavailable listener. With vibrateEnabled true, the tap vibrates
        // for 50 ms and shows the confirm dialog.
        activity.findViewById(R.id.center).performClick();
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btn_cancel).performClick();
        assertFalse(confirm.isShowing());

        // With vibration off, the tap cancels the vibrator instead, and a new dialog instance is
        // built on every tap.
        activity.vibrateEnabled = false;
        activity.findViewById(R.id.h_btn_1).performClick();
        assertTrue(shadowOf(vibrator).isCancelled());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != confirm && again.isShowing());
        // Ok first dismisses the dialog and then reaches showDevicePicker, which throws. The
        // dialog is therefore already closed when the exception surfaces.
        stopsAtConnectivity(assertThrows(NullPointerException.class, () -> again.findViewById(R.id.btn_ok).performClick()));
        assertFalse(again.isShowing());
    }

    @Test
    public void brandEntryOpensOnTheSavedEntryShowsItsToastAndStopsAtTheHiddenCode() {
        // Entry 3 makes onCreate parse IR codes, and the first parse throws, so setup itself
        // fails.
        prefs(-70690368549996L).edit().putInt(StringDecoder.decode(-70741908157548L), 3).commit();
        ActivityController<remfragtv> controller = Robolectric.buildActivity(remfragtv.class);

        // The controller still holds the activity after the failed setup, with whatever onCreate
        // set before the throw.
        Throwable stop = root(assertThrows(RuntimeException.class, controller::setup));
        assertTrue(stop.toString(), stop instanceof IndexOutOfBoundsException);
        // The first remfragtv frame must be parseIrCode, which places the failure in the parsing
        // rather than elsewhere in onCreate.
        assertEquals("parseIrCode", Arrays.stream(stop.getStackTrace())
                .filter(f -> f.getClassName().equals(remfragtv.class.getName())).findFirst().get().getMethodName());
        remfragtv activity = controller.get();
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
        // The position is stored and the entry's toast is shown even though setup failed, so both
        // happen before the first code is parsed.
        assertEquals(3, prefs(-70690368549996L).getInt(StringDecoder.decode(-73232989189228L), -1));
        assertEquals(StringDecoder.decode(-109297829573740L), ShadowToast.getTextOfLatestToast());
        // The home code is the first one parsed, so no button got an IR listener.
        assertFalse(activity.findViewById(R.id.h_btn_home).hasOnClickListeners());
    }

    @Test
    public void foundTvOpensThePickerWhichListsItAndAPickConnectsIt() {
        // One TV without capabilities and no saved id. When the search ends the screen opens the
        // picker, and the exception is raised inside the idled looper task.
        tv("tv1", "", "", false);
        Robolectric.buildActivity(remfragtv.class).setup();
        stopsAtConnectivity(assertThrows(RuntimeException.class, () -> idle(DiscoveryManager.SEARCH_MILLIS)));

        // With another TV's id saved, nothing is opened or connected when the TV is found.
        saveTvId("other");
        // A saved id that matches no TV lets the search end without opening the picker or
        // connecting. pickerDialog is built but not shown.
        remfragtv activity = open();
        assertNull(activity.device);
        activity.pickerDialog.show();
        ListView list = activity.pickerDialog.getListView();
        // The picker lists exactly the single described TV.
        assertEquals(1, list.getAdapter().getCount());
        ConnectableDevice found = (ConnectableDevice) list.getItemAtPosition(0);
        assertEquals("TV tv1", found.getFriendlyName());

        // Clicking position 0 dismisses the picker, stores the TV as device and connects it. On
        // success the toast is device_connected followed by the friendly name.
        list.performItemClick(null, 0, 0);
        assertFalse(activity.pickerDialog.isShowing());
        assertSame(found, activity.device);
        assertTrue(found.isConnected());
        assertEquals(activity.getString(R.string.device_connected) + "TV tv1", ShadowToast.getTextOfLatestToast());
        // A TV without the capabilities leaves every button on the unavailable listener.
        for (int id : BUTTONS) {
            assertTrue(shadowOf((View) activity.findViewById(id)).getOnClickListener() instanceof remfragtv.IrUnavailableClickListener);
        }
        // fab_extra gets its listener only when a TV with full capabilities becomes ready.
        assertFalse(activity.findViewById(R.id.fab_extra).hasOnClickListeners());
    }

    @Test
    public void savedTvIsConnectedAndReadyWiresTheButtonsAndFabMenuToIt() {
        // A full TV with an empty pairing type connects with no dialog and reaches ready.
        tv("TV1", "", "", true);
        saveTvId("tv1");
        remfragtv activity = open();
        ConnectableDevice tv = activity.device;

        assertEquals("TV1", tv.getId());
        assertTrue(tv.isConnected());
        assertFalse(activity.pickerDialog.isShowing());
        assertEquals(activity.getString(R.string.device_connected) + "TV TV1", ShadowToast.getTextOfLatestToast());
        // On connection the TV's id is written to a second preferences file, and e_2.a_2.a().n.h_3
        // turns true.
        assertEquals("TV1", prefs(-71575131812972L).getString(StringDecoder.decode(-71635261355116L), null));
        assertTrue(e_2.a_2.a().n.h_3);
        // Once the TV is ready, the device itself serves as keyControl.
        assertSame(tv, activity.keyControl);

        vibrator(activity);
        // Buttons wired for holding send on touch down and stop on up; the others send on click.
        // Each button sends exactly once, so receivedKeys equals KEYS in order.
        for (int id : BUTTONS) {
            View button = activity.findViewById(id);
            if (shadowOf(button).getOnTouchListener() != null) {
                touch(button, MotionEvent.ACTION_DOWN);
                touch(button, MotionEvent.ACTION_UP);
            } else {
                button.performClick();
            }
        }
        assertEquals(KEYS, tv.receivedKeys);

        // The list is cleared so the FAB checks below see only the keys the FABs send.
        tv.receivedKeys.clear();
        View fabHome = activity.findViewById(R.id.fab_home);
        activity.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, fabHome.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_voice_search).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_extra).getVisibility());
        // fab_home sends HOME, and fab_extra sends INPUT_PICKER.
        fabHome.performClick();
        activity.findViewById(R.id.fab_extra).performClick();
        activity.findViewById(R.id.fab_voice_search).performClick();
        Bundle results = new Bundle();
        // The recognizer returns two candidates, and only the first, news, is sent as TEXT news.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("news", "new")));
        ((ShadowSpeechRecognizer) Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer())).triggerOnResults(results);
        assertEquals(Arrays.asList("HOME", "INPUT_PICKER", "TEXT news"), tv.receivedKeys);
        activity.findViewById(R.id.fab).performClick();
        assertEquals(View.GONE, fabHome.getVisibility());
    }

    @Test
    public void heldButtonSendsItsKeyUntilReleased() {
        tv("tv1", "", "", true);
        saveTvId("tv1");
        remfragtv activity = open();
        vibrator(activity);
        View down = activity.findViewById(R.id.down);

        // Touch down sends one key. After repeatDelay another follows, then one every
        // repeatInterval. Idling repeatDelay + repeatInterval therefore gives two repeats, three
        // DOWN keys in all.
        touch(down, MotionEvent.ACTION_DOWN);
        idle(activity.repeatDelay + activity.repeatInterval);
        touch(down, MotionEvent.ACTION_UP);
        // After release, a further second of idling must add no keys, which shows ACTION_UP stops
        // the repeats.
        idle(1000);
        assertEquals(Arrays.asList("DOWN", "DOWN", "DOWN"), activity.device.receivedKeys);
    }

    @Test
    public void pairingShowsItsDialogAndAKeyIsSentOrCancelled() {
        // The saved id stays for the whole test, while tv replaces the described TV before each
        // group of opens.
        saveTvId("tv1");
        // First screen: the plain dialog; accepted on the TV it closes, cancelled the TV is let go.
        tv("tv1", "FIRST_SCREEN", "", false);
        remfragtv activity = open();
        assertTrue(activity.pairingDialog.isShowing());
        assertFalse(activity.pinDialog.isShowing());
        // Accepting on the TV side closes the pairing dialog and makes the TV ready.
        activity.device.acceptPairing();
        assertFalse(activity.pairingDialog.isShowing());
        assertSame(activity.device, activity.keyControl);

        // A second screen with the same FIRST_SCREEN TV tests the cancel path.
        activity = open();
        ConnectableDevice tv = activity.device;
        // The negative button lets the TV go. Its disconnect runs as posted work, so the looper is
        // idled before the checks.
        activity.pairingDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(tv.isConnected());
        assertNull(activity.device);

        // PIN code and mixed: the PIN dialog; the right key makes the TV ready.
        for (String type : new String[]{"PIN_CODE", "MIXED"}) {
            // Both types show the PIN dialog rather than the first-screen dialog. Typing 4821, the
            // TV's key, and pressing positive connects the TV and makes it ready.
            tv("tv1", type, "4821", false);
            activity = open();
            assertTrue(activity.pinDialog.isShowing());
            assertFalse(activity.pairingDialog.isShowing());
            editIn(activity.pinDialog.getWindow().getDecorView()).setText("4821");
            activity.pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
            assertFalse(activity.pinDialog.isShowing());
            assertTrue(activity.device.isConnected());
            assertSame(activity.device, activity.keyControl);
        }

        // The loop left the MIXED setting in place, so this open shows the PIN dialog again for
        // the cancel path.
        activity = open();
        tv = activity.device;
        activity.pinDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(tv.isConnected());
        assertNull(activity.device);
        assertNull(activity.keyControl);

        // NONE: no dialog at all.
        tv("tv1", "NONE", "", false);
        activity = open();
        // A NONE TV shows neither dialog and connects directly.
        assertFalse(activity.pairingDialog.isShowing() || activity.pinDialog.isShowing());
        assertTrue(activity.device.isConnected());
    }

    @Test
    public void failedConnectionDisconnectsAndLetsGoOfTheTv() {
        tv("tv1", "PIN_CODE", "4821", false);
        saveTvId("tv1");
        remfragtv activity = open();
        ConnectableDevice tv = activity.device;

        // 0000 differs from the TV's key 4821, so the connection fails. The screen then
        // disconnects and clears both device and keyControl.
        editIn(activity.pinDialog.getWindow().getDecorView()).setText("0000");
        activity.pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(tv.isConnected());
        assertNull(activity.device);
        assertNull(activity.keyControl);
    }

    @Test
    public void menuItems() {
        ActivityController<remfragtv> controller = start();
        remfragtv activity = controller.get();
        // The menu is built on a MenuBuilder and passed straight to onCreateOptionsMenu, with no
        // action bar involved.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);

        // Pick device goes through showDevicePicker and stops there.
        stopsAtConnectivity(assertThrows(NullPointerException.class,
                () -> activity.onOptionsItemSelected(menu.findItem(R.id.action_pick_device))));

        activity.onOptionsItemSelected(menu.findItem(R.id.action_shortcuts));
        // Shortcuts starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_theme));
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // Swatches are found by their tag, which is the colour int. Picking red sets the root
        // background and saves the colour.
        picker.getWindow().getDecorView().findViewWithTag(Color.RED).performClick();
        assertEquals(Color.RED, ((ColorDrawable) activity.rootLayout.getBackground()).getColor());
        assertEquals(Color.RED, prefs(-1123545766589548L).getInt(StringDecoder.decode(-1123567241426028L), 0));

        // Vibration starts checked. Each selection flips the check mark, vibrateEnabled and the
        // saved boolean. Each read uses the opposite default, so a missing value fails.
        android.view.MenuItem vibration = menu.findItem(R.id.action_vibration_setting);
        assertTrue(vibration.isChecked());
        activity.onOptionsItemSelected(vibration);
        assertFalse(vibration.isChecked() || activity.vibrateEnabled);
        assertFalse(prefs(-73104140170348L).getBoolean(StringDecoder.decode(-73155679777900L), true));
        activity.onOptionsItemSelected(vibration);
        assertTrue(vibration.isChecked() && activity.vibrateEnabled);
        assertTrue(prefs(-73104140170348L).getBoolean(StringDecoder.decode(-73190039516268L), false));

        activity.onOptionsItemSelected(menu.findItem(R.id.action_rate_app));
        // The rate dialog is added by a fragment transaction, which must be executed before
        // findFragmentByTag can see it.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("rate") instanceof e_2.RateDialog);

        // Toasts are reset so that the count covers only what premium shows.
        ShadowToast.reset();
        activity.onOptionsItemSelected(menu.findItem(R.id.action_premium));
        assertEquals(1, ShadowToast.shownToastCount());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_exit));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyDismissesThePickerAndDisconnectsTheTv() {
        tv("tv1", "", "", false);
        saveTvId("tv1");
        ActivityController<remfragtv> controller = start();
        remfragtv activity = controller.get();
        AlertDialog picker = activity.pickerDialog;
        // Because the saved TV is found, the picker is not opened; the test shows it so destroy
        // has something to dismiss.
        picker.show();

        // destroy dismisses the picker and disconnects device.
        controller.pause().stop().destroy();
        assertFalse(picker.isShowing());
        assertFalse(activity.device.isConnected());

        // A screen destroyed before the search ends is not told of the TV.
        ActivityController<remfragtv> early = Robolectric.buildActivity(remfragtv.class).setup();
        // This screen is destroyed before the search ends, while the tv1 setting and saved id are
        // still in place; the result that arrives afterwards must leave device null.
        early.pause().stop().destroy();
        idle(DiscoveryManager.SEARCH_MILLIS);
        assertNull(early.get().device);
    }
}
