/*
 * Integer constants naming the hash algorithms for digital signatures. A static block registers
 * each display name with its value in EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(reference = "T:Aspose.Html.Rendering.Pdf.PdfDigitalSignatureHashAlgorithmCore")
public final class PdfDigitalSignatureHashAlgorithm extends EnumBase {
	/**
	 * Private and empty, so no instances exist; callers use the int constants directly.
	 */
	private PdfDigitalSignatureHashAlgorithm() {
	}

	public static final int SHA1 = 0;

	public static final int SHA256 = 1;

	public static final int SHA384 = 2;

	public static final int SHA512 = 3;

	public static final int MD5 = 4;

	static {
		{
			// Runs once when the class initializes. Each name must stay paired with the same
			// number as its constant, otherwise name and value lookups through EnumBase would
			// disagree with the constants.
			EnumBase.register(new EnumBase.EnumEntryBuilder(PdfDigitalSignatureHashAlgorithm.class, Integer.class) {
				{
					addEntry("Sha1", 0L);
					addEntry("Sha256", 1L);
					addEntry("Sha384", 2L);
					addEntry("Sha512", 3L);
					addEntry("Md5", 4L);
				}
			});
		}
	}
}
