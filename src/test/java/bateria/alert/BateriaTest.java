/*
 * Robolectric tests for the Bateria screen. Each test opens the activity through the package's
 * launch intent and feeds it fake battery broadcasts. It then reads back the static views and
 * flags on Bateria, along with the shadow records of started and stopped services, toasts, dialogs
 * and started activities. The locale is reset to Spanish before every test, so expected texts are
 * the Spanish strings unless a test changes the locale before opening the screen.
 */
package bateria.alert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BateriaTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void limpia() {
		Bateria.boton = false; // static: it outlives each test's activity
		// Spanish is what makes labels such as "Alarma desactivada" and the Celsius reading come
		// out as asserted. A test that needs another locale sets it after this and before abrir().
		Locale.setDefault(new Locale("es", "ES"));
	}

	/**
	 * Using the package's launch intent gives the activity the same intent a real launch would.
	 * setup() drives it through create, start and resume, so its views and any receivers exist
	 * before a broadcast is sent. The controller is returned so a test can call recreate() or
	 * get().
	 */
	private ActivityController<Bateria> abrir() {
		Intent lanzador = app.getPackageManager().getLaunchIntentForPackage("bateria.alert");
		return Robolectric.buildActivity(Bateria.class, lanzador).setup();
	}

	/**
	 * sendBroadcast only queues the delivery. Idling the main looper runs the registered receivers
	 * before the caller asserts anything. Temperature is in tenths of a degree: 312 is read back
	 * as "31.2ºC".
	 */
	private void bateria(int nivel, int estado, int salud, int temperatura) {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, nivel)
				.putExtra(BatteryManager.EXTRA_STATUS, estado)
				.putExtra(BatteryManager.EXTRA_HEALTH, salud)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperatura));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Defaults to good health and 250, that is 25.0 degrees, for tests that only vary level and
	 * status.
	 */
	private void bateria(int nivel, int estado) {
		bateria(nivel, estado, BatteryManager.BATTERY_HEALTH_GOOD, 250);
	}

	/**
	 * Gives the resource ID the drawable was inflated from, so images can be compared with
	 * R.drawable constants.
	 */
	private static int imagen(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Fakes the ActivityManager's running-service list so that MiServicioAlarma looks alive. It
	 * has to run before abrir(), because the activity reads the list when it opens.
	 */
	private void servicioCorriendo() {
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(app, MiServicioAlarma.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.singletonList(info));
	}

	/**
	 * getNextStoppedService returns null when nothing was stopped, so a missing stop shows up here
	 * as a NullPointerException rather than an assertion message.
	 */
	private void servicioDetenido() {
		Intent i = shadowOf(app).getNextStoppedService();
		assertEquals(MiServicioAlarma.class.getName(), i.getComponent().getClassName());
	}

	@Test
	public void arranque() {
		Bateria a = abrir().get();
		assertEquals("Alarma desactivada", Bateria.btonactialrma.getText().toString());
		assertNotNull(Bateria.btonactialrma.getTypeface());
		assertTrue(((LinearLayout) a.findViewById(R.id.lineaAdemob)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void pantallaMuestraLaBateria() {
		abrir();
		// Level 40 while charging should show the bate_50 image and the description "40 por ciento
		// de carga".
		bateria(40, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD, 312);
		assertEquals("40%", Bateria.bateriatex.getText().toString());
		assertEquals(21f, Bateria.bateriatex.getTextSize(), 0.01f); // default screen: 470 px high
		TextView temp = (TextView) Bateria.bateriatex.getRootView().findViewById(R.id.tempebateria);
		assertEquals("31.2ºC", temp.getText().toString());
		assertEquals("Tu batería está cargando", Bateria.textoCarga.getText().toString());
		assertEquals(R.drawable.bate_50, imagen(Bateria.imageBateria));
		assertEquals("40 por ciento de carga", Bateria.imageBateria.getContentDescription());

		// The short overload changes only the status, so the level stays at 40 and only the
		// charging text and its colour are checked.
		bateria(40, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertEquals("Tu batería no está cargando", Bateria.textoCarga.getText().toString());
		assertEquals(app.getColor(R.color.azulics), Bateria.textoCarga.getCurrentTextColor());
	}

	@Test
	public void imagenSegunElNivel() {
		abrir();
		// Each pair is a level and its expected image, taken at band edges. For example, 8 is
		// still bate_8 while 9 and 16 both give bate_15, and 95 is still bate_92 while 96 gives
		// bate_100.
		int[][] bandas = { { 8, R.drawable.bate_8 }, { 9, R.drawable.bate_15 }, { 16, R.drawable.bate_15 },
				{ 17, R.drawable.bate_25 }, { 26, R.drawable.bate_50 }, { 75, R.drawable.bate_75 },
				{ 76, R.drawable.bate_92 }, { 95, R.drawable.bate_92 }, { 96, R.drawable.bate_100 } };
		for (int[] b : bandas) {
			bateria(b[0], BatteryManager.BATTERY_STATUS_DISCHARGING);
			assertEquals("nivel " + b[0], b[1], imagen(Bateria.imageBateria));
			// The percentage text turns red at 16 and below, and uses the HoloBlanSUA colour above
			// that.
			int color = b[0] <= 16 ? R.color.rojo : R.color.HoloBlanSUA;
			assertEquals("nivel " + b[0], app.getColor(color), Bateria.bateriatex.getCurrentTextColor());
		}
		// A FULL status replaces the percentage with "Carga completa", the charged image and a
		// smaller 17 px text.
		bateria(100, BatteryManager.BATTERY_STATUS_FULL);
		assertEquals("Carga completa", Bateria.bateriatex.getText().toString());
		assertEquals(R.drawable.bate_cargado, imagen(Bateria.imageBateria));
		assertEquals(17f, Bateria.bateriatex.getTextSize(), 0.01f);
	}

	@Test
	public void fahrenheitEnEstadosUnidos() {
		Locale.setDefault(Locale.US);
		abrir();
		bateria(60, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD, 312);
		TextView temp = (TextView) Bateria.bateriatex.getRootView().findViewById(R.id.tempebateria);
		// 31.2 °C is 88.16 °F, yet the expected text is "88.0ºF", so no tenths of the Fahrenheit
		// value reach the screen.
		assertEquals("88.0ºF", temp.getText().toString());
	}

	@Test
	@Config(qualifiers = "h640dp-xxxhdpi")
	public void textosGrandesEnPantallaAlta() {
		abrir();
		bateria(60, BatteryManager.BATTERY_STATUS_CHARGING);
		float sp = app.getResources().getDisplayMetrics().scaledDensity;
		assertEquals(50f, Bateria.bateriatex.getTextSize() / sp, 0.01f);
		assertEquals(35f, Bateria.btonactialrma.getTextSize() / sp, 0.01f);
		assertEquals(35f, Bateria.textoCarga.getTextSize() / sp, 0.01f);
	}

	@Test
	public void botonDeAlarmaCargando() {
		abrir();
		bateria(50, BatteryManager.BATTERY_STATUS_CHARGING);
		// While charging, the first click should start MiServicioAlarma, switch the label and
		// icon, toast the activation message and set boton.
		Bateria.btonactialrma.performClick();
		Intent servicio = shadowOf(app).getNextStartedService();
		assertEquals(MiServicioAlarma.class.getName(), servicio.getComponent().getClassName());
		assertEquals("Alarma activada", Bateria.btonactialrma.getText().toString());
		// Compound drawables are ordered left, top, right, bottom, so index 2 is the icon at the
		// end of the button.
		assertEquals(R.drawable.iconalaactiv, shadowOf(Bateria.btonactialrma.getCompoundDrawables()[2]).getCreatedFromResId());
		assertEquals(app.getString(R.string.actidialogomensaje), ShadowToast.getTextOfLatestToast());
		assertTrue(Bateria.boton);

		// A second click stops the service and clears boton again.
		Bateria.btonactialrma.performClick();
		servicioDetenido();
		assertEquals("Alarma desactivada", Bateria.btonactialrma.getText().toString());
		assertFalse(Bateria.boton);
	}

	@Test
	public void botonDeAlarmaDetieneElServicio() {
		servicioCorriendo();
		abrir();
		// The label already reads activated before any battery broadcast, taken only from the
		// faked service list.
		assertEquals("Alarma activada", Bateria.btonactialrma.getText().toString());
		bateria(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
		// Even unplugged, a click on a running alarm stops it instead of showing the no-charger
		// toast.
		Bateria.btonactialrma.performClick();
		servicioDetenido();
		assertEquals("Alarma desactivada", Bateria.btonactialrma.getText().toString());
		assertEquals("Desactivado", Bateria.btonactialrma.getContentDescription());

		// Forcing boton true with a full battery checks that the click still stops the service and
		// resets the flag.
		Bateria.boton = true;
		bateria(100, BatteryManager.BATTERY_STATUS_FULL);
		Bateria.btonactialrma.performClick();
		servicioDetenido();
		assertFalse(Bateria.boton);
	}

	@Test
	public void botonDeAlarmaSinCargador() {
		abrir();
		// Both discharging and not-charging count as unplugged. The click only toasts
		// avisoNoconectado, starts no service and leaves the label off.
		for (int estado : new int[] { BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING }) {
			bateria(50, estado);
			Bateria.btonactialrma.performClick();
			assertEquals(app.getString(R.string.avisoNoconectado), ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(app).getNextStartedService());
			assertEquals("Alarma desactivada", Bateria.btonactialrma.getText().toString());
		}
	}

	@Test
	public void recrearConservaElEstadoDelServicio() {
		servicioCorriendo();
		// recreate() destroys and rebuilds the activity, and the new instance must restore the
		// activated label and boton from the running service.
		abrir().recreate();
		assertEquals("Alarma activada", Bateria.btonactialrma.getText().toString());
		assertTrue(Bateria.boton);

		// With the list emptied, a fresh activity must show the alarm off and put boton back to
		// false, even though the static was left true just above.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.emptyList());
		abrir();
		assertEquals("Alarma desactivada", Bateria.btonactialrma.getText().toString());
		assertFalse(Bateria.boton);
	}

	@Test
	public void barraDeVolumen() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// The volume is set before the screen opens, so the bar's starting progress must match it.
		// The last argument, 0, asks for no system volume UI.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
		SeekBar barra = (SeekBar) abrir().get().findViewById(R.id.volbar);
		assertEquals(4, barra.getProgress());
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), barra.getMax());
		// Moving the bar changes the music stream at once. The toast only comes on stop-tracking,
		// which has no touch to trigger it here, so the listener is called by hand.
		barra.setProgress(7);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		shadowOf(barra).getOnSeekBarChangeListener().onStopTrackingTouch(barra);
		assertEquals("Volumen [ 7 ]", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void comprobarSalud() {
		Bateria a = abrir().get();
		// Each row holds a battery health code, the expected toast string and the expected result
		// image.
		int[][] casos = { { BatteryManager.BATTERY_HEALTH_GOOD, R.string.saludBaGOOD, R.drawable.good },
				{ BatteryManager.BATTERY_HEALTH_DEAD, R.string.saludBaDEAD, R.drawable.dead },
				{ BatteryManager.BATTERY_HEALTH_COLD, R.string.saludBaCOLD, R.drawable.cold } };
		for (int[] c : casos) {
			bateria(50, BatteryManager.BATTERY_STATUS_DISCHARGING, c[0], 250);
			a.findViewById(R.id.checkc).performClick();
			assertEquals(app.getString(c[1]), ShadowToast.getTextOfLatestToast());
			assertEquals(c[2], imagen(Bateria.resulchekimage));
			assertEquals(app.getString(c[1]), Bateria.resulchekimage.getContentDescription());
		}
		// OVERHEAT has no row. Clicking shows no new toast and leaves the image from the previous
		// COLD case.
		bateria(50, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_HEALTH_OVERHEAT, 250);
		int toasts = ShadowToast.shownToastCount();
		a.findViewById(R.id.checkc).performClick();
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals(R.drawable.cold, imagen(Bateria.resulchekimage));
	}

	@Test
	public void consejos() {
		abrir().get().findViewById(R.id.consejos).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Consejos", shadowOf(d).getTitle().toString());
		assertEquals(app.getString(R.string.textoconsejos), shadowOf(d).getMessage().toString());
	}

	@Test
	public void informacionConEnlace() {
		abrir().get().findViewById(R.id.informacion).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		TextView mensaje = (TextView) d.findViewById(android.R.id.message);
		assertEquals(app.getString(R.string.textoInfo), mensaje.getText().toString());
		// The message must carry a real URLSpan, not just the link text, and the first one has to
		// point at the store page.
		URLSpan[] enlaces = ((Spanned) mensaje.getText()).getSpans(0, mensaje.length(), URLSpan.class);
		assertEquals("https://play.google.com/store/apps/details?id=bateria.alert", enlaces[0].getURL());
		// Without LinkMovementMethod the span would be shown but not clickable.
		assertTrue(mensaje.getMovementMethod() instanceof LinkMovementMethod);
	}

	@Test
	public void compartir() {
		abrir().get().findViewById(R.id.compartir).performClick();
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("text/plain", i.getType());
		// The shared text is the compartir string followed directly by the store URL.
		assertEquals(app.getString(R.string.compartir) + "https://play.google.com/store/apps/details?id=bateria.alert&hl=es",
				i.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void market() {
		Bateria a = abrir().get();
		a.findViewById(R.id.marke).performClick();
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(Uri.parse("market://search?q=pub:Desarrollador.Ejemplo"), i.getData());

		// With checking on, startActivity throws ActivityNotFoundException when nothing resolves
		// the market URI, which should lead to the marketno toast.
		shadowOf(app).checkActivities(true);
		a.findViewById(R.id.marke).performClick();
		assertEquals(app.getString(R.string.marketno), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void atrasCierraLaPantalla() {
		Bateria a = abrir().get();
		// Only the key-down event is sent, and that alone must leave the activity finishing.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}
}
