package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.content.PropertyValue;
import com.belvovio.merger.internal.c.a.pd.internal.factories.IndirectObjectFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.numerics.DoubleHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfOwner;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IPdfPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNull;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.utils.CastHelper;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GS;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;

/** 
 Class Stamp.
 
*/
public abstract class Stamp
{
	private boolean background;
	private double opacity = 1.0;
	private double outlineOpacity = 1.0;
	private double outlineWidth = 1.0;
	private double rotateAngle;
	private double xIndent;
	private double yIndent;
	private Matrix rotationMatrix = null;
	private Rectangle cachedBounds = null;

	/**
	 * The single slot holds the marked-content id, and null means no MCID is written.
	 */
	protected Integer[] mcids = new Integer[1];

	HorizontalAlignment horizontalAlignment = HorizontalAlignment.None;
	VerticalAlignment verticalAlignment = VerticalAlignment.None;

	private double leftMargin = 0;
	private double rightMargin = 0;
	private double bottomMargin = 0;
	private double topMargin = 0;

	private double zoomX = 1;
	private double zoomY = 1;

	private int stampId = 0;

	/** 
	 Gets a value indicating whether this stamp is background.
	 
	*/
	public boolean isBackground()
	{
		return background;
	}
	/** 
	 Sets a value indicating whether this stamp is background.
	 
	 @param value 
	*/
	public void setBackground(boolean value)
	{
		background = value;
	}
	/** 
	 Gets the opacity.
	 
	*/
	public double getOpacity()
	{
		return opacity;
	}
	/** 
	 Sets the opacity.
	 
	 @param value 
	*/
	public void setOpacity(double value)
	{
		opacity = value;
		resetGState();
		// The opacity is clamped to the range [0, 1].
		if (opacity < 0.0)
		{
			opacity = 0.0;
		}
		else if (opacity > 1.0)
		{
			opacity = 1.0;
		}
	}
	/** 
	 Gets the opacity of outline.
	 
	*/
	public double getOutlineOpacity()
	{
		return outlineOpacity;
	}
	/** 
	 Sets the opacity of outline.
	 
	 @param value 
	*/
	public void setOutlineOpacity(double value)
	{
		outlineOpacity = value;
		resetGState();
		if (outlineOpacity < 0.0)
		{
			outlineOpacity = 0.0;
		}
		else if (outlineOpacity > 1.0)
		{
			outlineOpacity = 1.0;
		}
	}
	/** 
	 Gets the width of the stamp outline.
	 
	*/
	public double getOutlineWidth()
	{
		return outlineWidth;
	}
	/** 
	 Sets the width of the stamp outline.
	 
	 @param value 
	*/
	public void setOutlineWidth(double value)
	{
		outlineWidth = value;
		resetGState();
		// A negative width is raised to 0. There is no upper limit.
		if (outlineWidth < 0.0)
		{
			outlineWidth = 0.0;
		}
	}
	/** 
	 Gets the rotate.
	 
	*/
	public Rotation getRotate()
	{
		Rotation rotate = Rotation.None;
		// Only exact angles of 90, 180 and 270 map to a Rotation. Any other angle reports None.
		if (Double.compare(getRotateAngle(), 90) == 0)
		{
			rotate = Rotation.on90;
		}
		else if (Double.compare(getRotateAngle(), 180) == 0)
		{
			rotate = Rotation.on180;
		}
		else if (Double.compare(getRotateAngle(), 270) == 0)
		{
			rotate = Rotation.on270;
		}
		return rotate;
	}
	/** 
	 Sets the rotate.
	 
	 @param value 
	*/
	public void setRotate(Rotation value)
	{
		switch (value)
		{
			case None:
				rotateAngle = 0.0;
				break;
			case on90:
				rotateAngle = 90.0;
				break;
			case on180:
				rotateAngle = 180.0;
				break;
			case on270:
				rotateAngle = 270.0;
				break;
		}
		// A change of rotation invalidates both the rotation matrix and the aligned bounds built
		// from it.
		rotationMatrix = null;
		cachedBounds = null;
	}
	/** 
	 Gets the x indent.
	 
	*/
	public double getXIndent()
	{
		return xIndent;
	}
	/** 
	 Sets the x indent.
	 
	 @param value 
	*/
	public void setXIndent(double value)
	{
		xIndent = value;
	}
	/** 
	 Gets the y indent.
	 
	*/
	public double getYIndent()
	{
		return yIndent;
	}
	/** 
	 Sets the y indent.
	 
	 @param value 
	*/
	public void setYIndent(double value)
	{
		yIndent = value;
	}
	/** 
	 Gets the horizontal alignment.
	 
	*/
	public HorizontalAlignment getHorizontalAlignment()
	{
		return horizontalAlignment;
	}
	/** 
	 Sets the horizontal alignment.
	 
	 @param value 
	*/
	public void setHorizontalAlignment(HorizontalAlignment value)
	{
		horizontalAlignment = value;
	}
	/** 
	 Gets the vertical alignment.
	 
	*/
	public VerticalAlignment getVerticalAlignment()
	{
		return verticalAlignment;
	}
	/** 
	 Sets the vertical alignment.
	 
	 @param value 
	*/
	public void setVerticalAlignment(VerticalAlignment value)
	{
		verticalAlignment = value;
	}
	/** 
	 Gets the left margin.
	 
	*/
	public double getLeftMargin()
	{
		return leftMargin;
	}
	/** 
	 Sets the left margin.
	 
	 @param value 
	*/
	public void setLeftMargin(double value)
	{
		leftMargin = value;
	}
	/** 
	 Gets the right margin.
	 
	*/
	public double getRightMargin()
	{
		return rightMargin;
	}
	/** 
	 Sets the right margin.
	 
	 @param value 
	*/
	public void setRightMargin(double value)
	{
		rightMargin = value;
	}
	/** 
	 Gets the bottom margin.
	 
	*/
	public double getBottomMargin()
	{
		return bottomMargin;
	}
	/** 
	 Sets the bottom margin.
	 
	 @param value 
	*/
	public void setBottomMargin(double value)
	{
		bottomMargin = value;
	}
	/** 
	 Gets the top margin.
	 
	*/
	public double getTopMargin()
	{
		return topMargin;
	}
	/** 
	 Sets the top margin.
	 
	 @param value 
	*/
	public void setTopMargin(double value)
	{
		topMargin = value;
	}

