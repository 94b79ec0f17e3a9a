package com.selrenor.worldfootball;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_in2=0x7f040001;
    }
    public static final class array {
        public static final int difficulties=0x7f070001;
        public static final int nations=0x7f070000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ads=0x7f020000;
        public static final int back_focus=0x7f020001;
        public static final int back_press=0x7f020002;
        public static final int back_sima=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int button_back=0x7f020005;
        public static final int button_exit=0x7f020006;
        public static final int button_play=0x7f020007;
        public static final int button_save=0x7f020008;
        public static final int button_settings=0x7f020009;
        public static final int exit=0x7f02000a;
        public static final int exit_focus=0x7f02000b;
        public static final int exit_press=0x7f02000c;
        public static final int exit_sima=0x7f02000d;
        public static final int hockey=0x7f02000e;
        public static final int ic_menu_goto=0x7f02000f;
        public static final int icon=0x7f020010;
        public static final int icon_big=0x7f020011;
        public static final int icon_wall=0x7f020012;
        public static final int play=0x7f020013;
        public static final int play_focus=0x7f020014;
        public static final int play_press=0x7f020015;
        public static final int play_sima=0x7f020016;
        public static final int player1=0x7f020017;
        public static final int player2=0x7f020018;
        public static final int promoend=0x7f020019;
        public static final int promohockey=0x7f02001a;
        public static final int promoworld=0x7f02001b;
        public static final int save=0x7f02001c;
        public static final int save_focus=0x7f02001d;
        public static final int save_press=0x7f02001e;
        public static final int save_sima=0x7f02001f;
        public static final int screen=0x7f020020;
        public static final int select=0x7f020021;
        public static final int settings=0x7f020022;
        public static final int settings_focus=0x7f020023;
        public static final int settings_press=0x7f020024;
        public static final int settings_sima=0x7f020025;
        public static final int soundsoff=0x7f020026;
        public static final int soundson=0x7f020027;
        public static final int vibrateoff=0x7f020028;
        public static final int vibrateon=0x7f020029;
        public static final int widget_bg=0x7f02002a;
        public static final int widget_bg_normal=0x7f02002b;
        public static final int widget_bg_pressed=0x7f02002c;
        public static final int widget_bg_selected=0x7f02002d;
    }
    public static final class id {
        public static final int Button1=0x7f090008;
        public static final int Button2=0x7f090009;
        public static final int adView=0x7f090015;
        public static final int b10=0x7f09000a;
        public static final int b20=0x7f09000b;
        public static final int bexit=0x7f090011;
        public static final int bset=0x7f090010;
        public static final int button1=0x7f090003;
        public static final int end=0x7f09000f;
        public static final int hockey=0x7f09000e;
        public static final int ilikefootball=0x7f090005;
        public static final int imageView1=0x7f090016;
        public static final int layoutdiag=0x7f090006;
        public static final int linearLayout1=0x7f09000c;
        public static final int multi=0x7f090012;
        public static final int promo=0x7f09001d;
        public static final int rate=0x7f090004;
        public static final int rate2=0x7f090007;
        public static final int relativeLayout1=0x7f090000;
        public static final int save=0x7f090019;
        public static final int sounds=0x7f090018;
        public static final int spinner1=0x7f090013;
        public static final int spinner2=0x7f090014;
        public static final int splash=0x7f09001a;
        public static final int textView1=0x7f090001;
        public static final int textView2=0x7f090002;
        public static final int vibrate=0x7f090017;
        public static final int widget_button=0x7f09001b;
        public static final int world=0x7f09000d;
        public static final int xmllayoutexample_rendersurfaceview=0x7f09001c;
    }
    public static final class layout {
        public static final int dialog=0x7f030000;
        public static final int dialog3=0x7f030001;
        public static final int main=0x7f030002;
        public static final int menu=0x7f030003;
        public static final int optionsmenu=0x7f030004;
        public static final int splash=0x7f030005;
        public static final int widget=0x7f030006;
        public static final int xmllayoutexample=0x7f030007;
    }
    public static final class menu {
        public static final int menu_main=0x7f080000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int bokeh=0x7f060004;
        public static final int bokeh_desc=0x7f060005;
        public static final int difficulty=0x7f060002;
        public static final int edit3=0x7f060006;
        public static final int nation=0x7f060001;
        public static final int wallpapers=0x7f060003;
    }
    public static final class xml {
        public static final int bokeh=0x7f050000;
        public static final int hello_widget_provider=0x7f050001;
    }
}
