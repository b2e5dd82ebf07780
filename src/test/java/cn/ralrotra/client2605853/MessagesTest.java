/*
 * Robolectric tests cover the home's Messages group: the last-messages list with paging and unread
 * badges, the chat with one user (loading older, previews, sending), and the phone-code login
 * reached through the menu bar. Messages live on the server as the JSONArray from
 * MessagesPart.list(server); its text is saved before each test and put back after, since sending
 * appends to it. Paths placed in server.failing are answered with a failure, shown in an alert
 * containing 503. Each screen is reached by taking the next intent the previous activity started
 * and building a BaseActivity from it; started waits until contentLayout has a child.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2605853.component.MySendMessage;
import cn.ralrotra.client2605853.view.WeShopLoginView;
import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2605853.view.WeShopMessageLastListView;
import standin.MessagesPart;
import unnamed.ActionItem;
import unnamed.HistoryMessage;

/** The home's "Messages" group: last messages, the messages with a user, and the login by phone code. */
public class MessagesTest extends ServerTest {
	/**
	 * The stored messages as JSON text, taken before the test so restoreMessages can put them
	 * back.
	 */
	private String seeded;

	@Before
	public void keepMessages() throws Exception{
		seeded=MessagesPart.list(server).toString();
	}

	@After
	public void restoreMessages() throws Exception{
		// Removed here as well, so a test that stopped halfway with the failure on doesn't break
		// the tests after it.
		server.failing.remove("/weshop/message/WsMessageLastList.");
		restore(MessagesPart.list(server),seeded);
	}

	@Test
	public void phoneLoginChecksTheNumberCountsDownAndLogsInWithTheRightCode() throws Exception{
		// Logged out first, so the assertNull after the wrong code proves that code set nothing.
		MyApplication.loginToken=null;
		BaseActivity screen=open(open(),"Log in by phone");
		WeShopLoginView login=(WeShopLoginView)screen.contentLayout.getChildAt(0);
		Button send=WeShopLoginView.getSendButton(login);
		// The number is checked before any request: empty and a 10-digit number are each refused
		// with a toast, and only the 11-digit number is sent.
		send.performClick();
		assertEquals("Please enter your phone number",ShadowToast.getTextOfLatestToast());
		WeShopLoginView.getPhoneInput(login).setText("1380013800");
		send.performClick();
		assertEquals("A phone number has 11 digits",ShadowToast.getTextOfLatestToast());
		WeShopLoginView.getPhoneInput(login).setText("13800138000");
		send.performClick();
		// A valid number starts a 60-second countdown with the button disabled; one second of
		// looper time brings it to 59.
		assertEquals("Again in 60 s",send.getText().toString());
		assertFalse(send.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Again in 59 s",send.getText().toString());
		// The server records the code it issued under the phone number, so the test can read it
		// once the request arrives.
		waitFor(()->MessagesPart.codes.containsKey("13800138000"));
		String code=MessagesPart.codes.get("13800138000");

		// A wrong code that surely differs from the issued one: 111111 when the real code is
		// 000000, otherwise 000000.
		WeShopLoginView.getCodeInput(login).setText(code.equals("000000")?"111111":"000000");
		button(login,"Log in").performClick();
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&"Wrong code".equals(message()));
		assertNull(MyApplication.loginToken);
		WeShopLoginView.getCodeInput(login).setText(code);
		button(login,"Log in").performClick();
		waitFor(()->"Logged in".equals(message()));
		assertTrue(MyApplication.loginToken.startsWith("phone-"));
		// Idling the remaining countdown ends it and enables the button again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(send.isEnabled());
	}

