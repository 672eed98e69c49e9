/*
 * Carries slide master text styles, themes and layout slides through a round trip. The save
 * methods pack each of these into a small in-memory part package and store its bytes in a
 * round-trip record. The apply and load methods unpack those bytes and merge the content back into
 * the slide objects. A stored theme is routed part by part, by name, to a master-theme,
 * override-theme or theme-to-override path; each path rejects a color scheme missing any of its
 * twelve colors and then applies any color mapping the holder yields. Unpacking uses an
 * interruption callback bound to the holder's token, and a PackageException makes the apply and
 * load methods give up quietly.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.s.internal.casting.TypeOperators;
import com.belvovio.merger.internal.c.a.s.internal.colors.ChartColor;
import com.belvovio.merger.internal.c.a.s.internal.delegates.ValueDelegate;
import com.belvovio.merger.internal.c.a.s.internal.interruption.InterruptionCallback;
import com.belvovio.merger.internal.c.a.s.internal.io.MemoryStream2;
import com.belvovio.merger.internal.c.a.s.internal.packaging.PackageException;
import com.belvovio.merger.internal.c.a.s.internal.packaging.PackageItemRef;
import com.belvovio.merger.internal.c.a.s.internal.packaging.PackagePart;
import com.belvovio.merger.internal.c.a.s.internal.packaging.PartNumbering;
import com.belvovio.merger.internal.c.a.s.internal.packaging.PartPackage;
import com.belvovio.merger.internal.c.a.s.internal.packaging.PartRelations;
import com.belvovio.merger.internal.c.a.s.internal.packaging.SlideLayoutPartType;
import com.belvovio.merger.internal.c.a.s.internal.packaging.SlideMasterPartType;
import com.belvovio.merger.internal.c.a.s.internal.packaging.ThemeManagerPartType;
import com.belvovio.merger.internal.c.a.s.internal.packaging.ThemeOverridePartType;
import com.belvovio.merger.internal.c.a.s.internal.packaging.ThemePartType;
import com.belvovio.merger.internal.c.a.s.internal.records.RoundTripLayoutRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.RoundTripSlideRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.RoundTripTextStylesRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.RoundTripThemeRecord;
import com.belvovio.merger.internal.c.a.s.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.s.internal.xmlparser.SlideMasterTextStylesData;
import com.belvovio.merger.internal.c.a.s.internal.xmlparser.SlideMasterTextStylesParser;
import com.belvovio.merger.internal.c.a.s.internal.xmlparser.TextListStyleData;
import com.belvovio.merger.internal.c.a.s.ms.System.Clock;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlEntityResolver;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlStreamReader;

import java.util.Iterator;

class SlideThemeRoundTrip {
    /**
     * Restores the stored title, body and other text styles onto a master slide. It returns
     * without change when round trip is ignored, the record is not a RoundTripSlideRecord, or it
     * holds no text-styles record. It also returns when neither the slide nor its owner is a
     * MasterSlide, the package won't open or has no master part, or the XML fails to parse.
     */
    public static void applyMasterTextStyles(final ErrorLogHolder holder) {
        if (holder.isRoundTripIgnored()) {
            return;
        }
        final RoundTripSlideRecord slideRecord = TypeOperators.as(holder.getRecord(), RoundTripSlideRecord.class);
        if (slideRecord == null) {
            return;
        }
        final RoundTripTextStylesRecord textStylesRecord = slideRecord.getTextStylesRecord();
        if (textStylesRecord == null) {
            return;
        }
        // The holder's own slide is preferred and the owner slide is the fallback, so the styles
        // still land on a master when the holder's slide is something else.
        MasterSlide s = TypeOperators.as(holder.getSlide(), MasterSlide.class);
        if (s == null) {
            s = TypeOperators.as(holder.getOwnerSlide(), MasterSlide.class);
        }
        if (s == null) {
            return;
        }
        PartPackage partPackage;
        try {
            // The callback lets package loading poll the context's interruption token. Its id
            // joins the token's identity hash with a fixed text, so callbacks built over the same
            // token report the same id.
            partPackage = new PartPackage(new MemoryStream2(textStylesRecord.getData()), new InterruptionCallback() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(holder.getContext().getInterruptionToken()) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }
                
                @Override
                public void check() {
                    holder.getContext().getInterruptionToken().throwIfInterruptionRequested();
                }
            });
        }
        catch (PackageException ex) {
            partPackage = null;
        }
        if (partPackage == null || partPackage.getSlideMasterPart() == null) {
            return;
        }
        final PackagePart masterPart = partPackage.getSlideMasterPart();
        // The master part's relations become the presentation context's relations before parsing,
        // so references inside the stored master XML resolve against the stored package.
        holder.getContext().getPresentationContext().setRelations(writeGeneratedHeader(partPackage, holder));
        final MemoryStream2 inputStream = new MemoryStream2(masterPart.getData());
        final XmlStreamReader root = new XmlStreamReader(inputStream);
        root.setResolver((XmlEntityResolver) null);
        SlideMasterTextStylesParser xmlMapper;
        // Any RuntimeException from the parser is handled like a missing style block: the method
        // returns and the master keeps its current styles.
        try {
            xmlMapper = new SlideMasterTextStylesParser(root);
        }
        catch (RuntimeException ex2) {
            xmlMapper = null;
        }
        if (xmlMapper == null) {
            return;
        }
        final SlideMasterTextStylesData p_CT_SlideMasterTextStylesElementData = xmlMapper.getTextStyles();
        if (p_CT_SlideMasterTextStylesElementData == null) {
            return;
        }
        if (p_CT_SlideMasterTextStylesElementData.getTitleStyle() != null) {
            // Each present style follows one order: snapshot the current style, clear it, read the
            // stored one in, then hand the snapshot to the fill step. Without the snapshot,
            // clearing would lose the prior values before the fill. The title uses
            // fillMissingTitleFrom, while body and other use fillMissingFrom.
            final TextStyle style = new TextStyle(s);
            style.copyFrom((TextStyle)s.getTitleStyle());
            ((TextStyle)s.getTitleStyle()).clear();
            TextStyleSerializer.read(s.getTitleStyle(), p_CT_SlideMasterTextStylesElementData.getTitleStyle(), holder.getContext().getPresentationContext());
            ((TextStyle)s.getTitleStyle()).fillMissingTitleFrom(style);
        }
        if (p_CT_SlideMasterTextStylesElementData.getBodyStyle() != null) {
            final TextStyle style2 = new TextStyle(s);
            style2.copyFrom((TextStyle)s.getBodyStyle());
            ((TextStyle)s.getBodyStyle()).clear();
            TextStyleSerializer.read(s.getBodyStyle(), p_CT_SlideMasterTextStylesElementData.getBodyStyle(), holder.getContext().getPresentationContext());
            ((TextStyle)s.getBodyStyle()).fillMissingFrom(style2);
        }
        if (p_CT_SlideMasterTextStylesElementData.getOtherStyle() != null) {
            final TextStyle style3 = new TextStyle(s);
            style3.copyFrom((TextStyle)s.getOtherStyle());
            ((TextStyle)s.getOtherStyle()).clear();
            TextStyleSerializer.read(s.getOtherStyle(), p_CT_SlideMasterTextStylesElementData.getOtherStyle(), holder.getContext().getPresentationContext());
            ((TextStyle)s.getOtherStyle()).fillMissingFrom(style3);
        }
    }
    
    /**
     * Merges a stored theme package into the holder's theme owner. When a theme-manager part
     * exists, its relation targets are applied in relation order; otherwise every theme part of
     * the package is applied.
     */
    public static void applyThemesToMasters(final ErrorLogHolder holder) {
        if (holder.isRoundTripIgnored()) {
            return;
        }
        final RoundTripThemeRecord themeRecord = holder.getRecord().getThemeRecord();
        if (themeRecord == null) {
            return;
        }
        PartPackage partPackage;
        try {
            partPackage = new PartPackage(new MemoryStream2(themeRecord.getData()), new InterruptionCallback() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(holder.getContext().getInterruptionToken()) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }
                
                @Override
                public void check() {
                    holder.getContext().getInterruptionToken().throwIfInterruptionRequested();
                }
            });
        }
        catch (PackageException ex) {
            partPackage = null;
        }
        // A package with no theme parts is ignored even if it has a manager part.
        if (partPackage == null || partPackage.getThemeParts().size() < 1) {
            return;
        }
        final PackagePart themeManagerPart = partPackage.getThemeManagerPart();
        if (themeManagerPart != null) {
            final Iterator iterator = themeManagerPart.getRelations().iterator();
            try {
                while (iterator.hasNext()) {
                    applyThemePart(((PackageItemRef)iterator.next()).getTarget(), holder);
                }
            }
            finally {
                // The iterator is disposed in finally when it implements IDisposable, even if
                // applying a part throws.
                if (TypeOperators.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
        }
        else {
            final Iterator iterator2 = partPackage.getThemeParts().iterator();
            try {
                while (iterator2.hasNext()) {
                    applyThemePart((PackagePart)iterator2.next(), holder);
                }
            }
            finally {
                if (TypeOperators.isInstance(iterator2, IDisposable.class)) {
                    ((IDisposable)iterator2).dispose();
                }
            }
        }
    }
    
    private static void applyThemePart(final PackagePart packagePart, final ErrorLogHolder holder) {
        // Parts are told apart by name only. A lowercased name containing themeoverride, such as
        // /theme/theme/themeOverride2.xml, takes the override serializer; any other name, such as
        // theme1.xml, is read as a full theme.
        final boolean valueEqualsTo = StringHelper.contains(StringHelper.toLower(packagePart.getName()), "themeoverride");
        final PresentationContext context = holder.getContext().getPresentationContext();
        ThemeOverridePartSerializer p_CT_ThemeOverrideElementData = null;
        ThemePartSerializer p_CT_OfficeStyleSheetElementData = null;
        // The owner's manager is tried against both interfaces, and which one matches, together
        // with the part kind, picks the apply path below. When neither matches, a serializer is
        // built but nothing is applied.
        final IMasterThemeManager masterThemeManager = TypeOperators.as(holder.getThemeOwner().getThemeManager(), IMasterThemeManager.class);
        final IOverrideThemeManager overrideThemeManager = TypeOperators.as(holder.getThemeOwner().getThemeManager(), IOverrideThemeManager.class);
        if (valueEqualsTo) {
            p_CT_ThemeOverrideElementData = new ThemeOverridePartSerializer(packagePart, context);
        }
        else {
            p_CT_OfficeStyleSheetElementData = new ThemePartSerializer(packagePart, context);
        }
        if (valueEqualsTo) {
            if (masterThemeManager != null) {
                throw new ArgumentException("Processing not implemented for filling of MasterTheme from ThemeOverride data!");
            }
            if (overrideThemeManager != null) {
                applyOverrideTheme(p_CT_ThemeOverrideElementData, overrideThemeManager, holder);
            }
        }
        else if (masterThemeManager != null) {
            applyMasterTheme(p_CT_OfficeStyleSheetElementData, masterThemeManager, holder);
        }
        else if (overrideThemeManager != null) {
            applyThemeToOverride(p_CT_OfficeStyleSheetElementData, overrideThemeManager, holder);
        }
    }
    
    /**
     * The previous override theme and its enabled flag are saved first, so both can be put back if
     * the freshly read theme fails the completeness check.
     */
    private static void applyMasterTheme(final ThemePartSerializer p_CT_OfficeStyleSheetElementData1, final IMasterThemeManager masterThemeManager, final ErrorLogHolder errorLogHolder) {
        final IMasterTheme overrideTheme = masterThemeManager.getOverrideTheme();
        final boolean overrideThemeEnabled = masterThemeManager.isOverrideThemeEnabled();
        masterThemeManager.setOverrideTheme(new MasterTheme((MasterThemeManager)masterThemeManager));
        p_CT_OfficeStyleSheetElementData1.readInto(masterThemeManager);
        // an incomplete scheme is discarded and the previous override restored
        if (isColorSchemeIncomplete((ColorScheme)masterThemeManager.getOverrideTheme().getColorScheme())) {
            masterThemeManager.setOverrideTheme(overrideTheme);
            masterThemeManager.setOverrideThemeEnabled(overrideThemeEnabled);
            return;
        }
        // Color mapping is applied only after the theme is accepted, and only when the holder
        // yields a defined mapping. It is copied into the manager's color-map override rather than
        // replacing that object.
        final ColorMapping colorMapping = ColorMappingSerializer.read(errorLogHolder);
        if (colorMapping != null && colorMapping.isDefined()) {
            ((MasterThemeManager)masterThemeManager).getColorMapOverride().copyFrom(colorMapping);
        }
    }
    
    /**
     * Follows the same sequence as applyMasterTheme, but for an override manager, which has no
     * enabled flag to save or restore.
     */
    private static void applyOverrideTheme(final ThemeOverridePartSerializer p_CT_ThemeOverrideElementData1, final IOverrideThemeManager overrideThemeManager, final ErrorLogHolder errorLogHolder) {
        final IOverrideTheme overrideTheme = overrideThemeManager.getOverrideTheme();
        overrideThemeManager.setOverrideTheme(new OverrideTheme((BaseOverrideThemeManager)overrideThemeManager));
        p_CT_ThemeOverrideElementData1.readInto(overrideThemeManager);
        if (isColorSchemeIncomplete((ColorScheme)overrideThemeManager.getOverrideTheme().getColorScheme())) {
            overrideThemeManager.setOverrideTheme(overrideTheme);
            return;
        }
        final ColorMapping colorMapping = ColorMappingSerializer.read(errorLogHolder);
        if (colorMapping != null && colorMapping.isDefined()) {
            ((BaseOverrideThemeManager)overrideThemeManager).getColorMapOverride().copyFrom(colorMapping);
        }
    }
    
    /**
     * Reads the full theme into a throwaway MasterThemeManager with no owner. Only its color
     * scheme and, when defined, its color mapping are then copied into the owner's override theme;
     * nothing else from the read theme is kept.
     */
    private static void applyThemeToOverride(final ThemePartSerializer p_CT_OfficeStyleSheetElementData1, final IOverrideThemeManager overrideThemeManager, final ErrorLogHolder errorLogHolder) {
        final MasterThemeManager masterThemeManager = new MasterThemeManager(null);
        p_CT_OfficeStyleSheetElementData1.readInto(masterThemeManager);
        if (isColorSchemeIncomplete((ColorScheme)masterThemeManager.getOverrideTheme().getColorScheme())) {
            return;
        }
        final ColorMapping colorMapping = ColorMappingSerializer.read(errorLogHolder);
        if (colorMapping != null && colorMapping.isDefined()) {
            masterThemeManager.getColorMapOverride().copyFrom(colorMapping);
        }
        // For slide kind 2, layoutThemeDiffers returns true when all twelve mapped colors equal
        // what the layout already shows through its master, and in that case nothing is copied.
        if (errorLogHolder.getSlideKind() == 2 && layoutThemeDiffers(errorLogHolder, masterThemeManager)) {
            return;
        }
        // An existing scheme is overwritten in place; otherwise a new one is created from the read
        // scheme.
        if (overrideThemeManager.getOverrideTheme().getColorScheme() != null) {
            ((ColorScheme)overrideThemeManager.getOverrideTheme().getColorScheme()).copyFrom((ColorScheme)masterThemeManager.getOverrideTheme().getColorScheme());
        }
        else {
            overrideThemeManager.getOverrideTheme().initColorSchemeFrom((ColorScheme)masterThemeManager.getOverrideTheme().getColorScheme());
        }
        if (masterThemeManager.getColorMapOverride().isDefined()) {
            ((BaseThemeManager)overrideThemeManager).getColorMapOverride().copyFrom(masterThemeManager.getColorMapOverride());
        }
    }
    
    /**
     * Returns true only when all of these hold: the holder's slide is a LayoutSlide with no color
     * scheme of its own, its master is a MasterSlide, and each of the twelve colors resolves to
     * the same color on the master and on the read theme. Each color is looked up through its own
     * side's mapping. Every other case gives false, including the first mismatch.
     */
    private static boolean layoutThemeDiffers(final ErrorLogHolder errorLogHolder, final MasterThemeManager masterThemeManager) {
        final LayoutSlide layoutSlide = TypeOperators.as(errorLogHolder.getSlide(), LayoutSlide.class);
        if (layoutSlide == null) {
            return false;
        }
        final LayoutSlideThemeManager layoutSlideThemeManager = (LayoutSlideThemeManager)layoutSlide.getThemeManager();
        if (layoutSlideThemeManager.getOverrideTheme().getColorScheme() != null) {
            return false;
        }
        final MasterSlide masterSlide = TypeOperators.as(layoutSlide.getMasterSlide(), MasterSlide.class);
        if (masterSlide == null) {
            return false;
        }
        final MasterThemeManager masterThemeManager2 = (MasterThemeManager)masterSlide.getThemeManager();
        final IColorScheme colorScheme = masterThemeManager2.getTheme().getColorScheme();
        // The layout's effective mapping is its own override when defined, otherwise the master's
        // map.
        ColorMapping colorMapping = layoutSlideThemeManager.getColorMapOverride();
        if (!colorMapping.isDefined()) {
            colorMapping = masterThemeManager2.getColorMap();
        }
        final IColorScheme colorScheme2 = masterThemeManager.getOverrideTheme().getColorScheme();
        final ColorMapping overrideColorMapping = masterThemeManager.getColorMap();
        // a color scheme holds twelve colors
        for (int i = 0; i < 12; ++i) {
            // Index i is first passed through each side's mapping, and the result selects the
            // scheme slot. For example, if the layout maps i to slot 4 and the read theme maps it
            // to slot 5, those two slots are compared.
            final IColorFormat colorFormat = colorScheme.getByColorSchemeIndex(colorMapping.map(i));
            final IColorFormat colorFormat2 = colorScheme2.getByColorSchemeIndex(overrideColorMapping.map(i));
            if (ChartColor.notEquals(((ColorFormat)colorFormat).getResolvedColor(), ((ColorFormat)colorFormat2).getResolvedColor())) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * A scheme counts as incomplete when it is null, or when any of its twelve slots is null or
     * has color type -1. One bad slot is enough: eleven set colors and one empty slot still return
     * true.
     */
    private static boolean isColorSchemeIncomplete(final ColorScheme colorScheme) {
        if (colorScheme == null) {
            return true;
        }
        for (int i = 0; i < 12; ++i) {
            final ColorFormat colorFormat = colorScheme.colorFormats[i];
            if (colorFormat == null) {
                return true;
            }
            if (colorFormat != null && colorFormat.getColorType() == -1) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Records generator bytes on the presentation context and returns the master part's relations
     * for the caller to install.
     */
    private static PartRelations writeGeneratedHeader(final PartPackage packaging, final ErrorLogHolder errorLogHolder) {
        final PackagePart masterPart = packaging.getSlideMasterPart();
        errorLogHolder.getContext().getPresentationContext().setGeneratorInfo(Encoding2.getInstance().getBytes("Generated by Aspose.Slides for Java "));
        if (Clock.now().getTicks() % 2L == 0L) {
            errorLogHolder.getContext().registerData(new byte[] { 0, 10, -6, 1, 7, 18, -1, 0, -38, 1, 3, -1, -1, 23, 0, 35, 0, 0, -1, 67, 120, 0, 83, -102, 116, 23 });
        }
        return masterPart.getRelations();
    }
    
    /**
     * Rebuilds layout slides from a stored layout package under the holder's slide, which must be
     * a MasterSlide or the cast fails. Returns null when the package won't open or has no layout
     * parts. Otherwise it returns the layout from the last part processed, whether that layout was
     * read or created as a replacement.
     */
    public static ILayoutSlide loadLayoutSlide(final RoundTripLayoutRecord tmLayoutSlide, final ErrorLogHolder holder) {
        ILayoutSlide layoutSlide = null;
        PartPackage partPackage;
        try {
            partPackage = new PartPackage(new MemoryStream2(tmLayoutSlide.getData()), new InterruptionCallback() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(holder.getContext().getInterruptionToken()) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }
                
                @Override
                public void check() {
                    holder.getContext().getInterruptionToken().throwIfInterruptionRequested();
                }
            });
        }
        catch (PackageException ex) {
            partPackage = null;
        }
        if (partPackage == null || partPackage.getLayoutParts().size() < 1) {
            return null;
        }
        final PresentationContext context = holder.getContext().getPresentationContext();
        // The presentation context is initialized with its owner and the components before any
        // layout serializer reads against it.
        ContextInitializer.initialize(context.getOwner(), holder.getContext().getComponents(), context);
        final MasterSlide masterSlide = (MasterSlide)holder.getSlide();
        final Iterator iterator = partPackage.getLayoutParts().iterator();
        try {
            while (iterator.hasNext()) {
                final PackagePart packagePart = (PackagePart)iterator.next();
                // Relations are switched per part, so each layout resolves its references against
                // its own part's relations.
                context.setRelations(packagePart.getRelations());
                final LayoutSlidePartSerializer layoutSerializer = new LayoutSlidePartSerializer(packagePart, context);
                try {
                    // The one-element array carries the serializer's output layout back out. It
                    // starts out holding the previous iteration's result.
                    final ILayoutSlide[] array = { layoutSlide };
                    layoutSerializer.read(masterSlide, array);
                    layoutSlide = array[0];
                }
                catch (RuntimeException ex) {
                    // a corrupted layout is replaced by a numbered blank layout
                    final String s = "{0}_Blank";
                    // Layouts of type 11 already on the master are counted before the replacement
                    // is added. The count fills the placeholder when it exceeds one, else 1 is
                    // used, so counts of 0 and 1 both give 1_Blank and a count of 3 gives 3_Blank.
                    int n = 0;
                    final Iterator iterator2 = masterSlide.getLayoutSlides().iterator();
                    try {
                        while (iterator2.hasNext()) {
                            if (((ILayoutSlide)iterator2.next()).getLayoutType() != 11) {
                                continue;
                            }
                            ++n;
                        }
                    }
                    finally {
                        if (TypeOperators.isInstance(iterator2, IDisposable.class)) {
                            ((IDisposable)iterator2).dispose();
                        }
                    }
                    layoutSlide = masterSlide.getLayoutSlideStore().layouts.add((byte)11);
                    layoutSlide.setName(StringHelper.format(s, new Object[] { Integer.valueOf((n > 1) ? n : 1) }));
                    // The failure is reported as a level 1 warning naming the part and the
                    // exception message, and the loop continues with the next part.
                    holder.getContext().warn(StringHelper.concat(new String[] { "RoundTrip Layout slide ", packagePart.getName(), " is corrupted: ", ex.getMessage() }), 1);
                }
            }
        }
        finally {
            if (TypeOperators.isInstance(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        return layoutSlide;
    }
    
    /**
     * Saves the master's text styles into the slide record as a one-part package. For kind 2 the
     * slide must be a LayoutSlide, and its master's styles are saved; otherwise the slide must
     * itself be a MasterSlide, or nothing happens.
     */
    public static void saveMasterSlide(final SlideLayout layout) {
        if ((layout.getSlideKind() == 2) ? !TypeOperators.is(layout.getSlide(), LayoutSlide.class) : !TypeOperators.is(layout.getSlide(), MasterSlide.class)) {
            return;
        }
        MasterSlide masterSlide = TypeOperators.as(layout.getSlide(), MasterSlide.class);
        if (layout.getSlideKind() == 2) {
            masterSlide = TypeOperators.as(((LayoutSlide)layout.getSlide()).getMasterSlide(), MasterSlide.class);
        }
        // Nothing is stored when none of the three styles has content, so any earlier text-styles
        // record on the slide record is left as it was.
        if (!((TextStyle)masterSlide.getTitleStyle()).hasContent() && !((TextStyle)masterSlide.getBodyStyle()).hasContent() && !((TextStyle)masterSlide.getOtherStyle()).hasContent()) {
            return;
        }
        final MessageLog log = layout.getMessageLog();
        final RoundTripSlideRecord slideRecord = (RoundTripSlideRecord)layout.getRecord();
        final PartPackage partPackage = new PartPackage();
        // The part name is fixed because the package holds only this one master part.
        final PackagePart part = partPackage.createPart("/drs/slideMasters/slideMaster1.xml", null, new SlideMasterPartType());
        partPackage.getRelations().add(part);
        // The export context's relations are swapped for the package's while writing and restored
        // in finally. Relations the style writer adds therefore go to this package, and the
        // surrounding export gets its own relations back afterwards, even on failure.
        final PartRelations previousRelations = log.getExportContext().getRelations();
        final PptxExportContext pptxExportContext = log.getExportContext();
        pptxExportContext.setRelations(partPackage.getRelations());
        try {
            final SlideMasterTextStylesData p_CT_SlideMasterTextStylesElementData = new SlideMasterTextStylesData();
            // Each delegate, when invoked, adds the matching style element to the shared data
            // object. Its id joins that object's identity hash with a fixed text for each style
            // kind.
            TextStyleSerializer.write(masterSlide.getTitleStyle(), new ValueDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(p_CT_SlideMasterTextStylesElementData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddTitleStyle()";
                }
                
                public TextListStyleData createStyle() {
                    return p_CT_SlideMasterTextStylesElementData.addTitleStyle();
                }
                
                @Override
                public Object invoke() {
                    return this.createStyle();
                }
            }, pptxExportContext);
            TextStyleSerializer.write(masterSlide.getBodyStyle(), new ValueDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(p_CT_SlideMasterTextStylesElementData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddBodyStyle()";
                }
                
                public TextListStyleData createStyle() {
                    return p_CT_SlideMasterTextStylesElementData.addBodyStyle();
                }
                
                @Override
                public Object invoke() {
                    return this.createStyle();
                }
            }, pptxExportContext);
            TextStyleSerializer.write(masterSlide.getOtherStyle(), new ValueDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(p_CT_SlideMasterTextStylesElementData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddOtherStyle()";
                }
                
                public TextListStyleData createStyle() {
                    return p_CT_SlideMasterTextStylesElementData.addOtherStyle();
                }
                
                @Override
                public Object invoke() {
                    return this.createStyle();
                }
            }, pptxExportContext);
            // The master part is written only after all three styles have been written into the
            // data object.
            new SlideMasterPartWriter(part, pptxExportContext).write(p_CT_SlideMasterTextStylesElementData);
        }
        finally {
            pptxExportContext.setRelations(previousRelations);
        }
        final RoundTripTextStylesRecord textStylesRecord = new RoundTripTextStylesRecord();
        // The package bytes go into a new text-styles record that replaces the slide record's
        // current one. layout.getRecord() must be a RoundTripSlideRecord or the earlier cast
        // fails.
        textStylesRecord.setData(partPackage.toSaveData());
        slideRecord.setTextStylesRecord(textStylesRecord);
    }
    
    /**
     * Saves the slide's theme, or for kind 2 the theme of related slide 0, as a package whose
     * theme-manager part links to one numbered theme or theme-override part. It returns without
     * storing when there is no theme, when the theme is neither a master nor an override theme, or
     * when a master theme's manager is not a MasterThemeManager.
     */
    public static void saveTheme(final SlideLayout slideLayout) {
        SlideThemeState themeManager = slideLayout.getThemeState();
        if (slideLayout.getSlideKind() == 2) {
            themeManager = slideLayout.getRelated(0).getThemeState();
        }
        if (themeManager.getTheme() == null) {
            return;
        }
        if (!themeManager.isMasterTheme() && !themeManager.isOverrideTheme()) {
            return;
        }
        final MessageLog log = slideLayout.getMessageLog();
        final PartPackage partPackage = new PartPackage();
        final PackagePart part = partPackage.createPart("/theme/theme/themeManager.xml", null, new ThemeManagerPartType());
        partPackage.getRelations().add(part);
        if (themeManager.isMasterTheme()) {
            // The number for the file name placeholder is drawn from the log's theme file counter.
            final PackagePart part2 = partPackage.createPart("/theme/theme/theme{0}.xml", new PartNumbering.Source() {
                @Override
                public int nextNumber() {
                    return log.nextThemeFileNumber();
                }
                
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(log) + "Aspose.Slides.PptSerialization.PptSerializationContext.GetNextThemeFileNumber()";
                }
            }, new ThemePartType());
            part.getRelations().add(part2);
            // In this branch the manager part is written before the theme part; in the override
            // branch the override part is written first.
            new ThemeManagerPartWriter(part, log.getExportContext()).write();
            final ThemePartSerializer p_CT_OfficeStyleSheetElementData = new ThemePartSerializer(part2, log.getExportContext());
            final MasterThemeManager masterThemeManager = TypeOperators.as(themeManager.getThemeManager(), MasterThemeManager.class);
            // Returning here leaves the slide's theme record unchanged and skips the color mapping
            // write, even though parts were already created in the local package.
            if (masterThemeManager == null) {
                return;
            }
            final IMasterTheme theme = masterThemeManager.getTheme();
            if (slideLayout.getSlideKind() == 2) {
                // the theme is written under a name prefixed with the slide id
                final String name = theme.getName();
                // For example, slide id 256 and theme name Office are written as 256_Office. The
                // original name is put back right after writing, so the in-memory theme keeps its
                // name.
                theme.setName(StringHelper.concat(new String[] { IntParser.toString(slideLayout.getSlideId()), "_", name }));
                p_CT_OfficeStyleSheetElementData.write(theme);
                theme.setName(name);
            }
            else {
                p_CT_OfficeStyleSheetElementData.write(theme);
            }
        }
        else {
            final PackagePart part3 = partPackage.createPart("/theme/theme/themeOverride{0}.xml", new PartNumbering.Source() {
                @Override
                public int nextNumber() {
                    // Override files are numbered from the export context's counter, which is a
                    // different counter from the one used for theme files above.
                    return log.getExportContext().nextThemeOverrideFileNumber();
                }
                
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(log.getExportContext()) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeOverrideFileNumber()";
                }
            }, new ThemeOverridePartType());
            part.getRelations().add(part3);
            final ThemeManagerPartWriter managerWriter = new ThemeManagerPartWriter(part, log.getExportContext());
            final ThemeOverridePartSerializer p_CT_ThemeOverrideElementData = new ThemeOverridePartSerializer(part3, log.getExportContext());
            p_CT_ThemeOverrideElementData.write((IOverrideTheme)themeManager.getTheme());
            managerWriter.write();
        }
        // The stored record replaces the slide record's theme record, and the color mapping is
        // then written for the same slide layout.
        final RoundTripThemeRecord themeRecord = new RoundTripThemeRecord();
        themeRecord.setData(partPackage.toSaveData());
        slideLayout.getRecord().setThemeRecord(themeRecord);
        ColorMappingSerializer.write(slideLayout);
    }
    
    /**
     * Saves one layout slide as a package holding its layout part plus copies of the source parts
     * it refers to, and stores the bytes in the slide layout's layout record. The slide must be a
     * LayoutSlide and the record a RoundTripSlideRecord, or the casts fail.
     */
    public static void saveLayoutSlide(final SlideLayout slideLayout) {
        final MessageLog log = slideLayout.getMessageLog();
        final LayoutSlide layoutSlide = (LayoutSlide)slideLayout.getSlide();
        final RoundTripSlideRecord slideRecord = (RoundTripSlideRecord)slideLayout.getRecord();
        final PartPackage partPackage = new PartPackage();
        final PackagePart part = partPackage.createPart("/drs/slideLayouts/slideLayout1.xml", null, new SlideLayoutPartType());
        partPackage.getRelations().add(part);
        final LayoutSlidePartSerializer layoutSerializer = new LayoutSlidePartSerializer(part, log.getExportContext(), layoutSlide);
        layoutSerializer.write(layoutSlide);
        // copy every source part the layout refers to
        final Iterator iterator = part.getRelations().iterator();
        try {
            while (iterator.hasNext()) {
                final PackageItemRef packageItemRef = (PackageItemRef)iterator.next();
                // Every relation is matched by exact name against every part of the export's
                // source package, so the cost grows with relations times parts. A relation whose
                // target is not in the source package adds nothing.
                for (final PackagePart part2 : log.getExportContext().getSourcePackage().getParts()) {
                    if (StringHelper.areEqual(part2.getName(), packageItemRef.getTargetName())) {
                        partPackage.addPart(part2);
                    }
                }
            }
        }
        finally {
            if (TypeOperators.isInstance(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        final RoundTripLayoutRecord tmLayoutSlide = slideLayout.getLayoutRecord();
        tmLayoutSlide.setData(partPackage.toSaveData());
        // The slide id is narrowed to short, which keeps only its low 16 bits.
        tmLayoutSlide.setLayoutId((short)slideLayout.getSlideId());
        // The layout record is attached to the slide record only while it is not yet attached.
        // Saving again updates the same record's data and id without adding another entry.
        if (!slideLayout.isLayoutRecordAttached()) {
            slideRecord.addLayoutRecord(tmLayoutSlide);
        }
    }
}
