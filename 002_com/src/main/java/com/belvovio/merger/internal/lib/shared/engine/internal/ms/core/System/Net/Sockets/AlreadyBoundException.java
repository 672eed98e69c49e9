package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Net.Sockets;

/**
 * Thrown when binding a channel that is already bound to a local address.
 */
public class AlreadyBoundException extends IllegalStateException {
}
