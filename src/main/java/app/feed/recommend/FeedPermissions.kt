/*
 * Gates downloadVideo on FeedItemPageFragment behind storage read and write permission. The first
 * function either downloads at once or asks for both permissions with request code 0. The fragment
 * must forward its permission result to the second function for the download to resume.
 */
package app.feed.recommend

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private const val storageRequestCode = 0

fun FeedItemPageFragment.downloadVideoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *storagePermissions)) {
        downloadVideo()
    } else {
        requestPermissions(storagePermissions, storageRequestCode)
    }
}

fun FeedItemPageFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == storageRequestCode) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            downloadVideo()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            showStoragePermissionDialog()
        }
    }
}
