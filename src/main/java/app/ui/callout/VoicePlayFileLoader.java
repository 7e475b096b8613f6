package app.ui.callout;

import com.lanberio.app.ui.callouts.CalloutDetailViewModel;

import m3.OkHttpClient;
import m3.Response;
import m3.ResponseBody;
import q3.RealCall;
import N2.Unit;
import R2.Continuation;
import S2.CoroutineSingletons;
import T2.SuspendLambda;
import a3.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Downloads a voice clip into the app cache and yields its absolute path. A failed response or any
 * exception yields null.
 */
public final class VoicePlayFileLoader extends SuspendLambda implements Function2 {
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
        I.b_2.G(result);
        try {
            String path = this.voicePath;
            // Relative paths are resolved against the server's base address
            String url = j3.n_2.Y(path, "http", false) ? path : j3.g_2.F0("https://service.example", '/') + (j3.n_2.Y(path, "/", false) ? path : "/".concat(path));
            C1.b_2 builder = new C1.b_2();
            builder.q(url);
            V1.i_2 request = builder.g();
            OkHttpClient client = this.model.okHttpClient;
            // This is a blocking network call and must run off the main thread.
            Response response = new RealCall(client, request, false).execute();
            if (!response.isSuccessful()) {
                return null;
            }
            // The name depends only on the path's hashCode. The same path reuses and overwrites
            // one file, and paths with equal hashes share a file.
            File file = new File(this.model.application.getCacheDir(), "voice_play_" + path.hashCode() + ".m4a");
            ResponseBody body = response.body();
            // With a null body nothing is written, yet the path is still returned below.
            if (body != null) {
                InputStream input = body.source().inputStream();
                try {
                    FileOutputStream output = new FileOutputStream(file);
                    try {
                        I.c_2.l(input, output);
                    } catch (Throwable e) {
                        // The stream is closed with the pending error, so a failure while closing
                        // does not hide the copy failure.
                        I.d_2.j(output, e);
                        throw e;
                    }
                    I.d_2.j(output, null);
                } catch (Throwable e) {
                    I.d_2.j(input, e);
                    throw e;
                }
                I.d_2.j(input, null);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
