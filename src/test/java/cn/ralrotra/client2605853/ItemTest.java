/*
 * Drives the shop item page end to end under Robolectric. Each test reaches the page as a user
 * would: through the home group, the shop list row and the activity that row starts. It then acts
 * on views through the page's static accessors and checks both the screen and the server's item
 * and cart data. Tests change the server's items and the test user's cart, so @Before snapshots
 * both and @After writes them back. openItem fills controller, screen and page, which click and
 * the tests then use, and started consumes Robolectric's single queue of started activities.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2605853.component.LayoutImageView;
import cn.ralrotra.client2605853.component.MyRange;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;
import standin.CartPart;
import standin.ItemPart;
import unnamed.ActionItem;
import unnamed.ContentItem;

/** The page of Matcha no. 5 (seed "shopItems"), opened from the shop list of the home's "Teas". */
public class ItemTest extends ServerTest {
	/**
	 * Items kept as JSON text, so changes the tests make to the live objects cannot reach this
	 * snapshot.
	 */
	private String items;
	/**
	 * Copied by reparsing its text, so the array the page appends to stays separate from this one.
	 */
	private JSONArray cart;
	/**
	 * Kept so a test can drive the item screen's lifecycle, such as pause and resume or destroy.
	 */
	private org.robolectric.android.controller.ActivityController<BaseActivity> controller;
	private BaseActivity screen;
	private WeShopDetailPageView page;

	@Before
	public void keepServer() throws Exception{
		items=ItemPart.items(server).toString();
		cart=new JSONArray(CartPart.user(server,"demo-7f3a91").getJSONArray("cart").toString());
	}

	@After
	public void restoreServer() throws Exception{
		// Puts back every seeded id from the snapshot; only ids present in the seed are written.
		JSONObject seed=new JSONObject(items);
		for(java.util.Iterator<String> ids=seed.keys();ids.hasNext();){
			String id=ids.next();
			ItemPart.items(server).put(id,seed.get(id));
		}
		// Replaces the live cart array, which the add tests grow, with the copy taken before the
		// test.
		CartPart.user(server,"demo-7f3a91").put("cart",cart);
	}

	@Test
	public void itemShowsPicturesThatStepTitlePriceAndFavoritesAndTheGalleryOpensTheAlbum() throws Exception{
		openItem();
		// texts only returns shown TextViews, so these three must be visible, not merely present
		// in the tree.
		assertTrue(ListScreensTest.texts(page).containsAll(List.of("Matcha no. 5","¥30.00","2 favorites")));
		assertEquals(3,WeShopDetailPageView.getGallery(page).getCount());
		// Waits for the gallery to advance to its second picture by itself; the slideshow behind
		// this is checked to stop in the last test.
		waitFor(()->WeShopDetailPageView.getGallery(page).getSelectedItemPosition()==1);
		// Clicking the first picture opens the album with all three pictures in order, each URL
		// built from the server_url string plus "/images/".
		WeShopDetailPageView.getGallery(page).performItemClick(null,0,0);
		Intent album=started(AlbumActivity.class);
		assertTrue(album.getBooleanExtra("isExtends",false));
		// This local hides the server field for the rest of the method.
		String server=app.getString(R.string.server_url)+"/images/";
		assertArrayEquals(new String[]{server+"green.png",server+"leaves.png",server+"teapot.png"},album.getStringArrayExtra("piclist"));
	}

	@Test
	public void quantityStaysWithinOneAndTheStockAndTheTotalFollows() throws Exception{
		openItem();
		EditText count=MyRange.getInput(WeShopDetailPageView.getQuantityView(page));
		// The first tap only opens the purchase panel; the test waits for isExpanded to turn false
		// before using the quantity controls.
		click("Buy now");
		waitFor(()->!WeShopDetailPageView.isExpanded(page));
		// Total follows count times unit price: 2 × ¥30.00 = ¥60.00.
		click("+");
		assertEquals("2",count.getText().toString());
		assertEquals("¥60.00",WeShopDetailPageView.getTotalPriceText(page).getText().toString());
		// From 2, two taps would reach 0, but the count stops at 1, its lower bound.
		click("-");
		click("-");
		assertEquals("1",count.getText().toString());
		// A typed value above the upper bound is replaced by 10 at once; "+" at 10 leaves it
		// there, and the total is 10 × ¥30.00 = ¥300.00.
		count.setText("1234567");
		assertEquals("10",count.getText().toString());
		click("+");
		assertEquals("10",count.getText().toString());
		assertEquals("¥300.00",WeShopDetailPageView.getTotalPriceText(page).getText().toString());
		// Choosing this SKU sets the count to 3.
		click("Bag, 250 g");
		assertEquals("3",count.getText().toString());
		// An emptied input followed by "-" yields 1 and the total ¥30.00, so empty text is handled
		// as the lowest count.
		count.setText("");
		click("-");
		assertEquals("1",count.getText().toString());
		assertEquals("¥30.00",WeShopDetailPageView.getTotalPriceText(page).getText().toString());
	}

