/*
 * Base for streams layered over an inner stream. It keeps that stream and a leave-open flag, and
 * leaves the authentication, encryption and signing queries to subclasses.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.Security;

import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;

public abstract class AuthenticatedStream extends Stream
{
    private Stream innerStream;
    private boolean leaveStreamOpen;

    protected AuthenticatedStream(Stream innerStream, boolean leaveStreamOpen)
    {
        this.innerStream = innerStream;
        this.leaveStreamOpen = leaveStreamOpen;
    }
    protected Stream getInnerStream()
    {
        return innerStream;
    }

    public abstract boolean isAuthenticated();

    public abstract boolean isEncrypted();

    public abstract boolean isMutuallyAuthenticated();

    public abstract boolean isServer();

    public abstract boolean isSigned();

    public boolean getLeaveInnerStreamOpen()
    {
        return leaveStreamOpen;
    }

    /**
     * Acts only when disposing is true and the inner stream is still set. It closes the stream
     * unless leaveStreamOpen is true, then drops the reference, so a second dispose(true) does
     * nothing and getInnerStream returns null afterwards.
     */
    protected void dispose(boolean disposing)
    {
        if (disposing && innerStream != null)
        {
            if (!leaveStreamOpen)
            {
                innerStream.close();
            }
            innerStream = null;
        }
    }
}
