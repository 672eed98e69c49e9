package com.belvovio.merger.internal.c.a.pd.internal.boxes.impl;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.BoxContainer;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.BoxType;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;

/// <summary>
/// Represents a page margin box.
/// </summary>
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Boxes.Impl.MarginBox")
@ApiType
public class MarginBox extends LineJoinType implements BoxContainer {
    
    /// <summary>
    /// The at-keyword of this margin box.
    /// </summary>
    private String atKeyword;

    /// <summary>
    /// Gets the at-keyword of this margin box.
    /// </summary>
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.MarginBox.AtKeyword")
    public final String getAtKeyword() {
        return atKeyword;
    }

    /**
     * Private, so the at-keyword can only be set through the constructor and stays fixed
     * afterward.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.MarginBox.AtKeyword")
    private void setAtKeyword(String value) {
        atKeyword = value;
    }

    /// <summary>
    /// Gets the type of the box.
    /// </summary>
    /// <value>Returns <c>BoxType.Margin</c>.</value>
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.MarginBox.BoxType")
    public BoxType getBoxType() {
        // Always MARGIN for this class.
        return BoxType.MARGIN;
    }

    /**
     * Defaults to false until setGenerated is called.
     */
    private boolean generated;

    /// <summary>
    /// Gets a value indicating whether this instance is generated.
    /// </summary>
    /// <value><c>true</c> if this instance is generated; otherwise, <c>false</c>.</value>
    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.MarginBox.IsGenerated")
    public final boolean isGenerated() {
        return generated;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.MarginBox.IsGenerated")
    public final void setGenerated(boolean value) {
        generated = value;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MarginBox"/> class.
    /// </summary>
    /// <param name="atKeyword">The at-keyword of this margin box.</param>
    /// <param name="style">The style definitions.</param>
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.MarginBox.#ctor(string,RenderStyle)")
    public MarginBox(String atKeyword, BoxStyle2 style) {
        // The style goes to the base class first. The keyword is stored afterward as given, null
        // included.
        super(style);
        setAtKeyword(atKeyword);
    }
}
