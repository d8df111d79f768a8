package net.meltavik.mcef.api;

/**
 * MCEF API.
 */
public interface API {

    /**
     * Creates a new browser instance pointing at the given URL.
     *
     * @param startURL The URL the browser starts with.
     * @return The created browser object.
     */
    IBrowser createBrowser(String startURL);

    /**
     * Registers this display handler for callbacks related to browser behavior.
     *
     * @param dh The display handler to register.
     */
    void registerDisplayHandler(IDisplayHandler dh);

    /**
     * @return True if this API implementation is virtual, false otherwise.
     */
    boolean isVirtual();

    /**
     * Opens an example browser.
     *
     * @param startURL The URL to navigate to when the browser opens.
     */
    void openExampleBrowser(String startURL);

}
