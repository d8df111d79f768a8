package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Host stand-in: an entity renderer. */
public abstract class Render {
    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks); // doRender

    protected abstract ResourceLocation func_110775_a(Entity entity); // getEntityTexture
}
