/*
 * Builds and caches Tencent COS clients, one per region, and getService always uses the fixed
 * default region. Each client is configured for HTTPS with debuggable mode on, and it takes its
 * credentials from TempCredentialProvider.
 */
package app.storage

import android.content.Context
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService

object CosServiceProvider {
    private val serviceCache = HashMap<String, CosXmlSimpleService>()

    private const val DEFAULT_REGION = "ap-beijing"

    // One service is cached per region; refresh drops the cached one first.
    private fun createService(context: Context?, region: String, secretId: String, secretKey: String, refresh: Boolean) : CosXmlSimpleService? {
        if (refresh) {
            serviceCache.remove(region)
        }
        // Credentials passed in for a region that is already cached go unused unless refresh is
        // true, because only a newly built service receives them.
        var cosService: CosXmlSimpleService? = serviceCache[region]
        if (cosService == null) {
            val config = buildConfig(region)

            val credentialSource = TempCredentialProvider(secretId, secretKey, "", 0, 0)
            cosService = CosXmlSimpleService(context, config, credentialSource)

            serviceCache[region] = cosService
        }
        return cosService
    }


    private fun buildConfig(region: String) : CosXmlServiceConfig {
        val builder: CosXmlServiceConfig.Builder = CosXmlServiceConfig.Builder()

        return builder.setRegion(region).setDebuggable(true).isHttps(true).builder()
    }

    fun getService(context: Context?, secretId: String, secretKey: String, refresh: Boolean) : CosXmlSimpleService? {
        return createService(context, DEFAULT_REGION, secretId, secretKey, refresh)
    }
}
