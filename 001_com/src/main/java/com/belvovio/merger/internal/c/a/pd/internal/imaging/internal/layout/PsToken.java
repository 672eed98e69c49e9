/*
 * Tokenizes a PostScript-like text stream one token at a time. nextToken reads a character from a
 * TokenReader and turns it into a list or dictionary bracket, a literal string, a map key, a
 * number, a boolean or a run of whitespace. Each token pairs a PsTokenType code with a value whose
 * Java type follows the code: a byte array for a literal string, an Integer or Double for a
 * number, a Boolean, or a String for brackets, keys and whitespace. A caller loops on nextToken
 * until it returns null at end of input, and syntax problems surface as ParseException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.globalization.CultureHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.CharHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.DoubleHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.TokenBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.io.ByteArrayStream;

class PsToken {
    public PsToken() {
    }

    /**
     * Used for literal strings: the raw bytes between the parentheses become the value of a BINARY
     * token.
     */
    public PsToken(byte[] token) {
        type = PsTokenType.BINARY;
        value = token;
    }

    public PsToken(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * True for tokens that carry a value on their own: binary strings, booleans and numbers.
     * Brackets, map keys and whitespace return false.
     */
    public boolean isScalar() {
        switch (type) {
            case PsTokenType.BINARY:
            case PsTokenType.BOOLEAN:
            case PsTokenType.DOUBLE:
            case PsTokenType.INTEGER:
                return true;
            default:
                return false;
        }
    }

    private Object value;

    public Object getValue() {
        return value;
    }


    public void setValue(Object value) {
        this.value = value;
    }

    private int type;


    public int getType() {
        return type;
    }


    public void setType(int value) {
        this.type = value;
    }

    /**
     * Passed to DoubleHelper.parseDouble as its precision argument when a decimal number is read.
     */
    private static final int precision = 231;

    /**
     * Called after nextToken has consumed the opening '('. Each byte is held back in previous for
     * one step so that a backslash directly before ')' can be dropped. Trace for a\)b): 'a' is
     * held; '\' writes 'a'; ')' sees the held backslash, clears it and becomes the held byte; 'b'
     * writes ')'; the final ')' writes 'b' and returns "a)b". Nested parentheses are not counted,
     * so the first unescaped ')' ends the string, and other backslash pairs such as \n keep both
     * bytes.
     */
    public static byte[] readLiteralString(TokenReader input) {
        boolean hasPrevious;
        byte previous;
        byte nextChar;
        hasPrevious = false;
        previous = 0;
        ByteArrayStream stream = new ByteArrayStream(128);
        while (input.hasMore()) {
            nextChar = input.readByte();
            if ((char) (nextChar & 0xFF) == ')') {
                if (!hasPrevious || (char) (previous & 0xFF) != '\\') {
                    if (hasPrevious) {
                        stream.writeByte(previous);
                    }
                    return stream.toArray();
                }
                // escaped parenthesis: drop the backslash, keep the ')'
                previous = 0;
                hasPrevious = false;
            }

            if (hasPrevious) {
                stream.writeByte(previous);
            }
            previous = nextChar;
            hasPrevious = true;
        }

        // Reached only when the input runs out before an unescaped ')'.
        throw new ParseException("Hit end of stream without finding closing parenthesis!");
    }


    /**
     * Returns null only when the reader is already empty. Otherwise it consumes one character and
     * picks a branch from it; later branches peek before reading, so a delimiter that ends a token
     * stays in the reader for the next call.
     */
    public static PsToken nextToken(TokenReader input) {
        if (!input.hasMore()) {
            return null;
        }

        char ch = input.readChar();
        try {
            switch (ch) {
                case '[':
                    return new PsToken(PsTokenType.START_LIST, ch);
                case ']':
                    return new PsToken(PsTokenType.END_LIST, ch);
                // Dictionary brackets must come doubled: '<' followed by anything other than '<'
                // throws ParseException with both characters in the message, and the same holds
                // for '>'.
                case '<':
                case '>': {
                    char next = input.readChar();
                    if (next != ch) {
                        throw new ParseException(StringHelper.concat(new Object[]{"Unrecognized token: ", ch,
                                                                                       next}), input);
                    }
                    if (ch == '<') {
                        return new PsToken(PsTokenType.START_DICT, "<<");
                    } else {
                        return new PsToken(PsTokenType.END_DICT, ">>");
                    }
                }
                case '(':
                    return new PsToken(readLiteralString(input));
                default:
                    break;
            }

            // The '/' is not part of the key. Reading stops before whitespace or any of [ ] < > /.
            // If input ends first, the loop exits without a token, and control falls through to
            // the final ParseException for '/'.
            if ((ch == '/')) {
                TokenBuilder reader = new TokenBuilder(40);
                while (input.hasMore()) {
                    char nextValue = (char) input.peekChar();
                    if ((CharHelper.isWhitespace(nextValue) || nextValue == '\n') || (nextValue == '[')
                        || (nextValue == ']') || (nextValue == '<') || (nextValue == '>') || (nextValue == '/')) {
                        return new PsToken(PsTokenType.MAP_KEY, reader.toString());
                    } else {
                        reader.append(input.readChar());
                    }
                }
            }

            // Collects the characters after the first one until whitespace, ']' or '>', which is
            // left unread. At end of input a space is substituted so the number still ends and is
            // parsed.
            if ((CharHelper.isNumeric(ch)) || (ch == '-') || (ch == '.')) {
                TokenBuilder reader = new TokenBuilder(40);
                reader.append(ch);
                while (true) {
                    char nextValue = input.hasMore() ? (char) input.peekChar() : ' ';
                    if (!((CharHelper.isWhitespace(nextValue) || nextValue == '\n') || (nextValue == ']')
                          || (nextValue == '>'))) {
                        if ((CharHelper.isNumeric(ch)) || (ch == '-') || (ch == '.')) {
                            reader.append(input.readChar());
                        } else {
                            throw new ParseException(StringHelper.concat(
                                                                                      new Object[]{
                                                                                              "Unrecognized character in numeric sequence: ",
                                                                                              reader.toString(),
                                                                                              nextValue}),
                                                                                      input);
                        }
                    } else {
                        String seq = reader.toString();
                        // A '.' anywhere selects double parsing and its absence selects integer
                        // parsing. So "12" gives INTEGER 12, "1.5" gives DOUBLE 1.5, and "1e5",
                        // having no dot, goes to the integer parser.
                        if (StringHelper.contains(seq, ".")) {
                            // When the text has an exponent and ends in ".0", those two characters
                            // are cut before parsing; for example, "1e5.0" becomes "1e5".
                            if ((StringHelper.contains(StringHelper
                                                                                                              .toLower(seq), "e"))
                                && (StringHelper.endsWith(seq, ".0"))) {
                                seq = StringHelper.substring(seq, 0, seq.length()
                                                                                                           - 2);
                            }
                            double value
                                    = DoubleHelper.parseDouble(seq, precision,
                                                               CultureHelper.getInvariant());
                            return new PsToken(PsTokenType.DOUBLE, value);
                        } else {
                            int value = GroupCodes.parseInt(seq, 7,
                                                                                                   CultureHelper
                                                                                                           .getInvariant());
                            return new PsToken(PsTokenType.INTEGER, value);
                        }
                    }
                }
            }

            // Reads three more characters and lowercases them, while the first keeps its case. A
            // match with "true" returns at once and leaves the next character unread. A match with
            // "fals" must be followed by 'e' or 'E', which is then consumed. Anything else throws
            // with the four characters and the peeked one.
            if ((ch == 't') || (ch == 'T') || (ch == 'f') || (ch == 'F')) {
                String entity = StringHelper.concat(ch, CharHelper.toLowerChar(input.readChar()),
                                                                CharHelper.toLowerChar(input.readChar()),
                                                                CharHelper.toLowerChar(input.readChar()));
                char next = (char) input.peekChar();
                if (StringHelper.equals(entity, "true", (short) 5)) {
                    return new PsToken(PsTokenType.BOOLEAN, true);
                } else {
                    if (StringHelper.equals(entity, "fals", (short) 5)
                        && ((next == 'e') || (next == 'E'))) {
                        input.readChar();
                        return new PsToken(PsTokenType.BOOLEAN, false);
                    } else {
                        throw new ParseException(
                                StringHelper.concat(new Object[]{"Unrecognized boolean value: ", entity, next}), input);
                    }
                }
            }

            // A run may start on whitespace, a newline or a NUL character, but only whitespace and
            // newlines extend it; the whole run becomes one WHITESPACE token holding its text.
            if ((CharHelper.isWhitespace(ch)) || (ch == '\n') || (ch == '\0')) {
                TokenBuilder reader = new TokenBuilder(40);
                reader.append(ch);
                while (input.hasMore()) {
                    char nextValue = (char) input.peekChar();
                    if ((CharHelper.isWhitespace(nextValue) || nextValue == '\n')) {
                        reader.append(input.readChar());
                    } else {
                        break;
                    }
                }
                return new PsToken(PsTokenType.WHITESPACE, reader.toString());
            }
            throw new ParseException(StringHelper.concat(new Object[]{"Unrecognized token: ", ch}), input);
        } catch (ParseException ex) {
            // Parse errors raised above keep their own message instead of being wrapped again by
            // the handler below.
            throw ex;
        } catch (RuntimeException ex) {
            // Any other runtime failure while reading becomes a ParseException that names the
            // current character and keeps the original exception as its cause.
            throw new ParseException(
                    StringHelper.concat(
                            new Object[]{"Error occurred when recognizing token", ch}), input, ex);
        }
    }

    /**
     * Formats the token as "(", the type name from Bitmap2.getName, "):" and then the value.
     * Integer and Double values are formatted with the invariant culture from CultureHelper, and
     * any other value, such as a byte array, is passed to StringHelper.concat as an Object.
     */
    @Override
    public String toString() {
        if (TypeHelper.isInstanceOf(value, Integer.class)) {
            return StringHelper.concat(new String[]{"(", Bitmap2.getName(PsTokenType.class, type),
                                                            "):",
                                                            GroupCodes.formatInt(TypeHelper.unboxTo(
                                                                    value, int.class), CultureHelper
                                                                    .getInvariant())});
        } else if (TypeHelper.isInstanceOf(value, Double.class)) {
            return StringHelper.concat(new String[]{"(", Bitmap2.getName(PsTokenType.class, type),
                                                            "):",
                                                            DoubleHelper.formatDouble(TypeHelper.unboxTo(
                                                                    value, double.class), CultureHelper
                                                                    .getInvariant())});
        } else {
            return StringHelper.concat(new Object[]{"(", Bitmap2.getName(PsTokenType.class, type), "):",
                                                            value});
        }
    }
}
