/*
 * Builds the modules of a ModulePage into an inner vertical layout inside a MyScrollViewTo,
 * choosing one holder per module type. Gallery modules also start an auto-scroll or auto-slide
 * thread, which is recorded so that onDetachedFromWindow can interrupt it. The holders, adapters
 * and listeners get the loader, default image, screen width, text style and gallery state lists
 * through the static getters.
 */
package cn.ralrotra.client2605853.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.widget.LinearLayout;

import cn.ralrotra.client2605853.R;
import unnamed.ActionGroup;
import unnamed.AppUtil;
import unnamed.AutoScrollTask;
import unnamed.AutoSlideTask;
import unnamed.ButtonClickListener;
import unnamed.FrameImageHolder;
import unnamed.FrameTextLayout;
import unnamed.GalleryHolder;
import unnamed.GridHolder;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.LayoutConfig;
import unnamed.ListHolder;
import unnamed.ListItemClickListener;
import unnamed.ModulePage;
import unnamed.ModulePageItemClickListener;
import unnamed.PlayClickListener;
import unnamed.PointGalleryLayout;
import unnamed.SearchBoxLayout;
import unnamed.SearchClickListener;
import unnamed.SpinnerSelectListener;
import unnamed.ViewHolderLayout;

import java.util.ArrayList;

/**
 * The module manager of the home: lays out a module page's modules one under the other in a
 * scroll view. Each gallery has a slot in the touch and first-item states, which tell whether a
 * touch swipes a gallery past its first item (isTouchIntercepted).
 */
public class ModulePageLayout extends LinearLayout {
	/** The kinds of module (ModulePage.Module.type). */
	public static final int GALLERY=1,POINT_GALLERY=2,GRID=3,LIST=4,IMAGE_FRAME=5,TEXT_FRAME=6,SEARCH=7,VIEW=8;

	private Activity hostActivity;
	private ImageLoader imageLoader;
	private Bitmap defaultImage;
	private int screenWidth;
	private int textStyle;
	/**
	 * Parallel lists indexed by gallery slot. Other classes fill them through the getters, and
	 * both must be the same length because isTouchIntercepted reads them at the same index.
	 */
	private ArrayList<Boolean> touchStates=new ArrayList<Boolean>();
	private ArrayList<Boolean> firstItemStates=new ArrayList<Boolean>();
	private LinearLayout modules;
	/** The galleries' sliding threads, interrupted when the page leaves its window. */
	private ArrayList<Thread> slideThreads=new ArrayList<Thread>();

	public ModulePageLayout(Context context){
		super(context);
		setOrientation(VERTICAL);
		hostActivity=(Activity)context;
		imageLoader=new ImageLoader(context);
		defaultImage=BitmapFactory.decodeResource(getResources(),R.drawable.module_default);
		screenWidth=getResources().getDisplayMetrics().widthPixels;
		// Modules are added to the inner layout, so the whole page scrolls as one.
		MyScrollViewTo scrollView=new MyScrollViewTo(context);
		modules=new LinearLayout(context);
		modules.setOrientation(VERTICAL);
		scrollView.addView(modules);
		addView(scrollView);
	}

