/*
 * Registers the SVG rendering service with a dependency-injection container by adding a transient
 * factory that returns a new SvgRenderingService per call. initialize does nothing. The module has
 * no state, so copy returns a fresh instance and equals treats any two instances as equal.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.common.IModule;
import com.belvovio.merger.internal.c.a.pd.internal.core.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IServiceProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ISvgRenderingService;
import com.belvovio.merger.internal.c.a.pd.internal.injection.IServiceCollection;
import com.belvovio.merger.internal.c.a.pd.internal.injection.ServiceProvider;
import com.belvovio.merger.internal.c.a.pd.internal.injection.ServiceRegistrar;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Function;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.renderingservices.SvgRenderingService;

@Serializable2
@Exported
@DocReference(reference = "T:Aspose.Html.Rendering.RenderingSvgModule")
public class SvgRenderingModule extends ObjectBase implements IModule {
	@Override
	@Exported
	@DocReference(reference = "M:Aspose.Html.Rendering.RenderingSvgModule.Initialize(ServiceProvider)")
	public final void initialize(ServiceProvider serviceProvider) {
	}

	@Override
	@Exported
	@DocReference(reference = "M:Aspose.Html.Rendering.RenderingSvgModule.Register(IServiceCollection)")
	public final void register(IServiceCollection services) {
		// The factory is held in a local before registration. It ignores provider because
		// SvgRenderingService is constructed with no dependencies.
		Function<IServiceProvider, ISvgRenderingService> factory = new Function<IServiceProvider, ISvgRenderingService>() {
			@Override
			public ISvgRenderingService create(IServiceProvider provider) {
				return new SvgRenderingService();
			}
		};
		// Transient registration, matching the HTML rendering module's pattern for its service.
		ServiceRegistrar.addTransient(ISvgRenderingService.class, services, factory);
	}

	/**
	 * Empty because there are no fields. copy, clone, Clone and CloneTo all go through here, so
	 * any field added to the class must be copied here.
	 */
	public void cloneInto(SvgRenderingModule clonee) {
	}

	public SvgRenderingModule copy() {
		SvgRenderingModule clonee = new SvgRenderingModule();
		cloneInto(clonee);
		return clonee;
	}

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Always true, since there is no state to compare.
	 */
	private boolean isEqualTo(SvgRenderingModule obj) {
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
		if (!(obj instanceof SvgRenderingModule))
		{
			return false;
		}
		return isEqualTo((SvgRenderingModule)obj);
	}

	/**
	 * A null left throws NullPointerException, while a null right returns false.
	 */
	public static boolean areEqual(SvgRenderingModule left, SvgRenderingModule right) {
		return left.equals(right);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object clonee) {
		// Throws ClassCastException when clonee is not a SvgRenderingModule.
		cloneInto((SvgRenderingModule)clonee);
	}
}
