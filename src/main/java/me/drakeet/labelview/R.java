package me.drakeet.labelview;

public final class R {
    public static final class attr {
        public static final int bottomText = 2130772499;
        public static final int bottomTextAppearance = 2130772503;
        public static final int leftText = 2130772496;
        public static final int leftTextAppearance = 2130772500;
        public static final int rightText = 2130772497;
        public static final int rightTextAppearance = 2130772501;
        public static final int topText = 2130772498;
        public static final int topTextAppearance = 2130772502;
    }
    public static final class styleable {
        public static final int[] LabelView = { 2130772496, 2130772497, 2130772498, 2130772499, 2130772500, 2130772501, 2130772502, 2130772503 };
        public static final int LabelView_bottomText = 3;
        public static final int LabelView_bottomTextAppearance = 7;
        public static final int LabelView_leftText = 0;
        public static final int LabelView_leftTextAppearance = 4;
        public static final int LabelView_rightText = 1;
        public static final int LabelView_rightTextAppearance = 5;
        public static final int LabelView_topText = 2;
        public static final int LabelView_topTextAppearance = 6;
    }
}
