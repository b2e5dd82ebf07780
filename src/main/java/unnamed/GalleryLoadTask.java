/*
 * Fetches the gallery's current page through AppUtil.loadListInfo, then posts the outcome to the
 * view's handler. There the progress dialog is closed and either the page or a dialog of choices
 * is shown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2605853.BaseActivity;
import cn.ralrotra.client2605853.view.CListGalleryView;

/**
 * Loads the page of the gallery's action in the background; the gallery shows it, or a failed
 * status's actions and a retry to choose from, or the error with retry and exit.
 */
public final class GalleryLoadTask implements Runnable {
	final CListGalleryView galleryView;

	public GalleryLoadTask(CListGalleryView galleryView){
		this.galleryView=galleryView;
	}

	@Override
	public final void run(){
		final BaseActivity activity=CListGalleryView.getActivity(galleryView);
		try{
			final ListInfo info=AppUtil.loadListInfo(activity,CListGalleryView.getAction(galleryView),"",CListGalleryView.getPageIndex(galleryView),0,false);
			// info and activity are final so that the posted runnable can read them.
			CListGalleryView.getHandler(galleryView).post(new Runnable(){
				public void run(){
					CListGalleryView.getProgressDialog(galleryView).dismiss();
					if(info.status.success){
						galleryView.show(info);
						return;
					}
					// The choices array is passed to the listener together with the status it was
					// built from.
					CharSequence[] choices=AlertHelper.getChoices(activity,info.status);
					new AlertDialog.Builder(activity).setTitle(info.status.message)
							.setItems(choices,new GalleryDialogClickListener(galleryView,info.status,activity,choices)).show();
				}
			});
		}catch(Exception e){
			CListGalleryView.getProgressDialog(galleryView).dismiss();
			// Any exception from the load ends here, and the error dialog is posted with this task
			// and the exception.
			CListGalleryView.getHandler(galleryView).post(new GalleryErrorDialogTask(this,e));
		}
	}
}
