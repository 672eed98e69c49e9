/*
 * Models a cell range made of two CellReference endpoints, and answers containment, projection and
 * A1-formatting queries for it. The contains and toA1Reference methods choose a private helper by
 * the runtime kind of the two endpoints: CellPoint pairs give a rectangle, ColumnSpan pairs a
 * column band and ColumnReference pairs a band checked against row indexes. Endpoints of mixed or
 * other kinds make those two methods throw CellInvalidReferenceException. The intersect method
 * handles only CellPoint pairs and returns null in every other case.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.c.a.s.internal.util.ObjectConverter;

class CompoundCellRange implements CellReference
{
	/**
	 * Stays null when the two-argument constructor is used. It is set only through the
	 * three-argument constructor, which shift uses.
	 */
	private String label;
	
	@Override
	public final String getLabel()
	
	{
		return label;
	}
	private final CellReference first;
	
	public final CellReference getFirst()
	
	{
		return first;
	}
	private final CellReference second;
	
	public final CellReference getSecond()
	
	{
		return second;
	}
	
	@Override
	public final boolean isEmpty()
	
	{
		// The range counts as empty only when both endpoints are empty.
		return getFirst().isEmpty() && getSecond().isEmpty();
	}
	
	public CompoundCellRange(CellReference first, CellReference second)

	{
		this.first = first;
		this.second = second;
	}
	
	public CompoundCellRange(CellReference first, CellReference second, String label)
	
	{
		this(first, second);
		this.label = label;
	}
	
	@Override
	public final CellReference shift(CellPoint point)
	
	{
		// Both endpoints move by the same point. The new range takes the point's label, not this
		// range's label.
		return new CompoundCellRange(getFirst().shift(point), getSecond().shift(point), point.getLabel());
	}
	
	@Override
	public final CellPoint intersect(CellPoint point)
	
	{
	    // Projects the point onto a range that is a single row or column line. Only the point's
	    // row or column index is used, and the other coordinate comes from the line.
	    if (ObjectConverter.isInstanceOf(getFirst(), CellPoint.class) && ObjectConverter.isInstanceOf(getSecond(), CellPoint.class))
	    {
	        final CellPoint firstCell = (CellPoint) getFirst();
	        final CellPoint secondCell = (CellPoint) getSecond();
			
	        int c1 = firstCell.getColumn().getIndex();
	        int r1 = firstCell.getRow().getIndex();
	        int c2 = secondCell.getColumn().getIndex();
	        int r2 = secondCell.getRow().getIndex();
			
	        // Vertical line: the point's row is kept if it lies within the line's rows. For
	        // example, endpoints (2,5) and (2,1) with point row 3 give CellPoint(2,3), while row 7
	        // falls through to null.
	        if (c1 == c2)
	        {
	            int r = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.min(r1, r2);
	            int r22 = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.max(r1, r2);
	            int r3 = point.getRow().getIndex();
				
	            if (r3 >= r && r3 <= r22)
	            {
	                return new CellPoint(c1, r3, point.getLabel());
	            }
	        }
	        else if (r1 == r2)
	        {
	            // Horizontal line: this mirrors the vertical case, but on column indexes. A
	            // single-cell range is handled by the vertical branch, since c1 equals c2.
	            int c = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.min(c1, c2);
	            int c22 = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.max(c1, c2);
	            int c3 = point.getColumn().getIndex();
				
	            if (c3 >= c && c3 <= c22)
	            {
	                return new CellPoint(c3, r1, point.getLabel());
	            }
	        }
			
	        // A range that spans more than one row and column, or a point outside the line, gives
	        // null.
	        return null;
	    }
		
	    return null;
	}

	@Override
	public final boolean contains(CellPoint point)
	
	{
		// The branches are checked in this order. A pair that mixes endpoint kinds matches no
		// branch and throws.
		if (ObjectConverter.isInstanceOf(getFirst(), CellPoint.class) && ObjectConverter.isInstanceOf(getSecond(), CellPoint.class))
		{
			return containsCell((CellPoint) getFirst(), (CellPoint) getSecond(), point);
		}
		else if (ObjectConverter.isInstanceOf(getFirst(), ColumnSpan.class) && ObjectConverter.isInstanceOf(getSecond(), ColumnSpan.class))
		{
			return containsColumn((ColumnSpan) getFirst(), (ColumnSpan) getSecond(), point);
		}
		else if (ObjectConverter.isInstanceOf(getFirst(), ColumnReference.class) && ObjectConverter.isInstanceOf(getSecond(), ColumnReference.class))
		{
			// ColumnReference endpoints are compared with the point's row index here, not its
			// column index.
			return containsRow((ColumnReference) getFirst(), (ColumnReference) getSecond(), point);
		}
		else
		{
                  String message = "The cell range reference is not supported for cell projections.";
                  throw new CellInvalidReferenceException("The cell range reference is not supported for cell projections.", this.toString());
		}
	}

	@Override
	public final String toA1Reference(CellPoint point)
	
	{
		// Uses the same kind dispatch as contains, so any pair that contains supports can also be
		// formatted.
		if (ObjectConverter.isInstanceOf(getFirst(), CellPoint.class) && ObjectConverter.isInstanceOf(getSecond(), CellPoint.class))
		{
			return formatCellRange((CellPoint) getFirst(), (CellPoint) getSecond(), point);
		}
		else if (ObjectConverter.isInstanceOf(getFirst(), ColumnSpan.class) && ObjectConverter.isInstanceOf(getSecond(), ColumnSpan.class))
		{
			return formatColumnRange((ColumnSpan) getFirst(), (ColumnSpan) getSecond(), point);
		}
		else if (ObjectConverter.isInstanceOf(getFirst(), ColumnReference.class) && ObjectConverter.isInstanceOf(getSecond(), ColumnReference.class))
		{
			return formatRowRange((ColumnReference) getFirst(), (ColumnReference) getSecond(),
				point);
		}
		else
		{
                 String message = "The cell range reference is not supported for A1-style.";
                  throw new CellInvalidReferenceException("The cell range reference is not supported for A1-style.", this.toString());
		}
	}
	
	@Override
	public final VisitResult accept(IReferenceVisitor visitor)
	
	{
		return visitor.visit(this);
	}
	
	@Override
	public String toString()
	
	{
		// Joins the endpoints' own string forms with a colon. Exceptions use this text to report
		// the range.
		return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.format("{0}:{1}", new Object[]{getFirst(), getSecond()});
	}

     	private boolean containsCell(CellPoint cell1, CellPoint cell2, CellPoint point)
	
	{
	    // Taking min and max makes the endpoint order irrelevant. For example, (5,2) and (1,4)
	    // become columns 1..5 and rows 2..4, both bounds inclusive.
	    int c1 = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.min(cell1.getColumn().getIndex(), cell2.getColumn().getIndex());
	    int c2 = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.max(cell1.getColumn().getIndex(), cell2.getColumn().getIndex());
	    int r1 = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.min(cell1.getRow().getIndex(), cell2.getRow().getIndex());
	    int r2 = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.max(cell1.getRow().getIndex(), cell2.getRow().getIndex());
	    int c = point.getColumn().getIndex();
	    int r = point.getRow().getIndex();
		
	    return c >= c1 && c <= c2 && r >= r1 && r <= r2;
	}

     private boolean containsColumn(ColumnSpan col1, ColumnSpan col2, CellPoint point)
	
	{
	    // Only the column is tested, so a point in any row matches.
	    int c1 = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.min(col1.getIndex(), col2.getIndex());
	    int c2 = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.max(col1.getIndex(), col2.getIndex());
	    int c = point.getColumn().getIndex();
		
	    return c >= c1 && c <= c2;
	}

     	private boolean containsRow(ColumnReference row1, ColumnReference row2, CellPoint point)
	
	{
	    // Only the row is tested, so a point in any column matches.
	    int r1 = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.min(row1.getIndex(), row2.getIndex());
	    int r2 = com.belvovio.merger.internal.c.a.s.ms.System.MathHelper.max(row1.getIndex(), row2.getIndex());
	    int r = point.getRow().getIndex();
		
	    return r >= r1 && r <= r2;
	}

     	private String formatCellRange(CellPoint first, CellPoint second, CellPoint point)
	
	{
		// Each endpoint formats itself relative to the same point.
		return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.concat(new String[]{first.toA1Reference(point), ":", second.toA1Reference(point)});
	}

     	private String formatColumnRange(ColumnSpan first, ColumnSpan second, CellPoint point)
	
	{
		String firstColumn;
		// An absolute endpoint prints "$" plus its own index. A relative one prints its index
		// offset by the point's column. For example, index 2 with point column 5 gives "7".
		if (first.isAbsolute())
		{
			firstColumn = com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.concat(new String[]{"$", com.belvovio.merger.internal.c.a.s.ms.System.IntParser.toString(first.getIndex()) });
		}
		else
		{
			firstColumn = com.belvovio.merger.internal.c.a.s.ms.System.IntParser.toString(first.getIndex() + point.getColumn().getIndex());
		}

		String secondColumn;
		if (second.isAbsolute())
		{
			secondColumn = com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.concat(new String[]{ "$", com.belvovio.merger.internal.c.a.s.ms.System.IntParser.toString(second.getIndex()) });
		}
		else
		{
			secondColumn = com.belvovio.merger.internal.c.a.s.ms.System.IntParser.toString(second.getIndex() + point.getColumn().getIndex());
		}

		return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.concat(new String[]{firstColumn, ":", secondColumn });
	}
	
	private String formatRowRange(ColumnReference first, ColumnReference second, CellPoint point)
	
	{
		String firstRow;
		if (first.isAbsolute())
		{
			// Row names come from CellNameHelper. A relative endpoint first adds the point's row
			// index before the name is built.
			firstRow = com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.concat(new String[]{"$", CellNameHelper.indexToName(first.getIndex()) });
		}
		else
		{
			firstRow = CellNameHelper.indexToName(first.getIndex() + point.getRow().getIndex());
		}

		String secondRow;
		if (second.isAbsolute())
		{
			secondRow = com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.concat(new String[]{ "$", CellNameHelper.indexToName(second.getIndex()) });
		}
		else
		{
			secondRow = CellNameHelper.indexToName(second.getIndex() + point.getRow().getIndex());
		}

		return com.belvovio.merger.internal.c.a.s.ms.System.StringHelper.concat(new String[]{firstRow, ":", secondRow });
	}
}
