/*
 * Holds the group-code data shared by a symbol table header: a short parameter added under the
 * "AcDbSymbolTable" subclass, a subclass-name string parameter, and a list of raw code values.
 * deepClone builds a fresh instance through the constructor, so the clone has its own parameter
 * objects. It then copies the handle and hard owner, copies the three guarded parameters only when
 * they are set, and copies the code values and application codes. Each loop in deepClone disposes
 * its iterator in a finally block when the iterator implements Disposable.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.CadApplicationCodes;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.CadBaseOwned;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadShortParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadStringParameter;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.F.Disposable;
import com.belvovio.merger.internal.c.a.cd.internal.eL.TypeCast;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

import java.util.Iterator;

public class CadSymbolTableGroupCodes extends CadBaseOwned implements DeepCloneable {
    private CadShortParameter maxTableEntriesCount;
    private List<CadCodeValue> codeValues2;
    private CadStringParameter subClassParameter;
    private boolean initialized = false;

    public CadSymbolTableGroupCodes() {
        // Built with code 100 but, unlike the next parameter, it is never passed to addParameter.
        subClassParameter = new CadStringParameter(100);
        // The maximum # of entries in table (repeated each table type in class)
        maxTableEntriesCount = new CadShortParameter(70);
        codeValues2 = new List<CadCodeValue>();
        // At this point the field and the object handed to addParameter are the same parameter.
        addParameter("AcDbSymbolTable", maxTableEntriesCount);
    }

    public final CadShortParameter getMaxTableEntriesCount() {
        return maxTableEntriesCount;
    }

    /**
     * Replaces only the field; addParameter is not called for the new value.
     */
    public final void setMaxTableEntriesCount(CadShortParameter value) {
        maxTableEntriesCount = value;
    }

    /**
     * Returns the live list, not a copy, and deepClone copies whatever has been added through it.
     */
    public final List<CadCodeValue> getCodeValues() {
        return codeValues2;
    }

    public final CadStringParameter getSubClassParameter() {
        return subClassParameter;
    }

    @Override
    public final Object deepClone() {
        // The constructor gives the clone its own freshly built parameter objects, so from here on
        // only values are transferred.
        CadSymbolTableGroupCodes resultObject = new CadSymbolTableGroupCodes();
        resultObject.setObjectHandle(this.getObjectHandle());
        resultObject.setHardOwner(this.getHardOwner());

        // The clone keeps its own registered parameter and receives only this object's value.
        if (this.getMaxTableEntriesCount().isSet()) {
            resultObject.getMaxTableEntriesCount().setValue(this.getMaxTableEntriesCount().getValue());
        }

        // soft pointers
        if (this.getSoftOwner().isSet()) {
            resultObject.getSoftOwner().init(this.getSoftOwner().getValue());
        }

        if (this.getSubClassParameter().isSet()) {
            resultObject.getSubClassParameter().init(this.getSubClassParameter().getValue());
        }

        // Code values are appended in source order, and the CadCodeValue objects themselves are
        // not cloned here.
        Iterator valueIterator = this.getCodeValues().iterator();
        try {
            while (valueIterator.hasNext()) {
                CadCodeValue value = (CadCodeValue) valueIterator.next();
                resultObject.getCodeValues().addItem(value);
            }
        } finally {
            // Disposal still runs if a cast or addItem throws partway through the loop.
            if (TypeCast.isInstanceOf(valueIterator, Disposable.class)) {
                ((Disposable) valueIterator).dispose();
            }
        }

        // Application codes
        Iterator keyIterator = this.getApplicationCodesContainer().getCodes().keySet().iterator();
        try {
            while (keyIterator.hasNext()) {
                String keyC = (String) keyIterator.next();
                // Creates the list for a key only when it is absent, so a list already present is
                // kept and appended to.
                if (!resultObject.getApplicationCodesContainer().getCodes().containsKey(keyC)) {
                    resultObject.getApplicationCodesContainer().getCodes().put(keyC, new List<CadApplicationCodes>());
                }
                Iterator codesIterator = ((List) this.getApplicationCodesContainer().getCodes().get(keyC)).iterator();
                try {
                    while (codesIterator.hasNext()) {
                        CadApplicationCodes codesTmp = (CadApplicationCodes) codesIterator.next();
                        // Each CadApplicationCodes gets a new container with the same name, filled
                        // with the source's code values in order. For example, a key holding two
                        // entries yields two new entries under that key in the clone.
                        CadApplicationCodes newCodes = new CadApplicationCodes(codesTmp.getName());
                        Iterator codeValueIterator = codesTmp.getCodesList().iterator();
                        try {
                            while (codeValueIterator.hasNext()) {
                                CadCodeValue value = (CadCodeValue) codeValueIterator.next();
                                newCodes.getCodesList().addItem(value);
                            }
                        } finally {
                            if (TypeCast.isInstanceOf(codeValueIterator, Disposable.class)) {
                                ((Disposable) codeValueIterator).dispose();
                            }
                        }

                        ((List) resultObject.getApplicationCodesContainer().getCodes().get(keyC)).addItem(newCodes);
                    }
                } finally {
                    if (TypeCast.isInstanceOf(codesIterator, Disposable.class)) {
                        ((Disposable) codesIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCast.isInstanceOf(keyIterator, Disposable.class)) {
                ((Disposable) keyIterator).dispose();
            }
        }

        return resultObject;
    }
}
