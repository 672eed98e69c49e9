/*
 * Presents the option elements under one parent element as a list of OptionElement wrappers. Count
 * and indexing read a LiveHTMLCollection given at construction, while add and remove change the
 * parent element's children through the DOM. A map keyed by the underlying element caches one
 * wrapper per option, so indexing, iteration and add all hand back the same OptionElement object
 * for the same element. The nested enumerator walks the live collection and wraps each element
 * through that same cache.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.LiveHTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.IndexerMetadata;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;

/**
 * Represents a collection of OPTION elements.
 */
@Api
@Exported
@DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "T:Aspose.Html.Forms.OptionCollection")
public class OptionCollection implements GenericList<OptionElement> {
    /**
     * Maps each underlying element to its wrapper. Entries are added lazily by getOrCreate and
     * dropped only by remove, so an option taken out of the DOM by other means keeps its entry.
     */
    @InternalMember
    @DocReference(memberId = "F:Aspose.Html.Forms.OptionCollection._options")
    private Dictionary2<HTMLElement, OptionElement> _options;

    /**
     * The element whose children add and remove change; new options are created from its owner
     * document.
     */
    @InternalMember
    @DocReference(memberId = "F:Aspose.Html.Forms.OptionCollection._parentElement")
    private HTMLElement _parentElement;
    /**
     * Source for Count, indexing and iteration; this class never adds to or removes from it
     * directly.
     */
    @InternalMember
    @DocReference(memberId = "F:Aspose.Html.Forms.OptionCollection.optionCollection")
    private LiveHTMLCollection optionCollection;

