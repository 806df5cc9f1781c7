/*
 * Performs the storage permission check behind ChatFragment's album button:
 * openAlbumWithPermissionCheck opens the album when both permissions are already held or requests
 * them under code 0, and the result handler opens the album on a full grant or shows a notice.
 */
package app.message.main

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val STORAGE_REQUEST_CODE = 0

private val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

internal fun ChatFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        STORAGE_REQUEST_CODE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openAlbum()
            } else {
                // The notice appears only when no rationale should be shown.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
                    showStorageRationale()
                }
            }
        }
    }
}

internal fun ChatFragment.openAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *STORAGE_PERMISSIONS)) {
        openAlbum()
    } else {
        this.requestPermissions(STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE)
    }
}
