// Stand-in for the survey SDK's event record (com.minolin.tapsdk.SdkEventDetail).
package com.minolin.tapsdk

class SdkEventDetail(val message: String, val source: String)
