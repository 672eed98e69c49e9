package com.belvovio.merger.internal.pdf.groupprocessor;

import com.belvovio.merger.internal.pdf.groupprocessor.filters.PdfFilter;
import com.belvovio.merger.internal.pdf.groupprocessor.filters.StreamDecoder;
import com.belvovio.merger.internal.pdf.groupprocessor.internal.EncodingManager;
import com.belvovio.merger.internal.pdf.groupprocessor.internal.PdfDocElementsInBytes;
import com.belvovio.merger.internal.pdf.internal.diagnostics.Assert;
import com.belvovio.merger.internal.pdf.internal.text.TextBuilder;
import com.belvovio.merger.internal.pdf.internal.util.KeywordList;
import com.belvovio.merger.internal.pdf.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.pdf.internal.ms.System.Collections.Generic.List3;
import com.belvovio.merger.internal.pdf.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.pdf.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.pdf.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.pdf.internal.ms.System.ByteArrayUtils;

// Extracts the text shown by the text operators of a PDF content stream.
final class ContentTextParser {

    private byte[] data;
    private PdfArrayInBuffer buffer;
    private byte[] decoded;

    private Dictionary<String, FontInfo> fontEncodings;

    private int pos;
    private int end;

    private final TextBuilder output;

    // Current font
    private String currentFont;

    private boolean isDecoded;

    // Encoding names, indexed for the switch in applyFontEncoding
    private static final KeywordList encodingNames = new KeywordList(
            "MacRomanEncoding", "StandardEncoding", "WinAnsiEncoding");

    public ContentTextParser(byte[] data, Dictionary<String, FontInfo> fontEncodings, boolean isDecoded) {
        this.data = data;
        this.fontEncodings = fontEncodings;
        this.pos = 0;
        this.end = data.length;
        this.output = new TextBuilder(1000);
        this.currentFont = StringHelper.Empty;
        this.buffer = new PdfArrayInBuffer(data, null);

        if (isDecoded) {
            this.isDecoded = true;
            this.decoded = data;
            this.data = null;
        }
    }

    public String extractText() {
        // Stream is compressed. Need to decompress
        if (!this.isDecoded) {
            this.decoded = getDecodedStream();
        }
        pos = 0;
        end = decoded.length - 1;

        // logic can be improved by excluding ART (like headers, footers,...)
        while (pos < end) {

            // begin text object
            if (decoded[pos] == 'B' && decoded[pos + 1] == 'T') {
                pos += 2;

                byte c;
                while (pos < end) {
                    c = decoded[pos];
                    if (c == '(' && decoded[pos - 1] != '\\') // literal string
                    {
                        if (readLiteralString())
                            break;
                    } else if (c == '[') {
                        if (readArray())
                            break;
                    } else if (c == '<' && decoded[pos + 1] == '<') {
                        //skip this
                    } else if (c == '<' && decoded[pos + 1] != '<' && decoded[pos - 1] != '<') {
                        // hex string
                        if (readHexString())
                            break;
                    } else if (c == 'T' && decoded[pos + 1] == 'f') {
                        readFontName();
                    } else if (c == 'T' && decoded[pos + 1] == 'm') {
                        // text matrix - nothing to read
                    } else if (c == 'E' && decoded[pos + 1] == 'T') {
                        // end of text
                        break;
                    } else if (c == '%') {
                        // comment - read to the end of line
                        while (++pos < end && decoded[pos] != 10) {
                        }
                    }
                    pos++;
                }
            } else if (decoded[pos] == '%') // a comment
            {
                while (++pos < end && decoded[pos] != 10) {
                }
            }
            pos++;
        }

        return output.toString();
    }

