/*
 * Integer identifiers named for dimension entries: compat button insets and padding, a control
 * corner size, notification large-icon limits, a default drawer elevation, and a set of
 * notification icon, margin, padding and text sizes. Like any static final int, each value is
 * inlined into the classes that read it, so changing one requires recompiling them.
 */
package app.resid;

public final class DimenIds {
    /**
     * From here through def_drawer_elevation the values run consecutively, one apart in field
     * order.
     */
    public static final int compat_button_inset_horizontal_material = 2131099736;
    public static final int compat_button_inset_vertical_material = 2131099737;
    public static final int compat_button_padding_horizontal_material = 2131099738;
    public static final int compat_button_padding_vertical_material = 2131099739;
    public static final int compat_control_corner_material = 2131099740;
    public static final int compat_notification_large_icon_max_height = 2131099741;
    public static final int compat_notification_large_icon_max_width = 2131099742;
    public static final int def_drawer_elevation = 2131099743;
    /**
     * The notification_ constants from here to the end form a second consecutive run, one apart in
     * field order.
     */
    public static final int notification_action_icon_size = 2131100264;
    public static final int notification_action_text_size = 2131100265;
    public static final int notification_big_circle_margin = 2131100266;
    public static final int notification_content_margin_start = 2131100267;
    public static final int notification_large_icon_height = 2131100268;
    public static final int notification_large_icon_width = 2131100269;
    public static final int notification_main_column_padding_top = 2131100270;
    public static final int notification_media_narrow_margin = 2131100271;
    public static final int notification_right_icon_size = 2131100272;
    public static final int notification_right_side_padding_top = 2131100273;
    public static final int notification_small_icon_background_padding = 2131100274;
    public static final int notification_small_icon_size_as_large = 2131100275;
    public static final int notification_subtext_size = 2131100276;
    public static final int notification_top_pad = 2131100277;
    public static final int notification_top_pad_large_text = 2131100278;
}
