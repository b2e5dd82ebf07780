/*
 * Drives the launcher activity main through its startup paths against the shared test server.
 * These paths are a login or registration answered from the first-run prompt, automatic
 * registration, and a stored login that loads the home. It then checks what the home shows: the
 * menu grid or list, the banner, the bottom bar with its cart badge, home HTML, and the error
 * dialog with retry. Helpers build main, wait for its dialog or menu adapter, and record which
 * screen a tap opened. Tests that change the server's home data or its failing paths rely on
 * restoreServer to undo that after each test.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionItem;
import unnamed.InnerItem;

public class StartTest extends ServerTest {
	@After
	public void restoreServer() throws Exception{
		// The server's home JSON and failing set are shared across tests, so the homeHtml,
		// menuType and failing changes made by single tests are reset here.
		server.home().put("homeHtml","").put("menuType",0);
		server.failing.clear();
	}

	private main start(){
		// setup() runs create, start and resume, so main begins its startup work before the test
		// continues.
		return Robolectric.buildActivity(main.class).setup().get();
	}

	private AlertDialog dialog() throws Exception{
		// Waits for a dialog that is actually showing, since an earlier dialog may already be
		// recorded but dismissed.
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void waitForMenu(main activity) throws Exception{
		// The menu grid only gets an adapter once the home data has loaded, so that is the sign
		// that loading has finished.
		waitFor(()->((GridView)activity.findViewById(R.id.menuGridView)).getAdapter()!=null);
	}

	private static String text(View row,int id){
		return ((TextView)row.findViewById(id)).getText().toString();
	}

	/** Answers the startup prompt with the form of a LoginActivity or RegActivity. */
	private Activity answerPrompt(main activity,int button,Class<? extends Activity> form,String... fields) throws Exception{
		dialog().getButton(button).performClick();
		// Idling the main looper lets the click's handler run, so the startActivityForResult it
		// issues is recorded before it is read below.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent request=shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(form.getName(),request.getComponent().getClassName());
		// The form is built with the very intent main sent, so it sees the same extras.
		Activity screen=Robolectric.buildActivity(form,request).setup().get();
		// fields alternate a view id written as a decimal string and the text to type, for example
		// ""+R.id.login_username then "demo"; an odd count would fail on the missing text.
		for(int i=0;i<fields.length;i+=2)
			((EditText)screen.findViewById(Integer.parseInt(fields[i]))).setText(fields[i+1]);
		return screen;
	}

	@Test
	public void promptLoginStoresItAndLoadsTheHome() throws Exception{
		main activity=start();
		Activity login=answerPrompt(activity,DialogInterface.BUTTON_POSITIVE,LoginActivity.class,
				""+R.id.login_username,"demo",""+R.id.login_password,"demo123");
		// Tapping this text view submits the form.
		login.findViewById(R.id.LoginTextView).performClick();
		waitFor(()->login.isFinishing());
		assertEquals(Activity.RESULT_OK,shadowOf(login).getResultCode());
		// The server answers demo/demo123 with the login string demo-7f3a91, which the form saves
		// under loginstr.
		assertEquals("demo-7f3a91",app.getSharedPreferences("login",Context.MODE_PRIVATE).getString("loginstr",""));
		// server.asked holds the requests the server received; the password must not appear in any
		// of them.
		assertFalse("the password in an address",server.asked.toString().contains("demo123"));
		// Returning the form's result to main has the same effect as the form closing, and it
		// makes main go on to load the home.
		shadowOf(activity).receiveResult(login.getIntent(),Activity.RESULT_OK,null);
		waitForMenu(activity);
		// One grid cell per entry of the server's menu array.
		assertEquals(server.home().getJSONArray("menu").length(),((GridView)activity.findViewById(R.id.menuGridView)).getAdapter().getCount());
	}

	@Test
	public void refusedLoginShowsTheServersMessage() throws Exception{
		main activity=start();
		Activity login=answerPrompt(activity,DialogInterface.BUTTON_POSITIVE,LoginActivity.class,
				""+R.id.login_username,"demo",""+R.id.login_password,"wrong");
		login.findViewById(R.id.LoginTextView).performClick();
		waitFor(()->"Wrong user name or password".equals(""+shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		// After a refusal the form stays open so the user can retry.
		assertFalse(login.isFinishing());
	}

	@Test
	public void promptRegistrationStoresTheNewLoginAndLoadsTheHome() throws Exception{
		main activity=start();
		// The prompt's neutral button leads to registration rather than login.
		Activity reg=answerPrompt(activity,DialogInterface.BUTTON_NEUTRAL,RegActivity.class,
				""+R.id.reg_username,"newcomer",""+R.id.reg_password,"pw1");
		reg.findViewById(R.id.RegTextView).performClick();
		waitFor(()->reg.isFinishing());
		// The registered login string starts with the new user name followed by "-".
		assertTrue(app.getSharedPreferences("login",Context.MODE_PRIVATE).getString("loginstr","").startsWith("newcomer-"));
		// Checks for "=pw1" because a password sent as a query value would appear in that form.
		assertFalse("the password in an address",server.asked.toString().contains("=pw1"));
		shadowOf(activity).receiveResult(reg.getIntent(),Activity.RESULT_OK,null);
		waitForMenu(activity);
	}

	/** main as built with the auto_register resource set to "guest". */
	public static class AutoRegisteringMain extends main {
		/**
		 * Built once on the first call to getResources and then reused.
		 */
		private Resources resources;

		public Resources getResources(){
			final Resources base=super.getResources();
			if(resources==null)
				resources=new Resources(base.getAssets(),base.getDisplayMetrics(),base.getConfiguration()){
					public String getString(int id){
						return id==R.string.auto_register?"guest":base.getString(id);
					}
				};
			return resources;
		}
	}

	@Test
	public void autoRegistrationStoresANewLoginAndLoadsTheHome() throws Exception{
		// With auto_register set, main registers by itself without a prompt, so waiting for the
		// menu is enough to prove that the home loaded.
		main activity=Robolectric.buildActivity(AutoRegisteringMain.class).setup().get();
		waitForMenu(activity);
		// Both the stored user name and the login string start with the "guest" value.
		assertTrue(app.getSharedPreferences("login",Context.MODE_PRIVATE).getString("username","").startsWith("guest"));
		assertTrue(app.getSharedPreferences("login",Context.MODE_PRIVATE).getString("loginstr","").startsWith("guest"));
	}

	@Test
	public void storedLoginLoadsMenuBannerAndBottomWithCartCount() throws Exception{
		main activity=startHome();
		waitForMenu(activity);
		GridView menu=(GridView)activity.findViewById(R.id.menuGridView);
		View row=menu.getAdapter().getView(1,null,menu);
		assertEquals("Shop",text(row,R.id.menu_item_text));
		// The icon arrives after the text, so the test waits until a freshly built cell has its
		// drawable.
		waitFor(()->((ImageView)menu.getAdapter().getView(1,null,menu).findViewById(R.id.menu_item_image)).getDrawable()!=null);
		assertEquals(View.VISIBLE,activity.findViewById(R.id.menuLayout).getVisibility());
		assertEquals(View.GONE,activity.findViewById(R.id.contentLayout).getVisibility());

		View banner=activity.findViewById(R.id.bannerView);
		assertEquals(View.VISIBLE,banner.getVisibility());
		// Three seconds of main-looper time pass, after which the banner is expected to hide.
		ShadowLooper.idleMainLooper(3,java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(View.GONE,banner.getVisibility());

		GridView bottom=(GridView)activity.findViewById(R.id.bottomGridView);
		assertEquals(2,bottom.getNumColumns());
		// Only the second bottom cell, the cart, shows the count 3; the first keeps its badge
		// hidden.
		waitFor(()->"3".equals(text(bottom.getAdapter().getView(1,null,bottom),R.id.bottom_badge)));
		assertEquals(View.VISIBLE,bottom.getAdapter().getView(1,null,bottom).findViewById(R.id.bottom_badge).getVisibility());
		assertEquals(View.GONE,bottom.getAdapter().getView(0,null,bottom).findViewById(R.id.bottom_badge).getVisibility());
	}

	/** The screen that the tap opened, and its action. */
	private ActionItem opened(main activity) throws Exception{
		waitFor(()->shadowOf(activity).peekNextStartedActivity()!=null);
		Intent screen=shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(),screen.getComponent().getClassName());
		// Records the tapped item's group as a side effect: it is null when the tapped entry is a
		// single action.
		group=(InnerItem)screen.getSerializableExtra("InnerItem");
		return (ActionItem)screen.getSerializableExtra("ActionItem");
	}
	private InnerItem group;

	@Test
	public void menuAndBottomItemsOpenTheirActionsAGroupAsOne() throws Exception{
		main activity=startHome();
		waitForMenu(activity);
		GridView menu=(GridView)activity.findViewById(R.id.menuGridView);
		// Position 0 is a single action, and position 1 is a group whose first action is opened.
		menu.performItemClick(null,0,0);
		assertEquals("All teas",opened(activity).title);
		assertEquals(null,group);
		menu.performItemClick(null,1,1);
		assertEquals("Green",opened(activity).title);
		// Group "Green" holds two actions; the first one opened and "Black" is second.
		assertEquals(2,group.itemGroup.items.size());
		assertEquals("Black",((ActionItem)group.itemGroup.items.get(1)).title);
		GridView bottom=(GridView)activity.findViewById(R.id.bottomGridView);
		// Bottom cells are opened by clicking the cell view itself, not through the grid's item
		// click.
		bottom.getAdapter().getView(0,null,bottom).performClick();
		assertEquals("Teas",opened(activity).title);
	}

	@Test
	public void menuTypeOtherThanZeroShowsAList() throws Exception{
		// Any menuType other than 0 swaps the grid for the list view.
		server.home().put("menuType",1);
		main activity=startHome();
		ListView list=(ListView)activity.findViewById(R.id.menuListView);
		waitFor(()->list.getAdapter()!=null);
		assertEquals(View.GONE,activity.findViewById(R.id.menuGridView).getVisibility());
		assertEquals("Teapots and tea sets",text(list.getAdapter().getView(1,null,list),R.id.list_item_comment));
	}

	@Test
	public void homeHtmlShowsInTheWebView() throws Exception{
		server.home().put("homeHtml","<h1>Welcome</h1>");
		main activity=startHome();
		waitFor(()->shadowOf((android.webkit.WebView)activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL()!=null);
		assertEquals("<h1>Welcome</h1>",shadowOf((android.webkit.WebView)activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
		// With home HTML the status text keeps its loading message and the menu stays hidden.
		assertEquals(activity.getString(R.string.loading_home),((TextView)activity.findViewById(R.id.statusMessageText)).getText().toString());
		assertEquals(View.GONE,activity.findViewById(R.id.menuLayout).getVisibility());
	}

	@Test
	public void failedLoadShowsErrorAndRetryLoadsAgain() throws Exception{
		// Requests whose path holds this prefix fail with HTTP 503, so main's first load shows the
		// error dialog.
		server.failing.add("/content/AppConfig.");
		main activity=startHome();
		AlertDialog error=dialog();
		assertTrue(shadowOf(error).getMessage().toString().startsWith("HTTP 503"));
		assertEquals("Connecting to \"Ralrotra\"...",((TextView)activity.findViewById(R.id.statusMessageText)).getText().toString());
		// The failure is lifted before retry is pressed, so the second load succeeds and the menu
		// appears.
		server.failing.clear();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForMenu(activity);
	}
}
