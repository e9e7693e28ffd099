/*
 * Tests what power-cable broadcasts do. Connecting opens Bateria in a new task. Disconnecting
 * turns the alarm button off and stops MiServicioAlarma, and it must still stop the service when
 * no screen exists.
 */
package bateria.alert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsbTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void corriente(String accion) {
		app.sendBroadcast(new Intent(accion));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void servicioDetenido() {
		Intent i = shadowOf(app).getNextStoppedService();
		assertEquals(MiServicioAlarma.class.getName(), i.getComponent().getClassName());
	}

	@Test
	public void conectarAbreLaPantalla() {
		corriente(Intent.ACTION_POWER_CONNECTED);
		Intent abierta = shadowOf(app).getNextStartedActivity();
		assertEquals(Bateria.class.getName(), abierta.getComponent().getClassName());
		// A start from outside an activity needs FLAG_ACTIVITY_NEW_TASK, or Android refuses it.
		assertTrue((abierta.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void desconectarApagaLaAlarma() {
		Robolectric.buildActivity(Bateria.class).setup();
		// The label is set to the activated text first, so the reset to "Alarma desactivada" can
		// be seen.
		Bateria.btonactialrma.setText(R.string.actidialogo);
		corriente(Intent.ACTION_POWER_DISCONNECTED);
		assertEquals("Alarma desactivada", Bateria.btonactialrma.getText().toString());
		assertEquals(app.getColor(R.color.azulics), Bateria.btonactialrma.getCurrentTextColor());
		servicioDetenido();

		Bateria.btonactialrma = null; // no screen
		// With the static button null, the disconnect must still stop the service rather than fail
		// on the missing view.
		corriente(Intent.ACTION_POWER_DISCONNECTED);
		servicioDetenido();
	}
}
