package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.vendor.cadlib.cad.fileformats.cad.CadCodeValue;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadParameter;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadStringParameter;
import com.belvovio.merger.internal.vendor.cadlib.cad.internal.dictionaries.CadDictionary;
import com.belvovio.merger.internal.vendor.cadlib.cad.system.collections.Generic.List;

/**
 * Base class for all Cad classes.
 */
public abstract class CadBase {
    /**
     * Private, so only the constructor below sets the list.
     */
    private void setCodeValues(final List<CadCodeValue> value) {
        this.codeValues = value;
    }

    /**
     * The codes of the item.
     */
    private List<CadCodeValue> codeValues;
    /**
     * Default string parameter (group code 0), e.g. the entity type name.
     */
    public CadStringParameter defaultString;

    /**
     * Handle of an entity
     */
    private CadStringParameter handleParameter;
    /**
     * Parameters for each owner, keyed by parameter type.
     */
    public CadDictionary<String, CadDictionary<Integer, CadParameter>> parametersByName;

    /**
     * Initializes a new instance of the <see cref="CadBase"/> class.
     */
    public CadBase() {
        // The dictionary must exist before the two addParameter calls below.
        if (parametersByName == null)
            parametersByName = new CadDictionary<String, CadDictionary<Integer, CadParameter>>();
        // Group code 0 holds the type name, code 5 the handle; both use group 0.
        defaultString = new CadStringParameter(0, 0);

        handleParameter = new CadStringParameter(5, 0);
        // Both go under the owner key "", which CadBaseOwned and CadBaseTable also use.
        addParameter("", defaultString);
        addParameter("", handleParameter);
        applicationCodes = new CadApplicationCodesContainer();
        xdataContainer = new CadXdataContainer();
        extensionItems = new List<Object>();
        setCodeValues(new List<CadCodeValue>());
    }

    /**
     * Adds the parameter.
     */
    public void addParameter(final String owner, final CadParameter parameter) {
        // Creates an owner's inner dictionary on first use, so owners need no prior registration.
        if (!parametersByName.containsKey(owner)) {
            parametersByName.addItem(owner, new CadDictionary<Integer, CadParameter>());
        }

        // The inner key is getType() at this moment; later changes to the parameter's type do not
        // move its entry. A null parameter throws here.
        parametersByName.get_Item(owner).addItem(parameter.getType(), parameter);
    }

    /**
     * The application codes.
     */
    private CadApplicationCodesContainer applicationCodes;

    /**
     * The xdata container.
     */
    private CadXdataContainer xdataContainer;

    /**
     * The extension items.
     */
    private List<Object> extensionItems;
}
