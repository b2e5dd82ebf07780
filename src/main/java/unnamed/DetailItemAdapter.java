/*
 * Binds a list of FeedItem rows for the detail page view into feeditem layouts, reusing recycled
 * rows through a ViewHolder kept in each view's tag. Each bind shows or hides the gallery, avatar,
 * title, badge, subtitle, content and time views from the item's fields. It also wires fresh click
 * listeners: image taps open ImageViewDialogActivity, the time view gets an ItemTapListener and
 * the action view a ReplyClickListener2. The items list is shared by reference, so
 * FadeOutAnimationListener removes entries from it directly and ReplyClickListener2 reads it by
 * position.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.ImageViewDialogActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.component.LayoutImageView;
import cn.ralrotra.client2605853.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailItemAdapter extends BaseAdapter {
    /**
     * Package-private so the row listeners can reach the activity, handler and views through it.
     */
    final WeShopDetailPageView pageView;
    private LayoutInflater inflater;
    /**
     * Raw list of FeedItem objects; getView casts each entry, so any other type fails at bind
     * time.
     */
    ArrayList items;

    public DetailItemAdapter(WeShopDetailPageView pageView, ArrayList items) {
        super();
        this.pageView = pageView;
        // Taken once from the page's activity and reused for every new row.
        inflater = LayoutInflater.from(pageView.getActivity(pageView));
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they shift when an item is removed from the list.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A null entry gets no binding at all: the recycled view is returned untouched.
        FeedItem item = (FeedItem) items.get(position);
        if (item == null)
            view = convertView;
        else {
            // A new row caches every child lookup in a ViewHolder stored as its tag, so recycled
            // rows skip findViewById.
            if (convertView == null) {
                view = inflater.inflate(R.layout.feeditem, null);
                holder = new ViewHolder(this);
                holder.avatar = (ImageView) view.findViewById(R.id.avatar);
                holder.badge = (ImageView) view.findViewById(R.id.badge);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
                holder.detail = (TextView) view.findViewById(R.id.detail);
                holder.action = (ImageView) view.findViewById(R.id.action);
                holder.time = (TextView) view.findViewById(R.id.time);
                holder.gallery = (LayoutImageView) view.findViewById(R.id.imageLayout);
                view.setTag(holder);
            } else {
                // A recycled row must have been built by this adapter, since its tag is cast back
                // to ViewHolder.
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            // A null or empty image list hides the whole gallery.
            if (item.images == null || item.images.size() <= 0) {
                holder.gallery.setVisibility(View.GONE);
            } else {
                holder.gallery.setVisibility(View.VISIBLE);
                holder.gallery.setImageResource(pageView.getActivity(pageView), item.images);
                // One Intent is shared by every image listener of this row, and each click
                // rewrites its SourceID extra before starting the activity.
                Intent intent = new Intent(pageView.getActivity(pageView), ImageViewDialogActivity.class);
                // With exactly one image, the single-image view is wired as well as the first grid
                // view, and both open index 0.
                if (item.images.size() == 1) {
                    holder.gallery.getSingleImageView().setOnClickListener(new SingleImageClickListener(this, intent, item));
                }
                // Grid view n gets a listener only when the list has more than n-1 entries, so
                // with four images views 1 to 4 are wired in this bind and views 5 to 9 are not.
                if (item.images.size() > 0) {
                    holder.gallery.getImageView1().setOnClickListener(new FirstImageClickListener(this, intent, item));
                }
                if (item.images.size() > 1) {
                    holder.gallery.getImageView2().setOnClickListener(new SecondImageClickListener(this, intent, item));
                }
                if (item.images.size() > 2) {
                    holder.gallery.getImageView3().setOnClickListener(new ThirdImageClickListener(this, intent, item));
                }
                if (item.images.size() > 3) {
                    holder.gallery.getImageView4().setOnClickListener(new FourthImageClickListener(this, intent, item));
                }
                if (item.images.size() > 4) {
                    holder.gallery.getImageView5().setOnClickListener(new FifthImageClickListener(this, intent, item));
                }
                if (item.images.size() > 5) {
                    holder.gallery.getImageView6().setOnClickListener(new SixthImageClickListener(this, intent, item));
                }
                if (item.images.size() > 6) {
                    holder.gallery.getImageView7().setOnClickListener(new SeventhImageClickListener(this, intent, item));
                }
                if (item.images.size() > 7) {
                    holder.gallery.getImageView8().setOnClickListener(new EighthImageClickListener(this, intent, item));
                }
                if (item.images.size() > 8) {
                    holder.gallery.getImageView9().setOnClickListener(new NinthImageClickListener(this, intent, item));
                }
            }
            // avatarUrl, title, subtitle and content must be non-null because equals is called on
            // them; an empty string hides the matching view.
            if (!item.avatarUrl.equals("")) {
                holder.avatar.setVisibility(View.VISIBLE);
                // The URL is requested at screen width by width*739/1000, so a 1080-pixel screen
                // asks for 1080 by 798, and defaultImage is passed along with it.
                pageView.getActivity(pageView).imageLoader.loadImage(
                        pageView.getActivity(pageView),
                        AppUtil.getImageUrl(
                                pageView.getActivity(pageView),
                                item.avatarUrl,
                                pageView.getActivity(pageView).screenWidth,
                                pageView.getActivity(pageView).screenWidth * 739 / 1000),
                        holder.avatar,
                        pageView.getActivity(pageView).defaultImage,
                        0,
                        0,
                        null,
                        0);
            } else {
                holder.avatar.setVisibility(View.GONE);
            }
            if (!item.title.equals("")) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(item.title);
            } else {
                holder.title.setVisibility(View.GONE);
            }
            // Badge 0 hides the icon, 1 shows p_badge_1, and any other value, negatives included,
            // shows p_badge_0.
            if (item.badge != 0) {
                holder.badge.setVisibility(View.VISIBLE);
                if (item.badge == 1) {
                    holder.badge.setImageResource(R.drawable.p_badge_1);
                } else {
                    holder.badge.setImageResource(R.drawable.p_badge_0);
                }
            } else {
                holder.badge.setVisibility(View.GONE);
            }
            if (!item.subtitle.equals("")) {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(item.subtitle);
            } else {
                holder.subtitle.setVisibility(View.GONE);
            }
            if (!item.content.equals("")) {
                holder.detail.setVisibility(View.VISIBLE);
                holder.detail.setText(item.content);
            } else {
                holder.detail.setVisibility(View.GONE);
            }
            // Only the time view's visibility is set; this adapter never sets its text.
            if (item.showTime) {
                holder.time.setVisibility(View.VISIBLE);
            } else {
                holder.time.setVisibility(View.GONE);
            }
            // Listeners are recreated on every bind, so a recycled row acts on the item and
            // position it now shows.
            holder.time.setOnClickListener(new ItemTapListener(this, item, position));
            holder.action.setOnClickListener(new ReplyClickListener2(this, item, position));
        }
        return view;
    }
}
