/*
 * Tests payment from both entry points: the cart's checkout and the Pay action of an unpaid order
 * in My orders. It also covers giving up, the finish page's buttons, and paying for a server
 * action from the home's Membership group. OrderVerifier's static paid flag decides the outcome:
 * with it false a tap on Alipay ends in "The payment was cancelled." and the screen stays, with it
 * true the screen finishes. The setup copies the demo user's cart and user "1"'s orders. The
 * teardown resets the flag and the failing paths, restores both lists, and empties the payments,
 * since each test creates or changes them.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CartPart;
import standin.OrdersPart;
import standin.PayPart;
import unnamed.ActionItem;
import unnamed.OrderVerifier;

/** Paying for the orders of the cart's checkout or an unpaid order of My orders, giving up, the finish page, and paying for a server action (the home's "Membership"). */
public class PayTest extends ServerTest {
	/**
	 * A detached copy of the cart, so changes to the live array during a test cannot alter it.
	 */
	private JSONArray cart;
	private String orders;

	@Before
	public void keepCart() throws Exception{
		cart=new JSONArray(CartPart.user(server,"demo-7f3a91").getJSONArray("cart").toString());
		orders=OrdersPart.orders(server,"1").toString();
	}

	@After
	public void restoreServer() throws Exception{
		// The paid flag is static, so it must be reset or the next test would start already paid.
		OrderVerifier.setPaid(false);
		server.failing.clear();
		CartPart.user(server,"demo-7f3a91").put("cart",cart);
		restore(OrdersPart.orders(server,"1"),orders);
		// Empties the payments recorded by the server action test.
		restore(PayPart.payments(server),"[]");
	}

	@Test
	public void payScreenOfTheCheckoutStaysUnpaidThenPaidOpensTheFinishPage() throws Exception{
		WeShopPayActivity pay=checkout();
		ListView list=(ListView)pay.findViewById(R.id.pay_list);
		// Two methods in a fixed order: Alipay at row 0 and UnionPay at row 1.
		assertEquals(Arrays.asList("Alipay","UnionPay"),Arrays.asList(label(list,0),label(list,1)));
		// Builds a fresh row from the adapter and clicks it; the row's own click handling starts
		// the payment.
		list.getAdapter().getView(0,null,list).performClick();
		waitFor(()->alert().equals("The payment was cancelled."));
		assertFalse(pay.isFinishing());
		JSONArray own=OrdersPart.orders(server,"1");
		// The checkout appended its order at the end of user "1"'s list; the object is live, so
		// later asserts see later changes.
		JSONObject order=own.getJSONObject(own.length()-1);
		assertEquals(1,order.getInt("payType"));
		// Status 1 is unchanged after the cancelled payment, so the order is still unpaid.
		assertEquals(1,order.getInt("status"));

		list.getAdapter().getView(1,null,list).performClick();
		// UnionPay cannot start, but the chosen method is still stored as payType 2.
		waitFor(()->alert().equals("The UnionPay payment service is not installed."));
		assertEquals(2,order.getInt("payType"));

		OrderVerifier.setPaid(true);
		list.getAdapter().getView(0,null,list).performClick();
		waitFor(()->pay.isFinishing());
		// Result code 1 goes back to the cart, and a finish page with buyok true is started.
		assertEquals(1,shadowOf(pay).getResultCode());
		BaseActivity page=finishPage(shadowOf(pay).getNextStartedActivityForResult(),true);
		assertTrue(ListScreensTest.texts(page.contentLayout).contains("Thank you: your order is paid."));
	}