	@Test
	public void addToCartOpensThePanelThenAddsTheSkuAndCountBuyNowAndCartOpenTheirScreens() throws Exception{
		openItem();
		// With the panel closed, this tap only opens it; the second "Add to cart" below is the one
		// that adds.
		click("Add to cart");
		waitFor(()->!WeShopDetailPageView.isExpanded(page));
		assertEquals(View.VISIBLE,WeShopDetailPageView.getContentView(page).getVisibility());
		click("+");
		click("Add to cart");
		// The badge sums quantities: it shows 3 once the page loads, and adding 2 makes 5, which
		// MyApplication.cartCount mirrors.
		waitFor(()->"5".equals(WeShopDetailPageView.getCartCountText(page).getText().toString()));
		assertEquals(View.VISIBLE,WeShopDetailPageView.getCartCountText(page).getVisibility());
		assertEquals(5,MyApplication.cartCount);
		assertEquals("Added to your cart",ShadowToast.getTextOfLatestToast());
		// The new line is appended after the two seeded lines, at index 2.
		JSONObject added=CartPart.user(server,"demo-7f3a91").getJSONArray("cart").getJSONObject(2);
		assertEquals("{\"itemId\":5,\"skuId\":51,\"num\":2}",added.toString());

		// Lowering stock on the server before the next add of 2 makes the page refuse with "Only 1
		// left", so the cart keeps its 3 lines and stock is checked at add time.
		ItemPart.items(server).getJSONObject("5").getJSONArray("skus").getJSONObject(0).put("stock",1);
		click("Add to cart");
		waitFor(()->"Only 1 left".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3,CartPart.user(server,"demo-7f3a91").getJSONArray("cart").length());

		click("Buy now");
		// Buy now starts a BaseActivity whose ActionItem carries item, SKU and count in
		// actionParam.
		ActionItem order=(ActionItem)started(BaseActivity.class).getSerializableExtra("ActionItem");
		assertEquals(230,order.actionType);
		assertEquals("?ItemID=5&SkuID=51&BuyCount=2",order.actionParam);
		click("Cart");
		Intent cartScreen=started(BaseActivity.class);
		assertEquals(250,((ActionItem)cartScreen.getSerializableExtra("ActionItem")).actionType);
		assertTrue(cartScreen.hasExtra("WsOrderCartConfirmInfo"));
	}

