package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.Logger;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.StorageBase;
import com.taltevo.android.volley.vendor.storage.StorageFactory;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import top.zibin.luban.Luban;

public class UploadRequest {

    private static final String TAG = "UploadRequest";

    private static final long UPLOAD_LIMIT_SIZE = Integer.MAX_VALUE;

    private boolean needCompress = true;

    private int id;

    private Context mContext;

    /**
     * Set only from the parsed server reply; onPostExecute reads this field rather than the task's
     * return value, so a non-null value here is what counts as success.
     */
    private UploadRestResponse response;

    private String filePath;

    private String originFilePath;

    private long limitSize = UPLOAD_LIMIT_SIZE;

    private UploadRestCallback restCallback;

    private Gson gson;

    /**
     * Taken from inputStream.available() just before the stream is read, so it reflects the bytes
     * sent, which may be the compressed image.
     */
    private long uploadFileSize;

    private String key;

    /**
     * Passed as is to Luban's get call when an image is compressed.
     */
    private Integer quality;

    private ProgressListener progressListener;

    /**
     * 资源地址
     */
    private String mContentServer;

    /**
     * 上传token
     */
    private String mUserToken;

    /**
     * Message handed to onUploadFailed; filled from caught exceptions or from the server reply's
     * error description.
     */
    private String errDesc;


    /**
     * Without an explicit server and token, uploadStreamInner uses the pair stored in
     * NetworkSdkPreferences.
     */
    public UploadRequest(Context context, String filePath, UploadRestCallback restCallback) {
        mContext = context;
        this.originFilePath = filePath;
        this.filePath = originFilePath;

        this.restCallback = restCallback;
        gson = GsonHelper.newGson();
    }

    /**
     * The explicit server and token win over the stored preferences only when both are non-empty.
     */
    public UploadRequest(Context context, String contentServer, String token, String filePath, UploadRestCallback restCallback) {
        mContext = context;
        this.originFilePath = filePath;
        this.filePath = originFilePath;

        this.restCallback = restCallback;

        this.mContentServer = contentServer;
        this.mUserToken = token;
        gson = GsonHelper.newGson();
    }

    /**
     * Returns at once; the outcome arrives later through the callback from onPostExecute.
     */
    public void call() {

        // Reports a missing context or path to the failure callback and returns.
        if(mContext == null || TextUtils.isEmpty(filePath)){
            Logger.w(TAG, "filePath empty!");
            if (restCallback != null) {
                restCallback.onUploadFailed(UploadRequest.this, "filePath empty!");
            }
            return;
        }

        Logger.d(TAG, "upload preparing... filePath = " + filePath);

        Logger.d(TAG, "needCompress = " + needCompress);

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
            @Override
            protected void onPreExecute(Object o) {
                super.onPreExecute(o);
            }

            @Override
            protected UploadRestResponse doInBackground(Object o, Object... params) {
                File cacheFile = null;
                // A content URI cannot be opened as a plain file, so its bytes are copied into a
                // cache file named after the URI's file name, and filePath is switched to that
                // copy; if copying throws, the trace is printed and the upload goes on with
                // whatever filePath then holds.
                if(!Utils.isNullString(filePath) && filePath.startsWith("content://")){
                    Uri uri;
                    try{
                        uri = Uri.parse(filePath);
                        cacheFile = resolveCacheFile(mContext.getExternalCacheDir(), FileUtils.getFileNameFromContentUri(uri, mContext.getContentResolver()));
                        filePath = cacheFile.getAbsolutePath();
                        FileUtils.saveFileFromUri(mContext, uri, filePath);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                StorageBase upFile = StorageFactory.FromFile(filePath);
                UploadRestResponse responseData = uploadStreamInner(upFile);
                // The cache copy is removed whether the upload succeeded or not.
                if(cacheFile != null){
                    cacheFile.delete();
                }
                return responseData;
            }

            @Override
            protected void onPostExecute(Object o, Object o2) {
                if (restCallback != null) {
                    if(response != null){
                        restCallback.onUploadComplete(UploadRequest.this, response);
                    } else {
                        restCallback.onUploadFailed(UploadRequest.this, errDesc);
                    }
                }
                super.onPostExecute(o, o2);
            }
        });
    }

