// Stand-in for SVGAPlayer (SVGA animation player, bundled under com.valnetra.sports7.svgalib with short names), not
// served by any registry. Playing an animation is a renderer's job: the parser reads the asset and the drawable draws nothing.
package com.valnetra.sports7.svgalib;

/**
 * SVGAVideoEntity: a loaded animation (its file bytes).
 */
public class s_2 {

    private final byte[] data;

    public s_2(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