	/** 
	 Gets the Horizontal scale factor.
	 
	*/
	public double getZoomX()
	{
		return zoomX;
	}
	/** 
	Sets the Horizontal scale factor.
 
	 @param value 
	*/
	public void setZoomX(double value)
	{
		zoomX = value;
		cachedBounds = null;
	}
	/** 
	 Gets the Horizontal scale factor * stamp bounds.
	 
	*/
	public double getWidth()
	{
		return getBounds().getWidth() * getZoomX();
	}
	/** 
	 Sets the Horizontal scale factor * stamp bounds.
	 
	 @param value 
	*/
	public void setWidth(double value)
	{
		// The width is turned into a zoom factor. For example, bounds 200 wide and a value of 100
		// give zoomX 0.5.
		setZoomX(value / getBounds().getWidth());
	}
	/** 
	 Gets the Vertical scale factor * stamp bounds.
	 
	*/
	public double getHeight()
	{
		return getBounds().getHeight() * getZoomY();
	}
	/** 
	Sets the Vertical scale factor * stamp bounds.
	 * 
	*/
	public void setHeight(double value)
	{
		setZoomY(value / getBounds().getHeight());
	}
	/** 
	 Gets the Vertical scale factor.
	 
	*/
	public double getZoomY()
	{
		return zoomY;
	}
	/** 
	 Sets the Vertical scale factor.
	 
	 @param value 
	*/
	public void setZoomY(double value)
	{
		zoomY = value;
		cachedBounds = null;
	}

