/*
 * Holds an immutable pair of a calibration value and its unit, with getters and a readable string
 * form.
 */
package com.pspdfkit.internal.jni;

public final class NativeMeasurementCalibration {

  final double mValue;

  final NativeUnitTo mUnitTo;

  public NativeMeasurementCalibration(double value, NativeUnitTo unitTo) {
    this.mValue = value;
    this.mUnitTo = unitTo;
  }

  public NativeUnitTo getUnitTo() {
    return mUnitTo;
  }

  public double getValue() {
    return mValue;
  }

  @Override
  public String toString() {
    // For a value of 2.5 and unit U, this returns
    // "NativeMeasurementCalibration{mValue=2.5,mUnitTo=U}".
    return "NativeMeasurementCalibration{"
        + "mValue="
        + mValue
        + ","
        + "mUnitTo="
        + mUnitTo
        + "}";
  }
}
