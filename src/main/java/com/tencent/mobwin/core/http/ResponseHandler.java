/*
 * Contract for handlers that receive either an integer code or an HttpResponse, each paired with
 * the ResponseCallback to act on, alongside a set of integer code constants.
 */
package com.tencent.mobwin.core.http;

import org.apache.http.HttpResponse;

public interface ResponseHandler {

  int CODE_7F001 = 0x7f001;
  int CODE_7F002 = 0x7f002;
  int CODE_7F003 = 0x7f003;
  int CODE_7F004 = 0x7f004;
  int CODE_7F010 = 0x7f010;
  int CODE_7F020 = 0x7f020;
  int CODE_7F030 = 0x7f030;

  void handleCode(int code, ResponseCallback callback);

  void handleResponse(HttpResponse response, ResponseCallback callback);
}
