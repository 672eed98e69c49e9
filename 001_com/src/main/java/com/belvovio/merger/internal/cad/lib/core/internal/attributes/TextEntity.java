/*
 * Models a single-line text entity that also carries attribute-definition fields, and serializes
 * it as DXF. The constructor creates each property for its group code and registers it under the
 * AcDbText or AcDbAttributeDefinition subclass, either through TagFactory or by addTag. Getters
 * and setters for most scalar values read and write those property objects in place. write emits
 * the common entity data, then the AcDbText section, then the AcDbAttributeDefinition section,
 * then an optional MText and finally the extended data. Cloning goes through deepClone, then
 * cloneSelf, then clone.
 */
package com.belvovio.merger.internal.cad.lib.core.internal.attributes;

import com.belvovio.merger.internal.cad.lib.core.StreamContainer;
import com.belvovio.merger.internal.cad.lib.core.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.cad.lib.core.internal.properties.HandleProperty;
import com.belvovio.merger.internal.cad.lib.core.internal.properties.ShortProperty;
import com.belvovio.merger.internal.cad.lib.core.internal.properties.TagFactory;
import com.belvovio.merger.internal.cad.lib.core.internal.dxf.DxfWriter;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.MText;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.Point3D;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.cad.lib.core.internal.common.Cloneable2;
import com.belvovio.merger.internal.cad.lib.core.internal.common.DxfCodes;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;

/**
 * Final property fields change only through setValue on the same object, whereas the non-final
 * ones, such as insertionPoint, promptText and version, are swapped whole by their setters.
 */
public class TextEntity extends Entity2 implements Cloneable2, Cloneable
{
	private final HandleProperty textValue;
	private final ShortProperty flags;
	private Point3D insertionPoint;
	private final ShortProperty horizontalJustification;
	private final ShortProperty verticalJustification;
	private final ShortProperty textGenerationFlags;
	private final HandleProperty tagName;
	private final DoubleProperty obliqueAngle;
	private HandleProperty promptText;
	private final DoubleProperty rotation;
	private final DoubleProperty relativeXScale;
	private Point3D alignmentPoint;
	private final HandleProperty styleName;
	private final DoubleProperty height;
	private final DoubleProperty thickness;
	private final ShortProperty fieldLength;
	/**
	 * Not created in the constructor, so it stays null until setSecondaryPoint is called.
	 */
	private Point3D secondaryPoint;
	private final ShortProperty lockFlag;
	private ShortProperty version;
	/**
	 * Also starts null; write skips the MText in that case.
	 */
	private MText mtext;

	public TextEntity()
	{
		// Sets the inherited entity type code to 5 before the properties are built.
		setEntityType(5);
		thickness = DoubleProperty.class.cast(TagFactory.create(39, this, "AcDbText"));
		insertionPoint = Point3D.create(10, 20, 30);
		insertionPoint.attachTo("AcDbText", this);
		height = DoubleProperty.class.cast(TagFactory.create(40, this, "AcDbText"));
		// Created directly for code 1 and then registered under AcDbText with addTag, instead of
		// through TagFactory.
		textValue = new HandleProperty(1);
		addTag("AcDbText", textValue);
		rotation = DoubleProperty.class.cast(TagFactory.create(50, this, "AcDbText"));
		relativeXScale = DoubleProperty.class.cast(TagFactory.create(41, this, "AcDbText"));
		obliqueAngle = DoubleProperty.class.cast(TagFactory.create(51, this, "AcDbText"));
		styleName = HandleProperty.class.cast(TagFactory.create(7, this, "AcDbText"));
		addTag("AcDbAttribute", styleName);
		textGenerationFlags = ShortProperty.class.cast(TagFactory.create(71, this, "AcDbText"));
		horizontalJustification = ShortProperty.class.cast(TagFactory.create(72, this, "AcDbText"));
		alignmentPoint = Point3D.create(11, 21, 31);
		alignmentPoint.attachTo("AcDbText", this);
		// The extrusion direction comes from the inherited entity and is attached here under
		// AcDbText, matching the 210, 220 and 230 values write emits inside that section.
		getExtrusionDirection().attachTo("AcDbText", this);
		version = new ShortProperty(280);
		promptText = new HandleProperty(3);
		addTag("AcDbAttributeDefinition", promptText);
		tagName = new HandleProperty(2);
		addTag("AcDbAttributeDefinition", tagName);
		flags = new ShortProperty(70);
		addTag("AcDbAttributeDefinition", flags);
		fieldLength = new ShortProperty(73);
		addTag("AcDbAttributeDefinition", fieldLength);
		verticalJustification = new ShortProperty(74);
		addTag("AcDbAttributeDefinition", verticalJustification);
		// A plain cast throws ClassCastException, like Class.cast, if TagFactory returns another
		// property type.
		lockFlag = (ShortProperty) TagFactory.create(280, this, "AcDbAttributeDefinition");
	}

