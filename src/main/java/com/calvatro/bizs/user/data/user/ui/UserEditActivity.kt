/*
 * Shows the signed-in user's stored profile and lets them edit the nickname, description, gender,
 * birthday, city and avatar. Each edit dialog saves the chosen value in a field and calls a
 * UserViewModel update. The matching observer in observeData copies that value into the view only
 * when the result's errCode is 0, so labels change only after the update is accepted. The city
 * label is set from CountryInfo events, with ProvinceChooseActivity launched to choose one. Avatar
 * images come from TakePhotoUtil, fed through onActivityResult, and its callback shows the image
 * and uploads it as multipart form data.
 */
package com.calvatro.bizs.user.data.user.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.drake.channel.receiveEvent
import com.calvatro.comp.api.user.UpdateBirthParams
import com.calvatro.comp.api.user.UpdateDescParams
import com.calvatro.comp.api.user.UpdateNameParams
import com.calvatro.comp.api.user.UpdateSexParams
import com.calvatro.comp.api.user.UserInfo
import com.makeramen.roundedimageview.RoundedImageView

import com.base.module.user.R
import app.country.data.CountryInfo
import app.ui.dialog2.DatePickerDialog
import app.ui.dialog2.GenderPickerDialog
import app.ui.dialog2.LimitedTextInputDialog
import app.ui.dialog2.TextInputDialog
import com.base.module.user.feature.photo.TakePhotoUtil
import app.user.collection.ui.BaseUserActivity
import storage.prefs.LoginPreference
import app.image.ImageLoader
import app.toast.ToastUtils
import app.device.ScreenUtils
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Implements View.OnClickListener so all profile rows and the avatar share one onClick that
 * branches on the view id.
 */
class UserEditActivity : BaseUserActivity(), View.OnClickListener {

    private val userViewModel: UserViewModel by viewModels()

    private var mBackView: ImageView? = null
    private var mAvatarView: RoundedImageView? = null
    private var mNickView: TextView? = null
    private var mVipView: TextView? = null
    private var mPhoneTv: TextView? = null
    private var mDesView: TextView? = null
    private var mSexView: TextView? = null
    private var mCityView: TextView? = null
    private var mNickLayout: LinearLayout? = null
    private var mVipLayout: LinearLayout? = null
    private var mPhoneLayout: LinearLayout? = null
    private var mDesLayout: LinearLayout? = null
    private var mSexLayout: LinearLayout? = null
    private var mCityLayout: LinearLayout? = null
    private var mBirthdayLayout: LinearLayout? = null

    /**
     * Holds the text sent to updateName until its result arrives, when the observer shows it. A
     * second send before the first result replaces it.
     */
    private var mPendingNick: String = ""
    private var mPendingDes: String = ""
    /**
     * 0 is male, 1 is female and 2 is undecided, matching the labels in bindUserInfo and the sex
     * observer. It stays 2 if no stored user info exists.
     */
    private var sex: Int = 2
    /**
     * These three fields hold the last date picked, so the birthday observer can format the label
     * once the update succeeds.
     */
    private var yearS: Int = 0
    private var monthS: Int = 0
    private var dayS: Int = 0

    /**
     * Read once from LoginPreference under "userInfo" on first access and then cached, so later
     * edits never refresh it. It may be null.
     */
    private val userInfo: UserInfo? by lazy {
        LoginPreference.instance.getParcelable("userInfo", UserInfo::class.java)
    }

    /**
     * Built on first use. Null or empty input sends nothing. A non-empty send leaves the dialog
     * open, and the name observer dismisses it only on success.
     */
    private val nickDialog by lazy {
        LimitedTextInputDialog(this,  R.style.InputDialogStyle).apply {
            setOnTextSendListener(object : LimitedTextInputDialog.OnTextSendListener {
                override fun onSend(string: String?) {
                    if (!string.isNullOrEmpty()) {
                        mPendingNick = string
                        userViewModel.updateName(UpdateNameParams(string))
                    }
                }

                override fun dismiss() {
                }
            })
        }
    }

