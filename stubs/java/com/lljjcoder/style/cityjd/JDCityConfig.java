/* Stand-in for CityPicker's JDCityConfig (com.lljjcoder, library not served): what the picker shows and which province, city and district it opens at (names; null for none). */
package com.lljjcoder.style.cityjd;

public class JDCityConfig {
    public enum ShowType {
        PRO_CITY_DIS
    }

    private final ShowType showType;
    private final String province;
    private final String city;
    private final String district;

    private JDCityConfig(Builder builder) {
        showType = builder.showType;
        province = builder.province;
        city = builder.city;
        district = builder.district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public static class Builder {
        private ShowType showType = ShowType.PRO_CITY_DIS;
        private String province;
        private String city;
        private String district;

        public Builder setJDCityShowType(ShowType showType) {
            this.showType = showType;
            return this;
        }

        public Builder setProvince(String province) {
            this.province = province;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setDistrict(String district) {
            this.district = district;
            return this;
        }

        public JDCityConfig build() {
            return new JDCityConfig(this);
        }
    }
}
