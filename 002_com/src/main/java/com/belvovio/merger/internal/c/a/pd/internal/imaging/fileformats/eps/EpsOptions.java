/*
 * Holds the EPS subtype chosen for an image-options object and carries it into copies made through
 * lf, which passes the current instance to the private copy constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.eps;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;

public class EpsOptions extends ImageOptionsBase {
    private int subType;

    public int getSubType() {
        return subType;
    }

    public void setSubType(int value) {
        subType = value;
    }

    public EpsOptions() {
    }

    private EpsOptions(EpsOptions source) {
        super(source);
        subType = source.subType;
    }

    @Override
    protected Object lf() {
        return new EpsOptions(this);
    }
}
