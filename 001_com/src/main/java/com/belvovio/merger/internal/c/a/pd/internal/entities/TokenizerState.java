/*
 * Declares the tokenizer's state numbers as plain int constants and registers the same numbers
 * under capitalized names with EnumBase. Code compares and stores states as raw ints, while the
 * registration lets EnumBase map between a name and its number. The 75 values run from 0 to 74
 * without gaps, in declaration order. The field names and the registered names are kept by hand in
 * two places, so each number must agree in both lists.
 */
package com.belvovio.merger.internal.c.a.pd.internal.entities;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * The class is final and cannot be instantiated, so it exists only to hold the constants and,
 * through its static initializer, to register them with EnumBase.
 */
@ApiClass
@DocReference(name = "T:Aspose.Html.LS.Parser.TokenizerState")
@ApiType
public final class TokenizerState extends EnumBase {
    /**
     * The first group, 0 to 12, covers tag and attribute parsing. Numbers follow declaration order
     * rather than any grouping, so inserting a state in the middle would shift every later number
     * and its matching addValue entry.
     */
    public static final int data = 0;
    public static final int tagOpen = 1;
    public static final int tagName = 2;
    public static final int selfClosingStartTag = 3;
    public static final int endTagOpen = 4;
    public static final int beforeAttributeName = 5;
    public static final int attributeName = 6;
    public static final int afterAttributeName = 7;
    public static final int beforeAttributeValue = 8;
    public static final int attributeValueUnquoted = 9;
    public static final int attributeValueSingleQuoted = 10;
    public static final int attributeValueDoubleQuoted = 11;
    public static final int afterAttributeValueQuoted = 12;
    /**
     * Values 13 to 20 are the comment-related states, with bogusComment placed before
     * markupDeclarationOpen.
     */
    public static final int bogusComment = 13;
    public static final int markupDeclarationOpen = 14;
    public static final int commentStart = 15;
    public static final int comment = 16;
    public static final int commentStartDash = 17;
    public static final int commentEndDash = 18;
    public static final int commentEnd = 19;
    public static final int commentEndBang = 20;
    /**
     * Values 21 to 36 cover the doctype name and its public and system identifiers, each
     * identifier having a double-quoted and a single-quoted variant.
     */
    public static final int doctype = 21;
    public static final int beforeDoctypeName = 22;
    public static final int doctypeName = 23;
    public static final int afterDoctypeName = 24;
    public static final int bogusDoctype = 25;
    public static final int afterDoctypePublicKeyword = 26;
    public static final int beforeDoctypePublicIdentifier = 27;
    public static final int doctypePublicIdentifierDoubleQuoted = 28;
    public static final int doctypePublicIdentifierSingleQuoted = 29;
    public static final int afterDoctypePublicIdentifier = 30;
    public static final int betweenDoctypePublicAndSystemIdentifiers = 31;
    public static final int afterDoctypeSystemKeyword = 32;
    public static final int beforeDoctypeSystemIdentifier = 33;
    public static final int doctypeSystemIdentifierDoubleQuoted = 34;
    public static final int doctypeSystemIdentifierSingleQuoted = 35;
    public static final int afterDoctypeSystemIdentifier = 36;
    public static final int cdataSection = 37;
    public static final int cdataSectionBracket = 38;
    public static final int cdataSectionEnd = 39;
    public static final int rcdata = 40;
    public static final int rcdataLessthanSign = 41;
    public static final int rcdataEndTagOpen = 42;
    public static final int rcdataEndTagName = 43;
    /**
     * Values 44 to 61 are the script-data family, split into plain, escaped and double-escaped
     * sub-groups.
     */
    public static final int scriptData = 44;
    public static final int scriptDataLessthanSign = 45;
    public static final int scriptDataEndTagOpen = 46;
    public static final int scriptDataEndTagName = 47;
    public static final int scriptDataEscapeStart = 48;
    public static final int scriptDataEscapeStartDash = 49;
    public static final int scriptDataEscapedDashDash = 50;
    public static final int scriptDataEscaped = 51;
    public static final int scriptDataEscapedDash = 52;
    public static final int scriptDataEscapedLessthanSign = 53;
    public static final int scriptDataEscapedEndTagOpen = 54;
    public static final int scriptDataEscapedEndTagName = 55;
    public static final int scriptDataDoubleEscapeStart = 56;
    public static final int scriptDataDoubleEscaped = 57;
    public static final int scriptDataDoubleEscapedDash = 58;
    public static final int scriptDataDoubleEscapedDashDash = 59;
    public static final int scriptDataDoubleEscapedLessthanSign = 60;
    public static final int scriptDataDoubleEscapeEnd = 61;
    public static final int rawtext = 62;
    /**
     * plainText, 63, sits between rawtext, 62, and rawtextLessthanSign, 64. Code that tests for
     * the raw-text states with a numeric range such as 62 to 66 would therefore also match
     * plainText.
     */
    public static final int plainText = 63;
    public static final int rawtextLessthanSign = 64;
    public static final int rawtextEndTagOpen = 65;
    public static final int rawtextEndTagName = 66;
    /**
     * Values 67 to 74 are the character-reference states. Only in this group do the registered
     * names add a "State" suffix that the field names lack.
     */
    public static final int characterReference = 67;
    public static final int numericCharacterReference = 68;
    public static final int hexadecimalCharacterReferenceStart = 69;
    public static final int decimalCharacterReferenceStart = 70;
    public static final int hexadecimalCharacterReference = 71;
    public static final int decimalCharacterReference = 72;
    public static final int numericCharacterReferenceEnd = 73;
    public static final int characterReferenceEnd = 74;

