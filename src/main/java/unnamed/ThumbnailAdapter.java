/*
 * Shows thumbnail items as square ImageViews built in code, each an eighth of the screen wide.
 * Each item's url is loaded through the activity's image loader at that size. Null entries leave
 * the recycled view as it is.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2605853.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
    private WeShopDetailPageView pageView;
    /**
     * Raw list of ThumbnailItem entries; getView casts each non-null one.
     */
    private ArrayList thumbs;

    public ThumbnailAdapter(WeShopDetailPageView pageView, ArrayList thumbs) {
        super();
        this.pageView = pageView;
        this.thumbs = thumbs;
    }

    @Override
    public final int getCount() {
        return thumbs.size();
    }

    @Override
    public final Object getItem(int position) {
        return thumbs.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (thumbs.get(position) == null)
            view = convertView;
        else {
            ImageView imageView;
            if (convertView == null) {
                imageView = new ImageView(this.pageView.getActivity(this.pageView));
                // The view is its own tag, so a recycled convertView is used directly as the
                // ImageView.
                imageView.setTag(imageView);
                view = imageView;
            }
            else {
                view = convertView;
                imageView = (ImageView) convertView.getTag();
            }
            // Layout params are reset on every bind: a 1080-pixel screen gives 135 by 135, from
            // integer division by 8.
            imageView.setLayoutParams(new AbsListView.LayoutParams(this.pageView.getActivity(this.pageView).screenWidth / 8, this.pageView.getActivity(this.pageView).screenWidth / 8));
            // No default image is passed, and the requested load size equals the view size.
            this.pageView.getActivity(this.pageView).imageLoader.loadImage(this.pageView.getActivity(this.pageView), ((ThumbnailItem) thumbs.get(position)).url, imageView, null, this.pageView.getActivity(this.pageView).screenWidth / 8, this.pageView.getActivity(this.pageView).screenWidth / 8, null, 0);
        }
        return view;
    }
}
