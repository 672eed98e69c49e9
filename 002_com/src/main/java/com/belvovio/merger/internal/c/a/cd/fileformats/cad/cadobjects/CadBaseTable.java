package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadShortParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadStringParameter;

/**
 * An AutoCAD symbol (named-object) table.
 */
public class CadBaseTable extends CadBaseOwned {
    /**
     * Table name.
     * Group codes: name 2
     */
    private CadStringParameter name;

    /**
     * Flags.
     * Group codes: flags 70
     */
    private CadShortParameter flags;

    /**
     * Initializes a new instance of the CadBaseTable class.
     */
    public CadBaseTable() {
        // Group codes follow the field docs: 2 carries the table name and 70 the flags. Each
        // parameter is created before it is registered below.
        name = new CadStringParameter(2);
        flags = new CadShortParameter(70);
        addProperty("", name);
        addProperty("", flags);
    }
}
