package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.msMath;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

/// Represents a rectangle in a 2D coordinate system.
/// 
@SerializableAttribute
public class Rectangle extends Struct<Rectangle>
{
	/// 
	/// Format of the rectangle.
	/// 
	static final String RectangleFormat = "{{X={0}, Y={1}, Width={2}, Height={3}}}";
	/// Empty rectangle.
	/// 
	private static final Rectangle empty;
	
	static
	{
		empty = new Rectangle();
	}
	
	/// 
	/// Initializes a new instance of the Rectangle class with zero location and size.
	/// 
	public Rectangle()
	{
	}
	
	/// <param name="x">The x-coordinate of the upper-left corner of the rectangle.</param>
	/// <param name="y">The y-coordinate of the upper-left corner of the rectangle.</param>
	/// <param name="width">The width of the rectangle.</param>
	/// <param name="height">The height of the rectangle.</param>
	public Rectangle(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	/// 
	/// Initializes a new instance of the Rectangle class with the specified location and size.
	/// 
	/// <param name="location">
	///         A <see cref="Point"/> that represents the upper-left corner of the rectangular region.
	///     </param>
	/// <param name="size">
	///         A <see cref="Size"/> that represents the width and height of the rectangular region.
	///     </param>
	public Rectangle(Point location, Size size)
	{
		this.x = location.getX();
		this.y = location.getY();
		this.width = size.getWidth();
		this.height = size.getHeight();
	}
	
	/// Gets an empty rectangle.
	public static Rectangle getEmpty()
	{
		// Every call returns a new copy of the empty rectangle.
		return empty.Clone();
	}
	
	/// 
	/// Gets or sets the coordinates of the rectangle's top-left corner.
	/// 
	public Point getLocation()
	{
		return new Point(this.getX(), this.getY());
	}
	
	/// <param name="value">A {@link Point} that represents the top-left corner of the rectangle.</param>
	public void setLocation(Point value)
	{
		this.setX(value.getX());
		this.setY(value.getY());
	}
	
	/// 
	/// Gets or sets the size of the rectangle.
	/// 
	/// 
	/// A {@link Size}  that represents the width and height of the rectangle.
	/// 
	public Size getSize()
	{
		return new Size(this.getWidth(), this.getHeight());
	}
	
	/// <param name="value">A {@link Size}  that represents the width and height of the rectangle.</param>
	public void setSize(Size value)
	{
		this.setWidth(value.getWidth());
		this.setHeight(value.getHeight());
	}
	
	/// 
	/// Gets or sets the x-coordinate of the left edge of the rectangle.
	/// 
	private int x;
	public int getX()
	{
		return x;
	}
	public void setX(int value)
	{
		x = value;
	}
	
	/// 
	/// Gets or sets the y-coordinate of the top edge of the rectangle.
	/// 
	private int y;
	public int getY()
	{
		return y;
	}
	public void setY(int value)
	{
		y = value;
	}
	
	/// <summary>
	/// Gets or sets the width of the rectangle.
	/// </summary>
	/// <returns>The width of the rectangle.</returns>
	private int width;
	public int getWidth()
	{
		return width;
	}
	public void setWidth(int value)
	{
		width = value;
	}
	
	/// 
	/// Gets or sets the height of the rectangle.
	/// 
	private int height;
	public int getHeight()
	{
		return height;
	}
	public void setHeight(int value)
	{
		height = value;
	}
	
	/// 
	/// Gets the x-coordinate of the left edge of this rectangle.
	/// 
	/// 
	public int getLeft()
	{
		return x;
	}
	public void setLeft(int value)
	{
		// The right edge stays fixed. For x=10 and width=20, setLeft(15) gives x=15 and width=15,
		// so the right edge is still 30.
		int diff = value - x;
		x = value;
		width -= diff;
	}
	
	/// 
	/// Gets the y-coordinate of the top edge of this rectangle.
	/// 
	/// 
	public int getTop()
	{
		return y;
	}
	public void setTop(int value)
	{
		// The bottom edge stays fixed, so height shrinks by as much as y grows.
		int diff = value - y;
		y = value;
		height -= diff;
	}
	
	/// 
	/// Gets the x-coordinate of the right edge of this rectangle.
	/// 
	/// 
	public int getRight()
	{
		return getX() + getWidth();
	}
	public void setRight(int value)
	{
		// The left edge stays fixed. For right=30, setRight(40) adds 10 to the width.
		int diff = value - getRight();
		width += diff;
	}
	
	/// 
	/// Gets the y-coordinate of the bottom edge of this rectangle.
	/// 
	/// 
	public int getBottom()
	{
		return getY() + getHeight();
	}
	public void setBottom(int value)
	{
		// The top edge stays fixed; only the height changes.
		int diff = value - getBottom();
		height += diff;
	}
	
	/// 
	/// Gets a Boolean value that indicates whether the rectangle has a location of (0,0) and a size of (0,0).
	/// 
	/// 
	/// 
	/// true if the rectangle has a location of (0,0) and a size of (0,0); otherwise, false.
	/// 
	public boolean isEmpty()
	{
		// All four values must be zero, so a zero-size rectangle at (5,5) is not empty. RectangleF
		// instead checks area.
		return height == 0 && width == 0 && x == 0 && y == 0;
	}
	
	// ------------------------Operations-----------------------------------
	
	/// 
	/// Converts two Point structures to a Rectangle.
	/// 
	/// 
	/// The first Point to convert.The second Point to convert.
	public static Rectangle fromPoints(Point upper, Point lower)
	{
		// The coordinates are ordered, so any two opposite corners give a non-negative size. For
		// (5,1) and (2,8) the result is x=2, y=1, w=3, h=7.
		int left = msMath.min(upper.getX(), lower.getX());
		int right = msMath.max(upper.getX(), lower.getX());
		int top = msMath.min(upper.getY(), lower.getY());
		int bottom = msMath.max(upper.getY(), lower.getY());
		return Rectangle.fromLeftTopRightBottom(left, top, right, bottom);
	}
	
	/// 
	/// Converts a RectangleF to a Rectangle by rounding the values up.
	/// 
	/// <param name="value">Value to convert</param>
	public static Rectangle ceiling(RectangleF value)
	{
		// Each field is rounded up on its own. For x=0.5 and width=1.2 this gives x=1 and width=2,
		// so the right edge moves from 1.7 to 3.
		return new Rectangle((int)msMath.ceiling(value.getX()), (int)msMath.ceiling(value.getY()), (int)msMath.ceiling(value.getWidth()), (int)msMath.ceiling(value.getHeight()));
	}
	
	/// 
	/// Converts a RectangleF to a Rectangle by truncating the values.
	/// 
	/// <param name="value">value to convert</param>
	public static Rectangle truncate(RectangleF value)
	{
		return new Rectangle((int)value.getX(), (int)value.getY(), (int)value.getWidth(), (int)value.getHeight());
	}
	
	/// 
	/// Converts a RectangleF to a Rectangle by rounding the values.
	/// 
	/// <param name="value">value to convert</param>
	public static Rectangle round(RectangleF value)
	{
		return new Rectangle((int)msMath.round(value.getX()), (int)msMath.round(value.getY()), (int)msMath.round(value.getWidth()), (int)msMath.round(value.getHeight()));
	}
	
	/// 
	/// Inflates a Rectangle by a specified amount.
	/// 
	/// 
	/// Creates and returns an inflated copy of the specified Rectangle. The copy is inflated by a specified amount. The original rectangle remains unmodified.
	/// 
	/// <param name="rect">The Rectangle with which to start. This rectangle is not modified.</param>
	/// <param name="x">The amount to inflate this Rectangle horizontally.</param>
	/// <param name="y">The amount to inflate this Rectangle vertically.</param>
	public static Rectangle inflate(Rectangle rect, int x, int y)
	{
		// The argument is copied, so the caller's rectangle is unchanged.
		Rectangle r = rect.Clone();
		r.inflate(x, y);
		return r;
	}
	
	/// 
	/// Returns the intersection of two Rectangle structures.
	/// 
	/// 
	/// A Rectangle that represents the intersection of a and b.
	/// 
	/// <param name="a">A rectangle to intersect.</param>
	/// <param name="b">A rectangle to intersect.</param>
	public static Rectangle intersect(Rectangle a, Rectangle b)
	{
		// Touching edges pass the >= test and give a zero-size result. For (0,0,10,10) and
		// (10,0,5,5) the result is (10,0,0,5). Disjoint inputs return a new empty rectangle.
		int x1 = msMath.max(a.getX(), b.getX());
		int x2 = msMath.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		int y1 = msMath.max(a.getY(), b.getY());
		int y2 = msMath.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());
		if ((x2 >= x1) && (y2 >= y1))
		{
			return new Rectangle(x1, y1, x2 - x1, y2 - y1);
		}
		return Rectangle.empty.Clone();
	}
	
