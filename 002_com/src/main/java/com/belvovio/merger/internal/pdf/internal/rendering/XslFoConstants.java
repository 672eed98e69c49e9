/*
 * Holds the fixed vocabulary for the XSL-FO rendering code: plain int codes, a few bit-field
 * helpers, XSL-FO element names, property keyword strings, and the same keywords wrapped as CSS
 * primitive values. Every member is a public static final field. The only code that runs is the
 * CssPrimitiveValues initializer, which builds its values once through CssStringValue.create when
 * that nested class is first accessed. The int and String fields are compile-time constants that
 * javac copies into every class that reads them, so a changed value only reaches callers once they
 * are recompiled too. PropertyValues and CssPrimitiveValues list the same keywords in two forms.
 * FlagMasks, code9, code511 and codeNeg512 fit together arithmetically as a nine-bit split of an
 * int.
 */
package com.belvovio.merger.internal.pdf.internal.rendering;

import com.belvovio.merger.internal.shaded.core.pd.internal.html.dom.css.CSSPrimitiveValue;

/**
 * The class works only as a namespace for constants. It declares no constructor, so Java supplies
 * a public no-argument one, and it has no instance state. The top-level int run below starts at
 * code0 and climbs to code251Alt. Some values are missing from it and some are repeated under an
 * Alt suffix, so a caller needing a given number has to look for the exact field rather than
 * assume the run is contiguous.
 */
