// Stand-in for the image preview library (com.previewlibrary), which is not served here:
// only what this app calls, written from its callers.
package com.previewlibrary.loader;

/**
 * Passed to IZoomMediaLoader with each image; the app's loader hides the preview's R.id.loading
 * itself and calls nothing on it.
 */
public interface MySimpleTarget {
}
