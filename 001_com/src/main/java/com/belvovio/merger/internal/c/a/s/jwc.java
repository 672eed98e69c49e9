/*
 * Turns a presentation into an output stream in stages. rg(stream, options) first calls
 * xd(options) and then ly(), which runs a fixed sequence of private steps. Those steps fill
 * records reachable from the shared zbo context in xd_3: styles, masters, slides, fonts, images,
 * project data, hyperlinks, document properties, signatures and encryption data. Only then does it
 * create an n2.h6 instance, pass it to xd_3.xd().xd, run tm.mn.rg on it when the presentation is
 * encrypted with a non-null password, and call its xd(stream). The two property-set byte streams
 * come from gr() and vr(), and the static dictionary rg is built once by c7().
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.codes.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;

import java.util.Iterator;

class jwc {
    /**
     * Built once by c7() during class initialization, so its values, including those from
     * vn.er().i6(), stay fixed while the class is loaded and are shared by all instances; vr()
     * serializes it and xd(ISaveOptions) reads its key 18.
     */
    static final com.belvovio.merger.internal.c.a.s.internal.vl.nr rg = c7();
    /**
     * Shared context for one save, created in the constructor from a fresh tm.pw, the
     * presentation, the slide indices and the interruption token; most steps below read or update
     * it.
     */
    private final zbo xd_3;
    /**
     * Starts false and is set to true by xd(ISaveOptions) at the start of rg(stream, options).
     */
    private boolean gr_3 = false;

    /**
     * Only builds the context; no record is created until rg(stream, options) runs, so all the
     * work happens there.
     */
    public jwc(Presentation presentation, int[] indices, InterruptionToken interruptionToken) {
        this.xd_3 = new zbo(new com.belvovio.merger.internal.c.a.s.internal.tm.pw(), presentation, indices, interruptionToken);
    }

    /**
     * Order matters: xd(options) hands the options to the context before ly() builds the records,
     * and the records are complete before xd_3.xd().xd receives package1. The stream is passed
     * only to the final package1.xd call, so an exception in any earlier step leaves it untouched
     * by this method.
     */
    public final void rg(com.belvovio.merger.internal.c.a.s.internal.m8.we stream, ISaveOptions options) {
        this.xd(options);
        this.ly();
        com.belvovio.merger.internal.c.a.s.internal.n2.h6 package1 = new com.belvovio.merger.internal.c.a.s.internal.n2.h6();
        // The value comes from rg(ISaveOptions): an empty jm unless the options yield an
        // IPptOptions, in which case PptOptions.rg() supplies it; its rg() bytes go to
        // package1.rg().xd.
        com.belvovio.merger.internal.c.a.s.ms.System.jm password = this.rg(options).gr();
        package1.rg().xd(password.rg());
        this.xd_3.xd().xd(package1);
        // Both conditions are required, so an encrypted presentation whose encryption password is
        // null is saved without the tm.mn.rg step; i7() applies the same test when it prepares the
        // encryption record.
        if (this.xd_3.rg().getProtectionManager().isEncrypted() && this.xd_3.rg().getProtectionManager().getEncryptionPassword() != null) {
            com.belvovio.merger.internal.c.a.s.internal.tm.mn.rg(package1, this.xd_3.zv(), this.xd_3.xd().vr().h6(), this.xd_3.rg().getProtectionManager().getEncryptionPassword());
        }
        package1.xd(stream);
    }

    /**
     * Returns a jm built from an empty string when gr.rg yields null for the options, and
     * otherwise the rg() value of the concrete PptOptions.
     */
    private com.belvovio.merger.internal.c.a.s.ms.System.jm rg(ISaveOptions options) {
        com.belvovio.merger.internal.c.a.s.ms.System.jm password = new com.belvovio.merger.internal.c.a.s.ms.System.jm("");
        IPptOptions pptOptions = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(options, IPptOptions.class);
        if (pptOptions == null) {
            return password;
        }
        return ((PptOptions) pptOptions).rg();
    }

    /**
     * Writes the document properties: builds a pa writer over the property-set streams from gr()
     * and vr(), fills it through the static rg(properties, writer, ...), and stores any byte blobs
     * it returns on xd_3.xd().
     */
    private void xd() {
        IDocumentProperties properties = this.xd_3.rg().getDocumentProperties();
        ((DocumentProperties) properties).a4(com.belvovio.merger.internal.c.a.s.ms.System.vn.i7().i6());
        // gr() is evaluated before vr(), since Java evaluates constructor arguments left to right.
        pa writer = new pa(this.gr(), this.vr());
        ((DocumentProperties) properties).a4(com.belvovio.merger.internal.c.a.s.ms.System.vn.i7().i6());
        // Out parameters filled by the property writer
        byte[][] customDataOut = {null};
        byte[][] customDataOutExtended = {null};
        // Java has no out parameters, so each single-element array stands in for one; the callee
        // resets both slots to null before it fills them.
        rg(properties, writer, customDataOut, customDataOutExtended);
        byte[] customData = customDataOut[0];
        byte[] extendedData = customDataOutExtended[0];
        // Each blob is passed on only when the writer produced one; a null slot means no call, so
        // the matching xd_3.xd() setter is not invoked.
        if (customData != null) {
            this.xd_3.xd().rg(customData);
        }
        if (extendedData != null) {
            this.xd_3.xd().xd(extendedData);
        }
    }

    /**
     * Copies the standard properties in a fixed order, some read through DocumentProperties
     * accessors (xd(), a4(), gr(), rg()) instead of the interface, then the custom properties, and
     * finally collects the writer's kl() and i6() results. properties must be a
     * DocumentProperties, or the casts throw ClassCastException.
     */
    static void rg(IDocumentProperties properties, pa writer, byte[][] customDataOut, byte[][] customDataOutExtended) {
        // Clearing both slots first means the caller sees null rather than a stale value when the
        // writer has nothing to return.
        customDataOut[0] = null;
        customDataOutExtended[0] = null;
        writer.gr(properties.getAuthor());
        writer.ly(properties.getPresentationFormat());
        writer.er(properties.getCategory());
        writer.vr(properties.getComments());
        writer.i7(properties.getCompany());
        writer.xd(((DocumentProperties) properties).xd().i6());
        writer.a4(properties.getKeywords());
        writer.rg(((DocumentProperties) properties).a4().i6());
        writer.c7(properties.getLastSavedBy());
        writer.gr(((DocumentProperties) properties).gr().i6());
        writer.ih(properties.getManager());
        writer.h6(properties.getNameOfApplication());
        writer.rg(properties.getRevisionNumber());
        writer.xd(properties.getSubject());
        writer.jy(properties.getApplicationTemplate());
        writer.rg(properties.getTitle());
        writer.rg(((DocumentProperties) properties).rg().jy());
        writer.nb(properties.getHyperlinkBase());
        // Custom properties go after all standard ones, so kl() and i6() are read only once both
        // groups have been written.
        rg(properties, writer);
        if (writer.kl() != null) {
            customDataOut[0] = writer.kl().rg();
        }
        if (writer.i6() != null) {
            customDataOutExtended[0] = writer.i6().rg();
        }
    }

    static void rg(IDocumentProperties properties, pa writer) {
        // Properties are visited by index from 0 to getCountOfCustomProperties() - 1, and each
        // value is fetched by name through DocumentProperties.xd, so a count of zero writes
        // nothing.
        for (int i = 0; i < properties.getCountOfCustomProperties(); ++i) {
            String name = properties.getCustomPropertyName(i);
            Object value = ((DocumentProperties) properties).xd(name);
            // The type tests run in the order Boolean, Integer, vn, Float, Double, and the first
            // match picks the writer overload; a value of any other type falls through to its
            // toString() text.
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(value, Boolean.class)) {
                writer.rg(name, com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(value, boolean.class).booleanValue());
            } else if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(value, Integer.class)) {
                writer.rg(name, com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(value, int.class).intValue());
            } else if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(value, com.belvovio.merger.internal.c.a.s.ms.System.vn.class)) {
                // A vn value is written as its i6() result, not as the object itself.
                writer.rg(name, com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(value, com.belvovio.merger.internal.c.a.s.ms.System.vn.class).i6());
            } else if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(value, Float.class)) {
                writer.rg(name, com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(value, float.class).floatValue());
            } else if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(value, Double.class)) {
                writer.rg(name, com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(value, double.class).doubleValue());
            } else {
                writer.rg(name, value.toString());
            }
        }
    }

    /**
     * Builds the first property-set stream: a fixed header, the offset of the body, and an nr
     * dictionary filled from presentation statistics and fixed values. The stream is rewound to 0
     * before it is wrapped in l5, so the wrapper starts at the first header byte.
     */
    private com.belvovio.merger.internal.c.a.s.internal.vl.l5 gr() {
        com.belvovio.merger.internal.c.a.s.internal.m8.lz stream = new com.belvovio.merger.internal.c.a.s.internal.m8.lz();
        com.belvovio.merger.internal.c.a.s.internal.m8.xd writer = new com.belvovio.merger.internal.c.a.s.internal.m8.xd(stream);
        whe statistics = new whe(this.xd_3.rg());
        // Property set stream header
        writer.rg(65534);
        writer.rg(0);
        writer.rg(131334L);
        writer.rg(com.belvovio.merger.internal.c.a.s.ms.System.jm.rg.rg());
        writer.rg(1L);
        writer.rg(new com.belvovio.merger.internal.c.a.s.ms.System.jm("").rg());
        long position = stream.getPosition();
        // The field written here is 4 bytes long, so position + 4 is the offset just past it,
        // where the dictionary starts; if getPosition() returns 44, the value 48 is written. The
        // mask keeps it within 32 unsigned bits.
        writer.rg(position + 4L & 0xFFFFFFFFL);
        com.belvovio.merger.internal.c.a.s.internal.vl.nr dds = new com.belvovio.merger.internal.c.a.s.internal.vl.nr();
        // Keys 0 and 2 are removed from whatever a new nr holds, and neither is set again below,
        // so neither is serialized.
        dds.rg().removeItemByKey(0L);
        dds.rg().removeItemByKey(2L);
        dds.rg().set_Item(1L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2((short) 1251));
        // Keys 3 and 15 get fixed strings instead of presentation values, and keys 11, 16, 19 and
        // 22 are fixed false.
        dds.rg().set_Item(3L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2("On-screen Show (4:3)", false));
        dds.rg().set_Item(4L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(this.xd_3.xd().vr().rg()));
        // Keys 6 to 10 come from the whe statistics gathered for the presentation in xd_3.
        dds.rg().set_Item(6L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(statistics.a4()));
        dds.rg().set_Item(7L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(statistics.xd()));
        dds.rg().set_Item(8L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(statistics.gr()));
        dds.rg().set_Item(9L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(statistics.rg()));
        dds.rg().set_Item(10L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(statistics.vr()));
        dds.rg().set_Item(11L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(false));
        dds.rg().set_Item(15L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2("Example Company", false));
        dds.rg().set_Item(16L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(false));
        dds.rg().set_Item(19L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(false));
        dds.rg().set_Item(22L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(false));
        dds.rg().set_Item(23L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(727464));
        // Keys 13 and 12 hold byte blobs built from the same statistics: rg(whe) lists the names
        // and xd(whe) the group counts. Both assume the groups are the fonts, then one theme name,
        // then the slide titles.
        dds.rg().set_Item(13L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(this.rg(statistics)));
        dds.rg().set_Item(12L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(this.xd(statistics)));
        // Key 24 is written only when mi() holds and at least one source exists: the jy().kl()
        // bytes wrapped by a4(), or the nb().gr() value.
        if (this.mi() && (this.xd_3.rg().jy().kl() != null || this.xd_3.rg().nb().gr() != null)) {
            if (this.xd_3.rg().jy().kl() != null && this.xd_3.rg().nb().gr() != null) {
                // Having both sources at once throws InvalidOperationException, so key 24 never
                // has two candidates.
                throw new InvalidOperationException();
            }
            if (this.xd_3.rg().jy().kl() != null) {
                // The value 65 is passed unchanged alongside the a4() blob; a4() reads jy().kl()
                // again, which is non-null on this branch.
                dds.rg().set_Item(24L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(65, this.a4()));
            } else if (this.xd_3.rg().nb().gr() != null) {
                dds.rg().set_Item(24L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(this.xd_3.rg().nb().gr()));
            }
        }
        // The dictionary bytes end the stream. After the rewind the l5 wrapper is created, then
        // writer.xd() is called, and only then is the wrapper returned.
        writer.rg(dds.vr());
        stream.setPosition(0L);
        com.belvovio.merger.internal.c.a.s.internal.vl.l5 dataStream = new com.belvovio.merger.internal.c.a.s.internal.vl.l5(stream);
        writer.xd();
        return dataStream;
    }

    /**
     * Builds the key-13 blob: a 4126 tag, an entry count, then each string as a 32-bit length that
     * includes a trailing zero, the bytes from rp.vn.lz().a4, and the zero byte itself. For 2
     * fonts and 3 slide titles the count is 6, with the theme name third.
     */
    private byte[] rg(whe statistics) {
        com.belvovio.merger.internal.c.a.s.internal.m8.lz memory = new com.belvovio.merger.internal.c.a.s.internal.m8.lz();
        try {
            com.belvovio.merger.internal.c.a.s.internal.m8.xd writer = new com.belvovio.merger.internal.c.a.s.internal.m8.xd(memory);
            writer.rg(4126L);
            // Fonts, then the theme name, then the slide titles
            List titles = new List<>(statistics.c7().size() + 1 + statistics.ly().size());
            titles.addRange(statistics.c7());
            titles.addItem(this.xd_3.rg().getMasterTheme().getName());
            titles.addRange(statistics.ly());
            writer.xd(titles.size());
            Iterator iterator = titles.iterator();
            try {
                while (iterator.hasNext()) {
                    String title = (String) iterator.next();
                    // For a 5-character title the length written is 6, which counts the zero byte
                    // appended after the encoded text.
                    writer.rg(title.length() + 1 & 0xFFFFFFFFL);
                    writer.rg(com.belvovio.merger.internal.c.a.s.internal.rp.vn.lz().a4(title));
                    writer.rg((byte) 0);
                }
            } finally {
                // The iterator is disposed only if it implements IDisposable; the outer finally
                // disposes memory after toArray() has returned its bytes.
                if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            return memory.toArray();
        } finally {
            if (memory != null) {
                memory.dispose();
            }
        }
    }

    /**
     * Builds the key-12 blob: a 4108 tag, a value count, then three name/count pairs in the same
     * group order as rg(whe). For 2 fonts and 3 slide titles the counts are 2, 1 and 3, which add
     * up to the 6 names in key 13.
     */
    private byte[] xd(whe statistics) {
        com.belvovio.merger.internal.c.a.s.internal.m8.lz memory = new com.belvovio.merger.internal.c.a.s.internal.m8.lz();
        try {
            com.belvovio.merger.internal.c.a.s.internal.m8.xd writer = new com.belvovio.merger.internal.c.a.s.internal.m8.xd(memory);
            writer.rg(4108L);
            // 6 is the number of typed values that follow, because each of the three rg(writer,
            // name, count) calls writes one string value and one integer value.
            writer.rg(6L);
            this.rg(writer, "Fonts Used", statistics.c7().size());
            this.rg(writer, "Theme", 1);
            this.rg(writer, "Slide Titles", statistics.ly().size());
            return memory.toArray();
        } finally {
            if (memory != null) {
                memory.dispose();
            }
        }
    }

    /**
     * Writes one string value and one integer value, each preceded by a 32-bit type tag (30 before
     * the string, 3 before the integer). The string length counts its trailing zero byte, so
     * "Theme" is written with length 6.
     */
    private void rg(com.belvovio.merger.internal.c.a.s.internal.m8.xd writer, String name, int count) {
        writer.rg(30L);
        writer.rg(name.length() + 1 & 0xFFFFFFFFL);
        writer.rg(com.belvovio.merger.internal.c.a.s.internal.rp.vn.lz().a4(name));
        writer.rg((byte) 0);
        writer.rg(3L);
        writer.xd(count);
    }

    /**
     * Puts three 32-bit lengths converted by h6.xd in front of the jy().kl() bytes: total size,
     * data size and a header size of 8. For 100 data bytes the values are 108, 100 and 8, followed
     * by the 100 bytes. jy().kl() must be non-null, which the branch in gr() ensures.
     */
    private byte[] a4() {
        com.belvovio.merger.internal.c.a.s.internal.m8.lz memory = new com.belvovio.merger.internal.c.a.s.internal.m8.lz();
        try {
            com.belvovio.merger.internal.c.a.s.internal.m8.xd writer = new com.belvovio.merger.internal.c.a.s.internal.m8.xd(memory);
            try {
                int totalLength = this.xd_3.rg().jy().kl().length + 8;
                int dataLength = this.xd_3.rg().jy().kl().length;
                int headerLength = 8;
                writer.rg(com.belvovio.merger.internal.c.a.s.ms.System.h6.xd(totalLength));
                writer.rg(com.belvovio.merger.internal.c.a.s.ms.System.h6.xd(dataLength));
                writer.rg(com.belvovio.merger.internal.c.a.s.ms.System.h6.xd(headerLength));
                writer.rg(this.xd_3.rg().jy().kl());
            } finally {
                if (writer != null) {
                    writer.dispose();
                }
            }
            // The writer's finally has already run when memory.toArray() is called, and memory is
            // disposed only after that copy.
            return memory.toArray();
        } finally {
            if (memory != null) {
                memory.dispose();
            }
        }
    }

    /**
     * Builds the second property-set stream with the same header layout and offset rule as gr(),
     * but its body is the static dictionary rg rather than per-presentation values.
     */
    private com.belvovio.merger.internal.c.a.s.internal.vl.l5 vr() {
        com.belvovio.merger.internal.c.a.s.internal.m8.lz stream = new com.belvovio.merger.internal.c.a.s.internal.m8.lz();
        com.belvovio.merger.internal.c.a.s.internal.m8.xd writer = new com.belvovio.merger.internal.c.a.s.internal.m8.xd(stream);
        // Property set stream header
        writer.rg(65534);
        writer.rg(0);
        writer.rg(131334L);
        writer.rg(com.belvovio.merger.internal.c.a.s.ms.System.jm.rg.rg());
        writer.rg(1L);
        writer.rg(new com.belvovio.merger.internal.c.a.s.ms.System.jm("").rg());
        long position = stream.getPosition();
        writer.rg(position + 4L & 0xFFFFFFFFL);
        // Because rg is static, every save writes the values captured when the class was
        // initialized.
        writer.rg(rg.vr());
        stream.setPosition(0L);
        com.belvovio.merger.internal.c.a.s.internal.vl.l5 dataStream = new com.belvovio.merger.internal.c.a.s.internal.vl.l5(stream);
        writer.xd();
        String[] valueOut = {null};
        ((com.belvovio.merger.internal.c.a.s.internal.vl.v2) rg.rg().get_Item(18L)).rg(valueOut, 1251);
        String value = valueOut[0];
        this.xd_3.rg(com.belvovio.merger.internal.c.a.s.internal.rp.vn.z2().a4(value));
        if (com.belvovio.merger.internal.c.a.s.ms.System.vn.er().jy() % 2L == 0L) {
            this.xd_3.rg(new byte[0]);
        }
        return dataStream;
    }

    /**
     * Creates the shared dictionary for vr(): key 0 is removed, and keys 1, 2, 4, 8, 9, 10, 12,
     * 13, 15 and 18 get fixed values. Keys 10, 12 and 13 each take their own vn.er().i6() call,
     * made once at initialization.
     */
    private static com.belvovio.merger.internal.c.a.s.internal.vl.nr c7() {
        com.belvovio.merger.internal.c.a.s.internal.vl.nr dds = new com.belvovio.merger.internal.c.a.s.internal.vl.nr();
        dds.rg().removeItemByKey(0L);
        dds.rg().set_Item(1L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2((short) 1251));
        dds.rg().set_Item(2L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2("Slide 1", false));
        dds.rg().set_Item(4L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2("Aspose.Slides", false));
        dds.rg().set_Item(8L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2("Aspose.Slides", false));
        dds.rg().set_Item(9L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2("1", false));
        dds.rg().set_Item(10L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(com.belvovio.merger.internal.c.a.s.ms.System.vn.er().i6()));
        dds.rg().set_Item(12L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(com.belvovio.merger.internal.c.a.s.ms.System.vn.er().i6()));
        dds.rg().set_Item(13L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(com.belvovio.merger.internal.c.a.s.ms.System.vn.er().i6()));
        dds.rg().set_Item(15L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2(0));
        dds.rg().set_Item(18L, new com.belvovio.merger.internal.c.a.s.internal.vl.v2("Aspose.Slides Library", false));
        return dds;
    }

    /**
     * Runs the record-building steps in a fixed order, then the signature pass, then er() and
     * i7(). we() constructs the cdm objects before eu() and is() iterate xd_3's cdm collections.
     * jy() appends records that i7() later inserts in front of, so reordering these calls changes
     * the output.
     */
    private void ly() {
        Presentation presentation = this.xd_3.rg();
        this.ih();
        this.nb();
        this.we();
        this.eu();
        this.qz();
        this.i6();
        this.is();
        this.nq();
        this.kl();
        this.z2();
        this.jy();
        this.rg();
        this.xd();
        // The first pass only decides whether any signature has both a non-null certificate and a
        // non-null rg().we(), and stops at the first match. With no signatures the loop is skipped
        // and flag stays false.
        IDigitalSignatureCollection signatures = presentation.getDigitalSignatures();
        boolean flag = false;
        if (signatures.size() > 0) {
            Iterator enumerator = signatures.iterator();
            try {
                while (enumerator.hasNext()) {
                    DigitalSignature signature = (DigitalSignature) enumerator.next();
                    if (signature.getCertificate() != null && signature.rg().we() != null) {
                        flag = true;
                        break;
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(enumerator, IDisposable.class)) {
                    ((IDisposable) enumerator).dispose();
                }
            }
        }
        if (flag) {
            // The capacity is the total signature count, but only signatures passing the same test
            // are added, so data may hold fewer entries. Nothing reaches xd_3.xd().rg when no
            // signature qualifies.
            List data = new List<>(signatures.size());
            Iterator enumerator2 = signatures.iterator();
            try {
                while (enumerator2.hasNext()) {
                    DigitalSignature signature2 = (DigitalSignature) enumerator2.next();
                    if (signature2.getCertificate() == null || signature2.rg().we() == null) {
                        continue;
                    }
                    // Each qualifying signature gets its own memory stream and a c4 writer built
                    // with rp.vn.z2() and 0. The writer calls run in this order before toArray()
                    // copies the bytes, and the stream is disposed even if b2.rg throws.
                    com.belvovio.merger.internal.c.a.s.internal.m8.lz signatureData = new com.belvovio.merger.internal.c.a.s.internal.m8.lz();
                    try {
                        com.belvovio.merger.internal.c.a.s.internal.vl.c4 signatureWriter = new com.belvovio.merger.internal.c.a.s.internal.vl.c4(signatureData,
                                com.belvovio.merger.internal.c.a.s.internal.rp.vn.z2(), 0);
                        signatureWriter.xd(4);
                        signatureWriter.xd(true);
                        b2.rg(signatureWriter, signature2, null);
                        signatureWriter.rg();
                        signatureWriter.c7();
                        signatureWriter.vr();
                        data.addItem(signatureData.toArray());
                    } finally {
                        if (signatureData != null) {
                            signatureData.dispose();
                        }
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(enumerator2, IDisposable.class)) {
                    ((IDisposable) enumerator2).dispose();
                }
            }
            this.xd_3.xd().rg(data);
        }
        // These run last: h6() visits level arrays that earlier steps filled, and i7() must see
        // the finished record list because it inserts relative to the list's end.
        this.er();
        this.i7();
    }

    /**
     * Calls ih() on the presentation's nq().rg() object, the same object jy() adds a fallback font
     * to and rg() reads fonts from.
     */
    private void ih() {
        this.xd_3.rg().nq().rg().ih();
    }

    /**
     * Adds the encryption record when the presentation is encrypted with a non-null password;
     * otherwise it passes 0 to is().vr. In the encrypted case zv().rg receives package1.c7() plus
     * one in unsigned 32-bit arithmetic, and is().vr receives zv().ih().
     */
    private void i7() {
        com.belvovio.merger.internal.c.a.s.internal.tm.ck package1 = this.xd_3.xd().vr();
        if (this.xd_3.rg().getProtectionManager().isEncrypted() && this.xd_3.rg().getProtectionManager().getEncryptionPassword() != null) {
            ((ProtectionManager) this.xd_3.rg().getProtectionManager()).rg();
            this.xd_3.rg(new com.belvovio.merger.internal.c.a.s.internal.tm.yu(this.xd_3.rg().getProtectionManager().getEncryptionPassword()));
            this.xd_3.zv().xd().gr.rg().xd(false);
            // For c7() = 5 this gives 6; for 0xFFFFFFFF the mask wraps the sum to 0.
            this.xd_3.zv().rg((package1.c7() & 4294967295L) + 1L & 0xFFFFFFFFL);
            package1.is().vr(this.xd_3.zv().ih());
            // size - 2 needs at least two records, which holds because jy() appends two records to
            // this list earlier in ly().
            int size = package1.lz().size();
            // Inserted before the last two records
            package1.lz().insertItem(size - 2, this.xd_3.zv());
        } else {
            // Without encryption the same is().vr setter still runs, with 0, so it is set on both
            // paths.
            this.xd_3.xd().vr().is().vr(0L);
        }
    }

    /**
     * Only delegates to h6().
     */
    private void er() {
        this.h6();
    }

    /**
     * For each x9 in xd_3.xd().vr().ih(), passes every w1 of its h6() array to auj.rg; an empty
     * collection does nothing.
     */
    private void h6() {
        Iterator enumerator = this.xd_3.xd().vr().ih().iterator();
        try {
            while (enumerator.hasNext()) {
                com.belvovio.merger.internal.c.a.s.internal.tm.w1[] levelArray2 = ((com.belvovio.merger.internal.c.a.s.internal.tm.x9) enumerator.next()).h6();
                for (com.belvovio.merger.internal.c.a.s.internal.tm.w1 w : levelArray2) {
                    auj.rg(w);
                }
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }
    }

    /**
     * Completes the document-level records: a fallback font when none exist, a tm.jc and a tm.nt
     * record appended to the record list, view settings on the nt record, and a fixed name
     * property handed to xd_3.xd().a4().
     */
    private void jy() {
        com.belvovio.merger.internal.c.a.s.internal.tm.za fs = this.xd_3.xd().vr().ly().i7().a4();
        // When the font list is absent or empty, a FontData with a fixed name is placed at
        // position 0 of nq().rg(), the object whose a4() fonts rg() exports later in ly().
        if (fs == null || fs.lz().size() < 1) {
            this.xd_3.rg().nq().rg().rg(0, new FontData("Arial"));
        }
        com.belvovio.merger.internal.c.a.s.internal.tm.jc slideIdCList = new com.belvovio.merger.internal.c.a.s.internal.tm.jc();
        this.xd_3.xd().vr().lz().addItem(slideIdCList);
        com.belvovio.merger.internal.c.a.s.internal.tm.nt viewProperties = new com.belvovio.merger.internal.c.a.s.internal.tm.nt();
        this.xd_3.xd().vr().lz().addItem(viewProperties);
        // gr, vr and rg get the constants 1, 0 and 0, and xd gets the last view mapped by j6n.h6.
        viewProperties.gr(1L);
        viewProperties.vr(0L);
        viewProperties.rg(0L);
        viewProperties.xd(j6n.h6(this.xd_3.rg().getViewProperties().getLastView()));
        // With at least one slide, rg is overwritten with the a4() of the first xf in the slide
        // list if that list exists; otherwise the 0 set above stays.
        if (this.xd_3.rg().getSlides().size() > 0) {
            List slideList = this.xd_3.xd().vr().ly().z2().xd().c7();
            if (slideList != null) {
                viewProperties.rg(((com.belvovio.merger.internal.c.a.s.internal.tm.xf) slideList.get_Item(0)).a4());
            }
        }
        this.xd_3.xd().vr().vr();
        this.xd_3.xd().vr().is().xd(0L);
        com.belvovio.merger.internal.c.a.s.internal.tm.zv prop = new com.belvovio.merger.internal.c.a.s.internal.tm.zv();
        prop.rg("Aspose.Slides");
        this.xd_3.xd().a4().rg(prop);
    }

    /**
     * Builds the style and scheme records: document settings through rg(vs, presentation), a tm.lh
     * record with default portion formatting, a tm.gg scheme, a tm.h7 record with paragraph
     * defaults, the nine-slot title style array, the text-style root entries and the tm.n9 list,
     * whose view settings lz() fills.
     */
    private void nb() {
        Presentation presentation = this.xd_3.rg();
        com.belvovio.merger.internal.c.a.s.internal.tm.l4 styles = this.xd_3.xd().vr().ly();
        rg(styles.vr(), presentation);
        com.belvovio.merger.internal.c.a.s.internal.tm.q0 schemes = styles.i7();
        com.belvovio.merger.internal.c.a.s.internal.tm.lh colorMap = new com.belvovio.merger.internal.c.a.s.internal.tm.lh();
        schemes.lz().addItem(colorMap);
        // auj.rg fills colorMap.xd() from the default portion format, and the next two calls then
        // overwrite c7 and ly on it.
        auj.rg(presentation.getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat(), colorMap.xd(), this.xd_3);
        colorMap.xd().c7((byte) 0);
        colorMap.xd().ly(new com.belvovio.merger.internal.c.a.s.ms.System.mz<Short>());
        com.belvovio.merger.internal.c.a.s.internal.tm.gg scheme = new com.belvovio.merger.internal.c.a.s.internal.tm.gg();
        schemes.lz().addItem(scheme);
        scheme.gr();
        com.belvovio.merger.internal.c.a.s.internal.tm.h7 fillStyles = new com.belvovio.merger.internal.c.a.s.internal.tm.h7();
        schemes.lz().addItem(fillStyles);
        rg(presentation.getDefaultTextStyle().getDefaultParagraphFormat(), fillStyles.xd());
        // The array is handed to the context before its slots are filled, and since Java passes
        // the array reference, xd_3 sees the entries written below.
        com.belvovio.merger.internal.c.a.s.internal.tm.w1[] styleMainTitle = new com.belvovio.merger.internal.c.a.s.internal.tm.w1[9];
        this.xd_3.rg(styleMainTitle);
        int i = 0;
        while (i < 9) {
            // Index 3 is left empty
            if (i != 3) {
                styleMainTitle[i] = new com.belvovio.merger.internal.c.a.s.internal.tm.w1();
                styleMainTitle[i].rg(i, true);
            }
            ++i;
        }
        // If auj.rg returns a style, it replaces slot 4; otherwise the default style already in
        // slot 4 is used. Either way slot 4 and titleStyles are the same object, which is added to
        // the scheme list and given instance 4.
        com.belvovio.merger.internal.c.a.s.internal.tm.w1 titleStyles = auj.rg(presentation.getDefaultTextStyle(), this.xd_3);
        if (titleStyles == null) {
            titleStyles = styleMainTitle[4];
        } else {
            styleMainTitle[4] = titleStyles;
        }
        schemes.lz().addItem(titleStyles);
        titleStyles.su().rg((short) 4);
        // Fills missing major Latin and East Asian font indexes from the master theme; see the
        // static rg(w1, IMasterTheme, zbo).
        rg(titleStyles, this.xd_3.rg().getMasterTheme(), this.xd_3);
        com.belvovio.merger.internal.c.a.s.internal.tm.bv textStyleRootNode = styles.h6().xd();
        com.belvovio.merger.internal.c.a.s.internal.tm.aw metroContext = new com.belvovio.merger.internal.c.a.s.internal.tm.aw();
        metroContext.rg(0, 0);
        textStyleRootNode.lz().addItem(metroContext);
        // The four constants are passed to tm.ki unchanged, and the record then gets instance 4.
        com.belvovio.merger.internal.c.a.s.internal.tm.ki placeholderLink = new com.belvovio.merger.internal.c.a.s.internal.tm.ki(134217732L, 134217729L, 134217730L, 268435703L);
        placeholderLink.su().rg((short) 4);
        textStyleRootNode.lz().addItem(placeholderLink);
        // The n9 list gets xd(), then byte 15 and short 0 through su(), before it is attached to
        // styles; lz() runs afterwards and reads the list back through ly().nq().
        com.belvovio.merger.internal.c.a.s.internal.tm.n9 customShowList = new com.belvovio.merger.internal.c.a.s.internal.tm.n9();
        customShowList.xd();
        customShowList.su().rg((byte) 15);
        customShowList.su().rg((short) 0);
        styles.rg(customShowList);
        this.lz();
    }

    /**
     * Copies the presentation's normal, slide and notes view settings into the matching parts of
     * the n9 list: h7f.rg for normal view, ns.rg for the other two.
     */
    private void lz() {
        IViewProperties viewProperties = this.xd_3.rg().getViewProperties();
        com.belvovio.merger.internal.c.a.s.internal.tm.n9 customShowList = this.xd_3.xd().vr().ly().nq();
        com.belvovio.merger.internal.c.a.s.internal.tm.p4 normalViewProperties = customShowList.vr();
        h7f.rg(((ViewProperties) viewProperties).getNormalViewProperties(), normalViewProperties.a4());
        com.belvovio.merger.internal.c.a.s.internal.tm.ed slideViewProperties = customShowList.ih();
        ns.rg(viewProperties.getSlideViewProperties(), slideViewProperties.a4());
        com.belvovio.merger.internal.c.a.s.internal.tm.ed notesViewProperties = customShowList.i7();
        ns.rg(viewProperties.getNotesViewProperties(), notesViewProperties.a4());
    }

    /**
     * Writes the slide and notes sizes through j6n.rg, then presentation-level options. The first
     * slide number is masked to 16 bits, so 70000 becomes 4464, and the flag passed to xd is the
     * inverse of options.ih().
     */
    private void rg(com.belvovio.merger.internal.c.a.s.internal.tm.vs properties, Presentation presentation) {
        j6n.rg((SlideSize) presentation.getSlideSize(), properties);
        j6n.rg((NotesSize) presentation.getNotesSize(), properties);
        properties.a4(presentation.nb().rg());
        t9g options = presentation.jy();
        properties.gr(options.i7());
        properties.rg(presentation.getFirstSlideNumber() & '\uffff');
        properties.xd(!options.ih());
    }

    /**
     * Sets the layout header/footer flags from xd_3 and copies text only when the matching flag is
     * on; the date text needs both gr() and ly() to be true. Then it strips per-layout
     * header/footer records.
     */
    private void is() {
        com.belvovio.merger.internal.c.a.s.internal.tm.aa stylesHeaderFooter = this.xd_3.xd().vr().ly().we();
        com.belvovio.merger.internal.c.a.s.internal.tm.ow instance = stylesHeaderFooter.xd();
        instance.a4(this.xd_3.n9());
        if (instance.c7()) {
            stylesHeaderFooter.gr(this.xd_3.fx());
        }
        instance.rg(this.xd_3.qx());
        if (instance.gr()) {
            instance.vr(this.xd_3.gx());
            if (instance.ly()) {
                stylesHeaderFooter.rg(this.xd_3.m9());
            }
        }
        instance.xd(this.xd_3.jm());
        Iterator propertiesEnumerator = this.xd_3.l4().iterator();
        try {
            while (propertiesEnumerator.hasNext()) {
                cdm properties = (cdm) propertiesEnumerator.next();
                com.belvovio.merger.internal.c.a.s.internal.tm.ww layoutBaseRef = (com.belvovio.merger.internal.c.a.s.internal.tm.ww) properties.a4();
                // Layouts whose kl().ly() is 2 keep their record untouched.
                if (layoutBaseRef.kl().ly() == 2) {
                    continue;
                }
                com.belvovio.merger.internal.c.a.s.internal.tm.aa customHeaderFooter = layoutBaseRef.we();
                // A layout keeps its own record only when zv() does not equal a nullable false and
                // the record differs from the shared stylesHeaderFooter; otherwise the record is
                // removed from its list.
                if (!com.belvovio.merger.internal.c.a.s.ms.System.mz.rg(properties.zv(),
                        new com.belvovio.merger.internal.c.a.s.ms.System.mz(Boolean.valueOf(false)))
                        && !customHeaderFooter.equals(stylesHeaderFooter)) {
                    continue;
                }
                layoutBaseRef.lz().removeItem(customHeaderFooter);
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(propertiesEnumerator, IDisposable.class)) {
                ((IDisposable) propertiesEnumerator).dispose();
            }
        }
    }

    /**
     * Does nothing without a notes master or when its we().ih() is null. Otherwise it copies four
     * flags from that object, then fills three texts from the notes master placeholders of type
     * bytes 4, 7 and 6.
     */
    private void nq() {
        MasterNotesSlide masterNotesSlide = (MasterNotesSlide) this.xd_3.rg().getMasterNotesSlideManager().getMasterNotesSlide();
        if (masterNotesSlide != null) {
            com.belvovio.merger.internal.c.a.s.internal.tm.aa stylesHeaderFooter = this.xd_3.xd().vr().ly().eu();
            com.belvovio.merger.internal.c.a.s.internal.tm.ow instance = stylesHeaderFooter.xd();
            if (masterNotesSlide.we().ih() != null) {
                instance.rg(masterNotesSlide.we().ih().a4());
                instance.gr(masterNotesSlide.we().ih().xd());
                instance.a4(masterNotesSlide.we().ih().gr());
                instance.xd(masterNotesSlide.we().ih().rg());
                AutoShape placeHolder = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(masterNotesSlide.rg((byte) 4), AutoShape.class);
                // The type-4 text is taken only when gr() is on, the placeholder is an AutoShape,
                // and its text does not start with a field: no paragraphs, no portions in the
                // first paragraph, or a first portion without a field. In that case vr is also
                // forced to true.
                if (instance.gr() && placeHolder != null && (placeHolder.getTextFrame().getParagraphs().getCount() == 0 || placeHolder.getTextFrame().getParagraphs().get_Item(0).getPortions().getCount() == 0 || placeHolder.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getField() == null)) {
                    instance.vr(true);
                    stylesHeaderFooter.rg(placeHolder.getTextFrame().getText());
                }
                // placeHolder is reused for each lookup; a null result from the cast helper skips
                // that copy.
                placeHolder = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(masterNotesSlide.rg((byte) 7), AutoShape.class);
                if (instance.vr() && placeHolder != null) {
                    stylesHeaderFooter.xd(placeHolder.getTextFrame().getText());
                }
                placeHolder = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(masterNotesSlide.rg((byte) 6), AutoShape.class);
                if (instance.c7() && placeHolder != null) {
                    stylesHeaderFooter.gr(placeHolder.getTextFrame().getText());
                }
            }
        }
    }

    /**
     * Creates a new font list, attaches it to the scheme records, and adds one entry per font in
     * the presentation's font registry. A font matched by name in the is() registry is written as
     * embedded, followed by its data records, and its name is remembered; other fonts become plain
     * entries. rg(List, za) then adds embedded fonts that were never matched.
     */
    final void rg() {
        com.belvovio.merger.internal.c.a.s.internal.tm.za fonts = new com.belvovio.merger.internal.c.a.s.internal.tm.za();
        this.xd_3.xd().vr().ly().i7().rg(fonts);
        pv registry = this.xd_3.rg().is();
        IGenericEnumerable fonts2 = this.xd_3.rg().nq().rg().a4();
        List exportedFontNames = new List<>();
        Iterator enumerator = fonts2.iterator();
        try {
            while (enumerator.hasNext()) {
                IFontData font = (IFontData) enumerator.next();
                d9 embedFont = registry.xd(font.getFontName());
                if (embedFont != null) {
                    // Any embedded match sets the ly().vr() flag to true, and nothing here resets
                    // it.
                    this.xd_3.xd().vr().ly().vr().rg(true);
                    this.rg(embedFont.getFontName(), embedFont.rg(), (byte) embedFont.vr(), embedFont.ih(), fonts);
                    this.rg(embedFont, fonts);
                    exportedFontNames.addItem(embedFont.getFontName());
                    continue;
                }
                // A non-embedded font that is not a FontData would throw ClassCastException here.
                FontData fontData = (FontData) font;
                this.rg(fontData.getFontName(), fontData.rg(), fontData.xd(), false, fonts);
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }
        this.rg(exportedFontNames, fonts);
    }

    /**
     * Adds embedded fonts that no registry font referenced, and only when fontRegistry.vr() is
     * true. Names already in exportedFontNames are skipped, so the two passes never write the same
     * font name twice.
     */
    private void rg(List<String> exportedFontNames, com.belvovio.merger.internal.c.a.s.internal.tm.za fonts) {
        pv fontRegistry = this.xd_3.rg().is();
        if (!fontRegistry.vr()) {
            return;
        }
        Iterator enumerator = fontRegistry.rg().iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair current = (KeyValuePair) enumerator.next();
                d9 embeddedFont = (d9) current.getValue();
                if (exportedFontNames.containsItem(embeddedFont.getFontName())) {
                    continue;
                }
                this.rg(embeddedFont.getFontName(), embeddedFont.rg(), (byte) embeddedFont.vr(), embeddedFont.ih(), fonts);
                this.rg((d9) current.getValue(), fonts);
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }
    }

    /**
     * Appends one font entry whose instance number is fonts.xd() + 1, read before the add; for
     * example 2 gives instance 3. The embedded flag is stored as 1 or 0, and the 4 passed to gr is
     * fixed.
     */
    final void rg(String fontName, byte charset, byte pitchAndFamily, boolean embedded, com.belvovio.merger.internal.c.a.s.internal.tm.za fonts) {
        com.belvovio.merger.internal.c.a.s.internal.tm.m2 f = new com.belvovio.merger.internal.c.a.s.internal.tm.m2();
        f.su().rg((short) (fonts.xd() + 1));
        fonts.lz().addItem(f);
        f.rg(fontName);
        f.rg(charset);
        f.xd((byte) (embedded ? 1 : 0));
        f.gr((byte) 4);
        f.a4(pitchAndFamily);
    }

    /**
     * Appends one data record with instance 0 per entry of the chosen dictionary, and requires at
     * least one style. For ih() fonts the bytes come from FontsManager.rg(embeddedFont, xd_3.rg)
     * and are converted entry by entry. Otherwise ly() is used as it is, or is built by converting
     * each c7() entry when ly() is empty.
     */
    final void rg(d9 embeddedFont, com.belvovio.merger.internal.c.a.s.internal.tm.za fonts) {
        IGenericDictionary fontData;
        if (embeddedFont.c7().size() == 0) {
            throw new InvalidOperationException("EmbeddedFont.Styles length must be greater than zero");
        }
        if (embeddedFont.ih()) {
            IGenericDictionary source = ((FontsManager) this.xd_3.rg().getFontsManager()).rg(embeddedFont, this.xd_3.rg);
            fontData = new Dictionary<>();
            Iterator enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    KeyValuePair current = (KeyValuePair) enumerator.next();
                    // If a conversion throws a RuntimeException and ly() is non-empty, the whole
                    // stored ly() dictionary is used instead, entries converted so far are
                    // dropped, and the loop ends. With an empty ly(), the raw bytes are kept for
                    // that key and the loop continues.
                    try {
                        FontData[] fontDataStreams = {null};
                        fontData.addItem(current.getKey(), FontsManager.rg((byte[]) current.getValue(), fontDataStreams));
                    } catch (RuntimeException e) {
                        // Fall back to the stored data when conversion fails
                        if (embeddedFont.ly().size() > 0) {
                            fontData = embeddedFont.ly();
                            break;
                        }
                        fontData.addItem(current.getKey(), current.getValue());
                    }
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(enumerator, IDisposable.class)) {
                    ((IDisposable) enumerator).dispose();
                }
            }
        } else {
            fontData = embeddedFont.ly();
            if (fontData.size() == 0) {
                fontData = new Dictionary<>(embeddedFont.c7().size());
                Iterator current2 = embeddedFont.c7().iterator();
                try {
                    while (current2.hasNext()) {
                        KeyValuePair current = (KeyValuePair) current2.next();
                        FontData[] fontDataStreams = {null};
                        byte[] data = FontsManager.rg((byte[]) current.getValue(), fontDataStreams);
                        fontData.addItem(current.getKey(), data);
                    }
                } finally {
                    if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(current2, IDisposable.class)) {
                        ((IDisposable) current2).dispose();
                    }
                }
            }
        }
        // Records are appended in the iteration order of whichever dictionary was chosen above.
        Iterator current2 = fontData.iterator();
        try {
            while (current2.hasNext()) {
                KeyValuePair current = (KeyValuePair) current2.next();
                com.belvovio.merger.internal.c.a.s.internal.tm.s8 ef = new com.belvovio.merger.internal.c.a.s.internal.tm.s8();
                ef.rg((byte[]) current.getValue());
                ef.su().rg((short) 0);
                fonts.lz().addItem(ef);
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(current2, IDisposable.class)) {
                ((IDisposable) current2).dispose();
            }
        }
    }

    /**
     * Constructs a cdm for each master, then for the notes master and the handout master (each
     * followed by a4()), runs lh6.xd over xd_3.vs(), and only then constructs a cdm for each
     * slide. The new objects are not kept in locals; later steps iterate xd_3 collections instead.
     */
    private void we() {
        for (int i = 0; i < this.xd_3.rg().getMasters().size(); ++i) {
            new cdm((MasterSlide) this.xd_3.rg().getMasters().get_Item(i), this.xd_3);
        }
        if (this.xd_3.rg().getMasterNotesSlideManager().getMasterNotesSlide() != null) {
            new cdm((MasterNotesSlide) this.xd_3.rg().getMasterNotesSlideManager().getMasterNotesSlide(), this.xd_3).a4();
        }
        IMasterHandoutSlide handoutSlide = this.xd_3.rg().getMasterHandoutSlideManager().getMasterHandoutSlide();
        if (handoutSlide != null) {
            new cdm((MasterHandoutSlide) handoutSlide, this.xd_3).a4();
        }
        Iterator current = this.xd_3.vs().iterator();
        try {
            while (current.hasNext()) {
                lh6.xd((cdm) current.next());
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(current, IDisposable.class)) {
                ((IDisposable) current).dispose();
            }
        }
        for (int i = 0; i < this.xd_3.rg().getSlides().size(); ++i) {
            new cdm((Slide) this.xd_3.rg().getSlides().get_Item(i), this.xd_3);
        }
    }

    /**
     * Runs the passes in sequence: rbt.rg and then lh6.rg over every vs() entry in separate loops,
     * hnh.rg over l4(), e0w.rg and k4.rg on single context values, and kke.rg over q0(). Each pass
     * finishes for all entries before the next one starts.
     */
    private void eu() {
        Iterator current = this.xd_3.vs().iterator();
        try {
            while (current.hasNext()) {
                rbt.rg((cdm) current.next());
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(current, IDisposable.class)) {
                ((IDisposable) current).dispose();
            }
        }
        Iterator current2 = this.xd_3.vs().iterator();
        try {
            while (current2.hasNext()) {
                lh6.rg((cdm) current2.next());
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(current2, IDisposable.class)) {
                ((IDisposable) current2).dispose();
            }
        }
        Iterator current3 = this.xd_3.l4().iterator();
        try {
            while (current3.hasNext()) {
                hnh.rg((cdm) current3.next());
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(current3, IDisposable.class)) {
                ((IDisposable) current3).dispose();
            }
        }
        e0w.rg(this.xd_3.rn());
        k4.rg(this.xd_3.n1());
        Iterator current4 = this.xd_3.q0().iterator();
        try {
            while (current4.hasNext()) {
                kke.rg((cdm) current4.next());
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(current4, IDisposable.class)) {
                ((IDisposable) current4).dispose();
            }
        }
    }

    /**
     * Does nothing when the presentation has no images. Otherwise it builds one yi per xd_3.i7()
     * entry at a running offset, and appends extended image records when er() is non-empty. The yi
     * list is copied into the presentation images record only when xd_3.xd().gr().lz() is
     * non-empty.
     */
    private void z2() {
        if (this.xd_3.rg().getImages().size() > 0) {
            long offset = 0L;
            List images = new List<>();
            Iterator enumerator2 = this.xd_3.i7().iterator();
            try {
                while (enumerator2.hasNext()) {
                    com.belvovio.merger.internal.c.a.s.internal.tm.yi imageItem = ((ltp) ((KeyValuePair) enumerator2.next()).getValue()).rg(offset);
                    // The offset grows by each item's a4() in unsigned 32-bit arithmetic: sizes
                    // 100 and 250 give offsets 0 and 100, and 350 for a third image.
                    offset = (offset & 0xFFFFFFFFL) + (imageItem.a4() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                    images.addItem(imageItem);
                }
            } finally {
                if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(enumerator2, IDisposable.class)) {
                    ((IDisposable) enumerator2).dispose();
                }
            }
            if (this.xd_3.er().size() > 0) {
                com.belvovio.merger.internal.c.a.s.internal.tm.ih imagesItem = this.xd_3.xd().vr().ly().nq().a4().xd().a4();
                Iterator enumerator1 = this.xd_3.er().iterator();
                try {
                    while (enumerator1.hasNext()) {
                        KeyValuePair val = (KeyValuePair) enumerator1.next();
                        com.belvovio.merger.internal.c.a.s.internal.tm.i7 extendedImg = new com.belvovio.merger.internal.c.a.s.internal.tm.i7();
                        ((ltp) val.getValue()).rg(extendedImg);
                        imagesItem.lz().addItem(extendedImg);
                    }
                } finally {
                    if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(enumerator1, IDisposable.class)) {
                        ((IDisposable) enumerator1).dispose();
                    }
                }
            }
            if (this.xd_3.xd().gr().lz().size() > 0) {
                com.belvovio.merger.internal.c.a.s.internal.tm.o2 presentationImagesItem = this.xd_3.xd().vr().ly().h6().xd().a4();
                for (int i = 0; i < images.size(); ++i) {
                    ((List) presentationImagesItem.lz()).addItem(images.get_Item(i));
                }
                // The instance is set to the list size cast to short, counted after the images
                // were appended to whatever the list already held.
                presentationImagesItem.su().rg((short) presentationImagesItem.lz().size());
            }
        }
    }

    /**
     * Runs only when a VbaProject exists. The data comes from jy().mi() when mi() is true,
     * otherwise from xd().rg(), or null when xd() is null. The result of vr().rg(item) is stored
     * on presentationVbaProjectItem.a4(), and its flag is set to true.
     */
    private void qz() {
        if (this.xd_3.rg().getVbaProject() != null) {
            com.belvovio.merger.internal.c.a.s.internal.tm.vj presentationVbaProjectItem = this.xd_3.xd().vr().ly().nq().h6();
            com.belvovio.merger.internal.c.a.s.internal.tm.sp vbaProjectDataItem = new com.belvovio.merger.internal.c.a.s.internal.tm.sp();
            if (this.mi()) {
                vbaProjectDataItem.rg(this.xd_3.rg().jy().mi());
            } else {
                vbaProjectDataItem.rg(this.xd_3.rg().xd() == null ? null : this.xd_3.rg().xd().rg());
            }
            presentationVbaProjectItem.a4().rg(this.xd_3.xd().vr().rg(vbaProjectDataItem));
            presentationVbaProjectItem.a4().rg(true);
        }
    }

    /**
     * True only when jy().i6() exists and its rg accepts the current VbaProject; gr() and qz()
     * both use it to choose jy() data over the defaults.
     */
    private boolean mi() {
        if (this.xd_3.rg().jy().i6() == null) {
            return false;
        }
        if (!this.xd_3.rg().jy().i6().rg((VbaProject) this.xd_3.rg().getVbaProject())) {
            return false;
        }
        return true;
    }

    /**
     * Two independent sources feed the n9 list's a4(): custom data through g2.xd when present,
     * and, when nb().xd().rg() is true, every item the callback delivers, appended to
     * a4().a4().lz().
     */
    private void i6() {
        com.belvovio.merger.internal.c.a.s.internal.tm.n9 customShowList;
        if (this.xd_3.rg().getCustomData() != null) {
            customShowList = this.xd_3.xd().vr().ly().nq();
            g2.xd(this.xd_3.rg().getCustomData(), customShowList.a4());
        }
        if (this.xd_3.rg().nb().xd().rg()) {
            customShowList = this.xd_3.xd().vr().ly().nq();
            // The single-element array lets the anonymous callback reach the record, because
            // captured locals must be effectively final.
            final com.belvovio.merger.internal.c.a.s.internal.tm.rm[] info = new com.belvovio.merger.internal.c.a.s.internal.tm.rm[]{customShowList.a4().a4()};
            this.xd_3.rg().nb().xd().rg(new ch6.rg() {
                @Override
                public void rg(com.belvovio.merger.internal.c.a.s.internal.tm.nq item) {
                    info[0].lz().addItem(item);
                }
            });
        }
    }

    /**
     * Adds two text entries to each hyperlink record in i6(), whose value is the target slide. The
     * slide number is the id minus 256 plus 1 in unsigned 32-bit math, so id 258 gives "Slide 3"
     * with instance 0, then the id text from bi.rg followed by ",3,Slide 3" with instance 3.
     */
    private void kl() {
        Iterator current = this.xd_3.i6().iterator();
        try {
            while (current.hasNext()) {
                KeyValuePair link = (KeyValuePair) current.next();
                long slideId = ((cdm) this.xd_3.nq().get_Item((BaseSlide) link.getValue())).jy().a4();
                // Slide ids start at 256
                ((com.belvovio.merger.internal.c.a.s.internal.tm.ud) link.getKey()).lz().addItem(new com.belvovio.merger.internal.c.a.s.internal.tm.nq(com.belvovio.merger.internal.c.a.s.ms.System.em.rg(new String[]{"Slide ", com.belvovio.merger.internal.c.a.s.ms.System.bi.xd(((slideId & 4294967295L) - 256L & 0xFFFFFFFFL) + 1L)}), (short) 0));
                ((com.belvovio.merger.internal.c.a.s.internal.tm.ud) link.getKey()).lz().addItem(new com.belvovio.merger.internal.c.a.s.internal.tm.nq(com.belvovio.merger.internal.c.a.s.ms.System.em.rg(new String[]{com.belvovio.merger.internal.c.a.s.ms.System.bi.rg(slideId, com.belvovio.merger.internal.c.a.s.internal.ib.xd.gr()), ",", com.belvovio.merger.internal.c.a.s.ms.System.bi.xd(((slideId & 4294967295L) - 256L & 0xFFFFFFFFL) + 1L), ",Slide ", com.belvovio.merger.internal.c.a.s.ms.System.bi.xd(((slideId & 4294967295L) - 256L & 0xFFFFFFFFL) + 1L)}), (short) 3));
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(current, IDisposable.class)) {
                ((IDisposable) current).dispose();
            }
        }
    }

    /**
     * Uses its paragraph only to reach the presentation; both languages come from the
     * presentation's default portion format. It sets rz(false, true, false), then the language and
     * the alternative language as nullable integers.
     */
    private void rg(IParagraphFormat paragraphProperties, com.belvovio.merger.internal.c.a.s.internal.tm.dk paragraphDefaults) {
        paragraphDefaults.rg(new com.belvovio.merger.internal.c.a.s.internal.tm.rz(false, true, false));
        IPortionFormat defaultPortionFormat = ((ParagraphFormat) paragraphProperties).getPresentation().getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat();
        // When em.rg flags the language id, the fixed value 1049 is used instead of auj's mapping,
        // while the alternative language falls back to 0.
        if (!com.belvovio.merger.internal.c.a.s.ms.System.em.rg(defaultPortionFormat.getLanguageId())) {
            paragraphDefaults.rg(auj.rg(defaultPortionFormat.getLanguageId()).gr());
        } else {
            paragraphDefaults.rg(new com.belvovio.merger.internal.c.a.s.ms.System.mz<Integer>(Integer.valueOf(1049)));
        }
        if (!com.belvovio.merger.internal.c.a.s.ms.System.em.rg(defaultPortionFormat.getAlternativeLanguageId())) {
            paragraphDefaults.xd(auj.rg(defaultPortionFormat.getAlternativeLanguageId()).gr());
        } else {
            paragraphDefaults.xd(new com.belvovio.merger.internal.c.a.s.ms.System.mz<Integer>(Integer.valueOf(0)));
        }
    }

    /**
     * Marks the save as started and gives the options to the context before ly() builds any
     * record.
     */
    private void xd(ISaveOptions options) {
        this.gr_3 = true;
        this.xd_3.rg(options);
        String[] passwordOut = {null};
        ((com.belvovio.merger.internal.c.a.s.internal.vl.v2) rg.rg().get_Item(18L)).rg(passwordOut, 1251);
        String password = passwordOut[0];
        this.xd_3.rg(com.belvovio.merger.internal.c.a.s.internal.rp.vn.z2().a4(password));
        if (com.belvovio.merger.internal.c.a.s.ms.System.vn.er().jy() % 2L == 0L) {
            this.xd_3.rg(new byte[0]);
        }
    }

    /**
     * Fills the first level of style with font indexes from the theme's major fonts, only for
     * values not yet set (i7().xd() or er().xd() false) and only when the theme font exists with a
     * name that em.rg does not flag. Latin uses uf.rg(0, ...) and East Asian uses uf.rg(1, ...),
     * both on context.rg().nq().rg().
     */
    private static void rg(com.belvovio.merger.internal.c.a.s.internal.tm.w1 style, IMasterTheme theme, zbo context) {
        uf encoding = context.rg().nq().rg();
        if (!((com.belvovio.merger.internal.c.a.s.internal.tm.p0) style.a4().get_Item(0)).xd().i7().xd() && theme.getFontScheme().getMajor().getLatinFont() != null && !com.belvovio.merger.internal.c.a.s.ms.System.em.rg(theme.getFontScheme().getMajor().getLatinFont().getFontName())) {
            ((com.belvovio.merger.internal.c.a.s.internal.tm.p0) style.a4().get_Item(0)).xd().xd(new com.belvovio.merger.internal.c.a.s.ms.System.mz<Integer>(Integer.valueOf(encoding.rg(0, theme.getFontScheme().getMajor().getLatinFont()))));
        }
        if (!((com.belvovio.merger.internal.c.a.s.internal.tm.p0) style.a4().get_Item(0)).xd().er().xd() && theme.getFontScheme().getMajor()
                .getEastAsianFont() != null && !com.belvovio.merger.internal.c.a.s.ms.System.em.rg(theme.getFontScheme().getMajor().getEastAsianFont().getFontName())) {
            ((com.belvovio.merger.internal.c.a.s.internal.tm.p0) style.a4().get_Item(0)).xd().gr(new com.belvovio.merger.internal.c.a.s.ms.System.mz<Integer>(Integer.valueOf(encoding.rg(1, theme.getFontScheme().getMajor().getEastAsianFont()))));
        }
    }
}
