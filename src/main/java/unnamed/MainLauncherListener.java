/*
 * Home entry click: hides the menu bar, then starts the main activity with CLEAR_TOP and
 * SINGLE_TOP. If an instance is already in the task, the activities above it are closed and that
 * instance receives the intent instead of being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2605853.main;

final class MainLauncherListener
  implements View.OnClickListener
{
  
  MainLauncherListener(MenuItemAdapter adapter)
  {
	  this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
	adapter.menuBar.hide();
	Intent intent = new Intent(adapter.activity, main.class);
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	adapter.activity.startActivity(intent);
  }
  
  private MenuItemAdapter adapter;
}
