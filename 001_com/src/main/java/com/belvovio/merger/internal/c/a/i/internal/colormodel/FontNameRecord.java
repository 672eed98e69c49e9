/*
 * Holds one font name record (platform, encoding and language IDs, family, subfamily and full
 * names, and a name offset and length) and serializes it to a StreamContainer. write emits the
 * fields in a fixed order: platform ID, encoding ID, the family, subfamily and full names, then
 * language ID, offset and length. getByteLength predicts the size of that output, so the two
 * methods must change together. Apart from the null check on the stream, no field is validated.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.vendor.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.psd.links.DataWriter;

public class FontNameRecord {
    private short platformId;
    private int encodingId;
    private String familyName;
    private String subfamilyName;
    private String fullName;
    private short languageId;
    private int nameOffset;
    private int nameLength;
    
    public short getPlatformId() {
        return platformId;
    }
    
    public void setPlatformId(short value) {
        platformId = value;
    }
    
    public int getEncodingId() {
        return encodingId;
    }
    
    public void setEncodingId(int value) {
        encodingId = value;
    }
    
    public String getFamilyName() {
        return familyName;
    }
    
    public void setFamilyName(String value) {
        familyName = value;
    }
    
    public String getSubfamilyName() {
        return subfamilyName;
    }
    
    public void setSubfamilyName(String value) {
        subfamilyName = value;
    }
    
    public String getFullName() {
        return fullName;
    }
    
    public void setFullName(String value) {
        fullName = value;
    }
    
    public short getLanguageId() {
        return languageId;
    }
    
    public void setLanguageId(short value) {
        languageId = value;
    }
    
    public int getNameOffset() {
        return nameOffset;
    }
    
    public void setNameOffset(int value) {
        nameOffset = value;
    }
    
    public int getNameLength() {
        return nameLength;
    }
    
    public void setNameLength(int value) {
        nameLength = value;
    }
    
    /**
     * The constants must equal the bytes ByteConverter produces for the leading short and int (6)
     * and for the trailing short and two ints (10). The strings are summed here in a different
     * order from write, which does not change the total.
     */
    public int getByteLength() {
        return 6 + DataWriter.getEncodedLength(subfamilyName) + DataWriter.getEncodedLength(familyName)
               + DataWriter.getEncodedLength(fullName) + 10;
    }
    
    public void write(StreamContainer s) {
        // A null stream is rejected with ArgumentNullException before any field is written.
        if (s == null) {
            throw new ArgumentNullException("streamContainer");
        }
        
        s.write(ByteConverter.shortToBytes(this.platformId));
        s.write(ByteConverter.intToBytes(encodingId));
        
        // getByteLength relies on DataWriter.getEncodedLength matching what writeString emits for
        // the same string, including a null name.
        DataWriter.writeString(s, familyName);
        DataWriter.writeString(s, subfamilyName);
        DataWriter.writeString(s, fullName);
        
        s.write(ByteConverter.shortToBytes(this.languageId));
        s.write(ByteConverter.intToBytes(nameOffset));
        s.write(ByteConverter.intToBytes(nameLength));
    }
}
