package com.belvovio.merger.internal.cad.tables;

import com.belvovio.merger.internal.c.a.i.internal.cad.entities.EntityBase;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.Point2D2;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.Point3D;
import com.belvovio.merger.internal.c.a.i.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.HandleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.ShortProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.TagFactory;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;

/** 
 Represents a view table record.
*/
public class ViewTableRecord extends EntityBase
{
	/**
	 * Final fields are reached through value getters and setters. center, the 3D points,
	 * ucsPerViewport, orthoViewType and renderMode are exposed as objects and can be replaced.
	 */
	private final HandleProperty name;

	/** 
	 Gets the view name. 
	*/
	public final String getName()
	{
		// No hasValue guard, unlike TextStyleRecord.getName; an unset name returns whatever
		// getValue gives.
		return name.getValue();
	}

	/** 
	 Sets the view name. 
	*/
	public final void setName(String value)
	{
		name.setValue(value);
	}

	private final ShortProperty flags;

	/** 
	 Gets the view "database-resident" flags.
	*/
	public final short getFlags()
	{
		return flags.getValue();
	}

	/** 
	 Sets the view "database-resident" flags.
	*/
	public final void setFlags(short value)
	{
		flags.setValue(value);
	}

	private final DoubleProperty height;

	/** 
	 Gets the view height (in DCS).
	*/
	public final double getHeight()
	{
		return height.getValue();
	}

	/** 
	 Sets the view height (in DCS).
	*/
	public final void setHeight(double value)
	{
		height.setValue(value);
	}

	private Point2D2 center;

	/** 
	 Gets the view center point (in DCS).
	*/
	public final Point2D2 getCenter()
	{
		return center;
	}

	/** 
	 Sets the view center point (in DCS).
	*/
	public final void setCenter(Point2D2 value)
	{
		center = value;
	}

	private final DoubleProperty width;

	/** 
	 Gets the view width (in DCS).
	*/
	public final double getWidth()
	{
		return width.getValue();
	}

	/** 
	 Sets the view width (in DCS).
	*/
	public final void setWidth(double value)
	{
		width.setValue(value);
	}

	private Point3D viewDirection;

	/** 
	 Gets the view direction from target point.
	*/
	public final Point3D getViewDirection()
	{
		return viewDirection;
	}

	/** 
	 Sets the view direction from target point.
	*/
	public final void setViewDirection(Point3D value)
	{
		viewDirection = value;
	}

	private Point3D targetPoint;

	/** 
	 Gets the target point (in WCS).
	*/
	public final Point3D getTargetPoint()
	{
		return targetPoint;
	}

	/** 
	 Sets the target point (in WCS).
	*/
	public final void setTargetPoint(Point3D value)
	{
		targetPoint = value;
	}

	private final DoubleProperty lensLength;

	/** 
	 Gets the Lens length
	*/
	public final double getLensLength()
	{
		return lensLength.getValue();
	}

	/** 
	 Sets the Lens length
	*/
	public final void setLensLength(double value)
	{
		lensLength.setValue(value);
	}

	private final DoubleProperty frontClip;

	/** 
	 Gets the front clip plane Z value.
	*/
	public final double getFrontClip()
	{
		return frontClip.getValue();
	}

	/** 
	 Sets the front clip plane Z value.
	*/
	public final void setFrontClip(double value)
	{
		frontClip.setValue(value);
	}

	private final DoubleProperty backClip;

	/** 
	 Gets the back clip plane Z value.
	*/
	public final double getBackClip()
	{
		return backClip.getValue();
	}

	/** 
	 Sets the back clip plane Z value.
	*/
	public final void setBackClip(double value)
	{
		backClip.setValue(value);
	}

	private final DoubleProperty twistAngle;

	/** 
	 Gets the Twist angle.
	*/
	public final double getTwistAngle()
	{
		return twistAngle.getValue();
	}

	/** 
	 Sets the Twist angle.
	*/
	public final void setTwistAngle(double value)
	{
		twistAngle.setValue(value);
	}

	private final ShortProperty viewMode;

	/** 
	 Gets the View mode flags.
	*/
	public final short getViewMode()
	{
		return viewMode.getValue();
	}

