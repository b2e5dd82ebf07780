package cn.ralrotra.client2605853;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.ralrotra.client2605853.component.LayoutRelative;
import cn.ralrotra.client2605853.view.BaseMenuBar;
import cn.ralrotra.client2605853.view.WeShopOrderCartView;
import cn.ralrotra.client2605853.view.WeShopOrderSubmitView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListCompleteCallback;
import unnamed.ListInfo;
import unnamed.ListOpenTask;
import unnamed.ListResetCallback;
import unnamed.OrderCartResult;

/**
 * The screen of an opened action (extras ListInfo, ActionItem, InnerItem, ZID, ActionID, SourceID,
 * ActionParam): its list, in the view that the action's viewType picks, or the page of a URL
 * action, fills contentLayout. The Menu key shows the menu bar: the actions of the group that the
 * action was opened from, then home, refresh, more and exit. The list shown sets the callbacks that the screen calls.
 */
public class BaseActivity extends Activity {
	public LayoutRelative rootLayout;
	public LayoutRelative contentLayout;
	public ImageLoader imageLoader;
	public Bitmap defaultImage;
	public int screenWidth;
	/** Told when the screen comes back. */
	public ListResetCallback resetCallback;
	/** Asked to reload by the menu's refresh. */
	public ListCompleteCallback completeCallback;
	public ActivityResultListener resultListener;
	private BaseMenuBar menuBar;
	private boolean scrolling;

	public static int scrollStep(BaseActivity activity,int step){
		activity.rootLayout.scrollBy(step,0);
		return step;
	}
	public static boolean setScrolling(BaseActivity activity,boolean scrolling){
		activity.scrolling=scrolling;
		return scrolling;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		imageLoader=new ImageLoader(this);
		defaultImage=BitmapFactory.decodeResource(getResources(),R.drawable.default_image);
		screenWidth=getResources().getDisplayMetrics().widthPixels;
		ActionItem item=(ActionItem)getIntent().getSerializableExtra("ActionItem");
		InnerItem inner=(InnerItem)getIntent().getSerializableExtra("InnerItem");
		rootLayout=new LayoutRelative(this);
		contentLayout=new LayoutRelative(this);
		rootLayout.addView(contentLayout,new RelativeLayout.LayoutParams(-1,-1));
		ArrayList items=new ArrayList();
		if(inner!=null&&inner.itemGroup!=null)
			items.addAll(inner.itemGroup.items);
		if(inner!=null&&inner.actionGroup!=null)
			items.addAll(inner.actionGroup.actions);
		for(int type:new int[]{100,101,102,105}){
			ActionItem menu=new ActionItem();
			menu.menuType=type;
			items.add(menu);
		}
		menuBar=new BaseMenuBar(this,items);
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(-1,-2);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootLayout.addView(menuBar,params);
		setContentView(rootLayout);
		if(item!=null)
			setTitle(item.title);
		if(item!=null&&item.actionType==ActionItem.TYPE_URL){
			WebView page=new WebView(this);
			page.loadUrl(item.url);
			contentLayout.addView(page,new RelativeLayout.LayoutParams(-1,-1));
		}else if(item!=null&&item.actionType==250){
			WeShopOrderCartView cart=new WeShopOrderCartView(this);
			cart.bind(this,(OrderCartResult)getIntent().getSerializableExtra("WsOrderCartConfirmInfo"));
			contentLayout.addView(cart,new RelativeLayout.LayoutParams(-1,-1));
		}else if(item!=null&&item.actionType==230){
			WeShopOrderSubmitView order=new WeShopOrderSubmitView(this);
			order.bind(this,item);
			contentLayout.addView(order,new RelativeLayout.LayoutParams(-1,-1));
		}else if(item!=null){
			new ListOpenTask(this,item,"",-1,inner,contentLayout,new RelativeLayout.LayoutParams(-1,-1)).execute();
		}
	}

	/** Shows what the list's latest page says of the screen. */
	public void updatePage(ListInfo info){
		setTitle(info.title);
	}

	@Override
	protected void onResume(){
		super.onResume();
		if(resetCallback!=null)
			resetCallback.onReset();
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		if(resultListener!=null)
			resultListener.onActivityResult(requestCode,resultCode,data);
	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		if(keyCode!=KeyEvent.KEYCODE_MENU)
			return super.onKeyDown(keyCode,event);
		if(menuBar.getVisibility()==View.VISIBLE)
			menuBar.hide();
		else
			menuBar.show();
		return true;
	}
}
