/*
 * Defines a fixed set of document formats as constants, each pairing a description with a
 * lower-case extension, and maps extensions back to those constants. Each constant's constructor
 * registers it in a static map keyed by extension, so fromExtension works once class
 * initialization has run. The category sets are built after all constants exist, and they drive
 * isText, isImage, isAudio and isArchive. getBase maps a second extension of a format onto the
 * constant the converters know. Instances compare by description and extension together, and
 * because the constructor is private, the constants listed here are the only instances.
 */
package com.belvovio.merger.domain;

import com.belvovio.merger.utils.common.Public;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Represents file type. Provides methods to obtain list of all file types supported by
 * BelvoVio.Merger, detect file type by extension etc.
 */
@Public
public final class FileType
{
    /**
     * Declared above the constants: each constant registers itself here as it is created, in
     * text order.
     */
    private static final Map<String, FileType> byExtension = new HashMap<String, FileType>();
    /** Unknown or not supported type */
    @Public
    public static final FileType Unknown = new FileType("Unknown", "");

    // Word processing
    /** Microsoft Word Binary File Format (.doc) */
    @Public
    public static final FileType DOC = new FileType("Microsoft Word Binary File Format", ".doc");
    /** Microsoft Word Macro-Enabled Document (.docm) */
    @Public
    public static final FileType DOCM = new FileType("Microsoft Word Macro-Enabled Document", ".docm");
    /** Microsoft Word Open XML Document (.docx) */
    @Public
    public static final FileType DOCX = new FileType("Microsoft Word Open XML Document", ".docx");
    /** Microsoft Word Document Template (.dot) */
    @Public
    public static final FileType DOT = new FileType("Microsoft Word Document Template", ".dot");
    /** Microsoft Word Macro-Enabled Template (.dotm) */
    @Public
    public static final FileType DOTM = new FileType("Microsoft Word Macro-Enabled Template", ".dotm");
    /** Microsoft Word Open XML Template (.dotx) */
    @Public
    public static final FileType DOTX = new FileType("Microsoft Word Open XML Template", ".dotx");
    /** Rich Text Format (.rtf) */
    @Public
    public static final FileType RTF = new FileType("Rich Text Format", ".rtf");
    /** OpenDocument Text (.odt) */
    @Public
    public static final FileType ODT = new FileType("OpenDocument Text", ".odt");
    /** OpenDocument Text Template (.ott) */
    @Public
    public static final FileType OTT = new FileType("OpenDocument Text Template", ".ott");
    /** Hyper Text Markup Language (.html) */
    @Public
    public static final FileType HTML = new FileType("Hyper Text Markup Language", ".html");
    /** MIME Encapsulation of Aggregate HTML (.mht) */
    @Public
    public static final FileType MHT = new FileType("MIME Encapsulation of Aggregate HTML", ".mht");
    /** MIME Encapsulation of Aggregate HTML (.mhtml) */
    @Public
    public static final FileType MHTML = new FileType("MIME Encapsulation of Aggregate HTML", ".mhtml");

    // Text
    /** Plain Text Document (.txt) */
    @Public
    public static final FileType TXT = new FileType("Plain Text Document", ".txt");
    /** Error Log File (.err) */
    @Public
    public static final FileType ERR = new FileType("Error Log File", ".err");
    /** Comma Separated Values File (.csv) */
    @Public
    public static final FileType CSV = new FileType("Comma Separated Values File", ".csv");
    /** Tab Separated Values File (.tsv) */
    @Public
    public static final FileType TSV = new FileType("Tab Separated Values File", ".tsv");

    // Presentations
    /** PowerPoint Presentation (.ppt) */
    @Public
    public static final FileType PPT = new FileType("PowerPoint Presentation", ".ppt");
    /** PowerPoint Slide Show (.pps) */
    @Public
    public static final FileType PPS = new FileType("PowerPoint Slide Show", ".pps");
    /** PowerPoint Open XML Presentation (.pptx) */
    @Public
    public static final FileType PPTX = new FileType("PowerPoint Open XML Presentation", ".pptx");
    /** PowerPoint Open XML Slide Show (.ppsx) */
    @Public
    public static final FileType PPSX = new FileType("PowerPoint Open XML Slide Show", ".ppsx");
    /** OpenDocument Presentation (.odp) */
    @Public
    public static final FileType ODP = new FileType("OpenDocument Presentation", ".odp");
    /** OpenDocument Presentation Template (.otp) */
    @Public
    public static final FileType OTP = new FileType("OpenDocument Presentation Template", ".otp");
    /** PowerPoint Open XML Macro-Enabled Presentation (.pptm) */
    @Public
    public static final FileType PPTM = new FileType("PowerPoint Open XML Macro-Enabled Presentation", ".pptm");

