/*
 * Keeps CadUcsTableObject records in a NonGenericList plus a CadSymbolTableGroupCodes object.
 * deepClone builds a new list from an array snapshot of the records and stores the deepClone of
 * the group codes in it.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericList;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadSymbolTableGroupCodes;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadUcsTableObject;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.F.Array2;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

@SuppressWarnings("unchecked")
public class CadUcsList extends NonGenericList implements DeepCloneable
{
	private final List<CadUcsTableObject> ucsTables;

	private CadSymbolTableGroupCodes symbolTableGroupCodes;

	public CadUcsList()
	{
		super(new List<CadUcsTableObject>());
		// Assigned from the base class's list field, so addRange appends to the storage the base
		// class holds.
		ucsTables = super.list;
		symbolTableGroupCodes = new CadSymbolTableGroupCodes();
	}

	@Override
	public final Object deepClone()
	{
		CadUcsList newObj = new CadUcsList();
		// toArray copies the current records first, so addRange reads a snapshot.
		newObj.addRange(ucsTables.toArray(new CadUcsTableObject[0]));
		newObj.symbolTableGroupCodes = (CadSymbolTableGroupCodes)(symbolTableGroupCodes.deepClone());
		return newObj;
	}

	public final void addRange(CadUcsTableObject[] items)
	{
		ucsTables.addRange(Array2.wrap(items));
	}
}
