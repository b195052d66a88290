/*
 * Asset access that never yields data: openAsset ignores source and throws FileNotFoundException
 * with the asset name as its message on every call. getSupportedFlags returns 0 whatever context
 * and flag it gets.
 */
package com.welletec.android.framework.assets;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class AssetLoader {
    public static InputStream openAsset(String assetFile, String source) throws FileNotFoundException {
        throw new FileNotFoundException(assetFile);
    }
    public static int getSupportedFlags(Context context, boolean isDebug) {
        return 0;
    }
}
