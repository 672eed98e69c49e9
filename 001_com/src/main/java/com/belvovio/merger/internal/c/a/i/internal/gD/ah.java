package com.belvovio.merger.internal.c.a.i.internal.gD;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.lA.aV;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

import java.util.Iterator;

public abstract class ah {
    private g a_4;

    public ah(g packetKey) {
        if (packetKey == null)
            throw new ArgumentNullException("keyName");

        this.a_4 = packetKey;
    }

    public abstract int a();

    public g b() {
        return a_4;
    }

    public void a(g value) {
        if (value == null)
            throw new ArgumentNullException("value");
        a_4 = value;
    }

    public abstract int c();

    public void a(StreamContainer stream) {
        a_4.a(stream);
        c(stream);
    }

    public final void b(StreamContainer stream) {
        c(stream);
    }

    protected abstract void c(StreamContainer stream);

    public int d() {
        int result = 4;
        if (a_4 != null)
            result += a_4.c();
        return result;
    }

    /***
	 * Finds a block by resource name.
	 * @param key Name of the searching resource. 
	 * @param list The list
	 * @param <T> Concrete block type to find.
	 * @return Not null of found resource, otherwise null.
	 */
    public static <T extends ah> T a(String key, IGenericList<ah> list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ah block = (ah) iterator.next();
            if (aV.e(block.a_4.b(), key))
                return (T) block;
        }
        return null;
    }

    /***
	 * Adds the resource block into provided collection, if existing one with the same key
	 * not in collection yet. Other way, replace found one.
	 * @param block New resource block.
	 * @param list Collection resource blocks.
	 */
    public static void a(ah block, List<ah> list) {
        for (int i = 0; i < list.size(); i++)
            if (aV.e(list.get_Item(i).a_4.b(), block.a_4.b())) {
                list.set_Item(i, block);
                return;
            }

        list.addItem(block);
    }
}
