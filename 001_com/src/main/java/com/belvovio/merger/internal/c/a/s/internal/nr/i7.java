/*
 * Builds the run lists for a table's layout and then places the laid-out result, using up to three
 * qk flows over the same nq table (indices 0, 1 and 2). Flows 1 and 2 exist only when the table's
 * q0() and w2() are non-null. rg(state, availableWidth) builds runs per flow with buildRuns and
 * passes them through processList. processList records column widths and spreads paddings, and a
 * true result makes rg rebuild the affected flows and call itself again. Flows 1 and 2 are cached
 * in firstRuns and secondRuns and wrapped in jy markers inside the primary list, which rg(runs,
 * state) later unpacks into a left segment, the rows and a right segment.
 */
package com.belvovio.merger.internal.c.a.s.internal.nr;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.layout.a1;
import com.belvovio.merger.internal.c.a.s.internal.layout.cd;
import com.belvovio.merger.internal.c.a.s.internal.layout.eu;
import com.belvovio.merger.internal.c.a.s.internal.layout.gx;
import com.belvovio.merger.internal.c.a.s.internal.layout.n9;
import com.belvovio.merger.internal.c.a.s.internal.layout.nw;
import com.belvovio.merger.internal.c.a.s.internal.layout.rn;
import com.belvovio.merger.internal.c.a.s.internal.layout.wr;
import com.belvovio.merger.internal.c.a.s.internal.n9.is;
import com.belvovio.merger.internal.c.a.s.internal.vs.i6;
import com.belvovio.merger.internal.c.a.s.internal.vs.nq;
import com.belvovio.merger.internal.c.a.s.internal.vs.qk;
import com.belvovio.merger.internal.c.a.s.internal.vs.zv;
import com.belvovio.merger.internal.c.a.s.internal.w2.l4;
import com.belvovio.merger.internal.c.a.s.internal.w2.nr;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.ya;

import java.util.Iterator;

public class i7 implements com.belvovio.merger.internal.c.a.s.internal.gx.c7
{
	private nb context;
	/**
	 * Keyed by the i6 column itself and filled by applyCell and layoutCell; nothing in this class
	 * clears it, so recorded widths survive the recursive rebuilds in rg(state, availableWidth).
	 */
	private Dictionary < is, Integer > heightByKey = new Dictionary < is, Integer > ();
	private qk primaryFlow;
	/**
	 * Null when the table's q0() is null; every use checks for null first.
	 */
	private qk secondaryFlow;
	/**
	 * Null when the table's w2() is null.
	 */
	private qk tertiaryFlow;
	/**
	 * Null means not yet built, so rg(state, availableWidth) builds it; the rebuild paths set it
	 * back to null to force a new build.
	 */
	private List < com.belvovio.merger.internal.c.a.s.internal.rb.c7 > firstRuns;
	private List < com.belvovio.merger.internal.c.a.s.internal.rb.c7 > secondRuns;
	private int firstHeight = 0;
	private int secondHeight = 0;
	/**
	 * Cells whose span c7().rn() is not 1; applyCell adds them, and processList clears the list
	 * before each pass and lays them out afterwards.
	 */
	private List < com.belvovio.merger.internal.c.a.s.internal.vs.nb > deferredItems = new List < com.belvovio.merger.internal.c.a.s.internal.vs.nb > ();
	/**
	 * Set through xd(int) and added to every column position from rg(int).
	 */
	private int baseOffset;
	/**
	 * Reset at the start of each rg(runs, state) and then increased by the block state's final
	 * rg() value.
	 */
	private int heightSum;
	private lz lineHandler;
	private int counter = 0;

	public i7(nb context)
	{
		this.context = context;
		nq table = rg().xb();
		this.primaryFlow = new qk(table, 0);
		if (table.q0() != null)
		{
			this.secondaryFlow = new qk(table, 1);
		}

		if (table.w2() != null)
		{
			this.tertiaryFlow = new qk(table, 2);
		}

		// The handler receives this instance, and buildRuns passes it to every c7 run builder.
		this.lineHandler = new lz(this);
	}

	public final nb rg()
	{
		return context;
	}

	public final boolean xd()
	{
		return rg().xb().zt();
	}

	public final vr gr()
	{
		return rg().qk();
	}

	public final int a4()
	{
		return firstHeight;
	}

	public final int vr()
	{
		return secondHeight;
	}

	public final List < com.belvovio.merger.internal.c.a.s.internal.rb.c7 > c7()
	{
		return firstRuns;
	}

	public final List < com.belvovio.merger.internal.c.a.s.internal.rb.c7 > ly()
	{
		return secondRuns;
	}

