package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the graphics device (no GL context exists here): it keeps the state only, the
 * matrix depth, the enabled caps, the depth function, the live texture ids and the bound texture.
 */
public final class GL11 {
    public static final int GL_LEQUAL = 0x0203, GL_CULL_FACE = 0x0B44, GL_LIGHTING = 0x0B50,
            GL_DEPTH_TEST = 0x0B71, GL_TEXTURE_2D = 0x0DE1;
    public static int matrixDepth, depthFunc, boundTexture;
    public static final Set<Integer> enabled = new HashSet<Integer>();
    private static final Set<Integer> textures = new HashSet<Integer>();
    private static int lastTexture;

    public static void glPushMatrix() {
        matrixDepth++;
    }

    public static void glPopMatrix() {
        // Here underflow throws; OpenGL instead raises GL_STACK_UNDERFLOW and keeps the stack.
        if (matrixDepth == 0)
            throw new IllegalStateException("Stack underflow");
        matrixDepth--;
    }

    /**
     * No-ops here; OpenGL multiplies these into the current matrix.
     */
    public static void glTranslated(double x, double y, double z) {}

    public static void glTranslatef(float x, float y, float z) {}

    public static void glRotatef(float angle, float x, float y, float z) {}

    public static void glEnable(int cap) {
        enabled.add(cap);
    }

    public static void glDisable(int cap) {
        enabled.remove(cap);
    }

    public static void glDepthFunc(int func) {
        depthFunc = func;
    }

    public static int glGenTextures() {
        textures.add(++lastTexture);
        return lastTexture;
    }

    public static void glDeleteTextures(int texture) {
        textures.remove(texture);
    }

    public static boolean glIsTexture(int texture) {
        return textures.contains(texture);
    }

    public static void glBindTexture(int target, int texture) {
        boundTexture = texture;
    }
}
