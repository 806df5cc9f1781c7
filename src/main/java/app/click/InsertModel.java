/*
 * Mutable holder for three strings: a rule, the content that goes with it and a color value, each
 * with a getter and setter. Nothing checks the values, so any of them may be null.
 */
package app.click;

public class InsertModel {
    private String insertRule;//要插入的规则
    private String insertContent;//要替换的内容
    private String insertColor;//要替换内容的色值

    /**
     * Stores the three arguments as given; strings are immutable, so sharing the caller's
     * references cannot change these fields behind the object's back.
     */
    public InsertModel(String insertRule, String insertContent, String insertColor) {
        this.insertRule = insertRule;
        this.insertContent = insertContent;
        this.insertColor = insertColor;
    }

    public String getInsertColor() {
        return insertColor;
    }

    public String getInsertContent() {
        return insertContent;
    }

    public String getInsertRule() {
        return insertRule;
    }

    public void setInsertColor(String insertColor) {
        this.insertColor = insertColor;
    }

    public void setInsertContent(String insertContent) {
        this.insertContent = insertContent;
    }

    public void setInsertRule(String insertRule) {
        this.insertRule = insertRule;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, for example insertRule='null'.
        return "InsertModel{" +
                "insertRule='" + insertRule + '\'' +
                ", insertContent='" + insertContent + '\'' +
                ", insertColor='" + insertColor + '\'' +
                '}';
    }
}
