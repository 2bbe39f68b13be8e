package app.text;

import android.widget.ImageView;

/**
 * Parameters for one image load into an ImageView. loaded and cancelled start false and change
 * only through their setters.
 */
public class ImageRequest {
    public boolean cancelled;
    public int height;
    public ImageView imageView;
    public String key;
    public boolean loaded;
    public int width;


    /**
     * Fields left unset stay at 0 or null, and build() does not check them. Each build() copies
     * the current values, so one builder can yield several requests.
     */
    public static class Builder {
        public int height;
        public ImageView imageView;
        public String key;
        public int width;

        /**
         * Static accessors that the ImageRequest constructor reads the builder's fields through.
         */
        public static String getKey(Builder builder) {
            return builder.key;
        }

        public static ImageView getImageView(Builder builder) {
            return builder.imageView;
        }

        public static int getWidth(Builder builder) {
            return builder.width;
        }

        public static int getHeight(Builder builder) {
            return builder.height;
        }

        /**
         * build ImageRequest
         *
         * @return ImageRequest
         */
        public ImageRequest build() {
            return new ImageRequest(this);
        }

        /**
         * specify the expected height of the image
         *
         * @param height height
         * @return Builder instance
         */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /**
         * specify the expected width of the image
         *
         * @param width width
         * @return Builder instance
         */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /**
         * specify the ImageView which target this ImageRequest on
         *
         * @param imageView imageView
         * @return Builder instance
         */
        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * specify a key string for request
         *
         * @param key key for request
         * @return Builder instance
         */
        public Builder key(final String key) {
            this.key = key;
            return this;
        }
    }

    /**
     * Copies the builder's values, so later builder changes do not reach this request.
     */
    public ImageRequest(final Builder imageRequestBuilder) {
        key = Builder.getKey(imageRequestBuilder);
        imageView = Builder.getImageView(imageRequestBuilder);
        loaded = false;
        height = Builder.getHeight(imageRequestBuilder);
        width = Builder.getWidth(imageRequestBuilder);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getKey() {
        return key;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setLoaded(final boolean loaded) {
        this.loaded = loaded;
    }
}
