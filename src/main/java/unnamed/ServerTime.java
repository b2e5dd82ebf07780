/*
 * Keeps the raw text and parses it only when format is called, so a malformed text fails softly
 * there instead of at construction.
 */
package unnamed;

import java.io.Serializable;
import java.text.SimpleDateFormat;

/** A time as the server writes it, "yyyy-MM-dd HH:mm:ss". */
public final class ServerTime implements Serializable {
	private String text;

	public ServerTime(String text){
		this.text=text;
	}

	/** The time as a screen shows it, "MM-dd HH:mm"; a text that isn't such a time as it is. */
	public String format(){
		try{
			// Fresh formatters on each call mean no SimpleDateFormat is shared between threads.
			// Parsing and formatting use the same default time zone, so the hours come out as
			// written.
			return new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text));
		}catch(Exception e){
			return text;
		}
	}
}
