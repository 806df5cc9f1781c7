/*
 * Exposes one shared MmkvStore with ID "adJumpRank", built on first use, plus the key recording
 * whether to jump.
 */
package storage.prefs

import app.storage.kv.MmkvStore

/**
 * 跳转状态的存储
 */
class JumpPreference private constructor(preferenceID: String) : MmkvStore(preferenceID) {

    companion object {

        /**
         * Created under LazyThreadSafetyMode.NONE, with no locking around first access.
         */
        private val lazyInstance: Lazy<JumpPreference> =
            lazy(
                LazyThreadSafetyMode.NONE
            ) { JumpPreference(
                "adJumpRank"
            ) }

        val instance: JumpPreference
            get() = lazyInstance.value


        // 是否跳转
        const val KEY_IS_JUMP = "isJump"

    }

}
