/*
 * Runs home data loading only once both storage permissions are held, and otherwise asks the
 * system for them. The activity has to pass the permission result to onRequestPermissionsResult so
 * that loading resumes after a grant.
 */
package app.home

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import androidx.core.app.ActivityCompat
import com.calvatro.bizs.home.HomeActivity
import permissions.dispatcher.PermissionUtils

private const val STORAGE_REQUEST_CODE = 0

private val STORAGE_PERMISSIONS = arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

/**
 * 检查存储权限，尝试申请权限
 */
fun HomeActivity.loadHomeDataWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *STORAGE_PERMISSIONS)) {
        loadHomeData()
    } else {
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE)
    }
}

/**
 * 存储权限申请结果
 */
fun HomeActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // A denial or any other request code does nothing, so the home data stays unloaded until this
    // is retried.
    if (requestCode == STORAGE_REQUEST_CODE && PermissionUtils.verifyPermissions(*grantResults)) {
        loadHomeData()
    }
}
