/*
 * Wraps a DOM option element and reads and writes its disabled, label, selected, text and value
 * properties straight through to it, keeping no state of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptionElement;

/**
 * @see HTMLOptionElement
 */
public class OptionElement extends FormElement<HTMLOptionElement>{

	public OptionElement(HTMLOptionElement element) {
        super(element, 4);
    }

    public boolean getDisabled() {
		return getHtmlElement().getDisabled();
	}

	public void setDisabled(boolean value) {
		getHtmlElement().setDisabled(value);
	}

	public String getLabel() {
		return getHtmlElement().getLabel();
	}

	public void setLabel(String value) {
		getHtmlElement().setLabel(value);
	}

	public boolean getSelected() {
		return getHtmlElement().getSelected();
	}

	public void setSelected(boolean value) {
		getHtmlElement().setSelected(value);
	}

	public String getText() {
		return getHtmlElement().getText();
	}

	/**
	 * Writes through setTextContent, while getText reads through the option's getText, so reading
	 * and writing go through different accessors.
	 */
	public void setText(String value) {
		getHtmlElement().setTextContent(value);
	}

	@Override
	public String getValue() {
		return getHtmlElement().getValue();
	}

	@Override
	public void setValue(String value) {
        getHtmlElement().setValue(value);
	}
}
