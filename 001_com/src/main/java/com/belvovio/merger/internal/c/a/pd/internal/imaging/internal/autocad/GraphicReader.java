/*
 * Parses a binary stream of graphic records into a list of Entity3D objects. readObjects checks
 * that the leading size word matches the buffer and reads a record count. For each record it reads
 * an 8-byte header, copies the payload into its own array and picks an entity class from the type
 * code. Each entity then decodes its own payload through read(). One cursor, position, is shared
 * by readObjects and readInt32 and only moves forward, so a reader serves a single pass over its
 * buffer.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.reader.ReaderContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.ByteReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.ArrayCopyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

public class GraphicReader {
    /**
     * Whole input buffer, including the leading size and count words; the constructor keeps the
     * reference as given.
     */
    private byte[] data;
    /**
     * Byte offset of the next read, advanced by 4 per readInt32 and by each payload length.
     */
    private int position;
    private ReaderContext context;

    public GraphicReader(byte[] data, ReaderContext context) {
        this.data = data;
        this.position = 0;
        this.context = context;
    }

    /**
     * Returns an empty list for null or under-4-byte input and throws on a size mismatch or a
     * truncated record. Trace for a 40-byte buffer holding 40, 2, then two records of size 16:
     * after the two header words position is 8. Record one reads its size and code, reaching 16,
     * then copies 8 bytes and reaches 24. Record two does the same and ends at 40. Bytes after the
     * last counted record are not examined.
     */
    public final ItemList<Entity3D> readObjects() {
        ItemList<Entity3D> entities = new ItemList<Entity3D>();
        if (this.data != null && this.data.length >= 4) {
            int size = this.readInt32();
            // The first word must equal the whole buffer length, so a buffer with extra or missing
            // bytes is rejected before any record is read.
            if (size != this.data.length) {
                throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception("Error. Incorect size of graphic data.");
            } else {
                // A count of zero or below skips the loop and yields an empty list.
                int count = this.readInt32();

                for (int i = 0; i < count; ++i) {
                    // Each record starts with its total size (including this 8-byte header) and a type code
                    if (this.data.length - this.position < 8) {
                        throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception("Error. Incorect size of graphic data.");
                    }
                    int objSize = this.readInt32();
                    int code = this.readInt32();
                    // Comparing against the remaining bytes, rather than adding objSize to
                    // position, keeps a huge size from overflowing int. The lower bound rejects
                    // sizes that would give a negative payload length.
                    if (objSize < 8 || objSize - 8 > this.data.length - this.position) {
                        throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception("Error. Incorect size of graphic object.");
                    }
                    // From here on, objSize is the payload length alone.
                    objSize -= 8;
                    byte[] objData = new byte[objSize];
                    ArrayCopyHelper.copy(this.data, this.position, objData, 0, objSize);
                    this.position += objSize;
                    Entity3D curObj = null;
                    // Codes with no case, including values between listed ones, become
                    // UnknownEntity, so every record still appears in the output list.
                    switch (code) {
                        case 2:
                            curObj = new Viewport(objData);
                            break;
                        case 4:
                            curObj = new Entity4(objData);
                            break;
                        case 6:
                            curObj = new Entity6(objData);
                            break;
                        case 7:
                            curObj = new Entity7(objData);
                            break;
                        case 10:
                            // Only codes 10, 11 and 38 receive the reader context; the others are
                            // built from their payload bytes alone.
                            curObj = new Entity10(objData, this.context);
                            break;
                        case 11:
                            curObj = new Entity11(objData, this.context);
                            break;
                        case 14:
                            curObj = new Entity14(objData);
                            break;
                        case 16:
                            curObj = new Entity16(objData);
                            break;
                        case 18:
                            curObj = new Entity18(objData);
                            break;
                        case 19:
                            curObj = new Entity19(objData);
                            break;
                        case 20:
                            curObj = new Entity20(objData);
                            break;
                        case 22:
                            curObj = new Entity22(objData);
                            break;
                        case 23:
                            curObj = new Entity23(objData);
                            break;
                        case 24:
                            curObj = new Entity24(objData);
                            break;
                        case 25:
                            curObj = new Entity25(objData);
                            break;
                        case 26:
                            curObj = new Entity26(objData);
                            break;
                        case 27:
                            curObj = new Entity27(objData);
                            break;
                        case 28:
                            curObj = new Entity28(objData);
                            break;
                        case 29:
                            curObj = new Entity29(objData);
                            break;
                        case 30:
                            curObj = new Entity30(objData);
                            break;
                        case 31:
                            curObj = new Entity31(objData);
                            break;
                        case 32:
                            curObj = new Entity32(objData);
                            break;
                        case 38:
                            curObj = new Entity38(objData, this.context);
                            break;
                        default:
                            curObj = new UnknownEntity(objData);
                            break;
                    }

                    // read() runs before the entity is added, so an exception it throws ends the
                    // whole parse and no partial list is returned.
                    curObj.read();
                    entities.addItem(curObj);
                }

                return entities;
            }
        } else {
            return entities;
        }
    }

    /**
     * Reads four bytes at the cursor through ByteReader and moves the cursor past them; bounds are
     * not checked here.
     */
    private int readInt32() {
        int res = ByteReader.readInt32(this.data, this.position);
        this.position += 4;
        return res;
    }
}