    /**
     * Returns the parsed reply or null; storage and stream failures, exceptions and the server's
     * own error description end up in errDesc for the failure callback.
     */
    private UploadRestResponse uploadStreamInner(StorageBase storage) {
        if (storage == null) {
            this.errDesc = "storage is null!";
            return null;
        }

        // The stored server is needed whenever either explicit value is missing; for example, a
        // server given with an empty token falls back to preferences, and if the stored server is
        // also empty, the method returns null.
        if ((TextUtils.isEmpty(mContentServer) || TextUtils.isEmpty(mUserToken)) && TextUtils.isEmpty(NetworkSdkPreferences.getContentServer(mContext))) {
            Logger.w(TAG, "contentServer null!");
            return null;
        }

        InputStream inputStream = null;
        File compressedFileOrTmp;

        try {
            // For an image with compression on, the first file Luban produces is sent instead of
            // the original; if Luban yields no file, inputStream stays null and the method returns
            // null below.
            if(ImageUtils.isFileImage(filePath) && needCompress) {
                List<File> files = Luban.with(mContext)
                        .load(new File(filePath))
                        .get(quality);

                if(files != null && files.size() > 0 && files.get(0) != null) {
                    compressedFileOrTmp = files.get(0);
                    inputStream = new FileInputStream(compressedFileOrTmp);
                }
            } else {
                inputStream = storage.newInputStream();
            }
        } catch (Exception e) {
            this.errDesc = e.getMessage();
        }

        if (inputStream == null) {
            return null;
        }
        Logger.d(TAG, "upload start..");

        String base = NetworkSdkPreferences.getContentServer(mContext);
        String token = NetworkSdkPreferences.getToken(mContext);

        // Both explicit values replace the stored pair together, so a server from one source is
        // never combined with a token from the other.
        if(!TextUtils.isEmpty(mContentServer) && !TextUtils.isEmpty(mUserToken)){
            base = mContentServer;
            token = mUserToken;
        }

        if(!base.contains("://")) {
            Uri uri = Uri.parse("http://" + base);
            final String scheme = uri.getPort() == 443 ? "https://" : "http://";
            base = scheme + base;
        }
        // The URL is built as base, "/upload/", the storage's upload type and then "?token=" with
        // the token appended.
        String url = base + "/upload/" + storage.getUploadType();
        url += "?token=" + token;

        // Only its name is used, as the form part's file name; the bytes come from inputStream,
        // which may be the compressed file.
        File file2Upload = new File(filePath);

        Logger.d(TAG,"url = " + url);

        Response responseEx = null;
        try {

            OkHttpClient client = getOkHttpClient();

            final String httpContentType = "application/octet-stream";
            final MediaType MEDIA_TYPE = MediaType.parse(httpContentType);

            uploadFileSize = inputStream.available();
            // The whole file is held in memory so the body has a known length for progress
            // reporting.
            byte[] bytes = toByteArray(inputStream);

            RequestBody fileBody = RequestBody.create(MEDIA_TYPE, bytes);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("upload_file", file2Upload.getName(), fileBody)
                    .build();

            // The percent is bytesWritten * 100 / contentLength; for example, 512 of 2048 bytes
            // gives 25.0. The length includes multipart headers and boundaries, so the percent
            // covers the whole body.
            UploadRequest.ProgressRequestBody progressRequestBody = new UploadRequest.ProgressRequestBody(requestBody, (bytesWritten, contentLength) -> {
                if(progressListener != null){
                    float progress = bytesWritten * 100f / contentLength;
                    progressListener.onProgress(progress);
                }
            });

            Request request = new Request.Builder()
                    .url(url)
                    .post(progressRequestBody)
                    .build();
            responseEx = client.newCall(request).execute();
            String responseStr = "";
            if(responseEx.body() != null) {
                responseStr = responseEx.body().string();
            }

            Logger.i(TAG,"got file upload response is:" + responseStr + ", statusCode = " + responseEx.code());
            // The reply is parsed for any status code; an empty body makes fromJson return null,
            // so getErrorDescription throws, and the catch below records the exception text as
            // errDesc.
            this.response = gson.fromJson(responseStr, UploadRestResponse.class);
            errDesc = this.response.getErrorDescription();
        } catch (Exception e) {
            Logger.d(TAG,e.toString());
            this.errDesc = e.toString();

        } finally {
            // inputStream is non-null here because the null case returned earlier.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if(responseEx != null) {
                    responseEx.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this.response;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOriginFilePath() {
        return originFilePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    public long getUploadFileSize() {
        return uploadFileSize;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }

    public void setLimitSize(long limitSize) {
        this.limitSize = limitSize;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setRestCallback(UploadRestCallback restCallback) {
        this.restCallback = restCallback;
    }

    /**
     * Only the last component of name is kept, so "../../x.jpg" becomes "x.jpg" inside dir; the
     * canonical path must still start with dir's path plus a separator, or an IOException is
     * thrown. A null dir is checked against the current directory.
     */
    private static File resolveCacheFile(File dir, String name) throws IOException {
        File file = new File(dir, new File(name).getName());
        String basePath = (dir != null ? dir : new File("")).getCanonicalPath();
        if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    /**
     * A read failure throws an unchecked exception, so the upload is abandoned. A null stream
     * returns an empty array.
     */
    private byte[] toByteArray(InputStream input){
        if(input == null) return new byte[0];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Reads 1024-byte chunks until read returns -1, which marks the end of the stream.
        byte[] buffer = new byte[1024];
        int n;
        try {
            while (-1 != (n = input.read(buffer, 0,buffer.length))) {
                output.write(buffer, 0, n);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally{
            try {
                output.close();
            } catch (IOException e) {
            }
        }
        return output.toByteArray();
    }

    public OkHttpClient getOkHttpClient(){
        // Uses the platform's default certificate and hostname verification
        return new OkHttpClient.Builder()
                .build();
    }

    /**
     * Passes the content type and length through from the wrapped body and counts the bytes that
     * body writes.
     */
    public static class ProgressRequestBody extends RequestBody {
        private final RequestBody requestBody;
        private final ProgressListener listener;

        public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
            this.requestBody = requestBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The counting sink sits under a buffer, so the flush is needed to push the last
            // buffered bytes through ProgressSink and report the final count before writeTo
            // returns.
            BufferedSink progressSink = Okio.buffer(new ProgressSink(sink));
            requestBody.writeTo(progressSink);
            progressSink.flush();
        }

        /**
         * A new instance is made on each writeTo call, so a repeated write starts counting from
         * zero.
         */
        private class ProgressSink extends ForwardingSink {
            private long bytesWritten = 0;

            public ProgressSink(Sink delegate) {
                super(delegate);
            }

            /**
             * bytesWritten is a running total over all chunks; each chunk reports it with the
             * wrapped body's full length.
             */
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                listener.onProgress(bytesWritten, contentLength());
            }
        }

        /**
         * Reports raw byte counts, which the outer class turns into a percentage for its own
         * ProgressListener.
         */
        public interface ProgressListener {
            void onProgress(long bytesWritten, long contentLength);
        }
    }

    public interface ProgressListener {
        /**
         * 上传进度回调
         * @param percent 0~100
         */
        void onProgress(float percent);
    }
}
