/*
 * Builds and links the presentation object for one slide record during deserialization. The
 * constructor reads the persist atom, looks up the slide's container in the shared context `a4`,
 * and sorts it into a kind code `nb` from 0 to 7. It then registers the slide with the context and
 * picks up its first drawing records. Links to other slides are kept in `nq` under small integer
 * keys; `a4()` fills them at most once, and for kinds 4 and up it already runs inside the
 * constructor. `nb()` creates the master, layout, slide, notes or handout object lazily, and on
 * the way it may force linked slides to create theirs through their own `nb()`.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.Collections.Generic.SortedList;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.s.exceptions.NullReferenceException;
import com.belvovio.merger.internal.c.a.s.internal.tm.qf;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;

import java.util.Iterator;

final class pky {
    private boolean rg;
    private boolean xd;
    private boolean gr_3;
    /**
     * Deserialization context given to the constructor. It is shared with other slides and holds
     * the container lookup, the slide registrations, the `qz()` map of slides and the shape-id
     * map.
     */
    private ixa a4;
    /**
     * Created in `m9()` from `a4.is()` and returned by `c7()`, not by `vr()`.
     */
    private okc vr;
    private com.belvovio.merger.internal.c.a.s.internal.tm.xf c7;
    /**
     * Key read from the persist atom in `gx()`. `m9()` uses it to fetch the container, and `qz()`
     * uses it to fetch this slide's records.
     */
    private long ly = 0;
    /**
     * Persist atom's parent list. Its `zv()` value picks the kind in `n9()` and decides in `n1()`
     * whether the slide object gets a value assigned.
     */
    private com.belvovio.merger.internal.c.a.s.internal.tm.vg ih;
    private List<com.belvovio.merger.internal.c.a.s.internal.tm.ny> i7;
    private com.belvovio.merger.internal.c.a.s.internal.tm.a4 er;
    private com.belvovio.merger.internal.c.a.s.internal.tm.gr h6;
    /**
     * Presentation object built lazily by `nb()`. While `rg(BaseSlide)` has swapped in a temporary
     * slide, the built object is parked in `yu`.
     */
    private BaseSlide jy;
    /**
     * Kind code. `n9()` sets it and `a4()` may change it to 1 or 2. `n1()` makes a `MasterSlide`
     * for 0 and 1 (added to the masters) and for 2 (not added), a `LayoutSlide` for 3, a `Slide`
     * for 4, a `MasterNotesSlide` for 5, a `NotesSlide` for 6 and a `MasterHandoutSlide` for 7.
     */
    private int nb;
    private com.belvovio.merger.internal.c.a.s.internal.tm.n2 lz;
    /**
     * Nine level-style slots. In `rg()`, a style's `ih()` value indexes another slot of this same
     * array as its base style.
     */
    private x1b[] is = new x1b[9];
    /**
     * Links to related slides keyed by role. `vs()` reads 0 or 3 as the master and 2 or 1 as the
     * layout source, `ih()` prefers 1 over 0, notes use 4, and a slide gets 6 pointing back to its
     * notes.
     */
    private final IGenericDictionary<Integer, pky> nq = new Dictionary<Integer, pky>();
    private y6z we;
    private xph eu;
    private com.belvovio.merger.internal.c.a.s.internal.tm.al z2;
    private com.belvovio.merger.internal.c.a.s.internal.tm.v6 qz;
    /**
     * Shape records of this slide by id, filled by `rg(sf2)` with the id that is possibly
     * re-assigned there.
     */
    private final Dictionary<Long, sf2> mi = new Dictionary<Long, sf2>();
    /**
     * Shape records returned by `mi()`. Records with no `c7()` value, or with `i6()` equal to 4 or
     * 7, are left out.
     */
    private final List<sf2> i6 = new List<sf2>();
    private final Dictionary<IShape, com.belvovio.merger.internal.c.a.s.internal.tm.xd> kl = new Dictionary<IShape, com.belvovio.merger.internal.c.a.s.internal.tm.xd>();
    private SortedList<Long, sf2> vn = null;
    private glw su;
    private List<Long> rb = null;
    /**
     * Holds the built slide while a temporary one sits in `jy`. Null means no swap is active, and
     * that null state is what blocks nested swaps.
     */
    private BaseSlide yu = null;
    /**
     * Layout slides of this master keyed by an integer index. `vs()` matches the index against
     * `slideInfo.er().gr()`.
     */
    private final SortedList<Integer, LayoutSlide> zv = new SortedList<Integer, LayoutSlide>();
    private com.belvovio.merger.internal.c.a.s.ms.System.mz<Long> xb = new com.belvovio.merger.internal.c.a.s.ms.System.mz<Long>();
    private com.belvovio.merger.internal.c.a.s.ms.System.mz<Long> qk = new com.belvovio.merger.internal.c.a.s.ms.System.mz<Long>();
    /**
     * Count of slides before this one was added, so it is the zero-based position of this slide.
     */
    private int ay;
    /**
     * Set on the first `a4()` call, so that links are added only once even when both the
     * constructor and `rg(SortedList)` trigger it.
     */
    private boolean nu = false;
    /**
     * Counter handed out by `gr()`, starting at 0.
     */
    private int nw_2;
    /**
     * Layout placeholders by type, built by `l4()`. It stays null for kinds other than 4.
     */
    private IGenericDictionary<Byte, Placeholder> qx;

    /**
     * Setup order matters: flags first, then `gx()`, because `m9()` and `n9()` read the `ly` and
     * `ih` fields that `gx()` fills.
     */
    pky(com.belvovio.merger.internal.c.a.s.internal.tm.xf slidePersistAtom, ixa context) {
        this.c7 = slidePersistAtom;
        this.a4 = context;
        rg(false);
        xd(false);
        gr(false);
        this.gx();
        this.m9();
    }

    // Registers a shape record, assigning a fresh id when its id is already taken.
    final void rg(sf2 link) {
        // The id is checked against the context-wide map, so shape ids stay apart from those of
        // other slides registered in the same context.
        long id = link.i7();
        com.belvovio.merger.internal.c.a.s.internal.fo.lz idMap = this.vr().z2();
        // When the id is already taken, a new id comes from the context's `zv()` and is written
        // back into the record before both maps store it.
        if (idMap.containsKey(id)) {
            id = this.vr().zv();
            link.rg(id);
            idMap.addItem(id, link);
        } else {
            idMap.addItem(id, link);
        }
        // The per-slide map is filled for every record, including the kinds that the list below
        // leaves out.
        this.i6().addItem(id, link);
        if (link.c7() == null) {
            return;
        }
        if (link.c7().i6() == 4) {
            return;
        }
        if (link.c7().i6() == 7) {
            return;
        }
        this.i6.addItem(link);
    }

    /**
     * Resolves level-style inheritance. `rbt.xd` runs first, each style not flagged by `i7()` is
     * processed, then `ucz.rg` runs, and finally `e2j.xd` is applied to every non-null slot.
     */
    final void rg() {
        rbt.xd(this);
        for (x1b levelStyle : this.is) {
            if (levelStyle == null) {
                continue;
            }
            if (levelStyle.i7()) {
                continue;
            }
            int baseIndex = levelStyle.ih();
            // The base style gets `rg()` before the level style inherits from it, so the
            // inheritance sees an already processed base. A negative index or an empty slot means
            // there is no base.
            if (baseIndex >= 0 && this.is[baseIndex] != null) {
                x1b baseStyle = this.is[baseIndex];
                baseStyle.rg();
                levelStyle.rg(baseStyle);
            }
            levelStyle.rg();
            levelStyle.xd();
        }
        // Runs only after every slot has been processed in the loop above.
        ucz.rg(this);
        for (x1b levelStyle : this.is) {
            if (levelStyle == null) {
                continue;
            }
            e2j.xd(levelStyle);
        }
    }

    /**
     * Swaps in a temporary slide. A null argument or a swap already in progress is ignored, so
     * only the first swap is kept until `xd()` restores it.
     */
    final void rg(BaseSlide newSlide) {
        if (newSlide == null) {
            return;
        }
        if (this.yu != null) {
            return;
        }
        this.yu = this.jy;
        this.jy = newSlide;
        // Dropping the cached `glw` makes `ay()` rebuild it from the temporary slide.
        this.su = null;
    }

    /**
     * Undoes `rg(BaseSlide)`. Without an active swap it does nothing.
     */
    final void xd() {
        if (this.yu == null) {
            return;
        }
        this.jy = this.yu;
        this.yu = null;
    }

    /**
     * Post-increment: the first call returns 0, the next returns 1, and so on.
     */
    final int gr() {
        return this.nw_2++;
    }

    private void gx() {
        if (this.c7 == null) {
            throw new ArgumentNullException("slidePersistAtom", "Can't deserialize a slide without SlidePersistAtom!");
        }
        // The key read here is used by `m9()` to locate the container.
        this.ly = this.c7.xd();
        this.ih = (com.belvovio.merger.internal.c.a.s.internal.tm.vg) this.c7.nu();
    }

    private void m9() {
        if (this.a4 == null) {
            throw new ArgumentNullException("deserializationContext", "Something is wrong! DeserializationContext is not found!");
        }
        // The first constructor argument is `a4.is()`; the second is passed as null.
        this.vr = new okc(this.a4.is(), null);
        // Container lookup by the persist key. A missing container is rejected because every later
        // step reads it.
        this.er = this.a4.gr().xd(this.ly);
        if (this.er == null) {
            throw new ArgumentOutOfRangeException("Can't recognize a Slide Container!");
        }
        // `lz` holds the drawing data that `rn()` scans for shape records.
        this.lz = this.er.xd().xd();
        if (this.er.a4() != null) {
            this.rb = this.er.a4().xd();
        }
        // Order: `n9()` sets the kind and `h6`, `fx()` registers the slide so others can find it,
        // and `rn()` reads its records. Only then can `a4()` link parents.
        this.n9();
        this.fx();
        this.rn();
        // Kinds 0 to 3 are not linked here. Their `a4()` runs later through a direct call or
        // `rg(SortedList)`.
        if (this.nb >= 4) {
            this.a4();
        }
        // Uses the kind as `n9()` set it, before any change `a4()` might make.
        if (this.rb()) {
            this.a4.xd(this);
        }
    }

    // Derives the slide kind from the parent slide list and the container type.
    private void n9() {
        // Example: parent list 1 gives kind 0 when the low 16 bits of `er.rb()` equal 1016, and
        // kind 3 otherwise. List 255 chooses 5 or 7 from the persist atom's `a4()` value.
        switch (this.ih.zv()) {
            case 0: {
                this.nb = 4;
                break;
            }
            case 1: {
                this.nb = 0;
                if ((this.er.rb() & '\uffff') != 1016) {
                    this.nb = 3;
                    break;
                }
                break;
            }
            case 2: {
                this.nb = 6;
                break;
            }
            case 255: {
                switch ((int) this.c7.a4()) {
                    case 1: {
                        this.nb = 5;
                        break;
                    }
                    case 2: {
                        this.nb = 7;
                        break;
                    }
                    default: {
                        throw new ArgumentOutOfRangeException("Unknown service slide type!");
                    }
                }
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException("Unknown parent SlidesList!");
            }
        }
        // Kinds 0 to 4 must have a `ww` container; `h6` and `qz` come from it.
        if (this.rb()) {
            com.belvovio.merger.internal.c.a.s.internal.tm.ww slideContainer = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.er, com.belvovio.merger.internal.c.a.s.internal.tm.ww.class);
            if (slideContainer == null) {
                throw new NullReferenceException("Wrong type of source SlideContainer!");
            }
            this.h6 = slideContainer.kl();
            this.qz = ((com.belvovio.merger.internal.c.a.s.internal.tm.ww) this.er).eu();
        }
        // Kinds 5 and 6 need an `xr` container. Kind 7 gets no `h6` here.
        if (this.yu()) {
            com.belvovio.merger.internal.c.a.s.internal.tm.xr notesContainer = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.er, com.belvovio.merger.internal.c.a.s.internal.tm.xr.class);
            if (notesContainer == null) {
                throw new NullReferenceException("Wrong type of source NotesContainer!");
            }
            this.h6 = notesContainer.i7();
        }
    }

    // Registers this slide with the deserialization context under each referenced key.
    private void fx() {
        // Only `x9` containers register anything; for other containers this does nothing.
        com.belvovio.merger.internal.c.a.s.internal.tm.x9 container = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.er, com.belvovio.merger.internal.c.a.s.internal.tm.x9.class);
        if (container != null) {
            com.belvovio.merger.internal.c.a.s.internal.tm.kk firstRef = container.mi();
            // Example: if the first reference yields 5, the second yields 9 and `nq()` has keys 0
            // and 2, the calls are `(5, -1)`, `(9, 0)` and `(9, 2)`. Without a second reference
            // the keys go under 5, and with neither reference they go under 0.
            long l = 0;
            if (firstRef != null) {
                l = firstRef.xd();
                // Index -1 marks the entry that `a4()` and `vs()` later read back with
                // `get_Item(-1)` to find the slide registered for this key.
                this.a4.rg(l, -1, this);
            }
            com.belvovio.merger.internal.c.a.s.internal.tm.mu secondRef = container.i6();
            if (secondRef != null) {
                l = secondRef.xd();
            }
            if (container.nq() != null) {
                Iterator iterator = container.nq().getKeys().iterator();
                try {
                    while (iterator.hasNext()) {
                        int index = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(iterator.next(), int.class).intValue();
                        this.a4.rg(l, index, this);
                    }
                } finally {
                    if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }
    }

    /**
     * The list is ignored; this only triggers the one-time linking.
     */
    final void rg(SortedList<Integer, pky> list) {
        this.a4();
    }

    /**
     * Adds parent links to `nq` and for parents of kind 3 and below, `parent.nq` as well. It may
     * change this slide's kind to 1 or 2.
     */
    final void a4() {
        if (this.nu) {
            return;
        }
        this.nu = true;
        if (this.rb()) {
            qf sourceRef = (qf) this.h6;
            // A zero reference means no parent. A parent of kind 3 goes under key 3, and any other
            // parent goes under key 0.
            if ((sourceRef.i7() & 0xFFFFFFFFL) != 0 && this.a4.qz().containsKey(sourceRef.i7())) {
                pky parent = (pky) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.a4.qz().get_Item(Long.valueOf(sourceRef.i7())), pky.class);
                if (parent.jy() == 3) {
                    this.ly().addItem(3, parent);
                } else {
                    this.ly().addItem(0, parent);
                }
            }
        }
        if (this.yu()) {
            com.belvovio.merger.internal.c.a.s.internal.tm.hu sourceHu = (com.belvovio.merger.internal.c.a.s.internal.tm.hu) this.h6;
            if (this.a4.qz().containsKey(sourceHu.ly())) {
                pky parent = (pky) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.a4.qz().get_Item(Long.valueOf(sourceHu.ly())), pky.class);
                // A kind-5 notes master links its parent under key 0. A kind-6 notes slide links
                // its slide under 4 and also gets back-linked from it under 6, which `n1()` later
                // uses to attach notes.
                if (this.jy() == 5) {
                    this.ly().addItem(0, parent);
                } else {
                    this.ly().addItem(4, parent);
                    parent.ly().addItem(6, this);
                }
            }
            // Notes kinds return here, so the container checks below never see them.
            return;
        }
        // Kind 7 must have an `ro` container, or deserialization fails here.
        if (this.zv()) {
            com.belvovio.merger.internal.c.a.s.internal.tm.ro handoutContainer = (com.belvovio.merger.internal.c.a.s.internal.tm.ro) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.er, com.belvovio.merger.internal.c.a.s.internal.tm.ro.class);
            if (handoutContainer == null) {
                throw new NullReferenceException("Wrong type of source HandoutContainer!");
            }
        }
        com.belvovio.merger.internal.c.a.s.internal.tm.x9 container = (com.belvovio.merger.internal.c.a.s.internal.tm.x9) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.er, com.belvovio.merger.internal.c.a.s.internal.tm.x9.class);
        if (container != null) {
            // When the context's `vn()` is true, the second reference is looked up. If the slide
            // registered under -1 for it is a different one, this slide becomes kind 2 with that
            // slide under key 1.
            if (container.i6() != null && this.a4.vn()) {
                long id = container.i6().xd();
                pky parent = (pky) ((ixa.rg) this.a4.mi().get_Item(id)).rg().get_Item(-1);
                if (parent != this) {
                    this.nb = 2;
                    this.ly().addItem(1, parent);
                }
            }
            // A container with `nq()` entries turns this into kind 1 unless the `xd` flag is set
            // or the kind is already 2.
            if (container.nq() != null && !this.qk() && this.nb != 2) {
                this.nb = 1;
            }
        }
        // Each `h4` reference whose key is registered in the context adds a link: `er()` under key
        // 1 and `i6()` under key 2.
        com.belvovio.merger.internal.c.a.s.internal.tm.h4 handoutInfo = (com.belvovio.merger.internal.c.a.s.internal.tm.h4) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.er, com.belvovio.merger.internal.c.a.s.internal.tm.h4.class);
        if (handoutInfo != null) {
            if (handoutInfo.er() != null) {
                long id = handoutInfo.er().xd();
                if (this.a4.mi().containsKey(id)) {
                    pky parent = (pky) ((ixa.rg) this.a4.mi().get_Item(id)).rg().get_Item(-1);
                    this.ly().addItem(1, parent);
                }
            }
            if (handoutInfo.i6() != null) {
                long id = handoutInfo.i6().xd();
                if (this.a4.mi().containsKey(id)) {
                    pky parent = (pky) ((ixa.rg) this.a4.mi().get_Item(id)).rg().get_Item(-1);
                    this.ly().addItem(2, parent);
                }
            }
        }
    }

    /**
     * Builds text styles for a master from the container's entries. Each entry's `c7()` value
     * selects which `TextStyle` field of the master it is bound to.
     */
    private void jm() {
        MasterSlide masterSlide = (MasterSlide) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.jy, MasterSlide.class);
        if (masterSlide == null) {
            return;
        }
        com.belvovio.merger.internal.c.a.s.internal.tm.x9 container = (com.belvovio.merger.internal.c.a.s.internal.tm.x9) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.er, com.belvovio.merger.internal.c.a.s.internal.tm.x9.class);
        if (container == null) {
            return;
        }
        com.belvovio.merger.internal.c.a.s.internal.tm.w1[] styles = container.h6();
        for (int i = 0; i < styles.length; i++) {
            x1b styleEntry = new x1b(styles[i], this);
            switch (styleEntry.c7()) {
                case 0: {
                    styleEntry.rg(masterSlide.ly);
                    break;
                }
                case 1: {
                    styleEntry.rg(masterSlide.ih);
                    break;
                }
                case 2: {
                    styleEntry.rg(masterSlide.i7);
                    break;
                }
                case 4: {
                    styleEntry.rg(masterSlide.jy);
                    break;
                }
                case 5: {
                    styleEntry.rg(masterSlide.h6);
                    break;
                }
                case 6: {
                    styleEntry.rg(masterSlide.er);
                    break;
                }
                // Code 3 and any unlisted code get a fresh `TextStyle` rather than a master field.
                default: {
                    styleEntry.rg(new TextStyle(masterSlide));
                    break;
                }
            }
        }
    }

    // Picks up the first record of each known record type from the drawing records.
    private void rn() {
        // An `sf2` link is built for every `vw` record, even for record types that the switch
        // below does not store.
        Iterator iterator = this.lz.lz().iterator();
        try {
            while (iterator.hasNext()) {
                com.belvovio.merger.internal.c.a.s.internal.tm.gb record = (com.belvovio.merger.internal.c.a.s.internal.tm.gb) iterator.next();
                com.belvovio.merger.internal.c.a.s.internal.tm.vw shapeRecord = (com.belvovio.merger.internal.c.a.s.internal.tm.vw) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(record, com.belvovio.merger.internal.c.a.s.internal.tm.vw.class);
                sf2 link = null;
                if (shapeRecord != null) {
                    link = new sf2(shapeRecord, this);
                }
                // Each of the three record codes keeps only its first match, because every case
                // tests its field for null before storing.
                switch (record.rb()) {
                    case 61443: {
                        if (this.we == null && link != null) {
                            this.we = (y6z) link.vr();
                        }
                        break;
                    }
                    case 61445: {
                        if (this.z2 == null) {
                            this.z2 = (com.belvovio.merger.internal.c.a.s.internal.tm.al) record;
                        }
                        break;
                    }
                    case 61444: {
                        // A 61444 record is kept only when its `a4()` part exists and reports
                        // `ly()` true; otherwise later records of that type are still tried.
                        if (this.eu == null && link != null) {
                            com.belvovio.merger.internal.c.a.s.internal.tm.fh shapeProps = (com.belvovio.merger.internal.c.a.s.internal.tm.fh) record;
                            if (shapeProps.a4() != null && shapeProps.a4().ly()) {
                                this.eu = (xph) link.vr();
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        continue;
                    }
                }
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    // Creates the presentation slide object that matches the slide kind.
    private void n1() {
        // Many cases first report the persist atom's `a4()` value to `presentation.jy()`. Slides
        // use `rg`, while master and layout kinds use `xd`.
        Presentation presentation = this.vr().rg();
        switch (this.nb) {
            case 0:
            case 1: {
                presentation.jy().xd(this.c7.a4());
                this.jy = new MasterSlide((MasterSlideCollection) presentation.getMasters());
                ((MasterSlideCollection) presentation.getMasters()).rg((MasterSlide) this.jy);
                break;
            }
            // Kind 2 is valid only when the context's `vn()` is true. The master it creates is not
            // added to the masters collection.
            case 2: {
                if (!this.a4.vn()) {
                    throw new ArgumentException("Illegal instance of CompositMaster.");
                }
                presentation.jy().xd(this.c7.a4());
                this.jy = new MasterSlide((MasterSlideCollection) presentation.getMasters());
                break;
            }
            // Calls `nb()` on the primary parent, which builds that master first if needed. It
            // then takes the parent's layout of type 0, creating one when none exists.
            case 3: {
                presentation.jy().xd(this.c7.a4());
                qf sourceRef = (qf) this.h6;
                MasterSlide masterSlide = (MasterSlide) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.ih().nb(), MasterSlide.class);
                int i = 0;
                this.jy = (LayoutSlide) masterSlide.getLayoutSlides().getByType((byte) i);
                if (this.jy == null) {
                    this.jy = (LayoutSlide) masterSlide.xd((byte) i);
                    break;
                }
                break;
            }
            case 4: {
                presentation.jy().rg(this.c7.a4());
                this.jy = new Slide((SlideCollection) presentation.getSlides());
                // Read before the slide is added, so the first slide gets 0.
                this.ay = presentation.getSlides().size();
                ((SlideCollection) presentation.getSlides()).rg((Slide) this.jy);
                // `vs()` runs after the slide is in the collection and may build master and layout
                // objects through their `nb()`.
                this.vs();
                break;
            }
            // The theme override is turned off while `qo9.rg` processes the override theme, then
            // turned back on.
            case 5: {
                IMasterNotesSlide notesMaster = presentation.getMasterNotesSlideManager().setDefaultMasterNotesSlide();
                notesMaster.getThemeManager().setOverrideThemeEnabled(false);
                qo9.rg(notesMaster.getThemeManager().getOverrideTheme());
                notesMaster.getThemeManager().setOverrideThemeEnabled(true);
                this.jy = (MasterNotesSlide) notesMaster;
                break;
            }
            case 6: {
                // The notes slide hangs off the slide linked under key 4. Without that link `jy`
                // stays null, and a later `nb()` call retries.
                pky previous = this.rg(4);
                if (previous != null) {
                    this.jy = (NotesSlide) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(previous.nb(), Slide.class).getNotesSlideManager().addNotesSlide();
                }
                break;
            }
            case 7: {
                IMasterHandoutSlide handoutMaster = presentation.getMasterHandoutSlideManager().setDefaultMasterHandoutSlide();
                handoutMaster.getThemeManager().setOverrideThemeEnabled(false);
                qo9.rg(handoutMaster.getThemeManager().getOverrideTheme());
                handoutMaster.getThemeManager().setOverrideThemeEnabled(true);
                this.jy = (MasterHandoutSlide) handoutMaster;
                break;
            }
            default: {
                throw new ArgumentException(com.belvovio.merger.internal.c.a.s.ms.System.em.rg(new String[]{"Unprocessed slide type: ", com.belvovio.merger.internal.c.a.s.ms.System.nw.rg(gbc.class, this.nb)}));
            }
        }
        if (this.jy != null) {
            // Only objects from parent lists below 4 (lists 0, 1 and 2) get a value. An atom value
            // of 4294967295 (0xFFFFFFFF) is replaced by `presentation.jy().su()`.
            if (this.ih.zv() < 4) {
                if (this.c7.a4() == 4294967295L) {
                    this.jy.a4().rg(presentation.jy().su());
                } else {
                    this.jy.a4().rg(this.c7.a4());
                }
            }
            // Text styles are built after the object exists; `jm()` does nothing unless the object
            // is a `MasterSlide`.
            this.jm();
        }
    }

    // Finds or creates the layout slide of a normal slide.
    private void vs() {
        // Chooses a layout for a kind-4 slide from its linked masters, falling back step by step,
        // and throws when none can be found or made.
        LayoutSlide layout = null;
        com.belvovio.merger.internal.c.a.s.internal.tm.h4 slideInfo = (com.belvovio.merger.internal.c.a.s.internal.tm.h4) this.er;
        // `masterA` prefers key 0 over 3, and `masterB` prefers key 2 over 1. A kind-2 `masterA`
        // doubles as `masterB` when no key-2 or key-1 link exists.
        pky masterA = this.rg(0);
        if (masterA == null) {
            masterA = this.rg(3);
        }
        pky masterB = this.rg(2);
        if (masterB == null) {
            masterB = this.rg(1);
        }
        if (masterB == null && masterA != null && masterA.jy() == 2) {
            masterB = masterA;
        }
        if (masterB != null) {
            // A composite master is replaced by the original master linked under its own key 1.
            if (this.a4.vn() && masterB.jy() == 2) {
                masterB = masterB.rg(1);
            }
            if (masterB == null) {
                throw new NullReferenceException("Haven't original master for composite master slide!");
            }
            if (slideInfo.er() != null) {
                int layoutIndex = slideInfo.er().gr();
                if (masterB.is().containsKey(layoutIndex)) {
                    layout = (LayoutSlide) masterB.is().get_Item(layoutIndex);
                }
            }
            if (masterA == null) {
                throw new NullReferenceException("MasterSlide couldn't be empty.");
            }
            // A master with exactly one layout supplies it when the index lookup failed.
            if (layout == null && masterA.is().size() == 1) {
                layout = (LayoutSlide) masterA.is().getValues().get_Item(0);
            }
        }
        // Without `masterB`, `masterA` is used. If both are missing, the method fails.
        if (masterB == null) {
            masterB = masterA;
        }
        if (masterB == null) {
            throw new NullReferenceException("Can't find any assigned MasterSlide!");
        }
        // When `masterB` is a layout record, its own built object is the layout.
        if (layout == null) {
            layout = (LayoutSlide) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(masterB.nb(), LayoutSlide.class);
        }
        if (layout == null) {
            MasterSlide masterSlide = (MasterSlide) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(masterB.nb(), MasterSlide.class);
            if (masterSlide != null) {
                // Otherwise the layout type is derived from `h6`. A matching layout of the master
                // is used, or a new one is made with `otn.rg`.
                byte layoutType = lh6.rg((qf) this.h6);
                layout = (LayoutSlide) masterSlide.getLayoutSlides().getByType(layoutType);
                if (layout == null) {
                    layout = otn.rg(masterSlide, layoutType, this.vr());
                    // For the new layout, each master placeholder passing `cc2.rg` with a matching
                    // layout shape gets the next number. For example, three matches get 10, 11 and
                    // 12.
                    long nextId = 10L;
                    Iterator iterator = xd(masterSlide).iterator();
                    try {
                        while (iterator.hasNext()) {
                            Placeholder placeholder = (Placeholder) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(((Shape) iterator.next()).getPlaceholder(), Placeholder.class);
                            if (cc2.rg(placeholder)) {
                                Shape shape = layout.rg(placeholder.getType());
                                if (shape != null) {
                                    Placeholder placeholder1 = (Placeholder) shape.getPlaceholder();
                                    long currentId = nextId;
                                    nextId = currentId + 1L;
                                    placeholder1.rg(currentId);
                                }
                            }
                        }
                    } finally {
                        if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }

                    ((SlideShowTransition) layout.getSlideShowTransition()).xd(masterSlide.getSlideShowTransition());
                }
            }
        }
        if (layout != null) {
            ((Slide) this.jy).rg(layout);
            return;
        }
        throw new NullReferenceException("Can't find a Layout Slide!!!");
    }

    /**
     * Returns null when no slide is linked under the key.
     */
    final pky rg(int key) {
        if (this.nq.containsKey(key)) {
            return (pky) this.nq.get_Item(key);
        }
        return null;
    }

    // Builds the map of the layout's placeholders by placeholder type.
    private void l4() {
        // Only kind 4 builds the map. For other kinds `qx` stays null, so each `nw()` call returns
        // null and tries again.
        if (this.nb != 4) {
            return;
        }
        // Calling `nb()` here may build the slide first.
        Slide slideObj = (Slide) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(this.nb(), Slide.class);
        if (slideObj == null) {
            return;
        }
        LayoutSlide layout = slideObj.rb();
        if (layout == null) {
            return;
        }
        List shapes = xd(layout);
        // Created before the empty check, so an empty result is cached and not rebuilt.
        this.qx = new Dictionary<Byte, Placeholder>();
        if (shapes.size() == 0) {
            return;
        }
        Iterator iterator = shapes.iterator();
        try {
            while (iterator.hasNext()) {
                Placeholder placeholder = (Placeholder) ((Shape) iterator.next()).getPlaceholder();
                if ((placeholder.getIndex() & 0xFFFFFFFFL) < 0) {
                    continue;
                }
                // When several placeholders share a type, the first one in depth-first order is
                // kept.
                if (this.qx.containsKey(placeholder.getType())) {
                    continue;
                }
                this.qx.addItem(placeholder.getType(), placeholder);
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    /**
     * Returns a new list, which is empty for a null slide, of the placeholder shapes found under
     * `gr_3`.
     */
    static List<Shape> xd(BaseSlide slide) {
        List list = new List();
        if (slide != null) {
            rg(slide.gr_3, list);
        }
        return list;
    }

    /**
     * Depth-first walk. Group shapes are descended into but never added themselves, and non-group
     * shapes without a placeholder are skipped.
     */
    private static void rg(GroupShape shape, List<Shape> list) {
        Iterator iterator = shape.rg.iterator();
        try {
            while (iterator.hasNext()) {
                IShape child = (IShape) iterator.next();
                GroupShape group = (GroupShape) com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(child, GroupShape.class);
                if (group != null) {
                    rg(group, list);
                    continue;
                }
                if (child.getPlaceholder() == null) {
                    continue;
                }
                list.addItem((Shape) child);
            }
        } finally {
            if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    /**
     * Returns the context field `a4`; the `okc` object is returned by `c7()`.
     */
    final ixa vr() {
        return this.a4;
    }

    final okc c7() {
        return this.vr;
    }

    final IGenericDictionary<Integer, pky> ly() {
        return this.nq;
    }

    /**
     * Prefers the link under key 1 and falls back to key 0; null if neither exists.
     */
    final pky ih() {
        pky primary = this.rg(1);
        if (primary == null) {
            primary = this.rg(0);
        }
        return primary;
    }

    final com.belvovio.merger.internal.c.a.s.internal.tm.xf i7() {
        return this.c7;
    }

    final com.belvovio.merger.internal.c.a.s.internal.tm.a4 er() {
        return this.er;
    }

    final com.belvovio.merger.internal.c.a.s.internal.tm.gr h6() {
        return this.h6;
    }

    final int jy() {
        return this.nb;
    }

    /**
     * Creation is lazy and may recurse into other slides' `nb()` through `n1()` and `vs()`. While
     * a swap is active it returns the temporary slide.
     */
    final BaseSlide nb() {
        if (this.jy == null) {
            this.n1();
        }
        return this.jy;
    }

    /**
     * Level styles are exposed only for kinds 0 to 3; other kinds get null.
     */
    final x1b[] lz() {
        if (this.nb <= 3) {
            return this.is;
        }
        return null;
    }

    final SortedList<Integer, LayoutSlide> is() {
        return this.zv;
    }

    final xph nq() {
        return this.eu;
    }

    final com.belvovio.merger.internal.c.a.s.internal.tm.v6 we() {
        return this.qz;
    }

    final com.belvovio.merger.internal.c.a.s.internal.tm.f5 eu() {
        return this.er.vr();
    }

    final com.belvovio.merger.internal.c.a.s.internal.tm.al z2() {
        return this.z2;
    }

    /**
     * Fetched once by the persist key and cached. A null result is replaced by an empty list that
     * is also cached.
     */
    final List<com.belvovio.merger.internal.c.a.s.internal.tm.ny> qz() {
        if (this.i7 != null) {
            return this.i7;
        }
        this.i7 = this.ih.xd().rg(this.ly);
        if (this.i7 == null) {
            this.i7 = new List<com.belvovio.merger.internal.c.a.s.internal.tm.ny>();
        }
        return this.i7;
    }

    /**
     * Lets `we` finish its pending work, when its `rg()` reports some, before the list is handed
     * out.
     */
    final com.belvovio.merger.internal.codes.Collections.Generic.IGenericCollection<sf2> mi() {
        if (this.we.rg()) {
            this.we.xd();
        }
        return this.i6;
    }

    final Dictionary<Long, sf2> i6() {
        return this.mi;
    }

    final Dictionary<IShape, com.belvovio.merger.internal.c.a.s.internal.tm.xd> kl() {
        return this.kl;
    }

    /**
     * Created on first use and kept afterwards.
     */
    final SortedList<Long, sf2> vn() {
        if (this.vn == null) {
            this.vn = new SortedList<Long, sf2>();
        }
        return this.vn;
    }

    /**
     * Non-null only while a temporary slide is swapped in.
     */
    final BaseSlide su() {
        return this.yu;
    }

    /**
     * True for kinds 0 to 4: masters, composite, layout and normal slide.
     */
    final boolean rb() {
        return this.nb <= 4;
    }

    /**
     * True for the notes master (5) and notes slide (6).
     */
    final boolean yu() {
        return this.nb == 5 || this.nb == 6;
    }

    /**
     * True for kind 7, the handout master.
     */
    final boolean zv() {
        return this.nb >= 7;
    }

    final int xb() {
        return this.ay;
    }

    final void rg(boolean value) {
        this.rg = value;
    }

    final boolean qk() {
        return this.xd;
    }

    final void xd(boolean value) {
        this.xd = value;
    }

    /**
     * Built from the current `jy` on first use. `rg(BaseSlide)` clears it so that it is rebuilt
     * for the swapped slide.
     */
    final glw ay() {
        if (this.su == null) {
            this.su = glw.rg(this.jy);
        }
        return this.su;
    }

    final List<Long> nu() {
        return this.rb;
    }

    /**
     * Built on first use by `l4()`.
     */
    final IGenericDictionary<Byte, Placeholder> nw() {
        if (this.qx == null) {
            this.l4();
        }
        return this.qx;
    }

    final boolean qx() {
        return this.a4.kl();
    }

    final void gr(boolean value) {
        this.gr_3 = value;
    }
}
