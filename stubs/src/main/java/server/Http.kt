/*
 * Stand-in for the app's API server (see ApiServer.kt): request plumbing shared by the routes —
 * query and JSON body access, multipart parts, the login check and the route table. It is a
 * stand-in because the real server is not part of this tree.
 */
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.ISO_8859_1
import java.nio.charset.StandardCharsets.UTF_8

/** An answer with a non-zero errCode; 10002 makes the app drop its login. */
class ApiError(val code: Int, message: String) : Exception(message)

object Codes {
    const val BAD_REQUEST = 10001
    const val LOGIN_REQUIRED = 10002
    const val DENIED = 10003
    const val NOT_FOUND = 10004
    const val UNSUPPORTED = 10005
}

object ServerJson {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    /** Parses JSON; whole numbers come back as Long (Moshi reads every number as Double). */
    fun parse(text: String): Any? = wholeNumbers(adapter.fromJson(text))
    private fun wholeNumbers(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> v.mapValues { wholeNumbers(it.value) }
        is List<*> -> v.map { wholeNumbers(it) }
        else -> v
    }
    fun write(value: Any?): String = adapter.toJson(value)
}

/** A body that goes out as it is, without the envelope (stored files). */
class Raw(val bytes: ByteArray, val contentType: String)

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, UTF_8)
}

class Call(val exchange: HttpExchange, val state: ServerState) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath.trimStart('/')
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .associate { kv ->
            val i = kv.indexOf('=')
            if (i < 0) decode(kv) to "" else decode(kv.substring(0, i)) to decode(kv.substring(i + 1))
        }
    val body: ByteArray by lazy { exchange.requestBody.readBytes() }

    /** The JSON object of the body; an empty body reads as an empty object. */
    val json: Map<String, Any?> by lazy {
        if (body.isEmpty()) emptyMap() else {
            @Suppress("UNCHECKED_CAST")
            (runCatching { ServerJson.parse(String(body, UTF_8)) }.getOrNull() as? Map<String, Any?>)
                ?: throw ApiError(Codes.BAD_REQUEST, "body is not a JSON object")
        }
    }

    /** Multipart parts by name; the boundary comes from the multipart one of the Content-Type headers. */
    val parts: Map<String, Part> by lazy {
        val type = exchange.requestHeaders["Content-Type"].orEmpty().firstOrNull { it.startsWith("multipart/") }
            ?: throw ApiError(Codes.BAD_REQUEST, "not a multipart request")
        parseMultipart(type, body)
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The user behind LOCAL-TOKEN (and LOCAL-UID when it is sent), or null. */
    val viewer: User? by lazy { state.userForToken(header("LOCAL-TOKEN"), header("LOCAL-UID")) }

    fun login(): User = viewer ?: throw ApiError(Codes.LOGIN_REQUIRED, "login required")

    fun q(name: String): String = query[name] ?: throw ApiError(Codes.BAD_REQUEST, "missing query parameter $name")
    fun qInt(name: String, default: Int? = null): Int =
        query[name]?.toIntOrNull() ?: default ?: throw ApiError(Codes.BAD_REQUEST, "missing number $name")

    fun optStr(name: String): String? = json[name]?.let { if (it is Number) numberText(it) else it.toString() }
    fun str(name: String): String = optStr(name) ?: throw ApiError(Codes.BAD_REQUEST, "missing field $name")
    fun optInt(name: String): Int? = when (val v = json[name]) {
        is Number -> v.toInt()
        is String -> v.toIntOrNull()
        else -> null
    }
    fun int(name: String): Int = optInt(name) ?: throw ApiError(Codes.BAD_REQUEST, "missing number $name")
    fun bool(name: String): Boolean = when (val v = json[name]) {
        is Boolean -> v
        is Number -> v.toInt() != 0
        is String -> v == "true" || v == "1"
        else -> throw ApiError(Codes.BAD_REQUEST, "missing flag $name")
    }

    private fun decode(s: String) = URLDecoder.decode(s, UTF_8)
    private fun numberText(n: Number) = if (n.toDouble() % 1.0 == 0.0) n.toLong().toString() else n.toString()
}

fun parseMultipart(contentType: String, body: ByteArray): Map<String, Part> {
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
        ?: throw ApiError(Codes.BAD_REQUEST, "multipart without boundary")
    val text = String(body, ISO_8859_1)
    val delimiter = "--$boundary"
    val parts = LinkedHashMap<String, Part>()
    var pos = text.indexOf(delimiter)
    while (pos >= 0 && !text.startsWith("--", pos + delimiter.length)) {
        val start = text.indexOf("\r\n", pos) + 2
        val end = text.indexOf("\r\n$delimiter", start)
        if (start < 2 || end < 0) break
        val section = text.substring(start, end)
        val split = section.indexOf("\r\n\r\n")
        if (split >= 0) {
            val headers = String(section.substring(0, split).toByteArray(ISO_8859_1), UTF_8)
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val type = headers.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            if (name != null) parts[name] = Part(name, filename, type, section.substring(split + 4).toByteArray(ISO_8859_1))
        }
        pos = end + 2
    }
    return parts
}

/** Handlers by "METHOD path" (path without the leading slash); prefix handlers serve stored files. */
class Routes {
    val exact = HashMap<String, (Call) -> Any?>()
    val prefixes = ArrayList<Triple<String, String, (Call) -> Any?>>()

    fun get(path: String, handler: (Call) -> Any?) { exact["GET $path"] = handler }
    fun post(path: String, handler: (Call) -> Any?) { exact["POST $path"] = handler }
    fun prefix(method: String, prefix: String, handler: (Call) -> Any?) { prefixes += Triple(method, prefix, handler) }

    fun find(method: String, path: String): ((Call) -> Any?)? =
        exact["$method $path"] ?: prefixes.firstOrNull { it.first == method && path.startsWith(it.second) }?.third
}

/** Items of one 0-based page. */
fun <T> List<T>.page(page: Int, size: Int): List<T> = drop(maxOf(page, 0) * size).take(size)
