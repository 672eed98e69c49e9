/*
 * Adds no members to the generic Dictionary; it only gives that map a separate type with the same
 * key and value parameters.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.Dictionary;

public class NonGenericDictionary<K, V> extends Dictionary<K, V>
{
}
