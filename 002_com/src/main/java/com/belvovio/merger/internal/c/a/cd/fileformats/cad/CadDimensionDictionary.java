/*
 * Maps string keys to CadDimensionStyleTable entries and keeps a CadSymbolTableGroupCodes object
 * beside them. add forwards to addItem. deepClone copies every key with its current value through
 * add, disposes the key iterator if it implements Disposable, and then stores the deepClone of the
 * group codes in the copy.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericDictionary;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadDimensionStyleTable;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadSymbolTableGroupCodes;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.F.Disposable;
import com.belvovio.merger.internal.c.a.cd.internal.eL.TypeCast;

import java.util.Iterator;

@SuppressWarnings("unchecked")
public final class CadDimensionDictionary extends NonGenericDictionary<String, CadDimensionStyleTable> implements DeepCloneable
{
	private CadSymbolTableGroupCodes symbolTableGroupCodes;

	public CadDimensionDictionary()
	{
		super();
		// Giving the group codes a default here lets deepClone dereference them even if the setter
		// is never called.
		symbolTableGroupCodes = new CadSymbolTableGroupCodes();
	}

	public final void setCadSymbolTableGroupCodes(CadSymbolTableGroupCodes value)
	{
		symbolTableGroupCodes = value;
	}

	public void add(String key, CadDimensionStyleTable dimTable)
	{
		this.addItem(key, dimTable);
	}

	@Override
	public Object deepClone()
	{
		CadDimensionDictionary newObj = new CadDimensionDictionary();
		Iterator iterator = this.getKeys().iterator();
		try
		{
			while (iterator.hasNext())
			{
					String key = (String)iterator.next();
					newObj.add(key, (this.get_Item(key)));
			}
		}
		finally
		{
			// Runs even if get_Item or add throws part way through, so a Disposable iterator is
			// still released.
			if (TypeCast.isInstance(iterator, Disposable.class))
			{
					((Disposable) iterator).dispose();
			}
		}

		newObj.setCadSymbolTableGroupCodes((CadSymbolTableGroupCodes)(symbolTableGroupCodes.deepClone()));
		return newObj;
	}
}
