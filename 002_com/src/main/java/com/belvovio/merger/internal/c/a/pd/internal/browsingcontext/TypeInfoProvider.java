package com.belvovio.merger.internal.c.a.pd.internal.browsingcontext;

import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;

/**
 Interface for objects, which expose the type to which they apply.
*/
public interface TypeInfoProvider {
    /**
     Gets the type to which the object applies.
     @return The type.
    */
    TypeKey getTypeInfo();
}
