package com.belvovio.merger.internal.c.a.i.internal.icc.iccexception;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ApplicationException;

// Bad profile transformation.
public class IccBadXformException extends ApplicationException {
}
