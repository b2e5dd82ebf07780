/*
 * Checks the content screens opened from a one-item home menu. An HTML content page has its own
 * back stack, a toolbar menu, a stored text size and a reload with optimizing off. A URL page
 * shows in an inner browser, and a commodity list's rows open their actions. The file also covers
 * failed loads and connection failures. tapHome swaps the server's home menu, and the After hook
 * restores it and clears the failing ContentShow path. WebView loads are read back from
 * Robolectric's shadow, which records the data and URLs it is given.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

import cn.ralrotra.client2605853.component.AlertDialogActivity;
import cn.ralrotra.client2605853.view.CommodityDetailPageView;
import cn.ralrotra.client2605853.view.ContentShowView;
import cn.ralrotra.client2605853.view.InnerWebView;
import standin.ContentPart;
import unnamed.ActionItem;

/** Content pages 61 and 62, commodity page 71 and the failed lists "members" and "closed" of the stand-in's seed. */
public class ContentTest extends ServerTest {
	private JSONArray homeMenu;

	@Before
	public void keepHomeMenu() throws Exception{
		// The htmlshow preferences are cleared, so a text size stored by one test does not carry
		// into the next.
		homeMenu=server.home().getJSONArray("menu");
		app.getSharedPreferences("htmlshow",0).edit().clear().commit();
	}

	@After
	public void restoreServer() throws Exception{
		// server.failing holds the path prefixes that fail; removing this one after each test
		// keeps a failed test from leaving it set.
		server.failing.remove("/content/ContentShow.");
		server.home().put("menu",homeMenu);
	}