	/**
	 * Returns the boxed recorded value, or null when the key has none; applyCell and layoutCell
	 * use null to tell a first recording from a later one.
	 */
	public final Object rg(is key)
	{
		return heightByKey.containsKey(key) ? heightByKey.get_Item(key) : null;
	}

	/**
	 * Handles cells spanning one column; any other span is deferred and false is returned. The
	 * result is true only when the column already has a recorded value, its own width is below the
	 * cell's width, and the recorded value equals the new width. For example, a recorded 120, a
	 * column width of 100 and a cell width of 120 store 120 again and return true.
	 */
	private boolean applyCell(com.belvovio.merger.internal.c.a.s.internal.vs.nb cell)
	{
		if (cell.c7().rn() != 1)
		{
			deferredItems.addItem(cell);
			return false;
		}

		nq table = this.context.xb();
		int columnIndex = cell.qz();
		i6 column = table.c7(columnIndex);
		column.c7 = false;
		if (!cell.lz().qk())
		{
			column.ly = false;
		}

		// With a span of 1, endIndex is columnIndex + 1, so the loop below never runs and maxWidth
		// is the column's own width.
		int maxWidth = column.m9().xd(this.context);
		int endIndex = columnIndex + cell.c7().rn();
		for (int i = columnIndex + 1; i < endIndex; i++)
		{
			maxWidth += table.c7(i).m9().xd(this.context);
		}

		Object maxHeightObj = rg(column);
		// The width is read before i2() is called on the same object, so it reflects the state
		// before that call.
		int width = cell.lz().m9();
		cell.lz().i2();
		// Only the table's last column takes the second element of mi() into er, combined with the
		// old value through ya.rg.
		if (columnIndex == table.rn().size() - 1)
		{
			column.er = ya.rg(column.er, cell.lz().i7_4.mi()[1]);
		}

		if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(column.m9(), nr.class) && (cell.c7().q0().vr() != 9) && (l4)com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(cell.c7().q0(), l4.class) != null)
		{
			column.rg(cell.c7().q0());
		}

		if (cell.c7().rn() == 1)
		{
			// Merges the cell's padding into the column. With no column padding the cell's padding
			// is used as is, and a null cell padding leaves the old padding unchanged.
			com.belvovio.merger.internal.c.a.s.internal.nc.c7 padding = cell.lz().oq();
			if (cell.c7().q0().gr())
			{
				padding = padding.ih(cell.c7().q0().xd(this.context));
			}

			com.belvovio.merger.internal.c.a.s.internal.nc.c7 old = column.fx();
			if (old != null)
			{
				if (padding != null)
				{
					old = old.c7(padding.rg()).ly(padding.gr());
				}
			}
			else
			{
				old = padding;
			}

			column.rg(old);
		}

		// Three outcomes. A zero column width with no record stores the cell width in heightByKey,
		// ih and i7. A larger cell width over an existing record overwrites it and reports whether
		// it was unchanged. Otherwise, with no record, the column width goes into ih and i7 only,
		// so heightByKey stays empty for that column.
		if (maxWidth == 0)
		{
			if (maxHeightObj == null)
			{
				this.heightByKey.set_Item(column, width);
				column.ih = width;
				column.i7.set_Item(cell.z2(), width);
			}
		}
		else if (maxWidth < width && columnIndex == endIndex - 1 && maxHeightObj != null)
		{
			this.heightByKey.set_Item(column, width);
			column.ih = width;
			column.i7.set_Item(cell.z2(), width);
			return com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(maxHeightObj, int.class).intValue() == width;
		}
		else if (maxHeightObj == null)
		{
			column.ih = maxWidth;
			column.i7.set_Item(cell.z2(), maxWidth);
		}

