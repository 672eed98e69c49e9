/*
 * Registers three named integer codes for TaskStartDateType with ExtendedEnum when the class
 * loads. The codes run -1, 0 and 1, so they are not zero-based.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.engine.project.tasks.private_.Exceptions.ExtendedEnum;

public final class TaskStartDateType extends ExtendedEnum {

    private TaskStartDateType() {
    }

    static {
        ExtendedEnum.register(new ExtendedEnum.Values(TaskStartDateType.class, Integer.class) {
            {
                addValue(StringDecoder.decode(new byte[]{}), -1L);
                addValue(StringDecoder.decode(new byte[]{}), 0L);
                addValue(StringDecoder.decode(new byte[]{}), 1L);
            };
        });
    }

}
