// Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline.Fresco): no image pipeline to set up;
// SimpleDraweeView loads its pictures itself.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