public class XslFoConstants {
	/**
	 * Holds the same number as IndexCodes.code282, the largest IndexCodes value, so the two fields
	 * are interchangeable. 282 is below 512, which keeps it inside the nine low bits that code511
	 * selects.
	 */
	public static final int code282 = 282;
	/**
	 * Matches the bit count behind code511 and codeNeg512: (1 << 9) - 1 is 511 and -(1 << 9) is
	 * -512. Also 1 << 9 is 512, the smallest FlagMasks value, so shifting a FlagMasks value right
	 * by this amount gives its multiplier; 2560 >> 9 is 5. code9Alt further down holds the same 9
	 * under another name.
	 */
	public static final int code9 = 9;
	/**
	 * Equals (1 << code9) - 1, which is nine one-bits (binary 1 1111 1111), so value & code511
	 * keeps only the low nine bits. Worked example: 3119 is 6 * 512 + 47, and 3119 & 511 is 47.
	 * Every IndexCodes value (1 to 282) and every SlotCodes value (0 to 91) is at most 511, so any
	 * of them passes through this mask unchanged.
	 */
	public static final int code511 = 511;
	/**
	 * Is the bitwise complement of code511: ~511 == -512 in two's complement, hex FFFFFE00. So
	 * value & codeNeg512 clears the low nine bits and keeps the rest. With the same 3119, 3119 &
	 * -512 gives 3072, which is FlagMasks.code3072. Adding back 3119 & 511 (47) restores 3119, so
	 * the two masks split any int into two parts that sum to it.
	 */
	public static final int codeNeg512 = -512;
	/**
	 * Equals the largest multiplier in FlagMasks: 5632 is 11 * 512, and 5632 >> code9 gives 11.
	 * code11Alt further down repeats the same value.
	 */
	public static final int code11 = 11;
	/**
	 * Begins the main ascending run, where each field's number suffix matches its value. A gap in
	 * the run means a missing name, not a shifted one: code43 still holds 43 even though this
	 * level has no code42.
	 */
	public static final int code0 = 0;
	public static final int code1 = 1;
	public static final int code2 = 2;
	public static final int code3 = 3;
	public static final int code4 = 4;
	public static final int code5 = 5;
	public static final int code6 = 6;
	public static final int code7 = 7;
	public static final int code8 = 8;
	/**
	 * Duplicates code9. Both are the compile-time constant 9, so one switch statement cannot use
	 * both as case labels, because Java rejects duplicate case constants. An equality test also
	 * cannot tell which of the two names a value came from.
	 */
	public static final int code9Alt = 9;
	public static final int code10 = 10;
	/**
	 * Same value as code11 above, so the same switch-label and equality limits apply as for
	 * code9Alt.
	 */
	public static final int code11Alt = 11;
	public static final int code12 = 12;
	public static final int code13 = 13;
	public static final int code14 = 14;
	public static final int code15 = 15;
	public static final int code16 = 16;
	public static final int code17 = 17;
	public static final int code18 = 18;
	public static final int code19 = 19;
	public static final int code20 = 20;
	public static final int code21 = 21;
	public static final int code22 = 22;
	public static final int code23 = 23;
	public static final int code24 = 24;
	public static final int code25 = 25;
	public static final int code26 = 26;
	public static final int code27 = 27;
	public static final int code28 = 28;
	public static final int code29 = 29;
	public static final int code30 = 30;
	public static final int code31 = 31;
	public static final int code32 = 32;
	public static final int code33 = 33;
	public static final int code34 = 34;
	public static final int code35 = 35;
	public static final int code36 = 36;
	public static final int code37 = 37;
	public static final int code38 = 38;
	public static final int code39 = 39;
	public static final int code40 = 40;
	public static final int code41 = 41;
	/**
	 * The run skips 42 here. IndexCodes does define code42 while SlotCodes also lacks it, so a
	 * number taken from IndexCodes cannot always be matched by name at this level.
	 */
	public static final int code43 = 43;
	public static final int code44 = 44;
	public static final int code45 = 45;
	public static final int code46 = 46;
	public static final int code47 = 47;
	public static final int code48 = 48;
	public static final int code49 = 49;
	public static final int code50 = 50;
	public static final int code51 = 51;
	public static final int code52 = 52;
	public static final int code53 = 53;
	public static final int code54 = 54;
	public static final int code55 = 55;
	public static final int code56 = 56;
	public static final int code57 = 57;
	public static final int code58 = 58;
	public static final int code59 = 59;
	public static final int code60 = 60;
	public static final int code61 = 61;
	public static final int code62 = 62;
	public static final int code63 = 63;
	public static final int code64 = 64;
	public static final int code65 = 65;
	public static final int code66 = 66;
	public static final int code67 = 67;
	public static final int code68 = 68;
	public static final int code69 = 69;
	public static final int code70 = 70;
	public static final int code71 = 71;
	public static final int code72 = 72;
	public static final int code73 = 73;
	public static final int code74 = 74;
	public static final int code75 = 75;
	public static final int code76 = 76;
	public static final int code77 = 77;
	public static final int code78 = 78;
	public static final int code79 = 79;
	public static final int code80 = 80;
	public static final int code81 = 81;
	public static final int code82 = 82;
	public static final int code83 = 83;
	public static final int code84 = 84;
	/**
	 * 85 and 86 have no fields at this level, though IndexCodes and SlotCodes both define them;
	 * the run resumes at 87.
	 */
	public static final int code87 = 87;
	public static final int code88 = 88;
	public static final int code89 = 89;
	/**
	 * 90, 91 and 92 are absent at this level, so the run jumps from code89 straight to code93.
	 */
	public static final int code93 = 93;
	public static final int code94 = 94;
	public static final int code95 = 95;
	public static final int code96 = 96;
	public static final int code97 = 97;
	public static final int code98 = 98;
	public static final int code99 = 99;
	public static final int code100 = 100;
	public static final int code101 = 101;
	public static final int code102 = 102;
	public static final int code103 = 103;
	public static final int code104 = 104;
	public static final int code105 = 105;
	public static final int code106 = 106;
	public static final int code107 = 107;
	public static final int code108 = 108;
	public static final int code109 = 109;
	public static final int code110 = 110;
	public static final int code111 = 111;
	public static final int code112 = 112;
	public static final int code113 = 113;
	public static final int code114 = 114;
	public static final int code115 = 115;
	public static final int code116 = 116;
	public static final int code117 = 117;
	public static final int code118 = 118;
	public static final int code119 = 119;
	public static final int code120 = 120;
	public static final int code121 = 121;
	public static final int code122 = 122;
	public static final int code123 = 123;
	public static final int code124 = 124;
	public static final int code125 = 125;
	public static final int code126 = 126;
	public static final int code127 = 127;
	public static final int code128 = 128;
	public static final int code129 = 129;
	public static final int code130 = 130;
	public static final int code131 = 131;
	public static final int code132 = 132;
	public static final int code133 = 133;
	public static final int code134 = 134;
	public static final int code135 = 135;
	public static final int code136 = 136;
	public static final int code137 = 137;
	public static final int code138 = 138;
	public static final int code139 = 139;
	public static final int code140 = 140;
	public static final int code141 = 141;
	public static final int code142 = 142;
	public static final int code143 = 143;
	public static final int code144 = 144;
	public static final int code145 = 145;
	public static final int code146 = 146;
	public static final int code147 = 147;
	public static final int code148 = 148;
	public static final int code149 = 149;
	public static final int code150 = 150;
	public static final int code151 = 151;
	public static final int code152 = 152;
	public static final int code153 = 153;
	public static final int code154 = 154;
	public static final int code155 = 155;
	public static final int code156 = 156;
	public static final int code157 = 157;
	public static final int code158 = 158;
	public static final int code159 = 159;
	/**
	 * 160 has no field here, while IndexCodes.code160 exists. The reverse holds for 157: this
	 * level keeps code157 and IndexCodes has none.
	 */
	public static final int code161 = 161;
	public static final int code162 = 162;
	public static final int code163 = 163;
	public static final int code164 = 164;
	public static final int code165 = 165;
	public static final int code166 = 166;
	public static final int code167 = 167;
	public static final int code168 = 168;
	public static final int code169 = 169;
	public static final int code170 = 170;
	public static final int code171 = 171;
	public static final int code172 = 172;
	public static final int code173 = 173;
	public static final int code174 = 174;
	public static final int code175 = 175;
	public static final int code176 = 176;
	public static final int code177 = 177;
	public static final int code178 = 178;
	public static final int code179 = 179;
	public static final int code180 = 180;
	public static final int code181 = 181;
	public static final int code182 = 182;
	public static final int code183 = 183;
	public static final int code184 = 184;
	public static final int code185 = 185;
	public static final int code186 = 186;
	public static final int code187 = 187;
	public static final int code188 = 188;
	public static final int code189 = 189;
	public static final int code190 = 190;
	public static final int code191 = 191;
	public static final int code192 = 192;
	public static final int code193 = 193;
	public static final int code194 = 194;
	public static final int code195 = 195;
	public static final int code196 = 196;
	public static final int code197 = 197;
	public static final int code198 = 198;
	public static final int code199 = 199;
	public static final int code200 = 200;
	public static final int code201 = 201;
	public static final int code202 = 202;
	public static final int code203 = 203;
	public static final int code204 = 204;
	public static final int code205 = 205;
	/**
	 * 206 is skipped here, the last gap in the run before its repeated tail.
	 */
	public static final int code207 = 207;
	public static final int code208 = 208;
	public static final int code209 = 209;
	public static final int code210 = 210;
	public static final int code211 = 211;
	public static final int code212 = 212;
	public static final int code213 = 213;
	public static final int code214 = 214;
	public static final int code215 = 215;
	public static final int code216 = 216;
	public static final int code217 = 217;
	public static final int code218 = 218;
	public static final int code219 = 219;
	public static final int code220 = 220;
	/**
	 * code218Alt, code219Alt and code220Alt restate values the run has just declared. From here
	 * the run is not strictly increasing: it climbs to 220, steps back to 218, then goes on from
	 * 221. Each pair holds identical constants, so swapping one name for its partner changes
	 * nothing at run time.
	 */
	public static final int code218Alt = 218;
	public static final int code219Alt = 219;
	public static final int code220Alt = 220;
	/**
	 * Resumes the ascending run after the repeated trio. IndexCodes has no code220, while this
	 * level has both code220 and code220Alt.
	 */
	public static final int code221 = 221;
	public static final int code222 = 222;
	public static final int code223 = 223;
	public static final int code224 = 224;
	public static final int code225 = 225;
	public static final int code226 = 226;
	public static final int code227 = 227;
	public static final int code228 = 228;
	public static final int code229 = 229;
	public static final int code230 = 230;
	public static final int code231 = 231;
	public static final int code232 = 232;
	public static final int code233 = 233;
	public static final int code234 = 234;
	public static final int code235 = 235;
	public static final int code236 = 236;
	public static final int code237 = 237;
	public static final int code238 = 238;
	public static final int code239 = 239;
	public static final int code240 = 240;
	public static final int code241 = 241;
	public static final int code242 = 242;
	public static final int code243 = 243;
	public static final int code244 = 244;
	public static final int code245 = 245;
	public static final int code246 = 246;
	public static final int code247 = 247;
	public static final int code248 = 248;
	public static final int code249 = 249;
	public static final int code250 = 250;
	public static final int code251 = 251;
	/**
	 * Ends the main run by repeating 251, its highest value. The only larger top-level values are
	 * code282 and code511, and the only negative one is codeNeg512.
	 */
	public static final int code251Alt = 251;

