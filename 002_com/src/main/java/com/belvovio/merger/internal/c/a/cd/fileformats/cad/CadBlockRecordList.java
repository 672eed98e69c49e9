/*
 * Keeps CadBlockTableObject records in a NonGenericList plus a CadSymbolTableGroupCodes object.
 * addRange appends arrays of records. deepClone builds a new list from an array snapshot of the
 * records and a deepClone of the group codes.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericList;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadBlockTableObject;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadSymbolTableGroupCodes;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.F.Array2;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

@SuppressWarnings("unchecked")
public class CadBlockRecordList extends NonGenericList implements DeepCloneable
{
	private final List<CadBlockTableObject> blockTables;

	private CadSymbolTableGroupCodes symbolTableGroupCodes;

	public final void setCadSymbolTableGroupCodes(CadSymbolTableGroupCodes value)
	{
		symbolTableGroupCodes = value;
	}

	public CadBlockRecordList()
	{
		super(new List<CadBlockTableObject>());
		// Assigned from the base class's list field, so records appended through blockTables land
		// in the list the base class holds.
		blockTables = super.list;
		symbolTableGroupCodes = new CadSymbolTableGroupCodes();
	}

	@Override
	public Object deepClone()
	{
		CadBlockRecordList newObj = new CadBlockRecordList();
		// toArray first copies the current records into an array, so addRange reads a snapshot
		// rather than the live list.
		newObj.addRange(blockTables.toArray(new CadBlockTableObject[0]));
		newObj.setCadSymbolTableGroupCodes((CadSymbolTableGroupCodes)(symbolTableGroupCodes.deepClone()));
		return newObj;
	}

	public void addRange(CadBlockTableObject[] items)
	{
		blockTables.addRange(Array2.wrap(items));
	}

}
