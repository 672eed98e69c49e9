package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Delegate;

/**
 Run callback method when error occurs during parsing of MS Project files.
*/
public abstract class ParseErrorCallback extends Delegate {
    public abstract Object invoke(Object sender, ParseErrorArgs e);
}
