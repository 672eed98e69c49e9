package com.belvovio.merger.internal.c.a.i.internal.icc.iccexception;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ApplicationException;

// Invalid lut.
public class IccInvalidLutException extends ApplicationException {
}
