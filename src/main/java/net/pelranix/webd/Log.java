/*
 * Writes info messages to the java.util.logging logger named WebDisplay.
 */
package net.pelranix.webd;

import java.util.logging.Logger;

public class Log
{
    private static final Logger logger = Logger.getLogger("WebDisplay");

    public static void info(String msg)
    {
        logger.info(msg);
    }
}
