/*
 * Holds one basketball player's profile as decoded from JSON. Most fields are public and read
 * directly, while body height or weight and salary are private and can only be read through their
 * getters.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class BasketBallPlayerInfo implements Serializable {
    public String birthdate;
    private String bodyHeightOrBodyWeight;
    public String cnPlayerName;
    public String cnTeamName;
    public String countryLogo;
    public String enPlayerName;
    public String playerLogo;
    public String position;
    private String salary;
    public String shirtNumber;
    public String teamId;
    public String teamLogo;

    public String getBodyHeightOrBodyWeight() {
        return bodyHeightOrBodyWeight;
    }

    public String getSalary() {
        return salary;
    }
}
