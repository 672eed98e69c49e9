/*
 * Turns text that a caller buffers in input into TextSegment groups, one group per finishLine
 * call, and records where each group lies relative to a caller-given position in the shared output
 * buffer. flushSegment turns the buffered input into a pending segment. finishLine closes the
 * group and makes its offsets and addMark positions relative, then appends one entry to each
 * per-line list for the getters to read.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.cells.engine.pivot.data.text.CellStrings;
import com.belvovio.merger.internal.cells.engine.pivot.data.text.lists.CellAreaList;
import java.util.ArrayList;

class BreakCollector
{
	private final TextSource source;
	private final StringBuilder input;
	private final StringBuilder output;
	/**
	 * segmentLists, positionLists and breakPositionLists each gain exactly one entry per
	 * finishLine call, null when that line had nothing, so index i in all three refers to the same
	 * line.
	 */
	private final ArrayList segmentLists = new ArrayList();
	private final ArrayList positionLists = new ArrayList();
	private final FieldItemRange runLengths = new FieldItemRange(4);
	private final FlagRecorder flags = new FlagRecorder();
	private int total = 0;
	private int pendingCount = 0;
	private final ArrayList pendingSegments = new ArrayList();
	private final FieldItemRange pendingOffsets;
	/**
	 * After each line this holds the number of break values collected so far, so consecutive
	 * entries bound each line's slice of breakPositions; e.g. lines with 2 and 3 breaks give 2 and
	 * 5.
	 */
	private final FieldItemRange pendingMappings;
	private final FieldItemRange breakPositions;
	private final ArrayList breakPositionLists;
	private final FieldItemRange marks;
	private int anchor;

	BreakCollector(TextSource source, StringBuilder input, StringBuilder output)
	{
		this.pendingOffsets = new FieldItemRange(4);
		this.pendingMappings = new FieldItemRange(4);
		this.breakPositions = new FieldItemRange(4);
		this.breakPositionLists = new ArrayList();
		this.marks = new FieldItemRange(8);
		this.anchor = 0;
		this.source = source;
		this.input = input;
		this.output = output;
	}

	/**
	 * Empty input is skipped, so no zero-length segment or offset is recorded; clearing input
	 * after the copy lets the caller keep appending to the same builder.
	 */
	void flushSegment()
	{
		if (this.input.length() < 1)
		{
			return;
		}
		TextSegment segment = new TextSegment(this.source, CellStrings.fromBuilder(this.input));
		this.input.setLength(0);
		this.pendingCount += segment.getLength();
		if (segment.getBreaks() != null)
		{
			int[] breakKinds = segment.getBreaks();
			for (int breakKind : breakKinds)
			{
				this.breakPositions.add(breakKind);
			}
		}
		CellAreaList.add(this.pendingSegments, segment);
		this.pendingOffsets.add(this.output.length());
	}

	void finishLine(boolean fromEnd, int position)
	{
		this.flushSegment();
		this.flags.record(fromEnd);
		this.runLengths.add(this.pendingCount);
		this.total += this.pendingCount;
		this.pendingCount = 0;
		this.pendingMappings.add(this.breakPositions.size());
		if (this.pendingSegments.size() > 0)
		{
			TextSegment[] segments = new TextSegment[this.pendingSegments.size()];
			int[] offsets = new int[segments.length];
			for (int index = 0; index < segments.length; index++)
			{
				TextSegment segment = (TextSegment)this.pendingSegments.get(index);
				segments[index] = segment;
				// From the end, offsets count back from position; otherwise they count forward
				// from it. E.g. a segment flushed at output length 4 gets 6 for position 10 from
				// the end, or -6 from the start.
				if (fromEnd)
				{
					offsets[index] = position - this.pendingOffsets.get(index);
				}
				else
				{
					offsets[index] = this.pendingOffsets.get(index) - position;
				}
			}
			// An offset that falls exactly on the previous line's end (anchor) when counting from
			// the end, or on the current output end when counting from the start, is replaced by
			// Integer.MAX_VALUE.
			if (fromEnd)
			{
				if (offsets[0] == position - this.anchor)
				{
					offsets[0] = Integer.MAX_VALUE;
				}
			}
			else if (offsets[offsets.length - 1] == this.output.length() - position)
			{
				offsets[offsets.length - 1] = Integer.MAX_VALUE;
			}
			CellAreaList.add(this.segmentLists, (Object)segments);
			CellAreaList.add(this.positionLists, offsets);
			this.pendingSegments.clear();
			this.pendingOffsets.clear();
		}
		else
		{
			CellAreaList.add(this.segmentLists, (Object)null);
			CellAreaList.add(this.positionLists, (Object)null);
		}
		// Marks are decoded from addMark's sign encoding and made relative to position; e.g. a
		// forward mark stored as 5 becomes 3 for position 2, and a backward mark stored as -6
		// becomes 5 - 8 = -3 from the end with position 8.
		if (this.marks.size() > 0)
		{
			int[] markPositions = new int[this.marks.size()];
			for (int index = 0; index < markPositions.length; index++)
			{
				int mark = this.marks.get(index);
				int value;
				if (mark < 0)
				{
					if (fromEnd)
					{
						value = -mark - 1 - position;
					}
					else
					{
						value = mark + position;
					}
				}
				else if (fromEnd)
				{
					value = -mark - 1 + position;
				}
				else
				{
					value = mark - position;
				}
				markPositions[index] = value;
			}
			this.marks.clear();
			CellAreaList.add(this.breakPositionLists, markPositions);
		}
		else
		{
			CellAreaList.add(this.breakPositionLists, (Object)null);
		}
		this.anchor = this.output.length();
	}

	/**
	 * Backward marks store -length - 1, so even length 0 becomes -1 and the sign alone tells the
	 * two kinds apart.
	 */
	void addMark(boolean forward)
	{
		if (forward)
		{
			this.marks.add(this.output.length());
		}
		else
		{
			this.marks.add(-this.output.length() - 1);
		}
	}

	StringBuilder getInput()
	{
		return this.input;
	}

	StringBuilder getOutput()
	{
		return this.output;
	}

	int getTotal()
	{
		return this.total;
	}

	/**
	 * Lines without segments stay null in the result; null overall means finishLine never ran.
	 */
	TextSegment[][] getSegmentLists()
	{
		if (this.segmentLists.size() > 0)
		{
			TextSegment[][] result = new TextSegment[this.segmentLists.size()][];
			for (int index = 0; index < result.length; index++)
			{
				if (this.segmentLists.get(index) != null)
				{
					result[index] = (TextSegment[])(TextSegment[])this.segmentLists.get(index);
				}
			}
			return result;
		}
		return (TextSegment[][])null;
	}

	int[][] getPositionLists()
	{
		if (this.segmentLists.size() > 0)
		{
			int[][] result = new int[this.positionLists.size()][];
			for (int index = 0; index < result.length; index++)
			{
				if (this.positionLists.get(index) != null)
				{
					result[index] = (int[])(int[])this.positionLists.get(index);
				}
			}
			return result;
		}
		return (int[][])null;
	}

	int[] getRunLengths()
	{
		if (this.segmentLists.size() > 0)
		{
			return this.runLengths.toArray(true);
		}
		return null;
	}

	IntBitSet getFlags()
	{
		if (this.segmentLists.size() > 0)
		{
			return this.flags.build();
		}
		return null;
	}

	int[] getBreakPositions()
	{
		if (this.breakPositions.size() > 0)
		{
			return this.breakPositions.toArray(true);
		}
		return null;
	}

	/**
	 * Gated on breakPositions rather than on lines, so this is null when no segment reported
	 * breaks even though lines exist.
	 */
	int[] getMappings()
	{
		if (this.breakPositions.size() > 0)
		{
			return this.pendingMappings.toArray(true);
		}
		return null;
	}

	int[][] getBreakPositionLists()
	{
		if (this.breakPositionLists.size() > 0)
		{
			int[][] result = new int[this.breakPositionLists.size()][];
			for (int index = 0; index < result.length; index++)
			{
				if (this.breakPositionLists.get(index) != null)
				{
					result[index] = (int[])(int[])this.breakPositionLists.get(index);
				}
			}
			return result;
		}
		return (int[][])null;
	}
}
