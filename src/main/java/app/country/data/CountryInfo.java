/*
 * A serializable bean for one country that also serves as a row of a PinnedListView. It holds
 * English and Chinese names, a code, a number and a first letter, and the list reads isShowHeader
 * and getHeaderText, which return first and firstLetter.
 */
package app.country.data;

import com.calvatro.bizs.user.data.widget.indexable.PinnedListView;

import java.io.Serializable;

public class CountryInfo implements Serializable, PinnedListView.PinnedItem {

    /**
     * Fixed, so serialized instances stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 4033000333897096865L;
    private String enName;/* 英文名称*/
    private String chName;/* 中文名称 */
    private String countryCode;
    private String firstLetter;
    private String countryNum;/* 国家编码 */
    /**
     * Set by whoever builds the list; nothing in this class derives it from firstLetter, so a
     * header appears only where a caller sets it.
     */
    private boolean first;/* 头部展示 */

    @Override
    public boolean isShowHeader() {
        return first;
    }

    @Override
    public String getHeaderText() {
        return firstLetter;
    }

    public String getChName() {
        return chName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryNum() {
        return countryNum;
    }

    public String getEnName() {
        return enName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public boolean isFirst() {
        return first;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryNum(String countryNum) {
        this.countryNum = countryNum;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

}
