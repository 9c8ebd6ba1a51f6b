// Stand-in for the Facebook SDK's ShareHashtag: holds the hashtag it is given.
package com.facebook.share.model;

public class ShareHashtag {
    private String hashtag;

    public String getHashtag() {
        return hashtag;
    }

    public static class Builder {
        private final ShareHashtag built = new ShareHashtag();

        public Builder setHashtag(String hashtag) {
            built.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return built;
        }
    }
}
