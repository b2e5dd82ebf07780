/*
 * Performs blocking HTTP requests with HttpURLConnection: a GET, a form POST and a multipart
 * upload with progress. Each uses a 15 s connect timeout and a 30 s read timeout, raises a non-200
 * status as an IOException, decodes the answer as UTF-8 and closes the connection in finally.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
			// Any status other than 200, including 204, throws an IOException that names the code
			// and the URL.
			if(connection.getResponseCode()!=HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP "+connection.getResponseCode()+" "+url);
			InputStream in=connection.getInputStream();
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buffer=new byte[8192];
			// read returns -1 at the end of the stream. The bytes are collected whole before
			// decoding, so a multibyte character split across two reads stays intact.
			for(int n;(n=in.read(buffer))>0;)
				out.write(buffer,0,n);
			return out.toString("UTF-8");
		}finally{
			connection.disconnect();
		}
	}

	/** Posts params as a form to url and returns the answer: what must stay out of addresses, such as passwords. */
	public static String post(Context context,String url,String params) throws IOException{
		HttpURLConnection connection=(HttpURLConnection)new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		// params must already be URL-encoded name=value pairs joined by &, because they are
		// written as they are.
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		try{
			OutputStream out=connection.getOutputStream();
			out.write(params.getBytes("UTF-8"));
			out.close();
			return answer(connection,url);
		}finally{
			connection.disconnect();
		}
	}

	/**
	 * Posts files as multipart/form-data to url?params and returns the answer; while the body goes
	 * out, item's progress rises (at most 99 until the answer is in) and adapter is told on handler.
	 */
	public static String upload(Context context,String url,String params,UploadFile[] files,Handler handler,final BaseAdapter adapter,PicItem item) throws IOException{
		// The whole body is built in memory first, so its length is known before connecting.
		String boundary="----upload"+System.currentTimeMillis();
		ByteArrayOutputStream body=new ByteArrayOutputStream();
		for(UploadFile file:files){
			body.write(("--"+boundary+"\r\nContent-Disposition: form-data; name=\"file\"; filename=\""+file.name+"\"\r\nContent-Type: "+file.mimeType+"\r\n\r\n").getBytes("UTF-8"));
			// A file with null data is sent as an empty part.
			if(file.data!=null)
				body.write(file.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--"+boundary+"--\r\n").getBytes("UTF-8"));
		byte[] bytes=body.toByteArray();
		// params is appended after ? or &, depending on whether url already has a query.
		HttpURLConnection connection=(HttpURLConnection)new URL(url+(url.indexOf('?')<0?"?":"&")+params).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type","multipart/form-data; boundary="+boundary);
		// Fixed-length streaming sends the body as it is written instead of buffering it, so the
		// progress follows the bytes actually sent.
		connection.setFixedLengthStreamingMode(bytes.length);
		Runnable notify=new Runnable(){
			public void run(){
				adapter.notifyDataSetChanged();
			}
		};
		try{
			OutputStream out=connection.getOutputStream();
			for(int sent=0;sent<bytes.length;){
				int n=Math.min(4096,bytes.length-sent);
				out.write(bytes,sent,n);
				sent+=n;
				// The long product avoids int overflow on large bodies. With 10000 bytes the steps
				// are 40, 81, then 100, which is capped to 99.
				item.progress=Math.min(99,(int)(sent*100L/bytes.length));
				// Each chunk of up to 4096 bytes posts a refresh of the adapter on handler.
				handler.post(notify);
			}
			out.close();
			return answer(connection,url);
		}finally{
			connection.disconnect();
		}
	}

	/** The answer to a request whose body has gone out. */
	private static String answer(HttpURLConnection connection,String url) throws IOException{
		if(connection.getResponseCode()!=HttpURLConnection.HTTP_OK)
			throw new IOException("HTTP "+connection.getResponseCode()+" "+url);
		return new String(connection.getInputStream().readAllBytes(),"UTF-8");
	}
}
