/*
 * Runs the storage-permission flow for FeedMainFragment. openAlbumWithPermissionCheck either
 * proceeds at once or requests both storage permissions under code 1, and the result handler
 * reacts only to that code.
 */
package app.gallery

import permissions.dispatcher.PermissionUtils

private const val PERMISSION_REQUEST_CODE = 1
private val STORAGE_PERMISSIONS = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

fun FeedMainFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == PERMISSION_REQUEST_CODE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            onStoragePermissionGranted()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
            onStoragePermissionDenied()
        }
    }
}

fun FeedMainFragment.openAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *STORAGE_PERMISSIONS)) {
        onStoragePermissionGranted()
    } else {
        requestPermissions(STORAGE_PERMISSIONS, PERMISSION_REQUEST_CODE)
    }
}
