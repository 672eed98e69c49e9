package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.msMath;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

/// Represents a rectangle in a 2D coordinate system.
/// 
@SerializableAttribute
public class RectangleF extends Struct<RectangleF>
{
	private static final RectangleF empty;
	
	static
	{
		empty = new RectangleF();
	}
	
	public RectangleF()
	{
	}
	
	/// <param name="x">The x-coordinate of the upper-left corner of the rectangle.</param>
	/// <param name="y">The y-coordinate of the upper-left corner of the rectangle.</param>
	/// <param name="width">The width of the rectangle.</param>
	/// <param name="height">The height of the rectangle.</param>
	public RectangleF(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	/// 
	/// Initializes a new instance of the RectangleF class with the specified location and size.
	/// 
	/// A PointF that represents the upper-left corner of the rectangular region.
	/// A SizeF that represents the width and height of the rectangular region.
	public RectangleF(PointF location, SizeF size)
	{
		this.x = location.getX();
		this.y = location.getY();
		this.width = size.getWidth();
		this.height = size.getHeight();
	}
	
	/// Gets an empty rectangle.
	public static RectangleF getEmpty()
	{
		// Every call returns a new copy of the empty rectangle.
		return empty.Clone();
	}
	
	/// <summary>
	/// Gets or sets the upper-left corner of the Rectangle structure.
	/// </summary>
	/// <returns>The upper-left corner of the rectangle.</returns>
	public PointF getLocation()
	{
		return new PointF(this.getX(), this.getY());
	}
	
	/// <param name="value">The upper-left corner of the rectangle.</param>
	public void setLocation(PointF value)
	{
		this.setX(value.getX());
		this.setY(value.getY());
	}
	
	/// 
	/// Gets or sets the size of the rectangle.
	/// 
	/// 
	/// A SizeF that represents the width and height of the rectangle.
	/// 
	public SizeF getSize()
	{
		return new SizeF(this.getWidth(), this.getHeight());
	}
	
	/// <param name="value">The size of the rectangle.</param>
	public void setSize(SizeF value)
	{
		this.setWidth(value.getWidth());
		this.setHeight(value.getHeight());
	}
	
	/// <summary>
	/// Gets or sets the x-coordinate of the left edge of the rectangle.
	/// </summary>
	/// <returns>The x-coordinate of the left edge of the rectangle.</returns>
	private float x;
	public float getX()
	{
		return x;
	}
	public void setX(float value)
	{
		x = value;
	}
	
	/// <summary>
	/// Gets or sets the y-coordinate of the top edge of the rectangle.
	/// </summary>
	/// <returns>The y-coordinate of the top edge of the rectangle.</returns>
	private float y;
	public float getY()
	{
		return y;
	}
	public void setY(float value)
	{
		y = value;
	}
	
	/// <summary>
	/// Gets or sets the width of the rectangle.
	/// </summary>
	/// <returns>The width of the rectangle.</returns>
	private float width;
	public float getWidth()
	{
		return width;
	}
	public void setWidth(float value)
	{
		width = value;
	}
	
	/// <summary>
	/// Gets or sets the height of the rectangle.
	/// </summary>
	/// <returns>The height of the rectangle.</returns>
	private float height;
	public float getHeight()
	{
		return height;
	}
	public void setHeight(float value)
	{
		height = value;
	}
	
	/// 
	/// Gets the x-coordinate of the left edge of this rectangle.
	/// 
	/// 
	/// The x-coordinate of the left edge of this rectangle.
	/// 
	public float getLeft()
	{
		return this.getX();
	}
	public void setLeft(float value)
	{
		// The right edge stays fixed. For x=1.5 and width=4, setLeft(2.5) gives width=3, so the
		// right edge is still 5.5.
		float diff = value - x;
		x = value;
		width -= diff;
	}
	
	/// 
	/// Gets the y-coordinate of the top edge of this rectangle.
	/// 
	/// 
	/// The y-coordinate of the top edge of this rectangle.
	/// 
	public float getTop()
	{
		return this.getY();
	}
	public void setTop(float value)
	{
		// The bottom edge stays fixed; height shrinks by as much as y grows.
		float diff = value - y;
		y = value;
		height -= diff;
	}
	
	/// 
	/// Gets the x-coordinate of the right edge of this rectangle.
	/// 
	/// 
	/// The x-coordinate of the right edge of this rectangle.
	/// 
	public float getRight()
	{
		return this.getX() + this.getWidth();
	}
	public void setRight(float value)
	{
		// The left edge stays fixed; only the width changes.
		float diff = value - this.getRight();
		width += diff;
	}
	
	/// 
	/// Gets the y-coordinate of the bottom edge of this rectangle.
	/// 
	/// 
	/// The y-coordinate of the bottom edge of this rectangle.
	/// 
	public float getBottom()
	{
		return this.getY() + this.getHeight();
	}
	public void setBottom(float value)
	{
		// The top edge stays fixed; only the height changes.
		float diff = value - this.getBottom();
		height += diff;
	}
	
	/// 
	/// Gets a Boolean value that indicates whether the rectangle has no area.
	/// 
	/// 
	/// true if the width or the height of the rectangle is not positive; otherwise, false.
	/// 
	public boolean isEmpty()
	{
		// Unlike Rectangle, emptiness is about area, not position. Both (5,5,0,3) and (0,0,2,-1)
		// are empty.
		if (this.getWidth() > 0)
		{
			return this.getHeight() <= 0;
		}
		return true;
	}
	
	// -------------------------Operations----------------------------------
	
	/// 
	/// Creates a new RectangleF structure from the two specified PointF structures.
	/// 
	/// 
	/// A RectangleF that contains two specified points.
	/// 
	/// <param name="pt1">A PointF that represents one corner of a RectangleF structure.</param>
	/// <param name="pt2">A PointF that represents the corner of a Rectangle structure that is diagonally opposite from the corner represented by pt1.</param>
	public static RectangleF fromPoints(PointF pt1, PointF pt2)
	{
		// The coordinates are ordered, so any two opposite corners give a non-negative size. For
		// (4.5,1) and (2,3) the result is x=2, y=1, w=2.5, h=2.
		float left = msMath.min(pt1.getX(), pt2.getX());
		float right = msMath.max(pt1.getX(), pt2.getX());
		float top = msMath.min(pt1.getY(), pt2.getY());
		float bottom = msMath.max(pt1.getY(), pt2.getY());
		return RectangleF.fromLeftTopRightBottom(left, top, right, bottom);
	}
	
	/// 
	/// Creates an inflated copy of the specified rectangle.
	/// 
	/// 
	/// The inflated rectangle.
	/// 
	/// <param name="rect">The Rectangle structure to inflate.</param>
	/// <param name="x">The amount to inflate this Rectangle structure horizontally.</param>
	/// <param name="y">The amount to inflate this Rectangle structure vertically.</param>
	public static RectangleF inflate(RectangleF rect, float x, float y)
	{
		// The argument is copied, so the caller's rectangle is unchanged.
		RectangleF r = rect.Clone();
		r.inflate(x, y);
		return r;
	}
	
	/// 
	/// Creates and returns a new Rectangle structure that represents the intersection of two rectangles. If there is no intersection, an empty Rectangle is returned.
	/// 
	/// 
	/// The RectangleF structure that represents the intersection of two rectangles.
	/// 
	public static RectangleF intersect(RectangleF a, RectangleF b)
	{
		// Touching edges pass the >= test and give a zero-size result. Disjoint inputs return a
		// new empty rectangle.
		float x1 = msMath.max(a.getX(), b.getX());
		float x2 = msMath.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		float y1 = msMath.max(a.getY(), b.getY());
		float y2 = msMath.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());
		if ((x2 >= x1) && (y2 >= y1))
		{
			return new RectangleF(x1, y1, x2 - x1, y2 - y1);
		}
		return RectangleF.empty.Clone();
	}
	
