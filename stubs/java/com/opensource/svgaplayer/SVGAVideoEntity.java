package com.opensource.svgaplayer;

/*
 * Stand-in for the SVGAPlayer library (not served): a parsed animation. The stand-in does not
 * decode the SVGA data, so an entity only keeps the file's name and size.
 */
public class SVGAVideoEntity {
    private final String name;
    private final int byteCount;

    SVGAVideoEntity(String name, int byteCount) {
        this.name = name;
        this.byteCount = byteCount;
    }

    @Override
    public String toString() {
        return "SVGAVideoEntity(" + name + ", " + byteCount + " bytes)";
    }
}
