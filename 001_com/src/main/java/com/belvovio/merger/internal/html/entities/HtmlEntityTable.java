/*
 * Holds a fixed list of HTML entity names, each paired with a decimal numeric character reference,
 * behind one shared instance, and finds which name begins at a given position in a text. The list
 * can be walked in insertion order or joined into one string by joinValues. On its first call,
 * matchEntity groups the names by first character; each deeper trie level is grouped only when a
 * match first reaches it. A match moves a cursor one character per trie level and writes the
 * longest name found into the first element of a caller-supplied array.
 */
package com.belvovio.merger.internal.html.entities;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.text.TextBuilder;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;

/**
 * Iterating the table yields the entries in the order createEntries adds them, and that order
 * decides both the joinValues output and which entry wins when two share a name.
 */
public class HtmlEntityTable implements IGenericEnumerable<HtmlEntity> {
    /**
     * Filled once per table object from the static list builder, and read by iterator, joinValues
     * and the first trie build.
     */
    private final IGenericList<HtmlEntity> entries = createEntries();
    /**
     * Top trie level, keyed by the first character of each name; it stays null until the first
     * matchEntity call and is reused after that.
     */
    private Dictionary<Character, EntityNode> root;
    /**
     * The constructor is private, so this is the only table, and every caller shares its lazily
     * built trie.
     */
    public static final HtmlEntityTable instance = new HtmlEntityTable();