    /**
     * Gets the count of the elements.
     *
     */
    @PropertyMarker
    @Api
    @Exported
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "P:Aspose.Html.Forms.OptionCollection.Count")
    public final int getCount() {
        // The count comes from the live collection, not from the wrapper cache, so it includes
        // options that have never been wrapped.
        return optionCollection.getLength();
    }

    /**
     * Gets the element with the specified index.
     *
     */
    @Exported
    @DocReference(memberId = "I:Aspose.Html.Forms.OptionCollection.Index")
    @IndexerMetadata
    public final OptionElement get_Item(int index) {
        // When the cast gives null there is no usable element at this index, and
        // ExceptionHelper.throwIndexSizeError is called rather than returning null.
        HTMLElement element = TypeCast.cast(optionCollection.get_Item(index), HTMLElement.class);
        if (element == null) {
            ExceptionHelper.throwIndexSizeError();
        }

        // The wrapper comes from the cache, so asking twice for index 0 returns the same
        // OptionElement as long as the same element sits there.
        return getOrCreate(element);
    }

    /**
     * Initialize the instance of the OptionCollection class.
     */
    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Forms.OptionCollection.#ctor(HTMLElement,LiveHTMLCollection)")
    OptionCollection(HTMLElement parentElement, LiveHTMLCollection optionCollection) {
        // The cache starts empty; a wrapper is made only when its element is first reached.
        _options = new Dictionary2<HTMLElement, OptionElement>();
        _parentElement = parentElement;
        this.optionCollection = optionCollection;
    }

    /**
     * Creates a new OPTION element in collection.
     */
    @Api
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", exactMatchId = "", orderMatchId = "", noParamsMatchId = "M:Aspose.Html.Forms.OptionCollection.Add", truncatedParamsMatchId = "M:Aspose.Html.Forms.OptionCollection.Add", memberId = "M:Aspose.Html.Forms.OptionCollection.Add()")
    public final OptionElement add() {
        // The cast relies on createElement returning an HTMLOptionElement for the tag name option.
        HTMLOptionElement opt = (HTMLOptionElement) _parentElement.getOwnerDocument().createElement("option");
        // Appending puts the new option last among the parent's children. Count and indexing see
        // it only through optionCollection, not through the cache.
        _parentElement.appendChild(opt);

        // Wrapping the new element here stores it in the cache, so a later get_Item for its index
        // returns this same object.
        return getOrCreate(opt);
    }

    /**
     * Returns an enumerator that iterates through the OptionCollection.
     *
     * @return An enumerator that can be used to iterate through the OptionCollection.
     */
    @Override
    @Api
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", exactMatchId = "", orderMatchId = "", noParamsMatchId = "M:Aspose.Html.Forms.OptionCollection.GetEnumerator", truncatedParamsMatchId = "M:Aspose.Html.Forms.OptionCollection.GetEnumerator", memberId = "M:Aspose.Html.Forms.OptionCollection.GetEnumerator()")
    public final ElementEnumerator<OptionElement> iterator() {
        // Each call makes a fresh enumerator over the live collection that shares this
        // collection's cache.
        return new OptionsEnumerator(this);
    }

    /**
     * Returns the cached wrapper for element, creating and storing one on first use. The cast to
     * HTMLOptionElement throws ClassCastException for any other element type, so the live
     * collection must yield only option elements.
     */
    @InternalMember
    @DocReference(memberId = "M:Aspose.Html.Forms.OptionCollection.GetOrCreate(HTMLElement)")
    private OptionElement getOrCreate(HTMLElement element) {
        if (!_options.containsKey(element)) {
            _options.addItem(element, new OptionElement((HTMLOptionElement) element));
        }

        return _options.get_Item(element);
    }

    /**
     * Removes the option element from collection.
     *
     * @param optionElement The option element to remove.
     */
    @Api
    @Exported
    @DocReference(matched = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", exactMatchId = "", orderMatchId = "M:Aspose.Html.Forms.OptionCollection.Remove(#1)", noParamsMatchId = "M:Aspose.Html.Forms.OptionCollection.Remove", truncatedParamsMatchId = "M:Aspose.Html.Forms.OptionCollection.Remove(OptionElement)", memberId = "M:Aspose.Html.Forms.OptionCollection.Remove(OptionElement)")
    public final void remove(OptionElement optionElement) {

        // The DOM removal happens first, and its return value serves as the cache key, so the
        // entry dropped is the one for the element that actually left the parent.
        HTMLOptionElement removedEl = (HTMLOptionElement) _parentElement.removeChild(optionElement.getHtmlElement());
        _options.removeItemByKey(removedEl);
    }

    /**
     * Private enumerator.
     */
    @DocReference(memberId = "T:Aspose.Html.Forms.OptionCollection.OptionsEnumerator")
    @InternalMember
    private static class OptionsEnumerator implements ElementEnumerator {
        /**
         * Underlying iterator over the live collection's elements.
         */
        @InternalMember
        @DocReference(memberId = "F:Aspose.Html.Forms.OptionCollection.OptionsEnumerator.enumerator")
        private ElementEnumerator<Element> enumerator;

        /**
         * The owning collection, kept so that wrappers come from its cache through getOrCreate.
         */
        @InternalMember
        @DocReference(memberId = "F:Aspose.Html.Forms.OptionCollection.OptionsEnumerator.options")
        private OptionCollection options;

        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Html.Forms.OptionCollection.OptionsEnumerator.Current")
        public final OptionElement getCurrent() {
            // Each call advances the underlying iterator by calling next, so it returns a
            // different element every time and must be called once per successful hasNext.
            return options.getOrCreate((HTMLElement) enumerator.next());
        }

        /**
         * Initialize the class instance.
         */
        @Exported
        @DocReference(memberId = "M:Aspose.Html.Forms.OptionCollection.OptionsEnumerator.#ctor(OptionCollection)")
        public OptionsEnumerator(OptionCollection options) {
            this.options = options;
            // The iterator is taken at construction, so iteration starts from the first option in
            // the live collection.
            enumerator = options.optionCollection.iterator();
        }

        /**
         * Releases all resources used by the enumerator instance.
         */
        @Override
        @Exported
        @DocReference(memberId = "M:Aspose.Html.Forms.OptionCollection.OptionsEnumerator.Dispose()")
        public final void dispose() {
            // Disposal, like hasNext and reset below, is passed straight to the underlying
            // iterator.
            enumerator.dispose();
        }

        /**
         * Advances the enumerator to the next element of the collection.
         */
        @Override
        @Exported
        @DocReference(memberId = "M:Aspose.Html.Forms.OptionCollection.OptionsEnumerator.MoveNext()")
        public final boolean hasNext() {
            return enumerator.hasNext();
        }

        /**
         * Sets the enumerator to its initial position, 
         * which is before the first element in the collection.
         */
        @Override
        @Exported
        @DocReference(memberId = "M:Aspose.Html.Forms.OptionCollection.OptionsEnumerator.Reset()")
        public final void reset() {
            // After a reset the next getCurrent starts again from the first element, and the
            // wrappers still come from the same cache.
            enumerator.reset();
        }

        @Override
        public void remove() {
            // Removal through the enumerator is not supported; OptionCollection.remove is the way
            // to take an option out.
            throw new UnsupportedOperationException();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(memberId = "P:Aspose.Html.Forms.OptionCollection.OptionsEnumerator.Current")
        public Object next() {
            // Returns what getCurrent yields, so each call to next also advances the iteration.
            return getCurrent();
        }

    }

}
