package net.meltavik.mcef.api;

/**
 * This class represents a virtual web browser.
 */
public interface IBrowser {

    /**
     * Closes this web browser instance.
     */
    void close();

    /**
     * Resizes the web browser's viewport.
     *
     * @param w The new width, in pixels.
     * @param h The new height, in pixels.
     */
    void resize(int w, int h);

    /**
     * Draws the browser's texture.
     *
     * @param x The top-left corner's X coordinate.
     * @param y The top-left corner's Y coordinate.
     * @param w The width of the texture.
     * @param h The height of the texture.
     */
    void draw(double x, double y, double w, double h);

    /**
     * @return This browser's internal texture ID.
     */
    int getTextureID();

    /**
     * Injects a mouse motion event in this web browser.
     *
     * @param x         The mouse's X position, in pixels.
     * @param y         The mouse's Y position, in pixels.
     * @param mods      Keyboard modifiers that may be active or not.
     * @param mouseLeft Whether the mouse left the browser.
     */
    void injectMouseMove(int x, int y, int mods, boolean mouseLeft);

    /**
     * Injects a mouse button state change in this web browser.
     *
     * @param x      The mouse's X position, in pixels.
     * @param y      The mouse's Y position, in pixels.
     * @param mods   Keyboard modifiers that may be active or not.
     * @param button The mouse's button index.
     * @param press  True if the button has been pressed, false otherwise.
     * @param clicks The number of fast clicks (i.e. double-click == 2).
     */
    void injectMouseButton(int x, int y, int mods, int button, boolean press, int clicks);

    /**
     * Injects a key typed event in this web browser.
     *
     * @param c   The character.
     * @param mod Keyboard modifiers that may be active or not.
     */
    void injectKeyTyped(char c, int mod);

    /**
     * Injects a key pressed event in this web browser.
     *
     * @param c   The character.
     * @param mod Keyboard modifiers that may be active or not.
     */
    void injectKeyPressed(char c, int mod);

    /**
     * Injects a key released event in this web browser.
     *
     * @param c   The character.
     * @param mod Keyboard modifiers that may be active or not.
     */
    void injectKeyReleased(char c, int mod);

    /**
     * Injects a mouse wheel scroll event in this web browser.
     *
     * @param x      The mouse's X position, in pixels.
     * @param y      The mouse's Y position, in pixels.
     * @param mods   Keyboard modifiers that may be active or not.
     * @param amount Scroll amount.
     * @param rot    The scroll direction.
     */
    void injectMouseWheel(int x, int y, int mods, int amount, int rot);

    /**
     * Executes some JavaScript code in this web browser's context.
     *
     * @param code The script to run, in JavaScript.
     * @param url  An URL used to identify the script.
     */
    void runJS(String code, String url);

    /**
     * Asks the browser to load the given URL.
     *
     * @param url The URL to load.
     */
    void loadURL(String url);

    /**
     * Asks the browser to navigate backward in its history.
     */
    void goBack();

    /**
     * Asks the browser to navigate forward in its history.
     */
    void goForward();

    /**
     * Gets the browser's current URL.
     *
     * @return The browser's current URL.
     */
    String getURL();

}
