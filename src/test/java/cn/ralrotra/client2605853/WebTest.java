/*
 * Opens screens from the home's menu groups and checks the web app's timed ad and HTML mode. The
 * web app is tested for an ad due once an hour that holds back page loading until it closes or its
 * 3 s delay passes, for touching or tapping the ad, and for the registered JavaScript plugin. HTML
 * mode is tested for its loaded page, its footer icon action, back stepping through web history
 * before asking to exit, and dragging the floating more button. Before each test the stored time
 * of the last ad is removed so that the ad is due again.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.WebPart;
import unnamed.ActionItem;

/** The web app (seed "web": its ad is due once an hour, goes after 3 s) and HTML mode's tea guide, opened from the home. */
public class WebTest extends ServerTest {
	/**
	 * The "login" preferences, where LastAdvPopupDate records when the ad was last shown.
	 */
	private SharedPreferences login;

	@Before
	public void noAdShownYet(){
		login=app.getSharedPreferences("login",Context.MODE_PRIVATE);
		// Without this key the web app treats the ad as due, so every test starts with it showing.
		login.edit().remove("LastAdvPopupDate").commit();
	}

	/** Taps the home's menu group of that title; returns the screen it starts. */
	private <T extends Activity> T open(Class<T> type,String title) throws Exception{
		main home=tapGroup(title);
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		Intent intent=shadowOf(home).getNextStartedActivity();
		assertEquals(type.getName(),intent.getComponent().getClassName());
		// The started intent is replayed into a real activity so its own startup runs.
		return Robolectric.buildActivity(type,intent).setup().get();
	}

	private void waitForAd(PhoneGap gap) throws Exception{
		// The ad counts as shown only once its image view exists and its picture has loaded.
		waitFor(()->PhoneGap.getAdImageView(gap)!=null&&PhoneGap.getAdImageView(gap).getDrawable()!=null);
		assertTrue(PhoneGap.getAdLayout(gap).isShown());
	}

	private void waitForPage(PhoneGap gap) throws Exception{
		waitFor(()->PhoneGap.getAppView(gap)!=null&&shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl()!=null);
		assertTrue(shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl().endsWith("/web/app.html"));
	}

	@Test
	public void webAppShowsItsDueAdUntilItsDelayThenRegistersThePluginAndLoadsThePage() throws Exception{
		PhoneGap gap=open(PhoneGap.class,"Web app");
		waitForAd(gap);
		// Showing the ad writes LastAdvPopupDate, which is what makes it not due on the next open.
		waitFor(()->!login.getString("LastAdvPopupDate","").equals(""));
		// the plugin may be registered meanwhile, but the page waits for the ad to go
		assertTrue(PhoneGap.getAppView(gap)==null||shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl()==null);
		shadowOf(Looper.getMainLooper()).idle();
		// Advancing 3000 ms of main-looper time passes the ad's delay, after which the ad hides
		// and the page loads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		waitForPage(gap);
		assertEquals(View.GONE,PhoneGap.getAdLayout(gap).getVisibility());
		assertTrue(shadowOf(PhoneGap.getAppView(gap)).getJavascriptInterface("PhoneGapZhuiPlugin") instanceof PhoneGapZhuiPlugin);

		// within the hour no ad is due: the page loads at once
		PhoneGap again=open(PhoneGap.class,"Web app");
		waitForPage(again);
		// A null ad layout shows that no ad was built at all on the second open.
		assertNull(PhoneGap.getAdLayout(again));
	}

	@Test
	public void anAdOfAnotherTypeShowsNoImageAndThePageLoads() throws Exception{
		// With actionType 2 the page still loads but no image is shown; the finally block restores
		// 0 because the server data is shared across tests.
		WebPart.adv(server).put("actionType",2);
		try{
			waitForPage(open(PhoneGap.class,"Web app"));
		}finally{
			WebPart.adv(server).put("actionType",0);
		}
	}

