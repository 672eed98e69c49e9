/*
 * Reads a presentation package from a stream into a Presentation object: it opens the package,
 * builds one PresentationContext shared by every reader, and runs a fixed sequence of part readers
 * that fill the presentation and its timeline store. Several steps mark the parts they consumed as
 * processed, and linkShapes then copies every part still unprocessed into the store's raw parts,
 * so it has to run after those readers. Relationship entries are recorded next, and processShapes
 * finishes audio, video, zoom and auto shapes before calling finishReading on the context. Any
 * RuntimeException along the way is rethrown as PptxUnsupportedFormatException or
 * PptxReadException.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.Collections.Generic.SortedList;
import com.belvovio.merger.internal.codes.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.codes.internal.io.MemoryStream2;
import com.belvovio.merger.internal.codes.internal.model.AudioNode;
import com.belvovio.merger.internal.codes.internal.model.LastViewType;
import com.belvovio.merger.internal.codes.internal.model.MediaNode;
import com.belvovio.merger.internal.codes.internal.model.NamedNode;
import com.belvovio.merger.internal.codes.internal.model.SequenceNode;
import com.belvovio.merger.internal.codes.internal.model.ShapeTarget;
import com.belvovio.merger.internal.codes.internal.model.SlideTiming;
import com.belvovio.merger.internal.codes.internal.model.TimeNodeExtension;
import com.belvovio.merger.internal.codes.internal.model.TimeNodeList;
import com.belvovio.merger.internal.codes.internal.model.VideoNode;
import com.belvovio.merger.internal.codes.internal.model.ViewPropertiesElement;
import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.EnumHelper;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.ObjectHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlConvert;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Provides behaviour to read Presentation objects from pptx file.
 */
class PresentationReader {
    /**
     * Set at the start of each read call and handed to every reader; the instance helpers below
     * use it, so they only work after read has created it.
     */
    private PresentationContext context;
    /**
     * The package's main part, stored by read so readRelatedParts can find the first master and
     * notes master related to it.
     */
    private com.belvovio.merger.internal.codes.internal.packaging.PackagePart rootPart;

    /**
     * Initialize Presentation object from package.
     *
     * @param presentation  Presentation object.
     * @param stream Input stream.
     * @param token Interruption token.
     */
    public final void read(Presentation presentation, com.belvovio.merger.internal.codes.internal.io.IccProfile stream, InterruptionToken token) {
        // The whole sequence sits in one try so that a RuntimeException from any step, including a
        // reader, leaves this method only as one of the two read exceptions below.
        try {
            // Peeks at the first byte; startsWithP stays false when readByte returns zero or less.
            boolean startsWithP = false;
            int b;
            // A positive result means a byte was consumed, so seek(-1, 1) moves back one position
            // from the current one and the package reader sees the stream from its start; a
            // ZIP-based package starts with 'P' from the "PK" signature.
            if (((b = stream.readByte()) > 0)) {
                stream.seek(-1, 1);
                startsWithP = (byte) b == 'P';
            }

            com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer;
            // A stream starting with 'P' goes to PackageWriter directly with a false flag; any
            // other stream is first wrapped in a StreamWrapper and given to the other constructor.
            if (startsWithP) {
                // The callback lets the package code poll for cancellation: run throws through
                // token.throwIfInterruptionRequested, and the id is built from the token's
                // identity hash so callbacks for different tokens get different ids.
                writer = new com.belvovio.merger.internal.codes.internal.packaging.PackageWriter(stream, false, new com.belvovio.merger.internal.codes.internal.delegates.InterruptionCallback() {
                    @Override
                    public String getDelegateId() {
                        return (System.identityHashCode(token) + "Aspose." + "Slides" + "." + "InterruptionToken" + ".ThrowIfInterruptionRequested()");
                    }

                    @Override
                    public void run() {
                        token.throwIfInterruptionRequested();
                    }
                });
            } else {
                com.belvovio.merger.internal.codes.internal.storage.StreamWrapper wrappedStream = new com.belvovio.merger.internal.codes.internal.storage.StreamWrapper(stream);
                writer = new com.belvovio.merger.internal.codes.internal.packaging.PackageWriter(wrappedStream, new com.belvovio.merger.internal.codes.internal.delegates.InterruptionCallback() {
                    @Override
                    public String getDelegateId() {
                        return (System.identityHashCode(token) + "Aspose." + "Slides" + "." + "InterruptionToken" + ".ThrowIfInterruptionRequested()");
                    }

                    @Override
                    public void run() {
                        token.throwIfInterruptionRequested();
                    }
                });
            }

            // The context takes the writer's options and the token, and must exist before any
            // reader below, since each reader is constructed with it.
            context = new PresentationContext(presentation, token, writer.getOptions());

            TimelineStore store = presentation.getTimelineStore();
            rootPart = writer.getMainPart();
            // The document type comes from the media type of the main part's content type,
            // resolved with a second argument of 0.
            store.setDocumentType(DocumentTypeResolver.resolve(rootPart.getContentType().getMediaType(), 0));

            // Custom XML parts referenced from the main part are registered first, before
            // properties and slides are read.
            readSignatures(writer, presentation);

            // read properties
            readDocumentProperties(writer, presentation);

            // Audio, video and tag parts are registered in the context before readSlideParts runs,
            // so they are already there when slides are read.
            readRelatedParts(presentation);
            readEmbeddedParts(writer, presentation);

            readAudioParts(writer, presentation);
            readVideoParts(writer, presentation);
            readTagParts(writer, presentation);

            // read parts' contents

            readSlideParts(writer, presentation);
            // Grouping masters by theme runs after the slide parts have been read.
            registerParts(writer, context);
            // Reads the main presentation part and then adjusts the slide size from the
            // presentation format property.
            applySlideSize(writer, presentation);
            readVbaProject(writer, presentation);

            readPresentationMetadata(writer, presentation);

            // The presentation properties part is optional; when present it is read and marked
            // processed so linkShapes will not copy it into the raw parts.
            com.belvovio.merger.internal.codes.internal.packaging.PackagePart propertiesPart;
            if ((propertiesPart = writer.getPresentationPropertiesPart()) != null) {
                new PresentationPropertiesReader(propertiesPart, context).read(presentation);
                propertiesPart.setProcessed(true);
            }

            // Signature parts are marked processed before linkShapes so they are not copied as raw
            // parts, and processShapes runs last because it calls finishReading.
            readViewProperties(writer, presentation);
            loadDigitalSignatures(writer, presentation, context);
            linkShapes(writer, presentation, context);
            processShapes(writer, presentation, context);
        } catch (RuntimeException nex) {
            // An UnsupportedPackageException becomes PptxUnsupportedFormatException; every other
            // RuntimeException becomes PptxReadException, both keeping the message and the cause.
            if (ObjectConverter.is(nex, com.belvovio.merger.internal.codes.internal.packaging.UnsupportedPackageException.class)) {
                throw new PptxUnsupportedFormatException(nex.getMessage(), nex);
            }
            throw new PptxReadException(nex.getMessage(), nex);
        }
    }

