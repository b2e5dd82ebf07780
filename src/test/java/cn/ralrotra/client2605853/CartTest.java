/*
 * Exercises the cart and order screens against the shared test server. A cart opened from the
 * home's bottom menu groups items by shop and adds each shop's freight for the current receiver.
 * Picking or adding a receiver prices the freight again, and checkout submits one order per shop
 * before opening payment. The Before hook copies the server's cart, orders, receivers and home
 * menu, and the After hook writes them back, so tests may change them freely. The helpers flatten
 * the visible texts of a screen and its list rows for comparison.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2605853.view.WeShopOrderCartView;
import cn.ralrotra.client2605853.view.WeShopOrderSubmitView;
import standin.AddressesPart;
import standin.CartPart;
import standin.OrdersPart;
import unnamed.ActionItem;
import unnamed.ReceiverAddressInfo;

/**
 * The cart of the stand-in's demo user: Matcha no. 5 x2 (¥30, Green Leaf Tea House) and Bancha no. 9 x1 (¥25, Old Bancha Store),
 * to the default receiver Li Wei in Hangzhou (freight ¥8 and ¥6); Wang Fang in Nanjing gets ¥12 and no delivery.
 */
public class CartTest extends ServerTest {
	/**
	 * The cart is copied through a JSON round trip, so changes to the live array never reach this
	 * copy.
	 */
	private JSONArray cart;
	/**
	 * The menu array itself is kept; tests replace it through put instead of editing it, so this
	 * reference stays as it was.
	 */
	private JSONArray homeMenu;
	/**
	 * Orders and receivers of user 1 are kept as JSON text and written back with restore after
	 * each test.
	 */
	private String orders;
	private String receivers;

	@Before
	public void keepCart() throws Exception{
		cart=new JSONArray(CartPart.user(server,"demo-7f3a91").getJSONArray("cart").toString());
		homeMenu=server.home().getJSONArray("menu");
		orders=OrdersPart.orders(server,"1").toString();
		receivers=AddressesPart.receivers(server,"1").toString();
	}

	@After
	public void restoreCart() throws Exception{
		CartPart.user(server,"demo-7f3a91").put("cart",cart);
		restore(OrdersPart.orders(server,"1"),orders);
		restore(AddressesPart.receivers(server,"1"),receivers);
		server.home().put("menu",homeMenu);
	}

	@Test
	public void cartOfTheBottomMenuShowsTheCartByShopAndTheDefaultReceiverWithItsFreightInTheTotal() throws Exception{
		BaseActivity screen=openCart();
		// Goods come to ¥60 + ¥25 = ¥85, and the default receiver's freights add ¥8 + ¥6, so ¥99
		// shows once prices and freight have loaded.
		waitFor(()->texts(screen).contains("¥99.00"));
		// Rows follow list order. Each shop has a header with its subtotal, then each item's name,
		// count, unit price and line total, then the shop's freight line.
		assertEquals(Arrays.asList("Green Leaf Tea House","¥60.00","Matcha no. 5","2 pcs  ","@ ¥30.00","¥60.00","Express  ¥8.00",
				"Old Bancha Store","¥25.00","Bancha no. 9","1 pcs  ","@ ¥25.00","¥25.00","Express  ¥6.00"),rows(screen));
		assertTrue(texts(screen).containsAll(Arrays.asList("Receiver: Li Wei","18 Longjing Road")));
	}

