package com.belvovio.merger.domain.common;

import com.belvovio.merger.internal.c.a.ms.System.MulticastDelegate;
import com.belvovio.merger.utils.common.Public;

import java.io.OutputStream;

/*!
    Stream releasing method.
 */
public abstract class ReleaseSplitStream extends MulticastDelegate
{

    /*! Stream releasing method.
     @param index Index of stream to release for.
     @param stream Stream instance to release.
     */
    @Public
    public abstract void invoke(int index, OutputStream stream);

}
