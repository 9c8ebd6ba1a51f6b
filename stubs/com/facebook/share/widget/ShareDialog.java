// Stand-in for the Facebook SDK's ShareDialog, which needs the Facebook app and a signed-in user:
// it logs what it is handed instead of posting it.
package com.facebook.share.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    public enum Mode { AUTOMATIC }

    public ShareDialog(Activity activity) {
    }

    public void show(SharePhotoContent content, Mode mode) {
        StringBuilder text = new StringBuilder(content.getPhotos().size() + " photo(s)");
        for (SharePhoto photo : content.getPhotos()) {
            Bitmap bitmap = photo.getBitmap();
            text.append(bitmap == null ? ", no bitmap" : ", " + bitmap.getWidth() + "x" + bitmap.getHeight());
        }
        // Throws when no hashtag was set, unlike the SDK's dialog, which needs none.
        Log.d("ShareDialog", text + ", " + content.getShareHashtag().getHashtag() + ", " + mode);
    }
}
