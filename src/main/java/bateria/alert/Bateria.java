package bateria.alert;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

/**
 * The view fields and boton are static, so their values outlive a single activity instance across
 * recreation.
 */
public class Bateria extends Activity {
	public static TextView bateriatex,btonactialrma;
	public static ImageView imageBateria,resulchekimage,check,compartir,consejos;
	public static ImageButton informacion,market,activaudio;
	private TextView tempeBateria;
	public static TextView textoCarga;
	public static ImageView estadoCarga;			
	public static boolean boton = false; // Activa o desactiva el alarma.
	private double temper = -1;
	private double fare = 0;
	private int saluBateria = 0;
	private int status = 0;
	private int carga = 0;
	private int progreso = 0;
	private String temp;
	private AudioManager audioManager;
	private SeekBar volControl;
	private LinearLayout layoutAdmob;
	private int tamanopanta;
	public static boolean pasaFechaok = false;
	
	private AdView adView;
    /* Your ad unit id. Replace with your actual ad unit id. */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
        
		@Override
	public void onCreate(Bundle savedInstanceState) {
	 	super.onCreate(savedInstanceState);  
	 	setContentView(R.layout.main);		
	 	// Hardware volume keys then adjust the same music stream that the seek bar controls.
	 	setVolumeControlStream(AudioManager.STREAM_MUSIC);	// Establecemos el bonton físico al volumen de mulitmedia.
	 	VolumenSeekbar(); 	// Se lanza el método.	 	
		// Para obtener el tamaño de la pantalla empleo DisplayMatrix
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    tamanopanta = dm.heightPixels;
	    // FIN tamaño pantalla.	 	
	 	// Acceso a la fuente .ttf la cual esta en assets/fonts
	    final Typeface textoPRI = Typeface.createFromAsset(getAssets(),"fonts/roboto.ttf");
	 	// Texto gigante central.
	 	bateriatex = (TextView)findViewById(R.id.bateriatex);
	 	bateriatex.setTypeface(textoPRI);
		// Botón de información.
		informacion = (ImageButton)findViewById(R.id.informacion);
	 	// Texto del botón alarma.
		btonactialrma = (TextView)findViewById(R.id.btactialarma);
		btonactialrma.setTypeface(textoPRI);
		//Imagen de comprobación.
		resulchekimage = (ImageView)findViewById(R.id.imagecheck);
		// Imagen check.
        check = (ImageView)findViewById(R.id.checkc);
	 	// Imagen compartir.
		compartir = (ImageView)findViewById(R.id.compartir);
	 	// Imagen de la bateria central.
	 	imageBateria = (ImageView)findViewById(R.id.imageBateria);	 	
	 	// Botón de consejos.
	 	consejos = (ImageView)findViewById(R.id.consejos);	 			 		
	 	// Botón del market.
 		market = (ImageButton)findViewById(R.id.marke);
 		// Texto temperatura.
 		tempeBateria = (TextView)findViewById(R.id.tempebateria);
 		tempeBateria.setTypeface(textoPRI);
	 	// Texto tu bateria está cargando al presionar boton.
 		textoCarga = (TextView)findViewById(R.id.textocarga);
	 	textoCarga.setTypeface(textoPRI);
	 	// Para ver si el servicio esta en ejecucion al rotar la pantalla.
	 	if(boton || boton == servicioDetenido()){						
			 btonactialrma.setText(R.string.actidialogo); // Se le cambia el texto al boton.
			 btonactialrma.setTextColor(getResources().getColor(R.color.HoloBlanSUA));
			 btonactialrma.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconalaactiv, 0);
			 boton = true;			
		}	 	
	
		// Inicia codigo de la Publi de Admob.
	    // Create an ad.
	    adView = new AdView(this);
	    adView.setAdUnitId(AD_UNIT_ID);
	    adView.setAdSize(AdSize.SMART_BANNER);

