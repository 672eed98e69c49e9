/*
 * Holds the two values of a raster image definition reactor object: a string under group code 330
 * and an int under group code 90. Both are created by PropertyFactory under the
 * AcDbRasterImageDefReactor subclass.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.StringTag;

/**
 * <p>RasterImageDef reactor object</p>
 */
public class RasterImageDefReactor extends DxfObject {
    private final StringTag fileName;
    private final IntTag version;

    public RasterImageDefReactor() {
        setObjectType(53);
        // The tags are final and the accessors only read or set their values. The casts rely on
        // PropertyFactory returning a StringTag for 330 and an IntTag for 90; any other type fails
        // here with ClassCastException.
        fileName = (StringTag) PropertyFactory.create(330, this, "AcDbRasterImageDefReactor");
        version = (IntTag) PropertyFactory.create(90, this, "AcDbRasterImageDefReactor");
    }

    public final String getFileName() {
        return fileName.getValue();
    }

    public final void setFileName(String value) {
        fileName.setValue(value);
    }

    public final int getVersion() {
        return version.getValue();
    }

    public final void setVersion(int value) {
        version.setValue(value);
    }
}
