package c.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The image loader under its shortened names. Each step hands on to Glide: d is with, j is load,
 * h is placeholder and w is into, as in b_2.d(context).j(url).h(placeholderRes).w(imageView).
 */
public class b_2 {
    private final RequestManager requestManager;
    private RequestBuilder<Drawable> request;

    private b_2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static b_2 d(Context context) {
        return new b_2(Glide.with(context));
    }

    public b_2 j(String url) {
        request = requestManager.load(url);
        return this;
    }

    public b_2 h(int placeholderRes) {
        request = request.placeholder(placeholderRes);
        return this;
    }

    public void w(ImageView imageView) {
        request.into(imageView);
    }
}
