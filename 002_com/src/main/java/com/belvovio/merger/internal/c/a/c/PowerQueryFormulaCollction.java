/*
 * Holds the formulas of one data mashup in list order; formulas are appended through a helper and
 * looked up by position or by name.
 */
package com.belvovio.merger.internal.c.a.c;

import com.belvovio.merger.internal.c.a.c.b.a.NameComparer;

public class PowerQueryFormulaCollction extends CollectionBase<PowerQueryFormula>
{
	private final DataMashup mashup;
	String name;
	byte[] content;

	PowerQueryFormulaCollction(DataMashup mashup)
	{
		this.mashup = mashup;
	}

	void add(PowerQueryFormula formula)
	{
		com.belvovio.merger.internal.c.a.c.b.a.a.CollectionHelper.add(InnerList, formula);
	}

	@Override
	public PowerQueryFormula get(int index)
	{
		return InnerList.get(index);
	}

	/**
	 * Scans in list order and returns the first formula whose name NameComparer.compare accepts,
	 * or null when none does.
	 */
	public PowerQueryFormula get(String name)
	{
		for (final PowerQueryFormula formula : this)
		{
			if (NameComparer.compare(formula.getName(), name))
			{
				return formula;
			}
		}

		return null;
	}

}
