package izx.mwode.utils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

/**
 * Blocking file upload; callers run it off the main thread (AsyncTask.doInBackground).
 */
public class UploadUtil {

    private static final String TAG = "UploadUtil";

    private static OkHttpClient client;

    /**
     * Posts the file as multipart/form-data part "file" and returns the response body, or null
     * when the request failed or the server answered with an error status.
     */
    public static String uploadFile(File file, String url) {
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        RequestBody requestBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(contentType), file))
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        try {
            Response response = getClient().newCall(request).execute();
            String body = response.body().string();
            if (!response.isSuccessful()) {
                LogHelper.i(TAG, "upload failed: " + response.code() + " " + body);
                return null;
            }
            return body;
        } catch (IOException e) {
            LogHelper.i(TAG, "upload failed: " + e);
            return null;
        }
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            client.setWriteTimeout(60, TimeUnit.SECONDS);
            client.setReadTimeout(60, TimeUnit.SECONDS);
        }
        return client;
    }
}
