/*
 * Keeps CadVportTableObject records in a NonGenericList plus a CadSymbolTableGroupCodes object.
 * deepClone builds a new list from an array snapshot of the records and stores the deepClone of
 * the group codes in it.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericList;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadSymbolTableGroupCodes;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadVportTableObject;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.F.Array2;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

@SuppressWarnings("unchecked")
public class CadVportList extends NonGenericList implements DeepCloneable
{
	private final List<CadVportTableObject> vportTables;

	private CadSymbolTableGroupCodes symbolTableGroupCodes;

	public CadVportList()
	{
		super(new List<CadVportTableObject>());
		// Assigned from the base class's list field, so addRange appends to the storage the base
		// class holds.
		vportTables = super.list;
		symbolTableGroupCodes = new CadSymbolTableGroupCodes();
	}

	@Override
	public final Object deepClone()
	{
		CadVportList newObj = new CadVportList();
		// toArray copies the current records into an array first, so addRange reads a snapshot of
		// them.
		newObj.addRange(vportTables.toArray(new CadVportTableObject[0]));
		newObj.symbolTableGroupCodes = (CadSymbolTableGroupCodes)(symbolTableGroupCodes.deepClone());
		return newObj;
	}

	public final void addRange(CadVportTableObject[] items)
	{
		vportTables.addRange(Array2.wrap(items));
	}
}
