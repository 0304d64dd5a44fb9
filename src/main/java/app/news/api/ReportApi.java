package app.news.api;

/**
 * Report requests: the report reasons and sending a report (the personal-space API's report
 * endpoints).
 */
public class ReportApi extends NewsPersonalApi {
}
