/*
 * Callback interface that receives numbered events with a payload, plus a notice when an asset is
 * compressed.
 */
package app.assets;

import java.io.Serializable;

public interface AssetLoadListener {
    void onEvent(int id, Serializable data);
    void onCompressedAsset();
}
