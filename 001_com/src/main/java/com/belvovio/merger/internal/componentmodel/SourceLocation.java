/*
 * Event argument that describes a span by start, end and length, optionally tied to a ModelItem
 * owner. Any field a constructor does not set keeps its default of 0 or null.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EventArgs;

public class SourceLocation extends EventArgs {
    private int start;
    private int end;
    private int length;
    private ModelItem owner;
    
    /**
     * Only start and owner are set here, so end and length stay 0.
     */
    public SourceLocation(int start,  ModelItem owner) {
        super();
        this.start = start;
        this.owner = owner;
    }
    
    public SourceLocation(int start, int end, int length) {
        super();
        this.start = start;
        this.end = end;
        this.length = length;
    }

    public SourceLocation(int start,  int end) {
        // For example, (3, 8) yields start 3, end 8 and length -1.
        this(start, end, -1);
    }
    
    public SourceLocation(int start, int length,  ModelItem owner) {
        // The second parameter passes through the two-argument constructor as end and is then also
        // written to length. For example, (3, 5, item) gives start 3, end 5, length 5 and owner
        // item.
        this(start, length);
        this.owner = owner;
        this.length = length;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getLength() {
        return length;
    }

    public ModelItem getOwner() {
        return owner;
    }
    
    
}
