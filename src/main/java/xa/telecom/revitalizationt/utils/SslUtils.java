/*
 * Builds an SSLSocketFactory whose certificate checks use the platform's default trust managers,
 * with no client key managers.
 */
package xa.telecom.revitalizationt.utils;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {
    public static SSLSocketFactory createSslSocketFactory() {//创建ssl验证
        try {
            SSLContext context = SSLContext.getInstance("SSL");
            context.init(null, createTrustManagers(), new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            // Checked setup errors are rethrown unchecked, so a failure reaches the caller instead
            // of a null factory.
            throw new RuntimeException(e);
        }
    }

    // 使用系统默认的证书校验
    private static TrustManager[] createTrustManagers() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default certificate store.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }
}
