/*
 * Fills a notes slide from a loader's source data and sets background flags on a notes layout from
 * its master theme. populateNotesSlide throws unless it gets a NotesSlide for the loader; it then
 * passes the loader to m6.rg and copies three values from the xr data into the slide's l4t node.
 * syncBackgroundFlags writes four flags on the layout's hu object, using theme values when a theme
 * is found and fixed defaults otherwise, and it passes the layout to m6.rg last.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.c.a.s.exceptions.NullReferenceException;
import com.belvovio.merger.internal.c.a.s.internal.cg.gr;
import com.belvovio.merger.internal.c.a.s.internal.tm.hu;
import com.belvovio.merger.internal.c.a.s.internal.tm.ww;
import com.belvovio.merger.internal.c.a.s.internal.tm.xf;
import com.belvovio.merger.internal.c.a.s.internal.tm.xr;

class NotesSlideHelper
{
    public static void populateNotesSlide(pky slideLoader)
    {
        NotesSlide notesSlide = gr.rg(slideLoader.nb(), NotesSlide.class);

        if (notesSlide == null)
        {
            throw new NullReferenceException("Can't create target DOM Slide!");
        }

        // The cast throws ClassCastException when the loader's data is not an xr.
        xr notesSlideData = (xr)slideLoader.er();
        m6.rg(slideLoader);

        l4t textNode = notesSlide.z2();
        copyNotesFields(textNode, notesSlideData);
    }

    static void copyNotesFields(l4t textNode, xr notesSlideData)
    {
        textNode.rg(notesSlideData.c7());
        textNode.rg(notesSlideData.ly());
        textNode.rg(notesSlideData.er());
    }

    static void syncBackgroundFlags(cdm slideLayout)
    {
        xr nSlideData = (xr)slideLayout.a4();
        NotesSlide notesSlide = (NotesSlide)slideLayout.xd();

        xf bgForm = slideLayout.jy();
        hu flags = slideLayout.h6();

        IOverrideThemeManager themeManager = notesSlide.getThemeManager();
        ww overrideTheme = null;

        // A null result here leaves overrideTheme null, which selects the default flags below.
        cdm mainMasterSlideData = slideLayout.rg(4);
        if (mainMasterSlideData != null)
        {
            overrideTheme = gr.rg(mainMasterSlideData.a4(), ww.class);
        }

        if (overrideTheme != null)
        {
            // Only this step uses bgForm, and only when a theme was found.
            overrideTheme.kl().xd(bgForm.a4());
        }

        if (overrideTheme != null)
        {
            flags.rg(overrideTheme.vn());
            // True only when the notes slide's background type is -1.
            flags.gr(notesSlide.getBackground().getType() == -1);
            flags.rg(true);
            flags.xd(!themeManager.isOverrideThemeEnabled());
        }
        else
        {
            // With no theme, every flag gets a zero or false default, so no value from an earlier
            // call is kept.
            flags.rg(0L);
            flags.gr(false);
            flags.rg(false);
            flags.xd(false);
        }

        m6.rg(slideLayout);
    }
}
