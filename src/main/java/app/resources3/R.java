package app.resources3;

/**
 * The app's resource ids under the R-style names the code of this package uses; each field is
 * the {@code com.valnetra.sports.R} entry of the same name.
 */
public final class R {

    private R() {
    }

    /** Ids of type color. */
    public static final class color {
        private color() {
        }
        public static final int skin_67B6FF_0238E0 = com.valnetra.sports.R.color.skin_67B6FF_0238E0;
        public static final int skin_748298_99ffffff = com.valnetra.sports.R.color.skin_748298_99ffffff;
        public static final int skin_9BA7BD_67B6FF = com.valnetra.sports.R.color.skin_9BA7BD_67B6FF;
        public static final int white = com.valnetra.sports.R.color.white;
    }

    /** Ids of type dimen. */
    public static final class dimen {
        private dimen() {
        }
        public static final int dp_14 = com.valnetra.sports.R.dimen.dp_14;
    }

    /** Ids of type drawable. */
    public static final class drawable {
        private drawable() {
        }
        public static final int jc_bg_air_plane = com.valnetra.sports.R.drawable.jc_bg_air_plane;
        public static final int jc_bg_match_empty_state = com.valnetra.sports.R.drawable.jc_bg_match_empty_state;
        public static final int jc_bg_match_error_column = com.valnetra.sports.R.drawable.jc_bg_match_error_column;
        public static final int jc_bg_match_error_icon = com.valnetra.sports.R.drawable.jc_bg_match_error_icon;
        public static final int jc_bg_match_library_header = com.valnetra.sports.R.drawable.jc_bg_match_library_header;
        public static final int jc_bg_match_library_selected = com.valnetra.sports.R.drawable.jc_bg_match_library_selected;
        public static final int jc_bg_match_library_unselected = com.valnetra.sports.R.drawable.jc_bg_match_library_unselected;
        public static final int jc_ic_error = com.valnetra.sports.R.drawable.jc_ic_error;
        public static final int jc_ic_expand_down = com.valnetra.sports.R.drawable.jc_ic_expand_down;
        public static final int jc_ic_expand_up = com.valnetra.sports.R.drawable.jc_ic_expand_up;
    }

    /** Ids of type id. */
    public static final class id {
        private id() {
        }
        public static final int add_passport = com.valnetra.sports.R.id.add_passport;
        public static final int btn_import_footbal_replay = com.valnetra.sports.R.id.btn_import_footbal_replay;
        public static final int btn_more_teams = com.valnetra.sports.R.id.btn_more_teams;
        public static final int btn_nfc_type1 = com.valnetra.sports.R.id.btn_nfc_type1;
        public static final int btn_nfc_type3 = com.valnetra.sports.R.id.btn_nfc_type3;
        public static final int btn_scanner = com.valnetra.sports.R.id.btn_scanner;
        public static final int btn_scanner_basketball = com.valnetra.sports.R.id.btn_scanner_basketball;
        public static final int btn_score_finder = com.valnetra.sports.R.id.btn_score_finder;
        public static final int drag_prompt = com.valnetra.sports.R.id.drag_prompt;
        public static final int error_placeholder = com.valnetra.sports.R.id.error_placeholder;
        public static final int event = com.valnetra.sports.R.id.event;
        public static final int follow = com.valnetra.sports.R.id.follow;
        public static final int gv_first = com.valnetra.sports.R.id.gv_first;
        public static final int gv_second = com.valnetra.sports.R.id.gv_second;
        public static final int iv_expand = com.valnetra.sports.R.id.iv_expand;
        public static final int iv_rightIB = com.valnetra.sports.R.id.iv_rightIB;
        public static final int iv_right_top = com.valnetra.sports.R.id.iv_right_top;
        public static final int layout_follow_match = com.valnetra.sports.R.id.layout_follow_match;
        public static final int lib_follow = com.valnetra.sports.R.id.lib_follow;
        public static final int library_notice = com.valnetra.sports.R.id.library_notice;
        public static final int ll_up_down = com.valnetra.sports.R.id.ll_up_down;
        public static final int login_image = com.valnetra.sports.R.id.login_image;
        public static final int lv_group = com.valnetra.sports.R.id.lv_group;
        public static final int my_recycler = com.valnetra.sports.R.id.my_recycler;
        public static final int near = com.valnetra.sports.R.id.near;
        public static final int placeholder = com.valnetra.sports.R.id.placeholder;
        public static final int player_setting = com.valnetra.sports.R.id.player_setting;
        public static final int rl_login_prompt = com.valnetra.sports.R.id.rl_login_prompt;
        public static final int rl_user = com.valnetra.sports.R.id.rl_user;
        public static final int secondary_tab = com.valnetra.sports.R.id.secondary_tab;
        public static final int tab_normal_mode = com.valnetra.sports.R.id.tab_normal_mode;
        public static final int tab_selector = com.valnetra.sports.R.id.tab_selector;
        public static final int tcare_mode = com.valnetra.sports.R.id.tcare_mode;
        public static final int title_bar = com.valnetra.sports.R.id.title_bar;
        public static final int tv_done = com.valnetra.sports.R.id.tv_done;
        public static final int upBtn = com.valnetra.sports.R.id.upBtn;
        public static final int upBtn2 = com.valnetra.sports.R.id.upBtn2;
    }

    /** Ids of type layout. */
    public static final class layout {
        private layout() {
        }
        public static final int jc_fragment_match_library = com.valnetra.sports.R.layout.jc_fragment_match_library;
        public static final int jc_layout_match_library_group_header = com.valnetra.sports.R.layout.jc_layout_match_library_group_header;
        public static final int jc_layout_match_library_header = com.valnetra.sports.R.layout.jc_layout_match_library_header;
    }
}
