package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadShortParameter;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadStringParameter;

/**
 * Base class for all Cad tables
 */
public class CadBaseTable extends CadBaseOwned {
    private CadShortParameter flags;


    private CadStringParameter tableName;

    /**
     * Initializes a new instance of the <see cref="CadBaseTable"/> class.
     */
    public CadBaseTable() {
        // Table name (code 2) and flags (code 70) keep group 0 and share the "" key with CadBase's
        // codes 0 and 5.
        final String owner = "";
        tableName = new CadStringParameter(2);
        flags = new CadShortParameter(70);
        addParameter(owner, tableName);
        addParameter(owner, flags);
    }

}
