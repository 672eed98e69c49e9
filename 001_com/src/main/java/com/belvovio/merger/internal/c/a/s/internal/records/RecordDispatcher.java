/*
 * Routes each record read from a RecordReader to the handler registered for its numeric record
 * type. When the class loads, two static blocks run in order: the first creates the lookup table,
 * and the second fills it with one handler instance per type id. Every graphics-style handler is
 * wired to a single GraphicsRegistry and every header-style handler to a single HeaderRegistry, so
 * each group works against one common object. dispatch first sends a small fixed set of ids to
 * SharedRecordHandler, then looks the type up in the table and hands the same reader and options
 * to that handler's process. It reports whether any handler ran and leaves unknown types to the
 * caller.
 */
package com.belvovio.merger.internal.c.a.s.internal.records;

import com.belvovio.merger.internal.core.shared.system.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.ArrayRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.ColorRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.ClipRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.FillRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.GradientRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.FontRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.ImageRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.TextRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.PathRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.BrushRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.RegionRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.PenRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.LineRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.PolygonRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.RectRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.PaletteRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.StringRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.ViewportRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.WindowRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.ClipPathRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.EllipseRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.ArcRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.BitmapRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.ObjectRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.SaveStateRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.PieRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.PolylineRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.TransformRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.ChordRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.CurveRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.FrameRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.graphics.GraphicsRegistry;
import com.belvovio.merger.internal.core.shared.system.internal.header.ExtendedRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.header.ContainerRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.header.HeaderRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.header.TrailerRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.header.FooterRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.header.CommentRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.header.MetaRecordHandler;
import com.belvovio.merger.internal.core.shared.system.internal.reading.RecordReader;
import com.belvovio.merger.internal.process.dq.ItemProcessor;
import com.belvovio.merger.internal.core.shared.system.internal.processing.ProcessOptions;

/**
 * Has only static members, so callers use RecordDispatcher.dispatch directly and never need an
 * instance. The table and every handler in it are built once when the class initializes and are
 * then shared by all callers.
 */
public class RecordDispatcher {

    // record type id -> handler for that record type
    private static final Dictionary<Long, ItemProcessor> handlersByType;

    static {
        // This block must stay above the block that fills the table, because Java runs static
        // initializers in source order. If the order were swapped, the first addItem call would
        // run against a null field and class initialization would fail.
        handlersByType = new Dictionary<Long, ItemProcessor>();
    }

