/*
 * Immutable key event that goes from the keyboard GUI to a screen entity on the server.
 */
package net.pelranix.webd;

/**
 * One key event for a screen: type 0 pressed, 1 released, 2 char; key is the char code.
 */
public class KeyEventData
{
    public final int type;
    public final int key;

    public KeyEventData(int type, int key)
    {
        this.type = type;
        this.key = key;
    }
}
