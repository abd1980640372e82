package app.logging;

import android.util.Log;

/**
 * Binds a logger to a fixed tag and prefix. Error messages always print, while debug (verbose)
 * messages print only when forced logging is on.
 */
public final class EventLogTag {
    public final TagLogger logger;
    public final String tag;
    public final String prefix;

    public EventLogTag(final TagLogger logger, final String tag, final String prefix) {
        this.logger = logger;
        this.tag = tag;
        this.prefix = prefix;
    }

    /**
     * Logs the item at error level.
     *
     * @param item The item to log.
     */
    public final void error(final Object item) {
        logger.log(Log.ERROR, item, tag, prefix);
    }

    /**
     * Logs the item at verbose level.
     *
     * @param item The item to log.
     */
    public final void debug(final Object item) {
        logger.log(Log.VERBOSE, item, tag, prefix);
    }
}