	/// 
	/// Creates a rectangle that represents the union between a and b.
	/// 
	/// <param name="a">The first rectangle.</param>
	/// <param name="b">The second rectangle.</param>
	public static RectangleF union(RectangleF a, RectangleF b)
	{
		// This returns the bounding box, including any gap. An empty (0,0,0,0) still pulls the
		// result to the origin.
		float x1 = msMath.min(a.getX(), b.getX());
		float x2 = msMath.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		float y1 = msMath.min(a.getY(), b.getY());
		float y2 = msMath.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());
		return new RectangleF(x1, y1, x2 - x1, y2 - y1);
	}
	
	/// <returns>Returns a value indicating whether two rectangles are equal.</returns>
	/// <param name="a">First rectangle.</param>
	/// <param name="b">Second rectangle.</param>
	public static boolean op_Equality(RectangleF a, RectangleF b)
	{
		// Floats are compared exactly, so 0.1f+0.2f against 0.3f can differ. 0.0 and -0.0 compare
		// equal, and NaN never matches.
		return ((a.getX() == b.getX()) && (a.getY() == b.getY()) && (a.getWidth() == b.getWidth()) && (a.getHeight() == b.getHeight()));
	}
	
	/// <returns>Returns a value indicating whether two rectangles are not equal.</returns>
	/// <param name="a">First rectangle.</param>
	/// <param name="b">Second rectangle.</param>
	public static boolean op_Inequality(RectangleF a, RectangleF b)
	{
		return !(RectangleF.op_Equality(a, b));
	}
	
	/// <summary>
	/// Conversion operation between {@link Rectangle}  and {@link RectangleF}  
	/// </summary>
	/// <param name="r">The rectangle to convert</param>
	/// <returns>Result rectangle</returns>
	public static RectangleF to_RectangleF(Rectangle r)
	{
		// Large ints can lose precision in float. 16,777,217 becomes 16,777,216.
		return new RectangleF((float)r.getX(), (float)r.getY(), (float)r.getWidth(), (float)r.getHeight());
	}
	
	/// 
	/// Creates a RectangleF structure with upper-left corner and lower-right corner at the specified locations.
	/// 
	/// 
	/// A RectangleF structure that bounds the indicated location and size.
	/// 
	/// <param name="left">The x-coordinate of the upper-left corner of the rectangular region.</param>
	/// <param name="top">The y-coordinate of the upper-left corner of the rectangular region.</param>
	/// <param name="right">The x-coordinate of the lower-right corner of the rectangular region.</param>
	/// <param name="bottom">The y-coordinate of the lower-right corner of the rectangular region.</param>
	public static RectangleF fromLeftTopRightBottom(float left, float top, float right, float bottom)
	{
		// The arguments are not ordered, so right < left gives a negative width; normalize() flips
		// it.
		return new RectangleF(left, top, right - left, bottom - top);
	}
	
	/// Normalize rectangle. Fix negative width and height.
	/// 
	public void normalize()
	{
		// A negative size is flipped while the covered area stays the same. For y=3 and
		// height=-1.5 the result is y=1.5, height=1.5.
		if (width < 0)
		{
			x += width;
			width = -width;
		}
		if (height < 0)
		{
			y += height;
			height = -height;
		}
	}
	
	/// 
	/// Determines if the specified point is contained within the rectangular region defined by this Rectangle structure.
	/// 
	/// 
	/// This method returns true if the point defined by x and y is contained within this Rectangle structure; otherwise false.
	/// 
	/// <param name="x">The x-coordinate of the point to test.</param>
	/// <param name="y">The y-coordinate of the point to test.</param>
	public boolean contains(float x, float y)
	{
		// The right and bottom edges are excluded. For (0,0,1,1), (0.999,0) is inside and (1,0) is
		// not.
		return this.getX() <= x && x < this.getX() + this.getWidth() && this.getY() <= y && y < this.getY() + this.getHeight();
	}
	
	/// 
	/// Determines if the specified point is contained within the rectangular region defined by this Rectangle structure.
	/// 
	/// 
	/// This method returns true if the point represented by the pt parameter is contained within this Rectangle structure; otherwise false.
	/// 
	/// <param name="pt">The PointF to test.</param>
	public boolean contains(PointF pt)
	{
		return this.contains(pt.getX(), pt.getY());
	}
	
	/// 
	/// Tests whether rect is contained within the rectangle defined by this Rectangle structure. This method checks whether all four corners of rect are inside this rectangle.
	/// 
	/// 
	/// This method returns true when rect is completely contained within this Rectangle structure; otherwise false.
	/// 
	/// <param name="rect">The Rectangle to test.</param>
	public boolean contains(RectangleF rect)
	{
		// The edges are inclusive here, so a rectangle contains itself.
		return (this.getX() <= rect.getX()) && (rect.getX() + rect.getWidth() <= this.getX() + this.getWidth()) && (this.getY() <= rect.getY()) && (rect.getY() + rect.getHeight() <= this.getY() + this.getHeight());
	}
	
	/// 
	/// Inflates this Rectangle structure by a specified amount. The center of the inflated rectangle is the same as the center of the original rectangle.
	/// 
	/// 
	/// Changes the size of this Rectangle structure.
	/// 
	/// <param name="x">The amount to inflate this Rectangle structure horizontally.</param>
	/// <param name="y">The amount to inflate this Rectangle structure vertically.</param>
	public void inflate(float x, float y)
	{
		// The rectangle grows by x on each side, so its width grows by 2x. For (1,1,2,2),
		// inflate(0.5,0.5) gives (0.5,0.5,3,3).
		this.setX(this.getX() - x);
		this.setY(this.getY() - y);
		this.setWidth(this.getWidth() + 2 * x);
		this.setHeight(this.getHeight() + 2 * y);
	}
	
	/// <param name="size">The SizeF that specifies the amount to inflate this rectangle.</param>
	public void inflate(SizeF size)
	{
		this.inflate(size.getWidth(), size.getHeight());
	}
	
	/// 
	/// Replaces this Rectangle structure with the intersection of itself and the specified Rectangle structure.
	/// 
	/// <param name="rect">The rectangle to intersect.</param>
	public void intersect(RectangleF rect)
	{
		// With no overlap, this rectangle becomes (0,0,0,0).
		RectangleF r = RectangleF.intersect(rect.Clone(), this.Clone()).Clone();
		this.setX(r.getX());
		this.setY(r.getY());
		this.setWidth(r.getWidth());
		this.setHeight(r.getHeight());
	}
	
	/// 
	/// Returns a value that indicates whether this Rectangle structure intersects with rect.
	/// 
	/// 
	/// This method returns true if there is any intersection, otherwise false.
	/// 
	/// <param name="rect">The rectangle to test.</param>
	public boolean intersectsWith(RectangleF rect)
	{
		// The comparisons are strict, so rectangles that only share an edge do not intersect.
		return (rect.getX() < this.getX() + this.getWidth()) && (this.getX() < rect.getX() + rect.getWidth()) && (rect.getY() < this.getY() + this.getHeight()) && (this.getY() < rect.getY() + rect.getHeight());
	}
	
	/// 
	/// Adjusts the location of this rectangle by a specified amount.
	/// 
	/// 
	/// Changes the location of this rectangle.
	/// 
	/// <param name="pos">The amount to offset the location.</param>
	public void offset(PointF pos)
	{
		this.offset(pos.getX(), pos.getY());
	}
	
	/// 
	/// Adjusts the location of this rectangle by a specified amount.
	/// 
	/// 
	/// Changes the location of this rectangle.
	/// 
	/// <param name="x">The horizontal offset.</param>
	/// <param name="y">The vertical offset.</param>
	public void offset(float x, float y)
	{
		this.setX(this.getX() + x);
		this.setY(this.getY() + y);
	}
	
	/// <returns>Returns a value indicating whether this rectangle is equal to another object.</returns>
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof RectangleF))
		{
			return false;
		}
		// The fields are compared exactly, with the same float rules as op_Equality.
		RectangleF r = ((RectangleF)obj).Clone();
		return (r.getX() == this.getX() && r.getY() == this.getY() && r.getWidth() == this.getWidth() && r.getHeight() == this.getHeight());
	}
	
	/// <returns>Returns a hash code for this RectangleF structure.</returns>
	@Override
	public int hashCode()
	{
		// The long casts drop fractions, so x=0.2 and x=0.7 give the same hash. Exactly equal
		// rectangles still hash the same, and 0.0 and -0.0 both map to 0.
		return (int)(((long)this.getX()) ^ ((((long)this.getY() << 13) & 0xffffffffL) | ((long)this.getY() >> 19)) ^ ((((long)this.getWidth() << 26) & 0xffffffffL) | ((long)this.getWidth() >> 6)) ^ ((((long)this.getHeight() << 7) & 0xffffffffL) | ((long)this.getHeight() >> 25)));
	}
	
	/// 
	/// <returns>Rectangle representation in string.</returns>
	@Override
	public String toString()
	{
		// The current culture sets the decimal separator, so the text can differ between cultures,
		// for example "1,5" instead of "1.5".
		return StringExtensions.format(CultureInfo.getCurrentCulture(), Rectangle.RectangleFormat, x, y, width, height);
	}
	
	/// <returns>Copy of this rectangle.</returns>
	@Override
	public Object clone()
	{
		return this.Clone();
	}
	
	/// <returns>Returns a value indicating whether two rectangles are equal.</returns>
	/// <param name="a">First rectangle.</param>
	/// <param name="b">Second rectangle.</param>
	public static boolean equals(RectangleF a, RectangleF b)
	{
		return a.equals(b);
	}
	
	/// 
	/// Clones this instance.
	/// 
	/// <returns>Cloned instance of this object.</returns>
	@Override
	public RectangleF Clone()
	{
		RectangleF me = new RectangleF();
		this.CloneTo(me);
		return me;
	}
	
	/// 
	/// Clones this instance into another specified instance.
	/// 
	/// <param name="dest">Object for cloning into.</param>
	@Override
	public void CloneTo(RectangleF dest)
	{
		// All four fields are copied; the target keeps no earlier state.
		dest.height = this.height;
		dest.width = this.width;
		dest.x = this.x;
		dest.y = this.y;
	}
}
