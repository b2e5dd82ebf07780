/*
 * Checks the post detail screen opened from the home's "Posts" group and the comment list behind
 * it. It covers the post's texts, counts, link span, picture, and share; paging of the comments
 * and forwards tabs through their "More" row; and replies to and deletion of comments. It also
 * covers the retry dialog after a failed load and the reload offered for an unknown post.
 * Deletions and the added post 82 change the server's shared posts, so a JSON copy taken before
 * each test is written back afterwards. The row helpers turn a list into strings such as "Anna
 * Lovely colour|10|More".
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2605853.view.WeShopCommentListView;
import cn.ralrotra.client2605853.view.WeiboDetailPageView;
import standin.WeiboPart;
import unnamed.ActionItem;
import unnamed.FeedItem;
import unnamed.LinkSpan;
import unnamed.TitleItem;

/** The home's "Posts" group: post 81 of the stand-in's seed, its forwards and comments tabs, its comment list. */
public class WeiboTest extends ServerTest {
	/**
	 * JSON text of the server's posts taken before each test; restorePosts writes it back.
	 */
	private String posts;

	@Before
	public void keepPosts() throws Exception{
		posts=WeiboPart.posts(server).toString();
	}

	@After
	public void restorePosts() throws Exception{
		server.failing.remove("/content/ContentShow.");
		JSONObject kept=new JSONObject(posts);
		// Post 82 appears only when a test adds it, so it is removed outright; every kept post is
		// then put back, undoing comment deletions.
		WeiboPart.posts(server).remove("82");
		for(String id:kept.keySet())
			WeiboPart.posts(server).put(id,kept.get(id));
	}

	@Test
	public void postShowsAuthorTextPictureAndCountsItsLinkPictureAndShareOpenTheirScreens() throws Exception{
		BaseActivity screen=openPost();
		assertEquals("Green Leaf Tea House",text(screen,R.id.weibo_author));
		assertEquals("The new harvest of Sencha no. 1 is in the shop.",text(screen,R.id.weibo_text));
		assertEquals("06-01 09:30 from the shop",text(screen,R.id.weibo_post_info));
		assertEquals("Forwards:12",text(screen,R.id.weibo_forwards_tab));
		assertEquals("Comments:23",text(screen,R.id.weibo_comments_tab));
		TextView body=(TextView)screen.findViewById(R.id.weibo_text);
		// The body carries exactly one LinkSpan, and it covers "Sencha no. 1".
		LinkSpan[] links=((Spanned)body.getText()).getSpans(0,body.length(),LinkSpan.class);
		assertEquals(1,links.length);
		assertEquals("Sencha no. 1",body.getText().subSequence(((Spanned)body.getText()).getSpanStart(links[0]),((Spanned)body.getText()).getSpanEnd(links[0])).toString());
		links[0].onClick(body);
		ActionItem link=(ActionItem)started(screen,BaseActivity.class).getSerializableExtra("ActionItem");
		// Type and id are compared as one string so a failure shows both at once.
		assertEquals(ActionItem.TYPE_CONTENT+" 61",link.actionType+" "+link.actionId);
		View picture=screen.findViewById(R.id.weibo_picture);
		assertEquals(View.VISIBLE,picture.getVisibility());
		assertEquals(View.GONE,screen.findViewById(R.id.weibo_retweet).getVisibility());
		picture.performClick();
		// This local name hides the inherited server field for the rest of the method.
		String server=app.getString(R.string.server_url);
		assertEquals(server+"/images/green.png",started(screen,ImageViewDialogActivity.class).getStringExtra("SourceID"));
		screen.findViewById(R.id.weibo_share).performClick();
		Intent share=started(screen,ShareActivity.class);
		assertEquals("Post by Green Leaf Tea House",share.getStringExtra("Title"));
		assertEquals(server+"/images/green.png",share.getStringExtra("ImageURL"));
		assertEquals("The new harvest of Sencha no. 1 is in the shop.",share.getStringExtra("Description"));
	}

