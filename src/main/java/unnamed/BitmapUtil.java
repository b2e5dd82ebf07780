package unnamed;

import java.util.Locale;

/** Formatting for what the screens show. */
public final class BitmapUtil {
	/** A price with two decimals: "12.5" reads "12.50". */
	public static String formatPrice(String price){
		return String.format(Locale.US,"%.2f",Double.parseDouble(price));
	}
}
