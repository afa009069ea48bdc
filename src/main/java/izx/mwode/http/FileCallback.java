/*
 * Saves an HTTP response body to destFileName inside destFileDir once a request succeeds, and
 * reports download progress to the subclass through inProgress. onSuccess is the only callback
 * override that does anything; the others are empty. saveFile streams the body in 2048-byte
 * chunks, creating the directory when it is absent, and posts a progress update after each chunk
 * to the handler from OkHttpHelper. Any exception goes to onError with the response's status code.
 */
package izx.mwode.http;

import android.text.format.Formatter;
import android.util.Log;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import izx.mwode.core.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract  class FileCallback<T> extends BaseCallback<T>{

    private  String destFileDir;
    private  String destFileName;
    public FileCallback( String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public void onBeforeRequest(Request request) {

    }

    @Override
    public void onFailure(Request request, Exception e) {

    }

    @Override
    public void onResponse(Response response) {

    }

    @Override
    public void onSuccess(Response response, T file) {
        saveFile(response);
    }

    @Override
    public void onError(Response response, int errorCode, Exception e) {

    }
    /**
     * Runs on the handler's thread once per chunk written, with the percentage text and both sizes
     * already formatted by Formatter.formatFileSize.
     */
    public abstract void inProgress(String progress, String downFileSize , String fileTotalSize);
    private  File saveFile(Response response)
    {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try
        {
            is = response.body().byteStream();
            // The body's declared length is the divisor for every progress figure below.
            final long total = response.body().contentLength();
            long sum = 0;

            File dir = new File(destFileDir);
            if (!dir.exists())
            {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1)
            {
                sum += len;
                fos.write(buf, 0, len);
                // sum changes on every pass, so the Runnable captures this per-chunk copy instead,
                // and each posted update reports the total as it stood after its own chunk.
                final long finalSum = sum;
                Log.e("TAG", "progress" + finalSum * 1.0f / total + ";total" + total);
                // The percentage is truncated toward zero: 3000 of 4096 bytes gives 0.7324, times
                // 100 is 73.24, and the int cast makes it 73%.
                final String progress = (int) (finalSum * 1.0f / total * 100) +"%";

                OkHttpHelper.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        String totalFileSize = Formatter.formatFileSize(App.getContext(), total);
                        String downFileSize = Formatter.formatFileSize(App.getContext(),  finalSum);
                        inProgress(progress,downFileSize,totalFileSize);
                        Log.e("TAG", "进度:"+progress+"已下载:"+downFileSize+"总计:"+totalFileSize);
                    }
                });

            }
            fos.flush();
            return file;

        } catch (Exception e)
        {
            e.printStackTrace();
            // onError receives the response's status code along with the exception, and saveFile
            // then returns null.
            onError(response, response.code(), e);

        } finally
        {
            // Each stream is closed in its own try, so a failure while closing the input still
            // lets the output be closed.
            try
            {
                if (is != null) is.close();
            } catch (IOException e)
            {
            }
            try
            {
                if (fos != null) fos.close();
            } catch (IOException e)
            {
            }

        }
        return null;
    }
}
