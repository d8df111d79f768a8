package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;

/** Host stand-in: entity renderers by class, and render ids for blocks. */
public class RenderingRegistry {
    public static final Map<Class<?>, Render> renderers = new HashMap<Class<?>, Render>();
    private static int nextRenderId = 42;

    public static void registerEntityRenderingHandler(Class<?> type, Render render) {
        renderers.put(type, render);
    }

    public static int getNextAvailableRenderId() {
        return nextRenderId++;
    }
}
