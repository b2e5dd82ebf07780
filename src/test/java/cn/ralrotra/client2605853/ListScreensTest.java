/*
 * Checks the list screens under Robolectric, reaching each one through the home. tapHomeMenu
 * replaces the server's home menu with one entry holding the given actions, starts home and taps
 * it; open then builds the started BaseActivity and waits for its content. The helpers all, texts
 * and message read view trees and dialogs, and ItemTest and MapShakeTest reuse them. Tests turn on
 * failures for content list requests through server.failing. @After removes that path and restores
 * the saved home menu, so the next test sees the seed.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2605853.view.CListFullView;
import cn.ralrotra.client2605853.view.CListGalleryView;
import cn.ralrotra.client2605853.view.CListGridImgTxtView;
import cn.ralrotra.client2605853.view.CListGridView;
import cn.ralrotra.client2605853.view.CListView;
import unnamed.ActionItem;
import unnamed.ContentItem;

/** Lists of the stand-in's "shop" (55 teas, 50 a page; groups; categories Green and Black). */
public class ListScreensTest extends ServerTest {
	/**
	 * Saved before each test, because tapHomeMenu overwrites the server's menu.
	 */
	private JSONArray homeMenu;

	@Before
	public void keepHomeMenu() throws Exception{
		homeMenu=server.home().getJSONArray("menu");
	}

	@After
	public void restoreServer() throws Exception{
		// Removing the failing path here stops a test that ends early from leaving requests
		// failing for the next one.
		server.failing.remove("/content/ContentList.");
		server.home().put("menu",homeMenu);
	}

	@Test
	public void listActionShowsItsItemsInTheViewOfItsTypeWithImages() throws Exception{
		// Indexed by view type; type 5 also yields a CListView.
		Class[] views={CListView.class,CListGridView.class,CListGalleryView.class,CListGridImgTxtView.class,CListFullView.class,CListView.class};
		// Each total sums the counts of every AdapterView in the view; type 2, for example,
		// expects 2+50+2 = 54 across its three adapters.
		int[] shown={50,50,2+50+2,2+2,50,50};
		for(int type=0;type<views.length;type++){
			BaseActivity screen=open(action("shop",type));
			View view=screen.contentLayout.getChildAt(0);
			assertEquals(views[type],view.getClass());
			int count=0;
			for(AdapterView list:all(view,AdapterView.class))
				count+=list.getCount();
			assertEquals(shown[type],count);
			// Types 1 and 3 are exempt from the check for the first item's title.
			assertTrue(type==1||type==3||texts(view).contains("Sencha no. 1"));
			// Passes once any ImageView holds a bitmap other than the screen's defaultImage,
			// meaning a picture has loaded.
			waitFor(()->{
				for(ImageView image:all(view,ImageView.class)){
					if(image.getDrawable() instanceof BitmapDrawable&&((BitmapDrawable)image.getDrawable()).getBitmap()!=screen.defaultImage)
						return true;
				}
				return false;
			});
		}
	}

	@Test
	public void scrollingLoadsPagesToTheLastRefreshReloadsAndCategoriesSwitch() throws Exception{
		BaseActivity screen=open(action("shop",0));
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		// Selecting row 49, the last of the first page of 50, loads the second page, bringing the
		// count to 55.
		list.setSelection(49);
		waitFor(()->list.getCount()==55);
		list.setSelection(54);
		waitFor(()->list.getLastVisiblePosition()==54);
		// After the last item the footer is GONE.
		assertEquals(View.GONE,CListView.getFooterView((CListView)screen.contentLayout.getChildAt(0)).getVisibility());
		// Refresh reloads from the first page, so the count drops back to 50.
		menuItem(screen,"Refresh").performClick();
		waitFor(()->list.getCount()==50);

		BaseActivity gallery=open(action("shop",2));
		click(gallery,"Black");
		// The second AdapterView on the gallery screen reacts to the category tab, reaching 27
		// entries for Black.
		AdapterView banners=all(gallery.contentLayout,AdapterView.class).get(1);
		waitFor(()->banners.getCount()==27);
		assertTrue(texts(gallery.contentLayout).contains("Darjeeling no. 2"));

		BaseActivity tabs=open(action("shop",3));
		AdapterView groups=all(tabs.contentLayout,AdapterView.class).get(1);
		click(tabs,"Green");
		waitFor(()->groups.getCount()==1);
		// Tapping the first image in the groups list grows it from 1 entry to 2.
		all(groups,ImageView.class).get(0).performClick();
		waitFor(()->groups.getCount()==2);
	}

