/*
 * Wraps a single OkHttpClient so callers can run blocking PUT, DELETE, POST (raw JSON, URL-encoded
 * form, or multipart with files) and GET requests, then turn the reply into objects with Gson.
 * Each verb method takes a caller-supplied Request.Builder and sets the method, body and URL on
 * it. It then runs the call synchronously through getRequestNewCall. When the URL is null it
 * returns null without any network work. Every request first passes an interceptor, added in the
 * constructor, that replaces its URL with ServerConfig.rewrite of that URL. Raw string and byte
 * bodies go through RawRequestBody, and form fields and files are carried by NameValuePair and
 * UploadFile.
 */
package com.drarilin.android.manager;

import android.content.Context;

import cn.evberen.android.util.ProcessRequestBody;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.internal.Util;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;

/**
 * Base网络请求
 *
 */
public class BaseApi {

	public static final String TAG = "BaseApi";

	/**
	 * Parser that getPoJoFromResponseString uses to turn a reply body into the requested type;
	 * getGson hands out this same instance.
	 */
	protected Gson mGson;
	protected OkHttpClient mOkHttpClient;

	/**
	 * Content type for every JSON body built by putJson, postJson and the string overload of
	 * delete; the charset parameter is part of the header value sent.
	 */
	public static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");

	protected Context mContext;

