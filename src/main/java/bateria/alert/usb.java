/*
 * Reacts to charger events: plugging in opens the Bateria activity, while unplugging resets
 * Bateria's static alarm button to its deactivated text, color and icon, then stops
 * MiServicioAlarma, which ends its sound.
 */
package bateria.alert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class usb extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
			Intent myStarterIntent = new Intent(context, Bateria.class);
			myStarterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(myStarterIntent);
		}
		
		if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {

			// Any exception while updating the button is printed and ignored, so the service below
			// is still stopped.
			try {
				Bateria.btonactialrma.setText(R.string.avisodesactivado);
				Bateria.btonactialrma.setTextColor(context.getResources().getColor(R.color.azulics));
				Bateria.btonactialrma.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.iconaladesav, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent serviceIntent = new Intent(context, MiServicioAlarma.class);
			context.stopService(serviceIntent);

		}
	}
}
