/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which is not served here.
 * Holds the raw bytes of the animation file; nothing is decoded.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
