/*
 * Coroutine body that downloads a voice recording into the app cache directory and yields its
 * absolute path, or null on failure. create copies the model and path into a fresh instance, and
 * invoke runs it at once with Unit. invokeSuspend resolves the URL, executes a synchronous call
 * with the view model's OkHttpClient, then streams the response body into a cache file.
 */
package app.ui.callout;

import com.lanberio.app.ui.callouts.CalloutDetailViewModel;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import com.lanberio.app.data.api.ApiConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class VoicePlayFileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Either a value starting with http, used as is, or a server path with or without a leading
     * slash.
     */
    public final String voicePath;
    public final CalloutDetailViewModel model;

    public VoicePlayFileLoader(Continuation continuation, CalloutDetailViewModel model, String voicePath) {
        super(2, continuation);
        this.voicePath = voicePath;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VoicePlayFileLoader(continuation, this.model, this.voicePath);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VoicePlayFileLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // For example, "a/b.m4a" becomes the host plus "/a/b.m4a", and "/a/b.m4a" is appended
            // unchanged. The http test is case-sensitive, so "HTTP..." is treated as a relative
            // path.
            String path = this.voicePath;
            // Relative paths are resolved against the server's base address
            String url = kotlin.text.StringsKt.startsWith(path, "http", false) ? path : ApiConfig.getHostUrl() + (kotlin.text.StringsKt.startsWith(path, "/", false) ? path : "/".concat(path));
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();
            OkHttpClient client = this.model.okHttpClient;
            // execute blocks the calling thread until the response arrives.
            Response response = new RealCall(client, request, false).execute();
            // Any status outside the 2xx range yields null and writes no file.
            if (!response.isSuccessful()) {
                return null;
            }
            // The name uses the hash of the unresolved path, so loading the same path again
            // overwrites the same file. A negative hash simply puts a minus sign in the name.
            File file = new File(this.model.application.getCacheDir(), "voice_play_" + path.hashCode() + ".m4a");
            ResponseBody body = response.body();
            // With a null body nothing is written, yet the path is still returned below.
            if (body != null) {
                InputStream input = body.source().inputStream();
                try {
                    // Each stream is closed through closeFinally, which closes it and records a
                    // close failure on the original exception before that exception is rethrown.
                    FileOutputStream output = new FileOutputStream(file);
                    try {
                        // Copies in 8192-byte chunks until the input is exhausted.
                        kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                    } catch (Throwable e) {
                        kotlin.io.CloseableKt.closeFinally(output, e);
                        throw e;
                    }
                    kotlin.io.CloseableKt.closeFinally(output, null);
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(input, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(input, null);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