	/**
	 * Short lowercase tokens. "fo" is the prefix conventionally bound to the XSL-FO namespace and
	 * "svg" the one for SVG; "fox" and "foi" appear nowhere else in this class. None of the four
	 * strings contains a colon or a namespace URI.
	 */
	public static class FormatIdentifiers {
		public static final String FO = "fo";
		public static final String FOX = "fox";
		public static final String FOI = "foi";
		public static final String SVG = "svg";
	}

	/**
	 * Local names of formatting-object elements in their hyphenated markup spelling, with no "fo"
	 * prefix from FormatIdentifiers. Several strings also occur in PropertyValues
	 * ("page-sequence", "checkbox", "radiobutton", "combobox", "button"). So a bare string match
	 * cannot tell an element name from a keyword unless the caller knows which table the string
	 * came from.
	 */
	public static class ElementNames {
		public static final String ROOT = "root";
		public static final String DECLARATIONS = "declarations";
		public static final String COLOR_PROFILE = "color-profile";
		public static final String BOOKMARK_TREE = "bookmark-tree";
		public static final String BOOKMARK = "bookmark";
		public static final String BOOKMARK_TITLE = "bookmark-title";
		/**
		 * Same text as PropertyValues.PAGE_SEQUENCE and as the string inside
		 * CssPrimitiveValues.PAGE_SEQUENCE. The three are separate fields, so editing one leaves
		 * the others unchanged.
		 */
		public static final String PAGE_SEQUENCE = "page-sequence";
		public static final String LAYOUT_MASTER_SET = "layout-master-set";
		public static final String PAGE_SEQUENCE_MASTER = "page-sequence-master";
		public static final String SINGLE_PAGE_MASTER_REFERENCE = "single-page-master-reference";
		public static final String REPEATABLE_PAGE_MASTER_REFERENCE = "repeatable-page-master-reference";
		public static final String REPEATABLE_PAGE_MASTER_ALTERNATIVES = "repeatable-page-master-alternatives";
		public static final String CONDITIONAL_PAGE_MASTER_REFERENCE = "conditional-page-master-reference";
		public static final String SIMPLE_PAGE_MASTER = "simple-page-master";
		public static final String REGION_BODY = "region-body";
		public static final String REGION_BEFORE = "region-before";
		public static final String REGION_AFTER = "region-after";
		public static final String REGION_START = "region-start";
		public static final String REGION_END = "region-end";
		public static final String FLOW = "flow";
		public static final String STATIC_CONTENT = "static-content";
		public static final String TITLE = "title";
		public static final String BLOCK = "block";
		public static final String BLOCK_CONTAINER = "block-container";
		public static final String FIELDSET = "fieldset";
		public static final String BIDI_OVERRIDE = "bidi-override";
		public static final String CHARACTER = "character";
		public static final String INITIAL_PROPERTY_SET = "initial-property-set";
		public static final String EXTERNAL_GRAPHIC = "external-graphic";
		public static final String INSTREAM_FOREIGN_OBJECT = "instream-foreign-object";
		public static final String INLINE = "inline";
		public static final String BUTTON = "button";
		public static final String RADIOBUTTON = "radiobutton";
		public static final String CHECKBOX = "checkbox";
		/**
		 * Spelled "edit-box" with a hyphen, while PropertyValues.EDITBOX is "editbox", so
		 * String.equals between the two returns false. COMBOBOX, CHECKBOX, RADIOBUTTON and BUTTON,
		 * by contrast, match their PropertyValues counterparts exactly.
		 */
		public static final String EDIT_BOX = "edit-box";
		public static final String DATE_BOX = "date-box";
		public static final String COMBOBOX = "combobox";
		public static final String OPTION = "option";
		public static final String INLINE_CONTAINER = "inline-container";
		public static final String LEADER = "leader";
		public static final String PAGE_NUMBER = "page-number";
		public static final String PAGE_NUMBER_CITATION = "page-number-citation";
		public static final String PAGE_NUMBER_CITATION_LAST = "page-number-citation-last";
		public static final String TABLE_AND_CAPTION = "table-and-caption";
		public static final String TABLE = "table";
		public static final String TABLE_COLUMN = "table-column";
		public static final String TABLE_CAPTION = "table-caption";
		public static final String TABLE_HEADER = "table-header";
		public static final String TABLE_FOOTER = "table-footer";
		public static final String TABLE_BODY = "table-body";
		public static final String TABLE_ROW = "table-row";
		public static final String TABLE_CELL = "table-cell";
		public static final String LIST_ITEM = "list-item";
		public static final String LIST_ITEM_LABEL = "list-item-label";
		public static final String BASIC_LINK = "basic-link";
		public static final String MULTI_SWITCH = "multi-switch";
		public static final String MULTI_CASE = "multi-case";
		public static final String MULTI_TOGGLE = "multi-toggle";
		public static final String MULTI_PROPERTIES = "multi-properties";
		public static final String MULTI_PROPERTY_SET = "multi-property-set";
		public static final String FLOAT = "float";
		public static final String FOOTNOTE = "footnote";
		public static final String FOOTNOTE_BODY = "footnote-body";
		public static final String WRAPPER = "wrapper";
		public static final String MARKER = "marker";
		public static final String RETRIEVE_MARKER = "retrieve-marker";
		public static final String RETRIEVE_TABLE_MARKER = "retrieve-table-marker";
		/**
		 * This entry and INLINE_FLEX_CONTAINER close the list. No array or collection in this
		 * class gathers the names, so each one is reachable only by its field.
		 */
		public static final String BLOCK_FLEX_CONTAINER = "block-flex-container";
		public static final String INLINE_FLEX_CONTAINER = "inline-flex-container";
	}

