package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Net.Sockets;

/**
 * The channel group has been shutdown.
 */
public class ShutdownChannelGroupException extends IllegalStateException {
}
