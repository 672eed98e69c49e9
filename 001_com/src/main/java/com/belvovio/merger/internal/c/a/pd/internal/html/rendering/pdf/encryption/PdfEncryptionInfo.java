/*
 * Holds the settings that PdfEncryptionDictionary turns into encryption data: the user password,
 * the owner password, the permission flags and the algorithm. Values are stored exactly as given,
 * through the constructor or the setters, with no checks. The dictionary reads them once when it
 * is built, through the context's security object, so an invalid algorithm fails only at that
 * point. Changes made after that do not affect a dictionary that already exists.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.rendering.pdf.encryption;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/**
 * Objects of this type contain information for encrypting PDF document.
 */
@com.belvovio.merger.internal.c.a.pd.internal.api.Api
@Exported
@DocReference(
    documented = true,
    source = "origin",
    see = "",
    seeAlso = "",
    cref = "",
    code = "",
    id = "T:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo")
public class PdfEncryptionInfo
{
    /**
     * A null or empty value gives an empty user password, which is padded entirely from the
     * dictionary's padding bytes.
     */
    @Internal2
	@DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.mUserPassword")
    private String mUserPassword;

	/**
	 * A null or empty value makes the dictionary use the document ID bytes as the owner password.
	 */
	@Internal2
	@DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.mOwnerPassword")
    private String mOwnerPassword;

	/**
	 * A bitwise OR of PdfPermissions flags. The dictionary forces the reserved bits on and bits
	 * 0-1 off, so the value written as /P differs from this raw value.
	 */
	@Internal2
	@DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.mPermissions")
    private int mPermissions;

	/**
	 * Expected to hold a PdfEncryptionAlgorithm constant. This class accepts any int, but the
	 * dictionary constructor throws ArgumentException2 for anything other than RC4_40 or RC4_128.
	 */
	@Internal2
	@DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.mEncryptionAlgorithm")
    private int mEncryptionAlgorithm;

    /**
     * Gets PDF encryption algorithm.
     * @return encryption algorithm
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "P:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.EncryptionAlgorithm")
    public final int getEncryptionAlgorithm()
    {
        return mEncryptionAlgorithm;
    }

    /**
     * Sets PDF encryption algorithm.
     * @param value encryption algorithm
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "P:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.EncryptionAlgorithm")
    public final void setEncryptionAlgorithm(int value)
    {
        // Stores the value without validation; the dictionary checks it only when it is
        // constructed.
        mEncryptionAlgorithm = value;
    }

    /**
     * Gets PDF encryption owner's password.
     * @return owner's password
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "P:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.OwnerPassword")
    public final String getOwnerPassword()
    {
        return mOwnerPassword;
    }

    /**
     * Sets PDF encryption owner's password.
     * @param value owner's password
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "P:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.OwnerPassword")
    public final void setOwnerPassword(String value)
    {
        // Setting null or an empty string takes the document ID path described on the field.
        mOwnerPassword = value;
    }

    /**
     * Gets PDF encryption available operations.
     * @return available operations
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "P:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.Permissions")
    public final int getPermissions()
    {
        return mPermissions;
    }

    /**
     * Sets PDF encryption available operations.
     * @param value available operations
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "P:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.Permissions")
    public final void setPermissions(int value)
    {
        // The flags are not masked here. Example: PrintDocument | FillForm is stored as 260, and
        // the dictionary later turns it into 260 | -3904 = -3644 for RC4_128.
        mPermissions = value;
    }

    /**
     * Gets PDF encryption user's password.
     * @return user's password
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "P:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.UserPassword")
    public final String getUserPassword()
    {
        return mUserPassword;
    }

    /**
     * Sets PDF encryption user's password.
     * @param value user's password
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "P:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.UserPassword")
    public final void setUserPassword(String value)
    {
        // Setting null has the same effect as setting an empty string once the dictionary reads
        // the value.
        mUserPassword = value;
    }

    /**
     * Initializes new instance of the PDF encryption information object.
     * @param userPassword document's user password
     * @param ownerPassword document's owner password
     * @param permissions PDF operation permissions
     * @param encAlgorithm PDF encryption algorithm
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @Exported
    @DocReference(
        documented = true,
        source = "none|  matchedAsWithOrder| matchedAsWithoutParams",
        see = "",
        seeAlso = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.#ctor(#4)",
        cref = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.#ctor",
        code = "",
        id = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionInfo.#ctor(string,string,PdfPermissions,PdfEncryptionAlgorithm)")
    public PdfEncryptionInfo(String userPassword, String ownerPassword, int permissions, int encAlgorithm) {
        super();
	// Copies all four arguments as they are; nullable passwords and out-of-range ints are all
	// accepted.
	mUserPassword = userPassword;
	        mOwnerPassword = ownerPassword;
	        mPermissions = permissions;
	        mEncryptionAlgorithm = encAlgorithm;
    }
}
