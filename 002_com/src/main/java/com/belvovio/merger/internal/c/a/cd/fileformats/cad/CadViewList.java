/*
 * Keeps CadViewTableObject records in a NonGenericList plus a CadSymbolTableGroupCodes object.
 * deepClone builds a new list from an array snapshot of the records and stores the deepClone of
 * the group codes in it.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericList;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadSymbolTableGroupCodes;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadViewTableObject;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.F.Array2;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

@SuppressWarnings("unchecked")
public class CadViewList extends NonGenericList implements DeepCloneable
{
	private final List<CadViewTableObject> viewTables;

	private CadSymbolTableGroupCodes symbolTableGroupCodes;

	public CadViewList()
	{
		super(new List<CadViewTableObject>());
		// Assigned from the base class's list field, so addRange appends to the storage the base
		// class holds.
		viewTables = super.list;
		symbolTableGroupCodes = new CadSymbolTableGroupCodes();
	}

	@Override
	public final Object deepClone()
	{
		CadViewList newObj = new CadViewList();
		// toArray copies the current records first, so addRange reads a snapshot.
		newObj.addRange(viewTables.toArray(new CadViewTableObject[0]));
		newObj.symbolTableGroupCodes = (CadSymbolTableGroupCodes)(symbolTableGroupCodes.deepClone());
		return newObj;
	}

	public final void addRange(CadViewTableObject[] items)
	{
		viewTables.addRange(Array2.wrap(items));
	}
}
