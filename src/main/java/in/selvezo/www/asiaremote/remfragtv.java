/*
 * Runs a TV remote screen that sends each button either over the network, through a device found
 * by Connect SDK discovery, or as infrared from the phone's emitter, using codes picked by a
 * spinner entry. onCreate builds the picker, pairing and PIN dialogs, restores the spinner entry,
 * vibration flag and background colour from shared preferences, and then starts discovery with
 * this activity as listener. onDeviceAdded either reconnects to the saved device or opens the
 * picker, and deviceListener shows the pairing dialogs; when the device is ready it binds network
 * listeners to the buttons and records the device id. onItemSelected binds infrared listeners
 * built by parseIrCode. For each button's click listener, whichever of these two ran last wins,
 * while touch listeners come only from onDeviceReady.
 */
package in.selvezo.www.asiaremote;

import common.AppUtils;
import remote.ConfirmCancelListener;
import remote.ConfirmOkListener;
import remote.PairingCancelListener;
import remote.PickerListener;
import remote.PinCancelListener;
import remote.PinConfirmListener;
import remote.FabMainListener;
import remote.FabThirdListener;
import remote.BackTouchListener;
import remote.DownTouchListener;
import remote.CenterClickListener;
import remote.MenuClickListener;
import remote.HomeServiceClickListener;
import common.RepeatTouchListener;
import remote.TopTouchListener;
import remote.LeftTouchListener;
import remote.RightTouchListener;

import strings.StringDecoder;

import prefs.PrefsUtils;

import app.messaging.TypedHandler;

import logging.Logger;

import coroutines.CoroutineUtils;

import premium.HappyMomentTask;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import colorpicker.ColorPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is both the DiscoveryManagerListener and the spinner's item listener, so discovery
 * events and spinner choices arrive on the instance registered in onCreate. Callbacks from the
 * chosen ConnectableDevice go to the separate deviceListener field instead.
 */
public class remfragtv extends AppCompatActivity implements DiscoveryManagerListener, AdapterView.OnItemSelectedListener {
    /**
     * Ignored: an update to a device that was already found changes neither the device field nor
     * any button binding.
     */
    @Override
    public void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {

    }

    /**
     * Ignored as well, so a device that drops out of discovery stays in the device field. Only
     * onConnectionFailed and onDeviceDisconnected clear it.
     */
    @Override
    public void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {

    }

