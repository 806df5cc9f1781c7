package app.net.retrofit

object ApiConfig {
    /**
     * Keep the trailing slash so relative request paths append to it. The system property
     * app.baseUrl points the app at another server.
     */
    val BASE_URL: String = System.getProperty("app.baseUrl") ?: "https://api.service.example/"
}
