// Stand-in for the i-mobile SDK's icon parameters: the count and size that the stand-in lays out.
package jp.co.imobile.sdkads.android;

public class ImobileIconParams {

    int iconNumber = 1;
    int iconSize = 57;

    public void setIconNumber(int iconNumber) {
        this.iconNumber = iconNumber;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public void setIconTitleEnable(boolean enable) {
    }

    public void setIconTitleFontColor(String color) {
    }
}
