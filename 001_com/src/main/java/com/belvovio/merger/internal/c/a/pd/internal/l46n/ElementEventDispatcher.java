/*
 * Wraps the overloaded lI and lf methods inherited from lf so that, for each overload, two handler
 * lists hear about the call: one just before the inherited method runs and one just after it
 * returns. Each overload owns four members: a before forwarder field, a public before list, an
 * after forwarder field and a public after list. Each list's instance initializer stores a
 * forwarder into its field, and the matching override calls the before forwarder, then super, then
 * the after forwarder. Every handler gets this dispatcher as sender and the same args object the
 * override received.
 */
package com.belvovio.merger.internal.c.a.pd.internal.l46n;

import com.belvovio.merger.internal.c.a.pd.internal.l46y.l0f;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l0h;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l0if;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l0j;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l0k;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l0l;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l0t;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l0u;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l0v;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l1f;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l1h;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l1j;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l1k;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l1n;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l1p;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l1t;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l1v;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l1y;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l2f;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l2if;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l2j;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l2k;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l2l;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l2t;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l2y;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l3h;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l3if;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l3j;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l3k;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l3n;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l3p;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l3t;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l3u;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l3v;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l3y;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l4h;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l4j;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l4p;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l4u;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5f;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5h;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5if;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5j;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5k;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5l;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5n;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5p;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5t;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5v;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l5y;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l6f;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l6if;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l6j;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l6k;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l6l;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l6n;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l6t;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l6u;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l6v;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.l6y;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.lh;
import com.belvovio.merger.internal.c.a.pd.internal.l46y.lk;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l7j;

import java.util.Iterator;

