/*
 * Builds the evaluation form in code, and in the background loads the order's products into
 * covers. The comment box reports to CommentTextWatcher, which updates remainingText. The add
 * button goes to PicPickListener. Picked photos come back through PicResultHandler, set as the
 * activity's resultListener, into selectedPics, which picAdapter shows in picGrid.
 * SubmitClickListener uses isUploadReady, uploadResults and getUserParams to send the evaluation.
 * EvaluationRefreshCallback, set as the activity's resetCallback, restores the photos through
 * setEvaluations.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.AppUtil;
import unnamed.CommentTextWatcher;
import unnamed.DismissDialogListener2;
import unnamed.EvaluationRefreshCallback;
import unnamed.OrderDetailResult;
import unnamed.PicAdapter;
import unnamed.PicItem;
import unnamed.PicPickListener;
import unnamed.PicResultHandler;
import unnamed.SubmitClickListener;

/**
 * The evaluation of a received order (action 235, actionParam the order's query): a comment of at
 * most 140 characters and photos of the order's products (its covers), chosen in the photo picker
 * (200007) and uploaded at once; submit sends the comment and the photos' ids.
 */
public class WeShopEvaluationView extends RelativeLayout {
	private BaseActivity activity;
	private Handler handler=new Handler();
	private EditText descriptionInput;
	private TextView remainingText;
	private LinearLayout picLayout;
	private View placeholderView;
	private GridView picGrid;
	private PicAdapter picAdapter;
	/**
	 * Shared with the grid's adapter and replaced whole by setSelectedPics and setEvaluations.
	 */
	private ArrayList<PicItem> selectedPics=new ArrayList<PicItem>();
	private ArrayList uploadResults=new ArrayList();
	/**
	 * Filled once by the constructor's background thread; it stays empty if that load fails.
	 */
	private ArrayList covers=new ArrayList();

	public static BaseActivity getActivity(WeShopEvaluationView view){
		return view.activity;
	}
	public static Handler getHandler(WeShopEvaluationView view){
		return view.handler;
	}
	public static EditText getDescriptionInput(WeShopEvaluationView view){
		return view.descriptionInput;
	}
	public static TextView getRemainingText(WeShopEvaluationView view){
		return view.remainingText;
	}
	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view){
		return (InputMethodManager)view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	public static LinearLayout getPicLayout(WeShopEvaluationView view){
		return view.picLayout;
	}
	public static View getPlaceholderView(WeShopEvaluationView view){
		return view.placeholderView;
	}
	public static GridView getPicGrid(WeShopEvaluationView view){
		return view.picGrid;
	}
	public static PicAdapter getPicAdapter(WeShopEvaluationView view){
		return view.picAdapter;
	}
	public static PicAdapter setPicAdapter(WeShopEvaluationView view,PicAdapter adapter){
		view.picAdapter=adapter;
		return adapter;
	}
	public static ArrayList<PicItem> getSelectedPics(WeShopEvaluationView view){
		return view.selectedPics;
	}
	public static ArrayList<PicItem> setSelectedPics(WeShopEvaluationView view,ArrayList<PicItem> pics){
		view.selectedPics=pics;
		return pics;
	}
	/** The photos of the evaluation as the grid shows them. */
	public static ArrayList<PicItem> getEvaluations(WeShopEvaluationView view){
		return view.selectedPics;
	}
	/** Shows these photos again (the screen came back). */
	public static ArrayList<PicItem> setEvaluations(WeShopEvaluationView view,ArrayList<PicItem> pics){
		view.selectedPics=pics;
		// The adapter exists only after photos were first picked, so before that there is nothing
		// to refresh.
		if(view.picAdapter!=null)
			view.picAdapter.notifyDataSetChanged();
		return pics;
	}
	public static ArrayList getUploadResults(WeShopEvaluationView view){
		return view.uploadResults;
	}
	/** The products of the order, which the photos show. */
	public static ArrayList getCovers(WeShopEvaluationView view){
		return view.covers;
	}
	/** The query that names the order to the server. */
	public static String getUserParams(WeShopEvaluationView view){
		return view.activity.actionItem.actionParam;
	}
	/** The file that a picture's address names. */
	public static String resolvePicPath(WeShopEvaluationView view,String path){
		return path.startsWith("file://")?path.substring(7):path;
	}
	/** Every chosen photo is uploaded. */
	public static boolean isUploadReady(WeShopEvaluationView view){
		// Only items of type 1 are checked, and an empty list counts as ready. An item at progress
		// 100 with errorFlag 0 passes; one at 60, or one with a non-zero errorFlag, makes this
		// return false.
		for(PicItem pic:view.selectedPics){
			if(pic.type==1&&(pic.progress!=100||pic.errorFlag!=0))
				return false;
		}
		return true;
	}
	public static void showMessage(WeShopEvaluationView view,Context context,String message){
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok,new DismissDialogListener2(view)).show();
	}

	public WeShopEvaluationView(BaseActivity activity){
		super(activity);
		this.activity=activity;
		descriptionInput=new EditText(activity);
		descriptionInput.setId(View.generateViewId());
		descriptionInput.setHint(R.string.evaluation_hint);
		descriptionInput.addTextChangedListener(new CommentTextWatcher(this));
		addView(descriptionInput,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		remainingText=new TextView(activity);
		remainingText.setId(R.id.evaluation_left);
		// The "#" in the text stands for the number of characters left, which starts at 140.
		remainingText.setText(activity.getString(R.string.weshop_evaluation_left).replace("#","140"));
		LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.addRule(BELOW,descriptionInput.getId());
		addView(remainingText,params);
		picLayout=new LinearLayout(activity);
		picLayout.setId(View.generateViewId());
		picLayout.setOrientation(LinearLayout.VERTICAL);
		Button add=new Button(activity);
		add.setText(R.string.evaluation_add_photos);
		add.setOnClickListener(new PicPickListener(this));
		placeholderView=add;
		picLayout.addView(add);
		picGrid=new GridView(activity);
		picGrid.setNumColumns(4);
		// The grid stays hidden until photos are chosen; the add button fills the area until then.
		picGrid.setVisibility(GONE);
		picLayout.addView(picGrid,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// Placed by the fixed id given to remainingText above, while the other views use generated
		// ids.
		params.addRule(BELOW,R.id.evaluation_left);
		addView(picLayout,params);
		Button submit=new Button(activity);
		submit.setText(R.string.evaluation_submit);
		submit.setOnClickListener(new SubmitClickListener(this));
		params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		params.addRule(BELOW,picLayout.getId());
		addView(submit,params);
		activity.resultListener=new PicResultHandler(this);
		activity.resetCallback=new EvaluationRefreshCallback(this);
		new Thread(new Runnable(){
			public void run(){
				try{
					OrderDetailResult detail=AppUtil.loadOrderDetail(WeShopEvaluationView.this.activity,getUserParams(WeShopEvaluationView.this));
					// The covers are kept only when the request succeeded and returned an order. A
					// failure is only logged, and nothing on screen changes.
					if(detail.status.success&&detail.order!=null)
						covers.addAll(detail.order.products);
				}catch(Exception e){
					AppUtil.logDebug(e.getMessage());
				}
			}
		}).start();
	}
}