	    // Add the AdView to the view hierarchy.
	    layoutAdmob = (LinearLayout) findViewById(R.id.lineaAdemob);
	    layoutAdmob.addView(adView);

	    // Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Start loading the ad.
	    adView.loadAd(adRequest);
	    // Termina codigo de la Publi de Admob.
	 	
	 	    	    	     	     
        btonactialrma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { 
            	Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
     	    	vibrator.vibrate(30);
     	    	// Si la bateria esta cargando con el bonton presionado lanza el servicio.			
     	    	if(!(boton) && status == BatteryManager.BATTERY_STATUS_CHARGING){
     	    		 btonactialrma.setText(R.string.actidialogo); // Se le cambia el texto al boton.
     	    		 btonactialrma.setTextColor(getResources().getColor(R.color.HoloBlanSUA));
     	    		 btonactialrma.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconalaactiv, 0);
     	    		 Toast.makeText(Bateria.this,R.string.actidialogomensaje,Toast.LENGTH_LONG).show();
     	    		 Intent servicio = new Intent(Bateria.this,MiServicioAlarma.class );
     	    		 startService(servicio);
     	    		 CharSequence siConectado = getString(R.string.activado);
     	    		 btonactialrma.setContentDescription(siConectado);
     	    		 // Para controlar si el servicio esta en ejecucion.
     	    		 boton = true;     	    		
     	    		// Si la bateria esta descargando eliminamos el servicio con el bonton pulsado.
     	    	}else if(!(servicioDetenido()) && status == BatteryManager.BATTERY_STATUS_DISCHARGING){
     	    		btonactialrma.setText(R.string.avisodesactivado);
     	    		btonactialrma.setTextColor(getResources().getColor(R.color.azulics));
     	    		btonactialrma.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconaladesav, 0);
     	    		CharSequence noConectado = getString(R.string.desactivado);
     	    		btonactialrma.setContentDescription(noConectado);
     	    		Intent servicio = new Intent(Bateria.this,MiServicioAlarma.class );
     	    		stopService(servicio);
     	    		// Para controlar si el servicio esta en ejecucion.    	    		
     	    		boton = false;   	 		    		
     	    		// Si la bateria está en full detenemos el servicio.
     	    	}else if(status == BatteryManager.BATTERY_STATUS_FULL){
     	    		btonactialrma.setText(R.string.avisodesactivado);
     	    		btonactialrma.setTextColor(getResources().getColor(R.color.azulics));
     	    		btonactialrma.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconaladesav, 0);
     	    		CharSequence noConectado = getString(R.string.desactivado);
     	    		btonactialrma.setContentDescription(noConectado);
     	    		Intent servicio = new Intent(Bateria.this,MiServicioAlarma.class );
     	    		stopService(servicio);
     	    		// Para controlar si el servicio esta en ejecucion.    	    		
     	    		boton = false;   	 		
     	    	// Si la bateria está descargando o no está cargando avisamos de que no está conectada.
     	    	}else if(status == BatteryManager.BATTERY_STATUS_DISCHARGING || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING){
     	    		Toast.makeText(Bateria.this,R.string.avisoNoconectado,Toast.LENGTH_LONG).show();
     	    		CharSequence noConectado = getString(R.string.avisoNoconectado);
     	    		btonactialrma.setContentDescription(noConectado);  	 		
     	    		// En cualquier otro estado detenemos el servicio.
     	    	}else{
     	    		btonactialrma.setText(R.string.avisodesactivado);
     	    		btonactialrma.setTextColor(getResources().getColor(R.color.azulics));
     	    		btonactialrma.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconaladesav, 0);
     	    		CharSequence noConectado = getString(R.string.desactivado);
     	    		btonactialrma.setContentDescription(noConectado);
     	    		Intent servicio = new Intent(Bateria.this,MiServicioAlarma.class );
     	    		stopService(servicio);
     	    		// Para controlar si el servicio esta en ejecucion.    	    		
     	    		boton = false;
     	    	}   	    		
            }
        }); 
                      
      // Para ir al market.
    	market.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
     	    	vibrator.vibrate(30);
     	    	// The catch covers devices with no app able to open a market URI, where
     	    	// startActivity throws.
     	    	try {
     	    		startActivity(new Intent(Intent.ACTION_VIEW, Uri
     	    				.parse("market://search?q=pub:Desarrollador.Ejemplo")));
     	    	} catch (Exception e) 
     	    	{
     	    		CharSequence infoErrCo=getString(R.string.marketno);
     	    		Toast.makeText(Bateria.this,infoErrCo,Toast.LENGTH_LONG).show(); 
     	    	}		
    		}
    	});
    	
    	// Para ver la información.
    	informacion.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
     	    	vibrator.vibrate(30);
     	    	informacion(); // Se lanza el método que muestra el alertdialog.
    		}
    	});
    	
    	// Para compartir nuestra App con nuestros amigos.
    	compartir.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			CharSequence recoTexto = getString(R.string.compartir);
    			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    			vibrator.vibrate(30);    		
    			Intent sendIntent = new Intent();
    			sendIntent.setAction(Intent.ACTION_SEND);
    			sendIntent.putExtra(Intent.EXTRA_TEXT,recoTexto+ "https://play.google.com/store/apps/details?id=bateria.alert&hl=es");
    			sendIntent.setType("text/plain");
    			startActivity(sendIntent);    			
    		}
    	});
    	
    	// Comprobación del estado de la bateria.
    	check.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    			vibrator.vibrate(30);
    			// Health values other than good, dead and cold give no toast and leave the
    			// previous image.
    			if(saluBateria == BatteryManager.BATTERY_HEALTH_GOOD){
    				Toast.makeText(Bateria.this, R.string.saludBaGOOD,Toast.LENGTH_LONG).show(); 
    				resulchekimage.setImageDrawable(getResources().getDrawable(R.drawable.good));
    				CharSequence good = getString(R.string.saludBaGOOD);
    				resulchekimage.setContentDescription(good);
    			}else if(saluBateria == BatteryManager.BATTERY_HEALTH_DEAD){
    				Toast.makeText(Bateria.this, R.string.saludBaDEAD,Toast.LENGTH_LONG).show();
    				resulchekimage.setImageDrawable(getResources().getDrawable(R.drawable.dead));
    				CharSequence dead = getString(R.string.saludBaDEAD);
    				resulchekimage.setContentDescription(dead);
    			}else if(saluBateria == BatteryManager.BATTERY_HEALTH_COLD){
    				Toast.makeText(Bateria.this, R.string.saludBaCOLD,Toast.LENGTH_LONG).show();
    				resulchekimage.setImageDrawable(getResources().getDrawable(R.drawable.cold));
    				CharSequence cold = getString(R.string.saludBaCOLD);
    				resulchekimage.setContentDescription(cold);
    			}
    		}
    	});
    	
    	// Para ir al dialog de consejos útiles.
    	consejos.setOnClickListener(new View.OnClickListener() {    
    		public void onClick(View v) {
    			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    			vibrator.vibrate(30);
    			consejos(); // Se lanza el método que muestra el alertdialog.	
    		}
    	});  
    	    	
		// Nos registramos para recibir el BATTERY_CHANGED.
	   	registerReceiver(broadcastCambiosBateria, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));		
	}
 
		/**** Control a través del SeekBar ****/
	private void VolumenSeekbar(){ // Obtenemos el SeekBar del main.
		volControl = (SeekBar)findViewById(R.id.volbar);
		// Obtenemos los volumenes de Audio.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		 // Incializamos los valores de SeekBar con el volumen actual.
		progreso = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // Multimedia.
		// Establecemos el maximo valor de volumen Multimedia.
		volControl.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)); 
		// Set before the listener is attached, so the initial position does not trigger
		// setStreamVolume or a sound.
		volControl.setProgress(progreso); // Establecemos el volumen actual.
		volControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Para mostrar al usuario un Toast con el volumen actual.
			public void onStopTrackingTouch(SeekBar seekBar) {
				Toast.makeText(Bateria.this, getString(R.string.volumen)+" [ "+progreso+" ]", Toast.LENGTH_SHORT).show();				
			}			
			public void onStartTrackingTouch(SeekBar seekBar) {}
			// Para subir y bajar el volumen.
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Applied on every change, including ones not made by the user. FLAG_PLAY_SOUND
				// plays a feedback tone at each step. progreso keeps the last value for the toast.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress, AudioManager.FLAG_PLAY_SOUND);
				progreso = progress;
			}
		});			
}	
	//Dialogo de consejos
 	protected void consejos() {
 		 CharSequence titulo=getString(R.string.consejos);
 		 CharSequence texto=getString(R.string.textoconsejos);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titulo);
		builder.setIcon(R.drawable.consejo_1);
		builder.setMessage(texto);			
		builder.create();
		builder.show();
	}
 	
 	// Creo un método para lanzar un Alertdialog de información a través de un imagen button.
 	// Uso un textview en alrertdialog el cual uso un Spannable para linkear text para la web.
	protected void informacion() {
			CharSequence mens=getString(R.string.textoInfo);			
			final SpannableString s = new SpannableString(mens);
		    // Turns any web addresses, emails or phone numbers in the info text into spans before
		    // they are shown.
		    Linkify.addLinks(s, Linkify.ALL);
		    final AlertDialog d = new AlertDialog.Builder(this)
		        .setIcon(R.drawable.info_1)
		        .setTitle(R.string.informacion)
		        .setMessage(s)          		         
		        .create();
		    d.show();
		    // Con esto conseguimos que el Alertdialog linkee la web.
		    ((TextView)d.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());		    		
}
	
	// Método que comprueba el servicio del Alarma: devuelve false si está en ejecución.
	private boolean servicioDetenido() {
		ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (MiServicioAlarma.class.getName().equals(service.service.getClassName())) {
				return false; // El servicio está en ejecución.
			}
		}
		return true; // El servicio no está en ejecución.
	}
	// Con el botón atrás se cierra la Activity.
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Cierro la Activity entera con finish()
			finish();
		}		
		// Returning false for every key lets the system handle it too. Volume keys keep working,
		// and the back key still gets its default handling after finish().
		return false;
	}
	
	// Codigo de Publi de Admob.
	// Se llama cuando se pausa la actividad en cambio de actividad, caja, etc.
	public void onPause() {
		// The ad is paused before the activity itself pauses and resumed only after
		// super.onResume().
		adView.pause();
		super.onPause();
	}
	
	// Se llama cuando la actividad vuelve a primer plano despues de introducir cajas de dialogos etc.
	@Override
	protected void onResume() {
		// Para ver si el servicio esta en ejecucion al rotar la pantalla.
		if(boton == servicioDetenido()){		
			 // Reached when boton is true while the service is stopped, or boton is false while it
			 // is running. Either way the button is reset to the inactive look and boton is cleared.
			 btonactialrma.setText(R.string.avisodesactivado);
			 btonactialrma.setTextColor(getResources().getColor(R.color.azulics));
			 btonactialrma.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconaladesav, 0);
			 boton = false;
		}
		
		super.onResume();
		adView.resume();
}
	
	// Se llama cuando esta punto de ser destruido.
	@Override
	protected void onDestroy() {
		// The receiver registered in onCreate is released here, pairing one register with one
		// unregister per activity instance.
		adView.destroy();
		super.onDestroy();
		// Desregistramos al utilizar el BroadcastReceiver.
		unregisterReceiver(broadcastCambiosBateria);
}
	
	/**
	 * Runs on the main thread for the sticky BATTERY_CHANGED broadcast: once right after
	 * registration, then on every change. It writes the fields that the click handlers read later.
	 */
	private BroadcastReceiver broadcastCambiosBateria = new BroadcastReceiver() {
		@Override
		public void onReceive(Context contex, Intent inten) {			
			// Estado de la batería (cargando, descargando, llena...).
			status = inten.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
			// Obtenemos el texto a mostrar (en este caso, el nivel de nuestra batería).
			bateriatex.setText(String.valueOf(inten.getIntExtra(BatteryManager.EXTRA_LEVEL, 0))+"%");
			//Obtener el estado de salud de la bateria.
			saluBateria = inten.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
			// Tamaño de los textos según la altura de la pantalla.
			 if(tamanopanta<=480){
				 bateriatex.setTextSize(21);
				 tempeBateria.setTextSize(21);
		        }else if(tamanopanta<=800){
		        	bateriatex.setTextSize(30);
		        	tempeBateria.setTextSize(30);
		        }else if(tamanopanta<=1920){
		        	tempeBateria.setTextSize(35);	        		        	
		        	bateriatex.setTextSize(35);
		        }else if(tamanopanta<=2560){
		        	tempeBateria.setTextSize(50);
		            bateriatex.setTextSize(50);
		            btonactialrma.setTextSize(35);
		            textoCarga.setTextSize(35);
		        }else{
		        	tempeBateria.setTextSize(21);
		        	bateriatex.setTextSize(21);
		        };
			// Colocar temperatura.
			temper = inten.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
			// Cambio escala Celsius a Fahrenheit si el sistema esta en USA		
			if(Locale.getDefault().getDisplayName().equalsIgnoreCase("English (United States)")){
				// Example: 312 / 10 = 31.2, times 1.8 plus 32 gives 88.16, and rounding half up
				// gives 88. fare is a double, so the text reads "88.0ºF".
				fare = (temper/10);
				fare= fare*1.80 +32;
			    fare = Math.round(Math.floor(fare + 0.5d));			    
			    temp = String.valueOf(fare);			
			    tempeBateria.setText(temp+"ºF");
			}else{			
					temp = String.valueOf(temper/10);			
					tempeBateria.setText(temp+"ºC");					
			}
			// Para poder scoger la descripcion.user_en para hablar en ingles.
			CharSequence tembate = getString(R.string.descripcintempBateria);
			tempeBateria.setContentDescription(temp+tembate);
			//------------------------------------------------------------------
			//Imagen '%' de la batería.
			carga = inten.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			//Informar del estado de la batería.
			if(status==BatteryManager.BATTERY_STATUS_CHARGING){
				textoCarga.setText(R.string.textoCargando);
				textoCarga.setTextColor(getResources().getColor(R.color.HoloBlanSUA));
				textoCarga.setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_cargando, 0, 0, 0);
			}else{
				textoCarga.setText(R.string.textoNocarga);
				textoCarga.setTextColor(getResources().getColor(R.color.azulics));
				textoCarga.setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_descarga, 0, 0, 0);
			} 
			//Imagen de la pila según el estado y el nivel de carga.
			if(status == BatteryManager.BATTERY_STATUS_FULL){
				CharSequence cargaCompleta = getString(R.string.cargaCompleta_1);//user_en (Texto para hablar).
				if(tamanopanta<=480){
					 bateriatex.setTextSize(17);
			        }else if(tamanopanta<=800){
			        	bateriatex.setTextSize(17);
			        }else if(tamanopanta<=1920){
			        	bateriatex.setTextSize(21);			        				        		
			        }else if(tamanopanta<=2560){
			        	bateriatex.setTextSize(40);	            
			        }else{
			        	bateriatex.setTextSize(21);
			        };
				imageBateria.setImageDrawable(getResources().getDrawable(R.drawable.bate_cargado));
				bateriatex.setTextColor(getResources().getColor(R.color.HoloBlanSUA));
				bateriatex.setText(cargaCompleta);				
				//Titulo de la carga buscar caracter.
				imageBateria.setContentDescription(cargaCompleta);
			} else 
				// 8  %
				if(carga<= 8){ bateriatex.setTextColor(getResources().getColor(R.color.rojo));				
					imageBateria.setImageDrawable(getResources().getDrawable(R.drawable.bate_8));
					// Para poder scoger la descripcion.user_en para hablar en ingles.
					CharSequence cargabat = getString(R.string.descripcincaraBateria);
					imageBateria.setContentDescription(String.valueOf(carga)+cargabat);				
					// 15 %
				}else if(carga <= 16){ bateriatex.setTextColor(getResources().getColor(R.color.rojo));				
					imageBateria.setImageDrawable(getResources().getDrawable(R.drawable.bate_15));
					// Para poder scoger la descripcion.user_en para hablar en ingles.
					CharSequence cargabat = getString(R.string.descripcincaraBateria);
					imageBateria.setContentDescription(String.valueOf(carga)+cargabat);				
					// 25 %
				}else if(carga <= 25){ bateriatex.setTextColor(getResources().getColor(R.color.HoloBlanSUA));
				imageBateria.setImageDrawable(getResources().getDrawable(R.drawable.bate_25));
				// Para poder scoger la descripcion.user_en para hablar en ingles.
				CharSequence cargabat = getString(R.string.descripcincaraBateria);				
				imageBateria.setContentDescription(String.valueOf(carga)+cargabat);				
				// 50 %
				}else if(carga <= 50){ bateriatex.setTextColor(getResources().getColor(R.color.HoloBlanSUA));				
				imageBateria.setImageDrawable(getResources().getDrawable(R.drawable.bate_50));
				// Para poder scoger la descripcion.user_en para hablar en ingles.
				CharSequence cargabat = getString(R.string.descripcincaraBateria);
				imageBateria.setContentDescription(String.valueOf(carga)+cargabat);				
				// 75 %
				}else if(carga <= 75){
					imageBateria.setImageDrawable(getResources().getDrawable(R.drawable.bate_75));
					bateriatex.setTextColor(getResources().getColor(R.color.HoloBlanSUA));
					// Para poder scoger la descripcion.user_en para hablar en ingles.
					CharSequence cargabat = getString(R.string.descripcincaraBateria);
					imageBateria.setContentDescription(String.valueOf(carga)+cargabat);					
					// 95 %
					}else if(carga <=95){ bateriatex.setTextColor(getResources().getColor(R.color.HoloBlanSUA));				
					imageBateria.setImageDrawable(getResources().getDrawable(R.drawable.bate_92));
					// Para poder scoger la descripcion.user_en para hablar en ingles.
					CharSequence cargabat = getString(R.string.descripcincaraBateria);
					imageBateria.setContentDescription(String.valueOf(carga)+cargabat);					
				}else if(carga <=100){
					String motoG = Build.MODEL;
					 // En los modelos XT1032 y XT1033 al 100% se muestra la batería cargada.
					 if(carga == 100 && (motoG.equalsIgnoreCase("XT1032") || motoG.equalsIgnoreCase("XT1033"))){
						 imageBateria.setImageDrawable(getResources().getDrawable(R.drawable.bate_cargado));
						// Para poder scoger la descripcion.user_en para hablar en ingles.
						 CharSequence cargabat = getString(R.string.descripcincaraBateria);
						 imageBateria.setContentDescription(String.valueOf(carga)+cargabat);
					 } else {
						 bateriatex.setTextColor(getResources().getColor(R.color.HoloBlanSUA));				
						 imageBateria.setImageDrawable(getResources().getDrawable(R.drawable.bate_100));
						// Para poder scoger la descripcion.user_en para hablar en ingles.
						 CharSequence cargabat = getString(R.string.descripcincaraBateria);
						 imageBateria.setContentDescription(String.valueOf(carga)+cargabat);
					 }
				}
		}
	};	
		}
