package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;

/** Host stand-in: a model part made of boxes; render draws each box's six faces through the Tessellator. */
public class ModelRenderer {
    private final List<float[]> boxes = new ArrayList<float[]>();

    /**
     * The model and texture offsets are ignored, unlike the game, which adds the part to the
     * model's box list and takes its UVs from the offsets.
     */
    public ModelRenderer(ModelBase model, int textureX, int textureY) {}

    public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d) { // addBox
        boxes.add(new float[] { x, y, z, x + w, y + h, z + d });
        return this;
    }

    public void func_78785_a(float scale) { // render
        int[][] faces = { { 0, 1, 3, 2 }, { 4, 6, 7, 5 }, { 0, 4, 5, 1 }, { 2, 3, 7, 6 }, { 0, 2, 6, 4 }, { 1, 5, 7, 3 } };
        Tessellator t = Tessellator.field_78398_a;
        for (float[] b : boxes) {
            t.func_78382_b();
            for (int[] face : faces)
                for (int i = 0; i < 4; i++) {
                    int c = face[i];
                    t.func_78374_a(b[(c & 1) * 3] * scale, b[1 + (c & 2) / 2 * 3] * scale, b[2 + (c & 4) / 4 * 3] * scale,
                            i == 1 || i == 2 ? 1 : 0, i >= 2 ? 1 : 0);
                }
            t.func_78381_a();
        }
    }
}