    /**
     * Copies the main part's bytes into a memory stream, rewinds it to position 0 and scans the
     * XML forward for a p:modifyVerifier element, returning true only if one is found; it needs no
     * context.
     */
    public static boolean hasModifyVerifier(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer) {
        MemoryStream2 memStream = new MemoryStream2();
        memStream.write(writer.getMainPart().getData(), 0, writer.getMainPart().getData().length);
        memStream.seek(0, 0);

        return XmlReader.create(memStream).readToFollowing("p:modifyVerifier");
    }

    /**
     * Core and app properties are parsed only when getEncryptDocumentProperties returns true, but
     * both parts are marked processed whenever they exist so linkShapes never copies them raw;
     * custom properties are read in every case.
     */
    final void readDocumentProperties(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        if (presentation.getProtectionManager().getEncryptDocumentProperties()) {
            readCoreAndAppProperties(writer, presentation.getDocumentProperties(), context);
        }

        if (writer.getCorePropertiesPart() != null) {
            writer.getCorePropertiesPart().setProcessed(true);
        }
        if (writer.getAppPropertiesPart() != null) {
            writer.getAppPropertiesPart().setProcessed(true);
        }
        readCustomProperties(writer, presentation.getDocumentProperties(), context);
    }

    /**
     * Only the first related master part and the first related notes master part are read here;
     * when there are none of a kind, that reader is skipped.
     */
    private void readRelatedParts(IPresentation presentation) {
        com.belvovio.merger.internal.codes.internal.packaging.PackagePart[] masters = rootPart.getRelatedParts(new com.belvovio.merger.internal.codes.internal.packaging.MasterPartFilter());
        if (masters.length > 0) {
            new MasterPartReader(masters[0], context).read(presentation);
        }
        com.belvovio.merger.internal.codes.internal.packaging.PackagePart[] notesMasters = rootPart.getRelatedParts(new com.belvovio.merger.internal.codes.internal.packaging.NotesMasterPartFilter());
        if (notesMasters.length > 0) {
            new NotesMasterPartReader(notesMasters[0], context).read(presentation);
        }
    }

    /**
     * Adds each part related to each embedding source part to the context, checking the
     * interruption token once per part; for example two sources with three and one embedded parts
     * give four additions and four checks.
     */
    private void readEmbeddedParts(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        com.belvovio.merger.internal.codes.internal.packaging.PackagePart[] sourceParts = writer.getEmbeddingSourceParts();
        for (int i = 0, sourceCount = sourceParts.length; i < sourceCount; i++) {
            com.belvovio.merger.internal.codes.internal.packaging.PackagePart[] relatedParts = sourceParts[i].getRelatedParts(com.belvovio.merger.internal.codes.internal.packaging.EmbeddedPartRelationship.TYPE);
            for (int j = 0, relatedCount = relatedParts.length; j < relatedCount; j++) {
                com.belvovio.merger.internal.codes.internal.packaging.PackagePart part = relatedParts[j];
                context.getInterruptionToken().throwIfInterruptionRequested();
                context.addEmbeddedPart(part);
            }
        }
    }

