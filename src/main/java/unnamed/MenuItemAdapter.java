/*
 * List adapter for the menu bar's entries. Each row is a menu_item view with an icon and a label,
 * recycled through a MenuItemViewHolder stored as its tag. Entries with menuType 100, 101, 102 or
 * 105 get fixed home, refresh, more or exit resources and their own click listeners. Every other
 * type takes its icon from getIconResId, falls back to loading iconUrl through the menu bar's
 * image loader, and opens through MenuItemInfoClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  /**
   * A raw list of ActionItem entries held by reference; getCount and getView read it directly, so
   * changes to it by the caller show up on the next bind.
   */
  private ArrayList items;
  
  /**
   * Package-visible together with activity, so that the row click listeners can hide the bar and
   * start activities.
   */
  final BaseMenuBar menuBar;
  
  BaseActivity activity;
  
  String title;

  public MenuItemAdapter(BaseMenuBar menuBar, BaseActivity activity, ArrayList items, String title)
  {
    this.menuBar = menuBar;
    this.activity = activity;
    this.items = items;
    this.title = title;
    
    this.inflater = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    ActionItem action = (ActionItem)this.items.get(position);
    // A null entry returns the passed-in view unchanged, with no binding or listener attached.
    if (action == null)
    	return view;
    
    MenuItemViewHolder menuItemViewHolder = null;
    // A new row is inflated when there is nothing to recycle or the recycled view's tag is not a
    // MenuItemViewHolder, so rows from another layout are never reused.
    if ((view == null) || (view.getTag() == null) || (!(view.getTag() instanceof MenuItemViewHolder)))
    {
      menuItemViewHolder = new MenuItemViewHolder(MenuItemAdapter.this);
      view = this.inflater.inflate(R.layout.menu_item, null);
      menuItemViewHolder.iconView = ((ImageView)view.findViewById(R.id.topbar_item_btn));
      menuItemViewHolder.textView = ((TextView)view.findViewById(R.id.topbar_item_text));
      view.setTag(menuItemViewHolder);
    }
    else
      menuItemViewHolder = (MenuItemViewHolder)view.getTag();

    // The four fixed types set a drawable and a string resource, so their icons never come from a
    // URL.
    switch (action.menuType)
    {
    // Although default is listed first, it handles only types other than 100, 101, 102 and 105,
    // because Java matches cases by value, not by order.
    default:
      int icon = 0;
      try {
    	  // Any exception during the lookup, such as from a null title, leaves icon at 0 and falls
    	  // through to the URL path.
    	  icon = getIconResId(this.activity, action.iconType, action.sysType, action.title);
	} catch (Exception e) {
	}
      if (icon != 0) {
          menuItemViewHolder.iconView.setBackgroundResource(icon);
      } else {
    	  // An empty URL means no icon at all: a recycled row's icon and pending load are cleared.
    	  if (!action.iconUrl.equals(""))
    	  {
    		  // Requests the larger icon by rewriting the 32x32 part of the URL. The item's own
    		  // iconUrl is changed, so later binds see the rewritten value, and replacing it again
    		  // changes nothing.
    		  action.iconUrl = action.iconUrl.replace("32x32", "64x64");
    		  BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, action.iconUrl, menuItemViewHolder.iconView, null, 0, 0, null, 0);
    	  }
    	  else
    	  {
    		  menuItemViewHolder.iconView.setBackgroundResource(0);
    		  menuItemViewHolder.iconView.setTag(null);
    		  menuItemViewHolder.iconView.setImageDrawable(null);
    	  }
      }

      // An empty title clears the text a recycled row showed.
      if (!action.title.equals(""))
    	  menuItemViewHolder.textView.setText(action.title);
      else
    	  menuItemViewHolder.textView.setText("");
      
      // A new listener is attached on every bind, so a recycled row always acts on the entry it
      // now shows.
      view.setOnClickListener(new MenuItemInfoClickListener(this, action));
      break;
    case 100:
      menuItemViewHolder.iconView.setBackgroundResource(R.drawable.menu_home);
      menuItemViewHolder.textView.setText(this.menuBar.getResources().getString(R.string.menu_home));
      view.setOnClickListener(new MainLauncherListener(this));
      break;
    case 101:
      menuItemViewHolder.iconView.setBackgroundResource(R.drawable.menu_refresh);
      menuItemViewHolder.textView.setText(this.menuBar.getResources().getString(R.string.menu_refresh));
      view.setOnClickListener(new MenuItemSecondClickListener(this));
      break;
    case 102:
      menuItemViewHolder.iconView.setBackgroundResource(R.drawable.menu_more);
      menuItemViewHolder.textView.setText(this.menuBar.getResources().getString(R.string.menu_more));
      view.setOnClickListener(new MenuItemClickListener(this));
      break;
    case 105:
	   menuItemViewHolder.iconView.setBackgroundResource(R.drawable.menu_exit);
	   menuItemViewHolder.textView.setText(this.menuBar.getResources().getString(R.string.menu_exit));
	   view.setOnClickListener(new MenuItemThirdClickListener(this));
	   break;
    }

    return view;
  }
  
  // Picks a built-in icon from the item's type and title; 0 means none matches.
  static int getIconResId(Context context, int iconType, int sysType, String title) {
	  int resId = 0;
	  // Checks run in order and the first match wins: sysType 401 picks menu_icon_3 whatever the
	  // title, and a sysType 500 title that contains no tag ends at menu_icon_13.
	  if (sysType == 401) resId = R.drawable.menu_icon_3;
	  else if (iconType == 5 && sysType == 1 && title.indexOf(context.getString(R.string.menu_tag_8)) != -1) resId = R.drawable.menu_icon_1;
	  else if (sysType == 500 && title.indexOf(context.getString(R.string.menu_tag_10)) != -1) resId = R.drawable.menu_icon_10;
	  else if (sysType == 500 && title.indexOf(context.getString(R.string.menu_tag_9)) != -1) resId = R.drawable.menu_icon_5;
	  else if (sysType == 800) resId = R.drawable.menu_icon_4;
	  else if (sysType == 500 && title.indexOf(context.getString(R.string.menu_tag_11)) != -1) resId = R.drawable.menu_icon_9;
	  else if (sysType == 500 && title.indexOf(context.getString(R.string.menu_tag_1)) != -1) resId = R.drawable.menu_icon_8;
	  else if (sysType == 500 && title.indexOf(context.getString(R.string.menu_tag_2)) != -1) resId = R.drawable.menu_icon_6;
	  else if (title.indexOf(context.getString(R.string.menu_tag_3)) != -1 || title.indexOf(context.getString(R.string.menu_tag_4)) != -1) resId = R.drawable.menu_icon_2;
	  else if (title.indexOf(context.getString(R.string.menu_tag_5)) != -1) resId = R.drawable.menu_icon_7;
	  else if (title.indexOf(context.getString(R.string.menu_tag_6)) != -1) resId = R.drawable.menu_icon_12;
	  else if (title.indexOf(context.getString(R.string.menu_tag_7)) != -1) resId = R.drawable.menu_icon_11;
	  else if (sysType == 500) resId = R.drawable.menu_icon_13;
      // 0 is returned when nothing matches, and getView takes that as the cue to load iconUrl
      // instead.
      return resId;
  }
}
