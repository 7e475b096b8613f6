// Stand-in for the app's REST backend (every LanberioApi path, the uploaded files, the /settings/*
// web pages the WebView opens) and for the Google sign-in service that ends in
// /api/auth/google/callback. All data is in memory; what a call returns comes from what earlier
// calls stored. Seeded: login admin@lanberio.test / password123 (role COMPANY_ADMIN) in tenant
// "Lanberio Test Co", three customers, chat channel "General", PTT channel "Field Team".
// Run: java -cp <test classpath> com.lanberio.stubs.BackendStub [port]   (default 8080; the PTT WebSocket stand-in on port + 1, see PttSocketServer.kt)
// Tests: val stub = BackendStub.start(); stub.baseUrl ... stub.stop()
package com.lanberio.stubs

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

class BackendStub : StubServer() {
    val users = Table("usr")
    val tenant = json("id" to "ten_1", "name" to "Lanberio Test Co", "slug" to "lanberio-test", "email" to "office@lanberio.test", "businessName" to "Lanberio Test Co (Pty) Ltd", "phone" to "+27115550100",
        "primaryColor" to "#1E40AF", "accentColor" to "#F59E0B", "country" to "ZA", "currency" to "ZAR", "timezone" to "Africa/Johannesburg",
        "subscriptionStatus" to "unpaid", "subscriptionPlan" to "professional", "subscriptionEndsAt" to "2030-01-01T00:00:00Z",
        "invoicePrefix" to "INV", "quotePrefix" to "QUO", "jobPrefix" to "JOB", "calloutPrefix" to "CO", "taxRate" to 15.0)
    val customers = Table("cus")
    val leads = Table("lead")
    val quotes = Table("quo")
    val invoices = Table("inv")
    val callouts = Table("co")
    val notes = Table("note")
    val jobs = Table("job")
    val inventory = Table("item")
    val suppliers = Table("sup")
    val channels = Table("chan")
    val messages = Table("msg")
    val notifications = Table("ntf")
    val pttChannels = Table("ptt")
    val calls = Table("call")
    val devices = Table("dev")
    val payments = Table("pay")
    val files = mutableMapOf<String, Part>()
    val ptt = PttSocketServer(this)
    val roles = linkedMapOf(
        "COMPANY_ADMIN" to listOf("dashboard", "customers", "jobs", "callouts", "inventory", "invoices", "quotes", "credit-notes", "pos", "suppliers", "purchasing",
            "accounting", "reports", "chat", "messaging", "tracking", "knowledge-base"),
        "MANAGER" to listOf("customers", "quotes", "invoices", "callouts", "jobs", "inventory", "suppliers", "chat"),
        "TECHNICIAN" to listOf("callouts", "jobs", "inventory", "chat"),
        "SALES" to listOf("customers", "quotes", "chat"))
    var voip: Json = json("enabled" to false)
    /** The newest app release and its notes, from the settings `lanberio.latest.version` and `lanberio.release.notes`. */
    val latestVersion get() = System.getProperty("lanberio.latest.version", "1.10.0")
    val releaseNotes get() = System.getProperty("lanberio.release.notes", "Bug fixes")

    init {
        val admin = users.add(json("email" to "admin@lanberio.test", "password" to "password123", "firstName" to "Alex", "lastName" to "Admin", "role" to "COMPANY_ADMIN"))
        customers.add(customerFields(json("firstName" to "Thabo", "lastName" to "Nkosi", "email" to "thabo@example.test", "phone" to "+27821234567", "city" to "Johannesburg")))
        customers.add(customerFields(json("type" to "business", "companyName" to "Cape Fix Ltd", "email" to "info@capefix.test", "phone" to "+27215550101", "city" to "Cape Town")))
        customers.add(customerFields(json("firstName" to "Anna", "lastName" to "van Wyk", "email" to "anna@example.test", "phone" to "+27315550123", "city" to "Durban")))
        channels.add(json("name" to "General", "type" to "GROUP", "description" to "Team chat"))
        pttChannels.add(json("name" to "Field Team", "description" to "Technicians on the road", "createdById" to admin["id"], "memberIds" to mutableListOf<String>()))
        routes()
    }

    fun stop() {
        stopServer()
        ptt.stop()
    }

