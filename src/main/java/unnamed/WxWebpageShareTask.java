/*
 * Shares a web page link through the WX SDK on a background thread. doInBackground builds a
 * WXWebpageObject for the link and wraps it in a WXMediaMessage with the title and description. It
 * can also download the thumbnail URL and scale it to 100x100. It then sends a SendMessageToWX
 * request through MyApplication.wxApi to the timeline or to a chat session. The task's result is
 * the value from sendReq, or false on any exception.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client2605853.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WxWebpageShareTask extends AsyncTask
{
    private String title;
    private String description;
    private String thumbUrl;
    private String linkUrl;
    private boolean toTimeline;
    
    public WxWebpageShareTask (String thumbUrl, String linkUrl, String description, String title, boolean toTimeline)
    {
        this.thumbUrl = thumbUrl;
        this.linkUrl = linkUrl;
        this.description = description;
        this.title = title;
        this.toTimeline = toTimeline;
    }
    
    @Override
    protected final Object doInBackground (Object ... params)
    {
        try
        {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = this.linkUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = this.title;
            msg.description = this.description;
            
            // A null or empty thumbnail URL skips the download, and the message goes out without
            // thumbData.
            if (this.thumbUrl != null && !"".equals(this.thumbUrl))
            {
                InputStream in = (new URL(this.thumbUrl)).openStream();
                // If the data is not an image, decodeStream returns null, the scaling call then
                // throws, and control ends up in the catch block.
                Bitmap image = BitmapFactory.decodeStream(in);
                in.close();
                Bitmap shareImage = Bitmap.createScaledBitmap(image, 100, 100, true);
                image.recycle();
                msg.thumbData = BitmapUtil.toByteArray(shareImage, true);
            }
            
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is the literal prefix webpage followed by the current time in
            // milliseconds, so ids differ unless two calls fall in the same millisecond.
            req.transaction = "webpage" == null ? String.valueOf(System.currentTimeMillis()) : "webpage" + System.currentTimeMillis();
            req.message = msg;
            // When toTimeline is true the request goes to WXSceneTimeline; when it is false it
            // goes to WXSceneSession.
            req.scene = this.toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            return MyApplication.wxApi.sendReq(req);
        }
        catch (Exception e)
        {
            // Any failure, including a network or decode error, is only printed. No request is
            // sent, and the result is false.
            e.printStackTrace();
        }
        
        return false;
    }

}
