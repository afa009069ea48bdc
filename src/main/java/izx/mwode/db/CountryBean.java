/*
 * Holds one place as three name strings, city, state and country, which CountryDao.getProvinceList
 * fills through the setters from the matching query columns; callers read them back through the
 * getters, and toString prints all three with null fields shown as the text null.
 */
package izx.mwode.db;

public class CountryBean {
    /**
     * A field stays null when the database column it came from is NULL.
     */
    private String city_zh;
    private String state_zh;
    private String country_zh;


    @Override
    public String toString() {
        return "CountryBean{" +
                "city_zh='" + city_zh + '\'' +
                ", state_zh='" + state_zh + '\'' +
                ", country_zh='" + country_zh + '\'' +
                '}';
    }

    public String getCity_zh() {
        return city_zh;
    }

    public void setCity_zh(String city_zh) {
        this.city_zh = city_zh;
    }

    public String getState_zh() {
        return state_zh;
    }

    public void setState_zh(String state_zh) {
        this.state_zh = state_zh;
    }

    public String getCountry_zh() {
        return country_zh;
    }

    public void setCountry_zh(String country_zh) {
        this.country_zh = country_zh;
    }
}
