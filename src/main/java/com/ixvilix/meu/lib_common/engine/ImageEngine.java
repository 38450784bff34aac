package com.ixvilix.meu.lib_common.engine;

/**
 * 图片选择器的图片加载引擎
 */
public class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {

    private static final ImageEngine INSTANCE = new ImageEngine();

    private ImageEngine() {
    }

    public static ImageEngine getInstance() {
        return INSTANCE;
    }
}
