/*
 * Holds what one asset load needs: an executor, a listener, an asset name and a cache file, plus
 * version bytes chosen once from the device API level. openAssetStream opens the named asset
 * through a file descriptor and tells the listener about compressed assets. dispatch wraps an id
 * and a payload, together with this loader, in a DispatchTask and hands it to the executor.
 */
package app.assets;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import b.DispatchTask;

public final class AssetStreamLoader {
    
    public final Executor executor;
    public final AssetLoadListener listener;
    public final String fileName;
    public final File cacheFile;
    
    public boolean cancelled = false;

    public byte[] data;

    public AssetChunk[] chunks;

    public final byte[] versionKey;

    public AssetStreamLoader(
        AssetManager assetManager,
        Executor executor, 
        AssetLoadListener listener, 
        String fileName, 
        File cacheFile
        ) {
        this.executor = executor;
        this.listener = listener;
        this.fileName = fileName;
        this.cacheFile = cacheFile;
        // Version bytes for the running API level; stays null where none applies.
        int sdkInt = Build.VERSION.SDK_INT;
        byte[] version = null;
        // Only API levels 26 to 34 get bytes. For example, level 29 takes versionApi28To30, while
        // level 25 or 35 leaves versionKey null.
        if (sdkInt <= 34) {
            switch (sdkInt) {
                case 26:
                    version = ViewModelCallback.versionApi26;
                    break;
                case 27:
                    version = ViewModelCallback.versionApi27;
                    break;
                case 28:
                case 29:
                case 30:
                    version = ViewModelCallback.versionApi28To30;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    version = ViewModelCallback.versionApi31To34;
                    break;
                default:
                    break;
            }
        }
        this.versionKey = version;
    }

    /**
     * openFd throws FileNotFoundException for an asset stored compressed. The listener is told
     * only when the message mentions "compressed", but every FileNotFoundException returns null,
     * so callers must handle a null stream. Other IOExceptions propagate.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String fileName) throws IOException {
        try {
            return assetManager.openFd(fileName).createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("compressed")) {
                listener.onCompressedAsset();
            }
            return null;
        }
    }

    /**
     * Returns at once; the task runs later on whatever thread the executor uses, built with this
     * loader, the id, the constant 2 and the payload.
     */
    public final void dispatch(int id, Serializable data) {
        DispatchTask task = new DispatchTask(this, id, 2, data);
        executor.execute(task);
    }
}
