/*
 * Stores the parts of a proxy entity and writes them through DwgWriter. These parts are version
 * numbers, flag and size tags, raw byte chunks and four lists of handle strings. readGraphics
 * feeds the entity data chunk to GraphicReader to get decoded Entity3D objects. writeTo resets two
 * defaults, then writes the header and subclass marker, the version, owner count and flags, and
 * the entity data with a size tag whose kind depends on the document version. It then writes the
 * graphic blocks, each handle list under its own group code, the reactor count and the end marker.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writer.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.reader.ReaderContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.BinaryChunk;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.LongValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitor.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

import java.util.Iterator;

/**
 Proxy entity.
*/
public class ProxyEntity extends DwgEntity {
    /**
     * objectVersion and entityVersion are wrapped in IntTag objects; their int accessors read and
     * write the tag values rather than replacing the tags.
     */
    private final IntTag objectVersion = (IntTag)PropertyFactory.create(90, this, "AcDbProxyEntity");
    private final IntTag entityVersion = (IntTag)PropertyFactory.create(91, this, "AcDbProxyEntity");
    /**
     * Size tag with code 92, used instead of dataSizeLong when the document version is below 8;
     * writeTo overwrites its value with the entity data length.
     */
    private IntTag dataSize = (IntTag)PropertyFactory.create(92);
    /**
     * Code 160 counterpart of dataSize, used for document version 8 and above.
     */
    private LongValue dataSizeLong = (LongValue)PropertyFactory.create(160);
    private IntTag bitFlags;
    private LongValue bitSizeLong;
    private BinaryChunk graphicData;
    private BinaryChunk entityData;
    private LongValue extraSize;
    private BinaryChunk graphicDataCopy;
    private ItemList<StringTag> softPointers;
    private ItemList<StringTag> hardPointers;
    private ItemList<StringTag> softOwners;
    private ItemList<StringTag> hardOwners;
    /**
     * These three tags are final and are reached only through value accessors, whereas setters can
     * swap out most of the other tag fields.
     */
    private final IntTag reactorCount;
    private final IntTag ownerCount;
    private final ShortTag proxyFlags;
    /**
     * When this is null or empty, writeTo falls back to the literal subclass name for the 100
     * marker.
     */
    private String className;

    public ProxyEntity() {
        // Byte chunks start with empty arrays, so the length tests in writeTo skip the data blocks
        // until real bytes are set. entityData and graphicData both carry code 310, the copy
        // carries 311.
        this.entityData = new BinaryChunk(310, 1);
        this.entityData.setData(new byte[0]);
        this.extraSize = (LongValue)PropertyFactory.create(162);
        this.graphicDataCopy = new BinaryChunk(311, 1);
        this.graphicDataCopy.setData(new byte[0]);
        this.bitFlags = (IntTag)PropertyFactory.create(93);
        this.bitSizeLong = (LongValue)PropertyFactory.create(161);
        this.graphicData = new BinaryChunk(310, 1);
        this.graphicData.setData(new byte[0]);
        this.softPointers = new ItemList<StringTag>();
        this.hardPointers = new ItemList<StringTag>();
        this.softOwners = new ItemList<StringTag>();
        this.hardOwners = new ItemList<StringTag>();
        this.reactorCount = (IntTag)PropertyFactory.create(94, this, "AcDbProxyEntity");
        this.ownerCount = (IntTag)PropertyFactory.create(95, this, "AcDbProxyEntity");
        this.proxyFlags = (ShortTag)PropertyFactory.create(70, this, "AcDbProxyEntity");
        setTypeCode(3);
    }

    public final int getObjectVersion() {
        return this.objectVersion.getValue();
    }

    public final void setObjectVersion(int value) {
        this.objectVersion.setValue(value);
    }

    public final int getEntityVersion() {
        return this.entityVersion.getValue();
    }

    public final void setEntityVersion(int value) {
        this.entityVersion.setValue(value);
    }

    /**
     * Getters return the live tag or list, so changes made through them show up in the next
     * writeTo. The values of dataSize and dataSizeLong are replaced on each write.
     */
    public final IntTag getDataSize() {
        return this.dataSize;
    }

