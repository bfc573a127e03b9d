// Stand-in for PictureSelector's LocalMedia, written from this app's calls: one picked picture, its
// path and (when the picture was compressed or cropped) the compressed and cropped copies' paths.
// Nothing here compresses or crops, so a LocalMedia holds its original path only.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }
}
