/*
 * Checks a PDF document against PDF/A rules and, when fixing is enabled, repairs what it finds
 * while converting it to a target PDF/A format. runConversion sets the order of work: the
 * signature check, catalog and form checks, resources, annotations, page contents, images,
 * metadata, and an optional resource optimization. An ICC profile is chosen from a user file, from
 * the document's existing output intent, or from built-in profiles picked by counting image color
 * spaces. That choice fills the shared fields iccProfileStream, iccProfile, iccProfileFromFile and
 * convertImageColors. These fields are read later by finishProcessing, which embeds or checks the
 * output intent, rewrites device colorants in page color spaces and converts image colors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfa;

import com.belvovio.merger.internal.c.a.pd.ConvertErrorAction;
import com.belvovio.merger.internal.c.a.pd.Field;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.ImagePlacement;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PageCollection;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.PdfFormatConversionOptions;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.SignatureField;
import com.belvovio.merger.internal.c.a.pd.XForm;
import com.belvovio.merger.internal.c.a.pd.facades.PdfFileSignature;
import com.belvovio.merger.internal.c.a.pd.internal.colorspace.DeviceCmykColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.colorspace.DeviceRgbColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.ContentStreamFilter;
import com.belvovio.merger.internal.c.a.pd.internal.factory.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.icc.IccProfile;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfAnnotation;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionaryEntry;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.registry.RegistryEntry;
import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.optimization.OptimizationOptions;

import java.util.HashSet;
import java.util.Iterator;
import java.util.logging.Logger;

public abstract class PdfaConverter extends FontProcessorBase
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PdfaConverter.class.getName());
    /**
     * Lookup table for processColorSpaceArray, which acts only on positions 6 ("DeviceN") and 7
     * ("Separation"); any other first name in a color space array falls through the switch, so
     * reordering this list changes which spaces get checked.
     */
    private static final KeywordList SUPPORTED_FONT_SUBTYPES =
            new KeywordList("Type3", "Type1", "MMType1", "TrueType", "CIDFontType2", "CIDFontType0", "DeviceN",
                    "Separation");
    private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary<Integer, Iterable<ImagePlacement>> imagePlacementsByPage;
    /**
     * Profile bytes shared across the conversion; the convert methods dispose it in their finally
     * blocks, so it must not be read after they return.
     */
    private Stream iccProfileStream;
    private IccProfile iccProfile;
    /**
     * Set only by useIccFileProfile; runConversion reads it to decide whether the profile stream
     * goes to applyImageProfile and onStreamReady.
     */
    private boolean iccProfileFromFile;
    /**
     * True when images must be recolored: always for a user ICC file, otherwise only when
     * buildIccFromPages sees mixed RGB and CMYK images or any other color space name.
     */
    private boolean convertImageColors;
    private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary<Integer, FontMetrics> fontCache;
    private String description;

    /**
     * Reports a missing Name entry as fixable every time, but only adds the generated name built
     * from altName and the dictionary when fixing is enabled; a dictionary that already has Name
     * is left alone.
     */
    protected void addNameIfMissing(PdfObject obj, String errorContext, String objName, String altName)
    {
        final PdfDictionary dict = obj.toDictionary();
        if (!dict.containsKey("Name"))
        {
            reportProblem("Error", getNameEntryClause(), errorContext, null, objName, true);
            if (isFixEnabled())
            {
                dict.add("Name", EmbeddedFileFactory.createName(altName, dict));
            }
        }
    }

    /**
     * Prefers the indirect object number as the identifier used in problem reports, for example
     * object 12 gives "12"; direct objects fall back to the caller's text s.
     */
    protected static String resolveColorSpaceName(PdfObject obj, String s)
    {
        return obj.isIndirect() ? IntConverter.format(obj.getIndirectObject().getObjectNumber()) : s;
    }

    /**
     * The base class finishes first and then the output intent is applied; applyOutputIntent seeks
     * iccProfileStream, so a profile must already have been loaded by this point.
     */
    @Override
    protected void finishProcessing()
    {
        super.finishProcessing();
        applyOutputIntent(iccProfileStream);
    }

    /**
     * Runs the color conversion filter over every content stream it is given; the filter's depth
     * result is discarded and false is always returned to the caller.
     */
    @Override
    protected boolean processOperators(OperatorCollection operators, Resources resources, Stream cs)
    {
        createColorConverter(this, operators, resources, cs);
        return false;
    }

    /**
     * Left empty, so form XObjects are not walked separately by this converter.
     */
    @Override
    protected void processForm(HashSet<Integer> processedObjectNumbers, XForm form, Resources formResources,
                               HashSet<Resources> processedResources, Stream cs)
    {
    }

    /**
     * Exactly one of the two device color spaces is built: RGB when the rendering intent field
     * holds "DeviceRGB", CMYK otherwise; the other stays null, and the filter receives both.
     */
    protected final ContentStreamFilter.MaxDepthResult createColorConverter(PdfaConverter pdfaConverter, OperatorCollection operators, Resources resources, Stream cs)
    {
        DeviceRgbColorSpace rgbColorSpace = null;
        DeviceCmykColorSpace cmykColorSpace = null;
        if ("DeviceRGB".equals(getRenderingIntent()))
        {
            rgbColorSpace = new DeviceRgbColorSpace(null, cs);
        }
        else
        {
            cmykColorSpace = new DeviceCmykColorSpace(null, cs);
        }
        ContentStreamFilter filter = new ContentStreamFilter(pdfaConverter, resources, rgbColorSpace, cmykColorSpace);
        return filter.processOperators(operators);
    }

    /**
     * Without a license the base preparation runs instead; with a license and fixing enabled,
     * registry entries whose kind is not 1 are dropped and every annotation is normalized. With a
     * license and fixing disabled nothing happens here.
     */
    @Override
    protected void prepareResources()
    {
        if (!isLicensed())
        {
            super.prepareResources();
        }
        else
        {
            if (isFixEnabled())
            {
                for (RegistryEntry entry : getRegistry().getEntries())
                {
                    if (entry != null && entry.getKind() != 1)
                    {
                        getRegistry().remove(entry);
                    }
                }
                for (PdfAnnotation annotation : getPdfDocument().getAnnotations())
                {
                    annotation.normalize();
                }
            }
        }
    }

    /**
     * The result comes from isSuccessful rather than from the base call. The finally block
     * disposes the ICC stream whether conversion succeeded or threw.
     */
    @Override
    public boolean convert(XmlWriter docProps, PdfFormat format, IDocument document, boolean convertImages, ConvertErrorAction errorAction)
    {
        try
        {
            super.convert(docProps, format, document, convertImages, errorAction);
            return super.isSuccessful();
        }
        finally
        {
            if (iccProfileStream != null)
            {
                iccProfileStream.dispose();
            }
        }
    }

    /**
     * Same contract as convert: delegate, report isSuccessful, and always dispose the ICC stream
     * afterwards.
     */
    @Override
    public boolean convertWithOptions(PdfFormatConversionOptions options)
    {
        try
        {
            super.convertWithOptions(options);
            return super.isSuccessful();
        }
        finally
        {
            if (iccProfileStream != null)
            {
                iccProfileStream.dispose();
            }
        }
    }

    /**
     * Joins "PDF/A", a hyphen, the part number and the conformance letter with no spaces; for
     * example, part 2 with letter B yields "PDF/A-2B".
     */
    private String buildConformanceName(PdfFormat format)
    {
        return StringHelper.concat(new Object[]{"PDF/A", TypeCast.box(Character.valueOf('-')),
                getPartNumber(format), getConformanceLetter(format)});
    }

    @Override
    protected String describeFormat(PdfFormat format)
    {
        return buildConformanceName(format);
    }

    /**
     * Returns false only when canConvert refuses; every other path returns true, and compliance is
     * reported separately through the compliant flag and isSuccessful.
     */
    @Override
    protected boolean runConversion()
    {
        // Catalog-level problems are grouped under this scope until the end call below.
        validationScope.begin("Catalog");
        if (!canConvert())
        {
            return false;
        }

        if (isFixEnabled())
        {
            // All pages are loaded up front when fixing, so later edits such as form flattening
            // and page color space rewrites see every page.
            InternalHelper.loadAllPages(targetDocument.getPages());
        }

        checkCatalogEntries();
        targetDocument.getEngineDoc().getContext().getRoot().getSettings().getOptions().setEnabled(true);
        checkDocumentStructure();
        validationScope.end();

        onPostValidate();
        checkStructTree();
        prepareResources();
        checkTransparencyGroups();

        checkSchemas(pdfFile.getSchemas());
        processAnnotations(targetDocument.getPages());
        checkPageContents();
        checkImages();
        // The profile stream is passed on only when it came from a user file; built-in and
        // embedded profiles give null here.
        applyImageProfile(iccProfileFromFile ? iccProfileStream : null);
        if (isTaggingEnabled())
        {
            checkCatalog();
        }
        if (!InternalHelper.isMetadataProcessingDisabled(targetDocument))
        {
            validateMetadata();
            onMetadataChecked();
        }
        if (isFixEnabled())
        {
            // iccProfile must already be loaded or this dereference fails; the stream is handed
            // over only for a CMYK profile read from a user file.
            onStreamReady(iccProfile.isCmyk() && iccProfileFromFile ? iccProfileStream : null);
            onAfterOutputIntent();
        }
        onPrepare();
        processDocument();
        // Optimization runs last, after all fixes, so objects orphaned by earlier steps such as
        // flattening can be removed.
        if (isFixEnabled() && conversionOptions.getOptimizeFileSize())
        {
            final OptimizationOptions opts = new OptimizationOptions();
            opts.setRemoveUnusedObjects(true);
            opts.setRemoveUnusedStreams(true);
            targetDocument.optimizeResources(opts);
        }
        // In validation mode a document already declaring another format stays compliant only if
        // isFormatAllowed accepts the target; e.g. a document detected as PDF/A-3 still passes
        // when the target is ZUGFeRD.
        if (!isFixEnabled() && targetDocument.getPdfFormat() != targetFormat)
        {
            this.compliant = compliant && isFormatAllowed(targetFormat);
        }

        return true;
    }

    protected void onPrepare()
    {

    }

    protected void onPostValidate()
    {

    }

    /**
     * Validation never refuses; conversion is refused for signed documents, since editing would
     * break the signature.
     */
    protected boolean canConvert()
    {
        return validateOnly || checkNotSigned();
    }

    /**
     * Reports the refusal against the document's original id and marks it as not fixable.
     */
    private boolean checkNotSigned()
    {
        final PdfFileSignature signature = new PdfFileSignature(targetDocument);
        if (!signature.containsSignature())
        {
            return true;
        }

        reportProblem("Error", null, targetDocument.getId().getOriginal(), null, "Can not convert signed file", false);
        return false;
    }

    /**
     * The first detected format must be non-null and either equal the requested format, or be a
     * PDF/A level 3 format when ZUGFeRD is requested; any other combination fails.
     */
    private boolean isFormatAllowed(PdfFormat pdfFormat)
    {
        final PdfFormat[] pdfFormats = InternalHelper.getDetectedFormats(targetDocument);
        return pdfFormats[0] != null && pdfFormat == pdfFormats[0]
                || (pdfFormats[0] != null && pdfFormat == PdfFormat.ZUGFeRD && getPdfALevel(pdfFormats[0]) == 3);
    }

    private void checkCatalogEntries()
    {
        // Only a form with a non-empty Fields array is examined; a missing AcroForm or an empty
        // Fields array skips straight to the NeedsRendering check.
        if (pdfFile.getCatalog().getAcroForm() != null && pdfFile.getCatalog().getAcroForm().get("Fields") != null &&
                pdfFile.getCatalog().getAcroForm().get("Fields").toArray().size() != 0)
        {
            final com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List<Field> fields = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List<Field>();
            final Iterator<Field> iterator = targetDocument.getForm().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    Field field = iterator.next();
                    // Signature fields are handed to a separate helper and never counted toward
                    // flattening.
                    if (TypeCast.isInstanceOf(field, SignatureField.class))
                    {
                        InternalHelper.processSignatureField(field);
                    }
                    else
                    {
                        fields.addItem(field);
                    }
                }
            }
            finally
            {
                // The iterator is disposed in finally so it is released even if field processing
                // throws.
                if (TypeCast.isInstanceOf(iterator, Disposable.class))
                {
                    ((Disposable)iterator).dispose();
                }
            }

            // A single non-signature field causes the whole form to be flattened when repair is allowed.
            if (fields.size() > 0)
            {
                // The problem is marked fixable only when repair is allowed, matching whether
                // flattening happens on the next line.
                this.reportProblem("Error", getCatalogClause(), null, null, "Acroform is enabled", isRepairAllowed());
                if (isRepairAllowed())
                {
                    this.flattenForm(fields);
                }
            }
        }
        if (pdfFile.getCatalog().getDictionary().containsKey("NeedsRendering"))
        {
            // NeedsRendering is reported as fixable in validation mode too, but is removed only
            // when repair is allowed.
            this.reportProblem("Error", getCatalogClause(), IntConverter.format(pdfFile.getCatalog().getObjectNumber()), null, "Catalog shall not have NeedsRendering entry", this.validateOnly || isRepairAllowed());
            if (isRepairAllowed())
            {
                pdfFile.getCatalog().getDictionary().remove("NeedsRendering");
            }
        }
    }

    /**
     * The default ignores the collected list and flattens the whole document; subclasses can
     * override it to act on the given fields.
     */
    protected void flattenForm(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List<Field> fields)
    {
        targetDocument.flatten();
    }

    protected void onAfterOutputIntent()
    {
    }

    protected void onStreamReady(Stream stream)
    {
    }

    /**
     * Three outcomes: an existing output intent is either replaced with the user profile or
     * checked for a channel-count match; a missing intent is created when fixing; otherwise the
     * document is marked non-compliant. The stream is rewound first because the profile was
     * already read once when it was loaded.
     */
    private void applyOutputIntent(Stream stream)
    {
        stream.seek(0L, 0);
        if (hasOutputIntent())
        {
            if (isFixEnabled() && !StringHelper.isNullOrEmpty(conversionOptions.getIccProfileFileName()))
            {
                // The component count passed to the embed call follows the loaded profile: 4 for
                // CMYK, 3 otherwise.
                embedIccProfile(outputIntent, stream, iccProfile.isCmyk() ? 4 : 3);
                if (conversionOptions.getOutputIntent() != null)
                {
                    applyOutputIntentSettings(outputIntent, conversionOptions.getOutputIntent());
                }
            }
            else
            {
                checkDestOutputProfile(outputIntent, iccProfile);
            }
        } else if (isFixEnabled())
        {
            int iccComponents;
            String colorSpace;
            if (iccProfile.isCmyk())
            {
                // A CMYK profile gets the "CGATS TR001" condition with 4 components, while any
                // other profile gets "sRGB" with 3.
                colorSpace = "CGATS TR001";
                iccComponents = 4;
            }
            else
            {
                colorSpace = "sRGB";
                iccComponents = 3;
            }
            addOutputIntent("GTS_PDFA1", colorSpace, stream, iccComponents, true);
            // Images are converted and page colorants rewritten only after the new output intent
            // exists, since both rely on it.
            embedImagePlacements(stream);
            processAllPages();
        }
        else
        {
            this.compliant = false;
        }
    }

    /**
     * Skipped entirely unless convertImageColors was set while choosing the profile.
     */
    private void embedImagePlacements(Stream stream)
    {
        if (!convertImageColors)
        {
            return;
        }

        final PageCollection pages = targetDocument.getPages();
        for (Page page : pages)
        {
            try
            {
                Iterable<ImagePlacement> imagePlacementIterable;
                try
                {
                    // A page with no entry in the placements map is logged and skipped rather than
                    // stopping the loop.
                    imagePlacementIterable = getImagePlacements().get_Item(page.getNumber());
                }
                catch (Exception e)
                {
                    LoggerFactory.logError(e);
                    imagePlacementIterable = null;
                }

                if (imagePlacementIterable == null)
                {
                    continue;
                }

                for (ImagePlacement imagePlacement : imagePlacementIterable)
                {
                    String sourceColorSpace = getRenderingIntent();
                    convertImage(sourceColorSpace, getDefaultColorSpace(), imagePlacement, page, stream);
                }
            }
            finally
            {
                // Runs for each page, including pages skipped by continue, so page memory is
                // released as the loop advances.
                page.freeMemory();
            }
        }
    }

    /**
     * Expected channels come from the profile: 3 for RGB, 4 for CMYK, 1 for anything else; a
     * mismatched N is reported and, when fixing, overwritten.
     */
    private void checkDestOutputProfile(PdfDictionary op, IccProfile profile)
    {
        final PdfDictionaryEntry destOutputProfile = op.get("DestOutputProfile").toStream();
        int expectedN;
        if (profile.isRgb())
        {
            expectedN = 3;
        }
        else if (profile.isCmyk())
        {
            expectedN = 4;
        }
        else
        {
            expectedN = 1;
        }

        if (destOutputProfile.get("N").toInteger().getValue() != expectedN)
        {
            int pageNumber = 0;
            // The reported location is the output intent's own object number when it is indirect,
            // otherwise the catalog's object number.
            if (op.getIndirectReference() != null)
            {
                pageNumber = op.getIndirectReference().getObjectNumber();
            }
            else
            {
                pageNumber = pdfFile.getCatalog().getObjectNumber();
            }
            this.reportProblem("Error", getOutputIntentClause(), IntConverter.format(pageNumber), null, "The number of channels in DestOutputProfile entry " +
                    "mismatches the number of components in the embedded ICC profile", true);
            if (isFixEnabled())
            {
                destOutputProfile.set("N", EmbeddedFileFactory.createInteger(expectedN));
            }
        }
    }

    private void processAllPages()
    {
        for (Page page : targetDocument.getPages())
        {
            processPageColorSpaces(page);
        }
    }

    /**
     * Pages without a ColorSpace resource are skipped; each entry is identified by its object
     * number when indirect, otherwise by null, and the page number is passed as extra context.
     */
    private void processPageColorSpaces(Page page)
    {
        if (!InternalHelper.getResourceDictionary(page.getResources()).containsKey("ColorSpace"))
        {
            return;
        }

        for (PdfObject colorSpace : InternalHelper.getResourceDictionary(page.getResources()).get("ColorSpace").toDictionary()
                .getValues())
        {
            final String colorSpaceName = colorSpace.isIndirect()
                    ? IntConverter.format(colorSpace.getIndirectObject().getObjectNumber())
                    : null;
            processColorSpaceArray(colorSpace.toArray(), colorSpaceName,
                    IntConverter.format(page.getNumber()));
        }
    }

    /**
     * A null or empty array, or one whose first element is not a name, is ignored.
     */
    private void processColorSpaceArray(PdfArray cs, String colorSpaceName, String auxiliaryInfo)
    {
        if (cs == null || cs.size() == 0)
        {
            return;
        }

        final PdfName name = cs.get(0).toName();
        if (name == null)
        {
            return;
        }

        switch (SUPPORTED_FONT_SUBTYPES.indexOf(name.getValue()))
        {
            case 6: // DeviceN color space
                processDeviceNColorSpace(cs, colorSpaceName, auxiliaryInfo);
                break;
            case 7:// Separation color space
                processSeparationColorSpace(cs, colorSpaceName, auxiliaryInfo);
                break;
        }
    }

    /**
     * In a Separation array the alternate space sits at index 2, after the family name and the
     * colorant name.
     */
    private void processSeparationColorSpace(PdfArray cs, String colorSpaceName, String auxiliaryInfo)
    {
        final int deviceColorantIndex = 2;
        checkDeviceColorant(cs, colorSpaceName, auxiliaryInfo, deviceColorantIndex);
    }

    /**
     * DeviceN uses the same index 2 for its alternate space; the optional attributes dictionary is
     * at index 4, so arrays with fewer than five elements stop after the colorant check.
     */
    private void processDeviceNColorSpace(PdfArray cs, String colorSpaceName, String auxiliaryInfo)
    {
        final int devicColorantIndex = 2;
        checkDeviceColorant(cs, colorSpaceName, auxiliaryInfo, devicColorantIndex);

        int colorSpaceAttributesIndex = 4;
        if (cs.size() < colorSpaceAttributesIndex + 1)
        {
            return;
        }

        final PdfDictionary csAttrs = cs.get(colorSpaceAttributesIndex).toDictionary();
        if (csAttrs == null)
        {
            return;
        }

        // Each Colorants value is itself a color space array and is checked recursively, keeping
        // the colorant's object number when it is indirect.
        if (csAttrs.containsKey("Colorants"))
        {
            final Iterator<PdfObject> iterator = csAttrs.get("Colorants").toDictionary().getValues().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    final PdfObject colorant = iterator.next();
                    final String colorantName = colorant.isIndirect()
                            ? IntConverter.format(colorant.getIndirectObject().getObjectNumber())
                            : colorSpaceName;
                    processColorSpaceArray(colorant.toArray(), colorantName, auxiliaryInfo);
                }
            }
            finally
            {
                if (TypeCast.isInstanceOf(iterator, Disposable.class))
                {
                    ((Disposable)iterator).dispose();
                }
            }
        }

        // A Process dictionary's ColorSpace entry is checked like any other named color space.
        if (!csAttrs.containsKey("Process"))
        {
            return;
        }

        final PdfDictionary processDict = csAttrs.get("Process").toDictionary();
        processNamedColorSpace(processDict, "ColorSpace", colorSpaceName, auxiliaryInfo);
    }

    /**
     * An array value is recursed into; a name equal to the current rendering intent is reported
     * and, when fixing, replaced by the output intent profile. Other names pass unchanged.
     */
    private void
    processNamedColorSpace(PdfDictionary pdfDictionary, String key, String colorSpaceName, String auxiliaryInfo
    )
    {
        if (!pdfDictionary.containsKey(key))
        {
            return;
        }

        final PdfObject itemObj = pdfDictionary.get(key);
        final PdfName name = itemObj.toName();
        if (name == null)
        {
            String name1 = itemObj.isIndirect() ? IntConverter.format(itemObj.getIndirectObject().getObjectNumber())
                    : colorSpaceName;
            processColorSpaceArray(itemObj.toArray(), name1, auxiliaryInfo);
        }
        else if (StringHelper.equals(name.getValue(), getRenderingIntent()))
        {
            this.reportProblem("Error", getInfoKey(), colorSpaceName, auxiliaryInfo,
                    "Device specific color space is used, but no corresponding OutputIntent is present", true);
            if (isFixEnabled())
            {
                pdfDictionary.set(key, getOutputIntentProfile());
            }
        }
    }

    /**
     * The array must have an element at deviceColorantIndex. Only a name equal to the rendering
     * intent triggers a report; in validation mode nothing is changed.
     */
    private void checkDeviceColorant(PdfArray cs, String colorSpaceName, String auxiliaryInfo, int deviceColorantIndex
    )
    {
        final PdfName deviceColorant = cs.get(deviceColorantIndex).toName();
        if (deviceColorant == null)
        {
            return;
        }
        if (StringHelper.equals(deviceColorant.getValue(), getRenderingIntent()))
        {
            this.reportProblem("Error", getInfoKey(), colorSpaceName, auxiliaryInfo,
                    "Device specific color space is used, but no corresponding OutputIntent is present", true);
            if (validateOnly)
            {
                return;
            }
            // Removing and then inserting at the same index swaps the alternate space for the
            // profile while keeping the tint transform and later elements in place.
            cs.removeAt(deviceColorantIndex);
            cs.insert(getOutputIntentProfile(), deviceColorantIndex);
        }
    }

    /**
     * Chooses the profile source in priority order: a user ICC file when fixing; the existing
     * DestOutputProfile in validation mode; the existing profile when its condition identifier is
     * non-empty and not "CGATS TR001"; otherwise built-in profiles chosen from page content.
     */
    private void applyOutputCondition()
    {
        if (isFixEnabled())
        {
            if (!StringHelper.isNullOrEmpty(conversionOptions.getIccProfileFileName()))
            {
                useIccFileProfile();
                return;
            }
        }

        if (hasOutputIntent())
        {
            if (validateOnly)
            {
                useDestOutputProfile();
                return;
            }

            if (outputIntent.containsKey("OutputConditionIdentifier"))
            {
                final PdfObject oci = outputIntent.get("OutputConditionIdentifier");
                String outputCondition;
                // OutputConditionIdentifier may be a string or a name; anything else counts as
                // empty and falls through to buildIccFromPages.
                final PdfStringObject ociAsString = oci.toStringObject();
                if (ociAsString != null)
                {
                    outputCondition = ociAsString.getValue();
                }
                else
                {
                    final PdfName ociAsName = oci.toName();
                    outputCondition = ociAsName != null ? ociAsName.getValue() : StringHelper.EMPTY;
                }
                if (!StringHelper.isNullOrEmpty(outputCondition) && !"CGATS TR001".equals(outputCondition))
                {
                    useDestOutputProfile();
                    return;
                }
            }
        }
        buildIccFromPages();
    }

    private void buildIccFromPages()
    {
        final com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary<String, Integer> cs = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary<String, Integer>();
        final PageCollection pages = this.targetDocument.getPages();
        for (Page current : InternalHelper.enumeratePages(pages))
        {
            this.countColorSpaces(current, cs);
        }

        // Missing keys throw on lookup; they are logged and the count stays 0. Example: 2 RGB and
        // 5 CMYK images make the first choice "DeviceRGB".
        Integer[] intOut = {0};
        int totalDeviceRgb = 0;
        try
        {
            totalDeviceRgb = cs.get_Item("DeviceRGB");
        }
        catch (Exception e)
        {
            LoggerFactory.logError(e);
        }
        int totalDeviceCmyk = 0;
        try
        {
            totalDeviceCmyk = cs.get_Item("DeviceCMYK");
        }
        catch (Exception e)
        {
            LoggerFactory.logError(e);
        }
        setOutputColorSpace(totalDeviceRgb < totalDeviceCmyk ? "DeviceRGB" : "DeviceCMYK");

        // Flips the current rendering intent to the other device space, so the two settings name
        // different spaces.
        setRenderingIntent("DeviceRGB".equals(getRenderingIntent()) ? "DeviceCMYK" : "DeviceRGB");

        // The built-in profile file follows the default color space: "rgb.icc" for DeviceRGB,
        // "cmyk.icc" otherwise.
        iccProfileStream =
                loadIccResource("DeviceRGB".equals(getDefaultColorSpace()) ? "rgb.icc" : "cmyk.icc");

        iccProfile = new IccProfile();
        iccProfile.load(iccProfileStream);
        boolean hasDeviceDependentColorSpace = false;
        final Iterator<String> keys = cs.getKeys().iterator();
        try
        {
            while (keys.hasNext())
            {
                final String current2 = keys.next();
                if (!"DeviceCMYK".equals(current2) && !"DeviceRGB".equals(current2))
                {
                    hasDeviceDependentColorSpace = true;
                    break;
                }
            }
        }
        finally
        {
            if (TypeCast.isInstanceOf(keys, Disposable.class))
            {
                ((Disposable)keys).dispose();
            }
        }

        // E.g. 3 RGB and 0 CMYK images with no other color space names leaves image conversion
        // off; 3 RGB and 1 CMYK turns it on.
        convertImageColors = hasDeviceDependentColorSpace ||
                (totalDeviceRgb > 0 && totalDeviceCmyk > 0);
    }

    /**
     * The profile is the decoded DestOutputProfile stream; a CMYK profile sets the rendering
     * intent to DeviceCMYK and the output space to DeviceRGB, and any other profile sets the
     * reverse.
     */
    private void useDestOutputProfile()
    {
        iccProfileStream = outputIntent.get("DestOutputProfile").toStream().getContent().getDecodedStream();
        iccProfile = new IccProfile();
        iccProfile.load(iccProfileStream);
        if (iccProfile.isCmyk())
        {
            setOutputColorSpace("DeviceRGB");
            setRenderingIntent("DeviceCMYK");
        }
        else
        {
            setOutputColorSpace("DeviceCMYK");
            setRenderingIntent("DeviceRGB");
        }
    }

    /**
     * Opens the user's ICC file, flags it as file-sourced, sets the two color space settings as
     * useDestOutputProfile does, and always enables image color conversion.
     */
    private void useIccFileProfile()
    {
        iccProfileStream = PathHelper.openRead(conversionOptions.getIccProfileFileName());
        iccProfileFromFile = true;
        iccProfile = new IccProfile();
        iccProfile.load(iccProfileStream);
        if (iccProfile.isCmyk())
        {
            setOutputColorSpace("DeviceRGB");
            setRenderingIntent("DeviceCMYK");
        }
        else
        {
            setOutputColorSpace("DeviceCMYK");
            setRenderingIntent("DeviceRGB");
        }
        convertImageColors = true;
    }


    /**
     * Adds one to a name's count for each occurrence in each image placed on the page. Empty names
     * are skipped, and a page missing from the placements map contributes nothing.
     */
    private void countColorSpaces(Page page, com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary<String, Integer> cs)
    {
        Iterable<ImagePlacement> imagePlacementIterable = null;
        try
        {
            imagePlacementIterable = getImagePlacements().get_Item(page.getNumber());
        }
        catch (Exception e)
        {
            LoggerFactory.logError(e);
            return;
        }

        for (final ImagePlacement current : imagePlacementIterable)
        {
            Iterable<String> colorSpace = InternalHelper.getColorSpaceNames(current.getImage());
            for (String item : colorSpace)
            {
                String current2 = item;
                if (StringHelper.isNullOrEmpty(current2))
                {
                    continue;
                }
                if (cs.containsKey(current2))
                {
                    cs.set_Item(current2, cs.get_Item(current2) + 1);
                }
                else
                {
                    cs.set_Item(current2, 1);
                }
            }
        }
    }


    /**
     * Maps the names PDFA1 to PDFA4 onto the values 1 to 4 through the enum registry, so lookups
     * by name or by value resolve to these constants.
     */
    private static final class PdfaLevel extends EnumBase
    {
        public static final int PDFA1 = 1;
        public static final int PDFA2 = 2;
        public static final int PDFA3 = 3;
        public static final int PDFA4 = 4;

        static
        {
            register(new PdfaConverter.PdfaLevel.EnumEntryBuilder(PdfaConverter.PdfaLevel.class, Integer.class)
            {
                {
                    addEntry("PDFA1", (long) PdfaConverter.PdfaLevel.PDFA1);
                    addEntry("PDFA2", (long) PdfaConverter.PdfaLevel.PDFA2);
                    addEntry("PDFA3", (long) PdfaConverter.PdfaLevel.PDFA3);
                    addEntry("PDFA4", (long) PdfaConverter.PdfaLevel.PDFA4);
                }
            });
        }
    }

    /**
     * Represents a conformance level of the PDF/A format.
     */
    public static final class ConformanceLevel extends EnumBase
    {
        /**
         * The A Conformance.
         */
        public static final int A = 0;

        /**
         * The B Conformance.
         */
        public static final int B = 1;

        /**
         * The U Conformance.
         */
        public static final int CONFORMANCE_U = 2;

        /**
         * The None.
         */
        public static final int NONE = 3;

        /**
         * The level E Conformance.
         */
        public static final int CONFORMANCE_E = 4;
        /**
         * The level F Conformance.
         */
        public static final int CONFORMANCE_F = 5;

        /**
         * Registers each conformance name with its integer constant; the name "U" maps to
         * CONFORMANCE_U, "E" to CONFORMANCE_E and "F" to CONFORMANCE_F.
         */
        static
        {
            register(new EnumEntryBuilder(ConformanceLevel.class, Integer.class)
            {
                {
                    addEntry("A", (long) PdfaConverter.ConformanceLevel.A);
                    addEntry("B", (long) PdfaConverter.ConformanceLevel.B);
                    addEntry("U", (long) PdfaConverter.ConformanceLevel.CONFORMANCE_U);
                    addEntry("None", (long) PdfaConverter.ConformanceLevel.NONE);
                    addEntry("E", (long) PdfaConverter.ConformanceLevel.CONFORMANCE_E);
                    addEntry("F", (long) PdfaConverter.ConformanceLevel.CONFORMANCE_F);
                }
            });
        }

        /**
         * The private constructor prevents instances, so the levels are used only as the int
         * constants above.
         */
        private ConformanceLevel()
        {
        }
    }

    /**
     * Adds no members to DecodeException.
     */
    private static class DefaultHelper extends DecodeException
    {
    }

}