	/**
	 * Keyword values for properties, held as plain Strings. Each keyword here has a same-named
	 * CssPrimitiveValues field wrapping identical text, except the six form-control words EDITBOX,
	 * CHECKBOX, RADIOBUTTON, COMBOBOX, LISTBOX and BUTTON. For example, PropertyValues.ODD is
	 * "odd" and CssPrimitiveValues.ODD is built from "odd". Changing one spelling without the
	 * other leaves the two tables disagreeing.
	 */
	public static class PropertyValues {
		/**
		 * The four writing-mode keywords pair two of "tb", "lr" and "rl" in both orders, joined by
		 * a hyphen. "tb-lr" and "lr-tb" are different strings, so the order of the parts matters
		 * in any comparison.
		 */
		public static final String TB_LR = "tb-lr";
		public static final String TB_RL = "tb-rl";
		public static final String RL_TB = "rl-tb";
		public static final String LR_TB = "lr-tb";
		/**
		 * Written as one word with no hyphen, unlike most compound keywords here, so hyphen-based
		 * splitting or matching treats it as a single token.
		 */
		public static final String INLINEABSOLUTE = "inlineabsolute";
		/**
		 * These three within-page keywords extend shorter forms listed just below. For example,
		 * "last-ending" is a prefix of "last-ending-within-page", so only exact comparison, not
		 * startsWith, keeps each pair apart.
		 */
		public static final String LAST_ENDING_WITHIN_PAGE = "last-ending-within-page";
		public static final String LAST_STARTING_WITHIN_PAGE = "last-starting-within-page";
		public static final String FIRST_STARTING_WITHIN_PAGE = "first-starting-within-page";
		public static final String PAGE_SEQUENCE = "page-sequence";
		public static final String DOCUMENT = "document";
		public static final String FIRST_STARTING = "first-starting";
		public static final String FIRST_INCLUDING_CARRYOVER = "first-including-carryover";
		public static final String LAST_STARTING = "last-starting";
		public static final String LAST_ENDING = "last-ending";
		public static final String TABLE_FRAGMENT = "table-fragment";
		public static final String BLANK = "blank";
		public static final String NOT_BLANK = "not-blank";
		public static final String END_ON_EVEN = "end-on-even";
		public static final String END_ON_ODD = "end-on-odd";
		public static final String NO_FORCE = "no-force";
		public static final String AUTO_ODD = "auto-odd";
		public static final String AUTO_EVEN = "auto-even";
		public static final String PAGINATE = "paginate";
		public static final String BOUNDED_IN_ONE_DIMENSION = "bounded-in-one-dimension";
		public static final String UNBOUNDED = "unbounded";
		public static final String ODD = "odd";
		public static final String EVEN = "even";
		public static final String REST = "rest";
		public static final String ANY = "any";
		public static final String ONLY = "only";
		public static final String INDEFINITE = "indefinite";
		public static final String COLLAPSE_WITH_PRECEDENCE = "collapse-with-precedence";
		/**
		 * The six form-control words here are the only PropertyValues entries with no
		 * CssPrimitiveValues twin. EDITBOX is also the only one of them that differs in spelling
		 * from its ElementNames counterpart.
		 */
		public static final String EDITBOX = "editbox";
		public static final String CHECKBOX = "checkbox";
		public static final String RADIOBUTTON = "radiobutton";
		public static final String COMBOBOX = "combobox";
		public static final String LISTBOX = "listbox";
		public static final String BUTTON = "button";
		public static final String REPLACE = "replace";
		public static final String SUPPRESS = "suppress";
		/**
		 * The three ignore-if keywords share the prefix "ignore-if-", and IGNORE below is that
		 * prefix's first word alone. So startsWith("ignore") matches four keywords, and exact
		 * comparison is needed to separate them.
		 */
		public static final String IGNORE_IF_BEFORE_LINEFEED = "ignore-if-before-linefeed";
		public static final String IGNORE_IF_AFTER_LINEFEED = "ignore-if-after-linefeed";
		public static final String IGNORE_IF_SURROUNDING_LINEFEED = "ignore-if-surrounding-linefeed";
		public static final String IGNORE = "ignore";
		public static final String TREAT_AS_SPACE = "treat-as-space";
		public static final String TREAT_AS_ZERO_WIDTH_SPACE = "treat-as-zero-width-space";
		public static final String DISCARD = "discard";
		public static final String RETAIN = "retain";
		/**
		 * Holds the keyword text "true", not a Java boolean. FALSE below is the text "false", and
		 * CssPrimitiveValues.TRUE and FALSE wrap the same two strings.
		 */
		public static final String TRUE = "true";
		public static final String FALSE = "false";
		public static final String EVEN_PAGE = "even-page";
		public static final String ODD_PAGE = "odd-page";
		public static final String FORCE = "force";
		public static final String PAGE = "page";
		public static final String REFERENCE_AREA = "reference-area";
		public static final String RULE = "rule";
		public static final String DOTS = "dots";
		public static final String NO_LIMIT = "no-limit";
		/**
		 * SCALE_TO_FIT, SCALE_DOWN_TO_FIT and SCALE_UP_TO_FIT differ only in their middle word, so
		 * a suffix test such as endsWith("to-fit") matches all three.
		 */
		public static final String SCALE_TO_FIT = "scale-to-fit";
		public static final String SCALE_DOWN_TO_FIT = "scale-down-to-fit";
		public static final String SCALE_UP_TO_FIT = "scale-up-to-fit";
		public static final String UNIFORM = "uniform";
		public static final String NON_UNIFORM = "non-uniform";
		public static final String INTEGER_PIXELS = "integer-pixels";
		public static final String RESAMPLE_ANY_METHOD = "resample-any-method";
		/**
		 * These four keywords carry the standard ICC rendering-intent names in lowercase
		 * hyphenated form. CssPrimitiveValues lists them in the same order.
		 */
		public static final String PERCEPTUAL = "perceptual";
		public static final String RELATIVE_COLORIMETRIC = "relative-colorimetric";
		public static final String SATURATION = "saturation";
		public static final String ABSOLUTE_COLORIMETRIC = "absolute-colorimetric";
		public static final String USE_CONTENT = "use-content";
		public static final String USE_FONT_METRICS = "use-font-metrics";
		public static final String CHARACTER_BY_CHARACTER = "character-by-character";
		public static final String BACKSLANT = "backslant";
	}