	@Test
	public void payOnAnUnpaidOrderOfMyOrdersThenGivingUpOffersTheSellersMessages() throws Exception{
		BaseActivity mine=openOrders();
		ListView list=ListScreensTest.all(mine.contentLayout,ListView.class).get(0);
		for(TextView action:ListScreensTest.all(list.getChildAt(0),TextView.class))
			if(action.getText().toString().equals("Pay"))
				action.performClick();
		ShadowActivity.IntentForResult opened=shadowOf(mine).getNextStartedActivityForResult();
		assertEquals(WeShopPayActivity.class.getName(),opened.intent.getComponent().getClassName());
		// A single order is passed twice: as the long TID and as the text list TIDs, both 1022.
		assertEquals("1022 1022",opened.intent.getLongExtra("TID",0)+" "+opened.intent.getStringExtra("TIDs"));
		WeShopPayActivity pay=Robolectric.buildActivity(WeShopPayActivity.class,opened.intent).setup().get();
		// Giving up first asks for confirmation; only the positive button leaves.
		pay.findViewById(R.id.pay_give_up).performClick();
		AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Give up paying? The order stays unpaid.",ListScreensTest.message(dialog));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->pay.isFinishing());
		assertEquals(1,shadowOf(pay).getResultCode());
		// After giving up, the finish page is opened with buyok false and shows the waiting text.
		BaseActivity page=finishPage(shadowOf(pay).getNextStartedActivityForResult(),false);
		assertTrue(ListScreensTest.texts(page.contentLayout).contains("Your order is placed and waits for payment."));
		// Clears the page's starts so the peek below sees only the one from the contact button.
		shadowOf(page).clearNextStartedActivities();
		button(page,"Contact the seller").performClick();
		waitFor(()->shadowOf(page).peekNextStartedActivity()!=null);
		ActionItem messages=(ActionItem)shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(240,messages.actionType);
		// The seller contact is a 240 action whose parameter names the seller.
		assertEquals("&toUID=7",messages.actionParam);
	}

