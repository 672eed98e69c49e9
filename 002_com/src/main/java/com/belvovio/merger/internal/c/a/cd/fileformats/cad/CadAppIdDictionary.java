/*
 * Maps string keys to CadAppIdTableObject entries and keeps a CadSymbolTableGroupCodes object
 * beside them. deepClone walks the keys and re-adds each key with the value get_Item returns for
 * it. Only after the entries are copied does it store the deepClone of the group codes in the
 * copy.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericDictionary;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadAppIdTableObject;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadSymbolTableGroupCodes;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.F.Disposable;
import com.belvovio.merger.internal.c.a.cd.internal.eL.TypeCast;

import java.util.Iterator;

@SuppressWarnings("unchecked")
public class CadAppIdDictionary extends NonGenericDictionary<String, CadAppIdTableObject> implements DeepCloneable
{
	/**
	 * The constructor creates a default instance and the setter can replace it. deepClone
	 * dereferences it, so after setting null, deepClone throws NullPointerException.
	 */
	private CadSymbolTableGroupCodes symbolTableGroupCodes;

	public CadAppIdDictionary()
	{
		super();
		symbolTableGroupCodes = new CadSymbolTableGroupCodes();
	}

	public void setCadSymbolTableGroupCodes(CadSymbolTableGroupCodes value)
	{
		symbolTableGroupCodes = value;
	}

	public void add(String key, CadAppIdTableObject tableObject)
	{
		this.addItem(key, tableObject);
	}

	@Override
	public Object deepClone()
	{
		CadAppIdDictionary newObj = new CadAppIdDictionary();
		Iterator iterator = this.getKeys().iterator();
		try
		{
			while (iterator.hasNext())
			{
					String key = (String)iterator.next();
					newObj.add(key, (get_Item(key)));
			}
		}
		finally
		{
			// Runs even when a lookup or add throws, and releases the key iterator if it
			// implements Disposable.
			if (TypeCast.isInstance(iterator, Disposable.class))
			{
					((Disposable) iterator).dispose();
			}
		}

		newObj.setCadSymbolTableGroupCodes((CadSymbolTableGroupCodes)(symbolTableGroupCodes.deepClone()));

		return newObj;
	}
}
