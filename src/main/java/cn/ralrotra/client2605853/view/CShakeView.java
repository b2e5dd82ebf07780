/*
 * Builds the shake screen from the "shake" layout and exposes every widget and state field through
 * public static accessors that take the view as their argument. setData must run first: it
 * inflates the layout, hides the result panel, loads the shake animation, creates the sound player
 * and the detector, and installs the activity's reset and done callbacks before starting
 * CShakeController. showResultPanel picks the one layout for the view's type and calls
 * refreshResult, which sets loading and runs ShakeLoadTask on a new thread. A failed load comes
 * back through onLoadFailed, which posts the error dialog through uiHandler.
 */
package cn.ralrotra.client2605853.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import unnamed.ActionItem;
import unnamed.CShakeController;
import unnamed.ContentItem;
import unnamed.ListInfo;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialog;
import unnamed.ShakeLoadTask;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUiUpdater;
import unnamed.ShakeViewController;
import unnamed.SoundPlayer;

/**
 * The shake view (viewTypes 11, 12, 18, 19): a hint until the first shake; each shake plays a
 * sound and loads the action's list, whose first item shows in the layout of the view's type (11
 * a header, 12 a user, 18 an action row, 19 a theme image). While the screen shows, the
 * accelerometer is read.
 */
public class CShakeView extends LinearLayout {
	/**
	 * Bound to the looper of the thread that constructs the view, so anything posted to it runs on
	 * that thread and not on a load thread.
	 */
	public Handler uiHandler=new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListInfo listInfo;
	private ContentItem contentItem;
	/**
	 * A quarter of the screen width, set in setData; for example, a screen 1080 px wide gives 270.
	 */
	private int imageSize;
	/**
	 * Set to true by refreshResult before the load thread starts, and changed otherwise only
	 * through setLoading.
	 */
	private boolean loading;
	private ShakeDetector shakeDetector;
	private SoundPlayer soundPlayer;
	private Animation shakeAnimation;
	/**
	 * Created by the field initialisers, before setData, so it holds this view before any widget
	 * or the action item exists.
	 */
	private ShakeUiUpdater updateTask=new ShakeUiUpdater(this);
	private TextView hintView;
	private View resultLayout;
	private View headerLayout,userLayout,actionLayout,themeLayout;
	private ImageView headerIcon,avatarView,themeImageView,actionIconView,actionStateView,themeView;
	private TextView headerTitle,headerTip,userNameView,userTipView,actionTitleView,actionTextView,actionTimeView;

	/**
	 * Each static accessor reads or writes one field of the given view, and each setter returns
	 * the value it stored.
	 */
	public static BaseActivity getActivity(CShakeView view){
		return view.activity;
	}
	public static ActionItem getActionItem(CShakeView view){
		return view.actionItem;
	}
	/**
	 * Reads through actionItem, so it throws NullPointerException if called before setData.
	 */
	public static int getViewType(CShakeView view){
		return view.actionItem.viewType;
	}
	public static ListInfo getListInfo(CShakeView view){
		return view.listInfo;
	}
	public static ListInfo setListInfo(CShakeView view,ListInfo listInfo){
		view.listInfo=listInfo;
		return listInfo;
	}
	public static ContentItem getContentItem(CShakeView view){
		return view.contentItem;
	}
	public static ContentItem setContentItem(CShakeView view,ContentItem contentItem){
		view.contentItem=contentItem;
		return contentItem;
	}
	public static int getImageSize(CShakeView view){
		return view.imageSize;
	}
	public static boolean isLoading(CShakeView view){
		return view.loading;
	}
	public static boolean setLoading(CShakeView view,boolean loading){
		view.loading=loading;
		return loading;
	}
	public static Handler getHandler(CShakeView view){
		return view.uiHandler;
	}
	public static ShakeUiUpdater getUpdateTask(CShakeView view){
		return view.updateTask;
	}
	public static ShakeDetector getShakeDetector(CShakeView view){
		return view.shakeDetector;
	}
	public static SoundPlayer getSoundPlayer(CShakeView view){
		return view.soundPlayer;
	}
	public static Animation getShakeAnimation(CShakeView view){
		return view.shakeAnimation;
	}
	public static TextView getHintView(CShakeView view){
		return view.hintView;
	}
	public static View getResultLayout(CShakeView view){
		return view.resultLayout;
	}
	public static View getHeaderLayout(CShakeView view){
		return view.headerLayout;
	}
	public static ImageView getHeaderIcon(CShakeView view){
		return view.headerIcon;
	}
	public static TextView getHeaderTitle(CShakeView view){
		return view.headerTitle;
	}
	public static TextView getHeaderTip(CShakeView view){
		return view.headerTip;
	}
	public static View getUserLayout(CShakeView view){
		return view.userLayout;
	}
	public static ImageView getAvatarView(CShakeView view){
		return view.avatarView;
	}
	public static TextView getUserNameView(CShakeView view){
		return view.userNameView;
	}
	public static TextView getUserTipView(CShakeView view){
		return view.userTipView;
	}
	public static ImageView getThemeImageView(CShakeView view){
		return view.themeImageView;
	}
	public static View getActionLayout(CShakeView view){
		return view.actionLayout;
	}
	public static ImageView getActionIconView(CShakeView view){
		return view.actionIconView;
	}
	public static TextView getActionTitleView(CShakeView view){
		return view.actionTitleView;
	}
	public static ImageView getActionStateView(CShakeView view){
		return view.actionStateView;
	}
	public static TextView getActionTextView(CShakeView view){
		return view.actionTextView;
	}
	public static TextView getActionTimeView(CShakeView view){
		return view.actionTimeView;
	}
	public static View getThemeLayout(CShakeView view){
		return view.themeLayout;
	}
	public static ImageView getThemeView(CShakeView view){
		return view.themeView;
	}

