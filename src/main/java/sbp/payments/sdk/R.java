package sbp.payments.sdk;

public final class R {

    public static final class color {
        public static final int sbp_background   = 0x7f060785;
        public static final int sbp_black        = 0x7f060786;
        public static final int sbp_dialog_background = 0x7f060787;
        public static final int sbp_frame        = 0x7f060788;
        public static final int sbp_hint         = 0x7f060789;

        private color() {}
    }

    public static final class dimen {
        public static final int sbp_corner_radius        = 0x7f070370;
        public static final int sbp_dialog_corner_radius = 0x7f070371;
        public static final int sbp_logo_radius         = 0x7f070372;
        public static final int sbp_logo_size         = 0x7f070373;

        private dimen() {}
    }

    public static final class drawable {
        public static final int ic_sbp_arrow_down       = 0x7f08012d;
        public static final int img_sbp_logo            = 0x7f080146;
        public static final int sbp_dialog_background   = 0x7f0801b7;
        public static final int sbp_item_background     = 0x7f0801b8;
        public static final int sbp_search_background   = 0x7f0801b9;

        private drawable() {}
    }

    public static final class font {
        public static final int roboto_regular = 0x7f090000;

        private font() {}
    }

    public static final class id {
        public static final int bankName     = 0x7f0a00b7;
        public static final int banks        = 0x7f0a00b8;
        public static final int buttonClose  = 0x7f0a0153;
        public static final int fragment     = 0x7f0a02d9;
        public static final int logo         = 0x7f0a0380;
        public static final int no_banks     = 0x7f0a045e;
        public static final int progressBar  = 0x7f0a0501;
        public static final int search       = 0x7f0a056a;
        public static final int title        = 0x7f0a063f;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_bank_list    = 0x7f0d006e;
        public static final int fragment_bank_list = 0x7f0d007e;
        public static final int item_bank          = 0x7f0d00f6;

        private layout() {}
    }

    public static final class string {
        public static final int sbp_cb_button_down      = 0x7f130337;
        public static final int sbp_cd_logo             = 0x7f130338;
        public static final int sbp_dialog_title        = 0x7f13033a;
        public static final int sbp_error_title         = 0x7f13033b;
        public static final int sbp_no_banks            = 0x7f13033c;
        public static final int sbp_not_resolved        = 0x7f13033d;
        public static final int sbp_qr_dialog_title     = 0x7f13033e;
        public static final int sbp_search_hint         = 0x7f13033f;
        public static final int sbp_sub_dialog_title    = 0x7f130340;

        private string() {}
    }

    public static final class style {
        public static final int Sbp_BottomSheet                     = 0x7f140194;
        public static final int Sbp_TextAppearance_Bank             = 0x7f140195;
        public static final int Sbp_TextAppearance_NoBanks          = 0x7f140196;
        public static final int Sbp_TextAppearance_Search           = 0x7f140197;
        public static final int Sbp_TextAppearance_Title            = 0x7f140198;
        public static final int ShapeAppearance_App_LargeComponent   = 0x7f140199;
        public static final int ThemeOverlay_Sbp_BottomSheetDialog  = 0x7f140343;

        private style() {}
    }

    private R() {}
}
