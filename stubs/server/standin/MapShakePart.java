package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The stand-in's paths of the map list, map card and shake.
 * <ul>
 * <li>seed.json's "mapShake" lists join "lists", so /content/ContentList.* answers them: the tea
 * houses (viewType 10), whose items carry detail.mapItem (latitude, longitude, title, address, info,
 * phone, location), and the shake lists, whose items carry shakeInfo (header: iconUrl, title, tip;
 * user: avatarUrl, name, tip, imageUrl; actionRow: iconUrl, title, done, action, time); both with
 * their own actions.</li>
 * <li>/content/MapImage.*?Location=&amp;Center=&amp;Zoom= : a PNG map of 320 x 200 around Center
 * ("longitude,latitude") at that zoom, the place at Location marked in red.</li>
 * </ul>
 */
final class MapShakePart {
	static void register(StandInServer server) throws Exception{
		JSONObject lists=server.seed.getJSONObject("lists");
		JSONObject mine=server.seed.getJSONObject("mapShake");
		for(Iterator<String> names=mine.keys();names.hasNext();){
			String name=names.next();
			lists.put(name,mine.getJSONObject(name));
		}
		server.http.createContext("/content/MapImage.",MapShakePart::mapImage);
	}

	private static void mapImage(HttpExchange exchange) throws IOException{
		try{
			Map<String,String> query=StandInServer.query(exchange.getRequestURI().getRawQuery());
			String[] center=query.get("Center").split(",");
			String[] place=query.get("Location").split(",");
			double perPixel=360.0/(256L<<Integer.parseInt(query.get("Zoom")));
			int x=160+(int)Math.round((Double.parseDouble(place[0])-Double.parseDouble(center[0]))/perPixel);
			int y=100-(int)Math.round((Double.parseDouble(place[1])-Double.parseDouble(center[1]))/perPixel);
			BufferedImage image=new BufferedImage(320,200,BufferedImage.TYPE_INT_RGB);
			Graphics2D g=image.createGraphics();
			g.setColor(new Color(0xe8f0d8));
			g.fillRect(0,0,320,200);
			g.setColor(Color.WHITE);
			g.setStroke(new BasicStroke(6));
			for(int i=20;i<320;i+=80){
				g.drawLine(i,0,i,200);
				g.drawLine(0,i,320,i);
			}
			g.setColor(new Color(0xdc2828));
			g.fillOval(x-8,y-8,16,16);
			g.dispose();
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			ImageIO.write(image,"png",out);
			exchange.getResponseHeaders().set("Content-Type","image/png");
			exchange.sendResponseHeaders(200,out.size());
			exchange.getResponseBody().write(out.toByteArray());
		}catch(Exception e){
			exchange.sendResponseHeaders(400,-1);
		}
		exchange.close();
	}
}
