package cpw.mods.fml.common.registry;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;

/** Host stand-in: the mods' entity classes; a server entity of one of them gets a client twin. */
public class EntityRegistry {
    public static final Set<Class<?>> registered = new HashSet<Class<?>>();

    public static void registerModEntity(Class<? extends Entity> type, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        // Keeps only the class, while FML also registers the name, id and tracking values.
        registered.add(type);
    }
}