	/**
	 * Each field is created once, by CssStringValue.create, when this nested class is initialized.
	 * The JVM does that on first access to one of its fields, independently of the outer class and
	 * of PropertyValues. These are not compile-time constants, so callers read them from this
	 * class at run time. If create threw during initialization, the first access would fail with
	 * ExceptionInInitializerError and later accesses with NoClassDefFoundError.
	 */
	public static class CssPrimitiveValues {
		/**
		 * Each field is a single shared instance. Code comparing by reference (==) therefore
		 * matches only values taken from these fields, not a CssStringValue created elsewhere with
		 * the same text. Comparing by content depends on CSSPrimitiveValue's own equality. The
		 * fields here run in a different order from PropertyValues, so match the two tables by
		 * field name.
		 */
		public static final CSSPrimitiveValue DISCARD = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("discard");
		public static final CSSPrimitiveValue RETAIN = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("retain");
		public static final CSSPrimitiveValue TRUE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("true");
		public static final CSSPrimitiveValue FALSE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("false");
		public static final CSSPrimitiveValue EVEN_PAGE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("even-page");
		public static final CSSPrimitiveValue ODD_PAGE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("odd-page");
		public static final CSSPrimitiveValue FORCE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("force");
		public static final CSSPrimitiveValue PAGE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("page");
		public static final CSSPrimitiveValue REFERENCE_AREA = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("reference-area");
		public static final CSSPrimitiveValue RULE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("rule");
		public static final CSSPrimitiveValue DOTS = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("dots");
		public static final CSSPrimitiveValue NO_LIMIT = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("no-limit");
		public static final CSSPrimitiveValue SCALE_TO_FIT = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("scale-to-fit");
		public static final CSSPrimitiveValue SCALE_DOWN_TO_FIT = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("scale-down-to-fit");
		public static final CSSPrimitiveValue SCALE_UP_TO_FIT = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("scale-up-to-fit");
		public static final CSSPrimitiveValue UNIFORM = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("uniform");
		public static final CSSPrimitiveValue NON_UNIFORM = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("non-uniform");
		public static final CSSPrimitiveValue INTEGER_PIXELS = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("integer-pixels");
		public static final CSSPrimitiveValue RESAMPLE_ANY_METHOD = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("resample-any-method");
		public static final CSSPrimitiveValue PERCEPTUAL = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("perceptual");
		public static final CSSPrimitiveValue RELATIVE_COLORIMETRIC = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("relative-colorimetric");
		public static final CSSPrimitiveValue SATURATION = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("saturation");
		public static final CSSPrimitiveValue ABSOLUTE_COLORIMETRIC = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("absolute-colorimetric");
		public static final CSSPrimitiveValue USE_CONTENT = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("use-content");
		public static final CSSPrimitiveValue USE_FONT_METRICS = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("use-font-metrics");
		public static final CSSPrimitiveValue CHARACTER_BY_CHARACTER = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("character-by-character");
		public static final CSSPrimitiveValue BACKSLANT = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("backslant");
		/**
		 * The whitespace and linefeed keywords, from IGNORE through REPLACE, sit together here in
		 * a different order from their String counterparts in PropertyValues.
		 */
		public static final CSSPrimitiveValue IGNORE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("ignore");
		public static final CSSPrimitiveValue TREAT_AS_SPACE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("treat-as-space");
		public static final CSSPrimitiveValue TREAT_AS_ZERO_WIDTH_SPACE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("treat-as-zero-width-space");
		public static final CSSPrimitiveValue IGNORE_IF_BEFORE_LINEFEED = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("ignore-if-before-linefeed");
		public static final CSSPrimitiveValue IGNORE_IF_AFTER_LINEFEED = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("ignore-if-after-linefeed");
		public static final CSSPrimitiveValue IGNORE_IF_SURROUNDING_LINEFEED = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("ignore-if-surrounding-linefeed");
		public static final CSSPrimitiveValue SUPPRESS = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("suppress");
		public static final CSSPrimitiveValue REPLACE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("replace");
		public static final CSSPrimitiveValue COLLAPSE_WITH_PRECEDENCE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("collapse-with-precedence");
		/**
		 * From INDEFINITE down to DOCUMENT, this table walks PropertyValues' page-related keywords
		 * roughly in reverse, with each text identical to its String twin.
		 */
		public static final CSSPrimitiveValue INDEFINITE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("indefinite");
		public static final CSSPrimitiveValue REST = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("rest");
		public static final CSSPrimitiveValue ANY = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("any");
		public static final CSSPrimitiveValue ONLY = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("only");
		public static final CSSPrimitiveValue ODD = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("odd");
		public static final CSSPrimitiveValue EVEN = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("even");
		public static final CSSPrimitiveValue PAGINATE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("paginate");
		public static final CSSPrimitiveValue BOUNDED_IN_ONE_DIMENSION = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("bounded-in-one-dimension");
		public static final CSSPrimitiveValue UNBOUNDED = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("unbounded");
		public static final CSSPrimitiveValue AUTO_ODD = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("auto-odd");
		public static final CSSPrimitiveValue AUTO_EVEN = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("auto-even");
		public static final CSSPrimitiveValue END_ON_EVEN = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("end-on-even");
		public static final CSSPrimitiveValue END_ON_ODD = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("end-on-odd");
		public static final CSSPrimitiveValue NO_FORCE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("no-force");
		public static final CSSPrimitiveValue BLANK = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("blank");
		public static final CSSPrimitiveValue NOT_BLANK = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("not-blank");
		public static final CSSPrimitiveValue TABLE_FRAGMENT = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("table-fragment");
		public static final CSSPrimitiveValue FIRST_STARTING = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("first-starting");
		public static final CSSPrimitiveValue FIRST_INCLUDING_CARRYOVER = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("first-including-carryover");
		public static final CSSPrimitiveValue LAST_STARTING = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("last-starting");
		public static final CSSPrimitiveValue LAST_ENDING = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("last-ending");
		public static final CSSPrimitiveValue PAGE_SEQUENCE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("page-sequence");
		public static final CSSPrimitiveValue DOCUMENT = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("document");
		public static final CSSPrimitiveValue LAST_ENDING_WITHIN_PAGE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("last-ending-within-page");
		public static final CSSPrimitiveValue LAST_STARTING_WITHIN_PAGE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("last-starting-within-page");
		public static final CSSPrimitiveValue FIRST_STARTING_WITHIN_PAGE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("first-starting-within-page");
		/**
		 * Like its String twin, this text has no hyphen.
		 */
		public static final CSSPrimitiveValue INLINEABSOLUTE = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("inlineabsolute");
		/**
		 * The last four entries close the table with the writing-mode keywords that PropertyValues
		 * lists first.
		 */
		public static final CSSPrimitiveValue TB_LR = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("tb-lr");
		public static final CSSPrimitiveValue TB_RL = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("tb-rl");
		public static final CSSPrimitiveValue RL_TB = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("rl-tb");
		public static final CSSPrimitiveValue LR_TB = com.belvovio.merger.internal.shaded.core.pd.internal.cssvalues.CssStringValue.create("lr-tb");
	}

