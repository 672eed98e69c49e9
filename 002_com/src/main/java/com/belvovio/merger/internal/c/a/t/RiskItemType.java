/*
 * Registers six named integer codes, 0 through 5, for RiskItemType with ExtendedEnum when the
 * class loads. RiskItemStatistics passes its typeId and this class to ExtendedEnum.getName to
 * produce the name it prints.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.engine.project.tasks.private_.Exceptions.ExtendedEnum;

public final class RiskItemType extends ExtendedEnum {

    private RiskItemType() {
    }

    static {
        ExtendedEnum.register(new ExtendedEnum.Values(RiskItemType.class, Integer.class) {
            {
                addValue(StringDecoder.decode(new byte[]{}), 0L);
                addValue(StringDecoder.decode(new byte[]{}), 1L);
                addValue(StringDecoder.decode(new byte[]{}), 2L);
                addValue(StringDecoder.decode(new byte[]{}), 3L);
                addValue(StringDecoder.decode(new byte[]{}), 4L);
                addValue(StringDecoder.decode(new byte[]{}), 5L);
            };
        });
    }

}
