package bateria.alert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BateriaTest {
	@Test
	public void arranque() {
		Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("bateria.alert");
		Bateria a = Robolectric.buildActivity(Bateria.class, lanzador).setup().get();
		assertEquals("Alarma desactivada", Bateria.btonactialrma.getText().toString());
		assertNotNull(Bateria.btonactialrma.getTypeface());
		assertTrue(((LinearLayout) a.findViewById(R.id.lineaAdemob)).getChildAt(0) instanceof AdView);
	}
}
