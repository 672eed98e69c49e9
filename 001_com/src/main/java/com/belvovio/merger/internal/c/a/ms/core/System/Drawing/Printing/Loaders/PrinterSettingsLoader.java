/*
 * Reads a javax.print service's supported attribute values and writes matching defaults and
 * capability lists into a library PrinterSettings. A loader is bound to one service, which is
 * found either directly or by printer name. loadPrinterSettings stores the target settings,
 * reloads the supported media list and runs each load step in turn; each step queries the service
 * and writes into that target. Paper sizes and paper sources are both built from the same cached
 * media array, split by the runtime type of each entry.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Printing.Loaders;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.InvalidPrinterException;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.PaperSize;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.PaperSource;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.PrinterSettings;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Printing.CommonUtils;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Printing.Converters.MediaSizePaperSizeConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Printing.Converters.MediaTrayPaperSourceConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Printing.PrinterUtils;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;
import javax.print.attribute.Attribute;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.SheetCollate;
import javax.print.attribute.standard.Sides;

/**
 * Helper for loading settings for PrinterSettings object.
 */
public class PrinterSettingsLoader {
    /**
     * PrinterSettingsLoader for specified printService.
     *
     * @param printService print service to load settings for
     * @return new instance of PrinterSettingsLoader
     */
    public static PrinterSettingsLoader getLoader(PrintService printService) {
        return new PrinterSettingsLoader(printService);
    }

    /**
     * PrinterSettingsLoader for specified printerName.
     *
     * @param printerName printer name to load settings for
     * @return new instance of PrinterSettingsLoader
     */
    public static PrinterSettingsLoader getLoader(String printerName) {
        return new PrinterSettingsLoader(printerName);
    }

    private String printerName;
    private PrintService printService;
    private PrinterSettings printerSettings;

    /**
     * Supported Media values of the service, mixing size names and trays, refreshed at the start
     * of loadPrinterSettings.
     */
    private Media[] medias;

    private PrinterSettingsLoader(PrintService service) {
        this.printService = service;
        // Unlike the name-based constructor, this one leaves medias unset, and loadPrinterSettings
        // fills it before use.
        this.printerName = service.getName();
    }

    private PrinterSettingsLoader(String name) {
        this.printerName = name;
        this.printService = PrinterUtils.find(name);

        // An unknown name fails here with InvalidPrinterException instead of at the first query.
        if (this.printService == null) {
            throw new InvalidPrinterException("PrinterService for " + name + " not found");
        }

        this.medias = loadSupportedAttributeValuesArray(Media.class);
    }

    /**
     * Loads settings associated with loader's printer to the specified PrinterSettings.
     *
     * @param _printerSettings PrinterSettings to load settings to
     */
    public void loadPrinterSettings(PrinterSettings _printerSettings) {
        this.printerSettings = _printerSettings;
        // Reloaded here because the service-based constructor never fills medias; loadPaperSizes
        // and loadPaperSources run last and read this array.
        this.medias = loadSupportedAttributeValuesArray(Media.class);

        loadDuplex();
        loadCollate();
        loadCopies();
        loadSupportsColor();
        loadMaximumCopiesSupported();
        loadJobName();
        loadDestination();
        loadPrinterResolutions();
        loadPaperSizes();
        loadPaperSources();
    }

    private void loadCopies() {
        // Always one copy, whatever the service supports.
        printerSettings.setCopies((short) 1);
    }

    private void loadCollate() {
        SheetCollate[] collates = loadSupportedAttributeValuesArray(SheetCollate.class);
        printerSettings.setCollate(false);
        // getSupportedAttributeValues returns null when the service does not support the category,
        // which leaves collate false.
        if (collates == null) {
            return;
        }
        for (SheetCollate collate : collates) {
            // Collate turns true if any supported value is COLLATED, so {UNCOLLATED, COLLATED}
            // gives true.
            if (collate == SheetCollate.COLLATED) {
                printerSettings.setCollate(true);
                break;
            }
        }
    }

    private void loadMaximumCopiesSupported() {
        int maximumCopies = PrinterUtils.getMaximumCopies(
                (CopiesSupported) printService.getSupportedAttributeValues(Copies.class, null, null));
        printerSettings.setMaximumCopies(maximumCopies);
    }

    private void loadDuplex() {
        // check if printer supports two-sided printing
        boolean can_duplex = false;
        // Duplex starts at -1, so it is set even when the early return below fires; -1 makes
        // PrintAttributesLoader request one-sided printing.
        printerSettings.setDuplex(-1);

        Sides[] printerSides = loadSupportedAttributeValuesArray(Sides.class);
        if (CommonUtils.isEmpty(printerSides)) {
            printerSettings.setCan_duplex(can_duplex);
            return;
        }

        // Any of the three two-sided values marks the printer as able to duplex, and the requested
        // duplex mode stays -1 either way.
        for (Sides sides : printerSides) {
            if (sides.equals(Sides.DUPLEX) ||
                    sides.equals(Sides.TWO_SIDED_LONG_EDGE) ||
                    sides.equals(Sides.TWO_SIDED_SHORT_EDGE)) {
                can_duplex = true;
                break;
            }
        }

        printerSettings.setCan_duplex(can_duplex);
        printerSettings.setDuplex(-1);
    }

