/*
 * Checks the server-defined form screen. It covers the fields, a length counter, and a city
 * spinner reloaded when the region changes. It also covers validation, the submitted values and
 * what each answer does next, photo and file fields, and a load failure with Retry. A share result
 * shown as a form is checked as well. Screens open from home menu groups and are built from
 * recorded intents, and dialogs and started activities are awaited because loads and submits
 * answer asynchronously. FormsPart.submissions records each submit's parameters for the
 * assertions.
 */
package cn.ralrotra.client2605853;

import static cn.ralrotra.client2605853.ListScreensTest.all;
import static cn.ralrotra.client2605853.ListScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import cn.ralrotra.client2605853.component.AlertDialogActivity;
import cn.ralrotra.client2605853.view.ActionView;
import standin.FormsPart;
import unnamed.ActionItem;
import unnamed.ImagePickerView;
import unnamed.LinkInputView;

/** The stand-in's form 90 (the home's "Forms"), its buttons' answers, and a share's result as a form. */
public class FormsTest extends ServerTest {
	@After
	public void restoreServer(){
		// Removing the failing form path after each test keeps one failed test from breaking the
		// next.
		server.failing.remove("/action/ActionShow.");
	}

	@Test
	public void formShowsItsFieldsTheCounterAndACitySpinnerThatFollowsTheRegion() throws Exception{
		BaseActivity screen=openForm();
		ActionView form=(ActionView)screen.contentLayout.getChildAt(0);
		assertEquals("Tea tasting sign-up",screen.getTitle().toString());
		assertTrue(texts(form).containsAll(Arrays.asList("Your name","A note to us","Region","City","Teas you like","Green","Black","Oolong",
				"Sign up","Sign up and go home","Reserve a seat")));
		LinkInputView note=all(form,LinkInputView.class).get(0);
		// The note's title counts its characters: 150 typed characters are cut to 140, and at that
		// limit the title turns red.
		assertEquals("0 characters",note.titleView.getText().toString());
		note.editText.setText(new String(new char[150]).replace('\0','a'));
		assertEquals(140,note.editText.length());
		assertEquals("140 characters",note.titleView.getText().toString());
		assertEquals(Color.RED,note.titleView.getCurrentTextColor());

		Spinner region=all(form,Spinner.class).get(0),city=all(form,Spinner.class).get(1);
		// The city list loads 2 cities for the default region; selecting region 1 reloads it with
		// 3.
		waitFor(()->city.getAdapter().getCount()==2);
		assertEquals("Beijing",city.getAdapter().getItem(0));
		region.setSelection(1);
		waitFor(()->city.getAdapter().getCount()==3);
		assertEquals("Xiamen",city.getAdapter().getItem(1));
	}