    private boolean readLiteralString() {
        Assert.isTrue(decoded[pos] == '(');
        int depth = 1;
        TextBuilder sb = new TextBuilder(128);
        pos++; // skip the '('
        byte c;

        while (pos < end) {
            c = decoded[pos];
            if (c == ')') {
                if (decoded[pos - 1] != '\\') {
                    if (--depth == 0) {
                        // end of string. Check for a text-showing operator
                        pos++;
                        while (ByteClassifier.isWhitespace(decoded[pos]))
                            pos++;

                        c = decoded[pos];
                        if ((c == 'T' && decoded[pos + 1] == 'j') || c == '\'' || c == '\"') {
                            // means that we are currently showing text
                            // so this text counts

                            if (c == '\'') {
                                // under this state the single quote operator also moves to character to
                                // a new line
                                String str = StringHelper.trim(sb.toString(), new char[]{});
                                sb = new TextBuilder(str);

                                // all string also output a newline
                                sb.insert(0, ByteArrayUtils.newLine());
                            }

                            TextBuilder[] buffer = {sb};
                            applyFontEncoding(buffer);
                            sb = buffer[0];

                            output.append(sb.toString());
                            pos++;
                        }
                        // otherwise, this is some other instance
                        else
                            pos--;
                        return false;
                    }
                }
                sb.append(')');
            } else if (c == '(') {
                if (decoded[pos - 1] != '\\')
                    depth++;
                sb.append('(');
            } else if (c == '\\') {
                byte nextChar = decoded[pos + 1];
                if (nextChar == '\\') {
                    // backslash
                    sb.append('\\');
                    pos++;
                } else if (nextChar == 'n') {
                    sb.append('\n');
                    pos++;
                } else if (nextChar == 'r') {
                    sb.append('\r');
                    pos++;
                } else if (nextChar == 't') {
                    sb.append('\t');
                    pos++;
                } else if (nextChar == 'b') {
                    sb.append('\b');
                    pos++;
                } else if (nextChar == 'f') {
                    sb.append('\f');
                    pos++;
                } else if (nextChar == '(') {
                    sb.append('(');
                    pos++;
                } else if (nextChar == ')') {
                    sb.append(')');
                    pos++;
                } else if (ByteClassifier.isOctalDigit(nextChar)) {
                    // ok, we will get now 1 to 3 octal digits
                    int octalBeginPos = ++pos; // ok, we are currently
                    // at the position of the
                    // char that starts the
                    // octal escape
                    for (int i = 0; i < 3 && ByteClassifier.isOctalDigit(decoded[pos]); i++) {
                        pos++;
                    }
                    sb.append((char) IntegerUtils.parse(ByteClassifier.getString(decoded, octalBeginPos, pos), 8));
                    // after that it subtract with one, because on one hand we
                    // really want to read the next character after that, but
                    // the main code advance one char to far, so just don't do
                    // it here
                    pos--;
                }
            } else {
                if (c == 'E' && decoded[pos + 1] == 'T' && depth == 0)
                    return true;
                sb.append((char) (c & 0xFF));
            }
            pos++;
        }
        return false;
    }

    private boolean readArray() {
        Assert.isTrue(decoded[pos] == '[');

        TextBuilder sbPart = new TextBuilder(256);
        byte c;
        while (pos < end) {
            c = decoded[pos];

            if (c == '(' && decoded[pos - 1] != '\\') {
                int depth = 1;
                pos++;
                while (pos < end) {
                    c = decoded[pos];

                    if (c == ')') {
                        if (decoded[pos - 1] == '\\' || --depth > 0) {
                            sbPart.append(')');
                        } else {
                            break;
                        }
                    } else if (c == '(') {
                        if (decoded[pos - 1] != '\\')
                            depth++;
                        sbPart.append('(');
                    } else if (c == '\\') {
                        if (decoded[pos + 1] == '\\') {
                            sbPart.append('\\');
                            pos++;
                        }
                    } else {
                        if (c == 'E' && decoded[pos + 1] == 'T')
                            return true;

                        sbPart.append((char) (c & 0xFF));
                    }
                    pos++;
                }
            } else if (c == '<' && decoded[pos + 1] != '<' && decoded[pos - 1] != '<') {
                int value = 0;
                int numDigits = 1;
                pos++;
                while (pos < end) {
                    if (decoded[pos] == '\n' || decoded[pos] == '\r') {
                        // line breaks do not count as digits
                        numDigits--;
                    } else if (decoded[pos] == '>') {
                        break;
                    } else {
                        if (decoded[pos] == 'E' && decoded[pos + 1] == 'T')
                            return true;
                        value = value * 16 + IntegerUtils.parse(CharUtil.toString((char) (decoded[pos] & 0xFF)), 16);

                        // we have two digits...
                        if (numDigits % 2 == 0) {
                            sbPart.append((char) value);
                            value = 0;
                        }
                    }
                    pos++;
                    numDigits++;
                }

                // Odd number of hex digits entered, so complete the byte by adding "0"
                if (numDigits % 2 == 0) {
                    value = value * 16;
                    sbPart.append((char) value);
                }
            } else if (c == 'E' && decoded[pos + 1] == 'T') {
                return true;
            } else if (c == ']') {
                pos++;
                // skip whitespace
                while (ByteClassifier.isWhitespace(decoded[pos]))
                    pos++;

                c = decoded[pos];
                // check for TJ operator
                if (c == 'T' && decoded[pos + 1] == 'J') {
                    TextBuilder[] buffer = {sbPart};
                    applyFontEncoding(buffer);
                    sbPart = buffer[0];

                    output.append(sbPart.toString());
                }
                return false;
            }
            pos++;
        }
        return false;
    }