    /**
     * Builds a new list of 252 entries in a fixed order; the names are case-sensitive, so "Aring"
     * and "aring" are separate entries and end up in separate trie branches.
     */
    private static IGenericList<HtmlEntity> createEntries() {
        IGenericList list = new List();
        // Each value keeps the full reference text, ampersand and semicolon included, so
        // joinValues emits it unchanged.
        list.addItem(new HtmlEntity("nbsp", "&#160;"));
        list.addItem(new HtmlEntity("iexcl", "&#161;"));
        list.addItem(new HtmlEntity("cent", "&#162;"));
        list.addItem(new HtmlEntity("pound", "&#163;"));
        list.addItem(new HtmlEntity("curren", "&#164;"));
        list.addItem(new HtmlEntity("yen", "&#165;"));
        list.addItem(new HtmlEntity("brvbar", "&#166;"));
        list.addItem(new HtmlEntity("sect", "&#167;"));
        list.addItem(new HtmlEntity("uml", "&#168;"));
        list.addItem(new HtmlEntity("copy", "&#169;"));
        list.addItem(new HtmlEntity("ordf", "&#170;"));
        list.addItem(new HtmlEntity("laquo", "&#171;"));
        list.addItem(new HtmlEntity("not", "&#172;"));
        list.addItem(new HtmlEntity("shy", "&#173;"));
        list.addItem(new HtmlEntity("reg", "&#174;"));
        list.addItem(new HtmlEntity("macr", "&#175;"));
        list.addItem(new HtmlEntity("deg", "&#176;"));
        list.addItem(new HtmlEntity("plusmn", "&#177;"));
        list.addItem(new HtmlEntity("sup2", "&#178;"));
        list.addItem(new HtmlEntity("sup3", "&#179;"));
        list.addItem(new HtmlEntity("acute", "&#180;"));
        list.addItem(new HtmlEntity("micro", "&#181;"));
        list.addItem(new HtmlEntity("para", "&#182;"));
        list.addItem(new HtmlEntity("middot", "&#183;"));
        list.addItem(new HtmlEntity("cedil", "&#184;"));
        list.addItem(new HtmlEntity("sup1", "&#185;"));
        list.addItem(new HtmlEntity("ordm", "&#186;"));
        list.addItem(new HtmlEntity("raquo", "&#187;"));
        list.addItem(new HtmlEntity("frac14", "&#188;"));
        list.addItem(new HtmlEntity("frac12", "&#189;"));
        list.addItem(new HtmlEntity("frac34", "&#190;"));
        list.addItem(new HtmlEntity("iquest", "&#191;"));
        list.addItem(new HtmlEntity("Agrave", "&#192;"));
        list.addItem(new HtmlEntity("Aacute", "&#193;"));
        list.addItem(new HtmlEntity("Acirc", "&#194;"));
        list.addItem(new HtmlEntity("Atilde", "&#195;"));
        list.addItem(new HtmlEntity("Auml", "&#196;"));
        list.addItem(new HtmlEntity("Aring", "&#197;"));
        list.addItem(new HtmlEntity("AElig", "&#198;"));
        list.addItem(new HtmlEntity("Ccedil", "&#199;"));
        list.addItem(new HtmlEntity("Egrave", "&#200;"));
        list.addItem(new HtmlEntity("Eacute", "&#201;"));
        list.addItem(new HtmlEntity("Ecirc", "&#202;"));
        list.addItem(new HtmlEntity("Euml", "&#203;"));
        list.addItem(new HtmlEntity("Igrave", "&#204;"));
        list.addItem(new HtmlEntity("Iacute", "&#205;"));
        list.addItem(new HtmlEntity("Icirc", "&#206;"));
        list.addItem(new HtmlEntity("Iuml", "&#207;"));
        list.addItem(new HtmlEntity("ETH", "&#208;"));
        list.addItem(new HtmlEntity("Ntilde", "&#209;"));
        list.addItem(new HtmlEntity("Ograve", "&#210;"));
        list.addItem(new HtmlEntity("Oacute", "&#211;"));
        list.addItem(new HtmlEntity("Ocirc", "&#212;"));
        list.addItem(new HtmlEntity("Otilde", "&#213;"));
        list.addItem(new HtmlEntity("Ouml", "&#214;"));
        list.addItem(new HtmlEntity("times", "&#215;"));
        list.addItem(new HtmlEntity("Oslash", "&#216;"));
        list.addItem(new HtmlEntity("Ugrave", "&#217;"));
        list.addItem(new HtmlEntity("Uacute", "&#218;"));
        list.addItem(new HtmlEntity("Ucirc", "&#219;"));
        list.addItem(new HtmlEntity("Uuml", "&#220;"));
        list.addItem(new HtmlEntity("Yacute", "&#221;"));
        list.addItem(new HtmlEntity("THORN", "&#222;"));
        list.addItem(new HtmlEntity("szlig", "&#223;"));
        list.addItem(new HtmlEntity("agrave", "&#224;"));
        list.addItem(new HtmlEntity("aacute", "&#225;"));
        list.addItem(new HtmlEntity("acirc", "&#226;"));
        list.addItem(new HtmlEntity("atilde", "&#227;"));
        list.addItem(new HtmlEntity("auml", "&#228;"));
        list.addItem(new HtmlEntity("aring", "&#229;"));
        list.addItem(new HtmlEntity("aelig", "&#230;"));
        list.addItem(new HtmlEntity("ccedil", "&#231;"));
        list.addItem(new HtmlEntity("egrave", "&#232;"));
        list.addItem(new HtmlEntity("eacute", "&#233;"));
        list.addItem(new HtmlEntity("ecirc", "&#234;"));
        list.addItem(new HtmlEntity("euml", "&#235;"));
        list.addItem(new HtmlEntity("igrave", "&#236;"));
        list.addItem(new HtmlEntity("iacute", "&#237;"));
        list.addItem(new HtmlEntity("icirc", "&#238;"));
        list.addItem(new HtmlEntity("iuml", "&#239;"));
        list.addItem(new HtmlEntity("eth", "&#240;"));
        list.addItem(new HtmlEntity("ntilde", "&#241;"));
        list.addItem(new HtmlEntity("ograve", "&#242;"));
        list.addItem(new HtmlEntity("oacute", "&#243;"));
        list.addItem(new HtmlEntity("ocirc", "&#244;"));
        list.addItem(new HtmlEntity("otilde", "&#245;"));
        list.addItem(new HtmlEntity("ouml", "&#246;"));
        list.addItem(new HtmlEntity("divide", "&#247;"));
        list.addItem(new HtmlEntity("oslash", "&#248;"));
        list.addItem(new HtmlEntity("ugrave", "&#249;"));
        list.addItem(new HtmlEntity("uacute", "&#250;"));
        list.addItem(new HtmlEntity("ucirc", "&#251;"));
        list.addItem(new HtmlEntity("uuml", "&#252;"));
        list.addItem(new HtmlEntity("yacute", "&#253;"));
        list.addItem(new HtmlEntity("thorn", "&#254;"));
        list.addItem(new HtmlEntity("yuml", "&#255;"));
        list.addItem(new HtmlEntity("fnof", "&#402;"));
        list.addItem(new HtmlEntity("Alpha", "&#913;"));
        list.addItem(new HtmlEntity("Beta", "&#914;"));
        list.addItem(new HtmlEntity("Gamma", "&#915;"));
        list.addItem(new HtmlEntity("Delta", "&#916;"));
        list.addItem(new HtmlEntity("Epsilon", "&#917;"));
        list.addItem(new HtmlEntity("Zeta", "&#918;"));
        list.addItem(new HtmlEntity("Eta", "&#919;"));
        list.addItem(new HtmlEntity("Theta", "&#920;"));
        list.addItem(new HtmlEntity("Iota", "&#921;"));
        list.addItem(new HtmlEntity("Kappa", "&#922;"));
        list.addItem(new HtmlEntity("Lambda", "&#923;"));
        list.addItem(new HtmlEntity("Mu", "&#924;"));
        list.addItem(new HtmlEntity("Nu", "&#925;"));
        list.addItem(new HtmlEntity("Xi", "&#926;"));
        list.addItem(new HtmlEntity("Omicron", "&#927;"));
        list.addItem(new HtmlEntity("Pi", "&#928;"));
        list.addItem(new HtmlEntity("Rho", "&#929;"));
        list.addItem(new HtmlEntity("Sigma", "&#931;"));
        list.addItem(new HtmlEntity("Tau", "&#932;"));
        list.addItem(new HtmlEntity("Upsilon", "&#933;"));
        list.addItem(new HtmlEntity("Phi", "&#934;"));
        list.addItem(new HtmlEntity("Chi", "&#935;"));
        list.addItem(new HtmlEntity("Psi", "&#936;"));
        list.addItem(new HtmlEntity("Omega", "&#937;"));
        list.addItem(new HtmlEntity("alpha", "&#945;"));
        list.addItem(new HtmlEntity("beta", "&#946;"));
        list.addItem(new HtmlEntity("gamma", "&#947;"));
        list.addItem(new HtmlEntity("delta", "&#948;"));
        list.addItem(new HtmlEntity("epsilon", "&#949;"));
        list.addItem(new HtmlEntity("zeta", "&#950;"));
        list.addItem(new HtmlEntity("eta", "&#951;"));
        list.addItem(new HtmlEntity("theta", "&#952;"));
        list.addItem(new HtmlEntity("iota", "&#953;"));
        list.addItem(new HtmlEntity("kappa", "&#954;"));
        list.addItem(new HtmlEntity("lambda", "&#955;"));
        list.addItem(new HtmlEntity("mu", "&#956;"));
        list.addItem(new HtmlEntity("nu", "&#957;"));
        list.addItem(new HtmlEntity("xi", "&#958;"));
        list.addItem(new HtmlEntity("omicron", "&#959;"));
        list.addItem(new HtmlEntity("pi", "&#960;"));
        list.addItem(new HtmlEntity("rho", "&#961;"));
        list.addItem(new HtmlEntity("sigmaf", "&#962;"));
        list.addItem(new HtmlEntity("sigma", "&#963;"));
        list.addItem(new HtmlEntity("tau", "&#964;"));
        list.addItem(new HtmlEntity("upsilon", "&#965;"));
        list.addItem(new HtmlEntity("phi", "&#966;"));
        list.addItem(new HtmlEntity("chi", "&#967;"));
        list.addItem(new HtmlEntity("psi", "&#968;"));
        list.addItem(new HtmlEntity("omega", "&#969;"));
        list.addItem(new HtmlEntity("thetasym", "&#977;"));
        list.addItem(new HtmlEntity("upsih", "&#978;"));
        list.addItem(new HtmlEntity("piv", "&#982;"));
        list.addItem(new HtmlEntity("bull", "&#8226;"));
        list.addItem(new HtmlEntity("hellip", "&#8230;"));
        list.addItem(new HtmlEntity("prime", "&#8242;"));
        list.addItem(new HtmlEntity("Prime", "&#8243;"));
        list.addItem(new HtmlEntity("oline", "&#8254;"));
        list.addItem(new HtmlEntity("frasl", "&#8260;"));
        list.addItem(new HtmlEntity("weierp", "&#8472;"));
        list.addItem(new HtmlEntity("image", "&#8465;"));
        list.addItem(new HtmlEntity("real", "&#8476;"));
        list.addItem(new HtmlEntity("trade", "&#8482;"));
        list.addItem(new HtmlEntity("alefsym", "&#8501;"));
        list.addItem(new HtmlEntity("larr", "&#8592;"));
        list.addItem(new HtmlEntity("uarr", "&#8593;"));
        list.addItem(new HtmlEntity("rarr", "&#8594;"));
        list.addItem(new HtmlEntity("darr", "&#8595;"));
        list.addItem(new HtmlEntity("harr", "&#8596;"));
        list.addItem(new HtmlEntity("crarr", "&#8629;"));
        list.addItem(new HtmlEntity("lArr", "&#8656;"));
        list.addItem(new HtmlEntity("uArr", "&#8657;"));
        list.addItem(new HtmlEntity("rArr", "&#8658;"));
        list.addItem(new HtmlEntity("dArr", "&#8659;"));
        list.addItem(new HtmlEntity("hArr", "&#8660;"));
        list.addItem(new HtmlEntity("forall", "&#8704;"));
        list.addItem(new HtmlEntity("part", "&#8706;"));
        list.addItem(new HtmlEntity("exist", "&#8707;"));
        list.addItem(new HtmlEntity("empty", "&#8709;"));
        list.addItem(new HtmlEntity("nabla", "&#8711;"));
        list.addItem(new HtmlEntity("isin", "&#8712;"));
        list.addItem(new HtmlEntity("notin", "&#8713;"));
        list.addItem(new HtmlEntity("ni", "&#8715;"));
        list.addItem(new HtmlEntity("prod", "&#8719;"));
        list.addItem(new HtmlEntity("sum", "&#8721;"));
        list.addItem(new HtmlEntity("minus", "&#8722;"));
        list.addItem(new HtmlEntity("lowast", "&#8727;"));
        list.addItem(new HtmlEntity("radic", "&#8730;"));
        list.addItem(new HtmlEntity("prop", "&#8733;"));
        list.addItem(new HtmlEntity("infin", "&#8734;"));
        list.addItem(new HtmlEntity("ang", "&#8736;"));
        list.addItem(new HtmlEntity("and", "&#8743;"));
        list.addItem(new HtmlEntity("or", "&#8744;"));
        list.addItem(new HtmlEntity("cap", "&#8745;"));
        list.addItem(new HtmlEntity("cup", "&#8746;"));
        list.addItem(new HtmlEntity("int", "&#8747;"));
        list.addItem(new HtmlEntity("there4", "&#8756;"));
        list.addItem(new HtmlEntity("sim", "&#8764;"));
        list.addItem(new HtmlEntity("cong", "&#8773;"));
        list.addItem(new HtmlEntity("asymp", "&#8776;"));
        list.addItem(new HtmlEntity("ne", "&#8800;"));
        list.addItem(new HtmlEntity("equiv", "&#8801;"));
        list.addItem(new HtmlEntity("le", "&#8804;"));
        list.addItem(new HtmlEntity("ge", "&#8805;"));
        list.addItem(new HtmlEntity("sub", "&#8834;"));
        list.addItem(new HtmlEntity("sup", "&#8835;"));
        list.addItem(new HtmlEntity("nsub", "&#8836;"));
        list.addItem(new HtmlEntity("sube", "&#8838;"));
        list.addItem(new HtmlEntity("supe", "&#8839;"));
        list.addItem(new HtmlEntity("oplus", "&#8853;"));
        list.addItem(new HtmlEntity("otimes", "&#8855;"));
        list.addItem(new HtmlEntity("perp", "&#8869;"));
        list.addItem(new HtmlEntity("sdot", "&#8901;"));
        list.addItem(new HtmlEntity("lceil", "&#8968;"));
        list.addItem(new HtmlEntity("rceil", "&#8969;"));
        list.addItem(new HtmlEntity("lfloor", "&#8970;"));
        list.addItem(new HtmlEntity("rfloor", "&#8971;"));
        list.addItem(new HtmlEntity("lang", "&#9001;"));
        list.addItem(new HtmlEntity("rang", "&#9002;"));
        list.addItem(new HtmlEntity("loz", "&#9674;"));
        list.addItem(new HtmlEntity("spades", "&#9824;"));
        list.addItem(new HtmlEntity("clubs", "&#9827;"));
        list.addItem(new HtmlEntity("hearts", "&#9829;"));
        list.addItem(new HtmlEntity("diams", "&#9830;"));
        // The markup-significant names come after the symbol groups, so their values also appear
        // in that position in the joinValues output.
        list.addItem(new HtmlEntity("quot", "&#34;"));
        list.addItem(new HtmlEntity("amp", "&#38;"));
        list.addItem(new HtmlEntity("lt", "&#60;"));
        list.addItem(new HtmlEntity("gt", "&#62;"));
        list.addItem(new HtmlEntity("OElig", "&#338;"));
        list.addItem(new HtmlEntity("oelig", "&#339;"));
        list.addItem(new HtmlEntity("Scaron", "&#352;"));
        list.addItem(new HtmlEntity("scaron", "&#353;"));
        list.addItem(new HtmlEntity("Yuml", "&#376;"));
        list.addItem(new HtmlEntity("circ", "&#710;"));
        list.addItem(new HtmlEntity("tilde", "&#732;"));
        list.addItem(new HtmlEntity("ensp", "&#8194;"));
        list.addItem(new HtmlEntity("emsp", "&#8195;"));
        list.addItem(new HtmlEntity("thinsp", "&#8201;"));
        list.addItem(new HtmlEntity("zwnj", "&#8204;"));
        list.addItem(new HtmlEntity("zwj", "&#8205;"));
        list.addItem(new HtmlEntity("lrm", "&#8206;"));
        list.addItem(new HtmlEntity("rlm", "&#8207;"));
        list.addItem(new HtmlEntity("ndash", "&#8211;"));
        list.addItem(new HtmlEntity("mdash", "&#8212;"));
        list.addItem(new HtmlEntity("lsquo", "&#8216;"));
        list.addItem(new HtmlEntity("rsquo", "&#8217;"));
        list.addItem(new HtmlEntity("sbquo", "&#8218;"));
        list.addItem(new HtmlEntity("ldquo", "&#8220;"));
        list.addItem(new HtmlEntity("rdquo", "&#8221;"));
        list.addItem(new HtmlEntity("bdquo", "&#8222;"));
        list.addItem(new HtmlEntity("dagger", "&#8224;"));
        list.addItem(new HtmlEntity("Dagger", "&#8225;"));
        list.addItem(new HtmlEntity("permil", "&#8240;"));
        list.addItem(new HtmlEntity("lsaquo", "&#8249;"));
        list.addItem(new HtmlEntity("rsaquo", "&#8250;"));
        list.addItem(new HtmlEntity("euro", "&#8364;"));
        return (IGenericList<HtmlEntity>)list;
    }

