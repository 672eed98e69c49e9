package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Net.Sockets;

/**
 * Thrown when a write is started on a channel that has not completed a previous write operation.
 */
public class WritePendingException extends IllegalStateException {
}
