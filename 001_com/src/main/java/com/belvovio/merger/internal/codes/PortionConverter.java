/*
 * Converts between DataItem descriptors and runtime elements, supporting the single type name "t".
 * Reading strips any prefix through the first colon. Writing emits the name with an "m:" prefix
 * and passes the stored portion format to the data converter. Any other name raises
 * NotSupportedException.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.NotSupportedException;
import com.belvovio.merger.internal.codes.internal.common.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.data.DataObject;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

class PortionConverter {
    /**
     * Null when the no-argument constructor is used. It is passed unchanged to
     * RuntimeElementConverter.toData.
     */
    private final IPortionFormat format;
    /**
     * Shared lookup in which "t" resolves to index 0. Unknown names fall to the default branch.
     */
    private static final NameIndexMap typeIndex = new NameIndexMap("t");

    public PortionConverter() {
        this.format = null;
    }

    public PortionConverter(IPortionFormat format) {
        this.format = format;
    }


    public final RuntimeObject convertToRuntime(DataItem item)
    {
        String itemType = item.getType();
        // For "m:t" the colon is at index 1, leaving "t". A type without a colon is looked up as
        // is. The error message reports the full, unstripped type.
        int colonIdx = StringHelper.indexOf(item.getType(), ':');
        if (colonIdx != -1)
        {
            itemType = StringHelper.substring(item.getType(), colonIdx +1);
        }

        switch (typeIndex.indexOf(itemType))
        {
            case 0: // t
                // The item's value must be a DataObject for this cast.
                return RuntimeElementConverter.fromData((DataObject)item.getValue());
            default:
                throw new NotSupportedException(StringHelper.format("The type {0} not yet supported", new Object[]{item.getType()}));
        }
    }

    public final DataItem convertToDescriptor(RuntimeObject value)
    {
        // The value must be a RuntimeElement. Its registered name, not its Java class, selects the
        // branch.
        String name = RuntimeElementNames.getName((RuntimeElement)value);
        switch (typeIndex.indexOf(name))
        {
            case 0: // t
                // The name "t" produces the descriptor type "m:t", which convertToRuntime strips
                // back to "t".
                return new DataItem(StringHelper.format("m:{0}", new Object[]{name}), RuntimeElementConverter.toData((RuntimeElement)value, format));
            default:
                throw new NotSupportedException(StringHelper.format("The type {0} not yet supported", new Object[]{name}));
        }
    }
}
