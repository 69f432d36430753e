package mobi.evraren.sayest.infrastructure.common.platform

/**
 * Settings of the infrastructure HTTP stack: the API base URL and whether requests are logged.
 */
class AppEnvironment(
    val baseUrl: String,
    val debug: Boolean
)
