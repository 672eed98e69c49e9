package com.belvovio.merger.internal.common.adapter.interop.internal.zlib;

import com.belvovio.merger.internal.common.adapter.interop.internal.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.common.adapter.interop.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.common.adapter.interop.internal.Exceptions.ObjectDisposedException;
import com.belvovio.merger.internal.common.adapter.interop.internal.bits.EndianBitConverter;
import com.belvovio.merger.internal.common.adapter.interop.internal.encoding.EncodingRegistry;
import com.belvovio.merger.internal.common.adapter.interop.internal.runtime.DateTimeInfo;
import com.belvovio.merger.internal.common.adapter.interop.internal.runtime.GarbageCollector;
import com.belvovio.merger.internal.common.adapter.interop.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.common.adapter.interop.internal.paths.PathUtils;
import com.belvovio.merger.internal.common.adapter.interop.internal.text.TextEncoder;
import com.belvovio.merger.internal.common.adapter.interop.internal.helpers.TypeChecks;
import com.belvovio.merger.internal.common.adapter.interop.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Compresses on write and decompresses on read through a ZlibBaseStream in GZIP format. It cannot
 * seek, and its length cannot be read.
 */
public class GZipStream extends Stream implements IDisposable {

    private static final String GZIP_STREAM_NAME = "GZipStream";
    
    /**
     * MIN_VALUE here means "no time set". writeHeader overwrites this instance in place with
     * copyTo, so it is kept as its own instance.
     */
    private final DateTimeInfo    modified = DateTimeInfo.MIN_VALUE.copy();
    /**
     * Size in bytes of the header this class wrote. getPosition adds it while compressing.
     */
    private int             headerLength;
    /*internal */ZlibBaseStream   inner;
    private boolean           disposed;
    private boolean           headerRead;
    private String          fileName;
    private String          comment;
    /**
     * Stays 0 until the first dispose with disposing true copies the CRC-32 from the inner stream.
     */
    private int             crc;

    public String getComment() {
        return comment;
    }

    public void setComment( String value ) {
        if ( this.disposed ) {
            throw new ObjectDisposedException(GZIP_STREAM_NAME);
        }
        this.comment = value;
    }

    /**
     * The FileName for the GZIP stream.
     * 
     * <remarks>
     * Corresponds to the FNAME field in the GZIP header and is encoded with ISO 8859-1 (Latin-1).
     * Only the file name portion of a path is kept.
     * 
     * @exception InvalidOperationException
     * An attempt to set a name that ends with a path separator.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName( String value ) {
        if ( this.disposed ) {
            throw new ObjectDisposedException(GZIP_STREAM_NAME);
        }
        this.fileName = value;
        if ( fileName == null ) {
            return;
        }
        // Forward slashes become backslashes first so one separator covers both. For example,
        // "dir/a.txt" becomes "dir\a.txt" and "dir/" becomes "dir\", which the next check rejects.
        if ( StringFormatter.indexOf(fileName, "/") != -1 ) {
            fileName = StringFormatter.replace(fileName, "/", "\\");
        }
        if ( StringFormatter.endsWith(fileName, "\\") ) {
            throw new InvalidOperationException("Illegal filename");
        }
        // Only the last path segment is kept, e.g. "dir\sub\a.txt" becomes "a.txt".
        if ( StringFormatter.indexOf(fileName, "\\") != -1 ) {
            fileName = PathUtils.getFileName(fileName);
        }
    }

    /**
     * The CRC on the uncompressed data.
     * 
     * 
     * <remarks>
     * <p>
     * The value is taken from the inner stream when this stream is closed.
     * </p>
     */
    public int getCrc() {
        return crc;
    }

    /**
     * Create a GZipStream using the specified mode (compress or decompress), and the default
     * compression level.
     * 
     * @param stream
     * The stream which will be read or written. This is called the "inner" stream in this
     * class documentation.
     * @param mode
     * Indicates whether the GZipStream will compress or decompress.
     */
    public GZipStream( Stream stream, int mode ) {
        // Uses level 6 and leaveOpen false.
        this(stream, mode, 6, false);
    }

