package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the server's answers. The callers' cache settings are taken as given; every answer is
 * read from the server.
 */
public final class HttpClient {
	public static String request(Context context,String url,int cacheTime,boolean useCache,boolean fresh) throws IOException{
		HttpURLConnection connection=(HttpURLConnection)new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try{
			if(connection.getResponseCode()!=HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP "+connection.getResponseCode()+" "+url);
			InputStream in=connection.getInputStream();
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buffer=new byte[8192];
			for(int n;(n=in.read(buffer))>0;)
				out.write(buffer,0,n);
			return out.toString("UTF-8");
		}finally{
			connection.disconnect();
		}
	}
}
