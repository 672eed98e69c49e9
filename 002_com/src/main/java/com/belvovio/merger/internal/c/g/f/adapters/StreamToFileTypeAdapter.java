/*
 * Works out a numeric file-type code for a seekable stream by running a fixed chain of detectors
 * and keeping the first result that is not -1, the shared "not recognised" value. The first
 * detectors compare the leading bytes with hex signature tables. The middle ones ask the
 * format-detection utilities of bundled document libraries and map their codes through lookup
 * tables. The last ones try to fully load the stream and treat success as recognition. Every
 * detector reads from position 0, so the stream's position is the only state they share, and it is
 * reset before each step.
 */
package com.belvovio.merger.internal.c.g.f.adapters;

import com.belvovio.merger.internal.c.a.c.CellsException;
import com.belvovio.merger.internal.c.a.c.LoadOptions;
import com.belvovio.merger.internal.c.a.c.Workbook;
import com.belvovio.merger.internal.bundled.lib.diagram.Diagram;
import com.belvovio.merger.internal.bundled.lib.diagram.DiagramException;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.BitConverter;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Diagnostics.Debug;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.System.IO.EndOfStreamException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.internal.c.a.ms.System.Text.RegularExpressions.Regex;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.EpubLoadOptions;
import com.belvovio.merger.internal.c.a.pd.XpsLoadOptions;
import com.belvovio.merger.internal.c.a.s.IPresentationInfo;
import com.belvovio.merger.internal.c.a.s.PptUnsupportedFormatException;
import com.belvovio.merger.internal.c.a.s.PptxUnsupportedFormatException;
import com.belvovio.merger.internal.c.a.s.Presentation;
import com.belvovio.merger.internal.c.a.s.PresentationFactory;
import com.belvovio.merger.internal.c.a.t.Project;
import com.belvovio.merger.internal.c.a.t.TasksReadingException;
import com.belvovio.merger.internal.c.a.w.FileFormatInfo;
import com.belvovio.merger.internal.c.a.w.FileFormatUtil;
import com.belvovio.merger.utils.LogUtils;
import com.belvovio.merger.utils.io.streams.SeekableInputStream;

import java.util.Iterator;

/**
 * Detects a file type code from the content of a stream.
 */
public class StreamToFileTypeAdapter {

    /**
     * Shared by every detector to log, at debug level, the exceptions that make a detector reject
     * the stream.
     */
    private static LogUtils logUtils = LogUtils.getLogger(StreamToFileTypeAdapter.class);

    /**
     * Returns the code of the first detector that recognises the stream, or -1 if none does. The
     * order matters because several detectors can accept the same bytes; for example, a stream
     * starting with the 4-byte key for 22 is settled by the PDF check before any library is asked.
     * The password is passed only to the slides and cells checks, which use it only when their
     * library reports the file as encrypted.
     */
    public long streamToFileType(SeekableInputStream stream, String passwordValue)
    {
        long format = detectIfImage(stream);

        if (format == -1)
        {
            // Rewinds because the previous detector may have left the stream anywhere, either by
            // reading a prefix or through a library call.
            stream.setPosition(0);
            format = detectIfCad(stream);
        }

        if (format == -1)
        {
            stream.setPosition(0);
            format = detectIfPdf(stream);
        }

        if (format == -1)
        {
            stream.setPosition(0);
            format = detectIfSlides(stream, passwordValue);
        }

        if (format == -1)
        {
            stream.setPosition(0);
            format = detectIfDiagram(stream);
        }

        if (format == -1)
        {
            stream.setPosition(0);
            format = detectIfCells(stream, passwordValue);
        }

        if (format == -1)
        {
            stream.setPosition(0);
            format = detectIfWords(stream);
        }

        if (format == -1)
        {
            stream.setPosition(0);
            format = detectIfTasks(stream);
        }

        if (format == -1)
        {
            stream.setPosition(0);
            format = detectIfMail(stream);
        }

        if (format == -1)
        {
            stream.setPosition(0);
            format = detectIfEpub(stream);
        }

        if (format == -1)
        {
            stream.setPosition(0);
            format = detectIfXps(stream);
        }

        if (format == -1)
        {
            // No rewind here; this detector and the note detector after it set position 0
            // themselves.
            format = detectIfCadWithAspose(stream);
        }

        if (format == -1)
        {
            format = detectIfNote(stream);
        }

        return format;
    }