		return false;
	}

	/**
	 * Lays out a deferred multi-span cell: it sums the widths of the spanned columns, spreads the
	 * cell's padding over them, and then records widths with the same rules as applyCell.
	 * processList discards the result, so only the side effects on the columns and heightByKey
	 * matter.
	 */
	private boolean layoutCell(com.belvovio.merger.internal.c.a.s.internal.vs.nb cell)
	{
		nq table = this.context.xb();
		int columnIndex = cell.qz();
		i6 column = table.c7(columnIndex);
		int maxWidth = column.m9().xd(this.context);
		// For a cell starting at column 2 with span 3, endIndex is 5 and the loop adds the widths
		// of columns 3 and 4.
		int endIndex = columnIndex + cell.c7().rn();
		for (int i = columnIndex + 1; i < endIndex; i++)
		{
			maxWidth += table.c7(i).m9().xd(this.context);
		}

		Object maxHeightObj = rg(column);
		int width = cell.lz().m9();
		if (columnIndex == table.rn().size() - 1)
		{
			column.er = ya.rg(column.er, cell.lz().i7_4.mi()[1]);
		}

		if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(column.m9(), nr.class) && (cell.c7().q0().vr() != 9) && (l4)com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(cell.c7().q0(), l4.class) != null)
		{
			column.rg(cell.c7().q0());
		}

		com.belvovio.merger.internal.c.a.s.internal.nc.c7 padding = cell.lz().oq();
		// A padding equal to the constant nc.c7.rg returns at once, which also skips the width
		// recording at the end.
		if (padding.equals(com.belvovio.merger.internal.c.a.s.internal.nc.c7.rg))
		{
			return false;
		}

		if (cell.c7().q0().gr())
		{
			int maxPadding = cell.c7().q0().xd(this.context);
			// Rebuilds the padding from (0, maxPadding, maxPadding) and keeps only the original
			// rg() component.
			padding = com.belvovio.merger.internal.c.a.s.internal.nc.c7.rg(0, maxPadding, maxPadding).c7(padding.rg());
		}

		// Each array has three slots: the slot keyed 0 holds rg() values, the slot keyed 1 holds
		// xd() values and the slot keyed 2 holds gr() values. paddingTypeGlobal picks a
		// distribution mode per slot and starts at mode 2.
		double[] paddingWithoutSplitCellsSums = new double[] {0, 0, 0};
		double[] splitCellsPaddingSums = new double[] {0, 0, 0};
		int leftIndex = 0;
		int rightIndex = 1;
		int topIndex = 2;
		int[] paddingTypeGlobal = new int[] {2, 2, 2};
		int paddedCellCount = 0;
		int paddingNotEqualCount = 0;
		int splitCellCount = 0;
		// For every spanned column this counts the padded columns and those whose rg() and xd()
		// differ. Columns whose ly flag is set count as split, and their padding is also summed
		// separately.
		for (int i = columnIndex; i < endIndex; i++)
		{
			com.belvovio.merger.internal.c.a.s.internal.nc.c7 currentPadding = table.c7(i).fx();
			if (currentPadding != null)
			{
				paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 0), 6)] += (double)currentPadding.rg();
				paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 1), 6)] += (double)currentPadding.xd();
				paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 2), 6)] += (double)currentPadding.gr();
				if (currentPadding.rg() != currentPadding.xd())
				{
					paddingNotEqualCount++;
				}

				paddedCellCount++;
			}

			if (table.c7(i).ly)
			{
				splitCellCount++;
				if (currentPadding != null)
				{
					splitCellsPaddingSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 0), 6)] += (double)currentPadding.rg();
					splitCellsPaddingSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 1), 6)] += (double)currentPadding.xd();
					splitCellsPaddingSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 2), 6)] += (double)currentPadding.gr();
				}
			}
		}

		// The sum of xd() minus the sum of rg() over the spanned columns; it is the denominator
		// for each column's proportional share below.
		double contentPaddingSum = paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 1), 6)] - paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 0), 6)];
		double[] selfCollapsePadding = new double[] {0.0, 0.0, 0.0};
		// A slot stays 0 unless the cell's own component exceeds the spanned columns' summed
		// component, so only a cell needing more padding than its columns already give changes
		// them.
		if (padding.rg() > paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 0), 6)])
		{
			selfCollapsePadding[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 0), 6)] = padding.rg();
		}

		if (padding.xd() > paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 1), 6)])
		{
			selfCollapsePadding[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 1), 6)] = padding.xd();
		}

		if (padding.gr() > paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 2), 6)])
		{
			selfCollapsePadding[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 2), 6)] = padding.gr();
		}

		if (selfCollapsePadding[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 1), 6)] != 0.0 || selfCollapsePadding[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 2), 6)] != 0.0 || selfCollapsePadding[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 0), 6)] != 0.0)
		{
			double spanCount = cell.c7().rn();
			boolean excludeSplitCells = false;
			// When some but not all spanned columns are split, their padding is taken out of the
			// sums, so the shares cover the other columns only; split columns then keep their own
			// padding (mode 0).
			if (spanCount != splitCellCount && splitCellCount != 0)
			{
				excludeSplitCells = true;
				for (int i = 0;i < 3;i++)
				{
					paddingWithoutSplitCellsSums[i] -= splitCellsPaddingSums[i];
				}

				contentPaddingSum = paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 1), 6)] - paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 0), 6)];
			}

			double[] selfCollapsePaddingPercent = new double[] {0, 0, 0};
			for (int i = 0;i < 3;i++)
			{
				selfCollapsePaddingPercent[i] = selfCollapsePadding[i] / paddingWithoutSplitCellsSums[i];
			}

			// Mode 3 shares by each column's xd() part of the total, and it is used when fewer
			// columns than the span have unequal rg() and xd().
			if (paddingNotEqualCount < spanCount)
			{
				for (int i = 0;i < 3;i++)
				{
					paddingTypeGlobal[i] = 3;
				}
			}

			// With no content width to share, or fewer than two padded columns, each slot falls
			// back to an even share (mode 1). For example, 30 over a span of 3 gives 30 / 3 = 10
			// before ya.xd and gr.a4 are applied.
			if (contentPaddingSum == 0.0 || paddedCellCount < 2)
			{
				for (int i = 0;i < 3;i++)
				{
					selfCollapsePaddingPercent[i] = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(ya.xd(selfCollapsePadding[i] / spanCount)), 14);
					paddingTypeGlobal[i] = 1;
				}
			}

			for (int i = 0;i < 3;i++)
			{
				// Any slot not in mode 1 whose ratio came out 0 keeps the columns' own values
				// (mode 0).
				if (paddingTypeGlobal[i] != 1 && selfCollapsePaddingPercent[i] == 0.0)
				{
					paddingTypeGlobal[i] = 0;
				}
			}

			// Spread the cell's own padding over the columns it spans.
			for (int i = columnIndex;i < endIndex;i++)
			{
				i6 currentColumn = table.c7(i);
				com.belvovio.merger.internal.c.a.s.internal.nc.c7 currentPadding = currentColumn.fx();
				if (currentPadding == null)
				{
					currentPadding = com.belvovio.merger.internal.c.a.s.internal.nc.c7.rg;
				}

				// For a span of 2 the right share is the complement of the left. Columns with
				// content widths 10 and 30 give a sum of 40, so the first column gets 0.25 on the
				// left slot and 0.75 on the others.
				double contentPaddingPercent = (currentPadding.xd() - currentPadding.rg()) / contentPaddingSum;
				double rightContentPaddingPercent = contentPaddingPercent;
				double paddingOfTotalPaddingSum = currentPadding.xd() / paddingWithoutSplitCellsSums[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 1), 6)];
				if (spanCount == 2.0)
				{
					rightContentPaddingPercent = 1.0 - contentPaddingPercent;
				}

				double[] calculatedSelfCollapsePadding = new double[] {0, 0, 0};
				int[] currentPadding2 = new int[] {currentPadding.rg(), currentPadding.xd(), currentPadding.gr()};
				boolean marked = false;
				for (int j = 0;j < 3;j++)
				{
					int paddingType = paddingTypeGlobal[j];
					if (excludeSplitCells && currentColumn.ly)
					{
						paddingType = 0;
					}

					// Mode 0 keeps the column's value. Mode 1 takes the even share, recomputing it
					// when it falls below the column's value. Mode 2 takes the proportional share.
					// Mode 3 shares by the column's part of the xd() total. Modes 1 to 3 combine
					// the share with the column's value through ya.rg.
					switch (paddingType)
					{
						case 0:
							calculatedSelfCollapsePadding[j] = currentPadding2[j];
							break;
						case 1:
							if (selfCollapsePaddingPercent[j] < currentPadding2[j])
							{
								selfCollapsePaddingPercent[j] = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(ya.xd((selfCollapsePadding[j] - (currentPadding2[j] - selfCollapsePaddingPercent[j])) / spanCount)), 14);
							}

							calculatedSelfCollapsePadding[j] = ya.rg(com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(selfCollapsePaddingPercent[j]), 14), currentPadding2[j]);
							break;
						case 2:
							double coeff = (j != com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 0), 6)) ? rightContentPaddingPercent : contentPaddingPercent;
							double costPaddingValue = selfCollapsePadding[j] * coeff;

							// When the proportional share is below the column's value, the column
							// keeps its value and that value is taken off the amount left to
							// spread. Its content width also leaves contentPaddingSum once,
							// through the marked flag, which changes the shares of the columns
							// that follow.
							if (costPaddingValue < currentPadding2[j])
							{
								if (!marked)
								{
									contentPaddingSum -= (double)(currentPadding.xd() - currentPadding.rg());
									marked = true;
								}

								selfCollapsePadding[j] -= (double)currentPadding2[j];
								calculatedSelfCollapsePadding[j] = currentPadding2[j];
							}
							else
							{
								calculatedSelfCollapsePadding[j] = ya.rg(com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(costPaddingValue), 14), currentPadding2[j]);
							}

							break;
						case 3:
							calculatedSelfCollapsePadding[j] = ya.rg(com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(selfCollapsePadding[j] * paddingOfTotalPaddingSum), 14), currentPadding2[j]);
							break;
						default:
							break;
					}
				}

				// Replaces the column's padding with one built from the three computed slots.
				currentColumn.rg(com.belvovio.merger.internal.c.a.s.internal.nc.c7.rg.c7(com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(calculatedSelfCollapsePadding[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 0), 6)]), 14)).ih(com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(calculatedSelfCollapsePadding[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 1), 6)]), 14)).ly(com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(calculatedSelfCollapsePadding[com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Byte.valueOf((byte) 2), 6)]), 14)));
			}
		}

		if (maxWidth == 0)
		{
			if (maxHeightObj == null)
			{
				this.heightByKey.set_Item(column, width);
				column.ih = width;
				column.i7.set_Item(cell.z2(), width);
			}
		}
		else if (maxWidth < width && columnIndex == endIndex - 1 && maxHeightObj != null)
		{
			this.heightByKey.set_Item(column, width);
			column.ih = width;
			column.i7.set_Item(cell.z2(), width);
			return com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(maxHeightObj, int.class).intValue() == width;
		}
		else if (maxHeightObj == null)
		{
			column.ih = maxWidth;
			column.i7.set_Item(cell.z2(), maxWidth);
		}

		return false;
	}

	/**
	 * Calls applyCell on every vs.nb item of the row. The call comes before the || so it runs for
	 * every cell even after one has already returned true.
	 */
	private boolean processRow(er row)
	{
		boolean applied = false;
		com.belvovio.merger.internal.c.a.s.internal.vs.vr cellList = row.ly();
		com.belvovio.merger.internal.c.a.s.internal.rb.nb en = new com.belvovio.merger.internal.c.a.s.internal.rb.a4 < > (cellList.c7());
		while (en.xd())
		{
			com.belvovio.merger.internal.c.a.s.internal.vs.ih item = (com.belvovio.merger.internal.c.a.s.internal.vs.ih)en.gr();
			if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(item, com.belvovio.merger.internal.c.a.s.internal.vs.nb.class))
			{
				applied = applyCell((com.belvovio.merger.internal.c.a.s.internal.vs.nb)item) || applied;
			}
		}

		return applied;
	}

	/**
	 * Unwraps each run through a1.mi(); only er rows are passed on and any other element is
	 * skipped.
	 */
	private boolean processRuns(com.belvovio.merger.internal.c.a.s.internal.rb.nb < com.belvovio.merger.internal.c.a.s.internal.rb.c7 > runs)
	{
		boolean applied = false;
		while (runs.xd())
		{
			cd elem = ((a1)runs.gr()).mi();
			if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(elem, er.class))
			{
				applied = processRow((er)elem) || applied;
			}
		}

		return applied;
	}

	private boolean processList(List < com.belvovio.merger.internal.c.a.s.internal.rb.c7 > runs)
	{
		deferredItems.clear();
		nq table = this.context.xb();
		// The && short-circuits, so table.jm() is evaluated only when some single-span cell
		// reported true.
		boolean applied = processRuns(new com.belvovio.merger.internal.c.a.s.internal.rb.a4(runs)) && table.jm();
		// Deferred cells are laid out after every row has been applied, so layoutCell reads column
		// paddings that applyCell already merged. They are sorted in ascending order of their
		// padding's rg() value.
		deferredItems.sort(new com.belvovio.merger.internal.c.a.s.ms.System.nq < com.belvovio.merger.internal.c.a.s.internal.vs.nb > () {
			@Override
			public int rg(com.belvovio.merger.internal.c.a.s.internal.vs.nb cell1, com.belvovio.merger.internal.c.a.s.internal.vs.nb cell2)
			{
				return cell1.lz().oq().rg() - cell2.lz().oq().rg();
			}
		});

		Iterator en = deferredItems.iterator();
		try
		{
			while (en.hasNext())
			{
				layoutCell((com.belvovio.merger.internal.c.a.s.internal.vs.nb)en.next());
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable, even if layoutCell
			// throws.
			if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(en, IDisposable.class))
			{
				((IDisposable)en).dispose();
			}
		}

		return applied;
	}

	/**
	 * Builds flows 1 and 2 once each, caching their runs and heights, and then always builds the
	 * primary flow. A true result from processList resets the affected flows and their cached runs
	 * and recomputes from the start. Flow 1 rebuilds only itself, flow 2 rebuilds flows 1 and 2,
	 * and the primary flow rebuilds all three.
	 */
	public final List < com.belvovio.merger.internal.c.a.s.internal.rb.c7 > rg(com.belvovio.merger.internal.c.a.s.internal.i2.l4 state, int availableWidth)
	{
		gx firstFlowmarker = null;
		gx lastFlowmarker = null;
		gx secondFlowmarker = null;
		if (this.secondaryFlow != null && this.firstRuns == null)
		{
			this.firstRuns = buildRuns(this.secondaryFlow, state, availableWidth, 1);
			boolean splitRecalculationRequired = processList(this.firstRuns);
			if (splitRecalculationRequired)
			{
				// Column widths changed: rebuild the flow and lay out again.
				nq table = this.context.xb();
				this.secondaryFlow = new qk(table, 1);
				this.firstRuns = null;
				return rg(state, availableWidth);
			}

			this.firstHeight = eu.rg(this.firstRuns);
			jy marker = new jy(rg(), true, this.firstRuns);
			gx flowmarker = new gx(
				this.firstHeight,
				marker,
				false);
			// When a1() is true the flow 1 marker goes at the front, after a leading item whose
			// ih() is true. Otherwise it goes at the end, before a trailing item whose ih() is
			// true.
			if (rg().xb().a1())
			{
				firstFlowmarker = flowmarker;
			}
			else
			{
				lastFlowmarker = flowmarker;
			}
		}

		if (this.tertiaryFlow != null && this.secondRuns == null)
		{
			this.secondRuns = buildRuns(this.tertiaryFlow, state, availableWidth, 2);
			boolean splitRecalculationRequired = processList(this.secondRuns);
			if (splitRecalculationRequired)
			{
				nq table = this.context.xb();
				if (this.secondaryFlow != null)
				{
					this.secondaryFlow = new qk(table, 1);
					this.firstRuns = null;
				}

				this.tertiaryFlow = new qk(table, 2);
				this.secondRuns = null;
				return rg(state, availableWidth);
			}

			this.secondHeight = eu.rg(this.secondRuns);
			jy marker = new jy(rg(), false, this.secondRuns);
			secondFlowmarker = new gx(
				this.secondHeight,
				marker,
				false);
		}

		List rt = buildRuns(this.primaryFlow, state, availableWidth, 0);
		boolean splitRecalculationRequired = processList(rt);
		if (splitRecalculationRequired)
		{
			nq table = this.context.xb();
			if (this.secondaryFlow != null)
			{
				this.secondaryFlow = new qk(table, 1);
				this.firstRuns = null;
			}

			if (this.tertiaryFlow != null)
			{
				this.tertiaryFlow = new qk(table, 2);
				this.secondRuns = null;
			}

			this.primaryFlow = new qk(table, 0);
			return rg(state, availableWidth);
		}

		if (firstFlowmarker != null)
		{
			int offset = 0;
			if (rt.size() > 0 && ((a1)rt.get_Item(0)).ih())
			{
				offset++;
			}

			rt.insertItem(offset, firstFlowmarker);
		}
		else if (lastFlowmarker != null)
		{
			int offset = rt.size();
			if (rt.size() > 0 && ((a1)rt.get_Item(rt.size() - 1)).ih())
			{
				offset--;
			}

			rt.insertItem(offset, lastFlowmarker);
		}

		// The flow 2 marker is inserted last. With both markers at the end and a trailing ih()
		// item T, the list ends with the flow 1 marker, then flow 2, then T.
		if (secondFlowmarker != null)
		{
			int j = rt.size();
			if (rt.size() > 0 && ((a1)rt.get_Item(rt.size() - 1)).ih())
			{
				j--;
			}

			rt.insertItem(j, secondFlowmarker);
		}

		return rt;
	}

	/**
	 * Resets state and pulls vs.vr arrays from the flow until rg() returns null, turning each
	 * array into runs through a c7 builder. Between consecutive arrays it merges margins and
	 * stamps the collapsed top and bottom values onto the last entry of the earlier runs, stepping
	 * past a trailing n9. Afterwards it restores the margins and mode taken after the first array.
	 */
	private List < com.belvovio.merger.internal.c.a.s.internal.rb.c7 > buildRuns(qk flows, com.belvovio.merger.internal.c.a.s.internal.i2.l4 state, int availableWidth, int textFlow)
	{
		List runs = new List < > ();
		com.belvovio.merger.internal.c.a.s.internal.vs.vr[] nextFlow = flows.rg();
		state.i7();
		state.i7(9);
		state.er(9);
		nw nextMargins = nw.rg;
		int restoredMode = 9;
		if (nextFlow != null)
		{
			List firstItems = new c7(rg(), nextFlow, this.lineHandler).rg(state, availableWidth, textFlow);
			nextMargins = nextMargins.rg(state.c7());
			restoredMode = state.nu();
			int nextCollapseMode = state.nw();
			runs.addRange(firstItems);
			com.belvovio.merger.internal.c.a.s.internal.vs.vr[] flow;
			while ((flow = flows.rg()) != null)
			{
				c7 options = new c7(rg(), flow, this.lineHandler);
				nw margins = state.vr();
				state.ly();
				List items = options.rg(state, availableWidth, textFlow);
				nw prevMargins = margins.rg(state.c7());
				state.ih();
				nw currentMargins = prevMargins.rg(rg().q0());
				int collapsedTop = currentMargins.gr();
				int collapsedBottom = currentMargins.xd();
				// Any collapse mode other than 9 replaces the margin-based values, giving a top of
				// -1000 and the mode itself as the bottom.
				int collapseMode = com.belvovio.merger.internal.c.a.s.internal.a2.rg.rg(nextCollapseMode, state.nu());
				if (collapseMode != 9)
				{
					collapsedTop = -1000;
					collapsedBottom = collapseMode;
				}

				com.belvovio.merger.internal.c.a.s.internal.rb.ly en = new com.belvovio.merger.internal.c.a.s.internal.rb.a4 < > (runs, runs.size());
				a1 lastItem = (a1)en.vr();
				com.belvovio.merger.internal.c.a.s.internal.i2.nq lastEntry;
				if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(lastItem, n9.class))
				{
					lastEntry = (com.belvovio.merger.internal.c.a.s.internal.i2.nq)en.vr();
				}
				else
				{
					lastEntry = (com.belvovio.merger.internal.c.a.s.internal.i2.nq)lastItem;
				}

				lastEntry.rg(collapsedTop);
				lastEntry.xd(collapsedBottom);
				runs.addRange(items);
				nextCollapseMode = state.nw();
			}
		}

		// The final entry gets rg(1000) when the last item is an n9 and the entry before it is
		// used; otherwise en.rg() is called.
		com.belvovio.merger.internal.c.a.s.internal.rb.ly en = new com.belvovio.merger.internal.c.a.s.internal.rb.a4 < > (runs, runs.size());
		a1 endItem = (en.a4()) ? (a1)en.vr() : null;
		if (endItem != null)
		{
			if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(endItem, n9.class))
			{
				((com.belvovio.merger.internal.c.a.s.internal.i2.nq)en.vr()).rg(1000);
			}
			else
			{
				en.rg();
			}
		}

		state.xd(nextMargins);
		state.i7(restoredMode);
		int spacingBefore = rg().xb().a2().a4();
		// Spacing before and after is applied only to the primary flow (textFlow 0).
		if (spacingBefore != 0 && textFlow == 0)
		{
			eu.rg(runs, spacingBefore);
		}

		int spacingAfter = rg().xb().vz().a4();
		if (spacingAfter != 0 && textFlow == 0)
		{
			eu.xd(runs, spacingAfter);
		}

		return runs;
	}

	public final int rg(com.belvovio.merger.internal.c.a.s.internal.vs.nb cell)
	{
		return rg(cell.qz());
	}

	/**
	 * For example, with baseOffset 50 and columnIndex 2 the result is 50 plus qk().rg(3, context).
	 */
	public final int rg(int columnIndex)
	{
		return this.baseOffset + rg().qk().rg(columnIndex + 1, rg());
	}

	/**
	 * Scans the laid-out elements, unwrapping wr.rg and skipping nulls. It collects the rows and
	 * takes the left and right flows from jy markers, where a marker whose rg flag is true gives
	 * the left flow. A trailing h6 overrides either flow with its non-null fields. It then lays
	 * out the left segment, the rows and the right segment in that order, with calls on the
	 * table's default flows before and after.
	 */
	public final void rg(com.belvovio.merger.internal.c.a.s.internal.rb.nb < cd > runs, com.belvovio.merger.internal.c.a.s.internal.i2.l4 state)
	{
		this.heightSum = 0;
		ly blockState = new ly(this, state);
		List rows = new List < > ();

		List leftFlow = null;
		List rightFlow = null;
		cd firstFlowElement = null;
		cd lastFlowElement = null;
		cd lastPositionedElement = null;
		while (runs.xd())
		{
			cd elem = runs.gr();
			if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(elem, wr.rg.class))
			{
				elem = ((wr.rg)elem).rg();
			}

			if (elem == null)
			{
				continue;
			}

			if (firstFlowElement == null)
			{
				firstFlowElement = elem;
			}

			lastFlowElement = elem;
			if (elem.vr() >= 0)
			{
				lastPositionedElement = elem;
			}

			if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(elem, jy.class))
			{
				jy marker = (jy)elem;
				if (marker.rg)
				{
					leftFlow = marker.xd;
				}
				else
				{
					rightFlow = marker.xd;
				}
			}
			else if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(elem, h6.class))
			{
			}
			else if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(elem, er.class))
			{
				rows.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(elem, er.class));
			}
		}

		if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(lastFlowElement, h6.class))
		{
			h6 flowOverride = (h6)lastFlowElement;
			if (flowOverride.rg != null)
			{
				leftFlow = flowOverride.rg;
			}

			if (flowOverride.xd != null)
			{
				rightFlow = flowOverride.xd;
			}
		}

		Dictionary defaultFlows = rg().xb().yu();
		if (defaultFlows != null)
		{
			rg().su().rg(defaultFlows, true, rg().xd(firstFlowElement), rg().gr(lastPositionedElement));
		}

		if (leftFlow != null)
		{
			this.layoutSegment(leftFlow, this.context.xb().q0(), blockState, false);
		}

		if (rows.size() != 0)
		{
			// The rows' last block is marked as ending the segment only when no right flow
			// follows.
			this.layoutRows(new com.belvovio.merger.internal.c.a.s.internal.rb.a4(rows), blockState, rightFlow == null);
		}

		if (rightFlow != null)
		{
			this.layoutSegment(rightFlow, this.context.xb().w2(), blockState, true);
		}

		this.heightSum += blockState.rg();
		if (defaultFlows != null)
		{
			rg().su().rg(defaultFlows, false, rg().xd(firstFlowElement), rg().gr(lastPositionedElement));
		}
	}

	/**
	 * Keeps only the er runs and flushes them as one block with both keep flags set; flowSegment
	 * tells the block whether it ends the segment.
	 */
	private void layoutSegment(List < com.belvovio.merger.internal.c.a.s.internal.rb.c7 > runs, zv formatEffect, ly blockState, boolean flowSegment)
	{
		List rows = new List < > (runs.size());
		com.belvovio.merger.internal.c.a.s.internal.rb.nb en = new rn < > (runs);
		while (en.xd())
		{
			cd run = (cd)en.gr();
			if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(run, er.class))
			{
				rows.addItem((er)run);
			}
		}

		this.flushBlock(rows, blockState, formatEffect, true, true, true, flowSegment);
	}

	/**
	 * Needs at least one row, because it reads the first row without checking; rg only calls it
	 * when rows exist. Consecutive rows with the same ih() object form one block, so effects A, A,
	 * B give a block [A, A] and a final block [B]. Only the first block's top flag and the last
	 * block's bottom and end flags depend on the rows.
	 */
	private void layoutRows(com.belvovio.merger.internal.c.a.s.internal.rb.nb < er > rowList, ly blockState, boolean firstRun)
	{
		blockState.xd();
		List lines = new List < > ();
		boolean nextTopKeepNext;
		rowList.xd();
		er currentRow = rowList.gr();
		nextTopKeepNext = currentRow.a4(1) && currentRow.ly().xd(0);
		zv nextFormatEffect = currentRow.ih();
		lines.addItem(currentRow);
		while (rowList.xd())
		{
			currentRow = rowList.gr();
			if (currentRow.ih() != nextFormatEffect)
			{
				this.flushBlock(lines, blockState, nextFormatEffect, nextTopKeepNext, true, false, false);
				nextTopKeepNext = true;
				lines.clear();
				nextFormatEffect = currentRow.ih();
			}

			lines.addItem(currentRow);
		}

		this.flushBlock(lines, blockState, nextFormatEffect, nextTopKeepNext, currentRow.a4(2) && currentRow.ly().xd(1), true, firstRun);
		blockState.gr();
	}

	private void flushBlock(List < er > rowList, ly blockState, zv formatEffect, boolean keepTopLine, boolean keepBottomLine, boolean startsThenSegment, boolean endsThenSegment)
	{
		// Calls before and after the rows, with true and then false, surround each block's row
		// layout.
		rg().su().rg(formatEffect.yu(), true, keepTopLine, keepBottomLine);
		blockState.rg(formatEffect);
		com.belvovio.merger.internal.c.a.s.internal.rb.nb en = new com.belvovio.merger.internal.c.a.s.internal.rb.a4 < > (rowList);
		while (en.xd())
		{
			blockState.rg((er)en.gr());
		}

		rg().su().rg(formatEffect.yu(), false, keepTopLine, keepBottomLine);
		blockState.rg(startsThenSegment, endsThenSegment);
	}

	public final void xd(int baseOffset)
	{
		this.baseOffset = baseOffset;
	}

	public final int ih()
	{
		return this.heightSum;
	}

	/**
	 * Delegates to the context unchanged.
	 */
	@Override
	public final int rg(int offsetX, is paddingType)
	{
		return this.context.rg(offsetX, paddingType);
	}

}