	@Test
	public void lastMessagesShowUnreadBadgesPageOnScrollAndReloadWhenAChatWasRead() throws Exception{
		BaseActivity screen=open();
		ListView list=WeShopMessageLastListView.getListView((WeShopMessageLastListView)screen.contentLayout.getChildAt(0));
		// The first page holds 20 rows; the rows exist as children only after layout, hence the
		// wait.
		assertEquals(20,list.getCount());
		waitFor(()->list.getChildCount()>1);
		assertEquals("Tea shop",text(list.getChildAt(0),R.id.message_title));
		assertEquals("Packed today",text(list.getChildAt(0),R.id.message_summary));
		assertEquals("12-12 09:33",text(list.getChildAt(0),R.id.message_time));
		// Row 0 has 2 unread messages; a row with none keeps its badge INVISIBLE, not GONE, so the
		// row layout keeps its space.
		assertEquals("2",text(list.getChildAt(0),R.id.message_badge));
		assertEquals(View.VISIBLE,list.getChildAt(0).findViewById(R.id.message_badge).getVisibility());
		assertEquals(View.INVISIBLE,list.getChildAt(1).findViewById(R.id.message_badge).getVisibility());
		// Showing the last row loads the next page, which adds 2 rows, for 22 in all.
		list.setSelection(19);
		waitFor(()->list.getCount()==22);

		list.setSelection(0);
		waitFor(()->list.getFirstVisiblePosition()==0&&list.getChildCount()>0);
		// A tap starts the chat for a result with request 60234, naming the other user in
		// actionParam.
		list.getChildAt(0).performClick();
		ShadowActivity.IntentForResult chat=chatOpened(screen);
		assertEquals("&toUID=2",((ActionItem)chat.intent.getSerializableExtra("ActionItem")).actionParam);
		BaseActivity opened=Robolectric.buildActivity(BaseActivity.class,chat.intent).setup().get();
		// Handing the chat's result back makes the list reload from the first page, so the count
		// drops to 20 and row 0 now shows no badge.
		shadowOf(screen).receiveResult(chat.intent,shadowOf(opened).getResultCode(),null);
		waitFor(()->list.getCount()==20&&list.getChildCount()>1);
		assertEquals(View.INVISIBLE,list.getChildAt(0).findViewById(R.id.message_badge).getVisibility());
	}

