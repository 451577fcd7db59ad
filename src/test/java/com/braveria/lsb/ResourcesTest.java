/*
 * Checks under Robolectric that the app's layouts, string arrays and themes still match what its
 * code expects of them. LAYOUTS pairs each layout name with id:Type entries, and TYPES turns each
 * short type name into a class name. Inflate turns a layout name into a view tree, and the first
 * test then looks up every listed id in it and checks the view's class. The second test inflates
 * particular layouts and puts BottomSheetBehavior, ConstraintSet and the DualButton control
 * through the structures their code depends on, then checks string-array lengths. The third test
 * builds light and dark contexts with Themed and checks that named colour attributes resolve to
 * colours.
 */
package com.braveria.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Each layout that an activity, fragment, dialog or control of the app inflates, with the ids that
 * its code looks up and the type that its cast or instanceof expects there.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Each row is {layout resource name, space-separated "id:Type" entries}. The name must be a
     * field of R.layout and each id a field of R.id. Otherwise getField throws the checked
     * NoSuchFieldException, which the test's catch of RuntimeException does not stop, so the whole
     * test errors instead of listing that row. Each Type must be a key of TYPES. For example,
     * "scroller:NestedScrollView" looks up R.id.scroller and expects an
     * androidx.core.widget.NestedScrollView. The splash, login and create_account rows list the
     * same ids because the second test moves constraints between their shared container.
     */
    static final String[][] LAYOUTS = {
        {"about_activity", "splashaboutscreen:View splash_version_textview:TextView"},
        {"accord_activity", "drawer_layout:DrawerLayout root_container:RelativeLayout topbar:RelativeLayout menu_button:ImageView view_settings_button:ImageView active_highlighting_button:ActiveHighlightButton searchbar:RelativeLayout search_module_button:TextView cancel_search_button:TextView search_more_button:TextView search_history_button:ImageView main_searchbox:SearchBox topbar_separator:View searchbar_secondary:RelativeLayout search_words_verses_toggle:DualButton search_tags_button:TextView search_commands_button:TextView search_options_button:TextView search_tool_content_button:TextView bottombar:LinearLayout library_button:ImageView arrow_left_button:ImageView arrow_right_button:ImageView arrow_up_button:ImageView arrow_down_button:ImageView pane_orientation_button:ImageView pane_toggle_button:ImageView bottombar_separator:View media_bar:ConstraintLayout media_toolbar_skip_back_button:ImageView media_toolbar_play_pause_button:ImageView media_toolbar_skip_forward_button:ImageView media_toolbar_seek_position:TextView media_toolbar_close_button:ImageView media_toolbar_seek_duration:TextView media_toolbar_seekbar:SeekBar media_toolbar_progress_bar:ProgressBar main_content_container:ConstraintLayout container_pane_1:ConstraintLayout pane_bar_1:ConstraintLayout toc_button_1:ImageView module_picker_1:TextView top_bar_divider_guideline:Guideline toc_button_2_top_bar:ImageView module_picker_2_top_bar:TextView pane_lock_button_top_bar:ImageView first_pane_subheader:TextView first_pane_content_view:TPaneContentView pane_divider_guideline:Guideline container_pane_2_wrapper:ConstraintLayout pane_divider_line:View pane_divider_handle_guideline:Guideline pane_divider_container:View pane_divider:View container_pane_2:ConstraintLayout pane_bar_2:ConstraintLayout toc_button_2:ImageView module_picker_2:TextView pane_lock_button:ImageView second_pane_subheader:TextView second_pane_content_view:TPaneContentView text_select_bar_float:LinearLayout text_select_bar_arrow_top:View text_select_toolbar_copy_button:Button text_select_toolbar_search_button:Button text_select_toolbar_share_button:Button text_select_toolbar_add_highlight_button:Button text_select_toolbar_clear_highlight_button_divider:View text_select_toolbar_clear_highlight_button:Button text_select_toolbar_bookmark_button:Button text_select_bar_arrow_bottom:View search_overlay:View instant_details_root_container:RelativeLayout instant_details_top_shadow:View instant_details_drag_handle:View instant_details_button_row:RelativeLayout instant_details_btn1:Button instant_details_btn2:Button instant_details_btn3:Button instant_details_btn4:Button instant_details_canvas:InstantDetailsView nav_easy_install_button:LinearLayout nav_updates_button:LinearLayout nav_sync_button:LinearLayout nav_store_button:LinearLayout nav_settings_button:LinearLayout nav_help_button:LinearLayout nav_drawer_help_text:TextView nav_about_button:LinearLayout"},
        {"activity_activity_help", "helpWebView:WebView"},
        {"alertdialogfragment", "alert_title:TextView alert_explain:TextView alert_neutral:TextView alert_negative:TextView alert_positive:TextView"},
        {"cancellable_searchbox", "cancellable_searchbox_button:TextView cancellable_searchbox_searchbox:SearchBox"},
        {"create_account", "scroller:NestedScrollView container:ConstraintLayout close_button:ImageView username_textbox_container:TextInputLayout username_textbox:TextInputEditText password_textbox_container:TextInputLayout password_textbox:TextInputEditText verify_password_textbox_container:TextInputLayout verify_password_textbox:TextInputEditText first_name_textbox_container:TextInputLayout first_name_textbox:TextInputEditText last_name_textbox_container:TextInputLayout last_name_textbox:TextInputEditText email_textbox_container:TextInputLayout email_textbox:TextInputEditText problem_message:TextView login_button:Button create_account_link:TextView skip_link:TextView login_result_container:ConstraintLayout successMsg:TextView initial_setup_text:TextView setup_progress:ProgressBar"},
        {"dual_button", "dual_button_left:TextView dual_button_right:TextView"},
        {"easy_install_fragment", "easy_install_recycler_view:EmptyRecyclerView easy_install_empty_view:TextView"},
        {"easy_install_progress_dialog", "easy_install_progress_dialog_title:TextView easy_install_progress_dialog_message:TextView easy_install_progress_dialog_current_module:TextView easy_install_progress_dialog_bar:ProgressBar easy_install_progress_dialog_spinner:ProgressBar easy_install_progress_dialog_item_number:TextView easy_install_progress_dialog_size:TextView easy_install_progress_dialog_cancel_button:Button"},
        {"easy_install_row", "easy_install_row_container:LinearLayout easy_install_row_checkbox:CheckBox easy_install_row_title:TextView easy_install_row_code:TextView easy_install_row_size:TextView"},
        {"easy_install_updates_activity", "easy_install_back_button:ImageView easy_install_title:TextView easy_install_select_all_button:ImageButton easy_install_download_button:ImageButton easy_install_searchbox:CancellableSearchBox easy_install_fragment_container:View easy_install_view_easy_install_button:RelativeLayout easy_install_easy_install_graphic:ImageView easy_install_easy_install_label:TextView easy_install_view_updates_button:RelativeLayout easy_install_updates_graphic:ImageView easy_install_updates_label:TextView"},
        {"easy_install_updates_row", "easy_install_updates_row_container:LinearLayout easy_install_updates_row_checkbox:CheckBox easy_install_updates_row_title:TextView easy_install_updates_row_current_version:TextView easy_install_updates_row_new_version:TextView easy_install_updates_row_size:TextView"},
        {"eula_dialog", "eula_topbar:RelativeLayout eula_back_button:ImageView eulaBottomBar:RelativeLayout eula_disagree_button:Button eula_agree_button:Button eulaWebView:WebView"},
        {"highlight_chooser", "close_highlight_chooser:ImageView tvHighlightChooserTitle:TextView btnDefaultPage:ImageButton highlightsToggleCategory:DualButton highlight_chooser_recents_header_container:RelativeLayout highlight_chooser_show_hide_recents:TextView highlight_chooser_clear_recents:TextView highlight_chooser_recents_gridview:GridView recentsDividerBar:View highlight_chooser_gridview:GridView highlight_chooser_progress:ProgressBar"},
        {"highlight_chooser_grid_item", "previewHighlightStyle:HighlightPreview tvHighlightStyleName:TextView"},
        {"highlight_symbol_grid_item", "imgWatermark:ImageView tvWatermarkName:TextView"},
        {"imageviewactivity", "imageViewer:SubsamplingScaleImageView"},
        {"library_fragment", "library_container:View library_back_button:ImageView library_title:TextView library_search_box:SearchBox library_scroller:NestedScrollView library_recents_container:LinearLayout library_clear_recents:TextView library_show_all_recents:TextView library_recents_recycler_view:RecyclerView library_folders_recycler_view:RecyclerView library_recycler_view:RecyclerView"},
        {"library_list_item", "containerView:ConstraintLayout library_item_graphic:ImageView library_item_dragger:ImageView library_item_title:TextView library_item_desc:TextView"},
        {"list_item_with_checkmark", "containerView:RelativeLayout item_graphic:ImageView item_checkmark:ImageView item_title:View"},
        {"list_item_with_expand_arrow", "item_text:TextView item_expand_arrow:ImageView"},
        {"login", "scroller:NestedScrollView container:ConstraintLayout close_button:ImageView username_textbox_container:TextInputLayout username_textbox:TextInputEditText password_textbox_container:TextInputLayout password_textbox:TextInputEditText verify_password_textbox_container:TextInputLayout verify_password_textbox:TextInputEditText first_name_textbox_container:TextInputLayout first_name_textbox:TextInputEditText last_name_textbox_container:TextInputLayout last_name_textbox:TextInputEditText email_textbox_container:TextInputLayout email_textbox:TextInputEditText problem_message:TextView login_button:Button create_account_link:TextView skip_link:TextView login_result_container:ConstraintLayout successMsg:TextView initial_setup_text:TextView setup_progress:ProgressBar"},
        {"module_picker", "close_mod_picker:View mod_picker_type_label:TextView mod_picker_type_toggle:DualButton mod_picker_searchbox:SearchBox mod_picker_recycler_view:RecyclerView"},
        {"plus_minus_button", "plus_minus_button_minus:View plus_minus_button_text:TextView plus_minus_button_plus:TextView"},
        {"sd_transfer_activity", "progress:ProgressBar cleanupProgress:ProgressBar tvPercentage:TextView tvBytes:TextView cancel_transfer_button:Button restart_app_button:Button"},
        {"search_history_dialog", "search_history_dialog_back:ImageView search_history_dialog_clear:TextView search_history_dialog_recycler_view:EmptyRecyclerView search_history_dialog_empty_view:TextView"},
        {"search_history_item", "search_history_item_row:ConstraintLayout search_history_item_search:TextView search_history_item_options:TextView search_history_item_delete:ConstraintLayout"},
        {"search_options", "search_options_back_button:View search_options_reset_button:View search_options_range:View search_options_range_value:TextView search_options_context:View search_options_context_value:TextView search_options_within:View search_options_within_value:TextView search_options_flex:View search_options_flex_switch:Switch"},
        {"settings_activity", "settings_back_button:ImageView settings_title:TextView settings_fragment_container:View"},
        {"settings_amplification", "amplification_settings_english:LinearLayout amplification_settings_english_value:TextView amplification_settings_greek:LinearLayout amplification_settings_greek_value:TextView amplification_settings_hebrew:LinearLayout amplification_settings_hebrew_value:TextView amplification_settings_latin:LinearLayout amplification_settings_latin_value:TextView amplification_settings_verse_reference:LinearLayout amplification_settings_verse_reference_value:TextView"},
        {"settings_copying_verses", "copying_verses_settings_include_superscripts:LinearLayout copying_verses_settings_include_superscripts_switch:Switch copying_verses_settings_include_cantillation:LinearLayout copying_verses_settings_include_cantillation_switch:Switch"},
        {"settings_display_instant_details", "instant_details_display_settings_text_size_value:TextView instant_details_display_settings_text_size_seekbar:SeekBar instant_details_display_settings_show_transliteration:LinearLayout instant_details_display_settings_show_transliteration_switch:Switch instant_details_display_settings_show_expanded_details:LinearLayout instant_details_display_settings_show_expanded_details_switch:Switch"},
        {"settings_display_text", "text_display_settings_text_font:LinearLayout text_display_settings_text_font_text:TextView text_display_settings_text_size_value:TextView text_display_settings_text_size_seekbar:SeekBar text_display_settings_leading_value:TextView text_display_settings_leading_seekbar:SeekBar text_display_settings_margin_settings:LinearLayout text_display_settings_margin_text:TextView text_display_settings_show_settings:LinearLayout text_display_settings_show_text:TextView text_display_settings_background_settings:LinearLayout text_display_settings_background_label:TextView text_display_settings_background_preview_foreground:View text_display_settings_background_text:TextView text_display_settings_text_color_settings:LinearLayout text_display_settings_text_color_label:TextView text_display_settings_text_color_preview_foreground:View text_display_settings_text_color_text:TextView text_display_settings_reference_color_settings:LinearLayout text_display_settings_reference_color_label:TextView text_display_settings_reference_color_preview_foreground:View text_display_settings_reference_color_text:TextView text_display_settings_search_hit_color_settings:LinearLayout text_display_settings_search_hit_color_label:TextView text_display_settings_search_hit_color_preview_foreground:View text_display_settings_search_hit_color_text:TextView text_display_settings_search_hit_style_bold:CheckBox text_display_settings_search_hit_style_italic:CheckBox text_display_settings_search_hit_style_underline:CheckBox text_display_settings_reference_font:LinearLayout text_display_settings_reference_font_text:TextView text_display_settings_reference_size_value:TextView text_display_settings_reference_size_seekbar:SeekBar text_display_settings_reference_style_bold:CheckBox text_display_settings_reference_style_italic:CheckBox text_display_settings_reference_style_underline:CheckBox text_display_settings_reference_omit:LinearLayout text_display_settings_reference_omit_switch:Switch text_display_settings_reference_suppress_superscript:LinearLayout text_display_settings_reference_suppress_superscript_switch:Switch text_display_settings_hide_red_letter:LinearLayout text_display_settings_hide_red_letter_switch:Switch text_display_settings_hide_superscript:LinearLayout text_display_settings_hide_superscript_switch:Switch text_display_settings_suppress_poetry:LinearLayout text_display_settings_suppress_poetry_switch:Switch text_display_settings_show_pane_bars:LinearLayout text_display_settings_show_pane_bars_switch:Switch text_display_settings_show_verse_highlights:LinearLayout text_display_settings_show_verse_highlights_switch:Switch text_display_settings_show_word_highlights:LinearLayout text_display_settings_show_word_highlights_switch:Switch"},
        {"settings_display_tool", "tool_display_settings_text_font:LinearLayout tool_display_settings_text_font_text:TextView tool_display_settings_text_size_value:TextView tool_display_settings_text_size_seekbar:SeekBar tool_display_settings_leading_value:TextView tool_display_settings_leading_seekbar:SeekBar tool_display_settings_picture_size_value:TextView tool_display_settings_picture_size_seekbar:SeekBar tool_display_settings_margin_settings:LinearLayout tool_display_settings_margin_text:TextView tool_display_settings_hypertext_text_settings:LinearLayout tool_display_settings_hypertext_text_text:TextView tool_display_settings_hypertext_alt_text_settings:LinearLayout tool_display_settings_hypertext_alt_text_text:TextView tool_display_settings_background_settings:LinearLayout tool_display_settings_background_label:TextView tool_display_settings_background_preview_foreground:View tool_display_settings_background_text:TextView tool_display_settings_text_color_settings:LinearLayout tool_display_settings_text_color_label:TextView tool_display_settings_text_color_preview_foreground:View tool_display_settings_text_color_text:TextView tool_display_settings_hyperlink_color_settings:LinearLayout tool_display_settings_hyperlink_color_label:TextView tool_display_settings_hyperlink_color_preview_foreground:View tool_display_settings_hyperlink_color_text:TextView tool_display_settings_hyperlink_style_bold:CheckBox tool_display_settings_hyperlink_style_italic:CheckBox tool_display_settings_hyperlink_style_underline:CheckBox tool_display_settings_search_hit_color_settings:LinearLayout tool_display_settings_search_hit_color_label:TextView tool_display_settings_search_hit_color_preview_foreground:View tool_display_settings_search_hit_color_text:TextView tool_display_settings_search_hit_style_bold:CheckBox tool_display_settings_search_hit_style_italic:CheckBox tool_display_settings_search_hit_style_underline:CheckBox tool_display_settings_show_pane_bars:LinearLayout tool_display_settings_show_pane_bars_switch:Switch tool_display_settings_show_word_highlights:LinearLayout tool_display_settings_show_word_highlights_switch:Switch"},
        {"settings_home", "text_display_settings:LinearLayout text_display_icon:ImageView tool_display_settings:LinearLayout tool_display_icon:ImageView instant_details_display_settings:LinearLayout instant_details_display_icon:ImageView highlight_file_settings:LinearLayout highlight_file_icon:ImageView highlight_file_text:TextView display_settings_keep_screen_on_while_reading:LinearLayout display_settings_keep_screen_on_while_reading_switch:Switch amplification_settings:LinearLayout source_texts_settings:LinearLayout copy_settings:LinearLayout sync_settings:LinearLayout storage_settings:LinearLayout account_settings:LinearLayout eula_settings:LinearLayout"},
        {"settings_source_texts", "source_texts_settings_ot:LinearLayout source_texts_settings_ot_value:TextView source_texts_settings_nt:LinearLayout source_texts_settings_nt_value:TextView source_texts_settings_keyed:LinearLayout source_texts_settings_keyed_value:TextView"},
        {"settings_storage", "storage_settings_location:LinearLayout storage_settings_location_text:TextView storage_settings_location_divider:View storage_settings_transfer_error_container:LinearLayout storage_settings_transfer_error_text:TextView storage_settings_cleanup_corrupt_transfer_button:Button cleanupCorruptionProgress:ProgressBar loading_progress_bar:ProgressBar device_storage_section:LinearLayout main_storage_label:TextView main_storage_view:StorageView main_my_app_color:View main_my_app_label:TextView main_other_apps_color:View main_other_apps_label:TextView main_free_space_color:View main_free_space_label:TextView sd_storage_section:LinearLayout sd_storage_view:StorageView sd_my_app_color:View sd_my_app_label:TextView sd_other_apps_color:View sd_other_apps_label:TextView sd_free_space_color:View sd_free_space_label:TextView"},
        {"settings_syncing", "sync_settings_sync_highlights:View sync_settings_sync_highlights_switch:Switch sync_settings_sync_bookmarks:LinearLayout sync_settings_sync_bookmarks_switch:Switch sync_settings_sync_places:LinearLayout sync_settings_sync_places_switch:Switch syncing_settings_dropbox_linked:LinearLayout syncing_settings_dropbox_linked_text:TextView syncing_settings_dropbox_linked_switch:Switch syncing_settings_dropbox_connect_note:LinearLayout syncing_settings_dropbox_sync_button:Button"},
        {"splash", "scroller:NestedScrollView container:ConstraintLayout close_button:ImageView username_textbox_container:TextInputLayout username_textbox:TextInputEditText password_textbox_container:TextInputLayout password_textbox:TextInputEditText verify_password_textbox_container:TextInputLayout verify_password_textbox:TextInputEditText first_name_textbox_container:TextInputLayout first_name_textbox:TextInputEditText last_name_textbox_container:TextInputLayout last_name_textbox:TextInputEditText email_textbox_container:TextInputLayout email_textbox:TextInputEditText problem_message:TextView login_button:Button create_account_link:TextView skip_link:TextView login_result_container:ConstraintLayout successMsg:TextView initial_setup_text:TextView setup_progress:ProgressBar"},
        {"toc_texts", "toc_root_view:FrameLayout toc_back_btn:ImageView table_of_contents_title:TextView toc_view_list:ImageView toc_go_btn:Button toc_label_1:TextView toc_separator_1:View toc_listview:ListView toc_gridview:GridView toc_label_2:TextView toc_separator_2:View toc_gridview_secondary:GridView"},
        {"toc_tools", "toc_back_btn:ImageView table_of_contents_title:TextView toc_view_grid:View toc_go_btn:Button listview:ListView"},
        {"triple_button", "triple_button_left:TextView triple_button_center:TextView triple_button_right:TextView"},
        {"tutorial_item", "tutorial_textview:TextView"},
        {"view_settings_dialog", "view_settings_window_frame:LinearLayout view_settings_arrow:View view_settings_type_title:TextView view_settings_type_toggle:DualButton view_settings_font_row:RelativeLayout view_settings_font_value:TextView view_settings_text_size_decrease:TextView view_settings_text_size_increase:TextView view_settings_leading_seekbar:SeekBar view_settings_picture_size_row:RelativeLayout view_settings_picture_size_seekbar:SeekBar view_settings_show_row:RelativeLayout view_settings_show_value:TextView view_settings_bg_color_row:RelativeLayout view_settings_bg_color_label:TextView view_settings_bg_color_value:TextView view_settings_text_color_row:RelativeLayout view_settings_text_color_label:TextView view_settings_text_color_value:TextView view_settings_dark_theme_row:RelativeLayout view_settings_dark_theme_value:TextView view_settings_all_settings_button:TextView"},
        {"webviewfragment", "webview:View"},
    };
    /**
     * Short type name to fully qualified class name, filled once by the static block below. The
     * first test resolves each value with Class.forName at check time. A class that cannot be
     * found throws the checked ClassNotFoundException and ends the test. Because the check uses
     * isInstance, a subclass of the named class also passes.
     */
    static final Map<String, String> TYPES = new HashMap<>();
    static {
        // Every view is an instance of android.view.View, so entries typed View only check that
        // the id exists somewhere in the inflated tree.
        TYPES.put("View", "android.view.View");
        // Entries such as this one name the app's own control classes, which must be on the test
        // classpath under exactly these names for Class.forName to find them.
        TYPES.put("ActiveHighlightButton", "DalveNix.ActiveHighlightButton");
        TYPES.put("Button", "android.widget.Button");
        TYPES.put("CancellableSearchBox", "DalveNix.CancellableSearchBox");
        TYPES.put("CheckBox", "android.widget.CheckBox");
        TYPES.put("ConstraintLayout", "androidx.constraintlayout.widget.ConstraintLayout");
        TYPES.put("DrawerLayout", "androidx.drawerlayout.widget.DrawerLayout");
        TYPES.put("DualButton", "DalveNix.DualButton");
        TYPES.put("EmptyRecyclerView", "DalveNix.EmptyRecyclerView");
        TYPES.put("FrameLayout", "android.widget.FrameLayout");
        TYPES.put("GridView", "android.widget.GridView");
        TYPES.put("Guideline", "androidx.constraintlayout.widget.Guideline");
        TYPES.put("HighlightPreview", "DalveNix.HighlightPreview");
        TYPES.put("ImageButton", "android.widget.ImageButton");
        TYPES.put("ImageView", "android.widget.ImageView");
        TYPES.put("InstantDetailsView", "com.braveria.accordance.InstantDetailsView");
        TYPES.put("LinearLayout", "android.widget.LinearLayout");
        TYPES.put("ListView", "android.widget.ListView");
        TYPES.put("NestedScrollView", "androidx.core.widget.NestedScrollView");
        TYPES.put("ProgressBar", "android.widget.ProgressBar");
        TYPES.put("RecyclerView", "androidx.recyclerview.widget.RecyclerView");
        TYPES.put("RelativeLayout", "android.widget.RelativeLayout");
        TYPES.put("SearchBox", "DalveNix.SearchBox");
        TYPES.put("SeekBar", "android.widget.SeekBar");
        TYPES.put("StorageView", "DalveNix.StorageView");
        TYPES.put("SubsamplingScaleImageView", "com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView");
        TYPES.put("Switch", "android.widget.Switch");
        TYPES.put("TPaneContentView", "com.braveria.accordance.ui.TPaneContentView");
        TYPES.put("TextInputEditText", "com.google.android.material.textfield.TextInputEditText");
        TYPES.put("TextInputLayout", "com.google.android.material.textfield.TextInputLayout");
        TYPES.put("TextView", "android.widget.TextView");
        TYPES.put("WebView", "android.webkit.WebView");
    }

    /**
     * Builds a context whose resources are chosen for forced night or day mode, with AppTheme
     * applied, so theme attributes resolve as they would on a device in that mode. The
     * configuration is copied first, so the application's own configuration object is left as it
     * was.
     */
    static Context Themed(boolean night) {
        Context app = RuntimeEnvironment.getApplication();
        Configuration conf = new Configuration(app.getResources().getConfiguration());
        // The mask clears only the night bits and keeps the UI type bits. For example, TYPE_NORMAL
        // | UI_MODE_NIGHT_NO with night true becomes TYPE_NORMAL | UI_MODE_NIGHT_YES. ORing in the
        // new bits without clearing would leave both night flags set.
        conf.uiMode = (conf.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (night ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        // The configuration context comes first so that resource lookups use the night qualifier.
        // The theme wrapper then layers AppTheme over those resources, so ?attr references resolve
        // against the chosen mode.
        return new ContextThemeWrapper(app.createConfigurationContext(conf), R.style.AppTheme);
    }

    // Inflated inside one of the app's activities, whose onCreate makes it the UI context, as on a device.
    static Context InActivity() {
        // setup() takes the activity through its creation lifecycle before get() returns it. Views
        // inflated with it therefore see the activity's theme and resources. Each call builds a
        // new activity, and each inflation test makes one call and reuses it.
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    /**
     * Returns the root of the inflated layout, or, for a merge layout, the RelativeLayout host
     * that holds its children. Either way, findViewById on the result reaches every id the layout
     * declares. Reflection errors surface as checked exceptions, while inflation errors surface as
     * runtime exceptions, which the first test catches per layout.
     */
    static View Inflate(Context ctx, String name) throws Exception {
        // getInt(null) reads the static int field of the generated R.layout class, so a name that
        // is not a layout resource throws NoSuchFieldException here.
        int layoutId = R.layout.class.getField(name).getInt(null);
        XmlResourceParser parser = ctx.getResources().getLayout(layoutId);
        // Skips START_DOCUMENT and any leading events until the parser sits on the layout's root
        // element, whose tag name is read next.
        while (parser.next() != XmlPullParser.START_TAG) { }
        // LayoutInflater rejects a merge root unless it is given a parent and attachToRoot is
        // true, so the tag decides how the layout is inflated below.
        boolean isMerge = parser.getName().equals("merge");
        // This parser served only to peek at the root tag. LayoutInflater opens its own parser
        // from the layout id, so this one is closed before inflating.
        parser.close();
        // A control's merge layout goes into the control itself, as View.inflate(ctx, id, this) does.
        ViewGroup parent = new RelativeLayout(ctx);
        // With attach true, inflate returns the parent itself with the merged children added to
        // it. With attach false, it returns the layout's own root, unattached.
        return isMerge ? LayoutInflater.from(ctx).inflate(layoutId, parent, true)
                : LayoutInflater.from(ctx).inflate(layoutId, parent, false);
    }

    /**
     * Collects every missing id or wrong type across all layouts into one report instead of
     * stopping at the first, so a single run lists them all.
     */
    @Test
    public void eachLayoutInflatesWithTheViewsItsCodeLooksUp() throws Exception {
        // One activity context serves as the inflation context for every layout in the table.
        Context ctx = InActivity();
        // Each line has the form "layout: exception", "layout/id: missing" or "layout/id: actual
        // class name".
        StringBuilder faults = new StringBuilder();
        for (String[] layout : LAYOUTS) {
            View root;
            // InflateException is a RuntimeException, so a layout that fails to inflate is
            // recorded with its exception. The continue then skips that layout's id checks, which
            // would have no tree to search.
            try {
                root = Inflate(ctx, layout[0]);
            } catch (RuntimeException e) {
                faults.append(layout[0]).append(": ").append(e).append('\n');
                continue;
            }
            // The isEmpty guard below is needed because split keeps empty strings between adjacent
            // spaces. For example, "a:View  b:View" splits into "a:View", "", "b:View"; only
            // trailing empty strings are dropped.
            for (String entry : layout[1].split(" ")) {
                if (entry.isEmpty()) continue;
                // Each entry holds exactly one colon. Element 0 is the R.id field name and element
                // 1 is the TYPES key.
                String[] idAndType = entry.split(":");
                // findViewById checks the root and then all of its descendants and returns the
                // first match. For merge layouts the root is the RelativeLayout host from Inflate.
                View v = root.findViewById(R.id.class.getField(idAndType[0]).getInt(null));
                // A view that is absent is recorded as "missing". A view of the wrong class is
                // recorded with its actual class, for example "accord_activity/drawer_layout:
                // android.widget.FrameLayout". When the type name is not in TYPES, TYPES.get
                // returns null, which Class.forName rejects.
                if (v == null || !Class.forName(TYPES.get(idAndType[1])).isInstance(v))
                    faults.append(layout[0]).append('/').append(idAndType[0]).append(": ")
                            .append(v == null ? "missing" : v.getClass().getName()).append('\n');
            }
        }
        // Comparing against the empty string makes a failure message show the full collected list,
        // not just a count.
        assertEquals("", faults.toString());
    }

    /**
     * Each block drives one structure through the same library call or index the app's code uses,
     * so a layout or resource change that breaks that use fails here.
     */
    @Test
    public void layoutsMeetTheRulesTheirCodeRelies() throws Exception {
        Context ctx = InActivity();
        // AccordActivity.onCreate: the instant details sheet carries a BottomSheetBehavior.
        View main = Inflate(ctx, "accord_activity");
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // come from a CoordinatorLayout and carry a BottomSheetBehavior. That makes the sheet's
        // placement in the layout part of what is checked.
        BottomSheetBehavior.from(main.findViewById(R.id.instant_details_root_container))
                .setState(BottomSheetBehavior.STATE_HIDDEN);
        // SplashActivity clones the three screens into constraint sets over one container.
        ConstraintLayout splash = Inflate(ctx, "splash").findViewById(R.id.container);
        // ConstraintSet.clone throws a RuntimeException when a child of the cloned layout has no
        // id. Every view directly inside each of the three containers therefore needs an id.
        ConstraintSet create = new ConstraintSet();
        create.clone((ConstraintLayout) Inflate(ctx, "create_account").findViewById(R.id.container));
        // This clone is discarded; it only checks that the login container can be cloned without
        // that exception.
        new ConstraintSet().clone((ConstraintLayout) Inflate(ctx, "login").findViewById(R.id.container));
        // applyTo copies the cloned constraints and child visibilities onto splash's container,
        // matching children by id. The next assertion therefore passes only if create_account
        // shows its email field and splash has a child with that id.
        create.applyTo(splash);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.email_textbox_container).getVisibility());
        // DualButton reads its attributes by index: index 1 is the left button's text.
        View toggle = Inflate(ctx, "highlight_chooser").findViewById(R.id.highlightsToggleCategory);
        // getText returns a CharSequence, which may be styled, so it is converted to String before
        // the comparison with the plain literal.
        assertEquals("Styles", ((TextView) toggle.findViewById(R.id.dual_button_left)).getText().toString());
        // The settings code indexes these arrays by fVerseDisplay - 1, SettingsPageMargin and SettingsAppTheme.
        assertEquals(6, ctx.getResources().getStringArray(R.array.settings_text_display_show).length);
        // Three entries cover indexes 0, 1 and 2, so each setting value must stay within 0 to 2
        // when used as an index.
        assertEquals(3, ctx.getResources().getStringArray(R.array.settings_page_margin).length);
        assertEquals(3, ctx.getResources().getStringArray(R.array.settings_themes).length);
    }

    /**
     * Both day and night must define every listed attribute as a colour, and the main content text
     * colour must differ between them.
     */
    @Test
    public void lightAndDarkThemesDefineTheColoursTheCodeResolves() {
        // The attributes checked are those the app resolves from its theme at run time. Adding one
        // here requires it to be defined in both modes.
        int[] attrs = {R.attr.appBarColor, R.attr.appBarIconColor, R.attr.appBarIconDisabledColor,
                R.attr.contentRedTextColor, R.attr.contentTextColor, R.attr.dialogBgColor,
                R.attr.messageBgColor, R.attr.themeAccentColor, R.attr.themeAccentTextColor};
        // Holds the resolved contentTextColor ARGB value for each mode: index 0 is day, index 1 is
        // night.
        int[] text = new int[2];
        // night 0 builds the day context and night 1 the night context, so the loop index also
        // serves as the slot in text.
        for (int night = 0; night < 2; night++) {
            Context ctx = Themed(night == 1);
            for (int attr : attrs) {
                TypedValue tv = new TypedValue();
                // resolveAttribute returns false when the theme defines no value for the
                // attribute. Passing true follows references, such as @color resources, through to
                // their final value.
                assertTrue(ctx.getTheme().resolveAttribute(attr, tv, true));
                // After references are followed, a colour-state-list file resolves to its file
                // path rather than a colour int, so only plain colours pass this type range check.
                assertTrue(tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT);
                // For colour types, tv.data holds the packed ARGB integer, which is what the two
                // modes are compared on.
                if (attr == R.attr.contentTextColor) text[night] = tv.data;
            }
        }
        // Fails when day and night resolve contentTextColor to the same ARGB value. The other
        // attributes only need to exist as colours in both modes.
        assertNotEquals(text[0], text[1]);
    }
}
