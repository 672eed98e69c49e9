/*
 * Holds CadBaseAcds elements in a NonGenericList backed by a typed List. deepClone builds a new
 * list by passing each element it iterates over to addItem.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericList;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.CadBaseAcds;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

import java.util.Iterator;

public class CadAcdsList extends NonGenericList implements DeepCloneable
{
	public CadAcdsList()
	{
		super(new List<CadBaseAcds>());
	}

	@Override
	public final Object deepClone()
	{
		CadAcdsList newObj = new CadAcdsList();

		Iterator iterator = iterator();
		while (iterator.hasNext())
		{
			// The cast is checked at run time, so an element that is not a CadBaseAcds throws
			// ClassCastException here.
			newObj.addItem((CadBaseAcds) iterator.next());
		}

		return newObj;
	}
}
