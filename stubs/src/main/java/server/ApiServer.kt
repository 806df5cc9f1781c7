/*
 * Stand-in for the app's API server (the host behind ApiConfig.BASE_URL, which is a placeholder
 * and not part of this tree). An HttpServer on 127.0.0.1 answers every endpoint the app calls
 * with the {"errCode", "errMsg", "data"} envelope, computed from the in-memory ServerState that
 * starts from resources/server/seed.json. Tests start it in-process on port 0 and point the app at
 * start()'s URL; ApiServerMain runs it as a program. Jetty's provider of the JDK's HttpServer API
 * serves it: it sends header names in their usual case, as the app's download library reads them.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.eclipse.jetty.http.spi.JettyHttpServerProvider
import java.net.InetAddress
import java.net.InetSocketAddress

class ApiServer(private val seedResource: String = "/server/seed.json") {
    lateinit var state: ServerState
        private set
    private var http: HttpServer? = null
    private val routes = Routes().apply {
        accountRoutes(); userRoutes(); feedRoutes(); rankRoutes(); searchRoutes(); placeRoutes()
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with a fresh seeded state; returns the base URL. */
    fun start(port: Int = 0): String {
        val server = JettyHttpServerProvider().createHttpServer(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { handle(it) }
        // The port is bound once started.
        server.start()
        http = server
        val baseUrl = "http://127.0.0.1:${server.address.port}/"
        state = ServerState(baseUrl).apply {
            @Suppress("UNCHECKED_CAST")
            load(ServerJson.parse(ApiServer::class.java.getResource(seedResource)!!.readText()) as Map<String, Any?>)
        }
        return baseUrl
    }

    val baseUrl: String get() = state.baseUrl

    fun stop() {
        http?.stop(0)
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
            // A file answers "Range: bytes=a-[b]" with that part, as a file host does.
            val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(call.header("Range") ?: "")
            if (call.isFile && status == 200 && range != null && range.groupValues[1].toInt() < bytes.size) {
                val from = range.groupValues[1].toInt()
                val to = minOf(range.groupValues[2].toIntOrNull() ?: bytes.size, bytes.size - 1)
                exchange.responseHeaders.set("Content-Range", "bytes $from-$to/${bytes.size}")
                exchange.sendResponseHeaders(206, (to - from + 1).toLong())
                exchange.responseBody.write(bytes, from, to - from + 1)
                return
            }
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
