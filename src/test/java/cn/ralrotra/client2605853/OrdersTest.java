/*
 * Drives the My orders screens end to end against the shared server: the list and its paging, the
 * order detail, closing an order, appeals, and the evaluation with photo uploads. Each test opens
 * the list through openOrders, then follows each screen it starts by building it from the opener's
 * shadow with started. It hands results back with returnTo, so a screen only sees a child's result
 * when returnTo is called. The setup snapshots user "1"'s orders and takes the demo user's record.
 * The teardown puts back the login string, the upload latch, the failing paths and the orders,
 * because the tests change that live server state in place.
 */
package cn.ralrotra.client2605853;

import static cn.ralrotra.client2605853.ListScreensTest.all;
import static cn.ralrotra.client2605853.ListScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2605853.view.WeShopEvaluationView;
import standin.CartPart;
import standin.OrdersPart;

/** The demo user's 22 orders: 1022 awaits payment, 1021 is shipped, 1020 closed, the rest finished. */
public class OrdersTest extends ServerTest {
	/**
	 * JSON text of user "1"'s orders taken before each test; it is kept as text because the tests
	 * change the order objects of the live array in place.
	 */
	private String saved;
	/**
	 * The demo user's live record, so a test can swap its login string to make the server treat
	 * requests as logged out.
	 */
	private JSONObject user;

	@Before
	public void keepOrders() throws Exception{
		saved=OrdersPart.orders(server,"1").toString();
		user=CartPart.user(server,"demo-7f3a91");
	}

	@After
	public void restoreOrders() throws Exception{
		// Puts the login back even when the paging test failed after setting it to "expired".
		user.put("loginstr","demo-7f3a91");
		// Drops the latch that the photo test installs so it does not carry over into the next
		// test.
		OrdersPart.uploadGate=null;
		server.failing.clear();
		// restore refills the server's own array rather than replacing it, so the server keeps
		// using the same object.
		restore(OrdersPart.orders(server,"1"),saved);
	}

	@Test
	public void myOrdersShowsRowsWithButtonsPagesOnScrollAndARowOpensTheDetail() throws Exception{
		BaseActivity screen=openOrders();
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		// Order 1022 awaits payment, so its row ends with Close order and Pay; the shipped 1021
		// row has its two actions at texts 5 and 6.
		assertEquals(List.of("Order 1022","Awaiting payment","120.00","2026-10-23 10:44","2 items","Close order","Pay"),texts(list.getChildAt(0)));
		assertEquals(List.of("Received, evaluate","Appeal"),texts(list.getChildAt(1)).subList(5,7));
		list.getChildAt(0).performClick();
		BaseActivity detail=started(screen);
		assertTrue(texts(detail.contentLayout).toString(),texts(detail.contentLayout).containsAll(List.of("Order 1022","Yixing teapot  120.00","Celadon cups  36.00","Total: 156.00","Close order")));
		// Selecting row 19, the last of the first page of 20, asks for page 2; 22 orders mean page
		// 2 adds two, so index 21 is the oldest, 1001.
		list.setSelection(19);
		waitFor(()->list.getAdapter().getCount()==22);
		assertEquals("Order 1001",((unnamed.OrderGroup)list.getAdapter().getItem(21)).title);
		withText(screen.contentLayout,"Home").performClick();
		Intent home;
		// The detail opened above is also queued as a started activity, so the loop skips intents
		// until the one for main.
		do
			home=shadowOf(screen).getNextStartedActivity();
		while(!home.getComponent().getClassName().equals(main.class.getName()));
		// CLEAR_TOP with SINGLE_TOP brings back the existing main instead of stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP,home.getFlags());
	}

