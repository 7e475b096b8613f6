// Core of the REST backend stand-in (see BackendStub.kt): routing on the JDK HttpServer, bearer-token
// check, JSON via Gson maps, in-memory tables, search/status/date filters and page/limit paging.
package com.lanberio.stubs

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors

typealias Json = MutableMap<String, Any?>

class HttpError(val status: Int, message: String) : Exception(message)

class Resp(val status: Int, val body: ByteArray, val type: String, val headers: Map<String, String> = emptyMap())

class Part(val filename: String?, val type: String, val bytes: ByteArray)

class Req(val ex: HttpExchange, val params: Map<String, String>, val body: ByteArray) {
    val token: String? = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
    var userId: String? = null
    val query: Map<String, String> = decodePairs(ex.requestURI.rawQuery)
    val host: String = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1")
    fun q(name: String): String? = query[name]?.takeIf { it.isNotBlank() && !it.equals("all", true) }
    fun int(name: String, default: Int): Int = query[name]?.toIntOrNull() ?: default
    fun id(): String = params.getValue("id")
    @Suppress("UNCHECKED_CAST")
    fun json(): Json = (if (body.isEmpty()) null else GSON.fromJson(String(body), Map::class.java) as Json?) ?: mutableMapOf()

    /** multipart/form-data parts by field name. */
    fun parts(): Map<String, Part> {
        val boundary = ("--" + (ex.requestHeaders.getFirst("Content-Type") ?: "").substringAfter("boundary=", "")
            .trim('"')).toByteArray()
        val parts = mutableMapOf<String, Part>()
        var at = indexOf(body, boundary, 0)
        while (at >= 0) {
            val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), at)
            val next = indexOf(body, boundary, at + boundary.size)
            if (headEnd < 0 || next < 0) break
            val head = String(body, at + boundary.size, headEnd - at - boundary.size)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val type = Regex("(?i)content-type:\\s*(\\S+)").find(head)?.groupValues?.get(1) ?: "text/plain"
            // Parts are keyed by field name, so a later part with the same name replaces an
            // earlier one. multipart/form-data (RFC 7578) allows repeated names, such as several
            // files in one field, and this stub keeps only the last.
            parts[name] = Part(filename, type, body.copyOfRange(headEnd + 4, next - 2))
            at = next
        }
        return parts
    }
}

val GSON = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()!!

private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
fun now(): String = STAMP.format(Instant.now())
fun today(): String = now().take(10)
fun json(vararg pairs: Pair<String, Any?>): Json = linkedMapOf(*pairs)
fun num(v: Any?): Double = (v as? Number)?.toDouble() ?: v?.toString()?.toDoubleOrNull() ?: 0.0
fun str(v: Any?): String = v?.toString() ?: ""
fun bad(message: String): Nothing = throw HttpError(400, message)

/** 400 `Required: a, b` unless every key has a non-blank value; returns [body]. */
fun <M : Map<String, *>> requireKeys(body: M, vararg keys: String): M {
    val missing = keys.filter { body[it] == null || body[it].toString().isBlank() }
    return if (missing.isEmpty()) body else bad("Required: ${missing.joinToString()}")
}

fun decodePairs(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
    for (i in from..data.size - pattern.size) {
        if (pattern.indices.all { data[i + it] == pattern[it] }) return i
    }
    return -1
}

/** One resource's rows, newest last, with ids "<prefix>_<n>". */
class Table(private val prefix: String) {
    val rows = LinkedHashMap<String, Json>()
    var seq = 0
    fun add(row: Map<String, Any?>): Json {
        val id = "${prefix}_${++seq}"
        val stamp = now()
        val stored = json("id" to id, "createdAt" to stamp) + (row - "id") + json("updatedAt" to stamp)
        rows[id] = stored.toMutableMap()
        return rows.getValue(id)
    }
    operator fun get(id: String): Json = rows[id] ?: throw HttpError(404, "Not found")
    fun update(id: String, patch: Map<String, Any?>): Json = this[id].apply { putAll(patch - "id"); put("updatedAt", now()) }
    fun remove(id: String): Json = rows.remove(id) ?: throw HttpError(404, "Not found")
    fun all(): List<Json> = rows.values.reversed()
}

