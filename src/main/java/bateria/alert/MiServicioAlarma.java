/*
 * Plays a looping alarm sound and opens the Bateria activity the first time a battery broadcast
 * reports a full status. onCreate prepares the player and registers the battery receiver,
 * onStartCommand keeps the service in the foreground with a notification that opens Bateria, and
 * onDestroy unregisters the receiver and releases the player. The okFull flag limits the alarm to
 * one trigger per service instance.
 */
package bateria.alert;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.IBinder;

public class MiServicioAlarma extends Service {

	MediaPlayer reproductor = null;
	/**
	 * Cleared after the first full-battery alarm, so later battery broadcasts neither restart the
	 * sound nor reopen the activity; only a new service instance sets it true again.
	 */
	private boolean okFull = true;

	BroadcastReceiver broadcastAlarmaActivada = new BroadcastReceiver() {

		@Override
		public void onReceive(Context contex, Intent inten) {
			// Defaults to -1 when the status extra is absent, which never matches
			// BATTERY_STATUS_FULL.
			if (inten.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL) {
				if (okFull) {
					reproductor.start();
					Intent intenBateria = new Intent(contex, Bateria.class);
					// Required because the activity is started from a non-activity context.
					intenBateria.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					contex.startActivity(intenBateria);
					okFull = false;
				}

			}

		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		reproductor = MediaPlayer.create(this, R.raw.relogdigital);
		reproductor.setLooping(true);
		// ACTION_BATTERY_CHANGED is sticky, so registration delivers the current status at once
		// and an already full battery triggers the alarm immediately.
		registerReceiver(broadcastAlarmaActivada, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);

		CharSequence descri = getString(R.string.activado);
		CharSequence activado = getString(R.string.actidialogo);

		Intent bIntent = new Intent(this, Bateria.class);
		PendingIntent pbIntent = PendingIntent.getActivity(this, 0, bIntent,
				PendingIntent.FLAG_IMMUTABLE);

		Notification.Builder bBuilder = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_stat_ico_alarma)
				.setContentTitle(activado).setContentText(descri)
				.setAutoCancel(true).setOngoing(true)
				.setContentIntent(pbIntent);
		Notification barNotif = bBuilder.getNotification();
		startForeground(1, barNotif);

		// START_STICKY lets the system recreate the service after it is killed; recreation runs
		// onCreate again, resetting okFull.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Unregistering first stops broadcasts from reaching the receiver once the player is
		// released.
		unregisterReceiver(broadcastAlarmaActivada);
		super.onDestroy();
		reproductor.stop();
		if (reproductor != null) {
			reproductor.release();
			reproductor = null;
		}
		stopForeground(true);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
