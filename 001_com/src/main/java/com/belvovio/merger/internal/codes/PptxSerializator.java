/*
 * Serializes an in-memory presentation into a package of XML and binary parts, then either zips it
 * into the given stream or writes it there directly. Both public entry points call createPackage,
 * which adds parts in a fixed order. That order is the presentation part, document-level parts,
 * reserved slide names, masters with their layouts, notes and handout masters, slides, and lastly
 * the presentation body, properties, VBA project, master theme and table styles. A shared
 * PptxExportContext carries the name, part and theme lookups and the number counters that the
 * static helpers read and fill, so each helper depends on parts registered by the steps before it.
 * An instance serializes at most once.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.Exception;
import com.belvovio.merger.internal.codes.internal.drawing.BitmapSize;
import com.belvovio.merger.internal.codes.internal.drawing.BrushFactory;
import com.belvovio.merger.internal.codes.internal.drawing.PageSize;
import com.belvovio.merger.internal.codes.internal.drawing.PolygonRasterizer;
import com.belvovio.merger.internal.codes.internal.drawing.ThumbnailSize;
import com.belvovio.merger.internal.codes.internal.imaging.ImageFormat;
import com.belvovio.merger.internal.codes.internal.io.IccProfile;
import com.belvovio.merger.internal.codes.internal.io.MemoryStream;
import com.belvovio.merger.internal.codes.internal.packaging.AppPropertiesPart;
import com.belvovio.merger.internal.codes.internal.packaging.AuthorsPart;
import com.belvovio.merger.internal.codes.internal.packaging.CommentAuthorsPart;
import com.belvovio.merger.internal.codes.internal.packaging.CommentPart;
import com.belvovio.merger.internal.codes.internal.packaging.CorePropertiesPart;
import com.belvovio.merger.internal.codes.internal.packaging.CustomPropertiesPart;
import com.belvovio.merger.internal.codes.internal.packaging.CustomXmlContent;
import com.belvovio.merger.internal.codes.internal.packaging.CustomXmlPropsPart;
import com.belvovio.merger.internal.codes.internal.packaging.HandoutMasterPart;
import com.belvovio.merger.internal.codes.internal.packaging.HandoutPartContent;
import com.belvovio.merger.internal.codes.internal.packaging.MasterPartContent;
import com.belvovio.merger.internal.codes.internal.packaging.ModernCommentPart;
import com.belvovio.merger.internal.codes.internal.packaging.NotesMasterPart;
import com.belvovio.merger.internal.codes.internal.packaging.NotesPartContent;
import com.belvovio.merger.internal.codes.internal.packaging.NotesSlidePart;
import com.belvovio.merger.internal.codes.internal.packaging.PackagePart;
import com.belvovio.merger.internal.codes.internal.packaging.PackageWriter;
import com.belvovio.merger.internal.codes.internal.packaging.PartContent;
import com.belvovio.merger.internal.codes.internal.packaging.PartNumbering.NumberProvider;
import com.belvovio.merger.internal.codes.internal.packaging.PresPropsPart;
import com.belvovio.merger.internal.codes.internal.packaging.PresentationPartContent;
import com.belvovio.merger.internal.codes.internal.packaging.SignatureOriginPart;
import com.belvovio.merger.internal.codes.internal.packaging.SignaturePart;
import com.belvovio.merger.internal.codes.internal.packaging.SlideLayoutPart;
import com.belvovio.merger.internal.codes.internal.packaging.SlideMasterPart;
import com.belvovio.merger.internal.codes.internal.packaging.SlidePart;
import com.belvovio.merger.internal.codes.internal.packaging.SlidePartContent;
import com.belvovio.merger.internal.codes.internal.packaging.TableStylesPart;
import com.belvovio.merger.internal.codes.internal.packaging.ThemeOverridePart;
import com.belvovio.merger.internal.codes.internal.packaging.ThemePart;
import com.belvovio.merger.internal.codes.internal.packaging.ThemePartContent;
import com.belvovio.merger.internal.codes.internal.packaging.ThumbnailPart;
import com.belvovio.merger.internal.codes.internal.packaging.VbaProjectPart;
import com.belvovio.merger.internal.codes.internal.packaging.ViewPropertiesPart;
import com.belvovio.merger.internal.codes.internal.util.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.viewprops.ViewPropertiesData;
import com.belvovio.merger.internal.codes.internal.xml.XmlContentFactory;
import com.belvovio.merger.internal.codes.internal.zip.ZipArchive;
import com.belvovio.merger.internal.codes.ms.System.DateTimeProvider;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Holds the export context built by createPackage and a one-shot flag; the static helpers receive
 * the context explicitly, so they can also be called with a context built elsewhere.
 */
class PptxSerializator {
    /**
     * Assigned by createPackage and null before it runs; the instance helpers hand it to each part
     * serializer they create.
     */
    private PptxExportContext context;
    /**
     * Shared by both public methods, so after either one has been called, a call to either of them
     * throws.
     */
    private boolean written = false;

