package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's image element: the sender sets a local path; once the message
 * is stored, the picture list holds that file.
 */
public class TIMImageElem extends TIMElem {
    private String path;
    private final List<TIMImage> imageList = new ArrayList<>();

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<TIMImage> getImageList() {
        return imageList;
    }

    /**
     * Called by the in-process IM when the message is stored ("uploaded").
     */
    void upload() {
        imageList.clear();
        imageList.add(new TIMImage(path));
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
