/*
 * Holds an RGB color as three bytes and writes it as a single "val" attribute. getValueAsString
 * builds the attribute text from red, green and blue in that order, each with an x2 hex format
 * specifier. The two value constructors store through init, either from an explicit triple or from
 * a one-byte code looked up in a fixed table of sixteen entries. The setters write the fields
 * directly. The element has no children.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WhexColorType")
public class HexColorType implements ValueHolder, WordElement
{
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WhexColorType._blue")
	private byte blue;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WhexColorType._green")
	private byte green;
	/**
	 * Java bytes are signed, so channel values above 127 are held as negatives: (byte) 255 stores
	 * -1 and (byte) 128 stores -128, and the getters return those signed values.
	 */
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WhexColorType._red")
	private byte red;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WhexColorType.Blue")
	public final byte getBlue()
	{
		return blue;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WhexColorType.Blue")
	public final void setBlue(byte value)
	{
		blue = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WhexColorType.Green")
	public final byte getGreen()
	{
		return green;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WhexColorType.Green")
	public final void setGreen(byte value)
	{
		green = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WhexColorType.Red")
	public final byte getRed()
	{
		return red;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WhexColorType.Red")
	public final void setRed(byte value)
	{
		red = value;
	}

	@ApiType
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WhexColorType.#ctor()")
	public HexColorType()
	{

	}

	@ApiType
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WhexColorType.#ctor(byte)")
	public HexColorType(byte color)
	{
		// Codes outside 1 to 16, including 0 and negatives, match no case, so all three channels
		// keep their default of 0, which is the same triple as code 1.
		switch (color)
		{
			case 1:
			{
				// The leading zeros make 000 an octal literal in Java, which is still 0. init
				// takes red, green and blue in that order.
				init((byte) 000, (byte) 000, (byte) 000);
				break;
			}
			case 2:
			{
				init((byte) 000, (byte) 000, (byte) 255);
				break;
			}
			case 3:
			{
				init((byte) 000, (byte) 255, (byte) 255);
				break;
			}
			case 4:
			{
				init((byte) 000, (byte) 255, (byte) 000);
				break;
			}
			case 5:
			{
				init((byte) 255, (byte) 000, (byte) 255);
				break;
			}
			case 6:
			{
				init((byte) 255, (byte) 000, (byte) 000);
				break;
			}
			case 7:
			{
				init((byte) 255, (byte) 255, (byte) 000);
				break;
			}
			case 8:
			{
				init((byte) 255, (byte) 255, (byte) 255);
				break;
			}
			case 9:
			{
				init((byte) 000, (byte) 000, (byte) 128);
				break;
			}
			case 10:
			{
				init((byte) 000, (byte) 128, (byte) 128);
				break;
			}
			case 11:
			{
				init((byte) 000, (byte) 128, (byte) 000);
				break;
			}
			case 12:
			{
				init((byte) 128, (byte) 000, (byte) 128);
				break;
			}
			case 13:
			{
				init((byte) 128, (byte) 000, (byte) 000);
				break;
			}
			case 14:
			{
				init((byte) 128, (byte) 128, (byte) 000);
				break;
			}
			case 15:
			{
				init((byte) 128, (byte) 128, (byte) 128);
				break;
			}
			case 16:
			{
				init((byte) 192, (byte) 192, (byte) 192);
				break;
			}
		}
	}

	@ApiType
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WhexColorType.#ctor(byte,byte,byte)")
	public HexColorType(byte r, byte g, byte b)
	{
		// Any byte triple is stored unchanged.
		init(r, g, b);
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WhexColorType.GetAttributes()")
	@Override
	public final XmlWordAttribute[] getAttributes()
	{
		// The attribute text is produced by getValueAsString, so the attribute and the string
		// value always agree.
		XmlWordAttribute[] attributes = { new XmlWordAttribute("val", getValueAsString())
		};
		return attributes;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WhexColorType.GetElements()")
	@Override
	public final XmlWordElement[] getElements()
	{
		XmlWordElement[] elements = {
		};
		return elements;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WhexColorType.GetValueAsString()")
	@Override
	public final String getValueAsString()
	{
		// The getters' byte results are boxed into the argument array, and StringHelper.format
		// decides how a negative byte renders under x2.
		return StringHelper.format("{0:x2}{1:x2}{2:x2}", new Object[] { getRed(), getGreen(), getBlue() });
	}

	@Internal
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WhexColorType.Init(byte,byte,byte)")
	private void init(byte r, byte g, byte b)
	{
		// Shared by both value constructors; it neither validates nor masks the channels.
		red = r;
		green = g;
		blue = b;
	}

}