    private boolean readHexString() {
        Assert.isTrue(decoded[pos] == '<');

        //get input string
        TextBuilder sb = new TextBuilder(12);
        int value = 0;
        int numDigits = 1;
        pos++;
        while (pos < end) {
            // skip line breaks
            if (decoded[pos] == '\n') {
                pos++;
                continue;
            } else if (decoded[pos] == '>') {
                break;
            } else {
                if (decoded[pos] == 'E' && decoded[pos + 1] == 'T')
                    return true;
                value = value * 16 + IntegerUtils.parse(CharUtil.toString((char) (decoded[pos] & 0xFF)), 16);

                // we have two digits...
                if (numDigits % 2 == 0) {
                    sb.append((char) value);
                    value = 0;
                }
            }
            pos++;
            numDigits++;
        }

        // Odd number of hex digits entered, so complete the byte by adding "0"
        if (numDigits % 2 == 0) {
            value = value * 16;
            sb.append((char) value);
        }

        pos++;
        // if isn't Tj or ', don't care
        while (ByteClassifier.isWhitespace(decoded[pos]))
            pos++;
        if ((decoded[pos] == 'T' && decoded[pos + 1] == 'j') || decoded[pos] == '\'') {
            if (decoded[pos] == '\'') {
                sb.insert(0, ByteArrayUtils.newLine());
            }

            TextBuilder[] buffer = {sb};
            applyFontEncoding(buffer);
            sb = buffer[0];

            output.append(sb.toString());

            pos++;
        }

        return false;
    }

    private byte[] getDecodedStream() {
        long offset;
        int filterParamsLoc;

        // position of the stream keyword
        offset = buffer.indexOfInMemory(0, (int) data.length, (byte) 7);

        // position of the endstream keyword
        long filter;

        filter = buffer.lastIndexOfInMemory((byte) 8);

        // skip line breaks after the stream keyword
        long tempIndex = offset + PdfDocElementsInBytes.StreamLength;

        while (buffer.get_Item(tempIndex) == '\n' || buffer.get_Item(tempIndex) == '\r') {
            tempIndex++;
        }

        offset = tempIndex;

        // skip line breaks before the endstream keyword
        tempIndex = filter - 1;

        while (buffer.get_Item(tempIndex) == '\n' || buffer.get_Item(tempIndex) == '\r') {
            tempIndex--;
        }

        filter = tempIndex;

        byte[] rawStream = buffer.subBytes(offset, filter + 1);

        // look for a filter entry before the stream data
        long filterOffset = buffer.indexOfInMemory(0, (int) offset, (byte) 10);

        byte[] decoded;
        if (filterOffset != -1) {
            // skip the filter key itself
            filterOffset += PdfDocElementsInBytes.FilterLength;
            byte[] filterBytes = ByteClassifier.readValue(this.data, (int) filterOffset);
            Dictionary[] params = null;
            filterParamsLoc = buffer.indexOfInMemory(0, (int) offset, (byte) 11);
            if (filterParamsLoc != -1) {
                params = FilterUtils.parseDecodeParams(ByteClassifier.readValue(this.data, filterParamsLoc));
            }

            String[] filterNames = FilterUtils.parseFilterNames(filterBytes);
            List3<PdfFilter> filters = new List3<PdfFilter>();
            if (params == null) {
                for (String name : filterNames) {
                    PdfFilter currentFilter = new PdfFilter();
                    currentFilter.setFilter(name);
                    currentFilter.setParams(null);
                    filters.addItem(currentFilter);
                }
            } else {
                for (int i = 0; i < filterNames.length; i++) {
                    PdfFilter currentFilter = new PdfFilter();
                    currentFilter.setFilter(filterNames[i]);
                    currentFilter.setParams(params[i]);
                    filters.addItem(currentFilter);
                }
            }
            decoded = StreamDecoder.decode(rawStream, filters);
        } else {
            // we don't have a filter so output rawStream as is...
            decoded = rawStream;
        }
        return decoded;
    }

