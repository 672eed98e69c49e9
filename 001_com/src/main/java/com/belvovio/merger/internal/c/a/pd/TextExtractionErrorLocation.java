package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;

/**
 * Where a text extraction error occurred; every field except operatorString and textStartPoint is
 * fixed at construction.
 */
public final class TextExtractionErrorLocation
{
	private String path;
	private int pageNumber;
	private String objectType;
	private String formKey = StringHelper.Empty;
	private int operatorIndex;
	private String operatorString;
	private String fontUsedKey;
	/**
	 * Stays at the origin until setTextStartPoint is called.
	 */
	private Point textStartPoint = new Point(0.0, 0.0) ;

	/** 
	 Initializes a new instance of the <see cref="T:com.belvovio.merger.internal.c.a.pd.TextExtractionErrorLocation"/> class.
	 
	 @param path The path.
	 @param pageNumber The page number.
	 @param objectType Type of the object.
	 @param formKey The form key.
	 @param operatorIndex Index of the operator.
	 @param operatorString The operator string.
	 @param fontUsedKey The font used key.
	*/
	TextExtractionErrorLocation(String path, int pageNumber, String objectType, String formKey, int operatorIndex, String operatorString, String fontUsedKey)
	{
		this.path = path;
		this.pageNumber = pageNumber;
		this.objectType = objectType;
		this.operatorIndex = operatorIndex;
		this.operatorString = operatorString;
		this.fontUsedKey = fontUsedKey;
		// A null formKey becomes the empty string, so toString reports the page; the other
		// arguments are stored as given and may be null.
		if (formKey != null)
		{
			this.formKey = formKey;
		}
	}

	/** 
	 Gets the path.
	 
	 @return The path.
	*/
	public String getPath()
	{
		return path;
	}

	/** 
	 Gets the page number.
	 
	 @return The page number.
	*/
	public int getPageNumber()
	{
		return pageNumber;
	}

	/** 
	 Gets the type of the object.
	 
	 @return The type of the object.
	*/
	public String getObjectType()
	{
		return objectType;
	}

	/** 
	 Gets the form key.
	 
	 @return The form key.
	*/
	public String getFormKey()
	{
		return formKey;
	}

	/** 
	 Gets the index of the operator.
	 
	 @return The index of the operator.
	*/
	public int getOperatorIndex()
	{
		return operatorIndex;
	}

	/** 
	 Gets the operator string.
	 
	 @return The operator string.
	*/
	public String getOperatorString()
	{
		return operatorString;
	}

	void setOperatorString(String value)
	{
		operatorString = value;
	}

	/** 
	 Gets the font key used.
	 
	 @return The font key used
	*/
	public String getFontUsedKey()
	{
		return fontUsedKey;
	}

	/** 
	 Gets the text start point.
	 
	 @return The text start point.
	*/
	public Point getTextStartPoint()
	{
		return textStartPoint;
	}

	void setTextStartPoint(Point value)
	{
		textStartPoint = value;
	}

	/** 
	 Returns a <see cref="T:System.String"/> that represents the current <see cref="T:com.belvovio.merger.internal.c.a.pd.TextExtractionErrorLocation"/>.
	 
	 @return A <see cref="T:System.String"/> that represents the current <see cref="T:com.belvovio.merger.internal.c.a.pd.TextExtractionErrorLocation"/>.
	*/
	@Override
	public String toString()
	{
		// Example: operator "Tj", font "F1", index 5, no form key, page 0 and path "a.pdf" give
		// the lines "At 'Tj' using font 'F1'", "At index 5 of the operator collection", "of Page"
		// and "of 'a.pdf'".
		TextBuilder2 builder = new TextBuilder2();
		builder.append("At '");
		builder.append(operatorString);
		builder.append("' using font '");
		builder.append(fontUsedKey);
		builder.append("'\r\n");
		builder.append("At index ");
		builder.append(operatorIndex);
		builder.append(" of the operator collection\r\n");
		builder.appendLine(StringHelper.isNullOrEmpty(formKey)? "of Page" : StringHelper.concat(new String[]{"of Form XObject ", formKey}));
		// A page number of 0 leaves out the position and page line.
		if (pageNumber != 0)
		{
			builder.append("on position ");
			builder.append(textStartPoint.format().toString());
			builder.append(" at page number ");
			builder.append(pageNumber);
			builder.append("\r\n");
		}
		builder.append("of '");
		builder.append(path);
		builder.append("'");
		return builder.toString();
	}
}
