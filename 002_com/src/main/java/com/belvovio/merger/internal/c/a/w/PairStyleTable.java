/*
 * Fixed lookup table that maps an ordered pair of ints (previous, element) to a StyleValue. It is
 * filled once in the static block, and afterwards lookup and isSpecial only read it. Two maps hold
 * the values. The fallback map is consulted first when the caller passes isAbsolute; otherwise, or
 * when the fallback map lacks the pair, the primary map answers. A separate set flags a few pairs
 * for isSpecial.
 */
package com.belvovio.merger.internal.c.a.w;

import com.belvovio.merger.internal.io.binary.internal.MapOps;
import com.belvovio.merger.internal.io.binary.internal.PairSet;
import java.util.HashMap;

final class PairStyleTable
{

	/**
	 * Default answers, shared by every caller, for any pair not served by the fallback map; its
	 * size is 48 entries.
	 */
	private static HashMap<StylePair, StyleValue> primaryStyles = new HashMap<StylePair, StyleValue>();

	/**
	 * Checked before primaryStyles only when isAbsolute is true; its keys are a subset of
	 * primaryStyles, so any pair missing here still falls through to the primary map.
	 */
	private static HashMap<StylePair, StyleValue> fallbackStyles = new HashMap<StylePair, StyleValue>();

	/**
	 * Holds only (25, 17) and (17, 25), so isSpecial answers true for exactly those two pairs
	 * whatever the order of the arguments.
	 */
	private static PairSet<StylePair> specialKeys = new PairSet<StylePair>();

	static
	{
		// Keys are (previous, element) in that order; for example (1, 5) and (5, 1) are separate
		// entries.
		MapOps.put(primaryStyles, new StylePair(1, 30), new StyleValue(0, 1));
		MapOps.put(primaryStyles, new StylePair(2, 1), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(2, 5), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(2, 7), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(2, 15), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(2, 16), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(2, 17), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(2, 25), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(2, 30), new StyleValue(5, 2));
		MapOps.put(primaryStyles, new StylePair(6, 1), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(6, 14), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(6, 24), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(6, 15), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(6, 16), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(6, 17), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(6, 25), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(6, 30), new StyleValue(5, 2));
		MapOps.put(primaryStyles, new StylePair(7, 1), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(7, 14), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(7, 15), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(7, 16), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(7, 17), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(7, 25), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(7, 30), new StyleValue(5, 2));
		MapOps.put(primaryStyles, new StylePair(17, 1), new StyleValue(3, 5));
		MapOps.put(primaryStyles, new StylePair(17, 25), new StyleValue(7, 6));
		MapOps.put(primaryStyles, new StylePair(25, 5), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(25, 15), new StyleValue(7, 6));
		MapOps.put(primaryStyles, new StylePair(25, 16), new StyleValue(7, 6));
		MapOps.put(primaryStyles, new StylePair(25, 17), new StyleValue(7, 6));
		MapOps.put(primaryStyles, new StylePair(29, 2), new StyleValue(0, 1));
		MapOps.put(primaryStyles, new StylePair(29, 6), new StyleValue(0, 1));
		MapOps.put(primaryStyles, new StylePair(29, 7), new StyleValue(0, 1));
		MapOps.put(primaryStyles, new StylePair(29, 30), new StyleValue(0, 1));
		MapOps.put(primaryStyles, new StylePair(1, 5), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 1), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 2), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 6), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 7), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 14), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 24), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 15), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 16), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 17), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 25), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(5, 30), new StyleValue(5, 3));
		MapOps.put(primaryStyles, new StylePair(14, 5), new StyleValue(6, 4));
		MapOps.put(primaryStyles, new StylePair(17, 5), new StyleValue(6, 4));
		// Both orders are added so that isSpecial does not depend on how StylePair compares its
		// fields.
		specialKeys.add(new StylePair(25, 17));
		specialKeys.add(new StylePair(17, 25));
		// Several fallback entries override primary ones for the same pair: with isAbsolute, (2,
		// 1) yields (4, 3) instead of the primary (3, 5).
		MapOps.put(fallbackStyles, new StylePair(17, 25), new StyleValue(0, 1));
		MapOps.put(fallbackStyles, new StylePair(25, 5), new StyleValue(0, 1));
		MapOps.put(fallbackStyles, new StylePair(25, 15), new StyleValue(0, 1));
		MapOps.put(fallbackStyles, new StylePair(25, 16), new StyleValue(0, 1));
		MapOps.put(fallbackStyles, new StylePair(25, 17), new StyleValue(0, 1));
		MapOps.put(fallbackStyles, new StylePair(2, 1), new StyleValue(4, 3));
		MapOps.put(fallbackStyles, new StylePair(2, 5), new StyleValue(6, 4));
		MapOps.put(fallbackStyles, new StylePair(2, 7), new StyleValue(6, 3));
		MapOps.put(fallbackStyles, new StylePair(2, 15), new StyleValue(4, 3));
		MapOps.put(fallbackStyles, new StylePair(2, 16), new StyleValue(4, 3));
		MapOps.put(fallbackStyles, new StylePair(2, 17), new StyleValue(4, 3));
		MapOps.put(fallbackStyles, new StylePair(2, 25), new StyleValue(4, 3));
		MapOps.put(fallbackStyles, new StylePair(2, 30), new StyleValue(5, 2));
	}

	/**
	 * Returns null when neither map holds the pair. Example: lookup(2, 30, false, false) reads
	 * primary and gives (5, 2), while lookup(29, 2, true, false) misses the fallback map and falls
	 * through to primary, giving (0, 1).
	 */
	static StyleValue lookup(int previous, int element, boolean isAbsolute, boolean abnormalMark)
	{
		if (isAbsolute)
		{
			// This shortcut runs before any map lookup and ignores element and abnormalMark, so
			// (24, anything) with isAbsolute always gives a new (6, 1).
			if (previous == 24)
			{
				return new StyleValue(6, 1);
			}
		}
		StylePair key = new StylePair(previous, element);
		StyleValue value = null;
		// The else branch is taken when isAbsolute is false, or when it is true but the pair has
		// no fallback entry.
		if (isAbsolute && fallbackStyles.containsKey(key))
		{
			value = fallbackStyles.get(key);
		}
		else if (primaryStyles.containsKey(key))
		{
			value = primaryStyles.get(key);
			// This filter applies only to values from the primary map. Example: (5, 1) maps to (6,
			// 4) and is kept only if its kind is 6; any value whose kind is not 6 becomes null.
			if (abnormalMark)
			{
				if (value != null && value.getKind() != 6)
				{
					value = null;
				}
			}
		}
		return value;
	}

	/**
	 * The answer is true only for (25, 17) and (17, 25).
	 */
	static boolean isSpecial(int id1, int id2)
	{
		return specialKeys.contains(new StylePair(id1, id2));
	}

}
