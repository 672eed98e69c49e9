/*
 * Models one table entry of a WOFF2 font as a flags byte, a tag string and two lengths, each
 * stored as given by its setter with no range or consistency checks. The flags byte packs two
 * fields: getIndexTagBits reads the low six bits and getTransformBits the top two. isTransformed
 * reads those top bits one way for the glyf and loca tags and another way for every other tag, so
 * its answer depends on both setTag and setFlags.
 */
package com.belvovio.merger.internal.c.a.pd.internal.woff2;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
* Represents a table entry in WOFF2 file
*
*/
@ApiType
@DocReference(name = "T:Aspose.Html.Font.WOFF2.TableEntryWoff2")
public class Woff2TableEntry {
 
    /**
     * Keeps bits 0 to 5; flags is a signed byte widened to long with sign extension, and masking
     * discards the extended bits, e.g. flags (byte)0xC5 gives index bits 5.
     */
    @Documented
    @Internal2
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.TableEntryWoff2.TagMask")
    private static final long TagMask = 0x3F;
 
    /**
     * Keeps bits 6 and 7 unshifted, so getTransformBits yields 0, 0x40, 0x80 or 0xC0 rather than 0
     * to 3; for (byte)0xC5 it yields 0xC0.
     */
    @Documented
    @Internal2
    @DocReference(name = "F:Aspose.Html.Font.WOFF2.TableEntryWoff2.TransformMask")
	private static final long TransformMask = 0xC0;
 
	/**
	* Flags
	* 
	*/
	@Internal2
	@DocReference(name = "F:Aspose.Html.Font.WOFF2.TableEntryWoff2._flags")
	private byte flags;
 
	/**
	* Original length
	* 
	*/
	@Internal2
	@DocReference(name = "F:Aspose.Html.Font.WOFF2.TableEntryWoff2._origLength")
	private long origLength;
 
	/**
	* Tag
	* 
	*/
	@Internal2
	@DocReference(name = "F:Aspose.Html.Font.WOFF2.TableEntryWoff2._tag")
	private String tag;
 
	/**
	* Transformed length
	* 
	*/
	@Internal2
	@DocReference(name = "F:Aspose.Html.Font.WOFF2.TableEntryWoff2._transformedLength")
	private long transformedLength;
 
	/**
	* Flags
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.Flags")
	public final byte getFlags() {
		return flags;
	}
 
	/**
	* Flags
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.Flags")
	public final void setFlags(byte value) {
		flags = value;
	}
 
	/**
	* Flags (0-5)
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.IndexTagBitsValue")
	public final long getIndexTagBits() {
		return flags & TagMask;
	}
 
	/**
	* Returns is transformed
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.IsTransformed")
	public final boolean isTransformed() {
		// Example: tag "glyf" with flags 0xC0 gives false and with flags 0x00 gives true; tag
		// "head" with flags 0x00 gives false and with 0x40 gives true.
		long flags = getTransformBits();
		// for glyf and loca both transform bits set means no transformation
		if (StringHelper.areEqual(tag, "glyf") || StringHelper.areEqual(tag, "loca")) {
			return flags != 0xC0;
		}
		return flags != 0x00;
	}
 
	/**
	* Original length
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.OriginalLength")
	public final long getOriginalLength() {
		return origLength;
	}
 
	/**
	* Original length
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.OriginalLength")
	public final void setOriginalLength(long value) {
		origLength = value;
	}

	/**
	* Tag
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.Tag")
	public final String getTag() {
		return tag;
	}
 
	/**
	* Tag
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.Tag")
	public final void setTag(String value) {
		tag = value;
	}
 
	/**
	* Transform bits (6,7)
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.TransformBitsValue")
	public final long getTransformBits() {
		return flags & TransformMask;
	}
 
	/**
	* Transformed length
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.TransformedLength")
	public final long getTransformedLength() {
		return transformedLength;
	}
 
	/**
	* Transformed length
	* 
	*/
	@PropertyMarker
	@Exported
	@DocReference(name = "P:Aspose.Html.Font.WOFF2.TableEntryWoff2.TransformedLength")
	public final void setTransformedLength(long value) {
		// Stored independently of the transform bits; nothing here checks it against the original
		// length or against isTransformed.
		transformedLength = value;
	}
}
