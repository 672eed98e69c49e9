/*
 * Models a CSS value as an indexed collection of field codes, each pairing an integer kind from
 * FieldCodeType with the CSS value it came from. The constructor passes the source to the base
 * class and starts with an empty list, which the size, emptiness and index accessors read. Each
 * code subclass fixes its kind in its constructor and is built through a package-private factory;
 * StringCode also derives and caches unquoted text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.CssValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.system.Bitmap2;

public class FieldCodeCollection extends PropertyValue {
    /**
     * Backing list of codes in order; get reads by position through get_Item.
     */
    private final ItemList<FieldCode> items;

    private FieldCodeCollection(CssValue source) {
        super(source);
        items = new ItemList<FieldCode>();
    }

    public static FieldCodeCollection create(final CssValue source) {
        return new FieldCodeCollection(source);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public FieldCode get(int index) {
        return items.get_Item(index);
    }

    /**
     * Integer kinds for field codes; the kinds are plain int constants, and the private
     * constructor prevents instances.
     */
    public static final class FieldCodeType extends Bitmap2 {
        public static final int STRING = 0;
        public static final int COUNTER = 1;
        public static final int CONTENT = 2;
        public static final int CONTENT_BEFORE = 3;
        public static final int CONTENT_AFTER = 4;
        public static final int CONTENT_FIRST_LETTER = 5;

        static {
            // The static block registers the name-to-value table with Bitmap2 when the class is
            // first initialized.
            Bitmap2.register(new TypeRegistration());
        }

        private FieldCodeType() {
        }

        private static final class TypeRegistration extends Bitmap2.ConstantSet {
            TypeRegistration() {
                // Registration is for FieldCodeType with Integer as the value type, and each
                // constant is added as a long under its name, so Counter maps to 1.
                super(FieldCodeType.class, Integer.class);
                addConstant("String", (long) STRING);
                addConstant("Counter", (long) COUNTER);
                addConstant("Content", (long) CONTENT);
                addConstant("ContentBefore", (long) CONTENT_BEFORE);
                addConstant("ContentAfter", (long) CONTENT_AFTER);
                addConstant("ContentFirstLetter", (long) CONTENT_FIRST_LETTER);
            }
        }
    }


    /**
     * Base code: type is one of the FieldCodeType ints, and source is the CSS value whose text
     * toString returns.
     */
    public static class FieldCode {
        private final CssValue source;
        private final int type;

        FieldCode(int type, CssValue source) {
            this.source = source;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Package-private, so only code in this package can read the raw CSS value.
         */
        CssValue getSource() {
            return source;
        }

        @Override
        public String toString() {
            return source.getCssText();
        }
    }


    /**
     * Each subclass below passes its fixed kind to the base constructor, so getType tells them
     * apart; here it is CONTENT, which is 2.
     */
    public static class ContentCode extends FieldCode {
        private ContentCode(CssValue source) {
            super(FieldCodeType.CONTENT, source);
        }

        static ContentCode create(CssValue source) {
            return new ContentCode(source);
        }
    }


    public static class ContentFirstLetterCode extends FieldCode {
        private ContentFirstLetterCode(CssValue source) {
            super(FieldCodeType.CONTENT_FIRST_LETTER, source);
        }

        static ContentFirstLetterCode create(CssValue source) {
            return new ContentFirstLetterCode(source);
        }
    }


    public static class ContentAfterCode extends FieldCode {
        private ContentAfterCode(CssValue source) {
            super(FieldCodeType.CONTENT_AFTER, source);
        }

        static ContentAfterCode create(CssValue source) {
            return new ContentAfterCode(source);
        }
    }


    public static class ContentBeforeCode extends FieldCode {
        private ContentBeforeCode(CssValue source) {
            super(FieldCodeType.CONTENT_BEFORE, source);
        }

        static ContentBeforeCode create(CssValue source) {
            return new ContentBeforeCode(source);
        }
    }


    public static class StringCode extends FieldCode {
        /**
         * Cache for the unquoted text; null until getText first runs.
         */
        private String text;

        private StringCode(CssValue source) {
            super(FieldCodeType.STRING, source);
        }

        static StringCode create(CssValue source) {
            return new StringCode(source);
        }

        public String getText() {
            // Reads the field once into a local and fills the cache on the first call; later calls
            // return the stored string without trimming again.
            String _text = text;
            if (_text == null) {
                // strip surrounding quotes once and cache the result
                _text = StringHelper.trim(getSource().getCssText(), new char[] {'\'', '"'});
                text = _text;
            }

            return _text;
        }
    }
}