    // Spreadsheets
    /** Microsoft Excel Binary File Format (.xls) */
    @Public
    public static final FileType XLS = new FileType("Microsoft Excel Binary File Format", ".xls");
    /** Microsoft Excel Open XML Spreadsheet (.xlsx) */
    @Public
    public static final FileType XLSX = new FileType("Microsoft Excel Open XML Spreadsheet", ".xlsx");
    /** Microsoft Excel Macro-Enabled Spreadsheet (.xlsm) */
    @Public
    public static final FileType XLSM = new FileType("Microsoft Excel Macro-Enabled Spreadsheet", ".xlsm");
    /** Microsoft Excel Binary Spreadsheet (.xlsb) */
    @Public
    public static final FileType XLSB = new FileType("Microsoft Excel Binary Spreadsheet", ".xlsb");
    /** Microsoft Excel Macro-Enabled Template (.xltm) */
    @Public
    public static final FileType XLTM = new FileType("Microsoft Excel Macro-Enabled Template", ".xltm");
    /** Microsoft Excel Open XML Template (.xltx) */
    @Public
    public static final FileType XLTX = new FileType("Microsoft Excel Open XML Template", ".xltx");
    /** Microsoft Excel Template (.xlt) */
    @Public
    public static final FileType XLT = new FileType("Microsoft Excel Template", ".xlt");
    /** OpenDocument Spreadsheet (.ods) */
    @Public
    public static final FileType ODS = new FileType("OpenDocument Spreadsheet", ".ods");
    /** Microsoft Excel Macro-Enabled Add-In (.xlam) */
    @Public
    public static final FileType XLAM = new FileType("Microsoft Excel Macro-Enabled Add-In", ".xlam");

    // Fixed layout
    /** Portable Document Format (.pdf) */
    @Public
    public static final FileType PDF = new FileType("Portable Document Format", ".pdf");
    /** Electronic Publication (.epub) */
    @Public
    public static final FileType EPUB = new FileType("Electronic Publication", ".epub");
    /** XML Paper Specification (.xps) */
    @Public
    public static final FileType XPS = new FileType("XML Paper Specification", ".xps");
    /** PostScript (.ps) */
    @Public
    public static final FileType PS = new FileType("PostScript", ".ps");
    /** LaTeX Source Document (.tex) */
    @Public
    public static final FileType TEX = new FileType("LaTeX Source Document", ".tex");

    // Diagrams
    /** Microsoft Visio Drawing (.vsdx) */
    @Public
    public static final FileType VSDX = new FileType("Microsoft Visio Drawing", ".vsdx");
    /** Microsoft Visio Macro-Enabled Drawing (.vsdm) */
    @Public
    public static final FileType VSDM = new FileType("Microsoft Visio Macro-Enabled Drawing", ".vsdm");
    /** Microsoft Visio Stencil (.vssx) */
    @Public
    public static final FileType VSSX = new FileType("Microsoft Visio Stencil", ".vssx");
    /** Microsoft Visio Macro-Enabled Stencil (.vssm) */
    @Public
    public static final FileType VSSM = new FileType("Microsoft Visio Macro-Enabled Stencil", ".vssm");
    /** Microsoft Visio XML Template (.vtx) */
    @Public
    public static final FileType VTX = new FileType("Microsoft Visio XML Template", ".vtx");
    /** Microsoft Visio Macro-Enabled Template (.vstm) */
    @Public
    public static final FileType VSTM = new FileType("Microsoft Visio Macro-Enabled Template", ".vstm");
    /** Microsoft Visio XML Drawing (.vdx) */
    @Public
    public static final FileType VDX = new FileType("Microsoft Visio XML Drawing", ".vdx");
    /** Microsoft Visio Template (.vstx) */
    @Public
    public static final FileType VSTX = new FileType("Microsoft Visio Template", ".vstx");
    /** Microsoft Visio XML Stencil (.vsx) */
    @Public
    public static final FileType VSX = new FileType("Microsoft Visio XML Stencil", ".vsx");

