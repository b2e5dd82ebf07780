/*
 * A scrolling form for one action. The constructor either builds a share's content straight from
 * the intent's tile, or starts ActionLoadTask on a thread behind a progress dialog. showContent
 * posts ContentLoader2, which calls addField for each field, then completeForm, and renderContent
 * for content that is not a form. Each input is recorded in formEntries, with spinners kept by
 * field name and checkbox choices in checkedValues, and photo and file URIs set from activity
 * results. runAction gathers all of these and submits them off the UI thread. The static accessors
 * expose this state to the helpers in unnamed.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ActionCallback;
import unnamed.ActionClickListener;
import unnamed.ActionContent;
import unnamed.ActionDialogClickListener;
import unnamed.ActionHolder;
import unnamed.ActionItem;
import unnamed.ActionLoadTask;
import unnamed.ActionTile;
import unnamed.ActivityResultHandler;
import unnamed.AppUtil;
import unnamed.CameraCaptureListener;
import unnamed.CatalogItem;
import unnamed.CatalogSpinnerListener;
import unnamed.CharCountWatcher;
import unnamed.CheckableItemView;
import unnamed.CheckedChangeListener;
import unnamed.ClearImageListener;
import unnamed.ClearPhotoListener;
import unnamed.ContentLoader2;
import unnamed.DialogActivityHolder;
import unnamed.EditorActionNoopListener;
import unnamed.EditorDoneNoopListener;
import unnamed.FormBundleSaver;
import unnamed.FormEntry;
import unnamed.FormField;
import unnamed.ImagePickerView;
import unnamed.ImageViewClickListener;
import unnamed.ImageViewerOpenListener2;
import unnamed.LinkInputView;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PickFileListener;
import unnamed.ValuePair;

/**
 * A form in the screen of an action: the server's form of an action (type 9), loaded on a thread
 * (ActionLoadTask) and built by ContentLoader2, or a share's result (type 3, extras
 * ApiFormShowList and ShareType), whose tile sends the share type under the tile's key. A button
 * sends the form's values to its action (runAction), whose answer shows in the result dialog.
 */
public class ActionView extends ScrollView {
	/**
	 * Created on the UI thread with the view, so work posted from the loading and submitting
	 * threads runs there.
	 */
	public Handler handler=new Handler();
	private BaseActivity activity;
	private ActionItem action;
	private ActionContent content;
	private ActionTile tile;
	private LinearLayout container;
	private LoadingDialog progressDialog;
	private Runnable loadTask=new ActionLoadTask(this);
	/** Values sent with the inputs' (a tile's key and its value). */
	private HashMap<String,String> formValues=new HashMap<String,String>();
	/**
	 * Each visible input paired with its view; runAction reads the value by the view's type.
	 */
	private ArrayList<FormEntry> formEntries=new ArrayList<FormEntry>();
	/**
	 * For a checkbox field, runAction sends the value of the last pair whose key matches the
	 * field's name.
	 */
	private ArrayList<ValuePair> checkedValues=new ArrayList<ValuePair>();
	/**
	 * Keyed by field name. A child spinner looks up its parent here, so the parent's field must
	 * come first.
	 */
	private HashMap<String,ActionHolder> spinners=new HashMap<String,ActionHolder>();
	private ImagePickerView imagePickerView;
	private View fileAddView;
	private View fileSelectedView;
	private TextView fileNameView;
	/**
	 * Only the last PHOTO field and the last FILE field are kept, so each sends at most one file.
	 */
	private FormField photoField;
	private FormField fileField;
	/**
	 * A null URI means nothing to send; handleActivityResult or the static setters fill them.
	 */
	private Uri photoUri;
	private Uri fileUri;
	/**
	 * Volatile, because the loading thread and the UI thread both read and write it.
	 */
	private volatile boolean ready;
	/**
	 * Set and read only through the static accessors; it tells whether the three fields below hold
	 * a result.
	 */
	private boolean hasPendingResult;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;

