package app.net.retrofit

object ApiConfig {
    /**
     * Keep the trailing slash so relative request paths append to it.
     */
    const val BASE_URL = "https://api.service.example/"
}
