/*
 * Maps each value type class to one shared converter object and routes string parsing and
 * formatting through it. Every public method turns the given Class into a key with
 * TypeHelper.typeOf and looks that key up in a single static Hashtable. The table is created and
 * filled by 127 put calls on the first lookup, inside a method synchronized on the class, so the
 * first call of any public method pays for building it and later calls only read it. parseValue
 * and formatValue go through lookupHandler, which takes the class lock itself; getHandler does
 * not, but it still enters getHandlers, which does.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import java.util.Hashtable;

/**
 * All members are static and the constructor is private, so the class is used only through its
 * static methods. The table it holds is a single static, shared by every caller in the same class
 * loader, and final stops a subclass from adding another way in.
 */
public final class HandlerRegistry {
    /**
     * Holds the key-to-converter table. It stays null until the first call of getHandlers and
     * after that points at the same table for the life of the class. It is read and written only
     * inside getHandlers, which is synchronized on HandlerRegistry.class, so the lock, not
     * volatile, is what makes the filled table visible to other threads. The value type is the raw
     * Handler, so entries carry no type check and each lookup method casts back to Handler<T>.
     */
    private static Hashtable<com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeKey, Handler> handlers;

    /**
     * Private and empty, it blocks creating instances; nothing in the class depends on
     * per-instance state.
     */
    private HandlerRegistry() {
    }

    /**
     * Returns the converter registered for cls, accepting classes bounded by ValueTypeBase<T>
     * rather than EnumValueBase. It is not synchronized itself, but the call to getHandlers takes
     * the class lock, so a first call here builds the table just as lookupHandler would. For a
     * class with no entry, Hashtable.get yields null and that null is returned to the caller
     * unchecked.
     */
    public static <T extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.ValueTypeBase<T>> Handler<T> getHandler(Class<T> cls) {
        // The raw cast to Handler is unchecked: the compiler cannot confirm that the stored
        // converter handles T, so a converter registered under the wrong key would only show up
        // later, when its results are used as T.
        return (Handler) getHandlers().get(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(cls));
    }

    /**
     * Same lookup as getHandler but for classes bounded by the raw EnumValueBase, and declared
     * synchronized, so it holds the HandlerRegistry.class lock for the whole call. getHandlers is
     * synchronized on that same class object, and Java monitors are reentrant, so the nested lock
     * is taken again without blocking. parseValue and formatValue both reach the table through
     * this method.
     */
    public static synchronized <T extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.EnumValueBase> Handler<T> lookupHandler(Class<T> cls) {
        // Example: lookupHandler(Cursor.class) computes TypeHelper.typeOf(Cursor.class) and, given
        // the registration in getHandlers, returns the CursorConverter created there; every call
        // with Cursor.class gets that same instance, because the table is built once.
        return (Handler) getHandlers().get(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(cls));
    }

    /**
     * Converts text into a value of type T by finding the converter for cls and calling its parse
     * method on str. The string is passed on unchanged, so any trimming, case handling or
     * rejection of bad input is left to the converter. If cls has no entry, lookupHandler returns
     * null and the parse call throws NullPointerException before str is used.
     */
    public static <T extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.EnumValueBase<T>> T parseValue(String str, Class<T> cls) {
        // parse is called on the raw converter, so its result is cast to T without a check, and
        // the converter registered for cls decides the actual runtime class. Example:
        // parseValue(s, Display.class) resolves to the DisplayConverter from the table and returns
        // whatever its parse gives for s.
        return (T) lookupHandler(cls).parse(str);
    }

    /**
     * Turns a value back into text, the reverse direction of parseValue, using the converter
     * chosen by cls rather than by the runtime class of t. cls and t therefore have to agree,
     * since the value goes to whichever converter is registered for cls.
     */
    public static <T extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.EnumValueBase<T>> String formatValue(T t, Class<T> cls) {
        // A null t is passed straight to format, so whether that yields text, null or an exception
        // depends on the converter. With no entry for cls, the call throws NullPointerException on
        // the null handler.
        return lookupHandler(cls).format(t);
    }

