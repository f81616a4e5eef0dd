package io.rong.common.report;

/** Another name the library uses for its statistics reporter; the work is in the statistics package. */
public class StatisticsReporter extends io.rong.common.statistics.StatisticsReporter {
}
