/*
 * Turns a resource into a matching wrapper by testing it against sixty-eight resource kinds one
 * after another and wrapping it with the first kind that fits. Each test passes the resource and
 * one kind's class to TypeConverter.tryCast. A non-null result counts as a match, and that typed
 * result goes straight to the wrapper constructor with the same number. The tests run in a fixed
 * order from kind 01 to kind 68 and the method returns at the first hit, so a resource that fits
 * several kinds always gets the wrapper of the lowest-numbered one. No fields are read or written,
 * so each call depends only on its argument and on what tryCast returns.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cache;

import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind01;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind02;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind03;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind04;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind05;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind06;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind07;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind08;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind09;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind10;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind11;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind12;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind13;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind14;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind15;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind16;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind17;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind18;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind19;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind20;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind21;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind22;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind23;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind24;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind25;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind26;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind27;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind28;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind29;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind30;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind31;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind32;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind33;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind34;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind35;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind36;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind37;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind38;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind39;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind40;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind41;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind42;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind43;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind44;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind45;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind46;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind47;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind48;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind49;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind50;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind51;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind52;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind53;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind54;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind55;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind56;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind57;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind58;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind59;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind60;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind61;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind62;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind63;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind64;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind65;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind66;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind67;
import com.belvovio.merger.internal.c.a.pd.internal.resourcekinds.ResourceKind68;
import com.belvovio.merger.internal.c.a.pd.internal.resources.Resource;

/**
 * Holds only the static createWrapper method and no fields, so callers need no instance of this
 * class.
 */
public class ResourceWrapperFactory {
    // Wraps the resource by the first kind it can be cast to; null when no kind matches.
    public static ResourceWrapper createWrapper(Resource resource) {
        // Declared without a value and assigned inside the condition below, so the one tryCast
        // result is both tested and reused without casting the resource again; every block below
        // follows the same pattern.
        ResourceKind01 kind01;
        // Kind 01 is tested first, so it wins over every later kind; for example, a resource that
        // fits kinds 01 and 30 gets a ResourceKind01Wrapper, and kind 30 is never tested.
        if ((kind01 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind01.class)) != null)
            return new ResourceKind01Wrapper(kind01);