	public ActionView(BaseActivity activity,ActionItem item){
		super(activity);
		this.activity=activity;
		action=item;
		container=new LinearLayout(activity);
		container.setOrientation(LinearLayout.VERTICAL);
		// The padding values are raw pixels, not dp.
		container.setPadding(16,16,16,16);
		addView(container,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		progressDialog=LoadingDialog.create(activity);
		// The activity's results reach handleActivityResult through this handler.
		activity.resultListener=new ActivityResultHandler(this);
		tile=(ActionTile)activity.getIntent().getSerializableExtra("ApiFormShowList");
		// A share needs no load: its content is built from the tile's status, with the share
		// title.
		if(item.actionType==3&&tile!=null){
			content=new ActionContent(tile.status);
			content.title=activity.getString(R.string.share_title);
			showContent(this);
		}else{
			// Every other action is fetched on a thread behind the progress dialog.
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	public static BaseActivity getActivity(ActionView view){
		return view.activity;
	}
	public static ActionItem getAction(ActionView view){
		return view.action;
	}
	public static ActionContent getContent(ActionView view){
		return view.content;
	}
	public static ActionContent setContent(ActionView view,ActionContent content){
		view.content=content;
		return content;
	}
	public static LinearLayout getContainer(ActionView view){
		return view.container;
	}
	public static LoadingDialog getProgressDialog(ActionView view){
		return view.progressDialog;
	}
	public static Runnable getLoadTask(ActionView view){
		return view.loadTask;
	}
	public static HashMap<String,String> getFormValues(ActionView view){
		return view.formValues;
	}
	public static ArrayList<FormEntry> getFormEntries(ActionView view){
		return view.formEntries;
	}
	public static ArrayList<ValuePair> getCheckedValues(ActionView view){
		return view.checkedValues;
	}
	public static ImagePickerView getImagePickerView(ActionView view){
		return view.imagePickerView;
	}
	public static View getFileAddView(ActionView view){
		return view.fileAddView;
	}
	public static View getFileSelectedView(ActionView view){
		return view.fileSelectedView;
	}
	public static Uri setPhotoUri(ActionView view,Uri uri){
		view.photoUri=uri;
		return uri;
	}
	public static Uri setFileUri(ActionView view,Uri uri){
		view.fileUri=uri;
		return uri;
	}
	public static boolean isReady(ActionView view){
		return view.ready;
	}
	public static boolean setReady(ActionView view,boolean ready){
		view.ready=ready;
		return ready;
	}
	public static boolean hasPendingResult(ActionView view){
		return view.hasPendingResult;
	}
	public static boolean setHasPendingResult(ActionView view,boolean pending){
		view.hasPendingResult=pending;
		return pending;
	}
	public static int getPendingRequestCode(ActionView view){
		return view.pendingRequestCode;
	}
	public static int setPendingRequestCode(ActionView view,int code){
		view.pendingRequestCode=code;
		return code;
	}
	public static int getPendingResultCode(ActionView view){
		return view.pendingResultCode;
	}
	public static int setPendingResultCode(ActionView view,int code){
		view.pendingResultCode=code;
		return code;
	}
	public static Intent getPendingData(ActionView view){
		return view.pendingData;
	}
	public static Intent setPendingData(ActionView view,Intent data){
		view.pendingData=data;
		return data;
	}

	/** Builds the loaded content on the UI thread; may be called from any thread. */
	public static void showContent(ActionView view){
		view.handler.post(new ContentLoader2(view));
	}

	/** One row of the form: the field's title and its input, by the field's type. */
	public static void addField(ActionView view,LinearLayout container,FormField field,int position){
		BaseActivity activity=view.activity;
		TextView label=new TextView(activity);
		label.setText(field.title);
		container.addView(label);
		// A field of any other type gets only its label.
		switch(field.type){
		case FormField.TEXT:
			EditText edit=new EditText(activity);
			edit.setText(field.value);
			edit.setOnEditorActionListener(new EditorActionNoopListener(view));
			container.addView(edit);
			view.formEntries.add(new FormEntry(field,edit));
			break;
		// A text field with a live character counter. For example, a value of 12 characters starts
		// the title at 12 followed by common_char. Its button is always hidden.
		case FormField.TEXT_140:
			LinkInputView input=new LinkInputView(view,activity);
			input.editText.addTextChangedListener(new CharCountWatcher(view,input));
			input.editText.setOnEditorActionListener(new EditorDoneNoopListener(view));
			input.editText.setText(field.value);
			input.titleView.setText(input.editText.length()+activity.getString(R.string.common_char));
			input.button.setVisibility(GONE);
			if(field.sourceId.equals(""))
				input.imageView.setVisibility(GONE);
			else
				input.imageView.setOnClickListener(new ImageViewerOpenListener2(view,field));
			container.addView(input);
			view.formEntries.add(new FormEntry(field,input.editText));
			break;
		case FormField.CATALOG:
			Spinner spinner=new Spinner(activity);
			// The holder gets its own copy of the items, so refilling a child spinner leaves
			// field.items untouched. runAction maps the selected position into that copy.
			ActionHolder holder=new ActionHolder(field,spinner,new ArrayList(field.items));
			ArrayList<String> titles=new ArrayList<String>();
			for(CatalogItem item:field.items)
				titles.add(item.title);
			ArrayAdapter<String> adapter=new ArrayAdapter<String>(activity,R.layout.simple_spinner_dropdown_item,titles);
			adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			// a spinner follows its parent's choice: the parent's selection refills it
			ActionHolder parent=view.spinners.get(field.parent);
			// Setting the listener replaces any earlier one, so only the last child that names a
			// parent follows it. A parent added after its child is not linked.
			if(parent!=null)
				((Spinner)parent.view).setOnItemSelectedListener(new CatalogSpinnerListener(view,holder,parent));
			view.spinners.put(field.name,holder);
			container.addView(spinner);
			view.formEntries.add(new FormEntry(field,spinner));
			break;
		// The group is the entry's view, so runAction handles it in its final branch. Each box
		// carries its CatalogItem as a tag for the change listener.
		case FormField.CHECKBOXES:
			LinearLayout group=new LinearLayout(activity);
			group.setOrientation(LinearLayout.VERTICAL);
			for(CatalogItem item:field.items){
				CheckableItemView check=new CheckableItemView(view,activity);
				check.checkBox.setText(item.title);
				check.checkBox.setTag(item);
				check.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(view,field));
				group.addView(check);
			}
			container.addView(group);
			view.formEntries.add(new FormEntry(field,group));
			break;
		// A photo is not added to formEntries; it is sent as a file under the field's name.
		case FormField.PHOTO:
			view.photoField=field;
			view.imagePickerView=new ImagePickerView(view,activity);
			view.imagePickerView.leftPanel.setOnClickListener(new CameraCaptureListener(view));
			view.imagePickerView.button.setOnClickListener(new ClearPhotoListener(view));
			// The clear button stays hidden until handleActivityResult shows it after a capture.
			view.imagePickerView.button.setVisibility(GONE);
			container.addView(view.imagePickerView);
			break;
		case FormField.FILE:
			view.fileField=field;
			Button add=new Button(activity);
			add.setText(R.string.form_add_file);
			add.setOnClickListener(new PickFileListener(view));
			LinearLayout selected=new LinearLayout(activity);
			view.fileNameView=new TextView(activity);
			selected.addView(view.fileNameView);
			Button clear=new Button(activity);
			clear.setText(R.string.form_clear);
			clear.setOnClickListener(new ClearImageListener(view));
			selected.addView(clear);
			// handleActivityResult swaps the two: "add" hides and the selected-file row shows.
			selected.setVisibility(GONE);
			view.fileAddView=add;
			view.fileSelectedView=selected;
			container.addView(add);
			container.addView(selected);
			break;
		case FormField.IMAGE:
			ImageView image=new ImageView(activity);
			image.setAdjustViewBounds(true);
			// Requests the picture at half the screen width in both dimensions. The image is for
			// display only and never sent.
			activity.imageLoader.loadImage(activity,AppUtil.getImageUrl(activity,field.sourceId,activity.screenWidth/2,activity.screenWidth/2),
					image,activity.defaultImage,activity.screenWidth/2,activity.screenWidth/2,null,0);
			image.setOnClickListener(new ImageViewClickListener(view,field));
			container.addView(image);
			break;
		}
	}

	/** After the fields: a share's tile (its message and a button of its first action), and the form's part in saving the screen. */
	public static void completeForm(ActionView view){
		// Set for every form, not only shares.
		view.activity.bundleSaver=new FormBundleSaver(view);
		if(view.tile!=null){
			TextView message=new TextView(view.activity);
			message.setText(view.tile.status.message);
			view.container.addView(message);
			Button button=new Button(view.activity);
			// Needs the tile to have at least one action.
			button.setText(((ActionItem)view.tile.actions.get(0)).title);
			button.setOnClickListener(new ActionClickListener(view,view.tile));
			view.container.addView(button);
			// The share type, defaulting to 0, goes under the tile's key, so runAction sends it
			// with the form.
			view.formValues.put(view.tile.key,String.valueOf(view.activity.getIntent().getIntExtra("ShareType",0)));
			view.activity.resetCallback=new ActionCallback(view,view.tile);
		}
	}

	/** A content that is not a form: each field's title and value as text. */
	public static void renderContent(ActionView view,LinearLayout container,ActionContent content){
		for(FormField field:content.fields){
			TextView text=new TextView(view.activity);
			// For example, the title "Price" with the value "12" shows "Price 12".
			text.setText(field.title+" "+field.value);
			container.addView(text);
		}
	}

	/**
	 * Sends the values of the given fields, the form's own values and its photo and file to the
	 * action on a thread; the answer shows in the result dialog, whose button follows the action's
	 * uiControl.
	 */
	public static void runAction(final ActionView view,Context context,final ActionItem item,ArrayList<FormField> fields){
		final Map<String,String> values=new HashMap<String,String>();
		final Map<String,File> files=new HashMap<String,File>();
		// Only entries whose field is in the given list are sent.
		for(FormEntry entry:view.formEntries){
			if(!fields.contains(entry.field))
				continue;
			if(entry.view instanceof EditText){
				values.put(entry.field.name,((EditText)entry.view).getText().toString());
			}else if(entry.view instanceof Spinner){
				// A position of -1 (nothing selected) or one past the items adds no value at all.
				int position=((Spinner)entry.view).getSelectedItemPosition();
				ArrayList items=view.spinners.get(entry.field.name).items;
				if(position>=0&&position<items.size())
					values.put(entry.field.name,((CatalogItem)items.get(position)).value);
			}else{
				// A checkbox field always sends something: an empty string unless a matching pair
				// overrides it.
				values.put(entry.field.name,"");
				for(ValuePair pair:view.checkedValues)
					if(pair.key.equals(entry.field.name))
						values.put(entry.field.name,pair.value);
			}
		}
		// These come after the field values, so a key they share overrides the field's value; null
		// values are skipped.
		for(Map.Entry<String,String> value:view.formValues.entrySet())
			if(value.getValue()!=null)
				values.put(value.getKey(),value.getValue());
		if(view.photoUri!=null&&view.photoField!=null)
			files.put(view.photoField.name,new File(view.photoUri.getPath()));
		if(view.fileUri!=null&&view.fileField!=null)
			files.put(view.fileField.name,new File(view.fileUri.getPath()));
		// Shown on the caller's thread before the submit thread starts.
		view.progressDialog.show();
		new Thread(new Runnable(){
			public void run(){
				try{
					// The blocking submit runs here, away from the UI thread.
					LoadResult result=AppUtil.submitAction(view.activity,item,view.action.sourceId,values,files);
					view.progressDialog.dismiss();
					new DialogActivityHolder(view.activity,item).showResult(result);
				}catch(final Exception e){
					view.progressDialog.dismiss();
					view.handler.post(new Runnable(){
						public void run(){
							Toast.makeText(view.activity,e.getMessage(),Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}

	/** A failed load's choices: its actions, retry unless it has none, and finish. */
	public void showResultDialog(LoadResult result){
		// The choices are ordered as actions, then retry, then finish. For example, two actions
		// with retry allowed give 0 and 1 for the actions, 2 for retry and 3 for finish.
		ArrayList<CharSequence> options=new ArrayList<CharSequence>();
		for(Object item:result.actions)
			options.add(((ActionItem)item).title);
		if(!result.noRetry)
			options.add(activity.getString(R.string.common_button_retry));
		options.add(activity.getString(R.string.common_button_finish));
		// The listener receives the same array, so it can tell which choice was picked.
		CharSequence[] choices=options.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_warning).setTitle(result.message)
				.setItems(choices,new ActionDialogClickListener(this,result,choices)).setCancelable(false).show();
	}

	/** A photo taken (request 1, the camera's file) or a file chosen (request 3, its path under FilePath). */
	public void handleActivityResult(int requestCode,int resultCode,Intent data){
		// The camera writes to a fixed camera.jpg under the app's external files directory, and
		// the picture is read back from there.
		if(requestCode==1&&imagePickerView!=null){
			File photo=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+File.separatorChar+"Android/data/"
					+activity.getPackageName()+"/files/camera.jpg");
			photoUri=Uri.fromFile(photo);
			BitmapFactory.Options options=new BitmapFactory.Options();
			// Decodes at a quarter of the width and height for the preview only; the full file is
			// what gets sent.
			options.inSampleSize=4;
			imagePickerView.imageView.setImageBitmap(BitmapFactory.decodeFile(photo.getPath(),options));
			imagePickerView.button.setVisibility(VISIBLE);
		}else if(requestCode==3&&fileAddView!=null&&data!=null&&data.getStringExtra("FilePath")!=null){
			File file=new File(data.getStringExtra("FilePath"));
			fileUri=Uri.fromFile(file);
			fileNameView.setText(file.getName());
			fileAddView.setVisibility(GONE);
			fileSelectedView.setVisibility(VISIBLE);
		}
	}
}
