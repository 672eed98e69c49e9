/*
 * Base for shading-pattern colors: it holds the Shading object and the resource name (patternKey)
 * under which it is registered. The lookup constructors find the named entry in the page resources
 * and convert it to a dictionary. When direct conversion gives null, they resolve the entry
 * through PdfFactory. They then wrap the dictionary in a Shading and throw if its shading type
 * differs from the number the subclass passed. Subclasses that create new shadings use the
 * no-argument constructor, then call setShading and assign patternKey themselves.
 */
package com.belvovio.merger.internal.c.a.pd.internal.shading;

import com.belvovio.merger.internal.c.a.pd.internal.content.Page;
import com.belvovio.merger.internal.c.a.pd.internal.factory.PdfFactory;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.FormattingContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfResourceDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.patterns.Shading;

/**
 * Represents shading pattern colors.
 */
public abstract class ShadingPattern extends ComponentColor {

    /**
     * Null until a constructor assigns it; getResources wraps whatever value is here.
     */
    protected PdfName patternKey;
    private Shading shading;

    /**
     * Leaves shading and patternKey null; the subclass must call setShading and set patternKey
     * itself.
     */
    protected ShadingPattern() {
    }
    
    protected ShadingPattern(FormattingContext formatting, PdfName patternKey, int iShadingType) {
        PdfResourceDictionary shadings = formatting.getOwner().getPage().getPatterns();
        // Only the page's pattern resources are searched here, unlike the Page constructor, which
        // also falls back to shading resources.
        if (shadings == null || !shadings.containsKey(patternKey)) {
            throw new ArgumentException("patternName: Unknown pattern");
        }
        PdfDictionary shadingResult = shadings.get(patternKey).toDictionary();
        // A null from toDictionary falls back to resolveDictionary, which gets the context's root
        // object and the raw resource entry.
        if (shadingResult == null){
            shadingResult = PdfFactory.resolveDictionary(formatting, formatting.getContext().getRoot(), 0, shadings.get(patternKey));
        }
        setShading(new Shading(shadingResult));
        // The type is checked only after setShading, so the subclass's expected number (for
        // example 3 or 5) is compared against the loaded definition.
        if (getShading().getDefinition().getShadingType() != iShadingType) {
            throw new ArgumentException("patternName: invalid shading type");
        }
        this.patternKey = patternKey;
    }

    protected ShadingPattern(Page page, PdfName patternKey, int iShadingType) {
        // Prefers Patterns when it contains the key, else Shadings when that contains it, else
        // null. For example, a key present in both is taken from Patterns.
        PdfResourceDictionary shadings = page.getPatterns() != null && page.getPatterns().containsKey(patternKey) ? page.getPatterns() : (page.getShadings() != null && page.getShadings().containsKey(patternKey)  ? page.getShadings() : null);

        // The selection above already ensured the key is present, so this throws exactly when
        // neither dictionary holds the key.
        if (shadings == null || !shadings.containsKey(patternKey)) {
            throw new ArgumentException("patternName: Unknown pattern");
        }

        PdfDictionary shadingResult = shadings.get(patternKey).toDictionary();
        if (shadingResult == null){
            shadingResult = PdfFactory.resolveDictionary(page, page.getContext().getRoot(), 0, shadings.get(patternKey));
        }
        setShading(new Shading(shadingResult));
        if (getShading().getDefinition().getShadingType() != iShadingType) {
            throw new ArgumentException("patternName: invalid shading type");
        }
        this.patternKey = patternKey;
    }

    public Shading getShading() {
        return shading;
    }

    /**
     * Package-private, so only classes in this package can replace the shading.
     */
    void setShading(Shading shading) {
        this.shading = shading;
    }

    public abstract int getShadingType();
    public PdfName getPatternKey() {
        return patternKey;
    }

    @Override
    public IGenericList<PdfObject> getResources() {
        // The resource list holds only the pattern key, never the shading dictionary.
        return ArrayUtil.asList(new PdfObject[] { patternKey });
    }

    @Override
    protected double[] getRange() {
        // Returns a new empty array on each call, because a shading pattern has no numeric
        // component ranges.
        return new double[0];
    }

    @Override
    public int getType() {
        return 512;
    }
}
