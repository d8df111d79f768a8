/*
 * Reaches the WebDisplay mod only through reflection. init looks up its main class, screen entity
 * class, block class, static instance and two static block methods, and caches them in static
 * fields. Each public accessor first checks isInitialized and otherwise returns a fallback: null,
 * -1, false, or true for the blacklist check. Screen calls go through methods looked up by name on
 * the entity. Mod-wide calls go to the cached instance. Any reflection failure prints a stack
 * trace and yields the same fallback, so init must succeed before anything else returns real data.
 */
package net.pelranix.webd.api;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.abw;
import unnamed.aqz;
import unnamed.asx;
import unnamed.nn;
import unnamed.uf;
import unnamed.ww;
import unnamed.yc;

public class WDAPI {
	/**
	 * Only asks the mod loader about the id "WebDisplay", so it works before or without init.
	 */
	public static boolean isWebDisplaysLoaded() {
		return Loader.isModLoaded("WebDisplay");
	}
	
	public static boolean init() {
		// A failing lookup leaves the fields assigned before it set, but isInitialized still needs
		// all five to be non-null, so a partial init counts as uninitialized.
		try {
			wdClass = Class.forName("net.pelranix.webd.WebDisplay");
			screenClass = Class.forName("net.pelranix.webd.entity.EntityWebScreen");
			Class blockClass = Class.forName("net.pelranix.webd.block.BlockWebScreen");
			
			wdInstance = wdClass.getField("instance").get(null);
			// These lookups need exact signatures: List and asx for sortEntities, and abw plus
			// four boxed Integer parameters for apiGetScreen.
			sortMethod = blockClass.getMethod("sortEntities", List.class,asx.class);
			getScreenMethod = blockClass.getMethod("apiGetScreen", abw.class,Integer.class,Integer.class,Integer.class,Integer.class);
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public static boolean isInitialized() {
		return (wdClass != null && wdInstance != null && screenClass != null && sortMethod != null && getScreenMethod != null);
	}
	
	public static aqz getBlock(WDBlock block) {
		if (!isInitialized()) return null;
		return (aqz)getField(block.getFieldName());
	}
	
	public static yc getItem(WDItem item) {
		if (!isInitialized()) return null;
		return (yc)getField(item.getFieldName());
	}
	
	public static nn getScreenEntity(abw world, double x, double y, double z) {
		if (!isInitialized()) return null;
		// A box built by asx.a with both corners at the given point, then passed through b with
		// 0.001 on each axis.
		asx aabb = asx.a(x, y, z, x, y, z).b(0.001, 0.001, 0.001);
		List ents;
		try {
			// The screen-class entities that world.a returns for that box are reordered by the
			// mod's static sortEntities, and the first one is used.
			ents = (List)sortMethod.invoke(null, world.a(screenClass, aabb),aabb);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		if (ents == null || ents.size() < 1) return null;
		
		return (nn)ents.get(0);
	}
	
	public static void setScreenUrl(nn scr,String url) {
		if (!isInitialized()) return;
		callScreenMethod("setURL", scr, url);
	}
	
	public static void clickScreen(nn scr, float x, float y) {
		if (!isInitialized()) return;
		// The two floats are boxed to Float and go to whichever public two-argument sendClick
		// getMethod finds.
		callScreenMethod("sendClick", scr, x, y);
	}
	
	public static void typeInScreen(nn scr, String what) {
		if (!isInitialized()) return;
		callScreenMethod("type", scr, what);
	}
	
	public static String getScreenUrl(nn scr) {
		if (!isInitialized()) return null;
		return (String)callScreenGetter("getURL", scr);
	}
	
	public static int getScreenWidth(nn scr) {
		// Returns -1 both when the API is uninitialized and when the getter fails.
		if (!isInitialized()) return -1;
		Object ret = callScreenGetter("getScreenWidth", scr);
		if (ret == null) return -1;
		return (Integer)ret;
	}
	
	public static int getScreenHeight(nn scr) {
		if (!isInitialized()) return -1;
		Object ret = callScreenGetter("getScreenHeight", scr);
		if (ret == null) return -1;
		return (Integer)ret;
	}
	
	public static boolean isScreenRepeater(nn scr) {
		if (!isInitialized()) return false;
		Object ret = callScreenGetter("isScreenRepeater", scr);
		if (ret == null) return false;
		return (Boolean)ret;
	}
	
	public static boolean isSiteBlacklisted(String url) {
		// If the mod is not ready or the call fails, the URL is treated as blacklisted rather than
		// allowed.
		if (!isInitialized()) return true;
		Object ret = callMethod("isSiteBlacklisted", url);
		if (ret == null) return true;
		return (Boolean)ret;
	}
	
	public static String addProtocol(String url) {
		if (!isInitialized()) return null;
		return (String)callMethod("addProtocol",url);
	}
	
	public static boolean hasPlayerPermission(uf player, String what) {
		if (!isInitialized()) return false;
		// Calls the mod instance's two-argument "can" with the player and the permission name.
		Object ret = callMethod("can",player,what);
		if (ret == null) return false;
		return (Boolean)ret;
	}
	
	public static ww getCreativeTab() {
		if (!isInitialized()) return null;
		return (ww)getField("creativeTab");
	}
	
	public static nn getScreenEntityFromScreenBlock(abw world, int x, int y, int z, int side) {
		if (!isInitialized()) return null;
		Object ent;
		try {
			// The int coordinates and side are autoboxed to Integer to match the cached signature;
			// the receiver is null because the method is static.
			ent = getScreenMethod.invoke(null, world,x,y,z,side);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return (nn)ent;
	}
	
	public static boolean isScreen(nn e) {
		if (!isInitialized() || e == null) return false;
		// Also true for subclasses of the screen class.
		return screenClass.isInstance(e);
	}
	
	/**
	 * All five start as null and are set only by init.
	 */
	private static Class wdClass = null;
	private static Object wdInstance = null;
	private static Class screenClass = null;
	private static Method sortMethod = null;
	private static Method getScreenMethod = null;
	
	private static Object getField(String name) {
		try {
			// Only public fields are visible, and they are read from the cached instance.
			return wdClass.getField(name).get(wdInstance);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * The method is looked up by name and argument count, so a float parameter takes a Float and a
	 * player subclass fits. Any failure returns false.
	 */
	private static boolean callScreenMethod(String name, nn scr, Object... params) {
		try {
			getMethod(screenClass, name, params.length).invoke(scr, params);
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	private static Method getMethod(Class cls, String name, int count) throws NoSuchMethodException {
		for (Method m : cls.getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == count) return m;
		throw new NoSuchMethodException(name);
	}
	
	private static Object callScreenGetter(String name, nn scr) {
		try {
			// Only a public no-argument method matches.
			return screenClass.getMethod(name).invoke(scr);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static Object callMethod(String name, Object... params) {
		try {
			return getMethod(wdClass, name, params.length).invoke(wdInstance, params);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
