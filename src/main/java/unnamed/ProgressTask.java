/*
 * Animates a scroll by splitting a distance into fixed steps. doInBackground publishes one update
 * per step, and onProgressUpdate, on the UI thread, turns each update into a step size for
 * BaseActivity.scrollStep. The activity's scrolling flag is set before the steps and cleared after
 * them.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2605853.BaseActivity;

public final class ProgressTask extends AsyncTask<Integer,Integer,Void> {
	private BaseActivity activity;
	public ProgressTask(BaseActivity baseActivity) {
		this.activity = baseActivity;
	}
	// args[0] is the total distance, args[1] the signed step size
	protected final Void doInBackground(Integer[] args) {
		// The step count rounds up, so a distance of 100 with a step of 30 gives 3, raised to 4.
		// Callers must pass a nonzero step, because it is the divisor.
		int runCount = args[0]/Math.abs(args[1]);
		if (args[0]%Math.abs(args[1])!=0) runCount++;
		for(int i=0;i<runCount;i++)
		{
			publishProgress(args[0],args[1],i+1);
		}
		return null;
	}
	protected final void onPostExecute(Void result) {
		BaseActivity.setScrolling(activity,false);
		super.onPostExecute(result);
	}

	protected final void onProgressUpdate(Integer[] values) {
		// This is the distance left after this step; on the last of four 30-pixel steps it is 100
		// - 120 = -20.
		int setValue = values[2]*Math.abs(values[1]);
		setValue = values[0]-setValue;
		// While distance remains, a full step is scrolled, and the final step scrolls only the
		// remainder with the step's sign: a step of 30 yields 30, 30, 30 and 10, and a step of -30
		// yields -30, -30, -30 and -10.
		if (values[1]<0)
		{
			if (setValue>0)
			{
				setValue=values[1];
			}
			else
			{
				setValue = -(Math.abs(values[1]) - Math.abs(setValue));
			}			
		}
		else	
		{
			if (setValue>0)
			{
				setValue=values[1];
			}
			else
			{
				setValue = Math.abs(values[1]) - Math.abs(setValue);
			}	
		}
		
		BaseActivity.scrollStep(activity,setValue);
	}

	protected final void onPreExecute() {
		BaseActivity.setScrolling(activity,true);
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
