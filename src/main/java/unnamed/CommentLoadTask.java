/*
 * Loads the first page of comments (up to 20) for an action item in the background while a loading
 * dialog is shown. The result is then either passed to a new screen through an Intent or shown
 * inline as a comment list view added to the container. The constructor shows the dialog,
 * `doInBackground` fetches, and `onPostExecute` routes the result and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.component.LayoutRelative;
import cn.ralrotra.client2605853.view.WeShopCommentListView;

public final class CommentLoadTask extends AsyncTask
{
  private LayoutRelative container;
  private Context context;
  private ActionItem item;
  private InnerItem innerItem;
  private CommentResult result;
  private Intent intent;
  // 0 starts the comment screen, 1 starts it for a result, a negative value shows the list inline
  private int mode;
  private RelativeLayout.LayoutParams layoutParams;
  private LoadingDialog loadingDialog;

  /**
   * The loading dialog is created and shown here, on the thread that builds the task, before
   * `execute` is called. `context` must be an Activity, because later steps cast it to one.
   */
  public CommentLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.loadingDialog = LoadingDialog.create(context);
    this.loadingDialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadComment();
  }

  /**
   * Asks for page 1 with a page size of 20. If the call throws, `result` keeps its previous value,
   * which is null for a new task, so `onPostExecute` skips both the screen and the list.
   */
  private CommentResult loadComment()
  {
    try
    {
      // The item's `actionParam` is the only key sent for the comments. The same value is also put
      // into the Intent as "ActionParam".
      this.result = AppUtil.getComments(this.context, this.item.actionParam, 1, 20);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.loadingDialog.dismiss();
      AlertHelper.showError((Activity)this.context, e.getMessage(), null);
    }
    return this.result;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    // `commentResult` is the same object as `this.result`, which is the value `loadComment`
    // returned.
    CommentResult commentResult = (CommentResult)result;
    if (commentResult != null)
    {
      if (commentResult.status.success)
      {
        // Any mode of 0 or more builds the Intent, but only modes 0 and 1 start an activity. A
        // negative mode shows the list inline instead.
        if (this.mode >= 0)
        {
          // Each extra goes under a fixed key, so the receiving screen must read these exact
          // names: Comment, ActionItem, ZID, ActionID, SourceID, ActionParam and InnerItem.
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("Comment", this.result);
          this.intent.putExtra("ActionItem", this.item);
          this.intent.putExtra("ZID", this.item.zid);
          this.intent.putExtra("ActionID", this.item.actionId);
          this.intent.putExtra("SourceID", this.item.sourceId);
          this.intent.putExtra("ActionParam", this.item.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // When the item does not keep history, the new screen is not left on the back stack once
          // the user leaves it.
          if (!this.item.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.mode == 0)
          {
            this.context.startActivity(this.intent);
          }
          else if (this.mode == 1)
          {
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
          }
        }
        else
        {
          // The inline list needs `context` to be a BaseActivity, and it is added to the container
          // with the layout params given to the constructor.
          WeShopCommentListView listView = new WeShopCommentListView(this.context);
          listView.setLayoutParams(this.layoutParams);
          listView.setData((BaseActivity)this.context, this.item, this.result);
          this.container.addView(listView);
        }
      }
      else
      {
        // A result whose status is not successful shows the status message, and passes the status
        // object along to the alert.
        AlertHelper.showError((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    // This runs whether the result is null, failed or successful, so the dialog never stays open
    // after the task ends.
    this.loadingDialog.dismiss();
    super.onPostExecute(commentResult);
  }
}
