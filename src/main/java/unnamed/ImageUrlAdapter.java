/*
 * Shows a list of image URL strings as full-width images, one per row, for the detail page view.
 * Rows are inflated from imageitem once and then recycled, with the ImageView kept as the view
 * tag. Each bind resizes the view and asks the activity's imageLoader to load a URL built by
 * AppUtil.getImageUrl for that size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;

import java.util.List;

public final class ImageUrlAdapter extends BaseAdapter {
    private WeShopDetailPageView pageView;
    /**
     * Raw list; each entry is cast to String when its row is bound.
     */
    private List urls;
    private LayoutInflater inflater;

    public ImageUrlAdapter(WeShopDetailPageView base, List urls) {
        super();
        this.pageView = base;
        this.urls = urls;
        inflater = LayoutInflater.from(base.getActivity(base));
    }

    @Override
    public final int getCount() {
        return urls.size();
    }

    @Override
    public final Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ImageView imageView;
        if (convertView == null) {
            view = inflater.inflate(R.layout.imageitem, null);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            // The tag holds the ImageView itself, so recycled rows skip findViewById.
            view.setTag(imageView);
        } else {
            view = convertView;
            imageView = (ImageView) convertView.getTag();
        }
        // Height is width*739/1000 by integer division, so a 720-pixel screen gives 720 by 532.
        imageView.getLayoutParams().width = this.pageView.getActivity(this.pageView).screenWidth;
        imageView.getLayoutParams().height = this.pageView.getActivity(this.pageView).screenWidth * 739 / 1000;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The size asked of getImageUrl matches the view size set above, and defaultImage is
        // passed along with it.
        this.pageView.getActivity(this.pageView).imageLoader.loadImage(
                this.pageView.getActivity(this.pageView),
                AppUtil.getImageUrl(
                        this.pageView.getActivity(this.pageView),
                        (String) this.urls.get(position),
                        this.pageView.getActivity(this.pageView).screenWidth,
                        this.pageView.getActivity(this.pageView).screenWidth * 739 / 1000),
                imageView,
                this.pageView.getActivity(this.pageView).defaultImage, 0, 0, null, 0);
        return view;
    }
}
