/*
 * Models a GIF application extension block with a fixed 8-byte identifier, a fixed 3-byte
 * authentication code and a variable data array. The setters overwrite the fixed arrays in place,
 * truncating long input or zero-padding short input, and each setter calls setChanged so the
 * GifBlock base can track edits. save writes the introducer, the label, the block size and both
 * fixed fields, then hands the data to GifHelper.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.internal.c.a.ms.System.msMath;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifBlock;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHelper;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

/**
 * Application extension block.
 */
// Note. Non-ASCII strings are not supported.
public class GifApplicationExtensionBlock extends GifBlock
{
     /**
      * Bytes before the data are the introducer, the label and the size byte, then 8 identifier
      * bytes and 3 authentication bytes: 1+1+1+8+3 = 14.
      */
     public static final int BLOCK_HEADER_SIZE = 14;

    public static final byte EXTENSION_LABEL = (byte)0xFF;

    /**
     * Counts only the identifier and the authentication code, 8+3 = 11, which save writes right
     * after this size byte.
     */
    public static final byte BLOCK_SIZE = 11;

    public static final int APPLICATION_IDENTIFIER_SIZE = 8;

    public static final int APPLICATION_AUTHENTICATION_CODE_SIZE = 3;

    /**
     * These fixed-length arrays are only overwritten and never replaced, so save can write exactly
     * their declared sizes.
     */
    private final byte applicationAuthenticationCode[] = new byte[APPLICATION_AUTHENTICATION_CODE_SIZE];

    private final byte applicationIdentifier[] = new byte[APPLICATION_IDENTIFIER_SIZE];

    private byte[] applicationData;

    public GifApplicationExtensionBlock()
    {
    }

    public GifApplicationExtensionBlock(String applicationIdentifier, byte applicationAuthenticationCode[], byte applicationData[])
    {
        this.setApplicationIdentifier(applicationIdentifier);
        this.setApplicationAuthenticationCode(applicationAuthenticationCode);
        this.setApplicationData(applicationData);
            
        // Each setter above marks the block changed, so resetting the flag here makes a newly
        // built block start out unchanged.
        this.setChanged(false);
    }

    /**
     * Returns the internal array itself, so writes through it change the block without calling
     * setChanged.
     */
    public byte[] getApplicationAuthenticationCode()
    {
        return this.applicationAuthenticationCode;
    }
    public void setApplicationAuthenticationCode(byte[] value)
    {
        if (value == null)
        {
            Array.clear(Array.boxing(this.applicationAuthenticationCode), 0, APPLICATION_AUTHENTICATION_CODE_SIZE);
        }
        else
        {
            // Copies at most 3 bytes, so a 5-byte value keeps its first 3, while a 1-byte value
            // copies 1 and the next step zeroes the other 2.
            Array.copy(Array.boxing(value), 0, Array.boxing(this.applicationAuthenticationCode), 0, msMath.min(value.length, APPLICATION_AUTHENTICATION_CODE_SIZE));
            if (value.length < APPLICATION_AUTHENTICATION_CODE_SIZE)
            {
                Array.clear(Array.boxing(this.applicationAuthenticationCode), value.length, APPLICATION_AUTHENTICATION_CODE_SIZE - value.length);
            }
        }

        this.setChanged(true);
    }

    public String getApplicationIdentifier()
    {
        // Decodes all 8 bytes as ASCII and trims trailing zero characters left by padding, so an
        // identifier set from "ABC" reads back as "ABC".
        return StringExtensions.trimEnd(Encoding.getASCII().getString(this.applicationIdentifier, 0, APPLICATION_IDENTIFIER_SIZE), Operators.castToChar(0x00, 9));
    }
    public void setApplicationIdentifier(String value)
    {
        if (value == null)
        {
            Array.clear(Array.boxing(this.applicationIdentifier), 0, APPLICATION_IDENTIFIER_SIZE);
        }
        else
        {
            byte[] bytes = Encoding.getASCII().getBytes(value);
            // A 10-character identifier keeps only its first 8 bytes, while a 3-character one
            // copies 3 bytes and zeroes bytes 3 through 7.
            Array.copy(Array.boxing(bytes), 0, Array.boxing(this.applicationIdentifier), 0, msMath.min(bytes.length, APPLICATION_IDENTIFIER_SIZE));
            if (bytes.length < APPLICATION_IDENTIFIER_SIZE)
            {
                Array.clear(Array.boxing(this.applicationIdentifier), bytes.length, APPLICATION_IDENTIFIER_SIZE - bytes.length);
            }
        }

        this.setChanged(true);
    }

    public byte[] getApplicationData()
    {
        return this.applicationData;
    }
    public void setApplicationData(byte[] value)
    {
            
        // Compares references rather than contents, so passing the same array again leaves the
        // changed flag as it was.
        if (this.applicationData != value)
        {
            this.applicationData = value;
            this.setChanged(true);
        }
    }

    @Override
    public void save(Stream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }

        // 33 is 0x21, the GIF extension introducer byte that precedes every extension label.
        stream.writeByte((byte)33);

        stream.writeByte(EXTENSION_LABEL);

        stream.writeByte(BLOCK_SIZE);

        stream.write(this.applicationIdentifier, 0, APPLICATION_IDENTIFIER_SIZE);

        stream.write(this.applicationAuthenticationCode, 0, APPLICATION_AUTHENTICATION_CODE_SIZE);

        // The variable-length data goes last, after the 11 bytes that BLOCK_SIZE announces.
        GifHelper.writePackagedData(this.applicationData, stream);
    }
}
