/*
 * Supplies temporary session credentials to the Tencent Cloud SDK's lifecycle credential provider.
 * The constructor stores an id, key, token and validity window, and each fetchNewCredentials call
 * builds a new SessionQCloudCredentials from those stored values. No shown code changes the
 * fields, so every refresh returns the same credentials and the same start and end times.
 */
package app.storage;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class TempCredentialProvider extends BasicLifecycleCredentialProvider {
    private String secretId;
    private String secretKey;
    private String sessionToken;
    private long startTime;
    private long endTime;

    public TempCredentialProvider(String tmpSecretId, String tmpSecretKey, String tmpToken, long startTime, long endTime) {
        this.secretId = tmpSecretId;
        this.secretKey = tmpSecretKey;
        this.sessionToken = tmpToken;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        return new SessionQCloudCredentials(secretId, secretKey, sessionToken, startTime, endTime);
    }

}
