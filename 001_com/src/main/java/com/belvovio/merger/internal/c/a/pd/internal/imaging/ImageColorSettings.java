/*
 * Holds an immutable set of color mode, brightness and contrast, with brightness and contrast
 * clamped to the range 0 to 1 when constructed. The static helpers each compare one value against
 * the neutral setting, which is mode NONE and 0.5 for both levels. isDefault combines all three
 * helpers on the stored values.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@Exported
@DocReference(docId = "T:Aspose.Html.Common.Images.ImageColorSettings")
public class ImageColorSettings
{
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Common.Images.ImageColorSettings.mBrightness")
	private final float brightness;
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Common.Images.ImageColorSettings.mColorMode")
	private final int colorMode;
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Common.Images.ImageColorSettings.mContrast")
	private final float contrast;

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.ImageColorSettings.Brightness")
	public final float getBrightness()
	{
		return brightness;
	}

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.ImageColorSettings.ColorMode")
	public final int getColorMode()
	{
		return colorMode;
	}

	@PropertyMarker
	@Exported
	@DocReference(docId = "P:Aspose.Html.Common.Images.ImageColorSettings.Contrast")
	public final float getContrast()
	{
		return contrast;
	}

	@Exported
	@DocReference(docId = "M:Aspose.Html.Common.Images.ImageColorSettings.#ctor()")
	public ImageColorSettings()
	{
		// The neutral settings: no color mode and both levels at the midpoint, which isDefault
		// reports as true.
		this(ImageColorMode.NONE, 0.5F, 0.5F);
	}

	@Exported
	@DocReference(docId = "M:Aspose.Html.Common.Images.ImageColorSettings.#ctor(ImageColorModeCore,float,float)")
	public ImageColorSettings(int colorMode, float brightness, float contrast)
	{
		// The mode code is stored as given; it is not checked against the ImageColorMode
		// constants.
		this.colorMode = colorMode;
		// Values outside 0..1 are clamped, so 1.3 becomes 1.0 and -0.2 becomes 0.0; NaN fails both
		// comparisons and is kept as NaN.
		this.brightness = (brightness > 1.0F) ? 1.0F : (brightness < 0.0F) ? 0.0F : brightness;
		this.contrast = (contrast > 1.0F) ? 1.0F : (contrast < 0.0F) ? 0.0F : contrast;
	}

	@Exported
	@DocReference(docId = "M:Aspose.Html.Common.Images.ImageColorSettings.IsDefault()")
	public final boolean isDefault()
	{
		return isDefaultColorMode(getColorMode()) && isDefaultBrightness(getBrightness()) && isDefaultContrast(getContrast());
	}

	@Exported
	@Static
	@DocReference(docId = "M:Aspose.Html.Common.Images.ImageColorSettings.IsDefaultBrightness(float)")
	public static boolean isDefaultBrightness(float brightness)
	{
		// Both bounds are exclusive, so a value counts as default only when strictly between 0.49
		// and 0.51: 0.505 passes, 0.52 does not, and NaN never does.
		final float TOLERANCE = 0.01F;
		if ((brightness > (0.5F - TOLERANCE)) && (brightness < (0.5F + TOLERANCE)))
		{
			return true;
		}
		return false;
	}

	@Exported
	@Static
	@DocReference(docId = "M:Aspose.Html.Common.Images.ImageColorSettings.IsDefaultColorMode(ImageColorModeCore)")
	public static boolean isDefaultColorMode(int colorMode)
	{
		return colorMode == ImageColorMode.NONE;
	}

	@Exported
	@Static
	@DocReference(docId = "M:Aspose.Html.Common.Images.ImageColorSettings.IsDefaultContrast(float)")
	public static boolean isDefaultContrast(float contrast)
	{
		// Same exclusive window around 0.5 as isDefaultBrightness.
		final float TOLERANCE = 0.01F;
		if ((contrast > (0.5F - TOLERANCE)) && (contrast < (0.5F + TOLERANCE)))
		{
			return true;
		}
		return false;
	}
}
