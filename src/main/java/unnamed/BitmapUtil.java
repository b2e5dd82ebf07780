/*
 * Static helpers that format prices, look up resources by name, convert sizes and turn bitmaps
 * into bytes or new bitmaps. None of them keeps any state between calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/** Formatting and resource helpers for what the screens show. */
public final class BitmapUtil {
	/** A price with two decimals: "12.5" reads "12.50". */
	public static String formatPrice(String price){
		// Locale.US keeps the decimal separator a dot whatever the device language. An empty or
		// non-numeric price throws NumberFormatException.
		return String.format(Locale.US,"%.2f",Double.parseDouble(price));
	}

	/** The id of the app's drawable of that name, 0 if there is none. */
	public static int getResourceId(Context context,String name){
		return context.getResources().getIdentifier(name,"drawable",context.getPackageName());
	}

	/** The id of the app's layout of that name, 0 if there is none. */
	public static int getLayoutId(Context context,String name){
		return context.getResources().getIdentifier(name,"layout",context.getPackageName());
	}

	/** Density-independent pixels in pixels of this screen. */
	public static int dipToPx(Context context,float dip){
		// Adding 0.5 before truncating rounds to the nearest pixel. For example, 32 dip at density
		// 1.5 gives 48.5, so 48, and at density 2.75 gives 88.5, so 88.
		return (int)(dip*context.getResources().getDisplayMetrics().density+0.5f);
	}

	/** A hexadecimal hash of a text, e.g. of an image's address to name its cache file. */
	public static String hash(String text){
		// Equal texts always give the same name. For example, "abc" hashes to 96354, which is
		// written 17862, while a negative hash gives eight digits.
		return Integer.toHexString(text.hashCode());
	}

	/** A picture as JPEG bytes for an upload; small pictures at full quality, others at 80. */
	public static byte[] compress(Bitmap bitmap,boolean small){
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		// The bitmap itself is unchanged; only the stream receives the JPEG data.
		bitmap.compress(Bitmap.CompressFormat.JPEG,small?100:80,out);
		return out.toByteArray();
	}

	/** The drawable drawn on a bitmap of its own size. */
	public static Bitmap drawableToBitmap(Drawable drawable){
		// Drawables with no intrinsic size report -1, and createBitmap rejects a width or height
		// below 1, so each side is made at least 1.
		Bitmap bitmap=Bitmap.createBitmap(Math.max(1,drawable.getIntrinsicWidth()),Math.max(1,drawable.getIntrinsicHeight()),Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(bitmap);
		// The bounds must cover the canvas, or the drawable draws at whatever bounds it had
		// before, which may be empty.
		drawable.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/** A copy with corners rounded by an eighth of the smaller side. */
	public static Bitmap toRoundCorner(Bitmap bitmap){
		Bitmap output=Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(output);
		Paint paint=new Paint();
		paint.setAntiAlias(true);
		// For example, a 200 x 100 bitmap gets a radius of 100/8 = 12.5 pixels.
		float radius=Math.min(bitmap.getWidth(),bitmap.getHeight())/8f;
		canvas.drawRoundRect(new RectF(0,0,bitmap.getWidth(),bitmap.getHeight()),radius,radius,paint);
		// SRC_IN keeps the source bitmap only where the rounded rectangle was drawn, so the
		// corners outside it stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap,0,0,paint);
		return output;
	}

	/** The bitmap as PNG bytes; recycle frees the bitmap afterwards. */
	public static byte[] toByteArray(Bitmap bitmap,boolean recycle){
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG,100,out);
		// Recycling comes after compress because a recycled bitmap can no longer be read, and the
		// caller must not use the bitmap afterwards.
		if(recycle)
			bitmap.recycle();
		return out.toByteArray();
	}
}