        ResourceKind02 kind02;
        // Reached only after the kind 01 test returned null; a hit here ends the method before
        // kinds 03 to 68 are tried.
        if ((kind02 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind02.class)) != null)
            return new ResourceKind02Wrapper(kind02);

        ResourceKind03 kind03;
        // If this matches, exactly three tryCast calls have been made.
        if ((kind03 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind03.class)) != null)
            return new ResourceKind03Wrapper(kind03);

        ResourceKind04 kind04;
        // A resource that fits kinds 04 and 05 is wrapped as kind 04 here, because this block
        // comes first.
        if ((kind04 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind04.class)) != null)
            return new ResourceKind04Wrapper(kind04);

        ResourceKind05 kind05;
        // Reached only when kinds 01 to 04 all failed; a hit leaves kinds 06 to 68 untested.
        if ((kind05 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind05.class)) != null)
            return new ResourceKind05Wrapper(kind05);

        ResourceKind06 kind06;
        // The typed value from tryCast, not the raw resource, is what the kind 06 wrapper
        // receives.
        if ((kind06 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind06.class)) != null)
            return new ResourceKind06Wrapper(kind06);

        ResourceKind07 kind07;
        // Moving this block changes which wrapper a resource that also fits a later kind receives.
        if ((kind07 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind07.class)) != null)
            return new ResourceKind07Wrapper(kind07);

        ResourceKind08 kind08;
        // If this matches, eight tryCast calls have been made, one for each of kinds 01 to 08.
        if ((kind08 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind08.class)) != null)
            return new ResourceKind08Wrapper(kind08);

        ResourceKind09 kind09;
        // Tried only after the eight earlier kinds failed; a hit returns at once.
        if ((kind09 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind09.class)) != null)
            return new ResourceKind09Wrapper(kind09);

        ResourceKind10 kind10;
        // Placed ahead of kind 11, so this block decides any overlap between kinds 10 and 11.
        if ((kind10 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind10.class)) != null)
            return new ResourceKind10Wrapper(kind10);

        ResourceKind11 kind11;
        // Reached only when kinds 01 to 10 all returned null.
        if ((kind11 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind11.class)) != null)
            return new ResourceKind11Wrapper(kind11);

        ResourceKind12 kind12;
        // A hit here stops the search and leaves fifty-six kinds untested.
        if ((kind12 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind12.class)) != null)
            return new ResourceKind12Wrapper(kind12);

        ResourceKind13 kind13;
        // The result is kept in kind13 so the wrapper gets the value that was just tested.
        if ((kind13 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind13.class)) != null)
            return new ResourceKind13Wrapper(kind13);

        ResourceKind14 kind14;
        // Tested fourteenth; overlaps with any later kind resolve to kind 14.
        if ((kind14 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind14.class)) != null)
            return new ResourceKind14Wrapper(kind14);

        ResourceKind15 kind15;
        // Reached only after fourteen failed tests; a match returns a ResourceKind15Wrapper at
        // once.
        if ((kind15 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind15.class)) != null)
            return new ResourceKind15Wrapper(kind15);

        ResourceKind16 kind16;
        // A resource that fits kinds 16 and 50 ends here as kind 16.
        if ((kind16 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind16.class)) != null)
            return new ResourceKind16Wrapper(kind16);

        ResourceKind17 kind17;
        // If this matches, seventeen tryCast calls have been made.
        if ((kind17 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind17.class)) != null)
            return new ResourceKind17Wrapper(kind17);

        ResourceKind18 kind18;
        // Tried only when kinds 01 to 17 all failed.
        if ((kind18 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind18.class)) != null)
            return new ResourceKind18Wrapper(kind18);

        ResourceKind19 kind19;
        // A hit here means kinds 20 to 68 are never tried for this resource.
        if ((kind19 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind19.class)) != null)
            return new ResourceKind19Wrapper(kind19);

        ResourceKind20 kind20;
        // Kind 20 comes before kind 21 in this order, so it takes precedence on overlaps.
        if ((kind20 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind20.class)) != null)
            return new ResourceKind20Wrapper(kind20);

        ResourceKind21 kind21;
        // Reached after twenty failed tests; a match returns at once.
        if ((kind21 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind21.class)) != null)
            return new ResourceKind21Wrapper(kind21);

        ResourceKind22 kind22;
        // The variable holds the tryCast result only for this test and its wrapper.
        if ((kind22 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind22.class)) != null)
            return new ResourceKind22Wrapper(kind22);

        ResourceKind23 kind23;
        // If this matches, twenty-three tryCast calls have been made.
        if ((kind23 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind23.class)) != null)
            return new ResourceKind23Wrapper(kind23);

        ResourceKind24 kind24;
        // A resource that fits kinds 24 and 25 is wrapped as kind 24.
        if ((kind24 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind24.class)) != null)
            return new ResourceKind24Wrapper(kind24);

        ResourceKind25 kind25;
        // Tried only when the twenty-four earlier kinds all returned null.
        if ((kind25 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind25.class)) != null)
            return new ResourceKind25Wrapper(kind25);

        ResourceKind26 kind26;
        // A hit here leaves forty-two kinds untested.
        if ((kind26 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind26.class)) != null)
            return new ResourceKind26Wrapper(kind26);

        ResourceKind27 kind27;
        // Swapping this block with a later one changes the wrapper chosen for resources that fit
        // both.
        if ((kind27 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind27.class)) != null)
            return new ResourceKind27Wrapper(kind27);

        ResourceKind28 kind28;
        // Reached only after kinds 01 to 27 all failed.
        if ((kind28 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind28.class)) != null)
            return new ResourceKind28Wrapper(kind28);

        ResourceKind29 kind29;
        // If this matches, twenty-nine tryCast calls have been made.
        if ((kind29 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind29.class)) != null)
            return new ResourceKind29Wrapper(kind29);

        ResourceKind30 kind30;
        // Kind 30 loses to every kind from 01 to 29 when a resource fits more than one.
        if ((kind30 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind30.class)) != null)
            return new ResourceKind30Wrapper(kind30);

        ResourceKind31 kind31;
        // Tried after thirty failed tests; a match returns a ResourceKind31Wrapper.
        if ((kind31 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind31.class)) != null)
            return new ResourceKind31Wrapper(kind31);

        ResourceKind32 kind32;
        // A hit here ends the search with thirty-six kinds still untested.
        if ((kind32 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind32.class)) != null)
            return new ResourceKind32Wrapper(kind32);

        ResourceKind33 kind33;
        // Reached only when kinds 01 to 32 all returned null.
        if ((kind33 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind33.class)) != null)
            return new ResourceKind33Wrapper(kind33);

        ResourceKind34 kind34;
        // Placed before kind 35, so this block settles any overlap between kinds 34 and 35.
        if ((kind34 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind34.class)) != null)
            return new ResourceKind34Wrapper(kind34);

        ResourceKind35 kind35;
        // If this matches, thirty-five tryCast calls have been made.
        if ((kind35 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind35.class)) != null)
            return new ResourceKind35Wrapper(kind35);

        ResourceKind36 kind36;
        // The wrapper gets the value cast to kind 36, as in every block.
        if ((kind36 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind36.class)) != null)
            return new ResourceKind36Wrapper(kind36);

        ResourceKind37 kind37;
        // Tried only after thirty-six failed tests.
        if ((kind37 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind37.class)) != null)
            return new ResourceKind37Wrapper(kind37);

        ResourceKind38 kind38;
        // A resource that fits kinds 38 and 60 is wrapped as kind 38 here.
        if ((kind38 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind38.class)) != null)
            return new ResourceKind38Wrapper(kind38);

        ResourceKind39 kind39;
        // Reached only when kinds 01 to 38 all failed; a hit returns at once.
        if ((kind39 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind39.class)) != null)
            return new ResourceKind39Wrapper(kind39);

        ResourceKind40 kind40;
        // A match here leaves twenty-eight kinds untested.
        if ((kind40 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind40.class)) != null)
            return new ResourceKind40Wrapper(kind40);

        ResourceKind41 kind41;
        // If this matches, forty-one tryCast calls have been made.
        if ((kind41 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind41.class)) != null)
            return new ResourceKind41Wrapper(kind41);

        ResourceKind42 kind42;
        // Tried only after forty-one failed tests.
        if ((kind42 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind42.class)) != null)
            return new ResourceKind42Wrapper(kind42);

        ResourceKind43 kind43;
        // Comes before kinds 44 to 68, so this block wins any overlap with them.
        if ((kind43 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind43.class)) != null)
            return new ResourceKind43Wrapper(kind43);

        ResourceKind44 kind44;
        // Reached only when kinds 01 to 43 all returned null.
        if ((kind44 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind44.class)) != null)
            return new ResourceKind44Wrapper(kind44);

        ResourceKind45 kind45;
        // A hit here means kinds 46 to 68 are never tried.
        if ((kind45 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind45.class)) != null)
            return new ResourceKind45Wrapper(kind45);

        ResourceKind46 kind46;
        // If this matches, forty-six tryCast calls have been made.
        if ((kind46 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind46.class)) != null)
            return new ResourceKind46Wrapper(kind46);

        ResourceKind47 kind47;
        // Tried after forty-six failed tests; a match returns a ResourceKind47Wrapper.
        if ((kind47 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind47.class)) != null)
            return new ResourceKind47Wrapper(kind47);

        ResourceKind48 kind48;
        // A resource that fits kinds 48 and 49 gets the kind 48 wrapper.
        if ((kind48 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind48.class)) != null)
            return new ResourceKind48Wrapper(kind48);

        ResourceKind49 kind49;
        // Reached only when kinds 01 to 48 all failed.
        if ((kind49 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind49.class)) != null)
            return new ResourceKind49Wrapper(kind49);

        ResourceKind50 kind50;
        // A hit here leaves eighteen kinds untested.
        if ((kind50 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind50.class)) != null)
            return new ResourceKind50Wrapper(kind50);

        ResourceKind51 kind51;
        // If this matches, fifty-one tryCast calls have been made.
        if ((kind51 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind51.class)) != null)
            return new ResourceKind51Wrapper(kind51);

        ResourceKind52 kind52;
        // Tried only after fifty-one failed tests.
        if ((kind52 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind52.class)) != null)
            return new ResourceKind52Wrapper(kind52);

        ResourceKind53 kind53;
        // Comes before kind 54, so overlaps between kinds 53 and 54 resolve to kind 53.
        if ((kind53 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind53.class)) != null)
            return new ResourceKind53Wrapper(kind53);

        ResourceKind54 kind54;
        // Reached only when kinds 01 to 53 all returned null.
        if ((kind54 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind54.class)) != null)
            return new ResourceKind54Wrapper(kind54);

        ResourceKind55 kind55;
        // A hit here means kinds 56 to 68 are never tried.
        if ((kind55 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind55.class)) != null)
            return new ResourceKind55Wrapper(kind55);

        ResourceKind56 kind56;
        // If this matches, fifty-six tryCast calls have been made.
        if ((kind56 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind56.class)) != null)
            return new ResourceKind56Wrapper(kind56);

        ResourceKind57 kind57;
        // Tried after fifty-six failed tests; a match returns at once.
        if ((kind57 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind57.class)) != null)
            return new ResourceKind57Wrapper(kind57);

        ResourceKind58 kind58;
        // A resource that fits kinds 58 and 68 is wrapped as kind 58.
        if ((kind58 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind58.class)) != null)
            return new ResourceKind58Wrapper(kind58);

        ResourceKind59 kind59;
        // Reached only when kinds 01 to 58 all failed.
        if ((kind59 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind59.class)) != null)
            return new ResourceKind59Wrapper(kind59);

        ResourceKind60 kind60;
        // A hit here leaves eight kinds untested.
        if ((kind60 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind60.class)) != null)
            return new ResourceKind60Wrapper(kind60);

        ResourceKind61 kind61;
        // If this matches, sixty-one tryCast calls have been made.
        if ((kind61 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind61.class)) != null)
            return new ResourceKind61Wrapper(kind61);

        ResourceKind62 kind62;
        // Tried only after sixty-one failed tests.
        if ((kind62 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind62.class)) != null)
            return new ResourceKind62Wrapper(kind62);

        ResourceKind63 kind63;
        // Wins over kinds 64 to 68 only; any earlier kind that fits takes precedence.
        if ((kind63 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind63.class)) != null)
            return new ResourceKind63Wrapper(kind63);

        ResourceKind64 kind64;
        // Reached only when kinds 01 to 63 all returned null.
        if ((kind64 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind64.class)) != null)
            return new ResourceKind64Wrapper(kind64);

        ResourceKind65 kind65;
        // A hit here leaves only kinds 66 to 68 untested.
        if ((kind65 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind65.class)) != null)
            return new ResourceKind65Wrapper(kind65);

        ResourceKind66 kind66;
        // If this matches, sixty-six tryCast calls have been made.
        if ((kind66 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind66.class)) != null)
            return new ResourceKind66Wrapper(kind66);

        ResourceKind67 kind67;
        // Second to last; this kind is used only if none of the sixty-six earlier kinds fit.
        if ((kind67 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind67.class)) != null)
            return new ResourceKind67Wrapper(kind67);

        ResourceKind68 kind68;
        // Last test, so kind 68 is chosen only for a resource that fits no other kind.
        if ((kind68 = com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.tryCast(resource, ResourceKind68.class)) != null)
            return new ResourceKind68Wrapper(kind68);

        // Reached only after all sixty-eight tryCast calls returned null, so callers must be ready
        // to receive null instead of a wrapper.
        return null;
    }
}
