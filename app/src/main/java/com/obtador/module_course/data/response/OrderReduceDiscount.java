/*
 * Pairs a discount name with its reduceMoney amount; the amount is kept as a String, so any
 * arithmetic needs it parsed first.
 */
package com.obtador.module_course.data.response;

public class OrderReduceDiscount {

    private String name;
    private String reduceMoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }
}
