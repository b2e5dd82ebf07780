/*
 * Robolectric tests of the option list, settings, update check, logout and account screens, run
 * against the ServerTest server. Each test stores a login string, builds the home and waits until
 * it is logged in with four bottom items. It then drives screens by clicking adapter views and
 * building each started activity from its recorded intent. Changes to the shared server state are
 * undone in @After or in finally blocks.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountsPart;
import unnamed.ApiConfig;
import unnamed.HttpClient;

/** The option list ("More", type 11), its settings, update check and logout, and the account screens (260). */
public class AccountsTest extends ServerTest {
	private JSONArray bottom;

	@Before
	public void addBottomItems() throws Exception{
		// Appends More (type 11) and Account (type 260) to a copy of the list. home() waits for
		// four items, so the server's home starts with two, and More and Account sit at positions
		// 2 and 3.
		bottom=server.home().getJSONArray("bottom");
		server.home().put("bottom",new JSONArray(bottom.toString())
				.put(new JSONObject().put("actionType",11).put("title","More"))
				.put(new JSONObject().put("actionType",260).put("title","Account")));
	}

	@After
	public void restoreServer() throws Exception{
		// Also clears hideAccount, which one test sets to true.
		server.home().put("bottom",bottom).put("hideAccount",false);
	}

	/** The home of the user with this login, once its login check has passed. */
	private main home(String loginString) throws Exception{
		// Stored before the activity is built, so the new home starts with this login string.
		app.getSharedPreferences("login",0).edit().putString("loginstr",loginString).commit();
		main home=Robolectric.buildActivity(main.class).setup().get();
		// Waits for both the login flag and the full grid; the two happen at different times after
		// start.
		waitFor(()->MyApplication.isLoggedIn&&((GridView)home.findViewById(R.id.bottomGridView)).getCount()==4);
		return home;
	}

	/** Taps the home's bottom item and builds the screen that it starts. */
	private <T extends Activity> T tapBottom(main home,int position,Class<T> screen) throws Exception{
		GridView grid=(GridView)home.findViewById(R.id.bottomGridView);
		// Clicks the view the adapter builds for this position, which carries whatever click
		// handling the adapter attaches.
		grid.getAdapter().getView(position,null,grid).performClick();
		return started(home,screen);
	}