    /**
     * Create a GZipStream using the specified mode, and explicitly specify whether the
     * stream should be left open after Disposition.
     * 
     * @param stream The stream which will be read or written.
     * @param mode Indicates whether the GZipStream will compress or decompress.
     * @param leaveOpen true if the application would like the stream to remain open after
     * inflation/deflation.
     */
    public GZipStream(Stream stream, int mode, boolean leaveOpen) {
        this(stream, mode, 6, leaveOpen);
    }

    /**
     * Create a GZipStream using the specified mode and the specified compression level.
     * 
     * @param stream The stream to read or write.
     * @param mode Indicates whether the GZipStream will be used for compressing or decompressing.
     * @param level A tuning knob to trade speed for effectiveness.
     */
    public GZipStream( Stream stream, int mode, int level ) {
      this(stream, mode, level, false);
    }

    /**
     * Create a GZipStream using the specified mode, the specified compression level, 
     * and explicitly specify whether the stream should be left open after 
     * Disposition.
     * 
     * @param stream The stream which will be read or written. This is called the "inner" stream in
     * this class documentation.
     * @param mode Indicates whether the GZipStream will compress or decompress.
     * @param level A tuning knob to trade speed for effectiveness.
     * @param leaveOpen true if the application would like the stream to remain open after inflation/deflation.
     */
    public GZipStream(Stream stream, int mode, int level, boolean leaveOpen) {
        // 1952 selects the GZIP format (RFC 1952)
        this.inner = new ZlibBaseStream (stream, mode, level, 1952, leaveOpen);
    }

    /**
     * The compression level used by the inner stream.
     */
    public int getCompressionLevel() {
        return this.inner.compressionLevel;
    }

    public void setCompressionLevel( int level ) {
        if ( this.disposed ) {
            throw new ObjectDisposedException(GZIP_STREAM_NAME);
        }
        this.inner.compressionLevel = level;
    }

    /**
     * The size of the working buffer for the compression codec.
     * 
     * <remarks>
     * <p>
     * The minimum size is 128 bytes.
     * </p>
     * 
     * <p>
     * Set this before the working buffer is created. If you try to set it
     * afterwards, it will throw.
     * </p>
     *         
     */
    public int getBufferSize() {
        return this.inner.bufferSize;
    }

    public void setBufferSize( int value ) {
        if ( this.disposed ) {
            throw new ObjectDisposedException(GZIP_STREAM_NAME);
        }
        // The size can change only before the working buffer exists. After that this setter always
        // throws.
        if ( this.inner.workingBuffer != null ) {
            throw new ZlibException("The working buffer is already set.");
        }
        // 64 is rejected and 128 is accepted.
        if ( value < 128 ) {
            throw new ZlibException(StringFormatter.format("Don't be silly. {0} bytes?? Use a bigger buffer.", new Object[]{value}));
        }
        this.inner.bufferSize = value;
    }

    public long getTotalIn() {
        return this.inner.codec.getTotalBytesIn();
    }

    public long getTotalOut() {
        return this.inner.codec.getTotalBytesOut();
    }

    @Override
    public void close() {
        // Same as dispose(). No finalization is needed once cleanup has run.
        dispose(true);
        GarbageCollector.suppressFinalize(this);
    }

    @Override
    protected void dispose( boolean disposing ) {
        // The flag makes a second close or dispose a no-op, so crc is captured only once.
        if ( !this.disposed ) {
            // The finalizer path (disposing false) leaves the inner stream alone, and crc stays 0.
            if ( disposing && this.inner != null ) {
                this.inner.close();
                // The CRC is read after the inner stream is closed, once all data has gone through
                // it.
                crc = this.inner.getCrc32();
            }
            this.disposed = true;
        }
    }

    @Override
    public boolean canRead() {
        if ( this.disposed ) {
            throw new ObjectDisposedException(GZIP_STREAM_NAME);
        }
        return this.inner.stream.canRead();
    }