    /**
     * Works the same way as nickDialog: only non-empty text is saved and sent, and
     * updateDescResult closes the dialog on success.
     */
    private val desDialog by lazy {
        TextInputDialog(this, R.style.InputDialogStyle).apply {
            setOnTextSendListener(object : TextInputDialog.OnTextSendListener {
                override fun onSend(msg: String?) {
                    // Verify the content
                    if (!msg.isNullOrEmpty()) {
                        mPendingDes = msg
                        userViewModel.updateDesc(UpdateDescParams(msg))
                    }
                }

                override fun dismiss() {
                }
            })
        }
    }

    /**
     * The picked value is written to sex before the request. It therefore keeps the new value even
     * if the update fails, while the label changes only on success.
     */
    private val sexDialog by lazy {
        GenderPickerDialog(this).apply {
            listener = (object : GenderPickerDialog.GenderPickerListener {
                override fun onSelected(i: Int) {
                    sex = i
                    userViewModel.updateSex(UpdateSexParams(sex))
                }
            })
        }
    }

    /**
     * The picked year, month and day are passed unchanged to both the request and the label text.
     */
    private val birthdayDialog by lazy {
        DatePickerDialog(this).apply {
            listener = (object : DatePickerDialog.DateSetListener {
                override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
                    yearS = year
                    monthS = month
                    dayS = dayOfMonth
                    userViewModel.updateBirth(UpdateBirthParams(year, month, dayOfMonth))
                }

            })
        }
    }

    companion object {

        const val REQUEST_CODE = 1

        private const val TAG = "UserInfoDes"

        fun newInstance(): UserEditActivity {
            return UserEditActivity()
        }
    }

    /**
     * Forwards every result to TakePhotoUtil, which reports picked images through the callback set
     * in initTakePhoto.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        TakePhotoUtil.getInstance(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dispatches on view id. The ID and phone rows are registered in initViews but match no branch
     * here, so tapping them does nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.user_edit_back) {
            finish()
        } else if (v.id == R.id.user_edit_img) {
            // Avatar modification
            showAvatarChooser()
        } else if (v.id == R.id.user_edit_nick_layout) {
            // Nick refine
            showNameDialog(userInfo?.userName.toString())
        } else if (v.id == R.id.user_edit_des_layout) {
            // Intro refine
            desDialog.setText(userInfo?.description.toString())
            // The description dialog is prefilled from the cached userInfo, not from the label, so
            // it does not show an update made earlier on this screen.
            desDialog.show()
        } else if (v.id == R.id.user_edit_sex_layout) {
            // Gender modification
            sexDialog.showSelected(sex)
        } else if (v.id == R.id.user_edit_location_layout) {
            // City modification
            ProvinceChooseActivity.start(this)
        }
    }

    /**
     * setContentView must come before initViews, because initViews looks up views with
     * findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_edit)
        StatusBarUtils.applyStatusBarColorByVersion(
                this,
                ContextCompat.getColor(this,  R.color.status_bar_color)
        )
        ImmersiveUtils.setImmersive(this)
        initViews()
        initTakePhoto()
    }

    /**
     * Looks up the views and wires the click listeners. It then fills the labels from the stored
     * info and registers the event receiver and the result observers.
     */
    private fun initViews() {
        mBackView = findViewById(R.id.user_edit_back)
        mAvatarView = findViewById<View>(R.id.user_edit_img) as RoundedImageView
        mNickView = findViewById<View>(R.id.user_edit_nick) as TextView
        mVipView = findViewById<View>(R.id.user_edit_id) as TextView
        mPhoneTv = findViewById<View>(R.id.user_edit_phone) as TextView
        mDesView = findViewById<View>(R.id.user_edit_des) as TextView
        mSexView = findViewById<View>(R.id.user_edit_sex) as TextView
        mCityView = findViewById<View>(R.id.user_edit_location) as TextView
        mNickLayout = findViewById<View>(R.id.user_edit_nick_layout) as LinearLayout
        mVipLayout = findViewById<View>(R.id.user_edit_id_layout) as LinearLayout
        mPhoneLayout = findViewById<View>(R.id.user_edit_phone_layout) as LinearLayout
        mDesLayout = findViewById<View>(R.id.user_edit_des_layout) as LinearLayout
        mSexLayout = findViewById<View>(R.id.user_edit_sex_layout) as LinearLayout
        mCityLayout = findViewById<View>(R.id.user_edit_location_layout) as LinearLayout
        mBirthdayLayout = findViewById(R.id.user_edit_birthday_layout)

        mBackView?.setOnClickListener(this)
        mAvatarView?.setOnClickListener(this)
        mNickLayout?.setOnClickListener(this)
        mVipLayout?.setOnClickListener(this)
        mPhoneLayout?.setOnClickListener(this)
        mDesLayout?.setOnClickListener(this)
        mSexLayout?.setOnClickListener(this)
        mCityLayout?.setOnClickListener(this)
        // Must run after the avatar view is found, because bindUserInfo dereferences mAvatarView
        // with !!.
        bindUserInfo()

        mBirthdayLayout?.setOnClickListener {
            birthdayDialog.show()
        }
        // Show the chosen country as the city
        receiveEvent<CountryInfo> {
            // Only the label changes on a CountryInfo event. No update request is made here.
            mCityView?.text = it.chName
        }
        observeData()
    }

    /**
     * Sets TakePhotoUtil's shared options (no crop, JPEG at quality 90, at most 1080 by 1080)
     * before getting the instance and registering the callback.
     */
    private fun initTakePhoto() {
        // Disable cropping
        TakePhotoUtil.isCropEnabled = false
        // Enable image compression
        TakePhotoUtil.isCompressEnabled = true
        // Set compression quality
        TakePhotoUtil.compressQuality = 90
        TakePhotoUtil.maxWidth = 1080
        TakePhotoUtil.maxHeight = 1080
        // Compress output as JPEG
        TakePhotoUtil.compressFormat = Bitmap.CompressFormat.JPEG
        // Set callback function for Intent results
        val takePhotoUtil = TakePhotoUtil.getInstance(this)
        takePhotoUtil.setCallback(object : TakePhotoUtil.Callback {
            // Only the first selected path is used. The preview is set before the upload result
            // arrives, so it shows even if the upload fails.
            override fun onSuccess(selectImagePaths: Array<String>) {
                mAvatarView?.setImageBitmap(
                    TakePhotoUtil.getBitmap(
                        this@UserEditActivity,
                        selectImagePaths[0]
                    )
                )
                // Upload images
                uploadAvatarPath(selectImagePaths[0])
            }

            // Failures are only printed to the log, and the user sees no message.
            override fun onError(e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Observe page data
     */
    private fun observeData() {
        // Each observer is tied to this activity's lifecycle. A non-zero errCode leaves labels and
        // dialogs unchanged, and only the avatar observer shows an error.
        userViewModel.run {
            updateNameResult.observe(this@UserEditActivity, {
                if (it.errCode == 0) {
                    mNickView?.text = mPendingNick
                    nickDialog.dismiss()
                    ToastUtils.showShortText(this@UserEditActivity, "昵称修改成功")
                }
            })
            updateSexResult.observe(this@UserEditActivity, {
                if (it.errCode == 0) {
                    // A value of 2 matches neither branch, so the label keeps its previous text
                    // while the success toast still shows.
                    if (sex == 0) {
                        mSexView?.text = "男"
                    } else if (sex == 1) {
                        mSexView?.text = "女"
                    }
                    ToastUtils.showShortText(this@UserEditActivity, "性别修改成功")
                }
            })
            updateBirthResult.observe(this@UserEditActivity, {
                if (it.errCode == 0) {
                    // updating birthday
                    val birthdayTv: TextView = findViewById(R.id.user_edit_birthday)
                    // For example, yearS 1990, monthS 5 and dayS 3 produce "1990年5月3日".
                    birthdayTv.text = "$yearS" + "年" + monthS + "月" +
                            dayS + "日"
                }
            })
            updateDescResult.observe(this@UserEditActivity, {
                if (it.errCode == 0) {
                    desDialog.dismiss()
                    mDesView?.text = mPendingDes
                }
            })
            avatarResult.observe(this@UserEditActivity, {
                // Destructures the result into its first two components. On failure, errMsg is
                // appended to the failure string in the toast.
                val (code, errMsg) = it
                if (code == 0) {
                    Toast.makeText(
                        applicationContext, R.string.avatar_upload_success, Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.avatar_upload_failed) + errMsg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
    }

    /**
     * Bind user information
     */
    private fun bindUserInfo() {
        // Maps the stored sex string to the numeric code. For example, "female" gives 1, "1" is
        // parsed to 1, and null gives 2. Nothing here runs when userInfo is null.
        userInfo?.let { info ->
            sex = when (info.sex) {
                "undecided" -> 2
                "male" -> 0
                "female" -> 1
                else -> info.sex?.toInt() ?: 2
            }
        // Any code other than 0 or 1, for example a stored "5", shows the undecided label.
        when (sex) {
            0 -> {
                mSexView?.text = "男"
            }
            1 -> {
                mSexView?.text = "女"
            }
            else -> {
                mSexView?.text = "未选定"
            }
        }
        // These fields go through toString, so a null field is shown as the text "null".
        mNickView?.text = info.userName.toString()
        mVipView?.text = info.uid.toString()
        mPhoneTv?.text = info.mobile.toString()
        mDesView?.text = info.description.toString()
        // The birthday label is set only when birthYear is non-empty. Otherwise the layout's own
        // text stays.
        if (!info.birthYear.isNullOrEmpty()) {
            findViewById<TextView>(R.id.user_edit_birthday).text = info.birthYear + "年" +
                    info.birthMonth + "月" +
                    info.birthDay + "日"
        }
        mCityView?.text = info.location3.toString()
        // 80dp is converted to pixels for both dimensions of the avatar request.
        val widthSize = ScreenUtils.dp2px(this, 80f)
        val lengthSize = ScreenUtils.dp2px(this, 80f)
        ImageLoader.load(this, widthSize, lengthSize, mAvatarView!!, info.imgUrl)
        }
    }

    /**
     * Choose photo sources
     */
    private fun showAvatarChooser() {
        // The item order fixes the which values below: 0 is the camera, 1 is the album and 2 is
        // cancel.
        val items = arrayOf(
            "使用相机拍摄",
            "从相册中选择",
            "取消"
        )
        val builder = AlertDialog.Builder(this)
        val OnClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    0 -> {
                        // Click to use camera to shoot
                        TakePhotoUtil.getInstance(this).openCamera()
                    }
                    1 -> {
                        // Choose an image from album
                        TakePhotoUtil.getInstance(this).openAlbum()
                    }
                    2 -> {
                        // Exit chooser
                        dialog.dismiss()
                    }
                }
                // Runs after every choice, so the chooser closes whichever item was tapped.
                dialog.dismiss()
            }
        builder.setItems(items, OnClickListener)
        builder.show()
    }

    /**
     * Modify nick
     */
    private fun showNameDialog(msg: String) {
        // Prefilled from the cached stored name, so after a successful rename on this screen it
        // still shows the old name.
        nickDialog.setText(msg)
        nickDialog.show()
    }

    /**
     * Upload an avatar path
     */
    private fun uploadAvatarPath(url: String) {
        // Sends one form part named "avatar", with a file name built from the current time in
        // milliseconds, for example img_<millis>.jpg.
        val file = File(url)
        // Build the multipart form body
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "avatar", "img_" + System.currentTimeMillis() + ".jpg",
                file.asRequestBody("image/png".toMediaTypeOrNull())
            )
        // Only the list of parts is passed to the view model, not the built body.
        userViewModel.uploadParts(builder.build().parts)
    }
}
