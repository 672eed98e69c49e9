/*
 * Keeps effect data in step with a local source component, and refreshes when that source, the
 * cached effective base for the type, the resolved color format or the owning slide's theme
 * changes. Subclasses decide equality through isSameAs and apply local data through
 * applyLocalData. updateFrom runs the refresh and then calls applyToSlide with the resolved color.
 * Versions are held in longs as unsigned 32-bit values, and every comparison masks them to the low
 * 32 bits.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectUtils;

abstract class EffectBase<TLocalData, TEffectiveData extends EffectBase<TLocalData, TEffectiveData>>
        implements IEffectEffectiveData, IEffectSource, IVersionProvider {
    private Class<TLocalData> localDataType;
    /**
     * Used by equals to turn away objects that do not convert to the effective type before
     * isSameAs runs.
     */
    private Class<TEffectiveData> effectiveDataType;
    /**
     * Set once from the constructor argument; while it is null, updateFrom throws
     * ArgumentNullException instead of refreshing.
     */
    private final VersionedComponent sourceData;
    ColorFormat format;
    /**
     * Combined version from the last updateFrom. It starts with all 32 bits set, so the first
     * refresh applies local data unless the computed sum also equals that value.
     */
    long version;
    /**
     * Theme version seen on the last refresh; it starts at 0.
     */
    private long themeVersion;

    EffectBase(TLocalData sourceData, Class<TLocalData> cls, Class<TEffectiveData> cls2) {
        this.localDataType = cls;
        this.effectiveDataType = cls2;
        // The cast requires the local data to be a VersionedComponent or null; any other type
        // fails construction with ClassCastException.
        this.sourceData = (VersionedComponent) sourceData;
        this.version = 4294967295L;
    }

    @Override
    public String getCacheKey() {
        // The key is the concrete class's full name, so every instance of one subclass shares a
        // single cache key.
        return ObjectUtils.typeOf(this)
                .getFullName();
    }

    static IBaseSlide getSlideOf(VersionedComponent sourceData) {
        if (sourceData == null) {
            return null;
        }
        // Returns null when the source has no parent or the parent is not a slide component.
        ISlideComponent component = ObjectConverter.tryCast(sourceData.getParent_IPresentationComponent(),
                ISlideComponent.class);
        return component != null ? component.getSlide() : null;
    }

    @Override
    public final long getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        // All instances hash alike, so hash-based containers tell them apart only through equals.
        return 23454;
    }

    @Override
    public final boolean equals(Object obj) {
        // An object that does not convert to the effective type yields null here and compares
        // unequal.
        TEffectiveData tEffectiveData = (TEffectiveData) ObjectConverter.tryCast(obj, this.effectiveDataType);
        return tEffectiveData != null && isSameAs(tEffectiveData);
    }

    abstract boolean isSameAs(TEffectiveData tEffectiveData);

    abstract void applyLocalData(FillFormatBase fillFormatBase, TLocalData tLocalData);

    @Override
    public void applyToSlide(IBaseSlide iBaseSlide, SlideColorInfo colorInfo) {
    }

    final void updateFrom(Class<TEffectiveData> cls) {
        boolean localChanged = false;
        if (this.sourceData != null) {
            boolean colorChanged;
            boolean themeChanged = false;
            // The effective base for this type must be cached; a missing entry aborts the update
            // before any state changes.
            EffectBase effectBase = (EffectBase) EffectiveDataCache.get(cls);
            if (effectBase == null) {
                throw new RuntimeException("Cannot get value from the cache.");
            }
            // Versions are compared as unsigned 32-bit values.
            long newVersion = (4294967295L & this.sourceData.getVersion()) + (effectBase.version & 4294967295L);
            newVersion &= 4294967295L;
            if ((4294967295L & newVersion) != (this.version & 4294967295L)) {
                localChanged = true;
            }
            if (localChanged) {
                applyLocalData(effectBase, (TLocalData) this.sourceData);
            }
            ColorFormat resolvedFormat = ColorFormatResolver.resolve(this.sourceData);
            // A missing format, or one whose color type is -1, falls back to the cached base's
            // format.
            if (resolvedFormat == null || resolvedFormat.getColorType() == -1) {
                resolvedFormat = effectBase.format;
            }
            if (isVersionChanged(resolvedFormat, this.format)) {
                colorChanged = true;
            } else {
                colorChanged = false;
            }
            this.format = resolvedFormat;
            IBaseSlide slideOf = getSlideOf(this.sourceData);
            if (slideOf != null) {
                // Only the theme's version is compared, and it is remembered for the next refresh.
                long themeEffectiveVersion = ((IVersionProvider) slideOf.createThemeEffective()).getVersion();
                if ((4294967295L & this.themeVersion) != (4294967295L & themeEffectiveVersion)) {
                    themeChanged = true;
                }
                this.themeVersion = themeEffectiveVersion;
            }
            // The slide callback runs only when something changed, but the new version is stored
            // in either case.
            if (localChanged || colorChanged || themeChanged) {
                SlideColorInfo colorInfo;
                IBaseSlide iBaseSlide = slideOf;
                if (this.format != null) {
                    // Without a format the slide receives SlideColorInfo.EMPTY rather than a
                    // resolved color.
                    colorInfo = new SlideColorInfo(this.format.resolveColor(slideOf), this.format);
                } else {
                    colorInfo = SlideColorInfo.EMPTY;
                }
                applyToSlide(iBaseSlide, colorInfo);
            }
            this.version = newVersion;
            return;
        }
        throw new ArgumentNullException();
    }

    static boolean isVersionChanged(VersionedComponent sourceData, VersionedComponent sourceData2) {
        boolean changed = false;
        // Both null counts as unchanged; exactly one null, or two distinct objects, counts as
        // changed.
        if (sourceData2 != null || sourceData != null) {
            if (sourceData2 == sourceData) {
                changed = sourceData2.getVersion() != sourceData.getVersion();
            } else {
                changed = true;
            }
        }
        return changed;
    }
}
