/*
 * Holds one connection's endpoints and state code, which are fixed at construction because there
 * are no setters; each getter returns its field exactly as it was passed in, null included.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Net.IPEndPoint;

class TcpConnectionInformationImpl extends TcpConnectionInformation
{
    private IPEndPoint local;
    private IPEndPoint remote;
    private int state;

    /**
     * No value is checked or copied here, so the endpoint objects given to the constructor are the
     * same ones the getters hand back.
     */
    public TcpConnectionInformationImpl(IPEndPoint local, IPEndPoint remote, int state)
    {
        this.local = local;
        this.remote = remote;
        this.state = state;
    }


    public IPEndPoint getLocalEndPoint()
    {
        return local;
    }


    public IPEndPoint getRemoteEndPoint()
    {
        return remote;
    }


    public int getState()
    {
        return state;
    }
}