	private <T extends Activity> T started(Activity from,Class<T> screen) throws Exception{
		// The start may happen later, so this polls for a recorded intent, checks its target
		// class, and builds that screen from the same intent so its extras carry over.
		waitFor(()->shadowOf(from).peekNextStartedActivity()!=null);
		Intent intent=shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(),intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen,intent).setup().get();
	}

	private void tapOption(OptionListActivity options,int position){
		options.listView.getAdapter().getView(position,null,options.listView).performClick();
	}

	private AlertDialog dialogSaying(String text) throws Exception{
		// Polls for the latest dialog whose message contains the text; an earlier dialog with
		// other text does not count.
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void settingsStopAndStartTheCheckAndStoreWhatItReads() throws Exception{
		OptionListActivity options=tapBottom(home("demo-7f3a91"),2,OptionListActivity.class);
		tapOption(options,0);
		LocalSettingsActivity settings=started(options,LocalSettingsActivity.class);
		ListView list=settings.getListView();
		// Row 0 toggles background notification: the first click stops CheckNewService and stores
		// false, the second starts it again and stores true.
		list.performItemClick(null,0,0);
		assertEquals(CheckNewService.class.getName(),shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(settings().getBoolean("bgnotification",true));
		list.performItemClick(null,0,0);
		assertEquals(CheckNewService.class.getName(),shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(settings().getBoolean("bgnotification",false));
		// Rows 1 to 3 each open a list dialog, and picks holds the position chosen in each.
		// Position 0 for row 1 stores interval "3600000", and positions 8 and 22 store start and
		// end hours "8" and "22".
		int[] picks={0,8,22};
		for(int i=0;i<picks.length;i++){
			list.performItemClick(null,i+1,0);
			// Idling lets the dialog appear before its list is read, and lets the pick's handler
			// finish before the next row.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null,picks[i],picks[i]);
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		// Row 4 sets vibrate; the asserts then read all four stored values.
		list.performItemClick(null,4,0);
		assertEquals("3600000",settings().getString("interval",""));
		assertEquals("8",settings().getString("starttime",""));
		assertEquals("22",settings().getString("endtime",""));
		assertTrue(settings().getBoolean("vibrate",false));
	}

	/** The view that shows this text, or null. */
	private static View labelled(View view,String text){
		// Depth-first search: a TextView with exactly this text wins before its children are
		// looked at, and a view that is not a group ends that branch.
		if(view instanceof TextView&&((TextView)view).getText().toString().equals(text))
			return view;
		for(int i=0;view instanceof ViewGroup&&i<((ViewGroup)view).getChildCount();i++){
			View found=labelled(((ViewGroup)view).getChildAt(i),text);
			if(found!=null)
				return found;
		}
		return null;
	}

	@Test
	public void updateCheckFromAListsMoreShowsTheNewVersionOrTheServersMessage() throws Exception{
		// Bottom item 0 opens a list screen. The menu key shows its menu, and the More entry is
		// found by text and clicked through its parent view.
		BaseActivity list=tapBottom(home("demo-7f3a91"),0,BaseActivity.class);
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_MENU));
		waitFor(()->labelled(list.rootLayout,"More")!=null);
		((View)labelled(list.rootLayout,"More").getParent()).performClick();
		OptionListActivity options=started(list,OptionListActivity.class);
		// Option 1 is the update check; the server's release for this package yields a dialog
		// naming version 2.1.0 and 3.4 MB.
		tapOption(options,1);
		assertTrue(String.valueOf(shadowOf(dialogSaying("2.1.0")).getMessage()).contains("3.4 MB"));
		// Removing the release makes the server refuse, and its message reaches the dialog;
		// finally puts the release back for later tests.
		JSONObject release=AccountsPart.releases(server).getJSONObject(app.getPackageName());
		AccountsPart.releases(server).remove(app.getPackageName());
		try{
			tapOption(options,1);
			dialogSaying("No release of "+app.getPackageName());
		}finally{
			AccountsPart.releases(server).put(app.getPackageName(),release);
		}
	}

	@Test
	public void aListsMoreLeavesOutTheAccountWhenTheHomeHidesIt() throws Exception{
		// With hideAccount set, the More list holds only three options, and none of them reads
		// Manage account.
		server.home().put("hideAccount",true);
		BaseActivity list=tapBottom(home("demo-7f3a91"),0,BaseActivity.class);
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_MENU));
		waitFor(()->labelled(list.rootLayout,"More")!=null);
		((View)labelled(list.rootLayout,"More").getParent()).performClick();
		OptionListActivity options=started(list,OptionListActivity.class);
		assertEquals(3,options.listView.getAdapter().getCount());
		for(int i=0;i<3;i++)
			assertEquals(null,labelled(options.listView.getAdapter().getView(i,null,options.listView),"Manage account"));
	}

	@Test
	public void accountScreensShowTheUserAndLogOut() throws Exception{
		// The stored name is what the user info screen shows later.
		app.getSharedPreferences("login",0).edit().putString("username","demo").putString("password","demo123").commit();
		main home=home("demo-7f3a91");
		OptionListActivity options=tapBottom(home,2,OptionListActivity.class);
		// Option 3 is logout. Confirming it toasts logout_ok, clears the login flag and finishes
		// the options screen with result 10099.
		tapOption(options,3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->options.isFinishing());
		assertEquals(app.getString(R.string.logout_ok),ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.isLoggedIn);
		assertEquals(10099,shadowOf(options).getResultCode());

		// The flag is set back by hand so the account item can be opened; the later logouts from
		// the options screen then fail.
		MyApplication.isLoggedIn=true;
		ManageAccountActivity manage=tapBottom(home,3,ManageAccountActivity.class);
		// Row 3 of the account screen opens user info, whose logout clears ApiConfig.loginString
		// and the stored loginstr.
		manage.optionList.performItemClick(null,3,3);
		UserInfoActivity info=started(manage,UserInfoActivity.class);
		assertEquals("User name\uff1ademo",((TextView)info.findViewById(R.id.UserNameTextView)).getText().toString());
		info.findViewById(R.id.LogoutTextView).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(info.isFinishing());
		assertEquals("",ApiConfig.loginString);
		assertEquals("",app.getSharedPreferences("login",0).getString("loginstr","-"));

		// With the login string gone, the options logout shows logout_fail and the screen stays
		// open.
		OptionListActivity again=tapBottom(home,2,OptionListActivity.class);
		tapOption(again,3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->app.getString(R.string.logout_fail).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());

		// Marking the logout path as failing makes the request itself error out. The screen must
		// still toast logout_fail and close its loading dialog.
		server.failing.add("/weshop/login/WsUserLogout.");
		try{
			// Counting toasts first tells a new toast apart from the identical earlier one.
			int toasts=ShadowToast.shownToastCount();
			tapOption(again,3);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			waitFor(()->ShadowToast.shownToastCount()>toasts);
			assertEquals(app.getString(R.string.logout_fail),ShadowToast.getTextOfLatestToast());
			assertFalse(OptionListActivity.getLoadingDialog(again).isShowing());
		}finally{
			server.failing.remove("/weshop/login/WsUserLogout.");
		}
	}

	@Test
	public void manageAccountChangesTheUserNameAndThePassword() throws Exception{
		// A name unique to each run, so registration never collides with an account made earlier.
		String name="acct"+System.nanoTime();
		// Registers through the server directly; the answer's data field is the login string the
		// home starts with.
		String login=new JSONObject(HttpClient.post(app,app.getString(R.string.server_url)+"/passport/UserReg.aspx?UserName="+name,"PassWord=pw1")).getString("data");
		main home=home(login);
		ManageAccountActivity manage=tapBottom(home,3,ManageAccountActivity.class);
		manage.optionList.performItemClick(null,0,0);
		ChangeUsernameActivity rename=started(manage,ChangeUsernameActivity.class);
		((EditText)rename.findViewById(R.id.password_input)).setText("wrong");
		((EditText)rename.findViewById(R.id.new_username_input)).setText(name+"x");
		rename.findViewById(R.id.username_modify).performClick();
		waitFor(()->"Wrong password".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(rename.isFinishing());
		((EditText)rename.findViewById(R.id.password_input)).setText("pw1");
		rename.findViewById(R.id.username_modify).performClick();
		waitFor(()->rename.isFinishing());
		// After the rename, the stored username and loginstr must match what the server now issues
		// for the new name. The in-memory ApiConfig.loginString must also equal the stored one.
		SharedPreferences stored=app.getSharedPreferences("login",0);
		assertEquals(name+"x",stored.getString("username",""));
		assertEquals(serverLogin(name+"x","pw1"),stored.getString("loginstr",""));
		assertEquals(ApiConfig.loginString,stored.getString("loginstr",""));

		// Row 1 is the password form; on success the stored loginstr equals the one issued for the
		// new password.
		manage.optionList.performItemClick(null,1,1);
		ChangePasswordActivity password=started(manage,ChangePasswordActivity.class);
		((EditText)password.findViewById(R.id.old_password_input)).setText("pw1");
		((EditText)password.findViewById(R.id.new_password_input)).setText("pw2");
		password.findViewById(R.id.password_modify).performClick();
		waitFor(()->password.isFinishing());
		assertEquals(stored.getString("loginstr",""),serverLogin(name+"x","pw2"));
		// Nothing the server recorded in asked may contain "=pw", so neither password appears
		// there.
		assertFalse("a password in an address",server.asked.toString().contains("=pw"));
	}

	/** The login string that the server gives for this name and password, "" if it refuses. */
	private String serverLogin(String name,String password) throws Exception{
		// The name goes in the query and the password in the body; optString gives "" when data is
		// absent.
		return new JSONObject(HttpClient.post(app,app.getString(R.string.server_url)+"/passport/UserLogin.aspx?u="+name,"p="+password)).optString("data");
	}
}
