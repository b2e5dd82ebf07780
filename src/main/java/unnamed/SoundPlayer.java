/*
 * Creates a pool of up to two streams and starts loading the shake sound at once, keeping its pool
 * id under key 1. SoundPool.load is asynchronous, so a play right after construction can be
 * silent.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import cn.ralrotra.client2605853.R;

/** The shake screen's sounds, loaded into a SoundPool on the music stream: 1 is the shake. */
public final class SoundPlayer {
	public AudioManager audioManager;
	public SoundPool soundPool;
	public Map soundIds=new HashMap();

	public SoundPlayer(Context context){
		audioManager=(AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		soundPool=new SoundPool(2,AudioManager.STREAM_MUSIC,0);
		soundIds.put(1,soundPool.load(context,R.raw.shake,1));
	}
}