    /**
     * Because the constructor is private and never called here, no instance exists and a state is
     * only ever an int value.
     */
    private TokenizerState() {
    }

    // Registers each member name with its value.
    static {
        // The static initializer runs only when the class is initialized. Reading a field such as
        // TokenizerState.data from another class is a compile-time constant that gets inlined, so
        // it does not trigger this registration.
        EnumBase.register(new EnumBase.EnumDefinition(TokenizerState.class, Integer.class) {
            {
                // Each name is the field name with a leading capital, and each number is a long
                // literal that must equal the matching int field. For example, "Data" is 0L,
                // matching data = 0.
                this.addValue("Data", 0L);
                this.addValue("TagOpen", 1L);
                this.addValue("TagName", 2L);
                this.addValue("SelfClosingStartTag", 3L);
                this.addValue("EndTagOpen", 4L);
                this.addValue("BeforeAttributeName", 5L);
                this.addValue("AttributeName", 6L);
                this.addValue("AfterAttributeName", 7L);
                this.addValue("BeforeAttributeValue", 8L);
                this.addValue("AttributeValueUnquoted", 9L);
                this.addValue("AttributeValueSingleQuoted", 10L);
                this.addValue("AttributeValueDoubleQuoted", 11L);
                this.addValue("AfterAttributeValueQuoted", 12L);
                this.addValue("BogusComment", 13L);
                this.addValue("MarkupDeclarationOpen", 14L);
                this.addValue("CommentStart", 15L);
                this.addValue("Comment", 16L);
                this.addValue("CommentStartDash", 17L);
                this.addValue("CommentEndDash", 18L);
                this.addValue("CommentEnd", 19L);
                this.addValue("CommentEndBang", 20L);
                this.addValue("Doctype", 21L);
                this.addValue("BeforeDoctypeName", 22L);
                this.addValue("DoctypeName", 23L);
                this.addValue("AfterDoctypeName", 24L);
                this.addValue("BogusDoctype", 25L);
                this.addValue("AfterDoctypePublicKeyword", 26L);
                this.addValue("BeforeDoctypePublicIdentifier", 27L);
                this.addValue("DoctypePublicIdentifierDoubleQuoted", 28L);
                this.addValue("DoctypePublicIdentifierSingleQuoted", 29L);
                this.addValue("AfterDoctypePublicIdentifier", 30L);
                this.addValue("BetweenDoctypePublicAndSystemIdentifiers", 31L);
                this.addValue("AfterDoctypeSystemKeyword", 32L);
                this.addValue("BeforeDoctypeSystemIdentifier", 33L);
                this.addValue("DoctypeSystemIdentifierDoubleQuoted", 34L);
                this.addValue("DoctypeSystemIdentifierSingleQuoted", 35L);
                this.addValue("AfterDoctypeSystemIdentifier", 36L);
                this.addValue("CdataSection", 37L);
                this.addValue("CdataSectionBracket", 38L);
                this.addValue("CdataSectionEnd", 39L);
                this.addValue("Rcdata", 40L);
                this.addValue("RcdataLessthanSign", 41L);
                // Here the spelling switches to all-caps RCDATA, while 136 and 137 use "Rcdata".
                // Lookups by name must use exactly the spelling registered on each line.
                this.addValue("RCDATAEndTagOpen", 42L);
                this.addValue("RCDATAEndTagName", 43L);
                this.addValue("ScriptData", 44L);
                this.addValue("ScriptDataLessthanSign", 45L);
                this.addValue("ScriptDataEndTagOpen", 46L);
                this.addValue("ScriptDataEndTagName", 47L);
                this.addValue("ScriptDataEscapeStart", 48L);
                this.addValue("ScriptDataEscapeStartDash", 49L);
                this.addValue("ScriptDataEscapedDashDash", 50L);
                this.addValue("ScriptDataEscaped", 51L);
                this.addValue("ScriptDataEscapedDash", 52L);
                this.addValue("ScriptDataEscapedLessthanSign", 53L);
                this.addValue("ScriptDataEscapedEndTagOpen", 54L);
                this.addValue("ScriptDataEscapedEndTagName", 55L);
                this.addValue("ScriptDataDoubleEscapeStart", 56L);
                this.addValue("ScriptDataDoubleEscaped", 57L);
                this.addValue("ScriptDataDoubleEscapedDash", 58L);
                this.addValue("ScriptDataDoubleEscapedDashDash", 59L);
                this.addValue("ScriptDataDoubleEscapedLessthanSign", 60L);
                this.addValue("ScriptDataDoubleEscapeEnd", 61L);
                this.addValue("Rawtext", 62L);
                this.addValue("PlainText", 63L);
                this.addValue("RawtextLessthanSign", 64L);
                this.addValue("RawtextEndTagOpen", 65L);
                this.addValue("RawtextEndTagName", 66L);
                this.addValue("CharacterReferenceState", 67L);
                this.addValue("NumericCharacterReferenceState", 68L);
                this.addValue("HexadecimalCharacterReferenceStartState", 69L);
                this.addValue("DecimalCharacterReferenceStartState", 70L);
                this.addValue("HexadecimalCharacterReferenceState", 71L);
                this.addValue("DecimalCharacterReferenceState", 72L);
                this.addValue("NumericCharacterReferenceEndState", 73L);
                // This is the last entry, 74, which makes 75 registrations, one per field. A new
                // state needs both a new field and a new addValue line with the same number.
                this.addValue("CharacterReferenceEndState", 74L);
            }
        });
    }
}
