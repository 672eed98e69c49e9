/*
 * Wires the HTML rendering service into a dependency-injection container: register adds a
 * transient factory that returns a new HtmlRenderingService each time it is called, and initialize
 * does nothing. The module holds no state. Copying therefore yields a fresh instance, and equals
 * treats any two instances of this class or a subclass as equal.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.common.IModule;
import com.belvovio.merger.internal.c.a.pd.internal.core.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IHtmlRenderingService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IServiceProvider;
import com.belvovio.merger.internal.c.a.pd.internal.injection.IServiceCollection;
import com.belvovio.merger.internal.c.a.pd.internal.injection.ServiceProvider;
import com.belvovio.merger.internal.c.a.pd.internal.injection.ServiceRegistrar;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Function;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.renderingservices.HtmlRenderingService;

@Serializable2
@Exported
@DocReference(reference = "T:Aspose.Html.Rendering.RenderingHtmlModule")
public class HtmlRenderingModule extends ObjectBase implements IModule {
	@Override
	@Exported
	@DocReference(reference = "M:Aspose.Html.Rendering.RenderingHtmlModule.Initialize(ServiceProvider)")
	public final void initialize(ServiceProvider serviceProvider) {
	}

	@Override
	@Exported
	@DocReference(reference = "M:Aspose.Html.Rendering.RenderingHtmlModule.Register(IServiceCollection)")
	public final void register(IServiceCollection services) {
		// The anonymous Function is the factory the container calls. It ignores the provider
		// argument because HtmlRenderingService is built here with no dependencies.
		ServiceRegistrar
			.addTransient(
			IHtmlRenderingService.class,
			services,
			new Function<IServiceProvider, IHtmlRenderingService>() {
				@Override
				public IHtmlRenderingService create(IServiceProvider provider) {
					return new HtmlRenderingService();
				}
			});
	}

	/**
	 * Empty because the class declares no fields. copy, clone, Clone and CloneTo all route through
	 * here, so any field added to the class must be copied here.
	 */
	public void cloneInto(HtmlRenderingModule clonee) {
	}

	public HtmlRenderingModule copy() {
		HtmlRenderingModule clonee = new HtmlRenderingModule();
		cloneInto(clonee);
		return clonee;
	}

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Always true because there are no fields to compare, so equals reduces to the null, identity
	 * and type checks.
	 */
	private boolean isEqualTo(HtmlRenderingModule obj) {
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectExtensions2.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectExtensions2.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof HtmlRenderingModule))
		{
			return false;
		}
		return isEqualTo((HtmlRenderingModule)obj);
	}

	/**
	 * left must not be null, or the call throws NullPointerException. A null right is allowed and
	 * yields false through the null check in equals.
	 */
	public static boolean areEqual(HtmlRenderingModule left, HtmlRenderingModule right) {
		return left.equals(right);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object clonee) {
		// Throws ClassCastException when clonee is not a HtmlRenderingModule.
		cloneInto((HtmlRenderingModule)clonee);
	}
}
