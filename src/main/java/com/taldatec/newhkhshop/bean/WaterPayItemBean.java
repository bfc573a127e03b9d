/*
 * Selectable row with a name, a float balance and a check flag; only the flag can change after
 * construction.
 */
package com.taldatec.newhkhshop.bean;

public class WaterPayItemBean {
    private String name;
    /**
     * A float keeps about seven significant digits, so large or summed balances can lose
     * precision.
     */
    private float balance;
    private boolean check;

    /**
     * The two-argument form leaves check at its default of false.
     */
    public WaterPayItemBean(String name, float balance) {
        this.name = name;
        this.balance = balance;
    }

    public WaterPayItemBean(String name, float balance, boolean check) {
        this.name = name;
        this.balance = balance;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public float getBalance() {
        return balance;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
