/*
 * Maps string keys to CadLineTypeTableObject entries and keeps a CadSymbolTableGroupCodes object
 * beside them. It also exposes two static line-type names. deepClone copies every key with its
 * current value through add and disposes the key iterator if it implements Disposable. Finally it
 * stores the deepClone of the group codes in the copy.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericDictionary;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadLineTypeTableObject;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadSymbolTableGroupCodes;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.F.Disposable;
import com.belvovio.merger.internal.c.a.cd.internal.eL.TypeCast;

import java.util.Iterator;

@SuppressWarnings("unchecked")
public class CadLineTypesDictionary extends NonGenericDictionary<String, CadLineTypeTableObject> implements DeepCloneable
{
	private CadSymbolTableGroupCodes symbolTableGroupCodes;

	public CadLineTypesDictionary()
	{
		super();
		symbolTableGroupCodes = new CadSymbolTableGroupCodes();
	}

	/**
	 * These names are public, static and not final, so all instances share them and any code can
	 * reassign them.
	 */
	public static String lineTypeByLayer = "BYLAYER";

	public static String lineTypeByBlock = "BYBLOCK";

	public final void setCadSymbolTableGroupCodes(CadSymbolTableGroupCodes value)
	{
		symbolTableGroupCodes = value;
	}

	public void add(String key, CadLineTypeTableObject tableObject)
	{
		this.addItem(key, tableObject);
	}

	@Override
	public Object deepClone()
	{
		CadLineTypesDictionary newObj = new CadLineTypesDictionary();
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
			if (TypeCast.isInstance(iterator, Disposable.class))
			{
					((Disposable) iterator).dispose();
			}
		}

		// Clones the group codes only after the entries are copied, so an exception while copying
		// entries skips this step.
		newObj.setCadSymbolTableGroupCodes((CadSymbolTableGroupCodes)(symbolTableGroupCodes.deepClone()));
		return newObj;
	}
}