	/// 
	/// Gets a rectangle that contains the union of two rectangles.
	/// 
	/// 
	/// A Rectangle that bounds the union of the two Rectangle structures.
	/// 
	/// <param name="a">A rectangle to union.</param>
	/// <param name="b">A rectangle to union.</param>
	public static Rectangle union(Rectangle a, Rectangle b)
	{
		// This returns the bounding box, including any gap between the two. An empty (0,0,0,0)
		// still counts, so union((5,5,1,1), empty) is (0,0,6,6).
		int x1 = msMath.min(a.getX(), b.getX());
		int x2 = msMath.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		int y1 = msMath.min(a.getY(), b.getY());
		int y2 = msMath.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());
		return new Rectangle(x1, y1, x2 - x1, y2 - y1);
	}
	
	/// 
	/// Determines if the specified point is contained within the rectangular region defined by this Rectangle structure.
	/// 
	/// 
	/// This method returns true if the point defined by x and y is contained within this Rectangle structure; otherwise false.
	/// 
	/// <param name="x">The x-coordinate of the test point.</param>
	/// <param name="y">The y-coordinate of the test point.</param>
	public boolean contains(int x, int y)
	{
		// The right and bottom edges are excluded. For (0,0,10,10), (9,9) is inside and (10,10) is
		// not.
		return this.getX() <= x && x < this.getX() + this.getWidth() && this.getY() <= y && y < this.getY() + this.getHeight();
	}
	
	/// 
	/// Determines if the specified point is contained within the rectangular region defined by this Rectangle structure.
	/// 
	/// 
	/// This method returns true if the point is contained within this Rectangle structure; otherwise false.
	/// 
	/// <param name="pt">Point to test</param>
	public boolean contains(Point pt)
	{
		return this.contains(pt.getX(), pt.getY());
	}
	
	/// 
	/// Tests whether rect is contained within the rectangle defined by this Rectangle . This method checks whether all four corners of rect are inside this rectangle.
	/// 
	/// 
	/// This method returns true if rect is inside this rectangle; otherwise false.
	/// 
	/// <param name="rect">Rectangle to test.</param>
	public boolean contains(Rectangle rect)
	{
		// The edges are inclusive here, so a rectangle contains itself.
		return (this.getX() <= rect.getX()) && (rect.getX() + rect.getWidth() <= this.getX() + this.getWidth()) && (this.getY() <= rect.getY()) && (rect.getY() + rect.getHeight() <= this.getY() + this.getHeight());
	}
	
	/// 
	/// Inflates this Rectangle structure by a specified amount. The inflation is centered in this rectangle.
	/// 
	/// <param name="x">The amount to inflate this Rectangle structure horizontally.</param>
	/// <param name="y">The amount to inflate this Rectangle structure vertically.</param>
	public void inflate(int x, int y)
	{
		// The rectangle grows by x on each side, so its width grows by 2x. For (10,10,4,4),
		// inflate(1,2) gives (9,8,6,8). Negative amounts shrink it.
		this.setX(this.getX() - x);
		this.setY(this.getY() - y);
		this.setWidth(this.getWidth() + 2 * x);
		this.setHeight(this.getHeight() + 2 * y);
	}
	
	/// <param name="size">The amount to inflate this rectangle.</param>
	public void inflate(Size size)
	{
		this.inflate(size.getWidth(), size.getHeight());
	}
	
	/// <param name="rect">The Rectangle structure to intersect with this rectangle structure.</param>
	public void intersect(Rectangle rect)
	{
		// With no overlap, this rectangle becomes (0,0,0,0).
		Rectangle r = Rectangle.intersect(rect.Clone(), this.Clone()).Clone();
		this.setX(r.getX());
		this.setY(r.getY());
		this.setWidth(r.getWidth());
		this.setHeight(r.getHeight());
	}
	
	/// 
	/// Indicates whether this Rectangle structure intersects with rect.
	/// 
	/// 
	/// This method returns true if there is any intersection, otherwise false.
	/// 
	/// <param name="rect">The rectangle to test.</param>
	public boolean intersectsWith(Rectangle rect)
	{
		// The comparisons are strict, so rectangles that only share an edge do not intersect. For
		// (0,0,10,10) and (10,0,5,5) the result is false.
		return (rect.getX() < this.getX() + this.getWidth()) && (this.getX() < rect.getX() + rect.getWidth()) && (rect.getY() < this.getY() + this.getHeight()) && (this.getY() < rect.getY() + rect.getHeight());
	}
	
	/// 
	/// Adjusts the location of this rectangle by the specified amount.
	/// 
	/// <param name="pos">Amount to offset the location.</param>
	public void offset(Point pos)
	{
		this.offset(pos.getX(), pos.getY());
	}
	
	/// 
	/// Adjusts the location of this rectangle by the specified amount.
	/// 
	/// <param name="x">Amount to offset the location horizontally.</param>
	/// <param name="y">Amount to offset the location vertically.</param>
	public void offset(int x, int y)
	{
		this.setX(this.getX() + x);
		this.setY(this.getY() + y);
	}
	
	/// Normalize rectangle.
	/// Normalize rectangle. Fix negative width and height.
	/// 
	public void normalize()
	{
		// A negative size is flipped while the covered area stays the same. For x=10 and width=-4
		// the result is x=6, width=4.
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
	
	/// <returns>Returns a value indicating whether this rectangle is equal to another object.</returns>
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Rectangle))
		{
			return false;
		}
		// All four fields must match; a null or non-Rectangle argument gives false.
		Rectangle r = ((Rectangle)obj).Clone();
		return (r.getX() == this.getX() && r.getY() == this.getY() && r.getWidth() == this.getWidth() && r.getHeight() == this.getHeight());
	}
	
	/// <returns>Returns a hash code for this Rectangle structure.</returns>
	@Override
	public int hashCode()
	{
		return this.getX() ^ ((this.getY() << 13) | (this.getY() >> 19)) ^ ((this.getWidth() << 26) | (this.getWidth() >> 6)) ^ ((this.getHeight() << 7) | (this.getHeight() >> 25));
	}
	
	/// <returns>Rectangle representation in string.</returns>
	@Override
	public String toString()
	{
		return StringExtensions.format(CultureInfo.getCurrentCulture(), RectangleFormat, x, y, width, height);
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
	public static boolean op_Equality(Rectangle a, Rectangle b)
	{
		// Both arguments must be non-null, or the getter calls throw NullPointerException.
		return ((a.getX() == b.getX()) && (a.getY() == b.getY()) && (a.getWidth() == b.getWidth()) && (a.getHeight() == b.getHeight()));
	}
	
	/// <returns>Returns a value indicating whether two rectangles are not equal.</returns>
	/// <param name="a">First rectangle.</param>
	/// <param name="b">Second rectangle.</param>
	public static boolean op_Inequality(Rectangle a, Rectangle b)
	{
		return !(Rectangle.op_Equality(a, b));
	}
	
	/// 
	/// Determines whether two rectangles have the same location and size.
	/// 
	/// <param name="a">First rectangle to test.</param>
	/// <param name="b">Second rectangle to test.</param>
	public static boolean equals(Rectangle a, Rectangle b)
	{
		// The first argument must be non-null; a null second argument gives false.
		return a.equals(b);
	}
	
	/// 
	/// Creates a Rectangle structure with upper-left corner and lower-right corner at the specified locations.
	/// 
	/// 
	/// A Rectangle that bounds the indicated location and size.
	/// 
	/// <param name="left">The x-coordinate of the upper-left corner of the rectangular region.</param>
	/// <param name="top">The y-coordinate of the upper-left corner of the rectangular region.</param>
	/// <param name="right">The x-coordinate of the lower-right corner of the rectangular region.</param>
	/// <param name="bottom">The y-coordinate of the lower-right corner of the rectangular region.</param>
	public static Rectangle fromLeftTopRightBottom(int left, int top, int right, int bottom)
	{
		// The arguments are not ordered, so right < left gives a negative width; normalize() flips
		// it.
		return new Rectangle(left, top, right - left, bottom - top);
	}
	
	/// 
	/// Creates a copy of this <see cref="Rectangle"/>.
	/// 
	/// <returns>Clone of this object.</returns>
	@Override
	public Rectangle Clone()
	{
		Rectangle me = new Rectangle();
		this.CloneTo(me);
		return me;
	}
	
	/// 
	/// Copies this <see cref="Rectangle"/> into the specified value.
	/// 
	/// <param name="value">Cloned value.</param>
	@Override
	public void CloneTo(Rectangle value)
	{
		// All four fields are copied; the target keeps no earlier state.
		value.height = this.height;
		value.width = this.width;
		value.x = this.x;
		value.y = this.y;
	}
}
