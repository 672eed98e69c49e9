/*
 * Stores raster variable settings as one int tag (group code 90) and three short tags (group codes
 * 70, 71, 72), all created by PropertyFactory under AcDbRasterVariables. It also holds a list of
 * Vp8Residual pairs of Integer and ObjectHandle. The scalar accessors pass values straight through
 * to the final tags, while the handle map can be swapped as a whole.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.ObjectHandle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual;

/**
 * <p>Represents class to store raster variables data </p>
 */
public class RasterVariables extends DxfObject {
    private final IntTag classVersion;
    private final ShortTag displayFlag;
    private final ShortTag quality;
    private final ShortTag fileFormat;
    /**
     * Not final, unlike the tags, because setHandleMap replaces it. A new instance starts with an
     * empty list.
     */
    private ItemList<Vp8Residual<Integer, ObjectHandle>> handleMap;

    public RasterVariables() {
        setObjectType(62);
        handleMap = new ItemList<Vp8Residual<Integer, ObjectHandle>>();
        classVersion = (IntTag) PropertyFactory.create(90, this, "AcDbRasterVariables");
        // Codes 70, 71 and 72 belong in turn to the display flag, the quality and the file format.
        // Each getter returns the tag's short value as stored.
        displayFlag = (ShortTag) PropertyFactory.create(70, this, "AcDbRasterVariables");
        quality = (ShortTag) PropertyFactory.create(71, this, "AcDbRasterVariables");
        fileFormat = (ShortTag) PropertyFactory.create(72, this, "AcDbRasterVariables");
    }

    public final ItemList<Vp8Residual<Integer, ObjectHandle>> getHandleMap() {
        return handleMap;
    }

    public final void setHandleMap(ItemList<Vp8Residual<Integer, ObjectHandle>> value) {
        // Keeps the caller's list itself, so later edits to that list are visible through
        // getHandleMap.
        handleMap = value;
    }

    public final int getClassVersion() {
        return classVersion.getValue();
    }

    public final void setClassVersion(int value) {
        classVersion.setValue(value);
    }

    public final short getDisplayFlag() {
        return displayFlag.getValue();
    }

    public final void setDisplayFlag(short value) {
        displayFlag.setValue(value);
    }

    public final short getQuality() {
        return quality.getValue();
    }

    public final void setQuality(short value) {
        quality.setValue(value);
    }

    public final short getFileFormat() {
        return fileFormat.getValue();
    }

    public final void setFileFormat(short value) {
        fileFormat.setValue(value);
    }
}
