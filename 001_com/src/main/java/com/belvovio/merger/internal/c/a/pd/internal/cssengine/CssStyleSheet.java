/*
 * Models one CSS style sheet held by a CSS engine. It stores the engine and owning element given
 * to its constructor, a rule list, media, a namespace manager and descriptive properties such as
 * href and title, and exposes them through the style sheet interfaces. Rules enter only through
 * replaceRules, which swaps in a new namespace manager, empties the list and re-parents each
 * incoming rule to this sheet; deleteRule removes rules by index and insertRule is unsupported.
 * The ready state is a bit in a per-sheet Flags set, while disabled is a separate field, and
 * toString hands the whole sheet to CssSerializer.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssengine;

import com.belvovio.merger.internal.c.a.pd.internal.css.serializer.CssSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRuleList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IMediaList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.flags.FlagSet;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.xml.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNamespaceManager;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Getters return the field objects themselves, so changes made through the returned rule list or
 * media list show up in this sheet.
 */
@ApiType
@DocReference(name="T:Aspose.Html.Dom.Css.Engine.CSSStyleSheet")
public class CssStyleSheet extends DOMObject implements AumlSemicolonEntityName
{
    /**
     * Backs getDisabled and setDisabled; neither accessor reads or writes the DISABLED bit in
     * flags.
     */
    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.disabled")
    private boolean disabled;

    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.engine")
    private CSSEngine engine;

    /**
     * Public and created per instance; isReady and setReady go through its STYLE_SHEET_READY bit,
     * and other code can set the remaining bits directly.
     */
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.flags")
    @Exported
    public Flags flags = new Flags();

    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.href")
    private String href;

    /**
     * Created once per sheet and never reassigned here, so getMedia always returns this same
     * object.
     */
    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.media")
    private IMediaList media = new PenAlignment();

    /**
     * Used only to build the initial namespaceManager; once replaceRules swaps the manager, this
     * table no longer backs it.
     */
    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.nameTable")
    private NameTable nameTable = new NameTable();

    /**
     * Field initializers run in declaration order, so nameTable is already set when this manager
     * is built; moving this field above nameTable would pass null.
     */
    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.namespaceManager")
    private XmlNamespaceManager namespaceManager = new XmlNamespaceManager(nameTable);

    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.ownerNode")
    private Element ownerNode;

    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.ownerRule")
    private ICSSRule ownerRule;

    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.parentStyleSheet")
    private ICSSStyleSheet parentStyleSheet;

    /**
     * Holds the sheet's rules in order; replaceRules refills this object in place rather than
     * replacing it, so a list obtained earlier from getCSSRules stays current.
     */
    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.ruleList")
    private HatchStyle ruleList = new HatchStyle();