	@Test
	public void pickingAnotherReceiverFromTheListChangesTheFreight() throws Exception{
		BaseActivity screen=openCart();
		waitFor(()->texts(screen).contains("¥99.00"));
		screen.findViewById(R.id.cart_receiver_block).performClick();
		// The receiver block opens the address list for a result.
		waitFor(()->shadowOf(screen).peekNextStartedActivityForResult()!=null);
		ShadowActivity.IntentForResult opened=shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(210,((ActionItem)opened.intent.getSerializableExtra("ActionItem")).actionType);
		BaseActivity list=Robolectric.buildActivity(BaseActivity.class,opened.intent).setup().get();
		waitFor(()->ListScreensTest.texts(list.contentLayout).contains("Wang Fang"));
		// Tapping the name makes the list finish with code 10002 and the chosen receiver.
		// Robolectric does not return results by itself, so the result is handed back to the cart
		// below.
		for(TextView name:ListScreensTest.all(list.contentLayout,TextView.class))
			if(name.getText().toString().equals("Wang Fang"))
				name.performClick();
		assertEquals(10002,shadowOf(list).getResultCode());
		shadowOf(screen).receiveResult(opened.intent,10002,shadowOf(list).getResultIntent());
		// This receiver's freight is ¥12 for the first shop and nothing for the second, which does
		// not deliver there: ¥85 + ¥12 = ¥97.
		waitFor(()->texts(screen).contains("¥97.00"));
		assertTrue(texts(screen).containsAll(Arrays.asList("Receiver: Wang Fang  13900000002","Express  ¥12.00","No delivery  Not delivered to this city")));
	}

	@Test
	public void withNoAddressTheReceiverOpensTheAddFormAndItsAddressRunsTheFreight() throws Exception{
		// With an empty receivers array there is no default receiver, so the total is goods alone
		// (¥85), and the freight line asks for a receiver.
		restore(AddressesPart.receivers(server,"1"),"[]");
		BaseActivity screen=openCart();
		waitFor(()->texts(screen).contains("¥85.00"));
		assertTrue(texts(screen).contains("Freight  Choose a receiver"));
		// chooseReceiver returns the intent of the screen it opened; with no addresses that is the
		// add form, marked IsFirst.
		Intent picker=chooseReceiver(screen,7,"1101");
		assertEquals(211,((ActionItem)picker.getSerializableExtra("ActionItem")).actionType);
		assertTrue(picker.getBooleanExtra("IsFirst",false));
		// City 1101 prices like the default receiver: ¥85 + ¥8 + ¥6 = ¥99. City 1201 below gives
		// the ¥97 case.
		waitFor(()->texts(screen).contains("¥99.00"));
		assertTrue(texts(screen).contains("Receiver: Li Lei  13800000000"));
		assertTrue(texts(screen).contains("Express  ¥8.00"));
		assertTrue(texts(screen).contains("Express  ¥6.00"));

		chooseReceiver(screen,8,"1201");
		waitFor(()->texts(screen).contains("¥97.00"));
		assertTrue(texts(screen).contains("No delivery  Not delivered to this city"));
	}

	@Test
	public void checkoutAsksForAReceiverThenSubmitsWithTheSellerCommentsAndOpensPayment() throws Exception{
		restore(AddressesPart.receivers(server,"1"),"[]");
		BaseActivity screen=openCart();
		waitFor(()->texts(screen).contains("¥85.00"));
		// Without a receiver, checkout stops at an alert dialog and submits nothing.
		screen.findViewById(R.id.cart_checkout).performClick();
		assertEquals("请填写收货地址！",ListScreensTest.message(ShadowAlertDialog.getLatestAlertDialog()));
		chooseReceiver(screen,7,"1101");
		waitFor(()->texts(screen).contains("¥99.00"));
		// The first EditText is the first shop's remark to the seller.
		ListScreensTest.all(screen.contentLayout,EditText.class).get(0).setText("Gift wrap, please");
		screen.findViewById(R.id.cart_checkout).performClick();
		ShadowActivity.IntentForResult[] started={null};
		// Started activities are drained until the pay screen appears, skipping other starts such
		// as the receiver picker.
		waitFor(()->{
			for(ShadowActivity.IntentForResult next;(next=shadowOf(screen).getNextStartedActivityForResult())!=null;)
				if(next.intent.getComponent().getClassName().equals(WeShopPayActivity.class.getName()))
					started[0]=next;
			return started[0]!=null;
		});
		ShadowActivity.IntentForResult pay=started[0];
		assertEquals(60234,pay.requestCode);
		// After starting payment, the cart screen finishes with result 10009.
		assertEquals(10009,shadowOf(screen).getResultCode());
		JSONArray orders=OrdersPart.orders(server,"1");
		// Checkout appends one order per shop in list order, and TIDs joins their ids with a
		// comma. The first order's total of 68 is ¥60 of goods plus ¥8 freight.
		JSONObject first=orders.getJSONObject(orders.length()-2),second=orders.getJSONObject(orders.length()-1);
		assertEquals(first.getInt("id")+","+second.getInt("id"),pay.intent.getStringExtra("TIDs"));
		assertEquals("Gift wrap, please",first.getString("comment"));
		assertEquals(68.0,first.getDouble("total"),0.001);
		assertEquals("7",second.getString("receiverId"));
		// The server's cart is empty once the orders are made.
		assertEquals(0,CartPart.user(server,"demo-7f3a91").getJSONArray("cart").length());
	}

