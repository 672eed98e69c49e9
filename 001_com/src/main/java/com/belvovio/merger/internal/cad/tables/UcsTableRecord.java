package com.belvovio.merger.internal.cad.tables;

import com.belvovio.merger.internal.c.a.i.internal.cad.entities.EntityBase;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.Point3D;
import com.belvovio.merger.internal.c.a.i.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.HandleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.ShortProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.TagFactory;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;

/** 
 Represents a UCS table entry.
*/
public class UcsTableRecord extends EntityBase
{
	/**
	 * Every setter in this class replaces the property object itself, not the value it holds.
	 */
	private HandleProperty name;

	/** 
	 Gets the name.
	*/
	public final HandleProperty getName()
	{
		return name;
	}

	/** 
	 Sets the name.
	*/
	public final void setName(HandleProperty value)
	{
		name = value;
	}

	private ShortProperty flags;

	/** 
	 Gets the flags.
	*/
	public final ShortProperty getFlags()
	{
		return flags;
	}

	/** 
	 Sets the flags.
	*/
	public final void setFlags(ShortProperty value)
	{
		flags = value;
	}

	private Point3D origin;

	/** 
	 Gets the UCS origin.
	*/
	public final Point3D getOrigin()
	{
		return origin;
	}

	/** 
	 Sets the UCS origin.
	*/
	public final void setOrigin(Point3D value)
	{
		origin = value;
	}

	private Point3D xAxis;

	/** 
	 Gets the UCS X axis direction
	*/
	public final Point3D getXAxis()
	{
		return xAxis;
	}

	/** 
	 Sets the UCS X axis direction
	*/
	public final void setXAxis(Point3D value)
	{
		xAxis = value;
	}

	private Point3D yAxis;

	/** 
	 Gets the UCS Y axis direction 
	*/
	public final Point3D getYAxis()
	{
		return yAxis;
	}

	/** 
	 Sets the UCS Y axis direction 
	*/
	public final void setYAxis(Point3D value)
	{
		yAxis = value;
	}

	private ShortProperty orthoType;

	/** 
	 Gets the type of orthographic view.
	*/
	public final ShortProperty getOrthoType()
	{
		return orthoType;
	}

	/** 
	 Sets the type of orthographic view.
	*/
	public final void setOrthoType(ShortProperty value)
	{
		orthoType = value;
	}

	private DoubleProperty elevation;

	/** 
	 Gets the elevation value.
	*/
	public final DoubleProperty getElevation()
	{
		return elevation;
	}

	/** 
	 Sets the elevation value.
	*/
	public final void setElevation(DoubleProperty value)
	{
		elevation = value;
	}

	private HandleProperty orthoView;

	/** 
	 Gets the identifier of the AcDbOrthographicView object.
	*/
	public final HandleProperty getOrthoView()
	{
		return orthoView;
	}

	/** 
	 Sets the identifier of the AcDbOrthographicView object.
	*/
	public final void setOrthoView(HandleProperty value)
	{
		orthoView = value;
	}

	private ShortProperty orthoFlags;

	/** 
	 Gets the value stored at group code 71.
	*/
	public final ShortProperty getOrthoFlags()
	{
		return orthoFlags;
	}

	/** 
	 Sets the value stored at group code 71.
	*/
	public final void setOrthoFlags(ShortProperty value)
	{
		orthoFlags = value;
	}

	private Point3D auxPoint;

	/** 
	 Gets the origin for UCS/WCS (2.5d/3d) definition
	*/
	public final Point3D getAuxPoint()
	{
		return auxPoint;
	}

	/** 
	 Sets the origin for UCS/WCS (2.5d/3d) definition
	*/
	public final void setAuxPoint(Point3D value)
	{
		auxPoint = value;
	}

	/** 
	 Create a new instance of the UcsTableRecord class.
	*/
	public UcsTableRecord()
	{
		// Every property below is registered under this subclass name, through TagFactory for
		// single values or register for points.
		String subclass = "AcDbUCSTableRecord";
        name = (HandleProperty)TagFactory.create(2, this, subclass);
        flags = (ShortProperty)TagFactory.create(70, this, subclass);

        // A point spans three group codes, one per coordinate: 10/20/30 here. register ties it to
        // this entity the way TagFactory.create does for single values.
        origin = Point3D.create(10, 20, 30);
		origin.register(subclass, this);
		// The X axis uses 11/21/31 and the Y axis 12/22/32, following the same
		// one-code-per-coordinate pattern.
		xAxis = Point3D.create(11, 21, 31);
		xAxis.register(subclass, this);
		yAxis = Point3D.create(12, 22, 32);
		yAxis.register(subclass, this);

        // Codes: 79 ortho type, 146 elevation, 346 handle of the orthographic view object.
        orthoType = (ShortProperty)TagFactory.create(79, this, subclass);
        elevation = (DoubleProperty)TagFactory.create(146, this, subclass);
        orthoView = (HandleProperty)TagFactory.create(346, this, subclass);

        // Code 71 is created after the handle, not next to flags (code 70).
        orthoFlags = (ShortProperty)TagFactory.create(71, this, subclass);

        // The auxiliary point uses 13/23/33.
        auxPoint = Point3D.create(13, 23, 33);
		auxPoint.register(subclass, this);
	}

	/** 
	 Method for entity visitor pattern implementation.
	 
	 @param visitor Entity visitor.
	*/
	@Override
	public void accept(EntityVisitor visitor)
	{
		// Dispatches to the visitor overload for UcsTableRecord.
		visitor.visit(this);
	}
}
