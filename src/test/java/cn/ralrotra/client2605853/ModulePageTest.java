/*
 * Robolectric tests check the home's module page, which each test adds to server.home() from
 * seed.json and removes again afterwards, so other tests see a home without it. start opens main
 * with a stored login through startHome and waits until the module container is visible. The tests
 * check the self-advancing gallery and its point indicator, the grid, list, framed image, top text
 * and search box, and that taps start a BaseActivity carrying an ActionItem and, for a grouped
 * item, an InnerItem. The last test counts the live threads running unnamed.AutoS classes, to see
 * the gallery slide threads start with the home and end with it.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import cn.ralrotra.client2605853.component.MyGallery;
import cn.ralrotra.client2605853.component.PointPageView;
import standin.StandInServer;
import unnamed.ActionItem;
import unnamed.InnerItem;

public class ModulePageTest extends ServerTest {
	@Before
	public void putModulePage() throws Exception{
		// The seed is read as UTF-8 from the resource beside StandInServer.
		JSONObject seed=new JSONObject(new String(StandInServer.class.getResourceAsStream("seed.json").readAllBytes(),"UTF-8"));
		server.home().put("modulePage",seed.getJSONObject("modulePage"));
	}

	@After
	public void removeModulePage() throws Exception{
		server.home().remove("modulePage");
	}

	/** The launcher with a stored login, once its module page shows. */
	private View start() throws Exception{
		main activity=startHome();
		View page=activity.findViewById(R.id.moduleContainer);
		waitFor(()->page.getVisibility()==View.VISIBLE);
		return page;
	}

	private static String imageUrl(AdapterView<?> view,int position){
		// The adapter keeps each cell's image URL in the ItemImage tag; a fresh view is built for
		// the position.
		return (String)view.getAdapter().getView(position,null,view).findViewById(R.id.ItemImage).getTag();
	}

	/** The screen of the action that a tap opened. */
	private Intent started(){
		// The tests take the next start from the application's shadow and expect every tap to open
		// a BaseActivity.
		Intent intent=shadowOf(app).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(),intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void homeShowsTheModulesAndTheGallerySlidesWithItsPoints() throws Exception{
		View page=start();
		MyGallery gallery=page.findViewById(R.id.Gallery1);
		PointPageView points=page.findViewById(R.id.PointView01);
		assertEquals(3,gallery.getCount());
		assertEquals(3,points.getChildCount());
		// The first point is lit at first; the gallery moves on to item 1 by itself, and the point
		// follows, leaving point 0 unlit.
		assertTrue(points.getChildAt(0).isSelected());
		// an item without its own image shows its content's picture, else the content's thumbnail
		assertTrue(imageUrl(gallery,1).contains("/images/cups.png"));
		assertTrue(imageUrl(gallery,2).contains("/images/leaves.png"));
		waitFor(()->gallery.getSelectedItemPosition()==1);
		waitFor(()->points.getChildAt(1).isSelected());
		assertFalse(points.getChildAt(0).isSelected());

		GridView grid=page.findViewById(R.id.GridView1);
		assertEquals(3,grid.getNumColumns());
		assertEquals("Tea sets",((TextView)grid.getAdapter().getView(1,null,grid).findViewById(R.id.ItemText)).getText().toString());
		ListView list=page.findViewById(R.id.ListView1);
		assertEquals(2,list.getAdapter().getCount());
		ImageView frame=page.findViewById(R.id.ImageView1);
		// The tag holds the frame's image URL; a drawable 32 pixels wide shows that the download
		// was set.
		waitFor(()->frame.getTag().toString().contains("/images/shop.png")&&frame.getDrawable().getIntrinsicWidth()==32);
		TextView top=page.findViewById(R.id.TextView01);
		assertEquals("Free delivery this week",top.getText().toString());
		// The top text's color is opaque ARGB 0xffe65100.
		assertEquals(0xffe65100,top.getCurrentTextColor());
		assertEquals(View.VISIBLE,page.findViewById(R.id.SearchInput).getVisibility());
	}

	@Test
	public void tapsOpenTheItemsActionsAndTheSearchItsUrl() throws Exception{
		View page=start();
		GridView grid=page.findViewById(R.id.GridView1);
		// Item 0 has a single action: its page loads in an InnerWebView, and no InnerItem is
		// passed on.
		grid.performItemClick(grid.getChildAt(0),0,0);
		Intent single=started();
		assertTrue(((ActionItem)single.getSerializableExtra("ActionItem")).url.endsWith("/pages/teapots.html"));
		BaseActivity screen=Robolectric.buildActivity(BaseActivity.class,single).setup().get();
		assertTrue(shadowOf(((cn.ralrotra.client2605853.view.InnerWebView)screen.contentLayout.getChildAt(0)).webView).getLastLoadedUrl().endsWith("/pages/teapots.html"));
		assertNull(single.getSerializableExtra("InnerItem"));

		// Item 1 is a group: it passes an InnerItem flagged grouped with the group's two actions.
		grid.performItemClick(grid.getChildAt(1),1,1);
		Intent group=started();
		assertTrue(((ActionItem)group.getSerializableExtra("ActionItem")).url.endsWith("/pages/sets.html"));
		InnerItem inner=(InnerItem)group.getSerializableExtra("InnerItem");
		assertTrue(inner.grouped);
		assertEquals(2,inner.actionGroup.actions.size());

		((EditText)page.findViewById(R.id.SearchInput)).setText("green tea");
		// Tapping the search label opens the search page with the words form-encoded, the space as
		// a plus.
		page.findViewById(R.id.SearchLabel).performClick();
		assertTrue(((ActionItem)started().getSerializableExtra("ActionItem")).url.endsWith("/pages/search.html?word=green+tea"));
	}

	@Test
	public void aCellReusedForAnItemWithoutImageDropsItsPictureAndClosingTheHomeStopsTheGalleries() throws Exception{
		// A fourth item in module 2 with a title and no image.
		server.home().getJSONObject("modulePage").getJSONArray("modules").getJSONObject(2).getJSONArray("items").put(new JSONObject().put("title","Notes"));
		// Slide threads already alive before this home is built, since earlier homes may still be
		// running theirs.
		long others=slideThreads();
		app.getSharedPreferences("login",Context.MODE_PRIVATE).edit().putString("loginstr","demo-7f3a91").commit();
		ActivityController<main> home=Robolectric.buildActivity(main.class).setup();
		// Building through a controller lets the test drive the home's lifecycle later; at least
		// two new slide threads are expected.
		waitFor(()->home.get().findViewById(R.id.GridView1)!=null&&slideThreads()>=others+2);
		GridView grid=home.get().findViewById(R.id.GridView1);
		ImageView image=grid.getChildAt(0).findViewById(R.id.ItemImage);
		waitFor(()->image.getDrawable()!=null&&image.getDrawable().getIntrinsicWidth()==32);
		// Reusing cell 0's view for the item without an image must clear the drawable it was
		// showing.
		grid.getAdapter().getView(3,grid.getChildAt(0),grid);
		assertNull(image.getDrawable());
		home.pause().stop().destroy();
		// Destroying the home stops its slide threads, bringing the count back to where it
		// started.
		waitFor(()->slideThreads()<=others);
	}

	/** The threads that slide a gallery now. */
	private static long slideThreads(){
		// Counts the threads that have a frame of any class whose name begins with unnamed.AutoS
		// anywhere in their stack.
		return Thread.getAllStackTraces().values().stream()
				.filter(stack->Arrays.stream(stack).anyMatch(frame->frame.getClassName().startsWith("unnamed.AutoS"))).count();
	}
}
