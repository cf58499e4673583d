/*
 * Runs the given ResponseCallback's execute method on a separate thread once this thread is
 * started.
 */
package com.tencent.mobwin.core.http;

class CallbackThread extends Thread {

  private final ResponseCallback callback;

  CallbackThread(ResponseCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.execute();
  }
}
