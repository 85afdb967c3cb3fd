/*
 * Performs blocking HTTP requests through HttpURLConnection: a content-length probe, two GET
 * variants and two POST variants. Each request method connects, writes a body for POSTs, and
 * buffers the whole response in memory. It returns the bytes only when the status is 200 and null
 * otherwise; I/O errors are printed rather than thrown. The JSON variants add device headers built
 * from ADXMediaApiUtil's static values, and every request uses the class-wide connect and read
 * timeouts. Each method disconnects its connection in a finally block.
 */
package com.tellato.xmedia.requester;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * http请求工具.
 */
public class ADXMediaHttpUtil {

	private static final String TAG = ADXMediaHttpUtil.class.getSimpleName();

	/**
	 * These timeouts are static, so the two-argument constructor changes them for every instance,
	 * not only its own; values are in milliseconds, 10000 by default.
	 */
	private static int sConnectTimeout = 10 * 1000;
	private static int sReadTimeout = 10 * 1000;

	public static final int HTTP_FAIL = -1;
	public static final int HTTP_SUCCESS = 0;

	/**
	 * Shared by getNetFileSize, getHttpContent, getHttpJsonContent and postContentToServer; each
	 * call overwrites it and disconnects it in its finally block.
	 */
	private HttpURLConnection mHttpURLConnection = null;

	public ADXMediaHttpUtil(int connectTimeout, int readTimeout) {
		super();
		ADXMediaHttpUtil.sConnectTimeout = connectTimeout;
		ADXMediaHttpUtil.sReadTimeout = readTimeout;
	}

	public ADXMediaHttpUtil() {
		super();
	}

	/**
	 * Reads the current static values from ADXMediaApiUtil at call time, so a setter run later
	 * affects only later requests; it must run before connect(), since request properties cannot
	 * be set once connected.
	 */
	private void addRequestRequestProperty(HttpURLConnection conn) {
		// These debug calls print nothing, since ADAPILogUtil.d has an empty body.
		ADAPILogUtil.d("ADXMediaHttpUtil", "X-Sign:" + ADXMediaApiUtil.getDeviceSign());
		ADAPILogUtil.d("ADXMediaHttpUtil", "X-version:" + ADXMediaApiUtil.getAppVersion());
		ADAPILogUtil.d("ADXMediaHttpUtil", "X-deviceType:" + ADXMediaApiUtil.getDeviceType());
		ADAPILogUtil.d("ADXMediaHttpUtil", "X-mac:" + ADXMediaApiUtil.getDeviceMac());
		ADAPILogUtil.d("ADXMediaHttpUtil", "X-languageCode:" + ADXMediaApiUtil.getLanguageCode());
		ADAPILogUtil.d("ADXMediaHttpUtil", "X-deviceModel:" + ADXMediaApiUtil.getDeviceModel());
		ADAPILogUtil.d("ADXMediaHttpUtil", "X-tenantCode:" + ADXMediaApiUtil.getTenantCode());

		conn.setRequestProperty("X-Sign", ADXMediaApiUtil.getDeviceSign());
		conn.setRequestProperty("X-version", ADXMediaApiUtil.getAppVersion());
		conn.setRequestProperty("X-deviceType", ADXMediaApiUtil.getDeviceType());
		conn.setRequestProperty("X-mac", ADXMediaApiUtil.getDeviceMac());
		conn.setRequestProperty("X-languageCode", ADXMediaApiUtil.getLanguageCode());
		conn.setRequestProperty("X-deviceModel", ADXMediaApiUtil.getDeviceModel());
		conn.setRequestProperty("X-tenantCode", ADXMediaApiUtil.getTenantCode());
	}

	/**
	 * 获得网络上文件的大小.
	 * 
	 * @param url
	 *            文件的地址
	 * @return 文件大小
	 */
	public long getNetFileSize(String url) {
		// Stays 0 when the URL is malformed or an IOException occurs, so 0 covers both a failure
		// and an empty resource.
		long fileSize = 0;

		try {
			URL xmediaURL = new URL(url);
			mHttpURLConnection = (HttpURLConnection) xmediaURL.openConnection();

			// The shared connect and read timeouts apply here as well.
			mHttpURLConnection.setConnectTimeout(sConnectTimeout);
			mHttpURLConnection.setReadTimeout(sReadTimeout);
			// getContentLength connects implicitly and returns the Content-Length header as an
			// int, or -1 when the header is absent, so callers can receive -1 as well as 0.
			fileSize = mHttpURLConnection.getContentLength();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (mHttpURLConnection != null) {
				mHttpURLConnection.disconnect();
			}
		}
		return fileSize;
	}

