/*
 * Stand-in for the app's API server (the host behind ApiConfig.BASE_URL, which is a placeholder
 * and not part of this tree). A JDK HttpServer on 127.0.0.1 answers every endpoint the app calls
 * with the {"errCode", "errMsg", "data"} envelope, computed from the in-memory ServerState that
 * starts from resources/server/seed.json. Tests start it in-process on port 0 and point the app at
 * start()'s URL; ApiServerMain runs it as a program.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ApiServer(private val seedResource: String = "/server/seed.json") {
    lateinit var state: ServerState
        private set
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null
    private val routes = Routes().apply {
        accountRoutes(); userRoutes(); feedRoutes(); rankRoutes(); searchRoutes(); placeRoutes()
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with a fresh seeded state; returns the base URL. */
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val baseUrl = "http://127.0.0.1:${server.address.port}/"
        state = ServerState(baseUrl).apply {
            @Suppress("UNCHECKED_CAST")
            load(ServerJson.parse(ApiServer::class.java.getResource(seedResource)!!.readText()) as Map<String, Any?>)
        }
        executor = Executors.newCachedThreadPool { r -> Thread(r, "api-server").apply { isDaemon = true } }
        server.executor = executor
        server.createContext("/") { handle(it) }
        server.start()
        http = server
        return baseUrl
    }

    val baseUrl: String get() = state.baseUrl

    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
        http = null
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val call = Call(exchange, state)
            val (status, type, bytes) = synchronized(state) {
                try {
                    val handler = routes.find(call.method, call.path) ?: throw ApiError(404, "no endpoint ${call.method} /${call.path}")
                    when (val data = handler(call)) {
                        is Raw -> Triple(200, data.contentType, data.bytes)
                        else -> envelope(0, "success", data)
                    }
                } catch (e: ApiError) {
                    // An unknown endpoint or a missing file is also an HTTP 404.
                    envelope(e.code, e.message ?: "error", null).let { if (e.code == 404 || call.isFile) it.copy(first = 404) else it }
                } catch (e: Exception) {
                    envelope(500, "server error: $e", null)
                }
            }
            if (!call.isFile) state.log("${call.method} /${call.path} -> ${if (type == JSON) String(bytes).substringBefore(",\"data\"").take(120) else type}")
            exchange.responseHeaders.set("Content-Type", type)
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        }
    }

    private val Call.isFile get() = method == "GET" && (path.startsWith("files/") || path.startsWith("storage/"))

    private fun envelope(code: Int, message: String, data: Any?) =
        Triple(200, JSON, ServerJson.write(mapOf("errCode" to code, "errMsg" to message, "data" to data)).toByteArray())

    private companion object {
        const val JSON = "application/json; charset=utf-8"
    }
}
