/*
 * Builds the item page in code and loads the item off the UI thread, then fills every widget from
 * the loaded PageConfig on the page's Handler. The constructor lays out the bottom bar, the
 * scrolling page and the SKU panel, shows the progress dialog, and starts a thread that runs
 * load(). load() posts either show() or an error dialog back to the handler. The listener and task
 * classes each get this view and reach its private state only through the static accessors below.
 * They also share state through the touch flags, the panel's offset and the chosen SKU. Accessors
 * that read detail assume show() has already run.
 */
package cn.ralrotra.client2605853.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.LoginActivity;
import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.MyGallery;
import cn.ralrotra.client2605853.component.MyRange;
import unnamed.ActionItem;
import unnamed.AddFilterClickListener;
import unnamed.AlbumItemClickListener;
import unnamed.ApiConfig;
import unnamed.BuyClickListener;
import unnamed.CartCountTask;
import unnamed.DetailItemAdapter;
import unnamed.DetailLoadRunner;
import unnamed.DismissDialogListener;
import unnamed.DoneCallback;
import unnamed.ExpandClickListener;
import unnamed.ExpandToggleListener;
import unnamed.ExpandToggleListener2;
import unnamed.FavoriteClickListener;
import unnamed.HttpClient;
import unnamed.ImageRef;
import unnamed.ImageUrlAdapter;
import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.PageConfig;
import unnamed.PageLayoutListener;
import unnamed.PageTouchListener;
import unnamed.PriceChangeListener;
import unnamed.ShareClickListener;
import unnamed.ShowDetailClickListener;
import unnamed.SlideshowRunnable;
import unnamed.TabClickListener;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;
import unnamed.ThumbnailAdapter;

/**
 * The page of a shop item (action 17, actionParam "ItemID=.."), loaded from
 * /weshop/item/WsItemDetail.*: a banner and a gallery of the item's pictures that steps by itself,
 * title, price, the favorite button and count; tabs of the description, the feed and those who
 * favorited it; a panel of SKU and count with the total, and the cart, add-to-cart and buy-now
 * buttons.
 */
