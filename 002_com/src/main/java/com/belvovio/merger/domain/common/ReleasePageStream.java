package com.belvovio.merger.domain.common;

import com.belvovio.merger.internal.c.a.ms.System.MulticastDelegate;
import com.belvovio.merger.utils.common.Public;

import java.io.OutputStream;

/*
Stream releasing method.
@param index Index of page to release stream for.
@param stream Stream instance to release.
 */
public abstract class ReleasePageStream extends MulticastDelegate
 {
        /*
          Stream releasing method.
          @param index Index of stream to release.
          @param stream Stream instance to release.
         */
        @Public
         public abstract void invoke(int index, OutputStream stream);
 }
