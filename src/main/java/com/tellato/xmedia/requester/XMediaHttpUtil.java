/*
 * Sends signed HTTP requests to the API server, either a JSON POST with fallback to a spare server
 * or a multipart file upload, and can also read a remote file's length. Each request opens a
 * connection through getHttpConn and gets its headers from addRequestRequestProperty. Those
 * headers include a random request token, a whole-second GMT timestamp and an X-sign header.
 * X-sign is an uppercase MD5 of the path, the sorted header values, the API key and, for JSON, a
 * digest of the sorted body fields. The connect timeout is held in a static field, so the timeout
 * given to one instance applies to all of them.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tellato.xmedia.acpi.XMediaAPIManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

public class XMediaHttpUtil {
    private static final String TAG = "XMediaHttpUtil";

    public static final String CONTENT_TYPE = "multipart/form-data"; // 内容类型
    /**
     * Generated once when the class loads, so every upload from this process uses the same
     * boundary string.
     */
    public static final String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
    public static final String PREFIX = "--", LINE_END = "\r\n";
    public static final int HTTP_FAIL = -1;
    public static final int HTTP_SUCCESS = 0;

    private static final int CONNECT_TIMEOUT = 10000;
    /**
     * Static but written by the two-argument constructor, so the last instance created sets the
     * timeout for all JSON posts.
     */
    private static int sConnectTimeout = CONNECT_TIMEOUT;

    /**
     * Only getNetFileSize uses this field; the POST methods keep their connection in a local
     * variable.
     */
    private HttpURLConnection mHttpURLConnection = null;

    public XMediaHttpUtil(String baseUrl) {

    }

    public XMediaHttpUtil(int connectTimeout,int socketTimeout){
        // Writes the shared static timeout, not a per-instance value.
        this.sConnectTimeout = connectTimeout;
    }

    /**
     * 给HttpUrlConnection添加请求头参数
     */
    private void addRequestRequestProperty(HttpURLConnection connection, String url, byte[] body) {
        // TreeMap keeps keys in case-sensitive order, which fixes the order in which getHeaderSign
        // adds them to the signature string.
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("X-token", XMediaApiUtil.getUserToken());
        treeMap.put("X-version", XMediaApiUtil.getAppVersion());
        treeMap.put("X-deviceType", XMediaApiUtil.getDeviceType());
        treeMap.put("X-mac", XMediaApiUtil.getDeviceMac());
        treeMap.put("X-languageCode", XMediaApiUtil.getLanaguage());
        long timestamp = getCurrentTimestamp();
        // The same timestamp and token values go into both the signed map and the real headers;
        // reading them again would produce different values and break the signature.
        treeMap.put("X-timestamp", timestamp + "");
        treeMap.put("X-tenantCode", XMediaApiUtil.getTenantCode());
        treeMap.put("X-apiId", XMediaApiUtil.getApiId());
        String token = getRequestToken();
        treeMap.put("X-requestToken", token);
        String shortUrl = "";
        // The primary or spare base address is removed from the URL to give a short path for log
        // lines and the body-sign log.
        if (url.contains(XMediaAPIManager.newInstance().getAPIAddress())) {
            shortUrl = url.replace(XMediaAPIManager.newInstance().getAPIAddress(), "");
        } else {
            shortUrl = url.replace(XMediaAPIManager.newInstance().getSpareAPIAddress(), "");
        }
        APILogUtil.d(TAG, shortUrl + ": X-token:***");
        APILogUtil.d(TAG, shortUrl + ": X-version:" + XMediaApiUtil.getAppVersion());
        APILogUtil.d(TAG, shortUrl + ": X-deviceType:" + XMediaApiUtil.getDeviceType());
        APILogUtil.d(TAG, shortUrl + ": X-mac:" + XMediaApiUtil.getDeviceMac());
        APILogUtil.d(TAG, shortUrl + ": X-areaCode:" + XMediaApiUtil.getAreaCode());
        APILogUtil.d(TAG, shortUrl + ": X-languageCode:" + XMediaApiUtil.getLanaguage());
        APILogUtil.d(TAG, shortUrl + ": X-deviceModel:" + XMediaApiUtil.getDeviceModel());
        APILogUtil.d(TAG, shortUrl + ": X-timestamp:" + timestamp);
        APILogUtil.d(TAG, shortUrl + ": X-tenantCode:" + XMediaApiUtil.getTenantCode());
        APILogUtil.d(TAG, shortUrl + ": X-apiId:" + XMediaApiUtil.getApiId());
        APILogUtil.d(TAG, shortUrl + ": X-apiKey:***");
        APILogUtil.d(TAG, shortUrl + ": X-requestToken:" + token);
        APILogUtil.d(TAG, shortUrl + ": X-launcher:" + XMediaApiUtil.getLanucher());
        // Only the keys put into treeMap above are signed. X-areaCode, X-deviceModel and
        // X-launcher are sent but are not part of the signature, and the API key goes in through
        // the key argument.
        String sign = getHeaderSign(url, shortUrl, body, treeMap, XMediaApiUtil.getApiKey());
        APILogUtil.d(TAG, shortUrl + ": X-sign:" + sign);
        connection.setRequestProperty("X-token", XMediaApiUtil.getUserToken());
        connection.setRequestProperty("X-version", XMediaApiUtil.getAppVersion());
        connection.setRequestProperty("X-deviceType", XMediaApiUtil.getDeviceType());
        connection.setRequestProperty("X-mac", XMediaApiUtil.getDeviceMac());
        connection.setRequestProperty("X-areaCode", XMediaApiUtil.getAreaCode());
        connection.setRequestProperty("X-languageCode", XMediaApiUtil.getLanaguage());
        connection.setRequestProperty("X-deviceModel", XMediaApiUtil.getDeviceModel());
        connection.setRequestProperty("X-timestamp", timestamp + "");
        connection.setRequestProperty("X-tenantCode", XMediaApiUtil.getTenantCode());
        connection.setRequestProperty("X-apiId", XMediaApiUtil.getApiId());
        connection.setRequestProperty("X-apiKey", XMediaApiUtil.getApiKey());
        connection.setRequestProperty("X-requestToken", token);
        connection.setRequestProperty("X-launcher", XMediaApiUtil.getLanucher());
        connection.setRequestProperty("X-sign", sign);
        connection.setRequestProperty("Connection", "close");
    }


    /**
     * 获取当前GMT时间戳（精确到秒）
     */
    private long getCurrentTimestamp() {
        // Formatting to seconds and then parsing again drops the milliseconds. For example,
        // 12:00:00.750 GMT comes back as the epoch milliseconds of 12:00:00.000.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00"));
        String strDate = sdf.format(new Date());
        try {
            return sdf.parse(strDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only if the parse fails, in which case the timestamp header carries 0.
        return 0l;
    }

    /**
     * 根据地址拿到本地文件的字节数组，准备上传
     */
    private byte[] getFileContent(String filePath) {
        try {
            final FileInputStream inputStream = new FileInputStream(filePath);
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The file is copied into memory in 1 KB chunks, so the whole file must fit in the
            // heap. A missing or unreadable file gives null.
            final byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            inputStream.close();
            return outputStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据url和body获取签名md5后结果
     */
    private String getHeaderSign(String url, String shortUrl, byte[] body, TreeMap<String, String> headers,
                                 String key) {
        String urlF = url.replace(url.contains(XMediaAPIManager.newInstance().getAPIAddress())
                ? XMediaAPIManager.newInstance().getAPIAddress() : XMediaAPIManager.newInstance().getSpareAPIAddress(), "/");
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(urlF);
        stringBuffer.append("?");
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String titleKey = entry.getKey();
            String titleValue = entry.getValue();
            // Headers with empty or null values are left out of the signature, for example an
            // empty user token before login.
            if (!TextUtils.isEmpty(titleValue)) {
                stringBuffer.append(titleKey);
                stringBuffer.append("=");
                stringBuffer.append(titleValue);
                stringBuffer.append("&");
            }
        }
        // The key is always appended, followed by "&", even when there is no body. With a body,
        // bodySign comes last and has no trailing "&".
        stringBuffer.append("X-apiKey=");
        stringBuffer.append(key);
        stringBuffer.append("&");
        if (body != null) {
            stringBuffer.append("bodySign=");
            stringBuffer.append(switchBody(shortUrl, body));
        }
        return XMediaMD5Util.md5DigestAsHex(stringBuffer.toString().getBytes()).toUpperCase();
    }

    /**
     * The https branch only narrows the type; neither branch connects, so callers can still set
     * the method and headers.
     */
    private static HttpURLConnection getHttpConn(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection connection = null;
        if (urlString.startsWith("https")) {
            connection = (HttpsURLConnection) url.openConnection();
        } else {
            connection = (HttpURLConnection) url.openConnection();
        }
        return connection;
    }

    /**
     * 生成32位随机字符串
     */
    private String getRequestToken() {
        // The alphabet has exactly 62 characters, so nextInt(62) can pick any of them. The token
        // is 32 characters long and new for each request.
        Random random = new SecureRandom();
        String chars = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        StringBuffer requestToken = new StringBuffer();
        for (int i = 0; i < 32; i++) {
            int index = random.nextInt(62);
            requestToken.append(chars.charAt(index));
        }
        return requestToken.toString();
    }

    /**
     * 给请求设置上传参数
     */
    private void setUploadParam(OutputStream outputStream, String path) {
        StringBuffer sb = new StringBuffer();
        // 第一部分
        sb.append(PREFIX);
        sb.append(BOUNDARY);
        sb.append(LINE_END);
        /**
         * 这里重点注意： name里面的值为服务器端需要key 只有这个key 才可以得到对应的文件
         * filename取传入的文件路径
         */
        sb.append("Content-Disposition:form-data; name=\"file\"; filename=\"" + path + "\"" + LINE_END);
        sb.append("Content-Type:" + CONTENT_TYPE + LINE_END);
        // The blank line ends the part headers; the caller writes the file bytes straight after it
        // and then the closing boundary.
        sb.append(LINE_END);
        try {
            outputStream.write(sb.toString().getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据请求的字节数组生成一个32位的签名，作为bodySign参与X-sign计算
     */
    private String switchBody(String shortUrl, byte[] body) {
        Gson gson = new Gson();
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
        // Gson reads the JSON object into a map whose keys come back sorted, which gives the order
        // of the fields in bodySign. JSON numbers become Double.
        treeMap = gson.fromJson(new String(body), treeMap.getClass());
        Set<Map.Entry<String, Object>> entrySet = treeMap.entrySet();
        StringBuffer sb = new StringBuffer();
        for (Iterator<Map.Entry<String, Object>> it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> object = it.next();
            String key = object.getKey();
            // 当类型为double时，转化为String会有.0结尾，特殊处理
            String value = object.getValue().toString();
            // This removes the ".0" that Double adds, so 5 becomes "5" and not "5.0". "1.5" stays
            // as it is, and so does "1.2.0", because it splits into three pieces.
            if (value.split("\\.").length == 2 && value.endsWith(".0")) {
                value = value.substring(0, value.length() - 2);
            }
            // Empty values are skipped, which keeps this in line with the header rule in
            // getHeaderSign.
            if (!value.isEmpty()) {
                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }

        }
        // Drops the trailing "&", so {"b":2,"a":"x"} gives the string a=x&b=2 before hashing. An
        // object with no fields gives the MD5 of the empty string.
        String sign = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        APILogUtil.d(TAG, shortUrl + ": bodySign:" + sign);
        sign = XMediaMD5Util.md5DigestAsHex(sign.getBytes()).toUpperCase();
        APILogUtil.d(TAG, shortUrl + ": bodySign:" + sign);
        return sign;
    }

    /**
     * 获取网络文件大小
     *
     * @param urlString ：要下载的文件URL地址
     */
    public long getNetFileSize(String urlString) {
        // Stays 0 when opening the URL fails. getContentLength itself returns -1 when the server
        // sends no length.
        long sFileLength = 0;
        try {
            URL url = new URL(urlString);
            // No signed headers are added here. Reading the length triggers the request, and the
            // finally block then disconnects it.
            mHttpURLConnection = (HttpURLConnection) url.openConnection();
            sFileLength = mHttpURLConnection.getContentLength();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != mHttpURLConnection) {
                mHttpURLConnection.disconnect();
            }
        }
        return sFileLength;
    }

    /**
     * 上传文件
     *
     * @param urlString 请求的地址
     * @param path      要上传的文件的地址
     */
    public byte[] postFileToServer(String urlString, String path) {
        APILogUtil.d(TAG, "postFile:" + urlString);
        APILogUtil.d(TAG, "content:" + path);
        HttpURLConnection conn = null;
        byte[] message = null;
        try {
            conn = getHttpConn(urlString);
            conn.setRequestMethod("POST");
            // The upload uses the fixed CONNECT_TIMEOUT for both connect and read, not the timeout
            // set through the constructor.
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(CONNECT_TIMEOUT);
            conn.setDoInput(true);// 允许输入
            conn.setDoOutput(true);// 允许输出
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";charset=UTF-8;boundary=" + BOUNDARY);
            // A null body means the signature has no bodySign part; the file bytes are not signed.
            addRequestRequestProperty(conn, urlString, null);
            conn.connect();
            OutputStream outputStream = conn.getOutputStream();// 获取输出流

            setUploadParam(outputStream, path);// 设置参数

            // The part header has already been written at this point. If the file cannot be read,
            // the stream is closed and null is returned; the finally block disconnects again,
            // which is harmless.
            byte[] fileContent = getFileContent(path);
            if (fileContent == null) {
                outputStream.close();
                conn.disconnect();
                return null;
            }
            outputStream.write(fileContent);// 将文件bytes写到请求里面
            // The closing delimiter is CRLF, "--", the boundary, "--" and CRLF, which ends the
            // multipart body after the file bytes.
            byte[] end_data = (LINE_END + PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
            outputStream.write(end_data);
            outputStream.flush();
            outputStream.close();// 提交文件

            /**
             * 如果响应码是200，则把结果message返回. 否则返回null
             */
            int rspCode = conn.getResponseCode();

            // Any status other than 200 returns null. Unlike the JSON post, an upload is never
            // retried on the spare address.
            if (rspCode == 200) {
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                InputStream inputStream = conn.getInputStream();
                byte[] buffer = new byte[1024];
                int length = -1;
                while ((length = inputStream.read(buffer, 0, 1024)) != -1) {
                    outStream.write(buffer, 0, length);
                }
                message = outStream.toByteArray();
                outStream.close();
                inputStream.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }
        return message;
    }

    /**
     * post json
     *
     * @param urlString 请求地址
     * @param body      请求的json字符串
     */
    public byte[] postJsonToServer(String urlString, byte[] body) {
        APILogUtil.d(TAG, "postJson:" + urlString);
        APILogUtil.d(TAG, "content:" + new String(body));
        HttpURLConnection conn = null;
        byte[] message = null;
        try {
            conn = getHttpConn(urlString);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(sConnectTimeout);
            conn.setReadTimeout(sConnectTimeout);
            conn.setDoOutput(true);// 允许输出
            conn.setDoInput(true);// 允许从服务端获取结果
            // The body is parsed here to sign it, so the body must be a JSON object. A parse error
            // is caught below and the method returns null.
            addRequestRequestProperty(conn, urlString, body);
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Charsert", "UTF-8");
            conn.setUseCaches(false);// 不允许使用缓存
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.connect();
            OutputStream outputStream = conn.getOutputStream();// 获取输出流
            outputStream.write(body);// 将json写到post里
            outputStream.flush();
            outputStream.close();
            /**
             * 如果响应码是200，则把结果message返回. 否则改用备用地址重试，备用地址也失败则返回null
             */
            int rspCode = conn.getResponseCode();
            if (rspCode == 200) {
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                InputStream inputStream = conn.getInputStream();
                byte[] buffer = new byte[1024];
                int length = -1;
                while ((length = inputStream.read(buffer, 0, 1024)) != -1) {
                    outStream.write(buffer, 0, length);
                }
                message = outStream.toByteArray();
                outStream.close();
                inputStream.close();
            } else {
                // When the primary address is swapped for the spare one, the retry is signed again
                // against the spare base. If the URL already contains the spare address, a non-200
                // response just returns null.
                if (!urlString.contains(XMediaAPIManager.newInstance().getSpareAPIAddress())) {
                    // The result of the retry is returned directly. The finally block still runs
                    // afterwards and disconnects this first connection.
                    return postJsonToServer(urlString.replace(XMediaAPIManager.newInstance().getAPIAddress(), XMediaAPIManager.newInstance().getSpareAPIAddress()), body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            APILogUtil.d(TAG, "Exception:" + e.toString());
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }
        return message;
    }

}
