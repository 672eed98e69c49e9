package com.belvovio.merger.internal.c.a.i.internal.icc.iccexception;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ApplicationException;

// Bad linking space combination.
public class IccBadSpaceLinkException extends ApplicationException {
}