	@Test
	public void lastMessagesLoadAFailedPageAgainOnTheNextScroll() throws Exception{
		ListView list=WeShopMessageLastListView.getListView((WeShopMessageLastListView)open().contentLayout.getChildAt(0));
		waitFor(()->list.getChildCount()>1);
		// While the page path fails, scrolling to the end shows the error alert instead of growing
		// the list.
		server.failing.add("/weshop/message/WsMessageLastList.");
		list.setSelection(19);
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&message().contains("503"));
		server.failing.remove("/weshop/message/WsMessageLastList.");
		// Scrolling away and back to the end asks for the same page again, so a failed page is not
		// lost, and the list reaches 22.
		list.setSelection(0);
		waitFor(()->list.getFirstVisiblePosition()==0);
		list.setSelection(19);
		waitFor(()->list.getCount()==22);
	}

	@Test
	public void chatLoadsOlderOnMorePreviewsAMessageAndSends() throws Exception{
		BaseActivity screen=open();
		ListView last=WeShopMessageLastListView.getListView((WeShopMessageLastListView)screen.contentLayout.getChildAt(0));
		waitFor(()->last.getChildCount()>0);
		last.getChildAt(0).performClick();
		BaseActivity chat=Robolectric.buildActivity(BaseActivity.class,chatOpened(screen).intent).setup().get();
		WeShopMessageHistroyListView view=(WeShopMessageHistroyListView)chat.contentLayout.getChildAt(0);
		ListView list=ListScreensTest.all(view,ListView.class).get(0);
		// Ten messages plus the row at position 10 that loads older ones.
		assertEquals(11,list.getCount());
		list.setSelection(10);
		waitFor(()->list.getLastVisiblePosition()==10);
		// A ListView only has children for visible rows, so a position is turned into a child
		// index by subtracting the first visible position.
		View more=list.getChildAt(10-list.getFirstVisiblePosition());
		more.performClick();
		// The progress shows at once on the tap, before the older page arrives.
		assertEquals(View.VISIBLE,more.findViewById(R.id.more_progress).getVisibility());
		waitFor(()->list.getCount()==12);
		// Older messages are added at the end; the newest stays at position 0.
		assertEquals("Welcome to our shop",((HistoryMessage)list.getAdapter().getItem(11)).content);

		list.setSelection(0);
		waitFor(()->list.getFirstVisiblePosition()==0&&list.getChildCount()>0);
		list.getChildAt(0).performClick();
		// Tapping a message opens a preview panel with its text and time; closing sets the panel
		// GONE.
		View panel=WeShopMessageHistroyListView.getPreviewPanel(view);
		assertEquals(View.VISIBLE,panel.getVisibility());
		assertEquals("Packed today",WeShopMessageHistroyListView.getPreviewTitle(view).getText().toString());
		assertEquals("12-12 09:33",WeShopMessageHistroyListView.getPreviewTime(view).getText().toString());
		WeShopMessageHistroyListView.getCloseView(view).performClick();
		assertEquals(View.GONE,panel.getVisibility());

		MySendMessage box=WeShopMessageHistroyListView.getSendView(view);
		MySendMessage.getInput(box).setText("Two more, please");
		button(box,"Send").performClick();
		// A sent message is put at position 0, the input is cleared, and the server stores it
		// last, from user 1 to user 2.
		waitFor(()->list.getCount()==13);
		assertEquals("Two more, please",((HistoryMessage)list.getAdapter().getItem(0)).content);
		assertEquals("",MySendMessage.getInput(box).getText().toString());
		JSONArray stored=MessagesPart.list(server);
		JSONObject sent=stored.getJSONObject(stored.length()-1);
		assertEquals("1>2 Two more, please",sent.getString("from")+">"+sent.getString("to")+" "+sent.getString("content"));
	}

	/** Opens the home's "Messages" group: the last messages. */
	private BaseActivity open() throws Exception{
		main home=tapGroup("Messages");
		return started(home);
	}

	/** Opens the item of the screen's menu bar that has this label. */
	private BaseActivity open(BaseActivity screen,String label) throws Exception{
		// The menu key shows the menu bar as the root layout's second child; its items load before
		// the label can be found.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_MENU));
		View bar=screen.rootLayout.getChildAt(1);
		waitFor(()->ListScreensTest.texts(bar).contains(label));
		for(TextView text:ListScreensTest.all(bar,TextView.class))
			if(text.getText().toString().equals(label))
				((View)text.getParent()).performClick();
		return started(screen);
	}

	/** The messages with a user that the screen opened (request 60234), past the other screens started. */
	private ShadowActivity.IntentForResult chatOpened(BaseActivity screen) throws Exception{
		// A one-element array lets the lambda keep what it polled; each poll takes one started
		// activity off the queue, so other screens started by the tap are skipped until request
		// 60234 turns up.
		ShadowActivity.IntentForResult[] found=new ShadowActivity.IntentForResult[1];
		waitFor(()->(found[0]=shadowOf(screen).getNextStartedActivityForResult())!=null&&found[0].requestCode==60234);
		return found[0];
	}

	private BaseActivity started(android.app.Activity from) throws Exception{
		waitFor(()->shadowOf(from).peekNextStartedActivity()!=null);
		// Built from the intent the previous activity started; the wait below covers content that
		// is added after setup returns.
		BaseActivity screen=Robolectric.buildActivity(BaseActivity.class,shadowOf(from).getNextStartedActivity()).setup().get();
		waitFor(()->screen.contentLayout.getChildCount()>0);
		return screen;
	}

	/**
	 * The first button under the view with exactly this label, or null if none has it.
	 */
	private static Button button(View root,String label){
		for(Button button:ListScreensTest.all(root,Button.class))
			if(button.getText().toString().equals(label))
				return button;
		return null;
	}

	private static String text(View row,int id){
		return ((TextView)row.findViewById(id)).getText().toString();
	}

	private static String message(){
		return ListScreensTest.message(ShadowAlertDialog.getLatestAlertDialog());
	}
}
