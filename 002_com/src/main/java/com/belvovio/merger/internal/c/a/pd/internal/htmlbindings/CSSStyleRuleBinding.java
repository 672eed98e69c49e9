/*
 * Exposes a CSS style rule to script as CSSStyleRule, naming CSSRule, the class name
 * CSSRuleBinding reports, as its parent. registerMembers registers selectorText and style, each
 * with a getter and a null setter, and routes them to private helpers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;

public class CSSStyleRuleBinding extends ElementBinding2<ICSSStyleRule> {
   public CSSStyleRuleBinding(BrowsingContext context) {
      super(context);
   }

   @Override
   public String getClassName() {
      return "CSSStyleRule";
   }

   @Override
   public String getParentName() {
      return "CSSRule";
   }

   @Override
   protected void registerMembers(PropertyRegistry registry) {
      registry.registerProperty("selectorText", 1, new PropertyGetter<ICSSStyleRule, JsValue>() {
         @Override
         public JsValue get(ICSSStyleRule rule) {
            return CSSStyleRuleBinding.this.getSelectorText(rule);
         }
      }, null);
      registry.registerProperty("style", 1, new PropertyGetter<ICSSStyleRule, JsValue>() {
         @Override
         public JsValue get(ICSSStyleRule rule) {
            return CSSStyleRuleBinding.this.getStyle(rule);
         }
      }, null);
   }

   private JsValue getSelectorText(ICSSStyleRule rule) {
      // The Object cast selects the general wrap overload, as in CSSRuleBinding.getCssText.
      return this.wrap((Object)rule.getSelectorText());
   }

   private JsValue getStyle(ICSSStyleRule rule) {
      // The style declaration is converted to DOMObject and wrapped with this binding's browsing
      // context. If conversion yields null, script gets null instead of a wrapper object.
      DOMObject object = TypeConverter.convert(rule.getStyle(), DOMObject.class);
      return object != null ? WrapperFactory.wrap(object, this.getContext()).toJsValue() : null;
   }
}
