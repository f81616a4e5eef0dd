package app.cache;

/** Parser of the periodic stats reports; the parsing is in StatsReportParser. */
public class StatsParser extends StatsReportParser {
}
