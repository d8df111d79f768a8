package net.meltavik.mcef.api;

/**
 * Callbacks a browser user implements to follow page state such as the address, title, tooltip,
 * status text and console output. For the two callbacks that return a value, true means the
 * implementer handled the event; false means it did not.
 */
public interface IDisplayHandler {

    /**
     * Callback called when the address bar should be changed.
     *
     * @param b   The browser concerned by this event.
     * @param url The new URL.
     */
    void onAddressChange(IBrowser b, String url);

    /**
     * Callback called when the title bar should be changed.
     *
     * @param b     The browser concerned by this event.
     * @param title The new title.
     */
    void onTitleChange(IBrowser b, String title);

    /**
     * Callback called when the tooltip text changes.
     *
     * @param b       The browser concerned by this event.
     * @param tooltip The new tooltip text.
     * @return True if you've handled the event, false otherwise.
     */
    boolean onTooltip(IBrowser b, String tooltip);

    /**
     * Callback called when the browser's status bar text changes.
     *
     * @param b    The browser concerned by this event.
     * @param text The new text.
     */
    void onStatusMessage(IBrowser b, String text);

    /**
     * Callback called when JavaScript has logged something to the console.
     *
     * @param b      The browser concerned by this event.
     * @param msg    The message.
     * @param source The source file.
     * @param line   The line concerned.
     * @return True if you've handled the event, false otherwise.
     */
    boolean onConsoleMessage(IBrowser b, String msg, String source, int line);

}
