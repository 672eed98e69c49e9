package com.belvovio.merger.internal.codes;

/**
 * Holds a cell's six borders together with its table context and style set. All fields are final
 * and stored as passed, and nothing here fills in a missing border.
 */
class CellBorderSet extends DomObject<Cell>
{
	private final TableContext context;
	private final CellStyleSet styleSet;
	private final CellBorder topBorder;
	private final CellBorder bottomBorder;
	private final CellBorder leftBorder;
	private final CellBorder rightBorder;
	private final CellBorder diagonalBorder;
	private final CellBorder diagonalUpBorder;


	CellBorderSet(Cell cell, TableContext context, CellStyleSet styleSet, CellBorder topBorder, CellBorder bottomBorder, CellBorder leftBorder, CellBorder rightBorder, CellBorder diagonalBorder, CellBorder diagonalUpBorder )
	{
		super(cell);
		this.context = context;
		this.styleSet = styleSet;
		this.topBorder = topBorder;
		this.bottomBorder = bottomBorder;
		this.leftBorder = leftBorder;
		this.rightBorder = rightBorder;
		this.diagonalBorder = diagonalBorder;
		this.diagonalUpBorder = diagonalUpBorder;
	}

	final TableContext getContext()
	{
		return context;
	}

	final CellStyleSet getStyleSet()
	{
		return styleSet;
	}

	/**
	 Gets the top border.
	 @return The top border.
	*/
	public final CellBorder getTopBorder()
	{
		return topBorder;
	}

	/**
	 Gets the bottom border.
	 @return The bottom border.
	*/
	public final CellBorder getBottomBorder()
	{
		return bottomBorder;
	}

	/**
	 Gets the left border.
	 @return The left border.
	*/
	public final CellBorder getLeftBorder()
	{
		return leftBorder;
	}

	/**
	 Gets the right border.
	 @return The right border.
	*/
	public final CellBorder getRightBorder()
	{
		return rightBorder;
	}

	/**
	 Gets the diagonal border.
	 @return The diagonal border.
	*/
	public final CellBorder getDiagonalBorder()
	{
		return diagonalBorder;
	}

	/**
	 Gets the diagonal up border.
	 @return The diagonal up border.
	*/
	public final CellBorder getDiagonalUpBorder()
	{
		return diagonalUpBorder;
	}

}
