/*
 * Logs a swallowed throwable at FINE level, so it only shows when that logger level is enabled.
 */
package ch.dunes.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class IgnoredException {

    private static final Logger LOG = Logger.getLogger(IgnoredException.class.getName());

    public static void ignore(Throwable e) {
        LOG.log(Level.FINE, "Ignored exception", e);
    }
}
