/*
 * Maps string keys to arbitrary objects. deepClone builds a new dictionary and re-adds every key
 * with the value get_Item returns for it, then disposes the key iterator if it implements
 * Disposable.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericDictionary;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.F.Disposable;
import com.belvovio.merger.internal.c.a.cd.internal.eL.TypeCast;

import java.util.Iterator;

@SuppressWarnings("unchecked")
public class CadBlockDictionary extends NonGenericDictionary<String, Object> implements DeepCloneable
{
	@Override
	public Object deepClone()
	{
		CadBlockDictionary newObj = new CadBlockDictionary();

		Iterator iterator = this.getKeys().iterator();
		try
		{
			while (iterator.hasNext())
			{
					String key = (String)iterator.next();
					// Each value goes to addItem as returned; this method does not clone the
					// values.
					newObj.addItem(key, (this.get_Item(key)));
			}
		}
		finally
		{
			if (TypeCast.isInstance(iterator, Disposable.class))
			{
					((Disposable) iterator).dispose();
			}
		}

		return newObj;
	}
}
