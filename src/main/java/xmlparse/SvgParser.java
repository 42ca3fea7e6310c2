/*
 * fromString turns dashes into underscores and matches case-sensitively: "stroke-width" gives
 * stroke_width, while "Fill" or "opacity" gives UNSUPPORTED; null throws NullPointerException.
 */
package xmlparse;

public class SvgParser {
    /** SVG attribute names; a '-' in a name is '_' in its constant. */
    public enum AttributeName {
        cx, cy, d, fill, height, r, stroke, stroke_width, transform, width, x, y, UNSUPPORTED;

        public static AttributeName fromString(String name) {
            try {
                return valueOf(name.replace('-', '_'));
            } catch (IllegalArgumentException e) {
                return UNSUPPORTED;
            }
        }
    }
}
