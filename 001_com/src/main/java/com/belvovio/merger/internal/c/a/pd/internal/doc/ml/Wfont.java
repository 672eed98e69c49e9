/*
 * Converts one binary font-table entry into a WordprocessingML font description and exposes it as
 * XML attributes and child elements. accept fills the fields from the source entry. It remaps the
 * family and pitch codes, splits the signature into six 32-bit values and truncates the name. When
 * a writer and a matching font entry are supplied, it also extracts embedded font bytes and asks
 * the writer for a key and id. getAttributes and getElements only read these fields, so accept
 * must run first.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.wordbinary.FontEntry;
import com.belvovio.merger.internal.c.a.pd.internal.wordbinary.HotkeyPrefix;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BitConverter2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader;

public class Wfont implements IXmlWordProperties
{
    public String getName() {
        return this.name;
    }

    public void setName(final String value) {
        this.name = value;
    }

    public String getAltName()
    {
        return this.altName;
    }

    public void setAltName(final String value)
    {
        this.altName = value;
    }

    private String altName;
    /**
     * Copied from the source PANOSE data; getElements omits the panose1 element while this is
     * null.
     */
    private byte[] panose1;
    private WucharHexNumberType charset;
    private MarkdownSyntaxHelper family;
    private WonOfType notTrueType;
    private Vp8Residual pitch;
    private Wsig sig;
    private String name;
    private WembedRegular embedRegular;

    /**
     * family and pitch are created here because accept only calls setValue on them, and codes
     * outside its switches leave whatever value they start with.
     */
    public Wfont() {
        this.family = new MarkdownSyntaxHelper();
        this.pitch = new Vp8Residual();
    }

    public void accept(final HotkeyPrefix ft, final OpenXmlDocumentWriter writer, final FontEntry fontEntry) {
        // A null or empty alternate name leaves the current value, so a new instance keeps null.
        if (ft.getAltName() != null && ft.getAltName().length() > 0) {
            this.altName = ft.getAltName();
        }
        this.panose1 = ft.getPanose().toByteArray();
        this.charset = new WucharHexNumberType(ft.getCharset());
        // Source family codes are reordered: 0→5, 1→2, 2→4, 3→1, 4→3, 5→0; any other code leaves
        // family unchanged.
        switch (ft.getFamilyInfo().getFamily()) {
            case 0: {
                this.family.setValue(5);
                break;
            }
            case 1: {
                this.family.setValue(2);
                break;
            }
            case 2: {
                this.family.setValue(4);
                break;
            }
            case 3: {
                this.family.setValue(1);
                break;
            }
            case 4: {
                this.family.setValue(3);
                break;
            }
            case 5: {
                this.family.setValue(0);
                break;
            }
        }
        // Stored inverted: a TrueType source font gives false.
        this.notTrueType = new WonOfType(!ft.getFamilyInfo().isTrueType());
        // Pitch codes are reordered: 0→2, 1→0, 2→1; other codes leave pitch unchanged.
        switch (ft.getFamilyInfo().getPitch()) {
            case 0: {
                this.pitch.setValue(2);
                break;
            }
            case 1: {
                this.pitch.setValue(0);
                break;
            }
            case 2: {
                this.pitch.setValue(1);
                break;
            }
        }
        (this.sig = new Wsig()).setUsb0(new WlongHexNumberType(BitConverter2.toUInt32(ft.getSignature(), 0)));
        // The signature is read as six unsigned 32-bit values at offsets 0, 4, 8, 12, 16 and 20,
        // so it needs at least 24 bytes; the first four fill usb0–usb3 and the last two fill csb0
        // and csb1.
        this.sig.setUsb1(new WlongHexNumberType(BitConverter2.toUInt32(ft.getSignature(), 4)));
        this.sig.setUsb2(new WlongHexNumberType(BitConverter2.toUInt32(ft.getSignature(), 8)));
        this.sig.setUsb3(new WlongHexNumberType(BitConverter2.toUInt32(ft.getSignature(), 12)));
        this.sig.setCsb0(new WlongHexNumberType(BitConverter2.toUInt32(ft.getSignature(), 16)));
        this.sig.setCsb1(new WlongHexNumberType(BitConverter2.toUInt32(ft.getSignature(), 20)));
        this.name = ft.getName();
        // Names longer than 31 characters keep only their first 31, so a 40-character name loses
        // its last 9; getFontKeyAndId below receives this shortened name.
        if (this.name.length() > 31) {
            this.name = StringHelper.substring(this.name, 0, 31);
        }
        // Embedding needs a writer, an entry whose reference equals 0xFFFFFFFF and a data stream;
        // otherwise embedRegular stays null.
        if (writer != null && fontEntry != null && fontEntry.getReference() == 4294967295L && fontEntry.data != null) {
            // The stream is rewound because its two unsigned 32-bit header values sit at its
            // start.
            fontEntry.data.setPosition(0L);
            final BinaryReader br = new BinaryReader(fontEntry.data);
            final long offLong = br.readUInt32();
            final long ffdataLong = br.readUInt32();
            final long off = offLong & 0xffffffffL;
            final long ffdata = ffdataLong & 0xffffffffL;
            final long streamLength = br.getBaseStream().getLength();
            // off acts as the end offset of the font bytes and ffdata as their length, so the
            // check keeps the start non-negative, the end inside the stream and the length
            // castable to int; off 1000 and ffdata 600 read bytes 400 to 999.
            if (ffdata <= off && off <= streamLength && ffdata <= Integer.MAX_VALUE) {
                this.embedRegular = new WembedRegular();
                br.getBaseStream().setPosition(off - ffdata);
                final byte[] fontData = br.readBytes((int)ffdata);
                // Single-element arrays act as out-parameters that getFontKeyAndId fills.
                final String[] fontKey = { null };
                final String[] id = { null };
                writer.getFontKeyAndId(this.name, fontData, fontKey, id);
                this.embedRegular.setFontKey(fontKey[0]);
                this.embedRegular.setId(id[0]);
            }
        }
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[] { new XmlWordAttribute("name", this.name) };
    }

    @Override
    public XmlWordElement[] getElements() {
        // Elements are added in a fixed order; only panose1 is skipped when absent, while altName
        // and embedRegular are added even when null.
        final List2<XmlWordElement> elementList = new List2<XmlWordElement>();
        elementList.addItem(new XmlWordElement("altName", this.altName));
        if (this.panose1 != null) {
            elementList.addItem(new XmlWordElement("panose1", new Panose(this.panose1)));
        }
        elementList.addItem(new XmlWordElement("charset", this.charset));
        elementList.addItem(new XmlWordElement("family", this.family));
        elementList.addItem(new XmlWordElement("notTrueType", this.notTrueType));
        elementList.addItem(new XmlWordElement("pitch", this.pitch));
        elementList.addItem(new XmlWordElement("sig", this.sig));
        elementList.addItem(new XmlWordElement("embedRegular", this.embedRegular));
        final XmlWordElement[] xmlWordElements = new XmlWordElement[elementList.size()];
        for (int i = 0; i < elementList.size(); ++i) {
            xmlWordElements[i] = elementList.get_Item(i);
        }
        return xmlWordElements;
    }
}