// Raises a "before" and an "after" event around each visit of the base class;
// each list's initializer installs a handler that forwards to every handler added to that list.
public class ElementEventDispatcher extends lf {
    /**
     * Forwarder that lI(l2y) calls before the inherited lI runs. It has no initializer of its own,
     * so the list initializer below is what sets it. Adding an initializer such as = null below
     * the list declaration would run later and wipe the forwarder, which would silence every
     * before-handler.
     */
    private EventHandler<l2y> beforeElementAddedHandler;
    /**
     * Handlers added to this list run, in the order lf_3's iterator yields them, before
     * super.lI(l2y). Example: with A then B added here and C added to afterElementAddedHandlers,
     * lI(x) runs A(this, x), B(this, x), super.lI(x), then C(this, x).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2y>> beforeElementAddedHandlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2y>>() {
        {
            // Runs while the list is being constructed, right after the l104h.lf constructor, so
            // the forwarder exists once this field initializer finishes. A lI call made earlier,
            // such as one from the superclass constructor, still finds the field null.
            beforeElementAddedHandler = new EventHandler<l2y>() {
                @Override
                public void invoke(Object sender, l2y args) {
                    // Uses a raw Iterator and a raw EventHandler cast, so the args type is not
                    // checked here. An element that is not an EventHandler throws
                    // ClassCastException at the cast. A handler written for a different args type
                    // fails with ClassCastException once its own invoke is reached.
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        // Handlers are called one at a time on the calling thread. If one throws,
                        // the loop stops there, the remaining handlers in this list are skipped,
                        // and the exception leaves the override before super.lI or the
                        // after-handlers run.
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l2y, built the same way as beforeElementAddedHandler and assigned by the
     * list initializer below it.
     */
    private EventHandler<l2y> afterElementAddedHandler;
    /**
     * Handlers added here run only when the inherited lI(l2y) completes without throwing. They
     * receive the same args object the base call received.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2y>> afterElementAddedHandlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2y>>() {
        {
            afterElementAddedHandler = new EventHandler<l2y>() {
                @Override
                public void invoke(Object sender, l2y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l4j; set by the initializer of the next field and read only by lI(l4j).
     */
    private EventHandler<l4j> beforeElementRemovedHandler;
    /**
     * EventHandler<l4j> instances added here are called with (this, args) before the inherited
     * lI(l4j) runs. An exception from one stops the rest and also the base call.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4j>> beforeElementRemovedHandlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4j>>() {
        {
            beforeElementRemovedHandler = new EventHandler<l4j>() {
                @Override
                public void invoke(Object sender, l4j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l4j; stays null until afterElementRemovedHandlers has been constructed.
     */
    private EventHandler<l4j> afterElementRemovedHandler;
    /**
     * Handlers here run after the base lI(l4j) returns; none of them is reached if it throws.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4j>> afterElementRemovedHandlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4j>>() {
        {
            afterElementRemovedHandler = new EventHandler<l4j>() {
                @Override
                public void invoke(Object sender, l4j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l5p, installed by beforeEvent3Handlers' initializer.
     */
    private EventHandler<l5p> beforeEvent3Handler;
    /**
     * Handlers for l5p that must run ahead of the inherited lI(l5p); with the list empty, the
     * forwarder's loop does nothing.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5p>> beforeEvent3Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5p>>() {
        {
            beforeEvent3Handler = new EventHandler<l5p>() {
                @Override
                public void invoke(Object sender, l5p args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5p; read only by lI(l5p) once the base call has returned.
     */
    private EventHandler<l5p> afterEvent3Handler;
    /**
     * Handlers here see l5p args after the inherited lI(l5p) has finished with them.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5p>> afterEvent3Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5p>>() {
        {
            afterEvent3Handler = new EventHandler<l5p>() {
                @Override
                public void invoke(Object sender, l5p args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder used by lf(l2y), not by lI(l2y), even though both take l2y.
     */
    private EventHandler<l2y> beforeEvent4Handler;
    /**
     * Handlers added here hear only about lf(l2y) calls. Adding one to beforeElementAddedHandlers
     * instead would tie it to lI(l2y).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2y>> beforeEvent4Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2y>>() {
        {
            beforeEvent4Handler = new EventHandler<l2y>() {
                @Override
                public void invoke(Object sender, l2y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for lf(l2y), set when afterEvent4Handlers is constructed.
     */
    private EventHandler<l2y> afterEvent4Handler;
    /**
     * Called after the inherited lf(l2y) returns normally, in iteration order.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2y>> afterEvent4Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2y>>() {
        {
            afterEvent4Handler = new EventHandler<l2y>() {
                @Override
                public void invoke(Object sender, l2y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l0v, assigned by the list initializer that follows.
     */
    private EventHandler<l0v> beforeEvent5Handler;
    /**
     * EventHandler<l0v> list consulted before the inherited lI(l0v).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0v>> beforeEvent5Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0v>>() {
        {
            beforeEvent5Handler = new EventHandler<l0v>() {
                @Override
                public void invoke(Object sender, l0v args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l0v; null only before this class's field initializers reach
     * afterEvent5Handlers.
     */
    private EventHandler<l0v> afterEvent5Handler;
    /**
     * Runs after super.lI(l0v); skipped entirely when a before-handler or the base call throws.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0v>> afterEvent5Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0v>>() {
        {
            afterEvent5Handler = new EventHandler<l0v>() {
                @Override
                public void invoke(Object sender, l0v args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l2t; read only in lI(l2t).
     */
    private EventHandler<l2t> beforeEvent6Handler;
    /**
     * Handlers for l2t, called with this dispatcher as sender ahead of the base lI(l2t).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2t>> beforeEvent6Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2t>>() {
        {
            beforeEvent6Handler = new EventHandler<l2t>() {
                @Override
                public void invoke(Object sender, l2t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l2t, set by afterEvent6Handlers' initializer.
     */
    private EventHandler<l2t> afterEvent6Handler;
    /**
     * Runs once super.lI(l2t) returns; the args reference is the one the before-handlers saw.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2t>> afterEvent6Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2t>>() {
        {
            afterEvent6Handler = new EventHandler<l2t>() {
                @Override
                public void invoke(Object sender, l2t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l6k, filled in by the next list's initializer.
     */
    private EventHandler<l6k> beforeEvent7Handler;
    /**
     * Handlers added here run before the inherited lI(l6k), in the order lf_3 iterates them.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6k>> beforeEvent7Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6k>>() {
        {
            beforeEvent7Handler = new EventHandler<l6k>() {
                @Override
                public void invoke(Object sender, l6k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l6k; the override skips it while it is still null.
     */
    private EventHandler<l6k> afterEvent7Handler;
    /**
     * Handlers for l6k that run after the base call returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6k>> afterEvent7Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6k>>() {
        {
            afterEvent7Handler = new EventHandler<l6k>() {
                @Override
                public void invoke(Object sender, l6k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l6n, assigned when beforeEvent8Handlers is built.
     */
    private EventHandler<l6n> beforeEvent8Handler;
    /**
     * EventHandler<l6n> instances that run before super.lI(l6n); the first one that throws stops
     * the rest.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6n>> beforeEvent8Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6n>>() {
        {
            beforeEvent8Handler = new EventHandler<l6n>() {
                @Override
                public void invoke(Object sender, l6n args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l6n; read only by lI(l6n).
     */
    private EventHandler<l6n> afterEvent8Handler;
    /**
     * Handlers run after the inherited lI(l6n) completes normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6n>> afterEvent8Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6n>>() {
        {
            afterEvent8Handler = new EventHandler<l6n>() {
                @Override
                public void invoke(Object sender, l6n args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l6j, set by the list below.
     */
    private EventHandler<l6j> beforeEvent9Handler;
    /**
     * Handlers called with (this, args) before the base lI(l6j).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6j>> beforeEvent9Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6j>>() {
        {
            beforeEvent9Handler = new EventHandler<l6j>() {
                @Override
                public void invoke(Object sender, l6j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l6j, installed by afterEvent9Handlers' initializer.
     */
    private EventHandler<l6j> afterEvent9Handler;
    /**
     * Runs after super.lI(l6j) returns; with no handlers added, nothing runs.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6j>> afterEvent9Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6j>>() {
        {
            afterEvent9Handler = new EventHandler<l6j>() {
                @Override
                public void invoke(Object sender, l6j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l6t; the initializer of the next field assigns it.
     */
    private EventHandler<l6t> beforeEvent10Handler;
    /**
     * EventHandler<l6t> list notified ahead of the inherited lI(l6t).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6t>> beforeEvent10Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6t>>() {
        {
            beforeEvent10Handler = new EventHandler<l6t>() {
                @Override
                public void invoke(Object sender, l6t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l6t, read only by lI(l6t).
     */
    private EventHandler<l6t> afterEvent10Handler;
    /**
     * Handlers for l6t run after the base call, one after another on the calling thread.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6t>> afterEvent10Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6t>>() {
        {
            afterEvent10Handler = new EventHandler<l6t>() {
                @Override
                public void invoke(Object sender, l6t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l6l, set when beforeEvent11Handlers is constructed.
     */
    private EventHandler<l6l> beforeEvent11Handler;
    /**
     * Handlers called before super.lI(l6l) with this dispatcher as sender.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6l>> beforeEvent11Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6l>>() {
        {
            beforeEvent11Handler = new EventHandler<l6l>() {
                @Override
                public void invoke(Object sender, l6l args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l6l; stays null until the list below is constructed.
     */
    private EventHandler<l6l> afterEvent11Handler;
    /**
     * Runs after the inherited lI(l6l) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6l>> afterEvent11Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6l>>() {
        {
            afterEvent11Handler = new EventHandler<l6l>() {
                @Override
                public void invoke(Object sender, l6l args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l5y, assigned by the next list's initializer.
     */
    private EventHandler<l5y> beforeEvent12Handler;
    /**
     * Handlers for l5y, called in lf_3's iteration order before the base lI(l5y).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5y>> beforeEvent12Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5y>>() {
        {
            beforeEvent12Handler = new EventHandler<l5y>() {
                @Override
                public void invoke(Object sender, l5y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5y; read only by lI(l5y).
     */
    private EventHandler<l5y> afterEvent12Handler;
    /**
     * Handlers run after super.lI(l5y) returns, with the same args object.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5y>> afterEvent12Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5y>>() {
        {
            afterEvent12Handler = new EventHandler<l5y>() {
                @Override
                public void invoke(Object sender, l5y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for the imported l46y type l5h, not the ms.System l5h that beginInvoke
     * returns.
     */
    private EventHandler<l5h> beforeEvent13Handler;
    /**
     * Handlers added here run before the inherited lI(l5h).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5h>> beforeEvent13Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5h>>() {
        {
            beforeEvent13Handler = new EventHandler<l5h>() {
                @Override
                public void invoke(Object sender, l5h args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5h, set by afterEvent13Handlers' initializer.
     */
    private EventHandler<l5h> afterEvent13Handler;
    /**
     * Runs after super.lI(l5h) unless that call throws.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5h>> afterEvent13Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5h>>() {
        {
            afterEvent13Handler = new EventHandler<l5h>() {
                @Override
                public void invoke(Object sender, l5h args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l5l, installed by the list below.
     */
    private EventHandler<l5l> beforeEvent14Handler;
    /**
     * EventHandler<l5l> instances called before the base lI(l5l).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5l>> beforeEvent14Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5l>>() {
        {
            beforeEvent14Handler = new EventHandler<l5l>() {
                @Override
                public void invoke(Object sender, l5l args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5l; null only until this class's field initializers reach the next
     * line.
     */
    private EventHandler<l5l> afterEvent14Handler;
    /**
     * Handlers for l5l that run after the inherited call returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5l>> afterEvent14Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5l>>() {
        {
            afterEvent14Handler = new EventHandler<l5l>() {
                @Override
                public void invoke(Object sender, l5l args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l3u, assigned when beforeEvent15Handlers is built.
     */
    private EventHandler<l3u> beforeEvent15Handler;
    /**
     * Handlers run before super.lI(l3u); one that throws prevents the base call.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3u>> beforeEvent15Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3u>>() {
        {
            beforeEvent15Handler = new EventHandler<l3u>() {
                @Override
                public void invoke(Object sender, l3u args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l3u, read only by lI(l3u).
     */
    private EventHandler<l3u> afterEvent15Handler;
    /**
     * Runs after the base lI(l3u) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3u>> afterEvent15Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3u>>() {
        {
            afterEvent15Handler = new EventHandler<l3u>() {
                @Override
                public void invoke(Object sender, l3u args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l2f, set by the next list's initializer.
     */
    private EventHandler<l2f> beforeEvent16Handler;
    /**
     * Handlers for l2f, called with (this, args) ahead of the inherited lI(l2f).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2f>> beforeEvent16Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2f>>() {
        {
            beforeEvent16Handler = new EventHandler<l2f>() {
                @Override
                public void invoke(Object sender, l2f args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l2f; skipped by the override while it is null.
     */
    private EventHandler<l2f> afterEvent16Handler;
    /**
     * Handlers run after super.lI(l2f) completes.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2f>> afterEvent16Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2f>>() {
        {
            afterEvent16Handler = new EventHandler<l2f>() {
                @Override
                public void invoke(Object sender, l2f args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l1v, installed by beforeEvent17Handlers' initializer.
     */
    private EventHandler<l1v> beforeEvent17Handler;
    /**
     * EventHandler<l1v> list consulted before the base lI(l1v).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1v>> beforeEvent17Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1v>>() {
        {
            beforeEvent17Handler = new EventHandler<l1v>() {
                @Override
                public void invoke(Object sender, l1v args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l1v, read only by lI(l1v).
     */
    private EventHandler<l1v> afterEvent17Handler;
    /**
     * Runs after the inherited lI(l1v) returns normally, in iteration order.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1v>> afterEvent17Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1v>>() {
        {
            afterEvent17Handler = new EventHandler<l1v>() {
                @Override
                public void invoke(Object sender, l1v args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l1if, set by the list below.
     */
    private EventHandler<l1if> beforeEvent18Handler;
    /**
     * Handlers added here run before super.lI(l1if).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1if>> beforeEvent18Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1if>>() {
        {
            beforeEvent18Handler = new EventHandler<l1if>() {
                @Override
                public void invoke(Object sender, l1if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l1if; assigned when afterEvent18Handlers is constructed.
     */
    private EventHandler<l1if> afterEvent18Handler;
    /**
     * Handlers for l1if that run once the base call has returned.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1if>> afterEvent18Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1if>>() {
        {
            afterEvent18Handler = new EventHandler<l1if>() {
                @Override
                public void invoke(Object sender, l1if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l1k, assigned by the next list's initializer.
     */
    private EventHandler<l1k> beforeEvent19Handler;
    /**
     * Handlers called with this dispatcher as sender before the inherited lI(l1k).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1k>> beforeEvent19Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1k>>() {
        {
            beforeEvent19Handler = new EventHandler<l1k>() {
                @Override
                public void invoke(Object sender, l1k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l1k, read only by lI(l1k).
     */
    private EventHandler<l1k> afterEvent19Handler;
    /**
     * Runs after super.lI(l1k); not reached if a before-handler or the base call throws.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1k>> afterEvent19Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1k>>() {
        {
            afterEvent19Handler = new EventHandler<l1k>() {
                @Override
                public void invoke(Object sender, l1k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l2l, installed by beforeEvent20Handlers' initializer.
     */
    private EventHandler<l2l> beforeEvent20Handler;
    /**
     * EventHandler<l2l> instances run before the base lI(l2l).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2l>> beforeEvent20Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2l>>() {
        {
            beforeEvent20Handler = new EventHandler<l2l>() {
                @Override
                public void invoke(Object sender, l2l args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l2l; null until the list below has been built.
     */
    private EventHandler<l2l> afterEvent20Handler;
    /**
     * Handlers for l2l run after the inherited call returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2l>> afterEvent20Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2l>>() {
        {
            afterEvent20Handler = new EventHandler<l2l>() {
                @Override
                public void invoke(Object sender, l2l args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l1f, set by the next list's initializer.
     */
    private EventHandler<l1f> beforeEvent21Handler;
    /**
     * Handlers run in lf_3's order before super.lI(l1f).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1f>> beforeEvent21Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1f>>() {
        {
            beforeEvent21Handler = new EventHandler<l1f>() {
                @Override
                public void invoke(Object sender, l1f args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l1f, read only by lI(l1f).
     */
    private EventHandler<l1f> afterEvent21Handler;
    /**
     * Runs after the base lI(l1f) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1f>> afterEvent21Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1f>>() {
        {
            afterEvent21Handler = new EventHandler<l1f>() {
                @Override
                public void invoke(Object sender, l1f args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l1t, assigned when beforeEvent22Handlers is constructed.
     */
    private EventHandler<l1t> beforeEvent22Handler;
    /**
     * Handlers for l1t, called with (this, args) ahead of the inherited lI(l1t).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1t>> beforeEvent22Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1t>>() {
        {
            beforeEvent22Handler = new EventHandler<l1t>() {
                @Override
                public void invoke(Object sender, l1t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l1t; the override checks it for null before use.
     */
    private EventHandler<l1t> afterEvent22Handler;
    /**
     * Runs after super.lI(l1t) completes.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1t>> afterEvent22Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1t>>() {
        {
            afterEvent22Handler = new EventHandler<l1t>() {
                @Override
                public void invoke(Object sender, l1t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l1n, set by the list below.
     */
    private EventHandler<l1n> beforeEvent23Handler;
    /**
     * EventHandler<l1n> list notified before the base lI(l1n).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1n>> beforeEvent23Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1n>>() {
        {
            beforeEvent23Handler = new EventHandler<l1n>() {
                @Override
                public void invoke(Object sender, l1n args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l1n, installed by afterEvent23Handlers' initializer.
     */
    private EventHandler<l1n> afterEvent23Handler;
    /**
     * Handlers for l1n run after the inherited call returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1n>> afterEvent23Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1n>>() {
        {
            afterEvent23Handler = new EventHandler<l1n>() {
                @Override
                public void invoke(Object sender, l1n args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l46y's lb, which is written with its full package name to select that
     * type.
     */
    private EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lb> beforeEvent24Handler;
    /**
     * Handlers added here run before super.lI for l46y.lb args.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lb>> beforeEvent24Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lb>>() {
        {
            beforeEvent24Handler = new EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lb>() {
                @Override
                public void invoke(Object sender, com.belvovio.merger.internal.c.a.pd.internal.l46y.lb args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l46y.lb, read only by the matching lI override.
     */
    private EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lb> afterEvent24Handler;
    /**
     * Runs after the base lI for l46y.lb returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lb>> afterEvent24Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lb>>() {
        {
            afterEvent24Handler = new EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lb>() {
                @Override
                public void invoke(Object sender, com.belvovio.merger.internal.c.a.pd.internal.l46y.lb args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l6v, assigned by the next list's initializer.
     */
    private EventHandler<l6v> beforeEvent25Handler;
    /**
     * Handlers for l6v, called with this dispatcher as sender before the inherited lI(l6v).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6v>> beforeEvent25Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6v>>() {
        {
            beforeEvent25Handler = new EventHandler<l6v>() {
                @Override
                public void invoke(Object sender, l6v args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l6v; null only until the list below is constructed.
     */
    private EventHandler<l6v> afterEvent25Handler;
    /**
     * Runs after super.lI(l6v) returns, in iteration order.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6v>> afterEvent25Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6v>>() {
        {
            afterEvent25Handler = new EventHandler<l6v>() {
                @Override
                public void invoke(Object sender, l6v args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l6u, installed by beforeEvent26Handlers' initializer.
     */
    private EventHandler<l6u> beforeEvent26Handler;
    /**
     * EventHandler<l6u> instances that run before the base lI(l6u).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6u>> beforeEvent26Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6u>>() {
        {
            beforeEvent26Handler = new EventHandler<l6u>() {
                @Override
                public void invoke(Object sender, l6u args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l6u, read only by lI(l6u).
     */
    private EventHandler<l6u> afterEvent26Handler;
    /**
     * Handlers run after the inherited lI(l6u) completes without throwing.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6u>> afterEvent26Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6u>>() {
        {
            afterEvent26Handler = new EventHandler<l6u>() {
                @Override
                public void invoke(Object sender, l6u args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l6if, set by the list below.
     */
    private EventHandler<l6if> beforeEvent27Handler;
    /**
     * Handlers for l6if run ahead of super.lI(l6if); the first to throw stops the rest.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6if>> beforeEvent27Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6if>>() {
        {
            beforeEvent27Handler = new EventHandler<l6if>() {
                @Override
                public void invoke(Object sender, l6if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l6if, assigned when afterEvent27Handlers is built.
     */
    private EventHandler<l6if> afterEvent27Handler;
    /**
     * Runs after the base lI(l6if) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6if>> afterEvent27Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6if>>() {
        {
            afterEvent27Handler = new EventHandler<l6if>() {
                @Override
                public void invoke(Object sender, l6if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l5t, assigned by the next list's initializer.
     */
    private EventHandler<l5t> beforeEvent28Handler;
    /**
     * Handlers called with (this, args) before the inherited lI(l5t).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5t>> beforeEvent28Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5t>>() {
        {
            beforeEvent28Handler = new EventHandler<l5t>() {
                @Override
                public void invoke(Object sender, l5t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5t; read only by lI(l5t).
     */
    private EventHandler<l5t> afterEvent28Handler;
    /**
     * Handlers for l5t run after super.lI(l5t) returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5t>> afterEvent28Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5t>>() {
        {
            afterEvent28Handler = new EventHandler<l5t>() {
                @Override
                public void invoke(Object sender, l5t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l4p, installed by beforeEvent29Handlers' initializer.
     */
    private EventHandler<l4p> beforeEvent29Handler;
    /**
     * EventHandler<l4p> list consulted before the base lI(l4p).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4p>> beforeEvent29Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4p>>() {
        {
            beforeEvent29Handler = new EventHandler<l4p>() {
                @Override
                public void invoke(Object sender, l4p args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l4p, null until the list below is constructed.
     */
    private EventHandler<l4p> afterEvent29Handler;
    /**
     * Runs after the inherited lI(l4p) completes normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4p>> afterEvent29Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4p>>() {
        {
            afterEvent29Handler = new EventHandler<l4p>() {
                @Override
                public void invoke(Object sender, l4p args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l3k, set by the next list's initializer.
     */
    private EventHandler<l3k> beforeEvent30Handler;
    /**
     * Handlers added here run before super.lI(l3k).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3k>> beforeEvent30Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3k>>() {
        {
            beforeEvent30Handler = new EventHandler<l3k>() {
                @Override
                public void invoke(Object sender, l3k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l3k, read only by lI(l3k).
     */
    private EventHandler<l3k> afterEvent30Handler;
    /**
     * Handlers for l3k that run once the base call has returned.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3k>> afterEvent30Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3k>>() {
        {
            afterEvent30Handler = new EventHandler<l3k>() {
                @Override
                public void invoke(Object sender, l3k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l3h, assigned when beforeEvent31Handlers is constructed.
     */
    private EventHandler<l3h> beforeEvent31Handler;
    /**
     * Handlers for l3h, called in lf_3's order ahead of the inherited lI(l3h).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3h>> beforeEvent31Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3h>>() {
        {
            beforeEvent31Handler = new EventHandler<l3h>() {
                @Override
                public void invoke(Object sender, l3h args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l3h, installed by afterEvent31Handlers' initializer.
     */
    private EventHandler<l3h> afterEvent31Handler;
    /**
     * Runs after super.lI(l3h) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3h>> afterEvent31Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3h>>() {
        {
            afterEvent31Handler = new EventHandler<l3h>() {
                @Override
                public void invoke(Object sender, l3h args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder used by lI(lk); lf(lk) uses beforeEvent64Handler instead.
     */
    private EventHandler<lk> beforeEvent32Handler;
    /**
     * Handlers added here hear only lI(lk) calls, not lf(lk) calls, although both take lk.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lk>> beforeEvent32Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lk>>() {
        {
            beforeEvent32Handler = new EventHandler<lk>() {
                @Override
                public void invoke(Object sender, lk args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for lI(lk), set when afterEvent32Handlers is built.
     */
    private EventHandler<lk> afterEvent32Handler;
    /**
     * Runs after the inherited lI(lk) returns; lf(lk) calls never reach these handlers.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lk>> afterEvent32Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lk>>() {
        {
            afterEvent32Handler = new EventHandler<lk>() {
                @Override
                public void invoke(Object sender, lk args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l3j, set by the list below.
     */
    private EventHandler<l3j> beforeEvent33Handler;
    /**
     * EventHandler<l3j> instances that run before the base lI(l3j).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3j>> beforeEvent33Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3j>>() {
        {
            beforeEvent33Handler = new EventHandler<l3j>() {
                @Override
                public void invoke(Object sender, l3j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Public, unlike most forwarders, so outside code can read it or overwrite it. Assigning null
     * makes lI(l3j) skip the after step, and assigning another handler replaces the forwarder that
     * the list initializer installed.
     */
    public EventHandler<l3j> afterEvent33Handler;
    /**
     * Handlers for l3j reached through afterEvent33Handler after super.lI(l3j); they stop running
     * if that field is reassigned.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3j>> afterEvent33Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3j>>() {
        {
            afterEvent33Handler = new EventHandler<l3j>() {
                @Override
                public void invoke(Object sender, l3j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l2k, assigned by the next list's initializer.
     */
    private EventHandler<l2k> beforeEvent34Handler;
    /**
     * Handlers called with (this, args) before the inherited lI(l2k).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2k>> beforeEvent34Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2k>>() {
        {
            beforeEvent34Handler = new EventHandler<l2k>() {
                @Override
                public void invoke(Object sender, l2k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Public, so callers can replace or null it. lI(l2k) invokes whatever value it holds after the
     * base call, which may no longer be the forwarder over afterEvent34Handlers.
     */
    public EventHandler<l2k> afterEvent34Handler;
    /**
     * Runs after super.lI(l2k), but only while afterEvent34Handler still holds the forwarder
     * installed here.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2k>> afterEvent34Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2k>>() {
        {
            afterEvent34Handler = new EventHandler<l2k>() {
                @Override
                public void invoke(Object sender, l2k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l2j, installed by beforeEvent35Handlers' initializer.
     */
    private EventHandler<l2j> beforeEvent35Handler;
    /**
     * Handlers for l2j that run before the base lI(l2j).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2j>> beforeEvent35Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2j>>() {
        {
            beforeEvent35Handler = new EventHandler<l2j>() {
                @Override
                public void invoke(Object sender, l2j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l2j, read only by lI(l2j).
     */
    private EventHandler<l2j> afterEvent35Handler;
    /**
     * Runs after the inherited lI(l2j) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2j>> afterEvent35Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2j>>() {
        {
            afterEvent35Handler = new EventHandler<l2j>() {
                @Override
                public void invoke(Object sender, l2j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for the imported l46y type l0h, not the ms.System l0h that beginInvoke
     * takes as its callback.
     */
    private EventHandler<l0h> beforeEvent36Handler;
    /**
     * Handlers added here run before super.lI(l0h).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0h>> beforeEvent36Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0h>>() {
        {
            beforeEvent36Handler = new EventHandler<l0h>() {
                @Override
                public void invoke(Object sender, l0h args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l0h, set when afterEvent36Handlers is constructed.
     */
    private EventHandler<l0h> afterEvent36Handler;
    /**
     * Handlers for l0h run after the base call returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0h>> afterEvent36Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0h>>() {
        {
            afterEvent36Handler = new EventHandler<l0h>() {
                @Override
                public void invoke(Object sender, l0h args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l1j, assigned by the next list's initializer.
     */
    private EventHandler<l1j> beforeEvent37Handler;
    /**
     * EventHandler<l1j> list notified ahead of the inherited lI(l1j).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1j>> beforeEvent37Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1j>>() {
        {
            beforeEvent37Handler = new EventHandler<l1j>() {
                @Override
                public void invoke(Object sender, l1j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l1j; null only until the list below is built.
     */
    private EventHandler<l1j> afterEvent37Handler;
    /**
     * Runs after super.lI(l1j) completes without throwing.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1j>> afterEvent37Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1j>>() {
        {
            afterEvent37Handler = new EventHandler<l1j>() {
                @Override
                public void invoke(Object sender, l1j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l1p, set by the list below.
     */
    private EventHandler<l1p> beforeEvent38Handler;
    /**
     * Handlers called with this dispatcher as sender before the base lI(l1p).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1p>> beforeEvent38Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1p>>() {
        {
            beforeEvent38Handler = new EventHandler<l1p>() {
                @Override
                public void invoke(Object sender, l1p args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l1p, read only by lI(l1p).
     */
    private EventHandler<l1p> afterEvent38Handler;
    /**
     * Handlers for l1p run after the inherited call returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1p>> afterEvent38Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1p>>() {
        {
            afterEvent38Handler = new EventHandler<l1p>() {
                @Override
                public void invoke(Object sender, l1p args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l1h, installed by beforeEvent39Handlers' initializer.
     */
    private EventHandler<l1h> beforeEvent39Handler;
    /**
     * Handlers run in lf_3's order before super.lI(l1h).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1h>> beforeEvent39Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1h>>() {
        {
            beforeEvent39Handler = new EventHandler<l1h>() {
                @Override
                public void invoke(Object sender, l1h args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l1h, assigned when afterEvent39Handlers is built.
     */
    private EventHandler<l1h> afterEvent39Handler;
    /**
     * Runs after the base lI(l1h) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1h>> afterEvent39Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1h>>() {
        {
            afterEvent39Handler = new EventHandler<l1h>() {
                @Override
                public void invoke(Object sender, l1h args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l1y, set by the next list's initializer.
     */
    private EventHandler<l1y> beforeEvent40Handler;
    /**
     * EventHandler<l1y> instances called before the inherited lI(l1y).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1y>> beforeEvent40Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1y>>() {
        {
            beforeEvent40Handler = new EventHandler<l1y>() {
                @Override
                public void invoke(Object sender, l1y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l1y, read only by lI(l1y).
     */
    private EventHandler<l1y> afterEvent40Handler;
    /**
     * Handlers for l1y run after super.lI(l1y) returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1y>> afterEvent40Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l1y>>() {
        {
            afterEvent40Handler = new EventHandler<l1y>() {
                @Override
                public void invoke(Object sender, l1y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l3if, assigned by the list below.
     */
    private EventHandler<l3if> beforeEvent41Handler;
    /**
     * Handlers added here run before the base lI(l3if); one that throws prevents the base call.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3if>> beforeEvent41Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3if>>() {
        {
            beforeEvent41Handler = new EventHandler<l3if>() {
                @Override
                public void invoke(Object sender, l3if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l3if, installed by afterEvent41Handlers' initializer.
     */
    private EventHandler<l3if> afterEvent41Handler;
    /**
     * Runs after the inherited lI(l3if) completes.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3if>> afterEvent41Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3if>>() {
        {
            afterEvent41Handler = new EventHandler<l3if>() {
                @Override
                public void invoke(Object sender, l3if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l3v, set when beforeEvent42Handlers is constructed.
     */
    private EventHandler<l3v> beforeEvent42Handler;
    /**
     * Handlers for l3v, called with (this, args) ahead of super.lI(l3v).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3v>> beforeEvent42Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3v>>() {
        {
            beforeEvent42Handler = new EventHandler<l3v>() {
                @Override
                public void invoke(Object sender, l3v args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l3v; skipped by the override while it is null.
     */
    private EventHandler<l3v> afterEvent42Handler;
    /**
     * Runs after the base lI(l3v) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3v>> afterEvent42Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3v>>() {
        {
            afterEvent42Handler = new EventHandler<l3v>() {
                @Override
                public void invoke(Object sender, l3v args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l3t, assigned by the next list's initializer.
     */
    private EventHandler<l3t> beforeEvent43Handler;
    /**
     * EventHandler<l3t> list consulted before the inherited lI(l3t).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3t>> beforeEvent43Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3t>>() {
        {
            beforeEvent43Handler = new EventHandler<l3t>() {
                @Override
                public void invoke(Object sender, l3t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l3t, read only by lI(l3t).
     */
    private EventHandler<l3t> afterEvent43Handler;
    /**
     * Handlers for l3t run after super.lI(l3t) returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3t>> afterEvent43Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3t>>() {
        {
            afterEvent43Handler = new EventHandler<l3t>() {
                @Override
                public void invoke(Object sender, l3t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l3p, set by the list below.
     */
    private EventHandler<l3p> beforeEvent44Handler;
    /**
     * Handlers added here run before the base lI(l3p).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3p>> beforeEvent44Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3p>>() {
        {
            beforeEvent44Handler = new EventHandler<l3p>() {
                @Override
                public void invoke(Object sender, l3p args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l3p, installed by afterEvent44Handlers' initializer.
     */
    private EventHandler<l3p> afterEvent44Handler;
    /**
     * Runs after the inherited lI(l3p) completes without throwing.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3p>> afterEvent44Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3p>>() {
        {
            afterEvent44Handler = new EventHandler<l3p>() {
                @Override
                public void invoke(Object sender, l3p args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l3n, assigned when beforeEvent45Handlers is built.
     */
    private EventHandler<l3n> beforeEvent45Handler;
    /**
     * Handlers for l3n, called in iteration order ahead of super.lI(l3n).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3n>> beforeEvent45Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3n>>() {
        {
            beforeEvent45Handler = new EventHandler<l3n>() {
                @Override
                public void invoke(Object sender, l3n args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l3n; null until the list below is constructed.
     */
    private EventHandler<l3n> afterEvent45Handler;
    /**
     * Runs after the base lI(l3n) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3n>> afterEvent45Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3n>>() {
        {
            afterEvent45Handler = new EventHandler<l3n>() {
                @Override
                public void invoke(Object sender, l3n args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l2if, set by the next list's initializer.
     */
    private EventHandler<l2if> beforeEvent46Handler;
    /**
     * EventHandler<l2if> instances called before the inherited lI(l2if).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2if>> beforeEvent46Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2if>>() {
        {
            beforeEvent46Handler = new EventHandler<l2if>() {
                @Override
                public void invoke(Object sender, l2if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l2if, read only by lI(l2if).
     */
    private EventHandler<l2if> afterEvent46Handler;
    /**
     * Handlers for l2if run after super.lI(l2if) returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2if>> afterEvent46Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l2if>>() {
        {
            afterEvent46Handler = new EventHandler<l2if>() {
                @Override
                public void invoke(Object sender, l2if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l0j, installed by beforeEvent47Handlers' initializer.
     */
    private EventHandler<l0j> beforeEvent47Handler;
    /**
     * Handlers called with this dispatcher as sender before the base lI(l0j).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0j>> beforeEvent47Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0j>>() {
        {
            beforeEvent47Handler = new EventHandler<l0j>() {
                @Override
                public void invoke(Object sender, l0j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l0j, assigned when afterEvent47Handlers is built.
     */
    private EventHandler<l0j> afterEvent47Handler;
    /**
     * Runs after the inherited lI(l0j) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0j>> afterEvent47Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0j>>() {
        {
            afterEvent47Handler = new EventHandler<l0j>() {
                @Override
                public void invoke(Object sender, l0j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l0u, set by the list below.
     */
    private EventHandler<l0u> beforeEvent48Handler;
    /**
     * Handlers for l0u run ahead of super.lI(l0u); the first to throw ends the sequence.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0u>> beforeEvent48Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0u>>() {
        {
            beforeEvent48Handler = new EventHandler<l0u>() {
                @Override
                public void invoke(Object sender, l0u args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l0u, read only by lI(l0u).
     */
    private EventHandler<l0u> afterEvent48Handler;
    /**
     * Runs after the base lI(l0u) completes.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0u>> afterEvent48Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0u>>() {
        {
            afterEvent48Handler = new EventHandler<l0u>() {
                @Override
                public void invoke(Object sender, l0u args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l6f, assigned by the next list's initializer.
     */
    private EventHandler<l6f> beforeEvent49Handler;
    /**
     * EventHandler<l6f> list notified before the inherited lI(l6f).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6f>> beforeEvent49Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6f>>() {
        {
            beforeEvent49Handler = new EventHandler<l6f>() {
                @Override
                public void invoke(Object sender, l6f args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l6f; null only until the list below is built.
     */
    private EventHandler<l6f> afterEvent49Handler;
    /**
     * Handlers for l6f run after super.lI(l6f) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6f>> afterEvent49Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6f>>() {
        {
            afterEvent49Handler = new EventHandler<l6f>() {
                @Override
                public void invoke(Object sender, l6f args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l5n, installed by beforeEvent50Handlers' initializer.
     */
    private EventHandler<l5n> beforeEvent50Handler;
    /**
     * Handlers added here run before the base lI(l5n).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5n>> beforeEvent50Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5n>>() {
        {
            beforeEvent50Handler = new EventHandler<l5n>() {
                @Override
                public void invoke(Object sender, l5n args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5n, read only by lI(l5n).
     */
    private EventHandler<l5n> afterEvent50Handler;
    /**
     * Runs after the inherited lI(l5n) returns, in iteration order.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5n>> afterEvent50Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5n>>() {
        {
            afterEvent50Handler = new EventHandler<l5n>() {
                @Override
                public void invoke(Object sender, l5n args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l5j, set when beforeEvent51Handlers is constructed.
     */
    private EventHandler<l5j> beforeEvent51Handler;
    /**
     * Handlers for l5j, called with (this, args) ahead of super.lI(l5j).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5j>> beforeEvent51Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5j>>() {
        {
            beforeEvent51Handler = new EventHandler<l5j>() {
                @Override
                public void invoke(Object sender, l5j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5j, assigned by the list below.
     */
    private EventHandler<l5j> afterEvent51Handler;
    /**
     * Runs after the base lI(l5j) completes without throwing.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5j>> afterEvent51Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5j>>() {
        {
            afterEvent51Handler = new EventHandler<l5j>() {
                @Override
                public void invoke(Object sender, l5j args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l3y, set by the next list's initializer.
     */
    private EventHandler<l3y> beforeEvent52Handler;
    /**
     * EventHandler<l3y> instances called before the inherited lI(l3y).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3y>> beforeEvent52Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3y>>() {
        {
            beforeEvent52Handler = new EventHandler<l3y>() {
                @Override
                public void invoke(Object sender, l3y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l3y, read only by lI(l3y).
     */
    private EventHandler<l3y> afterEvent52Handler;
    /**
     * Handlers for l3y run after super.lI(l3y) returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3y>> afterEvent52Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l3y>>() {
        {
            afterEvent52Handler = new EventHandler<l3y>() {
                @Override
                public void invoke(Object sender, l3y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l4u, installed by beforeEvent53Handlers' initializer.
     */
    private EventHandler<l4u> beforeEvent53Handler;
    /**
     * Handlers added here run before the base lI(l4u).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4u>> beforeEvent53Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4u>>() {
        {
            beforeEvent53Handler = new EventHandler<l4u>() {
                @Override
                public void invoke(Object sender, l4u args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l4u; null until the list below is constructed.
     */
    private EventHandler<l4u> afterEvent53Handler;
    /**
     * Runs after the inherited lI(l4u) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4u>> afterEvent53Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4u>>() {
        {
            afterEvent53Handler = new EventHandler<l4u>() {
                @Override
                public void invoke(Object sender, l4u args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l5v, assigned by the next list's initializer.
     */
    private EventHandler<l5v> beforeEvent54Handler;
    /**
     * Handlers for l5v, called in lf_3's order before super.lI(l5v).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5v>> beforeEvent54Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5v>>() {
        {
            beforeEvent54Handler = new EventHandler<l5v>() {
                @Override
                public void invoke(Object sender, l5v args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5v, read only by lI(l5v).
     */
    private EventHandler<l5v> afterEvent54Handler;
    /**
     * Runs after the base lI(l5v) completes.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5v>> afterEvent54Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5v>>() {
        {
            afterEvent54Handler = new EventHandler<l5v>() {
                @Override
                public void invoke(Object sender, l5v args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for lh, set by the list below.
     */
    private EventHandler<lh> beforeEvent55Handler;
    /**
     * EventHandler<lh> list consulted ahead of the inherited lI(lh).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lh>> beforeEvent55Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lh>>() {
        {
            beforeEvent55Handler = new EventHandler<lh>() {
                @Override
                public void invoke(Object sender, lh args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for lh, installed by afterEvent55Handlers' initializer.
     */
    private EventHandler<lh> afterEvent55Handler;
    /**
     * Handlers for lh run after super.lI(lh) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lh>> afterEvent55Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lh>>() {
        {
            afterEvent55Handler = new EventHandler<lh>() {
                @Override
                public void invoke(Object sender, lh args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l46y's lt, which is written with its full package name to select that
     * type.
     */
    private EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lt> beforeEvent56Handler;
    /**
     * Handlers added here run before super.lI for l46y.lt args.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lt>> beforeEvent56Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lt>>() {
        {
            beforeEvent56Handler = new EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lt>() {
                @Override
                public void invoke(Object sender, com.belvovio.merger.internal.c.a.pd.internal.l46y.lt args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l46y.lt, read only by the matching lI override.
     */
    private EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lt> afterEvent56Handler;
    /**
     * Runs after the base lI for l46y.lt returns without throwing.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lt>> afterEvent56Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lt>>() {
        {
            afterEvent56Handler = new EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lt>() {
                @Override
                public void invoke(Object sender, com.belvovio.merger.internal.c.a.pd.internal.l46y.lt args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l6y, assigned by the next list's initializer.
     */
    private EventHandler<l6y> beforeEvent57Handler;
    /**
     * Handlers called with this dispatcher as sender before the inherited lI(l6y).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6y>> beforeEvent57Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6y>>() {
        {
            beforeEvent57Handler = new EventHandler<l6y>() {
                @Override
                public void invoke(Object sender, l6y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l6y; skipped by the override while it is null.
     */
    private EventHandler<l6y> afterEvent57Handler;
    /**
     * Handlers for l6y run after super.lI(l6y) returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6y>> afterEvent57Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l6y>>() {
        {
            afterEvent57Handler = new EventHandler<l6y>() {
                @Override
                public void invoke(Object sender, l6y args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l5f, set when beforeEvent58Handlers is constructed.
     */
    private EventHandler<l5f> beforeEvent58Handler;
    /**
     * EventHandler<l5f> instances called before the base lI(l5f).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5f>> beforeEvent58Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5f>>() {
        {
            beforeEvent58Handler = new EventHandler<l5f>() {
                @Override
                public void invoke(Object sender, l5f args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5f, read only by lI(l5f).
     */
    private EventHandler<l5f> afterEvent58Handler;
    /**
     * Runs after the inherited lI(l5f) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5f>> afterEvent58Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5f>>() {
        {
            afterEvent58Handler = new EventHandler<l5f>() {
                @Override
                public void invoke(Object sender, l5f args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l5k, installed by the list below.
     */
    private EventHandler<l5k> beforeEvent59Handler;
    /**
     * Handlers for l5k, called with (this, args) ahead of super.lI(l5k).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5k>> beforeEvent59Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5k>>() {
        {
            beforeEvent59Handler = new EventHandler<l5k>() {
                @Override
                public void invoke(Object sender, l5k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5k, assigned by afterEvent59Handlers' initializer.
     */
    private EventHandler<l5k> afterEvent59Handler;
    /**
     * Runs after the base lI(l5k) completes.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5k>> afterEvent59Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5k>>() {
        {
            afterEvent59Handler = new EventHandler<l5k>() {
                @Override
                public void invoke(Object sender, l5k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l5if, set by the next list's initializer.
     */
    private EventHandler<l5if> beforeEvent60Handler;
    /**
     * Handlers added here run before the inherited lI(l5if); one that throws stops the base call.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5if>> beforeEvent60Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5if>>() {
        {
            beforeEvent60Handler = new EventHandler<l5if>() {
                @Override
                public void invoke(Object sender, l5if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l5if, read only by lI(l5if).
     */
    private EventHandler<l5if> afterEvent60Handler;
    /**
     * Handlers for l5if run after super.lI(l5if) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5if>> afterEvent60Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l5if>>() {
        {
            afterEvent60Handler = new EventHandler<l5if>() {
                @Override
                public void invoke(Object sender, l5if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Public, unlike the other before-forwarders, so outside code can read it or replace it.
     * lI(l4h) calls whatever value it holds, and a null value makes the before step a no-op.
     */
    public EventHandler<l4h> beforeEvent61Handler;
    /**
     * Handlers for l4h reached through beforeEvent61Handler ahead of super.lI(l4h), but only while
     * that public field still holds the forwarder installed here.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4h>> beforeEvent61Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4h>>() {
        {
            beforeEvent61Handler = new EventHandler<l4h>() {
                @Override
                public void invoke(Object sender, l4h args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l4h, private and set when afterEvent61Handlers is built.
     */
    private EventHandler<l4h> afterEvent61Handler;
    /**
     * Runs after the inherited lI(l4h) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4h>> afterEvent61Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l4h>>() {
        {
            afterEvent61Handler = new EventHandler<l4h>() {
                @Override
                public void invoke(Object sender, l4h args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l0k, assigned by the next list's initializer.
     */
    private EventHandler<l0k> beforeEvent62Handler;
    /**
     * EventHandler<l0k> list notified before the base lI(l0k).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0k>> beforeEvent62Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0k>>() {
        {
            beforeEvent62Handler = new EventHandler<l0k>() {
                @Override
                public void invoke(Object sender, l0k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l0k; null until the list below is constructed.
     */
    private EventHandler<l0k> afterEvent62Handler;
    /**
     * Handlers for l0k run after super.lI(l0k) returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0k>> afterEvent62Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0k>>() {
        {
            afterEvent62Handler = new EventHandler<l0k>() {
                @Override
                public void invoke(Object sender, l0k args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l0t, installed by beforeEvent63Handlers' initializer.
     */
    private EventHandler<l0t> beforeEvent63Handler;
    /**
     * Handlers called in iteration order before the inherited lI(l0t).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0t>> beforeEvent63Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0t>>() {
        {
            beforeEvent63Handler = new EventHandler<l0t>() {
                @Override
                public void invoke(Object sender, l0t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l0t, read only by lI(l0t).
     */
    private EventHandler<l0t> afterEvent63Handler;
    /**
     * Runs after the base lI(l0t) completes without throwing.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0t>> afterEvent63Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0t>>() {
        {
            afterEvent63Handler = new EventHandler<l0t>() {
                @Override
                public void invoke(Object sender, l0t args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder used by lf(lk); lI(lk) uses beforeEvent32Handler instead.
     */
    private EventHandler<lk> beforeEvent64Handler;
    /**
     * Handlers added here hear only lf(lk) calls, so a listener for both lk overloads must be
     * added here and to beforeEvent32Handlers.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lk>> beforeEvent64Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lk>>() {
        {
            beforeEvent64Handler = new EventHandler<lk>() {
                @Override
                public void invoke(Object sender, lk args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for lf(lk), set when afterEvent64Handlers is constructed.
     */
    private EventHandler<lk> afterEvent64Handler;
    /**
     * Runs after the inherited lf(lk) returns normally; lI(lk) calls never reach these handlers.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lk>> afterEvent64Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<lk>>() {
        {
            afterEvent64Handler = new EventHandler<lk>() {
                @Override
                public void invoke(Object sender, lk args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for the args type l46y.lf, which is separate from the base class lf and
     * from the l104h.lf list type; the full names keep the three apart.
     */
    private EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lf> beforeEvent65Handler;
    /**
     * Handlers added here run before super.lI for l46y.lf args.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lf>> beforeEvent65Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lf>>() {
        {
            beforeEvent65Handler = new EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lf>() {
                @Override
                public void invoke(Object sender, com.belvovio.merger.internal.c.a.pd.internal.l46y.lf args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l46y.lf, assigned by the list below.
     */
    private EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lf> afterEvent65Handler;
    /**
     * Runs after the base lI for l46y.lf returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lf>> afterEvent65Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lf>>() {
        {
            afterEvent65Handler = new EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lf>() {
                @Override
                public void invoke(Object sender, com.belvovio.merger.internal.c.a.pd.internal.l46y.lf args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l46y's lu, which is written with its full package name to select that
     * type.
     */
    private EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lu> beforeEvent66Handler;
    /**
     * EventHandler<l46y.lu> instances called before the inherited lI for that type.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lu>> beforeEvent66Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lu>>() {
        {
            beforeEvent66Handler = new EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lu>() {
                @Override
                public void invoke(Object sender, com.belvovio.merger.internal.c.a.pd.internal.l46y.lu args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l46y.lu, read only by the matching override.
     */
    private EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lu> afterEvent66Handler;
    /**
     * Handlers run after the base lI for l46y.lu returns.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lu>> afterEvent66Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lu>>() {
        {
            afterEvent66Handler = new EventHandler<com.belvovio.merger.internal.c.a.pd.internal.l46y.lu>() {
                @Override
                public void invoke(Object sender, com.belvovio.merger.internal.c.a.pd.internal.l46y.lu args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l0f, set by the next list's initializer.
     */
    private EventHandler<l0f> beforeEvent67Handler;
    /**
     * Handlers for l0f, called with (this, args) ahead of super.lI(l0f).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0f>> beforeEvent67Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0f>>() {
        {
            beforeEvent67Handler = new EventHandler<l0f>() {
                @Override
                public void invoke(Object sender, l0f args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l0f; null only until the list below is built.
     */
    private EventHandler<l0f> afterEvent67Handler;
    /**
     * Runs after the inherited lI(l0f) completes without throwing.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0f>> afterEvent67Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0f>>() {
        {
            afterEvent67Handler = new EventHandler<l0f>() {
                @Override
                public void invoke(Object sender, l0f args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l0l, installed by beforeEvent68Handlers' initializer.
     */
    private EventHandler<l0l> beforeEvent68Handler;
    /**
     * Handlers added here run before the base lI(l0l).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0l>> beforeEvent68Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0l>>() {
        {
            beforeEvent68Handler = new EventHandler<l0l>() {
                @Override
                public void invoke(Object sender, l0l args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l0l, read only by lI(l0l).
     */
    private EventHandler<l0l> afterEvent68Handler;
    /**
     * Handlers for l0l run after super.lI(l0l) returns normally.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0l>> afterEvent68Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0l>>() {
        {
            afterEvent68Handler = new EventHandler<l0l>() {
                @Override
                public void invoke(Object sender, l0l args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * Before-forwarder for l0if, set when beforeEvent69Handlers is constructed.
     */
    private EventHandler<l0if> beforeEvent69Handler;
    /**
     * EventHandler<l0if> list consulted before the inherited lI(l0if).
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0if>> beforeEvent69Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0if>>() {
        {
            beforeEvent69Handler = new EventHandler<l0if>() {
                @Override
                public void invoke(Object sender, l0if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * After-forwarder for l0if, assigned by the list below.
     */
    private EventHandler<l0if> afterEvent69Handler;
    /**
     * Runs after the base lI(l0if) returns, in lf_3's iteration order.
     */
    public final com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0if>> afterEvent69Handlers = new com.belvovio.merger.internal.c.a.pd.internal.l104h.lf<EventHandler<l0if>>() {
        {
            afterEvent69Handler = new EventHandler<l0if>() {
                @Override
                public void invoke(Object sender, l0if args) {
                    for (Iterator iterator = lf_3.iterator(); iterator.hasNext();) {
                        EventHandler handler = (EventHandler) iterator.next();
                        handler.invoke(sender, args);
                    }
                }
            };
        }

    };

