/*
 * Logs each OkHttp request and its response through the given Logger, with detail set by Level.
 * NONE passes the call through untouched. BASIC logs the request line and the status line with
 * elapsed milliseconds, HEADERS adds every header of both, and BODY adds the text bodies.
 * intercept reads the level once, logs the request, runs the chain while timing it, then logs the
 * response.
 */
package com.bj.healthlive.api.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 日志拦截器: logs each request and its response at the chosen level. BODY logs text bodies only;
 * multipart and gzip bodies are named, not printed.
 */
public class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public interface Logger {
        void log(String message);
    }

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    /**
     * Volatile so a level set on one thread is seen by calls running on OkHttp's threads; it
     * starts at NONE, so nothing is logged until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once into a local so one call logs consistently even if setLevel changes the field
        // midway.
        Level level = this.level;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        logger.log("--> " + request.method() + " " + request.url());
        if (headers) {
            logHeaders(request.headers());
        }
        RequestBody requestBody = request.body();
        if (level == Level.BODY && requestBody != null) {
            MediaType type = requestBody.contentType();
            if (type != null && "multipart".equals(type.type())) {
                logger.log("(multipart body, " + requestBody.contentLength() + " bytes)");
            } else {
                Buffer buffer = new Buffer();
                // Copies the body into a separate buffer only for logging; the same request object
                // is then passed to the chain.
                requestBody.writeTo(buffer);
                logger.log(buffer.readString(UTF8));
            }
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        // Covers only chain.proceed, e.g. a start and end 250,000,000 ns apart log as 250ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        if (headers) {
            logHeaders(response.headers());
        }
        ResponseBody responseBody = response.body();
        if (level == Level.BODY && responseBody != null) {
            if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
                logger.log("(gzip body)");
            } else {
                BufferedSource source = responseBody.source();
                // Buffers the whole response body, then logs a clone of the buffer, so the bytes
                // stay unread in the source for whoever consumes the returned response.
                source.request(Long.MAX_VALUE);
                logger.log(source.buffer().clone().readString(UTF8));
            }
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }
}
