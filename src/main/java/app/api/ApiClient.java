package app.api;

/**
 * The API client under its top-level name: all of its static methods are those of ApiService.ApiClient.
 */
public class ApiClient extends ApiService.ApiClient {
}
