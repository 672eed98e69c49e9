// Stand-in for the engine's static error logger. Backed by java.util.logging.
package com.belvovio.merger.internal.common.general.framework.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Logger2 {
    private static final Logger logger = Logger.getLogger(Logger2.class.getName());

    public static void error(Throwable cause, String message) {
        logger.log(Level.SEVERE, message, cause);
    }
}
