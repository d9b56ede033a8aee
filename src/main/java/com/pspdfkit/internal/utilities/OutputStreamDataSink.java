package com.pspdfkit.internal.utilities;

import com.pspdfkit.internal.jni.NativeDataSink;

import java.io.IOException;
import java.io.OutputStream;

/** Helper class that can be used for creating a {@link NativeDataSink} that wraps an {@link OutputStream}. */
public class OutputStreamDataSink extends NativeDataSink {

  private final OutputStream outputStream;

  /**
   * Creates a NativeDataSink that writes to the given output stream.
   */
  public OutputStreamDataSink(OutputStream outputStream) {
    this.outputStream = outputStream;
  }

  /**
   * The sink closes the stream it wraps, so the caller must not rely on using it afterwards.
   */
  @Override
  public boolean finish() {
    try {
      outputStream.close();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  @Override
  public boolean writeData(byte[] data) {
    try {
      outputStream.write(data);
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
