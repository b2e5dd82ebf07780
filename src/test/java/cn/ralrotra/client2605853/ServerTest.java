/*
 * Base of the server-backed Robolectric tests: before each test it gets the shared StandInServer
 * at the HTTP port from server_url and the port after ":" in push_server. Subclasses reach screens
 * through startHome, tapGroup and openOrders, each of which stores the demo login first. They wait
 * on asynchronous work with waitFor, which drives the main looper while polling. restore puts back
 * server lists in place, and withStrings gives a context with overridden string resources.
 */
package cn.ralrotra.client2605853;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;

import java.net.URI;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Runs the app against the stand-in server at the addresses its resources name. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	protected Application app;
	protected StandInServer server;

	@Before
	public void startServer() throws Exception{
		app=RuntimeEnvironment.getApplication();
		// Both ports come from the app's own resources, so the app and the server agree without
		// extra setup.
		server=StandInServer.shared(URI.create(app.getString(R.string.server_url)).getPort(),
				Integer.parseInt(app.getString(R.string.push_server).split(":")[1]));
	}

	/** The launcher as a returning user starts it: the seed's demo login is stored. */
	protected main startHome(){
		return startHome(null);
	}

	protected main startHome(android.content.Intent intent){
		// Stores the demo login before main starts, so it starts logged in as a returning user.
		app.getSharedPreferences("login",Context.MODE_PRIVATE).edit().putString("loginstr","demo-7f3a91").commit();
		return Robolectric.buildActivity(main.class,intent).setup().get();
	}

	/** Starts the home and, once its menu shows every group, taps the group of this title; returns the home. */
	protected main tapGroup(String title) throws Exception{
		main home=startHome();
		android.widget.GridView menu=(android.widget.GridView)home.findViewById(R.id.menuGridView);
		org.json.JSONArray groups=server.home().getJSONArray("menu");
		// Waits until the menu shows as many groups as the server's home menu, so index i matches
		// groups[i].
		waitFor(()->menu.getAdapter()!=null&&menu.getAdapter().getCount()==groups.length());
		for(int i=0;i<groups.length();i++)
			if(groups.getJSONObject(i).getString("title").equals(title))
				menu.performItemClick(null,i,i);
		return home;
	}

	/** The home's menu group "Orders" opens my orders; returns its screen once the first page shows. */
	protected BaseActivity openOrders() throws Exception{
		main home=tapGroup("Orders");
		waitFor(()->shadowOf(home).peekNextStartedActivity()!=null);
		BaseActivity screen=Robolectric.buildActivity(BaseActivity.class,shadowOf(home).getNextStartedActivity()).setup().get();
		while(shadowOf(home).getNextStartedActivityForResult()!=null);
		android.widget.ListView list=ListScreensTest.all(screen.contentLayout,android.widget.ListView.class).get(0);
		// Waits for the first page of 20 and at least two laid-out rows, since tests click row 0
		// and row 1.
		waitFor(()->list.getAdapter()!=null&&list.getAdapter().getCount()==20&&list.getChildCount()>1);
		return screen;
	}

	/** Puts back into a list of the stand-in's state the items that it held when saved. */
	protected static void restore(org.json.JSONArray list,String saved) throws Exception{
		// Empties and refills the same array object instead of replacing it, because the server
		// keeps using that object.
		while(list.length()>0)
			list.remove(0);
		org.json.JSONArray back=new org.json.JSONArray(saved);
		for(int i=0;i<back.length();i++)
			list.put(back.get(i));
	}

	protected SharedPreferences settings(){
		return app.getSharedPreferences("cn.ralrotra.client2605853_preferences",Context.MODE_PRIVATE);
	}

	/** Lets the main looper run until the condition holds, ten seconds at most. */
	protected void waitFor(Callable<Boolean> condition) throws Exception{
		// Idles the main looper, checks, then sleeps 20 ms; after 10 seconds one last check fails
		// with "timed out".
		for(long end=System.currentTimeMillis()+10000;System.currentTimeMillis()<end;Thread.sleep(20)){
			shadowOf(Looper.getMainLooper()).idle();
			if(condition.call())
				return;
		}
		assertTrue("timed out",condition.call());
	}

	/** The app's context as built with other values for string resources: id, value, id, value... */
	protected Context withStrings(final Object... values){
		final Resources base=app.getResources();
		// Only getString(int) is overridden; keys are compared with equals against the autoboxed
		// id, so ids must be passed as Integer.
		final Resources resources=new Resources(base.getAssets(),base.getDisplayMetrics(),base.getConfiguration()){
			public String getString(int key){
				for(int i=0;i<values.length;i+=2){
					if(values[i].equals(key))
						return (String)values[i+1];
				}
				return super.getString(key);
			}
		};
		// Only getResources is overridden; everything else goes to the application.
		return new ContextWrapper(app){
			public Resources getResources(){
				return resources;
			}
		};
	}
}
