/*
 * Runs the same storage-permission flow for TopicVideoListActivity under request code 3.
 * pickVideos runs once both permissions are held or granted, and showStoragePermissionDialog runs
 * when they are refused and no rationale should be shown.
 */
package app.gallery.topic

import androidx.core.app.ActivityCompat
import com.calvatro.bizs.feed.ui.activity.TopicVideoListActivity
import permissions.dispatcher.PermissionUtils

private const val PERMISSION_REQUEST_CODE = 3
private val STORAGE_PERMISSIONS = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * An extension cannot override the activity's callback, so the activity has to forward its
 * permission results here. Other request codes are ignored.
 */
fun TopicVideoListActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == PERMISSION_REQUEST_CODE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            pickVideos()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
            showStoragePermissionDialog()
        }
    }
}

fun TopicVideoListActivity.openAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *STORAGE_PERMISSIONS)) {
        pickVideos()
    } else {
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, PERMISSION_REQUEST_CODE)
    }
}
