/*
 * Fills the main activity's home screen once content is ready. If home HTML or a module page is
 * configured it shows that; otherwise it builds a grid or list menu from the menu data. It then
 * sizes and fills the bottom menu grid, and on the first fill it starts a login check task. Every
 * path ends by marking content as loaded and loading as finished. Because it changes views,
 * Android requires it to run on the UI thread.
 */
package unnamed;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2605853.MyApplication;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.main;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContentLoader implements Runnable {
	private main activity;
	
	public ContentLoader(final main mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
	public final void run() {
		// Set only on the home HTML or module page path; while it stays false, the menu layout is
		// shown at the end instead.
		Boolean loaded = false;
		if (!main.getConfig(activity).homeHtml.equals("") || main.getConfig(activity).modulePage != null) {			
			((TextView)activity.findViewById(R.id.statusMessageText)).setText(R.string.loading_home);
			// Home HTML wins when both are set. It is loaded with the server URL as its base, so
			// relative links in the HTML resolve against the server.
			if (!main.getConfig(activity).homeHtml.equals("")) {
	            main.getWebView(activity).loadDataWithBaseURL(ApiConfig.getServerUrl(activity,""), main.getConfig(activity).homeHtml, "text/html", "utf-8", "");
			} else {
				// A color of 0 counts as unset, and the container then keeps its current
				// background.
				if (main.getConfig(activity).modulePage.backgroundColor!=0) {
				  main.getModuleContainer(activity).setBackgroundColor(main.getConfig(activity).modulePage.backgroundColor);
				}
				// A null or empty image name skips the background image task.
				if (main.getConfig(activity).modulePage.backgroundImage!=null&&!main.getConfig(activity).modulePage.backgroundImage.equals("")) {
					new BackgroundImageTask(activity, main.getModuleContainer(activity), main.getConfig(activity).modulePage.backgroundImage).execute(new Object[0]);
				}
				boolean added = false;
				AppUtil.logDebug("addModulePage           2");
				// Only a successful add shows the module container and hides the content and touch
				// layers. On failure those views stay as they were, but loaded is still set to
				// true below.
				added = main.getModuleManager(activity).addModulePage(main.getConfig(activity).modulePage, null);
				if (added == true) {
					main.getModuleContainer(activity).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.contentLayout).setVisibility(View.GONE);
					activity.findViewById(R.id.touchGroup).setVisibility(View.GONE);
					activity.findViewById(R.id.menuLayout).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.addbtn).setVisibility(View.VISIBLE);
					main.setContentLoaded(true);
					main.setLoading(activity, false);
				}
			}
			loaded = true;
		} else {
			// Menu type 0 gives a grid of image and text cells. Any other value gives a list whose
			// rows also carry a comment line. In both cases the activity handles item clicks.
			if (main.getConfig(activity).menuType == 0) {
				ImageTextAdapter adapter = new ImageTextAdapter(activity, main.getMenuData(activity), R.layout.menu_grid_item,
						new String[]{"ItemImage", "ItemText"}, new int[]{R.id.menu_item_image, R.id.menu_item_text});
				main.getMenuListView(activity).setVisibility(View.GONE);
				main.getMenuGridView(activity).setVisibility(View.VISIBLE);
				main.getMenuGridView(activity).setAdapter(adapter);
				main.getMenuGridView(activity).setOnItemClickListener(activity);
			} else {
				ImageTextAdapter adapter = new ImageTextAdapter(activity, main.getMenuData(activity), R.layout.menu_list_item,
						new String[]{"ItemImage", "ItemText", "ItemComment"}, new int[]{R.id.list_item_image, R.id.list_item_text, R.id.list_item_comment});
				main.getMenuGridView(activity).setVisibility(View.GONE);
				main.getMenuListView(activity).setVisibility(View.VISIBLE);
				main.getMenuListView(activity).setAdapter(adapter);
				main.getMenuListView(activity).setOnItemClickListener(activity);
			}
		}

		if (main.getBottomMenuItems(activity).size() > 0) {
			// One column per item keeps the whole bottom bar on a single row.
			main.getBottomGridView(activity).setNumColumns(main.getBottomMenuItems(activity).size());
			
			activity.getWindowManager().getDefaultDisplay().getWidth();
			main.getBottomMenuItems(activity).size();
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Column width in pixels follows screen width: above 480 it is a fixed 120; from 321
			// to 480 it is (width - 40) / 4, so 480 gives 110 and 400 gives 90; 320 or less gives
			// 60.
			int dmWidth = dm.widthPixels;
			  if (dmWidth > 480) {
				dmWidth = 120; 
			  } else if (dmWidth > 320){
			  	dmWidth = (dmWidth - 40)/4;
			  } else {
				dmWidth = 60;
			  }
			
			main.getBottomGridView(activity).setColumnWidth(dmWidth);
			// The adapter and the login check are created only while no menu adapter exists. Later
			// runs reuse the adapter and start no new check.
			if (main.getMenuAdapter(activity) == null) {
			    main.setMenuAdapter(activity, new CartAdapter(activity, activity, main.getBottomMenuItems(activity)));
			    main.getBottomGridView(activity).setAdapter(main.getMenuAdapter(activity));
			    main.getBottomGridView(activity).setOnItemClickListener(activity);
			    main.setLoadTask(activity, new LoginCheckTask(activity, null, true, main.getMenuAdapter(activity)));
			    // With an unbounded LinkedBlockingQueue the pool never grows past its 3 core
			    // threads, so the maximum of 100 has no effect. It is shut down once the task is
			    // handed in, so its threads end when the task has run.
			    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					int cores = 3;
					ThreadPoolExecutor exec = new ThreadPoolExecutor(cores, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
					main.getLoadTask(activity).executeOnExecutor(exec);			      
					exec.shutdown();
			    } else {
			      main.getLoadTask(activity).execute();
			    }
			}
		  } else {
			  main.getBottomGridView(activity).setVisibility(View.GONE);
		  }
		  
		  // Without home HTML or a module page, the menu frame gets a rounded background and the
		  // menu replaces the content layout.
		  if (loaded==false) {
			activity.findViewById(R.id.menuFrame).setBackgroundResource(R.drawable.round_bg);
			activity.findViewById(R.id.contentLayout).setVisibility(View.GONE);
			activity.findViewById(R.id.menuLayout).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.addbtn).setVisibility(View.VISIBLE);
		  }
		  
		  // Reached on every path, including after a module page that failed to add.
		  main.setContentLoaded(true);
		  main.setLoading(activity, false);
	}
}
