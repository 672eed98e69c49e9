/*
 * Reads one binary geometry record into a Geom's five flag cells. b() decodes the values from the
 * record's first byte, where each bit gives 1 when clear and 2 when set. a() maps formula state
 * from the third byte. It pairs each cell with the same cell of the section in f() that has the
 * same IX, when there is one.
 */
package com.belvovio.merger.internal.c.a.d;

/** 
 Mapper class for a geometry section record of the binary stream.
*/
class GeomMapperBin extends bs {
    /**
     The geometry section being mapped.
    */
    private Geom geom;

    /**
     The record data.
    */
    private byte[] bytes;

    /**
     Constructor.

     @param context The visio context.
     @param geom The geometry section.
     @param record Geom stream record.
    */
    public GeomMapperBin(bq context, Geom geom, cs record) {
        // The record bytes go to the base class and are also kept here for the bit reads below.
        super(context, record.a(), geom.a(), 3);
        this.geom = geom;
        this.bytes = record.a();
    }

    /**
     Maps the formula flags stored in the third byte of the record.
    */
    protected void a() throws Exception {
        int flags = bytes[2] & 0xFF;
        // When f() is null, geomOrig is null and every cell below is mapped with a null
        // counterpart.
        Geom geomOrig = f() == null ? null : f().getGeoms().a(geom.getIX());
        // The third argument is the bit's position and the last argument is the matching mask, 1
        // shifted left by that position. Position 4, mask 0x10, is not used.
        a(geom.getNoFill().getUfe(), (geomOrig == null) ? null : geomOrig.getNoFill().getUfe(),
                0, flags, 0x01);
        a(geom.getNoLine().getUfe(), (geomOrig == null) ? null : geomOrig.getNoLine().getUfe(),
                1, flags, 0x02);
        a(geom.getNoShow().getUfe(), (geomOrig == null) ? null : geomOrig.getNoShow().getUfe(),
                2, flags, 0x04);
        a(geom.getNoSnap().getUfe(), (geomOrig == null) ? null : geomOrig.getNoSnap().getUfe(),
                3, flags, 0x08);
        a(geom.getNoQuickDrag().getUfe(), (geomOrig == null) ? null : geomOrig.getNoQuickDrag().getUfe(),
                5, flags, 0x20);
    }

    /**
     Reads the values from the first byte of the record.
    */
    @Override
    protected void b() {
        readNoFill();
        readNoLine();
        readNoShow();
        readNoSnap();
        readNoQuickDrag();
    }

    private void readNoFill() {
        // & 0xFF treats the byte as unsigned, so a set high bit does not produce a negative int.
        int flags = bytes[0] & 0xFF;
        // Example: bytes[0] = 0x05 sets bits 0x1 and 0x4. NoFill and NoShow therefore become 2,
        // and NoLine, NoSnap and NoQuickDrag become 1.
        int nofill = ((flags & 0x1) == 0) ? 1 : 2;
        geom.getNoFill().setValue(nofill);
    }

    private void readNoLine() {
        int flags = bytes[0] & 0xFF;
        int noline = ((flags & 0x2) == 0) ? 1 : 2;
        geom.getNoLine().setValue(noline);
    }

    private void readNoShow() {
        int flags = bytes[0] & 0xFF;
        int noshow = ((flags & 0x4) == 0) ? 1 : 2;
        geom.getNoShow().setValue(noshow);
    }

    private void readNoSnap() {
        int flags = bytes[0] & 0xFF;
        int nosnap = ((flags & 0x8) == 0) ? 1 : 2;
        geom.getNoSnap().setValue(nosnap);
    }

    private void readNoQuickDrag() {
        int flags = bytes[0] & 0xFF;
        // Bit 0x10 is skipped here too; NoQuickDrag reads 0x20, the same mask used for it in a().
        int noquickdrag = ((flags & 0x20) == 0) ? 1 : 2;
        geom.getNoQuickDrag().setValue(noquickdrag);
    }


}