/** search over [fields], `status` exact (any case) or the name of one of [statusSets], `startDate`/`endDate` over [dateField]. */
fun filter(req: Req, rows: List<Json>, fields: List<String>, dateField: String = "createdAt", statusSets: Map<String, (Json) -> Boolean> = emptyMap()): List<Json> {
    val search = req.q("search")?.lowercase()
    val status = req.q("status")
    val from = req.q("startDate")?.take(10)
    val to = req.q("endDate")?.take(10)
    return rows.filter { row ->
        val date = str(row[dateField]).take(10)
        (search == null || fields.any { str(row[it]).lowercase().contains(search) }) &&
            (status == null || statusSets[status.lowercase()]?.invoke(row) ?: str(row["status"]).equals(status, true)) &&
            (from == null || date >= from) && (to == null || date <= to)
    }
}

/** `{<key>: one page of rows, pagination: {page, limit, total, totalPages}}` from `page`/`limit`. */
fun page(req: Req, rows: List<Any?>, key: String, limit: Int = 20): Json {
    val size = req.int("limit", limit).coerceAtLeast(1)
    val page = req.int("page", 1).coerceAtLeast(1)
    val items = rows.drop((page - 1) * size).take(size)
    val pages = (rows.size + size - 1) / size
    return json(key to items, "pagination" to json("page" to page, "limit" to size, "total" to rows.size, "totalPages" to pages))
}

class Route(val method: String, val pattern: List<String>, val open: Boolean, val handler: (Req) -> Any?)

/** Method + "/a/{id}/b" routes; every /api path needs `Authorization: Bearer <token>` unless open. */
open class StubServer {
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    val tokens = mutableMapOf<String, String>()
    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun route(method: String, path: String, open: Boolean = false, handler: (Req) -> Any?) {
        routes += Route(method, path.trim('/').split('/'), open || !path.startsWith("/api/"), handler)
    }

    fun startServer(port: Int) {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") { ex -> try { respond(ex, handle(ex)) } finally { ex.close() } }
            start()
        }
    }

    fun stopServer() = server?.stop(0)

    private fun handle(ex: HttpExchange): Resp = try {
        val segments = ex.requestURI.path.trim('/').split('/')
        val candidates = routes.filter { r -> r.pattern.size == segments.size && r.pattern.indices.all { r.pattern[it].startsWith("{") || r.pattern[it] == segments[it] } }
        val route = candidates.firstOrNull { it.method == ex.requestMethod }
            ?: throw HttpError(if (candidates.isEmpty()) 404 else 405, "No route for ${ex.requestMethod} ${ex.requestURI.path}")
        val params = route.pattern.indices.filter { route.pattern[it].startsWith("{") }.associate { route.pattern[it].trim('{', '}') to segments[it] }
        val req = Req(ex, params, ex.requestBody.readBytes())
        req.userId = req.token?.let { tokens[it] }
        if (!route.open && req.userId == null) throw HttpError(401, "Unauthorized")
        val out = synchronized(this) { route.handler(req) }
        out as? Resp ?: jsonResp(200, out)
    } catch (e: HttpError) {
        jsonResp(e.status, json("error" to e.message))
    } catch (e: Exception) {
        jsonResp(500, json("error" to (e.message ?: e.toString())))
    }

    private fun respond(ex: HttpExchange, resp: Resp) {
        ex.responseHeaders.add("Content-Type", resp.type)
        resp.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(resp.status, if (resp.body.isEmpty()) -1 else resp.body.size.toLong())
        if (resp.body.isNotEmpty()) ex.responseBody.write(resp.body)
    }
}

fun jsonResp(status: Int, body: Any?) = Resp(status, GSON.toJson(body).toByteArray(), "application/json; charset=utf-8")
