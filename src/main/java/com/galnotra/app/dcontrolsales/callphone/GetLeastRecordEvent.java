package com.galnotra.app.dcontrolsales.callphone;

/**
 * 通话结束后，调用此Event
 */

public class GetLeastRecordEvent {
}