	@Test
	public void aRemarkTypedInARecycledShopRowGoesToItsShopOnly() throws Exception{
		BaseActivity screen=openCart();
		waitFor(()->texts(screen).contains("¥99.00"));
		ListView list=ListScreensTest.all(screen.contentLayout,ListView.class).get(0);
		// as a scroll does: the first shop's row view is handed to the second shop's row
		View row=list.getAdapter().getView(2,list.getAdapter().getView(0,null,list),list);
		// This EditText was built for the first shop's row but now belongs to the second shop's
		// row. The remark must go only to the second order, and the first stays empty.
		ListScreensTest.all(row,EditText.class).get(0).setText("Leave at the door");
		screen.findViewById(R.id.cart_checkout).performClick();
		// Both orders have arrived when the list is two longer than the saved one.
		waitFor(()->OrdersPart.orders(server,"1").length()==new JSONArray(orders).length()+2);
		JSONArray own=OrdersPart.orders(server,"1");
		assertEquals("",own.getJSONObject(own.length()-2).getString("comment"));
		assertEquals("Leave at the door",own.getJSONObject(own.length()-1).getString("comment"));
	}

	@Test
	public void anOrderMadeAtCheckoutIsListedInMyOrders() throws Exception{
		BaseActivity screen=openCart();
		waitFor(()->texts(screen).contains("¥99.00"));
		screen.findViewById(R.id.cart_checkout).performClick();
		waitFor(()->OrdersPart.orders(server,"1").length()==new JSONArray(orders).length()+2);
		// the checkout goes on to the pay screen: it is let start first, or my orders could take its place
		waitFor(()->shadowOf(screen).peekNextStartedActivity()!=null);
		while(shadowOf(screen).getNextStartedActivity()!=null);
		// The newest order, the second shop's ¥25 one, heads the order list as awaiting payment.
		ListView list=ListScreensTest.all(openOrders().contentLayout,ListView.class).get(0);
		JSONArray own=OrdersPart.orders(server,"1");
		assertEquals(Arrays.asList("Order "+own.getJSONObject(own.length()-1).getInt("id"),"Awaiting payment","25.00"),ListScreensTest.texts(list.getChildAt(0)).subList(0,3));
	}