	/**
	 * http get request.
	 *
	 * @param url
	 *            请求地址
	 * @return content
	 */
	public byte[] getHttpContent(String url) {
		// Stays null unless the status is exactly 200; any other status such as 201 or 404, and
		// any IOException, give null.
		byte[] content = null;
		try {

			URL xmediaURL = new URL(url);
			mHttpURLConnection = (HttpURLConnection) xmediaURL.openConnection();

			mHttpURLConnection.setConnectTimeout(sConnectTimeout);
			mHttpURLConnection.setReadTimeout(sReadTimeout);// 毫秒
			mHttpURLConnection.setRequestProperty("User-Agent", "NetFox");
			mHttpURLConnection.setRequestMethod("GET");
			mHttpURLConnection.setRequestProperty("Charset", "UTF-8");

			mHttpURLConnection.connect();

			if (mHttpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				InputStream inputStream = mHttpURLConnection.getInputStream();

				byte[] data = new byte[1024];
				// Reads at most 1024 bytes per call until read returns -1; a 2500-byte body
				// arrives as 1024, 1024 and 452 bytes, and then -1 ends the loop.
				for (int re = 0; re != -1;) {
					re = inputStream.read(data, 0, 1024);
					if (re == -1) {
						break;
					}
					byteArrayOutputStream.write(data, 0, re);
				}
				// An empty 200 body yields a zero-length array, not null, so callers can tell it
				// apart from a failed request.
				content = byteArrayOutputStream.toByteArray();
				byteArrayOutputStream.close();

				inputStream.close();
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (mHttpURLConnection != null) {
				mHttpURLConnection.disconnect();
			}
		}

		return content;
	}

	/**
	 * http get request.
	 *
	 * @param url
	 *            请求地址
	 * @return content
	 */
	public byte[] getHttpJsonContent(String url) {
		ADAPILogUtil.d("HttpUtil", "httpGet:" + url);
		byte[] content = null;
		try {

			URL xmediaURL = new URL(url);
			mHttpURLConnection = (HttpURLConnection) xmediaURL.openConnection();

			mHttpURLConnection.setConnectTimeout(sConnectTimeout);
			mHttpURLConnection.setReadTimeout(sReadTimeout);// 毫秒
			mHttpURLConnection.setRequestProperty("User-Agent", "NetFox");
			mHttpURLConnection.setRequestMethod("GET");
			mHttpURLConnection.setRequestProperty("Charset", "UTF-8");
			// Unlike getHttpContent, this variant asks for JSON and also carries the device
			// headers.
			mHttpURLConnection.setRequestProperty("Accept", "application/json");
			mHttpURLConnection.setRequestProperty("Content-Type", "application/json");

			addRequestRequestProperty(mHttpURLConnection);
			mHttpURLConnection.connect();

			if (mHttpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				InputStream inputStream = mHttpURLConnection.getInputStream();

				byte[] data = new byte[1024];
				for (int re = 0; re != -1;) {
					re = inputStream.read(data, 0, 1024);
					if (re == -1) {
						break;
					}
					byteArrayOutputStream.write(data, 0, re);
				}
				content = byteArrayOutputStream.toByteArray();
				byteArrayOutputStream.close();

				inputStream.close();
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (mHttpURLConnection != null) {
				mHttpURLConnection.disconnect();
			}
		}

		return content;
	}

	/**
	 * http post request.
	 *
	 * @param url
	 *            请求地址
	 * @param parma
	 *            请求内容
	 * @return content
	 */
	public byte[] postContentToServer(String url, byte[] parma) {
		byte[] content = null;
		try {
			URL xmediaURL = new URL(url);
			mHttpURLConnection = (HttpURLConnection) xmediaURL.openConnection();
			// Sends the bytes as given, with no Content-Type header and no device headers, unlike
			// postJsonToServer.
			mHttpURLConnection.setRequestMethod("POST");
			// Both the connect and read timeouts are set, so reading the response cannot wait without limit.
			mHttpURLConnection.setConnectTimeout(sConnectTimeout);
			mHttpURLConnection.setReadTimeout(sReadTimeout);

			mHttpURLConnection.setDoOutput(true);
			mHttpURLConnection.setDoInput(true);
			mHttpURLConnection.setUseCaches(false);
			// connect() runs before getOutputStream(); the body is written to the open connection,
			// and the response is requested only after the stream is closed.
			mHttpURLConnection.connect();

			OutputStream outStream = mHttpURLConnection.getOutputStream();
			outStream.write(parma);
			outStream.flush();
			outStream.close();

			// getResponseCode() blocks for the status line, bounded by the read timeout.
			if (mHttpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				InputStream inputStream = mHttpURLConnection.getInputStream();

				byte[] data = new byte[1024];
				for (int re = 0; re != -1;) {
					re = inputStream.read(data, 0, 1024);
					if (re == -1) {
						break;
					}
					byteArrayOutputStream.write(data, 0, re);
				}
				content = byteArrayOutputStream.toByteArray();
				byteArrayOutputStream.close();

				inputStream.close();
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (mHttpURLConnection != null) {
				mHttpURLConnection.disconnect();
			}
		}
		return content;
	}

	/**
	 * http post request.
	 *
	 * @param url
	 *            请求地址
	 * @param parma
	 *            请求的json内容
	 * @return content
	 */
	public byte[] postJsonToServer(String url, byte[] parma) {
		
		ADAPILogUtil.d("HttpUtil", "post:" + url);
		// new String(parma) throws NullPointerException for a null body before the try block, so
		// that case is not caught here.
		ADAPILogUtil.d("HttpUtil", "content:" + new String(parma));
		byte[] content = null;

		// A local connection, unlike the other request methods, so this call leaves
		// mHttpURLConnection untouched.
		HttpURLConnection conn = null;
		try {
			URL xmediaURL = new URL(url);
			conn = (HttpURLConnection) xmediaURL.openConnection();
			conn.setRequestMethod("POST");
			// A read timeout is set, so a server that accepts the connection but never replies
			// cannot block this call without limit.
			conn.setConnectTimeout(sConnectTimeout);
			conn.setReadTimeout(sReadTimeout);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			addRequestRequestProperty(conn);
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Charsert", "UTF-8");
			conn.setUseCaches(false);
			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("Content-Type", "application/json");
			conn.connect();

			OutputStream outStream = conn.getOutputStream();
			outStream.write(parma);
			outStream.flush();
			outStream.close();

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				InputStream inputStream = conn.getInputStream();

				byte[] data = new byte[1024];
				for (int re = 0; re != -1;) {
					re = inputStream.read(data, 0, 1024);
					if (re == -1) {
						break;
					}
					byteArrayOutputStream.write(data, 0, re);
				}
				content = byteArrayOutputStream.toByteArray();
				byteArrayOutputStream.close();

				inputStream.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		return content;
	}

}
