/*
 * Stand-in for the app's API server (see ApiServer.kt): everything the server knows, in memory —
 * users, SMS codes, tokens, follows, blocks, videos with likes, favourites and comments, reports,
 * feedback, stored files, places, journeys, uploads, the contest and the app version — and the
 * rules that change it. It is a stand-in because the real server is not part of this tree; tests
 * read it and use its operations to do what the app itself can't (pass a review, forget a token).
 */
package server

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class User(val uid: String, var mobile: String, var name: String, var avatarUrl: String) {
    var description = ""
    var sex = 0
    var birthYear = 0
    var birthMonth = 0
    var birthDay = 0
    var location1 = ""
    var location2 = ""
    var location3 = ""
    var verifyTag = 0
    var passwordHash: String? = null
}

/** examineType as the app reads it: 0 under review, 1 refused, anything else shown as passed. */
enum class Review(val examineType: Int, val label: String) {
    UPLOADING(-1, "等待上传"), UNDER_REVIEW(0, "审核中"), REFUSED(1, "审核未通过"), PASSED(2, "审核通过")
}

class Video(
    val vid: String, val owner: String, val title: String, val description: String,
    val tags: List<String>, val lids: List<String>, val createdAt: Long,
    var videoUrl: String, var coverUrl: String,
) {
    var width = 720
    var height = 1280
    var review = Review.PASSED
    var refuseReason = ""
    var trackCode: String? = null
    var goodsUrl = ""
    var pauseAd = false
    var sponsored = false
    var deleted = false
    var forwardCount = 0L
}

class Like(val uid: String, val vid: String, val at: Long)
class Comment(val id: String, val vid: String, val uid: String, val text: String, val at: Long, val rootId: String?, val replyToUid: String?)
class Place(
    val lid: String, val name: String, val aoiName: String, val address: String, val category: Int,
    val latitude: Double, val longitude: Double, val cityCode: String, val district: String, val street: String, val adCode: String,
)
class City(val cityCode: String, val lid: String, val name: String, val province: String, val pCode: String, val country: String, val latitude: Double, val longitude: Double)
class Track(val code: String, val name: String, val icon: String?, val tags: List<String>)
class Upload(val vid: String, val owner: String, val assetId: String, val ak: String, val sk: String, val securityToken: String, val key: String)
class Report(val kind: String, val target: String, val reporter: String, val type: String, val content: String, val at: Long)
class Feedback(val uid: String?, val mobile: String, val description: String, val at: Long)
class StoredFile(val bytes: ByteArray, val contentType: String)
class Schedule(
    val id: String, val owner: String, val name: String, val destinationCity: String, val destinationCityCode: String,
    val dailySchedules: List<Any?>, val members: List<String>,
)
class SmsCode(val code: String, val expiresAt: Long)

class ServerState(val baseUrl: String) {
    val users = LinkedHashMap<String, User>()
    val smsCodes = HashMap<String, SmsCode>()
    val tokens = LinkedHashMap<String, String>()
    /** (follower, followed) pairs. */
    val follows = LinkedHashSet<Pair<String, String>>()
    /** (user, blocked user) pairs. */
    val blocks = LinkedHashSet<Pair<String, String>>()
    val videos = LinkedHashMap<String, Video>()
    val likes = ArrayList<Like>()
    /** (uid, vid) in the order they were added. */
    val favorites = LinkedHashSet<Pair<String, String>>()
    val comments = ArrayList<Comment>()
    val reports = ArrayList<Report>()
    val feedback = ArrayList<Feedback>()
    val files = HashMap<String, StoredFile>()
    val cities = LinkedHashMap<String, City>()
    val places = LinkedHashMap<String, Place>()
    val tracks = ArrayList<Track>()
    val campaignTags = ArrayList<Map<String, Any?>>()
    val banners = ArrayList<Map<String, Any?>>()
    val ads = ArrayList<Map<String, Any?>>()
    val pageTypes = ArrayList<Map<String, Any?>>()
    val uploads = HashMap<String, Upload>()
    val schedules = LinkedHashMap<String, Schedule>()
    var appVersion = "1.0.0"

    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private var nextId = 1000
    var log: (String) -> Unit = ::println

