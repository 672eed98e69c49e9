// Stand-in for the Slides engine's SlideCollection (internal.c.a.s.SlideCollection).
// Backed by the slides of the POI slide show held by the Presentation stand-in.
package com.belvovio.merger.internal.c.a.s;

public class SlideCollection {
    private final Presentation owner;

    SlideCollection(Presentation owner) {
        this.owner = owner;
    }

    public int size() {
        return owner.show().getSlides().size();
    }

    public ISlide get_Item(int index) {
        return new Slide(owner, owner.show().getSlides().get(index));
    }

    public void removeAt(int index) {
        owner.removeSlide(index);
    }

    /** Moves a slide of this presentation to the given position. */
    public void reorder(int index, ISlide slide) {
        owner.moveSlide(owner.indexOf((Slide) slide), index);
    }

    /** Appends a copy of the slide (from this or another presentation) and returns it. */
    public ISlide addClone(ISlide sourceSlide) {
        return owner.addClone((Slide) sourceSlide);
    }
}
