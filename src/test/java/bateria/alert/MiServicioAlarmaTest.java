/*
 * Tests the alarm service's lifecycle. Starting it posts a foreground notification that opens
 * Bateria. A FULL battery broadcast then starts a looping sound and opens the screen, but only the
 * first time. Destroying the service releases and drops the player.
 */
package bateria.alert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MiServicioAlarmaTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void bateria(int estado) {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, estado));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alarmaAlLlenarse() {
		// Gives every data source an empty MediaInfo so the shadow player can load the alarm
		// sound.
		ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo());
		// startCommand(0, 1) passes no flags and a start ID of 1.
		ServiceController<MiServicioAlarma> control = Robolectric.buildService(MiServicioAlarma.class).create().startCommand(0, 1);
		MiServicioAlarma servicio = control.get();

		Notification aviso = shadowOf(servicio).getLastForegroundNotification();
		assertEquals("Alarma activada", aviso.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Activado", aviso.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(Bateria.class.getName(), shadowOf(aviso.contentIntent).getSavedIntent().getComponent().getClassName());

		// The player is kept here because the service's field is nulled on destroy.
		MediaPlayer sonido = servicio.reproductor;
		bateria(BatteryManager.BATTERY_STATUS_CHARGING);
		assertFalse(sonido.isPlaying());
		assertNull(shadowOf(app).getNextStartedActivity());

		bateria(BatteryManager.BATTERY_STATUS_FULL);
		assertTrue(sonido.isPlaying());
		assertTrue(sonido.isLooping());
		Intent abierta = shadowOf(app).getNextStartedActivity();
		assertEquals(Bateria.class.getName(), abierta.getComponent().getClassName());
		assertTrue((abierta.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// A repeated FULL broadcast must not open the screen a second time.
		bateria(BatteryManager.BATTERY_STATUS_FULL);
		assertNull(shadowOf(app).getNextStartedActivity());

		control.destroy();
		// END is the state the shadow player reaches after release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sonido).getState());
		assertNull(servicio.reproductor);
	}
}