	@Test
	public void eachTabShowsItsListAndMoreLoadsItsPagesToTheLast() throws Exception{
		BaseActivity screen=openPost();
		ListView list=(ListView)screen.findViewById(R.id.weibo_list);
		// Comments load in pages of 10: the first row, 10 rows, then a "More" row.
		assertEquals("Anna Lovely colour|10|More",rows(list));
		more(list,"Anna Lovely colour|20|More");
		// The third page stops at 23, the count in the comments tab, and leaves no "More" row.
		more(list,"Anna Lovely colour|23|");
		screen.findViewById(R.id.weibo_forwards_tab).performClick();
		// A tab switch finishes only after main-looper time passes, so 600 ms are idled before the
		// rows are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals("Anna Forwarding this, 1|10|More",rows(list));
		// The forwards list ends at 12, its tab count, and its last row (index 11) is the 12th
		// forward.
		more(list,"Anna Forwarding this, 1|12|");
		assertEquals("Lea Forwarding this, 12",row(list,11));
		screen.findViewById(R.id.weibo_comments_tab).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// Going back to comments shows all 23 rows again with no "More" row.
		assertEquals("Anna Lovely colour|23|",rows(list));
	}

	@Test
	public void commentListPagesReplyFillsTheInputAndDeleteRemovesTheUsersComment() throws Exception{
		BaseActivity post=openPost();
		post.findViewById(R.id.weibo_comment_action).performClick();
		BaseActivity screen=Robolectric.buildActivity(BaseActivity.class,started(post,BaseActivity.class)).setup().get();
		WeShopCommentListView comments=(WeShopCommentListView)screen.contentLayout.getChildAt(0);
		ListView list=WeShopCommentListView.getListView(comments);
		// 21 rows means 20 comments plus the row that loads more.
		assertEquals(21,list.getCount());
		list.getAdapter().getView(20,null,list).performClick();
		// After the last page there are 24 rows: 23 comments plus that trailing row, which stays
		// in the adapter but is hidden.
		waitFor(()->list.getAdapter().getCount()==24);
		assertEquals(View.GONE,list.getAdapter().getView(23,null,list).getVisibility());
		list.getAdapter().getView(2,null,list).findViewById(R.id.comment_reply).performClick();
		EditText input=WeShopCommentListView.getCommentInput(comments);
		assertEquals("@Chen:",input.getText().toString());
		// The cursor is placed after "@Chen:", whose length is 6.
		assertEquals(6,input.getSelectionStart());
		assertEquals("c3",WeShopCommentListView.getReplyCommentId(comments));
		// The list only has child views after measure and layout, and getChildAt below needs them.
		layout(screen);
		// The first comment is not the user's, so deleting it only shows a message.
		list.getChildAt(0).findViewById(R.id.comment_delete).performClick();
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null);
		assertEquals("Only your own comments can be deleted",ListScreensTest.message(ShadowAlertDialog.getLatestAlertDialog()));
		list.getChildAt(1).findViewById(R.id.comment_delete).performClick();
		// Deleting the second comment removes it on the server, bringing the count from 23 to 22.
		waitFor(()->WeiboPart.posts(server).getJSONObject("81").getJSONArray("comments").length()==22);
		// Each wait step idles 600 ms so that the list's reload after the delete can run.
		waitFor(()->{shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));return WeShopCommentListView.getComments(comments).size()==22;});
		// Once the second comment is gone, c3 moves up from row 2 to row 1.
		assertEquals("c3",((FeedItem)list.getAdapter().getItem(1)).id);
		list.setSelection(20);
		layout(screen);
		// setSelection and a new layout bring row 20 into the children; its child index is 20
		// minus the first visible position.
		list.getChildAt(20-list.getFirstVisiblePosition()).findViewById(R.id.comment_delete).performClick();
		list.setSelection(0);
		layout(screen);
		waitFor(()->WeShopCommentListView.getComments(comments).size()==21);
		// 21 comments are left, and the 21st is now c23.
		assertEquals("c23",((FeedItem)list.getAdapter().getItem(20)).id);
	}

	@Test
	public void failedLoadShowsTheRetryDialogAndRetryLoadsAgain() throws Exception{
		server.failing.add("/content/ContentShow.");
		BaseActivity screen=startPost();
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null);
		AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
		// The failed load's message includes the 503 status.
		assertTrue(ListScreensTest.message(dialog).contains("503"));
		server.failing.remove("/content/ContentShow.");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->text(screen,R.id.weibo_author).equals("Green Leaf Tea House"));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void failedStatusOffersReloadThatLoadsAgain() throws Exception{
		ActionItem item=new ActionItem();
		item.actionType=ActionItem.TYPE_WEIBO;
		// Post 82 is not in the data, so opening it shows a "No such page: " dialog.
		item.actionId=82;
		BaseActivity screen=Robolectric.buildActivity(BaseActivity.class,new Intent(app,BaseActivity.class).putExtra("ActionItem",item)).setup().get();
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null);
		assertEquals("No such page: ",String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		// Copying post 81 to 82 makes the dialog's first item, the reload, succeed.
		WeiboPart.posts(server).put("82",WeiboPart.posts(server).get("81"));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(()->text(screen,R.id.weibo_author).equals("Green Leaf Tea House"));
	}

	/** Taps the home's "Posts" group: the post page of its first action. */
	private BaseActivity startPost() throws Exception{
		main home=tapGroup("Posts");
		return Robolectric.buildActivity(BaseActivity.class,started(home,BaseActivity.class)).setup().get();
	}

	private BaseActivity openPost() throws Exception{
		BaseActivity screen=startPost();
		waitFor(()->((ListView)screen.findViewById(R.id.weibo_list)).getAdapter()!=null);
		assertTrue(screen.contentLayout.getChildAt(0) instanceof WeiboDetailPageView);
		return screen;
	}

	/** The latest started activity of that class. */
	private Intent started(android.app.Activity from,Class<?> type) throws Exception{
		waitFor(()->shadowOf(from).peekNextStartedActivity()!=null);
		Intent found=null;
		// Drains all started activities and keeps the last one of the wanted class, so earlier
		// starts do not get in the way.
		for(Intent intent;(intent=shadowOf(from).getNextStartedActivity())!=null;)
			if(intent.getComponent().getClassName().equals(type.getName()))
				found=intent;
		assertTrue(found!=null);
		return found;
	}

	/** Taps the list's "more" row and waits for the rows that follow. */
	private void more(ListView list,String expected) throws Exception{
		list.getAdapter().getView(list.getAdapter().getCount()-1,null,list).performClick();
		waitFor(()->rows(list).equals(expected));
	}

	/** The first row, the number of rows and the "more" row's text, if any. */
	private static String rows(ListView list){
		ListAdapter adapter=list.getAdapter();
		// The list ends in a "more" row when its last item is a TitleItem.
		boolean more=adapter.getItem(adapter.getCount()-1) instanceof TitleItem;
		// For 11 items whose last is a TitleItem titled "More", this gives "<first row>|10|More".
		return row(list,0)+"|"+(adapter.getCount()-(more?1:0))+"|"+(more?((TitleItem)adapter.getItem(adapter.getCount()-1)).title:"");
	}

	private static String row(ListView list,int position){
		View row=list.getAdapter().getView(position,null,list);
		// A row reads as its name, a space, then its content, for example "Anna Lovely colour".
		return ((TextView)row.findViewById(R.id.weibo_name)).getText()+" "+((TextView)row.findViewById(R.id.weibo_content)).getText();
	}

	private static String text(BaseActivity screen,int id){
		return ((TextView)screen.findViewById(id)).getText().toString();
	}

	private static void layout(BaseActivity screen){
		View root=screen.getWindow().getDecorView();
		// Gives the window a fixed 480 by 800 size so that the list lays out its child views.
		root.measure(View.MeasureSpec.makeMeasureSpec(480,View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(800,View.MeasureSpec.EXACTLY));
		root.layout(0,0,480,800);
	}
}