	@Test
	public void buttonsSendTheValuesAndTheAnswerClosesGoesHomeOrOffersItsAction() throws Exception{
		BaseActivity screen=openForm();
		ActionView form=(ActionView)screen.contentLayout.getChildAt(0);
		tapButton(screen,"Sign up");
		// An empty required name stops the submit with a message naming the field, and closing
		// that message keeps the screen open.
		assertEquals("Please fill in Your name",dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs any pending finish, so the isFinishing check below sees it.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(screen.isFinishing());

		all(form,EditText.class).get(0).setText("Lin");
		all(form,Spinner.class).get(0).setSelection(1);
		Spinner city=all(form,Spinner.class).get(1);
		waitFor(()->city.getAdapter().getCount()==3);
		city.setSelection(1);
		for(CheckBox box:all(form,CheckBox.class))
			box.setChecked(!box.getText().toString().equals("Black"));
		// Session 1 is a toggle button; its value 11 is sent as "11,".
		button(form,"Session 1").performClick();
		tapButton(screen,"Sign up");
		assertEquals("Thank you, Lin: sign up done",dialogMessage());
		Map<String,String> sent=FormsPart.submissions.get(FormsPart.submissions.size()-1);
		// Sign up submits as action 91, with the second region's value south and its city code
		// 3502.
		assertEquals("91",sent.get("ActionID"));
		assertEquals("south",sent.get("region"));
		assertEquals("3502",sent.get("city"));
		assertEquals("green,oolong,",sent.get("teas"));
		assertEquals("11,",sent.get("sessions"));
		// Closing this answer finishes the form. The go-home answer below instead starts main with
		// clear-top and single-top flags.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(()->screen.isFinishing());

		tapButton(screen,"Sign up and go home");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Intent home=started(screen,main.class);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP,home.getFlags());

		// Reserve a seat answers through a dialog screen opened for result, whose positive button
		// starts the offered action.
		button(form,"Reserve a seat").performClick();
		IntentForResult alert=startedForResult(screen,AlertDialogActivity.class);
		assertEquals(60234,alert.requestCode);
		AlertDialogActivity dialog=Robolectric.buildActivity(AlertDialogActivity.class,alert.intent).setup().get();
		assertEquals("No seats left",dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("Sign up instead",((ActionItem)started(dialog,BaseActivity.class).getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void photoTakesTheCameraResultAndClearsAFileComesFromTheFileListAndTheImageOpensItsPopUp() throws Exception{
		// External storage must read mounted before the camera is given a file, and the provider
		// registered under MediaStore's authority answers the camera file's scan.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaScanner.class,MediaStore.AUTHORITY);
		BaseActivity screen=openForm();
		ActionView form=(ActionView)screen.contentLayout.getChildAt(0);
		ImagePickerView photo=all(form,ImagePickerView.class).get(0);
		photo.leftPanel.performClick();
		// The left panel starts the camera with request code 1 and an output Uri; the test writes
		// 321 bytes there as the photo.
		IntentForResult capture=shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(1,capture.requestCode);
		Intent camera=capture.intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,camera.getAction());
		FileOutputStream out=new FileOutputStream(((Uri)camera.getParcelableExtra("output")).getPath());
		out.write(new byte[321]);
		out.close();
		// A null result intent is enough, because the photo is read from the output file.
		shadowOf(screen).receiveResult(camera,Activity.RESULT_OK,null);
		assertNotNull(((BitmapDrawable)photo.imageView.getDrawable()).getBitmap());
		assertEquals(View.VISIBLE,photo.button.getVisibility());

		button(form,"Add a file").performClick();
		IntentForResult list=startedForResult(screen,FileListActivity.class);
		// Files come from FileListActivity with request code 3 through a FilePath extra; once a
		// file is picked, the Add a file button is hidden.
		assertEquals(3,list.requestCode);
		Intent files=list.intent;
		File menu=File.createTempFile("menu",".txt");
		new FileOutputStream(menu).close();
		shadowOf(screen).receiveResult(files,Activity.RESULT_OK,new Intent().putExtra("FilePath",menu.getPath()));
		assertTrue(texts(form).contains(menu.getName()));
		assertFalse(button(form,"Add a file").isShown());

		all(form,EditText.class).get(0).setText("Lin");
		int count=FormsPart.submissions.size();
		button(form,"Reserve a seat").performClick();
		waitFor(()->FormsPart.submissions.size()>count);
		Map<String,String> sent=FormsPart.submissions.get(FormsPart.submissions.size()-1);
		// Each file is sent by name and byte count, showing that both files go out with the form.
		assertEquals("camera.jpg, 321 bytes",sent.get("photo"));
		assertEquals(menu.getName()+", 0 bytes",sent.get("menu"));

		// The photo's button clears the image and hides itself, and Clear removes the file and
		// shows Add a file again.
		photo.button.performClick();
		assertNull(((BitmapDrawable)photo.imageView.getDrawable()).getBitmap());
		assertEquals(View.GONE,photo.button.getVisibility());
		button(form,"Clear").performClick();
		assertTrue(button(form,"Add a file").isShown());

		// The shown image with a click listener opens ImageViewDialogActivity with its source id.
		for(ImageView image:all(form,ImageView.class))
			if(image.hasOnClickListeners()&&image.isShown())
				image.performClick();
		assertEquals("/images/teapot.png",started(screen,ImageViewDialogActivity.class).getStringExtra("SourceID"));
	}

	@Test
	public void failedLoadWarnsAndRetryLoadsAgain() throws Exception{
		// With the form path failing, a warning with Exit appears; after the failure is cleared,
		// Retry loads the form.
		server.failing.add("/action/ActionShow.");
		BaseActivity screen=openScreen();
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=null&&ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog warning=ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit",warning.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		server.failing.remove("/action/ActionShow.");
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(()->texts(screen.contentLayout).contains("Sign up"));
	}

	@Test
	public void shareToWeiboFromAPostOpensItsResultAsAFormWhoseButtonClaimsTheShareOnce() throws Exception{
		main home=tapGroup("Posts");
		BaseActivity post=Robolectric.buildActivity(BaseActivity.class,started(home,BaseActivity.class)).setup().get();
		waitFor(()->post.findViewById(R.id.weibo_share)!=null);
		post.findViewById(R.id.weibo_share).performClick();
		ShareActivity share=Robolectric.buildActivity(ShareActivity.class,started(post,ShareActivity.class)).setup().get();
		((ListView)((ViewGroup)share.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null,2,2);
		waitFor(()->share.isFinishing());
		ActivityController<BaseActivity> controller=Robolectric.buildActivity(BaseActivity.class,shadowOf(share).getNextStartedActivity()).setup();
		BaseActivity screen=controller.get();
		waitFor(()->texts(screen.contentLayout).contains("Claim points"));
		assertEquals("Share",screen.getTitle().toString());
		assertTrue(texts(screen.contentLayout).contains("Shared! Claim your points"));
		tapButton(screen,"Claim points");
		assertEquals("10 points for your share (3)",dialogMessage());
		// Pausing and resuming the screen must not let the claim count twice: the second claim is
		// refused.
		controller.pause().resume();
		tapButton(screen,"Claim points");
		assertEquals("Nothing shared to claim",dialogMessage());
	}

	/** The device's media scanner, which Android asks of the camera's file (target SDK 19); it answers the file's own address. */
	public static class MediaScanner extends ContentProvider{
		/**
		 * Only call is answered; it returns the path's own file Uri under EXTRA_STREAM. The
		 * remaining overrides return nothing.
		 */
		public Bundle call(String method,String path,Bundle extras){
			Bundle out=new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM,Uri.fromFile(new File(path)));
			return out;
		}
		public boolean onCreate(){
			return true;
		}
		public Cursor query(Uri uri,String[] projection,String selection,String[] args,String order){
			return null;
		}
		public String getType(Uri uri){
			return null;
		}
		public Uri insert(Uri uri,ContentValues values){
			return null;
		}
		public int delete(Uri uri,String selection,String[] args){
			return 0;
		}
		public int update(Uri uri,ContentValues values,String selection,String[] args){
			return 0;
		}
	}

	private BaseActivity openForm() throws Exception{
		BaseActivity screen=openScreen();
		waitFor(()->texts(screen.contentLayout).contains("Sign up"));
		return screen;
	}

	/** The home's "Forms" group: its first item, the tea tasting form, opens. */
	private BaseActivity openScreen() throws Exception{
		main home=tapGroup("Forms");
		return Robolectric.buildActivity(BaseActivity.class,started(home,BaseActivity.class)).setup().get();
	}

	/** The next started activity of that class. */
	private Intent started(Activity from,Class<?> type) throws Exception{
		return startedForResult(from,type).intent;
	}

	private IntentForResult startedForResult(Activity from,Class<?> type) throws Exception{
		// Drains the started-for-result queue, discarding other starts, until it finds one of the
		// wanted class; the one-element array lets the lambda keep the match. started reads
		// through this same queue.
		IntentForResult[] found=new IntentForResult[1];
		waitFor(()->{
			for(IntentForResult next;found[0]==null&&(next=shadowOf(from).getNextStartedActivityForResult())!=null;)
				if(next.intent.getComponent()!=null&&next.intent.getComponent().getClassName().equals(type.getName()))
					found[0]=next;
			return found[0]!=null;
		});
		return found[0];
	}

	private static Button button(View root,String text){
		for(Button button:all(root,Button.class))
			if(button.getText().toString().equals(text))
				return button;
		// Returns the first button whose text matches, or null when none does.
		return null;
	}

	/** Taps the button and waits for the dialog of the answer. */
	private void tapButton(BaseActivity screen,String text) throws Exception{
		AlertDialog before=ShadowAlertDialog.getLatestAlertDialog();
		button(screen.contentLayout,text).performClick();
		// Waits for a dialog newer than the one seen before, skipping the progress dialog shown
		// while the request runs.
		waitFor(()->ShadowAlertDialog.getLatestAlertDialog()!=before&&!(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
	}

	private static String dialogMessage(){
		// String.valueOf turns a missing message into the text "null" rather than failing.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
