/*
 * Drives the app under Robolectric the way a user would. Each test starts at the launcher entry,
 * then moves from screen to screen by reading the intent the current screen queued and building
 * that activity in turn. Preferences are written beforehand with save and permissions are granted
 * through the application shadow. Outcomes are read back from the toast, SMS and started-activity
 * shadows. Every built controller is kept in started so a test can later destroy them all, and the
 * request log is emptied before each test.
 */
package com.example.lapita.myapplication;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, each started from the manifest's launcher entry as a user starts the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.RecordingShadowActivity.class)
public class AppTest {

    /** Keeps every permission request, one entry each, where ShadowActivity keeps only the last. */
    @Implements(Activity.class)
    public static class RecordingShadowActivity extends ShadowActivity {
        /**
         * Static because Robolectric creates one shadow per activity, so the log must outlive each
         * instance to show requests from every screen; the shared list is why clearRequests must
         * run before each test.
         */
        static final List<List<String>> requested = new ArrayList<>();

        @Implementation
        @Override
        protected void requestPermissions(String[] permissions, int requestCode) {
            // Recorded before delegating, so the base shadow still keeps its own record of the
            // last request.
            requested.add(asList(permissions));
            super.requestPermissions(permissions, requestCode);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by start in launch order, so a test can take each screen through its teardown after
     * navigating.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void clearRequests() {
        // Without this, requests from earlier tests would leak into the exact-list assertions
        // below.
        RecordingShadowActivity.requested.clear();
    }

    private Activity launch() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // The activity class is resolved from the intent's explicit component name, so any screen
        // the app opens can be built without the test naming it; the cast is unchecked, hence the
        // suppression.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, so initView and any
        // permission request in onCreate have already run on return.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Drops the permission requests made on start, so only what the user opens stays queued.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) ;
        return controller.get();
    }

