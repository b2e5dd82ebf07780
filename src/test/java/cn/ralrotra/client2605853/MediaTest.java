/*
 * Robolectric tests drive the media screens against the server that ServerTest provides: an image
 * pop-up that hands its SourceID on to a web viewer, an album gallery, a file browser over
 * external storage, a media player, and the share screen, whose targets are chosen by list
 * position. Each test builds its activity from an Intent carrying the extras that screen reads,
 * then polls with waitFor until loads running off the main thread have landed. Records kept in
 * MediaPart (imagePages, shares) are measured before and after an action, so the tests never
 * depend on how many entries earlier tests left. ApiConfig.loginString is static state shared by
 * all tests: the share tests set it, and it is cleared after every test.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.MediaPart;
import unnamed.ActionItem;
import unnamed.ActionTile;
import unnamed.ApiConfig;

/** Image pop-up and viewer, album, file browser, media player and share. */
public class MediaTest extends ServerTest {
	/**
	 * Runs after every test so a login set by one share test never leaks into the next;
	 * refusedShareShowsTheServersMessage depends on the field being empty.
	 */
	@After
	public void logOut(){
		ApiConfig.loginString="";
	}

	@Test
	public void popUpShowsTheImageAndOpensTheViewerWhoseItemsGoHomeAndRetry() throws Exception{
		ImageViewDialogActivity popUp=Robolectric.buildActivity(ImageViewDialogActivity.class,
				new Intent(app,ImageViewDialogActivity.class).putExtra("SourceID","/images/teapot.png")).setup().get();
		ImageView image=(ImageView)popUp.findViewById(R.id.source_img);
		// The pop-up scales the image to four fifths of the display width with integer division,
		// so a display 480 pixels wide expects a bitmap 384 pixels wide.
		int width=popUp.getWindowManager().getDefaultDisplay().getWidth()*4/5;
		waitFor(()->((BitmapDrawable)image.getDrawable()).getBitmap().getWidth()==width);
		popUp.findViewById(R.id.source_close_image).performClick();
		// Closing finishes the pop-up and also starts the viewer; the started intent is taken from
		// the shadow's queue and must carry the same SourceID.
		assertTrue(popUp.isFinishing());
		Intent opened=shadowOf(popUp).getNextStartedActivity();
		assertEquals("/images/teapot.png",opened.getStringExtra("SourceID"));
		ImageViewerActivity viewer=Robolectric.buildActivity(ImageViewerActivity.class,opened).setup().get();
		WebView page=(WebView)viewer.findViewById(R.id.viewer_web);
		// The viewer loads the server page with the SourceID URL-encoded, each slash becoming %2F.
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("/content/ImageView.aspx?SourceID=%2Fimages%2Fteapot.png"));
		GridView grid=(GridView)viewer.findViewById(R.id.viewer_grid);
		// Position 0 of the viewer's grid is Home; its view is built straight from the adapter, so
		// the click fires that cell's own listener.
		View home=grid.getAdapter().getView(0,null,grid);
		assertEquals("Home",((TextView)home.findViewById(R.id.text)).getText().toString());
		home.performClick();
		Intent main=shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(),main.getComponent().getClassName());
		// Both flags exactly and nothing more, so going home reuses the main instance already on
		// the stack instead of stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP,main.getFlags());
		// The server's count of image-page requests before the tap; item 1 must ask exactly once
		// more, and the answer arrives through loadDataWithBaseURL rather than loadUrl.
		int asked=MediaPart.imagePages.size();
		grid.getAdapter().getView(1,null,grid).performClick();
		waitFor(()->shadowOf(page).getLastLoadDataWithBaseURL()!=null);
		assertEquals(asked+1,MediaPart.imagePages.size());
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<img src=\"/images/teapot.png\""));
	}

	@Test
	public void albumShowsEachPictureAndMovesBetweenThem() throws Exception{
		String server=app.getString(R.string.server_url);
		// The list mixes an absolute URL with server-relative paths, so the album has to load both
		// forms.
		AlbumActivity album=Robolectric.buildActivity(AlbumActivity.class,new Intent(app,AlbumActivity.class).putExtra("isExtends",true)
				.putExtra("piclist",new String[]{server+"/images/teapot.png","/images/cups.png","/images/leaves.png"})).setup().get();
		Gallery gallery=AlbumActivity.getGallery(album);
		assertEquals(3,gallery.getCount());
		for(int i=0;i<3;i++){
			ImageView picture=(ImageView)gallery.getAdapter().getView(i,null,gallery);
			// Every cell starts with album.defaultImage and swaps in the download when it
			// finishes; comparing the bitmap by identity detects the swap.
			waitFor(()->((BitmapDrawable)picture.getDrawable()).getBitmap()!=album.defaultImage);
		}
		// The title shows the 1-based position over the count, so the first of three pictures
		// reads "1 / 3".
		waitFor(()->AlbumActivity.getTitleView(album).getText().toString().equals("1 / 3"));
		// a swipe's slide runs on the frame clock, which stands still here: the gallery is set where it ends
		gallery.setSelection(1);
		waitFor(()->AlbumActivity.getTitleView(album).getText().toString().equals("2 / 3"));
	}

	@Test
	public void fileBrowserEntersAFolderAndReturnsTheChosenFile() throws Exception{
		// Robolectric's external storage root gets a folder docs holding a 3000-byte big.bin, and
		// a 10-byte notes.txt beside it.
		File root=Environment.getExternalStorageDirectory();
		File docs=new File(root,"docs");
		docs.mkdirs();
		Files.write(new File(root,"notes.txt").toPath(),new byte[10]);
		Files.write(new File(docs,"big.bin").toPath(),new byte[3000]);
		FileListActivity browser=Robolectric.buildActivity(FileListActivity.class,
				new Intent(app,FileListActivity.class).putExtra("isExtends",true)).setup().get();
		assertEquals(root.getPath(),browser.getTitle().toString());
		assertTrue(rowText(browser,0).contains("Parent folder"));
		// Three rows at the root: the parent-folder row, docs and notes.txt.
		assertEquals(3,browser.listView.getAdapter().getCount());
		rowWith(browser,"docs").performClick();
		assertEquals(docs.getPath(),browser.getTitle().toString());
		// Row 1, because row 0 stays the parent-folder row; the size is truncated, so 3000 bytes
		// over 1024 shows as 2KB rather than 3KB.
		assertTrue(rowText(browser,1).matches("big.bin\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d    2KB"));
		rowWith(browser,"big.bin").performClick();
		// Choosing a file, unlike a folder, ends the browser with RESULT_OK and the file's
		// absolute path in FilePath.
		assertTrue(browser.isFinishing());
		assertEquals(Activity.RESULT_OK,shadowOf(browser).getResultCode());
		assertEquals(new File(docs,"big.bin").getPath(),shadowOf(browser).getResultIntent().getStringExtra("FilePath"));
	}

	/**
	 * Returns a freshly built view of the first row whose texts begin with the name, or null if
	 * none does; the prefix works because the file name is the first text in the row.
	 */
	private View rowWith(FileListActivity browser,String name){
		for(int i=0;i<browser.listView.getAdapter().getCount();i++)
			if(rowText(browser,i).startsWith(name))
				return browser.listView.getAdapter().getView(i,null,browser.listView);
		return null;
	}

	/** The shown texts of a row, one after another. */
	private String rowText(FileListActivity browser,int row){
		View view=browser.listView.getAdapter().getView(row,null,browser.listView);
		String text="";
		// Only the visible fields are joined, with no separator, so a field hidden on a folder row
		// adds nothing and a file row reads name, date and size run together.
		for(int id:new int[]{R.id.file_filename,R.id.file_description,R.id.file_filesize})
			if(view.findViewById(id).getVisibility()==View.VISIBLE)
				text+=((TextView)view.findViewById(id)).getText();
		return text;
	}

	@Test
	public void homeOpensThePlayerThatPlaysPausesAndFollowsThePosition() throws Exception{
		// Tapping the home's Films group is expected to start the player with an ActionItem whose
		// url is the served file.
		main home=tapGroup("Films");
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		Intent opened=shadowOf(home).getNextStartedActivity();
		String url=((ActionItem)opened.getSerializableExtra("ActionItem")).url;
		InputStream in=new URL(url).openStream();
		// The duration is derived from the file's length: 44 bytes are taken off and the rest
		// divided by 8; the later assertions hold for 3000 ms, so a 24044-byte file gives
		// (24044-44)/8=3000.
		int duration=(in.readAllBytes().length-44)/8;
		in.close();
		// ShadowMediaPlayer needs media info registered for this URL before the activity is built,
		// because the player sets that source during setup.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),new ShadowMediaPlayer.MediaInfo(duration,0));
		MediaPlayerActivity player=Robolectric.buildActivity(MediaPlayerActivity.class,opened).setup().get();
		waitFor(()->MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(View.GONE,player.findViewById(R.id.media_loading).getVisibility());
		assertEquals("film",((TextView)player.findViewById(R.id.media_title)).getText().toString());
		// Advancing the main looper 1500 ms moves the shadow player to 1500 ms, so the label
		// truncates to 00:01 of 00:03 and the seek bar reads 1500*100/3000=50.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		TextView time=(TextView)player.findViewById(R.id.media_time);
		waitFor(()->time.getText().toString().equals("00:01 / 00:03"));
		SeekBar seek=(SeekBar)player.findViewById(R.id.media_seek);
		assertEquals(50,seek.getProgress());
		// The play button toggles: this first tap pauses, and the tap further down resumes.
		player.findViewById(R.id.media_play).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		// The listener is called directly with fromUser true, as a drag would call it; progress 20
		// maps to 20% of 3000, which is 600 ms once the looper runs the seek.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek,20,true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(600,MediaPlayerActivity.getPlayer(player).getCurrentPosition());
		player.findViewById(R.id.media_play).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
	}

	/**
	 * The share screen gets a title, an image URL, a description and page 77, whose url becomes
	 * the link handed to WeChat.
	 */
	private ShareActivity startShare(String image){
		ActionItem page=new ActionItem();
		page.actionId=77;
		page.url=app.getString(R.string.server_url)+"/tea/77";
		return Robolectric.buildActivity(ShareActivity.class,new Intent(app,ShareActivity.class).putExtra("Title","Teapot")
				.putExtra("ImageURL",image).putExtra("Description","Cast iron").putExtra("ActionItem",page)).setup().get();
	}

	private ListView targets(ShareActivity share){
		// The targets list is built in code with no id, so it is found as the first child of the
		// content frame.
		return (ListView)((ViewGroup)share.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void shareSendsThePageAndOpensItsResultWhereWeChatIsMissingItSaysSo() throws Exception{
		ApiConfig.loginString="demo-7f3a91";
		ShareActivity share=startShare("/images/teapot.png");
		ListView targets=targets(share);
		// Position 0 is a WeChat target; with no WeChat package installed the screen only shows
		// the alert and never creates the progress dialog.
		targets.performItemClick(null,0,0);
		assertEquals("WeChat is not installed",String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertNull(ShareActivity.getProgressDialog(share));
		// The number of shares recorded before the tap, so the new share is read at that index.
		int sent=MediaPart.shares.size();
		// Position 2 posts the share to the server and finishes the screen when the server accepts
		// it.
		targets.performItemClick(null,2,2);
		waitFor(()->share.isFinishing());
		JSONObject shared=MediaPart.shares.get(sent);
		// sharetype 3 belongs to target position 2, and user is what the server recorded for the
		// login set at the top of this test.
		assertEquals("77 Teapot 3 /images/teapot.png Cast iron demo",shared.getString("ActionItem")+" "+shared.getString("title")+" "
				+shared.getString("sharetype")+" "+shared.getString("imgurl")+" "+shared.getString("description")+" "+shared.getString("user"));
		Intent result=shadowOf(share).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(),result.getComponent().getClassName());
		// After sending, a BaseActivity opens to show the result, with actionType 3 and the share
		// type repeated as the ShareType extra and form key.
		assertEquals(3,((ActionItem)result.getSerializableExtra("ActionItem")).actionType);
		assertEquals("ShareType",((ActionTile)result.getSerializableExtra("ApiFormShowList")).key);
		assertEquals(3,result.getIntExtra("ShareType",0));
	}

	@Test
	public void shareToTheTimelineHandsWeChatThePageLinkWithAThumbnail() throws Exception{
		ApiConfig.loginString="demo-7f3a91";
		PackageInfo wechat=new PackageInfo();
		wechat.packageName="com.tencent.mm";
		// Registering a package under WeChat's name is enough for the share screen to treat WeChat
		// as installed.
		shadowOf(app.getPackageManager()).installPackage(wechat);
		// An absolute image URL here, because the thumbnail checked below is made from that
		// download.
		ShareActivity share=startShare(app.getString(R.string.server_url)+"/images/teapot.png");
		targets(share).performItemClick(null,1,1);
		// MyApplication.wxApi collects each request handed to WeChat in sent; exactly one is
		// expected.
		waitFor(()->MyApplication.wxApi.sent.size()==1);
		SendMessageToWX.Req req=MyApplication.wxApi.sent.get(0);
		// Target position 1 sends to the WeChat timeline scene.
		assertEquals(SendMessageToWX.Req.WXSceneTimeline,req.scene);
		assertEquals("Teapot Cast iron "+app.getString(R.string.server_url)+"/tea/77",req.message.title+" "+req.message.description+" "
				+((WXWebpageObject)req.message.mediaObject).webpageUrl);
		assertTrue(req.message.thumbData.length>0);
	}

	@Test
	public void refusedShareShowsTheServersMessage() throws Exception{
		// No login here, since logOut cleared it, so the server refuses the share.
		ShareActivity share=startShare("/images/teapot.png");
		targets(share).performItemClick(null,2,2);
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&"Please log in to share".equals(
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// On refusal the progress dialog is dismissed and the screen stays open, so the user can
		// try again.
		assertFalse(ShareActivity.getProgressDialog(share).isShowing());
		assertFalse(share.isFinishing());
	}
}
