/*
 * Holds image-loading settings that cannot change after the nested Builder creates them:
 * placeholder, error and circle placeholder resource ids, which a loading strategy reads through
 * the getters.
 */
package com.example.fansonlib.image;

/**
 * 图片加载配置
 */
public class ImageLoaderConfig {
    private final int placeholderImage;
    private final int errorImage;
    private final int circlePlaceholderImage;

    private ImageLoaderConfig(Builder builder) {
        placeholderImage = builder.placeholder;
        errorImage = builder.errorImage;
        // Takes the same builder value as placeholderImage, so the circle placeholder always
        // equals the ordinary placeholder.
        circlePlaceholderImage = builder.placeholder;
    }

    public int getPlaceholderImage() {
        return placeholderImage;
    }

    public int getErrorImage() {
        return errorImage;
    }

    public int getCirclePlaceholderImage() {
        return circlePlaceholderImage;
    }

    /**
     * Ids that are never set stay 0. The cache sizes are kept on the builder only and are not
     * copied into the built config.
     */
    public static class Builder {
        private int placeholder;
        private int errorImage;
        private int diskCacheSize;
        private int memoryCacheSize;

        public Builder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setErrorImage(int errorImage) {
            this.errorImage = errorImage;
            return this;
        }

        /**
         * 缓存大小由 Glide 自行管理，这里只保留设置
         */
        public Builder setDiskCacheSize(int diskCacheSize) {
            this.diskCacheSize = diskCacheSize;
            return this;
        }

        public Builder setMemoryCacheSize(int memoryCacheSize) {
            this.memoryCacheSize = memoryCacheSize;
            return this;
        }

        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}
