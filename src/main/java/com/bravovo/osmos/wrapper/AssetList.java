/*
 * Plain holder of three mutable string lists, exposed both as public fields and through getters
 * that return the same list objects.
 */
package com.bravovo.osmos.wrapper;

import java.util.ArrayList;
import java.util.List;

public class AssetList {

    public List<String> iPhoneAssetDirectories = new ArrayList<String>();
    public List<String> iPadAssetDirectories = new ArrayList<String>();
    public List<String> assetFiles = new ArrayList<String>();

    public List<String> getAssetFiles() {
        return assetFiles;
    }

    public List<String> getIPadAssetDirectories() {
        return iPadAssetDirectories;
    }

    public List<String> getIPhoneAssetDirectories() {
        return iPhoneAssetDirectories;
    }
}
