/*
 * A static helper that builds a Hashtable around a comparer object.
 */
package com.belvovio.merger.internal.c.a.n.system.collections.Specialized;

import com.belvovio.merger.internal.c.a.n.internal.aS.av;
import com.belvovio.merger.internal.c.a.n.system.collections.Hashtable;

public class CollectionsUtil {
	// Hashtable built with a case-insensitive key comparison.
	public static Hashtable createCaseInsensitiveHashtable() {
		// Each call creates a new Hashtable, so callers never share an instance.
		return new Hashtable(av.b());
	}
}
