package net.zalsabex.multipletextview.library;

public final class R {
    public static final class attr {
        /**
         * =============view属性=============
         */
        public static final int textColor=0x7f01007e;
        public static final int textSize=0x7f01007f;
        public static final int textWordMargin=0x7f010080;
        public static final int textLineMargin=0x7f010081;
        public static final int textBackground=0x7f010082;
        public static final int textPaddingLeft=0x7f010083;
        public static final int textPaddingRight=0x7f010084;
        public static final int textPaddingTop=0x7f010085;
        public static final int textPaddingBottom=0x7f010086;
        public static final int overspread=0x7f010087;
        public static final int columnNum=0x7f010088;

    }
    public static final class styleable {
        public static final int[] MultipleTextViewGroup={
                //    textColor      textSize   textWordMargin    textLineMargin
                0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081,
                //      textBackground       textPaddingLeft     textPaddingRight     textPaddingTop     textPaddingBottom  overspread         columnNum
                0x7f010082, 0x7f010083,0x7f010084,0x7f010085,0x7f010086,0x7f010087,0x7f010088
        };
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#textColor}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_textColor =0;
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#textSize}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_textSize =1;
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#textWordMargin}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_textWordMargin =2;
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#textLineMargin}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_textLineMargin =3;
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#textBackground}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_textBackground =4;
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#textPaddingLeft}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_textPaddingLeft =5;
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#textPaddingRight}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_textPaddingRight =6;
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#textPaddingTop}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_textPaddingTop =7;
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#textPaddingBottom}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_textPaddingBottom =8;
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#overspread}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_overspread=9;
        /**
         * <p>This symbol is the offset where the {@link net.zalsabex.multipletextview.library.R.attr#columnNum}
         * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
         */
        public static final int MultipleTextViewGroup_columnNum=10;
    }
    public static final class string {
        public static final int app_name=0x7f060152;

    }
}