    /**
     * Private so that instance is the sole table; the entry list comes from the field initializer,
     * not from here.
     */
    private HtmlEntityTable() {
    }

    @Override
    public final IGenericEnumerator<HtmlEntity> iterator() {
        // Hands out the backing list's own enumerator rather than a snapshot, so a walk follows
        // the list as it currently stands.
        return (IGenericEnumerator<HtmlEntity>)this.entries.iterator();
    }

    /**
     * Concatenates every value in list order with no separator. The first two entries alone give
     * "&#160;&#161;"; an empty table gives "".
     */
    public final String joinValues() {
        // The builder starts empty, so a table with no entries yields an empty string.
        final TextBuilder sb = new TextBuilder();
        final IGenericEnumerator<HtmlEntity> enumerator = this.iterator();
        try {
            while (enumerator.hasNext()) {
                final HtmlEntity e = enumerator.next();
                sb.append(e.getValue());
            }
        }
        finally {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block makes that happen even if reading an entry throws.
            if (ObjectConverter.isInstanceOf((Object)enumerator, (Class)IDisposable.class)) {
                ((IDisposable)enumerator).dispose();
            }
        }
        return sb.toString();
    }

    // Matches an entity name starting after the given index; a '#' there counts as a numeric reference.
    public final boolean matchEntity(final String text, final int start, final HtmlEntity[] entity) {
        // The first call builds only the top level; each deeper level is built by the node the
        // first time a match reaches it.
        if (this.root == null) {
            // Whether the top level is terminal is not kept, so a name ending at position 0 could
            // never be reported.
            final boolean[] terminal = { false };
            this.root = EntityNode.buildChildren(this.entries, 0, terminal, entity);
        }
        // Clears whatever the root build wrote into the array, and any value left by an earlier
        // call, so that every early false return leaves null.
        entity[0] = null;
        // The cursor skips the character at start, so start should point at the '&'. For "&amp;"
        // with start 0, the first character examined is 'a'.
        final KeyCursor cursor = new KeyCursor(text, start);
        // A text with nothing after start, such as "&" at index 0, cannot hold a name.
        if (!cursor.hasNext()) {
            return false;
        }
        // The first character picks a branch; a character that no name begins with ends the match
        // here.
        if (!this.root.containsKey(cursor.currentChar())) {
            // The return is true while the array stays null, so the caller must tell a numeric
            // reference from a named match by checking for null.
            if (cursor.currentChar() == '#') {
                return true;
            }
            return false;
        }
        else {
            final EntityNode child = this.root.get_Item(cursor.currentChar());
            // When the text ends right after the first name character, as in "&n", the method
            // returns false before the branch is tried, even if that character alone could
            // complete a name.
            if (!cursor.hasNext()) {
                return false;
            }
            // The longest name that matches is reported, and no ';' is required. "&notin;"
            // therefore resolves to "notin", and "&notx" to "not".
            return child.matchFrom(cursor, entity);
        }
    }