    fun url(key: String) = "${baseUrl}files/$key"
    val placeholderImage get() = url("placeholder.png")

    fun newId(prefix: String) = prefix + (++nextId)
    private fun randomHex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun now() = System.currentTimeMillis()

    // ── accounts ──────────────────────────────────────────────

    /** Issues a new single-use code for the phone, valid 5 minutes, and prints it to the log. */
    @Synchronized
    fun issueSmsCode(mobile: String): String {
        if (!mobile.matches(Regex("\\d{6,15}"))) throw ApiError(Codes.BAD_REQUEST, "invalid mobile number")
        val code = "%06d".format(random.nextInt(1_000_000))
        smsCodes[mobile] = SmsCode(code, now() + 5 * 60_000)
        log("SMS code for $mobile: $code")
        return code
    }

    /** The pending code of a phone, for tests. */
    @Synchronized
    fun smsCodeFor(mobile: String): String? = smsCodes[mobile]?.takeIf { it.expiresAt > now() }?.code

    private fun useSmsCode(mobile: String, code: String) {
        val pending = smsCodes[mobile]
        if (pending == null || pending.expiresAt <= now() || pending.code != code) throw ApiError(Codes.DENIED, "wrong or expired SMS code")
        smsCodes.remove(mobile)
    }

    class Login(val user: User, val token: String, val isNew: Boolean)

    @Synchronized
    fun loginBySms(mobile: String, code: String): Login {
        useSmsCode(mobile, code)
        val existing = users.values.firstOrNull { it.mobile == mobile }
        val user = existing ?: createUser(mobile)
        return Login(user, issueToken(user.uid), existing == null)
    }

    @Synchronized
    fun loginByPassword(mobile: String, passwordBase64: String): Login {
        val user = users.values.firstOrNull { it.mobile == mobile }
        if (user?.passwordHash == null || user.passwordHash != hash(decodePassword(passwordBase64)))
            throw ApiError(Codes.DENIED, "wrong mobile number or password")
        return Login(user, issueToken(user.uid), false)
    }

    private fun createUser(mobile: String): User {
        val uid = ((users.keys.mapNotNull { it.toLongOrNull() }.maxOrNull() ?: 100000L) + 1).toString()
        return User(uid, mobile, "用户" + mobile.takeLast(4), placeholderImage).also { users[uid] = it }
    }

    @Synchronized
    fun issueToken(uid: String): String = "tk" + randomHex(16).also { tokens["tk$it"] = uid }

    @Synchronized
    fun userForToken(token: String?, uid: String?): User? {
        val owner = tokens[token ?: return null] ?: return null
        if (!uid.isNullOrEmpty() && uid != owner) return null
        return users[owner]
    }

    /** Makes a token unknown, as an expired one is; the app then gets errCode 10002. */
    @Synchronized
    fun forgetToken(token: String) { tokens.remove(token) }

    @Synchronized
    fun forgetTokensOf(uid: String) { tokens.values.removeAll { it == uid } }

    @Synchronized
    fun setPassword(uid: String, passwordBase64: String) {
        val clear = decodePassword(passwordBase64)
        if (clear.isEmpty()) throw ApiError(Codes.BAD_REQUEST, "empty password")
        users.getValue(uid).passwordHash = hash(clear)
    }

    @Synchronized
    fun bindMobile(uid: String, mobile: String, code: String) {
        if (users.values.any { it.mobile == mobile && it.uid != uid }) throw ApiError(Codes.DENIED, "mobile number is bound to another account")
        useSmsCode(mobile, code)
        users.getValue(uid).mobile = mobile
    }