	/** Page 2 fails (the session expired, then the network); each time a later scroll by touch asks for page 2 again. */
	@Test
	public void aFailedPageSaysSoAndALaterScrollLoadsThatPage() throws Exception{
		// Touch mode makes the later scrollListBy count as a scroll by touch, which is what
		// retries the failed page here.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		BaseActivity screen=openOrders();
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		// An unknown login string makes the page 2 request fail as logged out.
		user.put("loginstr","expired");
		list.setSelection(19);
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null);
		assertEquals("Please log in first",ListScreensTest.message(ShadowAlertDialog.getLatestAlertDialog()));
		// After a failure the loading footer must be hidden again, or the list would look busy
		// forever.
		assertFalse(withText(screen.contentLayout,"Loading more orders…").isShown());
		user.put("loginstr","demo-7f3a91");
		// Any request whose path starts with this prefix now gets an HTTP 503, which the alert
		// text reports.
		server.failing.add("/weshop/order/WsOrderList.");
		// Half a row upward is enough of a scroll to ask for page 2 again without reselecting the
		// end.
		list.scrollListBy(-list.getChildAt(0).getHeight()/2);
		waitFor(()->ListScreensTest.message(ShadowAlertDialog.getLatestAlertDialog()).startsWith("HTTP 503"));
		server.failing.clear();
		list.setSelection(19);
		waitFor(()->list.getAdapter().getCount()==22);
		assertEquals("Order 1001",((unnamed.OrderGroup)list.getAdapter().getItem(21)).title);
	}

	@Test
	public void theDetailReloadsAfterTheOrderIsEvaluatedFromIt() throws Exception{
		BaseActivity screen=openOrders();
		// Row 1 is the shipped order 1021, whose detail offers "Received, evaluate".
		all(screen.contentLayout,ListView.class).get(0).getChildAt(1).performClick();
		BaseActivity detail=started(screen);
		withText(detail.contentLayout,"Received, evaluate").performClick();
		BaseActivity evaluation=started(detail);
		withText(evaluation.contentLayout,"Submit").performClick();
		waitFor(()->evaluation.isFinishing());
		// Without handing the evaluation's result back, the detail would never reload and never
		// show "Finished".
		returnTo(detail,evaluation);
		waitFor(()->texts(detail.contentLayout).contains("Finished"));
	}

	@Test
	public void aRejectedOrFailedAppealSaysSoAndStays() throws Exception{
		BaseActivity screen=openOrders();
		withText(all(screen.contentLayout,ListView.class).get(0).getChildAt(1),"Appeal").performClick();
		// The appeal screen is built from the intent the list started for a result, as the system
		// would.
		WeShopArgueActivity appeal=Robolectric.buildActivity(WeShopArgueActivity.class,shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
		// The first try gets an HTTP 503: a toast says so and the progress dialog must be closed
		// again.
		server.failing.add("/weshop/order/WsOrderArgue.");
		withText(appeal.getWindow().getDecorView(),"Submit appeal").performClick();
		waitFor(()->String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 503"));
		assertFalse(WeShopArgueActivity.getProgressDialog(appeal).isShowing());
		server.failing.clear();
		// Setting status 3 on the live order makes the server refuse the next appeal with "The
		// order is finished".
		order(1021).put("status",3);
		withText(appeal.getWindow().getDecorView(),"Submit appeal").performClick();
		waitFor(()->"The order is finished".equals(ShadowToast.getTextOfLatestToast()));
		// A refused appeal leaves the screen open so the user can read the reason.
		assertFalse(appeal.isFinishing());
	}

	@Test
	public void closeChangesTheOrderAndReloadsTheListAndAppealSendsTheMessage() throws Exception{
		BaseActivity screen=openOrders();
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		withText(list.getChildAt(0),"Close order").performClick();
		// Confirms the close dialog; the list then reloads, and the row reads "Closed" with status
		// 4 stored on the server.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(()->texts(list.getChildAt(0)).contains("Closed"));
		assertEquals(4,order(1022).getInt("status"));

		withText(list.getChildAt(1),"Appeal").performClick();
		Intent intent=shadowOf(screen).getNextStartedActivityForResult().intent;
		WeShopArgueActivity appeal=Robolectric.buildActivity(WeShopArgueActivity.class,intent).setup().get();
		all(appeal.getWindow().getDecorView(),EditText.class).get(0).setText("The parcel never came");
		withText(appeal.getWindow().getDecorView(),"Submit appeal").performClick();
		waitFor(()->appeal.isFinishing());
		// 60235 is the result code the appeal returns to the list on success.
		assertEquals(60235,shadowOf(appeal).getResultCode());
		assertEquals("The parcel never came",order(1021).getJSONObject("appeal").getString("msg"));
	}

	@Test
	public void evaluationCountsDownUploadsPhotosWithProgressAndSubmitsThem() throws Exception{
		BaseActivity evaluation=openEvaluation();
		WeShopEvaluationView view=all(evaluation.contentLayout,WeShopEvaluationView.class).get(0);
		all(view,EditText.class).get(0).setText("Lovely tea");
		// "Lovely tea" is 10 characters, so 130 left means a limit of 140.
		assertTrue(texts(view).contains("130 characters left"));

		// With a one-count latch in place, both uploads stall and their cells stay at 99% until it
		// is counted down.
		OrdersPart.uploadGate=new CountDownLatch(1);
		// Highest pool number before the uploads, so the test can later wait for the upload pool's
		// threads to end.
		int pools=lastPool();
		pickPhotos(evaluation,0,1);
		GridView grid=all(view,GridView.class).get(0);
		waitFor(()->texts(grid).equals(List.of("99%","99%")));
		withText(view,"Submit").performClick();
		// Submitting while uploads are pending is refused with a toast and the screen stays.
		assertEquals("Please wait until the photos are uploaded",ShadowToast.getTextOfLatestToast());

		OrdersPart.uploadGate.countDown();
		// Once released, the progress cells vanish and both uploads leave a result on the view.
		waitFor(()->texts(grid).isEmpty()&&WeShopEvaluationView.getUploadResults(view).size()==2);
		// Waits until no pool newer than the one recorded still has live threads, so the upload
		// pool has shut down.
		waitFor(()->lastPool()<=pools);
		withText(view,"Submit").performClick();
		waitFor(()->evaluation.isFinishing());
		assertEquals(60235,shadowOf(evaluation).getResultCode());
		assertEquals("Thank you for your evaluation",ShadowToast.getTextOfLatestToast());
		JSONObject done=order(1021);
		assertEquals(3,done.getInt("status"));
		assertEquals("Lovely tea",done.getJSONObject("evaluation").getString("msg"));
		// picIds is comma separated; each id must map to a positive number in OrdersPart.pictures.
		String[] ids=done.getJSONObject("evaluation").getString("picIds").split(",");
		assertEquals(2,ids.length);
		for(String id:ids)
			assertTrue(OrdersPart.pictures.getInt(id)>0);
	}

	@Test
	public void aFailedUploadShowsDeleteAndTheEvaluationGoesWithoutThatPhoto() throws Exception{
		// Every picture upload fails from the start, so the one picked photo gets errorFlag 1.
		server.failing.add("/api/PicUpload.");
		BaseActivity evaluation=openEvaluation();
		WeShopEvaluationView view=all(evaluation.contentLayout,WeShopEvaluationView.class).get(0);
		pickPhotos(evaluation,1);
		GridView grid=all(view,GridView.class).get(0);
		waitFor(()->WeShopEvaluationView.getSelectedPics(view).get(0).errorFlag==1&&grid.getChildCount()==2);
		View delete=grid.getChildAt(0).findViewById(R.id.pic_delete);
		assertEquals(View.VISIBLE,delete.getVisibility());
		// Deleting the failed photo lets the evaluation go through, and it is stored with an empty
		// picIds.
		delete.performClick();
		withText(view,"Submit").performClick();
		waitFor(()->evaluation.isFinishing());
		assertEquals("",order(1021).getJSONObject("evaluation").getString("picIds"));
	}

	/** Order 1021's "Received, evaluate", confirmed; the pictures a.jpg and b.jpg are on the device. */
	private BaseActivity openEvaluation() throws Exception{
		// Writes two 40x30 JPEGs into the public Pictures folder, which the picker then lists as
		// a.jpg and b.jpg.
		File pictures=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		for(String name:new String[]{"a.jpg","b.jpg"}){
			FileOutputStream out=new FileOutputStream(new File(pictures,name));
			Bitmap.createBitmap(40,30,Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG,90,out);
			out.close();
		}
		BaseActivity screen=openOrders();
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		withText(list.getChildAt(1),"Received, evaluate").performClick();
		// Confirms receipt; only then does the list start the evaluation screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		BaseActivity evaluation=started(screen);
		WeShopEvaluationView view=all(evaluation.contentLayout,WeShopEvaluationView.class).get(0);
		// Waits for the view's covers to reach two before the tests use the screen.
		waitFor(()->WeShopEvaluationView.getCovers(view).size()==2);
		return evaluation;
	}

	/** Add photos: the picker's rows ticked, then Done, its result handed back. */
	private void pickPhotos(BaseActivity evaluation,int... rows) throws Exception{
		withText(evaluation.contentLayout,"Add photos").performClick();
		BaseActivity picker=started(evaluation);
		ListView files=all(picker.contentLayout,ListView.class).get(0);
		assertEquals(List.of("a.jpg","b.jpg"),texts(files));
		for(int row:rows)
			files.performItemClick(files.getChildAt(row),row,row);
		withText(picker.contentLayout,"Done").performClick();
		// 50000 is the picker's result code for Done, which returnTo then hands to the evaluation.
		assertEquals(50000,shadowOf(picker).getResultCode());
		returnTo(evaluation,picker);
	}

	/** The highest number of a thread pool that has live threads. */
	private static int lastPool(){
		int last=0;
		// Threads from the default executor thread factory are named "pool-N-thread-M", where N
		// grows with each new pool; for example, live pool-3 and pool-5 threads give 5.
		for(Thread thread:Thread.getAllStackTraces().keySet())
			if(thread.getName().matches("pool-\\d+-thread-\\d+"))
				last=Math.max(last,Integer.parseInt(thread.getName().split("-")[1]));
		return last;
	}

	/**
	 * Returns the live order object, so changes through it reach the server; null when no order
	 * has this id.
	 */
	private JSONObject order(int id) throws Exception{
		JSONArray own=OrdersPart.orders(server,"1");
		for(int i=0;i<own.length();i++)
			if(own.getJSONObject(i).getInt("id")==id)
				return own.getJSONObject(i);
		return null;
	}

	/** The screen of an action that this one started for a result, once it has. */
	private BaseActivity started(BaseActivity opener) throws Exception{
		// The start can come after a background request, so it waits for it, then removes that
		// intent from the opener's queue.
		waitFor(()->shadowOf(opener).peekNextStartedActivityForResult()!=null);
		return Robolectric.buildActivity(BaseActivity.class,shadowOf(opener).getNextStartedActivityForResult().intent).setup().get();
	}

	private void returnTo(BaseActivity opener,BaseActivity finished){
		// Delivers the finished screen's result code and data to the opener, as if the finished
		// screen had returned.
		shadowOf(opener).receiveResult(finished.getIntent(),shadowOf(finished).getResultCode(),shadowOf(finished).getResultIntent());
	}

	/**
	 * Returns the first TextView, buttons included, whose whole text equals the given text; on a
	 * miss the error lists every text found.
	 */
	private static View withText(View root,String text){
		for(TextView view:all(root,TextView.class))
			if(view.getText().toString().equals(text))
				return view;
		throw new AssertionError("no "+text+" in "+texts(root));
	}
}
