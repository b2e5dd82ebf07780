package standin;

import org.json.JSONObject;

/**
 * Stand-in for the back end's update check, logout and account edits. Releases are
 * seed.json's "releases", one an AppID; users are the server's "users".
 */
public final class AccountsPart {
	static void register(StandInServer server){
		server.route("/utility/Update.",query->update(server,query));
		server.route("/weshop/login/WsUserLogout.",query->logout(server,query));
		server.route("/passport/UserNameEdit.",query->editName(server,query));
		server.route("/passport/UserPswEdit.",query->editPassword(server,query));
	}

	/** The releases by AppID, for a test to change. */
	public static JSONObject releases(StandInServer server) throws Exception{
		return server.seed.getJSONObject("releases");
	}

	/** /utility/Update.*?AppID= : versionName, size and apkUrl of the app's newest release. */
	private static JSONObject update(StandInServer server,java.util.Map<String,String> query) throws Exception{
		String app=query.getOrDefault("AppID","");
		JSONObject release=releases(server).optJSONObject(app);
		if(release==null)
			return StandInServer.status(false,"No release of "+app+" yet");
		return StandInServer.status(true,"").put("versionName",release.getString("versionName"))
				.put("size",release.getString("size")).put("apkUrl",release.getString("apkUrl"));
	}

	/** /weshop/login/WsUserLogout.*?LoginStr= : status; the user's push tokens are unbound. */
	private static JSONObject logout(StandInServer server,java.util.Map<String,String> query) throws Exception{
		String login=query.getOrDefault("LoginStr","");
		if(login.equals("")||server.user(login)==null)
			return StandInServer.status(false,"Please log in first");
		server.bindings.values().removeIf(login::equals);
		return StandInServer.status(true,"Logged out");
	}

	/**
	 * /passport/UserNameEdit.*?NewUserName=&amp;LoginStr= with the form PassWord= : status and loginString, the
	 * user's new login string; a wrong password or a taken name is refused.
	 */
	private static JSONObject editName(StandInServer server,java.util.Map<String,String> query) throws Exception{
		synchronized(server){
			JSONObject user=server.user(query.getOrDefault("LoginStr",""));
			String name=query.getOrDefault("NewUserName","");
			if(user==null)
				return StandInServer.status(false,"Please log in first");
			if(!user.getString("password").equals(query.get("PassWord")))
				return StandInServer.status(false,"Wrong password");
			if(name.equals("")||server.find("username",name)!=null)
				return StandInServer.status(false,"The user name "+name+" is taken");
			user.put("username",name).put("loginstr",name+"-"+Long.toHexString(Double.doubleToLongBits(Math.random())));
			return StandInServer.status(true,"Your user name is now "+name).put("loginString",user.getString("loginstr"));
		}
	}

	/** /passport/UserPswEdit.*?LoginStr= with the form OldPassWord=&amp;NewPassWord= : status; a wrong old password is refused. */
	private static JSONObject editPassword(StandInServer server,java.util.Map<String,String> query) throws Exception{
		JSONObject user=server.user(query.getOrDefault("LoginStr",""));
		if(user==null)
			return StandInServer.status(false,"Please log in first");
		if(!user.getString("password").equals(query.get("OldPassWord")))
			return StandInServer.status(false,"Wrong password");
		if(query.getOrDefault("NewPassWord","").equals(""))
			return StandInServer.status(false,"The new password is empty");
		user.put("password",query.get("NewPassWord"));
		return StandInServer.status(true,"Your password is changed");
	}
}
