package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;

/**
 * Text fields start as empty strings rather than null; only location is fixed at construction.
 */
public final class TextExtractionError
{
	private String summary = StringHelper.Empty;
	private String description = StringHelper.Empty;
	private final TextExtractionErrorLocation location;
	private String fontKey = StringHelper.Empty;
	private String fontName = StringHelper.Empty;
	private String extractedText = StringHelper.Empty;
	/**
	 * Collects description text until buildDescription is called.
	 */
	private TextBuilder2 textBuilder = new TextBuilder2();

	/** 
	 Initializes a new instance of the <see cref="T:com.belvovio.merger.internal.c.a.pd.TextExtractionError"/> class.
	 
	 @param location The error location.
	*/
	TextExtractionError(TextExtractionErrorLocation location)
	{
		this.location = location;
	}

	/** 
	 Gets the summary.
	 
	 @return The summary.
	*/
	public String getSummary()
	{
		return summary;
	}

	/** 
	 Sets the summary.
	 
	 @param value The summary.
	*/
	void setSummary(String value)
	{
		summary = value;
	}

	/** 
	 Gets the description.
	 
	 @return The description.
	*/
	public String getDescription()
	{
		return description;
	}

	/** 
	 Sets the description.
	 
	 @param value The description.
	*/
	void setDescription(String value)
	{
		description = value;
	}

	/** 
	 Gets the location.
	 
	 @return The location.
	*/
	public TextExtractionErrorLocation getLocation()
	{
		return location;
	}

	/** 
	 Gets the key of the font used.
	 
	 @return The key of the font uded.
	*/
	public String getFontKey()
	{
		return fontKey;
	}

	/** 
	 Sets the key of the font used.
	 
	 @param value The key of the font used.
	*/
	void setFontKey(String value)
	{
		fontKey = value;
	}

	/** 
	 Gets the name of the font used.
	 
	 @return The name of the font used.
	*/
	public String getFontName()
	{
		return fontName;
	}

	/** 
	 Sets the name of the font.
	 
	 @param value The name of the font.
	*/
	void setFontName(String value)
	{
		fontName = value;
	}

	/** 
	 Gets the extracted text.
	 
	 @return The extracted text.
	*/
	public String getExtractedText()
	{
		return extractedText;
	}

	/** 
	 Sets the extracted text.
	 
	 @param value The extracted text.
	*/
	void setExtractedText(String value)
	{
		extractedText = value;
	}

	TextBuilder2 getTextBuilder()
	{
		return textBuilder;
	}

	/**
	 * Call once: the builder is dropped, so getTextBuilder then returns null and a second call
	 * throws NullPointerException.
	 */
	void buildDescription()
	{
		description = textBuilder.toString();
		textBuilder = null;
	}

	/** 
	 Returns a <see cref="T:System.String"/> that represents the current <see cref="T:com.belvovio.merger.internal.c.a.pd.TextExtractionError"/>.
	 
	 @return A <see cref="T:System.String"/> that represents the current <see cref="T:com.belvovio.merger.internal.c.a.pd.TextExtractionError"/>.
	*/
	@Override
	public String toString()
	{
		TextBuilder2 builder = new TextBuilder2();
		builder.append("Text extraction error. Summary: ");
		builder.append(summary);
		// The summary line ends with an explicit CRLF, while the remaining lines use appendLine.
		builder.append("\r\n");
		builder.appendLine("Description:");
		builder.appendLine(description);
		builder.appendLine("Location:");
		// location must be non-null, since it is dereferenced here.
		builder.appendLine(location.toString());

		return builder.toString();
	}
}
