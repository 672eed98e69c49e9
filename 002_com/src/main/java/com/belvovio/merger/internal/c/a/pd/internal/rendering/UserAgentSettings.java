/*
 * Holds the user-agent and style settings of a rendering context behind Property-annotated
 * accessors: CSS engine mode, fonts settings, vendor, user style sheet, language and character
 * set. Language and character set are linked. The constructor takes the language from the
 * platform's current culture and derives the character set from it. Each later setLanguage call
 * derives the character set again, until setCharSet has been called once. Two flags record whether
 * the language or the character set was ever set through its public setter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.html.CharSetResolver;
import com.belvovio.merger.internal.c.a.pd.internal.html.FontsSettings;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IStyleSettings;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IUserAgentService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ServiceBase;
import com.belvovio.merger.internal.c.a.pd.internal.l32p.Vendor;
import com.belvovio.merger.internal.c.a.pd.internal.l69h.PlatformInfo;
import com.belvovio.merger.internal.c.a.pd.internal.l89k.Property;

public class UserAgentSettings extends ServiceBase implements IUserAgentService, IStyleSettings {

    private int cssEngineMode;
    private FontsSettings fontsSettings;
    private Vendor vendor;
    private String userStyleSheet;
    private String language;
    private String charSet;
    /**
     * Set true only by setLanguage; the constructor assigns the language field directly, so a new
     * instance reports false.
     */
    private boolean languageChanged;
    /**
     * Once true, updateCharSet no longer overwrites charSet, and no code here resets it to false.
     */
    private boolean charSetChanged;

    @Override
    @Property(name = "CSSEngineMode")
    public final int getCSSEngineMode() {
        return cssEngineMode;
    }

    @Override
    @Property(name = "CSSEngineMode")
    public final void setCSSEngineMode(int value) {
        cssEngineMode = value;
    }

    /// <summary>
    /// Fonts Settings for the current Context
    /// </summary>
    @Override
    @Property(name = "FontsSettings")
    public final FontsSettings getFontsSettings() {
        return fontsSettings;
    }

    @Property(name = "FontsSettings")
    private void setFontsSettings(FontsSettings value) {
        fontsSettings = value;
    }

    /// <summary>
    /// Vendor info
    /// </summary>
    @Override
    @Property(name = "Vendor")
    public final Vendor getVendor() {
        return vendor;
    }

    @Override
    @Property(name = "Vendor")
    public final void setVendor(Vendor value) {
        vendor = value;
    }

    /// <summary>
    /// User style sheet
    /// </summary>
    @Override
    @Property(name = "UserStyleSheet")
    public final String getUserStyleSheet() {
        return userStyleSheet;
    }

    @Override
    @Property(name = "UserStyleSheet")
    public final void setUserStyleSheet(String value) {
        userStyleSheet = value;
    }

    @Override
    @Property(name = "Language")
    public final String getLanguage() {
        return language;
    }

    @Override
    @Property(name = "Language")
    public final void setLanguage(String value) {
        language = value;
        languageChanged = true;
        // Derives the character set from the new language unless one was set explicitly; after
        // setCharSet("x") followed by setLanguage(...), charSet stays "x".
        updateCharSet(value);
    }

    @Override
    @Property(name = "CharSet")
    public final String getCharSet() {
        return charSet;
    }

    @Override
    @Property(name = "CharSet")
    public final void setCharSet(String value) {
        charSet = value;
        // From this point on, language changes leave charSet alone.
        charSetChanged = true;
    }

    @Property(name = "IsLanguageChanged")
    public final boolean isLanguageChanged() {
        return languageChanged;
    }

    @Property(name = "IsCharSetChanged")
    public final boolean isCharSetChanged() {
        return charSetChanged;
    }

    public UserAgentSettings() {
        setFontsSettings(new FontsSettings());
        setVendor(Vendor.Default);
        // set Language from the current culture
        language = PlatformInfo.getInstance().getCurrentCulture().getName();
        // charSetChanged is still false during construction, so the character set is always
        // resolved from the culture name here.
        updateCharSet(language);
    }

    /**
     * Asks CharSetResolver for the character set mapped to the language, and does nothing once a
     * character set has been set explicitly.
     */
    private void updateCharSet(String language) {
        if (!charSetChanged) {
            charSet = CharSetResolver.forLanguage(language).getCharSet();
        }
    }

}
