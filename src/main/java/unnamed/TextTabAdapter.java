/*
 * An adapter for a row of text tabs built from ActionItems. Each cell inflates the category item
 * layout and colors its label as focused when its position is the view's selected tab. It shows a
 * drop icon according to icon type, and label clicks go to TextTabClickListener, which selects
 * that action and loads it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TextTabAdapter
extends BaseAdapter {
	
    public TextTabAdapter(CListGridImgTxtView view, ArrayList items) {
        super();
        this.view = view;
        this.items = items;
        this.inflater = ((LayoutInflater)CListGridImgTxtView.getActivity(this.view).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override 
	public final int getCount() {
        return this.items.size();
    }

    @Override 
	public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override 
	public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextTabHolder holder;
        ActionItem action = (ActionItem)this.items.get(position);
        // A null entry returns the recycled view as it is.
        if(action == null) {
			return convertView;
        }

        // A recycled view without a holder tag is inflated anew, because the binding below works
        // only through the holder.
        if ( (convertView == null) || (convertView.getTag() == null)) {
	        holder = new TextTabHolder(this);
            convertView = this.inflater.inflate(R.layout.view_category_item, null);
            holder.label = (TextView)convertView.findViewById(R.id.text);
            holder.icon = (ImageView)convertView.findViewById(R.id.drop);
            convertView.setTag(holder);
        }
		else {
            holder = (TextTabHolder)(convertView.getTag());
        }

        // The color is set on every bind, so a recycled label never keeps the focus color from an
        // earlier position.
        if(CListGridImgTxtView.getSelectedTab(this.view) == position) {
            holder.label.setTextColor(this.view.getResources().getColor(R.color.category_text_focused));
        }
        else {
            holder.label.setTextColor(this.view.getResources().getColor(R.color.category_text));
        }

        // Only icon types 10 and 11 set an icon. Any other type clears what a recycled view showed.
        if(action.iconType == 10) {
            holder.icon.setImageResource(R.drawable.drop_top);
        }
        else {
            if(action.iconType == 11) {
                holder.icon.setImageResource(R.drawable.drop_end);
            }
            else {
                holder.icon.setImageDrawable(null);
            }
        }

        holder.label.setText(action.title);
        // A fresh listener on each bind ties the label to the action now at this position; only
        // the label, not the whole cell, is clickable this way.
        holder.label.setOnClickListener(new TextTabClickListener(this, action));
        return convertView;
    }

    private ArrayList items;
    private LayoutInflater inflater;
    final CListGridImgTxtView view;
}
