/*
 * Builds three stacked widgets for an action's list, each with its own adapter: a grid with one
 * column per category, a gallery of content items as banners, and a gallery of alternate items as
 * images. setData lays them out and shows the first page. show copies a page's items into lists
 * this view owns and refreshes all three adapters. reload resets to page 1, shows the progress
 * dialog and runs the shared load task on a new thread; the view's handler and lists are exposed
 * through the static accessors.
 */
package cn.ralrotra.client2605853.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import unnamed.ActionItem;
import unnamed.BannerAdapter;
import unnamed.CategoryListAdapter;
import unnamed.GalleryHandler;
import unnamed.GalleryImageAdapter;
import unnamed.GalleryLoadTask;
import unnamed.ListInfo;
import unnamed.LoadingDialog;

/**
 * A gallery of an action's list: the categories on top, a tap on one shows its list; the items as
 * banners; the groups as images, a tap on one shows the items of its category.
 */
public class CListGalleryView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ProgressDialog progressDialog;
	/**
	 * A GalleryHandler built with this view rather than a plain Handler; exposed through
	 * getHandler.
	 */
	private Handler handler=new GalleryHandler(this);
	private GalleryLoadTask loadTask=new GalleryLoadTask(this);
	/**
	 * Owned by this view and replaced only by show; the same list objects are handed out by
	 * getContentItems and getGalleryItems.
	 */
	private ArrayList contentItems=new ArrayList();
	private ArrayList galleryItems=new ArrayList();
	/**
	 * The ListInfo's own category list, not a copy; getSelectedCategory looks the current action
	 * up in it.
	 */
	private ArrayList categories;
	private BaseAdapter[] adapters;
	private int pageIndex=1;
	private int imageWidth;
	private int imageHeight;
	private boolean refreshing;

	public static BaseActivity getActivity(CListGalleryView view){
		return view.activity;
	}
	public static ActionItem getAction(CListGalleryView view){
		return view.action;
	}
	public static ActionItem setAction(CListGalleryView view,ActionItem action){
		view.action=action;
		return action;
	}
	public static ProgressDialog getProgressDialog(CListGalleryView view){
		return view.progressDialog;
	}
	public static ProgressDialog setProgressDialog(CListGalleryView view,ProgressDialog progressDialog){
		view.progressDialog=progressDialog;
		return progressDialog;
	}
	public static Handler getHandler(CListGalleryView view){
		return view.handler;
	}
	public static GalleryLoadTask getLoadTask(CListGalleryView view){
		return view.loadTask;
	}
	public static ArrayList getContentItems(CListGalleryView view){
		return view.contentItems;
	}
	public static ArrayList getGalleryItems(CListGalleryView view){
		return view.galleryItems;
	}
	public static int getSelectedCategory(CListGalleryView view){
		// indexOf compares with equals, so this is -1 when the current action is none of the
		// categories, e.g. after setAction with an item from elsewhere.
		return view.categories.indexOf(view.action);
	}
	public static int getPageIndex(CListGalleryView view){
		return view.pageIndex;
	}
	public static int setPageIndex(CListGalleryView view,int pageIndex){
		view.pageIndex=pageIndex;
		return pageIndex;
	}
	public static int getImageWidth(CListGalleryView view){
		return view.imageWidth;
	}
	public static int getImageHeight(CListGalleryView view){
		return view.imageHeight;
	}
	public static boolean setRefreshing(CListGalleryView view,boolean refreshing){
		view.refreshing=refreshing;
		return refreshing;
	}

	public CListGalleryView(Context context){
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity,ActionItem action,ListInfo listInfo){
		this.activity=activity;
		this.action=action;
		categories=listInfo.categories;
		// A third of the screen width with a 4:3 image: a 720 px screen gives 240 by 180.
		imageWidth=activity.screenWidth/3;
		imageHeight=imageWidth*3/4;
		progressDialog=LoadingDialog.create(activity);
		GridView categoryView=new GridView(activity);
		// At least one column, so an empty category list still gives a valid column count.
		categoryView.setNumColumns(Math.max(1,categories.size()));
		Gallery bannerView=new Gallery(activity);
		Gallery galleryView=new Gallery(activity);
		// Kept together in an array so show can refresh all three in one loop; the indexes fix
		// which widget gets which adapter below.
		adapters=new BaseAdapter[]{new CategoryListAdapter(this,categories),new BannerAdapter(this,activity),new GalleryImageAdapter(this,activity)};
		categoryView.setAdapter(adapters[0]);
		bannerView.setAdapter(adapters[1]);
		galleryView.setAdapter(adapters[2]);
		addView(categoryView);
		// The banner gallery takes all height left over; the image gallery is exactly one image
		// tall.
		addView(bannerView,new LayoutParams(LayoutParams.MATCH_PARENT,0,1));
		addView(galleryView,new LayoutParams(LayoutParams.MATCH_PARENT,imageHeight));
		show(listInfo);
	}

	/** Shows a loaded page in place of the one shown. */
	public void show(ListInfo listInfo){
		// Clearing and refilling keeps the same list objects, so whatever holds them from the
		// accessors sees the new page; the page's altItems become the gallery items.
		contentItems.clear();
		contentItems.addAll(listInfo.contentItems);
		galleryItems.clear();
		galleryItems.addAll(listInfo.altItems);
		// Every adapter is told, the category grid included, so each widget redraws from the lists
		// above.
		for(BaseAdapter adapter:adapters)
			adapter.notifyDataSetChanged();
	}

	/** Loads the first page of the gallery's action. */
	public static void reload(CListGalleryView view){
		// Page and dialog are set before Thread.start, so the load thread is sure to see page 1.
		view.pageIndex=1;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}
}
