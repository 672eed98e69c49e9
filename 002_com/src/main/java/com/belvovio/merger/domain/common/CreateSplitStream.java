package com.belvovio.merger.domain.common;

import com.belvovio.merger.internal.c.a.ms.System.MulticastDelegate;
import com.belvovio.merger.utils.common.Public;

import java.io.OutputStream;

/*! Stream creation method.
    @param index Index of page to create stream for.
    @return Streams for the result file.
 */
public abstract class CreateSplitStream extends MulticastDelegate
{

    /*! Stream creation method.
        @param index Index of page to create stream for.
        @return Streams for the result file.
     */
    @Public
    public abstract OutputStream invoke(int index);
}