	@Test
	public void favoriteTogglesOnTheServerWithIconAndCountAndAFailureShowsItsMessage() throws Exception{
		openItem();
		ImageView icon=WeShopDetailPageView.getFavoriteIcon(page);
		// The first tap adds the favorite: the count goes from 2 to 3, the id "1" is appended on
		// the server, and the icon becomes the add drawable.
		icon.performClick();
		waitFor(()->ListScreensTest.texts(page).contains("3 favorites"));
		assertEquals(R.drawable.weshop_favorite_add_normal,shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals("[\"2\",\"3\",\"1\"]",ItemPart.items(server).getJSONObject("5").getJSONArray("favorites").toString());
		icon.performClick();
		waitFor(()->ListScreensTest.texts(page).contains("2 favorites"));
		assertEquals(R.drawable.weshop_favorite_remove_normal,shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(2,ItemPart.items(server).getJSONObject("5").getJSONArray("favorites").length());

		// The server now holds the favorite while the page still shows it removed, so the next tap
		// fails and the server's message appears in an alert.
		ItemPart.items(server).getJSONObject("5").getJSONArray("favorites").put("1");
		icon.performClick();
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&"Already in your favorites".equals(ListScreensTest.message(ShadowAlertDialog.getLatestAlertDialog())));
	}

	@Test
	public void feedListsCommentsWhoseImagesOpenTheViewerReplyNamesTheAuthorAndTimeRemoves() throws Exception{
		openItem();
		click("Feed");
		ListView feed=WeShopDetailPageView.getListView(page);
		waitFor(()->feed.getChildCount()==2);
		View mei=feed.getChildAt(0);
		assertTrue(ListScreensTest.texts(mei).containsAll(List.of("Mei","Buyer","Bright and sweet.")));
		// Only the first comment shows the badge.
		assertEquals(View.VISIBLE,mei.findViewById(R.id.badge).getVisibility());
		assertEquals(View.GONE,feed.getChildAt(1).findViewById(R.id.badge).getVisibility());
		((LayoutImageView)mei.findViewById(R.id.imageLayout)).getImageView2().performClick();
		assertEquals(app.getString(R.string.server_url)+"/images/teapot.png",started(ImageViewDialogActivity.class).getStringExtra("SourceID"));
		((LayoutImageView)feed.getChildAt(1).findViewById(R.id.imageLayout)).getSingleImageView().performClick();
		assertEquals(app.getString(R.string.server_url)+"/images/green.png",started(ImageViewDialogActivity.class).getStringExtra("SourceID"));

		// Replying puts the author's name into the reply box as "@name:".
		mei.findViewById(R.id.action).performClick();
		assertEquals("@Mei:",WeShopDetailPageView.getReplyEditText(page).getText().toString());

		// The first row hides its time view, while the second row's time view is tappable and
		// removes that comment.
		assertEquals(View.GONE,mei.findViewById(R.id.time).getVisibility());
		feed.getChildAt(1).findViewById(R.id.time).performClick();
		waitFor(()->{
			// Each check advances the main looper by 100 ms, so work the page posts with a delay
			// gets to run before the adapter count is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return feed.getAdapter().getCount()==1;
		});
		// The server's feed has one entry left after the removal.
		assertEquals(1,ItemPart.items(server).getJSONObject("5").getJSONArray("feed").length());
	}

	@Test
	public void countsAndCartAddLeaveNoThreadsAndTheSlideshowEndsWithThePage() throws Exception{
		// Threads that existed before the page opened are never counted as leaked.
		java.util.Set<Thread> before=Thread.getAllStackTraces().keySet();
		openItem();
		waitFor(()->"3".equals(WeShopDetailPageView.getCartCountText(page).getText().toString()));
		// Pool threads that exist once the page has loaded may stay alive; only pool threads
		// created after this point count as leaked.
		java.util.Set<Thread> loaded=Thread.getAllStackTraces().keySet();
		// Clearing the login flag and resuming makes the page log in again, which the wait
		// confirms before a second resume.
		MyApplication.isLoggedIn=false;
		controller.pause().resume();
		waitFor(()->MyApplication.isLoggedIn);
		controller.pause().resume();
		click("Add to cart");
		waitFor(()->!WeShopDetailPageView.isExpanded(page));
		click("Add to cart");
		waitFor(()->"Added to your cart".equals(ShadowToast.getTextOfLatestToast()));
		click("Cart");
		started(BaseActivity.class);
		// Once the page is destroyed, no new thread may remain that is a later pool thread or
		// whose stack includes CartAddTask or SlideshowRunnable.
		controller.pause().stop().destroy();
		waitFor(()->Thread.getAllStackTraces().entrySet().stream().noneMatch(e->!before.contains(e.getKey())
				&&(e.getKey().getName().startsWith("pool-")&&!loaded.contains(e.getKey())||java.util.Arrays.toString(e.getValue()).matches(".*(CartAddTask|SlideshowRunnable).*"))));
	}

	/** From the home's "Teas" group, the shop list's row of Matcha no. 5; the page once loaded and logged in. */
	private void openItem() throws Exception{
		main home=tapGroup("Teas");
		// Builds the shop list from the intent the home tap started.
		BaseActivity list=Robolectric.buildActivity(BaseActivity.class,started(BaseActivity.class)).setup().get();
		waitFor(()->list.contentLayout.getChildCount()>0);
		ListView rows=ListScreensTest.all(list.contentLayout,ListView.class).get(0);
		// Waits for more than 5 rows before searching them.
		waitFor(()->rows.getCount()>5);
		// Every row with this title is clicked, through a view built by the adapter's getView.
		for(int i=0;i<rows.getCount();i++)
			if(((ContentItem)rows.getAdapter().getItem(i)).title.equals("Matcha no. 5"))
				rows.getAdapter().getView(i,null,rows).performClick();
		Intent item=started(BaseActivity.class);
		// The row's click must start a BaseActivity of the shop item type.
		assertEquals(ActionItem.TYPE_SHOP_ITEM,((ActionItem)item.getSerializableExtra("ActionItem")).actionType);
		controller=Robolectric.buildActivity(BaseActivity.class,item).setup();
		screen=controller.get();
		page=(WeShopDetailPageView)screen.contentLayout.getChildAt(0);
		// Tests start only after the item's details have loaded and the app is logged in.
		waitFor(()->WeShopDetailPageView.getDetail(page)!=null&&MyApplication.isLoggedIn);
	}

	/** The next activity of this class that was started, from Robolectric's one list of them. */
	private Intent started(Class type) throws Exception{
		// A one-element array, so the lambda can set the result.
		Intent[] found={null};
		waitFor(()->{
			// Each check drains the started-activity queue and drops intents of other classes, so
			// a later call cannot find those.
			for(Intent next;found[0]==null&&(next=shadowOf(app).getNextStartedActivity())!=null;)
				if(next.getComponent().getClassName().equals(type.getName()))
					found[0]=next;
			return found[0]!=null;
		});
		return found[0];
	}

	private void click(String label) throws Exception{
		// The wait needs a shown text with this label, because texts skips hidden views.
		waitFor(()->ListScreensTest.texts(page).contains(label));
		for(TextView text:ListScreensTest.all(page,TextView.class))
			if(text.getText().toString().equals(label)&&text.isShown()){
				text.performClick();
				return;
			}
	}
}
