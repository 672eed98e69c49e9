/*
 * Finds one named entry in a PAK archive read from a stream and returns that entry's inflated
 * content in memory. findResource checks the header and then walks the entries in order. For each
 * entry it either inflates the matching content through readResource, copyExactly and copyStream,
 * or seeks past it. The input is consumed from its current position and is not closed.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.ms.core.resources;

import com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions.ByteConverter;
import com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.shared.dotnet.system.private_.io.MemoryStream;
import com.belvovio.merger.internal.shared.dotnet.system.private_.io.Stream2;
import com.belvovio.merger.internal.shared.dotnet.system.private_.compression.DeflateStream;
import com.belvovio.merger.internal.shared.dotnet.system.private_.text.Encodings;

public class ResourcesReader {
    /**
     * Expects "PAK" in ASCII, an 8-byte version and a 4-byte entry count. Each entry then holds a
     * 4-byte name length, the UTF-8 name, a 4-byte content length and the content bytes. The first
     * entry whose name matches is returned, and null means there is no match. For example, to find
     * "b" after an entry "a" of length 10, the reader first seeks 10 bytes past "a".
     */
    public static ResourceFile findResource(Stream2 compressed, String resource) {

        byte[] header = new byte["PAK".length()];
        compressed.read(header, 0, "PAK".length());
        if (!StringHelper.areEqual("PAK", Encodings.ascii().getString(header))) {
            throw new IllegalArgumentException("unknown format");
        }

        byte[] versionBuffer = new byte[8];
        compressed.read(versionBuffer, 0, 8);
        @SuppressWarnings("unused")
        long version = ByteConverter.readInt64(versionBuffer, 0);

        byte[] fileCountBuffer = new byte[4];
        compressed.read(fileCountBuffer, 0, 4);
        int fileCount = ByteConverter.readInt32(fileCountBuffer, 0);

        for (int i = 0; i < fileCount; i++) {

            byte[] fileNameLengthBuffer = new byte[4];
            compressed.read(fileNameLengthBuffer, 0, 4);
            int fileNameLength = ByteConverter.readInt32(fileNameLengthBuffer, 0);

            // A negative length read from the archive fails here with NegativeArraySizeException.
            byte[] fileNameBuffer = new byte[fileNameLength];
            compressed.read(fileNameBuffer, 0, fileNameLength);
            String fileName = Encodings.utf8().getString(fileNameBuffer);

            byte[] fileContentLengthBuffer = new byte[4];
            compressed.read(fileContentLengthBuffer, 0, 4);
            int fileContentLength = ByteConverter.readInt32(fileContentLengthBuffer, 0);

            if (StringHelper.areEqual(resource, fileName)) {
                MemoryStream result = readResource(compressed, fileContentLength);
                return new ResourceFile(fileName, result);
            } else {
                skipResource(compressed, fileContentLength);
            }
        }
        return null;
    }

    private static MemoryStream readResource(Stream2 stream, int length)
    {
        // The entry is copied out first, so inflation sees only this entry's bytes and never the
        // rest of the archive.
        MemoryStream compressed = new MemoryStream(length);
        copyExactly(stream, compressed, length);
        compressed.setPosition(0L);
        MemoryStream decompressed = new MemoryStream(length);
        try {
            copyStream(compressed, decompressed);
        } finally {
             compressed.dispose();
        }
        // Rewound so the caller reads the inflated content from its first byte.
        decompressed.setPosition(0L);
        return decompressed;
    }

    private static void skipResource(Stream2 stream, int length)
    {
        // origin 1: relative to the current position
        stream.seek(length, 1);
    }

    private static void copyStream(Stream2 input, Stream2 output)
    {
        Stream2 stream = new DeflateStream(input, 1, true);
        try {
            byte[] buffer = new byte[65536];
            int count;
            // Reads until the deflate stream returns 0 or less, writing each chunk of up to 64 KiB
            // as it arrives.
            while ((count = stream.read(buffer, 0, buffer.length)) > 0) {
                output.write(buffer, 0, count);
            }
        } finally {
            stream.dispose();
        }
    }

    static void copyExactly(Stream2 input, Stream2 output, int count)
    {
        byte[] buffer = new byte[count];
        int lastRead;
        // Each read asks for at most the bytes still owed: for count 10, reads of 6 and then 4
        // complete the copy. If the input ends first, the exception below is thrown.
        while ((lastRead = input.read(buffer, 0, count)) > 0) {
            output.write(buffer, 0, lastRead);
            count -= lastRead;
            if (count <= 0)
                return;
        }        
        if (count > 0)
            throw new IllegalArgumentException("input stream length less then Count");
    }
}
