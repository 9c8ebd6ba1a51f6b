// Stand-in for the Facebook SDK's SharePhotoContent: holds the photos and the hashtag it is given.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public class SharePhotoContent {
    private final List<SharePhoto> photos = new ArrayList<>();
    private ShareHashtag hashtag;

    public List<SharePhoto> getPhotos() {
        return photos;
    }

    public ShareHashtag getShareHashtag() {
        return hashtag;
    }

    public static class Builder {
        private final SharePhotoContent built = new SharePhotoContent();

        public Builder addPhoto(SharePhoto photo) {
            built.photos.add(photo);
            return this;
        }

        public Builder setShareHashtag(ShareHashtag hashtag) {
            built.hashtag = hashtag;
            return this;
        }

        /**
         * Returns its one instance, still changed by later calls; the SDK builds anew.
         */
        public SharePhotoContent build() {
            return built;
        }
    }
}