    public final void setDataSize(IntTag value) {
        this.dataSize = value;
    }

    public final LongValue getDataSizeLong() {
        return this.dataSizeLong;
    }

    public final void setDataSizeLong(LongValue value) {
        this.dataSizeLong = value;
    }

    public final IntTag getBitFlags() {
        return this.bitFlags;
    }

    public final void setBitFlags(IntTag value) {
        this.bitFlags = value;
    }

    public final LongValue getBitSizeLong() {
        return this.bitSizeLong;
    }

    public final void setBitSizeLong(LongValue value) {
        this.bitSizeLong = value;
    }

    public final LongValue getExtraSize() {
        return this.extraSize;
    }

    public final void setExtraSize(LongValue value) {
        this.extraSize = value;
    }

    public final BinaryChunk getGraphicData() {
        return this.graphicData;
    }

    public final void setGraphicData(BinaryChunk value) {
        this.graphicData = value;
    }

    public final BinaryChunk getEntityData() {
        return this.entityData;
    }

    public final void setEntityData(BinaryChunk value) {
        this.entityData = value;
    }

    public final BinaryChunk getGraphicDataCopy() {
        return this.graphicDataCopy;
    }

    public final void setGraphicDataCopy(BinaryChunk value) {
        this.graphicDataCopy = value;
    }

    /**
     * The four handle lists start empty. Setters replace the list object, and writeTo iterates
     * whatever list is held at write time.
     */
    public final ItemList<StringTag> getSoftPointers() {
        return this.softPointers;
    }

    public final void setSoftPointers(ItemList<StringTag> value) {
        this.softPointers = value;
    }

    public final ItemList<StringTag> getHardPointers() {
        return this.hardPointers;
    }

    public final void setHardPointers(ItemList<StringTag> value) {
        this.hardPointers = value;
    }

    public final ItemList<StringTag> getSoftOwners() {
        return this.softOwners;
    }

    public final void setSoftOwners(ItemList<StringTag> value) {
        this.softOwners = value;
    }

    public final ItemList<StringTag> getHardOwners() {
        return this.hardOwners;
    }

    public final void setHardOwners(ItemList<StringTag> value) {
        this.hardOwners = value;
    }

    public final int getReactorCount() {
        return this.reactorCount.getValue();
    }

    public final void setReactorCount(int value) {
        this.reactorCount.setValue(value);
    }

    public final int getOwnerCount() {
        return this.ownerCount.getValue();
    }

    public final void setOwnerCount(int value) {
        this.ownerCount.setValue(value);
    }

    public final short getProxyFlags() {
        return this.proxyFlags.getValue();
    }

    public final void setProxyFlags(short value) {
        this.proxyFlags.setValue(value);
    }

    public final String getClassName() {
        return this.className;
    }

    public final void setClassName(String value) {
        this.className = value;
    }

