/*
 * Wraps one browser from the API that ServiceLoader finds, at a size fixed when the view is built.
 * create must be called before getView, render3D or destroy; until then the view is null.
 */
package net.pelranix.webd.client;

import java.util.ServiceLoader;

import net.meltavik.mcef.api.API;
import net.meltavik.mcef.api.IBrowser;

/**
 * One browser of the browser library, drawn as a texture of width x height pixels.
 */
public class GLWebView
{
    private static API api;
    private final int width;
    private final int height;
    private IBrowser view;

    public GLWebView(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public void create(String url)
    {
        // The API is loaded once and shared by every view. With no provider on the class path,
        // next() throws NoSuchElementException.
        if (api == null)
            api = ServiceLoader.load(API.class).iterator().next();
        view = api.createBrowser(url);
        view.resize(width, height);
    }

    public IBrowser getView()
    {
        return view;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    // The library's browser paints its own texture; nothing is copied here each tick.
    public void render2D()
    {
    }

    public void render3D(double x1, double y1, double x2, double y2)
    {
        // The corners become an origin plus a size: (1, 2) to (4, 3) draws at (1, 2) with width 3
        // and height 1.
        view.draw(x1, y1, x2 - x1, y2 - y1);
    }

    public void destroy()
    {
        view.close();
    }
}
