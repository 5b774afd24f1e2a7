/*
 * Mirrors string resource IDs: each public static final int field takes the value of the R.string
 * entry with the same name, so code in this package reads IDs through StringResources rather than
 * R directly. AppLinks draws three of them this way: the two store-link prefixes that
 * buildStoreLink picks between and the message openUrl shows when no app opens a link. The class
 * has no methods and no other state, and its fields are set once when the class is initialized.
 */
package app.ads;

public final class StringResources {
    /**
     * Every field copies the ID of the R.string entry with exactly the same name. Renaming a field
     * breaks its callers, while renaming or removing the resource stops this line from compiling.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * Many entries end in _weldevo. These are the resource names as R.string defines them, and
     * they are matched by name.
     */
    public static final int about_title_weldevo = R.string.about_title_weldevo;
    public static final int about_txt_weldevo = R.string.about_txt_weldevo;
    /**
     * Fields are plain int IDs, not text; callers turn them into strings through a Context, as
     * AppLinks does with activity.getString.
     */
    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
    public static final int ask_to_rate_us_weldevo = R.string.ask_to_rate_us_weldevo;
    public static final int back_weldevo = R.string.back_weldevo;
    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
    public static final int cancel_weldevo = R.string.cancel_weldevo;
    public static final int cancel_upper_case_weldevo = R.string.cancel_upper_case_weldevo;
    /**
     * Because each value is an ID and not the string itself, the text behind
     * change_language_weldevo and the others can differ per locale without this class changing.
     */
    public static final int change_language_weldevo = R.string.change_language_weldevo;
    public static final int character_counter_content_description = R.string.character_counter_content_description;
    public static final int character_counter_pattern = R.string.character_counter_pattern;
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    /**
     * Field names repeat the resource name in full, however long, so searching the code for the
     * name finds the resource and its alias together.
     */
    public static final int do_you_like_this_app_and_want_to_support_us_we_will_be_grateful_give_us_5_stars_weldevo = R.string.do_you_like_this_app_and_want_to_support_us_we_will_be_grateful_give_us_5_stars_weldevo;
    public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
    public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
    public static final int facebook_weldevo = R.string.facebook_weldevo;
    /**
     * facebook_url_weldevo, google_plus_url_weldevo, twitter_url_weldevo and www_url_weldevo name
     * strings that a caller could resolve and pass to AppLinks.openUrl, which parses the text with
     * Uri.parse and shows the toast if starting the intent throws.
     */
    public static final int facebook_url_weldevo = R.string.facebook_url_weldevo;
    public static final int follow_facebook_weldevo = R.string.follow_facebook_weldevo;
    public static final int follow_g_plus_weldevo = R.string.follow_g_plus_weldevo;
    public static final int follow_twitter_weldevo = R.string.follow_twitter_weldevo;
    public static final int follow_us_caps_weldevo = R.string.follow_us_caps_weldevo;
    public static final int google_plus_weldevo = R.string.google_plus_weldevo;
    public static final int google_plus_url_weldevo = R.string.google_plus_url_weldevo;
    public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
    public static final int i_accept_privacy_policy_weldevo = R.string.i_accept_privacy_policy_weldevo;
    public static final int information_weldevo = R.string.information_weldevo;
    public static final int later_exclamation_mark_weldevo = R.string.later_exclamation_mark_weldevo;
    public static final int more_apps_weldevo = R.string.more_apps_weldevo;
    /**
     * AppLinks.openUrl resolves this ID with getResources().getString and shows the text in a
     * short toast whenever startActivity throws.
     */
    public static final int msg_browser_not_found_weldevo = R.string.msg_browser_not_found_weldevo;
    public static final int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
    public static final int no_exclamation_mark_weldevo = R.string.no_exclamation_mark_weldevo;
    public static final int no_weldevo = R.string.no_weldevo;
    /**
     * no_see_ads_that_are_less_relevant_weldevo and yes_continue_to_see_relevant_ads_weldevo are
     * separate IDs from no_weldevo and yes_weldevo, so changing the text of one leaves the other
     * untouched.
     */
    public static final int no_see_ads_that_are_less_relevant_weldevo = R.string.no_see_ads_that_are_less_relevant_weldevo;
    public static final int ok_weldevo = R.string.ok_weldevo;
    public static final int ok_upper_case_weldevo = R.string.ok_upper_case_weldevo;
    public static final int password_toggle_content_description = R.string.password_toggle_content_description;
    public static final int path_password_eye = R.string.path_password_eye;
    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
    public static final int path_password_strike_through = R.string.path_password_strike_through;
    public static final int pay_for_the_ad_free_version_weldevo = R.string.pay_for_the_ad_free_version_weldevo;
    /**
     * AppLinks.buildStoreLink reads this prefix when AdSettings.isTracking() is false; with a
     * query of "q" the resulting link is this resource's text followed directly by "q".
     */
    public static final int play_app_id_link_weldevo = R.string.play_app_id_link_weldevo;
    public static final int rate_us_caps_weldevo = R.string.rate_us_caps_weldevo;
    public static final int rate_us_weldevo = R.string.rate_us_weldevo;
    /**
     * s1 through s7 follow the same rule as the rest: each holds the ID of the R.string entry with
     * the identical name.
     */
    public static final int s1 = R.string.s1;
    public static final int s2 = R.string.s2;
    public static final int s3 = R.string.s3;
    public static final int s4 = R.string.s4;
    public static final int s5 = R.string.s5;
    public static final int s6 = R.string.s6;
    public static final int s7 = R.string.s7;
    /**
     * buildStoreLink reads this prefix instead when AdSettings.isTracking() is true, so both
     * prefixes need text that still forms a usable link once a query is appended right after it.
     */
    public static final int samsung_app_id_link_weldevo = R.string.samsung_app_id_link_weldevo;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int settings_weldevo = R.string.settings_weldevo;
    public static final int settings_upper_case_weldevo = R.string.settings_upper_case_weldevo;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static final int translation_information_content1_weldevo = R.string.translation_information_content1_weldevo;
    public static final int translation_information_content2_weldevo = R.string.translation_information_content2_weldevo;
    public static final int translation_information_title_weldevo = R.string.translation_information_title_weldevo;
    public static final int twitter_weldevo = R.string.twitter_weldevo;
    public static final int twitter_url_weldevo = R.string.twitter_url_weldevo;
    /**
     * The class does not tell labels from addresses: visit_www_weldevo, website_weldevo and
     * www_url_weldevo are all just int IDs, and a caller that sends a label's text to openUrl gets
     * whatever Uri.parse makes of it.
     */
    public static final int visit_www_weldevo = R.string.visit_www_weldevo;
    public static final int we_care_about_your_privacy_landscape_weldevo = R.string.we_care_about_your_privacy_landscape_weldevo;
    /**
     * we_care_about_your_privacy_landscape_weldevo is its own resource name, not a configuration
     * qualifier, so choosing it over we_care_about_your_privacy_weldevo is left to the caller.
     */
    public static final int we_care_about_your_privacy_weldevo = R.string.we_care_about_your_privacy_weldevo;
    public static final int website_weldevo = R.string.website_weldevo;
    public static final int www_url_weldevo = R.string.www_url_weldevo;
    public static final int yes_continue_to_see_relevant_ads_weldevo = R.string.yes_continue_to_see_relevant_ads_weldevo;
    public static final int yes_exclamation_mark_weldevo = R.string.yes_exclamation_mark_weldevo;
    public static final int yes_weldevo = R.string.yes_weldevo;
    /**
     * Adding an entry means defining the resource in R.string first and then adding a field of the
     * same name here, in the same form as the lines above.
     */
    public static final int youtube_weldevo = R.string.youtube_weldevo;

}
