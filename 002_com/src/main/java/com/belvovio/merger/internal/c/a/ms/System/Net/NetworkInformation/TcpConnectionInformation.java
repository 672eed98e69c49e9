/*
 * Declares a read-only view of one TCP connection: its local endpoint, its remote endpoint and an
 * int state code, all supplied by subclasses.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Net.IPEndPoint;

public abstract class TcpConnectionInformation
{
    protected TcpConnectionInformation()
    {
    }

    public abstract IPEndPoint getLocalEndPoint();

    public abstract IPEndPoint getRemoteEndPoint();

    public abstract int getState();
}
