package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2605853.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * Grid adapter over the selected pictures. It holds the list passed in rather than a copy, so the
 * upload tasks and the view change the same items.
 */
public final class PicAdapter extends BaseAdapter
{
  final WeShopEvaluationView evaluationView;
  private ArrayList<PicItem> items = new ArrayList();
  private LayoutInflater li;

  @Override
  public final Object getItem(int paramInt)
  {
    return getEntry(paramInt);
  }

  public PicAdapter(WeShopEvaluationView paramWeShopEvaluationView, ArrayList<PicItem> paramArrayList)
  {
    this.evaluationView = paramWeShopEvaluationView;
    this.items = paramArrayList;
    this.li = LayoutInflater.from(WeShopEvaluationView.getActivity(paramWeShopEvaluationView));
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

  public final PicItem getEntry(int paramInt)
  {
    return (PicItem)this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the id.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    PicItem localPicItem = (PicItem)this.items.get(paramInt);
    View localView;
    if (localPicItem == null)
    {
      // A null item returns the recycled view unchanged.
      localView = paramView;
    }
    else if (localPicItem.type == 3)
    {
      // Type 3 is the add button. It is inflated anew every time and never tagged with a holder,
      // so it is never reused as a picture cell.
      localView = this.li.inflate(2130903154, null);
      ImageView addButton = (ImageView)localView.findViewById(2131296758);
      addButton.setImageResource(2130837656);
      addButton.setOnClickListener(new PicAddClickListener(this));
    }
    else
    {
      PicViewHolder picViewHolder;
      // A recycled view is reused only when it carries a PicViewHolder, which keeps add-button
      // views out of picture cells.
      if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof PicViewHolder))
      {
        picViewHolder = (PicViewHolder)paramView.getTag();
        localView = paramView;
      }
      else
      {
        picViewHolder = new PicViewHolder(this);
        localView = this.li.inflate(2130903153, null);
        picViewHolder.image = ((ImageView)localView.findViewById(2131296341));
        picViewHolder.percentText = ((TextView)localView.findViewById(2131296756));
        picViewHolder.progressMask = localView.findViewById(2131296755);
        picViewHolder.deleteButton = ((ImageView)localView.findViewById(2131296757));
        localView.setTag(picViewHolder);
      }
      // Only type 1 items load an image from their path.
      if (localPicItem.type == 1)
        WeShopEvaluationView.getActivity(this.evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.evaluationView), localPicItem.path + "", picViewHolder.image, null, 0, 0, null, 5);
      // Any progress under 100 shows the percentage and the mask. A value of 100 marks a finished
      // upload.
      if (localPicItem.progress != 100)
      {
        picViewHolder.percentText.setVisibility(0);
        picViewHolder.progressMask.setVisibility(0);
        picViewHolder.percentText.setText(localPicItem.progress + "%");
        // For example, image height 200 and progress 30 give a 140-pixel mask. The try keeps
        // missing layout params from breaking the row.
        try
        {
          // the mask covers the part of the image that is not uploaded yet
          picViewHolder.progressMask.getLayoutParams().height = (picViewHolder.image.getLayoutParams().height * (100 - localPicItem.progress) / 100);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
      else
      {
        picViewHolder.percentText.setVisibility(8);
        picViewHolder.progressMask.setVisibility(8);
      }
      // A non-zero errorFlag, set when an upload fails, shows the delete button bound to this
      // position.
      if (localPicItem.errorFlag != 0)
      {
        picViewHolder.deleteButton.setVisibility(0);
        picViewHolder.deleteButton.setOnClickListener(new PicDeleteListener(this, paramInt));
      }
      else
      {
        picViewHolder.deleteButton.setVisibility(8);
      }
    }
    return localView;
  }
}