    static {
        // Both registries are locals of this block, so nothing else in this class can reach them
        // after initialization. Every handler built with graphicsRegistry gets the same instance,
        // and every handler built with headerRegistry gets the other one, so whatever a registry
        // holds is common to its whole group.
        GraphicsRegistry graphicsRegistry = new GraphicsRegistry();
        com.belvovio.merger.internal.core.shared.system.internal.header.HeaderRegistry headerRegistry = new com.belvovio.merger.internal.core.shared.system.internal.header.HeaderRegistry();

        // The eight header-group handlers, for ids 114, 76, 78, 79, 80, 77, 81 and 116, all
        // receive headerRegistry.
        handlersByType.addItem(114L, new com.belvovio.merger.internal.core.shared.system.internal.header.Record114Handler(headerRegistry));
        handlersByType.addItem(76L, new HeaderRecordHandler(headerRegistry));
        handlersByType.addItem(78L, new ExtendedRecordHandler(headerRegistry));
        handlersByType.addItem(79L, new MetaRecordHandler(headerRegistry));
        handlersByType.addItem(80L, new ContainerRecordHandler(headerRegistry));
        handlersByType.addItem(77L, new CommentRecordHandler(headerRegistry));
        handlersByType.addItem(81L, new FooterRecordHandler(headerRegistry));
        handlersByType.addItem(116L, new TrailerRecordHandler(headerRegistry));
        // Record70Handler gets no registry. It gets an ObjectParser whose factory callback turns a
        // short id into a ParsedObject, so which object is built for a given id is decided by
        // ObjectFactories.create, not by this class.
        handlersByType.addItem(70L, new com.belvovio.merger.internal.core.shared.system.internal.nested.Record70Handler(new com.belvovio.merger.internal.core.shared.system.internal.parsing.ObjectParser(new com.belvovio.merger.internal.core.shared.system.internal.callbacks.ParserCallbacks.ObjectFactory() {
            @Override
            public com.belvovio.merger.internal.core.shared.system.internal.model.ParsedObject create(short id) {
                // The id is whatever the parser passes in; this callback adds no checks of its own
                // and returns the factory's result unchanged.
                return com.belvovio.merger.internal.core.shared.system.internal.factories.ObjectFactories.create(id);
            }
        })));

        // These two handlers are constructed without arguments, so they share neither registry
        // with the groups around them.
        handlersByType.addItem(14L, new com.belvovio.merger.internal.core.shared.system.internal.primitives.Record14Handler());
        handlersByType.addItem(1L, new com.belvovio.merger.internal.core.shared.system.internal.primitives.Record1Handler());

        // From here through id 64, every handler receives graphicsRegistry, including
        // Record88Handler from the extensions package, so all of them use the single registry
        // instance created above.
        handlersByType.addItem(41L, new com.belvovio.merger.internal.core.shared.system.internal.graphics.Record41Handler(graphicsRegistry));
        handlersByType.addItem(45L, new com.belvovio.merger.internal.core.shared.system.internal.graphics.Record45Handler(graphicsRegistry));
        handlersByType.addItem(55L, new com.belvovio.merger.internal.core.shared.system.internal.graphics.Record55Handler(graphicsRegistry));
        handlersByType.addItem(46L, new com.belvovio.merger.internal.core.shared.system.internal.graphics.Record46Handler(graphicsRegistry));
        handlersByType.addItem(42L, new com.belvovio.merger.internal.core.shared.system.internal.graphics.Record42Handler(graphicsRegistry));
        handlersByType.addItem(53L, new com.belvovio.merger.internal.core.shared.system.internal.graphics.Record53Handler(graphicsRegistry));
        handlersByType.addItem(83L, new com.belvovio.merger.internal.core.shared.system.internal.graphics.Record83Handler(graphicsRegistry));
        handlersByType.addItem(84L, new ColorRecordHandler(graphicsRegistry));
        handlersByType.addItem(62L, new FontRecordHandler(graphicsRegistry));
        handlersByType.addItem(71L, new BrushRecordHandler(graphicsRegistry));
        handlersByType.addItem(72L, new PaletteRecordHandler(graphicsRegistry));
        handlersByType.addItem(118L, new PenRecordHandler(graphicsRegistry));
        handlersByType.addItem(54L, new TextRecordHandler(graphicsRegistry));
        handlersByType.addItem(74L, new StringRecordHandler(graphicsRegistry));
        handlersByType.addItem(47L, new PolylineRecordHandler(graphicsRegistry));
        handlersByType.addItem(2L, new CurveRecordHandler(graphicsRegistry));
        handlersByType.addItem(85L, new ClipRecordHandler(graphicsRegistry));
        handlersByType.addItem(5L, new ArcRecordHandler(graphicsRegistry));
        handlersByType.addItem(88L, new com.belvovio.merger.internal.core.shared.system.internal.extensions.Record88Handler(graphicsRegistry));
        handlersByType.addItem(56L, new ImageRecordHandler(graphicsRegistry));
        handlersByType.addItem(92L, new PolygonRecordHandler(graphicsRegistry));
        handlersByType.addItem(3L, new EllipseRecordHandler(graphicsRegistry));
        handlersByType.addItem(86L, new WindowRecordHandler(graphicsRegistry));
        handlersByType.addItem(4L, new PieRecordHandler(graphicsRegistry));
        handlersByType.addItem(87L, new RegionRecordHandler(graphicsRegistry));
        handlersByType.addItem(6L, new BitmapRecordHandler(graphicsRegistry));
        handlersByType.addItem(89L, new SaveStateRecordHandler(graphicsRegistry));
        handlersByType.addItem(8L, new ClipPathRecordHandler(graphicsRegistry));
        handlersByType.addItem(91L, new TransformRecordHandler(graphicsRegistry));
        handlersByType.addItem(7L, new FrameRecordHandler(graphicsRegistry));

        // Each id is registered exactly once in this block, so no two addItem calls compete for
        // the same key.
        handlersByType.addItem(90L, new ChordRecordHandler(graphicsRegistry));
        handlersByType.addItem(96L, new ArrayRecordHandler(graphicsRegistry));
        handlersByType.addItem(97L, new ViewportRecordHandler(graphicsRegistry));
        handlersByType.addItem(43L, new GradientRecordHandler(graphicsRegistry));
        handlersByType.addItem(44L, new LineRecordHandler(graphicsRegistry));
        handlersByType.addItem(15L, new RectRecordHandler(graphicsRegistry));
        handlersByType.addItem(108L, new FillRecordHandler(graphicsRegistry));
        handlersByType.addItem(63L, new PathRecordHandler(graphicsRegistry));
        handlersByType.addItem(64L, new ObjectRecordHandler(graphicsRegistry));
        // From here to the end of the block no handler takes a constructor argument, so the
        // settings, attributes, selection, markers, modes, operations, hierarchy and comments
        // handlers share no registry through this class.
        handlersByType.addItem(105L, new com.belvovio.merger.internal.core.shared.system.internal.settings.Record105Handler());
        handlersByType.addItem(106L, new com.belvovio.merger.internal.core.shared.system.internal.settings.Record106Handler());
        handlersByType.addItem(110L, new com.belvovio.merger.internal.core.shared.system.internal.settings.Record110Handler());
        handlersByType.addItem(39L, new com.belvovio.merger.internal.core.shared.system.internal.attributes.Record39Handler());
        handlersByType.addItem(99L, new com.belvovio.merger.internal.core.shared.system.internal.attributes.Record99Handler());
        handlersByType.addItem(122L, new com.belvovio.merger.internal.core.shared.system.internal.attributes.Record122Handler());
        handlersByType.addItem(94L, new com.belvovio.merger.internal.core.shared.system.internal.attributes.Record94Handler());
        handlersByType.addItem(93L, new com.belvovio.merger.internal.core.shared.system.internal.attributes.Record93Handler());
        handlersByType.addItem(49L, new com.belvovio.merger.internal.core.shared.system.internal.attributes.Record49Handler());
        handlersByType.addItem(38L, new com.belvovio.merger.internal.core.shared.system.internal.attributes.Record38Handler());
        handlersByType.addItem(82L, new com.belvovio.merger.internal.core.shared.system.internal.attributes.Record82Handler());
        handlersByType.addItem(95L, new com.belvovio.merger.internal.core.shared.system.internal.attributes.Record95Handler());

        handlersByType.addItem(111L, new com.belvovio.merger.internal.core.shared.system.internal.selection.Record111Handler());
        handlersByType.addItem(101L, new com.belvovio.merger.internal.core.shared.system.internal.selection.Record101Handler());
        handlersByType.addItem(40L, new com.belvovio.merger.internal.core.shared.system.internal.selection.Record40Handler());
        handlersByType.addItem(51L, new com.belvovio.merger.internal.core.shared.system.internal.selection.Record51Handler());
        handlersByType.addItem(37L, new com.belvovio.merger.internal.core.shared.system.internal.selection.Record37Handler());
        handlersByType.addItem(48L, new com.belvovio.merger.internal.core.shared.system.internal.selection.Record48Handler());
        handlersByType.addItem(100L, new com.belvovio.merger.internal.core.shared.system.internal.selection.Record100Handler());
        handlersByType.addItem(50L, new com.belvovio.merger.internal.core.shared.system.internal.selection.Record50Handler());
        handlersByType.addItem(103L, new com.belvovio.merger.internal.core.shared.system.internal.markers.Record103Handler());
        handlersByType.addItem(102L, new com.belvovio.merger.internal.core.shared.system.internal.markers.Record102Handler());
        handlersByType.addItem(68L, new com.belvovio.merger.internal.core.shared.system.internal.modes.Record68Handler());
        handlersByType.addItem(59L, new com.belvovio.merger.internal.core.shared.system.internal.modes.Record59Handler());
        handlersByType.addItem(61L, new com.belvovio.merger.internal.core.shared.system.internal.modes.Record61Handler());
        handlersByType.addItem(60L, new com.belvovio.merger.internal.core.shared.system.internal.modes.Record60Handler());
        handlersByType.addItem(65L, new com.belvovio.merger.internal.core.shared.system.internal.modes.Record65Handler());
        handlersByType.addItem(66L, new com.belvovio.merger.internal.core.shared.system.internal.modes.Record66Handler());
        handlersByType.addItem(121L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record121Handler());
        handlersByType.addItem(109L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record109Handler());
        handlersByType.addItem(73L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record73Handler());
        handlersByType.addItem(27L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record27Handler());
        handlersByType.addItem(104L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record104Handler());
        handlersByType.addItem(52L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record52Handler());
        handlersByType.addItem(34L, new com.belvovio.merger.internal.core.shared.system.internal.hierarchy.Record34Handler());
        handlersByType.addItem(33L, new com.belvovio.merger.internal.core.shared.system.internal.hierarchy.Record33Handler());
        handlersByType.addItem(31L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record31Handler());
        handlersByType.addItem(32L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record32Handler());
        handlersByType.addItem(57L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record57Handler());
        handlersByType.addItem(25L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record25Handler());
        handlersByType.addItem(18L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record18Handler());
        handlersByType.addItem(13L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record13Handler());
        handlersByType.addItem(23L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record23Handler());
        handlersByType.addItem(98L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record98Handler());
        handlersByType.addItem(112L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record112Handler());
        handlersByType.addItem(113L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record113Handler());
        handlersByType.addItem(115L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record115Handler());
        handlersByType.addItem(119L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record119Handler());
        handlersByType.addItem(17L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record17Handler());
        handlersByType.addItem(16L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record16Handler());
        handlersByType.addItem(58L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record58Handler());
        handlersByType.addItem(19L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record19Handler());
        handlersByType.addItem(20L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record20Handler());
        handlersByType.addItem(21L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record21Handler());
        handlersByType.addItem(22L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record22Handler());
        handlersByType.addItem(24L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record24Handler());
        handlersByType.addItem(120L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record120Handler());
        handlersByType.addItem(11L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record11Handler());
        handlersByType.addItem(12L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record12Handler());
        handlersByType.addItem(9L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record9Handler());
        handlersByType.addItem(10L, new com.belvovio.merger.internal.core.shared.system.internal.operations.Record10Handler());
        handlersByType.addItem(36L, new com.belvovio.merger.internal.core.shared.system.internal.comments.Record36Handler());
        handlersByType.addItem(35L, new com.belvovio.merger.internal.core.shared.system.internal.comments.Record35Handler());
    }

