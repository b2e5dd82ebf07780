/*
 * Tests the home's "Nearby" map screen and the shake screens opened from its menu bar. openNearby
 * taps the group, and show builds the started BaseActivity, keeping its controller in shown.
 * openFromMenu opens a menu-bar entry from any screen, and map state is read through
 * CListMapView's static accessors. Shake tests register a shadow accelerometer, push sensor
 * events, then check the sound, the result layout, its pictures and the actions started. @After
 * clears the failing content-list path the shake failure case sets.
 */
package cn.ralrotra.client2605853;

import static cn.ralrotra.client2605853.ListScreensTest.all;
import static cn.ralrotra.client2605853.ListScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import cn.ralrotra.client2605853.view.CListMapView;
import cn.ralrotra.client2605853.view.CShakeView;
import unnamed.ActionItem;

/** The home's "Nearby": seed.json's tea houses on the map (one without a position) and the shake lists in its menu bar. */
public class MapShakeTest extends ServerTest {
	/**
	 * The last screen's controller; the shake loop destroys each earlier screen through it before
	 * opening the next.
	 */
	private ActivityController<BaseActivity> shown;

	@After
	public void restoreServer(){
		server.failing.remove("/content/ContentList.");
	}

	@Test
	public void markerShowsItsTitleThenOpensItsActionOrTheMapCardWhoseCallRowDials() throws Exception{
		BaseActivity screen=openNearby();
		MapView map=CListMapView.getMapView();
		ItemizedOverlay markers=(ItemizedOverlay)map.getOverlays().get(0);
		assertEquals(2,markers.size());
		View popup=CListMapView.getPopupView();
		// The first tap on a marker shows its title in the popup; a second tap on the same marker
		// opens its action.
		tap(map,markers,0);
		assertEquals(View.VISIBLE,popup.getVisibility());
		assertEquals("Jade Tea House",((TextView)popup.findViewById(R.id.list_item_text)).getText().toString());
		tap(map,markers,0);
		waitFor(()->shadowOf(screen).peekNextStartedActivity()!=null);
		assertEquals("Our teas",((ActionItem)shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).title);

		// On the second marker, the second tap opens MapCardActivity instead of a list.
		tap(map,markers,1);
		assertEquals("Lotus Pavilion",((TextView)popup.findViewById(R.id.list_item_text)).getText().toString());
		tap(map,markers,1);
		Intent opened=shadowOf(screen).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(),opened.getComponent().getClassName());
		MapCardActivity card=Robolectric.buildActivity(MapCardActivity.class,opened).setup().get();
		ImageView image=(ImageView)card.findViewById(R.id.loadImage);
		// Waits until the card's picture replaces defaultImage, then checks that the bitmap is 320
		// pixels wide.
		waitFor(()->image.getDrawable() instanceof BitmapDrawable&&((BitmapDrawable)image.getDrawable()).getBitmap()!=card.defaultImage);
		assertEquals(320,((BitmapDrawable)image.getDrawable()).getBitmap().getWidth());
		assertTrue(texts(card.contentLayout).containsAll(java.util.Arrays.asList("Lotus Pavilion","8 Lake Street","Tea ceremony on Sundays","021-5550188")));
		assertEquals("Lotus Pavilion",card.getTitle().toString());
		// The call row starts ACTION_DIAL with a "tel:" URI built from the shown phone number.
		card.findViewById(R.id.callShow).performClick();
		Intent dial=shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL,dial.getAction());
		assertEquals("tel:021-5550188",dial.getData().toString());
	}

	@Test
	public void locateButtonStartsLocationThatMovesTheMapAndStopsIt() throws Exception{
		BaseActivity screen=openNearby();
		CListMapView view=(CListMapView)screen.contentLayout.getChildAt(0);
		View locate=CListMapView.getLocateButton(view);
		LocationClient client=CListMapView.getLocationClient(view);
		locate.performClick();
		assertTrue(client.isStarted());
		assertEquals(R.drawable.map_locate_on,shadowOf(locate.getBackground()).getCreatedFromResId());
		// Degrees become E6 integers: 31.25 × 1,000,000 = 31250000 and 121.5 × 1,000,000 =
		// 121500000.
		BDLocation fix=new BDLocation();
		fix.setLatitude(31.25);
		fix.setLongitude(121.5);
		// After the fix is delivered to the client, the map centre moves to it.
		LocationClient.handFix(fix);
		waitFor(()->CListMapView.getMapView().getMapCenter().getLatitudeE6()==31250000);
		assertEquals(121500000,CListMapView.getMapView().getMapCenter().getLongitudeE6());
		// A second click stops the client and switches the icon back to the off drawable.
		locate.performClick();
		assertFalse(client.isStarted());
		assertEquals(R.drawable.map_locate_off,shadowOf(locate.getBackground()).getCreatedFromResId());
	}

	@Test
	public void shakePlaysTheSoundShowsAResultOfItsTypeThatOpensItsActionAndAFailureExits() throws Exception{
		SensorManager sensors=(SensorManager)app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer=ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Registers an accelerometer with the shadow SensorManager so the shake view has a sensor
		// to listen to.
		shadowOf(sensors).addSensor(accelerometer);
		// These arrays share an index per shake type: menu label, layout that must show, and
		// expected text, where null skips the text check.
		String[] menu={"Shake for a tea","Shake with friends","Shake for a task","Shake for a poster"};
		int[] layouts={R.id.shake_header,R.id.shake_user,R.id.shake_action,R.id.shake_theme};
		String[] expected={"Tip: brew at 80 degrees","Mei:","Taste five teas",null};
		BaseActivity screen=null;
		CShakeView view=null;
		for(int type=0;type<menu.length;type++){
			// Each type opens from a fresh Nearby map, and every screen before the last is
			// destroyed by the end of its iteration.
			BaseActivity opened=screen=openFromMenu(openNearby(),menu[type]);
			view=(CShakeView)screen.contentLayout.getChildAt(0);
			View result=view.findViewById(R.id.shake_result);
			assertEquals(View.GONE,result.getVisibility());
			// A reading of (3, 25, 9.8) stamped with the current time counts as a shake: the sound
			// plays and the result appears.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,new float[]{3,25,9.8f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
			assertTrue(shadowOf(CShakeView.getSoundPlayer(view).soundPool).wasResourcePlayed(R.raw.shake));
			waitFor(()->result.getVisibility()==View.VISIBLE);
			// The hint becomes INVISIBLE rather than GONE.
			assertEquals(View.INVISIBLE,view.findViewById(R.id.shake_hint).getVisibility());
			View layout=view.findViewById(layouts[type]);
			assertTrue(layout.isShown());
			assertTrue(texts(layout).toString(),expected[type]==null||texts(layout).contains(expected[type]));
			// Only the task type shows the done state drawable.
			if(type==2)
				assertEquals(R.drawable.shake_state_done,shadowOf(((ImageView)view.findViewById(R.id.shake_action_state)).getDrawable()).getCreatedFromResId());
			waitFor(()->{
				for(ImageView image:all(layout,ImageView.class))
					if(image.getDrawable() instanceof BitmapDrawable&&((BitmapDrawable)image.getDrawable()).getBitmap()!=opened.defaultImage)
						return true;
				return false;
			});
			if(type<menu.length-1)
				shown.pause().stop().destroy();
		}
		// The last screen, the poster type, stays alive so its result can be clicked and its
		// failure case run.
		view.findViewById(R.id.shake_theme).performClick();
		BaseActivity shaken=screen;
		waitFor(()->shadowOf(shaken).peekNextStartedActivity()!=null);
		assertEquals("Spring teas",((ActionItem)shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).title);

		server.failing.add("/content/ContentList.");
		// Runs the main looper two seconds ahead, then shakes along the x axis with content list
		// requests failing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,new float[]{25,3,9.8f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The failure alert shows the shake_load_error text, and its negative button finishes the
		// screen.
		assertEquals(app.getString(R.string.shake_load_error),String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(()->shaken.isFinishing());
	}

	/** The home's "Nearby" group: its first item, the tea houses' map, opens. */
	private BaseActivity openNearby() throws Exception{
		main home=tapGroup("Nearby");
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		return show(shadowOf(home).getNextStartedActivity());
	}

	private BaseActivity openFromMenu(BaseActivity screen,String label) throws Exception{
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_MENU));
		View bar=screen.rootLayout.getChildAt(1);
		// Clicks the parent row of every bar label that matches.
		waitFor(()->texts(bar).contains(label));
		for(TextView text:all(bar,TextView.class))
			if(text.getText().toString().equals(label))
				((View)text.getParent()).performClick();
		waitFor(()->shadowOf(screen).peekNextStartedActivity()!=null);
		return show(shadowOf(screen).getNextStartedActivity());
	}

	private BaseActivity show(Intent intent) throws Exception{
		// Replaces shown on every call, so only the newest screen's controller is kept.
		shown=Robolectric.buildActivity(BaseActivity.class,intent).setup();
		BaseActivity screen=shown.get();
		waitFor(()->screen.contentLayout.getChildCount()>0);
		return screen;
	}

	/** A finger's tap just above the point of that marker. */
	private void tap(MapView map,ItemizedOverlay markers,int index){
		// Projects the marker's position to screen pixels.
		Point at=map.getProjection().toPixels(markers.getItem(index).getPoint(),null);
		// Down and up are both 4 pixels above the marker's point, with no movement between them.
		map.dispatchTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_DOWN,at.x,at.y-4,0));
		map.dispatchTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_UP,at.x,at.y-4,0));
	}
}
