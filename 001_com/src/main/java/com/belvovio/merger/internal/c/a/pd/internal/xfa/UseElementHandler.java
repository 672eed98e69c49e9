/*
 * Registers the "use" and "usehref" script properties for UsableElement, reporting UsableElement
 * as its type and ElementTypeHandler's type as its parent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;

class UseElementHandler extends PixelFunction {

	static final SystemType type = TypeCast.typeOf(UsableElement.class);

	@Override
	public void registerNames() {
		registerProperty("use", 3);
		registerProperty("usehref", 3);
	}

	@Override
	public SystemType getType() {
		return type;
	}

	@Override
	protected SystemType getParentType() {
		return ElementTypeHandler.type;
	}
}