	public final MText getMtext()
	{
		return mtext;
	}
	public final void setMtext(MText value)
	{
		mtext = value;
	}

	public final ShortProperty getVersion()
	{
		return version;
	}
	public final void setVersion(ShortProperty value)
	{
		version = value;
	}

	/**
	 * Unwraps the property's value; setLockFlag writes into the same property object, so the
	 * registered tag keeps its identity.
	 */
	public final short getLockFlag()
	{
		return lockFlag.getValue();
	}
	public final void setLockFlag(short value)
	{
		lockFlag.setValue(value);
	}

	public final String getTextValue()
	{
		return textValue.getValue();
	}
	public final void setTextValue(String value)
	{
		textValue.setValue(value);
	}

	public final short getFieldLength()
	{
		return fieldLength.getValue();
	}
	public final void setFieldLength(short value)
	{
		fieldLength.setValue(value);
	}

	public final Point3D getInsertionPoint()
	{
		return insertionPoint;
	}
	public final void setInsertionPoint(Point3D value)
	{
		insertionPoint = value;
	}

	/**
	 * Attribute definition flags.
	 */
	public final short getFlags()
	{
		return flags.getValue();
	}
	public final void setFlags(short value)
	{
		flags.setValue(value);
	}

	public final short getTextGenerationFlags()
	{
		return textGenerationFlags.getValue();
	}
	public final void setTextGenerationFlags(short value)
	{
		textGenerationFlags.setValue(value);
	}

	public final short getHorizontalJustification()
	{
		return horizontalJustification.getValue();
	}
	public final void setHorizontalJustification(short value)
	{
		horizontalJustification.setValue(value);
	}

	public final String getTagName()
	{
		return tagName.getValue();
	}
	public final void setTagName(String value)
	{
		tagName.setValue(value);
	}

	/**
	 * Specifies the obliquing angle.
	 */
	public final double getObliqueAngle()
	{
		return obliqueAngle.getValue();
	}
	public final void setObliqueAngle(double value)
	{
		obliqueAngle.setValue(value);
	}

	/**
	 * Unlike tagName, the prompt text is exposed as its property object, and the setter replaces
	 * the object write reads the prompt value from.
	 */
	public final HandleProperty getPromptText()
	{
		return promptText;
	}
	public final void setPromptText(HandleProperty value)
	{
		promptText = value;
	}

	public final double getRotation()
	{
		return rotation.getValue();
	}
	public final void setRotation(double value)
	{
		rotation.setValue(value);
	}

	/**
	 * Specifies the relative X scale factor (width factor).
	 */
	public final double getRelativeXScale()
	{
		return relativeXScale.getValue();
	}
	public final void setRelativeXScale(double value)
	{
		relativeXScale.setValue(value);
	}

	/**
	 * The alignment point, written with group codes 11, 21 and 31.
	 */
	public final Point3D getAlignmentPoint()
	{
		return alignmentPoint;
	}
	public final void setAlignmentPoint(Point3D value)
	{
		alignmentPoint = value;
	}

	/**
	 * Falls back to the name Standard when the style property holds no value, so write emits a
	 * code 7 style even when none was set; a fresh entity with no style writes Standard.
	 */
	public final String getStyleName()
	{
		if (styleName.hasValue())
		{
			return styleName.getValue();
		}
		else
		{
			return "Standard";
		}
	}
	public final void setStyleName(String value)
	{
		styleName.setValue(value);
	}

	public final double getHeight()
	{
		return height.getValue();
	}
	public final void setHeight(double value)
	{
		height.setValue(value);
	}

	public final double getThickness()
	{
		return thickness.getValue();
	}
	public final void setThickness(double value)
	{
		thickness.setValue(value);
	}

	public final short getVerticalJustification()
	{
		return verticalJustification.getValue();
	}
	public final void setVerticalJustification(short value)
	{
		verticalJustification.setValue(value);
	}