    // Lazily builds the map from each value type to its converter.
    private static synchronized Hashtable<com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeKey, Handler> getHandlers() {
        // The check and the fill run under one lock. When two threads make their first lookup at
        // the same time, the second waits until all the puts have finished and then sees the
        // filled table instead of building a second one. Without the synchronized modifier on this
        // method, a reader could see the table while it is still being filled, and getHandler,
        // which has no lock of its own, relies on this method for that protection.
        if (handlers == null) {
            // The field is assigned before any put. Other threads cannot see the partial table
            // because they need the lock to reach it. However, code on the same thread that
            // reentered this registry while one of the converters below was being constructed
            // would find handlers non-null and get the table with only the entries put so far.
            handlers = new Hashtable<>();
            // Each put pairs the key that TypeHelper.typeOf produces for a value class with a
            // freshly constructed converter. Hashtable replaces an existing mapping on a repeated
            // key, so if two classes ever produced equal keys, the later put would win and the
            // earlier converter would be unreachable. Hashtable also rejects null keys and values
            // with NullPointerException, so typeOf has to return a non-null key for every class
            // listed.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Display.class), new DisplayConverter());
            // Every converter in this block is constructed on the first lookup, even if only one
            // type is ever used. If a constructor or typeOf throws partway through, handlers is
            // already non-null, so later calls skip this block and keep the partly filled table
            // rather than retrying.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.PanValue.class), new PanConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BackgroundAttachment.class), new BackgroundAttachmentConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.PositionValue.class), new PositionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.CollapseValue.class), new BorderCollapseConverter());
            // BorderStyleValue maps to BorderStyleConverter2 here, while BorderStyle2 further down
            // maps to BorderStyleConverter3. The converter numbering does not follow the class
            // name, so check the key class, not the converter name, when changing either entry.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BorderStyleValue.class), new BorderStyleConverter2());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.CaptionSide.class), new CaptionSideConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ClearSide.class), new ClearSideConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextDirection.class), new TextDirectionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Visibility.class), new VisibilityConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FloatSide.class), new FloatSideConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FontStyle2.class), new FontStyleConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ListStyleType.class), new ListStyleTypeConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.OverflowMode.class), new OverflowConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ListStylePosition.class), new ListStylePositionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.EmptyCells.class), new EmptyCellsConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TableLayout.class), new TableLayoutConverter());
            // TextAlign2 and TextAlign, registered further down, are separate keys with separate
            // converters, TextAlignConverter2 and TextAlignConverter. A lookup by one class
            // reaches the other's converter only if typeOf gave them equal keys.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextAlign2.class), new TextAlignConverter2());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextTransform.class), new TextTransformConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.UnicodeBidi.class), new UnicodeBidiConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BorderImageRepeat.class), new BorderImageRepeatConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BackgroundRepeat.class), new BackgroundRepeatConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Cursor.class), new CursorConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BoxSizing.class), new BoxSizingConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.RelativeFontSize.class), new RelativeFontSizeConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FontVariant.class), new FontVariantConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FontWeight.class), new FontWeightConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SystemFont.class), new SystemFontConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextOverflow.class), new TextOverflowConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextDecoration.class), new TextDecorationConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.WhiteSpace.class), new WhiteSpaceConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.VerticalAlign.class), new VerticalAlignConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.PageBreak.class), new PageBreakConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.PageBreakInside.class), new PageBreakInsideConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TableFrame.class), new TableFrameConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.OutlineStyle.class), new OutlineStyleConverter());
            // The key here is the nested class NamedColor inside ColorValue from the colors
            // package, not a class from values. typeOf is applied to the nested class itself, so
            // callers must pass ColorValue.NamedColor.class to reach NamedColorConverter.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.colors.ColorValue.NamedColor.class), new NamedColorConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SpeakHeader.class), new SpeakHeaderConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SpeakNumeral.class), new SpeakNumeralConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SpeakPunctuation.class), new SpeakPunctuationConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SpeakMode.class), new SpeakModeConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SpeechRate.class), new SpeechRateConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Speak.class), new SpeakConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Voice.class), new VoiceConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.OpenCloseValue.class), new OpenCloseConverter());
            // DashStyle comes from the drawing package rather than values. The table mixes classes
            // from several packages, and the lookup methods treat them all alike, going only by
            // the key typeOf returns.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.DashStyle.class), new DashStyleConverter());
            // BorderStyle2 gets BorderStyleConverter3, the counterpart of the BorderStyleValue
            // entry above. Each put constructs its own converter instance, so these two entries
            // never share state through a common object.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BorderStyle2.class), new BorderStyleConverter3());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TrimMode.class), new TrimModeConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.PositionSide.class), new PositionSideConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.MarkerStyle.class), new MarkerStyleConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.PointerEvents.class), new PointerEventsConverter());
            // WordBreak2 gets WordBreakConverter2, and WordBreak, registered later, gets
            // WordBreakConverter. The two registrations are independent, and reordering the lines
            // changes nothing unless their keys are equal.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.WordBreak2.class), new WordBreakConverter2());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.UserSelect.class), new UserSelectConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BackfaceVisibility.class), new BackfaceVisibilityConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextAlignLast.class), new TextAlignLastConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextJustify.class), new TextJustifyConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.LineBreak.class), new LineBreakConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ScriptPosition.class), new ScriptPositionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.WordBreak.class), new WordBreakConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.WritingMode.class), new WritingModeConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.WritingOrientation.class), new WritingOrientationConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Numbering.class), new NumberingConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextRendering.class), new TextRenderingConverter());
            // The key is ClipValue while the converter is BackgroundClipConverter. The lookup goes
            // purely by the key class, so callers must pass ClipValue.class to reach this
            // converter; the same holds for RepeatValue with ImageRepeatConverter and OriginValue
            // with BackgroundOriginConverter.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ClipValue.class), new BackgroundClipConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.RepeatValue.class), new ImageRepeatConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ScrollingMode.class), new ScrollingConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Alignment.class), new AlignmentConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Rules.class), new RulesConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TransformStyle.class), new TransformStyleConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.MixBlendMode.class), new MixBlendModeConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Isolation.class), new IsolationConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.AnimationDirection.class), new AnimationDirectionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.AnimationTimingFunction.class), new AnimationTimingFunctionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.AnimationFillMode.class), new AnimationFillModeConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.AnimationPlayState.class), new AnimationPlayStateConverter());
            // Orientation, and FlowDirection on the next line, come from the layout package. They
            // share the table with the values types and are reached through the same lookup
            // methods.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout.Orientation.class), new OrientationConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout.FlowDirection.class), new FlowDirectionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ImageRendering.class), new ImageRenderingConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Hyphens.class), new HyphensConverter());
            // VisibilityValue maps to VisibilityConverter2, separate from the Visibility entry
            // that uses VisibilityConverter, so the class passed in decides which of the two
            // converters parses or formats the value.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.VisibilityValue.class), new VisibilityConverter2());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BackgroundPosition.class), new BackgroundPositionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ColumnSpan.class), new ColumnSpanConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.OriginValue.class), new BackgroundOriginConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FlexDirection.class), new FlexDirectionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FlexWrap.class), new FlexWrapConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.AlignContent.class), new AlignContentConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FlexAlign.class), new FlexAlignConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.AlignItems.class), new AlignItemsConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ObjectFit.class), new ObjectFitConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextOrientation.class), new TextOrientationConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextAlign.class), new TextAlignConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Placement.class), new PlacementConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.RubyPosition.class), new RubyPositionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BoxDecorationBreak.class), new BoxDecorationBreakConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.NoneOrAll.class), new NoneOrAllConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ColumnFill.class), new ColumnFillConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BreakInside.class), new BreakInsideConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FillRule.class), new FillRuleConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.StrokeLineCap.class), new StrokeLineCapConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.StrokeLineJoin.class), new StrokeLineJoinConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.AlignmentBaseline.class), new AlignmentBaselineConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BaselineValue.class), new BaselineConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.DominantBaseline.class), new DominantBaselineConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Volume.class), new VolumeConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.SpeechMode.class), new SpeechModeConverter());
            // Baseline maps to BaselineConverter2, whereas BaselineValue a few lines above maps to
            // BaselineConverter. As with the other numbered pairs, the suffix on the converter
            // does not match the key class name.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Baseline.class), new BaselineConverter2());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BaselineAlignment.class), new BaselineAlignmentConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FontStretch.class), new FontStretchConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FontKerning.class), new FontKerningConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextAnchor.class), new TextAnchorConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FontVariantCaps.class), new FontVariantCapsConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FontSynthesis.class), new FontSynthesisConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextUnderlinePosition.class), new TextUnderlinePositionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextEmphasisPosition.class), new TextEmphasisPositionConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.TextCombineUpright.class), new TextCombineUprightConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ColumnRuleStyle.class), new ColumnRuleStyleConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.CellScope.class), new CellScopeConverter());
            // Another nested key: LineJoinStyle inside Pen from the drawing package, looked up
            // through Pen.LineJoinStyle.class.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.drawing.Pen.LineJoinStyle.class), new LineJoinStyleConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.OverflowWrap.class), new OverflowWrapConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.BreakType.class), new BreakTypeConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Appearance.class), new AppearanceConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.FontSizeAdjust.class), new FontSizeAdjustConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ZOrder.class), new ZOrderConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.WindowTarget.class), new WindowTargetConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ActionTarget.class), new ActionTargetConverter());
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ScrollBehavior.class), new ScrollBehaviorConverter());
            // Last registration. A type that is not listed in this block has no converter, so
            // getHandler and lookupHandler return null for it. Adding a new value type means
            // adding a put here, because nothing else fills the table and it is never rebuilt once
            // non-null.
            handlers.put(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.enums.TypeHelper.typeOf(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.Resize.class), new ResizeConverter());
        }
        // Returns the live table, not a copy, and the get in each caller runs after this method
        // has released the lock. That works for the shown code because the table is no longer
        // changed once built, and Hashtable.get synchronizes on the table itself.
        return handlers;
    }
}
