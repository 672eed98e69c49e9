/*
 * Models a GIF comment extension block that holds one string. save writes the extension
 * introducer, the comment label and then the ASCII bytes of the text through GifHelper. The setter
 * rejects null and empty text and marks the GifBlock base changed only when the new value differs.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifBlock;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHelper;

public class GifCommentBlock extends GifBlock
{
     public static final byte EXTENSION_LABEL = (byte)0xFE;

    /**
     * The introducer byte plus the label byte, the two bytes save writes before the comment data.
     */
    public static final int BLOCK_HEADER_SIZE = 2;

    /**
     * The default is one space, so a new block already meets the setter's rule of at least one
     * character.
     */
    private String comment = " ";

    public GifCommentBlock()
    {
    }

    public GifCommentBlock(String comment)
    {
        this.comment = comment;
    }

    public String getComment()
    {
        return this.comment;
    }

    public void setComment(String value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }

        if (value.length() == 0)
        {
            throw new ArgumentOutOfRangeException("value", "Comment should contain at least one symbol.");
        }
        // Setting an equal string does nothing and leaves the changed flag as it was.
        if (StringExtensions.equals(value, this.comment) == false)
        {
            this.comment = value;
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

        stream.writeByte((byte)33);

        stream.writeByte(EXTENSION_LABEL);

        // The text is encoded as ASCII, so characters outside ASCII cannot be represented.
        GifHelper.writePackagedData(Encoding.getASCII().getBytes(this.comment), stream);
        }
}
