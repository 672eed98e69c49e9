/*
 * Serves as the base of SVG data values and keeps their detached, observer-suppressed and
 * read-only state as bits in one Node.Flags object. A new value starts detached. asReadOnly
 * produces a read-only copy through the subclass's deepClone and leaves the original writable.
 * notifyPropertyChanged forwards change notices to DOMObject.Notifier unless this object's
 * suppressed bit is set, which ObserverSuppressScope can toggle. dispose runs the overridable
 * dispose(boolean) hook and then suppresses finalization.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.translation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.translation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.translation.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.translation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.translation.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.translation.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.translation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.GC;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@Api
@AbstractMarker
@Exported
@DocReference(matched = true, matchKind = "origin", altId = "", orderedId = "", shortId = "", truncatedId = "", id = "T:Aspose.Html.Dom.Svg.DataTypes.SVGValueType")
public abstract class SVGValueType extends DOMObject implements Disposable {
    /**
     * Set up at declaration, so it already exists when the constructor body sets the detached bit.
     * All three state getters read from it.
     */
    @ApiType
    @DocReference(id = "F:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.flags")
    public Node.Flags flags = new Node.Flags();

    /**
     * Returns true from construction until setDetached(false) is called, because the constructor
     * sets this bit.
     */
    @PropertyMarker
    @ApiType
    @DocReference(id = "P:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.IsDetached")
    public final boolean isDetached() {
        return flags.has(Node.Flags.DETACHED);
    }

    @PropertyMarker
    @ApiType
    @DocReference(id = "P:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.IsDetached")
    public final void setDetached(boolean value) {
        flags.set(Node.Flags.DETACHED, value);
    }

    /**
     * notifyPropertyChanged checks this bit, and while it is true, change notices are returned
     * from early instead of being sent.
     */
    @PropertyMarker
    @ApiType
    @DocReference(id = "P:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.IsObserverSuppressed")
    public final boolean isObserverSuppressed() {
        return flags.has(Node.Flags.OBSERVER_SUPPRESSED);
    }

    @PropertyMarker
    @ApiType
    @DocReference(id = "P:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.IsObserverSuppressed")
    public final void setObserverSuppressed(boolean value) {
        flags.set(Node.Flags.OBSERVER_SUPPRESSED, value);
    }

    /**
     * No setter exists for this bit, and the one place this file sets it is on the copy made by
     * asReadOnly.
     */
    @PropertyMarker
    @ApiType
    @DocReference(id = "P:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.IsReadOnly")
    public final boolean isReadOnly() {
        return flags.has(Node.Flags.READ_ONLY);
    }

    /**
     * Marks every new value as detached before any subclass constructor body runs.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DisposeMarker
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", altId = "", orderedId = "", shortId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.#ctor", truncatedId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.#ctor", id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.#ctor()")
    protected SVGValueType() {
        flags.set(Node.Flags.DETACHED, true);
    }

    @ApiType
    @ApiNotes
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.AsReadOnly()")
    public SVGValueType asReadOnly() {
        // Works on a clone, so the read-only bit is never set on this object itself.
        SVGValueType copy = (SVGValueType) deepClone();
        copy.flags.set(Node.Flags.READ_ONLY, true);
        return copy;
    }

    /**
     * Subclasses return the copy. asReadOnly casts the result to SVGValueType, so any other return
     * type makes that cast fail.
     */
    @AbstractMarker
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.Clone()")
    public abstract Object deepClone();

    @Override
    @Api
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", altId = "", orderedId = "", shortId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.Dispose", truncatedId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.Dispose", id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.Dispose()")
    public final void dispose() {
        // The hook runs with true first, and only after it returns is finalization suppressed for
        // this object.
        dispose(true);
        GC.suppressFinalize(this);
    }

    /**
     * Empty by default. Subclasses override it to release resources, and it receives true when
     * reached through dispose().
     */
    @Api
    @DisposeMarker
    @ApiNotes
    @DocReference(matched = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", altId = "", orderedId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.Dispose(#1)", shortId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.Dispose", truncatedId = "", id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.Dispose(bool)")
    protected void dispose(boolean disposing) {
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGValueType.NotifyPropertyChanged(SVGValueType,string)")
    public final void notifyPropertyChanged(SVGValueType value, String propertyName) {
        // Tests this object's flag, not the flag of the value argument.
        if (isObserverSuppressed()) {
            return;
        }
        // Passes value and propertyName through unchanged, with no null check on either here.
        DOMObject.Notifier.propertyChanged(value, propertyName);
    }
}