    // Steps through the text one character at a time, beginning after the start index.
    private static class KeyCursor implements IGenericEnumerator
    {
        /**
         * The whole input text; only characters after start are ever examined as name characters.
         */
        private String text;
        private int start;
        /**
         * Starts at start, so currentChar gives the character at start until hasNext first
         * advances.
         */
        private int position;

        public KeyCursor(final String text, final int start) {
            this.text = text;
            this.start = start;
            this.position = this.start;
        }

        @Override
        public final boolean hasNext() {
            // Advances and reports true only when another character exists, so each true result
            // moves exactly one step; at the last character it returns false and leaves the
            // position where it is.
            if (this.position + 1 < this.text.length()) {
                ++this.position;
                return true;
            }
            return false;
        }

        @Override
        public final void reset() {
            // Returns to the start index, so the next hasNext moves back to the first character
            // after start.
            this.position = this.start;
        }

        public final Character currentChar() {
            return this.text.charAt(this.position);
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            // Returns the current character without advancing; only hasNext moves the position.
            return this.currentChar();
        }
    }

    // Trie node over entity names; its children are built lazily from the pending entries.
    private static class EntityNode
    {
        /**
         * Index, within the name, of this node's key character; the children are therefore keyed
         * by the character at depth + 1.
         */
        private int depth;
        private char key;
        /**
         * Entries whose names share the prefix leading to this node, in list order; build groups
         * them by their next character.
         */
        private IGenericList<HtmlEntity> pending;
        /**
         * Null until build runs, so any read must go through a path that checks built first.
         */
        private Dictionary<Character, EntityNode> children;
        /**
         * Set by build to the first pending entry whose name has exactly depth + 1 characters, so
         * that name ends at this node.
         */
        private HtmlEntity entity;
        private boolean terminal;
        /**
         * Makes build run at most once per node; entries added with addEntry after that are not
         * seen by children or terminal.
         */
        private boolean built;

