package net.minecraft.client.renderer.entity;

/** Host stand-in: the camera position of the frame being rendered. */
public class RenderManager {
    public static double field_78725_b, field_78726_c, field_78723_d; // renderPosX, renderPosY, renderPosZ
}
