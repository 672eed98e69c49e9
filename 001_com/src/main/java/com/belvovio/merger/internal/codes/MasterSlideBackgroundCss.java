/*
 * Renders a CSS rule named .master-bg whose body is the style text built from the master slide's
 * effective background fill format.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.c.a.s.internal.templating.TemplateSettings;

class MasterSlideBackgroundCss extends Template<MasterSlide> {
	public MasterSlideBackgroundCss(TemplateContext<MasterSlide> context,
			TemplateSettings settings) {
		super(context, settings);
	}

	@Override
	public void render() {
		final String cssStyle = FillStyleCss.toCss(((MasterSlide) this.getContext()
				.getObject()).getBackground().getEffective().getFillFormat(),
				this.getContext());
		write("\r\n\r\n.master-bg {\r\n");
		write("    ");
		// The generated fill CSS passes through evaluate before it is written as the indented rule
		// body.
		this.writeValue(this.evaluate(cssStyle));
		write("\r\n}");
	}
}