        /**
         * Created by buildChildren with depth equal to the name index it was grouped on; pending
         * starts empty and is filled through addEntry.
         */
        public EntityNode(final char key, final int depth) {
            this.key = key;
            this.depth = depth;
            this.pending = (IGenericList<HtmlEntity>)new List();
        }

        public final void addEntry(final HtmlEntity entity) {
            this.pending.addItem(entity);
        }

        /**
         * Asking whether a name ends here builds this node's children as a side effect.
         */
        public final boolean isTerminal() {
            if (!this.built) {
                this.build();
            }
            return this.terminal;
        }

        /**
         * Expects the cursor on the character at index depth + 1 of the candidate name. Each level
         * consumes one character, and the longest name completed along the way is reported.
         */
        public final boolean matchFrom(final KeyCursor cursor, final HtmlEntity[] entity) {
            // Children are grouped only on the first visit, so parts of the trie that no text
            // reaches are never built.
            if (!this.built) {
                this.build();
            }
            // A longer name is tried first; a name completed at this node is the fallback.
            if (this.children.containsKey(cursor.currentChar())) {
                final EntityNode child = this.children.get_Item(cursor.currentChar());
                // The cursor is not rewound when the deeper attempt fails, because the fallback
                // below only needs this node's own entity and never reads the text again.
                if (cursor.hasNext()) {
                    if (child.matchFrom(cursor, entity)) {
                        return true;
                    }
                }
                else if (child.isTerminal()) {
                    // The text ends on the current character, which completes the child's name.
                    entity[0] = child.entity;
                    return true;
                }
            }
            // With "&notx", the child keyed 'x' is missing under the node that ends "not", so that
            // node's own name is reported.
            if (this.terminal) {
                entity[0] = this.entity;
                return true;
            }
            // Clearing here means a failed deeper attempt leaves null, and a terminal ancestor
            // overwrites it on its way back up.
            entity[0] = null;
            return false;
        }

