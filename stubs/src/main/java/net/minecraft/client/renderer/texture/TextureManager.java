package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** Host stand-in: loads a texture from assets/domain/path on first use (failing when it is missing) and binds it. */
public class TextureManager {
    private final Map<String, Integer> ids = new HashMap<String, Integer>();

    public void func_110577_a(ResourceLocation loc) { // bindTexture
        String path = "/assets/" + loc.func_110624_b() + "/" + loc.func_110623_a();
        if (!ids.containsKey(path)) {
            // A missing file throws here, unlike the game, which logs it and binds its
            // missing-texture image.
            if (TextureManager.class.getResource(path) == null)
                throw new IllegalStateException("Missing texture " + path);
            ids.put(path, GL11.glGenTextures());
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, ids.get(path));
    }
}