    /**
     * Builds the package, adds signature parts, picks the archive's Zip64 mode, copies the parts
     * into the archive and saves it to the stream. The package writer and the archive are each
     * disposed in finally blocks, so both are released even if a step throws.
     */
    public final void writePresentationToZipFile(Presentation presentation, IccProfile stream, int format,
            IPptxOptions options, InterruptionToken token) {
        if (written)
            throw new Exception("PptxSerializator instance can call WritePresentationToZipFile() method only once.");
        // The flag is set before any work, so an attempt that fails part way still leaves this
        // instance unusable.
        written = true;
        ZipArchive zipArchive = new ZipArchive();
        try {
            PackageWriter packageWriter = createPackage(presentation, format, options, token);
            try {
                // Runs after createPackage, so it uses the context that call just assigned and
                // adds the signature parts after every other part.
                writeDigitalSignatures(packageWriter, presentation, context);
                // A seekable stream starts in mode 1; a Zip64 mode supplied in the options
                // replaces this below.
                if (stream.canSeek())
                    zipArchive.setZip64Mode(1);
                // Option value 0 forces mode 0 but first checks the part count, for example 70000
                // parts throws before anything is written to the stream; values 1 and 2 pass
                // through, and any other value keeps the mode chosen above.
                if (options != null)
                    switch (options.getZip64Mode()) {
                        case 0:
                            int partCount = packageWriter.getParts().length;
                            // ZIP32 archives cannot hold more parts than this
                            if (partCount > 65534)
                                throw new PptxException(StringHelper.concat (new String[] {
                                        "Can't save the Presentation with ", IntParser.toString(partCount),
                                        " parts to ZIP32. ", "Consider setting the IPptxOptions.Zip64Mode property." }));
                            zipArchive.setZip64Mode(0);
                            break;
                        case 1:
                            zipArchive.setZip64Mode(1);
                            break;
                        case 2:
                            zipArchive.setZip64Mode(2);
                            break;
                    }
                else if (stream.canSeek()) {
                    zipArchive.setZip64Mode(1);
                } else if (packageWriter.getParts().length > 65534) {
                    zipArchive.setZip64Mode(2);
                }
                // The parts must be copied into the archive before the archive is saved, since
                // save writes out only what the archive holds.
                packageWriter.writeTo(zipArchive);
                zipArchive.save(stream);
            } finally {
                if (packageWriter != null)
                    packageWriter.dispose();
            }
        } finally {
            if (zipArchive != null)
                zipArchive.dispose();
        }
    }

    /**
     * Writes the package straight to the stream with no archive step, so no Zip64 choice is made
     * here and no digital signature parts are added.
     */
    public final void writePresentationToStream(Presentation presentation, IccProfile stream, int format,
            IPptxOptions options, InterruptionToken token) {
        if (written)
            throw new Exception("PptxSerializator instance can call WritePresentationToZipFile() method only once.");
        written = true;
        PackageWriter packageWriter = createPackage(presentation, format, options, token);
        try {
            packageWriter.writeTo(stream);
        } finally {
            if (packageWriter != null)
                packageWriter.dispose();
        }
    }

