package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadStringParameter;

public abstract class CadBaseOwned extends CadBase {
    /**
     * Hard owner handle.
     */
    private CadStringParameter hardOwnerHandle;

    /**
     * Soft owner handle.
     */
    private CadStringParameter softOwnerHandle;

    /**
     * Initializes a new instance of the <see cref="CadBaseOwned"/> class.
     */
    public CadBaseOwned() {
        // Hard (360) and soft (330) owner handles use group 1 and join the "" key; the CadBase
        // constructor has already created the dictionary.
        final String owner = "";
        hardOwnerHandle = new CadStringParameter(360, 1);
        softOwnerHandle = new CadStringParameter(330, 1);
        addParameter(owner, hardOwnerHandle);
        addParameter(owner, softOwnerHandle);
    }
}
