/*
 * Hosts a chat screen: it inflates a layout, reads a serialized ChatInfo from its arguments and,
 * only when one is present, configures the ChatLayout with bubble styling, click handlers and
 * input listeners. Album access from the input bar goes through openAlbumWithPermissionCheck. The
 * permission result comes back through the two-argument onRequestPermissionsResult extension,
 * which calls openAlbum or showStorageRationale here. Views are looked up from rootView, so
 * onCreateView must run before setupChatLayout. Pausing the fragment pauses the ChatManager
 * singleton, and destroying it exits the chat on the layout.
 */
package app.message.main

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.device.ScreenUtils
import app.message.R
import app.ui.base.chat.ChatManager
import app.ui.base.message.MessageInfo
import app.ui.base.im.chat.ChatInfo
import app.ui.base.util.PermissionNotice
import com.calvatro.comp.ui.base.im.chat.ChatLayout
import com.calvatro.comp.ui.base.im.chat.layout.InputLayout
import com.calvatro.comp.ui.base.im.chat.layout.MessageLayout
import com.calvatro.comp.ui.base.im.component.TitleBarLayout
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class ChatFragment : Fragment() {

    /**
     * Kept from onCreateView so setupChatLayout can look up the chat layout after onViewCreated.
     */
    private var rootView: View? = null
    private var chatLayout: ChatLayout? = null
    private var titleBar: TitleBarLayout? = null
    private var chatInfo: ChatInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_chat, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields null and leaves the chat layout unconfigured; an argument of
        // another type makes the cast throw.
        chatInfo = arguments?.getSerializable("chatInfo") as ChatInfo?
        if (chatInfo == null) return
        setupChatLayout()
    }

    private fun setupChatLayout() {
        chatLayout = rootView?.findViewById(R.id.chat_layout)
        chatLayout?.initDefault()
        chatLayout?.setChatInfo(chatInfo)
        chatLayout?.messageLayout?.avatarSize
        chatLayout?.messageLayout?.setAvatarRadius(ScreenUtils.dp2px(requireContext(), 41F))
        chatLayout?.messageLayout?.setRightBubble(ContextCompat.getDrawable(requireContext(), R.drawable.bg_chat_bubble_right))
        chatLayout?.messageLayout?.setRightChatContentFontColor(ContextCompat.getColor(requireContext(), R.color.color_chat_content))
        chatLayout?.messageLayout?.setLeftBubble(ContextCompat.getDrawable(requireContext(), R.drawable.bg_chat_bubble_left))
        chatLayout?.messageLayout?.setLeftChatContentFontColor(ContextCompat.getColor(requireContext(), R.color.color_chat_content))
        // Administrators get no input bar; INVISIBLE still reserves its space in the layout,
        // unlike GONE.
        if (chatInfo?.role == "administrator") {
            chatLayout?.inputLayout?.visibility = View.INVISIBLE
        }

        titleBar = chatLayout?.titleBar
        titleBar?.setOnLeftClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The back button closes the whole host activity rather than popping only
                        // this fragment.
                        requireActivity().finish()
                    }
                })

        chatLayout?.messageLayout?.setOnItemClickListener(object : MessageLayout.OnItemClickListener {
            override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                chatLayout?.messageLayout?.showItemPopMenu(position - 1, messageInfo, view)
            }

            override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {

            }
        })

        chatLayout?.inputLayout?.setStartActivityListener(ChatInputListener())
        chatLayout?.inputLayout?.setRequestPermissionListener(object : InputLayout.OnRequestPermissionListener {
            override fun onRequestPermission() {
                // The input layout asks for storage access before opening the album; the check
                // either opens it at once or requests the permissions.
                openAlbumWithPermissionCheck()
            }
        })
    }

    /**
     * Reached from the result handler when storage access was denied and no rationale should be
     * shown; the notice names only the read permission.
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showStorageRationale() {
        PermissionNotice.show(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun openAlbum() {
        chatLayout?.inputLayout?.openAlbum()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument call resolves to the extension in ChatPermissions, which handles the
        // storage request code and ignores any other.
        this.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        chatLayout?.exitChat()
    }

    override fun onPause() {
        super.onPause()
        ChatManager.getInstance().pause()
    }

    class ChatInputListener : InputLayout.OnStartActivityListener {

        override fun handleStartActivity(): Boolean {
            return true
        }

        override fun onStartActivity() {
        }
    }
}