	/** 
	 Sets the View mode flags.
	*/
	public final void setViewMode(short value)
	{
		viewMode.setValue(value);
	}

	private ShortProperty ucsPerViewport;

	/** 
	 Gets the UCS associated flag.
	*/
	public final ShortProperty getUcsPerViewport()
	{
		return ucsPerViewport;
	}

	/** 
	 Sets the UCS associated flag.
	*/
	public final void setUcsPerViewport(ShortProperty value)
	{
		ucsPerViewport = value;
	}

	private ShortProperty orthoViewType;

	/** 
	 Gets the Orthographic view type.
	*/
	public final ShortProperty getOrthoViewType()
	{
		return orthoViewType;
	}

	/** 
	 Sets the Orthographic view type.
	*/
	public final void setOrthoViewType(ShortProperty value)
	{
		orthoViewType = value;
	}

	private ShortProperty renderMode;

	/** 
	 Gets the Render mode.
	*/
	public final ShortProperty getRenderMode()
	{
		return renderMode;
	}

	/** 
	 Sets the Render mode.
	*/
	public final void setRenderMode(ShortProperty value)
	{
		renderMode = value;
	}

	private final HandleProperty backgroundHandle;

	/** 
	 Gets the Background object's handle.
	*/
	public final String getBackgroundHandle()
	{
		return backgroundHandle.getValue();
	}

	/** 
	 Sets the Background object's handle.
	*/
	public final void setBackgroundHandle(String value)
	{
		backgroundHandle.setValue(value);
	}

	private final HandleProperty shadePlotHandle;

	/** 
	 Gets the Shadeplot object's handle
	*/
	public final String getShadePlotHandle()
	{
		return shadePlotHandle.getValue();
	}

	/** 
	 Sets the Shadeplot object's handle
	*/
	public final void setShadePlotHandle(String value)
	{
		shadePlotHandle.setValue(value);
	}

	private final HandleProperty visualStyleHandle;

	/** 
	 Gets the visual style object's handle.
	*/
	public final String getVisualStyleHandle()
	{
		return visualStyleHandle.getValue();
	}

	/** 
	 Sets the visual style object's handle.
	*/
	public final void setVisualStyleHandle(String value)
	{
		visualStyleHandle.setValue(value);
	}

	private final HandleProperty sunHandle;

	/** 
	 Gets the view's sun handle
	*/
	public final String getSunHandle()
	{
		return sunHandle.getValue();
	}

	/** 
	 Sets the view's sun handle
	*/
	public final void setSunHandle(String value)
	{
		sunHandle.setValue(value);
	}

	private Point3D ucsOrigin;

	/** 
	 Gets the view's UCS origin
	*/
	public final Point3D getUcsOrigin()
	{
		return ucsOrigin;
	}

	/** 
	 Sets the view's UCS origin
	*/
	public final void setUcsOrigin(Point3D value)
	{
		ucsOrigin = value;
	}

	private Point3D ucsXAxis;

	/** 
	 Gets the view's UCS X axis
	*/
	public final Point3D getUcsXAxis()
	{
		return ucsXAxis;
	}

	/** 
	 Sets the view's UCS X axis
	*/
	public final void setUcsXAxis(Point3D value)
	{
		ucsXAxis = value;
	}

	private Point3D ucsYAxis;

	/** 
	 Gets the view's UCS Y axis
	*/
	public final Point3D getUcsYAxis()
	{
		return ucsYAxis;
	}

	/** 
	 Sets the view's UCS Y axis
	*/
	public final void setUcsYAxis(Point3D value)
	{
		ucsYAxis = value;
	}

	private final ShortProperty orthographicType;

	/** 
	 Gets the Orthographic type.
	*/
	public final short getOrthographicType()
	{
		return orthographicType.getValue();
	}

	/** 
	 Sets the Orthographic type.
	*/
	public final void setOrthographicType(short value)
	{
		orthographicType.setValue(value);
	}

	private final DoubleProperty elevation;

	/** 
	 Gets the Elevation.
	*/
	public final double getElevation()
	{
		return elevation.getValue();
	}

	/** 
	 Sets the Elevation.
	*/
	public final void setElevation(double value)
	{
		elevation.setValue(value);
	}

	private final HandleProperty ucsHandle;

