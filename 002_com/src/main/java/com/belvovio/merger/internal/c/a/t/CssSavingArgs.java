package com.belvovio.merger.internal.c.a.t;

/**
 * Represents the CSS resource saving arguments.
 * 
 */
public class CssSavingArgs extends ResourceSavingArgs
{
    /**
     * Instantiates the new instance of the <see cref="CssSavingArgs"/> class.
     */
    public CssSavingArgs()
    {

    }
}
