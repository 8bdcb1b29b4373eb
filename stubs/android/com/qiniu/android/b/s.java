package com.qiniu.android.b;

import com.melrelor.doctor.api.ApiConfig;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.UrlConverter;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.net.URI;

/**
 * Stands in for the short-named upload manager of qiniu-android-sdk that
 * {@code AppContext.getUploadManager()} creates. Uploads go through a real qiniu
 * {@link UploadManager} (form upload: a multipart POST with the fields {@code token}, {@code key},
 * {@code file} and {@code crc32}), pointed at the app's own server: the upload host is the
 * authority of {@link ApiConfig#getBaseUrl()} and every upload URL is rewritten to that base URL
 * (qiniu's own path, "/", appended). qiniu's upload-log reporting is switched off, so nothing is
 * sent to any other address. The token must be in qiniu's form
 * ({@code <ak>:<sign>:<url-safe base64 of {"scope":…,"deadline":…}>}), else qiniu answers
 * "invalid token" without sending. The callback runs on the main thread.
 */
public class s {

    static {
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
    }

    private UploadManager manager;
    private String managerBaseUrl;

    /**
     * The qiniu manager for the current base URL, built again when the base URL has changed.
     */
    private synchronized UploadManager manager() {
        final String baseUrl = ApiConfig.getBaseUrl();
        if (manager == null || !baseUrl.equals(managerBaseUrl)) {
            URI base = URI.create(baseUrl);
            Configuration configuration = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{base.getRawAuthority()}))
                    .useHttps("https".equalsIgnoreCase(base.getScheme()))
                    .urlConverter(new UrlConverter() {
                        @Override
                        public String convert(String url) {
                            String path = URI.create(url).getRawPath();
                            if (path == null || path.length() == 0) {
                                path = "/";
                            }
                            String prefix = baseUrl.endsWith("/")
                                    ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
                            return prefix + path;
                        }
                    })
                    .build();
            manager = new UploadManager(configuration);
            managerBaseUrl = baseUrl;
        }
        return manager;
    }

    /**
     * Uploads a file under the given key with the given upload token.
     */
    public void a(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        manager().put(file, key, token, handler, options);
    }

    /**
     * Uploads the file at the given path under the given key with the given upload token.
     */
    public void a(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        manager().put(filePath, key, token, handler, options);
    }

    /**
     * The same as {@link #a(File, String, String, UpCompletionHandler, UploadOptions)}.
     */
    public void upload(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        a(file, key, token, handler, options);
    }
}
