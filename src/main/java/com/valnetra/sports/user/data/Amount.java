/*
 * Gson model of a user's account amount, holding balance, description, integral and user id.
 */
package com.valnetra.sports.user.data;

import com.valnetra.sports.common.base.template.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Amount extends BaseBean implements Serializable {

    /**
     * The field is public, so reading it directly skips the division done in getBalance.
     */
    @SerializedName("balance")
    public double balance;
    @SerializedName("description")
    private String description;
    @SerializedName("integral")
    private int integral;
    @SerializedName("userId")
    private int userId;

    public double getBalance() {
        // Returns the stored raw value divided by 100, while setBalance and the field keep the raw
        // value; for example, a stored 1250 reads back as 12.5.
        return balance / 100;
    }

    public String getDescription() {
        return description;
    }

    public int getIntegral() {
        return integral;
    }

    public int getUserId() {
        return userId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
