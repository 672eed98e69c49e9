package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Net.Sockets;

/**
 * Thrown when an accept is attempted while a previous accept operation is still pending.
 */
public class AcceptPendingException extends IllegalStateException {
}
