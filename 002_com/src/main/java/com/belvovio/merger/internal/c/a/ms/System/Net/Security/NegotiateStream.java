/*
 * Builds a stream on AuthenticatedStream that passes the basic stream queries and operations on to
 * the inner stream it was given. Capability checks, length, position and flush go straight through
 * getInnerStream, while the read and write timeouts are kept in this object's own fields. Disposal
 * is left to the base class, which closes the inner stream unless the leave-open flag was set.
 * Neither constructor checks innerStream for null.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.Security;

import com.belvovio.merger.internal.c.a.ms.System.AsyncCallback;
import com.belvovio.merger.internal.c.a.ms.System.IAsyncResult;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.Net.NetworkCredential;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import com.belvovio.merger.internal.c.a.ms.System.Security.Principal.IIdentity;

public class NegotiateStream extends AuthenticatedStream
{
    /**
     * Stored only here; setReadTimeout and setWriteTimeout do not pass these values to the inner
     * stream, and both start at 0.
     */
    private int readTimeout;
    private int writeTimeout;

    /**
     * Uses false for leaveInnerStreamOpen, so disposing this stream also closes the inner one.
     */
    public NegotiateStream(Stream innerStream)
    {
        super(innerStream, false);
    }

    /**
     * With leaveInnerStreamOpen set to true, dispose drops its reference but leaves the inner
     * stream open for the caller.
     */
    public NegotiateStream(Stream innerStream, boolean leaveInnerStreamOpen)
    {
        super(innerStream, leaveInnerStreamOpen);
    }

    /**
     * Reports the inner stream's capability. After dispose(true), getInnerStream returns null, so
     * this and the other delegating calls must come before disposal.
     */
    public boolean canRead()
    {
        return getInnerStream().canRead();
    }

    public boolean canSeek()
    {
        return getInnerStream().canSeek();
    }

    public boolean canTimeout()
    {
        throw new NotImplementedException();
    }

    public boolean canWrite()
    {
        return getInnerStream().canWrite();
    }

    public int getImpersonationLevel()
    {
        throw new NotImplementedException();
    }

    public boolean isAuthenticated()
    {
        throw new NotImplementedException();
    }

    public boolean isEncrypted()
    {
        throw new NotImplementedException();
    }

    public boolean isMutuallyAuthenticated()
    {
        throw new NotImplementedException();
    }

    public boolean isServer()
    {
        throw new NotImplementedException();
    }

    public boolean isSigned()
    {
        throw new NotImplementedException();
    }

    /**
     * Length and position are the inner stream's own values, so a position set here also moves the
     * inner stream.
     */
    public long getLength()
    {
        return getInnerStream().getLength();
    }

    public long getPosition()
    {
        return getInnerStream().getPosition();
    }

    @Override
    public void setPosition(long position)
    {
        // There is no range check here; any limit on the position comes from the inner stream.
        getInnerStream().setPosition(position);
    }

    /**
     * Returns whatever setReadTimeout last stored, or 0 if it was never called.
     */
    public int getReadTimeout()
    {
        return readTimeout;
    }

    @Override
    public void setReadTimeout(int readTimeout)
    {
        this.readTimeout = readTimeout;
    }

    public IIdentity getRemoteIdentity()
    {
        throw new NotImplementedException();
    }

    /**
     * Returns the value last given to setWriteTimeout, which is 0 by default.
     */
    public int getWriteTimeout()
    {
        return writeTimeout;
    }

    @Override
    public void setWriteTimeout(int writeTimeout)
    {
        this.writeTimeout = writeTimeout;
    }

    public IAsyncResult
    beginAuthenticateAsClient(AsyncCallback callback, Object context)
    {
        throw new NotImplementedException();
    }

    public IAsyncResult
    beginAuthenticateAsClient(NetworkCredential credential, String targetName,
                                                          AsyncCallback callback, Object context)
    {
        throw new NotImplementedException();
    }

    public IAsyncResult
    beginAuthenticateAsClient(NetworkCredential credential, String targetName,
                                                          int readTimeout, int writeTimeout, AsyncCallback callback,
                                                          Object context)
    {
        throw new NotImplementedException();
    }

    public IAsyncResult
    beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object context)
    {
        throw new NotImplementedException();
    }

    public IAsyncResult
    beginAuthenticateAsServer(AsyncCallback callback, Object context)
    {
        throw new NotImplementedException();
    }

    public IAsyncResult beginAuthenticateAsServer(NetworkCredential credential, int readTimeout, int writeTimeout, AsyncCallback callback, Object context)
    {
        throw new NotImplementedException();
    }

    public IAsyncResult
    beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object context)
    {
        throw new NotImplementedException();
    }

    public void authenticateAsClient()
    {
        throw new NotImplementedException();
    }

    public void authenticateAsClient(NetworkCredential credential, String targetName)
    {
        throw new NotImplementedException();
    }

    public void authenticateAsClient(NetworkCredential credential, String targetName,
                                        int readTimeout, int writeTimeout)
    {
        throw new NotImplementedException();
    }

    public void authenticateAsServer()
    {
        throw new NotImplementedException();
    }

    public void authenticateAsServer(NetworkCredential credential, int readTimeout, int writeTimeout)
    {
        throw new NotImplementedException();
    }

    /**
     * Calls the base dispose, which handles the inner stream.
     */
    protected void dispose(boolean disposing)
    {
        super.dispose(disposing);
    }

    public void endAuthenticateAsClient(IAsyncResult asyncResult)
    {
        throw new NotImplementedException();
    }

    public int endRead(IAsyncResult asyncResult)
    {
        throw new NotImplementedException();
    }

    public void endAuthenticateAsServer(IAsyncResult asyncResult)
    {
        throw new NotImplementedException();
    }

    public void endWrite(IAsyncResult asyncResult)
    {
        throw new NotImplementedException();
    }

    /**
     * Flushes the inner stream directly; this class keeps no buffer of its own.
     */
    public void flush()
    {
        getInnerStream().flush();
    }

    public int read(byte[] buffer, int offset, int count)
    {
        throw new NotImplementedException();
    }

    public long seek(long offset, int origin)
    {
        throw new NotImplementedException();
    }

    public void setLength(long value)
    {
        throw new NotImplementedException();
    }

    public void write(byte[] buffer, int offset, int count)
    {
        throw new NotImplementedException();
    }
}
