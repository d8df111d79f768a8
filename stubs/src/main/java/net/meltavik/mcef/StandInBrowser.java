package net.meltavik.mcef;

import java.util.ArrayList;
import java.util.List;

import net.meltavik.mcef.api.IBrowser;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the browser library's browser: no page is fetched. It keeps its URL and history,
 * its size, a texture id, the input events and scripts it was given, and draws its texture
 * through the Tessellator.
 */
public class StandInBrowser implements IBrowser {
    private final List<String> history = new ArrayList<String>();
    private int current = -1;
    public int width, height;
    private final int texture = GL11.glGenTextures();
    public final List<String> events = new ArrayList<String>();
    public final List<String> scripts = new ArrayList<String>();
    public boolean closed;

    StandInBrowser(String url) {
        loadURL(url);
    }

    @Override
    public void close() {
        GL11.glDeleteTextures(texture);
        closed = true;
    }

    /**
     * Only stores the size; no texture or page is resized.
     */
    @Override
    public void resize(int w, int h) {
        width = w;
        height = h;
    }

    @Override
    public void draw(double x, double y, double w, double h) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78374_a(x, y, 0, 0, 1);
        t.func_78374_a(x + w, y, 0, 1, 1);
        t.func_78374_a(x + w, y + h, 0, 1, 0);
        t.func_78374_a(x, y + h, 0, 0, 0);
        t.func_78381_a();
    }

    @Override
    public int getTextureID() {
        return texture;
    }

    /**
     * Input events are only logged as text lines for later reading, and modifier flags are
     * ignored, where the real browser passes them on to its page.
     */
    @Override
    public void injectMouseMove(int x, int y, int mods, boolean mouseLeft) {
        events.add("move " + x + " " + y);
    }

    @Override
    public void injectMouseButton(int x, int y, int mods, int button, boolean press, int clicks) {
        events.add((press ? "press " : "release ") + x + " " + y + " " + button);
    }

    @Override
    public void injectKeyTyped(char c, int mod) {
        events.add("typed " + c);
    }

    @Override
    public void injectKeyPressed(char c, int mod) {
        events.add("pressed " + c);
    }

    @Override
    public void injectKeyReleased(char c, int mod) {
        events.add("released " + c);
    }

    @Override
    public void injectMouseWheel(int x, int y, int mods, int amount, int rot) {
        events.add("wheel " + x + " " + y + " " + amount + " " + rot);
    }

    /**
     * The script is only stored, never run, and url is ignored.
     */
    @Override
    public void runJS(String code, String url) {
        scripts.add(code);
    }

    @Override
    public void loadURL(String url) {
        history.subList(current + 1, history.size()).clear();
        history.add(url);
        current++;
    }

    @Override
    public void goBack() {
        if (current > 0)
            current--;
    }

    @Override
    public void goForward() {
        if (current < history.size() - 1)
            current++;
    }

    @Override
    public String getURL() {
        return history.get(current);
    }

    /** The characters typed into the page, in order. */
    public String typed() {
        StringBuilder s = new StringBuilder();
        for (String e : events)
            if (e.startsWith("typed "))
                s.append(e.charAt(6));
        return s.toString();
    }
}