    /** The IM signature of a user: HMAC-SHA256 of the uid under this server's secret. */
    fun userSig(uid: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(uid.toByteArray()))
    }

    private fun decodePassword(base64: String): String =
        runCatching { String(Base64.getMimeDecoder().decode(base64.trim())) }.getOrNull()
            ?: throw ApiError(Codes.BAD_REQUEST, "password is not Base64")

    fun hash(clear: String): String =
        MessageDigest.getInstance("SHA-256").digest(clear.toByteArray()).joinToString("") { "%02x".format(it) }

    fun user(uid: String): User = users[uid] ?: throw ApiError(Codes.NOT_FOUND, "no such user")

    // ── social ────────────────────────────────────────────────

    fun isFollowing(uid: String?, target: String) = uid != null && (uid to target) in follows
    fun isBlocking(uid: String?, target: String) = uid != null && (uid to target) in blocks
    fun following(uid: String) = follows.filter { it.first == uid }.mapNotNull { users[it.second] }.reversed()
    fun fans(uid: String) = follows.filter { it.second == uid }.mapNotNull { users[it.first] }.reversed()

    @Synchronized
    fun follow(uid: String, target: String, on: Boolean) {
        user(target)
        if (uid == target) throw ApiError(Codes.DENIED, "you can't follow yourself")
        if (on) follows += uid to target else follows -= uid to target
    }

    @Synchronized
    fun block(uid: String, target: String, on: Boolean) {
        user(target)
        if (uid == target) throw ApiError(Codes.DENIED, "you can't block yourself")
        if (on) blocks += uid to target else blocks -= uid to target
    }

    // ── videos ────────────────────────────────────────────────

    /** Passed, not deleted: what everyone sees. */
    fun isPublic(v: Video) = !v.deleted && v.review == Review.PASSED

    /** What the viewer may open: public videos, and the viewer's own once their bytes arrived. */
    fun isVisible(v: Video, viewer: String?) =
        isPublic(v) || (!v.deleted && v.owner == viewer && v.review != Review.UPLOADING)

    fun video(vid: String, viewer: String?): Video =
        videos[vid]?.takeIf { isVisible(it, viewer) } ?: throw ApiError(Codes.NOT_FOUND, "no such video")

    fun likeCount(vid: String) = likes.count { it.vid == vid }.toLong()
    fun isLiked(uid: String?, vid: String) = uid != null && likes.any { it.uid == uid && it.vid == vid }
    fun favoriteCount(vid: String) = favorites.count { it.second == vid }.toLong()
    fun commentCount(vid: String) = comments.count { it.vid == vid }.toLong()

    @Synchronized
    fun like(uid: String, vid: String, on: Boolean) {
        video(vid, uid)
        val had = isLiked(uid, vid)
        if (on && !had) likes += Like(uid, vid, now())
        if (!on) likes.removeAll { it.uid == uid && it.vid == vid }
    }

    @Synchronized
    fun favorite(uid: String, vid: String, on: Boolean) {
        video(vid, uid)
        if (on) favorites += uid to vid else favorites -= uid to vid
    }

    @Synchronized
    fun comment(uid: String, vid: String, text: String, replyTo: String?): Comment {
        video(vid, uid)
        if (text.isBlank()) throw ApiError(Codes.BAD_REQUEST, "empty comment")
        val target = replyTo?.takeIf { it.isNotEmpty() }?.let { id ->
            comments.firstOrNull { it.id == id && it.vid == vid } ?: throw ApiError(Codes.NOT_FOUND, "no such comment")
        }
        return Comment(newId("c"), vid, uid, text, now(), target?.let { it.rootId ?: it.id }, target?.uid).also { comments += it }
    }

    @Synchronized
    fun deleteVideo(uid: String, vid: String) {
        val v = video(vid, uid)
        if (v.owner != uid) throw ApiError(Codes.DENIED, "only the author can delete a video")
        v.deleted = true
    }

    @Synchronized
    fun report(kind: String, target: String, reporter: String, type: String, content: String) {
        if (kind == "vod") video(target, reporter) else user(target)
        reports += Report(kind, target, reporter, type, content, now())
    }

    /** Passes a video's review: it shows in feeds, searches and ranks. */
    @Synchronized
    fun passReview(vid: String) { videos.getValue(vid).apply { review = Review.PASSED; refuseReason = "" } }

    @Synchronized
    fun refuseReview(vid: String, reason: String) { videos.getValue(vid).apply { review = Review.REFUSED; refuseReason = reason } }

    // ── uploads and files ─────────────────────────────────────

    /** A new video waiting for its bytes, and the credentials its upload must carry. */
    @Synchronized
    fun createUpload(
        uid: String, title: String, description: String, tags: List<String>,
        lids: List<String>, attendCampaign: Boolean,
    ): Upload {
        val vid = newId("v")
        val key = "videos/$vid.mp4"
        val v = Video(vid, uid, title, description, tags, lids, now(), "${baseUrl}storage/$key", placeholderImage)
        v.review = Review.UPLOADING
        if (attendCampaign) v.trackCode = (tracks.firstOrNull { t -> t.tags.any { it in tags } } ?: tracks.firstOrNull())?.code
        videos[vid] = v
        return Upload(vid, uid, "asset-$vid", "AK" + randomHex(8), randomHex(16), randomHex(24), key).also { uploads[vid] = it }
    }

    /** Stores the bytes sent to an upload target; the video then waits for its review. */
    @Synchronized
    fun receiveUpload(key: String, securityToken: String?, bytes: ByteArray): Video {
        val upload = uploads.values.firstOrNull { it.key == key } ?: throw ApiError(Codes.NOT_FOUND, "no upload for $key")
        if (securityToken != upload.securityToken) throw ApiError(Codes.DENIED, "wrong security token")
        if (bytes.isEmpty()) throw ApiError(Codes.BAD_REQUEST, "empty upload")
        files["storage/$key"] = StoredFile(bytes, "video/mp4")
        uploads.remove(upload.vid)
        return videos.getValue(upload.vid).apply { if (!deleted) review = Review.UNDER_REVIEW }
    }

    @Synchronized
    fun storeAvatar(uid: String, bytes: ByteArray, contentType: String): String {
        if (bytes.isEmpty()) throw ApiError(Codes.BAD_REQUEST, "empty avatar")
        val key = "avatars/$uid-${newId("")}.png"
        files[key] = StoredFile(bytes, contentType)
        return url(key).also { users.getValue(uid).avatarUrl = it }
    }

    // ── places and journeys ───────────────────────────────────

    fun city(code: String) = cities[code]

    /** The place a video names: a known lid, or a new place made from what the app sent. */
    @Synchronized
    fun placeFor(params: Map<String, Any?>): String? {
        fun s(k: String) = params[k]?.toString().orEmpty()
        fun d(k: String) = (params[k] as? Number)?.toDouble() ?: s(k).toDoubleOrNull() ?: 0.0
        if (s("lid") in places || s("lid") in cities.values.map { it.lid }) return s("lid")
        if (s("poiName").isBlank()) return null
        val cityCode = s("cityCode").ifEmpty { cities.values.firstOrNull { it.name == s("city") }?.cityCode ?: "" }
        if (cityCode.isNotEmpty() && cityCode !in cities)
            cities[cityCode] = City(cityCode, "c$cityCode", s("city"), s("provice"), "", s("country").ifEmpty { "中国" }, d("latitude"), d("longitude"))
        val lid = newId("p")
        places[lid] = Place(lid, s("poiName"), s("aoiName"), s("address"), (params["category"] as? Number)?.toInt() ?: 0,
            d("latitude"), d("longitude"), cityCode, s("district"), s("street"), s("adCode"))
        return lid
    }

    @Synchronized
    fun addSchedule(uid: String, name: String, city: String, cityCode: String, days: List<Any?>, memberUids: List<String>): Schedule {
        if (name.isBlank()) throw ApiError(Codes.BAD_REQUEST, "a journey needs a name")
        val members = (listOf(uid) + memberUids.filter { it in users }).distinct()
        return Schedule(newId("s"), uid, name, city, cityCode, days, members).also { schedules[it.id] = it }
    }

    // ── seed ──────────────────────────────────────────────────

    @Suppress("UNCHECKED_CAST")
    fun load(seed: Map<String, Any?>) {
        fun list(k: String) = (seed[k] as? List<Map<String, Any?>>).orEmpty()
        fun Map<String, Any?>.s(k: String) = this[k]?.let { if (it is Number) it.toLong().toString() else it.toString() } ?: ""
        fun Map<String, Any?>.i(k: String) = (this[k] as? Number)?.toInt() ?: 0
        fun Map<String, Any?>.d(k: String) = (this[k] as? Number)?.toDouble() ?: 0.0
        fun Map<String, Any?>.strings(k: String) = (this[k] as? List<Any?>).orEmpty().map { it.toString() }
        fun Map<String, Any?>.image(k: String) = s(k).ifEmpty { "placeholder.png" }.let(::url)
        val t0 = now()
        appVersion = seed["appVersion"]?.toString() ?: appVersion
        for (u in list("users")) users[u.s("uid")] = User(u.s("uid"), u.s("mobile"), u.s("name"), u.image("avatar")).apply {
            description = u.s("description"); sex = u.i("sex"); verifyTag = u.i("verifyTag")
            (u["birthday"] as? List<Number>).orEmpty().map { it.toInt() }.let { if (it.size == 3) { birthYear = it[0]; birthMonth = it[1]; birthDay = it[2] } }
            u.strings("location").let { location1 = it.getOrElse(0) { "" }; location2 = it.getOrElse(1) { "" }; location3 = it.getOrElse(2) { "" } }
            if (u.s("password").isNotEmpty()) passwordHash = hash(u.s("password"))
        }
        for (f in list("follows")) follows += f.s("from") to f.s("to")
        for (c in list("cities")) cities[c.s("cityCode")] = City(c.s("cityCode"), c.s("lid"), c.s("city"), c.s("province"), c.s("pCode"), c.s("country"), c.d("latitude"), c.d("longitude"))
        for (p in list("places")) places[p.s("lid")] = Place(p.s("lid"), p.s("name"), p.s("aoiName"), p.s("address"), p.i("category"),
            p.d("latitude"), p.d("longitude"), p.s("cityCode"), p.s("district"), p.s("street"), p.s("adCode"))
        for (t in list("tracks")) tracks += Track(t.s("trackCode"), t.s("trackName"), t["trackIcon"]?.let { url(it.toString()) }, t.strings("tags"))
        for (v in list("videos")) videos[v.s("vid")] = Video(v.s("vid"), v.s("author"), v.s("title"), v.s("description"), v.strings("tags"),
            v.strings("places"), t0 - v.i("daysAgo") * 86_400_000L - videos.size * 60_000L, url(v.s("video").ifEmpty { "placeholder.mp4" }), v.image("cover")).apply {
            trackCode = v["track"]?.toString(); goodsUrl = v.s("goodsUrl"); pauseAd = v["pauseAd"] == true; sponsored = v["sponsored"] == true
            forwardCount = v.i("forwardCount").toLong()
        }
        for (l in list("likes")) likes += Like(l.s("uid"), l.s("vid"), t0 - l.i("hoursAgo") * 3_600_000L)
        for (f in list("favorites")) favorites += f.s("uid") to f.s("vid")
        for (c in list("comments")) {
            val target = comments.firstOrNull { it.id == c.s("replyTo") }
            comments += Comment(c.s("id").ifEmpty { newId("c") }, c.s("vid"), c.s("uid"), c.s("text"), t0 - c.i("minutesAgo") * 60_000L,
                target?.let { it.rootId ?: it.id }, target?.uid)
        }
        campaignTags += list("campaignTags")
        banners += list("banners").map { it + ("imagePath" to it.image("image")) }
        ads += list("ads").map { it + ("imagePath" to it.image("image")) }
        pageTypes += list("pageTypes")
    }
}
