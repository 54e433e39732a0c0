package support.background.extension;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int background_corner_radius = 0x7f040049;
        public static final int background_corner_radius_bl = 0x7f04004a;
        public static final int background_corner_radius_br = 0x7f04004b;
        public static final int background_corner_radius_tl = 0x7f04004c;
        public static final int background_corner_radius_tr = 0x7f04004d;
        public static final int background_shadow_color = 0x7f04004e;
        public static final int background_shadow_offset_x = 0x7f04004f;
        public static final int background_shadow_offset_y = 0x7f040050;
        public static final int background_shadow_radius = 0x7f040051;
        public static final int background_state_checked = 0x7f040052;
        public static final int background_state_disable = 0x7f040053;
        public static final int background_state_pressed = 0x7f040054;
        public static final int background_state_pressed_ripple = 0x7f040055;
        public static final int background_stroke_checked = 0x7f040056;
        public static final int background_stroke_color = 0x7f040057;
        public static final int background_stroke_dash_gap = 0x7f040058;
        public static final int background_stroke_dash_width = 0x7f040059;
        public static final int background_stroke_disable = 0x7f04005a;
        public static final int background_stroke_pressed = 0x7f04005b;
        public static final int background_stroke_width = 0x7f04005c;
        public static final int compound_drawable_align_to_text = 0x7f0400f7;
        public static final int compound_drawable_height = 0x7f0400f8;
        public static final int compound_drawable_width = 0x7f0400f9;
        public static final int text_checked_color = 0x7f040473;
        public static final int text_disable_color = 0x7f040474;
        public static final int text_pressed_color = 0x7f040475;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int background_extension_background_corner_radius = 0;
        public static final int background_extension_background_corner_radius_bl = 1;
        public static final int background_extension_background_corner_radius_br = 2;
        public static final int background_extension_background_corner_radius_tl = 3;
        public static final int background_extension_background_corner_radius_tr = 4;
        public static final int background_extension_background_shadow_color = 5;
        public static final int background_extension_background_shadow_offset_x = 6;
        public static final int background_extension_background_shadow_offset_y = 7;
        public static final int background_extension_background_shadow_radius = 8;
        public static final int background_extension_background_state_checked = 9;
        public static final int background_extension_background_state_disable = 10;
        public static final int background_extension_background_state_pressed = 11;
        public static final int background_extension_background_state_pressed_ripple = 12;
        public static final int background_extension_background_stroke_checked = 13;
        public static final int background_extension_background_stroke_color = 14;
        public static final int background_extension_background_stroke_dash_gap = 15;
        public static final int background_extension_background_stroke_dash_width = 16;
        public static final int background_extension_background_stroke_disable = 17;
        public static final int background_extension_background_stroke_pressed = 18;
        public static final int background_extension_background_stroke_width = 19;
        public static final int background_extension_compound_drawable_align_to_text = 20;
        public static final int background_extension_compound_drawable_height = 21;
        public static final int background_extension_compound_drawable_width = 22;
        public static final int background_extension_text_checked_color = 23;
        public static final int background_extension_text_disable_color = 24;
        public static final int background_extension_text_pressed_color = 25;
        public static final int[] background_extension = new int[]{
                R.attr.background_corner_radius,
                R.attr.background_corner_radius_bl,
                R.attr.background_corner_radius_br,
                R.attr.background_corner_radius_tl,
                R.attr.background_corner_radius_tr,
                R.attr.background_shadow_color,
                R.attr.background_shadow_offset_x,
                R.attr.background_shadow_offset_y,
                R.attr.background_shadow_radius,
                R.attr.background_state_checked,
                R.attr.background_state_disable,
                R.attr.background_state_pressed,
                R.attr.background_state_pressed_ripple,
                R.attr.background_stroke_checked,
                R.attr.background_stroke_color,
                R.attr.background_stroke_dash_gap,
                R.attr.background_stroke_dash_width,
                R.attr.background_stroke_disable,
                R.attr.background_stroke_pressed,
                R.attr.background_stroke_width,
                R.attr.compound_drawable_align_to_text,
                R.attr.compound_drawable_height,
                R.attr.compound_drawable_width,
                R.attr.text_checked_color,
                R.attr.text_disable_color,
                R.attr.text_pressed_color
        };

        private styleable() {
        }
    }
}
