/*
 * Robolectric tests of the receiver address screens against the server's addresses for user "1":
 * listing, adding through the area picker, editing, setting a default, and an area with no smaller
 * areas. Each test snapshots that list before it runs and restores it afterward. Robolectric only
 * records screens started for a result, so the helpers build each one from its recorded intent and
 * hand results back with receiveResult.
 */
package cn.ralrotra.client2605853;

import static cn.ralrotra.client2605853.ListScreensTest.all;
import static cn.ralrotra.client2605853.ListScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AddressesPart;
import unnamed.ActionItem;
import unnamed.ReceiverAddressInfo;

/** The demo user's receiver addresses (Li Wei's in Zhejiang, the default, and Wang Fang's in Jiangsu). */
public class AddressesTest extends ServerTest {
	/**
	 * JSON text of user 1's addresses, so anything a test writes is undone.
	 */
	private String saved;

	@Before
	public void keepAddresses() throws Exception{
		saved=AddressesPart.receivers(server,"1").toString();
	}

	@After
	public void restoreAddresses() throws Exception{
		restore(AddressesPart.receivers(server,"1"),saved);
	}

	@Test
	public void listShowsTheAddressesATapReturnsOneAndAddOpensTheForm() throws Exception{
		BaseActivity screen=openList();
		// The first ListView is the address list; only row 0, the default address, shows the
		// marker.
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		assertTrue(texts(list).containsAll(java.util.List.of("Li Wei","18 Longjing Road","310000","Wang Fang","5 Zhongshan Road")));
		assertEquals(View.VISIBLE,list.getChildAt(0).findViewById(R.id.address_default).getVisibility());
		assertEquals(View.GONE,list.getChildAt(1).findViewById(R.id.address_default).getVisibility());
		// Add opens a form with action 211. Reading IsModify with default true makes the false
		// value a real check.
		withText(screen.contentLayout,"Add address").performClick();
		Intent add=shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(211,((ActionItem)add.getSerializableExtra("ActionItem")).actionType);
		assertFalse(add.getBooleanExtra("IsModify",true));
		// Tapping a row returns that address with result 10002; the second address has id 2.
		withText(list,"Wang Fang").performClick();
		assertTrue(screen.isFinishing());
		assertEquals(10002,shadowOf(screen).getResultCode());
		assertEquals(2,((ReceiverAddressInfo)shadowOf(screen).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
	}

	@Test
	public void addingWalksThePickerAsksForEachFieldAndSavesTheAddress() throws Exception{
		BaseActivity screen=openList();
		withText(screen.contentLayout,"Add address").performClick();
		BaseActivity form=started(screen);
		View save=withText(form.contentLayout,"Save");
		// Each pass fills one more field and saves, and the toast names the first field still
		// missing. For i above 1, EditText i-2 gets values[i-1]; for example, i=2 puts the street
		// into field 0.
		String[] messages={"Please choose the area","Please enter the street address","Please enter the receiver","Please enter the mobile number","Please enter the postcode"};
		String[] values={"","7 Hefang Street","Zhao Min","13700000003","310002"};
		for(int i=0;i<messages.length;i++){
			if(i==1)
				pickArea(form,"Zhejiang","Hangzhou","Shangcheng");
			else if(i>1)
				all(form.contentLayout,EditText.class).get(i-2).setText(values[i-1]);
			save.performClick();
			assertEquals(messages[i],ShadowToast.getTextOfLatestToast());
		}
		// The postcode, filled last, completes the form.
		all(form.contentLayout,EditText.class).get(3).setText(values[4]);
		save.performClick();
		waitFor(()->form.isFinishing());
		assertEquals(10003,shadowOf(form).getResultCode());
		// The new address is appended at index 2, and the returned id must match it.
		JSONObject added=AddressesPart.receivers(server,"1").getJSONObject(2);
		assertEquals(((ReceiverAddressInfo)shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo")).id,added.getInt("id"));
		assertEquals(110102,added.getInt("district"));
		assertEquals("Zhao Min",added.getString("receiverName"));
		// Handing back the form's result makes the list reload to three rows.
		returnTo(screen,form);
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		waitFor(()->list.getChildCount()==3&&texts(list).contains("7 Hefang Street"));
	}

	@Test
	public void detailModifiesTheAddressOnTheServerAndSetDefaultMarksItInTheList() throws Exception{
		BaseActivity screen=openList();
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		// Tapping a view inside row 1 opens that address's detail.
		list.getChildAt(1).findViewById(R.id.address_phone).performClick();
		BaseActivity detail=started(screen);
		assertTrue(texts(detail.contentLayout).containsAll(java.util.List.of("Jiangsu","Nanjing","Xuanwu","5 Zhongshan Road","Wang Fang","210000")));
		withText(detail.contentLayout,"Modify").performClick();
		BaseActivity form=started(detail);
		// The modify form starts prefilled, with the province as its first text.
		assertEquals("Jiangsu",texts(form.contentLayout).get(0));
		all(form.contentLayout,EditText.class).get(0).setText("9 Hunan Road");
		withText(form.contentLayout,"Save").performClick();
		waitFor(()->form.isFinishing());
		assertEquals("9 Hunan Road",AddressesPart.receivers(server,"1").getJSONObject(1).getString("address"));
		returnTo(detail,form);
		assertTrue(texts(detail.contentLayout).contains("9 Hunan Road"));

		// Set as default finishes the detail and moves isDefault on the server from address 0 to
		// address 1. The list marker follows once the result is handed back.
		withText(detail.contentLayout,"Set as default").performClick();
		waitFor(()->detail.isFinishing());
		assertTrue(AddressesPart.receivers(server,"1").getJSONObject(1).getBoolean("isDefault"));
		assertFalse(AddressesPart.receivers(server,"1").getJSONObject(0).getBoolean("isDefault"));
		returnTo(screen,detail);
		waitFor(()->list.getChildAt(1).findViewById(R.id.address_default).getVisibility()==View.VISIBLE
				&&list.getChildAt(0).findViewById(R.id.address_default).getVisibility()==View.GONE);
	}

	@Test
	public void anAreaShowsTheProgressWhileItLoadsAndOneWithoutSmallerAreasSaysSo() throws Exception{
		BaseActivity screen=openList();
		withText(screen.contentLayout,"Add address").performClick();
		BaseActivity form=started(screen);
		withText(form.contentLayout,"Choose area").performClick();
		BaseActivity provinces=started(form);
		((View)withText(provinces.contentLayout,"Hainan").getParent()).performClick();
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&!(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		assertEquals("This area has no smaller areas",ListScreensTest.message(ShadowAlertDialog.getLatestAlertDialog()));
		assertFalse(provinces.isFinishing());
	}

	/** The home's menu group "Addresses" opens the list; returns its screen once it shows. */
	private BaseActivity openList() throws Exception{
		main home=tapGroup("Addresses");
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		BaseActivity screen=Robolectric.buildActivity(BaseActivity.class,shadowOf(home).getNextStartedActivity()).setup().get();
		while(shadowOf(home).getNextStartedActivityForResult()!=null);
		ListView list=all(screen.contentLayout,ListView.class).get(0);
		// Two rows means both addresses have loaded.
		waitFor(()->list.getChildCount()==2);
		return screen;
	}

	/** Walks the city picker from the form's area button: a tap a level, the result handed back down. */
	private void pickArea(BaseActivity form,String... names) throws Exception{
		withText(form.contentLayout,"Choose area").performClick();
		BaseActivity[] levels=new BaseActivity[3];
		BaseActivity opener=form;
		// Each level's tap starts the next level from the screen just opened; names gives the pick
		// at each level, province first.
		for(int level=0;level<3;level++){
			levels[level]=started(opener);
			((View)withText(levels[level].contentLayout,names[level]).getParent()).performClick();
			opener=levels[level];
		}
		// Results go back deepest first, each with code 10000, so every level passes the pick down
		// to its opener.
		for(int level=2;level>=0;level--){
			assertEquals(10000,shadowOf(levels[level]).getResultCode());
			returnTo(level==0?form:levels[level-1],levels[level]);
		}
		// The form then shows the three picked names as its first three texts.
		assertEquals(java.util.List.of(names),texts(form.contentLayout).subList(0,3));
	}

	/** The screen that this one started, once it has. */
	private BaseActivity started(BaseActivity opener) throws Exception{
		// Polls until the opener has started a screen for a result, then builds it from that
		// intent.
		waitFor(()->shadowOf(opener).peekNextStartedActivityForResult()!=null);
		return Robolectric.buildActivity(BaseActivity.class,shadowOf(opener).getNextStartedActivityForResult().intent).setup().get();
	}

	/** Hands what the finished screen set back to the one that opened it. */
	private void returnTo(BaseActivity opener,BaseActivity finished){
		// Feeds the finished screen's result code and intent to the opener, as the system would.
		shadowOf(opener).receiveResult(finished.getIntent(),shadowOf(finished).getResultCode(),shadowOf(finished).getResultIntent());
	}

	/**
	 * Returns the first TextView in the tree whose text matches exactly; the error lists all texts
	 * found, to help when nothing matches.
	 */
	private static View withText(View root,String text) throws Exception{
		for(TextView view:all(root,TextView.class))
			if(view.getText().toString().equals(text))
				return view;
		throw new AssertionError("no "+text+" in "+texts(root));
	}
}
