/*
 * Serializes an array of channel objects as a count, then one record per channel, then every
 * channel's range data. Each record holds per-entry ids and lengths, fixed fields, a
 * length-prefixed extra section with two optional blocks, a padded name and nested resources.
 * a(stream, version) writes the base-class header and then the body. c() measures the body by
 * writing it once into memory. The channel array set through a(u[]) must be non-null before any
 * write or size call, since its length is read.
 */
package com.belvovio.merger.internal.c.a.i.internal.gD;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

public class aa extends com.belvovio.merger.internal.c.a.i.internal.psdlayers.I implements x {

    /**
     * Value returned by b(); a(stream, version) also passes it to the base class's static I.a,
     * which decides the header flag.
     */
    public static final int e = 1282552118;

    @Override
    public int b() {
        return e;
    }

    private com.belvovio.merger.internal.c.a.i.internal.gy.u[] f;

    @Override
    public com.belvovio.merger.internal.c.a.i.internal.gy.u[] f() {
        return f;
    }

    @Override
    public void a(com.belvovio.merger.internal.c.a.i.internal.gy.u[] value) {
        f = value;
    }

    @Override
    public int c() {
        // Size is found by serializing the body with version 1 through d(1), so it follows
        // whatever c(stream, version) emits rather than a stored field.
        return d(1);
    }

    @Override
    public int d() {
        return 5;
    }

    @Override
    public int a() {
        return 943868237;
    }

    @Override
    @com.belvovio.merger.internal.c.a.i.internal.qE.g
    public final byte[] e() {
        return g;
    }

    @Override
    @com.belvovio.merger.internal.c.a.i.internal.qE.g
    public final void a(byte[] value) {
        g = value;
    }

    private byte[] g;

    @Override
    public void a(StreamContainer stream, int version) {
        // The header comes first, and its flag is true only when I.a(e) holds and version is 2;
        // the body then goes straight into the same stream.
        a(stream, 943868237, com.belvovio.merger.internal.c.a.i.internal.psdlayers.I.a(e) && version == 2);
        c(stream, version);
    }

    public final int d(int version) {
        // Writing starts at zero in a fresh in-memory stream, so the final position equals the
        // byte count; the writer is disposed in finally even if serializing throws.
        MemoryStream buffer = new MemoryStream();
        StreamContainer writer = new StreamContainer(buffer, true);
        try {
            this.c(writer, version);
            return (int) writer.getPosition();
        } finally {
            writer.dispose();
        }
    }

    private void c(StreamContainer stream, int version) {
        com.belvovio.merger.internal.c.a.i.internal.gy.u[] channels = f();
        // The count is narrowed to short before writing, and that same narrowed value bounds both
        // loops below.
        short count = (short) channels.length;
        stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a(count));

        for (int i = 0; i < count; i++)
            a(stream, version, channels[i]);

        // Range data for all channels comes only after every channel record, in the same channel
        // and entry order as the lengths listed in those records.
        for (int i = 0; i < count; i++) {
            com.belvovio.merger.internal.c.a.i.internal.gy.h[] ranges = channels[i].C();
            for (com.belvovio.merger.internal.c.a.i.internal.gy.h range : ranges)
                range.a(stream);
        }
    }

    private static void a(StreamContainer stream, int version, com.belvovio.merger.internal.c.a.i.internal.gy.u channel) {
        stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a(channel.x()));
        stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a(channel.y()));
        stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a(channel.z()));
        stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a(channel.A()));

        com.belvovio.merger.internal.c.a.i.internal.gy.h[] data = channel.C();
        stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.b(data.length));

        for (com.belvovio.merger.internal.c.a.i.internal.gy.h pair : data) {
            stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a(pair.b()));
            int len = pair.c();
            // Version 1 writes each entry length through y.a on the int; any other version widens
            // it to long and uses y.b.
            stream.write(version == 1 ? com.belvovio.merger.internal.c.a.i.internal.aK.y.a(len)
                    : com.belvovio.merger.internal.c.a.i.internal.aK.y.b((long) len));
        }

        // Four literal bytes '8','B','I','M' separate the entry table from the remaining
        // per-channel fields.
        stream.writeByte((byte) '8');
        stream.writeByte((byte) 'B');
        stream.writeByte((byte) 'I');
        stream.writeByte((byte) 'M');

        stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a((int) channel.E()));

        stream.writeByte(channel.F());
        stream.writeByte(channel.G());
        stream.writeByte(channel.H());
        stream.writeByte((byte) 0); // filler
        // Four zero bytes are reserved for the extra data length, because it is known only once
        // the blocks, name and resources below are written.
        long pos = stream.getPosition();
        stream.write(new byte[4]); // Extra data length

        // A null L() or M() is written as a single y.a(0) value instead of its block.
        if (channel.L() != null)
            channel.L().a(stream);
        else
            stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a(0));

        if (channel.M() != null)
            channel.M().a(stream);
        else
            stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a(0));

        int layerNameLen = com.belvovio.merger.internal.psd.links.D.a(stream, channel.r());

        // The name is padded with zero bytes to a multiple of four: a length of 5 gets 3 bytes,
        // and a length of 8 gets none.
        if (layerNameLen % 4 != 0) {
            byte[] bytes = new byte[4 - layerNameLen % 4];
            stream.write(bytes);
        }

        com.belvovio.merger.internal.c.a.i.internal.gy.u lyr = channel;
        if (lyr.n() != null) {
            for (com.belvovio.merger.internal.c.a.i.internal.psdlayers.I resource : lyr.n()) {
                resource.a(stream, version);
                // Padding uses the length reported by c(), not the bytes just written; a c() of 6
                // adds 2 zero bytes.
                long resLen = resource.c();
                if (resLen % 4 != 0) {
                    byte[] bytes = new byte[4 - (int) (resLen % 4)];
                    stream.write(bytes);
                }
            }
        }

        // go back and fill in the extra data length
        long cur = stream.getPosition();
        // The stored length covers everything after the four reserved bytes: if writing ends 40
        // bytes past pos, 36 is stored. The stream then returns to cur so later writes continue at
        // the end.
        stream.seek(pos, 0);
        stream.write(com.belvovio.merger.internal.c.a.i.internal.aK.y.a((int) (cur - pos) - 4));
        stream.seek(cur, 0);
    }
}
