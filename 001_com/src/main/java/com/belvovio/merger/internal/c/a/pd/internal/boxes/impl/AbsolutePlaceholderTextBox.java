/*
 * Exposes a text box through a wrapper built on BoxWrapper rather than BaseBox. Text, character
 * infos, layout, license font, decoration and the leading collapsible space flag are each
 * forwarded by casting getWrappedBox() to ITextBox. Justification spacing is the exception: both
 * its getter and its setter throw NotSupportedException3 without touching the wrapped box. The
 * leading space flag is written through updateLeadingCollapsibleSpace, and copyWithText hands back
 * the wrapped box's own copy.
 */
package com.belvovio.merger.internal.c.a.pd.internal.boxes.impl;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.ITextBox;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.LicenseFont;
import com.belvovio.merger.internal.c.a.pd.internal.layouts.text.Layout;
import com.belvovio.merger.internal.c.a.pd.internal.core.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.core.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.core.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.core.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.html.rendering.CharacterInfo;

/**
 * As in the table wrappers, every member is final, and the casts assume the wrapped box implements
 * ITextBox.
 */
@ApiType
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox")
public class AbsolutePlaceholderTextBox extends BoxWrapper implements ITextBox {

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.CharacterInfos")
    public final IGenericList<CharacterInfo> getCharacterInfos() {
        // The character info list is returned as the wrapped box supplies it, with no copy made in
        // this method.
        return ((ITextBox) getWrappedBox()).getCharacterInfos();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.CharacterInfos")
    public final void setCharacterInfos(IGenericList<CharacterInfo> value) {
        ((ITextBox) getWrappedBox()).setCharacterInfos(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.JustificationSpacing")
    public final float getJustificationSpacing() {
        // Reading justification spacing through this wrapper always throws NotSupportedException3
        // instead of returning the wrapped box's value. Code that lays out justified text must not
        // read this property on a wrapped text box.
        throw new NotSupportedException3();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.JustificationSpacing")
    public final void setJustificationSpacing(float value) {
        // The setter also throws before any forwarding, so the wrapped box's spacing stays
        // unchanged.
        throw new NotSupportedException3();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.Layout")
    public final Layout getLayout() {
        // Layout is forwarded directly; the wrapper holds no layout of its own.
        return ((ITextBox) getWrappedBox()).getLayout();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.Layout")
    public final void setLayout(Layout value) {
        ((ITextBox) getWrappedBox()).setLayout(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.LeadingCollapsibleSpace")
    public final boolean getLeadingCollapsibleSpace() {
        return ((ITextBox) getWrappedBox()).getLeadingCollapsibleSpace();
    }

    /**
     * Writes the flag, as setLeadingCollapsibleSpace does. It is not an override, and it
     * forwards to the wrapped box's setLeadingCollapsibleSpace.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.LeadingCollapsibleSpace")
    public final void updateLeadingCollapsibleSpace(boolean value) {
        ((ITextBox) getWrappedBox()).setLeadingCollapsibleSpace(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.LeadingCollapsibleSpace")
    public final void setLeadingCollapsibleSpace(boolean value) {
        // Delegating to updateLeadingCollapsibleSpace keeps a single write path, so both entry
        // points update the wrapped box in the same way.
        updateLeadingCollapsibleSpace(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.LicenseFont")
    public final LicenseFont getLicenseFont() {
        return ((ITextBox) getWrappedBox()).getLicenseFont();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.LicenseFont")
    public final void setLicenseFont(LicenseFont value) {
        ((ITextBox) getWrappedBox()).setLicenseFont(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.Text")
    public final String getText() {
        return ((ITextBox) getWrappedBox()).getText();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.Text")
    public final void setText(String value) {
        ((ITextBox) getWrappedBox()).setText(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.TextDecoration")
    public final byte getTextDecoration() {
        // The decoration is a byte passed straight through; the wrapper does not interpret its
        // value.
        return ((ITextBox) getWrappedBox()).getTextDecoration();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.TextDecoration")
    public final void setTextDecoration(byte value) {
        ((ITextBox) getWrappedBox()).setTextDecoration(value);
    }

    /**
     * Hands the text box to BoxWrapper, which supplies getWrappedBox(). The parameter type is what
     * lets the ITextBox casts above succeed.
     */
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.#ctor(ITextBox)")
    public AbsolutePlaceholderTextBox(ITextBox textBox) {
        super(textBox);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.AbsolutePlaceholderTextBox.CopyWithText(string)")
    public final ITextBox copyWithText(String text) {
        // The result is whatever the wrapped box's copyWithText returns, not a new
        // AbsolutePlaceholderTextBox. The copy therefore does not pass through this wrapper, and
        // its justification spacing accessors do not throw because of it.
        return ((ITextBox) getWrappedBox()).copyWithText(text);
    }
}
