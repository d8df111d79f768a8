/*
 * Draws a web screen entity by moving the GL matrix to the entity's stored position, taken
 * relative to the RenderManager offset, and pushing it out along axd/azd by an amount that grows
 * with distance. It then asks a GLWebView to draw the screen rectangle; a repeater draws its
 * source entity's view instead of its own.
 */
package net.pelranix.webd.client.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.pelranix.webd.entity.EntityWebScreen;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderEntityWebScreen extends Render
{
    /**
     * blockPix is one sixteenth of a block, and offset is two of those (0.125), so the drawn
     * rectangle runs from 0.125 to phyW + 0.125 on one axis and to phyH + 0.125 on the other.
     */
    private final static float blockPix = 1.0f / 16.0f;
    private final static float offset = blockPix * 2.0f;

    public strictfp void func_76986_a(Entity entity, double posX, double posY, double posZ, float entityYaw, float partialTicks)
    {
        EntityWebScreen ent = (EntityWebScreen) entity;
        // A plain screen is drawn only once its own view exists, and a repeater only once its
        // source is resolved and that source has a view, because only those views are dereferenced
        // below.
        if (!ent.hasWebView && !ent.isRepeater)
            return;
        if (ent.isRepeater && (ent.sourceEnt == null || !ent.sourceEnt.hasWebView))
            return;
        double x = ent.myX - RenderManager.field_78725_b;
        double y = ent.myY - RenderManager.field_78726_c;
        double z = ent.myZ - RenderManager.field_78723_d;
        double dist = Math.sqrt(x * x + y * y + z * z);
        // The push along axd/azd scales with distance, so with axd 0.002 at a distance of 9 the
        // quad moves 0.02 along x.
        double ax = ent.axd * (dist + 1);
        double az = ent.azd * (dist + 1);
        GL11.glPushMatrix();
        GL11.glTranslated(x + ax, y, z + az);
        GL11.glRotatef(ent.field_70177_z, 0, 1f, 0);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        if (ent.isRepeater)
            ent.sourceEnt.view.render3D(offset, offset, ent.phyW + offset, ent.phyH + offset);
        else
            ent.view.render3D(offset, offset, ent.phyW + offset, ent.phyH + offset);
        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return null;
    }
}