	public static Activity getHostActivity(ModulePageLayout layout){
		return layout.hostActivity;
	}
	public static ImageLoader getImageLoader(ModulePageLayout layout){
		return layout.imageLoader;
	}
	/** The image that items show until their own arrives. */
	public static Bitmap getDefaultImage(ModulePageLayout layout){
		return layout.defaultImage;
	}
	public static int getScreenWidth(ModulePageLayout layout){
		return layout.screenWidth;
	}
	public static int getTextStyle(ModulePageLayout layout){
		return layout.textStyle;
	}
	public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout){
		return layout.touchStates;
	}
	public static ArrayList<Boolean> getFirstItemStates(ModulePageLayout layout){
		return layout.firstItemStates;
	}
	/** True while a gallery is touched away from its first item. */
	public static boolean isTouchIntercepted(ModulePageLayout layout){
		// For example, touch [false, true] with first-item [true, false] returns true at index 1.
		// Empty lists return false.
		for(int i=0;i<layout.touchStates.size();i++){
			if(layout.touchStates.get(i)&&!layout.firstItemStates.get(i))
				return true;
		}
		return false;
	}

	/** The page leaves its window when its activity is destroyed: the galleries stop sliding. */
	protected void onDetachedFromWindow(){
		super.onDetachedFromWindow();
		// interrupt only sets the flag, so each task must check for it in order to stop. The
		// threads stay in the list.
		for(Thread thread:slideThreads)
			thread.interrupt();
	}

	/** Lays out the page's modules; false when it has none. */
	public boolean addModulePage(ModulePage page,Object parent){
		// Stored before the modules are built, so holders that read getTextStyle see this page's
		// style.
		textStyle=page.textStyle;
		for(Object module:page.modules)
			addModule((ModulePage.Module)module);
		// The modules are added regardless. Calling this again appends the next page's modules
		// below.
		return page.modules.size()>0;
	}

	private void addModule(ModulePage.Module module){
		Context context=getContext();
		LayoutConfig config=module.config;
		ArrayList items=module.items;
		// A type outside 1 to 8 adds nothing.
		switch(module.type){
		case GALLERY:
			GalleryHolder gallery=new GalleryHolder(this,context);
			gallery.gallery.setAdapter(new ItemAdapter(this,context,items,2,config));
			gallery.gallery.setOnItemClickListener(new ListItemClickListener(this,items));
			modules.addView(gallery);
			// Each gallery gets its own thread, which is started at once and recorded so it can be
			// interrupted later.
			Thread scroll=new Thread(new AutoScrollTask(this,gallery,items,config));
			slideThreads.add(scroll);
			scroll.start();
			break;
		case POINT_GALLERY:
			PointGalleryLayout pointGallery=new PointGalleryLayout(this,context);
			// Gives the point indicator one point per item.
			pointGallery.pointView.setPageCount(items.size());
			pointGallery.gallery.setAdapter(new ItemAdapter(this,context,items,2,config));
			pointGallery.gallery.setOnItemSelectedListener(new SpinnerSelectListener(this,pointGallery));
			pointGallery.gallery.setOnItemClickListener(new ModulePageItemClickListener(this,items));
			modules.addView(pointGallery);
			Thread slide=new Thread(new AutoSlideTask(this,pointGallery,items));
			slideThreads.add(slide);
			slide.start();
			break;
		case GRID:
			GridHolder grid=new GridHolder(this,context);
			grid.gridView.setNumColumns(config.columns);
			grid.gridView.setAdapter(new ItemAdapter(this,context,items,0,config));
			grid.gridView.setOnItemClickListener(new ListItemClickListener(this,items));
			modules.addView(grid);
			break;
		case LIST:
			ListHolder list=new ListHolder(this,context);
			list.listView.setAdapter(new ItemAdapter(this,context,items,1,config));
			list.listView.setOnItemClickListener(new ModulePageItemClickListener(this,items));
			modules.addView(list);
			break;
		case IMAGE_FRAME:
			for(Object item:items){
				FrameImageHolder frame=new FrameImageHolder(this,context);
				// The image address is sized to the screen width with a height of 0, and the
				// default image shows until the real one loads.
				imageLoader.loadImage(context,AppUtil.getImageUrl(context,((ActionGroup)item).imageUrl,screenWidth,0),
						frame.imageView,defaultImage,0,0,null,0);
				frame.setOnClickListener(new PlayClickListener(this,(ActionGroup)item));
				modules.addView(frame);
			}
			break;
		case TEXT_FRAME:
			// The texts stand in rows of the columns; the first is the top one.
			LinearLayout row=null;
			for(int i=0;i<items.size();i++){
				// columns of 1 or less gives every text its own row, and the short-circuit avoids
				// a modulo by zero. For example, with 3 columns, 7 texts fill rows of 3, 3 and 1.
				if(config.columns<=1||i%config.columns==0){
					row=new LinearLayout(context);
					modules.addView(row);
				}
				// The last argument is true only for the first text.
				FrameTextLayout frame=new FrameTextLayout(this,context,config,i==0);
				// Titles are parsed as HTML, so markup in them is rendered.
				frame.textView.setText(Html.fromHtml(((ActionGroup)items.get(i)).title));
				frame.setOnClickListener(new ButtonClickListener(this,(ActionGroup)items.get(i)));
				row.addView(frame);
			}
			break;
		case SEARCH:
			SearchBoxLayout searchBox=new SearchBoxLayout(this,context);
			searchBox.label.setOnClickListener(new SearchClickListener(this,searchBox,config));
			modules.addView(searchBox);
			break;
		case VIEW:
			modules.addView(new ViewHolderLayout(this,context,config.layout));
			break;
		}
	}
}
