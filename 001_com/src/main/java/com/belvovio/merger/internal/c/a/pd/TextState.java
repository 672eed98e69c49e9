/*
 * Holds the formatting of a piece of text (font, size, spacing, colors, scaling, matrix,
 * decorations, alignment) and works in two modes: detached with stateMode 0, where setters only
 * record values, and bound with stateMode 1 after bindFragment, where most setters also isolate
 * the owning segment and push the change into the internal fragment, and several getters read the
 * fragment's text info. The setFlags bit mask records which properties were set explicitly; the
 * Boxed and IfSet accessors, applyChangesFrom, copyCommonState, cloneState, copyMissingFrom and
 * writeStyle read it so that only explicit values are copied or written. Measured widths are
 * cached per string until a size, spacing, scaling, font or sub/superscript change drops the
 * cache. setFont notifies layout listeners, and setFontSize and setHorizontalScaling notify font
 * listeners.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.FontNotFoundException;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.GlyphId;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.GlyphIndex;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram2;
import com.belvovio.merger.internal.c.a.pd.internal.markup.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.markup.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EventListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextState
{

	/**
	 * Used only by setFontStyle, which logs a swallowed RuntimeException at INFO level.
	 */
	private static final Logger logger = com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory.getLogger(TextState.class.getName());
	/**
	 * Holds the underline value: setUnderline writes it, and isUnderline returns it or sets it to
	 * true when an underline is found in the fragment.
	 */
	private boolean flag1;
	boolean isFlag1()
	{
		return flag1;
	}
	void setFlag1(boolean value)
	{
		flag1 = value;
	}
	/**
	 * Holds the strike-out value, written by setStrikeOut and read or discovered by isStrikeOut.
	 */
	private boolean flag2;
	boolean isFlag2()
	{
		return flag2;
	}
	void setFlag2(boolean value)
	{
		flag2 = value;
	}
	private boolean flag3;
	boolean isFlag3()
	{
		return flag3;
	}
	void setFlag3(boolean value)
	{
		flag3 = value;
	}
	private boolean flag4;
	boolean isFlag4()
	{
		return flag4;
	}
	void setFlag4(boolean value)
	{
		flag4 = value;
	}

	/**
	 * Raw background color. It counts only while the BACKGROUND_COLOR_SET bit is on;
	 * getBgColorIfSet returns null otherwise, and getBackgroundColor may fill it from the fragment
	 * without setting the bit.
	 */
	private Color bgColor;
	Color getBgColor()
	{
		return bgColor;
	}
	void setBgColor(Color value)
	{
		bgColor = value;
	}

	/**
	 * Raw character spacing. measureString adds it once per character before horizontal scaling.
	 */
	private float charSpacing;
	float getCharSpacingRaw()
	{
		return charSpacing;
	}
	void setCharSpacingRaw(float value)
	{
		charSpacing = value;
	}
	private float lineSpacing;
	float getLineSpacingRaw()
	{
		return lineSpacing;
	}
	void setLineSpacingRaw(float value)
	{
		lineSpacing = value;
	}

	/**
	 * Both colors start as Color.Default and count as explicit only once their setFlags bit is on.
	 */
	private Color fgColor = Color.Default;
	private Color strokeColor = Color.Default;
	/**
	 * A percentage: measureString multiplies by hScaling / 100.0, so the default 100 leaves widths
	 * unchanged and 80 shrinks a width of 55 to 44.
	 */
	private float hScaling = 100.0f;
	private boolean subscript;
	/** 
	  Gets a value indicating whether this <see cref="TextState"/> is subscript.
	  
	  <value> <c>true</c> if subscript; otherwise, <c>false</c>.</value>
	*/
	public boolean isSubscript()
	{
		return subscript;
	}
	/** 
	  Sets a value indicating whether this <see cref="TextState"/> is subscript.
	  
	  <value> <c>true</c> if subscript; otherwise, <c>false</c>.</value>
	*/
	public void setSubscript(boolean subscript1)
	{
		// Sub/superscript is marked explicit even when it is turned off, so the copy routines
		// forward a false value as well as a true one.
		setSubSuperscriptSet(true);
		if (subscript1)
		{
			// Subscript and superscript exclude each other. With superscript on at size 6.996
			// (from 12), setSuperscript(false) first restores 12, and the steps below then shrink
			// it back to 6.996. No loop arises, because setSuperscript(false) does not call
			// setSubscript.
			setSuperscript(false);
		}
		subscript = subscript1;
		// Sub- and superscript text is drawn at 0.583 of the font size.
		if (subscript1 && !sizeAdjusted && MathHelper.abs(getFontSize()) >= 0.01)
		{
			setFontSize((float)(getFontSize() * 0.583));
			sizeAdjusted = true;
		}
		// The size is restored only when neither mode remains on and it was shrunk before.
		// Example: 6.996 / 0.583 gives 12 again. Sizes below 0.01 are never scaled either way.
		if (!subscript1 && !isSuperscript() && sizeAdjusted && MathHelper.abs(getFontSize()) >= 0.01)
		{
			setFontSize((float)(getFontSize() / 0.583));
			sizeAdjusted = false;
		}
		// When bound, the segment is isolated first so the fragment change covers only this
		// segment's characters.
		if (getStateMode() == 1)
		{
			segment.isolate();
			segment.getInternalFragment().setSubscript(subscript1);
		}
		// The explicit background, underline and strike-out are applied again after the size
		// change, and cached widths are dropped because they depend on the size.
		applyDecorations();
		clearMeasureCache();
	}

	private boolean superscript;
	/** 
	  Gets a value indicating whether this <see cref="TextState"/> is superscript.
	  
	  <value> <c>true</c> if superscript; otherwise, <c>false</c>.</value>
	*/
	public boolean isSuperscript()
	{
		return superscript;
	}
	/** 
	  Sets a value indicating whether superscript.
	  
	  <value> <c>true</c> if superscript; otherwise, <c>false</c>.</value>
	*/
	public void setSuperscript(boolean superscript1)
	{
		// Mirrors setSubscript: turning superscript on clears subscript, and the shared
		// sizeAdjusted flag keeps the size from being shrunk twice.
		setSubSuperscriptSet(true);
		if (superscript1)
		{
			setSubscript(false);
		}
		this.superscript = superscript1;
		if (superscript1 && !sizeAdjusted && MathHelper.abs(getFontSize()) >= 0.01)
		{
			setFontSize((float)(getFontSize() * 0.583));
			sizeAdjusted = true;
		}
		if (!superscript1 && !isSubscript() && sizeAdjusted && MathHelper.abs(getFontSize()) >= 0.01)
		{
			setFontSize((float)(getFontSize() / 0.583));
			sizeAdjusted = false;
		}
		if (getStateMode() == 1)
		{
			segment.isolate();
			segment.getInternalFragment().setSuperscript(superscript1);
		}
		applyDecorations();
		clearMeasureCache();
	}

	/** 
	 Whether the font size was scaled for sub- or superscript.
	*/
	private boolean sizeAdjusted;
	/**
	 * Raw text matrix. applyTextMatrix sets it and marks it explicit, and when bound it also sends
	 * the six elements to the fragment.
	 */
	private Matrix textMatrix;
	Matrix getTextMatrixRaw()
	{
		return textMatrix;
	}
	void setTextMatrixRaw(Matrix textMatrix)
	{
		this.textMatrix = textMatrix;
	}
	private float wordSpacing;
	float getWordSpacingRaw()
	{
		return wordSpacing;
	}
	void setWordSpacingRaw(float value)
	{
		wordSpacing = value;
	}
	/**
	 * Raw invisible value. Its explicit marker is the separate invisibleSet field, not a bit of
	 * setFlags.
	 */
	private boolean invisible;
	boolean isInvisibleRaw()
	{
		return invisible;
	}
	void setInvisibleRaw(boolean value)
	{
		invisible = value;
	}

	/**
	 * Rendering mode for text
	 */
	private TextRenderingMode renderingMode = TextRenderingMode.FillText; 
	TextRenderingMode getRenderingModeRaw() {
		return renderingMode;
	}
	void setRenderingModeRaw(TextRenderingMode value) {
		renderingMode = value;
	}
	/**
	 * Style bits: the name-and-style constructor uses 1 for bold and 2 for italic, so 3 asks for
	 * both.
	 */
	private int fontStyle;
	int getFontStyleRaw()
	{
		return fontStyle;
	}
	void setFontStyleRaw(int value)
	{
		fontStyle = value;
	}

	/**
	 The font size.
	*/
	private float fontSize;
	/**
	 * applyKerningMap sets this to whether the kerning map is non-null. The copy routines forward
	 * the kerning map only when it is true.
	 */
	private boolean tabStopsSet;
	/** 
	 Flag determines whether TabStops are set or not.
	*/
	boolean isTabStopsSet()
	{
		return tabStopsSet;
	}
	void setTabStopsSet(boolean value)
	{
		tabStopsSet = value;
	}
	/** 
	 Map of positions to kerning values.
	*/
	private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<Integer, Double> kerningMap;
	com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<Integer, Double> getKerningMapRaw()
	{
		return kerningMap;
	}
	void setKerningMapRaw(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<Integer, Double> value)
	{
		kerningMap = value;
	}

	/**
	 * Returns the stored size even when bound, unlike getFontSize, which then reads the fragment's
	 * font source.
	 */
	public float getfontSize()
	{
		return fontSize;
	}
	void setFontSizeRaw(float value)
	{
		fontSize = value;
	}
	/** 
	 Default value for the width of tab stops.
	*/
	public final float TabstopDefaultValue = 8.0f;
	/** 
	 
	  A tag of the tabulation, which is used to find the tabulation in the text.
	  
	 <value>String to find the position of the tabulation in the text.</value>
	*/
	public final String getTabTag()
	{
		return "#$TAB";
	}

	/**
	 * Widths keyed by the exact measured string. Created lazily by getMeasureCache and set to null
	 * by clearMeasureCache, so the next lookup starts from an empty map.
	 */
	private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<String, Double> measureCache;

	private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<String, Double> getMeasureCache()
	{
		if (measureCache == null)
		{
			measureCache = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<String, Double>();
		}
		return measureCache;
	}

	private void setMeasureCache(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<String, Double> value)
	{
		measureCache = value;
	}

	final Color getBgColorIfSet()
	{
		return isBgColorSet() ? getBgColor() : null;
	}


	/**
	 * Kept outside setFlags, so getSetFlags and setSetFlags do not carry it.
	 */
	private boolean invisibleSet;
	
	/**
	 * Bit mask of SetFlags constants. Each is*Set method tests one bit, and each set*Set method
	 * ORs that bit in or masks it out.
	 */
	private int setFlags=0;
	
	private Font font;

	/**
	 * Set to true only by the no-argument constructor. The first getFontResolved then falls back
	 * to the default font if none was set, and clears the flag.
	 */
	private boolean fontDirty;

	/**
	 * 0 after the no-argument constructor and after unbindFragment, 1 after bindFragment. Every
	 * bound-mode branch in this class tests for 1.
	 */
	private int stateMode;
	
	int getStateMode()
	{
		return stateMode;
	}
	
	void setStateMode(int stateMode)
	{
		this.stateMode = stateMode;
	}

	/**
	 * Assigned only by the TextState(TextSegment) constructor. The bound branches dereference it,
	 * so a bound state needs a segment.
	 */
	private TextSegment segment;

	/**
	 * fragment2, textInfo, runScope and fontSource are filled by bindFragment and cleared by
	 * unbindFragment. Code that uses them runs only in the bound branches, with the exceptions
	 * noted at each method.
	 */
	private com.belvovio.merger.internal.c.a.pd.internal.textengine.TextFragment2 fragment2;

	private com.belvovio.merger.internal.c.a.pd.internal.textengine.TextInfo textInfo;

	private com.belvovio.merger.internal.c.a.pd.internal.textengine.TextRunScope runScope;

	private com.belvovio.merger.internal.c.a.pd.internal.textengine.FontSizeSource fontSource;

	/**
	 * The order fixes the indices used by readStyle: 0 is Font through 9 for StrikeOut, and 10 is
	 * TabStops. Inserting a name shifts every case after it.
	 */
	private static final com.belvovio.merger.internal.c.a.pd.internal.interop.StringSwitchMap KEYWORDS = new com.belvovio.merger.internal.c.a.pd.internal.interop.StringSwitchMap("Font",
			"FontSize", "CharacterSpacing", "BackgroundColor", "ForegroundColor", "WordSpacing", "LineSpacing",
			"FontStyle", "Underline", "StrikeOut", "TabStops");

	private VerticalAlignment verticalAlignment = VerticalAlignment.Bottom; // Default vertical alignment 
	VerticalAlignment getVerticalAlignmentRaw()
	{
		return verticalAlignment;
	}
	/**
	 * Unlike the other Raw setters, this one also marks vertical alignment as explicit.
	 */
	void setVerticalAlignmentRaw(VerticalAlignment verticalAlignment1)
	{
		setVerticalAlignmentSet(true);
		verticalAlignment = verticalAlignment1;
	}

	private HorizontalAlignment horizontalAlignment = HorizontalAlignment.Left; // Default horizontal alignment 

	/**
	 * Not tracked in setFlags and not copied by any copy routine in this class.
	 */
	private CoordinateOrigin coordinateOrigin = CoordinateOrigin.Descender;
	public CoordinateOrigin getCoordinateOrigin()
	{
		return coordinateOrigin;
	}
	public void setCoordinateOrigin(CoordinateOrigin coordinateOrigin1)
	{
		coordinateOrigin = coordinateOrigin1;
	}
	/**
	 * posX and posY are read only by applyChangesFrom, which adopts the source position when this
	 * one is still near zero.
	 */
	private double posX;
	double getPosX()
	{
		return posX;
	}
	void setPosX(double value)
	{
		posX = value;
	}
	private double posY;
	double getPosY()
	{
		return posY;
	}
	void setPosY(double value)
	{
		posY = value;
	}
	/**
	 * Copied together with posY in applyChangesFrom.
	 */
	private int textDirection = 3;

	int getTextDirection()
	{
		return textDirection;
	}
	void setTextDirection(int value)
	{
		textDirection = value;
	}

	private EventListener changeListener;

	/**
	 * The instance initializer of this anonymous list creates changeListener while the object is
	 * built. The listener forwards to each entry of layoutChangedHandler and reads that field only
	 * when invoked, so it does not matter that this field is initialized first. setFont fires it.
	 */
	final com.belvovio.merger.internal.c.a.pd.internal.interop.ListBase<EventListener> layoutChangedHandler = new com.belvovio.merger.internal.c.a.pd.internal.interop.ListBase<EventListener>()
	{
		{
			TextState.this.changeListener = new EventListener()
			{
				@Override
				public void invoke(Object sender, EventArgs e)
				{
					// The handler list is read each time the listener fires, so handlers added
					// after construction are still called, in list order.
					for (Iterator iterator = layoutChangedHandler.iterator(); iterator.hasNext();)
					{
						EventListener eventListener = (EventListener) iterator.next();
						eventListener.invoke(sender, e);
					}
				}
			};
		}
	};

	private EventListener fontChangedListener;

	/**
	 * Built the same way as layoutChangedHandler. fontChangedListener forwards to these handlers
	 * and is fired by setFontSize and setHorizontalScaling.
	 */
	final com.belvovio.merger.internal.c.a.pd.internal.interop.ListBase<EventListener> fontChangedHandler = new com.belvovio.merger.internal.c.a.pd.internal.interop.ListBase<EventListener>()
	{
		{
			TextState.this.fontChangedListener = new EventListener()
			{
				@Override
				public void invoke(Object sender, EventArgs e)
				{
					for (Iterator iterator = fontChangedHandler.iterator(); iterator.hasNext();)
					{
						EventListener eventListener = (EventListener) iterator.next();
						eventListener.invoke(sender, e);
					}
				}
			};
		}
	};

	protected final boolean isBgColorSet()
	{
		return (setFlags & (int) SetFlags.BACKGROUND_COLOR_SET) != 0;
	}
	protected final void setBgColorSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.BACKGROUND_COLOR_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.BACKGROUND_COLOR_SET;
		}
	}

	/**
	 * Every Boxed getter returns a one-element array: the value when its bit is set, otherwise new
	 * T[1], whose single element is null. Callers test element 0 for null to mean "not set".
	 */
	final Boolean[] getUnderlineBoxed()
	{
		return isUnderlineSet() ? new Boolean[] { Boolean.valueOf(isFlag1()) } : new Boolean[1];
	}

	protected boolean isUnderlineSet()
	{
		return (setFlags & (int) SetFlags.UNDERLINE_SET) != 0;
	}
	protected void setUnderlineSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.UNDERLINE_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.UNDERLINE_SET;
		}
	}

	final Boolean[] getStrikeOutBoxed()
	{
		return isStrikeOutSet() ? new Boolean[] { Boolean.valueOf(isFlag2()) } : new Boolean[1];
	}

	protected boolean isStrikeOutSet()
	{
		return (setFlags & (int) SetFlags.STRIKEOUT_SET) != 0;
	}
	protected void setStrikeOutSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.STRIKEOUT_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.STRIKEOUT_SET;
		}
	}

	final Float[] getCharSpacingBoxed()
	{
		return isCharSpacingSet() ? new Float[] { Float.valueOf(getCharSpacingRaw()) } : new Float[1];
	}

	boolean isCharSpacingSet()
	{
		return (setFlags & (int) SetFlags.CHARACTER_SPACING_SET) != 0;
	}
	protected void setCharSpacingSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.CHARACTER_SPACING_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.CHARACTER_SPACING_SET;
		}
	}

	final Float[] getLineSpacingBoxed()
	{
		return isLineSpacingSet() ? new Float[] { Float.valueOf(getLineSpacingRaw()) } : new Float[1];
	}

	protected boolean isLineSpacingSet()
	{
		return (setFlags & (int) SetFlags.LINE_SPACING_SET) != 0;
	}
	protected void setLineSpacingSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.LINE_SPACING_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.LINE_SPACING_SET;
		}
	}

	final Font getFontIfSet()
	{
		return isFontSet() ? getFontResolved() : null;
	}

	/**
	 * Resolves the default font lazily only while fontDirty is true. After that a null font is
	 * returned as is, though setFontRaw never stores null.
	 */
	Font getFontResolved()
	{
		if (fontDirty)
		{
			if (font == null)
			{
				font = TextDefaults.getDefaultFont();
			}
			fontDirty = false;
		}
		return font;
	}

	void setFontRaw(Font value)
	{
		// A null argument is replaced by the default font, so setFont(null) still marks the font
		// as explicit with a real font.
		if (value == null)
		{
			value = TextDefaults.getDefaultFont();
		}
		font = value;
	}

	protected boolean isFontSet()
	{
		return (setFlags & (int) SetFlags.FONT_SET) != 0;
	}
	protected void setFontSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.FONT_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.FONT_SET;
		}
	}

	final Color getFgColorIfSet()
	{
		return isFgColorSet() ? fgColor : null;
	}

	protected boolean isFgColorSet()
	{
		return (setFlags & (int) SetFlags.FOREGROUND_COLOR_SET) != 0;
	}
	protected void setFgColorSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.FOREGROUND_COLOR_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.FOREGROUND_COLOR_SET;
		}
	}

	final Color getStrokeColorIfSet()
	{
		return isStrokeColorSet() ? strokeColor : null;
	}

	protected boolean isStrokeColorSet()
	{
		return (setFlags & (int) SetFlags.STROKING_COLOR_SET) != 0;
	}
	protected void setStrokeColorSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.STROKING_COLOR_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.STROKING_COLOR_SET;
		}
	}

	final Float[] getHScalingBoxed()
	{
		return isHScalingSet() ? new Float[] { Float.valueOf(hScaling) } : new Float[1];
	}

	protected boolean isHScalingSet()
	{
		return (setFlags & (int) SetFlags.HORIZONTAL_SCALING_SET) != 0;
	}
	protected void setHScalingSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.HORIZONTAL_SCALING_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.HORIZONTAL_SCALING_SET;
		}
	}

	final Matrix getTextMatrixIfSet()
	{
		return isTextMatrixSet() ? getTextMatrixRaw() : null;
	}

	protected boolean isTextMatrixSet()
	{
		return (setFlags & (int) SetFlags.TEXT_MATRIX_SET) != 0;
	}
	protected void setTextMatrixSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.TEXT_MATRIX_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.TEXT_MATRIX_SET;
		}
	}

	final Float[] getWordSpacingBoxed()
	{
		return isWordSpacingSet() ? new Float[] { Float.valueOf(getWordSpacingRaw()) } : new Float[1];
	}

	protected boolean isWordSpacingSet()
	{
		return (setFlags & (int) SetFlags.WORD_SPACING_SET) != 0;
	}
	protected void setWordSpacingSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.WORD_SPACING_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.WORD_SPACING_SET;
		}
	}

	final Integer[] getFontStyleBoxed()
	{
		return isFontStyleSet() ? new Integer[] { Integer.valueOf(getFontStyleRaw()) } : new Integer[1];
	}

	protected boolean isFontStyleSet()
	{
		return (setFlags & (int) SetFlags.FONT_STYLE_SET) != 0;
	}
	protected void setFontStyleSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.FONT_STYLE_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.FONT_STYLE_SET;
		}
	}

	final Float[] getFontSizeBoxed()
	{
		return isFontSizeSet() ? new Float[] { Float.valueOf(getfontSize()) } : new Float[1];
	}

	protected boolean isFontSizeSet()
	{
		return (setFlags & (int) SetFlags.FONT_SIZE_SET) != 0;
	}
	protected void setFontSizeSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.FONT_SIZE_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.FONT_SIZE_SET;
		}
	}

	final HorizontalAlignment[] getHorizontalAlignmentBoxed()
	{
		return isHorizontalAlignmentSet() ? new HorizontalAlignment[] { horizontalAlignment } : new HorizontalAlignment[1];
	}

	protected boolean isHorizontalAlignmentSet()
	{
		return (setFlags & (int) SetFlags.HORIZONTAL_ALIGNMENT_SET) != 0;
	}
	protected void setHorizontalAlignmentSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.HORIZONTAL_ALIGNMENT_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.HORIZONTAL_ALIGNMENT_SET;
		}
	}

	final VerticalAlignment[] getVerticalAlignmentBoxed()
	{
		return isVerticalAlignmentSet() ? new VerticalAlignment[] { verticalAlignment } : new VerticalAlignment[1];
	}

	protected boolean isVerticalAlignmentSet()
	{
		return (setFlags & (int) SetFlags.VERTICAL_ALIGNMENT_SET) != 0;
	}
	protected void setVerticalAlignmentSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.VERTICAL_ALIGNMENT_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.VERTICAL_ALIGNMENT_SET;
		}
	}

	protected boolean isSubSuperscriptSet()
	{
		return (setFlags & (int) SetFlags.SUB_SUPERSCRIPT_SET) != 0;
	}
	protected void setSubSuperscriptSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.SUB_SUPERSCRIPT_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.SUB_SUPERSCRIPT_SET;
		}
	}

	final TextRenderingMode[] getRenderingModeBoxed()
	{
		return isRenderingModeSet() ? new TextRenderingMode[] { getRenderingModeRaw() } : new TextRenderingMode[1];
	}

	protected boolean isRenderingModeSet()
	{
		return (setFlags & (int) SetFlags.RENDERING_MODE_SET) != 0;
	}
	protected void setRenderingModeSet(boolean value)
	{
		if (value)
		{
			setFlags |= (int) SetFlags.RENDERING_MODE_SET;
		}
		else
		{
			setFlags &= ~(int) SetFlags.RENDERING_MODE_SET;
		}
	}

	final Boolean[] getInvisibleBoxed()
	{
		return isInvisibleSet() ? new Boolean[] { Boolean.valueOf(isInvisibleRaw()) } : new Boolean[1];
	}

	protected boolean isInvisibleSet()
	{
		return invisibleSet;
	}
	protected void setInvisibleSet(boolean value)
	{
		invisibleSet = value;
	}

	/**
	 * Seventeen distinct powers of two, from 1 to 65536, so any combination fits in one int. The
	 * static block registers a name for each value with EnumBase.
	 */
	private static final class SetFlags extends EnumBase
	{
		public static final int BACKGROUND_COLOR_SET = 1;
		public static final int UNDERLINE_SET = 2;
		public static final int CHARACTER_SPACING_SET = 4;
		public static final int LINE_SPACING_SET = 8;
		public static final int FONT_SET = 16;
		public static final int FOREGROUND_COLOR_SET = 32;
		public static final int HORIZONTAL_SCALING_SET = 64;
		public static final int TEXT_MATRIX_SET = 128;
		public static final int WORD_SPACING_SET = 256;
		public static final int FONT_STYLE_SET = 512;
		public static final int FONT_SIZE_SET = 1024;
		public static final int HORIZONTAL_ALIGNMENT_SET = 2048;
		public static final int VERTICAL_ALIGNMENT_SET = 4096;
		public static final int STRIKEOUT_SET = 8192;
		public static final int SUB_SUPERSCRIPT_SET = 16384;
		public static final int STROKING_COLOR_SET = 32768;
		public static final int RENDERING_MODE_SET = 65536;

		static
		{
			EnumBase.register(new EnumBase.EnumEntryBuilder(SetFlags.class, Integer.class)
			{
				{
					addEntry("isBackgroundColorSet", (long) BACKGROUND_COLOR_SET);
					addEntry("isUnderlineSet", (long) UNDERLINE_SET);
					addEntry("isCharacterSpacingSet", (long) CHARACTER_SPACING_SET);
					addEntry("isLineSpacingSet", (long) LINE_SPACING_SET);
					addEntry("isFontSet", (long) FONT_SET);
					addEntry("isForegroundColorSet", (long) FOREGROUND_COLOR_SET);
					addEntry("isHorizontalScalingSet", (long) HORIZONTAL_SCALING_SET);
					addEntry("isTextMatrixSet", (long) TEXT_MATRIX_SET);
					addEntry("isWordSpacingSet", (long) WORD_SPACING_SET);
					addEntry("isFontStyleSet", (long) FONT_STYLE_SET);
					addEntry("isFontSizeSet", (long) FONT_SIZE_SET);
					addEntry("isHorizontalAlignmentSet", (long) HORIZONTAL_ALIGNMENT_SET);
					addEntry("isVerticalAlignmentSet", (long) VERTICAL_ALIGNMENT_SET);
					addEntry("isStrikeoutSet", (long) STRIKEOUT_SET);
					addEntry("isSubSuperscriptSet", (long) SUB_SUPERSCRIPT_SET);
					addEntry("isStrokingColorSet", (long) STROKING_COLOR_SET);
					addEntry("isRenderingModeSet", (long) RENDERING_MODE_SET);
				}
			});
		}
	}

	/**
	 * Named values 0, 1 and 2. The stateMode comparisons in this class use the numeric values
	 * directly.
	 */
	static final class AttachmentState extends EnumBase
	{
		public static final int DETACHED = 0;
		public static final int ATTACHED = 1;
		public static final int ATTACHING = 2;

		static
		{
			EnumBase.register(new EnumBase.EnumEntryBuilder(AttachmentState.class, Integer.class)
			{
				{
					addEntry("Detached", (long) DETACHED);
					addEntry("Attached", (long) ATTACHED);
					addEntry("Attaching", (long) ATTACHING);
				}
			});
		}

		private AttachmentState()
		{
		}
	}

	/**
	 * Exposes the whole mask, so callers can copy every explicit marker except invisibleSet and
	 * tabStopsSet, which live in separate fields.
	 */
	int getSetFlags()
	{
		return setFlags;
	}

	void setSetFlags(int value)
	{
		setFlags = value;
	}

	Color getFgColorRaw()
	{
		return fgColor;
	}

	void setFgColorRaw(Color value)
	{
		fgColor = value;
	}

	Color getStrokeColorRaw()
	{
		return strokeColor;
	}

	void setStrokeColorRaw(Color value)
	{
		strokeColor = value;
	}

	float getHScalingRaw()
	{
		return hScaling;
	}

	void setHScalingRaw(float value)
	{
		hScaling = value;
	}

	/**
	 * Mode 1 is set before applyInfo runs, so the setters it calls push explicit values into the
	 * fragment. Sub/superscript is taken from the fragment only when this state has not set it
	 * explicitly.
	 */
	void bindFragment(com.belvovio.merger.internal.c.a.pd.internal.textengine.TextFragment2 fragment)
	{
		setStateMode(1);
		fragment2 = fragment;
		textInfo = fragment.getTextInfo();
		runScope = fragment.getRunScope();
		if (!isSubSuperscriptSet())
		{
			superscript = fragment.superscript;
			subscript = fragment.subscript;
		}
		fontSource = fragment.getFontSource();
		// Passing this state as the target pushes its explicit values into the fragment and pulls
		// every unset value from the fragment's text info.
		applyInfo(this, fragment.getTextInfo());
	}

	void unbindFragment()
	{
		setStateMode(0);
		fragment2 = null;
		textInfo = null;
		runScope = null;
		fontSource = null;
	}

	private void commitFontSource()
	{
		// Writes the font source, after setFontSize has changed it, back to the fragment so the
		// new size takes effect.
		fragment2.setFontSource(fontSource);
	}

	/**
	 * For each property, an explicit value in targetState is applied through its full setter,
	 * while an unset one is copied from sourceInfo and marked explicit. Line spacing, font style,
	 * background, underline and strike-out are only pushed, never pulled. Fragment updates are
	 * suspended for the batch, and the finally block resumes them even if a setter throws.
	 */
	private void applyInfo(TextState targetState, com.belvovio.merger.internal.c.a.pd.internal.textengine.TextInfo sourceInfo)
	{
		runScope.suspendUpdates();
		try
		{
			if (targetState.isFontSet())
			{
				if (targetState.getFontResolved() == null)
				{
					targetState.setFontRaw(TextStamp.getDefaultFont());
				}
				setFont(targetState.getFontResolved());
			}
			else
			{
				// Wraps the fragment's PDF font in a Font for the document, or falls back to the
				// default stamp font when the text info has none.
				setFontRaw(sourceInfo.getPdfFont() != null ? new Font(fragment2.getContext().getDocument(), sourceInfo.getPdfFont()) : TextStamp.getDefaultFont());
				setFontSet(true);
			}

			if (targetState.isFontSizeSet())
			{
				setFontSize(targetState.getfontSize());
			}
			else
			{
				// A source size whose magnitude is at most 0.000001 is treated as missing and
				// replaced by the default stamp size.
				setFontSizeRaw(MathHelper.abs(sourceInfo.getFontSize()) > 0.000001 ? sourceInfo.getFontSize() : TextStamp.getDefaultFontSize());
				setFontSizeSet(true);
			}

			if (targetState.isCharSpacingSet())
			{
				setCharacterSpacing(targetState.getCharSpacingRaw());
			}
			else
			{
				setCharSpacingRaw(sourceInfo.getCharacterSpacing());
				setCharSpacingSet(true);
			}

			if (targetState.isFgColorSet())
			{
				setForegroundColor(targetState.fgColor);
			}
			else
			{
				fgColor = convertColor(sourceInfo.getFillColor());
				setFgColorSet(true);
			}

			if (targetState.isStrokeColorSet())
			{
				setStrokingColor(targetState.strokeColor);
			}
			else
			{
				strokeColor = convertColor(sourceInfo.getStrokeColor());
				setStrokeColorSet(true);
			}

			if (targetState.isLineSpacingSet())
			{
				setLineSpacing(targetState.getLineSpacingRaw());
			}

			if (targetState.isHScalingSet())
			{
				setHorizontalScaling(targetState.hScaling);
			}
			else
			{
				hScaling = sourceInfo.getHorizontalScaling();
				setHScalingSet(true);
			}

			if (targetState.isTextMatrixSet())
			{
				applyTextMatrix(targetState.getTextMatrixRaw());
			}
			else
			{
				// A new Matrix is built from the source elements so the state holds its own matrix
				// object.
				setTextMatrixRaw(new Matrix(sourceInfo.getTextMatrix().getElements()));
				setTextMatrixSet(true);
			}

			if (targetState.isWordSpacingSet())
			{
				setWordSpacing(targetState.getWordSpacingRaw());
			}
			else
			{
				setWordSpacingRaw(sourceInfo.getWordSpacing());
				setWordSpacingSet(true);
			}

			if (targetState.isFontStyleSet())
			{
				setFontStyle(targetState.getFontStyleRaw());
			}

			if (targetState.isBgColorSet())
			{
				setBackgroundColor(targetState.getBgColor());
			}

			if (targetState.isUnderlineSet())
			{
				setUnderline(targetState.isFlag1());
			}

			if (targetState.isStrikeOutSet())
			{
				setStrikeOut(targetState.isFlag2());
			}

			if (targetState.isInvisibleSet())
			{
				setInvisible(targetState.isInvisibleRaw());
			}
			else
			{
				// The source counts as invisible when its rendering mode value is 3. Only then are
				// the invisible and rendering mode markers set.
				setInvisibleRaw(sourceInfo.getRenderingMode().getValue() == 3);
				if (isInvisibleRaw())
				{
					setInvisibleSet(true);
					setRenderingModeSet(true);
					setRenderingModeRaw(sourceInfo.getRenderingMode());
				}
			}

			if (targetState.isRenderingModeSet())
			{
				setRenderingMode(targetState.getRenderingModeRaw());
			}
			else
			{
				setRenderingModeRaw(sourceInfo.getRenderingMode());
				// A pulled FillText mode is stored but left unmarked. Any other mode is marked
				// explicit, and Invisible also marks invisibleSet.
				if (getRenderingModeRaw() != (TextRenderingMode.FillText))
				{
					setRenderingModeSet(true);
					if (getRenderingModeRaw() == (TextRenderingMode.Invisible))
					{
						setInvisibleSet(true);
					}
				}
			}

			if (targetState.isSubSuperscriptSet())
			{
				// sizeAdjusted is copied before the two setters so they see whether the size is
				// already shrunk and do not shrink it again. Because the modes exclude each other,
				// a true subscript wins and clears superscript.
				sizeAdjusted = targetState.sizeAdjusted;
				setSuperscript(targetState.isSuperscript());
				setSubscript(targetState.isSubscript());
			}
			if (targetState.isTabStopsFlag() && targetState.getKerningMap() != null)
			{
				setTabStopsFlag(true);
					applyKerningMap(
							new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<Integer, Double>(
									targetState.getKerningMap()
							)
					);

			}
		}
		finally
		{
			runScope.resumeUpdates();
		}
	}

	/**
	 * Three paths. A bound state copies through copyCommonState. A detached state whose source is
	 * a TextFragmentState with segments takes each property from the source when explicit, else
	 * from a segment's state when explicit there. Any other source contributes only its explicit
	 * values, plus position and sub/superscript.
	 */
	public void applyChangesFrom(TextState sourceState)
	{
		if (getStateMode() == 1)
		{
			copyCommonState(sourceState);
		}
		else
		{
			TextFragmentState tfs = com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast.castOrNull(sourceState,TextFragmentState.class);
			if (tfs != null && tfs.getFragment().getSegments().size() > 0)
			{
				// Fallback state taken from a segment of the source fragment. It is consulted only
				// where the source itself has no explicit value.
				TextState ts = tfs.getFragment().getSegments().get_Item(1).getTextState();
				if (sourceState.isFontSet())
				{
					setFont(sourceState.getFontResolved());
				}
				else if (ts.isFontSet())
				{
					setFont(ts.getFontResolved());
				}
				if (sourceState.isFontSizeSet())
				{
					setFontSize(sourceState.getfontSize());
				}
				else if (ts.isFontSizeSet())
				{
					setFontSize(ts.getFontSize());
				}
				if (sourceState.isCharSpacingSet())
				{
					setCharacterSpacing(sourceState.getCharSpacingRaw());
				}
				else if (ts.isCharSpacingSet())
				{
					setCharacterSpacing(ts.getCharacterSpacing());
				}
				if (sourceState.isFgColorSet())
				{
					setForegroundColor(sourceState.fgColor);
				}
				else if (ts.isFgColorSet())
				{
					setForegroundColor(ts.getForegroundColor());
				}
				if (sourceState.isStrokeColorSet())
				{
					setStrokingColor(sourceState.strokeColor);
				}
				else if (ts.isStrokeColorSet())
				{
					setStrokingColor(ts.getStrokingColor());
				}
				if (sourceState.isLineSpacingSet())
				{
					setLineSpacing(sourceState.getLineSpacingRaw());
				}
				else if (ts.isLineSpacingSet())
				{
					setLineSpacing(ts.getLineSpacing());
				}
				if (sourceState.isHScalingSet())
				{
					setHorizontalScaling(sourceState.hScaling);
				}
				else if (ts.isHScalingSet())
				{
					setHorizontalScaling(ts.getHorizontalScaling());
				}
				if (sourceState.isTextMatrixSet())
				{
					applyTextMatrix(sourceState.getTextMatrixRaw());
				}
				else if (ts.isTextMatrixSet())
				{
					applyTextMatrix(ts.getTextMatrix());
				}
				if (sourceState.isWordSpacingSet())
				{
					setWordSpacing(sourceState.getWordSpacingRaw());
				}
				else if (ts.isWordSpacingSet())
				{
					setWordSpacing(ts.getWordSpacing());
				}
				if (sourceState.isFontStyleSet())
				{
					setFontStyle(sourceState.getFontStyleRaw());
				}
				else if (ts.isFontStyleSet())
				{
					setFontStyle(ts.getFontStyleRaw());
				}
				if (sourceState.isBgColorSet())
				{
					setBackgroundColor(sourceState.getBgColor());
				}
				else if (ts.isBgColorSet())
				{
					setBackgroundColor(ts.getBgColor());
				}
				if (sourceState.isUnderlineSet())
				{
					setUnderline(sourceState.isFlag1());
				}
				else if (ts.isUnderlineSet())
				{
					setUnderline(ts.isFlag1());
				}
				if (sourceState.isStrikeOutSet())
				{
					setStrikeOut(sourceState.isFlag2());
				}
				else if (ts.isStrikeOutSet())
				{
					setStrikeOut(ts.isStrikeOut());
				}
				if (sourceState.isInvisibleSet())
				{
					setInvisible(sourceState.isInvisibleRaw());
				}
				else if (ts.isInvisibleSet())
				{
					setInvisible(ts.isInvisibleRaw());
				}
				if (sourceState.isRenderingModeSet())
				{
					setRenderingMode(sourceState.getRenderingModeRaw());
				}
				else if (ts.isRenderingModeSet())
				{
					setRenderingMode(ts.getRenderingMode());
				}
				if (sourceState.isHorizontalAlignmentSet())
				{
					setHorizontalAlignment(sourceState.horizontalAlignment);
				}
				else if (ts.isHorizontalAlignmentSet())
				{
					setHorizontalAlignment(ts.horizontalAlignment);
				}
				if (sourceState.isVerticalAlignmentSet())
				{
					setVerticalAlignmentRaw(sourceState.verticalAlignment);
				}
				else if (ts.isVerticalAlignmentSet())
				{
					setVerticalAlignmentRaw(ts.verticalAlignment);
				}
			}
			else
			{
				if (sourceState.isFontSet())
				{
					setFont(sourceState.getFontResolved());
				}
				if (sourceState.isFontSizeSet())
				{
					setFontSize(sourceState.getfontSize());
				}
				if (sourceState.isCharSpacingSet())
				{
					setCharacterSpacing(sourceState.getCharSpacingRaw());
				}
				if (sourceState.isFgColorSet())
				{
					setForegroundColor(sourceState.fgColor);
				}
				if (sourceState.isStrokeColorSet())
				{
					setStrokingColor(sourceState.strokeColor);
				}
				if (sourceState.isLineSpacingSet())
				{
					setLineSpacing(sourceState.getLineSpacingRaw());
				}
				if (sourceState.isHScalingSet())
				{
					setHorizontalScaling(sourceState.hScaling);
				}
				if (sourceState.isTextMatrixSet())
				{
					applyTextMatrix(sourceState.getTextMatrixRaw());
				}
				if (sourceState.isWordSpacingSet())
				{
					setWordSpacing(sourceState.getWordSpacingRaw());
				}
				if (sourceState.isFontStyleSet())
				{
					setFontStyle(sourceState.getFontStyleRaw());
				}
				if (sourceState.isBgColorSet())
				{
					setBackgroundColor(sourceState.getBgColor());
				}
				if (sourceState.isUnderlineSet())
				{
					setUnderline(sourceState.isFlag1());
				}
				if (sourceState.isStrikeOutSet())
				{
					setStrikeOut(sourceState.isFlag2());
				}
				if (sourceState.isInvisibleSet())
				{
					setInvisible(sourceState.isInvisibleRaw());
				}
				if (sourceState.isRenderingModeSet())
				{
					setRenderingMode(sourceState.getRenderingModeRaw());
				}
				if (sourceState.isHorizontalAlignmentSet())
				{
					setHorizontalAlignment(sourceState.horizontalAlignment);
				}
				if (sourceState.isVerticalAlignmentSet())
				{
					setVerticalAlignmentRaw(sourceState.verticalAlignment);
				}
				// Position is adopted only when this state's coordinate is still about zero and
				// the source's is not. X uses a 0.001 threshold and Y uses 0.1. Example: own Y 0
				// and source Y 50 adopt 50 together with the source text direction.
				if (MathHelper.abs(getPosX()) < 0.001 && MathHelper.abs(sourceState.getPosX()) > 0.001)
				{
					setPosX(sourceState.getPosX());
				}
				if (MathHelper.abs(getPosY()) < 0.1 && MathHelper.abs(sourceState.getPosY()) > 0.1)
				{
					setPosY(sourceState.getPosY());
					setTextDirection(sourceState.getTextDirection());
				}
				if (sourceState.isSubSuperscriptSet())
				{
					sizeAdjusted = sourceState.sizeAdjusted;
					setSuperscript(sourceState.isSuperscript());
					setSubscript(sourceState.isSubscript());
				}
			}

			// Runs for both detached paths, after the per-property copies.
			if (sourceState.isTabStopsFlag() && sourceState.getKerningMap() != null)
			{
				setTabStopsFlag(true);
					applyKerningMap(
							new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<Integer, Double>(
									sourceState.getKerningMap()
							)
					);

			}
		}
	}

	/**
	 * Reads through the public getters, so a bound source yields values from its fragment. Font,
	 * size, character spacing, foreground, scaling, matrix and word spacing are always copied; the
	 * other properties only when explicit in other. Line spacing, stroke color, alignment and
	 * position are not copied.
	 */
	private void copyCommonState(TextState other)
	{
		setFont(other.getFont());
		setFontSize(other.getFontSize());
		setCharacterSpacing(other.getCharacterSpacing());
		setForegroundColor(other.getForegroundColor());
		setHorizontalScaling(other.getHorizontalScaling());
		applyTextMatrix(other.getTextMatrix());
		setWordSpacing(other.getWordSpacing());
		if (other.isFontStyleSet())
		{
			setFontStyle(other.getFontStyleRaw());
		}
		if (other.isBgColorSet())
		{
			setBackgroundColor(other.getBgColor());
		}
		if (other.isUnderlineSet())
		{
			setUnderline(other.isFlag1());
		}
		if (other.isStrikeOutSet())
		{
			setStrikeOut(other.isFlag2());
		}
		if (other.isInvisibleSet())
		{
			setInvisible(other.isInvisibleRaw());
		}
		if (other.isRenderingModeSet())
		{
			setRenderingMode(other.getRenderingModeRaw());
		}
		if (other.isSubSuperscriptSet())
		{
			sizeAdjusted = other.sizeAdjusted;
			setSuperscript(other.isSuperscript());
			setSubscript(other.isSubscript());
		}

		if (other.isTabStopsFlag() && other.getKerningMap() != null)
		{
			setTabStopsFlag(true);
			applyKerningMap(
					new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<Integer, Double>(
							other.getKerningMap()
					)
			);

		}
	}

	// Re-applies the decorations that were set explicitly.
	private void applyDecorations()
	{
		// Calls the public setters with the current values, so a bound state pushes each explicit
		// decoration to the fragment again. Decorations that are not set are left alone.
		if (isBgColorSet())
		{
			setBackgroundColor(getBgColor());
		}

		if (isUnderlineSet())
		{
			setUnderline(isFlag1());
		}

		if (isStrikeOutSet())
		{
			setStrikeOut(isFlag2());
		}
	}

	/**
	 * Maps the three known PDF color classes to Color. Anything else, including null because
	 * instanceof is false for null, becomes the default color.
	 */
	private static Color convertColor(com.belvovio.merger.internal.c.a.pd.internal.shading.PdfColor pdfColor)
	{
		if (pdfColor instanceof com.belvovio.merger.internal.c.a.pd.internal.shading.CalRgbColor)
		{
			return toColorRgb((com.belvovio.merger.internal.c.a.pd.internal.shading.CalRgbColor) pdfColor);
		}
		if (pdfColor instanceof com.belvovio.merger.internal.c.a.pd.internal.shading.CmykColor)
		{
			return toColorCmyk((com.belvovio.merger.internal.c.a.pd.internal.shading.CmykColor) pdfColor);
		}
		if (pdfColor instanceof com.belvovio.merger.internal.c.a.pd.internal.shading.GrayColor)
		{
			return toColorGray((com.belvovio.merger.internal.c.a.pd.internal.shading.GrayColor) pdfColor);
		}
		return Color.fromInternal(com.belvovio.merger.internal.c.a.pd.internal.cache.Color2.getDefaultColor().toInternal());
	}

	/**
	 * Must be called while bound, because it uses fragment2 or textInfo. A color with a pattern
	 * color space becomes a pattern color covering area; any other color is converted by its
	 * component count.
	 */
	com.belvovio.merger.internal.c.a.pd.internal.shading.PdfColor resolveColor(Color color, Rectangle area)
	{
        com.belvovio.merger.internal.c.a.pd.internal.shading.PdfColor pdfColor;
		 if (color.getPatternColorSpace() != null)
			{
				// Color defines Pattern Color Space.
			 pdfColor = fragment2.createPatternColor(color.getPatternColorSpace(), area);
			}
		else
			{
				// Color defines Default color Space.
			 pdfColor = toPdfColor(textInfo.getFillColor(), color);
			}
		 return pdfColor;
	}

	static com.belvovio.merger.internal.c.a.pd.internal.shading.PdfColor toPdfColor(com.belvovio.merger.internal.c.a.pd.internal.shading.PdfColor prototype, Color color)
	{
		return toPdfColorModel(color);
	}

	// Converts a Color instance to a PDF color of the matching color space.
	static com.belvovio.merger.internal.c.a.pd.internal.shading.PdfColor toPdfColorModel(Color color)
	{
		// The number of components chooses the model: 1 is gray, 3 is RGB and 4 is CMYK. Any other
		// count gives black RGB (0, 0, 0). Example: a color whose data has four entries becomes a
		// CmykColor.
		if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil.wrap(color.getData()).getLength() == 1)
		{
			return toGrayModel(color);
		}
		else if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil.wrap(color.getData()).getLength() == 3)
		{
			return toRgbModel(color);
		}
		else if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil.wrap(color.getData()).getLength() == 4)
		{
			return toCmykModel(color);
		}
		else
		{
			return new com.belvovio.merger.internal.c.a.pd.internal.shading.CalRgbColor(0.0, 0.0, 0.0);
		}
	}

	// Converts a Color instance to an RGB PDF color.
	static com.belvovio.merger.internal.c.a.pd.internal.shading.CalRgbColor toRgbModel(Color color)
	{
		Color rgb = color.toRgbColor();
		return new com.belvovio.merger.internal.c.a.pd.internal.shading.CalRgbColor(rgb.getData()[0], rgb.getData()[1], rgb.getData()[2]);
	}

	// Converts an RGB PDF color to a Color instance.
	static Color toColorRgb(com.belvovio.merger.internal.c.a.pd.internal.shading.CalRgbColor color)
	{
		return Color.fromRgb(color.getRed(), color.getGreen(), color.getBlue());
	}

	// Converts a Color instance to a gray PDF color.
	static com.belvovio.merger.internal.c.a.pd.internal.shading.GrayColor toGrayModel(Color color)
	{
		return new com.belvovio.merger.internal.c.a.pd.internal.shading.GrayColor(color.toGray().getData()[0]);
	}

	// Converts a gray PDF color to a Color instance.
	static Color toColorGray(com.belvovio.merger.internal.c.a.pd.internal.shading.GrayColor color)
	{
		return Color.fromGray(color.getGray());
	}

	// Converts a Color instance to a CMYK PDF color.
	static com.belvovio.merger.internal.c.a.pd.internal.shading.CmykColor toCmykModel(Color color)
	{
		Color cmyk = color.toCmyk();
		return new com.belvovio.merger.internal.c.a.pd.internal.shading.CmykColor(cmyk.getData()[0], cmyk.getData()[1], cmyk.getData()[2], cmyk.getData()[3]);
	}

	// Converts a CMYK PDF color to a Color instance.
	static Color toColorCmyk(com.belvovio.merger.internal.c.a.pd.internal.shading.CmykColor color)
	{
		return Color.fromCmyk(color.getCyan(), color.getMagenta(), color.getYellow(), color.getBlack());
	}

	/**
	 * The fields are set through the public setters, so each one is marked explicit. stateMode
	 * keeps its default 0, so the setters only record values.
	 */
	TextState(Color backgroundColor, Color foregroundColor, int fontStyle, Font font, float fontSize)
	{
			setBackgroundColor(backgroundColor);
			setForegroundColor(foregroundColor);
			setFontStyle(fontStyle);
			setFont(font);
			setFontSize(fontSize);
	}

	TextState(java.awt.Color backgroundColor, java.awt.Color foregroundColor, int fontStyle, Font font, float fontSize)
	{
			setBackgroundColor(Color.fromRgb(backgroundColor));
			setForegroundColor(Color.fromRgb(foregroundColor));
			setFontStyle(fontStyle);
			setFont(font);
			setFontSize(fontSize);
	}

	public TextState()
	{
		setStateMode(0);
		// Lets the first getFontResolved supply the default font when no font has been set.
		fontDirty = true;
	}

	TextState(com.belvovio.merger.internal.c.a.pd.internal.textengine.TextInfo info)
	{
	}

	Matrix getTextMatrix()
	{
		return getTextMatrixRaw();
	}

	/**
	 * The matrix is marked explicit and stored first. When bound, its elements a to f are sent to
	 * the fragment and stored again if the fragment accepts them.
	 */
	void applyTextMatrix(Matrix matrix)
	{
		setTextMatrixSet(true);
		setTextMatrixRaw(matrix);
		if (getStateMode() == 1)
		{
			segment.isolate();
			if (fragment2.applyMatrix(new double[] { matrix.getA(), matrix.getB(), matrix.getC(), matrix.getD(), matrix.getE(), matrix.getF() }))
			{
				setTextMatrixRaw(matrix);
			}
		}
	}

	public float getCharacterSpacing()
	{
		return getCharSpacingRaw();
	}

	/**
	 * When bound, the spacing is also written to the isolated segment's fragment. Cached widths
	 * are dropped in both modes because measureString depends on the spacing.
	 */
	public void setCharacterSpacing(float value)
	{
		setCharSpacingSet(true);
		setCharSpacingRaw(value);
		if (getStateMode() == 1)
		{
			segment.isolate();
			setCharSpacingRaw(value);
			segment.getInternalFragment().setCharacterSpacing(value);
		}
		clearMeasureCache();
	}

	public float getLineSpacing()
	{
		return getLineSpacingRaw();
	}

	/**
	 * Only recorded here. There is no bound branch, so the fragment is not changed.
	 */
	public void setLineSpacing(float value)
	{
		setLineSpacingSet(true);
		setLineSpacingRaw(value);
	}

	public float getHorizontalScaling()
	{
		return hScaling;
	}

	/**
	 * When bound, the fragment gets the new scaling. Decorations are applied again, cached widths
	 * dropped and font listeners notified, in both modes.
	 */
	public void setHorizontalScaling(float value)
	{
		setHScalingSet(true);
		hScaling = value;
		if (getStateMode() == 1)
		{
			segment.isolate();
			segment.getInternalFragment().setHorizontalScaling(value);
			hScaling = value;
		}
		applyDecorations();
		clearMeasureCache();
		if (fontChangedListener != null)
		{
			fontChangedListener.invoke(this, EventArgs.Empty);
		}
	}

	private void clearMeasureCache()
	{
		// The old map is emptied and then dropped, so the next getMeasureCache creates a new one.
		getMeasureCache().clear();
		setMeasureCache((com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2) null);
	}

	public float getWordSpacing()
	{
		return getWordSpacingRaw();
	}

	/**
	 * When bound, the segment is isolated and its fragment receives the stored word spacing.
	 */
	public void setWordSpacing(float value)
	{
		setWordSpacingSet(true);
		setWordSpacingRaw(value);
		if (getStateMode() == 1)
		{
			segment.isolate();
			setWordSpacingRaw(value);
			segment.getInternalFragment().setWordSpacing(getWordSpacingRaw());
		}
	}

	public boolean isInvisible()
	{
		// When bound and nothing says invisible yet, asks the fragment whether the segment's
		// character range is invisible and caches the answer in the raw field without marking it
		// explicit, so a false answer is queried again next time.
		if (!isInvisibleRaw() && !isInvisibleSet() && getStateMode() == 1)
		{
			setInvisibleRaw(segment.getInternalFragment().isInvisibleRange(segment.getStartCharIndex(), segment.getEndCharIndex()));
			return isInvisibleRaw();
		}
		else
		{
			return isInvisibleRaw();
		}
	}

	/**
	 * Invisibility and rendering mode move together: true stores Invisible and false stores
	 * FillText, and both are marked explicit. When bound, the fragment is changed only if its
	 * current mode differs.
	 */
	public void setInvisible(boolean value)
	{
		setInvisibleSet(true);
		setInvisibleRaw(value);
		setRenderingModeSet(true);
		setRenderingModeRaw(value ? TextRenderingMode.Invisible : TextRenderingMode.FillText);
		if (getStateMode() != 1)
		{
			return;
		}
		segment.isolate();
		setInvisibleRaw(value);
		if (segment.getInternalFragment().getTextInfo().getRenderingMode() != getRenderingModeRaw())
		{
			segment.getInternalFragment().setRenderingMode(isInvisibleRaw() ? TextRenderingMode.Invisible : TextRenderingMode.FillText);
		}
	}

	public TextRenderingMode getRenderingMode()
	{
		// When bound, the text info's mode is returned and the stored raw mode is ignored.
		return getStateMode() == 1
				? textInfo.getRenderingMode()
				: getRenderingModeRaw();
	}

	public void setRenderingMode(TextRenderingMode value)
	{
		setRenderingModeSet(true);
		setRenderingModeRaw(value);
		// Any mode other than Invisible clears invisibleSet and the invisible value, so a later
		// copy will not carry an earlier invisible flag.
		if (value == TextRenderingMode.Invisible)
		{
			setInvisibleSet(true);
			setInvisibleRaw(true);
		}
		else
		{
			setInvisibleSet(false);
			setInvisibleRaw(false);
		}
		if (getStateMode() != 1)
		{
			return;
		}
		setRenderingModeRaw(value);
		if (segment.getInternalFragment().getTextInfo().getRenderingMode() != getRenderingModeRaw())
		{
			segment.isolate();
			segment.getInternalFragment().setRenderingMode(value);
		}
	}

	boolean isTabStopsFlag()
	{
		return isTabStopsSet();
	}

	void setTabStopsFlag(boolean value)
	{
		setTabStopsSet(value);
	}

	com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<Integer, Double> getKerningMap()
	{
		return getKerningMapRaw();
	}

	void applyKerningMap(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<Integer, Double> value)
	{
		// tabStopsSet follows the map: null clears it and any map sets it.
		setKerningMapRaw(value);
		setTabStopsSet(getKerningMapRaw() != null);
	}

	public float getFontSize()
	{
		// When bound, the size comes from the fragment's font source, which setFontSize updates,
		// rather than from the stored field.
		if (getStateMode() == 1)
		{
			return fontSource.getSize();
		}
		return getfontSize();
	}

	/** 
	 Changes font size of the TextSegment without updating the whole TextFragment.
	 
	 @param value Font size.
	*/
	public void setFontSizeSuppressedUpdate(float value)
	{
		// Needs a bound state, because it dereferences fragment2. setFontSize runs while updates
		// of the fragment's run scope are suspended.
		fragment2.getRunScope().suspendUpdates();
		setFontSize(value);
		fragment2.getRunScope().resumeUpdates();
	}

	/**
	 * Order: mark explicit, store, then when bound update the font source and commit it to the
	 * fragment. After that come decorations, font listeners and finally the cache, so any width
	 * measured during notification is dropped too.
	 */
	public void setFontSize(float value)
	{
		setFontSizeSet(true);
		setFontSizeRaw(value);
		if (getStateMode() == 1)
		{
			segment.isolate();
			fontSource.setSize(value);
			commitFontSource();
		}
		applyDecorations();
		if (fontChangedListener != null)
		{
			fontChangedListener.invoke(this, EventArgs.Empty);
		}
		clearMeasureCache();
	}

	/**
	 * When bound, descent and ascent at the current size are mapped through the fragment's
	 * transform, and the height is the difference of the second coordinates. If either shear is
	 * outside ±0.001, the first coordinates are used instead. When detached, the height is ascent
	 * minus descent from the metrics. Example: ascent 9 and descent -3 give 12.
	 */
	public float getTextHeight()
	{
		if (getStateMode() == 1)
		{
			// One-element arrays receive the two coordinates that transformPoint writes back.
			double[] refLowFirst = {0.0};
			double[] refLowSecond = {0.0};
			fragment2.getTextInfo().getTransform().transformPoint(refLowFirst[0], fragment2.getTextInfo().getPdfFont().getDescent(getFontSize()), refLowFirst, refLowSecond);
			double lowFirst = refLowFirst[0];
			double lowSecond = refLowSecond[0];

			double[] refHighFirst = {0.0};
			double[] refHighSecond = {0.0};
			fragment2.getTextInfo().getTransform().transformPoint(refHighFirst[0], fragment2.getTextInfo().getPdfFont().getAscent(getFontSize()), refHighFirst, refHighSecond);
			double highFirst = refHighFirst[0];
			double highSecond = refHighSecond[0];

			// The transform is treated as unsheared only when both shears lie strictly inside
			// ±0.001. Example: a shear of 0.5 fails the check and switches the height to the first
			// coordinates.
			if (!(fragment2.getTextInfo().getTransform().getShearX() > -0.001 && fragment2.getTextInfo().getTransform().getShearX() < 0.001 && fragment2.getTextInfo().getTransform().getShearY() > -0.001 && fragment2.getTextInfo().getTransform().getShearY() < 0.001))
			{
				lowSecond = lowFirst;
				highSecond = highFirst;
			}
			return (float) (-lowSecond + highSecond);
		}

		return (float)(-getFont().getIFont().getMetrics().getDescent( getFontSize()) + getFont().getIFont().getMetrics().getAscent( getFontSize()));
	}

	public Font getFont()
	{
		// Compares by reference. When the text info's PDF font is not the resolved font's
		// resource, the resource is replaced before the font is returned.
		if (getStateMode() == 1 && textInfo.getPdfFont() != getFontResolved().getPdfFontResource())
		{
			getFontResolved().setPdfFontResource(fragment2.getContext(), textInfo.getPdfFont());
		}
		return getFontResolved();
	}

	/** 
	 Changes font of the TextSegment without updating the whole TextFragment.
	 
	 @param value Font object.
	*/
	public void setFontSuppressedUpdate(Font value)
	{
		fragment2.getRunScope().suspendUpdates();
		setFont(value);
		fragment2.getRunScope().resumeUpdates();
	}

	/**
	 * When bound, a font with a base font is added to the fragment for the segment's text; one
	 * without a base font is reused; and if neither yields a resource, the font program itself is
	 * added. The resolved font takes the new resource when its object id differs.
	 */
	public void setFont(Font value)
	{
		setFontSet(true);
		setFontRaw(value);
		if (getStateMode() == 1)
		{
			segment.isolate();
			com.belvovio.merger.internal.c.a.pd.internal.fonts.PdfFontResource font = null;
			if (value.getIPdfFont() != null)
			{
				if (value.getIPdfFont().getBaseFont() != null && value.getIPdfFont().hasBaseFont())
				{
					font = fragment2.addFont(value.getIPdfFont().getBaseFont(), value.isEmbedded(), value.isSubset(), segment.getText(), segment.getSegmentInfo(), value.getIPdfFont(), value);
				}
				else
				{
					font = fragment2.reuseFont(value.getIPdfFont(), segment.getText());
				}
			}
			if (font == null)
			{
				font = fragment2.addFont(value.getIFont(), value.isEmbedded(), value.isSubset(), segment.getText(), segment.getSegmentInfo(), null, value);
			}
			if (font != null)
			{
				if (getFontResolved().getIPdfFont() == null || getFontResolved().getIPdfFont().getObjectId() != font.getObjectId())
				{
					getFontResolved().setPdfFontResource(fragment2.getContext(), font);
				}
			}
			// When the resource's font program is not the program of the requested font, the
			// segment text is set again so it is written with the new program.
			if (value.getIFont() != font.getFontProgram())
			{
				segment.setText(segment.getText());
			}
		}
		applyDecorations();
		// Layout listeners are notified after the font change and the decorations, and the width
		// cache is dropped last.
		if (changeListener != null)
		{
			changeListener.invoke(this, EventArgs.Empty);
		}
		clearMeasureCache();
	}

	private void onTextChanged(Object sender, EventArgs e)
	{
		// When bound, sets the segment text to itself again.
		if (getStateMode() == 1)
		{
			segment.setText(segment.getText());
		}
	}

	public Color getForegroundColor()
	{
		// When bound, the stored foreground is refreshed from the fill color. Stroked text whose
		// line width is more than a tenth of the size reports the stroke color instead. Example:
		// size 12 gives a threshold of 1.2, so a line width of 1.5 returns the stroke color.
		if (getStateMode() == 1)
		{
			fgColor = convertColor(textInfo.getFillColor());
			if (textInfo.getRenderingMode() == TextRenderingMode.StrokeText && textInfo.getLineWidth() > textInfo.getFontSize() / 10.0f)
			{
				fgColor = getStrokingColor();
			}
		}
		return fgColor;
	}

	public void setForegroundColor(Color value)
	{
		applyForegroundColor(value, null);
	}

	public Color getStrokingColor()
	{
		// When bound, the stroke color is read from the text info; otherwise the stored value is
		// returned.
		return getStateMode() == 1
				? convertColor(textInfo.getStrokeColor())
				: strokeColor;
	}

	public void setStrokingColor(Color value)
	{
		applyStrokingColor(value, null);
	}

	void applyForegroundColor(Color value, Rectangle area)
	{
		setFgColorSet(true);
		fgColor = value;
		if (getStateMode() == 1)
		{
			// Isolation is skipped when the segment spans the whole fragment content. Example:
			// content of length 5 with a segment from 0 to 4 changes the fragment directly. The
			// color's alpha is passed along with the fill.
			if (!(segment.getStartCharIndex() == 0 && segment.getEndCharIndex() == fragment2.getContent().getText().length() - 1))
			{
				segment.isolate();
			}
			fragment2.setFillColor(resolveColor(value, area), value.getA());
			fgColor = value;
		}
	}

	void applyStrokingColor(Color value, Rectangle area)
	{
		setStrokeColorSet(true);
		strokeColor = value;
		if (getStateMode() != 1)
		{
			return;
		}
		// Same whole-content test as applyForegroundColor. The stroke color is resolved against
		// area, so a pattern color can cover a given rectangle.
		if (!(segment.getStartCharIndex() == 0 && segment.getEndCharIndex() == fragment2.getContent().getText().length() - 1))
		{
			segment.isolate();
		}
		fragment2.setStrokeColor(resolveColor(value, area));
		strokeColor = value;
	}

	public boolean isUnderline()
	{
		if (getStateMode() == 1)
		{
			// An explicit value wins. Otherwise, if the edit options allow reading underline from
			// the source, the fragment's rectangles for the run range are searched, and a found
			// underline sets the flag without marking it explicit.
			if (isUnderlineSet())
			{
				return isFlag1();
			}
			else
			{
				// Try to get underline to the current TextSegment from the TextFragment and set
				// appropriate state.
					if (segment != null && segment.getTextEditOptions() != null && segment.getTextEditOptions().getToAttemptGetUnderlineFromSource() && this.fragment2 != null)
					{
						Object line = null;
						com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2 rectangles = fragment2.getRectangles(runScope.getRange(),false);
						if (fragment2.findUnderline(rectangles) != null)
						{
							this.setFlag1(true);
						}
					}
			}
		}
		return isFlag1();
	}

	public void setUnderline(boolean value)
	{
		// Turning underline off clears the explicit bit, so a false value is never copied by the
		// flag-driven copy routines. When bound, the source underline is updated first if the
		// options allow it, then the fragment's underline is removed.
		if (value == false)
		{
			setUnderlineSet(false);
			setFlag1(value);
			if (getStateMode() == 1)
			{
				segment.isolate();
				if (segment.getTextEditOptions() != null && segment.getTextEditOptions().getToAttemptGetUnderlineFromSource())
				{
					applyUnderlineToSource(isFlag1());
				}
				fragment2.removeUnderline();
			}
		}
		else
		{
			setUnderlineSet(true);
			setFlag1(value);
			// Turning underline on marks it explicit. When bound, the fragment adds an underline
			// after the optional source update.
			if (getStateMode() == 1)
			{
				segment.isolate();
				if (segment.getTextEditOptions() != null && segment.getTextEditOptions().getToAttemptGetUnderlineFromSource())
				{
					applyUnderlineToSource(isFlag1());
				}
				fragment2.addUnderline(true);
			}
		}
	}

	/** 
	 Adds underline to source of current segment.
	 
	 @return Flag which shows underline state in the source.
	*/
	final boolean applyUnderlineToSource(boolean isUnderline)
	{
		Rectangle area = null;
		// Changes the source only when it has no underline yet and an underline area can be found.
		// The result is true if the source had one before or was just given one.
		boolean sourceIsUnderline = fragment2.hasSourceUnderline();
		Rectangle[] refArea = { area };
		boolean res = !sourceIsUnderline && fragment2.tryGetUnderlineArea(refArea);
		area = refArea[0];
		if (res)
		{
			fragment2.setSourceUnderline(area, isUnderline);
			sourceIsUnderline = true;
		}

		return sourceIsUnderline;
	}

	public boolean isStrikeOut()
	{
		if (getStateMode() == 1)
		{
			// Like isUnderline, but the rectangle search for a strike-out is not gated by the edit
			// options.
			if (isStrikeOutSet())
			{
				return isFlag2();
			}
			else
			{
					if (segment != null && this.fragment2 != null)
					{
						com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2 rectangles = fragment2.getRectangles(runScope.getRange(),false);
						if (fragment2.findStrikeOut(rectangles) != null)
						{
							setFlag2(true);
						}
					}
			}
		}
		return isFlag2();
	}

	public void setStrikeOut(boolean value)
	{
		// Turning strike-out off clears its explicit bit, as in setUnderline. When bound, the
		// fragment's strike-out is removed or added after isolating the segment.
		if (value == false)
		{
			setStrikeOutSet(false);
			setFlag2(value);
			if (getStateMode() == 1)
			{
				segment.isolate();
				fragment2.removeStrikeOut();
			}
		}
		else
		{
			setStrikeOutSet(true);
			setFlag2(value);
			if (getStateMode() == 1)
			{
				segment.isolate();
				fragment2.addStrikeOut(true);
			}
		}
	}

	public Color getBackgroundColor()
	{
		if (getStateMode() == 1)
		{
			// When not explicit, the background is searched for only if the edit options allow
			// reading underline from the source. A found brush color is stored without setting the
			// explicit bit.
			if (isBgColorSet())
			{
				return getBgColor();
			}
			else
			{
				// Try to get background color from the TextFragment and set appropriate state.
					if (segment != null && segment.getTextEditOptions() != null && segment.getTextEditOptions().getToAttemptGetUnderlineFromSource() && this.fragment2 != null)
					{
						Object color = null;
						com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2 rectangles = fragment2.getRectangles(runScope.getRange(),false);
						com.belvovio.merger.internal.c.a.pd.internal.drawing.BackgroundInfo fragmentState = fragment2.findBackground(rectangles);
						if (fragmentState != null)
						{
							setBgColor(convertColor(fragmentState.getState().getBrush().getColor()));
						}
					}
			}
		}
		return getBgColor();
	}

	public void setBackgroundColor(Color value)
	{
		// Color.Empty means no background: the explicit bit is cleared and, when bound, the
		// fragment's background is removed. applyDecorations then no longer applies a background.
		if (Color.op_Equality(value , Color.Empty))
		{
			setBgColorSet(false);
			setBgColor(value);
			if (getStateMode() != 1)
			{
				return;
			}
			if (!(segment.getStartCharIndex() == 0 && segment.getEndCharIndex() == fragment2.getContent().getText().length() - 1))
			{
				segment.isolate();
			}
			fragment2.removeBackground();
		}
		else
		{
			setBgColorSet(true);
			setBgColor(value);
			if (getStateMode() != 1)
			{
				return;
			}
			if (!(segment.getStartCharIndex() == 0 && segment.getEndCharIndex() == fragment2.getContent().getText().length() - 1))
			{
				segment.isolate();
			}
			// Any other color is marked explicit and, when bound, converted by component count and
			// set as the fragment background.
			fragment2.setBackground(toPdfColorModel(value), true);
		}
	}

	// Sets the given bit in bits[0].
	private static void setBitFlag(int flag, int[] bits)
	{
		bits[0] ^= 0;
		bits[0] |= flag;
	}

	public int getFontStyle()
	{
			// An explicit style is returned as stored. Otherwise the style is derived from the
			// font: its program flags, then the descriptor's italic angle, then words in the font
			// name, and finally the rendering mode.
			if (isFontStyleSet())
			{
				return getFontStyleRaw();
			}
			else
			{
				try
				{
					int styleFlags = 0;
					// A stored value with bit 1 or 2 is returned as is, even though the explicit
					// bit is clear. Without a set font the result is 0.
					if ((getFontStyleRaw() & 1) != 0 || (getFontStyleRaw() & 2) != 0)
					{
						return getFontStyleRaw();
					}
					else if (!isFontSet())
					{
						return styleFlags;
					}
					if (getFont().getIFont() != null)
					{
						// Program flag bit 2 maps to style bit 1 and flag bit 4 to style bit 2.
						if ((getFont().getIFont().getFlags() & 2) != 0)
						{
							int[] tempRef_styleFlags = new int[] {
								0
							};
							setBitFlag(1, tempRef_styleFlags);
							styleFlags = tempRef_styleFlags[0];
						}
						if ((getFont().getIFont().getFlags() & 4) != 0)
						{
							int[] tempRef_styleFlags = new int[] {
								styleFlags
							};
							setBitFlag(2, tempRef_styleFlags);
							styleFlags = tempRef_styleFlags[0];
						}
					}
					// Consulted only when the program flags gave nothing. An ItalicAngle below
					// -1.0, for example -12, adds the italic bit.
					if (styleFlags == 0 && getFont().getIPdfFont() != null)
					{
						com.belvovio.merger.internal.c.a.pd.internal.fonts.FontDescriptorObject fontDescriptor = com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast.castOrNull(getFont().getIPdfFont().getDescriptor(), com.belvovio.merger.internal.c.a.pd.internal.fonts.FontDescriptorObject.class);
						if (fontDescriptor != null && fontDescriptor.getDictionary().containsKey("ItalicAngle") && fontDescriptor.getDictionary().get("ItalicAngle").toNumber().toDouble() < -1.0)
						{
							int[] tempRef_styleFlags2 = new int[] {
								styleFlags
							};
							setBitFlag(2, tempRef_styleFlags2);
							styleFlags = tempRef_styleFlags2[0];
						}
					}
					String fontName = getFont().getFontName();
					// Name checks add to the result. Example: a name containing both "Bold" and
					// "Oblique" yields 3.
					if (StringHelper.contains(fontName, "Bold") || StringHelper.contains(fontName, "bold"))
					{
						int[] tempRef_styleFlags = new int[] {
							styleFlags
						};
						setBitFlag(1, tempRef_styleFlags);
						styleFlags = tempRef_styleFlags[0];
					}
					if (StringHelper.contains(fontName, "Italic") || StringHelper.contains(fontName, "italic")|| StringHelper.contains(fontName, "Oblique") || StringHelper.contains(fontName, "oblique"))
					{
						int[] tempRef_styleFlags = new int[] {
							styleFlags
						};
						setBitFlag(2, tempRef_styleFlags);
						styleFlags = tempRef_styleFlags[0];
					}
					if (styleFlags == 0) // if font is Regular and it could not be defined
					{
						if (isRenderingModeSet())
						{
							// Applies when the current mode contains every bit of
							// FillThenStrokeText. The text is then reported as bold, and a
							// notification naming the text and its position is logged on the page
							// when one is found.
							if ((this.getRenderingMode().getValue() & (TextRenderingMode.FillThenStrokeText).getValue()) == (TextRenderingMode.FillThenStrokeText).getValue())
							{
								//  fontStyle is Bold
								int[] tempRef_styleFlags = new int[] {
									styleFlags
								};
								setBitFlag(1, tempRef_styleFlags);
								styleFlags = tempRef_styleFlags[0];
									if (segment.getInternalFragment() != null)
									{
											Page page = com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast.castOrNull(segment.getInternalFragment().getTextInfo().getPage(), Page.class);
											if (page != null)
											{
												page.logNotification(
														StringHelper.format(
																StringHelper.concat(new String[] {"Text '{0}' on position {1} uses Regular font. ",
																"But it looks as Bold because of TextRenderingMode.FillThenStrokeText."}),
																new Object[] {segment.getText(),
																segment.getPosition()})
												);
											}
									}
							}
						}
					}
					return styleFlags;
				}
				catch (FontNotFoundException e)
				{
					// A font that cannot be found gives plain style 0 instead of an exception.
					return 0;
				}
			}
	}

	/**
	 * Marks the style explicit and, when a font is set, looks up a font with the same normalized
	 * name and the requested style; a found one keeps the old embedding and replaces the font. A
	 * PdfException leaves the font unchanged, and any RuntimeException is logged and swallowed, so
	 * this setter does not throw runtime exceptions.
	 */
	public void setFontStyle(int value)
	{
		setFontStyleSet(true);
		setFontStyleRaw(value);
		try
		{
			if (isFontSet())
			{
				try
				{
					Font newFont = FontRepository.findFont(com.belvovio.merger.internal.c.a.pd.internal.fonts.FontRegistry.normalizeName(getFont().getFontName()), value);
					if (newFont != null)
					{
						newFont.setEmbedded(getFont().isEmbedded());
						setFont(newFont);
						// Stored again after setFont, so the style value stays the one requested.
						setFontStyleRaw(value);
					}
				}
				catch (PdfException ignored)
				{
					// The font stays unchanged when no font of the requested style is available.
				}
			}
			else
			{
				return;
			}

			if (getStateMode() != 1)
			{
				return;
			}

			boolean isSetBold = false;
			boolean isSetItalic = false;

			// When bound, a style the font program lacks is simulated by the fragment: font type 1
			// for bold, 2 for italic and 3 for both. Example: value 3 on a plain font gives type
			// 3.
			if (((value & 1) != 0) && (getFont().getIFont().getFlags() & 2) == 0)
			{
				isSetBold = true;
			}

			if (((value & 2) != 0) && (getFont().getIFont().getFlags() & 4) == 0)
			{
				isSetItalic = true;
			}

			if (isSetBold && isSetItalic)
			{
				segment.isolate();
				fragment2.setFontType(3);
			}
			else if (isSetBold)
			{
				segment.isolate();
				fragment2.setFontType(1);
			}
			else if (isSetItalic)
			{
				segment.isolate();
				fragment2.setFontType(2);
			}
		}
		catch(RuntimeException ex)
		{
			logger.log(Level.INFO, "Exception occur.", ex);
		}
	}

	public HorizontalAlignment getHorizontalAlignment()
	{
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(HorizontalAlignment value)
	{
		setHorizontalAlignmentSet(true);
		horizontalAlignment = value;
	}

	public double measureString(String text)
	{
		return measureString(text, true);
	}

	/**
	 * A cached width for the same string is returned at once, whatever the flag says. Bound states
	 * measure with the PDF font. Detached states use the text transformer when one applies to the
	 * text, per-glyph widths for FontProgram2 fonts, and plain metrics otherwise.
	 */
	public double measureString(String text, boolean ignoreMeasureCache)
	{
		Double[] refResult = { 0.0 };
		boolean isCached = getMeasureCache().tryGetValue(text, refResult);
		double result = refResult[0];
		if (isCached)
		{
			return result;
		}
		double baseWidth;
		if (getStateMode() == 1)
		{
			baseWidth = getFont().getIPdfFont().measureString(text, getFontSize());
			// With an explicit italic style and a false flag, 0.27 of the last character's width
			// is added. Example: a last character 6 wide adds 1.62.
			if (!ignoreMeasureCache && isFontStyleSet() && (getFontStyleRaw() & 2) != 0) //Italic font
			{
				baseWidth += getFont().getIPdfFont().measureString(StringHelper.repeat(text.charAt(text.length() - 1), 1), getFontSize()) * 0.27;
			}
		}
		else
		{
			com.belvovio.merger.internal.c.a.pd.internal.textlayout.TextTransformer transformer = com.belvovio.merger.internal.c.a.pd.internal.textlayout.TextTransformer.create(text);
			if (transformer != null)
			{
				TextEditOptions.LanguageTransformation languageTransformation = TextEditOptions.LanguageTransformation.Default;
					if (this.segment != null && this.segment.getTextEditOptions() != null)
					{
						languageTransformation = this.segment.getTextEditOptions().getLanguageTransformationBehavior();
					}

				String transformedString = transformer.transform(text, true, languageTransformation);
				baseWidth = getFont().getIFont().getMetrics().getStringWidth(transformedString, getFontSize());
			}
			else if (com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast.isInstance(getFont().getIFont(), FontProgram2.class))
			{
				baseWidth = measureText(text, getFontSize());
			}
			else
			{
				baseWidth = getFont().getIFont().getMetrics().getStringWidth(text, getFontSize());
			}
			if (!ignoreMeasureCache && isFontStyleSet() && (getFontStyleRaw() & 2) != 0) //Italic font
			{
				baseWidth += getFont().getIFont().getMetrics().getStringWidth(StringHelper.repeat(text.charAt(text.length() - 1), 1), getFontSize()) * 0.27;
			}
		}
		// Example: base 50, character spacing 1, five characters and scaling 80 give (50 + 5) × 80
		// / 100 = 44.
		double width = (baseWidth
				+ getCharacterSpacing() * text.length()) * getHorizontalScaling() / 100.0;
		if (getKerningMap() != null)
		{
			Iterator iterator = getKerningMap().iterator();
			while (iterator.hasNext())
			{
				com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2 tabKerning = (com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2) iterator.next();
				if (text.length() > ((Integer) tabKerning.getKey()).intValue())
				{
					width += (Double) tabKerning.getValue();
				}
			}
		}
		// Stored under the exact text, so a later call with either flag value returns this width
		// until the cache is dropped.
		getMeasureCache().set_Item(text, width);
		return width;
	}

	/**
	 * Measures the text at size 1 and divides the area width by that width. Example: a width of 25
	 * at size 1 in a 300-wide area gives 12. A zero width divides by 1 instead.
	 */
	public double calculateFontSize(String textData, Rectangle area)
	{
		double refLength = 0;
		if (getStateMode() == 1)
		{
			refLength = getFont().getIPdfFont().measureString(textData, 1.0);
		}
		else
		{
			refLength = getFont().getIFont().getMetrics().getStringWidth(textData, 1.0);
		}
		double refFontSize = area.getWidth() / (refLength == 0.0 ? 1.0 : refLength);
		return refFontSize;
	}

	/**
	 * Estimate text height by font size.
	 */
	public double measureHeight(char value)
	{
		// Uses the stored size from getfontSize, not the bound font source.
		return getFont().getIPdfFont().measureHeight(value, getfontSize());
	}

	/**
	 * Sums glyph widths scaled to 1000 units per em, then applies the size. Example: width 1024
	 * with 2048 units per em counts 500, and at size 12 gives 6. Missing glyphs are measured as
	 * the notdef glyph, and units per em are read as unsigned.
	 */
	private double measureText(String value, double fontSize)
	{
		long[] glyphs = toCodePoints(value);
		double width = 0;
		for (int i = 0; i < glyphs.length; i++)
		{
			GlyphId glyph = getFont().getIFont().getCharMap().getGlyph(glyphs[i]);
			if (glyph == null)
			{
				glyph = GlyphIndex.getNotDef();
			}
			width += getFont().getIFont().getMetrics().getGlyphWidth(glyph) / (getFont().getIFont().getMetrics().getUnitsPerEm() & 0xffff_ffffL) * 1000.0;
		}
		return width * fontSize / 1000.0;
	}

	private static long[] toCodePoints(String s)
	{
		// Twice the length is a safe upper bound. The copy at the end trims the array to the n
		// code points actually found.
		long[] cps = new long[s.length() * 2]; // surrogate pairs
		int n = 0;
		for (int i = 0; i < s.length(); i++)
		{
			try
			{
				int cp = Character.codePointAt(s, i);
				// A supplementary code point takes two chars, so the loop skips the low surrogate.
				// Example: a letter followed by one supplementary character (three chars) gives
				// two code points.
				if (Character.isSupplementaryCodePoint(cp))
				{
					i++;
				}
				cps[n++] = (cp & 0xFFFF_FFFFL);
			}
			catch(Exception ex)
			{
				// If reading a code point throws, the single char is used and the exception is
				// logged.
				cps[n++] = (s.charAt(i) & 0xFFFFL);
				com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues.log(ex);
			}
		}
		long[] cps2 = new long[n];
		System.arraycopy(cps, 0, cps2, 0, n);
		return cps2;
	}

	TextState(TextSegment segment)
	{
		// Links segment and state both ways before binding, because the bound setters used during
		// binding dereference segment.
		this.segment = segment;
		segment.setTextState(this);
		if (segment.getState() == 1)
		{
			bindFragment(segment.getInternalFragment());
			// After binding, spacing, scaling, matrix, word spacing and rendering mode are taken
			// from the text info and marked explicit. Unlike applyInfo, this marks even a FillText
			// mode as explicit.
			setCharSpacingRaw(textInfo.getCharacterSpacing());
			setCharSpacingSet(true);
			hScaling = textInfo.getHorizontalScaling();
			setHScalingSet(true);
			setTextMatrixRaw(new Matrix(textInfo.getTextMatrix().getElements()));
			setTextMatrixSet(true);
			setWordSpacingRaw(textInfo.getWordSpacing());
			setWordSpacingSet(true);
			setInvisibleRaw(textInfo.getRenderingMode().getValue() == 3);
			if (isInvisibleRaw())
			{
				setInvisibleSet(true);
			}
			setRenderingModeRaw(textInfo.getRenderingMode());
			setRenderingModeSet(true);
		}
		else
		{
			setStateMode(0);
		}
	}

	void writeStyle(XmlWriter writer, String tag)
	{
		// A default style writes nothing, not even an empty element.
		if (isDefaultStyle())
		{
			return;
		}

		writer.writeStartElement(tag);
		if (isFontSet())
		{
			writer.writeAttribute("Font", getFont().getFontName());
		}
		if (isFontSizeSet())
		{
			writer.writeAttribute("FontSize",com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper.format(getFontSize()));
		}
		if (isCharSpacingSet())
		{
			writer.writeAttribute("CharacterSpacing", com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper.format(getCharacterSpacing()));
		}
		// Foreground and background are written whenever they differ from black or empty, explicit
		// or not. Underline and strike-out appear only when explicit, which for these two means
		// true.
		if (!getForegroundColor().hasSameComponents(Color.getBlack()))
		{
			writer.writeAttribute("ForegroundColor", getForegroundColor().toString());
		}
		if (getBackgroundColor() != null && !getBackgroundColor().equals(Color.Empty))
		{
			writer.writeAttribute("BackgroundColor", getBackgroundColor().toString());
		}
		if (isLineSpacingSet())
		{
			writer.writeAttribute("LineSpacing",com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper.format(getLineSpacing()));
		}
		if (isWordSpacingSet())
		{
			writer.writeAttribute("WordSpacing", com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper.format(getWordSpacing()));
		}
		if (isFontStyleSet())
		{
			writer.writeAttribute("FontStyle", 
					com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser.format(
							com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.toInt32(com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast.toObject(Integer.valueOf(getFontStyleRaw()))))
					);
		}
		if (isUnderlineSet())
		{
			writer.writeAttribute("Underline", com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanHelper.format(isUnderline()));
		}
		if (isStrikeOutSet())
		{
			writer.writeAttribute("StrikeOut",com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanHelper.format(isStrikeOut()));
		}
		writer.writeEndElement();
	}

	/**
	 * Delegates to the no-argument constructor first, so the lazy default font is still available.
	 */
	public TextState(double defaultFontSize)
	{
		this();
		setFontSize((float)defaultFontSize);
	}

	boolean isDefaultStyle()
	{
		// Every listed test must pass. The font is null or named by the literal, the size is 10 or
		// exactly +0.0f (raw bits 0, which -0.0f fails), spacings are +0.0f, the color is black,
		// and no style is explicit.
		return (getFont() == null || "Helvetica".equals(getFont().getFontName())) && (Float.compare(getFontSize(), 10.0f) == 0 || Float.floatToRawIntBits(getFontSize())==0) && Float.floatToRawIntBits(getCharacterSpacing())==0 && getForegroundColor().hasSameComponents(Color.getBlack()) && Float.floatToRawIntBits(getLineSpacing())==0 && Float.floatToRawIntBits(getWordSpacing())==0 && !isFontStyleSet();
	}

	/**
	 * Attributes are read first and matched by their KEYWORDS index; any index outside 0 to 9 is
	 * ignored. Child nodes are read next, and only TabStops children are consumed.
	 */
	void readStyle(MarkupReader reader)
	{
		for (int i = 0, count = reader.getAttributeCount(); i < count; i++)
		{
			reader.moveToAttribute(i);
			int index = KEYWORDS.indexOf(reader.getName());
			switch (index)
			{
				case 0:
					setFont(FontRepository.findFont(reader.getValue()));
					break;
				case 1:
					setFontSize(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.toSingle(reader.getValue()));
					break;
				case 2:
					setCharacterSpacing(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.toSingle(reader.getValue()));
					break;
				case 3:
					setBackgroundColor(Color.parse(reader.getValue()));
					break;
				case 4:
					setForegroundColor(Color.parse(reader.getValue()));
					break;
				case 5:
					setWordSpacing(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.toSingle(reader.getValue()));
					break;
				case 6:
					setLineSpacing(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.toSingle(reader.getValue()));
					break;
				case 7:
					setFontStyle(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.toInt32(reader.getValue()));
					break;
				case 8:
					setUnderline(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.toBoolean(reader.getValue()));
					break;
				case 9:
					setStrikeOut(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils.toBoolean(reader.getValue()));
					break;
				default:
					break;
			}
		}
		boolean isInside = false;
		while (isInside || reader.read())
		{
			isInside = false;
			int nodeType = reader.getNodeType();
			if (nodeType == 1)
			{
				int index = KEYWORDS.indexOf(reader.getName());
				// Any other node of type 1 ends the reading. A TabStops child needs this state to
				// be a TextFragmentState, or the cast throws ClassCastException.
				if (index != 10)
				{
					return;
				}
				TextFragmentState state = (TextFragmentState) this;
				state.setTabStops(new TabStops());
				state.getTabStops().readFrom(reader);
				// Four reads move past the tab stops content, and isInside keeps the loop from
				// reading once more before the next check.
				reader.read();
				reader.read();
				reader.read();
				reader.read();
				isInside = true;
			}
			else if (nodeType == 3 || nodeType == 15)
			{
				return;
			}
		}
	}

	/**
	 * Builds a detached copy through the public setters, so their side effects (such as the font
	 * lookup in setFontStyle) run again. Only explicitly set values are copied. The text matrix,
	 * vertical alignment, position and kerning map are not copied.
	 */
	TextState cloneState()
	{
		TextState result = new TextState();
		if (isFontSet())
		{
			result.setFont(getFontResolved());
		}
		if (isFontSizeSet())
		{
			result.setFontSize(getFontSize());
		}
		if (isCharSpacingSet())
		{
			result.setCharacterSpacing(getCharSpacingRaw());
		}
		if (isFgColorSet())
		{
			result.setForegroundColor(fgColor);
		}
		if (isStrokeColorSet())
		{
			result.setStrokingColor(strokeColor);
		}
		if (isLineSpacingSet())
		{
			result.setLineSpacing(getLineSpacingRaw());
		}
		if (isHScalingSet())
		{
			result.setHorizontalScaling(hScaling);
		}
		if (isWordSpacingSet())
		{
			result.setWordSpacing(getWordSpacingRaw());
		}
		if (isFontStyleSet())
		{
			result.setFontStyle(getFontStyleRaw());
		}
		if (isBgColorSet())
		{
			result.setBackgroundColor(getBgColor());
		}
		if (isUnderlineSet())
		{
			result.setUnderline(isFlag1());
		}
		if (isStrikeOutSet())
		{
			result.setStrikeOut(isFlag2());
		}
		if (isInvisibleSet())
		{
			result.setInvisible(isInvisibleRaw());
		}
		if (isRenderingModeSet())
		{
			result.setRenderingMode(getRenderingModeRaw());
		}
		if (isHorizontalAlignmentSet())
		{
			result.setHorizontalAlignment(horizontalAlignment);
		}
		if (isSubSuperscriptSet())
		{
			// sizeAdjusted is copied before the setters run so the clone is not shrunk a second
			// time.
			result.sizeAdjusted = sizeAdjusted;
			result.setSuperscript(isSuperscript());
			result.setSubscript(isSubscript());
		}
		return result;
	}

	/**
	 * Fills only font, size, foreground and line spacing that are not explicit here, using
	 * defaultState's public getters. Each filled value becomes explicit.
	 */
	final void copyMissingFrom(TextState defaultState)
	{
		if (!isFontSet())
		{
			setFont(defaultState.getFont());
		}
		if (!isFontSizeSet())
		{
			setFontSize(defaultState.getFontSize());
		}
		if (!isFgColorSet())
		{
			setForegroundColor(defaultState.getForegroundColor());
		}
		if (!isLineSpacingSet())
		{
			setLineSpacing(defaultState.getLineSpacing());
		}
	}

	public TextState(java.awt.Color foregroundColor, double fontSize)
	{
		// The AWT color is turned into the internal color type before the public foreground setter
		// runs.
		this(com.belvovio.merger.internal.c.a.pd.internal.cache.Color2.fromAwtColor(foregroundColor), fontSize);
	}
	TextState(com.belvovio.merger.internal.c.a.pd.internal.cache.Color2 foregroundColor, double fontSize)
	{
		this();
		setForegroundColor(Color.fromInternal(foregroundColor.toInternal()));
		setFontSize((float)fontSize);
	}

	public TextState(java.awt.Color foregroundColor)
	{
		this(com.belvovio.merger.internal.c.a.pd.internal.cache.Color2.fromAwtColor(foregroundColor));
	}
	TextState(com.belvovio.merger.internal.c.a.pd.internal.cache.Color2 foregroundColor)
	{
		this();
		setForegroundColor(Color.fromInternal(foregroundColor.toInternal()));
	}

	public TextState(String fontName)
	{
		this();
		Font font = FontRepository.findFont(fontName);
		setFont(font);
	}

	public TextState(String fontName, boolean isBold, boolean isItalic)
	{
		this();
		// Bold gives 1 and italic ORs in 2, so both give 3. Only the font lookup uses this value;
		// the style itself is not marked explicit.
		int fontStyle = 0;
		if (isBold)
		{
			fontStyle = 1;
		}
		if (isItalic)
		{
			fontStyle |= 2;
		}
		setFont(FontRepository.findFont(fontName, fontStyle));
	}

	public TextState(String fontName, double fontSize)
	{
		this();
		Font font = FontRepository.findFont(fontName);
		setFont(font);
		setFontSize((float)fontSize);
	}
}
