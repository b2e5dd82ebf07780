/*
 * Listens to the accelerometer between start and stop. It calls controller.playShake when the
 * reading's magnitude passes THRESHOLD and at least GAP milliseconds have passed since the last
 * shake. start does nothing on a device without an accelerometer. stop has to be called, or the
 * manager keeps this listener registered.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Tells the shake screen of a shake: the accelerometer reads more than twice gravity, at most one
 * shake a second.
 */
public final class ShakeDetector implements SensorEventListener {
	private static final float THRESHOLD=2*SensorManager.GRAVITY_EARTH;
	private static final long GAP=1000;
	private final SensorManager sensorManager;
	private final ShakeViewController controller;
	/**
	 * Starting at -GAP lets the first shake pass the gap test even at low uptime: now=500 gives
	 * 500-(-1000)=1500, which is at least 1000.
	 */
	private long lastShake=-GAP;

	public ShakeDetector(Context context,ShakeViewController controller){
		sensorManager=(SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		this.controller=controller;
	}

	public void start(){
		Sensor sensor=sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if(sensor!=null)
			sensorManager.registerListener(this,sensor,SensorManager.SENSOR_DELAY_UI);
	}

	public void stop(){
		sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event){
		float x=event.values[0],y=event.values[1],z=event.values[2];
		long now=SystemClock.uptimeMillis();
		// The magnitude includes gravity, about 9.81 at rest, so a trigger needs more than about
		// 19.6 m/s². uptimeMillis does not jump when the wall clock is changed.
		if(Math.sqrt(x*x+y*y+z*z)>THRESHOLD&&now-lastShake>=GAP){
			lastShake=now;
			controller.playShake();
		}
	}

	public void onAccuracyChanged(Sensor sensor,int accuracy){
	}
}