	/**
	 * Each value is k * 512 for k from 1 to 11 (512, 1024, ..., 5632), which is k << code9. So
	 * every one has its low nine bits clear, and value & code511 is 0 for all of them. Shifting
	 * right by 9 recovers k: 4608 >> 9 is 9. No two of these values share a multiplier, so each is
	 * distinct.
	 */
	public static class FlagMasks {
		public static final int code512 = 512;
		public static final int code1024 = 1024;
		public static final int code1536 = 1536;
		public static final int code2048 = 2048;
		public static final int code2560 = 2560;
		public static final int code3072 = 3072;
		public static final int code3584 = 3584;
		public static final int code4096 = 4096;
		public static final int code4608 = 4608;
		public static final int code5120 = 5120;
		/**
		 * Largest of the set, 11 << 9. The next multiple, 6144, has no field here.
		 */
		public static final int code5632 = 5632;
	}

	/**
	 * Ascends from 1 to 282, each name matching its value. Unlike the top-level run it has no
	 * code0, and it defines code42, code85, code86, code90 to code92, code160 and code206, which
	 * the top level lacks. Every value is below 512, so ORing one with a FlagMasks value keeps
	 * both readable: 3072 | 47 is 3119, then 3119 & code511 gives 47 back and 3119 & codeNeg512
	 * gives 3072.
	 */
	public static class IndexCodes {
		public static final int code1 = 1;
		public static final int code2 = 2;
		public static final int code3 = 3;
		public static final int code4 = 4;
		public static final int code5 = 5;
		public static final int code6 = 6;
		public static final int code7 = 7;
		public static final int code8 = 8;
		public static final int code9 = 9;
		public static final int code10 = 10;
		public static final int code11 = 11;
		public static final int code12 = 12;
		public static final int code13 = 13;
		public static final int code14 = 14;
		public static final int code15 = 15;
		public static final int code16 = 16;
		public static final int code17 = 17;
		public static final int code18 = 18;
		public static final int code19 = 19;
		public static final int code20 = 20;
		public static final int code21 = 21;
		public static final int code22 = 22;
		public static final int code23 = 23;
		public static final int code24 = 24;
		public static final int code25 = 25;
		public static final int code26 = 26;
		public static final int code27 = 27;
		public static final int code28 = 28;
		public static final int code29 = 29;
		public static final int code30 = 30;
		public static final int code31 = 31;
		public static final int code32 = 32;
		public static final int code33 = 33;
		public static final int code34 = 34;
		public static final int code35 = 35;
		public static final int code36 = 36;
		public static final int code37 = 37;
		public static final int code38 = 38;
		public static final int code39 = 39;
		public static final int code40 = 40;
		/**
		 * Present here though absent from both the top-level run and SlotCodes.
		 */
		public static final int code41 = 41;
		public static final int code42 = 42;
		public static final int code43 = 43;
		public static final int code44 = 44;
		public static final int code45 = 45;
		public static final int code46 = 46;
		public static final int code47 = 47;
		public static final int code48 = 48;
		public static final int code49 = 49;
		public static final int code50 = 50;
		public static final int code51 = 51;
		public static final int code52 = 52;
		public static final int code53 = 53;
		public static final int code54 = 54;
		public static final int code55 = 55;
		public static final int code56 = 56;
		public static final int code57 = 57;
		public static final int code58 = 58;
		public static final int code59 = 59;
		public static final int code60 = 60;
		public static final int code61 = 61;
		public static final int code62 = 62;
		public static final int code63 = 63;
		public static final int code64 = 64;
		public static final int code65 = 65;
		public static final int code66 = 66;
		public static final int code67 = 67;
		public static final int code68 = 68;
		public static final int code69 = 69;
		public static final int code70 = 70;
		public static final int code71 = 71;
		public static final int code72 = 72;
		public static final int code73 = 73;
		public static final int code74 = 74;
		public static final int code75 = 75;
		public static final int code76 = 76;
		public static final int code77 = 77;
		public static final int code78 = 78;
		public static final int code79 = 79;
		public static final int code80 = 80;
		public static final int code81 = 81;
		public static final int code82 = 82;
		public static final int code83 = 83;
		public static final int code84 = 84;
		public static final int code85 = 85;
		public static final int code86 = 86;
		public static final int code87 = 87;
		public static final int code88 = 88;
		public static final int code89 = 89;
		public static final int code90 = 90;
		public static final int code91 = 91;
		public static final int code92 = 92;
		public static final int code93 = 93;
		public static final int code94 = 94;
		public static final int code95 = 95;
		public static final int code96 = 96;
		public static final int code97 = 97;
		public static final int code98 = 98;
		public static final int code99 = 99;
		public static final int code100 = 100;
		public static final int code101 = 101;
		public static final int code102 = 102;
		public static final int code103 = 103;
		public static final int code104 = 104;
		public static final int code105 = 105;
		public static final int code106 = 106;
		public static final int code107 = 107;
		public static final int code108 = 108;
		public static final int code109 = 109;
		public static final int code110 = 110;
		public static final int code111 = 111;
		public static final int code112 = 112;
		public static final int code113 = 113;
		public static final int code114 = 114;
		public static final int code115 = 115;
		public static final int code116 = 116;
		public static final int code117 = 117;
		public static final int code118 = 118;
		public static final int code119 = 119;
		public static final int code120 = 120;
		public static final int code121 = 121;
		public static final int code122 = 122;
		public static final int code123 = 123;
		public static final int code124 = 124;
		public static final int code125 = 125;
		public static final int code126 = 126;
		public static final int code127 = 127;
		public static final int code128 = 128;
		public static final int code129 = 129;
		public static final int code130 = 130;
		public static final int code131 = 131;
		public static final int code132 = 132;
		public static final int code133 = 133;
		public static final int code134 = 134;
		public static final int code135 = 135;
		public static final int code136 = 136;
		public static final int code137 = 137;
		public static final int code138 = 138;
		public static final int code139 = 139;
		public static final int code140 = 140;
		public static final int code141 = 141;
		public static final int code142 = 142;
		public static final int code143 = 143;
		public static final int code144 = 144;
		public static final int code145 = 145;
		public static final int code146 = 146;
		public static final int code147 = 147;
		public static final int code148 = 148;
		public static final int code149 = 149;
		public static final int code150 = 150;
		public static final int code151 = 151;
		public static final int code152 = 152;
		public static final int code153 = 153;
		public static final int code154 = 154;
		public static final int code155 = 155;
		public static final int code156 = 156;
		/**
		 * 157 has no field in this table, so the run jumps from code156 to code158.
		 */
		public static final int code158 = 158;
		public static final int code159 = 159;
		public static final int code160 = 160;
		public static final int code161 = 161;
		public static final int code162 = 162;
		public static final int code163 = 163;
		public static final int code164 = 164;
		public static final int code165 = 165;
		public static final int code166 = 166;
		public static final int code167 = 167;
		public static final int code168 = 168;
		public static final int code169 = 169;
		public static final int code170 = 170;
		public static final int code171 = 171;
		public static final int code172 = 172;
		public static final int code173 = 173;
		public static final int code174 = 174;
		public static final int code175 = 175;
		public static final int code176 = 176;
		public static final int code177 = 177;
		public static final int code178 = 178;
		public static final int code179 = 179;
		public static final int code180 = 180;
		public static final int code181 = 181;
		public static final int code182 = 182;
		public static final int code183 = 183;
		public static final int code184 = 184;
		public static final int code185 = 185;
		public static final int code186 = 186;
		public static final int code187 = 187;
		public static final int code188 = 188;
		public static final int code189 = 189;
		public static final int code190 = 190;
		public static final int code191 = 191;
		public static final int code192 = 192;
		public static final int code193 = 193;
		public static final int code194 = 194;
		public static final int code195 = 195;
		public static final int code196 = 196;
		public static final int code197 = 197;
		public static final int code198 = 198;
		public static final int code199 = 199;
		public static final int code200 = 200;
		public static final int code201 = 201;
		public static final int code202 = 202;
		public static final int code203 = 203;
		public static final int code204 = 204;
		public static final int code205 = 205;
		public static final int code206 = 206;
		public static final int code207 = 207;
		public static final int code208 = 208;
		public static final int code209 = 209;
		public static final int code210 = 210;
		public static final int code211 = 211;
		public static final int code212 = 212;
		public static final int code213 = 213;
		public static final int code214 = 214;
		public static final int code215 = 215;
		public static final int code216 = 216;
		public static final int code217 = 217;
		public static final int code218 = 218;
		public static final int code219 = 219;
		/**
		 * 220 is skipped here. Of the six values the top level repeats (9, 11, 218, 219, 220,
		 * 251), it is the only one with no IndexCodes field.
		 */
		public static final int code221 = 221;
		public static final int code222 = 222;
		public static final int code223 = 223;
		public static final int code224 = 224;
		public static final int code225 = 225;
		public static final int code226 = 226;
		public static final int code227 = 227;
		public static final int code228 = 228;
		public static final int code229 = 229;
		public static final int code230 = 230;
		public static final int code231 = 231;
		public static final int code232 = 232;
		public static final int code233 = 233;
		public static final int code234 = 234;
		public static final int code235 = 235;
		public static final int code236 = 236;
		public static final int code237 = 237;
		public static final int code238 = 238;
		public static final int code239 = 239;
		public static final int code240 = 240;
		public static final int code241 = 241;
		public static final int code242 = 242;
		public static final int code243 = 243;
		public static final int code244 = 244;
		public static final int code245 = 245;
		public static final int code246 = 246;
		public static final int code247 = 247;
		public static final int code248 = 248;
		public static final int code249 = 249;
		public static final int code250 = 250;
		public static final int code251 = 251;
		public static final int code252 = 252;
		public static final int code253 = 253;
		public static final int code254 = 254;
		public static final int code255 = 255;
		public static final int code256 = 256;
		public static final int code257 = 257;
		public static final int code258 = 258;
		public static final int code259 = 259;
		public static final int code260 = 260;
		public static final int code261 = 261;
		public static final int code262 = 262;
		public static final int code263 = 263;
		public static final int code264 = 264;
		public static final int code265 = 265;
		public static final int code266 = 266;
		public static final int code267 = 267;
		public static final int code268 = 268;
		public static final int code269 = 269;
		public static final int code270 = 270;
		public static final int code271 = 271;
		public static final int code272 = 272;
		public static final int code273 = 273;
		public static final int code274 = 274;
		public static final int code275 = 275;
		public static final int code276 = 276;
		public static final int code277 = 277;
		public static final int code278 = 278;
		public static final int code279 = 279;
		public static final int code280 = 280;
		public static final int code281 = 281;
		/**
		 * Largest IndexCodes value, equal to the outer code282. Nine bits hold 0 to 511, so there
		 * is still room above it before a value would overlap the bits that FlagMasks occupies.
		 */
		public static final int code282 = 282;
	}

