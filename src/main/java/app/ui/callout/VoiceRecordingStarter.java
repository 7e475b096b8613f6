/*
 * Starts an audio recording into the app cache when called with true and does nothing when called
 * with false. On success it puts the running MediaRecorder, a true recording flag and an elapsed
 * time of 0 into three shared states. On failure it logs and shows a short toast, leaving those
 * three states as they were.
 */
package app.ui.callout;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import app.view.PlatformViewHelper;

import java.io.File;

public final class VoiceRecordingStarter implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Context $context;
    public final MutableState $outputFile;
    public final MutableState $recorderState;
    public final MutableState $isRecording;
    public final MutableState $elapsedTime;

    public VoiceRecordingStarter(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$context = context;
        this.$outputFile = mutableState;
        this.$recorderState = mutableState2;
        this.$isRecording = mutableState3;
        this.$elapsedTime = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableState mutableState = this.$recorderState;
        MutableState mutableState2 = this.$isRecording;
        MutableState mutableState3 = this.$elapsedTime;
        // The argument must be a Boolean, or this cast throws.
        if (((Boolean) obj).booleanValue()) {
            Context context = this.$context;
            File cacheDir = context.getCacheDir();
            StringBuilder sb = new StringBuilder("voice_");
            sb.append(System.currentTimeMillis());
            sb.append(".m4a");
            // The file name comes from the current time in milliseconds; for example, 12345 gives
            // voice_12345.m4a in the cache directory.
            File file = new File(cacheDir, sb.toString());
            // The output file state is written before the recorder is set up, so it is updated
            // even when starting fails below.
            this.$outputFile.setValue(file);
            try {
                // On API level 31 and above, the recorder comes from PlatformViewHelper with the
                // context. Older levels use the no-argument constructor.
                MediaRecorder createManualMediaRecorder = Build.VERSION.SDK_INT >= 31 ? PlatformViewHelper.createMediaRecorder(context) : new MediaRecorder();
                // MediaRecorder requires the source, then the output format, then the encoder, and
                // it requires prepare before start; calls out of order throw. Here 1, 2 and 3 are
                // the platform constants for the microphone source, the MPEG-4 container and the
                // AAC encoder.
                createManualMediaRecorder.setAudioSource(1);
                createManualMediaRecorder.setOutputFormat(2);
                createManualMediaRecorder.setAudioEncoder(3);
                // Audio is sampled at 44100 Hz and encoded at 128000 bits per second.
                createManualMediaRecorder.setAudioSamplingRate(44100);
                createManualMediaRecorder.setAudioEncodingBitRate(128000);
                createManualMediaRecorder.setOutputFile(file.getAbsolutePath());
                createManualMediaRecorder.prepare();
                createManualMediaRecorder.start();
                // These three writes run only after start returns, so a true recording flag is
                // never set without a started recorder.
                mutableState.setValue(createManualMediaRecorder);
                mutableState2.setValue(Boolean.TRUE);
                mutableState3.setValue(0);
            } catch (Exception e) {
                // Any exception from creating, configuring, preparing or starting the recorder
                // ends up here and is logged under the tag CalloutDetail.
                Log.e("CalloutDetail", "Failed to start recording: " + e.getMessage(), e);
                Toast.makeText(context, "Failed to start recording", Toast.LENGTH_SHORT).show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
