/*
 * Fakes the device and session side for the publish tests: a MediaStore content provider that
 * answers from a shared list of videos, a helper that installs it and serves each video's bytes
 * for its content URI, a server starter, a session writer and a polling wait. putVideos must run
 * before any screen queries MediaStore, because the provider reads the companion list at query
 * time. logIn needs a running server to get a token. waitUntil is how tests see results that
 * background threads post back to the main looper.
 */
package com.calvatro.bizs.feed.publish

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import storage.prefs.LoginPreference
import java.io.File

/** The device's MediaStore as the picker queries it: the videos the test put there. */
class TestMediaStore : ContentProvider() {
    /**
     * id becomes both the _ID column and the last segment of the video's content URI; bucketId is
     * what a BUCKET_ID selection is matched against.
     */
    class Video(val id: Long, val file: File, val bucketId: String, val bucketName: String)

    companion object {
        /**
         * Shared by every provider instance and the helpers; putVideos clears it first, so it
         * holds only the videos of the latest call.
         */
        val videos = ArrayList<Video>()
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        // A numeric last segment, as in .../media/7, narrows the rows to that id; a collection URI
        // ending in a word lists every video.
        val id = if (uri.pathSegments.last().all { it.isDigit() }) uri.lastPathSegment!!.toLong() else null
        // Any selection naming BUCKET_ID takes the last selection argument as the bucket; other
        // arguments are ignored.
        val bucket = if (selection?.contains(MediaStore.Video.VideoColumns.BUCKET_ID) == true) args!!.last() else null
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
        val cursor = MatrixCursor(columns)
        // Rows follow the projection's column order, with null for unknown columns; for example,
        // projection [_ID, SIZE] on video 7 with a 30000-byte file gives the row [7, 30000].
        videos.filter { (id == null || it.id == id) && (bucket == null || it.bucketId == bucket) }.forEach { v ->
            cursor.addRow(columns.map { c ->
                when (c) {
                    MediaStore.MediaColumns._ID -> v.id
                    MediaStore.MediaColumns.MIME_TYPE -> "video/mp4"
                    MediaStore.MediaColumns.SIZE -> v.file.length()
                    // Every video reports the same 15000 ms duration.
                    MediaStore.Video.VideoColumns.DURATION -> 15000L
                    MediaStore.Video.VideoColumns.BUCKET_ID -> v.bucketId
                    MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME -> v.bucketName
                    MediaStore.MediaColumns.DATA -> v.file.absolutePath
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun getType(uri: Uri) = "video/mp4"
    /**
     * Writes are not served: insert gives null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Puts the videos in the MediaStore: rows for queries, file contents for reads of their URIs. */
fun putVideos(vararg list: TestMediaStore.Video) {
    TestMediaStore.videos.clear()
    TestMediaStore.videos.addAll(list)
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    // Registers the provider under the MediaStore authority, so resolver queries from the app
    // reach TestMediaStore.
    Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    // Each read of a video's content URI gets a fresh stream of its file, so the same URI can be
    // read more than once.
    list.forEach { v ->
        shadowOf(resolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v.id)) { v.file.inputStream() }
    }
}

/** Starts the server stand-in and points the app at it (once per test JVM). */
fun startServer(): ApiServer {
    val server = ApiServer()
    // Port 0 lets the server take any free port; the returned URL goes into the app.baseUrl
    // property for the app to read.
    val url = server.start(0)
    System.setProperty("app.baseUrl", url)
    return server
}

/** Stores a session the way the login screens do. */
fun logIn(server: ApiServer, uid: String) {
    LoginPreference.instance.apply {
        putBoolean("loginState", true)
        // The token is issued by the server's own state for this uid, so requests sent with it are
        // accepted.
        putString("userToken", server.state.issueToken(uid))
        putString("userUid", uid)
    }
}

/** Idles the main looper until the condition holds (network and database work runs elsewhere). */
fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Idling first runs callbacks that background work posted to the main looper, before the
        // condition is read.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The condition is checked before the deadline, so a result that arrives just at the
        // timeout still passes.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
        // The 20 ms pause gives network and database threads time between rounds.
        Thread.sleep(20)
    }
}
