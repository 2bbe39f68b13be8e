/*
 * Three-level read-only tree: a country region holds states, each state holds CityB entries, and
 * every level exposes only getters for a name and its child list.
 */
package com.dorlenia.basebean.entity;

import java.util.List;

public class CityEntity {

    private CountryRegionBean countryRegion;

    public CountryRegionBean getCountryRegion() {
        return countryRegion;
    }

    public static class CountryRegionBean {

        private List<StateBean> states;
        private String name;

        /**
         * Returns the stored list itself, not a copy; it is null when never filled, so callers
         * must check before iterating.
         */
        public List<StateBean> getStates() {
            return states;
        }

        public String getName() {
            return name;
        }

        public static class StateBean {

            private List<CityB> citys;
            private String name;

            public List<CityB> getCitys() {
                return citys;
            }

            public String getName() {
                return name;
            }

            public static class CityB {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
