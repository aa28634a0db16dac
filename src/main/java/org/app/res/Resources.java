/*
 * Holds two integer identifiers as constants, each in its own nested class and set once by that
 * class's static initializer.
 */
package org.app.res;

public final class Resources {
    public static final class OverlapSwitchIds {
        public static final int dgv_overlap_if_switch_straight_line;

        static {
            // Set here rather than at the declaration, so the field is no compile-time constant
            // and callers read it at runtime.
            dgv_overlap_if_switch_straight_line = 2131296379;
        }
    }

    public static final class WobbleTagIds {
        public static final int dgv_wobble_tag;

        static {
            dgv_wobble_tag = 2131689476;
        }
    }
}
