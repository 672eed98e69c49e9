package com.belvovio.merger.internal.c.a.i.internal.icc.iccexception;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ApplicationException;

// The profile is missing some required tag.
public class IccProfileMissingTagException extends ApplicationException {
}
