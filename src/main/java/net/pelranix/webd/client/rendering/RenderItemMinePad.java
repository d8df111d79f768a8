/*
 * Renders the MinePad item in the hand: the third-person view draws only the pad model, and the
 * first-person view also draws a linked screen's live texture on the pad's face. The link is a
 * screen position stored in the stack's NBT, and the resolved texture id is cached there too under
 * texId, texW and texH. The id is looked up again, by searching for an EntityWebScreen at that
 * position, whenever it is missing or GL no longer reports it as a texture. If no screen is found,
 * the link keys are removed so later frames skip the search.
 */
package net.pelranix.webd.client.rendering;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.pelranix.webd.block.BlockWebScreen;
import net.pelranix.webd.client.models.ModelMinePad;
import net.pelranix.webd.entity.EntityWebScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderItemMinePad implements IItemRenderer
{
    private Minecraft mc;
    private ResourceLocation tex;
    private ModelMinePad model;

    public RenderItemMinePad()
    {
        mc = Minecraft.func_71410_x();
        tex = new ResourceLocation("webdisplay", "textures/models/minePad.png");
        model = new ModelMinePad();
    }

    /**
     * Only the two equipped views are claimed, so every other render type of this item is left to
     * the default item rendering.
     */
    public boolean handleRenderType(ItemStack stack, ItemRenderType type)
    {
        return type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON ||
                type == IItemRenderer.ItemRenderType.EQUIPPED;
    }

    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper)
    {
        // No helper transform is requested, so all placement comes from the rotations and
        // translations in renderItem.
        return false;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack stack, Object... data)
    {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        // Everything below sits between the push at the top and the pop at the end, and lighting
        // is switched back on just before that pop.
        if (type == IItemRenderer.ItemRenderType.EQUIPPED)
        {
            GL11.glRotatef(90, 0, 1f, 0);
            GL11.glTranslatef(-1, 0.45f, -0.5f);

            mc.field_71446_o.func_110577_a(tex);
            model.func_78088_a(null, 0f, 0f, 0f, 0f, 0f, 0.0625F);
        }
        else
        {
            // This inner push and pop keeps the model's tilt out of the transform that the screen
            // quad builds afterwards.
            GL11.glPushMatrix();
            GL11.glRotatef(90, 0f, 1f, 0f);
            GL11.glTranslatef(0.5f, 1.25f, 0f);
            GL11.glRotatef(80, 1f, 0, 0);
            mc.field_71446_o.func_110577_a(tex);
            model.func_78088_a(null, 0f, 0f, 0f, 0f, 0f, 0.0625F);
            GL11.glPopMatrix();
            // All three screen coordinates must be present; a stack that has only some of them
            // draws just the pad.
            if (stack != null && stack.field_77990_d != null)
                if (stack.field_77990_d.func_74764_b("screenX") && stack.field_77990_d.func_74764_b("screenY") &&
                    stack.field_77990_d.func_74764_b("screenZ"))
                {
                    int tid = 0;
                    float tw = 0;
                    float th = 0;
                    if (stack.field_77990_d.func_74764_b("texId") &&
                        stack.field_77990_d.func_74764_b("texW") && stack.field_77990_d.func_74764_b("texH"))
                    {
                        tid = stack.field_77990_d.func_74762_e("texId");
                        tw = stack.field_77990_d.func_74760_g("texW");
                        th = stack.field_77990_d.func_74760_g("texH");
                    }
                    // A cached id is used only while GL still reports it as a texture; a zero or
                    // stale id forces a fresh search for the screen entity.
                    if (tid == 0 || !GL11.glIsTexture(tid))
                    {
                        double screenX = stack.field_77990_d.func_74769_h("screenX");
                        double screenY = stack.field_77990_d.func_74769_h("screenY");
                        double screenZ = stack.field_77990_d.func_74769_h("screenZ");
                        // The box has zero size at the stored point and is grown by 0.001 on each
                        // side, so only entities whose box reaches that point match; the first
                        // entry of the list returned by sortEntities is the one used.
                        AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(screenX, screenY, screenZ,
                                screenX, screenY, screenZ).
                                func_72314_b(0.001D, 0.001D, 0.001D);
                        @SuppressWarnings("unchecked")
                        List<EntityWebScreen> ents = BlockWebScreen.sortEntities(
                                mc.field_71441_e.func_72872_a(EntityWebScreen.class, aabb), aabb);
                        // With no screen at the point, the position keys and texId are removed, so
                        // the three-coordinate check fails on later frames; texW and texH stay in
                        // the tag.
                        if (ents.size() < 1)
                        {
                            stack.field_77990_d.func_82580_o("screenX");
                            stack.field_77990_d.func_82580_o("screenY");
                            stack.field_77990_d.func_82580_o("screenZ");
                            stack.field_77990_d.func_82580_o("texId");
                            tid = 0;
                        }
                        else
                        {
                            EntityWebScreen ent = ents.get(0);
                            tid = ent.view.getView().getTextureID();
                            stack.field_77990_d.func_74768_a("texId", tid);
                            // A freshly resolved texture uses the full 0 to 1 range in both
                            // directions, and that range is cached with the id.
                            tw = 1f;
                            th = 1f;
                            stack.field_77990_d.func_74776_a("texW", tw);
                            stack.field_77990_d.func_74776_a("texH", th);
                        }
                    }
                    // The quad is 14 pixels wide and 7 tall, which is 0.875 by 0.4375 of a block.
                    // u runs from tw at x = 0 down to 0 at x = 14 pixels, and v runs from th along
                    // the bottom edge down to 0 along the top edge.
                    if (tid != 0)
                    {
                        float pix = 0.0625f;
                        GL11.glRotatef(90, 0f, 1f, 0f);
                        GL11.glTranslatef(0.5f + pix, 0.54f, 0.12f);
                        GL11.glRotatef(-10, 1f, 0f, 0f);
                        Tessellator tessellator = Tessellator.field_78398_a;
                        GL11.glBindTexture(GL11.GL_TEXTURE_2D, tid);
                        tessellator.func_78382_b();
                        tessellator.func_78383_c();
                        tessellator.func_78374_a(pix * 14.0d, 0.0d, 0.0d, 0.0d, th);
                        tessellator.func_78374_a(0.0d, 0.0d, 0.0d, tw, th);
                        tessellator.func_78374_a(0.0d, pix * 7.0d, 0.0d, tw, 0.0d);
                        tessellator.func_78374_a(pix * 14.0d, pix * 7.0d, 0.0d, 0.0d, 0.0d);
                        tessellator.func_78381_a();
                        // Binding 0 here means the web texture is no longer bound for whatever
                        // draws next.
                        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
                    }
                }
        }
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }
}
