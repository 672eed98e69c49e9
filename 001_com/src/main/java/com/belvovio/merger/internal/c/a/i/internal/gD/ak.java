/*
 * Holds an array of al entries under a type value chosen from image depth and adds or replaces
 * entries by name. Writing emits each entry as an int from h() followed by the entry's own bytes.
 * The declared size is the sum of 4 + h() over all entries, passed through G.a. After the entries,
 * writing hands the start position to G.a.
 */
package com.belvovio.merger.internal.c.a.i.internal.gD;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.lA.aV;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public class ak extends com.belvovio.merger.internal.c.a.i.internal.psdlayers.I {
    /**
	 * Type Identifier for default depth images.
	 */
    public static final int e = 1348564084;
    /**
	 * Type Identifier for 16 bit depth images.
	 */
    public static final int f = 1348564018;
    /**
	 * Type Identifier for 32 bit depth images.
	 */
    public static final int g = 1348564019;

    private final int h;

    public ak() {
        this.h = e;
        this.i = new al[0];
    }

    public final void a(com.belvovio.merger.internal.c.a.i.internal.gB.o pd) {
        al[] chanels = i;
        if (chanels == null) {
            this.i = new al[0];
            chanels = this.i;
        }

        // The name from pd.e() is normalized through aV.f and aV.e with '\0' before comparing. The
        // first entry whose aV.a comparison returns 0 is replaced in place, which also changes any
        // array already returned by h().
        String channelName = aV.e(aV.f(pd.e()), new char[] { '\0' });
        boolean replaced = false;
        for (int index = 0; index < chanels.length; index++)
            if (aV.a(channelName, chanels[index].f(), true) == 0) {
                chanels[index] = al.a(pd);
                replaced = true;
                break;
            }
        // When nothing matches, a new, longer array replaces i, so arrays handed out earlier keep
        // their old contents.
        if (!replaced) {
            List<al> list = new List<al>(chanels);
            list.addItem(al.a(pd));
            this.i = list.toArray(new al[0]);
        }
    }

    public ak(int typeId, al[] channels) {
        this.h = typeId;
        this.i = channels;
    }

    private al[] i;

    public final al[] h() {
        return i;
    }

    public final void a(al[] value) {
        i = value;
    }

    @Override
    public int a() {
        return 943868237;
    }

    @Override
    public int b() {
        return h;
    }

    @Override
    public int c() {
        return G.a(i());
    }

    @Override
    public int d() {
        return 4;
    }

    @Override
    public void a(StreamContainer stream, int version) {
        a(stream);
        long pos = stream.getPosition();

        for (al channel : h()) {
            stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a(channel.h()));
            channel.a(stream);
        }

        G.a(stream, pos);
    }

    /**
	 * Creates new channel list for specified color depth.
	 * @param depth Depth of current image.
	 * @return Not null ready to use channel block.
	 */
    public static ak d(int depth) {
        // Depth 32 picks g, 16 picks f, and every other depth, 8 included, keeps e.
        int typeId = ak.e;
        if (depth == 32)
            typeId = ak.g;
        else if (depth == 16)
            typeId = ak.f;
        ak channelListBlock = new ak(typeId, new al[0]);

        a(channelListBlock);

        return channelListBlock;
    }

    /**
	 * Adds channel that described with default values for any image.
	 * @param channelList Resource that response for describing channels on parent
	 * image.
	 */
    public static void a(ak channelList) {
        al channelData = al.j();
        List<al> channels = (channelList.h() != null)
                                      ? new List<al>(channelList.h())
                                      : new List<al>();
        channels.addItem(channelData);
        // The field gets a new array one entry longer than before; a null list becomes a
        // single-entry array.
        channelList.i = (al[])channels.toArray(new al[0]);
    }

    private int i() {
        int res = 0;
        // Each entry costs four bytes for the int written before it plus h(), so entries with h()
        // of 10 and 6 give 24.
        for (al pd : h())
            res += (4/*
					 * sizeof(int)
					 */ + pd.h());
        return res;
    }
}
