/*
 * Builds the player screen from a layout and hands each control to a listener class that receives
 * the activity. It then starts preparing the media asynchronously. The listeners and the prepared
 * callback reach the private player, views and scheduler only through the static getters. The
 * surface callback attaches the player's display when the surface exists, whether before or after
 * preparing ends. onDestroy stops the scheduler before releasing the player, so no new scheduled
 * run begins after the release.
 */
package cn.ralrotra.client2605853;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.MediaCloseClickListener;
import unnamed.MediaPlayPauseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the media at the address of the ActionItem extra's url (an action of TYPE_MEDIA): loading
 * until the player is prepared, then the time and the seek bar follow the position.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback{
	private MediaPlayer player;
	private ImageView playButton;
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private SeekBar seekBar;
	private View rootView;
	/**
	 * A single background thread for timed work, created with the activity.
	 */
	private ScheduledExecutorService scheduler=Executors.newSingleThreadScheduledExecutor();

	public static MediaPlayer getPlayer(MediaPlayerActivity activity){
		return activity.player;
	}
	public static ImageView getPlayButton(MediaPlayerActivity activity){
		return activity.playButton;
	}
	public static View getLoadingView(MediaPlayerActivity activity){
		return activity.loadingView;
	}
	public static TextView getTimeView(MediaPlayerActivity activity){
		return activity.timeView;
	}
	public static TextView getTitleView(MediaPlayerActivity activity){
		return activity.titleView;
	}
	public static SeekBar getSeekBar(MediaPlayerActivity activity){
		return activity.seekBar;
	}
	public static View getRootView(MediaPlayerActivity activity){
		return activity.rootView;
	}
	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity){
		return activity.scheduler;
	}

	/** Milliseconds as minutes and seconds: 83000 reads "01:23". */
	public static String formatTime(int ms){
		// Minutes are not wrapped at the hour: 3723000 reads "62:03".
		return String.format("%02d:%02d",ms/60000,ms/1000%60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.media_player);
		rootView=findViewById(R.id.media_root);
		playButton=(ImageView)findViewById(R.id.media_play);
		loadingView=findViewById(R.id.media_loading);
		timeView=(TextView)findViewById(R.id.media_time);
		titleView=(TextView)findViewById(R.id.media_title);
		seekBar=(SeekBar)findViewById(R.id.media_seek);
		playButton.setOnClickListener(new MediaPlayPauseClickListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseClickListener(this));
		((SurfaceView)findViewById(R.id.media_surface)).getHolder().addCallback(this);
		player=new MediaPlayer();
		// Set before prepareAsync, so the end of preparing cannot be missed.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try{
			// A missing ActionItem extra throws here and lands in the catch, as does an address
			// the player rejects.
			player.setDataSource(((ActionItem)getIntent().getSerializableExtra("ActionItem")).url);
			player.prepareAsync();
		}catch(Exception e){
			// On failure the player stays unprepared and the screen stays open, showing the
			// message in a long toast.
			Toast.makeText(this,getString(R.string.error)+": "+e.getMessage(),Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy(){
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	public void surfaceCreated(SurfaceHolder holder){
		// The holder has no surface before this callback, so the display is attached here rather
		// than in onCreate.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder,int format,int width,int height){
	}

	public void surfaceDestroyed(SurfaceHolder holder){
	}
}