        /**
         * Groups this node's pending entries by their character at depth + 1 and records whether
         * any pending name ends at this node.
         */
        private void build() {
            if (this.built) {
                return;
            }
            // The arrays act as out parameters; buildChildren overwrites both, so the seeded
            // values are never kept.
            final boolean[] hasTerminal = { this.terminal };
            final HtmlEntity[] entry = { this.entity };
            this.children = buildChildren(this.pending, this.depth + 1, hasTerminal, entry);
            this.terminal = hasTerminal[0];
            this.entity = entry[0];
            this.built = true;
        }

        /**
         * Groups entries by their character at index pos into new nodes of depth pos, and reports
         * through the arrays whether any entry has no character at pos. Passing 0 with the full
         * list gives the top level; a node passes depth + 1 with its pending entries.
         */
        public static Dictionary<Character, EntityNode> buildChildren(final IGenericList<HtmlEntity> entries, final int pos, final boolean[] hasTerminal, final HtmlEntity[] entry) {
            final Dictionary<Character, EntityNode> items = new Dictionary<Character, EntityNode>();
            final IGenericEnumerator<HtmlEntity> iterator = entries.iterator();
            // Holds the first entry that ends at pos; later entries that also end there are
            // skipped.
            HtmlEntity ended = null;
            try {
                while (iterator.hasNext()) {
                    final HtmlEntity current = iterator.next();
                    // A name with no character at pos ends here; later entries are still added to
                    // children. With equal names, the earliest in the list is the one reported.
                    if (pos >= current.getName().length()) {
                        if (ended == null) {
                            ended = current;
                        }
                        continue;
                    }
                    // For "not" and "notin" at pos 3, "not" has no character there and becomes
                    // ended, while "notin" is filed under 'i'.
                    final char key = current.getName().charAt(pos);
                    EntityNode child;
                    if (!items.containsKey(key)) {
                        // The child takes depth pos because its key is the character at index pos;
                        // its own build then groups on pos + 1.
                        child = new EntityNode(key, pos);
                        items.addItem(key, child);
                    }
                    else {
                        child = items.get_Item(key);
                    }
                    // Entries keep their list order inside each child, so the earliest-entry rule
                    // also holds at deeper levels.
                    child.addEntry(current);
                }
            }
            finally {
                // As in joinValues, the enumerator is disposed only when it implements
                // IDisposable, and this runs even if grouping throws.
                if (ObjectConverter.isInstanceOf((Object)iterator, (Class)IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
            // The out values are always set, so stale input values are not reported.
            hasTerminal[0] = ended != null;
            entry[0] = ended;
            return items;
        }
    }
}
