package com.torvanex.game.lshf.uc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int text=0x7f010000;
        public static final int textColor=0x7f010001;
        public static final int textSize=0x7f010002;
    }
    public static final class color {
        public static final int DarkSlateGray=0x7f05000a;
        public static final int OrangeRed=0x7f050007;
        public static final int SlateGray=0x7f050008;
        public static final int bisque=0x7f050004;
        public static final int black=0x7f050000;
        public static final int blue=0x7f050002;
        public static final int dimgray=0x7f050009;
        public static final int gray=0x7f050005;
        public static final int red=0x7f050003;
        public static final int trans_Black=0x7f050006;
        public static final int white=0x7f050001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int backEdit=0x7f080003;
        public static final int editText=0x7f080002;
        public static final int yoyo_mail=0x7f080001;
        public static final int yoyo_main=0x7f080000;
    }
    public static final class layout {
        public static final int mainyoyo=0x7f030000;
        public static final int text_feild_edit=0x7f030001;
    }
    public static final class raw {
        public static final int kit=0x7f040000;
        public static final int lost=0x7f040001;
        public static final int music=0x7f040002;
        public static final int succese=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class style {
        public static final int DialogFlow=0x7f070000;
    }
    public static final class styleable {
        public static final int[] Gallery1={
            android.R.attr.galleryItemBackground
        };
        public static final int Gallery1_android_galleryItemBackground=0;
        public static final int[] LabelView={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int LabelView_text=0;
        public static final int LabelView_textColor=1;
        public static final int LabelView_textSize=2;
        public static final int[] TogglePrefAttrs={
            0x01010094
        };
        public static final int TogglePrefAttrs_android_preferenceLayoutChild=0;
    }
}