    /** Starts the screen that the given one opened last. */
    private Activity next(Activity from) throws Exception {
        // Pops the oldest intent the screen queued; a null here means the screen opened nothing,
        // which fails the step.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return start(intent);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, so toasts and dialog dismissals are
        // visible to the following assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the logo and answers the dialog, checking its texts. */
    private void answerLogoDialog(Activity activity, int logo, int title, int question, int answer) {
        activity.findViewById(logo).performLongClick();
        // The long-press is expected to have shown a new dialog, so the latest one is taken as the
        // one under test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(title), ((TextView) dialog.findViewById(R.id.titulo)).getText().toString());
        assertEquals(app.getString(question), ((TextView) dialog.findViewById(R.id.contenido)).getText().toString());
        dialog.findViewById(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Either answer must close the dialog; only Aceptar differs in what follows.
        assertFalse(dialog.isShowing());
    }

    /** Long-presses the logo: Cancelar leaves the screen as it is, Aceptar opens the next one. */
    private Activity openThroughLogo(Activity from, int logo, int title, int question) throws Exception {
        answerLogoDialog(from, logo, title, question, R.id.cancelar);
        // Cancelar must neither finish the screen nor queue an intent, otherwise next would later
        // pick up a stale one.
        assertFalse(from.isFinishing());
        assertNull(shadowOf(from).getNextStartedActivity());
        answerLogoDialog(from, logo, title, question, R.id.aceptar);
        assertTrue(from.isFinishing());
        return next(from);
    }

    private Activity openSettings(Activity panel) throws Exception {
        // The panel's logo id is btn_logo while the settings screen uses btnLogo, so each path
        // passes its own id and texts.
        return openThroughLogo(panel, R.id.btn_logo, R.string.msg_cambio, R.string.msg_pregunta);
    }

    private Activity openCommands(Activity settings) throws Exception {
        return openThroughLogo(settings, R.id.btnLogo, R.string.msg_cambio2, R.string.msg_pregunta2);
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Guardar finishes the settings screen and opens a new panel. */
    private Activity guardar(Activity screen) throws Exception {
        click(screen, R.id.btnGuardar);
        assertTrue(screen.isFinishing());
        Activity panel = next(screen);
        assertTrue(panel instanceof MainActivity);
        return panel;
    }

    private void save(String... keysAndValues) {
        // Uses the same file name the app reads, and commit writes synchronously so the values
        // exist before the screen is launched.
        SharedPreferences.Editor editor = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
        // Arguments are read in key, value pairs: save("numero", "5551234", "etSirena", "SIR")
        // stores two strings; an odd count would index past the end.
        for (int i = 0; i < keysAndValues.length; i += 2) editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        editor.commit();
    }

    private void assertSent(String number, String text) {
        // Only the last sent message is kept, so each call must directly follow the click it
        // checks.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(number, sms.getDestinationAddress());
        assertEquals(text, sms.getText());
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsPanelAndAsksForPermissions() throws Exception {
        Activity panel = launch();
        assertTrue(panel instanceof MainActivity);
        assertNotNull(((ImageView) panel.findViewById(R.id.btn_logo)).getDrawable());
        // Each command button must show a non-empty label from the layout.
        for (int id : new int[] {R.id.btn_a, R.id.btn_p, R.id.btn_m, R.id.btn_f, R.id.btn_x, R.id.btn_e}) {
            assertFalse(((Button) panel.findViewById(id)).getText().toString().isEmpty());
        }
        // One request for both: a second one made while the first is pending would be refused.
        assertEquals(asList(asList(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE)),
                RecordingShadowActivity.requested);
    }

    @Test
    public void grantedSendSmsIsNotAskedAgainButCallPhoneIs() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE);
        launch();
        assertEquals(asList(asList(Manifest.permission.CALL_PHONE)), RecordingShadowActivity.requested);
    }

    @Test
    public void perifoneoCallsTheSavedNumberOnlyWithCallPhone() throws Exception {
        // Saved before launch so the panel reads the number when it starts.
        save("numero", "5551234");
        Activity panel = launch();
        click(panel, R.id.btn_a);
        assertEquals(app.getString(R.string.msg_perifoneo), ShadowToast.getTextOfLatestToast());
        // Without CALL_PHONE the button only shows the toast and starts nothing.
        assertNull(shadowOf(panel).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(panel, R.id.btn_a);
        Intent call = shadowOf(panel).getNextStartedActivity();
        // Once granted, the same click places a direct call to the saved number, e.g. tel:5551234.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234", call.getDataString());
    }

    @Test
    public void commandButtonsTextTheirLettersToTheSavedNumber() throws Exception {
        save("numero", "5551234");
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        Activity panel = launch();
        // Each row holds the button id, the letter it must send, and the toast it must show first.
        Object[][] buttons = {
                {R.id.btn_p, "P", R.string.msg_sirena}, {R.id.btn_m, "M", R.string.msg_mensaje},
                {R.id.btn_f, "F", R.string.msg_fuego}, {R.id.btn_x, "X", R.string.msg_desactivar},
                {R.id.btn_e, "E", R.string.msg_ambulancia}};
        for (Object[] button : buttons) {
            click(panel, (Integer) button[0]);
            assertEquals(app.getString((Integer) button[2]), ShadowToast.getTextOfLatestToast());
            assertSent("5551234", (String) button[1]);
        }
    }

    @Test
    public void sendingWithNoNumberSavedShowsMsgRed() throws Exception {
        Activity panel = launch();
        click(panel, R.id.btn_p);
        // The command's toast is shown, but with no number saved the last toast is msg_red, so the
        // send step failed after it.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.msg_sirena)));
        assertEquals(app.getString(R.string.msg_red), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoDialogOpensSettingsOnAceptarOnly() throws Exception {
        assertTrue(openSettings(launch()) instanceof ConfiguracionActivity);
    }

    @Test
    public void savedNumberIsShownAndUsedByTheNewPanel() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        Activity settings = openSettings(launch());
        // Nothing saved yet, so the field starts empty.
        assertEquals("", text(settings, R.id.etNumero));
        type(settings, R.id.etNumero, "5559876");
        Activity panel = guardar(settings);
        click(panel, R.id.btn_m);
        assertSent("5559876", "M");
        // Reopening settings from the new panel shows the number just saved, proving it was stored
        // rather than only passed along.
        assertEquals("5559876", text(openSettings(panel), R.id.etNumero));
    }

    @Test
    public void settingsLogoDialogOpensCommandsOnAceptarOnly() throws Exception {
        assertTrue(openCommands(openSettings(launch())) instanceof DeepConfigActivity);
    }

    @Test
    public void savedCommandsAreShownAndSentAnEmptyOneFallingBackToItsLetter() throws Exception {
        save("numero", "5551234", "etSirena", "SIR", "etFuego", "FUE");
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        Activity commands = openCommands(openSettings(launch()));
        // Saved commands fill their fields, while one never saved stays empty.
        assertEquals("SIR", text(commands, R.id.etSirena));
        assertEquals("", text(commands, R.id.etAmbulancia));
        // Clearing a field makes its button fall back to its letter, as P shows below.
        type(commands, R.id.etSirena, "");
        type(commands, R.id.etAmbulancia, "AMB");
        Activity panel = guardar(commands);
        click(panel, R.id.btn_e);
        assertSent("5551234", "AMB");
        click(panel, R.id.btn_f);
        // FUE was saved beforehand and left untouched on this screen, so it survives the save.
        assertSent("5551234", "FUE");
        click(panel, R.id.btn_p);
        assertSent("5551234", "P");
    }

    @Test
    public void everyScreenReleasesItsBindingsWhenDestroyed() throws Exception {
        MainActivity panel = (MainActivity) launch();
        ConfiguracionActivity settings = (ConfiguracionActivity) openSettings(panel);
        DeepConfigActivity commands = (DeepConfigActivity) openCommands(settings);
        // Each controller goes through pause, stop and destroy, so every screen's onDestroy runs
        // and releases its bindings.
        for (ActivityController<? extends Activity> controller : started) controller.pause().stop().destroy();
        // With the ButterKnife bindings released, the panel's click listener is removed and the
        // bound fields on the other screens are set to null.
        assertFalse(panel.findViewById(R.id.btn_a).hasOnClickListeners());
        assertNull(settings.etNumero);
        assertNull(commands.etSirena);
    }
}
