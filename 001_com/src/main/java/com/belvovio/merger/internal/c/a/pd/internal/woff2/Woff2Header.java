package com.belvovio.merger.internal.c.a.pd.internal.woff2;

import com.belvovio.merger.internal.c.a.pd.internal.types.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

/**
* Represents a WOFF2 header
*
*/
@Serializable2
@ApiType
@DocReference(name = "T:Aspose.Html.Font.WOFF2.Woff2Header")
public class Woff2Header extends ObjectBase {
 
	/**
	* Major version
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.MajorVersion")
	public long majorVersion;
 
	/**
	* Meta length
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.MetaLength")
	public long metaLength;
 
	/**
	* Meta offset
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.MetaOffset")
	public long metaOffset;
 
	/**
	* Meta original length
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.MetaOrigLength")
	public long metaOrigLength;
 
	/**
	* Minor version
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.MinorVersion")
	public long minorVersion;
 
	/**
	* Number of tables
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.NumTables")
	public long numTables;
 
	/**
	* Private length
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.PrivLength")
	public long privLength;
 
	/**
	* Private offset
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.PrivOffset")
	public long privOffset;
 
	/**
	* Reserved
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.Reserved")
	public int reserved;
 
	/**
	* SFNT version
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.SfntVersion")
	public long sfntVersion;
 
	/**
	* WOFF2 signature
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.Signature")
	public long signature;
 
	/**
	* Total compressed size
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.TotalCompressedSize")
	public long totalCompressedSize;
 
	/**
	* Total SFNT size
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.TotalSfntSize")
	public long totalSfntSize;
 
	/**
	* File size
	* 
	*/
    @ApiType
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.Woff2Header.Woff2FileSize")
	public long woff2FileSize;
 
    /**
     * Overwrites every field of obj, which must not be null. A field added to this class must also
     * be added here and in isEqualTo, or duplicate, clone and equals will silently ignore it.
     */
    public void copyTo(Woff2Header obj) {
        obj.majorVersion = majorVersion;
        obj.metaLength = metaLength;
        obj.metaOffset = metaOffset;
        obj.metaOrigLength = metaOrigLength;
        obj.minorVersion = minorVersion;
        obj.numTables = numTables;
        obj.privLength = privLength;
        obj.privOffset = privOffset;
        obj.reserved = reserved;
        obj.sfntVersion = sfntVersion;
        obj.signature = signature;
        obj.totalCompressedSize = totalCompressedSize;
        obj.totalSfntSize = totalSfntSize;
        obj.woff2FileSize = woff2FileSize;
    }
 
	/**
	* Creates the object duplicate
	* 
	*/
    public Woff2Header duplicate() {
        // The copy is only as complete as copyTo. It shares nothing mutable with this instance,
        // since all fields are primitives.
        Woff2Header obj = new Woff2Header();
        copyTo(obj);
        return obj;
    }
 
	/**
	* Creates the object duplicate
	* 
	*/
	@Override
	public Object clone() {
		// Does not call super.clone. A subclass instance therefore clones to a plain Woff2Header.
		return duplicate();
	}
 
    /**
     * Compares the same fourteen fields that copyTo copies, all by value. The two lists must be
     * kept in step.
     */
    private boolean isEqualTo(Woff2Header value) {
        return value.majorVersion == majorVersion
                && value.metaLength == metaLength
                && value.metaOffset == metaOffset
                && value.metaOrigLength == metaOrigLength
                && value.minorVersion == minorVersion
                && value.numTables == numTables
                && value.privLength == privLength
                && value.privOffset == privOffset
                && value.reserved == reserved
                && value.sfntVersion == sfntVersion
                && value.signature == signature
                && value.totalCompressedSize == totalCompressedSize
                && value.totalSfntSize == totalSfntSize
                && value.woff2FileSize == woff2FileSize;
    }
 
    /**
     * Tests if the value parameter is equal to the current object
     *
     * @param value The value to compare
     *
     * @return Returns true if the objects are identical, otherwise false.
     */
	@Override
	public boolean equals(Object value) {
        // A null argument is never equal, whatever this instance holds.
        if (ObjectExtensions2.referenceEquals(null, value)) {
            return false;
        }
        // Comparing an instance with itself returns true without comparing fields.
        if (ObjectExtensions2.referenceEquals(this, value)) {
            return true;
        }
        // Subclass instances pass this test and are then compared on the header fields alone.
        if (!(value instanceof Woff2Header)) {
            return false;
        }
		return isEqualTo((Woff2Header)value);
	}
 
	@Override
	public int hashCode() {
		return java.util.Objects.hash(majorVersion, metaLength, metaOffset, metaOrigLength, minorVersion,
				numTables, privLength, privOffset, reserved, sfntVersion, signature,
				totalCompressedSize, totalSfntSize, woff2FileSize);
	}
 
	/**
	* Tests if the left parameter is equal the right parameter
	* 
	* @param  a The first parameter to compare
	* @param  b The second parameter to compare
	* @return Returns true if the a is equal to the b, otherwise false.
	*/
	public static boolean areEqual(Woff2Header a, Woff2Header b) {
		// a must not be null, or this throws NullPointerException. A null b gives false.
		return a.equals(b);
	}
 
	/**
	* Creates the object duplicate
	* 
	*/
	@Override
	public Object Clone() {
		// Same result as clone(): a new, independent Woff2Header, never a subclass instance.
		return duplicate();
	}
 
	/**
	* Copies the values of the current instance to the target object
	* 
	* @param memberwiseClone Target object
	*/
	@Override
	public void CloneTo(Object memberwiseClone) {
		// The argument must be a Woff2Header, or the cast throws ClassCastException. A null
		// argument gets past the cast and then fails with NullPointerException inside copyTo.
		copyTo((Woff2Header)memberwiseClone);
	}
}