    /**
     * The only public override here; the rest are protected, so code outside the class hierarchy
     * can start this before, super, after sequence directly. The null checks pass only once this
     * class's field initializers have run, so a call from the superclass constructor skips both
     * forwarders but still runs super.lI.
     */
    @Override
    public void lI(l2y args) {
        if (this.beforeElementAddedHandler != null)
            this.beforeElementAddedHandler.invoke(this, args);
        // Runs between the two forwarders with the same args. If it throws,
        // afterElementAddedHandler is not invoked.
        super.lI(args);
        if (this.afterElementAddedHandler != null)
            this.afterElementAddedHandler.invoke(this, args);
    }

    /**
     * Protected, like every override below. The sequence is the before forwarder, super.lI(l4j),
     * then the after forwarder, and each forwarder is skipped only while its field is still null.
     */
    @Override
    protected void lI(l4j args) {
        if (this.beforeElementRemovedHandler != null)
            this.beforeElementRemovedHandler.invoke(this, args);
        super.lI(args);
        if (this.afterElementRemovedHandler != null)
            this.afterElementRemovedHandler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l5p) with the Event3 lists. With no handlers added, both forwarders
     * still run but find nothing, so the result is the inherited behaviour.
     */
    @Override
    protected void lI(l5p args) {
        if (this.beforeEvent3Handler != null)
            this.beforeEvent3Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent3Handler != null)
            this.afterEvent3Handler.invoke(this, args);
    }

    /**
     * Overrides lf rather than lI, so l2y args reach the Event4 lists when lf(l2y) is called and
     * the ElementAdded lists when lI(l2y) is called.
     */
    @Override
    protected void lf(l2y args) {
        if (this.beforeEvent4Handler != null)
            this.beforeEvent4Handler.invoke(this, args);
        // The base lf(l2y), not lI(l2y), so the ElementAdded lists are never triggered from here.
        super.lf(args);
        if (this.afterEvent4Handler != null)
            this.afterEvent4Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l0v) with the Event5 lists. An exception from a before-handler means
     * neither the base call nor the after-handlers run.
     */
    @Override
    protected void lI(l0v args) {
        if (this.beforeEvent5Handler != null)
            this.beforeEvent5Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent5Handler != null)
            this.afterEvent5Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l2t) with the Event6 lists, passing this dispatcher as sender at both
     * ends.
     */
    @Override
    protected void lI(l2t args) {
        if (this.beforeEvent6Handler != null)
            this.beforeEvent6Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent6Handler != null)
            this.afterEvent6Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l6k). If the base call throws, the exception propagates and the
     * Event7 after-handlers are not called.
     */
    @Override
    protected void lI(l6k args) {
        if (this.beforeEvent7Handler != null)
            this.beforeEvent7Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent7Handler != null)
            this.afterEvent7Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l6n) with the Event8 lists; the same args reference flows through all
     * three steps.
     */
    @Override
    protected void lI(l6n args) {
        if (this.beforeEvent8Handler != null)
            this.beforeEvent8Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent8Handler != null)
            this.afterEvent8Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l6j) with the Event9 lists, running before-handlers, the base call,
     * then after-handlers.
     */
    @Override
    protected void lI(l6j args) {
        if (this.beforeEvent9Handler != null)
            this.beforeEvent9Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent9Handler != null)
            this.afterEvent9Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l6t) with the Event10 lists; each forwarder is null-checked because
     * it may be reached before field initialization.
     */
    @Override
    protected void lI(l6t args) {
        if (this.beforeEvent10Handler != null)
            this.beforeEvent10Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent10Handler != null)
            this.afterEvent10Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l6l) with the Event11 lists. An exception from any step skips every
     * later step.
     */
    @Override
    protected void lI(l6l args) {
        if (this.beforeEvent11Handler != null)
            this.beforeEvent11Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent11Handler != null)
            this.afterEvent11Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l5y) with the Event12 lists, all on the calling thread.
     */
    @Override
    protected void lI(l5y args) {
        if (this.beforeEvent12Handler != null)
            this.beforeEvent12Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent12Handler != null)
            this.afterEvent12Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI for the l46y type l5h with the Event13 lists.
     */
    @Override
    protected void lI(l5h args) {
        if (this.beforeEvent13Handler != null)
            this.beforeEvent13Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent13Handler != null)
            this.afterEvent13Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l5l) with the Event14 lists; after-handlers run only when the base
     * call returns normally.
     */
    @Override
    protected void lI(l5l args) {
        if (this.beforeEvent14Handler != null)
            this.beforeEvent14Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent14Handler != null)
            this.afterEvent14Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l3u) with the Event15 lists, passing this dispatcher as sender.
     */
    @Override
    protected void lI(l3u args) {
        if (this.beforeEvent15Handler != null)
            this.beforeEvent15Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent15Handler != null)
            this.afterEvent15Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l2f) with the Event16 lists; a throwing before-handler prevents the
     * base call.
     */
    @Override
    protected void lI(l2f args) {
        if (this.beforeEvent16Handler != null)
            this.beforeEvent16Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent16Handler != null)
            this.afterEvent16Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l1v) with the Event17 lists in before, base, after order.
     */
    @Override
    protected void lI(l1v args) {
        if (this.beforeEvent17Handler != null)
            this.beforeEvent17Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent17Handler != null)
            this.afterEvent17Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l1if) with the Event18 lists, sharing one args object across the
     * steps.
     */
    @Override
    protected void lI(l1if args) {
        if (this.beforeEvent18Handler != null)
            this.beforeEvent18Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent18Handler != null)
            this.afterEvent18Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l1k) with the Event19 lists; each forwarder is skipped while its
     * field is null.
     */
    @Override
    protected void lI(l1k args) {
        if (this.beforeEvent19Handler != null)
            this.beforeEvent19Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent19Handler != null)
            this.afterEvent19Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l2l) with the Event20 lists. If the base call throws, the
     * after-handlers do not run.
     */
    @Override
    protected void lI(l2l args) {
        if (this.beforeEvent20Handler != null)
            this.beforeEvent20Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent20Handler != null)
            this.afterEvent20Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l1f) with the Event21 lists, all on the calling thread.
     */
    @Override
    protected void lI(l1f args) {
        if (this.beforeEvent21Handler != null)
            this.beforeEvent21Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent21Handler != null)
            this.afterEvent21Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l1t) with the Event22 lists, passing this dispatcher as sender.
     */
    @Override
    protected void lI(l1t args) {
        if (this.beforeEvent22Handler != null)
            this.beforeEvent22Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent22Handler != null)
            this.afterEvent22Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l1n) with the Event23 lists in before, base, after order.
     */
    @Override
    protected void lI(l1n args) {
        if (this.beforeEvent23Handler != null)
            this.beforeEvent23Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent23Handler != null)
            this.afterEvent23Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI for l46y.lb with the Event24 lists; the full type name selects this
     * overload.
     */
    @Override
    protected void lI(com.belvovio.merger.internal.c.a.pd.internal.l46y.lb args) {
        if (this.beforeEvent24Handler != null)
            this.beforeEvent24Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent24Handler != null)
            this.afterEvent24Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l6v) with the Event25 lists; an exception from any step skips the
     * rest.
     */
    @Override
    protected void lI(l6v args) {
        if (this.beforeEvent25Handler != null)
            this.beforeEvent25Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent25Handler != null)
            this.afterEvent25Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l6u) with the Event26 lists, sharing one args object.
     */
    @Override
    protected void lI(l6u args) {
        if (this.beforeEvent26Handler != null)
            this.beforeEvent26Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent26Handler != null)
            this.afterEvent26Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l6if) with the Event27 lists; after-handlers run only on normal
     * return.
     */
    @Override
    protected void lI(l6if args) {
        if (this.beforeEvent27Handler != null)
            this.beforeEvent27Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent27Handler != null)
            this.afterEvent27Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l5t) with the Event28 lists, each forwarder null-checked first.
     */
    @Override
    protected void lI(l5t args) {
        if (this.beforeEvent28Handler != null)
            this.beforeEvent28Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent28Handler != null)
            this.afterEvent28Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l4p) with the Event29 lists in before, base, after order.
     */
    @Override
    protected void lI(l4p args) {
        if (this.beforeEvent29Handler != null)
            this.beforeEvent29Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent29Handler != null)
            this.afterEvent29Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l3k) with the Event30 lists, passing this dispatcher as sender.
     */
    @Override
    protected void lI(l3k args) {
        if (this.beforeEvent30Handler != null)
            this.beforeEvent30Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent30Handler != null)
            this.afterEvent30Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l3h) with the Event31 lists; a throwing before-handler prevents the
     * base call.
     */
    @Override
    protected void lI(l3h args) {
        if (this.beforeEvent31Handler != null)
            this.beforeEvent31Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent31Handler != null)
            this.afterEvent31Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(lk) with the Event32 lists; lf(lk) below uses the Event64 lists for
     * the same args type.
     */
    @Override
    protected void lI(lk args) {
        if (this.beforeEvent32Handler != null)
            this.beforeEvent32Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent32Handler != null)
            this.afterEvent32Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l3j). The after step calls the public afterEvent33Handler, so code
     * that reassigned or cleared it changes what runs here.
     */
    @Override
    protected void lI(l3j args) {
        if (this.beforeEvent33Handler != null)
            this.beforeEvent33Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent33Handler != null)
            this.afterEvent33Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l2k). The after step reads the public afterEvent34Handler at call
     * time, so reassigning or clearing it changes what runs here.
     */
    @Override
    protected void lI(l2k args) {
        if (this.beforeEvent34Handler != null)
            this.beforeEvent34Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent34Handler != null)
            this.afterEvent34Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l2j) with the Event35 lists, sharing one args object.
     */
    @Override
    protected void lI(l2j args) {
        if (this.beforeEvent35Handler != null)
            this.beforeEvent35Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent35Handler != null)
            this.afterEvent35Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI for the l46y type l0h with the Event36 lists.
     */
    @Override
    protected void lI(l0h args) {
        if (this.beforeEvent36Handler != null)
            this.beforeEvent36Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent36Handler != null)
            this.afterEvent36Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l1j) with the Event37 lists; after-handlers run only on normal
     * return.
     */
    @Override
    protected void lI(l1j args) {
        if (this.beforeEvent37Handler != null)
            this.beforeEvent37Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent37Handler != null)
            this.afterEvent37Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l1p) with the Event38 lists in before, base, after order.
     */
    @Override
    protected void lI(l1p args) {
        if (this.beforeEvent38Handler != null)
            this.beforeEvent38Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent38Handler != null)
            this.afterEvent38Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l1h) with the Event39 lists, passing this dispatcher as sender.
     */
    @Override
    protected void lI(l1h args) {
        if (this.beforeEvent39Handler != null)
            this.beforeEvent39Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent39Handler != null)
            this.afterEvent39Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l1y) with the Event40 lists; an exception from any step skips the
     * rest.
     */
    @Override
    protected void lI(l1y args) {
        if (this.beforeEvent40Handler != null)
            this.beforeEvent40Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent40Handler != null)
            this.afterEvent40Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l3if) with the Event41 lists, all on the calling thread.
     */
    @Override
    protected void lI(l3if args) {
        if (this.beforeEvent41Handler != null)
            this.beforeEvent41Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent41Handler != null)
            this.afterEvent41Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l3v) with the Event42 lists, each forwarder null-checked first.
     */
    @Override
    protected void lI(l3v args) {
        if (this.beforeEvent42Handler != null)
            this.beforeEvent42Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent42Handler != null)
            this.afterEvent42Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l3t) with the Event43 lists; a throwing base call skips the
     * after-handlers.
     */
    @Override
    protected void lI(l3t args) {
        if (this.beforeEvent43Handler != null)
            this.beforeEvent43Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent43Handler != null)
            this.afterEvent43Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l3p) with the Event44 lists, sharing one args object.
     */
    @Override
    protected void lI(l3p args) {
        if (this.beforeEvent44Handler != null)
            this.beforeEvent44Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent44Handler != null)
            this.afterEvent44Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l3n) with the Event45 lists in before, base, after order.
     */
    @Override
    protected void lI(l3n args) {
        if (this.beforeEvent45Handler != null)
            this.beforeEvent45Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent45Handler != null)
            this.afterEvent45Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l2if) with the Event46 lists, passing this dispatcher as sender.
     */
    @Override
    protected void lI(l2if args) {
        if (this.beforeEvent46Handler != null)
            this.beforeEvent46Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent46Handler != null)
            this.afterEvent46Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l0j) with the Event47 lists; a throwing before-handler prevents the
     * base call.
     */
    @Override
    protected void lI(l0j args) {
        if (this.beforeEvent47Handler != null)
            this.beforeEvent47Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent47Handler != null)
            this.afterEvent47Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l0u) with the Event48 lists; after-handlers run only on normal
     * return.
     */
    @Override
    protected void lI(l0u args) {
        if (this.beforeEvent48Handler != null)
            this.beforeEvent48Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent48Handler != null)
            this.afterEvent48Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l6f) with the Event49 lists, all on the calling thread.
     */
    @Override
    protected void lI(l6f args) {
        if (this.beforeEvent49Handler != null)
            this.beforeEvent49Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent49Handler != null)
            this.afterEvent49Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l5n) with the Event50 lists, sharing one args object.
     */
    @Override
    protected void lI(l5n args) {
        if (this.beforeEvent50Handler != null)
            this.beforeEvent50Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent50Handler != null)
            this.afterEvent50Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l5j) with the Event51 lists in before, base, after order.
     */
    @Override
    protected void lI(l5j args) {
        if (this.beforeEvent51Handler != null)
            this.beforeEvent51Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent51Handler != null)
            this.afterEvent51Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l3y) with the Event52 lists; an exception from any step skips the
     * rest.
     */
    @Override
    protected void lI(l3y args) {
        if (this.beforeEvent52Handler != null)
            this.beforeEvent52Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent52Handler != null)
            this.afterEvent52Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l4u) with the Event53 lists, each forwarder null-checked first.
     */
    @Override
    protected void lI(l4u args) {
        if (this.beforeEvent53Handler != null)
            this.beforeEvent53Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent53Handler != null)
            this.afterEvent53Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l5v) with the Event54 lists, passing this dispatcher as sender.
     */
    @Override
    protected void lI(l5v args) {
        if (this.beforeEvent54Handler != null)
            this.beforeEvent54Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent54Handler != null)
            this.afterEvent54Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(lh) with the Event55 lists; a throwing base call skips the
     * after-handlers.
     */
    @Override
    protected void lI(lh args) {
        if (this.beforeEvent55Handler != null)
            this.beforeEvent55Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent55Handler != null)
            this.afterEvent55Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI for l46y.lt with the Event56 lists; the full type name selects this
     * overload.
     */
    @Override
    protected void lI(com.belvovio.merger.internal.c.a.pd.internal.l46y.lt args) {
        if (this.beforeEvent56Handler != null)
            this.beforeEvent56Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent56Handler != null)
            this.afterEvent56Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l6y) with the Event57 lists in before, base, after order.
     */
    @Override
    protected void lI(l6y args) {
        if (this.beforeEvent57Handler != null)
            this.beforeEvent57Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent57Handler != null)
            this.afterEvent57Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l5f) with the Event58 lists, sharing one args object.
     */
    @Override
    protected void lI(l5f args) {
        if (this.beforeEvent58Handler != null)
            this.beforeEvent58Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent58Handler != null)
            this.afterEvent58Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l5k) with the Event59 lists; a throwing before-handler prevents the
     * base call.
     */
    @Override
    protected void lI(l5k args) {
        if (this.beforeEvent59Handler != null)
            this.beforeEvent59Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent59Handler != null)
            this.afterEvent59Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l5if) with the Event60 lists; after-handlers run only on normal
     * return.
     */
    @Override
    protected void lI(l5if args) {
        if (this.beforeEvent60Handler != null)
            this.beforeEvent60Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent60Handler != null)
            this.afterEvent60Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l4h). The before step reads the public beforeEvent61Handler at call
     * time, so reassigning or clearing it changes what runs first.
     */
    @Override
    protected void lI(l4h args) {
        if (this.beforeEvent61Handler != null)
            this.beforeEvent61Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent61Handler != null)
            this.afterEvent61Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l0k) with the Event62 lists, all on the calling thread.
     */
    @Override
    protected void lI(l0k args) {
        if (this.beforeEvent62Handler != null)
            this.beforeEvent62Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent62Handler != null)
            this.afterEvent62Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l0t) with the Event63 lists, passing this dispatcher as sender.
     */
    @Override
    protected void lI(l0t args) {
        if (this.beforeEvent63Handler != null)
            this.beforeEvent63Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent63Handler != null)
            this.afterEvent63Handler.invoke(this, args);
    }

    /**
     * Overrides lf rather than lI, so lk args reach the Event64 lists when lf(lk) is called and
     * the Event32 lists when lI(lk) is called.
     */
    @Override
    protected void lf(lk args) {
        if (this.beforeEvent64Handler != null)
            this.beforeEvent64Handler.invoke(this, args);
        // The base lf(lk), so the Event32 lists are never triggered from this method.
        super.lf(args);
        if (this.afterEvent64Handler != null)
            this.afterEvent64Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI for the l46y type lf, which is unrelated to the base class lf despite
     * the shared simple name.
     */
    @Override
    protected void lI(com.belvovio.merger.internal.c.a.pd.internal.l46y.lf args) {
        if (this.beforeEvent65Handler != null)
            this.beforeEvent65Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent65Handler != null)
            this.afterEvent65Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI for l46y.lu with the Event66 lists; the full type name selects this
     * overload.
     */
    @Override
    protected void lI(com.belvovio.merger.internal.c.a.pd.internal.l46y.lu args) {
        if (this.beforeEvent66Handler != null)
            this.beforeEvent66Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent66Handler != null)
            this.afterEvent66Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l0f) with the Event67 lists; an exception from any step skips the
     * rest.
     */
    @Override
    protected void lI(l0f args) {
        if (this.beforeEvent67Handler != null)
            this.beforeEvent67Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent67Handler != null)
            this.afterEvent67Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l0l) with the Event68 lists, each forwarder null-checked first.
     */
    @Override
    protected void lI(l0l args) {
        if (this.beforeEvent68Handler != null)
            this.beforeEvent68Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent68Handler != null)
            this.afterEvent68Handler.invoke(this, args);
    }

    /**
     * Wraps the inherited lI(l0if) with the Event69 lists in before, base, after order; a throwing
     * base call skips the after-handlers.
     */
    @Override
    protected void lI(l0if args) {
        if (this.beforeEvent69Handler != null)
            this.beforeEvent69Handler.invoke(this, args);
        super.lI(args);
        if (this.afterEvent69Handler != null)
            this.afterEvent69Handler.invoke(this, args);
    }

    /**
     * Callback type stored in every forwarder field and held by every handler list. Subclasses
     * supply invoke, and the two final methods wrap invoke for use through l87v.
     */
    public static abstract class EventHandler<TEventArgs> extends l7j {
        /**
         * Receives the dispatcher as sender and the overload's args. Under the raw calls in the
         * forwarders, an implementation typed for the wrong args class throws ClassCastException
         * when it is reached.
         */
        public abstract void invoke(Object sender, TEventArgs args);

        /**
         * Returns the ms.System l5h, not the imported l46y l5h, and takes an ms.System l0h
         * callback, not the l46y l0h. sender and args are final so the anonymous task below can
         * capture them.
         */
        public final com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5h beginInvoke(final Object sender, final TEventArgs args,
                                    com.belvovio.merger.internal.c.a.pd.internal.ms.System.l0h callback, Object state) {
            // Wraps this handler, callback and state in an l87v.lf task and hands it to
            // l87v.lI.lI. When and on which thread the task's lI runs is decided there.
            return com.belvovio.merger.internal.c.a.pd.internal.l87v.lI.lI(new com.belvovio.merger.internal.c.a.pd.internal.l87v.lf(this, callback, state) {
                @Override
                public void lI() {
                    // Calls this handler's own invoke with the captured sender and args, not a
                    // forwarder or a list.
                    EventHandler.this.invoke(sender, args);
                }
            });
        }

        /**
         * Takes the same ms.System l5h type that beginInvoke returns.
         */
        public final void endInvoke(com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5h asyncResult) {
            // Passes this handler and that result back to l87v.lI.lI. Any exception from the
            // wrapped invoke depends on that method.
            com.belvovio.merger.internal.c.a.pd.internal.l87v.lI.lI(this, asyncResult);
        }

    }

}
