/*
 * Builds TLS socket factories whose trust comes from a password-protected key store or from a
 * single X.509 certificate, read from raw resources, assets or a caller's stream, and also returns
 * the platform's default X509 trust manager. The resource and asset overloads open a stream
 * through IAppHelper and pass it to the stream overloads, turning any exception into a null
 * result, while the stream overloads throw instead. Both stream paths end in getSSLSocketFactory,
 * which builds key and trust managers from one key store and initialises a TLS SSLContext.
 */
package com.solrotro.baselibrary.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import net.tellarel.app.library.helper.IAppHelper;

public class SslContextFactory {

    /**
     * The same algorithm name is used for both the trust manager factory and the key manager
     * factory.
     */
    private static final String ALGORITHM =  TrustManagerFactory.getDefaultAlgorithm();
    private static final String CERTIFICATE_TYPE = "X.509";
    private static final String KEY_STORE_TYPE = KeyStore.getDefaultType();
    private static final String PROTOCOL = "TLS";
    private static final String ALIAS = "control";
    /**
     * Unlocks loaded key stores, protects the store built for a single certificate, and unlocks
     * keys in getSSLSocketFactory.
     */
    private static final String SSL_PASSWORD = "123456";

    @Nullable
    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(ALGORITHM);
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509TrustManager is required; otherwise the thrown IllegalStateException
            // is caught below and the method returns null.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (Exception e) {

        }
        return null;
    }

    @Nullable
    public static SSLSocketFactory getSSLSocketFactoryKeyStore(@RawRes int keyStoreResID) {
        try {
            // openRawResource throws Resources.NotFoundException for an unknown ID, which is
            // caught and turned into null.
            @SuppressWarnings("ConstantConditions")
            InputStream inputStream = IAppHelper.getResources().openRawResource(keyStoreResID);
            return getSSLSocketFactoryKeyStore(inputStream);
        } catch (Exception e) {

        }
        return null;
    }

    @Nullable
    public static SSLSocketFactory getSSLSocketFactoryCertificate(@RawRes int certificatesResID) {
        try {
            @SuppressWarnings("ConstantConditions")
            InputStream inputStream = IAppHelper.getResources().openRawResource(certificatesResID);
            return getSSLSocketFactoryCertificate(inputStream);
        } catch (Exception e) {

        }
        return null;
    }

    @Nullable
    public static SSLSocketFactory getSSLSocketFactoryKeyStore(@NonNull String assets) {
        try {
            // AssetManager.open throws IOException for a missing asset path, which likewise
            // becomes null.
            @SuppressWarnings("ConstantConditions")
            InputStream inputStream = IAppHelper.getResources().getAssets().open(assets);
            return getSSLSocketFactoryKeyStore(inputStream);
        } catch (Exception e) {

        }
        return null;
    }

    @Nullable
    public static SSLSocketFactory getSSLSocketFactoryCertificate(@NonNull String assets) {
        try {
            @SuppressWarnings("ConstantConditions")
            InputStream inputStream = IAppHelper.getResources().getAssets().open(assets);
            return getSSLSocketFactoryCertificate(inputStream);
        } catch (Exception e) {

        }
        return null;
    }

    public static SSLSocketFactory getSSLSocketFactoryKeyStore(@NonNull InputStream inputStream) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE_TYPE);
        // The loaded store serves as the trust store and, because null is passed for keyStore,
        // also as the key source.
        keyStore.load(inputStream, SSL_PASSWORD.toCharArray());
        inputStream.close();
        return getSSLSocketFactory(keyStore, null);
    }

    public static SSLSocketFactory getSSLSocketFactoryCertificate(@NonNull InputStream inputStream) throws Exception {
        CertificateFactory certificateFactory = CertificateFactory.getInstance(CERTIFICATE_TYPE);
        Certificate certificate = certificateFactory.generateCertificate(inputStream);
        inputStream.close();
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE_TYPE);
        // Loading with a null stream creates an empty store, which then holds just the one
        // certificate under ALIAS.
        keyStore.load(null, SSL_PASSWORD.toCharArray());
        keyStore.setCertificateEntry(ALIAS, certificate);
        return getSSLSocketFactory(keyStore, null);
    }

    private static SSLSocketFactory getSSLSocketFactory(@NonNull KeyStore trustStore,
                                                        @Nullable KeyStore keyStore) throws Exception {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(ALGORITHM);
        trustManagerFactory.init(trustStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(ALGORITHM);
        // Every caller here passes null, so the trust store also supplies the key managers.
        KeyStore key = keyStore != null ? keyStore : trustStore;
        keyManagerFactory.init(key, SSL_PASSWORD.toCharArray());
        KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();

        SSLContext sslContext = SSLContext.getInstance(PROTOCOL);
        // A fresh SecureRandom seeds the context, and the returned factory makes sockets that use
        // these key managers and check peers against these trust managers.
        sslContext.init(keyManagers, trustManagers, new SecureRandom());

        return sslContext.getSocketFactory();
    }

}