    // Notes
    /** Microsoft OneNote Document (.one) */
    @Public
    public static final FileType ONE = new FileType("Microsoft OneNote Document", ".one");

    // Images
    /** Bitmap Image File (.bmp) */
    @Public
    public static final FileType BMP = new FileType("Bitmap Image File", ".bmp");
    /** Portable Network Graphic (.png) */
    @Public
    public static final FileType PNG = new FileType("Portable Network Graphic", ".png");
    /** Graphics Interchange Format (.gif) */
    @Public
    public static final FileType GIF = new FileType("Graphics Interchange Format", ".gif");
    /** Tagged Image File (.tif) */
    @Public
    public static final FileType TIF = new FileType("Tagged Image File", ".tif");
    /** Tagged Image File Format (.tiff) */
    @Public
    public static final FileType TIFF = new FileType("Tagged Image File Format", ".tiff");
    /** JPEG Image (.jpg) */
    @Public
    public static final FileType JPG = new FileType("JPEG Image", ".jpg");
    /** JPEG Image (.jpeg) */
    @Public
    public static final FileType JPEG = new FileType("JPEG Image", ".jpeg");
    /** Scalable Vector Graphics File (.svg) */
    @Public
    public static final FileType SVG = new FileType("Scalable Vector Graphics File", ".svg");
    /** Compressed Scalable Vector Graphics File (.svgz) */
    @Public
    public static final FileType SVGZ = new FileType("Compressed Scalable Vector Graphics File", ".svgz");
    /** Enhanced Metafile Format (.emf) */
    @Public
    public static final FileType EMF = new FileType("Enhanced Metafile Format", ".emf");
    /** Enhanced Windows Metafile Compressed (.emz) */
    @Public
    public static final FileType EMZ = new FileType("Enhanced Windows Metafile Compressed", ".emz");

    // Archives
    /** Zipped File (.zip) */
    @Public
    public static final FileType ZIP = new FileType("Zipped File", ".zip");
    /** 7-Zip Compressed File (.7z) */
    @Public
    public static final FileType SevenZ = new FileType("7-Zip Compressed File", ".7z");
    /** Consolidated Unix File Archive (.tar) */
    @Public
    public static final FileType TAR = new FileType("Consolidated Unix File Archive", ".tar");
    /** Roshal Archive Compressed File (.rar) */
    @Public
    public static final FileType RAR = new FileType("Roshal Archive Compressed File", ".rar");

    // Audio
    /** Waveform Audio File (.wav) */
    @Public
    public static final FileType WAV = new FileType("Waveform Audio File", ".wav");

    /**
     * These sets must stay below the constants because static fields initialize in text order, and
     * a set declared earlier would be built from constants that are still null. ERR is not in the
     * text set, so isText(ERR) is false while isText(getBase(ERR)) is true, because getBase(ERR)
     * returns TXT.
     */
    private static final Set<FileType> textTypes = new HashSet<FileType>(Arrays.asList(TXT, CSV, TSV));
    /**
     * Membership relies on equals and hashCode below. JPG and JPEG share a description but differ
     * in extension, so each must be listed to be recognised, and the same holds for TIF and TIFF.
     */
    private static final Set<FileType> imageTypes = new HashSet<FileType>(Arrays.asList(BMP, PNG, GIF, TIF, TIFF, JPG, JPEG, SVG, SVGZ, EMF, EMZ));
    /**
     * With one entry, a newly added audio constant is not reported as audio until it is also
     * listed here.
     */
    private static final Set<FileType> audioTypes = new HashSet<FileType>(Arrays.asList(WAV));
    /**
     * Membership depends only on which constant a caller holds; nothing here looks at archive
     * content.
     */
    private static final Set<FileType> archiveTypes = new HashSet<FileType>(Arrays.asList(ZIP, SevenZ, TAR, RAR));

    /**
     * Description returned by getFileFormat and used by toString; it is half of the equality and
     * hash key.
     */
    private final String fileFormat;
    /**
     * Lower-case extension with its leading dot, or empty for Unknown; it is the key in the
     * extension map and the other half of the equality key.
     */
    private final String extension;

