/*
 * Writes a resource block as a 4-byte type signature, a 2-byte id, a length-prefixed name padded
 * to even size, a 4-byte data size, the subclass's data from saveData, and one pad byte when the
 * data length is odd. getSize adds up the lengths of these same fields. setCacheMode picks between
 * two hooks that subclasses may override.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.W.x;
import com.belvovio.merger.internal.c.a.i.internal.dA.e;
import com.belvovio.merger.internal.c.a.i.internal.hp.aV;
import com.belvovio.merger.internal.c.a.i.internal.ie.l;

public abstract class ResourceBlock
{
    private short id;
    private String name;
    private int cacheMode;

    private e parent;
    
    /**
     * Gets or sets the identifier of resource block.
     * 
     * @return The id of the block.
     */
    public short getID() {
        return this.id;
    }

    public void setID(short value) {
        this.id = value;
    }
    
    /// <summary>
    /// Sets the resource block name.
    /// </summary>
    public void setName(String name)
    {
        this.name = name;
    }
    
    public abstract int getDataSize();

    /// <summary>
    /// Calculates the block size.
    /// </summary>
    public int getSize()
    {
        int nameSize = 2;
        if (this.name != null)
        {
            int nameLength = com.belvovio.merger.internal.c.a.i.internal.ie.l.x().b(this.name);
            // One length byte plus the text, padded to an even total: length 5 gives 5 + 0 + 1 =
            // 6, length 4 gives 4 + 1 + 1 = 6.
            nameSize = nameLength + (nameLength + 1) % 2 + 1;
        }
        
        int dataSize = this.getDataSize();
        if (dataSize % 2 != 0)
        {
            dataSize++;
        }
        
        // A block with no name and 3 data bytes gives 4 + 2 + 2 + 4 + 4 = 16.
        return /*type*/4 + /*id*/2 + nameSize + /*data size*/4 + dataSize;
    }

    public void setCacheMode(int value) {
        this.cacheMode = value;
        
        // Only mode 1 starts caching; any other value stops it.
        if (this.cacheMode == 1) {
            this.cacheData();
        } else {
            this.stopDataCache();
        }
    }

    public void setParent(e parent) {
        this.parent = parent;
    }

    public void save(com.belvovio.merger.internal.c.a.i.StreamContainer stream)
    {
        // Runs before any byte is written, so a subclass can check its fields first.
        this.validateValues();
        stream.write(x.a(943868237));
        stream.write(x.a(this.id));
        if (aV.b(this.name)) {
            stream.write(new byte[2]);
        } else {
            byte[] bytes = com.belvovio.merger.internal.c.a.i.internal.ie.l.x().c(this.name);
            int length =  (int)bytes.length;
            // The name length is stored in a single byte, so longer names are cut to 255 bytes.
            if (length > 255)
            {
                length = 255;
            }
            
            stream.writeByte((byte) length);
            stream.write(bytes, 0, length);
            if ((length + 1) % 2 != 0)
            {
                stream.writeByte((byte)0);
            }
        }
        
        stream.write(x.a(this.getDataSize()));
        this.saveData(stream);
        
        // The size field above holds the unpadded count; only the stream gets the extra byte.
        if (this.getDataSize() % 2 != 0)
        {
            stream.writeByte((byte)0);
        }
    }

    public void validateValues()
    {
    }

    protected abstract void saveData(com.belvovio.merger.internal.c.a.i.StreamContainer stream);

    protected void cacheData() {
    }
    
    protected void stopDataCache() {
    }
}