	/** 
	 Gets the Orthographic UCS object's handle.
	*/
	public final String getUcsHandle()
	{
		return ucsHandle.getValue();
	}

	/** 
	 Sets the Orthographic UCS object's handle.
	*/
	public final void setUcsHandle(String value)
	{
		ucsHandle.setValue(value);
	}

	private final HandleProperty orthoUcsHandle;

	/** 
	 Gets the Base Orthographic UCS object's handle.
	*/
	public final String getOrthoUcsHandle()
	{
		return orthoUcsHandle.getValue();
	}

	/** 
	 Sets the Base Orthographic UCS object's handle.
	*/
	public final void setOrthoUcsHandle(String value)
	{
		orthoUcsHandle.setValue(value);
	}

	/** 
	 Create a new instance of the ViewTableRecord class.
	*/
	public ViewTableRecord()
	{
		// All tags and points below are registered under this subclass name, in the order they are
		// created.
		String subclass = "AcDbViewTableRecord";
        name = (HandleProperty)TagFactory.create(2, this, subclass);
        flags = (ShortProperty)TagFactory.create(70, this, subclass);
        // Codes: 2 name, 70 flags, 40 height, then 41 width after the center point.
        height = (DoubleProperty)TagFactory.create(40, this, subclass);
        
		// The center is 2D, so it spans only two codes: 10 for X and 20 for Y.
		center = Point2D2.create(10, 20);
		center.register(subclass, this);
		
		width = (DoubleProperty)TagFactory.create(41, this, subclass);
		
		// View direction uses 11/21/31 and the target point 12/22/32.
		viewDirection = Point3D.create(11, 21, 31);
		viewDirection.register(subclass, this);
		
		targetPoint = Point3D.create(12, 22, 32);
		targetPoint.register(subclass, this);
		
		// Codes: 42 lens length, 43 front clip, 44 back clip, 50 twist angle, 71 view mode.
		lensLength = (DoubleProperty)TagFactory.create(42, this, subclass);
        frontClip = (DoubleProperty)TagFactory.create(43, this, subclass);
        backClip = (DoubleProperty)TagFactory.create(44, this, subclass);
        twistAngle = (DoubleProperty)TagFactory.create(50, this, subclass);
        viewMode = (ShortProperty)TagFactory.create(71, this, subclass);
        // Render mode (code 281) is created before codes 72 and 73, so the creation order does not
        // follow code order.
        renderMode = (ShortProperty)TagFactory.create(281, this, subclass);
        ucsPerViewport = (ShortProperty)TagFactory.create(72, this, subclass);
        orthoViewType = (ShortProperty)TagFactory.create(73, this, subclass);
        // Object handles: 332 background, 334 shade plot, 348 visual style, 361 sun.
        backgroundHandle = (HandleProperty)TagFactory.create(332, this, subclass);
        shadePlotHandle = (HandleProperty)TagFactory.create(334, this, subclass);
        visualStyleHandle = (HandleProperty)TagFactory.create(348, this, subclass);
        sunHandle = (HandleProperty)TagFactory.create(361, this, subclass);
		
		// The UCS points use the 110-series codes: origin 110/120/130, X axis 111/121/131, Y axis
		// 112/122/132.
		ucsOrigin = Point3D.create(110, 120, 130);
		ucsOrigin.register(subclass, this);
		
		ucsXAxis = Point3D.create(111, 121, 131);
		ucsXAxis.register(subclass, this);
		
		ucsYAxis = Point3D.create(112, 122, 132);
		ucsYAxis.register(subclass, this);

        // Codes: 79 orthographic type, 146 elevation, 345 UCS handle, 346 base orthographic UCS
        // handle.
        orthographicType = (ShortProperty)TagFactory.create(79, this, subclass);
        elevation = (DoubleProperty)TagFactory.create(146, this, subclass);
        ucsHandle = (HandleProperty)TagFactory.create(345, this, subclass);
        orthoUcsHandle = (HandleProperty)TagFactory.create(346, this, subclass);
	}

	/** 
	 Method for entity visitor pattern implementation.
	 
	 @param visitor Entity visitor instance.
	*/
	@Override
	public void accept(EntityVisitor visitor)
	{
		// Dispatches to the visitor overload for ViewTableRecord.
		visitor.visit(this);
	}
}
