/*
 * Click handler for the loaded splash icon. It opens the first action item of its load task,
 * cancels the pending dismiss callback, hides the ad layout and counts down the startup latch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2605853.PhoneGap;

final class IconClickListener implements View.OnClickListener {
	
	  private IconLoadTask task;

	  IconClickListener(IconLoadTask task) 
	  {
	   this.task = task;
	  }
     
     public final void onClick(View v) 
     {
    	 if(task.items.size()>0)
    	 {
	      	AlertHelper.openAction(task.owner, (ActionItem) task.items.get(0), null);
	      	task.owner.handler.removeCallbacks(PhoneGap.getDismissRunnable(task.owner));
			PhoneGap.getAdLayout(task.owner).setVisibility(View.GONE);
			PhoneGap.startupLatch().countDown();
    	 }
     }

}