	public final Point3D getSecondaryPoint()
	{
		return secondaryPoint;
	}
	public final void setSecondaryPoint(Point3D value)
	{
		this.secondaryPoint = value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Object deepClone()
	{
		// deepClone is final, so cloning behaviour can be changed only by overriding the protected
		// cloneSelf.
		return cloneSelf();
	}

	/**
	 * Lets the entity accept the specified visitor.
	 * 
	 * <param name="visitor">The visitor.</param>
	 */
	@Override
	public void accept(EntityVisitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * Writes the data for this entity to the DXF file.
	 * 
	 * <param name="dxfWriter">The DXF writer.</param>
	 * <param name="dxfStream">The DXF stream to write to.</param>
	 */
	@Override
	public void write(DxfWriter dxfWriter, StreamContainer dxfStream)
	{
		// The default encoding is read once, after the common data, and reused for every code
		// built with DxfCodes.withEncoding below.
		writeCommon(dxfWriter, dxfStream);

		Encoding2 defaultEncoding = Encoding2.getDefault();

		// Subclass marker
		dxfWriter.write(dxfStream, "100", "AcDbText");

		// Thickness
		dxfWriter.write(writeContext, dxfStream, 39, getThickness(), "AcDbText");
		// Insertion point coordinates go out as raw values under codes 10, 20 and 30, not through
		// the point's own tags as TableEntity does.
		dxfWriter.write(dxfStream, DxfCodes.withEncoding(10, defaultEncoding), insertionPoint.getX());
		dxfWriter.write(dxfStream, DxfCodes.withEncoding(20, defaultEncoding), insertionPoint.getY());
		dxfWriter.write(dxfStream, DxfCodes.withEncoding(30, defaultEncoding), insertionPoint.getZ());
		dxfWriter.write(dxfStream, DxfCodes.withEncoding(40, defaultEncoding), getHeight());
		dxfWriter.write(dxfStream, DxfCodes.withEncoding(1, defaultEncoding), getTextValue());
		// Values written with writeContext pass the subclass name with the code, while those built
		// with DxfCodes.withEncoding pass the default encoding; both kinds are interleaved in this
		// fixed order.
		dxfWriter.write(writeContext, dxfStream, 50, getRotation(), "AcDbText");
		dxfWriter.write(writeContext, dxfStream, 41, getRelativeXScale(), "AcDbText");
		dxfWriter.write(writeContext, dxfStream, 51, getObliqueAngle(), "AcDbText");


		// Text style
		dxfWriter.write(writeContext, dxfStream, 7, getStyleName(), "AcDbText");
		dxfWriter.write(writeContext, dxfStream, 71, getTextGenerationFlags(), "AcDbText");
		dxfWriter.write(writeContext, dxfStream, 72, getHorizontalJustification(), "AcDbText");

		// The alignment point and then the extrusion direction follow the justification codes,
		// still inside the AcDbText section.
		dxfWriter.write(writeContext, dxfStream, 11, alignmentPoint.getX(), "AcDbText");
		dxfWriter.write(writeContext, dxfStream, 21, alignmentPoint.getY(), "AcDbText");
		dxfWriter.write(writeContext, dxfStream, 31, alignmentPoint.getZ(), "AcDbText");
		dxfWriter.write(writeContext, dxfStream, 210, getExtrusionDirection().getX(), "AcDbText");
		dxfWriter.write(writeContext, dxfStream, 220, getExtrusionDirection().getY(), "AcDbText");
		dxfWriter.write(writeContext, dxfStream, 230, getExtrusionDirection().getZ(), "AcDbText");

		// Everything written after this marker belongs to the attribute-definition section.
		dxfWriter.write(dxfStream, "100", "AcDbAttributeDefinition");

		// Version number
		dxfWriter.write(dxfStream, version);

		// The prompt text is read straight from its property, since it has no String getter.
		dxfWriter.write(dxfStream, DxfCodes.withEncoding(3, defaultEncoding), promptText.getValue());
		dxfWriter.write(dxfStream, DxfCodes.withEncoding(2, defaultEncoding), getTagName());
		dxfWriter.write(dxfStream, DxfCodes.withEncoding(70, defaultEncoding), getFlags());

		dxfWriter.write(writeContext, dxfStream, 73, getFieldLength(), "AcDbAttributeDefinition");

		dxfWriter.write(writeContext, dxfStream, 74, getVerticalJustification(), "AcDbAttributeDefinition");
		dxfWriter.write(writeContext, dxfStream, 280, getLockFlag(), "AcDbAttributeDefinition");

		// With no MText set, the section ends at the lock flag and goes straight to the extended
		// data.
		if (mtext != null)
		{
			mtext.write(dxfWriter, dxfStream);
		}

		// Extended data is written last, after any MText.
		dxfWriter.write(dxfStream, getExtendedData());
	}

	/**
	 * Turns CloneNotSupportedException into an unchecked IllegalStateException so deepClone needs
	 * no throws clause; since clone only calls super.clone, the exception can only come from the
	 * superclass.
	 */
	protected Object cloneSelf()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}


	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Left protected, so outside callers clone through deepClone.
		return super.clone();
	}
}