    /**
     * A failed discovery shows nothing to the user. The picker can still be opened from the menu,
     * and showDevicePicker then makes its own Wi-Fi check.
     */
    @Override
    public void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError serviceCommandError) {

    }

    /**
     * Holds the two arguments that ConsumerIrManager.transmit takes: a carrier frequency in hertz
     * and a pattern of alternating on and off durations in microseconds, as produced by
     * parseIrCode.
     */
    public static final class IrCode {
        public final int frequency;
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Ties one parsed IrCode to a button. The code is parsed once, when onItemSelected builds the
     * listener, so each tap only transmits and never parses again.
     */
    public final class IrTransmitClickListener implements View.OnClickListener {
        public final IrCode irCode;

        public IrTransmitClickListener(IrCode irCode) {
            this.irCode = irCode;
        }

        @Override
        public void onClick(View v) {
            // Vibration comes first, so the tap gets feedback even when no infrared can be sent.
            // vibrateIfEnabled reads the vibrator field, which onCreate fills before any click can
            // arrive.
            vibrateIfEnabled(remfragtv.this);

            // The emitter is checked again on every tap rather than only at binding time.
            // irManager is null when getSystemService returned no infrared service, and the null
            // test comes first so hasIrEmitter is never called on null.
            if (irManager != null && irManager.hasIrEmitter()) {
                // transmit returns once the pattern has been sent, and here it runs on the UI
                // thread. With the example traced in parseIrCode, a single 342-cycle burst already
                // takes 8,892 microseconds.
                irManager.transmit(irCode.frequency, irCode.pattern);
            } else {
                // Without an emitter the tap opens the dialog built by showConfirmDialog instead
                // of doing nothing. What its OK and Cancel buttons do is decided by
                // ConfirmOkListener and ConfirmCancelListener.
                showConfirmDialog(remfragtv.this);
            }
        }
    }

    /**
     * Decoded once per activity instance during construction, before onCreate runs. onCreate
     * passes it through AppUtils.resolveImageUrl and gives the result to Glide for the logo view.
     */
    public final String imageUrl = StringDecoder.decode(-70552929596524L);

    /**
     * Bound to buttons that have neither a network command nor an infrared code, for example every
     * button when spinner entry 0 is chosen.
     */
    public final class IrUnavailableClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The same feedback step as in IrTransmitClickListener, so both kinds of button
            // vibrate alike.
            vibrateIfEnabled(remfragtv.this);
            // With an emitter present the button simply has nothing to send, so only a short toast
            // appears. Without one, the same confirm dialog as on the infrared path opens.
            if (irManager != null && irManager.hasIrEmitter()) {
                Toast.makeText(getApplicationContext(), getString(R.string.common_only_function), Toast.LENGTH_SHORT).show();
            } else {
                showConfirmDialog(remfragtv.this);
            }
        }
    }

    static {
        StringDecoder.decode(-599345008112748L);
        StringDecoder.decode(-600977095685228L);
        StringDecoder.decode(-602609183257708L);
        StringDecoder.decode(-604241270830188L);
        StringDecoder.decode(-605873358402668L);
        StringDecoder.decode(-607505445975148L);
        StringDecoder.decode(-609137533547628L);
        StringDecoder.decode(-610769621120108L);
        StringDecoder.decode(-612401708692588L);
        StringDecoder.decode(-614033796265068L);
        StringDecoder.decode(-615665883837548L);
        StringDecoder.decode(-617297971410028L);
        StringDecoder.decode(-618930058982508L);
        StringDecoder.decode(-620562146554988L);
        StringDecoder.decode(-622194234127468L);
        StringDecoder.decode(-623826321699948L);
        StringDecoder.decode(-625458409272428L);
        StringDecoder.decode(-627090496844908L);
        StringDecoder.decode(-628722584417388L);
        StringDecoder.decode(-630354671989868L);
        StringDecoder.decode(-631986759562348L);
        StringDecoder.decode(-633618847134828L);
        StringDecoder.decode(-635250934707308L);
        StringDecoder.decode(-637312519009388L);
        StringDecoder.decode(-639374103311468L);
        StringDecoder.decode(-641435687613548L);
        StringDecoder.decode(-643497271915628L);
        StringDecoder.decode(-645558856217708L);
        StringDecoder.decode(-647620440519788L);
        StringDecoder.decode(-649682024821868L);
        StringDecoder.decode(-651743609123948L);
        StringDecoder.decode(-653805193426028L);
        StringDecoder.decode(-655866777728108L);
        StringDecoder.decode(-657928362030188L);
        StringDecoder.decode(-659560449602668L);
        StringDecoder.decode(-661192537175148L);
        StringDecoder.decode(-662824624747628L);
        StringDecoder.decode(-664456712320108L);
        StringDecoder.decode(-666088799892588L);
        StringDecoder.decode(-667720887465068L);
        StringDecoder.decode(-669352975037548L);
        StringDecoder.decode(-670985062610028L);
        StringDecoder.decode(-672617150182508L);
        StringDecoder.decode(-674249237754988L);
        StringDecoder.decode(-675881325327468L);
        StringDecoder.decode(-676482620748908L);
        StringDecoder.decode(-677083916170348L);
        StringDecoder.decode(-677685211591788L);
        StringDecoder.decode(-678286507013228L);
        StringDecoder.decode(-678887802434668L);
        StringDecoder.decode(-679489097856108L);
        StringDecoder.decode(-680090393277548L);
        StringDecoder.decode(-680691688698988L);
        StringDecoder.decode(-681292984120428L);
        StringDecoder.decode(-681937229214828L);
        StringDecoder.decode(-682538524636268L);
        StringDecoder.decode(-684170612208748L);
        StringDecoder.decode(-685802699781228L);
        StringDecoder.decode(-687434787353708L);
        StringDecoder.decode(-689066874926188L);
        StringDecoder.decode(-690698962498668L);
        StringDecoder.decode(-692331050071148L);
        StringDecoder.decode(-693963137643628L);
        StringDecoder.decode(-695595225216108L);
        StringDecoder.decode(-697227312788588L);
        StringDecoder.decode(-698859400361068L);
        StringDecoder.decode(-700491487933548L);
        StringDecoder.decode(-701092783354988L);
        StringDecoder.decode(-701694078776428L);
        StringDecoder.decode(-702295374197868L);
        StringDecoder.decode(-702896669619308L);
        StringDecoder.decode(-703497965040748L);
        StringDecoder.decode(-704099260462188L);
        StringDecoder.decode(-704700555883628L);
        StringDecoder.decode(-705301851305068L);
        StringDecoder.decode(-705903146726508L);
        StringDecoder.decode(-706547391820908L);
        StringDecoder.decode(-707148687242348L);
        StringDecoder.decode(-709210271544428L);
        StringDecoder.decode(-711271855846508L);
        StringDecoder.decode(-713333440148588L);
        StringDecoder.decode(-715395024450668L);
        StringDecoder.decode(-717456608752748L);
        StringDecoder.decode(-719475243381868L);
        StringDecoder.decode(-721493878010988L);
        StringDecoder.decode(-723512512640108L);
        StringDecoder.decode(-725531147269228L);
        StringDecoder.decode(-727549781898348L);
        StringDecoder.decode(-729611366200428L);
        StringDecoder.decode(-731243453772908L);
        StringDecoder.decode(-732875541345388L);
        StringDecoder.decode(-734507628917868L);
        StringDecoder.decode(-736139716490348L);
        StringDecoder.decode(-737771804062828L);
        StringDecoder.decode(-739403891635308L);
        StringDecoder.decode(-741035979207788L);
        StringDecoder.decode(-742668066780268L);
        StringDecoder.decode(-744300154352748L);
        StringDecoder.decode(-745932241925228L);
        StringDecoder.decode(-747564329497708L);
        StringDecoder.decode(-751258001372268L);
        StringDecoder.decode(-751859296793708L);
        StringDecoder.decode(-755552968668268L);
        StringDecoder.decode(-756154264089708L);
        StringDecoder.decode(-756755559511148L);
        StringDecoder.decode(-760449231385708L);
        StringDecoder.decode(-761050526807148L);
        StringDecoder.decode(-764744198681708L);
        StringDecoder.decode(-768437870556268L);
        StringDecoder.decode(-769039165977708L);
        StringDecoder.decode(-770671253550188L);
        StringDecoder.decode(-772303341122668L);
        StringDecoder.decode(-773935428695148L);
        StringDecoder.decode(-775567516267628L);
        StringDecoder.decode(-777199603840108L);
        StringDecoder.decode(-778831691412588L);
        StringDecoder.decode(-780463778985068L);
        StringDecoder.decode(-782095866557548L);
        StringDecoder.decode(-783727954130028L);
        StringDecoder.decode(-785360041702508L);
        StringDecoder.decode(-786992129274988L);
        StringDecoder.decode(-788624216847468L);
        StringDecoder.decode(-790256304419948L);
        StringDecoder.decode(-791888391992428L);
        StringDecoder.decode(-793520479564908L);
        StringDecoder.decode(-795152567137388L);
        StringDecoder.decode(-796784654709868L);
        StringDecoder.decode(-798416742282348L);
        StringDecoder.decode(-800048829854828L);
        StringDecoder.decode(-801680917427308L);
        StringDecoder.decode(-803313004999788L);
        StringDecoder.decode(-804945092572268L);
        StringDecoder.decode(-806534230471788L);
        StringDecoder.decode(-808123368371308L);
        StringDecoder.decode(-809712506270828L);
        StringDecoder.decode(-811301644170348L);
        StringDecoder.decode(-812890782069868L);
        StringDecoder.decode(-814479919969388L);
        StringDecoder.decode(-816069057868908L);
        StringDecoder.decode(-817658195768428L);
        StringDecoder.decode(-819247333667948L);
        StringDecoder.decode(-820836471567468L);
        StringDecoder.decode(-822425609466988L);
        StringDecoder.decode(-824658992460908L);
        StringDecoder.decode(-826892375454828L);
        StringDecoder.decode(-829125758448748L);
        StringDecoder.decode(-831359141442668L);
        StringDecoder.decode(-833592524436588L);
        StringDecoder.decode(-835825907430508L);
        StringDecoder.decode(-838059290424428L);
        StringDecoder.decode(-840292673418348L);
        StringDecoder.decode(-842526056412268L);
        StringDecoder.decode(-844759439406188L);
        StringDecoder.decode(-846992822400108L);
        StringDecoder.decode(-847980664878188L);
        StringDecoder.decode(-848882608010348L);
        StringDecoder.decode(-849870450488428L);
        StringDecoder.decode(-850815343293548L);
        StringDecoder.decode(-851760236098668L);
        StringDecoder.decode(-852662179230828L);
        StringDecoder.decode(-853564122362988L);
        StringDecoder.decode(-854466065495148L);
        StringDecoder.decode(-855410958300268L);
        StringDecoder.decode(-856355851105388L);
        StringDecoder.decode(-857343693583468L);
        StringDecoder.decode(-858975781155948L);
        StringDecoder.decode(-860607868728428L);
        StringDecoder.decode(-862239956300908L);
        StringDecoder.decode(-863872043873388L);
        StringDecoder.decode(-865504131445868L);
        StringDecoder.decode(-867136219018348L);
        StringDecoder.decode(-868768306590828L);
        StringDecoder.decode(-870400394163308L);
        StringDecoder.decode(-872032481735788L);
        StringDecoder.decode(-873664569308268L);
        StringDecoder.decode(-875296656880748L);
        StringDecoder.decode(-876842845107308L);
        StringDecoder.decode(-878389033333868L);
        StringDecoder.decode(-879935221560428L);
        StringDecoder.decode(-881481409786988L);
        StringDecoder.decode(-883027598013548L);
        StringDecoder.decode(-884573786240108L);
        StringDecoder.decode(-886119974466668L);
        StringDecoder.decode(-887666162693228L);
        StringDecoder.decode(-889212350919788L);
        StringDecoder.decode(-890758539146348L);
        StringDecoder.decode(-892304727372908L);
        StringDecoder.decode(-893850915599468L);
        StringDecoder.decode(-895397103826028L);
        StringDecoder.decode(-896943292052588L);
        StringDecoder.decode(-898489480279148L);
        StringDecoder.decode(-900035668505708L);
        StringDecoder.decode(-901581856732268L);
        StringDecoder.decode(-903128044958828L);
        StringDecoder.decode(-904674233185388L);
        StringDecoder.decode(-906220421411948L);
        StringDecoder.decode(-907766609638508L);
        StringDecoder.decode(-909312797865068L);
        StringDecoder.decode(-912319274972268L);
        StringDecoder.decode(-915325752079468L);
        StringDecoder.decode(-918332229186668L);
        StringDecoder.decode(-921338706293868L);
        StringDecoder.decode(-924345183401068L);
        StringDecoder.decode(-927351660508268L);
        StringDecoder.decode(-930358137615468L);
        StringDecoder.decode(-933364614722668L);
        StringDecoder.decode(-936371091829868L);
        StringDecoder.decode(-939377568937068L);
        StringDecoder.decode(-942384046044268L);
        StringDecoder.decode(-943844334924908L);
        StringDecoder.decode(-945304623805548L);
        StringDecoder.decode(-946764912686188L);
        StringDecoder.decode(-948225201566828L);
        StringDecoder.decode(-949685490447468L);
        StringDecoder.decode(-951145779328108L);
        StringDecoder.decode(-952606068208748L);
        StringDecoder.decode(-954066357089388L);
        StringDecoder.decode(-955526645970028L);
        StringDecoder.decode(-956986934850668L);
        StringDecoder.decode(-958447223731308L);
        StringDecoder.decode(-960122260976748L);
        StringDecoder.decode(-961797298222188L);
        StringDecoder.decode(-963472335467628L);
        StringDecoder.decode(-965147372713068L);
        StringDecoder.decode(-966822409958508L);
        StringDecoder.decode(-968497447203948L);
        StringDecoder.decode(-970172484449388L);
        StringDecoder.decode(-971847521694828L);
        StringDecoder.decode(-973522558940268L);
        StringDecoder.decode(-975197596185708L);
        StringDecoder.decode(-976872633431148L);
        StringDecoder.decode(-977516878525548L);
        StringDecoder.decode(-978161123619948L);
        StringDecoder.decode(-978805368714348L);
        StringDecoder.decode(-979449613808748L);
        StringDecoder.decode(-980093858903148L);
        StringDecoder.decode(-980738103997548L);
        StringDecoder.decode(-981382349091948L);
        StringDecoder.decode(-982026594186348L);
        StringDecoder.decode(-982670839280748L);
        StringDecoder.decode(-983315084375148L);
        StringDecoder.decode(-983959329469548L);
        StringDecoder.decode(-987395303306348L);
        StringDecoder.decode(-990831277143148L);
        StringDecoder.decode(-994267250979948L);
        StringDecoder.decode(-997703224816748L);
        StringDecoder.decode(-1001139198653548L);
        StringDecoder.decode(-1003458480993388L);
        StringDecoder.decode(-1006894454830188L);
        StringDecoder.decode(-1010330428666988L);
        StringDecoder.decode(-1012649711006828L);
        StringDecoder.decode(-1016085684843628L);
        StringDecoder.decode(-1019521658680428L);
        StringDecoder.decode(-1021153746252908L);
        StringDecoder.decode(-1022785833825388L);
        StringDecoder.decode(-1024417921397868L);
        StringDecoder.decode(-1026050008970348L);
        StringDecoder.decode(-1027682096542828L);
        StringDecoder.decode(-1029314184115308L);
        StringDecoder.decode(-1030946271687788L);
        StringDecoder.decode(-1032578359260268L);
        StringDecoder.decode(-1034210446832748L);
        StringDecoder.decode(-1035842534405228L);
        StringDecoder.decode(-1037474621977708L);
        StringDecoder.decode(-1040481099084908L);
        StringDecoder.decode(-1043487576192108L);
        StringDecoder.decode(-1046494053299308L);
        StringDecoder.decode(-1049500530406508L);
        StringDecoder.decode(-1052507007513708L);
        StringDecoder.decode(-1055513484620908L);
        StringDecoder.decode(-1058519961728108L);
        StringDecoder.decode(-1061526438835308L);
        StringDecoder.decode(-1064532915942508L);
        StringDecoder.decode(-1067539393049708L);
        StringDecoder.decode(-1070545870156908L);
        StringDecoder.decode(-1072092058383468L);
        StringDecoder.decode(-1073638246610028L);
        StringDecoder.decode(-1075184434836588L);
        StringDecoder.decode(-1076730623063148L);
        StringDecoder.decode(-1078276811289708L);
        StringDecoder.decode(-1079822999516268L);
        StringDecoder.decode(-1081369187742828L);
        StringDecoder.decode(-1082915375969388L);
        StringDecoder.decode(-1084461564195948L);
        StringDecoder.decode(-1086007752422508L);
        StringDecoder.decode(-1087553940649068L);
        StringDecoder.decode(-1089186028221548L);
        StringDecoder.decode(-1090818115794028L);
        StringDecoder.decode(-1092450203366508L);
        StringDecoder.decode(-1094082290938988L);
        StringDecoder.decode(-1095714378511468L);
        StringDecoder.decode(-1097346466083948L);
        StringDecoder.decode(-1098978553656428L);
        StringDecoder.decode(-1100610641228908L);
        StringDecoder.decode(-1102242728801388L);
        StringDecoder.decode(-1103874816373868L);
        StringDecoder.decode(-1105506903946348L);
        StringDecoder.decode(-1107138991518828L);
        StringDecoder.decode(-1108771079091308L);
        StringDecoder.decode(-1110403166663788L);
        StringDecoder.decode(-1112035254236268L);
        StringDecoder.decode(-1113667341808748L);
        StringDecoder.decode(-1115299429381228L);
        StringDecoder.decode(-1116931516953708L);
        StringDecoder.decode(-1118563604526188L);
        StringDecoder.decode(-1120195692098668L);
        StringDecoder.decode(-1121827779671148L);
        StringDecoder.decode(-1123459867243628L);
        StringDecoder.decode(-1123494226981996L);
    }

    /**
     * Background colour used when none has been stored yet. onCreate reads the stored colour with
     * this as the default.
     */
    public static final int defaultColor = Color.WHITE;
    /**
     * Passed, together with repeatInterval, as the first two arguments of every
     * RepeatTouchListener created in onDeviceReady. All held buttons therefore share one timing,
     * and changing either value changes every repeating button at once.
     */
    public final int repeatDelay = 400;
    public final int repeatInterval = 200;
    public boolean touchHeld = false;
    public boolean irPending = false;
    public boolean busy = false;

    /**
     * Self reference assigned in onCreate. showConfirmDialog builds its Dialog from it and
     * onDeviceReady reads shared preferences through it, so both depend on onCreate having run
     * first.
     */
    public remfragtv activity;
    /**
     * Created in onCreate and used there to build pickerDialog with a PickerListener bound to this
     * activity.
     */
    public DevicePicker devicePicker;
    /**
     * Shown by showDevicePicker only while no device is set, and dismissed in onDestroy.
     */
    public AlertDialog pickerDialog;

    /**
     * Set in onCreateOptionsMenu to the vibration item, whose checked state then mirrors
     * vibrateEnabled.
     */
    public MenuItem menuItem;

    /**
     * Preferences file holding the spinner position. onCreate reads the saved position from it,
     * and onItemSelected writes each new position through prefsEditor.
     */
    public SharedPreferences prefs;
    /**
     * A single editor, reused for every spinner change. The commit in onItemSelected writes to
     * disk synchronously each time.
     */
    public SharedPreferences.Editor prefsEditor;

    public ImageView logoImage;
    public ConstraintLayout rootLayout;
    /**
     * Current background colour. It starts from preferences in onCreate, is the colour the colour
     * picker opens with, and is the value that picker saves back.
     */
    public int backgroundColor;

    /**
     * Used only by vibrateIfEnabled, so it must be non-null before any button can be tapped.
     */
    public Vibrator vibrator;
    /**
     * Starts from preferences with a default of true and is flipped by the vibration menu item.
     * vibrateIfEnabled reads it on every tap, so a change takes effect on the very next press.
     */
    public boolean vibrateEnabled;

    /**
     * Shown by onPairingRequired for FIRST_SCREEN pairing and dismissed on ready or on disconnect.
     * It is built in onCreate before discovery starts, so the callbacks find it set.
     */
    public AlertDialog pairingDialog;
    /**
     * Shown for PIN_CODE and MIXED pairing. Its OK and Cancel listeners receive the text field and
     * input method manager built alongside it in onCreate.
     */
    public AlertDialog pinDialog;

    /**
     * Null means no device. showDevicePicker and onDeviceAdded both test it, onDeviceAdded sets
     * it, and onConnectionFailed and onDeviceDisconnected clear it. Its listener is removed and it
     * is disconnected in onDestroy.
     */
    public ConnectableDevice device;
    /**
     * Shared Connect SDK instance. onCreate registers this activity and starts discovery, and
     * onDestroy removes the listener and stops it.
     */
    public DiscoveryManager discoveryManager;
    /**
     * Id read from preferences in onCreate, or null when nothing was stored. onDeviceReady writes
     * the ready device's id through its own preferences call.
     */
    public String savedDeviceId;

    /**
     * Filled in onDeviceReady, one field per capability interface, each holding whatever
     * getCapability returned for the ready device. They keep those values after a disconnect until
     * the next ready event overwrites them.
     */
    public Launcher launcher;
    public MediaControl mediaControl;
    public TVControl tvControl;
    public VolumeControl volumeControl;
    public TextInputControl textInputControl;
    public MouseControl mouseControl;
    public ExternalInputControl externalInputControl;
    public PowerControl powerControl;
    public KeyControl keyControl;

    /**
     * Infrared service fetched at the end of onCreate. Every infrared path tests it for null and
     * then calls hasIrEmitter, since a phone can provide the service yet have no emitter.
     */
    public ConsumerIrManager irManager;

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        // Auto-connect applies only while no device is set. The first discovered device whose id
        // equals savedDeviceId, ignoring case, is taken. Later matches are skipped because the
        // device field is then set. With a saved id and no device yet, a device that does not
        // match does nothing, and the picker is not opened. Once a device is set, further finds
        // open nothing.
        if (savedDeviceId != null && this.device == null) {
            // The comparison ignores case, so a stored id that differs only in letter case still
            // matches. The id is read from the newly found device, not from the field.
            if (device.getId().equalsIgnoreCase(savedDeviceId)) {
                this.device = device;
                // The listener is attached before connect, so pairing and ready callbacks raised
                // by this connection reach deviceListener.
                this.device.addListener(deviceListener);
                this.device.connect();
            }
        } else if (this.device == null && (irManager == null || !irManager.hasIrEmitter())) {
            // Reached only with no saved id, no device and no usable emitter, so each new
            // discovery can call showDevicePicker again while nothing is chosen. A phone with an
            // emitter never gets the picker from discovery and must open it from the menu.
            showDevicePicker();
        }
    }

    /**
     * Follows the chosen device through its connection. A pairing request opens one of the two
     * dialogs, ready binds the buttons, and failure or disconnect clears the device field.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {

            // The pairing type decides which prompt appears. FIRST_SCREEN opens pairingDialog,
            // which carries only the decoded message and two buttons. PIN_CODE and MIXED open
            // pinDialog with its text field. NONE and any other value show nothing.
            switch (pairingType) {
                case FIRST_SCREEN:
                    pairingDialog.show();
                    break;
                case PIN_CODE:
                case MIXED:
                    pinDialog.show();
                    break;

                case NONE:
                default:
                    break;
            }
        }

        // Capability changes after ready are ignored, so the buttons keep the bindings made in
        // onDeviceReady even if the device later gains or loses a capability.
        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) { }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // It is the stored field that gets disconnected, and then cleared so that the picker
            // can offer a device again.
            remfragtv.this.device.disconnect();
            remfragtv.this.device = null;
        }

        @Override
        public void onDeviceReady(ConnectableDevice device) {
            // Either dialog may still be open from onPairingRequired. Closing both first keeps a
            // pairing prompt from staying on screen over a device that is already usable.
            if (pairingDialog.isShowing()) {
                pairingDialog.dismiss();
            }
            if (pinDialog.isShowing()) {
                pinDialog.dismiss();
            }

            // Reads the device field, not the callback argument. The two are the same object when
            // the connection was started from onDeviceAdded, because that method sets the field
            // and attaches this listener to that same device.
            ConnectableDevice readyDevice = remfragtv.this.device;
            String deviceName = readyDevice.getFriendlyName();
            // The friendly name is appended directly to the device_connected text, with no
            // separator added here.
            String deviceWasConnectedMsg = getString(R.string.device_connected) + deviceName;
            Toast.makeText(remfragtv.this, deviceWasConnectedMsg, Toast.LENGTH_LONG).show();

            // All nine capability handles are refreshed on every ready event, so a reconnect
            // replaces them all, including with whatever getCapability returns for a capability
            // the new device lacks.
            launcher = remfragtv.this.device.getCapability(Launcher.class);
            mediaControl = remfragtv.this.device.getCapability(MediaControl.class);
            tvControl = remfragtv.this.device.getCapability(TVControl.class);
            volumeControl = remfragtv.this.device.getCapability(VolumeControl.class);
            textInputControl = remfragtv.this.device.getCapability(TextInputControl.class);
            mouseControl = remfragtv.this.device.getCapability(MouseControl.class);
            externalInputControl = remfragtv.this.device.getCapability(ExternalInputControl.class);
            powerControl = remfragtv.this.device.getCapability(PowerControl.class);
            keyControl = remfragtv.this.device.getCapability(KeyControl.class);

            // These views are looked up at ready time; the same fab and fab_home views were also
            // bound in onCreate.
            FloatingActionButton fab = findViewById(R.id.fab);
            FloatingActionButton fabHome = findViewById(R.id.fab_home);
            FloatingActionButton fabVoiceSearch = findViewById(R.id.fab_voice_search);
            FloatingActionButton fabExtra = findViewById(R.id.fab_extra);
            // Replaces the FabMenuListener that onCreate put on the same main button. From now on
            // the main button's click goes to FabMainListener, which is given all four floating
            // buttons.
            fab.setOnClickListener(new FabMainListener(remfragtv.this, fab, fabHome, fabVoiceSearch, fabExtra));
            // fab_home gets the same HomeServiceClickListener type that h_btn_home may get further
            // down, so both home buttons share one kind of handler.
            fabHome.setOnClickListener(new HomeServiceClickListener(remfragtv.this));
            fabVoiceSearch.setOnClickListener(new FabThirdListener(remfragtv.this));
            // Without this capability the extra button keeps whatever click listener it already
            // had, since nothing here clears it.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-71772700308588L))) {
                fabExtra.setOnClickListener(new ExtraClickListener(remfragtv.this));
            }

            // Capability-backed buttons get the network handler, otherwise the IR fallback when no emitter exists
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-71828534883436L))) {
                // Each RepeatTouchListener wraps a single-step listener. setOnTouchListener adds
                // to any click listener the spinner set earlier and does not remove it. When
                // onTouch consumes the event, the view's click listener does not fire.
                findViewById(R.id.up).setOnTouchListener(
                        new RepeatTouchListener(repeatDelay, repeatInterval, new TopTouchListener(remfragtv.this)));
            } else {
                // With an emitter present this branch leaves the button alone, so the infrared
                // code from the current spinner entry stays bound. Only a phone with no emitter
                // gets IrUnavailableClickListener here.
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.up).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // left follows the same rule as up: a repeating handler when the capability exists,
            // otherwise the fallback, and the fallback only when there is no emitter.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-71905844294764L))) {
                findViewById(R.id.left).setOnTouchListener(
                        new RepeatTouchListener(repeatDelay, repeatInterval, new LeftTouchListener(remfragtv.this)));
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.left).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // select_ok and ok_select are tested separately, and both get a CenterClickListener,
            // so either button sends the same network command.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-71983153706092L))) {
                findViewById(R.id.select_ok).setOnClickListener(new CenterClickListener(remfragtv.this));
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.select_ok).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72060463117420L))) {
                findViewById(R.id.ok_select).setOnClickListener(new CenterClickListener(remfragtv.this));
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.ok_select).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72124887626860L))) {
                findViewById(R.id.right).setOnTouchListener(
                        new RepeatTouchListener(repeatDelay, repeatInterval, new RightTouchListener(remfragtv.this)));
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.right).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // back_third repeats while it is held, like the arrow buttons, through
            // BackTouchListener.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72185017169004L))) {
                findViewById(R.id.back_third).setOnTouchListener(
                        new RepeatTouchListener(repeatDelay, repeatInterval, new BackTouchListener(remfragtv.this)));
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.back_third).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72253736645740L))) {
                findViewById(R.id.down).setOnTouchListener(
                        new RepeatTouchListener(repeatDelay, repeatInterval, new DownTouchListener(remfragtv.this)));
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.down).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // bottom is bound to DownTouchListener just like down, so in network mode both send
            // the same step. In infrared mode each spinner entry gives them separate code strings.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72322456122476L))) {
                findViewById(R.id.bottom).setOnTouchListener(
                        new RepeatTouchListener(repeatDelay, repeatInterval, new DownTouchListener(remfragtv.this)));
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.bottom).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // Inside the outer capability both inner tests can pass, and the second
            // setOnClickListener then replaces the first with an equal listener. If neither
            // passes, center keeps its earlier click listener, which may be an infrared one from
            // the spinner.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72395470566508L))) {
                if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72459895075948L))) {
                    findViewById(R.id.center).setOnClickListener(new CenterClickListener(remfragtv.this));
                }
                // getServiceByName returns null when no connected service has that name, so this
                // binding depends on which service the device exposes rather than on a capability
                // alone.
                if (remfragtv.this.device.getServiceByName(StringDecoder.decode(-72520024618092L)) != null) {
                    findViewById(R.id.center).setOnClickListener(new CenterClickListener(remfragtv.this));
                }
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.center).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // h_btn_1 gets MenuClickListener in network mode, and the fallback only when there is
            // no emitter.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72541499454572L))) {
                findViewById(R.id.h_btn_1).setOnClickListener(new MenuClickListener(remfragtv.this));
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.h_btn_1).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // Here the home button needs both the capability and the named service. With the
            // capability but not the service, it keeps its previous listener and no fallback is
            // set either.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72610218931308L))) {
                if (remfragtv.this.device.getServiceByName(StringDecoder.decode(-72674643440748L)) != null) {
                    findViewById(R.id.h_btn_home).setOnClickListener(new HomeServiceClickListener(remfragtv.this));
                }
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.h_btn_home).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // select_ok was handled earlier, and this later block wins whenever it assigns. For
            // example, if the earlier select_ok capability is present but this one is absent and
            // there is no emitter, the CenterClickListener set before is replaced and the button
            // ends up on IrUnavailableClickListener.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72696118277228L))) {
                if (remfragtv.this.device.getServiceByName(StringDecoder.decode(-72760542786668L)) != null) {
                    findViewById(R.id.select_ok).setOnClickListener(new CenterClickListener(remfragtv.this));
                }
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.select_ok).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // left is bound a second time in the same way. When the inner test passes, the
            // repeating touch listener from the earlier block is replaced by a new one with the
            // same step listener.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72782017623148L))) {
                if (remfragtv.this.device.getServiceByName(StringDecoder.decode(-72846442132588L)) != null) {
                    findViewById(R.id.left).setOnTouchListener(
                            new RepeatTouchListener(repeatDelay, repeatInterval, new LeftTouchListener(remfragtv.this)));
                }
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.left).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // Trace for up: if the earlier up capability holds but this one fails and there is no
            // emitter, up keeps the repeating touch listener from the first block and gains
            // IrUnavailableClickListener as its click listener. What a tap then does depends on
            // whether RepeatTouchListener consumes the touch.
            if (remfragtv.this.device.hasCapability(StringDecoder.decode(-72867916969068L))) {
                if (remfragtv.this.device.getServiceByName(StringDecoder.decode(-72932341478508L)) != null) {
                    findViewById(R.id.up).setOnTouchListener(
                            new RepeatTouchListener(repeatDelay, repeatInterval, new TopTouchListener(remfragtv.this)));
                }
            } else {
                if (irManager == null || !irManager.hasIrEmitter()) {
                    findViewById(R.id.up).setOnClickListener(new IrUnavailableClickListener());
                }
            }

            // Update last connected device
            SharedPreferences.Editor editor = activity.getSharedPreferences(
                    StringDecoder.decode(-71575131812972L), MODE_PRIVATE).edit();
            // Stores the id of the device that became ready. apply returns at once and writes to
            // disk in the background.
            editor.putString(StringDecoder.decode(-71635261355116L), readyDevice.getId()); // value to store
            editor.apply();

            // Trigger the premium helper's happy moment
            Logger.log("onHappyMoment: Activity=%s", remfragtv.this.getClass().getSimpleName());
            // Gets the helper object through its static accessor and sets one of its flags before
            // the task is launched, so the flag is already in place when HappyMomentTask is
            // created.
            com.zipoapps.premiumhelper.e_2 premiumHelper = com.zipoapps.premiumhelper.e_2.a_2.a();
            premiumHelper.n.h_3 = true;
            // HappyMomentTask receives 400, the helper, this activity and -1. The meaning of these
            // values, of the two nulls and of the trailing 3 lies in CoroutineUtils and in the
            // task itself.
            CoroutineUtils.launch(CoroutineUtils.lifecycleScope(remfragtv.this), null, null,
                    new HappyMomentTask(400, premiumHelper, remfragtv.this, -1, null, null), 3);

            // Logged once per ready event through AppUtils.logEvent, after the bindings and the
            // stored id are in place.
            AppUtils.logEvent(StringDecoder.decode(-71699685864556L));
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {

            // The dialogs are closed and the device field is cleared, so showDevicePicker offers
            // the picker again. The capability fields keep their values.
            remfragtv.this.device = null;
            if (pairingDialog.isShowing()) {
                pairingDialog.dismiss();
            }

            if (pinDialog.isShowing()) {
                pinDialog.dismiss();
            }

        }
    };

    /**
     * Being static, it takes the activity explicitly, and the Dialog is built on that activity's
     * activity field, which onCreate sets. A new dialog is created on every call, and the OK and
     * Cancel listeners receive both the activity and this dialog instance.
     */
    public static void showConfirmDialog(final remfragtv activity) {
        Dialog confirmDialog = new Dialog(activity.activity);
        confirmDialog.setContentView(R.layout.dialog_confirm);
        Button ok = confirmDialog.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new ConfirmOkListener(activity, confirmDialog));
        Button cancel = confirmDialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new ConfirmCancelListener(activity, confirmDialog));
        confirmDialog.show();
    }

    /**
     * A tap vibrates for 50 ms. When vibration is disabled, cancel() stops any vibration still
     * running. vibrator is expected to be set by onCreate before any tap.
     */
    public static void vibrateIfEnabled(remfragtv activity) {
        if (activity.vibrateEnabled) {
            activity.vibrator.vibrate(50);
        } else {
            activity.vibrator.cancel();
        }
    }

    // Hex code: first word skipped, second is the carrier divisor, next two skipped, the rest are durations in carrier cycles
    public static IrCode parseIrCode(String rawData) {
        // The separator is decoded on each call. The words are copied into an ArrayList because
        // the list returned by Arrays.asList has a fixed size and the header words are removed
        // from it below.
        ArrayList<String> rawSegments =
                new ArrayList<>(Arrays.asList(rawData.split(StringDecoder.decode(-73224399254636L))));
        // A string with fewer than four words makes one of these remove calls throw
        // IndexOutOfBoundsException, and the exception propagates out of onItemSelected.
        rawSegments.remove(0);
        // Parsed as hexadecimal; for example the word 006D gives 109. A word that is not valid hex
        // throws NumberFormatException.
        int frequency = Integer.parseInt(rawSegments.remove(0), 16);
        // Worked example: 109 times 0.241246 is 26.2958, and 1000000 divided by that, truncated,
        // gives a frequency of 38028. A word of zero divides by 0.0, which yields Infinity, and
        // the int cast then gives Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * 0.241246));
        // Microseconds per carrier cycle, truncated: 1000000 / 38028 = 26. The truncation shortens
        // every duration slightly, here from about 26.3 to 26 microseconds per cycle. Any
        // frequency above 1000000 makes this 0, which turns every duration into 0.
        int frequencyUs = 1000000 / frequency;
        rawSegments.remove(0);
        rawSegments.remove(0);
        // One entry per remaining word, in the same order, so the pattern keeps the alternation of
        // on and off durations from the source.
        int[] pattern = new int[rawSegments.size()];
        for (int i = 0; i < rawSegments.size(); i++) {
            // Cycles times microseconds per cycle: with the example above, the word 0156 is 342
            // cycles, and 342 times 26 gives 8892 microseconds.
            pattern[i] = Integer.parseInt(rawSegments.get(i), 16) * frequencyUs;
        }
        return new IrCode(frequency, pattern);
    }

    /**
     * Called both from discovery and from the pick-device menu item, so the checks below run on
     * either path.
     */
    public void showDevicePicker() {
        // The decoded name has to select the connectivity service, because the result is cast to
        // ConnectivityManager.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(StringDecoder.decode(-71132750181484L));
        // Only the Wi-Fi network is queried, so a phone that is connected only through mobile data
        // still gets the connect-to-Wi-Fi toast.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The Wi-Fi check comes before the finishing check, so the toast can still appear while
        // the activity is finishing.
        if (!networkInfo.isConnected()) {
            Toast.makeText(
                    getApplicationContext(), getString(R.string.toast_connect_to_a_wifi), Toast.LENGTH_LONG).show();
        } else if (isFinishing()) {
            // Showing a dialog for a finishing activity can fail with a window error, so the
            // method returns without showing anything.
            return;
        } else if (device == null) {
            // The picker is offered only while no device is set.
            pickerDialog.show();
        } else {
            // With a device already set, the user is told a remote is connected instead of being
            // offered a second device.
            Toast.makeText(getApplicationContext(), getString(R.string.toast_remote_is_connected), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DiscoveryManager.init has to run before getInstance further down. It is given the
        // application context, so the manager does not hold on to this activity.
        DiscoveryManager.init(getApplicationContext());
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remote_tv);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The decoded name has to select the vibrator service, since the result is cast to
        // Vibrator.
        vibrator = (Vibrator) getSystemService(StringDecoder.decode(-70651713844332L));

        prefs = getSharedPreferences(StringDecoder.decode(-70690368549996L), MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The last chosen spinner position. The default of 0 selects entry 0, in which every
        // button gets IrUnavailableClickListener.
        int selected = prefs.getInt(StringDecoder.decode(-70741908157548L), 0); // 0 is the default value
        Spinner spinner = findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.device_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
        // The listener is attached after setSelection, yet the Spinner still reports its selected
        // entry to onItemSelected once it is laid out. That is how the saved entry's infrared
        // codes get bound on every start.
        spinner.setOnItemSelectedListener(this);

        vibrator = (Vibrator) getSystemService(StringDecoder.decode(-70784857830508L));

        activity = this;

        // Main initialize
        SharedPreferences settings = getSharedPreferences(StringDecoder.decode(-70823512536172L), MODE_PRIVATE);
        // Null when nothing was stored, and only then can onDeviceAdded open the picker.
        savedDeviceId = settings.getString(StringDecoder.decode(-70883642078316L), null);
        devicePicker = new DevicePicker(this);
        String cancel = getString(R.string.dialog_device_picker_negative_button);
        String refresh = getString(R.string.dialog_device_picker_neutral_button);
        // The picker title is assembled from decoded pieces around the two button labels, so the
        // localized labels appear inside it.
        String selectDevice = StringDecoder.decode(-71188584756332L) + cancel + StringDecoder.decode(-71197174690924L) + refresh + StringDecoder.decode(-71214354560108L);
        pickerDialog = devicePicker.getPickerDialog(selectDevice, new PickerListener(this));

        String pairing = StringDecoder.decode(-71222944494700L);
        String pairingMethod = StringDecoder.decode(-71291663971436L);
        // A message-only pairing dialog. Its positive button has no listener and only closes the
        // dialog, while the negative one runs PairingCancelListener.
        pairingDialog = new AlertDialog.Builder(this)
                .setTitle(pairing)
                .setMessage(pairingMethod)
                .setPositiveButton(StringDecoder.decode(-71467757630572L), null)
                .setNegativeButton(StringDecoder.decode(-71489232467052L), new PairingCancelListener(this))
                .create();
        // Created once and reused for every PIN prompt, so text typed in one attempt stays in the
        // field unless a listener clears it.
        final EditText pinInput = new EditText(this);
        pinInput.setInputType(InputType.TYPE_CLASS_TEXT);
        final InputMethodManager manager = (InputMethodManager) getSystemService(StringDecoder.decode(-71519297238124L));
        String pinTitle = getString(R.string.dialog_pairing_pin_title);
        pinDialog = new AlertDialog.Builder(this)
                .setTitle(pinTitle)
                .setView(pinInput)
                .setPositiveButton(android.R.string.ok, new PinConfirmListener(manager, pinInput, this))
                .setNegativeButton(android.R.string.cancel, new PinCancelListener(manager, pinInput, this))
                .create();

        discoveryManager = DiscoveryManager.getInstance();
        // PairingLevel.ON lets discovery return services that need pairing, and that is what makes
        // onPairingRequired reachable.
        discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.ON);
        // The listener is added before start, so no device found early is missed.
        discoveryManager.addListener(this);
        // getInstance returns the same shared instance already held in discoveryManager. Discovery
        // starts before irManager is assigned at the end of this method, so a device-added event
        // handled before that point would treat the phone as having no emitter.
        DiscoveryManager.getInstance().start();

        // A missing key defaults to true, so vibration stays on until the user turns it off.
        vibrateEnabled = getSharedPreferences(StringDecoder.decode(-70952361555052L), MODE_PRIVATE)
                .getBoolean(StringDecoder.decode(-71003901162604L), true);

        rootLayout = findViewById(R.id.root_layout);
        backgroundColor = getSharedPreferences(StringDecoder.decode(-71038260900972L), MODE_PRIVATE)
                .getInt(StringDecoder.decode(-71059735737452L), defaultColor);
        // Applied straight away, so the restored colour is visible before any device or spinner
        // callback runs.
        rootLayout.setBackgroundColor(backgroundColor);

        final FloatingActionButton fab_main = findViewById(R.id.fab);
        final FloatingActionButton fab_home = findViewById(R.id.fab_home);
        // This listener covers the time before any device is ready; onDeviceReady replaces it with
        // FabMainListener on the same button.
        fab_main.setOnClickListener(new FabMenuListener(this, fab_main, fab_home));

        logoImage = findViewById(R.id.logo_image_view);

        // Glide shows the placeholder drawable in the logo view while the resolved image loads.
        Glide.with(this).load(AppUtils.resolveImageUrl(imageUrl))
                .placeholder(R.drawable.place_holder_logo_test).into(logoImage);
        // The last step of onCreate. The result may be null, and every infrared path checks for
        // that.
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(-71081210573932L));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        // setOptionalIconsVisible makes item icons show in the overflow menu. The instanceof test
        // keeps the cast from failing when the menu is another implementation.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        menuItem = menu.findItem(R.id.action_vibration_setting);
        // Mirrors vibrateEnabled, so the checkbox matches the current setting each time the menu
        // is built.
        menuItem.setChecked(vibrateEnabled);

        // Returning true lets the menu be displayed.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_pick_device:
                // The same path discovery uses: Wi-Fi first, then the finishing check, then
                // whether a device is already set.
                showDevicePicker();
                break;
            case R.id.action_shortcuts:
                // Opens MainActivity on top of this one without finishing it, so discovery and any
                // connection keep running.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.action_theme:
                // The colour picker opens at the current backgroundColor.
                new ColorPickerDialog(this, backgroundColor, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        // The field, the root view and preferences are all updated within this
                        // single callback, so the colour shows at once and is saved with apply.
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(color);
                        SharedPreferences sharedPreferences = getSharedPreferences(StringDecoder.decode(-1123545766589548L), MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(StringDecoder.decode(-1123567241426028L), backgroundColor);
                        editor.apply();
                        AppUtils.logEvent(StringDecoder.decode(-1123588716262508L));
                    }
                }).show();
                break;
            case R.id.action_vibration_setting:
                // The editor is passed to PrefsUtils with a long key and the new flag. The menu
                // item's checked state, the field and the stored flag all change together in each
                // branch.
                SharedPreferences.Editor editor = this.getSharedPreferences(StringDecoder.decode(-73104140170348L), MODE_PRIVATE).edit();
                // isChecked is the state before this tap, so it is inverted: checked becomes
                // unchecked and turns vibration off, and the reverse turns it on.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    PrefsUtils.putBoolean(-73155679777900L, editor, false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    PrefsUtils.putBoolean(-73190039516268L, editor, true);
                }
                break;
            case R.id.action_rate_app:
                AppUtils.showRateDialog(getSupportFragmentManager());
                break;
            case R.id.action_premium:
                // Passes this activity to the premium helper's static entry point.
                com.zipoapps.premiumhelper.d_2.a_2.a(this);
                break;
            case R.id.action_exit:
                // finish leads to onPause and onDestroy, which stop discovery and disconnect any
                // device.
                finish();
                break;
            default:
                // Anything not handled here goes to the superclass, including android.R.id.home
                // from the up arrow enabled in onCreate.
                return super.onOptionsItemSelected(item);
        }
        // Handled items return true, so the event is not passed any further.
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // commit writes synchronously, so the position is on disk before the bindings change. It
        // also runs for the selection reported at startup, rewriting the same value.
        prefsEditor.putInt(StringDecoder.decode(-73232989189228L), position).commit();
        // position follows the order of R.array.device_array. Each case from 1 to 28 binds the
        // same eleven buttons, each to its own infrared code for that entry.
        switch (position) {
            case 0:
                // Entry 0 gives every button IrUnavailableClickListener, which also replaces any
                // CenterClickListener, MenuClickListener or HomeServiceClickListener set by
                // onDeviceReady. Touch listeners from onDeviceReady stay, since only click
                // listeners change here.
                findViewById(R.id.h_btn_home).setOnClickListener(new IrUnavailableClickListener());
                findViewById(R.id.select_ok).setOnClickListener(new IrUnavailableClickListener());
                findViewById(R.id.up).setOnClickListener(new IrUnavailableClickListener());
                findViewById(R.id.left).setOnClickListener(new IrUnavailableClickListener());
                findViewById(R.id.right).setOnClickListener(new IrUnavailableClickListener());
                findViewById(R.id.back_third).setOnClickListener(new IrUnavailableClickListener());
                findViewById(R.id.down).setOnClickListener(new IrUnavailableClickListener());
                findViewById(R.id.bottom).setOnClickListener(new IrUnavailableClickListener());
                findViewById(R.id.center).setOnClickListener(new IrUnavailableClickListener());
                findViewById(R.id.h_btn_1).setOnClickListener(new IrUnavailableClickListener());
                findViewById(R.id.ok_select).setOnClickListener(new IrUnavailableClickListener());
                break;
            case 1:
                // From entry 1 onward the home button is obtained through
                // TypedHandler.showToastThenFind with R.id.h_btn_home, while entry 0 uses
                // findViewById directly. The view it returns receives the home code.
                TypedHandler.showToastThenFind(this, -73275938862188L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-73336068404332L))));
                // Each code string is parsed here, when the entry is chosen. A malformed one
                // throws from onItemSelected at selection time, and again on every start while
                // that position stays saved, because the position is committed before parsing.
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-74968155976812L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-76600243549292L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-78232331121772L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-79864418694252L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-81496506266732L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-83128593839212L))));
                // bottom and down get separate codes here, while network mode binds both to
                // DownTouchListener.
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-84760681411692L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-86392768984172L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-88024856556652L))));
                // ok_select gets a code string separate from select_ok in this entry, unlike entry
                // 10.
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-89656944129132L))));
                // Each case rebinds all eleven buttons, so no infrared listener from a previously
                // chosen entry survives a switch.
                break;
            case 2:
                // As in entry 1, the home button comes from TypedHandler.showToastThenFind, here
                // with this entry's own long value and the same short duration.
                TypedHandler.showToastThenFind(this, -91289031701612L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-91344866276460L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-92976953848940L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-94609041421420L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-96241128993900L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-97873216566380L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-99505304138860L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-101137391711340L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-102769479283820L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-104401566856300L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-106033654428780L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-107665742001260L))));
                break;
            case 3:
                // Each IrTransmitClickListener made here holds its IrCode for as long as it stays
                // on the button. Choosing another entry drops these and builds new ones.
                TypedHandler.showToastThenFind(this, -109297829573740L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-109370844017772L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-111432428319852L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-113494012621932L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-115555596924012L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-117617181226092L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-119678765528172L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-121740349830252L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-123801934132332L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-125863518434412L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-127925102736492L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-129986687038572L))));
                break;
            case 4:
                // Moving from a network binding to this entry replaces the click listeners of
                // center, select_ok, ok_select, h_btn_1 and h_btn_home. The arrow and back buttons
                // keep their repeating touch listeners alongside the new infrared click listener.
                TypedHandler.showToastThenFind(this, -132048271340652L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-132112695850092L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-133744783422572L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-135376870995052L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-137008958567532L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-138641046140012L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-140273133712492L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-141905221284972L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-143537308857452L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-145169396429932L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-146801484002412L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-148433571574892L))));
                break;
            case 5:
                // All eleven codes are parsed on the UI thread inside this callback, so the time
                // spent here grows with the length of each code string.
                TypedHandler.showToastThenFind(this, -150065659147372L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-150138673591404L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-150739969012844L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-151341264434284L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-151942559855724L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-152543855277164L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-153145150698604L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-153746446120044L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-154347741541484L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-154949036962924L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-155550332384364L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-156194577478764L))));
                break;
            case 6:
                TypedHandler.showToastThenFind(this, -156795872900204L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-156868887344236L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-158500974916716L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-160133062489196L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-161765150061676L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-163397237634156L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-165029325206636L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-166661412779116L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-168293500351596L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-169925587924076L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-171557675496556L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-173189763069036L))));
                break;
            case 7:
                TypedHandler.showToastThenFind(this, -174821850641516L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-174886275150956L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-175487570572396L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-176088865993836L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-176690161415276L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-177291456836716L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-177892752258156L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-178494047679596L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-179095343101036L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-179696638522476L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-180297933943916L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-180942179038316L))));
                break;
            case 8:
                // These listeners are bound even when the phone has no emitter; each tap then
                // opens the confirm dialog instead of transmitting.
                TypedHandler.showToastThenFind(this, -181543474459756L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-181595014067308L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-183656598369388L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-185718182671468L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-187779766973548L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-189841351275628L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-191902935577708L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-193921570206828L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-195940204835948L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-197958839465068L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-199977474094188L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-201996108723308L))));
                break;
            case 9:
                TypedHandler.showToastThenFind(this, -204057693025388L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-204122117534828L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-205754205107308L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-207386292679788L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-209018380252268L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-210650467824748L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-212282555397228L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-213914642969708L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-215546730542188L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-217178818114668L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-218810905687148L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-220442993259628L))));
                break;
            case 10:
                TypedHandler.showToastThenFind(this, -222075080832108L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-222126620439660L))));
                // This entry has no OK code of its own; select_ok sends its select code.
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-243000161498220L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-225820292314220L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-226421587735660L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-230115259610220L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-230716555031660L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-231317850453100L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-235011522327660L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-235612817749100L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-239306489623660L))));
                // The same code string as select_ok above, so both OK buttons send an identical
                // pattern, though each still gets its own parsed IrCode instance.
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-243000161498220L))));
                break;
            case 11:
                TypedHandler.showToastThenFind(this, -243601456919660L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-243678766330988L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-245310853903468L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-246942941475948L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-248575029048428L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-250207116620908L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-251839204193388L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-253471291765868L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-255103379338348L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-256735466910828L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-258367554483308L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-259999642055788L))));
                break;
            case 12:
                // Each call in a case targets a different button, so the order of the calls within
                // a case does not change the result.
                TypedHandler.showToastThenFind(this, -261631729628268L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-261704744072300L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-263336831644780L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-264968919217260L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-266601006789740L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-268233094362220L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-269865181934700L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-271497269507180L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-273129357079660L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-274761444652140L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-276393532224620L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-278025619797100L))));
                break;
            case 13:
                TypedHandler.showToastThenFind(this, -279657707369580L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-279722131879020L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-281311269778540L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-282900407678060L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-284489545577580L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-286078683477100L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-287667821376620L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-289256959276140L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-290846097175660L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-292435235075180L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-294024372974700L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-295613510874220L))));
                break;
            case 14:
                TypedHandler.showToastThenFind(this, -297202648773740L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-297284253152364L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-299517636146284L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-301751019140204L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-303984402134124L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-306217785128044L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-308451168121964L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-310684551115884L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-312917934109804L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-315151317103724L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-317384700097644L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-319618083091564L))));
                break;
            case 15:
                TypedHandler.showToastThenFind(this, -321851466085484L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-321924480529516L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-322912323007596L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-323814266139756L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-324802108617836L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-325747001422956L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-326691894228076L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-327593837360236L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-328495780492396L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-329397723624556L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-330342616429676L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-331287509234796L))));
                break;
            case 16:
                TypedHandler.showToastThenFind(this, -332275351712876L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-332356956091500L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-333989043663980L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-335621131236460L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-337253218808940L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-338885306381420L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-340517393953900L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-342149481526380L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-343781569098860L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-345413656671340L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-347045744243820L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-348677831816300L))));
                break;
            case 17:
                TypedHandler.showToastThenFind(this, -350309919388780L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-350370048930924L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-351916237157484L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-353462425384044L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-355008613610604L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-356554801837164L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-358100990063724L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-359647178290284L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-361193366516844L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-362739554743404L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-364285742969964L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-365831931196524L))));
                break;
            case 18:
                TypedHandler.showToastThenFind(this, -367378119423084L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-367451133867116L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-368997322093676L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-370543510320236L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-372089698546796L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-373635886773356L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-375182074999916L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-376728263226476L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-378274451453036L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-379820639679596L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-381366827906156L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-382913016132716L))));
                break;
            case 19:
                TypedHandler.showToastThenFind(this, -384459204359276L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-384527923836012L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-387534400943212L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-390540878050412L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-393547355157612L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-396553832264812L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-399560309372012L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-402566786479212L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-405573263586412L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-408579740693612L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-411586217800812L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-414592694908012L))));
                break;
            case 20:
                TypedHandler.showToastThenFind(this, -417599172015212L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-417663596524652L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-419123885405292L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-420584174285932L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-422044463166572L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-423504752047212L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-424965040927852L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-426425329808492L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-427885618689132L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-429345907569772L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-430806196450412L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-432266485331052L))));
                break;
            case 21:
                TypedHandler.showToastThenFind(this, -433726774211692L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-433804083623020L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-435479120868460L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-437154158113900L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-438829195359340L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-440504232604780L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-442179269850220L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-443854307095660L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-445529344341100L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-447204381586540L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-448879418831980L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-450554456077420L))));
                break;
            case 22:
                TypedHandler.showToastThenFind(this, -452229493322860L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-452289622865004L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-452933867959404L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-453578113053804L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-454222358148204L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-454866603242604L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-455510848337004L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-456155093431404L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-456799338525804L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-457443583620204L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-458087828714604L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-458732073809004L))));
                break;
            case 23:
                TypedHandler.showToastThenFind(this, -459376318903404L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-459432153478252L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-462868127315052L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-466304101151852L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-469740074988652L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-473176048825452L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-476612022662252L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-478931305002092L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-482367278838892L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-485803252675692L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-488122535015532L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-491558508852332L))));
                break;
            case 24:
                TypedHandler.showToastThenFind(this, -494994482689132L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-495067497133164L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-496699584705644L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-498331672278124L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-499963759850604L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-501595847423084L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-503227934995564L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-504860022568044L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-506492110140524L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-508124197713004L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-509756285285484L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-511388372857964L))));
                break;
            case 25:
                TypedHandler.showToastThenFind(this, -513020460430444L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-513097769841772L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-516104246948972L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-519110724056172L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-522117201163372L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-525123678270572L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-528130155377772L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-531136632484972L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-534143109592172L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-537149586699372L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-540156063806572L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-543162540913772L))));
                break;
            case 26:
                TypedHandler.showToastThenFind(this, -546169018020972L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-546233442530412L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-547779630756972L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-549325818983532L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-550872007210092L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-552418195436652L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-553964383663212L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-555510571889772L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-557056760116332L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-558602948342892L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-560149136569452L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-561695324796012L))));
                break;
            case 27:
                TypedHandler.showToastThenFind(this, -563241513022572L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-563293052630124L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-564925140202604L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-566557227775084L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-568189315347564L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-569821402920044L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-571453490492524L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-573085578065004L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-574717665637484L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-576349753209964L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-577981840782444L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-579613928354924L))));
                break;
            case 28:
                TypedHandler.showToastThenFind(this, -581246015927404L, Toast.LENGTH_SHORT, R.id.h_btn_home)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-581327620306028L))));
                findViewById(R.id.select_ok)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-582959707878508L))));
                findViewById(R.id.up)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-584591795450988L))));
                findViewById(R.id.left)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-586223883023468L))));
                findViewById(R.id.right)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-587855970595948L))));
                findViewById(R.id.back_third)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-589488058168428L))));
                findViewById(R.id.down)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-591120145740908L))));
                findViewById(R.id.bottom)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-592752233313388L))));
                findViewById(R.id.center)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-594384320885868L))));
                findViewById(R.id.h_btn_1)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-596016408458348L))));
                findViewById(R.id.ok_select)
                        .setOnClickListener(new IrTransmitClickListener(parseIrCode(StringDecoder.decode(-597648496030828L))));
                break;
            // Positions above 28 land here and change no listener. The buttons keep whatever the
            // previous entry or onDeviceReady bound, even though the new position was already
            // saved.
            default:
                break;
        }
    }

    /**
     * With no entry selected, all bindings and the saved position stay unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The picker is dismissed so it does not outlive the activity's window, which Android
        // would report as a leaked window.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
        // Discovery stops and no longer reports to this activity.
        discoveryManager.removeListener(this);
        discoveryManager.stop();
        // A connection that was started is closed when the activity is destroyed, and the device
        // lets go of its listener.
        if (device != null) {
            device.removeListener(deviceListener);
            device.disconnect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a phone without a usable emitter records anything on pause; with an emitter, the
        // empty branch does nothing.
        if (irManager != null && irManager.hasIrEmitter()) { } else {
            SharedPreferences.Editor editor =
                    getSharedPreferences(StringDecoder.decode(-599280583603308L), MODE_PRIVATE).edit();
            // Stores this class's fully qualified name, so renaming the class or moving its
            // package changes the stored value.
            editor.putString(StringDecoder.decode(-599289173537900L), getClass().getName());
            editor.apply();
        }
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume. Bindings, colour and the vibration flag stay as onCreate
        // and the later callbacks left them.
        super.onResume();
    }
}