public class WeShopDetailPageView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private PageConfig detail;
	/**
	 * Created while the constructor runs, so work posted here from the load thread runs on the
	 * thread that built the view.
	 */
	private Handler handler=new Handler();
	private LoadingDialog progressDialog;
	private LoginCheckTask loginCheckTask;
	private CartCountTask cartCountTask;
	private ImageView bannerImage;
	private MyGallery gallery;
	/**
	 * Exposed only through isReverse and setReverse, for the classes that drive the gallery.
	 */
	private boolean reverse;
	/**
	 * Set by the gallery's touch listener on any touch, and reset through setUserTouched.
	 */
	private boolean userTouched;
	/**
	 * True from a gallery touch until its ACTION_UP or ACTION_CANCEL.
	 */
	private boolean touchInGallery;
	private TextView titleText;
	private TextView priceText;
	private ImageView favoriteIcon;
	private TextView favoriteCountText;
	private TextView favoriteHeader;
	private GridView favoriteGrid;
	private ThumbnailAdapter thumbnailAdapter;
	/**
	 * tabs[i] is the label that shows tabPages[i]; setTab keeps exactly one page visible.
	 */
	private TextView[] tabs=new TextView[3];
	private View[] tabPages=new View[3];
	private TextView descriptionText;
	private ListView listView;
	private DetailItemAdapter detailAdapter;
	private View loadingView;
	private View emptyView;
	private TextView emptyText;
	private EditText replyEditText;
	/**
	 * Starts as an empty string, not null, so readers can use it before any reply is typed.
	 */
	private String replyText="";
	private String replyCommentId;
	private String replyUserId;
	/** The SKU and count panel; "expanded" is true while it is closed, as its callers read it. */
	private LinearLayout contentView;
	private ImageView expandArrow;
	private boolean expanded=true;
	private boolean animating;
	/**
	 * How far the panel is pulled up, in pixels; addHeightOffset changes it and derives the
	 * panel's translation from it.
	 */
	private int heightOffset;
	private RadioGroup skuGroup;
	private MyRange quantityView;
	private TextView totalPriceText;
	/**
	 * Set when a SKU radio button is clicked; it stays 0 if the item has no SKUs.
	 */
	private long skuId;
	private TextView cartCountText;

	/**
	 * These static accessors are the only way the separate listener and task classes reach this
	 * view's private fields.
	 */
	public static BaseActivity getActivity(WeShopDetailPageView view){
		return view.activity;
	}
	public static ActionItem getActionItem(WeShopDetailPageView view){
		return view.actionItem;
	}
	public static PageConfig getDetail(WeShopDetailPageView view){
		return view.detail;
	}
	public static Handler getHandler(WeShopDetailPageView view){
		return view.handler;
	}
	public static LoadingDialog getProgressDialog(WeShopDetailPageView view){
		return view.progressDialog;
	}
	public static LoginCheckTask getLoginCheckTask(WeShopDetailPageView view){
		return view.loginCheckTask;
	}
	public static LoginCheckTask setLoginCheckTask(WeShopDetailPageView view,LoginCheckTask task){
		view.loginCheckTask=task;
		return task;
	}
	public static CartCountTask getCartCountTask(WeShopDetailPageView view){
		return view.cartCountTask;
	}
	public static CartCountTask setCartCountTask(WeShopDetailPageView view,CartCountTask task){
		view.cartCountTask=task;
		return task;
	}
	public static ImageView getBannerImage(WeShopDetailPageView view){
		return view.bannerImage;
	}
	public static MyGallery getGallery(WeShopDetailPageView view){
		return view.gallery;
	}
	public static boolean isReverse(WeShopDetailPageView view){
		return view.reverse;
	}
	public static boolean setReverse(WeShopDetailPageView view,boolean reverse){
		view.reverse=reverse;
		return reverse;
	}
	public static boolean setUserTouched(WeShopDetailPageView view,boolean touched){
		view.userTouched=touched;
		return touched;
	}
	public static boolean isTouchInGallery(WeShopDetailPageView view){
		return view.touchInGallery;
	}
	public static ImageView getFavoriteIcon(WeShopDetailPageView view){
		return view.favoriteIcon;
	}
	public static TextView getFavoriteHeader(WeShopDetailPageView view){
		return view.favoriteHeader;
	}
	public static GridView getFavoriteGrid(WeShopDetailPageView view){
		return view.favoriteGrid;
	}
	public static ThumbnailAdapter getThumbnailAdapter(WeShopDetailPageView view){
		return view.thumbnailAdapter;
	}
	public static ThumbnailAdapter setThumbnailAdapter(WeShopDetailPageView view,ThumbnailAdapter adapter){
		view.thumbnailAdapter=adapter;
		return adapter;
	}
	public static ListView getListView(WeShopDetailPageView view){
		return view.listView;
	}
	public static DetailItemAdapter getDetailAdapter(WeShopDetailPageView view){
		return view.detailAdapter;
	}
	public static View getLoadingView(WeShopDetailPageView view){
		return view.loadingView;
	}
	public static View getEmptyView(WeShopDetailPageView view){
		return view.emptyView;
	}
	public static TextView getEmptyText(WeShopDetailPageView view){
		return view.emptyText;
	}
	public static EditText getReplyEditText(WeShopDetailPageView view){
		return view.replyEditText;
	}
	public static String getReplyText(WeShopDetailPageView view){
		return view.replyText;
	}
	public static String setReplyText(WeShopDetailPageView view,String text){
		view.replyText=text;
		return text;
	}
	public static String setReplyCommentId(WeShopDetailPageView view,String id){
		view.replyCommentId=id;
		return id;
	}
	public static String setReplyUserId(WeShopDetailPageView view,String userId){
		view.replyUserId=userId;
		return userId;
	}
	public static LinearLayout getContentView(WeShopDetailPageView view){
		return view.contentView;
	}
	public static ImageView getExpandArrow(WeShopDetailPageView view){
		return view.expandArrow;
	}
	public static Boolean isExpanded(WeShopDetailPageView view){
		return Boolean.valueOf(view.expanded);
	}
	public static boolean setExpanded(WeShopDetailPageView view,boolean expanded){
		view.expanded=expanded;
		return expanded;
	}
	public static boolean isAnimating(WeShopDetailPageView view){
		return view.animating;
	}
	public static boolean setAnimating(WeShopDetailPageView view,boolean animating){
		view.animating=animating;
		return animating;
	}
	public static MyRange getQuantityView(WeShopDetailPageView view){
		return view.quantityView;
	}
	public static TextView getTotalPriceText(WeShopDetailPageView view){
		return view.totalPriceText;
	}
	public static TextView getCartCountText(WeShopDetailPageView view){
		return view.cartCountText;
	}
	/**
	 * Reads through detail, so it throws a NullPointerException if called before show() has stored
	 * the loaded item.
	 */
	public static long getItemId(WeShopDetailPageView view){
		return view.detail.item.itemId;
	}
	public static long getSkuId(WeShopDetailPageView view){
		return view.skuId;
	}
	public static double getUnitPrice(WeShopDetailPageView view){
		// The price amount is kept as a string; a value that is not numeric makes parseDouble
		// throw NumberFormatException.
		return Double.parseDouble(view.detail.item.price.amount);
	}
	/** The item is loaded, so it can be bought. */
	public static boolean isBuyReady(WeShopDetailPageView view){
		return view.detail!=null&&view.detail.item!=null;
	}

	/** Moves the panel by delta towards open (positive) or closed (negative). */
	public static int addHeightOffset(WeShopDetailPageView view,int delta){
		view.heightOffset+=delta;
		// With a panel 300 px tall and an offset of 0, the translation is 300 and the panel sits
		// fully below its slot; at an offset of 300 the translation is 0 and it is fully shown.
		view.contentView.setTranslationY(view.contentView.getHeight()-view.heightOffset);
		return view.heightOffset;
	}

	/** Logged in, or the login screen opens. */
	public static boolean checkLogin(WeShopDetailPageView view){
		// Starting the activity does not wait for the login, so this returns false whenever the
		// login screen was opened.
		if(!MyApplication.isLoggedIn)
			view.activity.startActivity(new Intent(view.activity,LoginActivity.class).putExtra("isExtends",true));
		return MyApplication.isLoggedIn;
	}

	public static void refreshFavoriteCount(WeShopDetailPageView view){
		// The count comes from detail.item, so callers change favoriteCount first and then call
		// this.
		view.favoriteCountText.setText(view.activity.getString(R.string.item_favorite_count,view.detail.item.favoriteCount));
	}

	public static void showMessage(WeShopDetailPageView view,BaseActivity activity,String message){
		// The OK button goes through DismissDialogListener, which is built with this view.
		new AlertDialog.Builder(activity).setTitle(R.string.common_dialog_title_warning).setMessage(message)
				.setPositiveButton(R.string.ok,new DismissDialogListener(view)).show();
	}

	/** Shows a failed feed removal's message. */
	public static void updateView(WeShopDetailPageView view,BaseActivity activity,String message){
		showMessage(view,activity,message);
	}

	public WeShopDetailPageView(BaseActivity activity,ActionItem actionItem){
		super(activity);
		this.activity=activity;
		this.actionItem=actionItem;
		// The dialog is created here but shown only after the layout is built, and load()
		// dismisses it on both success and failure.
		progressDialog=LoadingDialog.create(activity);

		LinearLayout bar=new LinearLayout(activity);
		// The bar needs an id so that the scroll view and the SKU panel can be placed ABOVE it.
		bar.setId(View.generateViewId());
		FrameLayout cart=new FrameLayout(activity);
		// The cart button sits in a FrameLayout so that the count badge can overlap its top-right
		// corner.
		cart.addView(button(R.string.item_cart,new BuyClickListener(this)));
		cartCountText=new TextView(activity);
		cartCountText.setBackgroundResource(R.drawable.p_badge_1);
		// The badge stays hidden until some other code gives it a count.
		cartCountText.setVisibility(View.GONE);
		cart.addView(cartCountText,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.TOP|Gravity.RIGHT));
		bar.addView(cart,new LinearLayout.LayoutParams(0,-2,1));
		bar.addView(button(R.string.item_add_cart,new ExpandToggleListener(this)),new LinearLayout.LayoutParams(0,-2,1));
		bar.addView(button(R.string.item_buy_now,new ExpandClickListener(this)),new LinearLayout.LayoutParams(0,-2,1));
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		addView(bar,params);

		LinearLayout page=new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		bannerImage=new ImageView(activity);
		page.addView(bannerImage,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		gallery=new MyGallery(activity,null);
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		// Returning false lets the gallery still handle the touch as a scroll or click; the
		// listener only records the two flags.
		gallery.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v,MotionEvent event){
				userTouched=true;
				touchInGallery=event.getAction()!=MotionEvent.ACTION_UP&&event.getAction()!=MotionEvent.ACTION_CANCEL;
				return false;
			}
		});
		page.addView(gallery,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		titleText=new TextView(activity);
		priceText=new TextView(activity);
		page.addView(titleText);
		page.addView(priceText);
		LinearLayout row=new LinearLayout(activity);
		favoriteIcon=new ImageView(activity);
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
		row.addView(favoriteIcon);
		favoriteCountText=new TextView(activity);
		row.addView(favoriteCountText);
		row.addView(button(R.string.item_share,new ShareClickListener(this)));
		row.addView(button(R.string.item_notice,new ShowDetailClickListener(this)));
		row.addView(button(R.string.item_orders,new AddFilterClickListener(this)));
		page.addView(row);
		LinearLayout tabBar=new LinearLayout(activity);
		int[] labels={R.string.item_tab_details,R.string.item_tab_feed,R.string.item_tab_favorites};
		OnClickListener[] listeners={new TabClickListener(this),new TabOneClickListener(this),new TabTwoClickListener(this)};
		for(int i=0;i<3;i++){
			tabs[i]=new TextView(activity);
			tabs[i].setText(labels[i]);
			tabs[i].setGravity(Gravity.CENTER);
			tabs[i].setOnClickListener(listeners[i]);
			tabBar.addView(tabs[i],new LinearLayout.LayoutParams(0,-2,1));
		}
		page.addView(tabBar);
		descriptionText=new TextView(activity);
		tabPages[0]=descriptionText;
		LinearLayout feed=new LinearLayout(activity);
		feed.setOrientation(LinearLayout.VERTICAL);
		loadingView=new ProgressBar(activity);
		feed.addView(loadingView);
		emptyText=new TextView(activity);
		emptyView=emptyText;
		emptyView.setVisibility(View.GONE);
		feed.addView(emptyView);
		listView=new ListView(activity);
		feed.addView(listView);
		replyEditText=new EditText(activity);
		replyEditText.setHint(R.string.item_reply_hint);
		feed.addView(replyEditText,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		tabPages[1]=feed;
		LinearLayout favorites=new LinearLayout(activity);
		favorites.setOrientation(LinearLayout.VERTICAL);
		favoriteHeader=new TextView(activity);
		favoriteHeader.setText(R.string.item_favorite_header);
		favorites.addView(favoriteHeader);
		favoriteGrid=new GridView(activity);
		favoriteGrid.setNumColumns(6);
		// The grid's height is a quarter of the screen width; on a 1080 px wide screen that is 270
		// px.
		favorites.addView(favoriteGrid,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,activity.screenWidth/4));
		tabPages[2]=favorites;
		for(int i=0;i<3;i++)
			page.addView(tabPages[i],new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		ScrollView scroll=new ScrollView(activity);
		scroll.addView(page);
		params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(ABOVE,bar.getId());
		addView(scroll,params);

		contentView=new LinearLayout(activity);
		contentView.setOrientation(LinearLayout.VERTICAL);
		contentView.setBackgroundResource(R.color.item_panel);
		// The panel is added after the scroll view, so it draws on top of it. It starts invisible,
		// and addHeightOffset moves it by translation.
		contentView.setVisibility(View.INVISIBLE);
		expandArrow=new ImageView(activity);
		expandArrow.setImageResource(R.drawable.drop_top);
		expandArrow.setOnClickListener(new ExpandToggleListener2(this));
		contentView.addView(expandArrow);
		skuGroup=new RadioGroup(activity);
		contentView.addView(skuGroup);
		quantityView=new MyRange(activity,null);
		quantityView.setChangeListener(new PriceChangeListener(this));
		contentView.addView(quantityView);
		totalPriceText=new TextView(activity);
		contentView.addView(totalPriceText);
		params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(ABOVE,bar.getId());
		addView(contentView,params);
		// Runs after all three pages exist, since setTab touches every entry of tabs and tabPages.
		setTab(0);

		// Touches on the activity's root layout are routed to PageTouchListener with this view.
		activity.rootLayout.setOndispatchTouchEvent(new PageTouchListener(this));
		progressDialog.show();
		new Thread(new Runnable(){
			public void run(){
				load();
			}
		}).start();
	}

	private Button button(int label,OnClickListener listener){
		Button button=new Button(activity);
		button.setText(label);
		button.setOnClickListener(listener);
		return button;
	}

	/** Shows tab 0 (description), 1 (feed) or 2 (favorites). */
	public void setTab(int tab){
		for(int i=0;i<3;i++){
			tabPages[i].setVisibility(i==tab?View.VISIBLE:View.GONE);
			tabs[i].setTextColor(getResources().getColor(i==tab?R.color.item_tab_on:R.color.item_tab_off));
		}
	}

	/** Loads the item on this thread, then shows it on the page's handler. */
	private void load(){
		try{
			// replaceFirst strips one leading '?', so an actionParam of "?ItemID=5" and one of
			// "ItemID=5" both give "...?ItemID=5" followed by the common parameters.
			final PageConfig loaded=new PageConfig(HttpClient.request(activity,ApiConfig.getServerUrl(activity,"")+"/weshop/item/WsItemDetail."
					+ApiConfig.pageExtension+"?"+actionItem.actionParam.replaceFirst("^\\?","")+ApiConfig.getCommonParams(activity),0,false,false));
			// Widgets may only be touched on the handler's thread, so the result is posted there
			// rather than shown from the load thread.
			handler.post(new Runnable(){
				public void run(){
					progressDialog.dismiss();
					if(loaded.status.success)
						show(loaded);
					else
						showMessage(WeShopDetailPageView.this,activity,loaded.status.message);
				}
			});
		}catch(final Exception e){
			e.printStackTrace();
			// Any failure, network or parsing, ends the same way: the dialog is dismissed and the
			// exception's message is shown.
			handler.post(new Runnable(){
				public void run(){
					progressDialog.dismiss();
					showMessage(WeShopDetailPageView.this,activity,e.getMessage());
				}
			});
		}
	}

	private void show(PageConfig loaded){
		// detail is set first because the adapters and listeners created below read it through the
		// static accessors.
		detail=loaded;
		// The banner uses the first image of imageSet only; with no images the banner stays empty
		// and no layout listener is added.
		if(detail.imageSet.images.size()>0){
			activity.imageLoader.loadImage(activity,((ImageRef)detail.imageSet.images.get(0)).id,bannerImage,activity.defaultImage,0,0,null,0);
			bannerImage.getViewTreeObserver().addOnGlobalLayoutListener(new PageLayoutListener(this));
		}
		gallery.setAdapter(new ImageUrlAdapter(this,detail.item.pictures));
		// The slideshow thread is started once per successful load.
		final Thread slideshow=new Thread(new SlideshowRunnable(this));
		slideshow.start();
		// the slideshow ends when the page closes
		activity.doneCallback=new DoneCallback(){
			public void onDone(){
				slideshow.interrupt();
			}
		};
		titleText.setText(detail.item.title);
		priceText.setText(detail.item.price.format());
		descriptionText.setText(detail.item.description);
		favoriteIcon.setImageResource(detail.item.favorited?R.drawable.weshop_favorite_add_normal:R.drawable.weshop_favorite_remove_normal);
		refreshFavoriteCount(this);
		thumbnailAdapter=new ThumbnailAdapter(this,detail.item.favorites);
		favoriteGrid.setAdapter(thumbnailAdapter);
		// The header is hidden when nobody has favorited the item.
		favoriteHeader.setVisibility(detail.item.favorites.size()>0?View.VISIBLE:View.GONE);
		for(int i=0;i<detail.item.skus.size();i++){
			final PageConfig.Sku sku=(PageConfig.Sku)detail.item.skus.get(i);
			RadioButton choice=new RadioButton(activity);
			choice.setText(sku.title);
			choice.setOnClickListener(new OnClickListener(){
				public void onClick(View v){
					// Choosing a SKU records its id and caps the quantity at that SKU's stock.
					skuId=sku.id;
					quantityView.setMax(sku.stock);
				}
			});
			skuGroup.addView(choice);
			// Clicking the first button selects it, so skuId and the stock limit are set before
			// the total is first computed.
			if(i==0)
				choice.performClick();
		}
		// The total is computed once here from the current quantity; PriceChangeListener then
		// keeps it in step with later changes.
		new PriceChangeListener(this).onQuantityChanged(quantityView.getValue());
		loadingView.setVisibility(View.GONE);
		detailAdapter=new DetailItemAdapter(this,detail.feed);
		listView.setAdapter(detailAdapter);
		// Must run after the adapter is set, because it measures every row the adapter builds.
		fitListHeight();
		// The empty notice shows only when the feed has no entries.
		if(detail.feed.size()==0){
			emptyView.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.feed_empty);
		}
		// Installed as the activity's reset callback and also run once right away.
		activity.resetCallback=new DetailLoadRunner(this,detail);
		activity.resetCallback.onReset();
	}

	/** The feed list is as tall as its rows, since the page scrolls as a whole. */
	private void fitListHeight(){
		int height=0;
		for(int i=0;i<detailAdapter.getCount();i++){
			View row=detailAdapter.getView(i,null,listView);
			// Each row is measured no wider than the screen and with unbounded height, so it
			// reports its full natural height.
			row.measure(MeasureSpec.makeMeasureSpec(activity.screenWidth,MeasureSpec.AT_MOST),MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
			// For three rows of 100 px with a 2 px divider, the total is 306 px.
			height+=row.getMeasuredHeight()+listView.getDividerHeight();
		}
		listView.getLayoutParams().height=height;
		listView.requestLayout();
	}
}