	/**
	 * Starts at 0 and ends at 91, names matching values, with two holes: no code40 and no code42.
	 * It is the smallest of the three int tables, and every value fits within code511's nine bits.
	 */
	public static class SlotCodes {
		public static final int code0 = 0;
		public static final int code1 = 1;
		public static final int code2 = 2;
		public static final int code3 = 3;
		public static final int code4 = 4;
		public static final int code5 = 5;
		public static final int code6 = 6;
		public static final int code7 = 7;
		public static final int code8 = 8;
		public static final int code9 = 9;
		public static final int code10 = 10;
		public static final int code11 = 11;
		public static final int code12 = 12;
		public static final int code13 = 13;
		public static final int code14 = 14;
		public static final int code15 = 15;
		public static final int code16 = 16;
		public static final int code17 = 17;
		public static final int code18 = 18;
		public static final int code19 = 19;
		public static final int code20 = 20;
		public static final int code21 = 21;
		public static final int code22 = 22;
		public static final int code23 = 23;
		public static final int code24 = 24;
		public static final int code25 = 25;
		public static final int code26 = 26;
		public static final int code27 = 27;
		public static final int code28 = 28;
		public static final int code29 = 29;
		public static final int code30 = 30;
		public static final int code31 = 31;
		public static final int code32 = 32;
		public static final int code33 = 33;
		public static final int code34 = 34;
		public static final int code35 = 35;
		public static final int code36 = 36;
		public static final int code37 = 37;
		public static final int code38 = 38;
		public static final int code39 = 39;
		/**
		 * 40 is absent, so code39 is followed directly by code41. 42 is absent as well, which
		 * makes code43 the next field.
		 */
		public static final int code41 = 41;
		public static final int code43 = 43;
		public static final int code44 = 44;
		public static final int code45 = 45;
		public static final int code46 = 46;
		public static final int code47 = 47;
		public static final int code48 = 48;
		public static final int code49 = 49;
		public static final int code50 = 50;
		public static final int code51 = 51;
		public static final int code52 = 52;
		public static final int code53 = 53;
		public static final int code54 = 54;
		public static final int code55 = 55;
		public static final int code56 = 56;
		public static final int code57 = 57;
		public static final int code58 = 58;
		public static final int code59 = 59;
		public static final int code60 = 60;
		public static final int code61 = 61;
		public static final int code62 = 62;
		public static final int code63 = 63;
		public static final int code64 = 64;
		public static final int code65 = 65;
		public static final int code66 = 66;
		public static final int code67 = 67;
		public static final int code68 = 68;
		public static final int code69 = 69;
		public static final int code70 = 70;
		public static final int code71 = 71;
		public static final int code72 = 72;
		public static final int code73 = 73;
		public static final int code74 = 74;
		public static final int code75 = 75;
		public static final int code76 = 76;
		public static final int code77 = 77;
		public static final int code78 = 78;
		public static final int code79 = 79;
		public static final int code80 = 80;
		public static final int code81 = 81;
		public static final int code82 = 82;
		public static final int code83 = 83;
		public static final int code84 = 84;
		public static final int code85 = 85;
		public static final int code86 = 86;
		public static final int code87 = 87;
		public static final int code88 = 88;
		public static final int code89 = 89;
		public static final int code90 = 90;
		/**
		 * Last and highest SlotCodes value. Of the range code85 to code91 defined here, the top
		 * level lacks 85, 86, 90 and 91.
		 */
		public static final int code91 = 91;
	}
}
