package com.ellalix.popsticle;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int blank_stick=0x7f020000;
        public static final int blank_stick2=0x7f020001;
        public static final int blank_stick3=0x7f020002;
        public static final int blank_stick_selected=0x7f020003;
        public static final int blank_stick_selected2=0x7f020004;
        public static final int blank_stick_selected3=0x7f020005;
        public static final int class_back_edit0=0x7f020006;
        public static final int class_name_back_edit0=0x7f020007;
        public static final int classroom=0x7f020008;
        public static final int desk=0x7f020009;
        public static final int ic_hd=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int ic_popstickle=0x7f02000c;
        public static final int img=0x7f02000d;
        public static final int mt_mug=0x7f02000e;
        public static final int mt_mug2=0x7f02000f;
        public static final int mug=0x7f020010;
        public static final int mug2=0x7f020011;
        public static final int name_back=0x7f020012;
        public static final int name_stick_edit0=0x7f020013;
        public static final int paper=0x7f020014;
        public static final int paper_l=0x7f020015;
        public static final int pencil=0x7f020016;
        public static final int popsticle_open_page=0x7f020017;
        public static final int reset=0x7f020018;
        public static final int school=0x7f020019;
        public static final int schoolhallway=0x7f02001a;
        public static final int stick_row=0x7f02001b;
        public static final int stick_row2=0x7f02001c;
        public static final int wolff_softwares_b2=0x7f02001d;
        public static final int wood=0x7f02001e;
    }
    public static final class id {
        public static final int ClassNameLabel=0x7f06000f;
        public static final int absentButton=0x7f060007;
        public static final int ad=0x7f060000;
        public static final int adViewXml=0x7f060001;
        public static final int classListView=0x7f06001e;
        public static final int classNameET=0x7f060010;
        public static final int classNameTextView=0x7f060002;
        public static final int deleteButton=0x7f060015;
        public static final int deleteClassButton=0x7f06001b;
        public static final int doneButton=0x7f060014;
        public static final int drawButton=0x7f060005;
        public static final int editClassButton=0x7f06001c;
        public static final int existingClassButton=0x7f06000b;
        public static final int importButton=0x7f060017;
        public static final int mainLayout=0x7f060008;
        public static final int maininclude1=0x7f060009;
        public static final int manualEntryButton=0x7f060018;
        public static final int manualNameXml=0x7f06000d;
        public static final int manualnameentryinclude1=0x7f06000e;
        public static final int newClassButton=0x7f06000c;
        public static final int newStudentTable=0x7f060016;
        public static final int openClassButton=0x7f06001d;
        public static final int pop_splash=0x7f060019;
        public static final int resetButton=0x7f060006;
        public static final int selectclassinclude1=0x7f06001a;
        public static final int statsTextView=0x7f060004;
        public static final int studentDrawnTextView=0x7f060003;
        public static final int studentLabel=0x7f060011;
        public static final int studentNameButton=0x7f060013;
        public static final int studentNameET=0x7f060012;
        public static final int title=0x7f06000a;
    }
    public static final class layout {
        public static final int ad_mob=0x7f030000;
        public static final int drawing=0x7f030001;
        public static final int main=0x7f030002;
        public static final int manual_name_entry=0x7f030003;
        public static final int newclass1=0x7f030004;
        public static final int pop_splash=0x7f030005;
        public static final int row=0x7f030006;
        public static final int select_class=0x7f030007;
        public static final int wolff_splash=0x7f030008;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
