package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Net.Sockets;

/**
 * Thrown when a read is started on a channel that has not completed a previous read operation.
 */
public class ReadPendingException extends IllegalStateException {
}