	/**
	 * Only calls super; the view stays empty until setData inflates its layout.
	 */
	public CShakeView(Context context){
		super(context);
	}

	public void setData(BaseActivity activity,ActionItem actionItem){
		this.activity=activity;
		this.actionItem=actionItem;
		// Integer division drops the remainder, so a 1081 px width still gives 270.
		imageSize=activity.screenWidth/4;
		// Inflating with this view as the root attaches the layout's children to it, which is why
		// the findViewById calls below can find them.
		LayoutInflater.from(activity).inflate(R.layout.shake,this);
		hintView=(TextView)findViewById(R.id.shake_hint);
		resultLayout=findViewById(R.id.shake_result);
		headerLayout=findViewById(R.id.shake_header);
		headerIcon=(ImageView)findViewById(R.id.shake_header_icon);
		headerTitle=(TextView)findViewById(R.id.shake_header_title);
		headerTip=(TextView)findViewById(R.id.shake_header_tip);
		userLayout=findViewById(R.id.shake_user);
		avatarView=(ImageView)findViewById(R.id.shake_avatar);
		userNameView=(TextView)findViewById(R.id.shake_user_name);
		userTipView=(TextView)findViewById(R.id.shake_user_tip);
		themeImageView=(ImageView)findViewById(R.id.shake_user_theme);
		actionLayout=findViewById(R.id.shake_action);
		actionIconView=(ImageView)findViewById(R.id.shake_action_icon);
		actionTitleView=(TextView)findViewById(R.id.shake_action_title);
		actionStateView=(ImageView)findViewById(R.id.shake_action_state);
		actionTextView=(TextView)findViewById(R.id.shake_action_text);
		actionTimeView=(TextView)findViewById(R.id.shake_action_time);
		themeLayout=findViewById(R.id.shake_theme);
		themeView=(ImageView)findViewById(R.id.shake_theme_image);
		// The result panel starts hidden, so only the hint shows until showResultPanel picks a
		// layout.
		resultLayout.setVisibility(View.GONE);
		shakeAnimation=AnimationUtils.loadAnimation(activity,R.anim.shake);
		soundPlayer=new SoundPlayer(activity);
		shakeDetector=new ShakeDetector(activity,new ShakeViewController(this));
		// Replaces any reset and done callbacks the activity held with ones bound to this view.
		activity.resetCallback=new ShakeStartCallback(this);
		activity.doneCallback=new ShakeStopCallback(this);
		// Started last, once every widget, the animation, the sound player and the detector are in
		// place.
		new CShakeController(this).start();
	}

	/** The first shake: only the layout of the view's type shows, with the first result loaded. */
	public void showResultPanel(){
		int type=actionItem.viewType;
		// Exactly one of the four layouts shows for viewType 11, 12, 18 or 19, and any other type
		// leaves all four gone; for example, type 12 shows userLayout only.
		headerLayout.setVisibility(type==11?View.VISIBLE:View.GONE);
		userLayout.setVisibility(type==12?View.VISIBLE:View.GONE);
		actionLayout.setVisibility(type==18?View.VISIBLE:View.GONE);
		themeLayout.setVisibility(type==19?View.VISIBLE:View.GONE);
		refreshResult();
	}

	/** Loads a result in the background (ShakeLoadTask), which shows it or the error. */
	public void refreshResult(){
		// The flag is set before the thread starts, so it is already true when the task runs; each
		// call starts a new thread whatever the flag holds.
		loading=true;
		new Thread(new ShakeLoadTask(this)).start();
	}

	/** May be called from any thread. */
	public void onLoadFailed(){
		// Posting to uiHandler moves the dialog onto the handler's thread, so a load thread can
		// report failure without touching widgets itself.
		uiHandler.post(new ShakeErrorDialog(this));
	}
}
