/*
 * Declares get and set pairs for a Date, int equipment and phase ids, and a Long seconds value
 * that, unlike the ints, may be null.
 */
package io.realm;

import java.util.Date;

public interface F2_2 {
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public int realmGet$equipmentId();
    public void realmSet$equipmentId(int value);
    public int realmGet$phaseId();
    public void realmSet$phaseId(int value);
    public Long realmGet$seconds();
    public void realmSet$seconds(Long value);
}
