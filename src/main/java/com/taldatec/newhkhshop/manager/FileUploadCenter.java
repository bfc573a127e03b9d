/*
 * Uploads a list of local file paths to an OSS bucket and reports the public URLs to an
 * UploadListener. start() walks photoList, drops empty paths and starts one asynchronous put per
 * remaining path, keyed by an md5 under FILE_DIR. Each success callback records key to URL in
 * photoMap and appends the URL to backList. Once both match photoList's size, the listener gets
 * backList. Each failed file calls onFail. The listener is called without a null check, so it must
 * be set before the first callback arrives.
 */
package com.taldatec.newhkhshop.manager;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class FileUploadCenter {

    /**
     * 文件服务器
     */
    private static final String HTTP_PORT = "http://oss-demo.aliyuncs.com:23450";
    /**
     * 文件服务器
     */
    private static final String HTTP_URL = "oss-cn-beijing.aliyuncs.com";
    /**
     * 文件空间
     */
    private static final String BUCKETNAME = "h96198";

    /**
     * Prefix of every object key; formAliPath reads the key back from the request, so the URLs
     * contain this prefix too.
     */
    private static final String FILE_DIR = "ERP/ORDER/";

    /**
     * Keyed by object key, so its size counts distinct completed uploads; it is compared with
     * photoList's size to detect the end.
     */
    public HashMap<String, String> photoMap = new HashMap<>();
    /**
     * URLs in the order the success callbacks arrive, not necessarily the order of photoList.
     */
    public ArrayList<String> backList = new ArrayList<>();

    public UploadListener listener;

    public ArrayList<String> photoList;

    /**
     * Keeps the caller's list itself, so start() removing empty paths also changes the caller's
     * list. No listener is set here.
     */
    public FileUploadCenter(ArrayList<String> photolist) {
        photoList = photolist;
    }

    public FileUploadCenter(ArrayList<String> photolist, UploadListener listener) {
        // Copies the list so that removals in start() leave the caller's list untouched.
        photoList = new ArrayList<>(photolist);
        this.listener = listener;
    }

    public interface UploadListener {
        void onSuccess(ArrayList<String> photoMap);

        void onFail(String msg);
    }

    public void start() {
        for (int i = 0; i < photoList.size(); i++) {
            String path = photoList.get(i);
            if (!path.equals("")) {
                File file = new File(path);
                // The object key is the md5 of the current millisecond, the list index and the file
                // path. The same file name started in a later millisecond gets a different key.
                upFile(ToolsUtils.md5(System.currentTimeMillis() + "_" + i + "_" + file.getPath()), path);
            } else {
                // Removing shifts the next element into slot i, and i-- makes the loop look at it.
                // Example: ["a", "", "b"] becomes ["a", "b"] with "b" still uploaded.
                photoList.remove(i);
                i--;
            }
        }
    }

    private void upFile(String objName, String uploadFilePath) {
        OSS oss = BaseApplication.getInstance().getOss();
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(BUCKETNAME, FILE_DIR + objName, uploadFilePath);
        // Asks the SDK to check the uploaded data with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                long progress = 100 * currentSize / totalSize;//进度值，0~100
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String key = request.getObjectKey();
                String aliPath = formAliPath(request);
                photoMap.put(key, aliPath);
                backList.add(aliPath);
                // photoList holds only non-empty paths by now. Example: three paths with one empty
                // leave a list of two, and the listener fires on the second success.
                if (photoMap.size() == photoList.size()) {
                    if (backList.size() == photoList.size())
                        listener.onSuccess(backList);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                String error = "";
                if (clientException != null) {
                    // 本地异常如网络异常等。
                    clientException.printStackTrace();
                    error = clientException.toString();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    error = serviceException.toString();
                }
                // If both exceptions are present, the service text wins because it was assigned
                // last. With neither, the message is an empty string.
                listener.onFail(error);
            }
        });
    }

    /**
     * 合成阿里云路径
     */
    private String formAliPath(PutObjectRequest request) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://").append(request.getBucketName()).append(".").append(HTTP_URL).append("/").append(request.getObjectKey());
        return sb.toString();
    }

}
