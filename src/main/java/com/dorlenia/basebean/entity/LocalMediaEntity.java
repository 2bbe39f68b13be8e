/*
 * Mutable record of one picked picture, updated through setters as each editing step finishes:
 * size and file facts, a path for each step's output, the crop flag, tag positions and the filter
 * name. Implementing Serializable lets the whole record be written with standard Java
 * serialization. That only succeeds if every element of tagList, a RespPos, and the list type are
 * serializable too; otherwise it throws NotSerializableException.
 */
package com.dorlenia.basebean.entity;

import com.dorlenia.basebean.resp.RespPos;
import java.io.Serializable;
import java.util.List;

/**
 * A picked picture as edited by the picture editor (crop, filter, stamps).
 */
public class LocalMediaEntity implements Serializable {

    private int height;
    private int width;
    /**
     * The path fields (path, cutPath, realPath, filterPath, filterCutPath, uploadPath,
     * compressPath, androidQToPath) are independent strings; the class never derives one from
     * another or keeps them consistent, so each must be set on its own.
     */
    private String path;
    private String mimeType;
    /**
     * id and size are longs and read 0 until set, so 0 cannot be told apart from an unset value.
     */
    private long id;
    private String fileName;
    private long size;
    private String uploadPath;
    private String cutPath;
    private String realPath;
    private String filterPath;
    private String filterCutPath;
    private boolean cut;
    private List<RespPos> tagList;
    private String filterName;
    private boolean compressed;
    private String androidQToPath;
    private String compressPath;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * uploadPath has no setter, so inside this class it stays null unless serialization or
     * reflection restores it.
     */
    public String getUploadPath() {
        return uploadPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }

    public String getFilterCutPath() {
        return filterCutPath;
    }

    public void setFilterCutPath(String filterCutPath) {
        this.filterCutPath = filterCutPath;
    }

    /**
     * cut starts false; nothing here links it to whether cutPath is set.
     */
    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public List<RespPos> getTagList() {
        return tagList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getTagList.
     */
    public void setTagList(List<RespPos> tagList) {
        this.tagList = tagList;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