    private void readFontName() {
        Assert.isTrue(decoded[pos] == 'T' && decoded[pos + 1] == 'f');

        // read the operands backwards without moving the parser position
        int index = pos - 1;
        // skip whitespace
        while (ByteClassifier.isWhitespace(decoded[--index])) {
        }
        int sizeEnd = index + 1;

        // Skip the font size
        while (!ByteClassifier.isWhitespace(decoded[--index])) {
        }

        // the font size is parsed but not kept
        IntegerUtils.parseNumber(ByteClassifier.getString(decoded, index + 1, sizeEnd));

        while (ByteClassifier.isWhitespace(decoded[--index])) {
        }

        // move to the end of the word
        int nameEnd = index + 1;

        // read the font name back to its '/'
        while ((decoded[--index] & 0xFF) != '/') {
        }

        // Get the name of the font
        currentFont = ByteClassifier.getString(decoded, index + 1, nameEnd);
    }

    private void applyFontEncoding(TextBuilder[] textBuffer) {
        // without encoding information for the current font, leave the text as is
        if (this.fontEncodings == null || !this.fontEncodings.containsKey(this.currentFont))
            return;

        FontInfo encoding = this.fontEncodings.get_Item(this.currentFont);

        if (encoding.transformer != null) {
            encoding.transformer.transformFromCIDToUnicode(textBuffer);
            return;
        }

        // CID is a bit simpler (encoding kind 1)
        if (encoding.encodingKind == 1) {
            Bitmap2.getTransformer(StringHelper.trimStart(encoding.encodingName, new char[]{})).transformFromCIDToUnicode(textBuffer);
        } else {
            String encName = StringHelper.trimStart(encoding.encodingName == null ? "/StandardEncoding" : encoding.encodingName, new char[]{'/'});
            Dictionary<Character, Character> baseEncoding;

            // pick the base encoding by name, Standard by default
            switch (encodingNames.indexOf(encName)) {
                case 0:
                    baseEncoding = EncodingManager.getMacRoman();
                    break;
                case 1:
                    baseEncoding = EncodingManager.getStandard();
                    break;
                case 2:
                    baseEncoding = EncodingManager.getWinAnsi();
                    break;
                default:
                    baseEncoding = EncodingManager.getStandard();
                    break;
            }

            char uniCode = 0;

            int length = textBuffer[0].length();
            for (int i = 0; i < length; i++) {
                Character[] uniCodeOut = {uniCode};
                // use the font's own character map if available
                boolean found = encoding.unicodeMap.tryGetValue(textBuffer[0].charAt(i), uniCodeOut);
                uniCode = uniCodeOut[0];
                if (found) {
                    textBuffer[0].setCharAt(i, uniCode);
                }
                // otherwise fall back to the base encoding
                else {
                    uniCodeOut[0] = uniCode;
                    boolean foundInBase = baseEncoding.tryGetValue(textBuffer[0].charAt(i), uniCodeOut);
                    uniCode = uniCodeOut[0];
                    if (foundInBase) {
                        textBuffer[0].setCharAt(i, uniCode);
                    }
                }
            }
        }
    }
}
