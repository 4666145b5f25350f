// Stand-in for SimplifySpan 1.x's SpecialTextUnit (com.github.iwgang:simplifyspan), not served by any registry.
package cn.iwgang.simplifyspan.unit;

/**
 * A piece of text with its own colour, and tappable when it has a clickable unit.
 */
public class SpecialTextUnit {
    private final String text;
    private SpecialClickableUnit specialClickableUnit;
    private int textColor;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit setSpecialClickableUnit(SpecialClickableUnit specialClickableUnit) {
        this.specialClickableUnit = specialClickableUnit;
        return this;
    }

    public SpecialTextUnit setSpecialTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public String getText() {
        return text;
    }

    public SpecialClickableUnit getSpecialClickableUnit() {
        return specialClickableUnit;
    }

    public int getTextColor() {
        return textColor;
    }
}