    /**
     * Order matters throughout: slide names are reserved before any slide is written, masters and
     * their layouts come before slides because writeSlide looks up its layout's part, and the
     * notes master precedes slides because notes slides take its part.
     */
    private PackageWriter createPackage(Presentation presentation, int format, IPptxOptions options,
            InterruptionToken token) {
        PackageWriter packageWriter = new PackageWriter();
        // Conformance is applied before any part is added, so every part is created under it.
        if (options != null)
            packageWriter.setConformance(options.getConformance());
        // A new context replaces the field here, and every later step in this method and in
        // writePresentationToZipFile uses it.
        this.context = new PptxExportContext(packageWriter, presentation, null, options, token);
        // The presentation part is added first with content chosen by format, but its XML is
        // written only near the end, after masters, slides and the notes and handout masters have
        // parts.
        PackagePart packagePart = packageWriter.addPart("/ppt/presentation.xml", null,
                createPart(format));
        packageWriter.getContentTypes().addOverride(packagePart);
        // Relationship items kept in the presentation's extras are attached to this part and also
        // registered with the package context.
        writePresentationRelationships(presentation, packagePart);
        writeCustomXmlParts(packageWriter, presentation, this.context);
        writeCoreProperties(packageWriter, (IPresentation) presentation);
        writeAppProperties(packageWriter, presentation);
        writeThumbnail(packageWriter, presentation);
        writeCommentAuthors(packageWriter, presentation);
        writeAuthors(packageWriter, presentation);

        // The first slide pass only reserves a part name for each slide from nextOleNumber; if the
        // counter yields 1 and then 2, two slides map to /ppt/slides/slide1.xml and
        // /ppt/slides/slide2.xml, which writeSlide later looks up.
        Iterator<ISlide> slideIte = presentation.getSlides().iterator();
        try {
            while (slideIte.hasNext()) {
                ISlide slide = slideIte.next();
                this.context.getSlideNames().addItem(slide,
                        StringHelper.concat(new String[] { "/ppt/slides/slide",
                                IntParser.toString(this.context.nextOleNumber()), ".xml" }));
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable; the same pattern
            // closes each loop below.
            if (ObjectConverter.isInstance(slideIte, IDisposable.class))
                ((IDisposable) slideIte).dispose();
        }
        // Masters are written with their layouts, which fills the slide-part map that writeSlide
        // reads for each slide's layout relationship.
        Iterator<IMasterSlide> masterIte = presentation.getMasters().iterator();
        try {
            while (masterIte.hasNext()) {
                IMasterSlide slide = masterIte.next();
                writeMasterSlide(packageWriter, slide, true, this.context);
            }
        } finally {
            if (ObjectConverter.isInstance(masterIte, IDisposable.class))
                ((IDisposable) masterIte).dispose();
        }
        // The notes master must exist before slides, because writeNotesSlide links each notes
        // slide to the first master notes part.
        writeMasterNotesSlide(packageWriter, presentation, this.context);
        writeHandoutMaster(packageWriter, presentation, this.context);
        // The second slide pass writes each slide under the name reserved in the first pass.
        Iterator<ISlide> iterator = presentation.getSlides().iterator();
        try {
            while (iterator.hasNext()) {
                ISlide slide = iterator.next();
                writeSlide(packageWriter, slide, this.context);
            }
        } finally {
            if (ObjectConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // The presentation body is serialized only now, once the master, notes, handout and slide
        // parts it sits alongside have been added.
        PresentationSerializer presentationWriter = new PresentationSerializer(packagePart, this.context);
        presentationWriter.write(presentation);
        writePresentationProperties(packageWriter, presentation);
        writeViewProperties(packageWriter, presentation);
        writeCustomProperties(packageWriter, presentation);
        writeVbaProject(packageWriter, presentation, format);
        // The master theme is written or reused, and its part, fetched from the theme map, is
        // linked from the package root.
        writeTheme(packageWriter, presentation.getMasterTheme(), this.context);
        packageWriter.getRootRelationships().getRelationships()
                .add((PackagePart) this.context.getThemeParts().get_Item(presentation.getMasterTheme()));
        writeTableStyles(packageWriter, presentation);
        return packageWriter;
    }

    /**
     * Maps a format code to the content of the presentation part: 1 slide, 0 and 6 presentation, 2
     * master, 3 notes, 4 handout, 5 theme.
     */
    private PartContent createPart(int format) {
        switch (format) {
            case 1:
                return new SlidePartContent();
            case 0:
            case 6:
                return new PresentationPartContent();
            case 2:
                return new MasterPartContent();
            case 3:
                return new NotesPartContent();
            case 4:
                return new HandoutPartContent();
            case 5:
                return new ThemePartContent();
        }
        // Reached by any code not in the switch, for example 7.
        throw new Exception();
    }

    /**
     * Attaches every relation item from the extras to the part under the extras' part name, then
     * registers each item once more with the package context.
     */
    private void writePresentationRelationships(IPresentation presentation, PackagePart part) {
        PresentationExtras extras = ((Presentation) presentation).getExtras();
        RelationshipHelper.addRelationships(part, extras.getRelationItems(), extras.getPartName());
        Iterator relIte = extras.getRelationItems().iterator();
        try {
            while (relIte.hasNext()) {
                RelationshipItem relItem = (RelationshipItem) relIte.next();
                RelationshipHelper.addRelationship(this.context.getPackageContext(), relItem);
            }
        } finally {
            if (ObjectConverter.isInstance(relIte, IDisposable.class))
                ((IDisposable) relIte).dispose();
        }
    }

    /**
     * Overwrites the created date with the current UTC time before serializing, so the written
     * core properties carry the save time and the presentation object itself is changed.
     */
    private void writeCoreProperties(PackageWriter packageWriter, IPresentation presentation) {
        ((DocumentProperties) presentation.getDocumentProperties())
                .setCreatedDate(DateTimeProvider.getInstance().getUtcNow());
        PackagePart packagePart = packageWriter.addPart("/docProps/core.xml", null,
                new CorePropertiesPart());
        CorePropertiesSerializer corePropertiesWriter = new CorePropertiesSerializer(packagePart, this.context);
        corePropertiesWriter.writeCoreProperties(presentation.getDocumentProperties());
        packageWriter.getContentTypes().addOverride(packagePart);
    }

    /**
     * The app properties serializer gets both the document properties and the whole presentation.
     */
    private void writeAppProperties(PackageWriter packageWriter, IPresentation presentation) {
        PackagePart packagePart = packageWriter.addPart("/docProps/app.xml", null,
                new AppPropertiesPart());
        AppPropertiesSerializer appPropertiesWriter = new AppPropertiesSerializer(packagePart, this.context);
        appPropertiesWriter.write(presentation.getDocumentProperties(), presentation);
        packageWriter.getContentTypes().addOverride(packagePart);
    }

    /**
     * Linked from the root relationships instead of getting a content-type override.
     */
    private void writePresentationProperties(PackageWriter packageWriter, Presentation presentation) {
        PackagePart packagePart = packageWriter.addPart("/ppt/presProps.xml", null,
                new PresPropsPart());
        PresPropsSerializer presPropsWriter = new PresPropsSerializer(packagePart, this.context);
        presPropsWriter.write(presentation);
        packageWriter.getRootRelationships().getRelationships().add(packagePart);
    }

    /**
     * With no custom properties, no custom.xml part is added at all.
     */
    private void writeCustomProperties(PackageWriter packageWriter, IPresentation presentation) {
        if (presentation.getDocumentProperties().getCountOfCustomProperties() > 0) {
            PackagePart packagePart = packageWriter.addPart("/docProps/custom.xml", null,
                    new CustomPropertiesPart());
            packageWriter.getContentTypes().addOverride(packagePart);
            CustomPropertiesSerializer writer = new CustomPropertiesSerializer(packagePart, this.context);
            writer.write(presentation.getDocumentProperties());
        }
    }

    /**
     * Makes sure a view state exists, copies the last view and comment visibility into it, fills
     * any missing normal, slide and notes sections, writes the three view property sets into them,
     * then adds the view properties part.
     */
    private void writeViewProperties(PackageWriter packageWriter, IPresentation presentation) {
        PresentationExtras extras = ((Presentation) presentation).getExtras();
        if (extras.getViewState() == null) {
            extras.setViewState(new ViewPropertiesHolder());
            extras.getViewState().setData(new ViewPropertiesData());
        }
        ViewPropertiesData vpViewState = extras.getViewState().getData();
        IViewProperties vpViewProps = presentation.getViewProperties();
        // Values 1 to 8 are copied unchanged and any other nonzero value becomes 1; a last view of
        // 0 leaves the stored value as it was.
        if (vpViewProps.getLastView() != 0)
            switch (vpViewProps.getLastView()) {
                case 0:
                    vpViewState.setLastView(0);
                    break;
                case 1:
                    vpViewState.setLastView(1);
                    break;
                case 2:
                    vpViewState.setLastView(2);
                    break;
                case 3:
                    vpViewState.setLastView(3);
                    break;
                case 4:
                    vpViewState.setLastView(4);
                    break;
                case 5:
                    vpViewState.setLastView(5);
                    break;
                case 6:
                    vpViewState.setLastView(6);
                    break;
                case 7:
                    vpViewState.setLastView(7);
                    break;
                case 8:
                    vpViewState.setLastView(8);
                    break;
                default:
                    vpViewState.setLastView(1);
                    break;
            }
        // Only 1 and 0 change the stored flag; any other value keeps whatever the view state
        // already held.
        if (vpViewProps.getShowComments() == 1) {
            vpViewState.setShowComments(true);
        } else if (vpViewProps.getShowComments() == 0) {
            vpViewState.setShowComments(false);
        }
        // Each missing section is created so the writers below have a target to fill.
        if (vpViewState.getNormalView() == null)
            vpViewState.createNormalView();
        if (vpViewState.getSlideView() == null)
            vpViewState.createSlideView();
        if (vpViewState.getNotesView() == null)
            vpViewState.createNotesView();
        // The cast to ViewProperties is needed to reach the normal view properties, which the
        // interface call is not used for here.
        NormalViewPropertiesWriter.write(((ViewProperties) vpViewProps).getNormalViewProperties(),
                vpViewState.getNormalView());
        SlideViewPropertiesWriter.write(vpViewProps.getSlideViewProperties(),
                vpViewState.getSlideView().getCommon().getSettings());
        SlideViewPropertiesWriter.write(vpViewProps.getNotesViewProperties(),
                vpViewState.getNotesView().getCommon().getSettings());
        PackagePart packagePart;
        // The fixed XML is used when the extras hold no view state; otherwise the serializer
        // writes the presentation's own view properties.
        if (extras.getViewState() == null) {
            packagePart = packageWriter.addPart("/ppt/viewProps.xml", null,
                    new ViewPropertiesPart(), XmlContentFactory.getInstance()
                            .create(
                                    "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n<p:viewPr xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:normalViewPr><p:restoredLeft sz=\"15620\"/><p:restoredTop sz=\"94660\"/></p:normalViewPr><p:slideViewPr><p:cSldViewPr><p:cViewPr varScale=\"1\"><p:scale><a:sx n=\"101\" d=\"100\"/><a:sy n=\"101\" d=\"100\"/></p:scale><p:origin x=\"-558\" y=\"-90\"/></p:cViewPr><p:guideLst><p:guide orient=\"horz\" pos=\"2160\"/><p:guide pos=\"2880\"/></p:guideLst></p:cSldViewPr></p:slideViewPr><p:notesTextViewPr><p:cViewPr><p:scale><a:sx n=\"1\" d=\"1\"/><a:sy n=\"1\" d=\"1\"/></p:scale><p:origin x=\"0\" y=\"0\"/></p:cViewPr></p:notesTextViewPr><p:gridSpacing cx=\"73736200\" cy=\"73736200\"/></p:viewPr>"));
        } else {
            packagePart = packageWriter.addPart("/ppt/viewProps.xml", null,
                    new ViewPropertiesPart());
            ViewPropertiesSerializer serializer = new ViewPropertiesSerializer(packagePart, this.context);
            serializer.write(presentation);
        }
        // The part is linked from the root relationships whichever branch created it.
        packageWriter.getRootRelationships().getRelationships().add(packagePart);
    }

    /**
     * A 960 by 540 page gives 256 wide by round(256*540/960) = 144 high, a 540 by 720 page gives
     * round(256*540/720) = 192 by 256, and a square page takes the second branch and gives 256 by
     * 256.
     */
    private void writeThumbnail(PackageWriter packageWriter, IPresentation presentation) {
        PageSize size = ((SlideSize) presentation.getSlideSize()).getSizeInfo().getPageSize();
        // the longer side of the thumbnail is 256 pixels, the other keeps the slide's aspect ratio
        ThumbnailSize thumbSize = ((size.getWidth() > size.getHeight())
                ? new ThumbnailSize(
                        256, ObjectConverter.roundTo(MathHelper.round((double) (
                                        256.0F
                                                * size.getHeight()
                                                / size.getWidth())), 14))
                : new ThumbnailSize(ObjectConverter.roundTo(MathHelper.round((double) (
                        256.0F
                                * size.getWidth()
                                / size.getHeight())), 14), 256)).getSize();
        BitmapSize image;
        // The first slide is rendered as the thumbnail; an empty presentation instead gets a blank
        // white bitmap at 96 dpi of the same size.
        if (presentation.getSlides().size() > 0) {
            image = ((Slide) presentation.getSlides().get_Item(0)).render(thumbSize.getSize());
        } else {
            image = new BitmapSize(thumbSize.getWidth(), thumbSize.getHeight());
            image.setResolution(96.0F, 96.0F);
            PolygonRasterizer.forBitmap(image).drawBackground(
                    BrushFactory.getWhiteBrush(), 0, 0, thumbSize.getWidth(), thumbSize.getHeight());
        }
        // The image is encoded as JPEG into memory and disposed, and the bytes become the
        // thumbnail part's content.
        MemoryStream memoryStream = new MemoryStream();
        try {
            image.save(memoryStream, ImageFormat.getJpeg());
            image.dispose();
            PackagePart thumbnailPart = packageWriter.addPart("/docProps/thumbnail.jpeg", null,
                    new ThumbnailPart(), memoryStream.toArray());
            packageWriter.getContentTypes().addOverride(thumbnailPart);
        } finally {
            if (memoryStream != null)
                memoryStream.dispose();
        }
    }

    /**
     * Each custom XML part yields an item part holding its XML data and an item properties part
     * written by CustomXmlPartSerializer; the props part is linked from the item, the item from
     * the root, and the root relationship is stored in the context under the custom XML part.
     */
    private void writeCustomXmlParts(PackageWriter context, final IPresentation presentation,
            final PptxExportContext pptxContext) {
        Iterator iterator = ((Presentation) presentation).getCustomXmlParts().iterator();
        try {
            while (iterator.hasNext()) {
                CustomXmlPart part = (CustomXmlPart) iterator.next();
                // The {0} in the name is filled from the provider's getNumber; getDelegateId joins
                // the context's identity hash with a fixed label, so it differs between contexts
                // and between the providers in this class.
                PackagePart customXmlPart = context.addPart("/customXml/item{0}.xml", new NumberProvider() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(pptxContext)
                                + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlFileNumber()";
                    }

                    @Override
                    public int getNumber() {
                        return pptxContext.nextGroupNumber();
                    }
                }, new CustomXmlContent(), part.getXmlData());
                PackagePart customXmlProps = context.addPart("/customXml/itemProps{0}.xml", new NumberProvider() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(pptxContext)
                                + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlPropsFileNumber()";
                    }

                    @Override
                    public int getNumber() {
                        return pptxContext.nextConnectorNumber();
                    }
                }, new CustomXmlPropsPart());
                new CustomXmlPartSerializer(customXmlProps, pptxContext).write(part);
                customXmlPart.getRelationships().add(customXmlProps);
                pptxContext.getCustomXmlParts().addItem(part,
                        context.getRootRelationships().getRelationships().add(customXmlPart));
            }
        } finally {
            if (ObjectConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * Adds a numbered master part, links it from the root only in state 0, records its URI under
     * the master, writes the layouts when asked, serializes the master, and then writes or reuses
     * its theme and links it. States 1 and 2 skip the root link and any other state throws.
     */
    static PackagePart writeMasterSlide(PackageWriter context, IMasterSlide slide, boolean withLayouts,
            final PptxExportContext pptxContext) {
        PackagePart masterPart = context.addPart("/ppt/slideMasters/slideMaster{0}.xml", new NumberProvider() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(pptxContext)
                        + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextMasterSlideFileNumber()";
            }

            @Override
            public int getNumber() {
                return pptxContext.nextTableStyleNumber();
            }
        }, new SlideMasterPart());
        // The serializer is built here but write runs only after the layouts, so the layout parts
        // already exist when the master is serialized.
        MasterSlideSerializer masterSlideWriter = new MasterSlideSerializer(masterPart, pptxContext, slide);
        switch (pptxContext.getState()) {
            case 0:
                context.getRootRelationships().getRelationships().add(masterPart);
                break;
            case 1:
            case 2:
                break;
            default:
                throw new Exception();
        }
        // The master's URI goes into the same name map that holds the slide names reserved in
        // createPackage.
        pptxContext.getSlideNames().addItem(slide, masterPart.getUri());
        if (withLayouts) {
            Iterator<ILayoutSlide> layoutIte = slide.getLayoutSlides().iterator();
            try {
                while (layoutIte.hasNext()) {
                    ILayoutSlide layoutSlide = layoutIte.next();
                    writeLayoutSlide(context, layoutSlide, masterPart, pptxContext);
                }
            } finally {
                if (ObjectConverter.isInstance(layoutIte, IDisposable.class))
                    ((IDisposable) layoutIte).dispose();
            }
        }
        masterSlideWriter.write(slide, withLayouts);
        // The cast to MasterThemeManager is needed to get the theme object used as the key in the
        // theme map.
        IMasterTheme theme = ((MasterThemeManager) slide.getThemeManager()).getTheme();
        writeTheme(context, theme, pptxContext);
        masterPart.getRelationships().add((PackagePart) pptxContext.getThemeParts().get_Item(theme));
        return masterPart;
    }