    /**
     * Indicates whether the stream supports Seek operations.
     * 
     * <remarks>
     * Always returns false.
     * </remarks>
     */
    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        if ( this.disposed ) {
            throw new ObjectDisposedException(GZIP_STREAM_NAME);
        }
        return this.inner.stream.canWrite();
    }

    @Override
    public void flush() {
        if ( this.disposed ) {
            throw new ObjectDisposedException(GZIP_STREAM_NAME);
        }
        this.inner.flush();
    }

    /**
     * Reading this property always throws a NotImplementedException.
     */
    @Override
    public long getLength() {
        throw new NotImplementedException();
    }

    @Override
    public long getPosition() {
        // mode 0 writes compressed output, mode 1 reads compressed input
        if ( this.inner.streamMode == 0 ) {
            // For example, a 10-byte header plus 100 compressed bytes gives position 110.
            return this.inner.codec.getTotalBytesOut() + this.headerLength;
        }
        if ( this.inner.streamMode == 1 ) {
            return this.inner.codec.getTotalBytesIn() + this.inner.gzipHeaderLength;
        }
        // Any other mode, such as 2 before the first write, reports 0.
        return 0;
    }
    
    @Override
    public void setPosition(long value) {
        throw new NotImplementedException();
    }

    /**
     * Read and decompress data from the source stream.
     * 
     * <remarks>
     * With a GZipStream, decompression is done as data is read from the stream.
     * </remarks>
     * 
     * @param buffer The buffer into which decompressed data is placed.
     * @param offset The offset within that data array to put the first byte of decompressed data.
     * @param count The number of bytes to read.
     * @return The number of bytes actually read.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        if ( this.disposed ) {
            throw new ObjectDisposedException(GZIP_STREAM_NAME);
        }
        int n = this.inner.read(buffer, offset, count);
        // The header fields are copied only after the first inner read has consumed the header.
        // They pass through the setters, so a stored name is reduced to its last segment, and a
        // name ending in a separator throws here.
        if ( !headerRead ) {
            this.headerRead = true;
            setFileName(this.inner.gzipFileName);
            setComment(this.inner.gzipComment);
        }
        return n;
    }

    /**
     * Calling this method always throws a NotImplementedException.
     * 
     * @param offset This parameter is never used.
     * @param origin This parameter is never used.
     * @return never returns anything; always throws.
     */
    @Override
    public long seek(long offset, int origin) {
        throw new NotImplementedException();
    }

    @Override
    public void setLength(long value) {
        throw new NotImplementedException();
    }

    /**
     * Write data to the stream.
     * 
     * <remarks>
     * 
     * <para>
     * Uncompressed data written here is compressed and written to the inner stream.
     * The GZIP header is written before the first data.
     * </para>
     * 
     * @param buffer The buffer holding data to write to the stream.
     * @param offset the offset within that data array to find the first byte to write.
     * @param count the number of bytes to write.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) {
        if ( this.disposed ) {
            throw new ObjectDisposedException(GZIP_STREAM_NAME);
        }
        // Mode 2 is the state before any data has gone through. The header is written here so it
        // comes before the first compressed bytes.
        if ( this.inner.streamMode == 2 ) {
            // Writing to a stream opened for decompression throws InvalidOperationException.
            if ( !this.inner.isCompressing() ) {
                throw new InvalidOperationException();
            }
            this.headerLength = this.writeHeader();
        }
        this.inner.write(buffer, offset, count);
    }

    /**
     * Builds the GZIP header: 10 fixed bytes, then the zero-terminated FNAME, then the
     * zero-terminated FCOMMENT, in that order. For example, name "a.txt" with no comment gives 10
     * + 6 = 16 bytes. Returns the byte count.
     */
    private int writeHeader() {
        byte[] commentBytes = (comment == null) ? null : latin1.getBytes(comment);
        byte[] filenameBytes = (fileName == null) ? null : latin1.getBytes(fileName);
        // The +1 leaves room for each field's terminating zero byte. A null field adds no bytes
        // and sets no flag.
        int cblen = ((commentBytes == null) ? 0 : commentBytes.length + 1);
        int cflen = ((filenameBytes == null) ? 0 : filenameBytes.length + 1);
        byte[] header = new byte[10 + cblen + cflen];
        int i = 0;
        // magic number and deflate method
        header[i++] = (byte) 31;
        header[i++] = (byte) 139;
        header[i++] = (byte) 8;
        byte flagByte = (byte) 0;
        // FCOMMENT
        if ( comment != null ) {
            // XOR starting from 0 with distinct bits works like OR. Both fields give 0x10 | 0x08 =
            // 0x18.
            flagByte = (byte) (flagByte ^ ((byte) (-0 + 0x10)));
        }
        // FNAME
        if ( fileName != null ) {
            flagByte = (byte) (flagByte ^ ((byte) (-0 + 0x8)));
        }
        header[i++] = flagByte;
        // With no time set, the header records the current time, and that value is stored for
        // later headers.
        if ( DateTimeInfo.areEqual(this.modified, DateTimeInfo.MIN_VALUE) ) {
            DateTimeInfo.now().copyTo(this.modified);
        }
        // MTIME: seconds since the Unix epoch
        int timet = TypeChecks.toInt32(DateTimeInfo.subtract(this.modified, epoch).getTotalSeconds());
        // MTIME is stored as four bytes in little-endian order.
        EndianBitConverter.LittleEndian.putInt32((int) timet, header, i);
        i += 4;
        // XFL (extra flags)
        header[i++] = 0;

        // OS (unknown)
        header[i++] = (byte) 255;
        // filename
        if ( cflen != 0 ) {
            // Copies the name without its terminator, then writes the zero byte explicitly.
            System.arraycopy(filenameBytes, 0, header, i, cflen - 1);
            i += cflen - 1;
            header[i++] = 0;
        }

        // comment
        if ( cblen != 0 ) {
            System.arraycopy(commentBytes, 0, header, i, cblen - 1);
            i += cblen - 1;
            header[i++] = 0;
        }
        // Goes straight to the underlying stream, so the header stays uncompressed ahead of the
        // deflate data.
        this.inner.stream.write(header, 0, header.length);
        return header.length; // bytes written
    }


    /**
     * Compress a string into a byte array using GZip.
     * 
     * @param s
     * A string to compress. The string will first be encoded
     * using UTF8, then compressed.
     * @return The string in compressed form
     */
    public static byte[] compressString( String s ) {
        byte[] uncompressed = TextEncoder.getUtf8().getBytes(s);
        return compress(uncompressed);
    }


    /**
     * Compress a byte array into a new byte array using GZip.
     * 
     * @param  buffer
     * A buffer to compress.
     * @return The data in compressed form
     */
    public static byte[] compress( byte[] buffer ) {
        MemoryStream ms = new MemoryStream();
        try {
            // Mode 0 compresses at level 9. The compressor is disposed before ms.toArray() so
            // everything it held back reaches ms.
            Stream compressor = new GZipStream(ms, 0, 9);
            try {
                compressor.write(buffer, 0, buffer.length);
            } finally {
                compressor.dispose();
            }
            return ms.toArray();
        } finally {
            ms.dispose();
        }
    }


    /**
     * Uncompress a GZip'ed byte array into a string decoded as UTF8.
     * 
     * @param  compressed
     * A buffer containing GZIP-compressed data.
     * @return The uncompressed string
     */
    public static String decompressToString( byte[] compressed ) {
        byte[] working = decompress(compressed);
        return TextEncoder.getUtf8().getString(working, 0, working.length);
    }


    /**
     * Uncompress a GZip'ed byte array into a byte array.
     * 
     * @param  compressed
     * A buffer containing GZIP-compressed data.
     * @return The uncompressed data
     */
    public static byte[] decompress( byte[] compressed ) {
        // Reads in 8192-byte chunks. The loop ends when read returns 0, and the chunks are
        // collected in output.
        byte[] working = new byte[8192];
        MemoryStream output = new MemoryStream();
        try {
            MemoryStream ms = new MemoryStream(compressed);
            try {
                Stream decompressor = new GZipStream(ms, 1);
                try {
                    for (int n; (n = decompressor.read(working, 0, working.length)) != 0;) {
                        output.write(working, 0, n);
                    }
                } finally {
                    decompressor.dispose();
                }
            } finally {
                ms.dispose();
            }
            return output.toArray();
        } finally {
            output.dispose();
        }
    }

    /**
     * Dispose the stream.
     * <p/>
     * This may or may not result in a <c>Close()</c> call on the captured stream. See the
     * description of the <c>leaveOpen</c> parameter to the constructor for the GZipStream.
     * <p/>
     */
    @Override
    public void dispose() {
        dispose(true);
        GarbageCollector.suppressFinalize(this);
    }

    /**
     * MTIME is counted in seconds from this point.
     */
    static DateTimeInfo  epoch    = new DateTimeInfo(1970, 1, 1, 0, 0, 0, 0,
                                      Encoding2.getDefault().getValue());
    /**
     * FNAME and FCOMMENT are encoded with ISO 8859-1.
     */
    static TextEncoder     latin1   = EncodingRegistry.getEncoding("iso-8859-1");
}