    /**
     * Selects parts by a media type starting with "audio/", so "audio/mpeg" is registered and
     * "video/mp4" is not.
     */
    private void readAudioParts(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getParts()) {
            if (StringHelper.startsWith(part.getContentType().getMediaType(), "audio/")) {
                context.addAudioPart(part);
            }
        }
    }

    /**
     * Same scan as for audio, with the "video/" prefix.
     */
    private void readVideoParts(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getParts()) {
            if (StringHelper.startsWith(part.getContentType().getMediaType(), "video/")) {
                context.addVideoPart(part);
            }
        }
    }

    /**
     * Without a tags part nothing is read; otherwise the tags go into the timeline store of the
     * presentation, which is cast to Presentation.
     */
    private void readTagParts(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        if (writer.getTagsPart() == null) {
            return;
        }
        new TagsReader(writer.getTagsPart(), context).read(((Presentation) presentation).getTimelineStore().getTags());
    }

    private void readSlideParts(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        new SlidesReader(writer.getSlideCollection(), context).read(presentation);
    }

    /**
     * For each master slide part with a theme relationship, the target of its first one is the key
     * in the context's part groups, and a new SortedList is created the first time a key appears;
     * for example masters A and B that both point at one theme end up in that theme's group under
     * their part names. Masters without a theme relationship are skipped.
     */
    static void registerParts(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, PresentationContext context) {
        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getMasterSlideParts()) {
            com.belvovio.merger.internal.codes.internal.packaging.PackageItemRef[] refs = part.getRelationships().findByType(com.belvovio.merger.internal.codes.internal.packaging.ThemeRelationship.TYPE);
            if (refs != null && refs.length > 0) {
                // urlToParts is the same collection as context.getPartGroups(), so the lookup
                // after addItem finds the list just added.
                SortedList urlToParts = context.getPartGroups();
                if (!urlToParts.containsKey(refs[0].getTarget())) {
                    context.getPartGroups().addItem(refs[0].getTarget(), new SortedList());
                }

                ((SortedList) urlToParts.get_Item(refs[0].getTarget())).addItem(part.getName(), part);
            }
        }
    }

    /**
     * The main part is read first so the slide size is set before it is checked against the
     * presentation format property.
     */
    private void applySlideSize(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        new PresentationPartReader(writer.getMainPart(), context).read(presentation);

        String format = presentation.getDocumentProperties().getPresentationFormat();
        // The format is compared in lower case, so "Widescreen" matches too; a null or empty
        // format, or any other text, leaves the size as read.
        if (!StringHelper.isNullOrEmpty(format)) {
            String lowerCaseFormat = StringHelper.toLower(format);
            if (StringHelper.areEqual("widescreen", lowerCaseFormat)) {
                if (((SlideSize) presentation.getSlideSize()).matchesSizeType(16)) {
                    presentation.getSlideSize().setSize(16, 0);
                }
            }
        }
    }

    /**
     * Returns when there is no VBA project part; otherwise the bytes are parsed into the
     * presentation, passed to the timeline store, and the part is marked processed.
     */
    private void readVbaProject(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        if (writer.getVbaProjectPart() == null) {
            return;
        }
        new VbaProjectReader().read(writer.getVbaProjectPart().getData(), presentation);
        ((Presentation) presentation).getTimelineStore().setVbaProject(writer.getVbaProjectPart().getData());
        ((Presentation) presentation).getTimelineStore().setVbaProject(((VbaProject) presentation.getVbaProject()).getProjectData());

        writer.getVbaProjectPart().setProcessed(true);
    }

    /**
     * Keeps the metadata part's raw bytes in the timeline store and marks the part processed;
     * without the part nothing happens.
     */
    private void readPresentationMetadata(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        if (writer.getMetadataPart() == null) {
            return;
        }
        ((Presentation) presentation).getTimelineStore().setMetadata(writer.getMetadataPart().getData());
        writer.getMetadataPart().setProcessed(true);
    }

    /**
     * ViewPropertiesReader fills the timeline store's view data; when that data or its element is
     * null, the view properties are left as they are.
     */
    private void readViewProperties(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        if (writer.getViewPropertiesPart() == null) {
            return;
        }
        new ViewPropertiesReader(writer.getViewPropertiesPart(), context).read(presentation);

        ViewData viewPropertiesData = ((Presentation) presentation).getTimelineStore().getViewData();
        if (viewPropertiesData == null || viewPropertiesData.getElement() == null) {
            return;
        }

        ViewPropertiesElement viewElement = viewPropertiesData.getElement();
        IViewProperties viewProperties = presentation.getViewProperties();
        // Values 0 to 8 are copied unchanged, and any other value stops the read with
        // PptxReadException naming the value by its LastViewType name.
        int lastView = viewElement.getLastView();
        switch (lastView) {
            case 0:
                viewProperties.setLastView(0);
                break;
            case 1:
                viewProperties.setLastView(1);
                break;
            case 2:
                viewProperties.setLastView(2);
                break;
            case 3:
                viewProperties.setLastView(3);
                break;
            case 4:
                viewProperties.setLastView(4);
                break;
            case 5:
                viewProperties.setLastView(5);
                break;
            case 6:
                viewProperties.setLastView(6);
                break;
            case 7:
                viewProperties.setLastView(7);
                break;
            case 8:
                viewProperties.setLastView(8);
                break;
            default:
                throw new PptxReadException(StringHelper.concat(new String[]{"Unknown view type: ", EnumHelper.getName(LastViewType.class, lastView)}));
        }

        // The comments flag is stored as a byte, 1 for true and 0 for false.
        viewProperties.setShowComments(viewElement.getShowComments() ? (byte) 1 : (byte) 0);
        // The normal, slide and notes views are each applied only when present; the slide and
        // notes views are taken through their common slide view's common view.
        if (viewElement.getNormalView() != null) {
            NormalViewConverter.apply(((ViewProperties) viewProperties).getNormalViewProperties(), viewElement.getNormalView());
        }

        if (viewElement.getSlideView() != null) {
            CommonViewConverter.apply(viewProperties.getSlideViewProperties(), viewElement.getSlideView().getCommonSlideView().getCommonView());
        }
        if (viewElement.getNotesView() != null) {
            CommonViewConverter.apply(viewProperties.getNotesViewProperties(), viewElement.getNotesView().getCommonSlideView().getCommonView());
        }
    }

    /**
     * Walks the main part's custom XML relationships; a target with relationships is registered in
     * the context, and the first custom XML properties part it points to is read into it when its
     * data is non-empty and marked processed even when empty.
     */
    private void readSignatures(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation) {
        for (com.belvovio.merger.internal.codes.internal.packaging.PackageItemRef digSigItemRef : writer.getMainPart().getRelationships().findByType(com.belvovio.merger.internal.codes.internal.packaging.CustomXmlRelationship.TYPE)) {
            com.belvovio.merger.internal.codes.internal.packaging.PackagePart dSigPart = digSigItemRef.getTargetPart();
            if (dSigPart.getRelationships() != null) {
                ICustomXmlPart signaturePart = context.addCustomXmlPart(dSigPart);

                com.belvovio.merger.internal.codes.internal.packaging.PackageItemRef[] cxmlRefs = dSigPart.getRelationships().findByType(com.belvovio.merger.internal.codes.internal.packaging.CustomXmlPropertiesRelationship.TYPE);
                if (cxmlRefs.length > 0) {
                    com.belvovio.merger.internal.codes.internal.packaging.PackagePart cxmlPart = cxmlRefs[0].getTargetPart();
                    if (cxmlPart.getData().length > 0) {
                        new CustomXmlPartReader(cxmlPart, context).read(signaturePart);
                    }

                    cxmlPart.setProcessed(true);
                }
            } else {
                // A target without relationships is only marked processed and is not registered in
                // the context.
                dSigPart.setProcessed(true);
            }
        }
    }

    /**
     * Runs in three phases: copies leftover parts into the raw store, records the main and package
     * relationships for load mode 0, and records the relationships of slide-like parts on their
     * slides; the copying comes first because addEntry looks each target up in the raw store.
     */
    static void linkShapes(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation, PresentationContext c) {
        TimelineStore store = ((Presentation) presentation).getTimelineStore();

        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getParts()) {
            // Relationship parts, parts already processed and properties parts are never copied.
            if (ObjectConverter.is(part.getContentType(), com.belvovio.merger.internal.codes.internal.packaging.RelationshipsContentType.class)) {
                continue;
            }

            if (part.isProcessed()) {
                continue;
            }

            if (ObjectConverter.is(part.getContentType(), com.belvovio.merger.internal.codes.internal.packaging.PropertiesContentType.class)) {
                continue;
            }

            // An XML part is skipped only when its path starts with "ppt/slides/slide"; for
            // example an unprocessed "ppt/media/image1.png" is copied and marked processed, so it
            // is not copied twice.
            if (ObjectConverter.is(part.getContentType(), com.belvovio.merger.internal.codes.internal.packaging.XmlContentType.class)) {
                if (StringHelper.startsWith(part.getPath(), "ppt/slides/slide")) {
                    continue;
                }
            }

            // A content type without parameters is stored with an empty parameters string.
            store.getRawParts().addPart(part.getName(), part.getData(), part.getContentType().getMediaType(), part.getContentType().getParameters() != null ? part.getContentType().getParameters().getText() : "", part.getRelationships());
            part.setProcessed(true);
        }

        // Only load mode 0 records the main part's relationships as normal entries and the package
        // relationships as hidden entries; modes 1 to 3 record neither, and any other value throws
        // ArgumentOutOfRangeException.
        switch (c.getLoadMode()) {
            case 0:
                for (com.belvovio.merger.internal.codes.internal.packaging.PackageItemRef part : writer.getMainPart().getRelationships().getItems()) {
                    addEntry(store, store.getRelationshipEntries(), part);
                }

                for (com.belvovio.merger.internal.codes.internal.packaging.PackageItemRef part : writer.getPackageRelationships().getItems()) {
                    addHiddenEntry(store, store.getRelationshipEntries(), part);
                }
                break;
            case 1:
            case 2:
            case 3:
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        // Collects slides, masters, notes slides, handout masters, comments and comment authors,
        // in that order, into one list.
        List<com.belvovio.merger.internal.codes.internal.packaging.PackagePart> allParts = new List<com.belvovio.merger.internal.codes.internal.packaging.PackagePart>();

        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getSlideParts()) {
            allParts.addItem(part);
        }

        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getMasterSlideParts()) {
            allParts.addItem(part);
        }

        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getNotesSlideParts()) {
            allParts.addItem(part);
        }

        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getHandoutMasterParts()) {
            allParts.addItem(part);
        }

        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getCommentParts()) {
            allParts.addItem(part);
        }

        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getCommentAuthorParts()) {
            allParts.addItem(part);
        }

        Iterator<com.belvovio.merger.internal.codes.internal.packaging.PackagePart> allPartsEnum = allParts.iterator();
        try {
            while (allPartsEnum.hasNext()) {
                com.belvovio.merger.internal.codes.internal.packaging.PackagePart part = allPartsEnum.next();

                // Only parts whose name maps to a slide in the context get entries; every
                // relationship of such a part is added to that slide's own entry list.
                if (c.getSlidesByPartName().containsKey(part.getName())) {
                    SlideData targetSlideRefs = ((BaseSlide) c.getSlidesByPartName().get_Item(part.getName())).getSlideData();

                    for (com.belvovio.merger.internal.codes.internal.packaging.PackageItemRef partEntry : part.getRelationships().getItems()) {
                        addEntry(store, targetSlideRefs.getRelationshipEntries(), partEntry);
                    }
                }
            }
        } finally {
            // The iterator is disposed in finally, so this also happens when adding an entry
            // throws.
            if (ObjectConverter.implementsType(allPartsEnum, IDisposable.class)) {
                ((IDisposable) allPartsEnum).dispose();
            }
        }
    }

    /**
     * Each signature part is read into a new DigitalSignature, added to the presentation and
     * marked processed; read calls this before linkShapes so these parts are not copied as raw
     * parts.
     */
    static void loadDigitalSignatures(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation, PresentationContext context) {
        for (com.belvovio.merger.internal.codes.internal.packaging.PackagePart part : writer.getSignatureParts()) {
            DigitalSignature digitalSignature = new DigitalSignature();
            new DigitalSignatureReader(part, context).write(digitalSignature);
            presentation.getDigitalSignatures().add(digitalSignature);
            part.setProcessed(true);
        }

        // Once at least one signature exists, the "/_xmlsignatures/origin.sigs" part is marked
        // processed if present and the load options, when set, are marked as signed.
        if (presentation.getDigitalSignatures().size() > 0) {
            com.belvovio.merger.internal.codes.internal.packaging.PackagePart sigsPart = writer.getPart("/_xmlsignatures/origin.sigs");
            if (sigsPart != null) {
                sigsPart.setProcessed(true);
            }

            LoadOptions loadOptions = ((Presentation) presentation).getLoadOptions();
            if (loadOptions != null) {
                loadOptions.markSigned();
            }
        }
    }

    /**
     * Always appends an entry with the relationship's id, type, target and target mode; when a raw
     * part exists at the target and has no relationship type yet, it takes this one. For example,
     * relationships of types T1 and then T2 to the same raw part leave the part with T1 and add
     * two entries.
     */
    private static void addEntry(TimelineStore timelineStore, List<RelationshipEntry> entries, com.belvovio.merger.internal.codes.internal.packaging.PackageItemRef part) {
        RawPart tuple = timelineStore.getRawParts().getPart(part.getTarget());
        if (tuple != null) {
            if (StringHelper.isNullOrEmpty(tuple.getRelationshipType())) {
                tuple.setRelationshipType(part.getRelationshipType());
            }

            entries.addItem(new RelationshipEntry(part.getId(), part.getRelationshipType(), part.getTarget(), part.getTargetMode()));
        } else {
            entries.addItem(new RelationshipEntry(part.getId(), part.getRelationshipType(), part.getTarget(), part.getTargetMode()));
        }
    }

    /**
     * Unlike addEntry, adds an entry, flagged with true, only when the target is a raw part, so
     * package relationships to processed parts such as the main part produce no entry here.
     */
    private static void addHiddenEntry(TimelineStore timelineStore, List<RelationshipEntry> entries, com.belvovio.merger.internal.codes.internal.packaging.PackageItemRef part) {
        RawPart tuple = timelineStore.getRawParts().getPart(part.getTarget());
        if (tuple != null) {
            if (StringHelper.isNullOrEmpty(tuple.getRelationshipType())) {
                tuple.setRelationshipType(part.getRelationshipType());
            }

            entries.addItem(new RelationshipEntry(part.getId(), part.getRelationshipType(), part.getTarget(), part.getTargetMode(), true));
        }
    }

    /**
     * Each shape is handled by the first branch that matches it, so summary and section zoom
     * frames are checked before the general IZoomFrame case and get only their specific linking;
     * auto shapes get afterRead, and other shapes are untouched.
     */
    static void processShapes(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IPresentation presentation, PresentationContext c) {
        Iterator shapes = c.getShapes().iterator();
        try {
            while (shapes.hasNext()) {
                IShape sp = (IShape) shapes.next();
                if (ObjectConverter.is(sp, IAudioFrame.class)) {
                    configureAudioFrame((IAudioFrame) sp);
                    continue;
                }

                if (ObjectConverter.is(sp, IVideoFrame.class)) {
                    configureVideoFrame((IVideoFrame) sp);
                    continue;
                }

                if (ObjectConverter.is(sp, SummaryZoomFrame.class)) {
                    linkSummaryZoom((SummaryZoomFrame) sp, c.getPresentation());
                    continue;
                }

                if (ObjectConverter.is(sp, SectionZoomFrame.class)) {
                    linkSectionZoom((SectionZoomFrame) sp, c.getPresentation());
                    continue;
                }

                if (ObjectConverter.is(sp, IZoomFrame.class)) {
                    linkZoomFrame((IZoomFrame) sp, c.getPresentation());
                    continue;
                }

                if (ObjectConverter.is(sp, AutoShape.class)) {
                    ((Shape) sp).afterRead();
                }
            }
        } finally {
            if (ObjectConverter.implementsType(shapes, IDisposable.class)) {
                ((IDisposable) shapes).dispose();
            }
        }

        // finishReading is called once after every shape has been handled, also when the context
        // has no shapes.
        c.finishReading();
    }

    /**
     * The context is typed as PackageReadContext; readDocumentProperties passes its
     * PresentationContext. Each of the two parts is read only when present.
     */
    static void readCoreAndAppProperties(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IDocumentProperties properties, com.belvovio.merger.internal.codes.internal.packaging.PackageReadContext context) {
        if (writer.getCorePropertiesPart() != null) {
            new CorePropertiesSerializer(writer.getCorePropertiesPart(), context).readCoreProperties(properties);
        }

        if (writer.getAppPropertiesPart() != null) {
            new AppPropertiesReader(writer.getAppPropertiesPart(), context).read(properties);
        }
    }

    static void readCustomProperties(com.belvovio.merger.internal.codes.internal.packaging.PackageWriter writer, IDocumentProperties properties, com.belvovio.merger.internal.codes.internal.packaging.PackageReadContext context) {
        if (writer.getCustomPropertiesPart() != null) {
            new CustomPropertiesReader(writer.getCustomPropertiesPart(), context).read(properties);
        }
    }

    /**
     * Without slide timing the frame keeps its settings, play mode included. Otherwise play mode
     * is reset to -1 and each timing node that targets this frame is applied in turn, so later
     * nodes overwrite what earlier ones set.
     */
    static void configureVideoFrame(IVideoFrame videoFrame) {
        VideoData videoData = ((VideoFrame) videoFrame).getVideoData();

        SlideData slideRefs = ((BaseSlide) videoFrame.getSlide()).getSlideData();
        SlideTiming timing = slideRefs.getTiming();
        if (timing == null) {
            return;
        }

        VideoNode videoEntry = null;
        NamedNode[] timingNodes = findTimingNodes(timing.getTimeNodes(), videoFrame);

        videoData.setPlayMode(-1);
        for (NamedNode pair : timingNodes) {
            float repeatCount = 1.0f;

            VideoNode cmdNode = ObjectConverter.as(pair.getValue(), VideoNode.class);
            if (cmdNode != null) {
                // Only a VideoNode sets the frame's options: hidden when not shown while stopped,
                // looping when the repeat count is infinite, rewound when fill is 0, and volume 0
                // when muted, otherwise a level from levelFromVolume.
                repeatCount = TimingHelper.toRepeatCount(cmdNode.getMediaNode().getCommonTimeNode().getRepeatCount());

                videoFrame.setHideAtShowing(!cmdNode.getMediaNode().isShownWhenStopped());
                videoFrame.setPlayLoopMode((repeatCount == Float.POSITIVE_INFINITY));
                videoFrame.setFullScreenMode(cmdNode.isFullScreen());
                videoFrame.setRewindVideo(cmdNode.getMediaNode().getCommonTimeNode().getFill() == 0);

                if (cmdNode.getMediaNode().isMuted()) {
                    videoFrame.setVolume(0);
                } else {
                    videoFrame.setVolume(levelFromVolume(cmdNode.getMediaNode().getVolume()));
                }
            }

            // Effects for this frame are gathered from every interactive sequence and, separately,
            // from the main sequence, anew for each timing node.
            List<IEffect> interactiveEffects = new List<IEffect>();
            Iterator<ISequence> seqs = videoFrame.getSlide().getTimeline().getInteractiveSequences().iterator();
            try {
                while (seqs.hasNext()) {
                    ISequence seq = seqs.next();
                    for (IEffect effect : seq.getEffectsByShape(videoFrame)) {
                        interactiveEffects.addItem(effect);
                    }
                }
            } finally {
                if (ObjectConverter.implementsType(seqs, IDisposable.class)) {
                    ((IDisposable) seqs).dispose();
                }
            }

            IEffect[] effects = videoFrame.getSlide().getTimeline().getMainSequence().getEffectsByShape(videoFrame);

            // Main-sequence effects get the repeat count when there are any; otherwise the
            // interactive ones get it.
            setRepeatCounts((effects.length > 0) ? effects : interactiveEffects.toArray(new IEffect[]{}), repeatCount);

            // Exactly one main-sequence effect and no interactive effects gives mode 2, 3
            // or 0. One interactive effect with any main count gives 1. All other
            // combinations keep -1.
            if (effects.length == 1 && interactiveEffects.size() == 0) {
                if (cmdNode != null) {
                    // The slide count is read as unsigned 32 bits, so only exactly 999 gives mode
                    // 2; otherwise a trigger type of 1 gives 3 and any other gives 0.
                    if ((cmdNode.getMediaNode().getSlideCount() & 0xffffffffL) == 999L) {
                        videoData.setPlayMode(2);
                    } else {
                        videoData.setPlayMode((effects[0].getTiming().getTriggerType() == 1) ? 3 : 0);
                    }
                } else {
                    videoData.setPlayMode(0);
                }
            } else if (interactiveEffects.size() == 1) {
                videoData.setPlayMode(1);
            }

            // A timing node that is not a VideoNode, in a presentation whose source format is
            // non-zero, sets the volume to -1.
            if (cmdNode == null && videoFrame.getPresentation().getSourceFormat() != 0) {
                videoFrame.setVolume(-1);
            }
        }
    }

    /**
     * Links each slide whose slide id equals the frame's target slide id; the loop does not stop
     * at the first match, and with no match the frame stays unlinked.
     */
    private static void linkZoomFrame(IZoomFrame zoomFrame, Presentation presentation) {
        Iterator slides = presentation.getSlides().iterator();
        try {
            while (slides.hasNext()) {
                ISlide slide = (ISlide) slides.next();
                if (((ZoomFrame) zoomFrame).getTargetSlideId() == ((Slide) slide).getSlideId()) {
                    ((ZoomFrame) zoomFrame).linkTargetSlide(slide);
                }
            }
        } finally {
            if (ObjectConverter.implementsType(slides, IDisposable.class)) {
                ((IDisposable) slides).dispose();
            }
        }
    }

    /**
     * Each section whose id equals the frame's section id becomes its target section, and that
     * section's starting slide becomes its target slide.
     */
    private static void linkSectionZoom(SectionZoomFrame zoomFrame, Presentation presentation) {
        Iterator sections = presentation.getSections().iterator();
        try {
            while (sections.hasNext()) {
                ISection section = (ISection) sections.next();
                if (ObjectHelper.areEqual(zoomFrame.getSectionId(), ((Section) section).getSectionId())) {
                    zoomFrame.linkTargetSection(section);

                    zoomFrame.linkTargetSlide(section.getStartedFromSlide());
                }
            }
        } finally {
            if (ObjectConverter.implementsType(sections, IDisposable.class)) {
                ((IDisposable) sections).dispose();
            }
        }
    }

    /**
     * Compares every section with every summary zoom entry, so each entry whose section id matches
     * receives that section as its target; entries with no match are left unchanged.
     */
    private static void linkSummaryZoom(SummaryZoomFrame zoomFrame, Presentation presentation) {
        Iterator sections = presentation.getSections().iterator();
        try {
            while (sections.hasNext()) {
                ISection section = (ISection) sections.next();
                Iterator<ISummaryZoomSection> sumZooms = zoomFrame.getSummaryZoomCollection().iterator();
                try {
                    while (sumZooms.hasNext()) {
                        ISummaryZoomSection sumZoom = sumZooms.next();
                        if (ObjectHelper.areEqual(((SummaryZoomSection) sumZoom).getSectionId(), ((Section) section).getSectionId())) {
                            ((SummaryZoomSection) sumZoom).setTargetSection(section);
                        }
                    }
                } finally {
                    if (ObjectConverter.implementsType(sumZooms, IDisposable.class)) {
                        ((IDisposable) sumZooms).dispose();
                    }
                }
            }
        } finally {
            if (ObjectConverter.implementsType(sections, IDisposable.class)) {
                ((IDisposable) sections).dispose();
            }
        }
    }

    /**
     * Maps level 3 to 0.8, 2 to 0.5 and 1 to 0.2; every other level, 0 and negative values
     * included, gives 0.
     */
    static float volumeLevelToValue(int level) {
        switch (level) {
            case 3:
                return 0.8f;
            case 2:
                return 0.5f;
            case 1:
                return 0.2f;
            default:
                return 0f;
        }
    }

    /**
     * Volumes of 80 or more give level 3 and 50 up to just under 80 give 2; anything lower,
     * including 0, negative values and NaN, gives 1, so 79.9 maps to 2 and 10 maps to 1.
     */
    static int levelFromVolume(float volume) {
        if (volume >= 80f) {
            return 3;
        }

        if (volume >= 50f) {
            return 2;
        }

        return 1;
    }

    /**
     * Unlike the video case, a missing slide timing is replaced by an empty one stored on the
     * slide data, so the settings below are still applied. The last AudioNode or VideoNode among
     * the matching timing nodes supplies the media settings, which are applied once after the
     * scan.
     */
    static void configureAudioFrame(IAudioFrame audioFrame) {
        SlideData slideRefs = ((BaseSlide) audioFrame.getSlide()).getSlideData();
        if (slideRefs.getTiming() == null) {
            slideRefs.setTiming(new SlideTiming());
        }

        NamedNode[] timingNodes = findTimingNodes(slideRefs.getTiming().getTimeNodes(), audioFrame);

        AudioNode cNode = null;
        VideoNode vNode = null;
        MediaNode cmdNode = null;
        for (NamedNode pair : timingNodes) {
            if (ObjectConverter.is(pair.getValue(), AudioNode.class)) {
                cNode = (AudioNode) pair.getValue();
                cmdNode = cNode.getMediaNode();
            } else if (ObjectConverter.is(pair.getValue(), VideoNode.class)) {
                vNode = (VideoNode) pair.getValue();
                cmdNode = vNode.getMediaNode();
            }
        }

        float repeatCount = 1.0f;
        if (cmdNode != null) {
            repeatCount = TimingHelper.toRepeatCount(cmdNode.getCommonTimeNode().getRepeatCount());

            audioFrame.setHideAtShowing(!cmdNode.isShownWhenStopped());
            audioFrame.setPlayLoopMode((repeatCount == Float.POSITIVE_INFINITY));
            ((AudioFrame) audioFrame).setRewindAudio(cmdNode.getCommonTimeNode().getFill() == 0);

            if (cmdNode.isMuted()) {
                audioFrame.setVolume(0);
            } else {
                audioFrame.setVolume(levelFromVolume(cmdNode.getVolume()));
            }
        }

        List<IEffect> interactiveEffects = new List<IEffect>();
        Iterator<ISequence> seqs = audioFrame.getSlide().getTimeline().getInteractiveSequences().iterator();
        try {
            while (seqs.hasNext()) {
                ISequence seq = seqs.next();
                for (IEffect effect : seq.getEffectsByShape(audioFrame)) {
                    interactiveEffects.addItem(effect);
                }
            }
        } finally {
            if (ObjectConverter.implementsType(seqs, IDisposable.class)) {
                ((IDisposable) seqs).dispose();
            }
        }

        IEffect[] effects = audioFrame.getSlide().getTimeline().getMainSequence().getEffectsByShape(audioFrame);

        setRepeatCounts((effects.length > 0) ? effects : interactiveEffects.toArray(new IEffect[]{}), repeatCount);

        // Play mode starts at -1 and is then written straight to the field: one main effect and no
        // interactive ones give 3 for trigger type 1 and 0 otherwise, exactly one interactive
        // effect gives 1, and other combinations keep -1.
        audioFrame.setPlayMode(-1);

        if (effects.length == 1 && interactiveEffects.size() == 0) {
            ObjectConverter.as(audioFrame, AudioFrame.class).playMode = (effects[0].getTiming().getTriggerType() == 1) ? 3 : 0;
        } else if (interactiveEffects.size() == 1) {
            ObjectConverter.as(audioFrame, AudioFrame.class).playMode = 1;
        }

        // Only an AudioNode passes its audio info to the frame; play across slides is set when the
        // node's slide count, read as unsigned 32 bits, is above 1, and is never cleared here.
        if (cNode != null) {
            ObjectConverter.as(audioFrame, AudioFrame.class).getAudioSource().setAudioInfo(cNode.getAudioInfo());
            if (cmdNode != null && (cmdNode.getSlideCount() & 0xffffffffL) > 1) {
                audioFrame.setPlayAcrossSlides(true);
            }
        }

        // When neither an audio nor a video node targets the frame and the source format is
        // non-zero, the volume becomes -1.
        if (cNode == null && vNode == null && audioFrame.getPresentation().getSourceFormat() != 0) {
            audioFrame.setVolume(-1);
        }
    }

    /**
     * Only effects whose preset class type is 4 get the repeat count; all others keep theirs.
     */
    private static void setRepeatCounts(IEffect[] iEffects, float repeatCount) {
        for (IEffect effect : iEffects) {
            if (effect.getPresetClassType() == 4) {
                effect.getTiming().setRepeatCount(repeatCount);
            }
        }
    }

    /**
     * Collects, depth first and in document order, the timing nodes whose target is the given
     * shape; a null root gives an empty array.
     */
    static NamedNode[] findTimingNodes(TimeNodeList timeTreeRoot, IShape shape) {
        List<NamedNode> result = new List<NamedNode>();
        collectTimingNodes(result, timeTreeRoot, shape);
        return result.toArray(new NamedNode[]{});
    }

    /**
     * Sequence nodes are matched through their target, and audio and video nodes through their
     * media node's target element. Extension nodes are found by name, in a separate check, and
     * both their child and sub time node lists are searched recursively.
     */
    private static void collectTimingNodes(List<NamedNode> result, TimeNodeList timeTreeRoot, IShape shape) {
        if (timeTreeRoot == null) {
            return;
        }

        for (int index = 0; index < timeTreeRoot.getNodes().size(); index++) {
            NamedNode cTn = (NamedNode) timeTreeRoot.getNodes().get_Item(index);

            if (ObjectConverter.is(cTn.getValue(), SequenceNode.class)) {
                SequenceNode seq = (SequenceNode) cTn.getValue();

                collectTimingNodes(result, seq.getTarget(), cTn, shape);
            } else if (ObjectConverter.is(cTn.getValue(), AudioNode.class)) {
                AudioNode audio = (AudioNode) cTn.getValue();

                collectTimingNodes(result, audio.getMediaNode().getTargetElement().getTarget(), cTn, shape);
            } else if (ObjectConverter.is(cTn.getValue(), VideoNode.class)) {
                VideoNode video = (VideoNode) cTn.getValue();

                collectTimingNodes(result, video.getMediaNode().getTargetElement().getTarget(), cTn, shape);
            }

            if (TimingHelper.isExtensionNode(cTn.getName())) {
                TimeNodeExtension cTnExt = TimingHelper.getExtension(cTn);
                if (cTnExt != null) {

                    if (cTnExt.getChildTimeNodes() != null) {
                        collectTimingNodes(result, cTnExt.getChildTimeNodes(), shape);
                    }

                    if (cTnExt.getSubTimeNodes() != null) {
                        collectTimingNodes(result, cTnExt.getSubTimeNodes(), shape);
                    }
                }
            }
        }
    }

    /**
     * Only "spTgt" targets can match, and only when the shape is a Shape: its spId is converted
     * with XmlConvert.toString and compared with the target's shape id, so spId 5 matches a shape
     * id of "5". The owning timing node, not the target, is what gets added.
     */
    private static void collectTimingNodes(List<NamedNode> result, NamedNode target, NamedNode owner, IShape shape) {
        if (target == null) {
            return;
        }

        if ("spTgt".equals(target.getName())) {
            Shape shapeBase = ObjectConverter.as(shape, Shape.class);
            if (shapeBase == null) {
                return;
            }

            ShapeTarget spTgt = (ShapeTarget) target.getValue();

            if (StringHelper.areEqual(spTgt.getShapeId(), XmlConvert.toString(shapeBase.getSpId()))) {
                result.addItem(owner);
            }
        }
    }
}
