// Stand-in for MediaPicker (vn.tungdx.mediapicker): what the picker may pick.
package vn.tungdx.mediapicker;

import java.io.Serializable;

public class MediaOptions implements Serializable {

    final boolean multiple;

    MediaOptions(Builder b) {
        multiple = b.multiple;
    }

    public boolean canSelectMultiPhoto() {
        return multiple;
    }

    public static class Builder {
        boolean multiple;

        /**
         * Ignored here, unlike MediaPicker, which then crops.
         */
        public Builder setIsCropped(boolean cropped) {
            return this;
        }

        public Builder setFixAspectRatio(boolean fix) {
            return this;
        }

        public Builder canSelectMultiPhoto(boolean multiple) {
            this.multiple = multiple;
            return this;
        }

        public Builder selectPhoto() {
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(this);
        }
    }
}