    // ---- views: stored rows plus what is derived from other tables at read time ----
    fun pick(row: Map<String, Any?>?, vararg keys: String) = row?.let { json(*keys.map { k -> k to it[k] }.toTypedArray()) }
    fun userView(u: Json) = pick(u, "id", "email", "firstName", "lastName", "role", "avatarUrl")
    fun person(id: Any?) = pick(users.rows[id], "id", "firstName", "lastName", "avatarUrl", "role")
    fun customerRef(id: Any?) = pick(customers.rows[id], "id", "displayName", "email", "phone")
    fun countFor(table: Table, customerId: Any?) = table.rows.values.count { it["customerId"] == customerId }
    fun customerView(c: Json): Map<String, Any?> = (c + json("_count" to json("workshopJobs" to countFor(jobs, c["id"]), "invoices" to countFor(invoices, c["id"]), "callouts" to countFor(callouts, c["id"]))))
    fun withCustomer(row: Json) = row + json("customer" to customerRef(row["customerId"]))
    fun withPeople(row: Json) = withCustomer(row) + json("technician" to person(row["technicianId"]))
    fun noteView(n: Json) = n + json("author" to person(n["authorId"])?.plus("name" to null))
    fun calloutView(c: Json): Map<String, Any?> {
        val own = notes.rows.values.filter { it["calloutId"] == c["id"] }.map(::noteView)
        val photos = own.filter { it["type"] == "IMAGE" }.map { pick(it, "id", "createdAt")!! + json("url" to it["attachmentUrl"], "caption" to it["content"]) }
        return withPeople(c) + json("notes" to own, "photos" to photos)
    }
    fun leadView(l: Json) = l + json("assignedUser" to person(l["assignedTo"]))
    fun itemView(i: Json) = i + json("preferredSupplier" to pick(suppliers.rows[i["preferredSupplierId"]], "id", "name"))
    fun messageView(m: Json) = m + json("author" to person(m["authorId"]))
    fun channelView(c: Json, userId: String?): Map<String, Any?> {
        val own = messages.rows.values.filter { it["channelId"] == c["id"] }
        val seen = str(c["read_$userId"])
        return c.filterKeys { !it.startsWith("read_") } + json("messageCount" to own.size, "lastMessage" to own.lastOrNull()?.let(::messageView),
            "unreadCount" to own.count { it["authorId"] != userId && str(it["createdAt"]) > seen })
    }
    fun pttView(p: Json): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST") val ids = p["memberIds"] as List<String>
        val members = ids.mapNotNull(::person).map { it + ("userId" to it["id"]) }
        return p - "memberIds" + json("createdBy" to person(p["createdById"]), "members" to members, "memberCount" to members.size, "activeParticipants" to ptt.count(str(p["id"])))
    }

    // ---- write-side rules ----
    fun customerFields(c: Json): Json {
        c["name"]?.let { c.putIfAbsent("displayName", it) }
        c["company"]?.let { c.putIfAbsent("companyName", it) }
        c["address"]?.let { c.putIfAbsent("addressLine1", it) }
        if (c["displayName"] == null) c["displayName"] = c["companyName"] ?: listOfNotNull(c["firstName"], c["lastName"]).joinToString(" ").ifEmpty { null }
        c.putIfAbsent("type", if (c["companyName"] != null) "business" else "individual")
        c.putIfAbsent("isActive", true)
        return c
    }

    /** Line items get ids and totals; subtotal, tax (tenant rate) and total follow from them. */
    @Suppress("UNCHECKED_CAST")
    fun priced(doc: Json): Json {
        val items = (doc["lineItems"] as? List<Map<String, Any?>> ?: return doc).mapIndexed { i, it ->
            it + json("id" to (it["id"] ?: "li_${i + 1}"), "quantity" to num(it["quantity"] ?: 1), "unitPrice" to num(it["unitPrice"]), "total" to num(it["quantity"] ?: 1) * num(it["unitPrice"]))
        }
        val subtotal = items.sumOf { num(it["total"]) }
        val tax = Math.round(subtotal * num(tenant["taxRate"])) / 100.0
        return doc.apply { putAll(json("lineItems" to items, "subtotal" to subtotal, "taxAmount" to tax, "total" to subtotal + tax)) }
    }

    /** Stores these keys as numbers (forms send some as strings). */
    fun numbers(body: Json, vararg keys: String): Json = body.apply { keys.forEach { k -> get(k)?.let { put(k, num(it)) } } }

    fun number(table: Table, prefixKey: String) = "${tenant[prefixKey]}-${(table.seq + 1).toString().padStart(4, '0')}"

    /** Tells every other user (or the author when alone) about a new [target]. */
    fun notify(userId: String?, type: String, title: String, body: String, target: Json) {
        users.rows.keys.filter { it != userId }.ifEmpty { listOfNotNull(userId) }.forEach {
            notifications.add(json("userId" to it, "type" to type, "title" to title, "body" to body, "targetType" to type, "targetId" to target["id"],
                "data" to json("navigateTo" to type, "targetId" to target["id"]), "isRead" to false))
        }
    }

    /** Sets the time field that goes with a new status (e.g. ON_SITE -> checkedInAt) once. */
    fun stampOnStatus(body: Json, old: Json?, vararg fields: Pair<String, String>): Json = body.apply {
        fields.toMap()[str(body["status"]).uppercase()]?.let { if (old?.get(it) == null) putIfAbsent(it, now()) }
    }

    fun user(req: Req) = users[req.userId!!]

    /** A job not yet completed, collected or cancelled: the dashboard's active jobs and the list's `status=open`. */
    fun activeJob(job: Json) = str(job["status"]).lowercase() !in listOf("completed", "collected", "cancelled")

    /**
     * GET list (filtered, paged), POST, and GET/PUT/DELETE by id for one table. A new row starts from
     * [defaults], must have the [required] keys, and both new rows and updates (with the stored row
     * as `old`) pass through [prepare]; [created] runs after a row is added. A list `status` named in
     * [statusSets] lists the rows its test passes.
     */
    fun crud(path: String, table: Table, plural: String, search: List<String>, view: (Json) -> Map<String, Any?>, dateField: String = "createdAt",
             statusSets: Map<String, (Json) -> Boolean> = emptyMap(),
             list: (Req, List<Map<String, Any?>>) -> Map<String, Any?> = { req, rows -> page(req, rows, plural) },
             defaults: (Req) -> Map<String, Any?> = { emptyMap() }, required: List<String> = emptyList(), created: (Req, Json) -> Unit = { _, _ -> },
             prepare: (Req, Json, Json?) -> Json = { _, j, _ -> j }) {
        route("GET", path) { req -> list(req, filter(req, table.all(), search, dateField, statusSets).map(view)) }
        route("GET", "$path/{id}") { req -> view(table[req.id()]) }
        route("POST", path) { req ->
            val body = (defaults(req) + req.json()).toMutableMap().also { requireKeys(it, *required.toTypedArray()) }
            view(table.add(prepare(req, body, null)).also { created(req, it) })
        }
        route("PUT", "$path/{id}") { req -> view(table.update(req.id(), prepare(req, req.json(), table[req.id()]))) }
        route("DELETE", "$path/{id}") { req -> table.remove(req.id()); json("success" to true, "id" to req.id()) }
    }

    fun login(u: Json): Json {
        val token = newToken()
        tokens[token] = str(u["id"])
        u["lastLoginAt"] = now()
        return json("message" to "Login successful", "token" to token, "user" to userView(u), "tenant" to tenant)
    }

    fun checkPassword(req: Req, body: Json, key: String = "password") {
        if (body[key] != user(req)["password"]) throw HttpError(400, "Incorrect password")
    }

    fun upload(req: Req, part: Part?, type: String): Json {
        part ?: bad("Required: file")
        val name = "${files.size + 1}-" + (part.filename ?: "upload").replace(Regex("[^A-Za-z0-9._-]"), "_")
        files[name] = part
        return json("url" to "${req.host}/uploads/$name", "filename" to name, "type" to type)
    }

    private fun routes() {
        // ---- auth and the Google sign-in stand-in ----
        route("POST", "/api/auth/login", open = true) { req ->
            val body = req.json()
            val u = users.rows.values.firstOrNull { str(it["email"]).equals(str(body["email"]), true) && it["password"] == body["password"] }
                ?: throw HttpError(401, "Invalid email or password")
            login(u)
        }
        route("POST", "/api/auth/google", open = true) { req ->
            val idToken = str(requireKeys(req.json(), "idToken")["idToken"])
            // Reads the email from the token's middle, base64url-decoded segment without checking
            // its signature, audience or expiry, which Google's ID token verification does. A
            // token that doesn't decode, or an email no stored user has, signs in as the first
            // stored user.
            val email = runCatching { GSON.fromJson(String(Base64.getUrlDecoder().decode(idToken.split('.')[1])), Map::class.java)["email"] }.getOrNull()
            login(users.rows.values.firstOrNull { it["email"] == email } ?: users.rows.values.first())
        }
        route("GET", "/api/auth/google/client-id", open = true) { json("clientId" to "lanberio-stub.apps.googleusercontent.com") }
        route("GET", "/api/auth/google/callback", open = true) { req ->
            requireKeys(req.query, "code")
            // Any code value is accepted and always signs in the first stored user. A Google
            // authorization code, by contrast, is single-use and stands for the account that
            // actually signed in.
            val auth = login(users.rows.values.first())
            val data = Base64.getUrlEncoder().withoutPadding().encodeToString(GSON.toJson(json("user" to auth["user"], "tenant" to tenant)).toByteArray())
            Resp(302, ByteArray(0), "text/plain", mapOf("Location" to "lanberio://auth?token=${auth["token"]}&data=$data"))
        }
        route("GET", "/api/auth/session") { req ->
            val u = user(req)
            json("lastLoginAt" to u["lastLoginAt"], "accountCreated" to u["createdAt"], "twoFactorEnabled" to (u["twoFactorEnabled"] == true))
        }
        route("POST", "/api/auth/sessions/revoke-all") { req ->
            val revoked = tokens.entries.filter { it.value == req.userId && it.key != req.token }
            revoked.forEach { tokens.remove(it.key) }
            json("success" to true, "revoked" to revoked.size)
        }
        route("POST", "/api/auth/change-password") { req ->
            val body = req.json()
            checkPassword(req, body, "currentPassword")
            if (str(body["newPassword"]).length < 8) bad("New password must be at least 8 characters")
            users.update(req.userId!!, json("password" to body["newPassword"]))
            json("success" to true)
        }
        route("POST", "/api/auth/2fa/setup") { req ->
            val key = ByteArray(20).also { SecureRandom().nextBytes(it) }
            val secret = base32(key)
            val uri = "otpauth://totp/Lanberio:${user(req)["email"]}?secret=$secret&issuer=Lanberio"
            users.update(req.userId!!, json("twoFactorKey" to key, "twoFactorSecret" to secret))
            // The QR code of the otpauth URI, as a PNG data URI.
            val qr = QRCodeWriter().encode(uri, BarcodeFormat.QR_CODE, 200, 200)
            val image = BufferedImage(qr.width, qr.height, BufferedImage.TYPE_BYTE_BINARY)
            for (x in 0 until qr.width) for (y in 0 until qr.height) image.setRGB(x, y, if (qr[x, y]) 0 else 0xFFFFFF)
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            json("secret" to secret, "otpauthUri" to uri, "qrCode" to "data:image/png;base64," + Base64.getEncoder().encodeToString(png))
        }
        route("POST", "/api/auth/2fa/verify") { req ->
            val u = user(req)
            if (u["twoFactorKey"] == null) bad("2FA setup has not been started")
            val step = System.currentTimeMillis() / 30000
            if ((-1..1).none { str(req.json()["code"]) == totpFor(str(u["email"]), step + it) }) bad("Invalid verification code")
            users.update(req.userId!!, json("twoFactorEnabled" to true))
            json("success" to true, "twoFactorEnabled" to true)
        }
        route("POST", "/api/auth/2fa/disable") { req ->
            checkPassword(req, req.json())
            users.update(req.userId!!, json("twoFactorEnabled" to false, "twoFactorKey" to null, "twoFactorSecret" to null))
            json("success" to true, "twoFactorEnabled" to false)
        }
        route("POST", "/api/auth/delete-account") { req ->
            checkPassword(req, req.json())
            users.remove(req.userId!!)
            tokens.values.removeAll { it == req.userId }
            json("success" to true)
        }

        // ---- roles, billing, app version, devices ----
        route("GET", "/api/roles") { json("roles" to roles.map { (role, perms) -> json("role" to role, "permissions" to perms) }) }
        route("PUT", "/api/roles") { req ->
            if (user(req)["role"] != "COMPANY_ADMIN") throw HttpError(403, "Only a company admin can edit roles")
            val body = req.json()
            val role = str(body["role"])
            if (role !in roles) throw HttpError(404, "Unknown role $role")
            @Suppress("UNCHECKED_CAST")
            roles[role] = (body["permissions"] as? List<String>) ?: bad("permissions must be a list")
            json("role" to role, "permissions" to roles[role])
        }
        route("GET", "/api/billing/payments") { json("payments" to payments.all()) }
        route("GET", "/api/app/version", open = true) { req ->
            val current = str(requireKeys(req.query, "currentVersion")["currentVersion"])
            val newer = compareVersions(latestVersion, current) > 0
            json("currentVersion" to current, "latestVersion" to latestVersion, "versionCode" to 110, "hasUpdate" to newer,
                "requiresUpdate" to (newer && latestVersion.substringBefore('.') != current.substringBefore('.')),
                "downloadUrl" to "${req.host}/downloads/lanberio-$latestVersion.apk", "releaseNotes" to releaseNotes, "platform" to (req.query["platform"] ?: "android"))
        }
        route("POST", "/api/devices/register") { req ->
            val body = req.json()
            val token = requireKeys(body, "fcmToken")["fcmToken"]
            devices.rows.values.removeAll { it["fcmToken"] == token }
            devices.add(body + json("userId" to req.userId))
        }
        route("POST", "/api/devices/unregister") { req ->
            val token = req.json()["fcmToken"]
            json("success" to devices.rows.values.removeAll { it["fcmToken"] == token })
        }

        // ---- uploads, served back with their content type ----
        route("POST", "/api/uploads") { req -> val parts = req.parts(); upload(req, parts["file"], parts["type"]?.let { String(it.bytes) } ?: "file") }
        route("GET", "/uploads/{name}") { req -> files[req.params.getValue("name")]?.let { Resp(200, it.bytes, it.type) } ?: throw HttpError(404, "Not found") }

        // ---- CRM resources ----
        crud("/api/customers", customers, "customers", listOf("displayName", "email", "phone", "companyName", "city"), ::customerView) { _, body, old ->
            customerFields((old.orEmpty() + body).toMutableMap())
        }
        crud("/api/leads", leads, "leads", listOf("businessName", "contactName", "email", "phone", "city"), ::leadView,
            defaults = { json("status" to "new") },
            created = { req, it -> notify(req.userId, "lead", "New lead", str(it["businessName"] ?: it["contactName"]), it) }) { _, body, _ ->
            numbers(body, "estimatedValue")
        }
        crud("/api/quotes", quotes, "quotes", listOf("quoteNumber", "reference", "notes"), ::withCustomer,
            defaults = { json("quoteNumber" to number(quotes, "quotePrefix"), "status" to "draft") }, required = listOf("customerId")) { _, body, _ -> priced(body) }
        crud("/api/invoices", invoices, "invoices", listOf("invoiceNumber", "notes"), ::withCustomer, "issueDate",
            defaults = { json("invoiceNumber" to number(invoices, "invoicePrefix"), "status" to "draft", "issueDate" to today(), "amountPaid" to 0.0, "payments" to mutableListOf<Json>()) },
            required = listOf("customerId")) { _, body, _ -> priced(body) }
        route("POST", "/api/invoices/{id}/payments") { req ->
            val invoice = invoices[req.id()]
            val amount = num(req.json()["amount"])
            val balance = num(invoice["total"]) - num(invoice["amountPaid"])
            if (amount <= 0 || amount > balance + 0.001) bad("Amount must be between 0 and the balance of $balance")
            @Suppress("UNCHECKED_CAST") val payments = invoice["payments"] as MutableList<Json>
            payments.add(json("id" to "${invoice["id"]}_pay_${payments.size + 1}", "amount" to amount, "method" to req.json()["method"], "date" to now()))
            val paid = num(invoice["amountPaid"]) + amount
            withCustomer(invoices.update(req.id(), json("amountPaid" to paid, "status" to if (paid >= num(invoice["total"]) - 0.001) "paid" else invoice["status"], "paidAt" to now())))
        }
        crud("/api/callouts", callouts, "callouts", listOf("calloutNumber", "siteAddress", "siteCity", "problemDescription"), ::calloutView, "scheduledDate",
            defaults = { req -> json("calloutNumber" to number(callouts, "calloutPrefix"), "status" to "SCHEDULED", "priority" to "medium", "technicianId" to req.userId) }, required = listOf("customerId", "problemDescription"),
            created = { req, it -> notify(req.userId, "callout", "New callout ${it["calloutNumber"]}", str(it["problemDescription"]), it) }) { _, body, old ->
            str(body.remove("scheduledAt") ?: "").takeIf { it.isNotEmpty() }?.let { body["scheduledDate"] = it.take(10); body["scheduledTime"] = it.drop(11).take(5) }
            stampOnStatus(body, old, "ON_SITE" to "checkedInAt", "IN_PROGRESS" to "startedAt", "COMPLETED" to "completedAt")
        }
        route("GET", "/api/callouts/{id}/notes") { req -> callouts[req.id()]; notes.rows.values.filter { it["calloutId"] == req.id() }.map(::noteView) }
        route("POST", "/api/callouts/{id}/notes") { req ->
            callouts[req.id()]
            noteView(notes.add(json("calloutId" to req.id(), "authorId" to req.userId, "type" to "TEXT", "isInternal" to false) + req.json()))
        }
        crud("/api/jobs", jobs, "jobs", listOf("jobNumber", "deviceType", "deviceBrand", "deviceModel", "serialNumber", "problemDescription"), ::withPeople,
            statusSets = mapOf("open" to ::activeJob), defaults = { json("jobNumber" to number(jobs, "jobPrefix"), "status" to "booked_in", "priority" to "medium", "bookedInAt" to now()) },
            created = { req, it -> notify(req.userId, "workshop", "Job ${it["jobNumber"]} booked in", listOfNotNull(it["deviceBrand"], it["deviceModel"]).joinToString(" "), it) }) { _, body, old ->
            stampOnStatus(body, old, "COMPLETED" to "completedAt", "COLLECTED" to "completedAt")
        }
        crud("/api/inventory", inventory, "items", listOf("name", "sku", "barcode", "category", "description"), ::itemView, list = { req, rows ->
            page(req, rows, "items") + json("categories" to inventory.rows.values.mapNotNull { it["category"] }.distinct().sortedBy { str(it) })
        }, required = listOf("name", "sku")) { _, body, _ -> numbers(body, "costPrice", "sellingPrice", "quantityOnHand", "reorderLevel", "taxRate") }
        crud("/api/suppliers", suppliers, "suppliers", listOf("name", "contactPerson", "email", "phone", "city"), { it }, required = listOf("name")) { _, body, _ ->
            body.apply { remove("address")?.let { put("addressLine1", it) } }
        }

        // ---- notifications ----
        route("GET", "/api/notifications") { req ->
            val mine = notifications.all().filter { it["userId"] == req.userId }
            page(req, mine, "notifications") + json("total" to mine.size, "unreadCount" to mine.count { it["isRead"] != true })
        }
        fun markRead(row: Json) = notifications.update(str(row["id"]), json("isRead" to true, "readAt" to now()))
        route("PUT", "/api/notifications/{id}/read") { req -> markRead(notifications[req.id()].takeIf { it["userId"] == req.userId } ?: throw HttpError(404, "Not found")) }
        route("PUT", "/api/notifications/read-all") { req ->
            notifications.rows.values.filter { it["userId"] == req.userId && it["isRead"] != true }.forEach(::markRead)
            json("success" to true, "unreadCount" to 0)
        }

        // ---- chat ----
        route("GET", "/api/chat/channels") { req -> channels.all().map { channelView(it, req.userId) } }
        route("GET", "/api/chat/channels/{id}/messages") { req ->
            val channel = channels[req.id()]
            val all = messages.all().filter { it["channelId"] == req.id() }
            val older = req.query["cursor"]?.let { c -> all.dropWhile { it["id"] != c }.drop(1) } ?: all.also { channel["read_${req.userId}"] = now() }
            val size = req.int("limit", 50)
            json("messages" to older.take(size).map(::messageView), "hasMore" to (older.size > size), "nextCursor" to older.take(size).lastOrNull()?.get("id").takeIf { older.size > size })
        }
        route("POST", "/api/chat/channels/{id}/messages") { req ->
            channels[req.id()]
            val body = req.json()
            if (body["voiceNoteUrl"] == null) requireKeys(body, "content")
            messageView(messages.add(json("channelId" to req.id(), "authorId" to req.userId, "messageType" to "TEXT", "isEdited" to false) + body))
        }

        // ---- push-to-talk channels ----
        route("GET", "/api/ptt/channels") { pttChannels.all().map(::pttView) }
        route("POST", "/api/ptt/channels") { req ->
            val body = req.json().also { requireKeys(it, "name") }
            pttView(pttChannels.add(body + json("createdById" to req.userId, "memberIds" to mutableListOf<String>())))
        }
        route("DELETE", "/api/ptt/channels/{id}") { req -> pttChannels.remove(req.id()); json("success" to true) }
        route("POST", "/api/ptt/channels/{id}/join") { req ->
            @Suppress("UNCHECKED_CAST") val ids = pttChannels[req.id()]["memberIds"] as MutableList<String>
            if (req.userId!! !in ids) ids += req.userId!!
            pttView(pttChannels[req.id()])
        }

        // ---- VoIP ----
        route("GET", "/api/voip/config") { voip }
        route("PUT", "/api/voip/config") { req -> voip = (voip + req.json()).toMutableMap().apply { putIfAbsent("sipPort", 5060L) }; voip }
        route("POST", "/api/voip/test") { req ->
            val cfg = voip + req.json()
            val host = str(requireKeys(cfg, "sipServer")["sipServer"])
            val port = num(cfg["sipPort"] ?: 5060).toInt()
            val answered = sipOptions(host, port)
            json("success" to answered, "message" to if (answered) "SIP server $host:$port answered" else "No answer from $host:$port")
        }
        route("POST", "/api/voip/calls") { req -> calls.add(req.json() + json("userId" to req.userId)) }
        route("POST", "/api/voip/recordings") { req ->
            val parts = req.parts()
            val callId = String(requireKeys(parts, "callId").getValue("callId").bytes)
            calls[callId]
            val file = upload(req, parts["file"], "recording")
            calls.update(callId, json("recordingUrl" to file["url"]))
            file
        }

        // ---- dashboard, computed from the tables ----
        route("GET", "/api/dashboard") { dashboard() }

        // ---- web pages opened in the WebView ----
        route("GET", "/settings/{page}") { req -> settingsPage(req) }
    }

    fun dashboard(): Json {
        val day = today()
        val month = day.take(7)
        val lastMonth = LocalDate.now(ZoneOffset.UTC).minusMonths(1).toString().take(7)
        val paid = invoices.rows.values.flatMap { inv -> @Suppress("UNCHECKED_CAST") (inv["payments"] as? List<Json>).orEmpty().map { it + json("invoice" to inv) } }
        fun revenue(prefix: String) = paid.filter { str(it["date"]).startsWith(prefix) }.sumOf { num(it["amount"]) }
        val open = invoices.rows.values.filter { str(it["status"]).lowercase() !in listOf("paid", "draft", "cancelled") }
        fun balance(rows: List<Json>) = rows.sumOf { num(it["total"]) - num(it["amountPaid"]) }
        val activeJobs = jobs.all().filter(::activeJob)
        val todays = callouts.all().filter { it["scheduledDate"] == day }
        fun name(row: Json) = str(customerRef(row["customerId"])?.get("displayName") ?: row["customerName"] ?: "Unknown")
        return json(
            "stats" to json(
                "customers" to json("total" to customers.rows.size, "newThisMonth" to customers.rows.values.count { str(it["createdAt"]).startsWith(month) }),
                "revenue" to json("today" to revenue(day), "month" to revenue(month),
                    "trend" to revenue(lastMonth).let { if (it == 0.0) 0.0 else (revenue(month) - it) / it * 100 }),
                "jobs" to json("active" to activeJobs.size, "awaitingParts" to jobs.rows.values.count { it["status"] == "awaiting_parts" },
                    "readyForCollection" to jobs.rows.values.count { str(it["status"]).startsWith("ready") }),
                "callouts" to json("today" to todays.size, "scheduled" to callouts.rows.values.count { str(it["status"]).equals("SCHEDULED", true) },
                    "completed" to callouts.rows.values.count { str(it["status"]).equals("COMPLETED", true) }),
                "invoices" to json("outstanding" to balance(open), "overdue" to balance(open.filter { it["dueDate"] != null && str(it["dueDate"]) < day }), "count" to invoices.rows.size)),
            "recentSales" to paid.sortedByDescending { str(it["date"]) }.take(5).map {
                @Suppress("UNCHECKED_CAST") val inv = it["invoice"] as Json
                json("id" to it["id"], "customer" to name(inv), "amount" to it["amount"], "type" to "invoice", "time" to it["date"])
            },
            "activeJobs" to activeJobs.take(5).map {
                json("id" to it["id"], "number" to it["jobNumber"], "customer" to name(it), "device" to listOfNotNull(it["deviceBrand"], it["deviceModel"]).joinToString(" ").ifEmpty { null },
                    "status" to it["status"], "priority" to it["priority"])
            },
            "todayCallouts" to todays.map {
                json("id" to it["id"], "number" to it["calloutNumber"], "customer" to name(it), "address" to it["siteAddress"], "time" to it["scheduledTime"],
                    "status" to it["status"], "technician" to person(it["technicianId"])?.let { p -> "${p["firstName"]} ${p["lastName"]}" })
            },
            "lowStockItems" to inventory.all().filter { it["reorderLevel"] != null && num(it["quantityOnHand"]) <= num(it["reorderLevel"]) }.map {
                json("id" to it["id"], "name" to it["name"], "sku" to it["sku"], "current" to num(it["quantityOnHand"]), "reorder" to num(it["reorderLevel"]))
            })
    }

    fun settingsPage(req: Req): Resp {
        val token = req.ex.requestHeaders.getFirst("Cookie").orEmpty().split(';').map { it.trim() }.firstOrNull { it.startsWith("auth-token=") }?.substringAfter('=')
        val u = tokens[token]?.let { users.rows[it] }
        val rows: Map<String, Any?> = when (req.params["page"]) {
            "profile" -> u?.let(::userView).orEmpty()
            "notifications" -> mapOf("Unread" to notifications.rows.values.count { it["userId"] == u?.get("id") && it["isRead"] != true })
            "companies" -> tenant.filterKeys { it in listOf("name", "email", "country", "currency", "timezone") }
            "documents" -> tenant.filterKeys { it.endsWith("Prefix") }
            "branding" -> tenant.filterKeys { it.endsWith("Color") || it.endsWith("LogoUrl") || it == "logoUrl" }
            "data-management" -> mapOf("Customers" to customers.rows.size, "Invoices" to invoices.rows.size, "Quotes" to quotes.rows.size, "Jobs" to jobs.rows.size)
            else -> throw HttpError(404, "Not found")
        }
        val who = u?.let { "Signed in as ${it["email"]}" } ?: "Not signed in"
        val html = "<!DOCTYPE html><html><head><title>${req.params["page"]}</title></head><body><h1>${tenant["name"]}: ${req.params["page"]}</h1><p>$who</p><table>" +
            rows.entries.joinToString("") { "<tr><th>${it.key}</th><td>${it.value ?: ""}</td></tr>" } + "</table></body></html>"
        return Resp(200, html.toByteArray(), "text/html; charset=utf-8")
    }

    /** The current 6-digit TOTP code (RFC 6238, 30 s, SHA-1) for a user's 2FA key. */
    fun totpFor(email: String, step: Long = System.currentTimeMillis() / 30000): String {
        val key = users.rows.values.first { it["email"] == email }["twoFactorKey"] as ByteArray
        val hash = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }.doFinal(ByteBuffer.allocate(8).putLong(step).array())
        val code = (ByteBuffer.wrap(hash, hash.last().toInt() and 15, 4).int and 0x7fffffff) % 1_000_000
        return code.toString().padStart(6, '0')
    }

    companion object {
        /** A fresh stand-in with its seed data, listening on 127.0.0.1:[port] (0 = a free port), its PTT socket on [port] + 1 (or a free port). */
        fun start(port: Int = 0): BackendStub = BackendStub().apply { startServer(port); ptt.start(if (port == 0) 0 else port + 1) }

        fun newToken(): String = ByteArray(24).also { SecureRandom().nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

        fun base32(bytes: ByteArray): String {
            val bits = bytes.joinToString("") { (it.toInt() and 0xff).toString(2).padStart(8, '0') }
            return bits.chunked(5).joinToString("") { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[it.padEnd(5, '0').toInt(2)].toString() }
        }

        fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.toIntOrNull() ?: 0 }
            return (0 until maxOf(x.size, y.size)).map { (x.getOrElse(it) { 0 }).compareTo(y.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
        }

        /** Sends a SIP OPTIONS over UDP and reports whether anything answered within 2 s. */
        fun sipOptions(host: String, port: Int): Boolean = try {
            DatagramSocket().use { s ->
                s.soTimeout = 2000
                val msg = ("OPTIONS sip:$host SIP/2.0\r\nVia: SIP/2.0/UDP 127.0.0.1:${s.localPort};branch=z9hG4bK${System.nanoTime()}\r\n" +
                    "From: <sip:lanberio@127.0.0.1>;tag=${System.nanoTime()}\r\nTo: <sip:$host>\r\nCall-ID: ${System.nanoTime()}@127.0.0.1\r\n" +
                    "CSeq: 1 OPTIONS\r\nMax-Forwards: 70\r\nContent-Length: 0\r\n\r\n").toByteArray()
                s.send(DatagramPacket(msg, msg.size, InetAddress.getByName(host), port))
                s.receive(DatagramPacket(ByteArray(2048), 2048))
                true
            }
        } catch (e: Exception) {
            false
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val stub = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Lanberio backend stand-in on ${stub.baseUrl} (login admin@lanberio.test / password123), PTT socket -Dlanberio.ptt.url=${stub.ptt.url}")
            Thread.currentThread().join()
        }
    }
}