    /**
     * Parses the bytes of entityData with a fresh GraphicReader. An empty chunk gives an empty
     * list, and a chunk whose leading size word differs from its length throws.
     */
    public final ItemList<Entity3D> readGraphics(ReaderContext context) {
        return (new GraphicReader(this.entityData.getData(), context)).readObjects();
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Called at the start of each writeTo, so any object version or reactor count set earlier is
     * replaced by 498 and 0 before writing.
     */
    private void initDefaults() {
        setObjectVersion(498);
        setReactorCount(0);
    }

    @Override
    public void writeTo(DwgWriter dwgWriter, BinaryWriter binaryWriter) {
        initDefaults();
        writeEntityHeader(dwgWriter, binaryWriter, null, true);
        // A className of null or "" writes "AcDbProxyEntity"; any other text is written as given.
        dwgWriter.writeString(binaryWriter, "100", StringHelper.isNullOrEmpty(this.className) ? "AcDbProxyEntity" : this.className);
        dwgWriter.writeInt(objectRef, binaryWriter, 90, this.getObjectVersion(), "AcDbProxyEntity");
        dwgWriter.writeInt(objectRef, binaryWriter, 91, this.getEntityVersion(), "AcDbProxyEntity");
        dwgWriter.writeInt(objectRef, binaryWriter, 95, this.getOwnerCount(), "AcDbProxyEntity");
        dwgWriter.writeInt(objectRef, binaryWriter, 70, this.getProxyFlags(), "AcDbProxyEntity");
        // The size tag and bytes are written only when entityData is non-empty. For a 1200-byte
        // chunk at document version 7, the code 92 IntTag gets 1200. At version 8 or higher, the
        // code 160 LongValue gets 1200L instead. Only one of the two is emitted.
        if (this.entityData.getData().length > 0) {
            if (dwgWriter.getDocument().getHeader().getVersion() < 8) {
                this.dataSize.setValue(this.entityData.getData().length);
                dwgWriter.writeTag(binaryWriter, this.dataSize);
            } else {
                this.dataSizeLong.setValue((long)this.entityData.getData().length);
                dwgWriter.writeTag(binaryWriter, this.dataSizeLong);
            }

            dwgWriter.writeBytes(this.entityData.getData(), binaryWriter);
        }

        // extraSize is written on every call, whatever the chunk lengths.
        dwgWriter.writeTag(binaryWriter, this.extraSize);
        if (this.graphicData.getData().length > 0) {
            dwgWriter.writeBytes(this.graphicDataCopy.getData(), binaryWriter, 311);
        }

        // bitFlags and bitSizeLong come before the graphic bytes and are written even when
        // graphicData is empty.
        dwgWriter.writeTag(binaryWriter, this.bitFlags);
        dwgWriter.writeTag(binaryWriter, this.bitSizeLong);
        if (this.graphicData.getData().length > 0) {
            dwgWriter.writeBytes(this.graphicData.getData(), binaryWriter);
        }

        // Handle lists go out in a fixed order: hard owners as 360, soft pointers as 330, hard
        // pointers as 340, soft owners as 350. Each item is written as its string value, and an
        // empty list writes nothing.
        Iterator<StringTag> hardOwnerIterator = this.hardOwners.iterator();
        try {
            while (hardOwnerIterator.hasNext()) {
                StringTag item = hardOwnerIterator.next();
                dwgWriter.writeString(binaryWriter, GroupCodes.of(360), item.getValue());
            }
        } finally {
            // Release the iterator if it holds resources
            if (TypeHelper.isInstanceOf(hardOwnerIterator, Disposable.class)) {
                ((Disposable)hardOwnerIterator).dispose();
            }
        }

        Iterator<StringTag> softPointerIterator = this.softPointers.iterator();
        try {
            while (softPointerIterator.hasNext()) {
                StringTag item = softPointerIterator.next();
                dwgWriter.writeString(binaryWriter, GroupCodes.of(330), item.getValue());
            }
        } finally {
            if (TypeHelper.isInstanceOf(softPointerIterator, Disposable.class)) {
                ((Disposable)softPointerIterator).dispose();
            }
        }

        Iterator<StringTag> hardPointerIterator = this.hardPointers.iterator();
        try {
            while (hardPointerIterator.hasNext()) {
                StringTag item = hardPointerIterator.next();
                dwgWriter.writeString(binaryWriter, GroupCodes.of(340), item.getValue());
            }
        } finally {
            if (TypeHelper.isInstanceOf(hardPointerIterator, Disposable.class)) {
                ((Disposable)hardPointerIterator).dispose();
            }
        }

        Iterator<StringTag> softOwnerIterator = this.softOwners.iterator();
        try {
            while (softOwnerIterator.hasNext()) {
                StringTag item = softOwnerIterator.next();
                dwgWriter.writeString(binaryWriter, GroupCodes.of(350), item.getValue());
            }
        } finally {
            if (TypeHelper.isInstanceOf(softOwnerIterator, Disposable.class)) {
                ((Disposable)softOwnerIterator).dispose();
            }
        }

        // The reactor count, reset to 0 by initDefaults, and the end marker close the record after
        // all handle lists.
        dwgWriter.writeInt(objectRef, binaryWriter, 94, this.getReactorCount(), "AcDbProxyEntity");
        dwgWriter.writeTag(binaryWriter, this.getEndMarker());
    }
}
