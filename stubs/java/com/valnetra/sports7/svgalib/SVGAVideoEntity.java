// Stand-in for SVGAPlayer (SVGA animation player, bundled under com.valnetra.sports7.svgalib), not
// served by any registry. Playing an animation is a renderer's job: the parser reads the asset and the drawable draws nothing.
package com.valnetra.sports7.svgalib;

/**
 * A loaded animation (its file bytes).
 */
public class SVGAVideoEntity {

    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
