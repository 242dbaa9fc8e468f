// Stand-in for Fresco's PipelineDraweeControllerBuilder: collects the URI and autoplay flag of a controller.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Keeps only the URI and the autoplay flag; build passes both to SimpleDraweeView.
 */
public class PipelineDraweeControllerBuilder {

    private Uri uri;
    private boolean autoPlayAnimations;

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlayAnimations) {
        this.autoPlayAnimations = autoPlayAnimations;
        return this;
    }

    public DraweeController build() {
        return SimpleDraweeView.newController(uri, autoPlayAnimations);
    }
}
