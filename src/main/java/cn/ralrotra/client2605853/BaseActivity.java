/*
 * Builds every action screen from one layout tree: rootLayout holds contentLayout, which fills it,
 * and the menu bar, which is pinned to the bottom. onCreate reads the intent's ActionItem and
 * chooses what goes into contentLayout. Each view placed there is handed the activity and attaches
 * its behaviour through the public callback fields. The lifecycle, key and result methods call
 * each of those fields only when it has been set. The shared bitmaps, the image loader and the
 * screen size are all assigned in onCreate before any content view is built.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.ralrotra.client2605853.component.LayoutRelative;
import cn.ralrotra.client2605853.view.ActionView;
import cn.ralrotra.client2605853.view.BaseMenuBar;
import cn.ralrotra.client2605853.view.PicPickerView;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;
import cn.ralrotra.client2605853.view.WeShopMyOrderView;
import cn.ralrotra.client2605853.view.WeShopOrderDetailPage;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client2605853.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client2605853.view.WeShopSelectCityView;
import cn.ralrotra.client2605853.view.CommodityDetailPageView;
import cn.ralrotra.client2605853.view.ContentShowView;
import cn.ralrotra.client2605853.view.InnerWebView;
import cn.ralrotra.client2605853.view.WeShopLoginView;
import cn.ralrotra.client2605853.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2605853.view.WeShopMessageLastListView;
import cn.ralrotra.client2605853.view.WeShopOrderCartView;
import cn.ralrotra.client2605853.view.WeShopOrderSubmitView;
import cn.ralrotra.client2605853.view.WeShopFinishView;
import cn.ralrotra.client2605853.view.WeShopCommentListView;
import cn.ralrotra.client2605853.view.WeiboDetailPageView;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BundleSaver;
import unnamed.CommentResult;
import unnamed.CListMapPauser;
import unnamed.CListMapRestorer;
import unnamed.DoneCallback;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListCompleteCallback;
import unnamed.ListInfo;
import unnamed.ListOpenTask;
import unnamed.ListResetCallback;
import unnamed.PageInfo;
import unnamed.ResultCallback;
import unnamed.ScreenActionCallback;
import unnamed.MessageListResult;
import unnamed.PageResult;
import unnamed.OrderCartResult;
import unnamed.OrderDetailResult;
import unnamed.WeShopOrderBinder;

/**
 * The screen of an opened action (extras ListInfo, ActionItem, InnerItem, ZID, ActionID, SourceID,
 * ActionParam): its list, in the view that the action's viewType picks, or the page of a URL
 * action, fills contentLayout. The Menu key shows the menu bar: the actions of the group that the
 * action was opened from, then home, refresh, more and exit. The list shown sets the callbacks that the screen calls.
 */
public class BaseActivity extends Activity {
	/**
	 * Holds contentLayout and the menu bar; scrollStep scrolls both of them together.
	 */
	public LayoutRelative rootLayout;
	/**
	 * Fills rootLayout. showAction adds the action's view to it, or ListOpenTask adds its list.
	 * The menu bar is added to the root after it, so it is drawn over contentLayout's bottom edge.
	 */
	public LayoutRelative contentLayout;
	/**
	 * The loader, the two fallback bitmaps and the screen size in pixels are read once in onCreate
	 * and shared with every view this screen shows.
	 */
	public ImageLoader imageLoader;
	public Bitmap defaultImage;
	public Bitmap defaultAvatar;
	public int screenWidth;
	public int screenHeight;
	/** Told when the screen comes back. */
	public ListResetCallback resetCallback;
	/** Asked to reload by the menu's refresh. */
	public ListCompleteCallback completeCallback;
	/**
	 * Receives every activity result, after this screen has handled its own request 60234.
	 */
	public ActivityResultListener resultListener;
	/** The map view's part in pause, restore, save and destroy. */
	public CListMapPauser mapPauser;
	/**
	 * mapRestorer reads back, in onRestoreInstanceState, what bundleSaver wrote into the Bundle in
	 * onSaveInstanceState.
	 */
	public CListMapRestorer mapRestorer;
	public BundleSaver bundleSaver;
	/**
	 * Called in onDestroy before super.onDestroy.
	 */
	public DoneCallback doneCallback;
	/** The action that this screen shows. */
	public ActionItem actionItem;
	/** Handed the orders reloaded after an order changed in place (OrderCloseTask). */
	public WeShopOrderBinder refreshListener;
	/** Told of each key pressed. */
	public ResultCallback keyCallback;
	/** Told of each action that the screen opens. */
	public ScreenActionCallback actionCallback;
	/**
	 * Built in onCreate from the group's actions and four fixed items; the Menu key toggles it.
	 */
	private BaseMenuBar menuBar;
	private boolean scrolling;

