/*
 * Handles the operator that opens an inline image's data, holding the image dictionary as
 * alternating name and value operands. Operands come either from parsing or from the constructor
 * that builds them from size, colour and bit depth. On the first getter call they are paired,
 * abbreviated keys and values are expanded to full names through shared lookup tables, and the
 * results are stored in a map. Applying the operator only pushes it on the context's operator
 * stack, where the end-of-image handler later reads this dictionary, and reset discards the map so
 * the next access re-reads the operands.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlineimage;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.collections.FieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.factories.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidValueException;
import com.belvovio.merger.internal.c.a.pd.operators.ID;

public class InlineImageBegin extends OperatorBase {

    /**
     * Volatile so the double-checked test in ensureParsed sees a true written by another thread;
     * syncRoot is the per-instance lock for that check.
     */
    private volatile boolean parsed = false;
    private final Object syncRoot = new Object();
    /**
     * Collection of key-value entries (dictionary).
     */
    private FieldMap<String, XfaPdfStream> entries = null;

    /**
     * Initializes a new instance of the <see cref="InlineImageBegin"/> class.
     */
    public InlineImageBegin() {
        super("ID", false);
    }

    /**
     * Initializes a new instance of the <see cref="InlineImageBegin"/> class.
     *
     * @param width            Width
     * @param height           Height
     * @param color            Color space
     * @param bitsPerComponent Number of bits per component
     */
    public InlineImageBegin(int width, int height, ColorValue color, int bitsPerComponent) {
        // The keyword constructor runs first, so the operator name is set before any operand is
        // added.
        this();
        // Only component counts 1, 3 and 4 map to a colour space; any other count throws
        // InvalidValueException before any further operands are added.
        switch (color.getComponentCount()) {
            case 1: {
                this.addOperand(new NamedOperand("CSName", OperandFactory.createName("CS")));
                this.addOperand(new NamedOperand("CSValue", OperandFactory.createName("G")));
                break;
            }
            case 3: {
                this.addOperand(new NamedOperand("CSName", OperandFactory.createName("CS")));
                this.addOperand(new NamedOperand("CSValue", OperandFactory.createName("RGB")));
                break;
            }
            case 4: {
                this.addOperand(new NamedOperand("CSName", OperandFactory.createName("CS")));
                this.addOperand(new NamedOperand("CSValue", OperandFactory.createName("CMYK")));
                break;
            }
            default: {
                throw new InvalidValueException();
            }
        }

        // Operands are always added in name, value order, which ensureParsed relies on when it
        // pairs index with index + 1; for a 3-component colour the list is CS, RGB, F, Fl, W,
        // width, H, height, BPC, bits, ten operands forming five pairs, all declaring Flate
        // compression.
        this.addOperand(new NamedOperand("FName", OperandFactory.createName("F")));
        this.addOperand(new NamedOperand("FValue", OperandFactory.createName("Fl")));
        this.addOperand(new NamedOperand("WName", OperandFactory.createName("W")));
        this.addOperand(new NamedOperand("WValue", OperandFactory.createNumber(width)));
        this.addOperand(new NamedOperand("HName", OperandFactory.createName("H")));
        this.addOperand(new NamedOperand("HValue", OperandFactory.createNumber(height)));
        this.addOperand(new NamedOperand("BPCName", OperandFactory.createName("BPC")));
        this.addOperand(new NamedOperand("BPCValue", OperandFactory.createNumber(bitsPerComponent)));
    }

    /**
     * Collection of key-value entries (dictionary).
     */
    public FieldMap<String, XfaPdfStream> getEntries() {
        // Created lazily; ensureParsed reaches this inside its lock, so the first parse is the
        // usual creator.
        if (this.entries == null) {
            this.entries = new FieldMap<String, XfaPdfStream>();
        }

        return this.entries;
    }

    /**
     * Replaces the map without touching the parsed flag, so a map set here is not refilled by
     * ensureParsed unless reset has cleared the flag.
     */
    public void setEntries(FieldMap<String, XfaPdfStream> value) {
        this.entries = value;
    }

    /**
     * Holds four lookup tables shared by every instance; each static getter below builds its table
     * on first use.
     */
    private static class Abbreviations {

        /**
         * The key abbreviations.
         */
        private static FieldMap<String, String> keyAbbreviations = null;
        /**
         * The key expansions.
         */
        private static FieldMap<String, String> keyExpansions = null;
        /**
         * The value abbreviations.
         */
        private static FieldMap<String, String> valueAbbreviations = null;
        /**
         * The value expansions.
         */
        private static FieldMap<String, String> valueExpansions = null;
    }

    /**
     * Synchronized on the class and rebuilt whenever the table is null or empty, so after
     * clearCache the next call repopulates it; maps full key names to their inline abbreviations.
     */
    static synchronized FieldMap<String, String> getKeyAbbreviations() {
        if (Abbreviations.keyAbbreviations == null || Abbreviations.keyAbbreviations.size() == 0) {
            FieldMap<String, String> keyAbbreviations = new FieldMap<String, String>();
            keyAbbreviations.addItem("BitsPerComponent", "BPC");
            keyAbbreviations.addItem("ColorSpace", "CS");
            keyAbbreviations.addItem("Decode", "D");
            keyAbbreviations.addItem("DecodeParms", "DP");
            keyAbbreviations.addItem("Filter", "F");
            keyAbbreviations.addItem("Height", "H");
            keyAbbreviations.addItem("ImageMask", "IM");
            keyAbbreviations.addItem("Interpolate", "I");
            keyAbbreviations.addItem("Width", "W");

            Abbreviations.keyAbbreviations = keyAbbreviations;
        }
        return Abbreviations.keyAbbreviations;
    }

    /**
     * Inverts the key table, so "BPC" maps to "BitsPerComponent"; the nested call to
     * getKeyAbbreviations re-enters the same class monitor, which Java allows.
     */
    static synchronized FieldMap<String, String> getKeyExpansions() {
        if (Abbreviations.keyExpansions == null || Abbreviations.keyExpansions.size() == 0) {
            FieldMap<String, String> keyExpansions = new FieldMap<String, String>();
            for (KeyValuePair2<String, String> kvpKeyExpansion : InlineImageBegin.getKeyAbbreviations()) {
                keyExpansions.addItem(kvpKeyExpansion.getValue(), kvpKeyExpansion.getKey());
            }
            Abbreviations.keyExpansions = keyExpansions;
        }
        return Abbreviations.keyExpansions;
    }

    /**
     * Kept apart from the key table because "I" means Interpolate as a key but Indexed as a value.
     */
    static synchronized FieldMap<String, String> getValueAbbreviations() {
        if (Abbreviations.valueAbbreviations == null || Abbreviations.valueAbbreviations.size() == 0) {
            FieldMap<String, String> valueAbbreviations = new FieldMap<String, String>();
            valueAbbreviations.addItem("DeviceGray", "G");
            valueAbbreviations.addItem("DeviceRGB", "RGB");
            valueAbbreviations.addItem("DeviceCMYK", "CMYK");
            valueAbbreviations.addItem("Indexed", "I");
            valueAbbreviations.addItem("ASCIIHexDecode", "AHx");
            valueAbbreviations.addItem("ASCII85Decode", "A85");
            valueAbbreviations.addItem("LZWDecode", "LZW");
            valueAbbreviations.addItem("FlateDecode", "Fl");
            valueAbbreviations.addItem("RunLengthDecode", "RL");
            valueAbbreviations.addItem("CCITTFaxDecode", "CCF");
            valueAbbreviations.addItem("DCTDecode", "DCT");

            Abbreviations.valueAbbreviations = valueAbbreviations;
        }
        return Abbreviations.valueAbbreviations;
    }

    /**
     * Inverse of the value table, so for example "Fl" maps to "FlateDecode" and "G" to
     * "DeviceGray".
     */
    static synchronized FieldMap<String, String> getValueExpansions() {
        if (Abbreviations.valueExpansions == null || Abbreviations.valueExpansions.size() == 0) {
            FieldMap<String, String> valueExpansions = new FieldMap<String, String>();
            for (KeyValuePair2<String, String> kvpValueExpansion : InlineImageBegin.getValueAbbreviations()) {
                valueExpansions.addItem(kvpValueExpansion.getValue(), kvpValueExpansion.getKey());
            }
            Abbreviations.valueExpansions = valueExpansions;
        }
        return Abbreviations.valueExpansions;
    }

    /**
     * Drops all four tables; each getter rebuilds its own on its next call.
     */
    public static void clearCache() {
        Abbreviations.keyAbbreviations = null;
        Abbreviations.keyExpansions = null;
        Abbreviations.valueAbbreviations = null;
        Abbreviations.valueExpansions = null;
    }

    /**
     * Reads the name/value operand pairs into the entries dictionary once.
     */
    private void ensureParsed() {
        if (!this.parsed) {
            synchronized (this.syncRoot) {
                if (!this.parsed) {
                    // Walks the operands two at a time, reading a name at each even index and its
                    // value at the following odd index; the casts assume exactly that layout.
                    for (int index = 0; index < this.getOperandCount(); index += 2) {
                        PdfName name = (PdfName) this.getOperand(index).getValue();
                        XfaPdfStream value = (XfaPdfStream) this.getOperand(index + 1).getValue();
                        // Only name values are expanded; numbers, arrays and other values are
                        // stored as they are, and a name not in the table, such as an already full
                        // "FlateDecode", is kept unchanged.
                        if (value.isName()
                                && InlineImageBegin.getValueExpansions().containsKey(value.toName().getValue())) {
                            /* When serializing dictionary statement of inline
                             * image look up in table of names expansions if it value
                             * exists.
                             */
                            value = OperandFactory.createName(InlineImageBegin.getValueExpansions().getItem(value.toName().getValue()));
                        }

                        /* After serializing parsing abbr. names/values expand to
                         * full names/values.
                         */
                        String matchingKey;
                        // A key missing from the expansion table, such as one already written in
                        // full like "Width", passes through unchanged.
                        if (InlineImageBegin.getKeyExpansions().containsKey(name.getValue())) {
                            matchingKey = InlineImageBegin.getKeyExpansions().getItem(name.getValue());
                        } else {
                            matchingKey = name.getValue();
                        }

                        // Entries are keyed by full names, which is why the getters below look up
                        // "Filter", "Width", "Height" and "BitsPerComponent".
                        this.getEntries().addItem(matchingKey, value);
                    }
                    // Set only after every pair is added, so a thread that skips the lock on a
                    // true flag sees a complete map.
                    this.parsed = true;
                }
            }
        }
    }

    /**
     * Resets the base operator and discards the parsed entries.
     */
    @Override
    public void reset() {
        // Clearing both the flag and the map makes the next getter parse the current operands
        // again instead of returning stale entries.
        super.reset();
        this.parsed = false;
        this.setEntries((FieldMap) null);
    }

    /**
     * Gets the all entries.
     */
    public FieldMap<String, XfaPdfStream> getAllEntries() {
        ensureParsed();
        return this.getEntries();
    }

    /**
     * Gets the name of the filter.
     */
    public String getFilterName() {
        // Returns null when the dictionary has no Filter entry; otherwise the stored value's
        // string form.
        ensureParsed();

        XfaPdfStream lo = this.getEntries().getItem("Filter");

        if (lo != null) {
            return lo.toString();
        } else {
            return null;
        }
    }


    /**
     * Gets bits per component.
     *
     * @return The bits per component.
     */
    public int getBitsPerComponent() {
        // Defaults to 1 when the key is absent; a dictionary built by the sizing constructor
        // always carries the bit depth passed in.
        int lret = 1;
        ensureParsed();
        XfaPdfStream lo = this.getEntries().getItem("BitsPerComponent");
        if (lo != null) {
            lret = lo.toNumber().intValue();
        }

        return lret;
    }


    /**
     * Gets the width of the image.
     *
     * @return The width of the image.
     */
    public int getWidth() {
        // Defaults to 1 when no Width entry exists.
        int lret = 1;
        ensureParsed();
        XfaPdfStream lo = this.getEntries().getItem("Width");
        if (lo != null) {
            lret = lo.toNumber().intValue();
        }

        return lret;
    }

    /**
     * Gets the height of the image.
     *
     * @return The height of the image.
     */
    public int getHeight() {
        // Defaults to 1 when no Height entry exists.
        int lret = 1;
        ensureParsed();
        XfaPdfStream lo = this.getEntries().getItem("Height");
        if (lo != null) {
            lret = lo.toNumber().intValue();
        }

        return lret;
    }


    /**
     * Is operand count validated?
     *
     * @return Returns true if operand number is valid, otherwise return false.
     */
    @Override
    protected boolean isOperandCountValid() {
        // Any operand count is accepted because the dictionary can hold any number of entries.
        return true;
    }

    // Apply operator to context.

    /**
     * Evaluates the given context.
     *
     * @param context Operator Context
     */
    @Override
    protected void apply(OperatorContext context) {
        // Nothing is drawn here; the operator waits on the stack so the end-of-image handler can
        // peek it and read its entries.
        context.getOperatorStack().push(this);
    }

    /**
     * Return operator for current operator base type.
     *
     * @param index Index
     * @return Operator for instruction from content stream
     */
    @Override
    public Operator createOperator(int index) {
        // Wraps this handler in the ID operator at the given instruction index.
        return new ID(index, this);
    }
}
