package com.huawei.hms.dtm.core;

public final class R {

    private R() {}

    public static final class id {
        private id() {}

        public static final int dtm_visual_control_button_id = 2131362003;

        public static final int view_tree_id = 2131362707;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int dtm_visual_control_button = 2131689472;
    }

    public static final class string {
        private string() {}

        public static final int dtm_visual_dialog_button_cancel = 2131886225;
        public static final int dtm_visual_dialog_button_confirm = 2131886226;
        public static final int dtm_visual_dialog_message = 2131886227;
        public static final int dtm_visual_toast_connect_failed = 2131886228;
        public static final int dtm_visual_toast_disconnect = 2131886229;
    }
}
