/*
 * Starts the fragment's video download only once external storage read and write permissions are
 * held, and otherwise requests them with code 2.
 */
package app.feed.ui.rank

import android.Manifest
import permissions.dispatcher.PermissionUtils

@Suppress("DEPRECATION")
fun PlayFeedItemFragment.downloadVideoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *STORAGE_PERMISSIONS)) {
        downloadVideo()
    } else {
        requestPermissions(STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE)
    }
}

@Suppress("DEPRECATION")
fun PlayFeedItemFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == STORAGE_REQUEST_CODE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            downloadVideo()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
            requestStoragePermission()
        }
    }
}

private val STORAGE_PERMISSIONS = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
private const val STORAGE_REQUEST_CODE = 0x02
