/*
 * Runs one infrared remote screen. onCreate restores the vibrate setting and background colour
 * from shared preferences, loads the remote picture with Glide, and turns each key's encoded hex
 * code into an IrPattern once, binding it to that key's view. A key tap goes through
 * IrButtonClickListener, which reads the activity's current vibrateEnabled and irManager and
 * either transmits the pattern or shows a no-emitter dialog. The options menu toggles vibration,
 * picks and saves a colour, and opens other screens, while onPause records this class name. The
 * floating-button listeners share actionBarHidden and buttonsVisible through this activity.
 */
package in.selvezo.www.asiaremote;

import static strings.StringDecoder.decode;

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

import java.util.ArrayList;
import java.util.Arrays;

public class remfrag2 extends AppCompatActivity {
	public ConsumerIrManager irManager;
	public final String imageUrl = decode(-1270812144748L);
	/**
	 * -0x1 is 0xFFFFFFFF as an ARGB int, which is opaque white, used when no colour has been saved
	 * yet.
	 */
	public final static int defaultColor = -0x1;
	/**
	 * Current background colour, kept in step with rootLayout and the saved preference, and passed
	 * to the colour picker as its starting value.
	 */
	public int backgroundColor;
	public Vibrator vibrator;
	public boolean vibrateEnabled;
	public MenuItem vibrateItem;
	public ImageView remoteImage;
	/**
	 * Both flags start false, so the first tap on the main button expands it and the first tap on
	 * the secondary button hides the action bar.
	 */
	public boolean actionBarHidden;
	public boolean buttonsVisible;
	public ConstraintLayout rootLayout;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

		setContentView(R.layout.activity_remfrag2);

		// getSupportActionBar() is used without a null check here and in ActionBarToggleListener,
		// so the theme must provide an action bar or these calls throw.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		vibrator=(Vibrator) getSystemService(decode(-1322351752300L));

		// Vibration defaults to on when the preference has never been written.
		vibrateEnabled = getSharedPreferences(decode(-1361006457964L), MODE_PRIVATE)
				.getBoolean(decode(-1412546065516L), true);
		rootLayout = findViewById(R.id.rem2_root);
		SharedPreferences colorPrefs =
				getSharedPreferences(decode(-1446905803884L), MODE_PRIVATE);
		backgroundColor =
				colorPrefs.getInt(decode(-1468380640364L), defaultColor);
		rootLayout.setBackgroundColor(backgroundColor);
		FloatingActionButton mainFab = findViewById(R.id.rem2_fab_main);

		FloatingActionButton subFab = findViewById(R.id.rem2_fab_sub);


		// The listener keeps references to both buttons and this activity, while the toggle state
		// itself stays in buttonsVisible and actionBarHidden here.
		mainFab.setOnClickListener(new FabToggleListener(this,mainFab, subFab));
		remoteImage = findViewById(R.id.rem2_image);

		// The placeholder shows until the resolved URL loads, and Glide ties the request to this
		// activity's lifecycle.
		Glide.with(this)
				.load(AppUtils.resolveImageUrl(imageUrl))
				.placeholder(R.drawable.rem2_placeholder)
				.into(remoteImage);


		// May be null where the service is absent; IrButtonClickListener checks for that before
		// each transmit.
		irManager = (ConsumerIrManager) getSystemService(decode( -1489855476844L));