    /**
     * Adds a numbered layout part, serializes it, records both its URI and its part under the
     * layout, links it both ways with the master when one is given, and binds its theme
     * relationships. A null master leaves the layout without master links.
     */
    static PackagePart writeLayoutSlide(PackageWriter context, ILayoutSlide slide, PackagePart masterPart,
            final PptxExportContext pptxContext) {
        PackagePart layoutPart = context.addPart("/ppt/slideLayouts/slideLayout{0}.xml", new NumberProvider() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(pptxContext)
                        + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextLayoutFileNumber()";
            }

            @Override
            public int getNumber() {
                return pptxContext.nextHandoutNumber();
            }
        }, new SlideLayoutPart());
        LayoutSlideSerializer layoutSlideWriter = new LayoutSlideSerializer(layoutPart, pptxContext, slide);
        layoutSlideWriter.write(slide);
        pptxContext.getSlideNames().addItem(slide, layoutPart.getUri());
        // writeSlide later reads this map to link each slide to its layout part.
        pptxContext.getSlideParts().addItem(slide, layoutPart);
        if (masterPart != null) {
            layoutPart.getRelationships().add(masterPart);
            masterPart.getRelationships().add(layoutPart);
        }
        ThemeBinder.bind(slide.getThemeManager(), layoutPart.getRelationships(), pptxContext);
        return layoutPart;
    }

    /**
     * The notes master always gets the fixed name notesMaster1.xml, so only one can be added;
     * without a notes master nothing is added and null is returned.
     */
    static PackagePart writeMasterNotesSlide(PackageWriter packageWriter, IPresentation presentation,
            final PptxExportContext pptxContext) {
        IMasterNotesSlide masterNotesSlide = presentation.getMasterNotesSlideManager().getMasterNotesSlide();
        if (masterNotesSlide != null) {
            PackagePart masterNotesPart = packageWriter.addPart("/ppt/notesMasters/notesMaster1.xml", null,
                    new NotesMasterPart());
            MasterNotesSlideSerializer masterNotesWriter = new MasterNotesSlideSerializer(masterNotesPart, pptxContext,
                    masterNotesSlide);
            masterNotesWriter.write(masterNotesSlide);
            // As for slide masters, only state 0 links the part from the root, states 1 and 2 skip
            // it, and any other state throws.
            switch (pptxContext.getState()) {
                case 0:
                    packageWriter.getRootRelationships().getRelationships().add(masterNotesPart);
                    break;
                case 1:
                case 2:
                    break;
                default:
                    throw new Exception();
            }
            IMasterTheme theme = ((MasterThemeManager) masterNotesSlide.getThemeManager()).getTheme();
            writeTheme(packageWriter, theme, pptxContext);
            masterNotesPart.getRelationships().add((PackagePart) pptxContext.getThemeParts().get_Item(theme));
            return masterNotesPart;
        }
        return null;
    }

    /**
     * A first pass checks whether any signature has both a certificate and certificate data; if
     * none does, no signature parts are added. Otherwise an empty origin part is added and each
     * such signature gets its own numbered part linked from it. The method returns null in every
     * case.
     */
    static PackagePart writeDigitalSignatures(PackageWriter context, IPresentation presentation,
            final PptxExportContext pptxContext) {
        boolean found = false;
        Iterator sigIte = presentation.getDigitalSignatures().iterator();
        try {
            while (sigIte.hasNext()) {
                DigitalSignature signature = (DigitalSignature) sigIte.next();
                if (signature.getCertificate() != null && signature.getSignatureData().getCertificateData() != null)
                    found = true;
            }
        } finally {
            if (ObjectConverter.isInstance(sigIte, IDisposable.class))
                ((IDisposable) sigIte).dispose();
        }
        if (found) {
            PackagePart signatureOrigin = context.addPart("/_xmlsignatures/origin.sigs", null,
                    new SignatureOriginPart());
            // The origin part carries no bytes; it is set to an empty array and closed before the
            // signature parts are linked to it.
            signatureOrigin.setContent(new byte[0]);
            signatureOrigin.close();
            Iterator iterator = presentation.getDigitalSignatures().iterator();
            try {
                while (iterator.hasNext()) {
                    DigitalSignature signature = (DigitalSignature) iterator.next();
                    // Signatures without a certificate or certificate data are skipped here with
                    // the same test as the first pass, so only the ones that made found true get
                    // parts.
                    if (signature.getCertificate() == null || signature.getSignatureData().getCertificateData() == null)
                        continue;
                    PackagePart signaturePart = context.addPart("/_xmlsignatures/sig{0}.xml", new NumberProvider() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(pptxContext)
                                    + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextDigitalSignatureFileNumber()";
                        }

                        @Override
                        public int getNumber() {
                            return pptxContext.nextHyperlinkNumber();
                        }
                    }, new SignaturePart());
                    SignatureWriter signatureWriter = new SignatureWriter(signaturePart, pptxContext);
                    signatureWriter.write(signature);
                    signatureOrigin.getRelationships().add(signaturePart);
                }
            } finally {
                if (ObjectConverter.isInstance(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
            // The origin part's content-type override is added only after all signature parts have
            // been linked to it.
            context.getContentTypes().addOverride(signatureOrigin);
        }
        return null;
    }

    /**
     * The legacy comment authors part is added only when at least one legacy author exists.
     */
    private void writeCommentAuthors(PackageWriter context, IPresentation presentation) {
        if (((CommentAuthorCollection) presentation.getCommentAuthors()).getLegacyCount() > 0) {
            PackagePart commentsPart = context.addPart("/ppt/commentAuthors.xml", null,
                    new CommentAuthorsPart());
            CommentAuthorsSerializer authorsWriter = new CommentAuthorsSerializer(commentsPart, this.context);
            authorsWriter.write(presentation);
            context.getRootRelationships().getRelationships().add(commentsPart);
        }
    }

    /**
     * The modern authors part is added only when at least one modern author exists, independent of
     * the legacy count.
     */
    private void writeAuthors(PackageWriter context, IPresentation presentation) {
        if (((CommentAuthorCollection) presentation.getCommentAuthors()).getModernCount() > 0) {
            PackagePart authorsPart = context.addPart("/ppt/authors.xml", null,
                    new AuthorsPart());
            AuthorsSerializer authorsWriter = new AuthorsSerializer(authorsPart, this.context);
            authorsWriter.write(presentation);
            context.getRootRelationships().getRelationships().add(authorsPart);
        }
    }

    /**
     * Looks up the name reserved in createPackage, adds the slide part and, in state 0, links it
     * to its layout part, to the root and to its theme. Notes are written in every accepted state,
     * comments only in states 0 and 1, and any other state throws. The slide XML is serialized
     * last, after its relationships are in place.
     */
    static PackagePart writeSlide(PackageWriter context, ISlide slide, PptxExportContext pptxContext) {
        PackagePart slidePart = context.addPart((String) pptxContext.getSlideNames().get_Item(slide),
                null, new SlidePart());
        SlideSerializer slideWriter = new SlideSerializer(slidePart, pptxContext, slide);
        switch (pptxContext.getState()) {
            case 0:
                // The layout part must already be in the slide-part map, which writeLayoutSlide
                // fills while the masters are written.
                slidePart.getRelationships()
                        .add((PackagePart) pptxContext.getSlideParts().get_Item(slide.getLayoutSlide()));
                context.getRootRelationships().getRelationships().add(slidePart);
                ThemeBinder.bind(slide.getThemeManager(), slidePart.getRelationships(), pptxContext);
                break;
            case 1:
            case 2:
                break;
            default:
                throw new Exception();
        }
        writeNotesSlide(context, slide, slidePart, pptxContext);
        switch (pptxContext.getState()) {
            case 0:
            case 1:
                writeComments(context, slide, slidePart, pptxContext);
                writeModernComments(context, slide, slidePart, pptxContext);
                break;
            case 2:
                break;
            default:
                throw new Exception();
        }
        slideWriter.write(slide);
        return slidePart;
    }

    /**
     * Adds nothing when the slide has no notes slide; otherwise the notes part and slide part are
     * linked to each other before the state-dependent links.
     */
    private static void writeNotesSlide(PackageWriter context, ISlide slide, PackagePart slidePart,
            final PptxExportContext pptxContext) {
        if (slide.getNotesSlideManager().getNotesSlide() != null) {
            INotesSlide notesSlide = slide.getNotesSlideManager().getNotesSlide();
            PackagePart notesPart = context.addPart("/ppt/notesSlides/notesSlide{0}.xml", new NumberProvider() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(pptxContext)
                            + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextNotesFileNumber()";
                }

                @Override
                public int getNumber() {
                    return pptxContext.nextPictureNumber();
                }
            }, new NotesSlidePart());
            NotesSlideSerializer notesSlideWriter = new NotesSlideSerializer(notesPart, pptxContext, notesSlide);
            notesPart.getRelationships().add(slidePart);
            slidePart.getRelationships().add(notesPart);
            switch (pptxContext.getState()) {
                case 0:
                    // The link to the master notes part is added only when the presentation has a
                    // notes master, since only then did writeMasterNotesSlide add one.
                    if (notesSlide.getPresentation().getMasterNotesSlideManager()
                            .getMasterNotesSlide() != null) {
                        // The first master notes part is taken; writeMasterNotesSlide adds at most
                        // one because its name is fixed.
                        PackagePart masterNotesPart = context.getMasterNotesParts()[0];
                        notesPart.getRelationships().add(masterNotesPart);
                    }
                    ThemeBinder.bind(notesSlide.getThemeManager(), notesPart.getRelationships(), pptxContext);
                    break;
                case 1:
                case 2:
                    break;
                default:
                    throw new Exception();
            }
            notesSlideWriter.write(notesSlide);
        }
    }

    /**
     * Comments are fetched with a null author, and a comment part is added and linked from the
     * slide only when the result is not empty.
     */
    private static void writeComments(PackageWriter context, ISlide slide, PackagePart slidePart,
            final PptxExportContext pptxContext) {
        IComment[] comments = ((Slide) slide).getComments((ICommentAuthor) null);
        if (comments.length > 0) {
            PackagePart commentPart = context.addPart("/ppt/comments/comment{0}.xml", new NumberProvider() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(pptxContext)
                            + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCommentFileNumber()";
                }

                @Override
                public int getNumber() {
                    return pptxContext.nextTextNumber();
                }
            }, new CommentPart());
            CommentsSerializer commentsWriter = new CommentsSerializer(commentPart, pptxContext);
            commentsWriter.write(comments);
            slidePart.getRelationships().add(commentPart);
        }
    }

    /**
     * Mirrors writeComments for modern comments, with its own name pattern, counter and
     * serializer.
     */
    private static void writeModernComments(PackageWriter context, ISlide slide, PackagePart slidePart,
            final PptxExportContext pptxContext) {
        IComment[] comments = ((Slide) slide).getModernComments((ICommentAuthor) null);
        if (comments.length > 0) {
            PackagePart commentPart = context.addPart("/ppt/comments/moderncomment{0}.xml", new NumberProvider() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(pptxContext)
                            + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextModernCommentFileNumber()";
                }

                @Override
                public int getNumber() {
                    return pptxContext.nextCustomXmlNumber();
                }
            }, new ModernCommentPart());
            ModernCommentsSerializer commentsWriter = new ModernCommentsSerializer(commentPart, pptxContext);
            commentsWriter.write(comments);
            slidePart.getRelationships().add(commentPart);
        }
    }

    /**
     * The handout master gets the fixed name handoutMaster1.xml and, unlike the other masters, is
     * linked from the root whatever the context state; its theme is written or reused and linked.
     */
    private static void writeHandoutMaster(PackageWriter context, IPresentation presentation,
            final PptxExportContext pptxContext) {
        IMasterHandoutSlide masterHandoutSlide = presentation.getMasterHandoutSlideManager().getMasterHandoutSlide();
        if (masterHandoutSlide != null) {
            PackagePart handoutMasterPart = context.addPart("/ppt/handoutMasters/handoutMaster1.xml",
                    null, new HandoutMasterPart());
            HandoutMasterSerializer handoutMasterWriter = new HandoutMasterSerializer(handoutMasterPart, pptxContext,
                    masterHandoutSlide);
            handoutMasterWriter.write(masterHandoutSlide);
            context.getRootRelationships().getRelationships().add(handoutMasterPart);
            IMasterTheme theme = ((MasterThemeManager) masterHandoutSlide.getThemeManager()).getTheme();
            writeTheme(context, theme, pptxContext);
            handoutMasterPart.getRelationships().add((PackagePart) pptxContext.getThemeParts().get_Item(theme));
        }
    }

    /**
     * A null theme is skipped, and a theme already in the map is not written again, so masters
     * sharing one theme share a single theme part.
     */
    private static void writeTheme(PackageWriter context, IMasterTheme theme, final PptxExportContext pptxContext) {
        if (theme != null && !pptxContext.getThemeParts().containsKey(theme)) {
            PackagePart themePart = context.addPart("/ppt/theme/theme{0}.xml", new NumberProvider() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(pptxContext)
                            + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeFileNumber()";
                }

                @Override
                public int getNumber() {
                    return pptxContext.nextNoteSlideNumber();
                }
            }, new ThemePart());
            ThemeSerializer themeWriter = new ThemeSerializer(themePart, pptxContext);
            themeWriter.write(theme);
            // Recording the part here is what lets callers fetch it from the theme map right after
            // this call.
            pptxContext.getThemeParts().addItem(theme, themePart);
        }
    }

    /**
     * Uses the same map as writeTheme, so an override theme is written once however many callers
     * pass it; the part is added through the context's package instead of a writer argument.
     */
    static void writeThemeOverride(IOverrideTheme theme, final PptxExportContext pptxContext) {
        if (theme != null && !pptxContext.getThemeParts().containsKey(theme)) {
            PackagePart themeOverridePart = pptxContext.getPackageContext().addPart("/ppt/theme/themeOverride{0}.xml",
                    new NumberProvider() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(pptxContext)
                                    + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeOverrideFileNumber()";
                        }

                        @Override
                        public int getNumber() {
                            return pptxContext.nextPresentationNumber();
                        }
                    }, new ThemeOverridePart());
            ThemeOverrideSerializer themeWriter = new ThemeOverrideSerializer(themeOverridePart, pptxContext);
            themeWriter.write(theme);
            pptxContext.getThemeParts().addItem(theme, themeOverridePart);
        }
    }

    private void writeVbaProject(PackageWriter packageWriter, IPresentation presentation, int format) {
        // only formats 1, 3 and 5 carry the VBA project
        boolean isPresentationWithMacroSupported = (format == 1 || format == 3 || format == 5);
        // The VBA part is added only when the presentation has a VBA project and the format is one
        // of those listed; otherwise nothing is written.
        if (presentation.getVbaProject() != null && isPresentationWithMacroSupported) {
            PackagePart packagePart = packageWriter.addPart("/ppt/vbaProject.bin", null,
                    new VbaProjectPart());
            new VbaProjectSerializer().write(packagePart, presentation);
            packageWriter.getRootRelationships().getRelationships().add(packagePart);
        }
    }

    /**
     * The table styles part is always added, filled from the styles kept in the presentation's
     * extras and linked from the root.
     */
    private void writeTableStyles(PackageWriter packageWriter, IPresentation presentation) {
        PackagePart packagePart = packageWriter.addPart("/ppt/tableStyles.xml", null,
                new TableStylesPart());
        TableStylesSerializer serializer = new TableStylesSerializer(packagePart, this.context);
        serializer.write(((Presentation) presentation).getExtras().getTableStyles());
        packageWriter.getRootRelationships().getRelationships().add(packagePart);
    }
}
