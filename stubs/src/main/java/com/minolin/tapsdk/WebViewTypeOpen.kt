// Stand-in for the survey SDK's open-web-view kind (com.minolin.tapsdk.WebViewTypeOpen).
package com.minolin.tapsdk

enum class WebViewTypeOpen { NONE, SURVEY_WALL }
