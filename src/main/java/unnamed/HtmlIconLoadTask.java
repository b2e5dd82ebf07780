/*
 * Loads one icon bitmap on a background thread, reading it from a private cache file when one
 * exists and otherwise downloading, scaling and caching it. onPostExecute then shows the bitmap
 * and may attach a click listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2605853.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

// 加载图标操作类，运行于独立的线程中
public final class HtmlIconLoadTask extends AsyncTask<String, Void, Bitmap> {

	final HtmlModeActivity activity;
	private Context context; // 上下文
	private ImageView iconView; // 图标视图
	ArrayList icons;

	public HtmlIconLoadTask(HtmlModeActivity activity, Context context, ImageView iconView,
			ArrayList icons) {

		this.activity = activity;
		this.context = context;
		this.iconView = iconView;
		this.icons = icons;
	}

	@Override
	protected final Bitmap doInBackground(String... urls) {
		return loadIcon(urls);
	}

	@Override
	protected final void onPostExecute(Bitmap result) {
		// Only a non-null bitmap is shown and marks the activity initialized. The click listener
		// is attached only when advInfo.actionType is 0.
		if (result != null) {
			// 为图标设置图像
			iconView.setImageBitmap(result);
			// 添加点击处理事件
			if (activity.advInfo.actionType == 0) {
				iconView.setOnClickListener(new HtmlIconClickListener(this));
			}
			HtmlModeActivity.markInitialized(activity, true);
		}
		// This runs whether or not a bitmap arrived, so anything waiting on the ready latch is not
		// left blocked after a failed load.
		HtmlModeActivity.getReadyLatch().countDown();
	}

	private Bitmap loadIcon(String[] urls) {
		Bitmap bit = null;
		try {
			// 图标地址
			String iconUrl = urls[0];
			// The file name comes from a hash of the URL, so the same URL reuses the same cache
			// file.
			String fileName = "ZHUI_ICONCACHE_" + BitmapUtil.hash(iconUrl) + ".png";
			// 判断图标文件是否存在
			if (activity.getFileStreamPath(fileName).exists()) {
				// 从缓存中读取图像
				bit = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
			} else {
				// 下载图像
				Bitmap imgBitmap = ImageLoader.fetch(iconUrl);
				// 按屏幕宽度缩放图像
				int height = imgBitmap.getHeight();
				int width = imgBitmap.getWidth();
				// The target width is 60% of the display width in integer math, and the height
				// keeps the aspect ratio. For example, a 1080-wide display gives 648, and a
				// 200x100 image becomes 648x324.
				int maxWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				bit = Bitmap.createScaledBitmap(imgBitmap, maxWidth, height * maxWidth / width,
						true);
				imgBitmap.recycle();
				// 保存图像到缓存文件中
				FileOutputStream out = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
				bit.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bit;
	}

}
