package com.tencent.mobwin.core.http;

/**
 * Work that a ResponseHandler hands on once a response or code is in; CallbackThread runs it.
 */
public interface ResponseCallback {

  void execute();
}
