/*
 * An abstract text encoding that finds a code page's data in the bundled resource "codepages.nlp".
 * The resource is opened once when the class loads, and its first 44 bytes go into table, where
 * the 16-bit value at offset 40 gives the number of 40-byte directory entries that start at offset
 * 44. Each constructor looks up its Windows code page in that directory, reads a 48-byte header at
 * the entry's offset, and records where the data after the header starts and how long it is. Only
 * then does it call the subclass's initEncoder. All seeks on the shared stream happen under lock.
 */
package com.aspose.zip.private_.ms.System.Text;

import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.private_.io.AsyncStream;
import com.aspose.zip.private_.runtime.Casts;
import com.aspose.zip.private_.conversion.ValueConverter;

public abstract class CodePageEncoding extends TextEncoding
{
    protected int codePage;
    protected int bytePos = 0;
    protected char[] encodeChars;
    protected char[] decodeChars;
    /**
     * Must stay declared before codepageFile, because static fields initialize in source order and
     * openTable fills this array.
     */
    private static byte[] table = new byte[44];
    protected static AsyncStream codepageFile = openTable("codepages.nlp");
    protected static final Object lock = new Object();
    protected byte[] header = new byte[0x30];

    protected int dataStart;
    protected int dataLength;


    /**
     * The lookup uses windowsCodePage, while the superclass receives codePage.
     */
    public CodePageEncoding(int codePage, int windowsCodePage)
    {
        super(codePage, new InternalEncoderFallback(null), new InternalDecoderFallback(null));
        // The fallbacks are created before this object exists, so their back-references are set
        // once the superclass constructor returns.
        bindFallbacks();

        this.codePage = windowsCodePage;
        initialize();
    }

    public CodePageEncoding(int codePage, int windowsCodePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback)
    {
        super(codePage, encoderFallback, decoderFallback);
        this.codePage = windowsCodePage;
        initialize();
    }

    private void bindFallbacks() {
        Casts.cast(getEncoderFallback(), InternalEncoderFallback.class).encoding = this;
        Casts.cast(getDecoderFallback(), InternalDecoderFallback.class).encoding = this;
    }

    public static AsyncStream openTable(String file) {
        AsyncStream res = AsyncStream.fromInputStream(CodePageEncoding.class.getResourceAsStream(file));
        if (res == null) {
            throw new InvalidOperationException();
        }
        res.read(table, 0, table.length);
        return res;
    }

    private void initialize()
    {
        if (!findCodePage(codePage))
        {
            throw new NotSupportedException(StringFormatter.format("No data is available for encoding {0}. " +
                    "For information on defining a custom encoding, see the documentation for the Encoding.RegisterProvider method.", Integer.valueOf(getCodePage())));
        }
        initEncoder();
    }

    private boolean findCodePage(int codePage) {
        byte[] buffer = new byte[40];
        int pos = 0, entryLen = header.length;

        synchronized (lock) {
            // The stream position is shared and moved by earlier scans, so each scan restarts at
            // the first entry.
            codepageFile.seek(44L, 0);
            short numEntries = ValueConverter.toInt16(table, 40);
            for (int i = 0; i < numEntries; i++) {
                codepageFile.read(buffer, pos, buffer.length);

                short cp = ValueConverter.toInt16(buffer, 32);
                if (cp == codePage) {
                    // Remembers the position just after the matching entry, so that the next
                    // entry's offset can be read later.
                    long tmp = codepageFile.position();
                    int ofs = ValueConverter.toInt32(buffer, 36);
                    codepageFile.seek(ofs, 0);
                    codepageFile.read(header, 0, header.length);
                    dataStart = (int) codepageFile.position();

                    // The data length runs to the next entry's offset or, for the last entry, to
                    // the end of the file, minus the header; offsets 1000 and 1500 give 1500 -
                    // 1000 - 48 = 452.
                    if (i == numEntries - 1) {
                        dataLength = (int) (codepageFile.length() - ofs - entryLen);
                    } else {
                        codepageFile.seek(tmp, 0);
                        codepageFile.read(buffer, pos, buffer.length);

                        int nextOfs = ValueConverter.toInt32(buffer, 36);
                        dataLength = nextOfs - ofs - entryLen;
                    }

                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns the 16-bit value at offset 34 of the matching entry, or 0 when no entry matches.
     */
    public static int readEntryValue(int codepage) {
        byte[] buffer = new byte[40];
        int pos = 0;
        synchronized (lock) {
            codepageFile.seek(44L, 0);
            short numEntries = ValueConverter.toInt16(table, 40);
            for (int i = 0; i < numEntries; i++) {
                codepageFile.read(buffer, pos, buffer.length);

                short cp = ValueConverter.toInt16(buffer, 32);
                if (cp == codepage) {
                    return (int) ValueConverter.toInt16(buffer, 34);
                }
            }
        }
        return 0;
    }

    protected abstract void initEncoder();

    protected abstract void initDecoder();
}