	/**
	 * Shifts the root's scroll position by step pixels along x, so content and menu bar move
	 * together. A positive step raises scrollX and moves them left. It returns step unchanged.
	 */
	public static int scrollStep(BaseActivity activity,int step){
		activity.rootLayout.scrollBy(step,0);
		return step;
	}
	/**
	 * Static setter that returns the value written, so code outside the class can set the private
	 * flag inside an expression.
	 */
	public static boolean setScrolling(BaseActivity activity,boolean scrolling){
		activity.scrolling=scrolling;
		return scrolling;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Registered right after super, so the application's finishCurrent and exitApp can reach
		// this screen.
		MyApplication.instance.addActivity(this);
		imageLoader=new ImageLoader(this);
		// Decoded once per screen and shared through the fields, so each view does not decode its
		// own copy.
		defaultImage=BitmapFactory.decodeResource(getResources(),R.drawable.default_image);
		defaultAvatar=BitmapFactory.decodeResource(getResources(),R.drawable.default_avatar);
		screenWidth=getResources().getDisplayMetrics().widthPixels;
		screenHeight=getResources().getDisplayMetrics().heightPixels;
		// Both extras may be absent. A null ActionItem leaves the default title and shows only the
		// menu bar, because nothing is put into contentLayout.
		ActionItem item=(ActionItem)getIntent().getSerializableExtra("ActionItem");
		actionItem=item;
		// Supplies the group whose entries lead the menu bar. When it is null, the menu holds only
		// the four fixed items.
		InnerItem inner=(InnerItem)getIntent().getSerializableExtra("InnerItem");
		rootLayout=new LayoutRelative(this);
		contentLayout=new LayoutRelative(this);
		rootLayout.addView(contentLayout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
		// Menu entries in order: the itemGroup's items, then the actionGroup's actions, then the
		// fixed items. For example, an itemGroup of 3 items and no actionGroup gives 7 entries.
		ArrayList items=new ArrayList();
		if(inner!=null&&inner.itemGroup!=null)
			items.addAll(inner.itemGroup.items);
		if(inner!=null&&inner.actionGroup!=null)
			items.addAll(inner.actionGroup.actions);
		for(int type:new int[]{100,101,102,105}){
			// Each fixed entry sets only menuType; every other field of the ActionItem keeps its
			// default.
			ActionItem menu=new ActionItem();
			menu.menuType=type;
			items.add(menu);
		}
		menuBar=new BaseMenuBar(this,items);
		// the menu's "more" opens the option list
		BaseMenuBar.setMenuListener(menuBar,new BaseMenuBar.MenuListener(){
			public void onMenuClick(){
				// HideAccount copies main's static hideAccount, so the option list leaves out the
				// account entry when the home hides it. isExtends is always true from here.
				startActivity(new Intent(BaseActivity.this,OptionListActivity.class).putExtra("isExtends",true).putExtra("HideAccount",main.hideAccount));
			}
		});
		// Full width at the bar's own height, aligned to the bottom of the root.
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootLayout.addView(menuBar,params);
		setContentView(rootLayout);
		if(item!=null)
			setTitle(item.title);
		// Runs after setContentView, so every view that showAction adds goes into a layout that is
		// already the activity's content.
		if(item!=null)
			showAction(item,inner);
	}

	/** Shows the action in contentLayout: the view that its type picks, or else its list, loaded. */
	private void showAction(ActionItem item,InnerItem inner){
		// Each case with a named constant or a literal type builds exactly one view. Every other
		// type falls to default, which loads the action's list.
		switch(item.actionType){
		case ActionItem.TYPE_URL:
			InnerWebView web=new InnerWebView(this);
			// Added before setData here. The order-detail, Weibo, comment, message and cart views
			// below are filled first and added afterwards. Either way the view is in contentLayout
			// when showAction returns.
			show(web);
			web.setData(this,item);
			break;
		case ActionItem.TYPE_CONTENT:
			ContentShowView content=new ContentShowView(this);
			show(content);
			content.setData(this,item);
			break;
		case ActionItem.TYPE_COMMODITY:
			CommodityDetailPageView commodities=new CommodityDetailPageView(this);
			show(commodities);
			commodities.setData(this,item);
			break;
		// These literal types build their views from the activity alone, with no setData or bind
		// call. Types 211 and 213 share the same view.
		case 210:
			show(new WeShopReceiverAddressMgtView(this));
			break;
		case 211:
		case 213:
			show(new WeShopReceiverAddressAddView(this));
			break;
		case 200004:
			show(new WeShopReceiverAddressDetailView(this));
			break;
		case 200005:
			show(new WeShopSelectCityView(this));
			break;
		case 232:
			show(new WeShopMyOrderView(this));
			break;
		case ActionItem.TYPE_ORDER_DETAIL:
			WeShopOrderDetailPage page=new WeShopOrderDetailPage(this);
			// The order arrives ready in the OrderDetailInfo extra; if that extra is missing, load
			// receives null.
			page.load(this,(OrderDetailResult)getIntent().getSerializableExtra("OrderDetailInfo"));
			show(page);
			break;
		case ActionItem.TYPE_ORDER_EVALUATION:
			show(new WeShopEvaluationView(this));
			break;
		case 200007:
			show(new PicPickerView(this));
			break;
		case 200003:
			show(new WeShopFinishView(this));
			break;
		case ActionItem.TYPE_WEIBO:
			WeiboDetailPageView post=new WeiboDetailPageView(this);
			post.setData(this,item);
			show(post);
			break;
		case ActionItem.TYPE_COMMENTS:
			WeShopCommentListView comments=new WeShopCommentListView(this);
			comments.setData(this,item,(CommentResult)getIntent().getSerializableExtra("Comment"));
			show(comments);
			break;
		case ActionItem.TYPE_SHOP_ITEM:
			show(new WeShopDetailPageView(this,item));
			break;
		// Type 3 shares ActionView with TYPE_FORM, and the item is passed to the view's
		// constructor.
		case 3:
		case ActionItem.TYPE_FORM:
			show(new ActionView(this,item));
			break;
		case ActionItem.TYPE_PHONE_LOGIN:
			show(new WeShopLoginView(this));
			break;
		case ActionItem.TYPE_LAST_MESSAGES:
			WeShopMessageLastListView messages=new WeShopMessageLastListView(this);
			messages.bind(this,(MessageListResult)getIntent().getSerializableExtra("LastMsgItemInfo"));
			show(messages);
			break;
		case ActionItem.TYPE_MESSAGES:
			WeShopMessageHistroyListView history=new WeShopMessageHistroyListView(this);
			history.setData(this,(PageResult)getIntent().getSerializableExtra("Message"),item);
			show(history);
			break;
		case 250:
			WeShopOrderCartView cart=new WeShopOrderCartView(this);
			cart.bind(this,(OrderCartResult)getIntent().getSerializableExtra("WsOrderCartConfirmInfo"));
			show(cart);
			break;
		case 230:
			WeShopOrderSubmitView order=new WeShopOrderSubmitView(this);
			order.bind(this,item);
			show(order);
			break;
		default:
			// Nothing is added to contentLayout here. The task receives contentLayout, full-size
			// layout params and the inner item, together with an empty string and -1 exactly as
			// written.
			new ListOpenTask(this,item,"",-1,inner,contentLayout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
			break;
		}
	}

	private void show(View view){
		// Every view gets full-size params. A second call would stack the new view over the first,
		// because RelativeLayout places both at the same bounds.
		contentLayout.addView(view,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/** The screen's title; the subtitle is not shown. */
	public void setTitleBar(String title,String subtitle){
		setTitle(title);
	}

	/** Shows what the list's latest page says of the screen. */
	public void updatePage(ListInfo info){
		// Unlike the PageInfo overload, there is no null check here, so info must not be null.
		setTitle(info.title);
	}

	/** Shows the title of the page (content or commodities) last loaded. */
	public void updatePage(PageInfo info){
		// Keeps the current title when info is null or its title is empty. When info is not null,
		// pageData and its title must not be null either.
		if(info!=null&&!info.pageData.title.equals(""))
			setTitle(info.pageData.title);
	}

	@Override
	protected void onResume(){
		super.onResume();
		// onResume also runs once right after onCreate, so a reset callback set during creation is
		// called immediately.
		if(resetCallback!=null)
			resetCallback.onReset();
	}

	@Override
	protected void onPause(){
		super.onPause();
		// Called after super.onPause; onDestroy, by contrast, calls its callback before super.
		if(mapPauser!=null)
			mapPauser.pause();
	}

	@Override
	protected void onSaveInstanceState(Bundle state){
		super.onSaveInstanceState(state);
		if(bundleSaver!=null)
			bundleSaver.onSaveInstanceState(state);
	}

	@Override
	protected void onRestoreInstanceState(Bundle state){
		super.onRestoreInstanceState(state);
		if(mapRestorer!=null)
			mapRestorer.restoreState(state);
	}

	@Override
	protected void onDestroy(){
		if(doneCallback!=null)
			doneCallback.onDone();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		// the dialog of a failed load (AlertDialogActivity): 1 close, 2 reload, 6 close as done, 7 home, 8 home reloaded
		if(requestCode==60234&&(resultCode==1||resultCode==6)){
			if(resultCode==6)
				setResult(2);
			finish();
		}else if(requestCode==60234&&resultCode==2&&completeCallback!=null){
			completeCallback.onComplete();
		}else if(requestCode==60234&&(resultCode==7||resultCode==8)){
			// Both codes clear the screens above main. Code 7 adds SINGLE_TOP; code 8 instead adds
			// the RELOAD extra set to true.
			Intent home=new Intent(this,main.class).setFlags(resultCode==7?Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP:Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(resultCode==8?home.putExtra("RELOAD",true):home);
		}
		// Every result, including request 60234 already handled above, is then passed on to
		// resultListener.
		if(resultListener!=null)
			resultListener.onActivityResult(requestCode,resultCode,data);
	}

	@Override
	public void startActivityForResult(Intent intent,int requestCode,Bundle options){
		// Activity routes startActivity and the two-argument startActivityForResult through this
		// overload. So actionCallback hears of every launch, including the menu's option list,
		// before it starts.
		if(actionCallback!=null)
			actionCallback.onAction();
		super.startActivityForResult(intent,requestCode,options);
	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Hears every key, Menu included, before the screen's own handling, and cannot stop it.
		if(keyCallback!=null)
			keyCallback.onResult(keyCode);
		// Keys other than Menu keep the platform's default handling.
		if(keyCode!=KeyEvent.KEYCODE_MENU)
			return super.onKeyDown(keyCode,event);
		// Menu shows or hides the bar depending on its current visibility, and the key is reported
		// as consumed.
		if(menuBar.getVisibility()==View.VISIBLE)
			menuBar.hide();
		else
			menuBar.show();
		return true;
	}
}