	/**
	 * Timeouts are 10 s to connect and 20 s for each read and write; the client and its
	 * interceptor are shared by every request this instance sends.
	 */
	protected BaseApi(Context context) {
		mContext = context;
		mOkHttpClient = new OkHttpClient();
		mOkHttpClient.setConnectTimeout(10L, TimeUnit.SECONDS);
		mOkHttpClient.setReadTimeout(20L, TimeUnit.SECONDS);
		mOkHttpClient.setWriteTimeout(20L, TimeUnit.SECONDS);
		// Application interceptor that runs once per call before the request is sent, so the URL
		// given by any caller is replaced by ServerConfig.rewrite of it; newBuilder keeps the
		// original headers and body.
		mOkHttpClient.interceptors().add(new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request request = chain.request();
                request = request.newBuilder().url(ServerConfig.rewrite(request.urlString())).build();
				Response response = chain.proceed(request);
				return response;
			}
		});
	}

	public OkHttpClient getOkHttpClient() {
		return mOkHttpClient;
	}

	public Gson getGson() {
		return mGson;
	}

	/**
	 * Sends a PUT with a zero-length body that has no content type.
	 */
	public Response put(Request.Builder builer, String url)
			throws IOException {
		return put(builer, url,  RawRequestBody.create(null, new byte[0]));
	}

	public Response putJson(Request.Builder builer,  String url, String data)
			throws IOException {
		RequestBody body = RawRequestBody.create(JSON_TYPE, data);
		return put(builer, url, body);
	}

	/**
	 * Shared by the PUT overloads; execute blocks the calling thread until the response arrives,
	 * so Android forbids calling it on the main thread. IO failures and timeouts come out as
	 * IOException.
	 */
	public Response put(Request.Builder builer, String url, RequestBody body)
			throws IOException {
		Response response = null;

		if (url != null) {
			Request   request = builer.put(body).url(url).build();
			response = getRequestNewCall(request).execute();
		}

		return response;
	}

	public Response delete(Request.Builder builer,  String url, String data)
			throws IOException {
		RequestBody body = RawRequestBody.create(JSON_TYPE, data);
		return delete(builer, url, body);
	}

	/**
	 * DELETE with a zero-length body and no content type, routed through the RequestBody overload
	 * below.
	 */
	public Response delete(Request.Builder builer, String url)
			throws IOException {

		return delete(builer, url, RawRequestBody.create(null, new byte[0]));
	}

	/**
	 * Request.Builder.delete(RequestBody) puts the given body on the DELETE request; a null url
	 * returns null without sending anything.
	 */
	public Response delete(Request.Builder builder,  String url, RequestBody body)
			throws IOException {
		Response response = null;
		if (url != null) {
			Request request = builder.delete(body).url(url).build();
			response = getRequestNewCall(request).execute();
		}
		return response;
	}

	public Response postJson(Request.Builder builder,  String url, String data) throws IOException {
		RequestBody body = RawRequestBody.create(JSON_TYPE, data);
		return post(builder, url, body);
	}

	/**
	 * Target of postJson; the caller's builder keeps any headers it already holds, and this only
	 * adds method, body and URL.
	 */
	public Response post(Request.Builder builder, String url, RequestBody requestBody) throws IOException {
		Response response = null;
		if (url != null) {
			Request request = builder.post(requestBody).url(url).build();
			response = getRequestNewCall(request).execute();
		}
		return response;
	}

	/**
	 * 以提交表单的形式提交请求
	 *
	 * @param url        上传的接口链接地址
	 * @param params     提交的请求参数
	 * @throws IOException
	 */
	public Response postForm(Request.Builder builder,   String url, List<NameValuePair> params) throws IOException {
		Response response = null;
		if (url != null) {
			// FormEncodingBuilder URL-encodes the fields in list order; a null params list sends
			// an empty form rather than failing.
			FormEncodingBuilder formBuilder = new FormEncodingBuilder();
			if (params != null) {
				for (NameValuePair p : params) {
					formBuilder.add(p.getName(), p.getValue());
				}
			}
			Request request = builder.post(formBuilder.build()).url(url).build();
			response = getRequestNewCall(request).execute();
		}
		return response;
	}

	/**
	 * 以提交表单的形式提交请求
	 *
	 * @param url        上传的接口链接地址
	 * @param params     提交的请求参数
	 * @param fileParams 提交的文件列表
	 * @throws IOException
	 */
	public Response postMultiForm(Request.Builder builder,  String url, List<NameValuePair> params, List<UploadFile> fileParams) throws IOException {
		Response response = null;
		if (url != null) {
			// FORM makes the body multipart/form-data; plain fields become parts first, then one
			// part per file in list order.
			MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);

			if (params != null) {
				for (NameValuePair p : params) {
					multipartBuilder.addFormDataPart(p.getName(), p.getValue());
				}
			}

			if (fileParams != null) {
				for (UploadFile upfile : fileParams) {
					// 封装请求RequestBody
					RequestBody fileBody = new ProcessRequestBody(RequestBody.create(upfile.getMediaType(), upfile.getFile()));

					// Each file part is named by the UploadFile key and carries its fileName as
					// the part's filename.
					multipartBuilder.addFormDataPart(upfile.getKey(), upfile.getFileName(), fileBody);
				}
			}
			Request request = builder.post(multipartBuilder.build()).url(url).build();
			response = getRequestNewCall(request).execute();
		}
		return response;
	}

	/**
	 * Query parameters are appended with NameValuePair.toString, so names and values go into the
	 * URL exactly as given, with no encoding step here.
	 */
	public Response get(Request.Builder builder, String url, List<NameValuePair> params) throws IOException {
		Response response = null;
		if (url != null) {
			if (params != null) {
				StringBuilder sb = new StringBuilder(url);
				for (NameValuePair p : params) {
					if (sb.toString().contains("?")) {
						sb.append("&");
					} else {
						sb.append("?");
					}
					sb.append(p.toString());
				}
				url = sb.toString().trim();
			}
			// No method is set on the builder here, so it sends whatever method the builder
			// already has, which is GET for a fresh Request.Builder.
			Request request = builder.url(url).build();
			response = getRequestNewCall(request).execute();
		}
		return response;
	}

	/**
	 * 根据response返回的结果进行json格式转换
	 *
	 * @param response
	 * @param typeToken
	 * @param <T>
	 * @return
	 * @throws IOException
	 */
	public <T> T getPoJoFromResponseString(Response response, TypeToken<T> typeToken) throws IOException {

		T returnType = null;

		// Reads the body only when isHandlerResponse accepts the response, so error bodies for
		// 401, 403 and 500 are parsed into T as well. In every other case, a null response
		// included, this returns null and leaves the body unread; string() reads the whole body
		// into memory.
		if (isHandlerResponse(response)) {
			String responseStr = response.body().string();
			returnType = mGson.fromJson(responseStr, typeToken.getType());
		}
		return returnType;
	}

	public Call getRequestNewCall(Request request) {
		Call call = mOkHttpClient.newCall(request);
		return call;
	}

	/**
	 * 根据返回处理相应
	 *
	 * @param response
	 * @return
	 */
	public boolean isHandlerResponse(Response response) {
		// Accepts any 2xx code via isSuccessful, plus 401, 403 and 500. For example, 404 or 502
		// yields false, and so does a null response.
		if (response != null) {

			if (response.isSuccessful() ) {
					return true;
				}
			switch (response.code()) {
				case 401:
				case 500:
				case 403: // 请求被拒绝访问

					return true;
			}
		}

		return false;
	}

	/*** 提交文件时所使用的参数类 */
	public static class UploadFile implements Serializable {
		private final String fileName;
		private final File file;
		private final String key;
		private final MediaType mediaType;

		public UploadFile(MediaType mediaType, String key, String fileName, File file) {
			super();
			this.mediaType = mediaType;
			this.key = key;
			this.fileName = fileName;
			this.file = file;
		}

		public String getFileName() {
			return fileName;
		}

		public MediaType getMediaType() {
			return mediaType;
		}

		public String getKey() {
			return key;
		}

		public File getFile() {
			return file;
		}
	}


	public Context getContext() {
		return mContext;
	}



	/*** 提交过程中所附带的参数类 */
	public static class NameValuePair implements Serializable {

		private final String name;
		private final String value;

		public NameValuePair(String name, String value) {
			super();
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Renders name=value for the GET query string, or the bare name when value is null; the
		 * buffer is sized exactly, e.g. name id and value 42 give capacity 2 + 1 + 2 = 5 for
		 * "id=42".
		 */
		public String toString() {
			if (this.value == null) {
				return this.name;
			} else {
				int len = this.name.length() + 1 + this.value.length();
				StringBuilder buffer = new StringBuilder(len);
				buffer.append(this.name);
				buffer.append("=");
				buffer.append(this.value);
				return buffer.toString();
			}
		}
	}

	/**
	 * RequestBody backed by a fixed byte array, so its length is known up front, and getRaw
	 * exposes the same payload as text.
	 */
	static class RawRequestBody extends RequestBody {

		public static RawRequestBody create(final MediaType mediaType, final String content) {
			return new RawRequestBody(mediaType, content);
		}

		public static RawRequestBody create(final MediaType mediaType, final byte[] fileBody) {
			return new RawRequestBody(mediaType, fileBody);
		}

		private byte[] bytes;
		private MediaType mediaType;
		private String raw;

		/**
		 * String content is turned into bytes once with String.getBytes, which uses the platform
		 * default charset whatever charset mediaType names.
		 */
		public RawRequestBody(final MediaType mediaType, final String content) {
			this.mediaType = mediaType;
			this.raw = content;
			if (content == null) {
				throw new NullPointerException("content == null");
			}
			bytes = content.getBytes();
			init(mediaType, content.getBytes());
		}

		/**
		 * The text form raw is built only for a non-empty array, so getRaw returns null for the
		 * empty bodies that put and delete send.
		 */
		public RawRequestBody(final MediaType mediaType, final byte[] fileBody) {
			this.mediaType = mediaType;
			this.bytes = fileBody;
			if (fileBody == null) {
				throw new NullPointerException("content == null");
			}
			if (fileBody.length > 0) {
				raw = new String(fileBody);
			}
			init(mediaType, fileBody);
		}

		private void init(MediaType mediaType, byte[] bytes) {
			Charset charset = Util.UTF_8;
			if (mediaType != null) {
				charset = mediaType.charset();
				if (charset == null) {
					charset = Util.UTF_8;
					mediaType = MediaType.parse(mediaType + "; charset=utf-8");
				}
			}
		}

		@Override
		public MediaType contentType() {
			return mediaType;
		}

		/**
		 * bytes is never null here, because both constructors throw on null input, so this reports
		 * the exact payload size.
		 */
		@Override
		public long contentLength() throws IOException {
			try {
				return bytes.length;
			} catch (Exception e) {
				e.printStackTrace();
				return super.contentLength();
			}
		}

		/**
		 * Writes the whole array in one call; the bytes stay in the object, so the body can be
		 * written again if OkHttp resends the request.
		 */
		@Override
		public void writeTo(final BufferedSink sink) throws IOException {
			try {
				sink.write(bytes, 0, bytes.length);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public String getRaw() {
			return raw;
		}

	}
}