    /**
     * Returns true once a handler has processed the record. Returns false when the type is in
     * neither the shared set nor the table, and in that case no handler runs. For example, type 54
     * goes to TextRecordHandler and type 28 goes to SharedRecordHandler, both returning true,
     * while type 26, which is neither registered nor listed in the switch, returns false.
     * Exceptions thrown by a handler are not caught here and reach the caller.
     */
    public static boolean dispatch(RecordReader reader, ProcessOptions options) {
        // these record types are all handled by one shared handler
        switch ((int) reader.getRecordType()) {
            // None of these five ids is registered in handlersByType, so checking them first hides
            // no table entry. If one of them were added to the table, that entry would never be
            // reached while the id stays in this list.
            case 28:
            case 29:
            case 30:
            case 67:
            case 75:
                // Called as a static method rather than through an ItemProcessor instance, so this
                // path never touches the table.
                SharedRecordHandler.process(reader, options);
                // Returning here keeps a shared-set type from also being looked up, so it is never
                // handled twice.
                return true;
        }
        // A one-element array serves as an out-parameter: tryGetValue writes the handler it finds
        // into slot 0 and returns whether the key was present.
        ItemProcessor[] handler = new ItemProcessor[] {null};
        boolean notFound = !handlersByType.tryGetValue(reader.getRecordType(), handler);
        // Read before the presence check, but on a miss the value is never used.
        ItemProcessor itemProcessor = handler[0];
        // An unknown type ends here without any handler being called, leaving the caller to decide
        // whether to skip or reject the record.
        if (notFound) {
            return false;
        }

        // The reader and options that dispatch received go straight to the handler. The same
        // handler instance serves every record of its type across all calls to dispatch, so
        // anything it keeps between calls carries over from record to record.
        itemProcessor.process(reader, options);
        return true;
    }
}