	@Test
	public void failedSubmitShowsItsMessageAndMakesNoOrder() throws Exception{
		BaseActivity screen=openCart();
		waitFor(()->texts(screen).contains("¥99.00"));
		// Emptying the server's cart after the screen has loaded makes the submit fail with the
		// server's message, and the order list must stay the same.
		CartPart.user(server,"demo-7f3a91").put("cart",new JSONArray());
		screen.findViewById(R.id.cart_checkout).performClick();
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&"Your cart is empty".equals(ListScreensTest.message(ShadowAlertDialog.getLatestAlertDialog())));
		assertEquals(orders,OrdersPart.orders(server,"1").toString());
	}

	@Test
	public void buyNowShowsTheOrderWithFreightAndCoupon() throws Exception{
		server.home().put("menu",new JSONArray().put(new JSONObject().put("title","Buy").put("items",new JSONArray()
				.put(new JSONObject().put("actionType",230).put("actionParam","?ItemID=5&SkuID=0&BuyCount=2")))));
		// A one-item home menu replaces the seed menu; its action 230 carries ItemID 5 and
		// BuyCount 2, and the After hook puts the original menu back.
		main home=startHome();
		GridView menu=(GridView)home.findViewById(R.id.menuGridView);
		waitFor(()->menu.getAdapter()!=null);
		menu.performItemClick(null,0,0);
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		BaseActivity screen=Robolectric.buildActivity(BaseActivity.class,shadowOf(home).getNextStartedActivity()).setup().get();
		assertTrue(screen.contentLayout.getChildAt(0) instanceof WeShopOrderSubmitView);
		// Two at ¥30 makes ¥60, plus ¥10 freight, minus a ¥5 coupon: ¥65.
		waitFor(()->texts(screen).contains("¥65.00"));
		assertTrue(texts(screen).contains("Matcha no. 5 x 2"));
		assertTrue(texts(screen).contains("Freight: ¥10.00"));
		assertTrue(texts(screen).contains("Coupon: ¥-5.00"));
	}

	/** The texts that the screen shows, with all the rows of its list. */
	private static List<String> texts(BaseActivity screen){
		List<String> texts=ListScreensTest.texts(screen.contentLayout);
		// Adapter rows are appended after the laid-out texts, so an item may be listed twice;
		// callers test with contains.
		texts.addAll(rows(screen));
		return texts;
	}

	private static List<String> rows(BaseActivity screen){
		// Every adapter position is built fresh with no convertView, so rows not laid out on
		// screen are read too.
		List<String> texts=new ArrayList<String>();
		for(ListView list:ListScreensTest.all(screen.contentLayout,ListView.class)){
			for(int i=0;i<list.getAdapter().getCount();i++)
				shown(list.getAdapter().getView(i,null,list),texts);
		}
		return texts;
	}

	private static void shown(View view,List<String> texts){
		// Walks depth first and skips hidden views together with their children.
		if(view.getVisibility()!=View.VISIBLE)
			return;
		// EditText contents are left out, so typed remarks never enter the comparisons.
		if(view instanceof TextView&&!(view instanceof EditText))
			texts.add(((TextView)view).getText().toString());
		for(int i=0;view instanceof ViewGroup&&i<((ViewGroup)view).getChildCount();i++)
			shown(((ViewGroup)view).getChildAt(i),texts);
	}

	/** Taps the cart of the bottom menu as the logged-in demo user; returns the cart's screen. */
	private BaseActivity openCart() throws Exception{
		main home=startHome();
		GridView bottom=(GridView)home.findViewById(R.id.bottomGridView);
		// The cart is the bottom menu's second entry; the wait also needs the login finished, so
		// that the cart is the demo user's.
		waitFor(()->bottom.getAdapter()!=null&&bottom.getAdapter().getCount()==2&&MyApplication.isLoggedIn);
		bottom.getAdapter().getView(1,null,bottom).performClick();
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		// Robolectric only records the started intent, so the screen is built from it and set up
		// here.
		BaseActivity screen=Robolectric.buildActivity(BaseActivity.class,shadowOf(home).getNextStartedActivity()).setup().get();
		assertTrue(screen.contentLayout.getChildAt(0) instanceof WeShopOrderCartView);
		return screen;
	}

	/** Taps the receiver and answers the address screen that opens with a receiver in this city. */
	private Intent chooseReceiver(BaseActivity screen,int id,String city) throws Exception{
		screen.findViewById(R.id.cart_receiver_block).performClick();
		// The address screen is not run. Its result is delivered at once with code 10003 and a
		// ReceiverAddressInfo.
		ShadowActivity.IntentForResult picker=shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(60234,picker.requestCode);
		ReceiverAddressInfo info=new ReceiverAddressInfo();
		info.id=id;
		info.receiverName="Li Lei";
		info.mobileNumber="13800000000";
		info.address="1 Tea Road";
		// The city code arrives as a string such as "1101" and is parsed to an int.
		info.city=Integer.parseInt(city);
		shadowOf(screen).receiveResult(picker.intent,10003,new Intent().putExtra("ReceiverInfo",info));
		return picker.intent;
	}
}
