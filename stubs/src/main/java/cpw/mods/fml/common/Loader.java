package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/** Host stand-in: loads a mod class on a client as FML does, and tells which mods are loaded. */
public class Loader {
    private static final Set<String> mods = new HashSet<String>();

    public static boolean isModLoaded(String modid) {
        return mods.contains(modid);
    }

    public static void load(Class<?> modClass, File configDir) throws Exception {
        String modid = modClass.getAnnotation(Mod.class).modid();
        Object mod = modClass.newInstance();
        for (Field f : modClass.getFields()) {
            // The annotation's value is ignored here, while FML can fill the field with another
            // named mod's instance.
            if (f.isAnnotationPresent(Mod.Instance.class))
                f.set(mod, mod);
            if (f.isAnnotationPresent(SidedProxy.class))
                f.set(mod, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).newInstance());
        }
        NetworkMod net = modClass.getAnnotation(NetworkMod.class);
        for (String channel : net == null ? new String[0] : net.channels())
            PacketDispatcher.handlers.put(channel, net.packetHandler().newInstance());
        mods.add(modid);
        call(mod, new FMLPreInitializationEvent(new File(configDir, modid + ".cfg")));
        call(mod, new FMLInitializationEvent());
    }

    private static void call(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getMethods())
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
                m.invoke(mod, event);
    }
}