	/** 
	 Gets the value of the scale factor (Horizontal scale factor = Vertical scale factor).
	 
	*/
	public double getZoom()
	{
		// Only zoomX is returned, which can differ from zoomY after setZoomX or setZoomY.
		return zoomX;
	}
	/** 
	 Sets the value of the scale factor (Horizontal scale factor = Vertical scale factor).
	 
	 @param value 
	*/
	public void setZoom(double value)
	{
		zoomX = value;
		zoomY = value;
		cachedBounds = null;
	}
	/** 
	 Gets the rotate angle.
	 
	*/
	public double getRotateAngle()
	{
		return normalizeAngle(rotateAngle);
	}
	/** 
	 Sets the rotate angle.
	 
	 @param value 
	*/
	public void setRotateAngle(double value)
	{
		rotateAngle = normalizeAngle(value);
		rotationMatrix = null;
		cachedBounds = null;
	}
	/** 
	 Puts the stamp in the specified page.
	 
	 @param page The page.
	*/
	public abstract void put(Page page);

	/** 
	 Gets the stamp bounds.
	 
	 @return The bounds.
	*/
	abstract Rectangle getBounds();
	/** 
	 Calculates the stamp offset.
	 
	 @param page The page.
	 @return The final offset.
	*/
	Point calculateOffset(Page page)
	{
		double x = 0.0;
		double y = 0.0;

		// The media box is taken in rotated page space, so alignment follows the page as displayed
		// rather than its unrotated geometry.
		Rectangle pageMediaBox = getPageRotation(page).transform(page.getRect_Rename_Namesake());
		if (cachedBounds == null)
		{
			Rectangle scaledRect = getScaleMatrix().transform(getBounds());

			double llx = 0.0;
			double lly = 0.0;
			double urx = 0.0;
			double ury = 0.0;

			boolean initialized = true;
			Matrix rm = getRotationMatrix();
			// The box around the four scaled corners after rotation is the footprint used for
			// alignment. It stays cached until zoom or rotation is changed through setRotate or
			// setZoom*.
			for (double xx : new double [] { 0.0, scaledRect.getWidth() })
			{
				for (double yy : new double [] { 0.0, scaledRect.getHeight() })
				{
					Point point = rm.transform(new Point(xx, yy));
					if (initialized)
					{
						llx = urx = point.getX();
						lly = ury = point.getY();
						initialized = false;
					}
					else
					{
						llx = MathHelper.min(llx, point.getX());
						urx = MathHelper.max(urx, point.getX());
						lly = MathHelper.min(lly, point.getY());
						ury = MathHelper.max(ury, point.getY());
					}
				}
			}

			cachedBounds = new Rectangle(llx, lly, urx, ury);
		}

		switch (getHorizontalAlignment())
		{
			case None:
				x = getXIndent();
				break;
			case Left:
				x = getLeftMargin();
				break;
			case Center:
				// Centres the stamp in the space left between the margins. For example, a page 600
				// wide, a stamp 100 wide and margins 50 and 30 give 50 + (600 - 100 - 50 - 30) / 2
				// = 260.
				x = getLeftMargin() + (pageMediaBox.getWidth() - cachedBounds.getWidth()
						- getLeftMargin() - getRightMargin()) / 2;
				break;
			case Right:
				x = pageMediaBox.getWidth() - cachedBounds.getWidth() - getRightMargin();
				break;
		}

		switch (getVerticalAlignment())
		{
			case None:
				y = getYIndent();
				break;
			case Bottom:
				y = getBottomMargin();
				break;
			case Center:
				y = getBottomMargin() + (pageMediaBox.getHeight() - cachedBounds.getHeight()
						- getTopMargin() - getBottomMargin()) / 2;
				break;
			case Top:
				y = pageMediaBox.getHeight() - cachedBounds.getHeight() - getTopMargin();
				break;
		}

		// The cached box's lower-left is subtracted so that its corner, not the stamp origin,
		// lands on the aligned point inside the media box.
		return new Point(pageMediaBox.getLLX() + x - cachedBounds.getLLX(),
				pageMediaBox.getLLY() + y - cachedBounds.getLLY());
	}

