/*
 * Reacts to a shake on a CShakeView, reading its state through static accessors. Nothing happens
 * while the view is loading. If the result panel is hidden, it is shown. Otherwise the layout that
 * matches the view type (11, 12, 18 or 19) plays the view's shake animation and the result is
 * refreshed. After either path the hint is hidden and the sound stored under 1 in soundIds plays.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.ralrotra.client2605853.view.CShakeView;

public class ShakeViewController
{
    public final CShakeView view;
    
    public ShakeViewController (final CShakeView view)
    {
        this.view = view;
    }
    
    public void playShake ()
    {
        if (CShakeView.isLoading(this.view))
        	return;
        
        if (CShakeView.getResultLayout(this.view).getVisibility() == View.GONE)
        {
            this.view.showResultPanel();
        } else
        {
            // Other view types refresh the result with no animation.
            switch (CShakeView.getViewType(this.view))
            {
                case 11:
                    CShakeView.getHeaderLayout(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
                    break;
                case 12:
                    CShakeView.getUserLayout(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
                    break;
                case 18:
                    CShakeView.getActionLayout(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
                    break;
                case 19:
                    CShakeView.getThemeLayout(this.view).startAnimation(CShakeView.getShakeAnimation(this.view));
                    break;
                default:
                    break;
            }
            
            this.view.refreshResult();
        }
        
        CShakeView.getHintView(this.view).setVisibility(View.INVISIBLE);
        // play the shake sound at the current music stream volume
        SoundPlayer sound = CShakeView.getSoundPlayer(this.view);
        float streamVolumeCurrent = (float)sound.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = (float)sound.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For a music stream at 6 of 15, the volume is 0.4 on both channels. At zero volume the
        // sound plays silently.
        float volume = streamVolumeCurrent /streamVolumeMax;
        // Priority 1, no loop and normal playback rate.
        sound.soundPool.play((Integer)sound.soundIds.get(1), volume, volume, 1, 0, 1.0F);
    }
}