    /**
     * Compares prefixes: each key has as many bytes as it has hyphen-separated pairs, so "42-4D"
     * reads 2 bytes. BitConverter.toString formats them the same way, so leading bytes 0x42 0x4D
     * give "42-4D" and the code 35. The 24-byte and 12-byte keys share their first 12 bytes. A
     * stream that matches the longer key also matches the shorter one, so the order of the key
     * iterator decides which code comes back.
     */
    private long detectIfImage(SeekableInputStream inputStream)
    {
        inputStream.setPosition(0);
        Dictionary<String, Long> fileSignatures = new Dictionary<String, Long>();
        fileSignatures.addItem("FF-D8-FF-E0", 32L);
        fileSignatures.addItem("FF-D8-FF-E1", 32L);
        fileSignatures.addItem("FF-D8-FF-DB", 32L);
        fileSignatures.addItem("42-4D", 35L);
        fileSignatures.addItem("89-50-4E-47-0D-0A-1A-0A", 33L);
        fileSignatures.addItem("49-49-2A-00", 29L);
        fileSignatures.addItem("4D-4D-00-2A", 29L);
        fileSignatures.addItem("47-49-46-38-37-61", 34L);
        fileSignatures.addItem("47-49-46-38-39-61", 34L);
        fileSignatures.addItem("00-00-01-00", 36L);
        fileSignatures.addItem("38-42-50-53", 37L);
        fileSignatures.addItem("41-54-26-54-46-4F-52-4D", 58L);
        fileSignatures.addItem("D7-CD-C6-9A", 59L);
        fileSignatures.addItem("01-00-00-00", 60L);
        fileSignatures.addItem("44-49-43-4D", 61L);
        fileSignatures.addItem("00-00-00-0C-6A-50-20-20-0D-0A-87-0A-00-00-00-14-66-74-79-70-6A-70-6D-20", 90L);
        fileSignatures.addItem("00-00-00-0C-6A-50-20-20-0D-0A-87-0A", 84L);
        fileSignatures.addItem("FF-4F-FF-51", 86L);
        fileSignatures.addItem("C5-D0-D3-C6", 92L);
        Iterator<String> iterator = fileSignatures.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                String key = iterator.next();
                String result;
                try {
                    result = BitConverter.toString(readExactly(inputStream, StringExtensions.split(key, '-').length));
                } catch (EndOfStreamException ex) {
                    continue;
                }
                // Rewinds before the follow-up checks below hand the stream to the image library
                // or read it again.
                inputStream.seek(0, 0);
                if (StringExtensions.equals(result, key)) {
                    // For the two keys mapped to 29, the image library's own detection can
                    // override the code with 67 when it reports 65536.
                    if (fileSignatures.get_Item(key) == 29L && Image.getFileFormat(inputStream.toInputStream()) == 65536L)
                    {
                        return 67;
                    }
                    if (fileSignatures.get_Item(key) == 84L)
                    {
                        // Takes the first 24 bytes and tests only their last 8 (bytes 16 to 23). A
                        // match gives 88; otherwise the code stays 84. A stream shorter than 24
                        // bytes gives -1.
                        try {
                            result = BitConverter.toString(readExactly(inputStream, 24));
                        } catch (EndOfStreamException ex) {
                            return -1;
                        }
                        inputStream.seek(0, 0);
                        if (StringExtensions.endsWith(result, "66-74-79-70-6A-70-78-20"))
                        {
                            return 88;
                        }
                    }
                    return fileSignatures.get_Item(key);
                }
            }
        }
        finally {
            // Runs in finally so the iterator is disposed on the early returns as well.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Reached only when no prefix matched. The 4-byte pattern for 61 is checked again at the
        // end of a 132-byte read, meaning at offsets 128 to 131. A missing library class ends the
        // whole image check with -1; any other exception is only logged, and the next check runs.
        try {
            String result = BitConverter.toString(readExactly(inputStream, 132));
            if (StringExtensions.endsWith(result, "44-49-43-4D"))
            {
                return 61;
            }
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (Exception ex)
        {
            logUtils.debug("The file was detected as not image");
        }
        // Reads 12 ASCII characters. The anchored pattern needs "RIFF", then any 4 characters,
        // then "WEBP", so the match is exactly 12 characters long.
        try {
            String encoded = Encoding.getASCII().getString(readExactly(inputStream, 12));
            if (Regex.isMatch(encoded, "^(RIFF)(.){4}(WEBP)$"))
            {
                return 64;
            }
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (Exception ex)
        {
            logUtils.debug("The file was detected as not image");
        }
        // The media-type string is 43 characters long, so in an 81-byte read it must fill bytes 38
        // to 80. Every outcome of this last check, including a caught library exception, ends in
        // 64, 85 or -1; no later check runs.
        try {
            String fodgAsStr = Encoding.getASCII().getString(readExactly(inputStream, 81));
            if (StringExtensions.endsWith(fodgAsStr, "application/vnd.oasis.opendocument.graphics"))
            {
                return 85;
            }
            return -1;
        } catch (com.belvovio.merger.internal.c.a.ms.System.Exception ex)
        {
            return -1;
        }
    }

    /**
     * Uses the same prefix scheme as the image check. Two keys differ only in their last byte and
     * both give 56. No rewind follows a match because readExactly always starts from 0.
     */
    private long detectIfCad(SeekableInputStream inputStream)
    {
        inputStream.setPosition(0);
        Dictionary<String, Long> fileSignatures = new Dictionary<String, Long>();
        fileSignatures.addItem("41-43-31-30", 57L);
        fileSignatures.addItem("20-20-30-0D", 56L);
        fileSignatures.addItem("20-20-30-0A", 56L);
        fileSignatures.addItem("28-44-57-46-20-56", 75L);
        Iterator<String> iterator = fileSignatures.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                String key = iterator.next();
                String result;
                try {
                    result = BitConverter.toString(readExactly(inputStream, StringExtensions.split(key, '-').length));
                } catch (EndOfStreamException ex) {
                    continue;
                }
                if (StringExtensions.equals(result, key)) {
                    return fileSignatures.get_Item(key);
                }
            }
        }
        finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return -1;
    }

    /**
     * Uses the same prefix comparison with two 4-byte keys. The boxed list's size counts the hex
     * pairs just as an array length would. Too-short streams skip a key instead of failing.
     */
    private long detectIfPdf(SeekableInputStream inputStream)
    {
        inputStream.setPosition(0);
        Dictionary<String, Long> fileSignatures = new Dictionary<String, Long>();
        fileSignatures.addItem("25-50-44-46", 22L);
        fileSignatures.addItem("25-21-50-53", 91L);

        for (String key : fileSignatures.getKeys()) {
            String result;
            try {
                result = BitConverter.toString(readExactly(inputStream, Array.boxing(StringExtensions.split(key, '-')).size()));
            } catch (EndOfStreamException ex) {
                continue;
            }
            if (StringExtensions.equals(result, key)) {
                return fileSignatures.get_Item(key);
            }
        }
        return -1;
    }

    /**
     * Maps the word library's load format to a code; a load format missing from the table leaves
     * -1. A missing library class returns -1 at once. Other exceptions are logged and keep -1,
     * because the assignment is the last step inside the try.
     */
    private long detectIfWords(SeekableInputStream inputStream) {
        long result = -1;
        inputStream.setPosition(0);

        Dictionary<Integer, Long> fileSignatures = new Dictionary<Integer, Long>();
        fileSignatures.addItem(10, 0L);
        fileSignatures.addItem(20, 2L);
        fileSignatures.addItem(11, 3L);
        fileSignatures.addItem(23, 4L);
        fileSignatures.addItem(22, 5L);
        fileSignatures.addItem(21, 1L);
        fileSignatures.addItem(30, 6L);
        fileSignatures.addItem(62, 7L);
        fileSignatures.addItem(60, 8L);
        fileSignatures.addItem(61, 10L);
        fileSignatures.addItem(50, 25L);
        fileSignatures.addItem(52, 63L);

        try {
            FileFormatInfo fileFormatInfo = FileFormatUtil.detectFileFormat(inputStream.toInputStream());
            if (fileSignatures.containsKey(fileFormatInfo.getLoadFormat())) {
                result = fileSignatures.get_Item(fileFormatInfo.getLoadFormat());
            }
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (Exception ex) {
            logUtils.debug("The file was detected as not words");
        }

        // Plain text may still be one of the other text-based formats
        if (result == 7) {
            // Returns 7 when none of the text patterns match, so plain text keeps its code.
            result = parseForOtherTextFormats(inputStream);
        }
        return result;
    }

    /**
     * Maps the cell library's format type; both 6 and 46 map to 12. An encrypted file counts only
     * if a workbook can be built with the given password. The workbook is discarded, and a
     * CellsException or a missing class returns -1 so the chain goes on to the later detectors.
     */
    private long detectIfCells(SeekableInputStream inputStream, String passwordValue) {
        inputStream.setPosition(0);

        Dictionary<Integer, Long> fileSignatures = new Dictionary<Integer, Long>();
        fileSignatures.addItem(6, 12L);
        fileSignatures.addItem(5, 11L);
        fileSignatures.addItem(1, 15L);
        fileSignatures.addItem(14, 9L);
        fileSignatures.addItem(55, 65L);
        fileSignatures.addItem(16, 14L);
        fileSignatures.addItem(7, 13L);
        fileSignatures.addItem(46, 12L);
        fileSignatures.addItem(8, 82L);
        fileSignatures.addItem(9, 83L);

        try {
            com.belvovio.merger.internal.c.a.c.FileFormatInfo fileFormatInfo = com.belvovio.merger.internal.c.a.c.FileFormatUtil.detectFileFormat(inputStream.toInputStream());
            if (fileSignatures.containsKey(fileFormatInfo.getFileFormatType())) {
                if (fileFormatInfo.isEncrypted()) {
                    try {
                        LoadOptions lo = new LoadOptions();
                        lo.setPassword(passwordValue);
                        // Rewinds because the format detection above has already consumed the
                        // stream.
                        inputStream.setPosition(0);
                        new Workbook(inputStream.toInputStream(), lo);
                    }
                    catch (NoClassDefFoundError | CellsException ex) {
                        return -1;
                    }
                }
                // Unencrypted files reach this line without any load attempt.
                return fileSignatures.get_Item(fileFormatInfo.getFileFormatType());
            }
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (Exception ex) {
            logUtils.debug("The file was detected as not cells");
        }
        return -1;
    }

    /**
     * Maps the presentation library's load format to a code, returning -1 early for formats not in
     * the table. For encrypted files, a presentation must load with the given password. Any
     * exception from that load is logged at error level and gives -1. The library's
     * unsupported-format exceptions also give -1 without logging.
     */
    private long detectIfSlides(SeekableInputStream inputStream, String passwordValue) {
        inputStream.setPosition(0);

        Dictionary<Integer, Long> fileSignatures = new Dictionary<Integer, Long>();
        fileSignatures.addItem(5, 21L);
        fileSignatures.addItem(1, 17L);
        fileSignatures.addItem(3, 19L);
        fileSignatures.addItem(4, 20L);
        fileSignatures.addItem(10, 62L);
        fileSignatures.addItem(6, 78L);
        fileSignatures.addItem(9, 79L);
        fileSignatures.addItem(7, 80L);
        fileSignatures.addItem(8, 81L);

        // A new factory is built on each call; it is used only for the info lookup below.
        PresentationFactory pf = new PresentationFactory();

        try {
            IPresentationInfo pi = pf.getPresentationInfo(inputStream.toInputStream());
            if (!fileSignatures.containsKey(pi.getLoadFormat())) {
                return -1;
            }
            if (pi.isEncrypted()) {
                try {
                    com.belvovio.merger.internal.c.a.s.LoadOptions lo = new com.belvovio.merger.internal.c.a.s.LoadOptions();
                    lo.setPassword(passwordValue);
                    inputStream.setPosition(0);
                    new Presentation(inputStream.toInputStream(), lo);
                } catch (Exception ex) {
                    LogUtils.getLogger(getClass()).error(this.getClass().getName(), ex);
                    return -1;
                }
            }
            return fileSignatures.get_Item(pi.getLoadFormat());
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (PptxUnsupportedFormatException ex) {
            return -1;
        } catch (PptUnsupportedFormatException ex) {
            return -1;
        } catch (Exception ex) {
            logUtils.debug("The file was detected as not slides");
        }
        return -1;
    }

    /**
     * Maps the mail library's format type to 43, 44 or 42. Unknown types and exceptions give -1.
     */
    private long detectIfMail(SeekableInputStream inputStream) {
        long result = -1;
        inputStream.setPosition(0);

        Dictionary<Integer, Long> fileSignatures = new Dictionary<Integer, Long>();
        fileSignatures.addItem(2, 43L);
        fileSignatures.addItem(4, 44L);
        fileSignatures.addItem(1, 42L);

        try {
            com.belvovio.merger.internal.c.a.e.FileFormatInfo fileFormatInfo = com.belvovio.merger.internal.c.a.e.FileFormatUtil.detectFileFormat(inputStream.toInputStream());
            if (!fileSignatures.containsKey(fileFormatInfo.getFileFormatType())) {
                return result;
            }
            return fileSignatures.get_Item(fileFormatInfo.getFileFormatType());
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (Exception ex) {
            logUtils.debug("The file was detected as not mail");
        }
        return result;
    }

    /**
     * Detects, then confirms. Library type 0 maps to 53, but 53 stands only if detectIfVdx can
     * load the stream; otherwise the result drops to -1. Any -1 then gets a trial load through
     * detectIfVdw. For example, type 0, a failed first load and a successful second load end at
     * 52. Streams the library did not recognise also get that second load.
     */
    private long detectIfDiagram(SeekableInputStream inputStream) {
        long result = -1;
        inputStream.setPosition(0);

        Dictionary<Integer, Long> fileSignatures = new Dictionary<Integer, Long>();
        fileSignatures.addItem(7, 47L);
        fileSignatures.addItem(1, 46L);
        fileSignatures.addItem(4, 51L);
        fileSignatures.addItem(0, 53L);
        fileSignatures.addItem(8, 70L);
        fileSignatures.addItem(2, 50L);
        fileSignatures.addItem(3, 48L);
        fileSignatures.addItem(5, 49L);
        fileSignatures.addItem(9, 69L);
        fileSignatures.addItem(42, 72L);
        fileSignatures.addItem(43, 73L);
        fileSignatures.addItem(44, 74L);

        try {
            com.belvovio.merger.internal.c.a.d.FileFormatInfo fileFormatInfo = com.belvovio.merger.internal.c.a.d.FileFormatUtil.detectFileFormat(inputStream.toInputStream());
            if (fileSignatures.containsKey(fileFormatInfo.getFileFormatType())) {
                result = fileSignatures.get_Item(fileFormatInfo.getFileFormatType());
            }
        } catch (NoClassDefFoundError ex) {
            // Sets -1 instead of returning, so the confirmation and fallback loads below still
            // run.
            result = -1;
        } catch (Exception ex) {
            logUtils.debug("The file was detected as not diagram");
        }

        // Confirm the detected type by loading the diagram
        if (result == 53)
        {
            result = detectIfVdx(inputStream);
        }

        // Fall back to trying to load the stream with the other diagram format
        if (result == -1)
        {
            result = detectIfVdw(inputStream);
        }
        return result;
    }

    /**
     * Recognises the stream only by building a project from it; success means 41, and the object
     * is discarded. Relies on the caller having rewound, since no position is set here.
     */
    private long detectIfTasks(SeekableInputStream inputStream) {
        try {
            new Project(inputStream.toInputStream());
            return 41;
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (TasksReadingException ex) {
            return -1;
        } catch (Exception ex) {
            logUtils.debug("The file was detected as not tasks");
        }
        return -1;
    }

    /**
     * Trial-loads a document with EPUB load options; success means 27. Every failure gives -1, and
     * only non-Error exceptions are logged.
     */
    private long detectIfEpub(SeekableInputStream inputStream) {
        try {
            inputStream.setPosition(0);
            new Document(inputStream.toInputStream(), new EpubLoadOptions());
            return 27;
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (Exception ex) {
            logUtils.debug("The file was detected as not epub");
        }
        return -1;
    }

    /**
     * Same trial load as the EPUB check but with XPS load options; success means 28.
     */
    private long detectIfXps(SeekableInputStream inputStream) {
        try {
            inputStream.setPosition(0);
            new Document(inputStream.toInputStream(), new XpsLoadOptions());
            return 28;
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (Exception ex) {
            logUtils.debug("The file was detected as not xps");
        }
        return -1;
    }

    /**
     * Passes 0 as the diagram load argument; only a load that completes keeps 53. A
     * DiagramException, an IllegalStateException or a missing class gives -1 without logging.
     */
    private long detectIfVdx(SeekableInputStream inputStream) {
        try {
            inputStream.setPosition(0);
            new Diagram(inputStream.toInputStream(), 0);
            return 53;
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (DiagramException ex) {
            return -1;
        } catch (IllegalStateException ex) {
            return -1;
        } catch (Exception ex) {
            logUtils.debug("The file was detected as not vdx");
        }
        return -1;
    }

    /**
     * Loads with argument 6; success means 52. A DiagramException is not caught separately here,
     * so it goes through the general branch and is logged.
     */
    private long detectIfVdw(SeekableInputStream inputStream) {
        try {
            inputStream.setPosition(0);
            new Diagram(inputStream.toInputStream(), 6);
            return 52;
        } catch (NoClassDefFoundError ex) {
            return -1;
        } catch (IllegalStateException ex) {
            return -1;
        } catch (Exception ex) {
            logUtils.debug("The file was detected as not vdw");
        }
        return -1;
    }

    /**
     * Maps the CAD image library's detected format: 29, 30 and 31 all give 68, 52 gives 76 and 51
     * gives 77. There is no try block, so an exception from getFileFormat leaves streamToFileType
     * and is not turned into -1.
     */
    private long detectIfCadWithAspose(SeekableInputStream inputStream) {
        long result = -1;
        inputStream.setPosition(0);

        Dictionary<Long, Long> fileSignatures = new Dictionary<Long, Long>();
        fileSignatures.addItem(29L, 68L);
        fileSignatures.addItem(30L, 68L);
        fileSignatures.addItem(31L, 68L);
        fileSignatures.addItem(52L, 76L);
        fileSignatures.addItem(51L, 77L);

        long fileFormat = com.belvovio.merger.internal.c.a.cd.Image.getFileFormat(inputStream.toInputStream());

        if (fileSignatures.containsKey(fileFormat))
        {
            result = fileSignatures.get_Item(fileFormat);
        }

        return result;
    }

    /**
     * Has a single 16-byte key mapped to 71. A stream shorter than 16 bytes skips it and ends with
     * -1.
     */
    private long detectIfNote(SeekableInputStream inputStream) {
        inputStream.setPosition(0);

        Dictionary<String, Long> fileSignatures = new Dictionary<String, Long>();
        fileSignatures.addItem("E4-52-5C-7B-8C-D8-A7-4D-AE-B1-53-78-D0-29-96-D3", 71L);

        Iterator<String> iterator = fileSignatures.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                String key = iterator.next();
                String result;
                try {
                    result = BitConverter.toString(readExactly(inputStream, StringExtensions.split(key, '-').length));
                } catch (EndOfStreamException ex) {
                    continue;
                }
                if (StringExtensions.equals(result, key)) {
                    return fileSignatures.get_Item(key);
                }
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return -1;
    }

    /**
     * Always rewinds first, so every caller gets a prefix taken from the start no matter where the
     * stream was left. Loops because one read may return fewer bytes than asked for. A read of 0
     * means end of stream: asking for 4 bytes from a 3-byte stream reads 3, then gets 0 and
     * throws. A count of 0 returns an empty array without reading.
     */
    private byte[] readExactly(SeekableInputStream stream, int count) {
        stream.setPosition(0);
        byte[] buf = new byte[count];
        int read, offset = 0;

        while (offset < count) {
            read = stream.read(buf, offset, count - offset);
            if (read == 0)
                throw new EndOfStreamException();
            offset += read;
        }

        // The loop exits only once offset reaches count, so this assertion holds on every normal
        // return.
        Debug.assert_(offset == count);

        return buf;
    }

    /**
     * Decodes the whole stream with the default encoding and tries the patterns in order; the
     * first match wins. The SVG pattern allows an XML declaration before the svg element, so it is
     * checked before the plain declaration. For example, "<?xml version=\"1.0\"?><note/>" has no
     * svg element and gives 23.
     */
    private long parseForOtherTextFormats(SeekableInputStream inputStream) {
        inputStream.setPosition(0);

        byte[] fileBytes = inputStream.toBytes();
        String fileText = Encoding.getDefault().getString(fileBytes);

        // SVG markup
        if (Regex.isMatch(fileText, "(<\\?xml\\b[^>]*\\?>)?<svg\\b[^>]*>([\\s\\S]*?)</svg>", 4)) {
            return 54;
        }
        // XML declaration
        else if (Regex.isMatch(fileText, "<\\?xml\\b[^>]*\\?>", 4)) {
            return 23;
        }
        // LaTeX article
        else if (Regex.isMatch(fileText, "\\\\documentclass(.*)\\{article\\}", 4)) {
            return 66;
        }
        // STEP file header
        else if (Regex.isMatch(fileText, "ISO-10303-21;", 4)) {
            // Returns the same code that the CAD image library's format 51 maps to.
            return 77;
        }
        // No pattern matched, so the plain-text code from the word library stays.
        return 7;
    }
}