	private IPdfIndirectObject extGState = null;
	private IDocument document = null;
	/**
	 Sets the document owner of the stamp.
	 Resets the cached graphics state when the document is changed.
	 
	 @param value The document.
	*/
	void setDocument(IDocument value)
	{
		// The cached graphics state belongs to the old document's catalog, so it is dropped when
		// that document is gone or the catalog differs.
		if (document != null && (document.getEngineDoc() == null
				|| value.getEngineDoc().getDocument().getCatalog() != document.getEngineDoc().getDocument().getCatalog()))
		{
			resetGState();
		}
		document = value;
	}

	void resetGState()
	{
		extGState = null;
	}
	/**
	 Finds the resources dictionary inherited through the parent nodes.
	*/
	IPdfDictionary normalizeResources(IPdfDictionary page)
	{
		IPdfDictionary resources = null;
		// Resources can be inherited, so the Parent chain is followed up to the first node that
		// has them. Returns null when no node in the chain has a Resources entry.
		while (page != null)
		{
			if (page.containsKey("Resources"))
			{
				resources = page.get("Resources").asDictionary();
				break;
			}
			else if (!page.containsKey("Parent"))
			{
				break;
			}
			page = page.get("Parent").asDictionary();
		}

		return resources;
	}
	/**
	 Gets the resources of the page, creating them when absent.
	*/
	IPdfDictionary getResources(Page page)
	{
		IPdfDictionary pageEngine = ((IPdfDictionary)CastHelper.cast(((IPdfIndirectObject)CastHelper.cast(page.getEnginePage(), IPdfIndirectObject.class)).getObject(), IPdfDictionary.class));
		IPdfDictionary resources = null;
		if (pageEngine.containsKey("Resources"))
		{
			resources = pageEngine.get("Resources").asDictionary();
		}
		else
		{
			resources = normalizeResources(pageEngine);
		}

		// When nothing is inherited, an empty Resources dictionary is created on the page itself.
		if (resources == null)
		{
			PdfDictionary newResources = new PdfDictionary((IPdfOwner)CastHelper.cast(page.getEnginePage(), IPdfOwner.class));
			pageEngine.put("Resources", newResources);
			resources = newResources;
		}

		return resources;
	}
	/**
	 Add ExtGState into the Resources of the page and return its name.
	 First, checks whether a matching graphics state has already been added to the resources.
	 
	 @param page The page.
	 @return The name of the graphics state resource.
	*/
	String getGStateName(Page page)
	{
		IPdfDictionary resources = getResources(page);
		if (!resources.containsKey("ExtGState"))
		{
			resources.put("ExtGState",
					new PdfDictionary(((IPdfOwner)CastHelper.cast(page.getEnginePage(), IPdfOwner.class))));
		}
		IPdfDictionary extgstateDict = resources.get("ExtGState").asDictionary();

		int p = 0;
		String name = StringHelper.Empty;
		for (Object keyObject : extgstateDict.keys())
		{
			String key = (String)keyObject;
			IPdfDictionary value = extgstateDict.get(key).asDictionary();
			// An existing entry is reused only when it has exactly the keys ca, CA and LW and all
			// three values match this stamp's settings. Any extra key makes it count as a
			// different state.
			if (value != null && value.keys().size() == 3
					&& value.containsKey("ca") && value.containsKey("CA") && value.containsKey("LW"))
			{
				IPdfPrimitive ca = value.get("ca");
				IPdfPrimitive caUpper = value.get("CA");
				IPdfPrimitive lw = value.get("LW");

				if (ca.isNumber() && Double.compare(ca.asNumber().doubleValue(),getOpacity()) == 0
						&& Double.compare(caUpper.asNumber().doubleValue(),getOutlineOpacity()) == 0
						&& Double.compare(lw.asNumber().doubleValue(),getOutlineWidth()) == 0)
				{
					return key;
				}
			}
		}

		// Takes the first unused name GS0, GS1, and so on, so that no existing resource is
		// overwritten.
		while (extgstateDict.containsKey(name = StringHelper.concat(new Object[] { "GS", Integer.valueOf(p) })))
		{
			p++;
		}

		// The indirect graphics state object is built once per stamp and shared across pages.
		// setDocument clears it when the target document changes, and the opacity and width
		// setters clear it when its values change.
		if (extGState == null)
		{
			IPdfOwner pdfDoc = ((IPdfOwner)CastHelper.cast(page.getEnginePage(), IPdfOwner.class));
			PdfDictionary gsDict = new PdfDictionary(pdfDoc);
			gsDict.put("LW", new PdfNumber(getOutlineWidth()));
			gsDict.put("CA", new PdfNumber(getOutlineOpacity()));
			gsDict.put("ca", new PdfNumber(getOpacity()));

			extGState = IndirectObjectFactory.create(pdfDoc, pdfDoc.getCatalog().getId(), 0, gsDict);
		}
		extgstateDict.put(name, extGState);

		return name;
	}
	/**
	 Builds the full transform matrix of the stamp on the page.
	 
	 @param page The page.
	 @return Page full transform matrix.
	*/
	Matrix buildTransform(Page page)
	{

		Matrix rm = getRotationMatrix();

		Rectangle rect = getBounds();

		Point offset = calculateOffset(page);
		Matrix offsetMatrix = new Matrix(1, 0, 0, 1, offset.getX(), offset.getY());
		Matrix scaleMatrix = getScaleMatrix();
		Matrix reverseRotation = getPageRotation(page).reverse();

		// The steps run in this order: scale, rotate with the origin shift, move to the computed
		// offset, then undo the page rotation. The offset is worked out in the rotated page frame,
		// so the page rotation must be reversed last.
		return getIdentityMatrix().multiply(scaleMatrix).multiply(rm).multiply(offsetMatrix).multiply(reverseRotation);
	}
	/** 
	 Gets the rotation matrix.
	 
	 @return The rotation matrix.
	*/
	Matrix getRotationMatrix()
	{
		if (rotationMatrix == null)
		{
			// Rotating about the origin can push the bounds into negative coordinates, so the
			// translation is shifted by the rotated lower-left corner to bring it back to the
			// origin. For example, at 90 degrees a box 100 wide lands at x from -100 to 0, and E
			// is raised by 100.
			rotationMatrix = Matrix.rotation(Math.PI * getRotateAngle() / 180.0);

			Rectangle bbox = rotationMatrix.transform(getBounds());
			rotationMatrix.setE(rotationMatrix.getE() - bbox.getLLX());
			rotationMatrix.setF(rotationMatrix.getF() - bbox.getLLY());
		}
		return rotationMatrix;
	}
	/** 
	 Gets the page rotation matrix.
	 
	 @param page The page.
	 @return The rotation matrix.
	*/
	Matrix getPageRotation(Page page)
	{
		return page.getRotationMatrix();
	}
	/** 
	 Gets the scale matrix.
	 
	 @return The scale matrix.
	*/
	Matrix getScaleMatrix()
	{
		return new Matrix(getZoomX(), 0, 0, getZoomY(), 0, 0);
	}
	/** 
	 Gets the identity matrix.
	 
	 @return The identity matrix.
	*/
	Matrix getIdentityMatrix()
	{
		return new Matrix();
	}
	/** 
	 Adds the stamp.
	 * @param page
	 * @param stampName
	 */
	void addStamp(Page page, String stampName)
	{
		addStampAt(page, stampName, 0, 0);
	}

