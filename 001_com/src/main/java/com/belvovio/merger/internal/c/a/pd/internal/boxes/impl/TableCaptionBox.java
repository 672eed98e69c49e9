/*
 * Marks a box as a table caption: a block-level box that counts as both an internal table or
 * caption box and a proper table child, and whose allowed parents are the TableBox and
 * ProtectedApi types.
 */
package com.belvovio.merger.internal.c.a.pd.internal.boxes.impl;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.model.BoxMarker;
import com.belvovio.merger.internal.c.a.pd.internal.model.BoxType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableCaptionBox")
@ApiType
public class TableCaptionBox extends LineCapType implements BoxMarker
{
    /**
     * Fixed box type, whatever style was passed to the constructor.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableCaptionBox.BoxType")
    public BoxType getBoxType() {
        return BoxType.TABLE_CAPTION;
    }

    /**
     * Always reports block level, independent of the style.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableCaptionBox.IsBlockLevelBox")
    public boolean isBlockLevelBox() {
        return true;
    }

    /**
     * Both this flag and the proper-table-child flag below are constant true for every instance.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableCaptionBox.IsInternalTableOrCaption")
    public boolean isInternalTableOrCaption() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableCaptionBox.IsProperTableChild")
    public boolean isProperTableChild() {
        return true;
    }

    /**
     * Only forwards the style to LineCapType; no state of its own is set up here.
     */
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableCaptionBox.#ctor(RenderStyle)")
    public TableCaptionBox(BoxStyle2 style) {
        super(style);
    }

    /**
     * A new array on each call holding exactly two types, TableBox first and ProtectedApi second,
     * so callers can change it without affecting later calls.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.TableCaptionBox.GetProperParents()")
    public SystemType[] getProperParents() {
        return new SystemType[] { TypeCast.typeOf(TableBox.class), TypeCast.typeOf(ProtectedApi.class) };
    }
}