	@Test
	public void contentItemShowsItsHtmlALinkLoadsAnotherAndBackReturnsThenCloses() throws Exception{
		BaseActivity screen=open(new JSONObject().put("actionType",ActionItem.TYPE_CONTENT).put("actionId",61));
		ContentShowView page=(ContentShowView)screen.contentLayout.getChildAt(0);
		waitFor(()->html(page).contains("Brewing green tea</h1>"));
		assertEquals("Brewing green tea",screen.getTitle().toString());
		// Returning true means the page handles content:62 itself and loads page 62 into the same
		// view.
		assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,"content:62"));
		waitFor(()->html(page).contains("70 to 80 degrees"));
		// The toolbar's first child is its back control. The first tap returns to page 61; the
		// second, with no earlier page left, finishes the screen.
		View back=((ViewGroup)page.toolbar).getChildAt(0);
		back.performClick();
		waitFor(()->html(page).contains("Brewing green tea</h1>"));
		back.performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void menuKeepsTheTextSizeTurnsOptimizeOffAndOpensTheBrowser() throws Exception{
		BaseActivity screen=open(new JSONObject().put("actionType",ActionItem.TYPE_CONTENT).put("actionId",61));
		ContentShowView page=(ContentShowView)screen.contentLayout.getChildAt(0);
		waitFor(()->html(page).contains("Brewing green tea</h1>"));
		// Menu item 1 opens the text size choices, and choice 2 of that dialog sets a zoom of 150.
		menu(page).performIdentifierAction(1,0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(150,page.webView.getSettings().getTextZoom());
		// A fresh screen for the same intent reads back 150, showing that the size was stored and
		// not only applied.
		BaseActivity again=Robolectric.buildActivity(BaseActivity.class,screen.getIntent()).setup().get();
		assertEquals(150,((ContentShowView)again.contentLayout.getChildAt(0)).webView.getSettings().getTextZoom());

		assertFalse(html(page).contains("style="));
		// Item 2 reloads with optimizing off: the request carries NoOptimize=1, and the page
		// returns with its inline styles.
		menu(page).performIdentifierAction(2,0);
		waitFor(()->html(page).contains("<h1 style=\"color:#2e7d32\">"));
		Map<String,String> query=ContentPart.requests.get(ContentPart.requests.size()-1);
		assertEquals("1",query.get("NoOptimize"));
		assertEquals("1",query.get("Page"));

		// Item 3 opens the page's own address in an outside browser with ACTION_VIEW.
		menu(page).performIdentifierAction(3,0);
		Intent browser=shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,browser.getAction());
		assertEquals(app.getString(R.string.server_url)+"/pages/brewing.html",browser.getDataString());
	}

	@Test
	public void urlActionShowsItsPageInTheBrowserWhoseFloatingBackGoesBackThenCloses() throws Exception{
		String first=app.getString(R.string.server_url)+"/pages/teapots.html",second=app.getString(R.string.server_url)+"/pages/cups.html";
		BaseActivity screen=open(new JSONObject().put("actionType",ActionItem.TYPE_URL).put("url",first));
		InnerWebView browser=(InnerWebView)screen.contentLayout.getChildAt(0);
		// A URL action is loaded with loadUrl, not passed in as data.
		assertEquals(first,shadowOf(browser.webView).getLastLoadedUrl());
		// the WebView's own history of the pages it loads
		shadowOf(browser.webView).pushEntryToHistory(first);
		// Returning false leaves ordinary links to the WebView; the test then follows the link
		// itself and records it in the history.
		assertFalse(shadowOf(browser.webView).getWebViewClient().shouldOverrideUrlLoading(browser.webView,second));
		browser.webView.loadUrl(second);
		shadowOf(browser.webView).pushEntryToHistory(second);
		// The floating back reacts to touch events, so tap sends a down and an up. With history
		// left it goes back; with none it finishes the screen.
		tap(browser.goback);
		assertEquals(first,browser.webView.getOriginalUrl());
		assertFalse(screen.isFinishing());
		tap(browser.goback);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void commodityPageShowsRowsWithImageAndTitleAndARowOpensItsAction() throws Exception{
		BaseActivity screen=open(new JSONObject().put("actionType",ActionItem.TYPE_COMMODITY).put("actionId",71));
		ListView rows=CommodityDetailPageView.getListView((CommodityDetailPageView)screen.contentLayout.getChildAt(0));
		// Both rows of page 71 must be laid out before their child views are read.
		waitFor(()->rows.getChildCount()==2);
		assertEquals("Porcelain cups",((TextView)rows.getChildAt(1).findViewById(R.id.itemname)).getText().toString());
		ImageView image=(ImageView)rows.getChildAt(0).findViewById(R.id.itemlogo);
		// The image first shows the screen's default bitmap, and the wait ends when the downloaded
		// one replaces it.
		waitFor(()->image.getDrawable() instanceof BitmapDrawable&&((BitmapDrawable)image.getDrawable()).getBitmap()!=screen.defaultImage);
		rows.getChildAt(0).performClick();
		// A row click starts a screen carrying the row's ActionItem, here a URL action.
		ActionItem opened=(ActionItem)shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(app.getString(R.string.server_url)+"/pages/teapots.html",opened.url);
	}

	@Test
	public void failedLoadsOfferTheirActionOrCloseAndAConnectionFailureRetriesOrExits() throws Exception{
		// A list that fails on the server opens AlertDialogActivity for a result, showing the
		// server's message; its positive button starts the action the failure offers.
		main home=tapHome(new JSONObject().put("sourceId","members").put("title","Members"));
		waitFor(()->shadowOf(home).peekNextStartedActivityForResult()!=null);
		Intent intent=shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(AlertDialogActivity.class.getName(),intent.getComponent().getClassName());
		AlertDialogActivity dialog=Robolectric.buildActivity(AlertDialogActivity.class,intent).setup().get();
		assertEquals("Members only",String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->shadowOf(dialog).peekNextStartedActivity()!=null);
		assertEquals("Browse the shop",((ActionItem)shadowOf(dialog).getNextStartedActivity().getSerializableExtra("ActionItem")).title);

		// A failure that offers no action makes the positive button close the dialog screen with
		// result code 1.
		main again=tapHome(new JSONObject().put("sourceId","closed").put("title","Closed"));
		waitFor(()->shadowOf(again).peekNextStartedActivityForResult()!=null);
		AlertDialogActivity closed=Robolectric.buildActivity(AlertDialogActivity.class,shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->closed.isFinishing());
		assertEquals(1,shadowOf(closed).getResultCode());

		// Now the commodity page's load fails, and a warning with Retry appears. The path is
		// cleared before Retry, so the second load fills both rows.
		server.failing.add("/content/ContentShow.");
		BaseActivity screen=open(new JSONObject().put("actionType",ActionItem.TYPE_COMMODITY).put("actionId",71));
		ListView rows=CommodityDetailPageView.getListView((CommodityDetailPageView)screen.contentLayout.getChildAt(0));
		waitFor(()->warning()!=null);
		server.failing.remove("/content/ContentShow.");
		warning().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->rows.getCount()==2);
		// The path fails again, so the refresh below warns once more, and the negative button
		// leaves the screen.
		server.failing.add("/content/ContentShow.");
		// The menu key opens the screen's own menu as the root layout's second child; Refresh is
		// clicked through the label's parent row.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_MENU));
		waitFor(()->ListScreensTest.texts(screen.rootLayout.getChildAt(1)).contains("Refresh"));
		for(TextView label:ListScreensTest.all(screen.rootLayout.getChildAt(1),TextView.class))
			if(label.getText().toString().equals("Refresh"))
				((View)label.getParent()).performClick();
		waitFor(()->warning()!=null);
		warning().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(()->screen.isFinishing());
	}

	/** The latest dialog if it is the warning with Retry. */
	private static AlertDialog warning(){
		// The warning is told apart from other dialogs by its positive button reading Retry.
		AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
		return dialog!=null&&dialog.getButton(DialogInterface.BUTTON_POSITIVE)!=null
				&&"Retry".equals(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString())?dialog:null;
	}

	private static String html(ContentShowView page){
		// Gives the last HTML passed to loadDataWithBaseURL, or an empty string before any load,
		// so waits on contains never meet null.
		return shadowOf(page.webView).getLastLoadDataWithBaseURL()==null?"":shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
	}

	/** The page's menu, opened from its toolbar. */
	private static Menu menu(ContentShowView page){
		((ViewGroup)page.toolbar).getChildAt(2).performClick();
		// The toolbar's third child opens the popup menu read here.
		return ShadowPopupMenu.getLatestPopupMenu().getMenu();
	}

	private static void tap(View view){
		// A down at time 0 and an up 10 ms later at the same point make a short press that the
		// view takes as a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_DOWN,5,5,0));
		view.dispatchTouchEvent(MotionEvent.obtain(0,10,MotionEvent.ACTION_UP,5,5,0));
	}

	/** Starts the home with one menu item of this action and taps it. */
	private main tapHome(JSONObject action) throws Exception{
		// One group holding only this action replaces the server's home menu, so item 0 of the
		// menu grid is that action.
		server.home().put("menu",new JSONArray().put(new JSONObject().put("title","Entry").put("items",new JSONArray().put(action))));
		main home=startHome();
		GridView menu=(GridView)home.findViewById(R.id.menuGridView);
		waitFor(()->menu.getAdapter()!=null);
		menu.performItemClick(null,0,0);
		return home;
	}

	private BaseActivity open(JSONObject action) throws Exception{
		main home=tapHome(action);
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		// The started intent is only recorded, so the screen it names is built and set up here.
		return Robolectric.buildActivity(BaseActivity.class,shadowOf(home).getNextStartedActivity()).setup().get();
	}
}