	@Test
	public void finishPageGoesHomeAndToMyOrders() throws Exception{
		startHome();
		waitFor(()->MyApplication.isLoggedIn);
		ActionItem finish=new ActionItem();
		// 200003 is the action type the pay screen uses for its finish page, as finishPage
		// asserts.
		finish.actionType=200003;
		BaseActivity page=Robolectric.buildActivity(BaseActivity.class,new Intent(app,BaseActivity.class)
				.putExtra("ActionItem",finish).putExtra("buyok",true).putExtra("toUID",2L)).setup().get();
		// The back key on the finish page sets result code 1.
		page.onKeyDown(KeyEvent.KEYCODE_BACK,new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		assertEquals(1,shadowOf(page).getResultCode());
		// Resets the result to 0 so the next assert proves that Home sets 1 itself.
		page.setResult(0);
		button(page,"Home").performClick();
		assertEquals(1,shadowOf(page).getResultCode());
		Intent home=shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(),home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP,home.getFlags());

		// Clears the Home intent so the wait below sees only the My orders start.
		shadowOf(page).clearNextStartedActivities();
		button(page,"My orders").performClick();
		waitFor(()->shadowOf(page).peekNextStartedActivityForResult()!=null);
		ShadowActivity.IntentForResult orders=shadowOf(page).getNextStartedActivityForResult();
		// My orders opens for result with request code 60234, action type 232 and the unfiltered
		// list.
		assertEquals(60234,orders.requestCode);
		assertEquals(232,((ActionItem)orders.intent.getSerializableExtra("ActionItem")).actionType);
		assertEquals("FilterType=0",((ActionItem)orders.intent.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void payingForAServerActionStaysUnpaidThenPaidReturnsItsUiControl() throws Exception{
		main home=tapGroup("Membership");
		waitFor(()->MyApplication.isLoggedIn);
		waitFor(()->shadowOf(home).peekNextStartedActivityForResult()!=null);
		ShadowActivity.IntentForResult started=shadowOf(home).getNextStartedActivityForResult();
		assertEquals(PaylistActivity.class.getName(),started.intent.getComponent().getClassName());
		PaylistActivity pay=Robolectric.buildActivity(PaylistActivity.class,started.intent).setup().get();
		// The payment methods appear in an AlertDialog holding a ListView.
		AlertDialog methods=ShadowAlertDialog.getLatestAlertDialog();
		ListView list=ListScreensTest.all(shadowOf(methods).getView(),ListView.class).get(0);
		list.getAdapter().getView(0,null,list).performClick();
		waitFor(()->alert().equals("The payment was cancelled."));
		assertFalse(pay.isFinishing());
		// The first payment is recorded with action 51 and its 12-month query, still unpaid.
		JSONObject payment=PayPart.payments(server).getJSONObject(0);
		assertEquals("51",payment.getString("actionId"));
		assertEquals("12",payment.getJSONObject("query").getString("Months"));
		assertFalse(payment.getBoolean("paid"));

		OrderVerifier.setPaid(true);
		list.getAdapter().getView(0,null,list).performClick();
		waitFor(()->pay.isFinishing());
		// A paid server action finishes the screen with result code 6.
		assertEquals(6,shadowOf(pay).getResultCode());
	}

	@Test
	public void aFailedPayRequestClosesTheLoadingAndSaysSo() throws Exception{
		// Fails both pay requests: WsOrderPay for an order, PayGet for a server action.
		server.failing.add("/weshop/order/WsOrderPay.");
		server.failing.add("/pay/PayGet.");
		BaseActivity mine=openOrders();
		for(TextView action:ListScreensTest.all(ListScreensTest.all(mine.contentLayout,ListView.class).get(0).getChildAt(0),TextView.class))
			if(action.getText().toString().equals("Pay"))
				action.performClick();
		WeShopPayActivity pay=Robolectric.buildActivity(WeShopPayActivity.class,shadowOf(mine).getNextStartedActivityForResult().intent).setup().get();
		ListView list=(ListView)pay.findViewById(R.id.pay_list);
		list.getAdapter().getView(1,null,list).performClick();
		waitFor(()->"The payment could not start.".equals(ShadowToast.getTextOfLatestToast()));
		// The loading dialog must be closed after the failure, not left spinning.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Clears the first toast so the second wait cannot be satisfied by it.
		ShadowToast.reset();
		main home=tapGroup("Membership");
		waitFor(()->MyApplication.isLoggedIn&&shadowOf(home).peekNextStartedActivityForResult()!=null);
		Robolectric.buildActivity(PaylistActivity.class,shadowOf(home).getNextStartedActivityForResult().intent).setup();
		list=ListScreensTest.all(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(),ListView.class).get(0);
		list.getAdapter().getView(1,null,list).performClick();
		waitFor(()->"The payment could not start.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	private static String alert(){
		AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
		// Returns "" before any alert exists, so waitFor conditions can call equals on it safely.
		return dialog==null?"":ListScreensTest.message(dialog);
	}

	private static String label(ListView list,int row){
		// Text of the item_txt view in a freshly built row for this position.
		return ((TextView)list.getAdapter().getView(row,null,list).findViewById(R.id.item_txt)).getText().toString();
	}

	private static Button button(BaseActivity page,String text){
		// Only Button instances count, unlike OrdersTest's withText, which matches any TextView.
		for(Button button:ListScreensTest.all(page.contentLayout,Button.class))
			if(button.getText().toString().equals(text))
				return button;
		throw new AssertionError("no button "+text);
	}

	/** The finish page that the pay screen opened, as it shows. */
	private static BaseActivity finishPage(ShadowActivity.IntentForResult started,boolean bought){
		assertEquals(60234,started.requestCode);
		assertEquals(200003,((ActionItem)started.intent.getSerializableExtra("ActionItem")).actionType);
		// Uses !bought as the default so that a missing buyok extra fails the assert.
		assertEquals(bought,started.intent.getBooleanExtra("buyok",!bought));
		return Robolectric.buildActivity(BaseActivity.class,started.intent).setup().get();
	}

	/** Checks out the demo user's cart (from the bottom menu, to the default receiver) and shows the pay screen that opens. */
	private WeShopPayActivity checkout() throws Exception{
		main home=startHome();
		GridView bottom=(GridView)home.findViewById(R.id.bottomGridView);
		// Waits until the bottom menu has its two entries and the login has finished.
		waitFor(()->bottom.getAdapter()!=null&&bottom.getAdapter().getCount()==2&&MyApplication.isLoggedIn);
		// The second bottom entry opens the cart.
		bottom.getAdapter().getView(1,null,bottom).performClick();
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		BaseActivity cart=Robolectric.buildActivity(BaseActivity.class,shadowOf(home).getNextStartedActivity()).setup().get();
		// The cart total "¥99.00" showing means the cart has loaded.
		waitFor(()->ListScreensTest.texts(cart.contentLayout).contains("¥99.00"));
		// Drops anything the cart started while loading, so the next for-result start is the
		// checkout's.
		shadowOf(cart).clearNextStartedActivities();
		cart.findViewById(R.id.cart_checkout).performClick();
		waitFor(()->shadowOf(cart).peekNextStartedActivityForResult()!=null);
		Intent pay=shadowOf(cart).getNextStartedActivityForResult().intent;
		assertEquals(WeShopPayActivity.class.getName(),pay.getComponent().getClassName());
		return Robolectric.buildActivity(WeShopPayActivity.class,pay).setup().get();
	}
}