    @Internal2
    @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.title")
    private String title;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.CSSRules")
    public final ICSSRuleList getCSSRules()
    {
        return ruleList;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Disabled")
    public final boolean getDisabled()
    {
        // Returns the field, not the DISABLED flag bit, so setting that bit through flags does not
        // change this result.
        return disabled;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Disabled")
    public final void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Engine")
    public final CSSEngine getEngine()
    {
        return engine;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Href")
    public final String getHref()
    {
        return href;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Href")
    public final void setHref(String value)
    {
        href = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.IsReady")
    public final boolean isReady()
    {
        return flags.get(Flags.STYLE_SHEET_READY);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.IsReady")
    public final void setReady(boolean value)
    {
        flags.set(Flags.STYLE_SHEET_READY, value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Media")
    public final IMediaList getMedia()
    {
        return media;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.NamespaceManager")
    public final XmlNamespaceManager getNamespaceManager()
    {
        // Returns whichever manager was last passed to replaceRules, or the one built at
        // construction if replaceRules has not run.
        return namespaceManager;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.OwnerNode")
    public final Node getOwnerNode()
    {
        // Returns the Element given to the constructor, typed as Node; there is no setter, so it
        // stays fixed for the sheet's life.
        return ownerNode;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.OwnerRule")
    public final ICSSRule getOwnerRule()
    {
        return ownerRule;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.OwnerRule")
    public final void setOwnerRule(ICSSRule value)
    {
        ownerRule = value;
    }

    /**
     * Gets the parent style sheet.
     */
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.ParentStyleSheet")
    public final ICSSStyleSheet getParentSheet()
    {
        return parentStyleSheet;
    }

    /**
     * Sets the parent style sheet.
     */
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.ParentStyleSheet")
    public final void setParentStyleSheet(ICSSStyleSheet value)
    {
        parentStyleSheet = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Title")
    public final String getTitle()
    {
        return title;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Title")
    public final void setTitle(String value)
    {
        title = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Type")
    public final String getType()
    {
        // Constant MIME type that does not depend on href or on the rules.
        return "text/css";
    }

    @Exported
    @DocReference(name="M:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.#ctor(CSSEngine,Element)")
    public CssStyleSheet(CSSEngine engine, Element owner)
    {
        // No null checks: both arguments are stored as given, and getEngine and getOwnerNode
        // return them unchanged.
        this.engine = engine;
        ownerNode = owner;
    }

    @Override
    @Exported
    @DocReference(name="M:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.DeleteRule(int)")
    public final void deleteRule(int index)
    {
        // Delegates to removeAt on the rule list, which does any index checking; the removed
        // rule's parent link is left as it was.
        ruleList.removeAt(index);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name="M:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.GetPlatformType()")
    public SystemType getPlatformType()
    {
        // Reports the interface type ICSSStyleSheet rather than this class, so type queries
        // through SystemType see the interface.
        return TypeCast.typeOf(ICSSStyleSheet.class);
    }

    @Override
    @Exported
    @DocReference(name="M:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.InsertRule(string,int)")
    public final long insertRule(String cssText, int index)
    {
        // Always throws; rules can be added only in bulk through replaceRules.
        throw new NotSupportedException3();
    }

    @Exported
    @DocReference(name="M:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.ReplaceRules(CSSRuleList,XmlNamespaceManager)")
    public final void replaceRules(HatchStyle list, XmlNamespaceManager manager)
    {
        // The manager is replaced before any rule is copied, so if a cast fails partway the sheet
        // keeps the new manager plus only the rules added before the failure.
        namespaceManager = manager;
        ruleList.clear();

        Iterator iterator = list.iterator();
        try
        {
            while (iterator.hasNext())
            {
                // Each element must be a CSSRule, or the cast throws ClassCastException; setParent
                // is called with this sheet and null before the rule is added, so for a list of
                // three rules the loop runs three times and ruleList ends with them in iteration
                // order.
                CSSRule rule = (CSSRule) iterator.next();
                rule.setParent(this, null);
                ruleList.add(rule);
            }
        }
        finally
        {
            // The iterator may hold resources that need releasing
            if (TypeCast.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    @Exported
    @DocReference(name="M:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.SetHref(string)")
    public final void assignHref(String value)
    {
        // Same effect as setHref; this interface method just forwards to it.
        setHref(value);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name="M:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.ToString()")
    public String toString()
    {
        // The string form is whatever CssSerializer produces for this sheet, not a field of its
        // own.
        return CssSerializer.serializeToString(this);
    }

    /**
     * Gets the parent style sheet.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.ParentStyleSheet")
    public IStyleSheet getParentStyleSheet()
    {
        // Same object as getParentSheet, returned under the wider IStyleSheet type the overridden
        // method declares.
        return getParentSheet();
    }

    @Exported
    @DocReference(name="T:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Flags")
    public static class Flags extends FlagSet
    {
        @Constant
        @Exported
        @Static
        @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Flags.ALTERNATE")
        public static final int ALTERNATE;

        @Constant
        @Exported
        @Static
        @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Flags.DISABLED")
        public static final int DISABLED;

        @Constant
        @Exported
        @Static
        @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Flags.ORIGIN_CLEAN")
        public static final int ORIGIN_CLEAN;

        @Constant
        @Exported
        @Static
        @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Flags.STYLE_SHEET_READY")
        public static final int STYLE_SHEET_READY;

        /**
         * Null until the static block below finishes; after that every Flags instance reads the
         * same table through getNames.
         */
        @Constant
        @DisposeMarker
        @Static
        @DocReference(name="F:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Flags.names")
        protected static AtomicReference<FlagSet.FlagNames> names = new AtomicReference<FlagSet.FlagNames>((FlagSet.FlagNames) null);

        static
        {
            // Indices follow the add order, not declaration order: ORIGIN_CLEAN is registered
            // second and DISABLED third although they are declared the other way round, so
            // reordering these calls changes the stored values.
            FlagSet.FlagNames table = new FlagSet.FlagNames();
            ALTERNATE = table.add("ALTERNATE");
            ORIGIN_CLEAN = table.add("ORIGIN_CLEAN");
            DISABLED = table.add("DISABLED");
            STYLE_SHEET_READY = table.add("STYLE_SHEET_READY");
            // Published only after all four names are added, so getNames returns the complete
            // table.
            names.set(table);
        }

        @Override
        @ApiOverride
        @DisposeMarker
        @DocReference(name="M:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Flags.GetNames()")
        protected FlagSet.FlagNames getNames()
        {
            // Returns the class-wide table shared by every instance, not a per-instance copy.
            return names.get();
        }

        @Exported
        @DocReference(name="M:Aspose.Html.Dom.Css.Engine.CSSStyleSheet.Flags.#ctor()")
        public Flags()
        {
        }
    }

}
