/*
 * Binds each FeedItem of the comment list to a recycled row through a CommentViewHolder and loads
 * the avatar through the activity's image loader. Each bind attaches a reply listener and a delete
 * listener that carry the comment and its position. Those listeners reach the
 * WeShopCommentListView through this adapter's commentView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.WeShopCommentListView;

/** The rows of the comment list: avatar, name, time, content, reply and delete. */
public final class CommentAdapter extends BaseAdapter {
	final WeShopCommentListView commentView;
	final ArrayList comments;
	private BaseActivity activity;

	public CommentAdapter(WeShopCommentListView commentView,BaseActivity activity,ArrayList comments){
		this.commentView=commentView;
		this.activity=activity;
		this.comments=comments;
	}

	public final int getCount(){
		return comments.size();
	}

	public final Object getItem(int position){
		return comments.get(position);
	}

	public final long getItemId(int position){
		return position;
	}

	public final View getView(int position,View view,ViewGroup parent){
		CommentViewHolder holder;
		// Views are looked up once per inflated row and kept in its tag, so recycled rows reuse
		// them.
		if(view==null){
			view=LayoutInflater.from(activity).inflate(R.layout.weshop_comment_item,null);
			holder=new CommentViewHolder(commentView);
			holder.avatarImage=(ImageView)view.findViewById(R.id.avatar);
			holder.nameText=(TextView)view.findViewById(R.id.comment_name);
			holder.timeText=(TextView)view.findViewById(R.id.comment_time);
			holder.contentText=(TextView)view.findViewById(R.id.comment_content);
			holder.replyText=(TextView)view.findViewById(R.id.comment_reply);
			holder.replyImage=(ImageView)view.findViewById(R.id.comment_delete);
			view.setTag(holder);
		}else{
			holder=(CommentViewHolder)view.getTag();
		}
		// comments must hold FeedItem objects, or this cast throws.
		FeedItem comment=(FeedItem)comments.get(position);
		// The avatar is requested at 32 dip converted to pixels for both width and height, for
		// example 64 at density 2.
		int size=BitmapUtil.dipToPx(activity,32.0F);
		// An empty address shows the default avatar directly; otherwise the default avatar also
		// serves as the placeholder while loading.
		if(!comment.avatarUrl.equals(""))
			activity.imageLoader.loadImage(activity,AppUtil.getImageUrl(activity,comment.avatarUrl,size,size),holder.avatarImage,activity.defaultAvatar,0,0,null,0);
		else
			holder.avatarImage.setImageBitmap(activity.defaultAvatar);
		holder.nameText.setText(comment.title);
		holder.timeText.setText(comment.time);
		holder.contentText.setText(comment.content);
		// Listeners are replaced on every bind, so a recycled row acts on its new comment and
		// position.
		holder.replyText.setOnClickListener(new ReplyClickListener(this,comment,position));
		// replyImage is the row's comment_delete view, so a tap on it deletes the comment.
		holder.replyImage.setOnClickListener(new CommentDeleteListener(this,comment,position));
		return view;
	}
}