    /**
     * Only the constants above call this, which lets getBase compare with == and ties every
     * registered extension to exactly one constant.
     */
    private FileType(String fileFormat, String extension)
    {
        this.fileFormat = fileFormat;
        this.extension = extension;
        // The empty extension of Unknown is skipped, so the map never holds Unknown and
        // fromExtension reaches it only through its fallback.
        if (extension.length() > 0)
        {
            // Runs during static initialization, once per constant. It works only because the map
            // field is declared, and so created, before the first constant; declared later, it
            // would still be null here and class initialization would fail. A second constant with
            // an extension already present would silently replace the first in the map, so
            // extensions must stay unique.
            byExtension.put(extension, this);
        }
    }

    /**
     * File type name e.g. "Microsoft Word Open XML Document".
     * @return the file format description
     */
    @Public
    public String getFileFormat()
    {
        return fileFormat;
    }

    /**
     * Filename suffix (including the period ".") e.g. ".docx".
     * @return the extension
     */
    @Public
    public String getExtension()
    {
        return extension;
    }

    /**
     * Maps file extension to file type.
     * @param extension File extension (including the period ".") e.g. ".docx", in any case.
     * @return When file type is supported returns it, otherwise returns default {@link #Unknown} file type.
     */
    @Public
    public static FileType fromExtension(String extension)
    {
        // Lower-casing with Locale.ROOT means ".DOCX" and ".Docx" both find DOCX whatever the
        // default locale is, since every key is lower case. The dot is part of the key, so "docx"
        // without it is not found, and a null argument skips the lookup entirely.
        FileType fileType = extension == null ? null : byExtension.get(extension.toLowerCase(Locale.ROOT));
        // Null input and unregistered extensions both end here and give Unknown instead of null,
        // so callers can use the result without a null check; for example, ".abc" returns Unknown.
        return fileType != null ? fileType : Unknown;
    }

    /**
     * Gets the type that the converters know for a second spelling of a format: MHTML is read as
     * MHT and ERR as TXT. Every other type is its own base.
     * @param fileType The file type.
     * @return The base file type.
     */
    public static FileType getBase(FileType fileType)
    {
        // Identity comparison is enough because the constants are the only instances. For example,
        // getBase(MHTML) gives MHT, getBase(PDF) gives PDF, and getBase(null) gives null.
        if (fileType == MHTML)
        {
            return MHT;
        }
        if (fileType == ERR)
        {
            return TXT;
        }
        // Every other constant, Unknown included, is returned unchanged, so getBase can be applied
        // to any type before a lookup.
        return fileType;
    }

    /**
     * Determines whether input {@link FileType} is a plain text type (TXT, CSV, TSV).
     */
    @Public
    public static boolean isText(FileType fileType)
    {
        // A null argument gives false because the set holds no null; the same applies to the three
        // checks below.
        return textTypes.contains(fileType);
    }

    /**
     * Determines whether input {@link FileType} is an image type.
     */
    @Public
    public static boolean isImage(FileType fileType)
    {
        return imageTypes.contains(fileType);
    }

    /**
     * Determines whether input {@link FileType} is an audio type.
     */
    @Public
    public static boolean isAudio(FileType fileType)
    {
        return audioTypes.contains(fileType);
    }

    /**
     * Determines whether input {@link FileType} is an archive type.
     */
    @Public
    public static boolean isArchive(FileType fileType)
    {
        return archiveTypes.contains(fileType);
    }

    /**
     * Determines whether two file types are equal; two nulls are equal.
     */
    public static boolean op_Equality(FileType left, FileType right)
    {
        // Null-safe equality: with left null the result is whether right is null, so (null, null)
        // is true and (null, PDF) is false; otherwise equals decides.
        return left == null ? right == null : left.equals(right);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Catches the common case at once, since callers almost always pass one of the shared
        // constants.
        if (this == obj)
        {
            return true;
        }
        // Also covers null, because instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof FileType))
        {
            return false;
        }
        FileType other = (FileType) obj;
        // Both fields must match. MHT and MHTML share a description but differ in extension, so
        // they are unequal, and getBase is the way to treat them as one.
        return fileFormat.equals(other.fileFormat) && extension.equals(other.extension);
    }

    @Override
    public int hashCode()
    {
        // Combines the same two fields that equals compares, so equal types always hash alike, as
        // the HashSet lookups of the category checks require.
        return 31 * fileFormat.hashCode() + extension.hashCode();
    }

    /**
     * Returns a string that represents the file type, e.g. "Portable Document Format (.pdf)".
     */
    @Override
    public String toString()
    {
        // Unknown gives "Unknown ()" because its extension is empty.
        return fileFormat + " (" + extension + ")";
    }
}