		// Setup buttons with listeners
		findViewById(R.id.key_32).setOnTouchListener(new RepeatTouchListener(holdDelay, holdInterval, new IrButtonClickListener(parseIrCode(decode( -1541395084396L)))));
		// Like the key above, this key wraps its IrButtonClickListener in a RepeatTouchListener
		// with holdDelay and holdInterval instead of a plain click listener.
		findViewById(R.id.key_31).setOnTouchListener(new RepeatTouchListener(holdDelay, holdInterval, new IrButtonClickListener(parseIrCode(decode( -3173482656876L)))));
		// The remaining keys send once per click. Every code is parsed here, so a malformed one
		// throws during onCreate and the screen fails to open.
		findViewById(R.id.key_20).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -4805570229356L))));
		findViewById(R.id.key_12).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -6437657801836L))));
		findViewById(R.id.key_13).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -8069745374316L))));
		findViewById(R.id.key_19).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -9701832946796L))));
		findViewById(R.id.key_21).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -11333920519276L))));
		findViewById(R.id.key_14).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -12966008091756L))));
		findViewById(R.id.key_07).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -14598095664236L))));
		findViewById(R.id.key_33).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -16230183236716L))));
		findViewById(R.id.key_22).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -17862270809196L))));
		findViewById(R.id.key_30).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -19494358381676L))));
		findViewById(R.id.key_18).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -21126445954156L))));
		findViewById(R.id.key_27).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -22758533526636L))));
		findViewById(R.id.key_26).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -24390621099116L))));
		findViewById(R.id.key_09).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -26022708671596L))));
		findViewById(R.id.key_08).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -27654796244076L))));
		findViewById(R.id.key_24).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -29286883816556L))));
		findViewById(R.id.key_23).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -30918971389036L))));
		findViewById(R.id.key_05).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -32551058961516L))));
		findViewById(R.id.key_15).setOnClickListener(new IrButtonClickListener(parseIrCode(decode( -34183146533996L))));

	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_remfrag2, menu);

		// Extra flag when the menu is the support library's implementation
		if (menu instanceof MenuBuilder) {
			((MenuBuilder) menu).setOptionalIconsVisible(true);
		}

		// Get the vibrate menu item
		vibrateItem = menu.findItem(R.id.rem2_vibrate);

		// Set initial checked state from preference
		vibrateItem.setChecked(vibrateEnabled);

		// The checked state is set here because the menu is built after onCreate has already read
		// vibrateEnabled.
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case R.id.rem2_vibrate:
				// Toggle the vibrate preference
				SharedPreferences prefs = getSharedPreferences(decode(-35815234106476L), MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();

				// The item's checked state, the field and the stored value are flipped together,
				// so the next key tap sees the new setting at once.
				if (item.isChecked()) {
					item.setChecked(false);
					vibrateEnabled = false;
					PrefsUtils.putBoolean( -35866773714028L, editor, false);
				} else {
					item.setChecked(true);
					vibrateEnabled = true;
					PrefsUtils.putBoolean( -35901133452396L, editor, true);
				}

				return true;
			case R.id.rem2_color:
				// The anonymous listener writes straight into this activity's backgroundColor and
				// rootLayout.
				new ColorPickerDialog(
						this,
						backgroundColor,
						new ColorPickerDialog.OnColorSelectedListener() {
							@Override
							public void onColorSelected(int color) {
								backgroundColor = color;
								rootLayout.setBackgroundColor(color);

								// Save color in SharedPreferences
								SharedPreferences prefs = getSharedPreferences(decode( -1594046548964460L), MODE_PRIVATE);
								// apply() saves in the background; the field and layout are
								// already updated, so the UI does not wait on the write.
								prefs.edit()
										.putInt(decode( -1594068023800940L), backgroundColor)
										.apply();

								AppUtils.logEvent(decode( -1594089498637420L));
							}
						}
				).show();
				return true;
			case R.id.rem2_exit:
				// Closes only this screen, revealing whatever activity sits beneath it on the back
				// stack.
				finish(); // finish current activity
				return true;
			case R.id.rem2_main:
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				return true;
			case R.id.rem2_tv:
				Intent intents = new Intent(this, remfragtv.class);
				startActivity(intents);
				return true;
			case R.id.rem2_privacy:
				AppUtils.openUrl(this, decode( -35935493190764L));
				return true;

			case R.id.rem2_rate:
				AppUtils.showRateDialog(getSupportFragmentManager());
				return true;

			case R.id.rem2_premium:
				com.zipoapps.premiumhelper.d_2.a_2.a(this);
				return true;

			default:
				// Other ids, including the up button enabled in onCreate, fall through to the
				// superclass.
				return super.onOptionsItemSelected(item);
		}
	}

	// Save the current activity in SharedPreferences
	@Override
	public final void onPause() {
		super.onPause();
		// Runs on every pause, so the stored name is that of the last screen paused; apply() keeps
		// the write off the main thread.
		SharedPreferences prefs = getSharedPreferences(decode( -36038572405868L), MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(decode( -36047162340460L), this.getClass().getName()); // this.getClass() will be the current activity
		editor.apply();
	}

	// Decoded values are discarded
	static {
		decode( -36102996915308L);
		decode( -37735084487788L);
		decode( -39367172060268L);
		decode( -40999259632748L);
		decode( -42631347205228L);
		decode( -44263434777708L);
		decode( -45895522350188L);
		decode( -47527609922668L);
		decode( -49159697495148L);
		decode( -50791785067628L);
		decode( -52423872640108L);
		decode( -54055960212588L);
		decode( -55688047785068L);
		decode( -57320135357548L);
		decode( -58952222930028L);
		decode( -60584310502508L);
		decode( -62216398074988L);
		decode( -63848485647468L);
		decode( -65480573219948L);
		decode( -67112660792428L);
		decode( -68744748364908L);
		decode( -70376835937388L);
		decode( -70411195675756L);
	}

	// Non-const values
	public final int holdDelay = 400;
	/**
	 * Although declared below onCreate, these instance fields are assigned during construction,
	 * before onCreate runs, so the RepeatTouchListener calls receive 400 and 200.
	 */
	public final int holdInterval = 200;

	/**
	 * Represents an IR transmission pattern (carrier frequency and pulse/pause sequence)
	 */
	public static final class IrPattern {
		public final int carrierFrequency;  // Carrier frequency in Hz
		public final int[] pattern;         // Pulse/pause durations in microseconds

		/**
		 * The pattern array is stored as given, not copied.
		 */
		public IrPattern(int carrierFrequency, int[] pattern) {
			this.carrierFrequency = carrierFrequency;
			this.pattern = pattern;
		}
	}

	/**
	 * Converts a hex IR button code string into an IrPattern for transmission
	 *
	 * The hex string format is:
	 * - Words separated by the decoded separator
	 * - 1. ignored
	 * - 2. frequency code (used in calculation)
	 * - 3, 4. ignored
	 * - 5+. pulse/pause values (converted from hex to microseconds)
	 *
	 * @param hexString The hex code string (as described above)
	 * @return IrPattern object containing carrier frequency and pulse/pause pattern
	 */
	public static IrPattern parseIrCode(String hexString) {
		// Arrays.asList alone is fixed-size, so it is wrapped in an ArrayList to allow the remove
		// calls below.
		ArrayList<String> burstArray = new ArrayList<>(Arrays.asList(hexString.split(decode( -35969852929132L))));

		// With fewer than four words, one of these remove(0) calls throws
		// IndexOutOfBoundsException; a word that is not hex throws NumberFormatException.
		burstArray.remove(0);  // ignored
		int frequencyIndexValue = Integer.parseInt(burstArray.remove(0), 16); // carrier frequency code
		burstArray.remove(0);  // ignored
		burstArray.remove(0);  // ignored

		double carrierTimePeriod = 0.241246;
		// Example: a frequency word of 6D is 109, and 109 * 0.241246 = 26.295814. Then 1000000 /
		// 26.295814 ≈ 38028.9, which truncates to 38028 Hz.
		int carrierFrequency = (int) (1000000.0 / (frequencyIndexValue * carrierTimePeriod));

		// Calculate carrier period in microseconds
		int carrierPeriodInMicroSeconds = 1000000 / carrierFrequency;

		// At 38028 Hz the integer period is 1000000 / 38028 = 26 µs, so a word of 0016 (22 cycles)
		// becomes 22 * 26 = 572 µs. Truncating the period to whole microseconds makes long bursts
		// slightly shorter than their cycle count implies.
		int[] pattern = new int[burstArray.size()];
		for (int i = 0; i < burstArray.size(); i++) {
			int value = Integer.parseInt(burstArray.get(i), 16);
			// Each word is a count of carrier cycles. The resulting durations alternate on and
			// off, starting with on, as ConsumerIrManager.transmit expects.
			pattern[i] = value * carrierPeriodInMicroSeconds;
		}

		return new IrPattern(carrierFrequency, pattern);
	}


	/**
	 * Custom click listener for IR-controlled buttons
	 */
	public final class IrButtonClickListener implements View.OnClickListener {
		/**
		 * Parsed once during setup and reused on every tap.
		 */
		public final IrPattern pattern;

		public IrButtonClickListener(IrPattern pattern) {
			this.pattern = pattern;
		}

		@Override
		public final void onClick(View v) {
			// --- Vibrate on press if enabled ---
			if (vibrateEnabled) {
				vibrator.vibrate(50); // 50ms vibration
			} else {
				vibrator.cancel(); // stop any ongoing vibration
			}

			// Both values are read from the enclosing activity at tap time, since this is a
			// non-static inner class. A missing service or emitter opens NoIrEmitterDialog instead
			// of sending.
			if (irManager != null && irManager.hasIrEmitter()) {
				irManager.transmit(pattern.carrierFrequency, pattern.pattern);
			} else {
				NoIrEmitterDialog dialog = new NoIrEmitterDialog();
				dialog.show(getSupportFragmentManager(), decode( -35978442863724L));
			}
		}

	}

}
