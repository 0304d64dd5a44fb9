package com.valnetra.sports.dsty.data;

/**
 * Country-filter reply; countryLetter is a JSON object from index letter to the leagues under it.
 */
public class MatchCountryResponse {
    private String countryLetter;

    public String getCountryLetter() {
        return countryLetter;
    }
}
