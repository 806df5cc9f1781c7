/*
 * Tests the profile edit screen of user 100001 against a local server created for each test. edit
 * logs in and launches the screen. typeAndSend fills the latest dialog's input piece by piece and
 * presses send, and pick waits for a region list and taps a row by name. Each test then waits on
 * the server's copy of the user, read fresh through me, and on the shown text.
 */
package user

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import com.calvatro.bizs.home.R
import com.calvatro.bizs.user.data.user.ui.CityChooseActivity
import com.calvatro.bizs.user.data.user.ui.ProvinceChooseActivity
import com.calvatro.bizs.user.data.user.ui.UserEditActivity
import com.calvatro.bizs.user.data.user.ui.UserViewModel
import app.country.data.CountryInfo
import com.calvatro.comp.api.user.UserInfo
import storage.prefs.LoginPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    private val server = startServer()
    /**
     * A getter, so every read fetches the user from the server state again and sees saved changes.
     */
    private val me get() = server.state.user("100001")

    @After
    fun stop() = server.stop()

    private fun edit(): UserEditActivity {
        logIn(server, "100001")
        return launch(UserEditActivity::class.java)
    }

    private fun typeAndSend(vararg pieces: String) {
        val dialog = ShadowDialog.getLatestDialog() as AppCompatDialog
        val input = dialog.findViewById<EditText>(R.id.et_input_message)!!
        input.setText("")
        // Pieces are appended one at a time, so a filter on the field judges each piece as its own
        // edit.
        pieces.forEach { input.append(it) }
        dialog.findViewById<android.view.View>(R.id.btn_send)!!.performClick()
    }

    @Test
    fun nicknameKeepsTwelveCharactersWithoutEmojiAndIsSaved() {
        val edit = edit()
        edit.findViewById<android.view.View>(R.id.user_edit_nick_layout).performClick()
        // Three characters, an emoji that is dropped, then 11 letters; a cap of 12 keeps the three
        // characters and the first 9 letters.
        typeAndSend("新名字", "😀", "abcdefghijk")
        waitFor("the nickname on the server") { me.name == "新名字abcdefghi" }
        waitFor("the nickname shown") { edit.text(R.id.user_edit_nick) == "新名字abcdefghi" }
    }

    /** The profile as the mine tab stores it for this page. */
    private fun storeProfile(name: String, sex: String) = LoginPreference.instance.putParcelable("userInfo",
        UserInfo(name, "100001", "", "", sex, "", "", "", "", "", "", "", "0", "0", "0", false, 0, false))

    @Test
    fun aStoredNicknameLongerThanTheCapOpensCutToIt() {
        // The stored name has 13 characters, and the dialog opens with the first 12.
        storeProfile("西湖边的小熊和它的好朋友们", "0")
        edit().findViewById<android.view.View>(R.id.user_edit_nick_layout).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AppCompatDialog
        assertEquals("西湖边的小熊和它的好朋友", dialog.findViewById<EditText>(R.id.et_input_message)!!.text.toString())
    }

    @Test
    fun introKeepsTwoHundredCharactersAndIsSaved() {
        val edit = edit()
        edit.findViewById<android.view.View>(R.id.user_edit_des_layout).performClick()
        // 150 + 100 = 250 characters are typed and 200 are kept: all 150 of the first piece and 50
        // of the second.
        typeAndSend("游".repeat(150), "记".repeat(100))
        val intro = "游".repeat(150) + "记".repeat(50)
        waitFor("the intro on the server") { me.description == intro }
        waitFor("the intro shown") { edit.text(R.id.user_edit_des) == intro }
    }

    @Test
    fun confirmingTheShownGenderKeepsIt() {
        // The dialog shows the stored sex "1". Confirming it unchanged still reports success, and
        // the server keeps 1.
        storeProfile(me.name, "1")
        edit().findViewById<android.view.View>(R.id.user_edit_sex_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == "性别修改成功" }
        assertEquals(1, me.sex)
    }

    @Test
    fun pickingProvinceAndCitySavesTheRegion() {
        val edit = edit()
        edit.findViewById<android.view.View>(R.id.user_edit_location_layout).performClick()
        val provinces = started(ProvinceChooseActivity::class.java)
        pick(provinces.findViewById(R.id.list_city_list), "河北")
        val cities = started(CityChooseActivity::class.java)
        pick(cities.findViewById(R.id.listView_city), "石家庄")
        // The province is saved as location2 and the city as location3. The screen shows only the
        // city, and the city list finishes.
        waitFor("the region on the server") { me.location2 == "河北" && me.location3 == "石家庄" }
        waitFor("the region shown") { edit.text(R.id.user_edit_location) == "石家庄" }
        assertEquals(true, cities.isFinishing)
    }

    @Test
    fun avatarPickedFromTheAlbumIsUploaded() {
        val edit = edit()
        edit.findViewById<android.view.View>(R.id.user_edit_img).performClick()
        // Item 1, the second in the avatar dialog, asks for an album picture through ACTION_PICK
        // for a result.
        shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = File(edit.cacheDir, "picked.jpg")
        picture.outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The JPEG written to the cache comes back as the picked data of the result, as a picker
        // would return it.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor("the avatar on the server") { me.avatarUrl.contains("avatars/100001") }
        waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == "头像上传成功" }
    }

    @Test
    fun anAvatarFileHandedToTheViewModelIsUploaded() {
        val edit = edit()
        val picture = File(edit.cacheDir, "avatar.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // ViewModelProvider on the activity gives that activity's UserViewModel, whose
        // uploadAvatar is called directly without the picker.
        ViewModelProvider(edit)[UserViewModel::class.java].uploadAvatar(picture)
        waitFor("the avatar on the server") { me.avatarUrl.contains("avatars/100001") }
    }

    /** Waits for the list read from the region database, then taps the row with this name. */
    private fun pick(list: ListView, name: String) {
        // Reads each row's chName; an adapter not yet set counts as zero rows.
        fun names() = (0 until (list.adapter?.count ?: 0)).map { (list.adapter.getItem(it) as CountryInfo).chName }
        waitFor("$name in the list") { name in names() }
        val position = names().indexOf(name)
        // The click passes no view, and the position also serves as the row id.
        list.performItemClick(null, position, position.toLong())
    }
}