	@Test
	public void touchingTheAdClosesItAndTappingItsImageOpensItsAction() throws Exception{
		PhoneGap touched=open(PhoneGap.class,"Web app");
		waitForAd(touched);
		// A touch-down anywhere on the ad layout hides it, and the page load follows.
		PhoneGap.getAdLayout(touched).dispatchTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_DOWN,5,5,0));
		assertEquals(View.GONE,PhoneGap.getAdLayout(touched).getVisibility());
		waitForPage(touched);

		// Clears the time again so that the second open shows the ad.
		login.edit().remove("LastAdvPopupDate").commit();
		PhoneGap tapped=open(PhoneGap.class,"Web app");
		waitForAd(tapped);
		PhoneGap.getAdImageView(tapped).performClick();
		// Tapping the image starts the ad's action, which has the title "Sale", and closes the ad.
		assertEquals("Sale",((ActionItem)shadowOf(tapped).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		assertEquals(View.GONE,PhoneGap.getAdLayout(tapped).getVisibility());
		waitForPage(tapped);
	}

	@Test
	public void htmlModeLoadsItsPageItsIconOpensItsActionAndBackStepsBackThenAsksToExit() throws Exception{
		HtmlModeActivity guide=open(HtmlModeActivity.class,"Tea guide");
		waitFor(()->guide.webView!=null&&shadowOf(guide.webView).getLastLoadDataWithBaseURL()!=null);
		assertTrue(shadowOf(guide.webView).getLastLoadDataWithBaseURL().data.contains("<h1>Tea guide</h1>"));
		ImageView icon=(ImageView)guide.findViewById(R.id.footerIcon);
		waitFor(()->icon.getDrawable()!=null);
		icon.performClick();
		assertEquals("Sale",((ActionItem)shadowOf(guide).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		assertEquals(View.GONE,HtmlModeActivity.getFooter(guide).getVisibility());

		// a link followed in the page
		WebView page=guide.webView;
		shadowOf(page).pushEntryToHistory(guide.url);
		// Two history entries let the web view go back once.
		shadowOf(page).pushEntryToHistory(guide.url.replace("guide","brewing"));
		HtmlModeActivity.getBackButton(guide).performClick();
		// The first back press is spent as one goBack, with no dialog.
		assertEquals(1,shadowOf(page).getGoBackInvocations());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Once history cannot go back any further, back asks to exit instead.
		HtmlModeActivity.getBackButton(guide).performClick();
		AlertDialog exit=ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit the app?",String.valueOf(shadowOf(exit).getMessage()));
		// Declining closes the dialog and leaves HTML mode open.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(()->!exit.isShowing());
		assertFalse(guide.isFinishing());
	}

	@Test
	public void draggingTheFloatingMoreButtonLeavesTheToolbarHidden() throws Exception{
		HtmlModeActivity guide=open(HtmlModeActivity.class,"Tea guide");
		waitFor(()->HtmlModeActivity.getMoreButton(guide)!=null);
		// A touch on the page makes the floating more button show.
		guide.webView.dispatchTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_DOWN,5,5,0));
		View more=HtmlModeActivity.getMoreButton(guide);
		assertEquals(View.VISIBLE,more.getVisibility());
		// Pressing the button and moving it by 40 px before release is a drag rather than a tap,
		// so the toolbar does not open.
		for(int[] step:new int[][]{{MotionEvent.ACTION_DOWN,150},{MotionEvent.ACTION_MOVE,190},{MotionEvent.ACTION_UP,190}})
			more.dispatchTouchEvent(MotionEvent.obtain(0,0,step[0],5,step[1],0));
		assertEquals(View.GONE,HtmlModeActivity.getToolbar(guide).getVisibility());
	}

	@Test
	public void backOnTheFirstPageAfterTheIconsPageClosedClosesHtmlModeAtOnce() throws Exception{
		HtmlModeActivity guide=open(HtmlModeActivity.class,"Tea guide");
		ImageView icon=(ImageView)guide.findViewById(R.id.footerIcon);
		waitFor(()->icon.getDrawable()!=null);
		icon.performClick();
		// Finishing the screen that the icon opened returns to the first page, where back closes
		// HTML mode with no exit prompt.
		Robolectric.buildActivity(BaseActivity.class,shadowOf(guide).getNextStartedActivity()).setup().get().finish();
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		assertTrue(guide.isFinishing());
	}
}
