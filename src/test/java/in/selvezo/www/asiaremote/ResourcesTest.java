/*
 * Inflates each screen's layout and options menu from the app's resources under AppTheme. It
 * checks that the view and item ids the screens look up exist with the expected widget types.
 * layout requires a ConstraintLayout root, an ImageView header, the first FAB visible and the rest
 * gone, and a Button for each key. menu requires a checkable vibration item and the presence of
 * every other item. The single test walks every screen in turn, then checks the TV spinner, the
 * device array size, the confirm dialog buttons and some drawables.
 */
package in.selvezo.www.asiaremote;

import static in.selvezo.www.asiaremote.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Material and appcompat widgets fail to inflate without a suitable theme, so the application
     * context is wrapped in R.style.AppTheme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** The keys remfrag2 and remfrag3 wire by number; remfrag5 wires all but the first four. */
    private static final int[] KEYS = {2131362738, 2131362749, 2131362757, 2131362777, 2131362736, 2131362739,
            2131362740, 2131362748, 2131362750, 2131362751, 2131362755, 2131362756, 2131362759, 2131362762, 2131362764,
            2131362765, 2131362768, 2131362771, 2131362775, 2131362776, 2131362778};

    /** Inflates a screen's layout and finds its root, image, FABs (only the first shown) and keys. */
    private View layout(int layout, int root, int image, int[] fabs, int... keys) {
        // Inflated with no parent. findViewById also matches the inflated root itself, so the root
        // id may belong to the top view.
        View view = LayoutInflater.from(context).inflate(layout, null);
        assertTrue(view.findViewById(root) instanceof ConstraintLayout);
        assertTrue(view.findViewById(image) instanceof ImageView);
        // Only index 0 may be visible at inflate time. For example, ids(fab, fab_home,
        // fab_voice_search, fab_extra) expects fab visible and the other three gone.
        for (int i = 0; i < fabs.length; i++) {
            View fab = view.findViewById(fabs[i]);
            assertTrue(fab instanceof FloatingActionButton);
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, fab.getVisibility());
        }
        for (int key : keys) {
            // findViewById returns null for a missing id, and instanceof on null is false. A
            // missing key therefore fails the same assertion as a view of the wrong type.
            assertTrue(view.findViewById(key) instanceof Button);
        }
        return view;
    }

    /** Inflates a menu as its screen does, checks the vibration item is checkable and finds the others. */
    private void menu(int menu, int vibrate, int... items) {
        // A MenuBuilder gives a real Menu to inflate into without an activity or an action bar.
        MenuBuilder builder = new MenuBuilder(context);
        new MenuInflater(context).inflate(menu, builder);
        // findItem returns null for a missing id, so a missing vibration item fails with
        // NullPointerException rather than an assertion error.
        assertTrue(builder.findItem(vibrate).isCheckable());
        for (int item : items) {
            assertNotNull(builder.findItem(item));
        }
    }

    /**
     * Varargs lets FAB id arrays be written inline as arguments.
     */
    private static int[] ids(int... ids) {
        return ids;
    }

    @Test
    public void everyScreenFindsItsViewsAndMenuItems() {
        // This screen is named entirely by resource numbers and takes all 21 KEYS.
        layout(2131558664, 2131362289, 2131362576, ids(2131362200, 2131362207), KEYS);
        menu(2131623939, 2131362888, 2131361988, 2131362158, 2131362227, 2131362876, 2131362536, 2131362553, 2131362632);

        layout(R.layout.fragment_asia_preview, backgroundLayout, preview_image, ids(fab_asia, fab_actionbar_asia), KEYS);
        menu(R.menu.menu_asia, vibrateItem, aboutItem, colorPickerItem, exitItem, showAdsItem,
                sonyItem, tvItem, globalBookmarksItem);

        // The key list mixes named ids, so renaming any of them in the layout breaks compilation
        // here before it breaks the test.
        layout(R.layout.activity_remfrag4, rem4_root, previewImage, ids(fab_primary, fab_secondary),
                power, vol_up, vol_down, mute, ahead, back, home, menu, center,
                down, exit_key, more, last, zoom_app, netflix, keypad, key0,
                key9, key8, arrowup, ok);
        menu(R.menu.toolbar_menu, vibrate, sample, bgcolor, premium, settings, main,
                other_apps, exit);

        int[] samsungFabs = ids(fab_toggle, fab_hide);
        // copyOfRange(KEYS, 4, 21) takes indexes 4 through 20, the last 17 of the 21 keys.
        layout(R.layout.activity_samsung_two, root_layout, logoimage, samsungFabs, java.util.Arrays.copyOfRange(KEYS, 4, 21));
        // activity_samsung_three shares the root, logo and FAB ids with activity_samsung_two but
        // needs only two keys.
        layout(R.layout.activity_samsung_three, root_layout, logoimage, samsungFabs, 2131362691, 2131362702);
        menu(R.menu.menu_main, vibrate, home, action_change_color, privacy_policy, rate_us,
                change_remote, back, premium);
        // menu_main is checked a second time with another set of ids, so the one menu file must
        // hold the items of both screens.
        menu(R.menu.menu_main, action_vibration_setting, action_pick_device, action_shortcuts,
                action_theme, action_rate_app, action_premium, action_exit);

        layout(R.layout.activity_remote, layout_remote, image_header,
                ids(fab_button_menu_main, fab_button_action_bar_toggle), button_blue, button_green,
                button_red, button_yellow, button_power, button_volume_up, button_volume_down,
                button_channel_up, button_channel_down, button_num_0, button_num_1, button_num_2,
                button_num_3, button_num_4, button_num_5, button_num_6, button_num_7,
                button_num_8, button_num_9, button_back, button_exit, button_info, button_menu,
                button_equal, button_settings, button_mute, button_volume_house, button_piller,
                button_play, button_pause, button_stop, button_skip_backward, button_skip_forward,
                button_fast_backward, button_fast_forward, button_record, button_note,
                button_favorite, button_cloud, button_music, button_repeat, button_repeat_mode,
                button_bottom_mode, button_plus_one);
        menu(R.menu.menu_remote, action_vibrate, action_exit, action_feedback, action_remove_ads,
                action_share, action_background, action_tv_remote, action_main);
        // activity_remote is checked again with a different root, image, FAB pair and keys, so
        // this one layout must hold the views of both screens.
        layout(R.layout.activity_remote, root_layout, logo, ids(fab, action_fab), 2131362754, 2131362752,
                2131362772, 2131362741, 2131362766, 2131362737, 2131362734, 2131362746, 2131362735, 2131362773);
        // menu_remote, like menu_main, must carry both screens' item sets.
        menu(R.menu.menu_remote, menu_vibrate, toolbar_premium, main, nettv, color_picker,
                rateus, pro, exit);

        layout(R.layout.activity_remote_ir, root_layout, image_view, ids(main_menu, side_action),
                sky_on_button, sky_off_button, play_pause, sky_menu, sky_tv, sky_chs,
                sky_tv_guide, sky_search, sky_box, button_0, button_1, button_2, button_3,
                button_4, button_5, button_6, button_7, button_8, button_9, button_clear,
                button_interactive, button_minus, button_plus, button_fast_forward, button_rewind,
                button_up, button_down, button_back, button_left, button_middle, button_right,
                button_interactive_red, button_interactive_green, button_interactive_blue,
                button_interactive_yellow, button_sky, button_skybox, button_now,
                button_box_office, button_search, button_tv_guide, button_theme, button_favourite,
                button_vol_up);
        menu(R.menu.menu_ir, toggle_switch, rate_us, about, exit, tv_theme_changer,
                switch_to_dth, dth_to_tv, manage_subscription);

        // In the remote TV layout fab starts visible while fab_home, fab_voice_search and
        // fab_extra start gone, which the FAB toggling in the remfragtv tests depends on.
        View tv = layout(R.layout.activity_remote_tv, root_layout, logo_image_view,
                ids(fab, fab_home, fab_voice_search, fab_extra), up, left, select_ok,
                ok_select, right, back_third, down, bottom, center, h_btn_1, h_btn_home);
        assertTrue(tv.findViewById(spinner) instanceof Spinner);
        // device_array must keep exactly 29 entries.
        assertEquals(29, context.getResources().getStringArray(R.array.device_array).length);
        // These are the btn_ok and btn_cancel ids that the remfragtv tests click in the confirm
        // dialog.
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        assertTrue(dialog.findViewById(btn_ok) instanceof Button);
        assertTrue(dialog.findViewById(btn_cancel) instanceof Button);

        // Drawables the FAB listeners and placeholders name by number.
        for (int drawable : ids(2131231022, 2131231035, 2131231259, 2131231260, 2131231460, 2131231464)) {
            // getDrawable throws Resources.NotFoundException for an unknown id, so a missing
            // drawable fails before assertNotNull runs.
            assertNotNull(context.getDrawable(drawable));
        }
    }
}