	@Test
	public void tappingAnItemOpensItsAction() throws Exception{
		BaseActivity screen=open(action("shop",0));
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		list.getChildAt(0).performClick();
		waitFor(()->shadowOf(screen).peekNextStartedActivity()!=null);
		// The tapped row's action opens a full list of 28 rows.
		BaseActivity opened=Robolectric.buildActivity(BaseActivity.class,shadowOf(screen).getNextStartedActivity()).setup().get();
		waitFor(()->opened.contentLayout.getChildCount()>0);
		assertEquals(CListFullView.class,opened.contentLayout.getChildAt(0).getClass());
		assertEquals(28,all(opened.contentLayout,ListView.class).get(0).getCount());
	}

	@Test
	public void failedOrEmptyLoadShowsErrorWithRetryAndExit() throws Exception{
		main home=tapHomeMenu(action("empty",0));
		// An empty result shows an alert and starts no screen.
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&"Nothing here yet".equals(message(ShadowAlertDialog.getLatestAlertDialog())));
		assertNull(shadowOf(home).peekNextStartedActivity());

		BaseActivity screen=open(action("shop",0));
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		// Failure is switched on before scrolling, so the page-2 load fails and the alert offers
		// Retry as its positive button and Exit as its negative one.
		server.failing.add("/content/ContentList.");
		list.setSelection(49);
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)!=null
				&&"Retry".equals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
		AlertDialog failed=ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit",failed.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Failure is cleared before Retry, so the retried load succeeds and reaches 55.
		server.failing.remove("/content/ContentList.");
		failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->list.getCount()==55);

		server.failing.add("/content/ContentList.");
		menuItem(screen,"Refresh").performClick();
		// Waits for a new dialog object, not the earlier one; its Exit button finishes the screen.
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=failed);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(()->screen.isFinishing());
	}

	@Test
	public void gridAndFullListPageThroughTheirOwnTasksAndRetryAfterAFailure() throws Exception{
		BaseActivity grid=open(action("shop",1));
		AdapterView cells=all(grid.contentLayout,AdapterView.class).get(0);
		cells.setSelection(49);
		// The grid pages through to 55 and its progress dialog must be hidden afterwards.
		waitFor(()->cells.getCount()==55&&!CListGridView.getProgressDialog((CListGridView)grid.contentLayout.getChildAt(0)).isShowing());

		BaseActivity full=open(action("shop",4));
		ListView rows=all(full.contentLayout,ListView.class).get(0);
		server.failing.add("/content/ContentList.");
		rows.setSelection(49);
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)!=null
				&&"Retry".equals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
		server.failing.remove("/content/ContentList.");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->rows.getCount()==55);
		// Position 50 is the first item of the second page, which is the 51st item overall.
		assertEquals("Sencha no. 51",((ContentItem)rows.getAdapter().getItem(50)).title);
	}

	@Test
	public void menuKeyShowsTheBarWhoseItemsOpenTheirActionOrGoHome() throws Exception{
		ActionItem teas=action("shop",4);
		// The second action gets a title so it appears by name in the menu bar.
		teas.title="All teas";
		BaseActivity screen=open(action("shop",0),teas);
		// Child 1 of rootLayout is the menu bar, hidden until the Menu key is pressed.
		View bar=screen.rootLayout.getChildAt(1);
		assertEquals(View.GONE,bar.getVisibility());
		menuItem(screen,"All teas").performClick();
		// Tapping a bar item hides the bar again before its screen starts.
		assertEquals(View.GONE,bar.getVisibility());
		waitFor(()->shadowOf(screen).peekNextStartedActivity()!=null);
		assertEquals("All teas",((ActionItem)shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).title);

		menuItem(screen,"Home").performClick();
		Intent home=shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(),home.getComponent().getClassName());
		// The flags must equal exactly CLEAR_TOP plus SINGLE_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP,home.getFlags());
	}

	/**
	 * Builds an action with only sourceId and viewType set, which tapHomeMenu copies into the
	 * server menu.
	 */
	static ActionItem action(String sourceId,int viewType){
		ActionItem item=new ActionItem();
		item.sourceId=sourceId;
		item.viewType=viewType;
		return item;
	}

	/** Starts the home with one menu item, a group of these actions, and taps it. */
	private main tapHomeMenu(ActionItem... actions) throws Exception{
		JSONArray items=new JSONArray();
		for(ActionItem action:actions)
			items.put(new JSONObject().put("sourceId",action.sourceId).put("viewType",action.viewType).put("title",action.title));
		// The menu holds one group called "Entry", so position 0 of the home's menu grid is that
		// group.
		server.home().put("menu",new JSONArray().put(new JSONObject().put("title","Entry").put("items",items)));
		main home=startHome();
		GridView menu=(GridView)home.findViewById(R.id.menuGridView);
		waitFor(()->menu.getAdapter()!=null);
		menu.performItemClick(null,0,0);
		return home;
	}

	/** Opens a list from the home's menu item; returns its screen once the list shows. */
	private BaseActivity open(ActionItem... actions) throws Exception{
		main home=tapHomeMenu(actions);
		// peek waits without consuming the intent; getNextStartedActivity then takes it from the
		// queue.
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		BaseActivity screen=Robolectric.buildActivity(BaseActivity.class,shadowOf(home).getNextStartedActivity()).setup().get();
		waitFor(()->screen.contentLayout.getChildCount()>0);
		return screen;
	}

	/** Shows the menu bar with the Menu key; returns its item of that label. */
	private View menuItem(BaseActivity screen,String label) throws Exception{
		// One ACTION_DOWN event of the Menu key is enough to show the bar.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_MENU));
		View bar=screen.rootLayout.getChildAt(1);
		assertEquals(View.VISIBLE,bar.getVisibility());
		waitFor(()->texts(bar).contains(label));
		for(TextView text:all(bar,TextView.class))
			if(text.getText().toString().equals(label))
				return (View)text.getParent();
		return null;
	}

	private void click(BaseActivity screen,String label) throws Exception{
		waitFor(()->texts(screen.contentLayout).contains(label));
		// Unlike ItemTest's click, this clicks every TextView with the label, shown or not.
		for(TextView text:all(screen.contentLayout,TextView.class))
			if(text.getText().toString().equals(label))
				text.performClick();
	}

	static String message(AlertDialog dialog){
		// String.valueOf turns a null message into "null", so comparisons with equals never throw.
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	/**
	 * Depth-first walk that includes the root itself when it matches and recurses only into
	 * ViewGroups.
	 */
	static <T extends View> List<T> all(View root,Class<T> type){
		List<T> found=new ArrayList<T>();
		if(type.isInstance(root))
			found.add(type.cast(root));
		for(int i=0;root instanceof ViewGroup&&i<((ViewGroup)root).getChildCount();i++)
			found.addAll(all(((ViewGroup)root).getChildAt(i),type));
		return found;
	}

	static List<String> texts(View root){
		List<String> texts=new ArrayList<String>();
		for(TextView text:all(root,TextView.class))
			if(text.isShown())
				texts.add(text.getText().toString());
		return texts;
	}
}
