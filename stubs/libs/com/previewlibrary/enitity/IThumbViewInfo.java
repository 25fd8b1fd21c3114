// Stand-in for the image preview library (com.previewlibrary), which is not served here:
// only what this app calls, written from its callers.
package com.previewlibrary.enitity;

/**
 * One image that GPreviewBuilder hands to the preview screen.
 */
public interface IThumbViewInfo {

    String getUrl();
}