    private void loadDestination() {
        Destination destination = loadSupportedAttributeValue(Destination.class);
        printerSettings.setPrintToFile(false);

        if (destination == null) {
            return;
        }

        URI uri = destination.getURI();

        // Takes the scheme-specific part of the URI, so file:/tmp/out.prn becomes /tmp/out.prn;
        // print-to-file stays false even when a file name is stored.
        File file = new File(uri.getSchemeSpecificPart());

        printerSettings.setPrintFileName(file.getAbsolutePath());
    }

    private PrinterSettings loadJobName() {
        JobName jobName = loadSupportedAttributeValue(JobName.class);
        return printerSettings;
    }

    private PrinterSettings loadPrinterResolutions() {
        PrinterResolution[] printerResolutions = loadSupportedAttributeValuesArray(PrinterResolution.class);
        // When the category is unsupported, the settings keep whatever resolution collection they
        // already had.
        if (printerResolutions == null) {
            return printerSettings;
        }

        com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.PrinterResolution[] paperResolutions = new com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.PrinterResolution[printerResolutions.length];
        for (int i = 0; i < printerResolutions.length; i++) {
            PrinterResolution p = printerResolutions[i];
            // getResolution returns {cross-feed, feed} in the requested unit, so index 0 becomes X
            // and index 1 becomes Y, both in dots per inch.
            paperResolutions[i] = new com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.PrinterResolution(
                    p.getResolution(PrinterResolution.DPI)[0],
                    p.getResolution(PrinterResolution.DPI)[1],
                    0
            );
        }
        printerSettings.setPrinterResolutions(new PrinterSettings.PrinterResolutionCollection(paperResolutions));
        return printerSettings;
    }

    private PrinterSettings loadSupportsColor() {
        Chromaticity[] chromaticities = loadSupportedAttributeValuesArray(Chromaticity.class);
        if (chromaticities == null) {
            printerSettings.setSupportsColor(false);
            return printerSettings;
        }

        // Several supported chromaticities imply color, while a single value counts only if it is
        // COLOR, so {MONOCHROME} gives false. An empty array leaves the setting unchanged.
        if (chromaticities.length > 1) {
            printerSettings.setSupportsColor(true);
        } else {
            for (Chromaticity chromaticity : chromaticities) {
                if (chromaticity.equals(Chromaticity.COLOR)) {
                    printerSettings.setSupportsColor(true);
                    break;
                } else {
                    printerSettings.setSupportsColor(false);
                }
            }
        }
        return printerSettings;
    }

    private void loadPaperSizes() {
        List<PaperSize> paperSizeList = new ArrayList<>();

        if (medias == null) {
            // A null media list leaves the existing paper sizes in place, while an empty or
            // unmappable list installs an empty collection.
            return;
        }

        for (Media media : medias) {
            if (media instanceof MediaSizeName) {
                // Trays and other non-size media are skipped, and sizes the converter cannot map
                // (null) are dropped.
                PaperSize paperSize = MediaSizePaperSizeConverter.convertToPaperSize((MediaSizeName) media);
                if (paperSize != null) {
                    paperSizeList.add(paperSize);
                }
            }
        }

        PaperSize[] paperSizes = paperSizeList.toArray(new PaperSize[paperSizeList.size()]);

        printerSettings.setPaperSizes(new PrinterSettings.PaperSizeCollection(paperSizes));
    }

    private void loadPaperSources() {
        List<PaperSource> paperSourceList = new ArrayList<>();

        if (medias == null) {
            return;
        }

        for (Media media : medias) {
            // Mirrors loadPaperSizes: only MediaTray entries are kept, and unmapped trays are
            // dropped.
            if (media instanceof MediaTray) {
                PaperSource paperSource = MediaTrayPaperSourceConverter.convertToPaperSource((MediaTray) media);
                if (paperSource != null) {
                    paperSourceList.add(paperSource);
                }
            }
        }

        PaperSource[] paperSources = paperSourceList.toArray(new PaperSource[paperSourceList.size()]);
        printerSettings.setPaperSources(new PrinterSettings.PaperSourceCollection(paperSources));
    }

    private <T extends Attribute> T[] loadSupportedAttributeValuesArray(Class<T> clazz) {
        // An array whose runtime type does not match T[] fails with ClassCastException, while null
        // passes through for unsupported categories.
        return (T[]) printService.getSupportedAttributeValues(clazz, null, null);
    }

    private <T extends Attribute> T loadSupportedAttributeValue(Class<T> clazz) {
        // Single-value form of the lookup above, for categories read as one attribute; null means
        // the category is unsupported.
        return (T) printService.getSupportedAttributeValues(clazz, null, null);
    }
}
