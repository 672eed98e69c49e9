package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.engine.project.tasks.private_.Exceptions.ExtendedEnum;
import com.belvovio.merger.internal.engine.project.tasks.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.engine.project.tasks.private_.Exceptions.TimeValue;
import com.belvovio.merger.internal.engine.project.tasks.private_.text.TextBuilder;

/**
 * Represents actual span and duration of tasks with particular risk item type.
 *
 */
public class RiskItemStatistics {

    private final int typeId;
    private final RiskItemStatisticsCollection collection;
    private final StatisticsHolder statisticsHolder;
    private final Task task;

    RiskItemStatistics(Task task, int typeId, RiskItemStatisticsCollection collection) {
        this.task = task;
        this.typeId = typeId;
        this.collection = collection;
        this.statisticsHolder = new StatisticsHolder(task.getStatisticsSource(), collection.getCount());
    }

    void apply(TimeValue renewalSpan) {
        this.statisticsHolder.add(renewalSpan.getValue());
    }

    /**
     * Total span of tasks of corresponding risk item.
     */
    TimeValue getSpan() {
        return this.statisticsHolder.getSpan();
    }

    /**
     * Total duration of tasks of corresponding risk item.
     */
    public Duration getDuration() {
        return this.statisticsHolder.getDuration();
    }

    Task getTask() {
        return this.task;
    }

    /**
     * Returns the task, the risk item type, the span and the duration as text.
     *
     */
    @Override
    public String toString() {
        TextBuilder propertyStringBuilder = new TextBuilder();

        propertyStringBuilder.append(StringHelper.format(this.getTask(),
                StringDecoder.decode(new byte[]{}),
                ExtendedEnum.getName(RiskItemType.class, this.typeId)));
        propertyStringBuilder.appendNewLine();
        propertyStringBuilder.append(StringDecoder.decode(new byte[]{}));
        propertyStringBuilder.appendLine(this.getSpan().format(StringDecoder.decode(new byte[]{})));
        propertyStringBuilder.append(StringDecoder.decode(new byte[]{}));
        propertyStringBuilder.appendLine(this.getDuration().toString());

        return propertyStringBuilder.toString();
    }

}
