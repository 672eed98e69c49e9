/*
 * Collects string values as they are written. Each writeItem appends the value to an in-memory
 * list and writes type code 4 to the writer, and callers read the gathered values back by index.
 * Reading items and asking for a length are not supported.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.LzOutput;
import com.belvovio.merger.internal.builder.internal.ListUtils;
import com.belvovio.merger.internal.builder.internal.ListWriter;

import java.util.ArrayList;

final class StringListStore extends ClassNameBase
{
	private ArrayList<String> values = new ArrayList<String>();

	@Override
	protected final void writeItem(String value, ListWriter writer) throws Exception
	{
		ListUtils.add(values, value);

		writer.writeInt(getTypeCode());
	}

	@Override
	protected final int getLength()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	protected final int getTypeCode()
	{
		return 4;
	}

	@Override
	protected final void readItem(LzOutput m)
	{
		throw new UnsupportedOperationException();
	}

	final int getCount()
	{
		return values.size();
	}

	final String getValue(int index)
	{
		return values.get(index);
	}
}
