/*
 * Declares get and set pairs for a Date, an int phase id and a nullable Integer seconds count.
 */
package io.realm;

import java.util.Date;

public interface H2_2 {
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public int realmGet$phaseId();
    public void realmSet$phaseId(int value);
    public Integer realmGet$seconds();
    public void realmSet$seconds(Integer value);
}
