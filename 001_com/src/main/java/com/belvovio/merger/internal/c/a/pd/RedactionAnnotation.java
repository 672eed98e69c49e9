/*
 * Models a PDF redaction annotation whose state lives in its engine dictionary (Subtype Redact,
 * QuadPoints, IC, OC, OverlayText, Repeat, Q, DA), with only the font size held in a field. Most
 * setters write their entry and then call updateAppearances. buildAppearance makes two forms: N
 * outlines the marked areas in the border color, and R fills them in the fill color and can draw
 * overlay text on top. XFDF import and export go through readXfdfRedact and writeXfdfRedact.
 * redact() clears page content under each marked rectangle through Redaction, and then flattens,
 * which first copies R over N.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.objects.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupWriter;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathEOFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.ET;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPosition;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;

import java.util.List;

/// <summary>
/// Redaction annotation
/// </summary>
public final class RedactionAnnotation extends MarkupAnnotation {
	/**
	 * Overlay text size. It is kept only in this object and never written to the dictionary, so an
	 * annotation loaded from a file starts at 10 again.
	 */
	private float fontSize = 10;

	/**
	 * Wraps an object that already exists in a document, so unlike the public constructors it does
	 * not write a Subtype.
	 */
	RedactionAnnotation(PdfIndirectObject engineObject, IDocument document) {
		super(engineObject, document);
	}

	@Override
	public void accept(AnnotationSelector selector) {
		selector.visit(this);
	}

	/**
	 * Marks a new dictionary as Redact but builds no appearance, unlike the page-and-rectangle
	 * constructor.
	 */
	public RedactionAnnotation(IDocument document) {
		super(document);
		getEngineDict().add("Subtype", new PdfNameValue("Redact"));
	}

	/// <summary>
	/// Redaction annotation quad points.
	/// </summary>
	public Point[] getQuadPoint() {
		// Returns null when the entry is missing. Numbers are read as x,y pairs, and integer
		// division drops an odd trailing number, so 9 numbers give 4 points.
		if (getEngineDict().containsKey("QuadPoints")) {
			PdfArray array = getEngineDict().getItem("QuadPoints").asArray();
			Point[] points = new Point[array.size() / 2];

			for (int i = 0; i < points.length; i++) {
				points[i] = new Point(array.get(2 * i).asNumber().getDoubleValue(),
						array.get(2 * i + 1).asNumber().getDoubleValue());

			}

			return points;
		} else {
			return null;
		}
	}

	public void setQuadPoint(Point[] value) {
		// A new array replaces any earlier QuadPoints entry. The points pass through
		// DictionaryValues.normalizePoints before their coordinates are flattened, so (1,2),(3,4)
		// are written as [1 2 3 4].
		PdfArray array = new EngineArray(getEngineDict());

		if (value != null) {

			DictionaryValues.normalizePoints(value);
			for (Point p : value) {
				array.add(new PdfNumber(p.getX()));
				array.add(new PdfNumber(p.getY()));
			}
			getEngineDict().put("QuadPoints", array);
		} else {
			// Removing the entry makes getQuadBounds, createAppearanceOperators and
			// getRedactionRectangles fall back to Rect.
			getEngineDict().remove("QuadPoints");
		}

		updateAppearances();
	}

	public RedactionAnnotation(Page page, Rectangle rectangle) {
		super(page, rectangle);
		getEngineDict().add("Subtype", new PdfNameValue("Redact"));
		updateAppearances();
	}

	@Override
	protected void readXfdfOverlayAndCoords(MarkupReader reader) {
		super.readXfdfOverlayAndCoords(reader);

		if (reader.hasAttribute("overlay-text"))
			setOverlayText(reader.getAttribute("overlay-text"));

		if (reader.hasAttribute("coords")) {
			String[] coords = StringHelper.split(reader.getAttribute("coords"), new char[] { ',' });

			Point[] points = new Point[coords.length / 2];

			for (int i = 0; i < points.length; i++) {
				double x = NumberHelper.parse(coords[2 * i], numberFormat);
				double y = NumberHelper.parse(coords[2 * i + 1], numberFormat);

				points[i] = new Point(x, y );
			}

			setQuadPoints(points);
		}
	}

	/**
	 * Reads the same QuadPoints entry, in the same way, as getQuadPoint.
	 */
	@Deprecated
	public Point[] getQuadPoints() {
		if (getEngineDict().containsKey("QuadPoints")) {
			PdfArray array = getEngineDict().getItem("QuadPoints").asArray();
			Point[] points = new Point[array.size() / 2];

			for (int i = 0; i < points.length; i++) {
				points[i] = new Point(array.get(2 * i).asNumber().getDoubleValue(),
						array.get(2 * i + 1).asNumber().getDoubleValue());
			}

			return points;
		} else {
			return null;
		}
	}

	/**
	 * Needs a non-null array, because this setter has no branch that removes QuadPoints.
	 */
	public void setQuadPoints(Point[] value) {
		PdfArray array = new EngineArray(getEngineDict());

		DictionaryValues.normalizePoints(value);

		for (Point p : value) {
			array.add(new PdfNumber(p.getX()));
			array.add(new PdfNumber(p.getY()));
		}

		getEngineDict().put("QuadPoints", array);

		updateAppearances();
	}

	@Override
	protected void writeXfdfOverlayText(MarkupWriter writer) {
		super.writeXfdfOverlayText(writer);
		writer.writeAttribute("overlay-text", getOverlayText());
	}

	@Override
	void writeXfdfRedact(MarkupWriter writer) {
		writer.writeStartElement("redact");
		writeXfdfOverlayText(writer);
		writeXfdfBase(writer);

		if (getEngineDict().containsKey("DA")) {
			writer.writeStartElement("defaultappearance");
			writer.writeText(getDefaultAppearance());
			writer.writeEndElement();
		}

		writer.writeEndElement();
	}

	@Override
	void readXfdfRedact(MarkupReader reader) {
		readXfdfOverlayAndCoords(reader);
		Dictionary2<String, String> props = XfdfReader.readValues(reader);
		readXfdfProperties(props);

		if (props.containsKey("defaultappearance")) {
			setDefaultAppearance(props.get_Item("defaultappearance"));
		}
	}

	public final String getDefaultAppearance() {
		return DictionaryValues.getString(getEngineDict(), "DA");
	}

	/**
	 * A null value leaves any existing DA in place. This setter does not rebuild the appearance.
	 */
	public final void setDefaultAppearance(String value) {
		if (value != null) {
			getEngineDict().put("DA", new PdfStringValue(getEngineDict(), value));
		}
	}

	/**
	 * Falls back to black when IC is missing, is not an array, or has fewer than three items.
	 * Otherwise the first three numbers are used as the color components.
	 */
	public Color getFillColor() {

		Color color = Color.getBlack();
		if (getEngineDict().containsKey("IC")) {
			PdfObject entry = getEngineDict().get("IC");

			if (entry.asArray() == null)
				return color;

			if (entry.asArray().size() < 3)
				return color;

			color = new Color(new double[] { entry.asArray().get(0).asNumber().getDoubleValue(), 
					entry.asArray().get(1).asNumber().getDoubleValue(),
					entry.asArray().get(2).asNumber().getDoubleValue() });
		}

		return color;
	}

	/**
	 * Each internal RGB component is passed through TypeCast.roundComponent with 6 and then
	 * divided by 255 before it is stored in IC.
	 */
	public void setFillColor(Color value) {
		getEngineDict()
				.put("IC",
						new EngineArray(TypeCast.cast(getEngineDict(), PdfDocument.class),
								new PdfNumber[] { new PdfNumber(
										(double) TypeCast.roundComponent(value.toInternalRgb().getRed(), 6) / 255d),
										new PdfNumber(
												(double) TypeCast.roundComponent(value.toInternalRgb().getGreen(), 6)
														/ 255d),
										new PdfNumber(((double) TypeCast.roundComponent(value.toInternalRgb().getBlue(),
												6)) / 255d) }));

		updateAppearances();
	}

	/**
	 * Uses the same black fallbacks as getFillColor. Components that are present are divided by
	 * 255.
	 */
	public Color getBorderColor() {

		Color color = Color.getBlack();
		if (getEngineDict().containsKey("OC")) {
			PdfObject entry = getEngineDict().get("OC");

			if (entry.asArray() == null)
				return color;

			if (entry.asArray().size() < 3)
				return color;

			color = new Color(new double[] { entry.asArray().get(0).asNumber().getDoubleValue() / 255d,
					entry.asArray().get(1).asNumber().getDoubleValue() / 255d,
					entry.asArray().get(2).asNumber().getDoubleValue() / 255d });

		}

		return color;
	}

	/**
	 * Stores the three rounded internal RGB components as OC and rebuilds the appearance.
	 */
	public void setBorderColor(Color value) {
		getEngineDict()
				.put("OC", new EngineArray(TypeCast.cast(getEngineDict(), PdfDocument.class),
						new PdfNumber[] {
								new PdfNumber(TypeCast.roundComponent(value.toInternalRgb().getRed(), 6) ),
								new PdfNumber(TypeCast.roundComponent(value.toInternalRgb().getGreen(), 6)),
								new PdfNumber(TypeCast.roundComponent(value.toInternalRgb().getBlue(), 6)) }));

		updateAppearances();
	}

	/**
	 * Returns null when OverlayText is missing or is not a string object.
	 */
	public String getOverlayText() {
		if (getEngineDict().containsKey("OverlayText")) {
			PdfObject val = getEngineDict().get("OverlayText");
			if (val.asString() != null) {
				return val.asString().getValue();
			}
		}

		return null;
	}

	/**
	 * The R appearance draws this text, so the appearance is rebuilt after the entry is written.
	 */
	public void setOverlayText(String value) {
		PdfStringValue s = new PdfStringValue(TypeCast.cast(getEngineDict(), PdfDocument.class), value);
		getEngineDict().put("OverlayText", s);
		updateAppearances();
	}

	public final float getFontSize() {
		return fontSize;
	}

	/**
	 * Only the R text layout uses this value, for the font selection, the baseline offsets and the
	 * centered or right x position.
	 */
	public final void setFontSize(float value) {
		fontSize = value;
		updateAppearances();
	}

	/**
	 * Returns false when Repeat is missing or is not a boolean.
	 */
	public boolean isRepeat() {
		if (getEngineDict().containsKey("Repeat") && getEngineDict().get("Repeat").asBoolean() != null) {
			return getEngineDict().get("Repeat").asBoolean().getValue();
		}
		return false;
	}

	public void setRepeat(boolean value) {
		getEngineDict().put("Repeat", new PdfBoolean(value));
		updateAppearances();
	}

	/**
	 * Q values 0, 1 and 2 map to Left, Center and Right. Any other number, or no Q at all, gives
	 * Left.
	 */
	public HorizontalAlignment getTextAlignment() {
		HorizontalAlignment result = HorizontalAlignment.Left;

		if (getEngineDict().containsKey("Q") && getEngineDict().get("Q").asNumber() != null) {
			switch (getEngineDict().get("Q").asNumber().getIntValue()) {
			case 0:
				result = HorizontalAlignment.Left;
				break;
			case 1:
				result = HorizontalAlignment.Center;
				break;
			case 2:
				result = HorizontalAlignment.Right;
				break;
			}

		}

		return result;
	}

	public void setTextAlignment(HorizontalAlignment value) {
		// val starts at 0, so any constant not listed is stored as Left.
		int val = 0;
		switch (value) {
		case Left:
			val = 0;
			break;
		case Center:
			val = 1;
			break;
		case Right:
			val = 2;
			break;
		}

		getEngineDict().put("Q", new PdfNumber(val));
		updateAppearances();
	}

	@Override
	boolean supportsPopup() {
		return false;
	}

	@Override
	void buildAppearance(Annotation annot) {
		if (skipAppearance) {
			return;
		}
		XForm nState = createAppearanceForm("N", annot);
		XForm rState = createAppearanceForm("R", annot);

		rState.getResources().getFonts().add("Helv", "Helvetica");

		ADocument.beginUpdate();
		try {
			nState.getContents().add(createAppearanceStream(new AppearanceParameters("N"), annot));
			rState.getContents().add(createAppearanceStream(new AppearanceParameters("R"), annot));
		} finally {
			ADocument.endUpdate();
		}
	}

	/**
	 * Both states are wrapped in GSave and GRestore, so the colors, line width and matrix set here
	 * are undone at the end of the stream.
	 */
	protected List2<Operator> createAppearanceStream(AppearanceParameters appearanceParams, Annotation annot) {

		List2<Operator> operators = new List2<Operator>();

		// wrap inside q Q
		operators.addItem(new GSave());

		if ("R".equals(appearanceParams.appearanceState)) {

			// The filled areas are drawn before the text block, so the overlay text lands on top
			// of the fill.
			operators.addRange(createAppearanceOperators(appearanceParams));

			if (getOverlayText() != null) {

				operators.addItem(new BT());
				operators.addItem(new SetRGBColor(getColor().toRgb()));
				operators.addItem(new SetRGBColorStroke(getColor().toRgb()));

				Rectangle redactionRect = this.getQuadBounds();

				// Text starts at the top-left corner of the quad bounds. Each baseline sits fSize
				// below the line above it.
				double x = redactionRect.getLLX(), y = redactionRect.getURY();

				Font fobj = FontRepository.findFont("Helvetica");

				// Size our text string
				switch (getTextAlignment()) {
				case Left:
					x = redactionRect.getLLX();
					break;
				// For Center, x = LLX + (width - textWidth) / 2, so a width of 100 and a text
				// width of 40 give LLX + 30.
				case Center:
					x = redactionRect.getLLX()
							+ (redactionRect.getWidth()
									- fobj.getFontData().getMetrics().measureString(getOverlayText(), fontSize))
									/ 2;
					break;
				// For Right, x = LLX + width - textWidth, so the same numbers give LLX + 60.
				case Right:
					x = redactionRect.getLLX() + redactionRect.getWidth()
							- fobj.getFontData().getMetrics().measureString(getOverlayText(), fontSize);
					break;
				}

				/// Set the font face
				operators.addItem(new SelectFont("Helv", fontSize));

				double fSize = fontSize;

				// On a page rotated 90 degrees, the matrix [0 1 -1 0 0 0] turns text space and y
				// is reset to 0, so the first baseline falls at -fSize.
				if (getPage().getRotate() == Rotation.on90) {
					operators.addItem(new ConcatenateMatrix(0d, 1d, -1d, 0d, 0d, 0d));
					y = 0;
				}

				/// Position for the text
				operators.addItem(new MoveTextPosition(x, y - fSize));

				/// Add the overlay string
				operators.addItem(new ShowText(getOverlayText()));
				if (isRepeat()) {
					// For repeat we output the same string on each line down to the bottom

					int nLines = TypeCast.roundToInt(y / fSize, 14) -1;

					// output repeat string '-1' as we already did first line
					for (int iLine = 0; iLine < nLines; iLine++) {
						// Each move is relative to the previous line, so the lines stack downward
						// by one font size each.
						operators.addItem(new MoveTextPosition(0, -fSize));
						operators.addItem(new ShowText(getOverlayText()));
					}
				}

				/// End the text
				operators.addItem(new ET());
			}
		} else if ("N".equals(appearanceParams.appearanceState)) {
			// N holds only the outlined shapes and never the overlay text.
			operators.addRange(createAppearanceOperators(appearanceParams));
		}

		operators.addItem(new GRestore());

		return operators;

	}

	/**
	 * Gives bounds in appearance-local coordinates, taken from the first four quad points or from
	 * a clone of Rect, then shifted by Rect's lower-left corner. With Rect at (100,200) and a quad
	 * starting at (110,210), the local LLX is 10.
	 */
	private Rectangle getQuadBounds() {
		Rectangle res;

		Point[] rawPoints = this.getQuadPoint();

		if (rawPoints != null && rawPoints.length >= 4) {
			res = Rectangle.fromPoints(new Point[] { rawPoints[0], rawPoints[1], rawPoints[2], rawPoints[3] });
		} else {
			res = getRect().deepClone();
		}

		res.moveBy(-getRect().getLLX(), -getRect().getLLY());

		return res;
	}

	/**
	 * N sets the border color and a width from getBorder (1 when there is none). R sets the fill
	 * color. Every four quad points, shifted by Rect's lower-left corner, form one closed subpath,
	 * stroked for N and even-odd filled and stroked for R.
	 */
	private IGenericList<Operator> createAppearanceOperators(AppearanceParameters appearanceParams) {

		IGenericList<Operator> operators = new List2<Operator>();

		if ("N".equals(appearanceParams.appearanceState)) {
			operators.addItem(new SetRGBColor(getBorderColor().toRgb()));
			operators.addItem(new SetRGBColorStroke(getBorderColor().toRgb()));

			if (getBorder() == null)
				operators.addItem(new SetLineWidth(1));
			else
				operators.addItem(new SetLineWidth(getBorder().getWidth()));

		} else {
			// fill color
			operators.addItem(new SetRGBColor(getFillColor().toRgb()));
			operators.addItem(new SetRGBColorStroke(getFillColor().toRgb()));
		}

		// lpCnt counts points within the current quad. At 0 a new subpath starts with MoveTo, and
		// at 4 the subpath is closed and the count is reset.
		int lpCnt = 0;
		if (getQuadPoint() != null) {

			for (Point pt : getQuadPoint()) {
				if (lpCnt == 0) operators.addItem(new MoveTo(pt.getX() - getRect().getLLX(), pt.getY() - getRect().getLLY()));
				else operators.addItem(new LineTo(pt.getX() - getRect().getLLX(), pt.getY() - getRect().getLLY()));

				lpCnt ++ ;

				if (lpCnt == 4) {
					if ("N".equals(appearanceParams.appearanceState))
						operators.addItem(new ClosePathStroke());
					else
						operators.addItem(new ClosePathEOFillStroke());

					lpCnt = 0;
				}

			}
		} else {
			// Without quad points the whole Rect is drawn as one rectangle at the local origin.
			operators.addItem(new Re(0, 0, getRect().getWidth(), getRect().getHeight()));
			if ("N".equals(appearanceParams.appearanceState))
				operators.addItem(new ClosePathStroke());
			else
				operators.addItem(new ClosePathEOFillStroke()); // close path stroke fill
		}

		return operators;
	}

	@Override
	public void flatten() {
		// Move 'R' appearance state to 'N'
		PdfDictionary ap = getEngineDict().get("AP").asDictionary();
		ap.put("N", ap.get("R"));

		super.flatten();
	}

	/**
	 * Returns the quad points when they are set, otherwise the four corners of Rect.
	 */
	private Point[] getBoundaryPoints() {
		if (getQuadPoint() != null) {
			return getQuadPoint();
		} else {
			return getRect().toPoints();
		}
	}

	/**
	 * Makes one rectangle per complete group of four quad points. The bound length - 4 skips a
	 * partial group, so 8 points give rectangles at i = 0 and 4, and 7 points give one.
	 */
	private IGenericList<Rectangle> getRedactionRectangles() {
		IGenericList<Rectangle> rects = new List2<Rectangle>();

		if (getQuadPoint() == null) {
			rects.addItem(getRect());
		} else {
			for (int i = 0; i <= getQuadPoint().length - 4; i += 4)
				rects.addItem(DictionaryValues.rectangleFromQuadPoints(getQuadPoint(), i));
		}

		return rects;
	}

	/// <summary>
	/// Removes text, images and annotations under each redaction rectangle, then flattens the annotation.
	/// </summary>
	public void redact() {
		// Text, images and annotations are cleared for every rectangle before the single flatten
		// at the end. Images get the fill color as RGB.
		for (Rectangle r : getRedactionRectangles()) {
			Redaction.redactText(getPage(), r);
			Redaction.redactImages(getPage(), r, getFillColor().toRgb());
			Redaction.redactAnnotations(getPage(), r);
		}

		flatten();
	}

	/**
	 * Uses Rect alone and ignores quad points. It passes the fill color value and true to
	 * redactImagesInternal.
	 */
	public void redactExact() {
		Redaction.redactText(getPage(), getRect());
		Redaction.redactImagesInternal(getPage(), getRect(), getFillColor().toInternalRgb().toColorValue(), true);
		Redaction.redactAnnotations(getPage(), getRect());
		flatten();
	}

	@Override
	public AnnotationType getAnnotationType() {
		return AnnotationType.Redaction;
	}

	@Override
	protected List getAppearanceStreams(Annotation.AppearanceParameters appearanceParameters, Annotation annotation) {
		// Delegates to createAppearanceStream, so this path and buildAppearance produce the same
		// operators for a given state.
		return createAppearanceStream(appearanceParameters, annotation);
	}

}
