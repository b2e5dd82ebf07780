/*
 * Parses and formats one fixed minute-precision pattern in the US locale, so the digits don't
 * change with the device's language.
 */
package unnamed;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A time that the server sends as "yyyy-MM-dd HH:mm", shown in the same form. */
public final class DateTime implements Serializable {
	private static final String PATTERN="yyyy-MM-dd HH:mm";
	public Date date;

	public DateTime(String text){
		try{
			date=new SimpleDateFormat(PATTERN,Locale.US).parse(text);
		}catch(Exception e){
			// Text that doesn't match the pattern, or null, falls back to the epoch instead of
			// failing.
			date=new Date(0);
		}
	}

	public String format(){
		return new SimpleDateFormat(PATTERN,Locale.US).format(date);
	}
}
