/*
 * Backs the evaluation screen's picture grid with the PicItem list passed in, which stays shared
 * with the view and the upload code. Type 3 entries draw as an add tile wired to
 * PicAddClickListener. Other entries reuse a tagged PicViewHolder, show an upload percent and mask
 * until progress reaches 100, and show a delete button when errorFlag is set. PicUploadTask and
 * UploadFailedRunnable change those fields in place and call notifyDataSetChanged to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicAdapter extends BaseAdapter
{
  final WeShopEvaluationView evaluationView;
  /**
   * The constructor replaces this initial empty list with its argument.
   */
  private ArrayList<PicItem> items = new ArrayList();
  private LayoutInflater li;

  @Override
  public final Object getItem(int position)
  {
    return getEntry(position);
  }

  public PicAdapter(WeShopEvaluationView evaluationView, ArrayList<PicItem> items)
  {
    this.evaluationView = evaluationView;
    this.items = items;
    this.li = LayoutInflater.from(WeShopEvaluationView.getActivity(evaluationView));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  public final ArrayList<PicItem> getItems()
  {
    return this.items;
  }

  public final PicItem getEntry(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Row ids are just positions, so they change when entries are removed or reordered.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    PicItem item = this.items.get(position);
    View view;
    if (item == null)
    {
      // A null entry reuses whatever view was passed in and binds nothing to it.
      view = convertView;
    }
    else if (item.type == 3)
    {
      // The add tile is inflated fresh and never tagged, so the holder check below never reuses it
      // as a picture row.
      view = this.li.inflate(R.layout.pic_add_item, null);
      ImageView addButton = (ImageView)view.findViewById(R.id.pic_add_button);
      addButton.setImageResource(R.drawable.pic_add);
      addButton.setOnClickListener(new PicAddClickListener(this));
    }
    else
    {
      PicViewHolder picViewHolder;
      if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof PicViewHolder))
      {
        picViewHolder = (PicViewHolder)convertView.getTag();
        view = convertView;
      }
      else
      {
        picViewHolder = new PicViewHolder(this);
        view = this.li.inflate(R.layout.pic_item, null);
        picViewHolder.image = ((ImageView)view.findViewById(R.id.avatar));
        picViewHolder.percentText = ((TextView)view.findViewById(R.id.pic_percent));
        picViewHolder.progressMask = view.findViewById(R.id.pic_mask);
        picViewHolder.deleteButton = ((ImageView)view.findViewById(R.id.pic_delete));
        view.setTag(picViewHolder);
      }
      if (item.type == 1)
        WeShopEvaluationView.getActivity(this.evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.evaluationView), item.path + "", picViewHolder.image, null, 0, 0, null, 5);
      if (item.progress != 100)
      {
        picViewHolder.percentText.setVisibility(View.VISIBLE);
        picViewHolder.progressMask.setVisibility(View.VISIBLE);
        picViewHolder.percentText.setText(item.progress + "%");
        // Example: a 200-pixel image at 30% gives a mask of 200*70/100 = 140 pixels; if the layout
        // params are missing, the error is caught and printed.
        try
        {
          // the mask covers the part of the image that is not uploaded yet
          picViewHolder.progressMask.getLayoutParams().height = (picViewHolder.image.getLayoutParams().height * (100 - item.progress) / 100);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      else
      {
        picViewHolder.percentText.setVisibility(View.GONE);
        picViewHolder.progressMask.setVisibility(View.GONE);
      }
      // A non-zero errorFlag, set by UploadFailedRunnable, shows a delete button bound to this
      // position.
      if (item.errorFlag != 0)
      {
        picViewHolder.deleteButton.setVisibility(View.VISIBLE);
        picViewHolder.deleteButton.setOnClickListener(new PicDeleteListener(this, position));
      }
      else
      {
        picViewHolder.deleteButton.setVisibility(View.GONE);
      }
    }
    return view;
  }
}
