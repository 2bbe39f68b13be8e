package com.dorlenia.baseplayer;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f06008b;
        public static final int purple_200 = 0x7f06030b;
        public static final int purple_500 = 0x7f06030c;
        public static final int purple_700 = 0x7f06030d;
        public static final int teal_200 = 0x7f06032b;
        public static final int teal_700 = 0x7f06032c;
        public static final int white = 0x7f060360;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f1100c6;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Zplusandroid = 0x7f1201f0;

        private style() {
        }
    }
}