	/** 
	 Adds the stamp with specified location offset.
	 **/
	void addStampAt(Page page, String xObjectName, double xOffset, double yOffset)
	{
		ContentsAppender appender = page.getContentsAppender();

		// For a foreground stamp, the existing page content is wrapped in q and Q once, so its
		// leftover graphics state does not affect the stamp. hasLeadingGSave stops a second wrap
		// on later stamps.
		if (!isBackground() && !hasLeadingGSave(page))
		{
			appender.appendToBegin(new GSave());
			appender.appendToEnd(new GRestore());
		}

		List<Operator> services = new List<Operator>();

		// The content is marked as an Artifact. An MCID is attached only when the first slot of
		// mcids is set.
		if (mcids[0] != null)
		{
			Dictionary<String, PropertyValue> mdPdf = new Dictionary<String, PropertyValue>();
			mdPdf.addItem("MCID", new PropertyValue(mcids[0].intValue()));
			services.addItem(new BDC("Artifact", new PropertyValue(mdPdf)));
		}
		else
		{
			services.addItem(new BDC("Artifact"));
		}

		// q comes before gs and cm, so the matching Q restores the opacity, line width and
		// transform after Do.
		services.addItem(new GSave());

		services.addItem(new GS(getGStateName(page)));

		// transform matrix
		Matrix matrix = buildTransform(page);
		// The extra offset is applied only when either component is more than 0.001 away from
		// zero.
		if (!DoubleHelper.isWithin(xOffset, 0, 0.001) || !DoubleHelper.isWithin(yOffset, 0, 0.001))
		{
			matrix = matrix.multiply(new Matrix(1, 0, 0, 1, xOffset, yOffset));
		}
		services.addItem(new ConcatenateMatrix(matrix));

		// FormXObject name
		services.addItem(new Do(xObjectName));

		services.addItem(new GRestore());
		services.addItem(new EMC());

		// A background stamp is placed before the page content, so the page content is painted
		// over it. A foreground stamp is appended after the content.
		if (isBackground())
		{
			appender.appendToBegin(services);
		}
		else
		{
			appender.appendToEnd(services);
		}

		appender.updateData();
	}
	/** 
	 Sets the stamp identifier.
	 
	 @param value The stamp identifier.
	*/
	public void setStampId(int value)
	{
		// Only positive ids are accepted, because 0 is kept to mean unset.
		if (value <= 0)
		{
			throw new ArgumentException("Invalid stampId value");
		}
		stampId = value;
	}
	/** 
	 Gets the stamp identifier.
	 
	*/
	public int getStampId()
	{
		return stampId;
	}
	/** 
	 Sets the stamp identifier entry.
	 
	 @param model The model.
	*/
	void setStampIdEntry(IPdfPrimitive model)
	{
		IPdfDictionary instance = null;
		// A reference is resolved to its object before the dictionary is looked up.
		if (model.isReference())
		{
			model = ((IPdfPrimitive)CastHelper.cast(model.getReference().getObject(), IPdfPrimitive.class));
		}

		if (model.isDictionary())
		{
			instance = model.asDictionary();
		}

		if (model.isIndirect())
		{
			instance = ((IPdfDictionary)CastHelper.cast(model.getIndirectValue(), IPdfDictionary.class));
		}

		// A stamp id of 0 means unset and is written as a null StampId.
		if (getStampId() > 0)
		{
			instance.put("StampId", new PdfNumber(getStampId()));
		}
		else
		{
			instance.put("StampId", new PdfNull());
		}
	}

	/** 
	 This method proceeds angle to be in range 0-360
	 
	 @param angle The angle.
	 @return The normalized angle.
	*/
	private double normalizeAngle(double angle)
	{
		// a minus floor(a) is always in [0, 1), so the result is in [0, 360). For example, -90
		// gives 270 and 450 gives 90.
		double a = angle / 360;
		return (a - MathHelper.floor(a)) * 360;
	}

	/**
	 Checks whether there is leading GSave operator or not.
	 @param page The Page
	 */
	private boolean hasLeadingGSave(Page page)
	{
		ContentsAppender appender = page.getContentsAppender();
		for (int i = 0; i < appender.getBeginOperators().size(); ++i)
		{
			Operator oprt = ((Operator)CastHelper.cast(appender.getBeginOperators().get_Item(i), Operator.class));
			if (oprt instanceof GSave)
			{
				return true;
			}
		}
		return false;
	}

}
