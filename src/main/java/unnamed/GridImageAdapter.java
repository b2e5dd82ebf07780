/*
 * Grid adapter over the view's alternate item list that draws each ContentItem as an image cell,
 * with the image fetched through the activity's image loader at the view's cell size. Clicking a
 * cell passes its item to GridItemClickListener, which reloads the grid with that item as the
 * parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.MyGridImageView;
import cn.ralrotra.client2605853.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter
extends BaseAdapter {
	
    public GridImageAdapter(CListGridImgTxtView view, BaseActivity context) {
        super();
        this.view = view;
        this.items = CListGridImgTxtView.getAltItems(this.view);
        this.context = context;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list, not a particular
        // item.
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        MyGridImageView imageView;
        // A null entry returns the recycled view unchanged, which may itself be null.
        if((this.items.get(position)) == null) {
			return convertView;
        }
        if(convertView == null) {
            imageView = new MyGridImageView(this.context, true);
            convertView = imageView;
            // The cell is the cell size wide and the cell size plus 30 pixels high; for example, a
            // cell size of 100 gives a 100 by 130 cell around a 100 by 100 image request.
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getCellSize(this.view), CListGridImgTxtView.getCellSize(this.view) + 30));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        }
        else {
            imageView = (MyGridImageView)convertView;
        }

        ContentItem item = (ContentItem)this.items.get(position);
        // The image is requested at cell size by cell size, and the activity's default image is
        // handed to the loader as well.
        this.context.imageLoader.loadImage(this.context, AppUtil.getImageUrl(this.context, item.imageUrl, CListGridImgTxtView.getCellSize(this.view), CListGridImgTxtView.getCellSize(this.view)), imageView, this.context.defaultImage, 0, 0, null, 0);
        imageView.setClickable(true);
        // A new listener is attached on every bind, so a recycled cell always points at the item
        // now at its position.
        imageView.setOnClickListener(new GridItemClickListener(this, item));
        return convertView;
    }

    ArrayList items;
    private BaseActivity context;
    final CListGridImgTxtView view;
}
