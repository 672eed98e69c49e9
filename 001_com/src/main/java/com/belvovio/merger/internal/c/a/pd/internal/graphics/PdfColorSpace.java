/*
 * Defines exactly five shared, unchangeable PDF color-space descriptors, each pairing a full name,
 * a short name and a count of color components, and exposes them through static getters. The
 * constructor is private and only the static fields below call it, so these five objects are the
 * only instances and callers can compare them by reference. fromColorModel maps an integer
 * color-model code onto three of them and rejects every other code. All fields are final and set
 * once in the constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace")
public class PdfColorSpace 
{
	/**
	 * Four components per color sample, one for each ink.
	 */
	@Internal
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.gDeviceCmyk")
    private static final PdfColorSpace deviceCmyk = new PdfColorSpace("DeviceCMYK", "CMYK", 4);
	/**
	 * One component per sample, the gray level.
	 */
	@Internal
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.gDeviceGray")
    private static final PdfColorSpace deviceGray = new PdfColorSpace("DeviceGray", "G", 1);
	/**
	 * Three components per sample: red, green and blue.
	 */
	@Internal
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.gDeviceRgb")
    private static final PdfColorSpace deviceRgb = new PdfColorSpace("DeviceRGB", "RGB", 3);
	/**
	 * One component per sample, like gray, because each sample is a single value rather than a
	 * color triple.
	 */
	@Internal
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.gIndexed")
    private static final PdfColorSpace indexed = new PdfColorSpace("Indexed", "I", 1);
	/**
	 * Zero components, so code sizing sample data from getComponents gets no per-sample values for
	 * this space.
	 */
	@Internal
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.gPattern")
    private static final PdfColorSpace pattern = new PdfColorSpace("Pattern", StringHelper.Empty, 0);

	/**
	 * Number of color values making up one sample, for example 3 for DeviceRGB; never changes
	 * after construction.
	 */
	@Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.mComponents")
    private final int components;
	/**
	 * Full color-space name as written here, such as "DeviceRGB".
	 */
	@Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.mFullName")
    private final String fullName;
	/**
	 * Abbreviated name paired with the full name, such as "RGB" for DeviceRGB.
	 */
	@Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.mShortName")
    private final String shortName;

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.Components")
    public final int getComponents() 
    {
        return components;
    }

    @PropertyMarker
    @ApiType
    @Static
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.DeviceCmyk")
    public static PdfColorSpace getDeviceCmyk() 
    {
        return deviceCmyk;
    }

    @PropertyMarker
    @ApiType
    @Static
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.DeviceGray")
    public static PdfColorSpace getDeviceGray() 
    {
        return deviceGray;
    }

    @PropertyMarker
    @ApiType
    @Static
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.DeviceRgb")
    public static PdfColorSpace getDeviceRgb() 
    {
        return deviceRgb;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.FullName")
    public final String getFullName() 
    {
        return fullName;
    }

    @PropertyMarker
    @ApiType
    @Static
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.Indexed")
    public static PdfColorSpace getIndexed() 
    {
        return indexed;
    }

    @PropertyMarker
    @ApiType
    @Static
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.Pattern")
    public static PdfColorSpace getPattern() 
    {
        return pattern;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.ShortName")
    public final String getShortName() 
    {
        return shortName;
    }

	@Internal
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.#ctor(string,string,int)")
	private PdfColorSpace(String name, String shortName, int components) 
	{
		this.fullName = name;
		this.shortName = shortName;
		this.components = components;
	}

	/**
	 * Maps 0 to DeviceRGB, 1 to Indexed and 2 to DeviceGray, returning the shared instances; for
	 * example fromColorModel(2) yields the gray space with 1 component. Any other code, such as 3
	 * or -1, throws NotSupportedException2, and DeviceCMYK and Pattern are never returned from
	 * here.
	 */
	@ApiType
	@Static
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfColorSpace.FromColorModel(ColorModel)")
	public static PdfColorSpace fromColorModel(int colorModel)
	{
		switch (colorModel)
		{
			case 0:
				return PdfColorSpace.getDeviceRgb();
			case 1:
				return PdfColorSpace.getIndexed();
			case 2:
				return PdfColorSpace.getDeviceGray();
			default:
				throw new NotSupportedException2("Unknown bitmap color space.");
		}
	}
}
