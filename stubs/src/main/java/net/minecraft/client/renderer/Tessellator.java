package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/** Host stand-in: records each draw with the texture bound at the time, so a frame can be read back. */
public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator(); // instance
    public static final List<Draw> draws = new ArrayList<Draw>();
    private List<double[]> vertices = new ArrayList<double[]>();

    public static class Draw {
        public final int texture;
        public final List<double[]> vertices;

        Draw(int texture, List<double[]> vertices) {
            this.texture = texture;
            this.vertices = vertices;
        }
    }

    public void func_78382_b() { // startDrawingQuads
        vertices = new ArrayList<double[]>();
    }

    public void func_78383_c() {} // disableColor

    public void func_78374_a(double x, double y, double z, double u, double v) { // addVertexWithUV
        vertices.add(new double[] { x, y, z, u, v });
    }

    /**
     * Nothing checks that drawing started, unlike the game, which throws when not tessellating,
     * and the vertices are not reset until the next start.
     */
    public int func_78381_a() { // draw
        draws.add(new Draw(GL11.boundTexture, vertices));
        return vertices.size();
    }
}
